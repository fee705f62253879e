/*
 * Provider of the sync ViewModel, built from the sync queue source, the Rx transformers and the
 * analytics logger.
 */
package sync;

import androidx.lifecycle.ViewModel;

import app.injection.Factory;
import app.checks.Checks;
import app.tracking.AnalyticsLogger;
import app.rx.transformers.RxTransformers;

import uk.co.quadelix.driver.feature.sync.SyncQueueDataSource;

public final class SyncViewModelFactory implements Factory<ViewModel> {
    /**
     * Delegates to the module; the result passes through Checks.notNull before being returned.
     */
    public static ViewModel provideSyncViewModel(SyncModule module, SyncQueueDataSource source, RxTransformers runner, AnalyticsLogger analyticsLogger) {
        return Checks.notNull(module.syncViewModel(source, runner, analyticsLogger));
    }
}
