/*
 * Drives the report-issue dialog for either a whole site or a single area, depending on whether
 * setup gets a target. setup must run first: it stores the reporter and target, sets the scope and
 * loads the reason list. After that, selectReason and setOtherMessage rewrite the reasons LiveData
 * and recompute canSubmit for the current scope. Submitting in area scope adds the issue to the
 * target area through the reporter and then resets. In site scope, submitting only emits
 * submitEvent, and onReasonConfirmed later passes the chosen reason to the reporter.
 */
package issuereport

import androidx.lifecycle.ViewModel
import androidx.lifecycle.MutableLiveData
import app.sites.Event
import events.sendEvent
import app.jobs.AreaEntry

/**
 * Gives issue reasons related to site or site area.
 */
class IssueReasonViewModel(private val reasonsRepo: IssueReasons) : ViewModel() {

    /**
     * Set by setup; until then every reporter call is skipped through the safe call.
     */
    private var issueReporter: IssueReporter? = null

    val version = 1

    val loading = MutableLiveData<Boolean>(false)

    private val scope = MutableLiveData<IssueScope>(IssueScope.NONE)

    /**
     * A non-null target selects area scope in setup; null selects site scope.
     */
    private var target = null as AreaEntry?
    val dismissEvent = MutableLiveData<Event<Unit>>()

    val message = MutableLiveData<String>()

    val otherFieldVisible = MutableLiveData<Boolean>(false)

    /**
     * The selected reason is stored in this list as the first entry whose isSelected is true.
     */
    val reasons = MutableLiveData<List<IssueReason>>(emptyList()) //all possible reasons

    val canSubmit = MutableLiveData<Boolean>(false)

    private val siteMode = MutableLiveData<Boolean>(false)
    val submitEvent = MutableLiveData<Event<Unit>>()

    private fun submit() {
        // Copied to a local so the smart cast holds; state is reset even when no target or no
        // selection lets the issue be added.
        val target = target
        val reason = getSelectedReason()
        val imagePlugin = issueReporter

        if (target != null && reason != null) {
            imagePlugin?.addIssue(target.area, reason)
        }

        resetState()
    }

    private fun updateAreaCanSubmit(reason: IssueReason?) {
        // Needs a selected preset reason, or an other reason whose message has at least three
        // characters; no selection gives false.
        val canSubmit = reason?.let {
            isValidOtherReason(reason) || reason.isNotOtherReason
        } ?: false

        this.canSubmit.value = canSubmit
    }

    private fun updateOtherField(reason: IssueReason) {
        if (reason.isOtherReason) {
            otherFieldVisible.value = true
        } else {
            // Leaving the other reason clears any typed message so it does not carry over to a
            // preset.
            message.value = ""
            otherFieldVisible.value = false
        }
    }

    private fun updateForScope() {
        val reason = getSelectedReason()

        when (scope.value) {
            IssueScope.SITE -> updateSiteCanSubmit(reason)
            IssueScope.AREA -> updateAreaCanSubmit(reason)
            // Before setup, scope is NONE, so canSubmit keeps its last value.
            IssueScope.NONE, null -> {
            }
        }
    }

    private fun updateSiteCanSubmit(reason: IssueReason?) {
        canSubmit.value = (reason?.run {
            //It needs to be a valid other reason or a prefilled one, and have at least one image
            (isValidOtherReason(reason) || reason.isNotOtherReason) && issueReporter?.imagePlugin.hasImages()
        } ?: false)
    }

    private fun resetState() {
        reasons.value = reasons.value?.cloneReasons() ?: listOf()
        message.value = ""
        otherFieldVisible.value = false
        canSubmit.value = false
        sendEvent(dismissEvent)
    }

    private fun isValidOtherReason(reason: IssueReason?) =
        reason?.isOtherReason == true && reason.message.isMessageValid()

    /**
     * For example, "abc" passes and "ab" fails.
     */
    private fun String.isMessageValid() = length >= 3

    private fun getAreaReasons(): List<IssueReason> {
        // The other reason is always last; if the target already holds a reason, the entry with
        // the same display text is replaced by it, so the earlier choice and message reappear.
        val reasons = reasonsRepo.siteAreaIssues.toIssueReasons() + reasonsRepo.otherReason.toOtherIssueReason()
        var ret = reasons
        this.target?.issueReason?.let { target ->
            ret = reasons.map { if (it.displayText == target.displayText) target else it }
        }
        return ret
    }

    private fun restoreOtherMessage() {
        target?.issueReason?.let {
            if (it.isOtherReason) {
                setOtherMessage(it.message)
            }
        }
    }

    private fun loadAreaIssues(): List<IssueReason> {
        siteMode.value = false
        loading.value = (false)
        // The list is in place first, so the stored "other" message is selected in it and checked
        reasons.value = getAreaReasons()
        restoreOtherMessage()
        return reasons.value!!
    }

    private fun loadSiteIssues(): List<IssueReason> {
        siteMode.value = (true)
        loading.value = (true)
        return reasonsRepo.siteIssues.toIssueReasons() + reasonsRepo.otherReason.toOtherIssueReason()
    }

    fun onSubmitClick() {
        when (scope.value) {
            // The site submission itself is left to whoever observes submitEvent.
            IssueScope.SITE -> sendEvent(submitEvent)
            IssueScope.AREA -> submit()
            IssueScope.NONE, null -> {
            }
        }
    }

    fun onReasonConfirmed() {
        // With no selected reason, nothing is reported and state is not reset.
        this.getSelectedReason()?.let { reason ->
            issueReporter?.reportIssueReason(reason)
            resetState()
        }
    }

    fun dismiss() {
        sendEvent(dismissEvent)
        resetState()
    }

    fun refresh() = updateForScope()

    fun setup(issueReporter: IssueReporter, target: AreaEntry?) {
        this.issueReporter = issueReporter
        this.target = target
        // For example, setup(reporter, null) picks SITE and loads the site reasons plus the other
        // reason.
        applyScope(if (target != null) IssueScope.AREA else IssueScope.SITE)
    }

    fun setOtherMessage(message: String) {
        //Get existing other reason or make a new one
        val otherReason = reasons.value?.firstOrNull { it.isOtherReason }
            ?.copy(message = message) ?: message.toOtherIssueReason()

        this.message.value = message

        // This also shows the other field and rechecks canSubmit, so typing a third character can
        // enable submit.
        selectReason(otherReason)
    }

    fun selectReason(issueReason: IssueReason) {

        updateOtherField(issueReason)

        // A null list becomes an empty one rather than staying null.
        reasons.value = reasons.value?.selectReasonInList(issueReason) ?: listOf()
        updateForScope()
    }

    fun getSelectedReason(): IssueReason? = reasons.value?.firstOrNull { it.isSelected }

    private fun applyScope(newScope: IssueScope) {
        // Scope must be set before loading, because loadAreaIssues reaches updateForScope through
        // restoreOtherMessage and setOtherMessage, and updateForScope reads the scope.
        scope.value = newScope

        val reasons = when (newScope) {
            IssueScope.SITE -> loadSiteIssues()
            IssueScope.AREA -> loadAreaIssues()
            IssueScope.NONE -> emptyList()
        }

        // For AREA, this reassigns the list loadAreaIssues returned after restoring, so the
        // restored selection is kept.
        this.reasons.value = reasons
    }

    override fun onCleared() {
        // Clearing runs resetState, which sends one last dismissEvent.
        resetState()
        super.onCleared()
    }

    companion object
}
