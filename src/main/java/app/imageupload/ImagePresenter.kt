package app.imageupload

import androidx.lifecycle.t_2
import app.model.Image
import app.model.Job
import app.model.Report
import app.permissions.PermissionState
import app.permissions.PermissionStateHolder
import rx.applySchedulers
import app.rx.transformers.RxTransformers
import app.sites.Event
import io.reactivex.p_2
import tb.a_2
import wa.b_2

class ImagePresenter(private val permissionUseCase: PermissionStateHolder,
                     private val imageUseCase: ItemDataSource,
                     private val rxRunner: RxTransformers)
    : ItemListViewModel
{

    private val busy = t_2<Boolean>()

    private val images = t_2<List<Image>>()
    private val limit = t_2<Int>()
    override val count: t_2<Int> = t_2<Int>()

    private val permissionRationale = t_2<Event<Boolean>>()
    private val blockedEvent = t_2<Event<Unit>>()
    private val imagePrepared = t_2<Event<Image>>()
    private val prepareFailed = t_2<Event<Unit>>()
    private val dismissed = t_2<Event<Unit>>()
    private val finished = t_2<Event<Unit>>()
    private val removeImageRequest = t_2<Event<Image>>()
    private val removeFailed = t_2<Event<Unit>>()
    private val canAddImagesSubject: a_2<Boolean> = a_2.e()
    override val canAddImages: p_2<Boolean>
        get() = canAddImagesSubject
    private val disposables = b_2()

    init {
        // Even without seeding, isBusy, currentImages and getImageLimit fall back to false, an
        // empty list and 0, so the first canAddImages value is true because 0 >= 0.
        observeLoading().m(false)
        observeList().m(emptyList())
        observeTotal().m(0)
        updateCanAddImages()
    }

    override fun refresh()
    {
        disposables.dispose()
    }

    override fun addItem(image: Image)
    {
        // toSingleDefault turns the Completable into a Single of the same image, so the success
        // handler knows which image to take out of the list.
        val remove = imageUseCase.deleteItem(image).toSingleDefault(image)
        val disposable = remove.applySchedulers(rxRunner)
                .subscribe({ removeImageSuccess(it) },
                   { removeImageFailure(it) })
        disposables.b(disposable)
    }

    override fun removeItem(image: Image)
    {
        // Only emits the image as an event; the list is not changed here.
        observeSelectedItem().m(Event(image))
    }

    override fun clearAll()
    {
        observeFinished().m(Event(Unit))
    }

    override fun retry()
    {
        permissionUseCase.requestPermission()
        // The state is read right after the request; loading starts only if it is already GRANTED
        // at that moment, otherwise retry does nothing more.
        if (permissionUseCase.state == PermissionState.GRANTED)
        {
            loadImages()
        }
    }

    override fun setFilter(job: Job)
    {
        val site = job.site
        // A job without a site leaves busy state, limit and canAddImages untouched.
        if (site != null)
        {
            // A null disablePhoto counts as not busy and a null imagesRequired as a limit of 0,
            // which makes canAddImages true.
            observeLoading().m(site.disablePhoto ?: false)
            observeTotal().m(job.imagesRequired ?: 0)
            updateCanAddImages()
        }
    }

    override fun withImages(report: Report): Report
    {
        // The report gets the current list, or an empty list when none is held.
        return report.copy(images = currentImages())
    }

    override fun deleteItem(image: Image)
    {
        val preparedImage = imageUseCase.insertItem(image).toSingleDefault(image)
        // On failure the error is ignored, so the list and count stay as they were.
        val subscription = preparedImage.applySchedulers(rxRunner).subscribe({ imageVerified(it) }, {})
        disposables.b(subscription)
    }

    override fun observeLoading(): t_2<Boolean>
    {
        return busy
    }

    override fun observeList(): t_2<List<Image>>
    {
        return images
    }

    override fun observeItems(): t_2<Event<Unit>>
    {
        return removeFailed
    }

    override fun observeDeleted(): t_2<Event<Unit>>
    {
        return prepareFailed
    }

    override fun observeFinished(): t_2<Event<Unit>>
    {
        return finished
    }

    override fun observeErrors(): t_2<Event<Unit>>
    {
        return blockedEvent
    }

    override fun observeResult(): t_2<Event<Unit>>
    {
        return dismissed
    }

    override fun observeSuccess(): t_2<Event<Boolean>>
    {
        return permissionRationale
    }

    override fun observeTotal(): t_2<Int>
    {
        return limit
    }

    override fun observeCreatedItem(): t_2<Event<Image>>
    {
        return imagePrepared
    }

    override fun observeSelectedItem(): t_2<Event<Image>>
    {
        return removeImageRequest
    }

    override fun dismiss()
    {
        observeResult().m(Event(Unit))
    }

    private fun imageVerified(image: Image)
    {
        val images = currentImages()
        val updatedImages = images + image
        count.m(updatedImages.size)
        observeList().m(updatedImages)
        updateCanAddImages()
    }

    private fun removeImageSuccess(image: Image)
    {
        val images = currentImages()
        // List minus drops only the first equal element; an image not in the list leaves it
        // unchanged.
        val updatedImages = images - image
        count.m(updatedImages.size)
        observeList().m(updatedImages)
        updateCanAddImages()
    }

    private fun removeImageFailure(error: Throwable)
    {
        observeItems().m(Event(Unit))
    }

    // Emits true when photos are disabled or the image limit has been reached
    private fun updateCanAddImages()
    {
        // With a limit of 3, three images give 3 >= 3, so true; with a limit of 0 this is always
        // true.
        canAddImagesSubject.onNext(isBusy() || (currentImages().size >= getImageLimit()))
    }

    private fun isBusy(): Boolean
    {
        return observeLoading().e() ?: false
    }

    private fun getImageLimit(): Int
    {
        return observeTotal().e() ?: 0
    }

    private fun currentImages(): List<Image>
    {
        return observeList().e() ?: emptyList()
    }

    override fun load()
    {
        val state = permissionUseCase.state
        when (state)
        {
            // Only GRANTED loads; DENIED emits false and DENIED_NEEDS_EXPLANATION true on the same
            // rationale event, and BLOCKED emits a blocked event.
            PermissionState.GRANTED                      -> loadImages()
            PermissionState.DENIED                       -> observeSuccess().m(Event(false))
            PermissionState.DENIED_NEEDS_EXPLANATION     -> observeSuccess().m(Event(true))
            PermissionState.BLOCKED                      -> observeErrors().m(Event(Unit))
        }
    }

    private fun loadImages()
    {
        val hrequest = imageUseCase.observeItem().applySchedulers(rxRunner)
        // The result goes out as an event only; it is not added to the list here.
        val disposable = hrequest.subscribe({ imagePrepareSuccess(it) },
                                    { imagePrepareFailure(it) })
        disposables.b(disposable)
    }

    private fun imagePrepareSuccess(image: Image)
    {
        observeCreatedItem().m(Event(image))
    }

    private fun imagePrepareFailure(error: Throwable)
    {
        observeDeleted().m(Event(Unit))
    }
}
