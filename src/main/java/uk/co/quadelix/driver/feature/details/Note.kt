/*
 * Holds a note as a non-null title and a non-null body text.
 */
package uk.co.quadelix.driver.feature.details

data class Note(val title: String, val body: String)
