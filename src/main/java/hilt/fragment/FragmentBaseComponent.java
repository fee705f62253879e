/*
 * Injection contract for BaseFragment; HiltComponentFragment casts its generated component to it.
 */
package hilt.fragment;

public interface FragmentBaseComponent {
    void injectBaseFragment(BaseFragment baseFragment);
}
