/*
 * Holds the photo list's screen state in LiveData fields and pushes one-off outcomes as Event
 * wrappers. Repository work goes through the ItemDataSource on rxRunner's schedulers, with every
 * subscription gathered in one CompositeDisposable. load and retry consult the permission holder
 * before asking the source for a new image. addItem and deleteItem call back into private handlers
 * that rebuild the list and count and then recompute the add-blocked flag. That flag reads three
 * fields: busy, the list and the limit. Any change to one of them is followed by
 * updateCanAddImages.
 */
package app.imageupload

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.model.Image
import app.model.Job
import app.model.Report
import app.permissions.PermissionState
import app.permissions.PermissionStateHolder
import rx.applySchedulers
import app.rx.transformers.RxTransformers
import app.sites.Event
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.disposables.CompositeDisposable

class ImagePresenter(private val permissionUseCase: PermissionStateHolder,
                     private val imageUseCase: ItemDataSource,
                     private val rxRunner: RxTransformers)
    : ItemListViewModel
{

    // Also carries the job site's photo-disabled setting, since setFilter writes it and
    // observeDisabled returns it.
    private val busy = MutableLiveData<Boolean>()

    private val images = MutableLiveData<List<Image>>()
    private val limit = MutableLiveData<Int>()
    // Has no value until the first successful add or removal, because init does not set it.
    private val count: MutableLiveData<Int> = MutableLiveData<Int>()

    private val permissionRationale = MutableLiveData<Event<Boolean>>()
    private val blockedEvent = MutableLiveData<Event<Unit>>()
    private val imagePrepared = MutableLiveData<Event<Image>>()
    private val prepareFailed = MutableLiveData<Event<Unit>>()
    private val dismissed = MutableLiveData<Event<Unit>>()
    private val finished = MutableLiveData<Event<Unit>>()
    private val removeImageRequest = MutableLiveData<Event<Image>>()
    private val removeFailed = MutableLiveData<Event<Unit>>()
    // Emits true when adding must be blocked; as a BehaviorSubject it replays the latest value to
    // new observers.
    private val canAddImagesSubject: BehaviorSubject<Boolean> = BehaviorSubject.create()
    override fun observeValid(): Observable<Boolean> = canAddImagesSubject

    override fun getCount(): LiveData<Int> = count

    override fun observeDisabled(): LiveData<Boolean> = observeLoading()

    private val settingsLaunchFailed = MutableLiveData<Event<Unit>>()
    private val cameraLaunchFailed = MutableLiveData<Event<Unit>>()
    override fun settingsLaunchFail() { settingsLaunchFailed.value = Event(Unit) }
    override fun cameraLaunchFail() { cameraLaunchFailed.value = Event(Unit) }
    override fun observeSettingsLaunchFailed(): LiveData<Event<Unit>> = settingsLaunchFailed
    override fun observeCameraLaunchFailed(): LiveData<Event<Unit>> = cameraLaunchFailed
    private val disposables = CompositeDisposable()

    // The three values are set before updateCanAddImages so it reads them. With an empty list and
    // limit 0, 0 >= 0 holds, so the first emission is true.
    init {
        observeLoading().setValue(false)
        observeList().setValue(emptyList())
        observeLimit().setValue(0)
        updateCanAddImages()
    }

    override fun refresh()
    {
        // clear disposes of pending subscriptions, so in-flight adds, deletes and loads deliver no
        // result, while the container stays usable for later adds.
        disposables.clear()
    }

    override fun deleteItem(image: Image)
    {
        // toSingleDefault(image) makes the completion carry the image that removeImageSuccess
        // takes out of the list.
        val remove = imageUseCase.deleteItem(image).toSingleDefault(image)
        val disposable = remove.applySchedulers(rxRunner)
                .subscribe({ removeImageSuccess(it) },
                   { removeImageFailure(it) })
        disposables.add(disposable)
    }

    override fun removeItem(image: Image)
    {
        // Only raises a request event and changes nothing; the deletion itself runs through
        // deleteItem.
        observeRemoveImageRequest().setValue(Event(image))
    }

    override fun clearAll()
    {
        observeFinished().setValue(Event(Unit))
    }

    override fun retry()
    {
        // The state is read right after the request; images load only if it is already GRANTED at
        // that moment.
        permissionUseCase.requestPermission()
        if (permissionUseCase.state == PermissionState.GRANTED)
        {
            loadImages()
        }
    }

    override fun setFilter(job: Job)
    {
        val site = job.site
        // A job without a site leaves busy, limit and the flag unchanged.
        if (site != null)
        {
            observeLoading().setValue(site.disablePhoto ?: false)
            // A null imagesRequired gives limit 0, so any list size meets it and the flag emits
            // true.
            observeLimit().setValue(job.imagesRequired ?: 0)
            updateCanAddImages()
        }
    }

    override fun enrichReport(report: Report): Report
    {
        return report.copy(images = currentImages())
    }

    override fun addItem(image: Image)
    {
        // toSingleDefault(image) passes the same image to imageVerified once insertItem completes.
        val preparedImage = imageUseCase.insertItem(image).toSingleDefault(image)
        // On failure the photo is reported as not added, and the list and count stay as they were.
        val subscription = preparedImage.applySchedulers(rxRunner).subscribe({ imageVerified(it) }, ::imagePrepareFailure)
        disposables.add(subscription)
    }

    override fun observeLoading(): MutableLiveData<Boolean>
    {
        return busy
    }

    override fun observeList(): MutableLiveData<List<Image>>
    {
        return images
    }

    override fun observeRemoveFailed(): MutableLiveData<Event<Unit>>
    {
        return removeFailed
    }

    override fun observePrepareFailed(): MutableLiveData<Event<Unit>>
    {
        return prepareFailed
    }

    override fun observeFinished(): MutableLiveData<Event<Unit>>
    {
        return finished
    }

    override fun observeBlocked(): MutableLiveData<Event<Unit>>
    {
        return blockedEvent
    }

    override fun observeDismissed(): MutableLiveData<Event<Unit>>
    {
        return dismissed
    }

    override fun observePermissionRationale(): MutableLiveData<Event<Boolean>>
    {
        return permissionRationale
    }

    override fun observeLimit(): MutableLiveData<Int>
    {
        return limit
    }

    override fun observeImagePrepared(): MutableLiveData<Event<Image>>
    {
        return imagePrepared
    }

    override fun observeRemoveImageRequest(): MutableLiveData<Event<Image>>
    {
        return removeImageRequest
    }

    override fun dismiss()
    {
        observeDismissed().setValue(Event(Unit))
    }

    private fun imageVerified(image: Image)
    {
        val images = currentImages()
        // Appends without checking for duplicates, so adding one image twice counts it twice.
        val updatedImages = images + image
        count.setValue(updatedImages.size)
        observeList().setValue(updatedImages)
        updateCanAddImages()
    }

    private fun removeImageSuccess(image: Image)
    {
        val images = currentImages()
        // List minus removes only the first element equal to the image.
        val updatedImages = images - image
        count.setValue(updatedImages.size)
        observeList().setValue(updatedImages)
        updateCanAddImages()
    }

    private fun removeImageFailure(error: Throwable)
    {
        observeRemoveFailed().setValue(Event(Unit))
    }

    // Emits true when photos are disabled or the image limit has been reached
    private fun updateCanAddImages()
    {
        // Example: not busy, limit 3 and two images gives false; after a third image 3 >= 3 gives
        // true.
        canAddImagesSubject.onNext(isBusy() || (currentImages().size >= getImageLimit()))
    }

    private fun isBusy(): Boolean
    {
        return observeLoading().getValue() ?: false
    }

    private fun getImageLimit(): Int
    {
        return observeLimit().getValue() ?: 0
    }

    private fun currentImages(): List<Image>
    {
        return observeList().getValue() ?: emptyList()
    }

    override fun load()
    {
        val state = permissionUseCase.state
        // The four branches split the permission states between loading images, a rationale event
        // carrying whether an explanation is needed, and the blocked event.
        when (state)
        {
            PermissionState.GRANTED                      -> loadImages()
            PermissionState.DENIED                       -> observePermissionRationale().setValue(Event(false))
            PermissionState.DENIED_NEEDS_EXPLANATION     -> observePermissionRationale().setValue(Event(true))
            PermissionState.BLOCKED                      -> observeBlocked().setValue(Event(Unit))
        }
    }

    private fun loadImages()
    {
        // The source's new image, a path with a time label, is only announced through
        // imagePrepared and is not added to the list here.
        val hrequest = imageUseCase.observeItem().applySchedulers(rxRunner)
        val disposable = hrequest.subscribe({ imagePrepareSuccess(it) },
                                    { imagePrepareFailure(it) })
        disposables.add(disposable)
    }

    private fun imagePrepareSuccess(image: Image)
    {
        observeImagePrepared().setValue(Event(image))
    }

    private fun imagePrepareFailure(error: Throwable)
    {
        // This failure event is shared by loadImages and addItem, so observers cannot tell which
        // step failed.
        observePrepareFailed().setValue(Event(Unit))
    }
}
