/*
 * Runs the reassignment use case on the injected executor and hands back a LiveData that delivers
 * its integer result code.
 */
package com.calsato.vew.parent.ui.reassign;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.calsato.vew.usecases.ReassignDeviceUseCase;
import com.calsato.vew.util.AsyncLiveData;

import java.util.concurrent.Executor;

public class ReassignViewModel extends ViewModel {
    private final ReassignDeviceUseCase reassignUseCase;
    private final Executor executor;

    ReassignViewModel(ReassignDeviceUseCase reassignUseCase, Executor executor) {
        this.reassignUseCase = reassignUseCase;
        this.executor = executor;
    }

    /**
     * Each call starts a separate run with its own LiveData; no earlier result is reused.
     */
    LiveData<Integer> reassignDevice(String childId, String deviceId) {
        return AsyncLiveData.runAsync(executor, () -> reassignUseCase.reassign(childId, deviceId));
    }
}
