package issuereport

/** What an issue is reported against: nothing yet, the whole site, or one area. */
enum class IssueScope { NONE, SITE, AREA }
