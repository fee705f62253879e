/*
 * Members injector for JobInputFragment. Its static methods write a view-model factory and an
 * IssueReasons value straight into the fragment's fields, so those fields must stay reachable from
 * this package.
 */
package hilt.fragment;

import androidx.lifecycle.ViewModelProvider;

import app.injection.MembersInjector;
import issuereport.IssueReasons;

public final class FragmentInjectors implements MembersInjector<JobInputFragment> {
    public static void injectViewModelFactory(JobInputFragment jobInputFragment, ViewModelProvider.Factory factory) {
        jobInputFragment.viewModelFactory = factory;
    }

    public static void injectIssueReasons(JobInputFragment jobInputFragment, IssueReasons issueReasons) {
        jobInputFragment.issueReasons = issueReasons;
    }
}
