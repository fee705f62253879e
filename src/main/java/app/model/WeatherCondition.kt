/*
 * The weather conditions as a closed set of five values, DRY through SNOW.
 */
package app.model

enum class WeatherCondition { DRY, WET, RAIN, ICE, SNOW }
