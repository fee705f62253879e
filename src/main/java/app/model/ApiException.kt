/*
 * Carries an HTTP error's status code plus optional error code, reason, title and per-field
 * messages as an IOException.
 */
package app.model

import java.io.IOException

data class ApiException(
    override val message: String,
    val statusCode: Int,
    val errorCode: Int?,
    val reason: String?,
    val title: String?,
    val errors: Map<String, String>?,
) : IOException(message) {

    /**
     * Lists every field by name, in constructor order.
     */
    override fun toString(): String =
        "ApiException(message=$message, statusCode=$statusCode, errorCode=$errorCode, reason=$reason, title=$title, errors=$errors)"
}
