/*
 * Supplies the DeviceInfoRepository from the domain module; the result goes through Checks.notNull
 * before it is returned.
 */
package app.di;

import app.checks.Checks;
import app.device.DeviceInfoRepository;
import app.injection.Factory;

public final class ProvideDeviceInfoRepositoryFactory implements Factory<DeviceInfoRepository> {
   public static DeviceInfoRepository provide(DomainModule instance) {
      return Checks.notNull(instance.provideDeviceInfoRepository());
   }
}
