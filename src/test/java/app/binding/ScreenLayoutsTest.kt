/*
 * Inflates every screen and list-item binding of the app under Robolectric. There are no
 * assertions, so the test fails only if some layout cannot be inflated or a binding cannot find
 * one of its views.
 */
package app.binding

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.test.core.app.ApplicationProvider
import databinding.ActivityHealthAndSafetyBinding
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Each view binding of the app finds its views in its layout. */
@RunWith(RobolectricTestRunner::class)
class ScreenLayoutsTest {

    @Test
    fun bindingsInflateTheirLayouts() {
        // Material components refuse to inflate outside a MaterialComponents theme, so the
        // application context is wrapped in one.
        val context = ContextThemeWrapper(
            ApplicationProvider.getApplicationContext(),
            com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar
        )
        val inflater = LayoutInflater.from(context)
        // Gives the item layouts the parent's layout params without attaching them, as a list
        // would inflate them.
        val parent = FrameLayout(context)
        LoginBinding.inflate(inflater)
        ActivityHealthAndSafetyBinding.inflate(inflater)
        HealthAndSafetyBinding.inflate(inflater, parent, false)
        DriverListSelectionBinding.inflate(inflater)
        DriverListItemBinding.inflate(inflater, parent, false)
        NotificationListBinding.inflate(inflater)
        NotificationItemBinding.inflate(inflater, parent, false)
        NotificationDetailsBinding.inflate(inflater)
        SyncQueueBinding.inflate(inflater)
        SyncReportItemBinding.inflate(inflater, parent, false)
        SyncIssueItemBinding.inflate(inflater, parent, false)
        JobListBinding.inflate(inflater)
        JobOverviewItemBinding.inflate(inflater, parent, false)
        JobInputBinding.inflate(inflater, parent, false)
        JobConfirmationBinding.inflate(inflater, parent, false)
        JobMapBinding.inflate(inflater, parent, false)
        ContactSubteamBinding.inflate(inflater, parent, false)
        SignatureFragmentBinding.inflate(inflater, parent, false)
        AreaItemBinding.inflate(inflater, parent, false)
        PhoneRowBinding.inflate(inflater, parent, false)
        // Named in full from the databinding package. The unimported bindings above resolve from
        // this test's own package.
        databinding.JobDetailsBinding.inflate(inflater)
    }
}
