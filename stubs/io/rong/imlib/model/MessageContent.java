/*
 * Stand-in for RongCloud IMLib's MessageContent, written from this app's callers; not RongCloud code.
 * Base type of a message's payload (the app only uses TextMessage).
 */
package io.rong.imlib.model;

public abstract class MessageContent {
}
