/*
 * Stores a copy of the last list from onDriversChanged in a volatile field and puts it on each
 * report as additionalDrivers, which stays empty until the first change.
 */
package app.drivers

import app.model.Report
import uk.co.quadelix.driver.feature.drivers.Driver

/**
 * The other drivers picked for the job, who go into its report.
 */
class AdditionalDriversPluginImpl : DriversChangeListener {
    @Volatile
    private var drivers = emptyList<Driver>()

    override fun onDriversChanged(drivers: List<Driver>) {
        this.drivers = drivers.toList()
    }

    override fun enrichReport(report: Report): Report = report.copy(additionalDrivers = drivers)
}
