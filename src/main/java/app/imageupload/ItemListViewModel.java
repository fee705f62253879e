/*
 * Contract for an image list. It exposes LiveData for the list, count, limit, loading and disabled
 * state. One-shot Event wrappers signal failures, dismissal, blocking, permission rationale and
 * prepared or removal-requested images. It also has commands to load, refresh, add, remove,
 * delete, retry, clear and filter by Job. Data-change callbacks arrive through DataChangeListener.
 */
package app.imageupload;

import androidx.lifecycle.LiveData;

import app.model.Image;
import app.model.Job;

import java.util.List;

import app.sites.Event;

import kotlin.Unit;

import plugins.DataChangeListener;

public interface ItemListViewModel extends DataChangeListener {
    LiveData<Boolean> observeLoading();
    void refresh();
    void load();
    void clearAll();
    LiveData<Event<Unit>> observeFinished();
    LiveData<Event<Unit>> observeRemoveFailed();
    LiveData<Event<Unit>> observeDismissed();
    LiveData<Event<Image>> observeImagePrepared();
    void addItem(Image item);
    void retry();
    void removeItem(Image item);
    LiveData<Event<Unit>> observePrepareFailed();
    LiveData<Event<Unit>> observeBlocked();
    LiveData<List<Image>> observeList();
    LiveData<Event<Boolean>> observePermissionRationale();
    LiveData<Event<Image>> observeRemoveImageRequest();
    void dismiss();
    void deleteItem(Image item);
    void setFilter(Job job);
    LiveData<Integer> getCount();
    LiveData<Integer> observeLimit();
    /**
     * Unlike the other streams this is an RxJava Observable, not tied to a lifecycle, so
     * subscribers must dispose it themselves.
     */
    io.reactivex.Observable<Boolean> observeValid();
    LiveData<Boolean> observeDisabled();
    void settingsLaunchFail();
    void cameraLaunchFail();
    LiveData<Event<Unit>> observeSettingsLaunchFailed();
    LiveData<Event<Unit>> observeCameraLaunchFailed();
}
