package com.calsato.vew.repository;

import androidx.lifecycle.LiveData;

import com.calsato.vew.pubsub.PubSubClient;

import java.util.Set;
import java.util.concurrent.Executor;

/**
 * Mediates between data model operations and the correspondent source.
 *
 */
public class TagSetProvider {
    private final PubSubClient source;
    private final Executor executor;

    TagSetProvider(PubSubClient source, Executor executor) {
        this.source = source;
        this.executor = executor;
    }

    /**
     * Observe tag set.
     *
     * @return  {@link LiveData}
     */
    public LiveData<Set<String>> observeTags() {
        // Each call returns a new LiveData bound to the same source, so separate observers do not
        // share one instance.
        return new ObservedTagsLiveData(source);
    }
}
