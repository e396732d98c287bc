// Stand-in for Firebase Cloud Messaging (com.google.firebase.messaging), which is not served here.
// FirebaseMessaging: one instance per process; subscribeToTopic / unsubscribeFromTopic only record the
// topics in a set, read through getSubscribedTopics() (the stand-in's own reader; nothing is sent).
// The real calls return a Task; no caller here uses it, so these return nothing.
package com.google.firebase.messaging;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

public final class FirebaseMessaging {
    private static final FirebaseMessaging INSTANCE = new FirebaseMessaging();

    private final Set<String> topics = new LinkedHashSet<>();

    private FirebaseMessaging() {
    }

    public static FirebaseMessaging getInstance() {
        return INSTANCE;
    }

    /**
     * Any string is kept here; the library throws IllegalArgumentException for an invalid topic
     * name.
     */
    public void subscribeToTopic(String topic) {
        synchronized (topics) {
            topics.add(topic);
        }
    }

    public void unsubscribeFromTopic(String topic) {
        synchronized (topics) {
            topics.remove(topic);
        }
    }

    /** The topics subscribed to and not since unsubscribed, in the order first subscribed. */
    public Set<String> getSubscribedTopics() {
        synchronized (topics) {
            return Collections.unmodifiableSet(new LinkedHashSet<>(topics));
        }
    }
}
