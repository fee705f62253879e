/*
 * Reports whether a FragmentManager lacks a ReportIssueDialog under that dialog's TAG; a fragment
 * of another type under the same tag counts as missing.
 */
package app.hilt

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

private fun FragmentManager.findReportIssueDialog(): Fragment? {
    return findFragmentByTag(ReportIssueDialog.TAG) as? ReportIssueDialog
}

fun FragmentManager.isReportIssueDialogMissing(): Boolean {
    return findReportIssueDialog() == null
}
