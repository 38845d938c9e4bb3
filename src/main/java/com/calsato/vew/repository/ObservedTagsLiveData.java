package com.calsato.vew.repository;

import androidx.lifecycle.LiveData;

import com.calsato.vew.pubsub.PubSubClient;

import java.util.Set;

/**
 * The ids of the devices online, as the pub/sub client last heard them, while observed.
 */
class ObservedTagsLiveData extends LiveData<Set<String>> {
    private final PubSubClient source;
    private final PubSubClient.OnlineListener listener = this::postValue;

    ObservedTagsLiveData(PubSubClient source) {
        this.source = source;
    }

    @Override
    protected void onActive() {
        source.addListener(listener);
        Set<String> online = source.getOnlineIds();
        if (online != null) {
            setValue(online);
        }
    }

    @Override
    protected void onInactive() {
        source.removeListener(listener);
    }
}
