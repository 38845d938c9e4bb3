/*
 * Runs the supplier on the given executor and returns LiveData that stays unset until postValue
 * delivers the result to observers on the main thread.
 */
package com.calsato.vew.util;

import androidx.lifecycle.LiveData;

import app.device.util.function.Supplier;
import androidx.lifecycle.MutableLiveData;

import java.util.concurrent.Executor;

public class AsyncLiveData {
	public static <R> LiveData<R> runAsync(final Executor executor, final Supplier<R> supplier) {
		MutableLiveData<R> liveData = new MutableLiveData<>();
		executor.execute(() -> {
			liveData.postValue(supplier.get());
		});
		return liveData;
	}
}
