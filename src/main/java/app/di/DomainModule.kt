package app.di

import app.device.DeviceInfoRepository

class DomainModule {
    fun provideDeviceInfoRepository(): DeviceInfoRepository = DeviceInfoRepository()
}
