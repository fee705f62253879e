/*
 * Creates the domain helpers and two scheduler pairings for Rx work. It also wires logout:
 * LogoutAction and LogoutBehaviour each wrap the LogoutDependency they are given, which wraps the
 * LogoutUseCase. Every method builds a new object on each call, so whether two consumers share one
 * depends on how the graph scopes these methods.
 */
package app.di

import android.content.Context
import app.device.DeviceInfoRepository
import app.jobs.details.LogoutBehaviour
import app.jobs.details.LogoutAction
import app.jobs.details.LogoutDependency
import app.rx.transformers.RxTransformers
import com.patloew.rxlocation.RxLocation
import geo.GeofenceCalculator
import geo.MileConverter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import time.DateProvider
import uk.co.quadelix.driver.feature.jobs.LocationSource
import uk.co.quadelix.driver.feature.jobs.RxLocationDataSource
import uk.co.quadelix.driver.feature.login.LogoutUseCase

class DomainModule {
    /** Work on io, results on the main thread. */
    fun provideRxTransformers(): RxTransformers = RxTransformers(Schedulers.io(), AndroidSchedulers.mainThread())

    /** Work and results on io, for what no screen waits on. */
    fun provideAlternateRxTransformers(): RxTransformers = RxTransformers(Schedulers.io(), Schedulers.io())

    fun provideDateProvider(): DateProvider = DateProvider()

    fun provideGeofenceCalculator(): GeofenceCalculator = GeofenceCalculator()

    fun provideMileConverter(): MileConverter = MileConverter()

    fun provideDeviceInfoRepository(): DeviceInfoRepository = DeviceInfoRepository()

    fun provideLocationClient(context: Context): RxLocation = RxLocation(context)

    /**
     * Location reads go through the RxLocation client, which is built on the given context.
     */
    fun provideLocationSource(locationClient: RxLocation): LocationSource = RxLocationDataSource(locationClient)

    fun provideLogoutDependency(logoutUseCase: LogoutUseCase): LogoutDependency = LogoutDependency(logoutUseCase)

    /**
     * The action and the behaviour share logout state only if the graph passes both the same
     * dependency instance.
     */
    fun provideLogoutAction(dependency: LogoutDependency): LogoutAction = LogoutAction(dependency)

    fun provideLogoutBehaviour(dependency: LogoutDependency): LogoutBehaviour = LogoutBehaviour(dependency)
}
