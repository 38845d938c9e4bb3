package com.calsato.vew.child.ui.pairing;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.calsato.vew.usecases.PairChildDevice;
import com.calsato.vew.util.AsyncLiveData;

import java.util.concurrent.Executor;

public class DevicePairingViewModel extends ViewModel {

    private final Executor executor;
    private final PairChildDevice useCase;

    public DevicePairingViewModel(Executor executor, PairChildDevice useCase) {
        this.executor = executor;
        this.useCase = useCase;
    }

    /**
     * Pairs this device on the executor; the LiveData gets the use case's result code.
     */
    LiveData<Integer> pair(String pairCode) {
        return AsyncLiveData.runAsync(executor, () -> useCase.pair(pairCode));
    }
}
