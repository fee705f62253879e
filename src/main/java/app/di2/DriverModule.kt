/*
 * Builds the driver job feature's objects through hand-written factory methods. Each method takes
 * its dependencies as parameters and returns a newly constructed implementation, behind an
 * interface or as a plain ViewModel. Nothing is cached, so two consumers share an instance only if
 * the caller passes them the same result. The methods chain through their types. Database- and
 * Retrofit-backed repositories and the JobStatusRepository feed provideDetailsUseCase, and its
 * JobRepository feeds the job reporter and all three job ViewModel factories. IssueReasons and the
 * ItemListViewModel are each taken by several plugins.
 */
package app.di2

import android.content.Context
import androidx.lifecycle.ViewModel
import app.imageupload.ImageFileManager
import app.imageupload.ImagePresenter
import app.imageupload.ImageRepositoryImpl
import app.imageupload.ItemDataSource
import app.imageupload.ItemListViewModel
import app.imageupload.ImageRepository
import app.permissions.PermissionStateHolder
import app.rx.transformers.RxTransformers
import signature.RepresentativePlugin
import signature.SignatureViewModel
import app.tracking.AnalyticsLogger
import files.FileOperations
import issuereport.AndroidIssueReasons
import issuereport.DatabaseIssueSource
import issuereport.IssueReasonViewModel
import issuereport.IssueReasons
import issuereport.IssueSource
import issuereport.IssueUploader
import issuereport.ReportIssueReasonProcessor
import issuereport.ReportSiteIssuesPlugin
import issuereport.RetrofitIssueUploader
import time.DateProvider
import uk.co.quadelix.backend.api.QuadeLixRetrofitApi
import uk.co.quadelix.backend.api.MediaApi
import uk.co.quadelix.backend.db.QuadeLixDatabase
import uk.co.quadelix.driver.feature.details.AttachmentDownloader
import uk.co.quadelix.driver.feature.details.DetailsInputModel
import uk.co.quadelix.driver.feature.details.DetailsViewModel
import uk.co.quadelix.driver.feature.details.DistanceCalculator
import uk.co.quadelix.driver.feature.details.LocationDistanceCalculator
import uk.co.quadelix.driver.feature.details.JobDetailsViewModel
import uk.co.quadelix.driver.feature.details.SnowTeamPlugin
import uk.co.quadelix.driver.feature.details.JobListRepository
import uk.co.quadelix.driver.feature.details.JobLocalRepository
import uk.co.quadelix.driver.feature.details.JobReporter
import uk.co.quadelix.driver.feature.details.JobNotesRepository
import uk.co.quadelix.driver.feature.details.JobProgressInteractor
import uk.co.quadelix.driver.feature.details.JobReportInteractor
import uk.co.quadelix.driver.feature.details.JobRepository
import uk.co.quadelix.driver.feature.details.JobStatusRepository
import uk.co.quadelix.driver.feature.details.JobWriteRepository
import uk.co.quadelix.driver.feature.details.LocalReportRepository
import uk.co.quadelix.driver.feature.details.MediaPdfRepository
import uk.co.quadelix.driver.feature.details.DatabaseJobRepository
import uk.co.quadelix.driver.feature.details.ReportMediaRepository
import uk.co.quadelix.driver.feature.details.ReportRepository
import uk.co.quadelix.driver.feature.details.ReportSubmitter
import uk.co.quadelix.driver.feature.jobs.DefaultClearanceWindow
import uk.co.quadelix.driver.feature.jobs.JobSchedule
import uk.co.quadelix.driver.feature.jobs.JobRepository as JobsRepository
import uk.co.quadelix.driver.feature.tracking.LocationRepository
import uk.co.quadelix.driver.feature.tracking.LocationTracker
import app.areas.AreasPlugin
import app.areas.AreasPluginImpl
import app.drivers.AdditionalDriversPluginImpl
import app.drivers.DriversChangeListener
import app.product.ProductPlugin
import app.product.ProductPluginImpl

/**
 * The class has no fields, so the only order between calls is that each method's parameters must
 * be built first.
 */
class DriverModule {

        /**
         * The concrete IssueReasonViewModel is returned typed only as ViewModel.
         */
        fun providePresetIssueReasonsViewModelFactory(presetIssueReasonsRepository: IssueReasons): ViewModel {
            return IssueReasonViewModel(presetIssueReasonsRepository)
        }

