/*
 * Stand-in for MVVMHabit's me.goldze.mvvmhabit.bus.Messenger (the library is not served).
 * A process-wide message bus keyed by token. Recipients are held weakly; delivery is synchronous
 * on the sender's thread. sendNoMsg(token) runs the BindingAction registrations with an equal
 * token; send(message, token) runs the BindingConsumer registrations made for exactly
 * message.getClass() with an equal token.
 */
package me.goldze.mvvmhabit.bus;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingConsumer;

public class Messenger {
    private static Messenger defaultInstance;

    private final List<Registration> registrations = new ArrayList<>();

    public static synchronized Messenger getDefault() {
        if (defaultInstance == null) {
            defaultInstance = new Messenger();
        }
        return defaultInstance;
    }

    /** Runs action whenever sendNoMsg(token) is called with an equal token. */
    public void register(Object recipient, Object token, BindingAction action) {
        add(new Registration(recipient, token, null, action, null));
    }

    /** Runs action with the message whenever send(message, token) is called with a tClass message and an equal token. */
    public <T> void register(Object recipient, Object token, Class<T> tClass, BindingConsumer<T> action) {
        add(new Registration(recipient, token, tClass, null, action));
    }

    public void sendNoMsg(Object token) {
        for (Registration r : matching(token, null)) {
            r.action.call();
        }
    }

    @SuppressWarnings("unchecked")
    public <T> void send(T message, Object token) {
        for (Registration r : matching(token, message.getClass())) {
            ((BindingConsumer<T>) r.consumer).call(message);
        }
    }

    /** Drops every registration of the recipient. */
    public synchronized void unregister(Object recipient) {
        Iterator<Registration> it = registrations.iterator();
        while (it.hasNext()) {
            Object r = it.next().recipient.get();
            if (r == null || r == recipient) {
                it.remove();
            }
        }
    }

    private synchronized void add(Registration registration) {
        registrations.add(registration);
    }

    /** The live registrations for token (actions when type is null, consumers of exactly type otherwise); drops dead ones. */
    private synchronized List<Registration> matching(Object token, Class<?> type) {
        List<Registration> result = new ArrayList<>();
        Iterator<Registration> it = registrations.iterator();
        while (it.hasNext()) {
            Registration r = it.next();
            if (r.recipient.get() == null) {
                it.remove();
                continue;
            }
            boolean sameToken = token == null ? r.token == null : token.equals(r.token);
            if (!sameToken) {
                continue;
            }
            if (type == null ? r.action != null : (r.consumer != null && type == r.type)) {
                result.add(r);
            }
        }
        return result;
    }

    private static final class Registration {
        final WeakReference<Object> recipient;
        final Object token;
        final Class<?> type;
        final BindingAction action;
        final BindingConsumer<?> consumer;

        Registration(Object recipient, Object token, Class<?> type, BindingAction action, BindingConsumer<?> consumer) {
            this.recipient = new WeakReference<>(recipient);
            this.token = token;
            this.type = type;
            this.action = action;
            this.consumer = consumer;
        }
    }
}
