/*
 * Injection contract for JobInputFragment; HiltFragment casts its generated component to it.
 */
package hilt.fragment;

public interface FragmentComponent {
    void injectFragment(JobInputFragment jobInputFragment);
}
