/*
 * Builds the per-screen scopes over one AppGraph and fills each screen's fields from it.
 * RetainedScreenComponent comes from its Builder, gives out ActivityScreenComponents, and each of
 * those gives out FragmentScreenComponents; every level passes the same graph down and builds
 * fresh, uncached children on each request. The inject methods hand values from graph properties
 * and graph method calls to each screen's injectors, so for those values AppGraph decides whether
 * an object is shared or new. Both the activity and fragment levels answer Hilt's view-model
 * factory lookup with a factory that has no view models of its own.
 */
package app.injection

import android.app.Activity
import androidx.fragment.app.Fragment
import app.hilt.FragmentInjector
import app.hilt.ReportIssueDialog
import app.hilt.ViewModelFactoryInjector
import dagger.hilt.android.components.ActivityComponent
import dagger.hilt.android.components.ActivityRetainedComponent
import dagger.hilt.android.components.FragmentComponent
import dagger.hilt.android.components.ViewModelComponent
import dagger.hilt.android.internal.builders.ActivityComponentBuilder
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder
import dagger.hilt.android.internal.builders.FragmentComponentBuilder
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import dagger.hilt.internal.GeneratedComponent
import hilt.fragment.BaseFragment
import hilt.fragment.FragmentBaseComponent
import hilt.fragment.FragmentInjectors
import hilt.fragment.JobInputFragment
import hilt.fragment.ViewModelInjector
import uk.co.quadelix.driver.feature.details.JobConfirmationFragment
import uk.co.quadelix.driver.feature.details.JobDetailsActivity
import uk.co.quadelix.driver.feature.details.JobDetailsActivityComponent
import uk.co.quadelix.driver.feature.details.JobDetailsActivityInjector
import uk.co.quadelix.driver.feature.details.JobSnowTeamFragment
import uk.co.quadelix.driver.feature.details.JobConfirmationFragmentComponent
import uk.co.quadelix.driver.feature.details.JobConfirmationFragmentInjector
import uk.co.quadelix.driver.feature.details.JobSnowTeamFragmentComponent
import uk.co.quadelix.driver.feature.details.JobSnowTeamFragmentInjector
import uk.co.quadelix.driver.feature.details.map.MapFragment
import uk.co.quadelix.driver.feature.details.map.MapFragment_GeneratedInjector
import uk.co.quadelix.driver.feature.details.map.MapFragment_MembersInjector
import uk.co.quadelix.driver.feature.dordevio.DordeVioWebActivity
import uk.co.quadelix.driver.feature.dordevio.DordeVioWebComponent
import uk.co.quadelix.driver.feature.dordevio.DordeVioWebMembersInjector
import uk.co.quadelix.driver.feature.dordevio.SnowClearingActivity
import uk.co.quadelix.driver.feature.dordevio.SnowClearingActivityComponent
import uk.co.quadelix.driver.feature.dordevio.SnowClearingMembersInjector
import uk.co.quadelix.driver.feature.drivers.DriverListFragment
import uk.co.quadelix.driver.feature.drivers.DriverListFragment_GeneratedInjector
import uk.co.quadelix.driver.feature.drivers.DriverListFragment_MembersInjector
import uk.co.quadelix.driver.feature.healthandsafety.HealthAndSafetyActivity
import uk.co.quadelix.driver.feature.healthandsafety.HealthAndSafetyActivityMembersInjector
import uk.co.quadelix.driver.feature.healthandsafety.HealthAndSafetyActivitySubcomponent
import uk.co.quadelix.driver.feature.jobs.JobListActivity
import uk.co.quadelix.driver.feature.jobs.JobListActivityMembersInjector
import uk.co.quadelix.driver.feature.jobs.JobListActivitySubcomponent
import uk.co.quadelix.driver.feature.login.LoginActivity
import uk.co.quadelix.driver.feature.login.LoginActivityMembersInjector
import uk.co.quadelix.driver.feature.login.LoginActivitySubcomponent
import uk.co.quadelix.driver.feature.notifications.NotificationDetailActivity
import uk.co.quadelix.driver.feature.notifications.NotificationDetailActivityMembersInjector
import uk.co.quadelix.driver.feature.notifications.NotificationDetailSubcomponent
import uk.co.quadelix.driver.feature.notifications.NotificationsListActivity
import uk.co.quadelix.driver.feature.notifications.NotificationsListActivityMembersInjector
import uk.co.quadelix.driver.feature.notifications.NotificationsListSubcomponent
import uk.co.quadelix.driver.feature.splash.SplashActivity
import uk.co.quadelix.driver.feature.splash.SplashActivityComponent
import uk.co.quadelix.driver.feature.splash.SplashMembersInjector
import uk.co.quadelix.driver.feature.sync.SyncQueueActivity
import uk.co.quadelix.driver.feature.sync.SyncQueueActivityComponent
import uk.co.quadelix.driver.feature.sync.SyncQueueMembersInjector

