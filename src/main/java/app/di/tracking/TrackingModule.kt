/*
 * Wires the location tracking feature into Hilt's application-wide component. The database feeds
 * the location repository. The repository, date provider, lifespan source and Rx runner feed the
 * cleanup use case, which the activity lifecycle object wraps. One UnderwayController is exposed
 * under three interfaces, and the tracking manager receives it as its UnderwayRegistry. Each
 * binding other than the controller builds a new object on every injection.
 */
package app.di.tracking

import android.content.Context

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

import javax.inject.Singleton

import time.DateProvider

import app.rx.transformers.RxTransformers

import app.tracking.AnalyticsLogger

import uk.co.quadelix.backend.db.QuadeLixDatabase
import uk.co.quadelix.driver.feature.jobs.LocationSource
import uk.co.quadelix.driver.feature.tracking.LifespanSource
import uk.co.quadelix.driver.feature.tracking.CleanupUseCase
import uk.co.quadelix.driver.feature.tracking.LocationCleanupUseCase
import uk.co.quadelix.driver.feature.tracking.LocationRepository
import uk.co.quadelix.driver.feature.tracking.DatabaseLocationRepository
import uk.co.quadelix.driver.feature.tracking.LocationTracker
import uk.co.quadelix.driver.feature.tracking.LocationTrackerImpl
import uk.co.quadelix.driver.feature.tracking.LifespanProvider
import uk.co.quadelix.driver.feature.tracking.OutdatedLocationsBehaviour
import uk.co.quadelix.driver.feature.tracking.TrackingActivityLifecycle
import uk.co.quadelix.driver.feature.tracking.TrackingManager
import uk.co.quadelix.driver.feature.tracking.TrackingUnderway
import uk.co.quadelix.driver.feature.tracking.TrackingUseCase
import uk.co.quadelix.driver.feature.tracking.UnderwayController
import uk.co.quadelix.driver.feature.tracking.UnderwayRegistry
import uk.co.quadelix.driver.feature.tracking.TrackingState

@InstallIn(SingletonComponent::class)
@Module
class TrackingModule {

    @Provides
    fun provideLocationRepository(db: QuadeLixDatabase): LocationRepository {
        return DatabaseLocationRepository(db)
    }

    @Provides
    fun provideLifespanSource(context: Context): LifespanSource {
        return LifespanProvider(context)
    }

    @Provides
    fun provideCleanupUseCase(
        repo: LocationRepository,
        dateProvider: DateProvider,
        lifespanProvider: LifespanSource,
        runner: RxTransformers
    ): CleanupUseCase {
        return LocationCleanupUseCase(repo, dateProvider, lifespanProvider, runner)
    }

    /**
     * The lifecycle behaviour wraps whichever CleanupUseCase the binding above builds, so it runs
     * the LocationCleanupUseCase with its repository, clock, lifespan and runner.
     */
    @Provides
    fun provideOutdatedLocationsBehaviour(useCase: CleanupUseCase): OutdatedLocationsBehaviour {
        return TrackingActivityLifecycle(useCase)
    }

    /**
     * Returns the injected controller unchanged instead of building one. Because the controller is
     * scoped, every TrackingUnderway consumer gets that same object. The UnderwayRegistry and
     * TrackingState bindings below follow the same pattern.
     */
    @Provides
    fun provideTrackingUnderway(underway: UnderwayController): TrackingUnderway {
        return underway
    }

    /**
     * This is the only scoped binding. TrackingUnderway, UnderwayRegistry and TrackingState all
     * return this one instance, so state recorded through one is read through the others. Without
     * the scope, each consumer would get its own controller.
     */
    @Provides
    @Singleton
    fun provideUnderwayController(): UnderwayController {
        return UnderwayController()
    }

    /**
     * The UnderwayRegistry passed here is the shared controller, so the manager sees what the
     * recorder and timer set.
     */
    @Provides
    fun provideTrackingSession(
        locationSource: LocationSource,
        repository: LocationRepository,
        underway: UnderwayRegistry,
        ioRunner: RxTransformers,
        analyticsLogging: AnalyticsLogger
    ): TrackingUseCase {
        return TrackingManager(locationSource, repository, underway, ioRunner, analyticsLogging)
    }

    /**
     * The tracker is unscoped, so each injection point gets its own LocationTrackerImpl built on
     * the injected Context.
     */
    @Provides
    fun provideLocationTracker(context: Context): LocationTracker {
        return LocationTrackerImpl(context)
    }

    @Provides
    fun provideUnderwayRegistry(underway: UnderwayController): UnderwayRegistry {
        return underway
    }

    @Provides
    fun provideTrackingState(underway: UnderwayController): TrackingState {
        return underway
    }
}
