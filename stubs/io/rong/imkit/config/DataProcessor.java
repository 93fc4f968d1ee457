/*
 * Stand-in for RongCloud IMKit's DataProcessor, written from this app's callers; not RongCloud code.
 * Decides which conversation types the list loads, which are gathered into one entry per type, and
 * filters each loaded batch before it is shown.
 */
package io.rong.imkit.config;

import java.util.List;

import io.rong.imlib.model.Conversation;

public interface DataProcessor<T> {

    Conversation.ConversationType[] supportedTypes();

    List<T> filtered(List<T> data);

    boolean isGathered(Conversation.ConversationType type);
}
