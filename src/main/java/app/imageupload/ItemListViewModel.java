package app.imageupload;

import androidx.lifecycle.LiveData;

import app.model.Image;
import app.model.Job;

import java.util.List;

import app.sites.Event;

import kotlin.Unit;

import plugins.DataChangeListener;

/**
 * Notifications come as LiveData of Event values. Loading state, the list and both counts are
 * plain LiveData values. getCount returns LiveData like the observe methods do.
 */
public interface ItemListViewModel extends DataChangeListener {
    LiveData<Boolean> observeLoading();
    void refresh();
    void load();
    void clearAll();
    LiveData<Event<Unit>> observeUpdated();
    LiveData<Event<Unit>> observeItems();
    LiveData<Event<Unit>> observeResult();
    LiveData<Event<Image>> observeCreatedItem();
    void addItem(Image item);
    void retry();
    void removeItem(Image item);
    LiveData<Event<Unit>> observeDeleted();
    LiveData<Event<Unit>> observeErrors();
    LiveData<List<Image>> observeList();
    LiveData<Event<Boolean>> observeSuccess();
    LiveData<Event<Image>> observeSelectedItem();
    void dismiss();
    void deleteItem(Image item);
    void setFilter(Job job);
    LiveData<Integer> getCount();
    LiveData<Integer> observeTotal();
    io.reactivex.Observable<Boolean> observeValid();
    LiveData<Boolean> observeDisabled();
    void settingsLaunchFail();
    void cameraLaunchFail();
    LiveData<Event<Unit>> observeSettingsLaunchFailed();
    LiveData<Event<Unit>> observeCameraLaunchFailed();
}
