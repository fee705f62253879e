/*
 * Display data for one job; snow jobs never count as single-area, and other jobs count only when
 * areaCount is zero.
 */
package uk.co.quadelix.driver.feature.jobs

data class JobDisplayModel(
    val id: Long,
    val areaName: String,
    val areaCount: Int,
    val isEmergency: Boolean,
    val isMainJob: Boolean,
    val jobType: WeatherType
) {
    val isSnow = jobType == WeatherType.SNOW

    val isSingleAreaJob = !isSnow && areaCount == 0
}
