package uk.co.quadelix.driver.feature.jobs;

public enum JobState {
    DONE,
    NOT_DONE,
    TODO;

    public final boolean isDone() {
        return this == DONE;
    }
}
