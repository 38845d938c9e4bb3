/*
 * Keeps one event bus for each lifecycle owner, and inside each bus one RxJava subject for each
 * event class. getInstance builds a bus the first time an owner asks for one and registers an
 * observer on that owner's lifecycle. post and getStream share the class-keyed subject map, and
 * whichever of them runs first for a class creates its subject. When the owner is destroyed, every
 * subject completes and the bus leaves the registry.
 */
package com.ralbefen.architecture;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import java.util.HashMap;
import java.util.Map;

public class LifecycleEventBus {
    /**
     * Registry keyed by owner; the destroy observer is the only code that removes an entry, so a
     * later getInstance for that owner builds a fresh bus.
     */
    private static Map<LifecycleOwner, LifecycleEventBus> instances = new HashMap<>();

    private LifecycleOwner owner;
    /**
     * Uses the full RxJava name because this package declares its own Subject interface, which the
     * simple name would resolve to.
     */
    private HashMap<Class<?>, io.reactivex.subjects.Subject<?>> subjects = new HashMap<>();

    @SuppressWarnings("FieldCanBeLocal")
    private LifecycleObserver observer = new LifecycleObserver() {
        @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)@SuppressWarnings("unused")
        void onDestroy() {
            // Completing each subject ends every stream handed out by getStream, so its
            // subscribers receive onComplete when the owner is destroyed.
            for(Map.Entry<Class<?>, io.reactivex.subjects.Subject<?>> entry : subjects.entrySet())
                entry.getValue().onComplete();
            instances.remove(owner);
        }
    };

    // -------- Singleton -------- //

    LifecycleEventBus(LifecycleOwner owner) {
        this.owner = owner;
    }

    private <T> io.reactivex.subjects.Subject<T> createSubject(Class<T> classer) {
        // A PublishSubject relays only events posted after a subscriber joins, and toSerialized
        // lets onNext be called from several threads without overlapping deliveries.
        io.reactivex.subjects.Subject subject = io.reactivex.subjects.PublishSubject.create().toSerialized();
        subjects.put(classer, subject);

        return subject;
    }

    // -------- Type-Based Operations -------- //

    public static LifecycleEventBus getInstance(LifecycleOwner hooker) {
        LifecycleEventBus eventbus = instances.get(hooker);
        if(eventbus == null) {
            eventbus = new LifecycleEventBus(hooker);
            instances.put(hooker, eventbus);

            // Hooking the lifecycle only when a bus is created keeps one observer per owner, and
            // the observer field holds it for the bus's lifetime.
            eventbus.owner.getLifecycle().addObserver(eventbus.getObserver());
        }

        return eventbus;
    }

    private LifecycleObserver getObserver() {
        return observer;
    }

    // -------- Subject Operations -------- //

    public <T extends Event> void post(Class<T> classer, T event) {
        io.reactivex.Observer subject = subjects.get(classer);
        if(subject == null) subject = createSubject(classer);

        // If nobody has subscribed yet, the PublishSubject drops this event instead of buffering
        // it.
        subject.onNext(event);
    }

    public <T> io.reactivex.Observable<T> getStream(Class<T> classer) {
        io.reactivex.Observable<T> stream;

        if(subjects.containsKey(classer)) stream = (io.reactivex.Observable<T>) subjects.get(classer);
        else stream = createSubject(classer);

        return stream;
    }
}