/*
 * The screens' components, written out by hand where Hilt would generate them beneath the app's
 * graph: Hilt's component managers in the screens' bases ask the graph for an activity's retained
 * component, that for the activity's component, and the activity's component for each fragment's;
 * each component sets the fields of its screen through the screen's members injector.
 */

/** Outlives configuration changes of one activity; builds that activity's components. */
internal class RetainedScreenComponent(private val graph: AppGraph) : ActivityRetainedComponent, GeneratedComponent,
    ActivityComponentManager.ActivityComponentBuilderEntryPoint,
    HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint {

    /**
     * Made once per retained component and returned unchanged by getActivityRetainedLifecycle, so
     * every caller of that method shares one lifecycle for this activity's retained scope.
     */
    private val lifecycle = RetainedLifecycleImpl()

    override fun getActivityRetainedLifecycle() = lifecycle

    /**
     * Each call returns a new builder; activity(...) must be called on it before build(), because
     * reading the unset lateinit field throws UninitializedPropertyAccessException.
     */
    override fun activityComponentBuilder() = object : ActivityComponentBuilder {
        private lateinit var activity: Activity
        // apply returns the builder itself, which lets activity(a).build() chain.
        override fun activity(activity: Activity) = apply { this.activity = activity }
        // Not cached: every build() makes a new ActivityScreenComponent over this component's
        // graph and the given activity.
        override fun build(): ActivityComponent = ActivityScreenComponent(graph, activity)
    }

    /**
     * Entry of the chain; the graph given here is the one every activity and fragment component
     * below receives.
     */
    class Builder(private val graph: AppGraph) : ActivityRetainedComponentBuilder {
        override fun savedStateHandleHolder(holder: SavedStateHandleHolder) = this
        /**
         * Each build() gives a separate retained component with its own lifecycle, sharing only
         * the graph.
         */
        override fun build(): ActivityRetainedComponent = RetainedScreenComponent(graph)
    }
}

/** Hilt's view-model factory over none of its own view models: each screen asks the graph's factory. */
private fun noHiltViewModels(): DefaultViewModelFactories.InternalFactoryFactory =
    DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(emptyMap(), object : ViewModelComponentBuilder {
        // Neither the handle nor the view-model lifecycle is kept; both setters return the same
        // builder so the calls chain.
        override fun savedStateHandle(handle: androidx.lifecycle.SavedStateHandle) = this
        override fun viewModelLifecycle(lifecycle: dagger.hilt.android.ViewModelLifecycle) = this
        // A component with no members, in line with the empty map passed to newInstance, so it
        // supplies nothing.
        override fun build(): ViewModelComponent = object : ViewModelComponent, GeneratedComponent {}
    })

