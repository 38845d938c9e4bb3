package app.service;

import android.app.Service;
import android.content.Context;
import android.os.IInterface;
import android.util.Log;

import com.ralbefen.services.screenshot.ScreenshotService;

import java.util.HashMap;
import java.util.Map;

public class ServiceManager {

    private static final String TAG = "c.f.c.o";
    /**
     * Holds one cached action per interface class. A cached NoOpServiceAction keeps being returned
     * until it is unbound or released.
     */
    private static final Map<Class<? extends IInterface>, ServiceAction<? extends IInterface>> instances
            = new HashMap<>();
    /**
     * Interface classes without an entry here have no service to bind.
     */
    private static final Map<Class<? extends IInterface>, Class<? extends Service>> serviceMap
            = new HashMap<>();
    static {
        // Associate all known bound services with their associated API interface
        serviceMap.put(ScreenshotApi.class, ScreenshotService.class);
    }

    @SuppressWarnings("unchecked")
    public static synchronized <I extends IInterface> ServiceAction<I> getService(
            final Context context, final Class<I> interfaceClass) {
        Class<? extends Service> serviceClass = serviceMap.get(interfaceClass);
        // A cached action is reused without checking whether it is still connected.
        ServiceAction<I> binding = getBoundService(interfaceClass);
        if (binding == null) {
            ServiceBinder<I> builder = new ServiceBinder<>(context, interfaceClass, serviceClass);
            builder.bindWithoutCallback();
            // This may block up to 5 seconds waiting for the connection while holding the
            // ServiceManager lock.
            binding = builder.get();

        }
        instances.put(interfaceClass, binding);
        return binding;
    }

    @SuppressWarnings("unchecked")
    public static synchronized <I extends IInterface> void unbindService(
            final Class<I> interfaceClass) {
        ServiceAction<I> serviceAction = (ServiceAction<I>) instances.get(interfaceClass);
        if (serviceAction != null) {
            serviceAction.stop();
            instances.remove(interfaceClass);
        } else {
            Log.d(TAG, "Cannot unbind unknown service: " + interfaceClass.getSimpleName());
        }
    }

    @SuppressWarnings("unchecked")
    public static <I extends IInterface> ServiceAction<I> getServiceByName(final Context context,
                                                                           final String name) {
        // The name must equal Class.getName(), e.g. app.service.ScreenshotApi. Unknown names
        // return null.
        final Class<I> interfaceClass = (Class<I>) findInterfaceClass(name);
        if (interfaceClass != null) {
            return getService(context, interfaceClass);
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    public static synchronized <I extends IInterface> ServiceAction<I> getBoundService(
            final Class<I> interfaceClass) {
        return (ServiceAction<I>) instances.get(interfaceClass);
    }

    public static synchronized void releaseService(final ServiceAction<? extends IInterface> binding) {
        // The class is read before stop. The action is stopped even when it is not in the map.
        Class<? extends IInterface> clazz = binding.getInterfaceClass();
        binding.stop();
        if (instances.containsKey(clazz)) {
            instances.remove(clazz);
        } else {
            Log.d(TAG, "Could not find bound service: " + clazz);
        }
    }

    /**
     * Scans the registered interfaces linearly with an exact, case-sensitive name comparison.
     */
    public static synchronized Class<? extends IInterface> findInterfaceClass(String name) {
        for (Map.Entry<Class<? extends IInterface>, Class<? extends Service>> entry
                : serviceMap.entrySet()) {
            Class<? extends IInterface> clazz = entry.getKey();
            if (clazz.getName().equals(name)) {
                return clazz;
            }
        }
        return null;
    }
}
