/*
 * Builds the app's shared objects by hand from eagerly created module instances and lazily
 * initialised properties that call the modules' factories or constructors and read one another.
 * Reading a property first builds its whole dependency chain, and Kotlin's default lazy is
 * synchronized, so each object is made once even when threads race. Screens get view models from
 * viewModelFactory, built over a map of view-model classes to Providers that build a new instance
 * on every get. imagePlugin and the behaviour methods likewise return new objects per call, all
 * reusing the cached shared ones.
 */
package app.injection

import android.Manifest
import app.geofence.GeofenceManagerImpl
import app.di.tracking.TrackingModule
import app.di2.DriverModule
import app.imageupload.ItemListViewModel
import app.permissions.AndroidPermissionChecker
import app.permissions.PermissionStateHolderImpl
import io.reactivex.schedulers.Schedulers
import issuereport.IssueReasonViewModel
import uk.co.quadelix.driver.feature.details.DetailsInputModel
import uk.co.quadelix.driver.feature.details.DetailsViewModel
import uk.co.quadelix.driver.feature.details.JobDetailsViewModel
import uk.co.quadelix.driver.feature.dordevio.DordeVioUseCaseImpl
import uk.co.quadelix.driver.feature.dordevio.DordeVioViewModel
import uk.co.quadelix.driver.feature.dordevio.SnowSiteRepository
import uk.co.quadelix.driver.feature.dordevio.SnowWorkWebViewModel
import uk.co.quadelix.driver.feature.jobs.ApiJobRepository
import uk.co.quadelix.driver.feature.jobs.DefaultClearanceWindow
import uk.co.quadelix.driver.feature.jobs.DefaultJobFilter
import uk.co.quadelix.driver.feature.jobs.JobsStateManager
import uk.co.quadelix.driver.feature.jobs.JobsViewModel
import android.app.Application
import uk.co.quadelix.driver.feature.drivers.DriverListSelectionViewModel
import uk.co.quadelix.driver.feature.drivers.dagger.DriversListModule
import uk.co.quadelix.driver.feature.drivers.dagger.DriversListModule_ProvideDriverListSelectionViewModelFactory
import uk.co.quadelix.driver.feature.drivers.dagger.DriversListModule_ProvidesDriverListRepoFactory
import uk.co.quadelix.driver.feature.drivers.dagger.DriversListModule_ProvidesDriverListUseCaseFactory
import uk.co.quadelix.driver.feature.drivers.dagger.DriversListModule_ProvidesLocalDriverListRepositoryFactory
import notifications.NotificationsModule
import uk.co.quadelix.driver.feature.notifications.NotificationsViewModel
import issuereport.DatabaseIssueSource
import issuereport.RetrofitIssueUploader
import sync.SyncManagerFactory
import sync.SyncModule
import sync.SyncViewModelFactory
import uk.co.quadelix.driver.feature.details.LocalReportRepository
import uk.co.quadelix.driver.feature.details.ReportMediaRepository
import uk.co.quadelix.driver.feature.details.ReportRepository
import uk.co.quadelix.driver.feature.jobs.DatabaseJobsDataSource
import uk.co.quadelix.driver.feature.sync.SyncQueueViewModel
import account.AccountViewModel
import androidx.lifecycle.ViewModel
import app.di.ProvideAnalyticsLoggerFactory
import feature.account.di.AccountModule
import uk.co.quadelix.driver.feature.login.LogoutUseCaseImpl
import uk.co.quadelix.driver.feature.tracking.UnderwayController
import app.di.ProvideViewModelFactoryFactory
import app.di.splash.SplashModule
import app.di.splash.SplashRepositoryModule
import app.di.splash.SplashViewModelModule
import javax.inject.Provider
import uk.co.quadelix.driver.feature.drivers.RemoteUserAuthRepositoryImpl
import uk.co.quadelix.driver.feature.login.AuthenticationUseCaseImpl
import uk.co.quadelix.driver.feature.login.SessionExpiryViewModel
import uk.co.quadelix.driver.feature.login.LoginViewModel
import uk.co.quadelix.driver.feature.splash.SplashViewModel
import app.di.AppModule
import app.di.DatabaseModule
import app.di.DomainModule
import app.di.FirebaseModule
import app.di.NetworkModule
import app.di.ProvideAltitudeAssistantFactory
import app.di.ProvideAlternateRxTransformersFactory
import app.di.ProvideApiNoAuthFactory
import app.di.ProvideApiSettingsFactory
import app.di.ProvideApiWithAuthFactory
import app.di.ProvideErrorTrackerFactory
import app.di.ProvideDatabaseFactory
import app.di.ProvideDateProviderFactory
import app.di.ProvideDeviceInfoRepositoryFactory
import app.di.ProvideFeatureFlagsRepositoryFactory
import app.di.ProvideFileOperationsFactory
import app.di.ProvideFirebaseOptionsFactory
import app.di.ProvideGeofenceCalculatorFactory
import app.di.ProvideHttpClientBuilderFactory
import app.di.ProvideLocationSourceFactory
import app.di.ProvideJsonMapperFactory
import app.di.ProvideLocationClientFactory
import app.di.ProvideMediaApiFactory
import app.di.ProvideMileConverterFactory
import app.di.ProvidePermissionStoreFactory
import app.di.ProvideRetrofitBuilderFactory
import app.di.ProvideRxTransformersFactory
import app.di.ProvideUserAuthRepositoryFactory
import app.network.AuthInterceptor
import app.di.ProvideLogoutBehaviourFactory
import app.di.ProvideLogoutDependencyFactory
import app.permissions.PermissionRequestListenerImpl
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint
import dagger.hilt.internal.GeneratedComponent
import dagger.hilt.android.flags.FragmentGetContextFix
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder

