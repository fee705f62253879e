/*
 * Hosts the health and safety screen. It inflates a view-binding layout and puts a new
 * HealthAndSafetyFragment into its container, while the companion object starts the screen and can
 * also close the caller.
 */
package uk.co.quadelix.driver.feature.healthandsafety

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import databinding.ActivityHealthAndSafetyBinding
import uk.co.quadelix.driver.R

class HealthAndSafetyActivity :
    HealthAndSafetyActivityBase() {

    lateinit var viewModelFactory: ViewModelProvider.Factory
    private lateinit var binding: ActivityHealthAndSafetyBinding

    override fun onBackPressed() {
        // After the default back handling runs, finish is also called so the screen closes.
        super.onBackPressed()
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityHealthAndSafetyBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The savedInstanceState is not checked, so every onCreate, including one after
        // recreation, puts a new fragment into the container.
        supportFragmentManager.beginTransaction().replace(
            R.id.fragmentContainer, HealthAndSafetyFragment()
        ).commit()
    }

    companion object {
        fun start(context: Context) {
            // No extras are added, so the screen takes nothing from its caller.
            context.startActivity(Intent(context, HealthAndSafetyActivity::class.java))
        }

        /** Opens this screen in place of [activity], which is finished. */
        fun immediatelyGoTo(activity: Activity) {
            start(activity)
            activity.finish()
        }
    }
}
