package hilt.fragment;

import androidx.lifecycle.ViewModelProvider;

import injection.FieldInjector;
import issuereport.IssueReasons;

public final class FragmentInjectors implements FieldInjector<JobInputFragment> {
    /**
     * Writes the field directly; the injector owns no state.
     */
    public static void injectViewModelFactory(JobInputFragment jobInputFragment, ViewModelProvider.Factory factory) {
        jobInputFragment.viewModelFactory = factory;
    }

    /**
     * The parameter is the IssueReasons instance stored on the fragment.
     */
    public static void injectIssueReasons(JobInputFragment jobInputFragment, IssueReasons navigator) {
        jobInputFragment.issueReasons = navigator;
    }
}