/** One activity's component: injects the activity and builds its fragments' components. */
internal class ActivityScreenComponent(private val graph: AppGraph, private val activity: Activity) :
    ActivityComponent, GeneratedComponent, DefaultViewModelFactories.ActivityEntryPoint,
    FragmentComponentManager.FragmentComponentBuilderEntryPoint,
    SplashActivityComponent, LoginActivitySubcomponent, HealthAndSafetyActivitySubcomponent, JobListActivitySubcomponent,
    JobDetailsActivityComponent, NotificationsListSubcomponent, NotificationDetailSubcomponent, SyncQueueActivityComponent,
    DordeVioWebComponent, SnowClearingActivityComponent {

    // Each call builds a new factory from noHiltViewModels; nothing is cached on the component.
    override fun getHiltInternalFactoryFactory() = noHiltViewModels()

    // A new builder for each call; fragment(...) returns it, so fragment(f).build() chains.
    override fun fragmentComponentBuilder() = object : FragmentComponentBuilder {
        private lateinit var fragment: Fragment
        override fun fragment(fragment: Fragment) = apply { this.fragment = fragment }
        // Every build() makes a new fragment component over the same graph as this activity
        // component; no instance is reused.
        override fun build(): FragmentComponent = FragmentScreenComponent(graph)
    }

    // Three fields from the graph; the analytics logger doubles as the splash dependency.
    override fun inject(target: SplashActivity) {
        SplashMembersInjector.injectViewModelFactory(target, graph.viewModelFactory)
        SplashMembersInjector.injectSplashDependency(target, graph.analyticsLogger)
        // The altitude assistant, too, is read from a graph property, like the logger above.
        SplashMembersInjector.injectAltitudeAssistant(target, graph.altitudeAssistant)
    }

    // Login gets one field, the view-model factory read from the graph property.
    override fun inject(loginActivity: LoginActivity) =
        LoginActivityMembersInjector.injectViewModelFactory(loginActivity, graph.viewModelFactory)

    override fun inject(healthAndSafetyActivity: HealthAndSafetyActivity) =
        HealthAndSafetyActivityMembersInjector.injectViewModelFactory(healthAndSafetyActivity, graph.viewModelFactory)

    // The behaviours here come from graph method calls made during this injection, so each
    // activity instance gets what those calls return then, while the view-model factory is read
    // from a graph property.
    override fun inject(jobListActivity: JobListActivity) {
        JobListActivityMembersInjector.injectViewModelFactory(jobListActivity, graph.viewModelFactory)
        JobListActivityMembersInjector.injectPermissionBehaviour(jobListActivity, graph.permissionBehaviour())
        JobListActivityMembersInjector.injectOutdatedLocationsBehaviour(jobListActivity, graph.outdatedLocationsBehaviour())
        JobListActivityMembersInjector.injectLogoutBehaviour(jobListActivity, graph.logoutBehaviour())
        JobListActivityMembersInjector.injectLocationBehaviour(jobListActivity, object : location.LocationBehaviour {})
    }

    // Job details takes the logout and permission behaviours as the job list does, but neither
    // location behaviour.
    override fun inject(jobDetailsActivity: JobDetailsActivity) {
        JobDetailsActivityInjector.injectLogoutBehaviour(jobDetailsActivity, graph.logoutBehaviour())
        JobDetailsActivityInjector.injectPermissionBehaviour(jobDetailsActivity, graph.permissionBehaviour())
        JobDetailsActivityInjector.injectViewModelFactory(jobDetailsActivity, graph.viewModelFactory)
    }

    // The list screen adds a logout behaviour to its view-model factory.
    override fun inject(notificationsListActivity: NotificationsListActivity) {
        NotificationsListActivityMembersInjector.injectViewModelFactory(notificationsListActivity, graph.viewModelFactory)
        NotificationsListActivityMembersInjector.injectLogoutBehaviour(notificationsListActivity, graph.logoutBehaviour())
    }

    // The detail screen takes no view-model factory, only the logout behaviour.
    override fun inject(notificationDetailActivity: NotificationDetailActivity) =
        NotificationDetailActivityMembersInjector.injectLogoutBehaviour(notificationDetailActivity, graph.logoutBehaviour())

    override fun inject(target: SyncQueueActivity) {
        SyncQueueMembersInjector.injectViewModelFactory(target, graph.viewModelFactory)
        SyncQueueMembersInjector.injectSyncDependency(target, graph.logoutBehaviour())
    }

    // Its dependency setter receives the graph's permission behaviour, created by a call at
    // injection time.
    override fun inject(target: DordeVioWebActivity) {
        DordeVioWebMembersInjector.injectViewModelFactory(target, graph.viewModelFactory)
        DordeVioWebMembersInjector.injectDependency(target, graph.permissionBehaviour())
    }

    // The snow clearing screen needs only the view-model factory.
    override fun inject(target: SnowClearingActivity) =
        SnowClearingMembersInjector.injectViewModelFactory(target, graph.viewModelFactory)
}

