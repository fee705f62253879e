package uk.co.quadelix.driver.feature.details;

import app.model.Job;

import kotlin.Pair;

import io.reactivex.disposables.Disposable;

import plugins.DataChangeListener;

import java.util.List;

public interface JobMapPresenter {

    /**
     * Callbacks registered through setListener.
     */
    interface MapListener {

        void setLoading(boolean loading);
        void onSuccess();
        void onError();
    }

    /**
     * The returned Disposable lets the caller cancel the work. The location is passed as a pair of
     * Double values.
     */
    Disposable createMap(Job report, Pair<Double, Double> location,
        List<? extends DataChangeListener> dataChangeListener);

    void setListener(MapListener listener);
}
