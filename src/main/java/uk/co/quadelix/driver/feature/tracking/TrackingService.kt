/*
 * Foreground service that receives the start and stop intents built by its companion, passes them
 * to the tracking use case, and stays alive while the tracking state reports tracking. Every
 * onStartCommand first promotes the service to the foreground with its notification, then applies
 * the transition, then subscribes to state changes again. When the state reports false, the
 * service stops itself, and onDestroy disposes the state subscription. On API 26 and above, the
 * notification channel is created in onCreate, before any startForeground call uses it.
 */
package uk.co.quadelix.driver.feature.tracking

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.IBinder
import android.util.Log
import androidx.annotation.RequiresApi
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import io.reactivex.disposables.Disposable
import javax.inject.Inject
import rx.applySchedulers
import app.rx.transformers.RxTransformers
import uk.co.quadelix.driver.R

class TrackingService : BaseTrackingService() {

    private var subscription: Disposable? = null

    companion object {
        private const val TAG = "TrackingService"
        private const val CHANNEL_ID = "tracking"

        /**
         * The same key holds a single Long in start intents and a LongArray in stop intents, so
         * the reader must use the matching getter.
         */
        private const val KEY_ID = "id"
        private const val EXTRA_TRANSITION = "transition"

        // Values carried in EXTRA_TRANSITION
        private const val TRANSITION_ENTER = 1
        private const val TRANSITION_EXIT = 2

        private fun createStartIntent(context: Context, id: Long): Intent {
            return Intent(context, TrackingService::class.java)
                    .putExtra(KEY_ID, id)
        }

        private fun createStopIntent(context: Context, ids: List<Long>): Intent {
            return Intent(context, TrackingService::class.java)
                    .putExtra(KEY_ID, ids.toLongArray())
        }

        fun startTracking(context: Context, siteId: Long) {
            // A service started with startForegroundService must call startForeground promptly,
            // which onStartCommand does as its first step.
            ContextCompat.startForegroundService(context, createStartIntent(context, siteId)
                    .putExtra(EXTRA_TRANSITION, TRANSITION_ENTER))
        }

        fun stopTracking(context: Context, ids: List<Long>) {
            ContextCompat.startForegroundService(context, createStopIntent(context, ids)
                    .putExtra(EXTRA_TRANSITION, TRANSITION_EXIT))
        }
    }

    private fun buildNotification(): Notification {
        return NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_notification)
                .setContentTitle(getString(R.string.tracking_notification_title))
                .setContentText(getString(R.string.tracking_notification_text))
                .setOngoing(true)
                .setColor(ContextCompat.getColor(this, R.color.android_green))
                .build()
    }

    override fun onCreate() {
        super.onCreate()
        Log.d(TAG, "onCreate")
        // Notification channels exist only from API 26 onward.
        if (Build.VERSION.SDK_INT >= 26) createNotificationChannel()
    }

    override fun onDestroy() {
        Log.d(TAG, "onDestroy")
        subscription?.dispose()
        subscription = null
        // Passing true also removes the ongoing notification.
        stopForeground(true)
        super.onDestroy()
    }

    /**
     * The service is only started, never bound.
     */
    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    override fun onStartCommand(intent: Intent, flags: Int, startId: Int): Int {
        Log.d(TAG, "onStartCommand, intent: " + intent)
        // Notification id 1 is reused, so repeated commands update the same notification instead
        // of adding new ones.
        startForeground(1, buildNotification())
        // A missing transition extra reads as 0, which matches neither branch, but the state
        // subscription is still renewed.
        when (intent.getIntExtra(EXTRA_TRANSITION, 0)) {
            TRANSITION_ENTER -> {
                // If the id extra is missing, -1 is passed on as the site id.
                val siteId = intent.getLongExtra(KEY_ID, -1)
                useCase.startTracking(siteId)
            }
            TRANSITION_EXIT -> {
                handleStopIntent(intent)
            }
        }
        subscribeToState()
        // With START_NOT_STICKY the system does not restart a killed service with a null intent,
        // which matches the non-null intent parameter.
        return Service.START_NOT_STICKY
    }

    private fun handleStopIntent(intent: Intent) {
        val extra = intent.getLongArrayExtra(KEY_ID)
        // A missing array is treated as empty, which stops every tracked site.
        val ids = extra?.toList() ?: emptyList()

        // No ids means every tracked site is stopped
        if (ids.isEmpty()) {
            useCase.stop()
        } else {
            for (id in ids) {
                useCase.stopTracking(id)
            }
        }
    }

    @Inject
    lateinit var state: TrackingState
    @Inject
    lateinit var runner: RxTransformers
    @Inject
    lateinit var useCase: TrackingUseCase

    private fun subscribeToState() {
        // Disposing the previous subscription keeps only one state subscription across repeated
        // commands.
        subscription?.dispose()
        val stateChange = state.stateChanges().applySchedulers(runner)
        subscription = stateChange.subscribe(::trackingStateUpdated)
    }

    private fun trackingStateUpdated(isTracking: Boolean) {
        if (!isTracking) {
            // stopSelf leads to onDestroy, which disposes this subscription and removes the
            // notification.
            stopSelf()
        }
    }

    @RequiresApi(api = 26)
    fun createNotificationChannel() {
        // Low importance shows the notification without sound.
        val channel = NotificationChannel(CHANNEL_ID,
                getString(R.string.tracking_notification_channel_name),
                NotificationManager.IMPORTANCE_LOW)
        channel.setDescription(getString(R.string.tracking_notification_channel_description))
        channel.setShowBadge(false)
        // The full notification content is shown on the lock screen.
        channel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC)
        (getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).createNotificationChannel(channel)
    }
}