/** One fragment's component: injects the fragment. */
internal class FragmentScreenComponent(private val graph: AppGraph) :
    FragmentComponent, GeneratedComponent, DefaultViewModelFactories.FragmentEntryPoint,
    hilt.fragment.FragmentComponent, FragmentBaseComponent, FragmentInjector, JobConfirmationFragmentComponent,
    JobSnowTeamFragmentComponent, MapFragment_GeneratedInjector, DriverListFragment_GeneratedInjector {

    /**
     * As at the activity level: a fresh factory with no view models of its own on each call.
     */
    override fun getHiltInternalFactoryFactory() = noHiltViewModels()

    /**
     * The job input fragment also receives the graph's issue reasons, read from a graph property
     * when the fragment is injected.
     */
    override fun injectFragment(jobInputFragment: JobInputFragment) {
        FragmentInjectors.injectViewModelFactory(jobInputFragment, graph.viewModelFactory)
        FragmentInjectors.injectIssueReasons(jobInputFragment, graph.issueReasons)
    }

    /**
     * Base fragments go through ViewModelInjector rather than FragmentInjectors and get only the
     * view-model factory.
     */
    override fun injectBaseFragment(baseFragment: BaseFragment) =
        ViewModelInjector.injectViewModelFactory(baseFragment, graph.viewModelFactory)

    /**
     * The report-issue dialog uses ViewModelFactoryInjector, again with the view-model factory
     * alone.
     */
    override fun injectFragment(reportIssueDialog: ReportIssueDialog) =
        ViewModelFactoryInjector.injectViewModelFactory(reportIssueDialog, graph.viewModelFactory)

    /**
     * The confirmation fragment gets the same analytics logger property that the splash screen
     * receives.
     */
    override fun inject(jobConfirmationFragment: JobConfirmationFragment) {
        JobConfirmationFragmentInjector.injectViewModelFactory(jobConfirmationFragment, graph.viewModelFactory)
        JobConfirmationFragmentInjector.injectAnalytics(jobConfirmationFragment, graph.analyticsLogger)
    }

    override fun inject(snowTeamFragment: JobSnowTeamFragment) =
        JobSnowTeamFragmentInjector.injectViewModelFactory(snowTeamFragment, graph.viewModelFactory)

    /**
     * The map fragment is set through its members injector's setter, like the other screens.
     */
    override fun injectMapFragment(mapFragment: MapFragment) =
        MapFragment_MembersInjector.injectViewModelFactory(mapFragment, graph.viewModelFactory)

    /**
     * Unlike the rest, this goes through an injector instance: create takes a lambda returning
     * graph.viewModelFactory, and injectMembers applies it to the fragment.
     */
    override fun injectDriverListFragment(driverListFragment: DriverListFragment) =
        DriverListFragment_MembersInjector.create { graph.viewModelFactory }.injectMembers(driverListFragment)
}
