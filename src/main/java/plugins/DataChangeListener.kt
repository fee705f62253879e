/*
 * Takes a Report and returns one, so contributors can be applied one after another.
 */
package plugins

import app.model.Report

/**
 * A part of the work entry that adds what it holds to the report.
 */
interface DataChangeListener {
    fun enrichReport(report: Report): Report
}
