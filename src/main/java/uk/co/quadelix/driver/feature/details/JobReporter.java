/*
 * Submits a job with a location pair and the report contributors; the listener set through
 * setListener hears when submission starts, when the job is submitted and when it is not on site.
 */
package uk.co.quadelix.driver.feature.details;

import app.model.Job;

import kotlin.Pair;

import io.reactivex.disposables.Disposable;

import plugins.DataChangeListener;

import java.util.List;

public interface JobReporter {

    /**
     * Callbacks registered through setListener.
     */
    interface Listener {

        void onSubmitted(boolean online);
        void onSubmitStarted();
        void onNotOnSite();
    }

    /**
     * The returned Disposable lets the caller cancel the work. The location is passed as a pair of
     * Double values.
     */
    Disposable submit(Job job, Pair<Double, Double> location,
        List<? extends DataChangeListener> plugins);

    void setListener(Listener listener);
}