/**
 * The app's object graph, written out by hand where Hilt would generate its singleton component:
 * each object that the app shares is made once, through the modules' factories, when first asked for.
 * Hilt's component managers in the screens' bases reach the screens' components through it.
 */
class AppGraph(private val application: Application) : GeneratedComponent,
    HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
    FragmentGetContextFix.FragmentGetContextFixEntryPoint {
    /**
     * The modules are made eagerly with the graph, and every provider below reuses these same
     * instances.
     */
    private val appModule = AppModule()
    private val domainModule = DomainModule()
    private val networkModule = NetworkModule()
    private val databaseModule = DatabaseModule()
    private val firebaseModule = FirebaseModule()
    private val splashModule = SplashModule()
    private val accountModule = AccountModule()
    private val syncModule = SyncModule()
    private val notificationsModule = NotificationsModule()
    private val driversListModule = DriversListModule()
    private val driverModule = DriverModule()
    private val trackingModule = TrackingModule()

    /**
     * Built on first read; most repositories and the tracking, sync and report objects read it, so
     * whichever of them is touched first creates it.
     */
    val database by lazy { ProvideDatabaseFactory.provide(databaseModule, application) }
    /** The jobs kept on the device: the day's list, and each job as a report is made from it. */
    private val localJobs by lazy { DatabaseJobsDataSource(database) }
    /**
     * localJobs and jobLocalRepository are two distinct objects over the same database, one a
     * DatabaseJobsDataSource and the other from DriverModule, and syncManager takes both
     * separately.
     */
    private val jobLocalRepository by lazy { driverModule.provideJobLocalRepository(database) }
    /**
     * Read by many others: the auth interceptor, the authenticated API, analytics, login, splash,
     * the account use case and the site screens.
     */
    val userAuthRepository by lazy { ProvideUserAuthRepositoryFactory.provide(appModule, application) }
    val permissionStore by lazy { ProvidePermissionStoreFactory.provide(appModule, application) }
    val errorTracker by lazy { ProvideErrorTrackerFactory.provide(appModule, application) }

    /**
     * rxTransformers goes to the view models and most use cases, while ioRxTransformers goes to
     * tracking, logout and location cleanup.
     */
    val rxTransformers by lazy { ProvideRxTransformersFactory.provide(domainModule) }
    val ioRxTransformers by lazy { ProvideAlternateRxTransformersFactory.provide(domainModule) }
    val dateProvider by lazy { ProvideDateProviderFactory.provide(domainModule) }
    val geofenceCalculator by lazy { ProvideGeofenceCalculatorFactory.provide(domainModule) }
    val mileConverter by lazy { ProvideMileConverterFactory.provide(domainModule) }
    val deviceInfoRepository by lazy { ProvideDeviceInfoRepositoryFactory.provide(domainModule) }
    /**
     * The location client is built inline and never stored, so only the source wrapping it is
     * shared.
     */
    val locationSource by lazy {
        ProvideLocationSourceFactory.provide(domainModule, ProvideLocationClientFactory.provide(domainModule, application))
    }

    /** Tracking: the sites being tracked, and the positions recorded for them. */
    val underwayController by lazy { UnderwayController() }
    /**
     * Analytics reads the underway controller, the database and user authentication, so its first
     * use also builds any of them not yet made.
     */
    val analyticsLogger by lazy {
        ProvideAnalyticsLoggerFactory.provide(appModule, application, underwayController, database, userAuthRepository)
    }
    /**
     * This reads locationRepository, declared further down; lazy defers each read to first access,
     * so declaration order does not matter as long as no lazy reaches back to itself through its
     * dependencies.
     */
    val trackingUseCase by lazy {
        trackingModule.provideTrackingSession(locationSource, locationRepository, underwayController, ioRxTransformers, analyticsLogger)
    }

    /**
     * Drivers kept on the device, shared by logout, the driver list use case and two view models.
     */
    val driverRepository by lazy {
        DriversListModule_ProvidesLocalDriverListRepositoryFactory.providesLocalDriverListRepository(driversListModule, database, rxTransformers)
    }
    /**
     * The remote driver repository is built inline over apiWithAuth and not kept, while the local
     * one is the shared driverRepository.
     */
    val driverListUseCase by lazy {
        DriversListModule_ProvidesDriverListUseCaseFactory.providesDriverListUseCase(
            driversListModule, DriversListModule_ProvidesDriverListRepoFactory.providesDriverListRepo(driversListModule, apiWithAuth), driverRepository
        )
    }
    /**
     * Reached only by logout and the account and driver-selection view models.
     */
    private val accountUseCase by lazy { accountModule.provideAccountUseCase(userAuthRepository) }
    /**
     * Logout draws on account, tracking and local drivers, so the first logout or account screen
     * also builds the whole tracking chain, location services included, if nothing has yet.
     */
    val logoutUseCase by lazy {
        LogoutUseCaseImpl(accountUseCase, trackingUseCase, driverRepository, rxTransformers, ioRxTransformers)
    }

    /**
     * One JSON mapper for both APIs below, though each of them builds its own HTTP client builder
     * and Retrofit builder from it.
     */
    private val jsonMapper by lazy { ProvideJsonMapperFactory.provide(networkModule) }
    private val apiSettings by lazy { ProvideApiSettingsFactory.provide(appModule) }
    private val authInterceptor by lazy { AuthInterceptor(userAuthRepository) }
    /**
     * The unauthenticated API gets only the client and Retrofit builders, and login alone uses it.
     */
    val apiNoAuth by lazy {
        ProvideApiNoAuthFactory.provide(
            networkModule,
            ProvideHttpClientBuilderFactory.provide(networkModule, jsonMapper),
            ProvideRetrofitBuilderFactory.provide(networkModule, jsonMapper, apiSettings)
        )
    }
    /**
     * Adds the user auth repository, the auth interceptor and device info on top of fresh
     * builders; jobs, drivers, notifications, sync, reports and sites all go through it.
     */
    val apiWithAuth by lazy {
        ProvideApiWithAuthFactory.provide(
            networkModule,
            ProvideHttpClientBuilderFactory.provide(networkModule, jsonMapper),
            ProvideRetrofitBuilderFactory.provide(networkModule, jsonMapper, apiSettings),
            userAuthRepository,
            authInterceptor,
            deviceInfoRepository
        )
    }
    /**
     * Built from the API settings alone, without the JSON mapper or the auth interceptor.
     */
    val mediaApi by lazy { ProvideMediaApiFactory.provide(networkModule, apiSettings) }
    val fileOperations by lazy { ProvideFileOperationsFactory.provide(networkModule) }

    /**
     * Comes from the Firebase module and is passed to the splash view model and the site use case.
     */
    val featureFlagsRepository by lazy { ProvideFeatureFlagsRepositoryFactory.provide(firebaseModule) }
    /** The reports, media and issues that wait for upload, and their upload. */
    val syncManager by lazy {
        // Sync takes both job stores, an issue source and uploader, the local and remote report
        // repositories, media records, file operations and the error tracker; the issue and report
        // helpers are built inline and not kept by the graph.
        SyncManagerFactory.provideSyncManager(
            syncModule, localJobs, jobLocalRepository, DatabaseIssueSource(database),
            RetrofitIssueUploader(apiWithAuth), LocalReportRepository(database), ReportRepository(apiWithAuth, fileOperations),
            ReportMediaRepository(database), fileOperations, errorTracker
        )
    }

    /**
     * The notification repository is made inline and only its use case is shared, by the jobs and
     * notifications screens.
     */
    val notificationSource by lazy {
        notificationsModule.provideUseCase(notificationsModule.provideRepository(apiWithAuth, application))
    }

    /** The day's jobs: from the backend (else the database), with distances, and the sites' geofences. */
    private val permissionChecker by lazy { AndroidPermissionChecker(application) }
    /**
     * Built from the fine-location permission name, the checker and the shared permission store,
     * and read by the jobs screen.
     */
    val locationPermission by lazy {
        PermissionStateHolderImpl(Manifest.permission.ACCESS_FINE_LOCATION, permissionChecker, permissionStore)
    }
    val geofenceManager by lazy { GeofenceManagerImpl(application) }
    /**
     * Combines the remote and local jobs, location, geofencing, dates, a clearance window and
     * tracking, and is given Schedulers.computation() directly rather than through the
     * transformers.
     */
    val jobStatusSource by lazy {
        JobsStateManager(
            ApiJobRepository(apiWithAuth), localJobs, locationSource, geofenceCalculator,
            geofenceManager, dateProvider, DefaultClearanceWindow(dateProvider), trackingUseCase, Schedulers.computation()
        )
    }
    /**
     * Flags, auth, the site repository over apiWithAuth, location, geofence distances and mile
     * conversion; the jobs and site screens share this one instance.
     */
    val dordeVioUseCase by lazy {
        DordeVioUseCaseImpl(
            featureFlagsRepository, userAuthRepository, SnowSiteRepository(apiWithAuth), locationSource, geofenceCalculator, mileConverter
        )
    }

    /** The photos of one report, made afresh for each job that is worked on. */
    fun imagePlugin(): ItemListViewModel = driverModule.provideImagePluginUseCase(
        PermissionStateHolderImpl(Manifest.permission.READ_EXTERNAL_STORAGE, permissionChecker, permissionStore),
        driverModule.provideImageUseCase(dateProvider, driverModule.provideImageRepository(application)), rxTransformers
    )

    /**
     * One preset issue reasons repository, shared by the issue reason screen and the details
     * screen's areas and site-issue plugins.
     */
    val issueReasons by lazy { driverModule.providePresetIssueReasonsRepository(application) }

    /** Job details: the report's submission, and what it takes from the tracked positions. */
    val locationRepository by lazy { trackingModule.provideLocationRepository(database) }
    /**
     * The details use case, shared by three view models; its termination step needs the local jobs
     * and the tracked positions, and the location tracker is made inline for it alone.
     */
    val reportSubmitter by lazy {
        driverModule.provideDetailsUseCase(
            jobLocalRepository, driverModule.provideRemoteRepository(apiWithAuth, fileOperations),
            fileOperations, driverModule.provideReportLocalRepository(database), driverModule.provideMediaLocalRepository(database),
            driverModule.provideTerminationUseCase(
                jobLocalRepository, locationRepository, trackingModule.provideLocationTracker(application), localJobs,
                driverModule.provideWorkDateUseCase(dateProvider)
            )
        )
    }
    /**
     * Uses the IO transformers and a lifespan source built inline; outdatedLocationsBehaviour()
     * wraps this one shared instance on every call.
     */
    val locationCleanup by lazy {
        trackingModule.provideCleanupUseCase(locationRepository, dateProvider, trackingModule.provideLifespanSource(application), ioRxTransformers)
    }

    /** Each screen's view model, made afresh with its collaborators whenever a screen asks for one. */
    private val viewModelCreators: Map<Class<out ViewModel>, Provider<ViewModel>> = mapOf(
        SplashViewModel::class.java to Provider {
            // Splash builds its repository inline from the user auth store, so only the store
            // itself is shared.
            SplashViewModelModule.provideSplashViewModel(
                splashModule, SplashRepositoryModule.provideSplashFromAuth(splashModule, userAuthRepository),
                rxTransformers, featureFlagsRepository
            )
        },
        LoginViewModel::class.java to Provider {
            // A remote auth repository over apiNoAuth is made for each login view model.
            LoginViewModel(AuthenticationUseCaseImpl(RemoteUserAuthRepositoryImpl(apiNoAuth), userAuthRepository), rxTransformers)
        },
        SessionExpiryViewModel::class.java to Provider { SessionExpiryViewModel() },
        SyncQueueViewModel::class.java to Provider {
            SyncViewModelFactory.provideSyncViewModel(syncModule, syncManager, rxTransformers, analyticsLogger)
        },
        NotificationsViewModel::class.java to Provider { notificationsModule.provideViewModelFactory(notificationSource) },
        DriverListSelectionViewModel::class.java to Provider {
            DriversListModule_ProvideDriverListSelectionViewModelFactory.provideDriverListSelectionViewModel(
                driversListModule, driverRepository, accountUseCase, rxTransformers
            )
        },
        JobsViewModel::class.java to Provider {
            // The jobs screen takes the most shared collaborators, while its job filter is made
            // anew for each view model.
            JobsViewModel(
                locationPermission, jobStatusSource, notificationSource, rxTransformers, mileConverter,
                DefaultJobFilter(dateProvider), driverListUseCase, driverRepository, dordeVioUseCase
            )
        },
        DordeVioViewModel::class.java to Provider { DordeVioViewModel(dordeVioUseCase, rxTransformers) },
        SnowWorkWebViewModel::class.java to Provider {
            // The site web screen takes its URL from the API settings.
            SnowWorkWebViewModel(userAuthRepository, apiSettings.snowWebAppUrl, deviceInfoRepository)
        },
        IssueReasonViewModel::class.java to Provider {
            driverModule.providePresetIssueReasonsViewModelFactory(issueReasons)
        },
        DetailsInputModel::class.java to Provider {
            // One photo plugin per screen, shared by the report and the site issue it may carry.
            val images = imagePlugin()
            // The other details plugins are made per view model, and the job reporter uses the
            // same reportSubmitter as the job details and PDF screens.
            driverModule.provideDetailsViewModelFactory(
                reportSubmitter, rxTransformers, driverModule.provideProductPlugin(), driverModule.provideAreasPluginFactory(),
                driverModule.provideAreasPlugin(issueReasons), images, driverModule.provideSnowTeamPlugin(),
                driverModule.provideAdditionalDriversPlugin(),
                driverModule.provideJobReporter(
                    reportSubmitter, dateProvider, rxTransformers, analyticsLogger, driverModule.provideDistanceCalculator(), locationRepository
                ),
                driverModule.provideReportSiteIssuesPlugin(issueReasons, images)
            )
        },
        JobDetailsViewModel::class.java to Provider { driverModule.provideJobDetailsViewModelFactory(reportSubmitter, rxTransformers) },
        DetailsViewModel::class.java to Provider {
            driverModule.providePdfReportViewModelFactory(reportSubmitter, rxTransformers, driverModule.providePdfRefo(mediaApi))
        },
        AccountViewModel::class.java to Provider {
            // Account and logout share the accountUseCase instance with the driver selection
            // screen.
            accountModule.provideAccountViewModel(accountUseCase, logoutUseCase, rxTransformers)
        }
    )

    /**
     * The creators map is built with the graph, but each Provider is a lambda, so no collaborator
     * is built until a screen asks for its view model.
     */
    val viewModelFactory by lazy { ProvideViewModelFactoryFactory.provide(appModule, viewModelCreators) }

    /**
     * Built from the Firebase module, with Firebase options made inline for it.
     */
    val altitudeAssistant by lazy {
        ProvideAltitudeAssistantFactory.provide(firebaseModule, application, ProvideFirebaseOptionsFactory.provide(firebaseModule))
    }

    /** The screens' behaviours: logging out, remembering the permissions asked for, purging old positions. */
    fun logoutBehaviour() =
        ProvideLogoutBehaviourFactory.provide(domainModule, ProvideLogoutDependencyFactory.provide(domainModule, logoutUseCase))
    /**
     * Each call makes a new listener over the shared permission store.
     */
    fun permissionBehaviour() = PermissionRequestListenerImpl(permissionStore)
    /**
     * Each call asks the module again, always with the one shared locationCleanup.
     */
    fun outdatedLocationsBehaviour() = trackingModule.provideOutdatedLocationsBehaviour(locationCleanup)

    /** No flag turns off Hilt's fix of a removed fragment's context: Hilt's default. */
    override fun getDisableFragmentGetContextFix(): Set<Boolean> = emptySet()

    /**
     * Each call hands a new RetainedScreenComponent builder a reference to this graph, through
     * which retained screen components reach the shared objects above.
     */
    override fun retainedComponentBuilder(): ActivityRetainedComponentBuilder = RetainedScreenComponent.Builder(this)
}
