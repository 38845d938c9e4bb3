package com.calsato.vew.factory;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.work.ListenableWorker;
import androidx.work.Worker;
import androidx.work.WorkerFactory;
import androidx.work.WorkerParameters;

import app.device.Logger;

import java.util.Map;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Picks a creator for a worker by its class, from the injected map.
 */
public class MapWorkerFactory extends WorkerFactory {

  private Map<Class<? extends Worker>, Provider<WorkerCreator>> creators;

  @Inject
  MapWorkerFactory(Map<Class<? extends Worker>, Provider<WorkerCreator>> creators) {
    this.creators = creators;
  }

  @Nullable
  @Override
  public ListenableWorker createWorker(@NonNull Context appContext, @NonNull String workerClassName, @NonNull WorkerParameters workerParameters) {
    // Null if the name can't be loaded; that null is then the lookup key.
    Class clazz = loadClass(workerClassName);

    Provider<WorkerCreator> builderProvider = creators.get(clazz);

    // A missing binding or a provider giving null both return null here, logged as using the
    // default WorkerFactory.
    if (builderProvider == null || builderProvider.get() == null) {
      Logger.warn(workerClassName + " has no custom factory binding in " + DefaultWorkerFactory.class.getSimpleName() + ". Using default WorkerFactory.");
      return null;
    }

    return builderProvider.get().create(appContext, workerParameters);
  }

  private Class loadClass(String className) {
    try {
      return Class.forName(className);
    } catch (ClassNotFoundException e) {
     return null;
    }
  }
}
