/*
 * Loads a job and turns it into map state for a details screen: either one area's outline or the
 * whole site's outline, with the site's hazards and, when there is no outline, a centre from the
 * site's coordinates. The site map path also fills a list of extra map pages, one per map url,
 * where PDF urls are downloaded as bytes and other urls are kept as image urls. A loading flag
 * turns on when pages exist and turns off once onPageLoaded has been called as many times as there
 * are pages. Every load first clears the pages and cancels pending subscriptions, so only the
 * latest load feeds the LiveData.
 */
package uk.co.quadelix.driver.feature.details

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import io.reactivex.disposables.CompositeDisposable

import app.model.GeoPoint
import app.model.Job
import app.model.Site

import rx.applySchedulers

import app.rx.transformers.RxTransformers

class DetailsViewModel(
    private val jobRepository: JobRepository,
    private val pdfRepo: AttachmentDownloader,
    private val rxRunner: RxTransformers
) : ViewModel() {
    /**
     * Holds every running subscription; clearPages empties it between loads and onCleared disposes
     * it for good.
     */
    private var disposables = CompositeDisposable()

    val siteMapState = MutableLiveData<MapDisplayModel>()
    val pagesLiveData = MutableLiveData<List<AlternativeMapDisplayModel>>()
    val loadingState = MutableLiveData<Boolean>()

    private val pageItems: MutableList<AlternativeMapDisplayModel> = ArrayList()
    private var loadedCount = 0

    init {
        loadingState.value = false
    }

    private fun fetchJob(jobId: Long) =
        jobRepository.getJobById(jobId).applySchedulers(rxRunner)

    /**
     * Counts one finished page; with 3 pages, the third call turns loading off. While
     * pagesLiveData has no value it only counts, and failed PDF downloads also call it.
     */
    fun onPageLoaded() {
        loadedCount += 1
        val total = pagesLiveData.value?.size ?: return
        if (loadedCount >= total) {
            loadingState.postValue(false)
        }
    }

    fun loadAreaMap(jobId: Long, areaId: Long) {
        loadingState.postValue(false)
        clearPages()
        fetchJob(jobId)
            .subscribe(
                { job -> emitAreaMap(job, areaId) },
                { }
            )
            .run(disposables::add)
    }

    fun loadSiteMap(jobId: Long) {
        clearPages()
        fetchJob(jobId)
            .subscribe(
                ::jobReceivedForSiteMap,
                { }
            )
            .run(disposables::add)
    }

    // PDF attachments are downloaded first, any other url is shown as an image
    private fun loadAttachments(job: Job) {
        // The loading flag turns on only when the site has map urls to load.
        job.site
            ?.mapUrls
            ?.takeIf { it.isNotEmpty() }
            ?.forEach { mapUrl ->
                if (mapUrl.fileExtension() == "pdf")
                    fetchPdfPages(mapUrl)
                else
                    AlternativeMapDisplayModel(imgUrl = mapUrl)
                        .run(::addPage)
            }
            ?.also { loadingState.value = true }
    }

    private fun fetchPdfPages(mapUrl: String) {
        // Each successful download adds one page holding the bytes; a failed one counts as loaded
        // so the flag can still turn off.
        pdfRepo.downloadAttachment(mapUrl).applySchedulers(rxRunner)
            .subscribe(
                { pdfByteArray ->
                    AlternativeMapDisplayModel(pdfBytearray = pdfByteArray)
                        .run(::addPage)
                },
                { onPageLoaded() }
            )
            .run(disposables::add)
    }

    /**
     * Returns the text after the last dot, before any query, in lower case: "plan.PDF?v=2" gives
     * "pdf". A url with no dot returns the whole string.
     */
    private fun String.fileExtension() =
        substringBefore('?').split(".").last().lowercase()

    private fun clearPages() {
        // A new load replaces the last one: its downloads stop and its pages count from zero.
        disposables.clear()
        loadedCount = 0
        pageItems.clear()
        pagesLiveData.postValue(pageItems)
    }

    private fun addPage(page: AlternativeMapDisplayModel) {
        pageItems.add(page)
        pagesLiveData.postValue(pageItems ?: listOf(page))
    }

    private fun emitAreaMap(job: Job, areaId: Long) {
        // Empty lists become null, so a missing area or one without points falls back to the site
        // centre.
        val areaGeoPoints = job.areas
            .find { it.id == areaId }
            ?.geoPointAreas
            ?.takeIf { it.isNotEmpty() }
        val hazards = job.site?.hazards?.takeIf { it.isNotEmpty() }
        siteMapState.value = MapDisplayModel(
            areaGeoPoints,
            extractLocation(job, areaGeoPoints),
            hazards
        )
    }

    private fun jobReceivedForSiteMap(job: Job) {
        val geoPointAreas = job.site?.geoPointAreas?.takeIf { it.isNotEmpty() }
        val geoPoints = job.site?.hazards?.takeIf { it.isNotEmpty() }
        val initialCentre = extractLocation(job, geoPointAreas)
        siteMapState.value = MapDisplayModel(geoPointAreas, initialCentre, geoPoints)
        loadAttachments(job)
    }

    /**
     * Gives a centre only when there is no outline and the site has both coordinates: no outline
     * and a site at 51.5, -0.1 yields GeoPoint(51.5, -0.1), while any outline yields null.
     */
    private fun extractLocation(job: Job, jobAreaGeoPoints: List<List<GeoPoint>>?) =
        job.site
            ?.takeIf { jobAreaGeoPoints == null && it.latitude != null && it.longitude != null }
            ?.toLatLng()

    private fun Site.toLatLng() = GeoPoint(latitude!!, longitude!!)

    override fun onCleared() {
        super.onCleared()
        // Unlike clear, dispose leaves the composite refusing any later subscription, which fits
        // the end of the view model.
        disposables.dispose()
    }

}