    /**
     * The calculator needs no dependencies and is passed to provideJobReporter.
     */
    fun provideDistanceCalculator(): DistanceCalculator {
        return LocationDistanceCalculator()
    }

    /**
     * The ItemListViewModel built here is taken as imagePlugin by both the details factory and
     * provideReportSiteIssuesPlugin.
     */
    fun provideImagePluginUseCase(
        permissionUseCase: PermissionStateHolder,
        imageUseCase: ItemDataSource,
        rxRunner: RxTransformers
    ): ItemListViewModel {
        return ImagePresenter(permissionUseCase, imageUseCase, rxRunner)
    }

    /**
     * The result is the ItemDataSource that provideImagePluginUseCase takes as imageUseCase.
     */
    fun provideImageUseCase(
        provider: DateProvider,
        repository: ImageRepository
    ): ItemDataSource {
        return ImageFileManager(provider, repository)
    }

        /**
         * Arguments go to DetailsInputModel by position, with imagePlugin ahead of areasPlugin,
         * the reverse of this parameter list. Reordering either list must keep the positions
         * matched.
         */
        fun provideDetailsViewModelFactory(
            useCase: JobRepository,
            runner: RxTransformers,
            productPlugin: ProductPlugin,
            representativePlugin: RepresentativePlugin,
            areasPlugin: AreasPlugin,
            imagePlugin: ItemListViewModel,
            snowTeamPlugin: SnowTeamPlugin,
            additionalDriversPlugin: DriversChangeListener,
            jobReporter: JobReporter,
            reportSiteIssuesPlugin: ReportSiteIssuesPlugin
        ): ViewModel {
            return DetailsInputModel(
                useCase,
                runner,
                productPlugin,
                representativePlugin,
                imagePlugin,
                areasPlugin,
                snowTeamPlugin,
                additionalDriversPlugin,
                jobReporter,
                reportSiteIssuesPlugin
            )
        }

    /**
     * Builds a ViewModel from only the repository and runner, over the same JobRepository that the
     * details factory takes.
     */
    fun provideJobDetailsViewModelFactory(
        useCase: JobRepository,
        runner: RxTransformers
    ): ViewModel {
        return JobDetailsViewModel(useCase, runner)
    }

    /**
     * Named arguments make this call independent of the constructor's parameter order. The
     * LocationRepository type is also taken by provideTerminationUseCase.
     */
    fun provideJobReporter(
        jobRepository: JobRepository,
        dateProvider: DateProvider,
        runner: RxTransformers,
        analyticsLogging: AnalyticsLogger,
        distanceCalculator: DistanceCalculator,
        locationsRepo: LocationRepository
    ): JobReporter {
        return JobProgressInteractor(
            jobRepository = jobRepository,
            dateProvider = dateProvider,
            runner = runner,
            analyticsLogging = analyticsLogging,
            distanceCalculator = distanceCalculator,
            locationsRepo = locationsRepo
        )
    }

        fun providePdfReportViewModelFactory(
            useCase: JobRepository,
            runner: RxTransformers,
            pdfRepo: AttachmentDownloader,
        ): ViewModel {
            // Positional: pdfRepo goes second and runner third, the reverse of the parameter
            // order.
            return DetailsViewModel(useCase, pdfRepo, runner)
        }

        /**
         * ReportSubmitter receives positional arguments in a different order from these
         * parameters: localReportRepo comes second and remoteRepo third. useCase, the
         * JobStatusRepository from provideTerminationUseCase, comes last.
         */
        fun provideDetailsUseCase(
            localRepo: JobLocalRepository,
            remoteRepo: JobWriteRepository,
            fileManager: FileOperations,
            localReportRepo: JobListRepository,
            localMediaRepo: JobNotesRepository,
            useCase: JobStatusRepository,
        ): JobRepository {
            return ReportSubmitter(
                localRepo, localReportRepo, remoteRepo, fileManager, localMediaRepo, useCase
            )
        }

    /**
     * The given Context is passed straight into ImageRepositoryImpl.
     */
    fun provideImageRepository(context: Context): ImageRepository {
        return ImageRepositoryImpl(context)
    }

    fun providePresetIssueReasonsLocalRepository(
        db: QuadeLixDatabase
    ): IssueSource {
        return DatabaseIssueSource(db)
    }

