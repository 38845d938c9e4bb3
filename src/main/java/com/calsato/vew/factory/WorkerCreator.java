package com.calsato.vew.factory;

import android.content.Context;

import androidx.work.Worker;
import androidx.work.WorkerParameters;

/**
 * Builds one worker from the context and parameters it is given.
 */
public interface WorkerCreator {
  Worker create(Context context, WorkerParameters params);
}
