/*
 * The Completable signals only whether the upload finished or failed.
 */
package issuereport

import app.model.Issue
import io.reactivex.Completable

/**
 * Sends a site issue to the backend.
 */
interface IssueUploader {
    fun uploadIssue(issue: Issue): Completable
}