    /**
     * The same QuadeLixDatabase also backs the issue-reason, media and report repositories
     * built here.
     */
    fun provideJobLocalRepository(db: QuadeLixDatabase): JobLocalRepository {
        return DatabaseJobRepository(db)
    }

    /**
     * The same API type also backs provideRemoteRepository.
     */
    fun providePresetIssueReasonsRemoteRepository(
        api: QuadeLixRetrofitApi
    ): IssueUploader {
        return RetrofitIssueUploader(api)
    }

    /**
     * fileManager has the same FileOperations type that provideDetailsUseCase takes alongside this
     * repository.
     */
    fun provideRemoteRepository(
        api: QuadeLixRetrofitApi,
        fileManager: FileOperations
    ): JobWriteRepository {
        return ReportRepository(api, fileManager)
    }

    /**
     * Returns a SignatureViewModel as the RepresentativePlugin that the details factory takes. The
     * AreasPlugin comes from provideAreasPlugin instead.
     */
    fun provideAreasPluginFactory(): RepresentativePlugin {
        return SignatureViewModel()
    }

    fun provideProductPlugin(): ProductPlugin {
        return ProductPluginImpl()
    }

    /**
     * Named arguments are used here too. The resulting JobStatusRepository is the last argument of
     * ReportSubmitter, and jobSchedule comes from provideWorkDateUseCase.
     */
    fun provideTerminationUseCase(
        jobRepo: JobLocalRepository,
        locationRepo: LocationRepository,
        locationTracker: LocationTracker,
        jobListRepo: JobsRepository,
        jobSchedule: JobSchedule
    ): JobStatusRepository {
        return JobReportInteractor(
            jobRepo = jobRepo,
            locationRepo = locationRepo,
            locationTracker = locationTracker,
            jobListRepo = jobListRepo,
            jobSchedule = jobSchedule
        )
    }

    /**
     * Each call gives a new SnowTeamPlugin, which the details factory takes as
     * snowTeamPlugin.
     */
    fun provideSnowTeamPlugin(): SnowTeamPlugin {
        return SnowTeamPlugin()
    }

    /**
     * The plugin takes the same IssueReasons that the issue-reason ViewModel and the site-issues
     * plugin take.
     */
    fun provideAreasPlugin(
        presetIssueReasonsRepository: IssueReasons
    ): AreasPlugin {
        return AreasPluginImpl(presetIssueReasonsRepository)
    }

    fun provideAdditionalDriversPlugin(): DriversChangeListener {
        return AdditionalDriversPluginImpl()
    }

    /**
     * The result is the JobNotesRepository that provideDetailsUseCase takes as localMediaRepo.
     */
    fun provideMediaLocalRepository(
        db: QuadeLixDatabase
    ): JobNotesRepository {
        return ReportMediaRepository(db)
    }

    /**
     * The result is the JobListRepository that provideDetailsUseCase takes as localReportRepo.
     */
    fun provideReportLocalRepository(
        db: QuadeLixDatabase
    ): JobListRepository {
        return LocalReportRepository(db)
    }

    /**
     * The AttachmentDownloader built from MediaApi is passed as pdfRepo to
     * providePdfReportViewModelFactory.
     */
    fun providePdfRefo(
        mediaApi: MediaApi
    ): AttachmentDownloader {
        return MediaPdfRepository(mediaApi)
    }

    /**
     * This builds the IssueReasons consumed by the issue-reason ViewModel, the areas plugin and
     * the site-issues plugin, from an Android Context.
     */
    fun providePresetIssueReasonsRepository(context: Context): IssueReasons {
        return AndroidIssueReasons(context)
    }

    /**
     * The processor combines issue reasons with the image plugin, and the result is the last
     * argument of DetailsInputModel.
     */
    fun provideReportSiteIssuesPlugin(
        presetIssueReasonsRepository: IssueReasons,
        imagePlugin: ItemListViewModel
    ): ReportSiteIssuesPlugin {
        return ReportIssueReasonProcessor(presetIssueReasonsRepository, imagePlugin)
    }

    /**
     * The JobSchedule built from the DateProvider is passed to provideTerminationUseCase.
     */
    fun provideWorkDateUseCase(dateProvider: DateProvider): JobSchedule {
        return DefaultClearanceWindow(dateProvider)
    }
}
