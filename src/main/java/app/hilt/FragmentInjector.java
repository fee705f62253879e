/*
 * Hilt injection entry point that receives a ReportIssueDialog to inject.
 */
package app.hilt;

public interface FragmentInjector {
    void injectFragment(ReportIssueDialog reportIssueDialog);
}
