/*
 * Provides DeviceInfo through NetworkModule.getDeviceInfo, which calls DeviceInfo.create with the
 * module's Context on every call rather than keeping one instance. get and the static proxy differ
 * only in how the null check is written.
 */
package app.network;

import app.device.DeviceInfo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DeviceInfoFactory implements Factory<DeviceInfo> {
  private final NetworkModule module;

  public DeviceInfoFactory(NetworkModule module) {  
    this.module = module;
  }

  @Override
  public DeviceInfo get() {  
    DeviceInfo provided = module.getDeviceInfo();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /** Proxies {@link NetworkModule#getDeviceInfo()}. */
  public static DeviceInfo proxyGetDeviceInfo(NetworkModule instance) {  
    DeviceInfo provided = instance.getDeviceInfo();
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }
}
