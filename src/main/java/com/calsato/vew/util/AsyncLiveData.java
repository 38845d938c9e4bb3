package com.calsato.vew.util;

import androidx.lifecycle.LiveData;

import app.core.device.function.Supplier;
import app.core.device.lifecycle.ResultLiveData;

import java.util.concurrent.Executor;

public class AsyncLiveData {
	public static <R> LiveData<R> runAsync(final Executor executor, final Supplier<R> supplier) {
		ResultLiveData<R> liveData = new ResultLiveData<>();
		// Returns at once; the result is posted from the executor thread when the supplier
		// finishes.
		executor.execute(() -> {
			liveData.postResult(supplier.get());
		});
		return liveData;
	}
}
