/*
 * Declares issue storage: an observable Flowable of issues, plus synchronous insert and delete.
 */
package app.job.db;

import app.job.model.DbIssue;

import io.reactivex.Flowable;

import java.util.List;

public interface IssueDao {
  Flowable<List<DbIssue>> getIssues();

  void insert(long jobId, String message);

  void deleteIssue(long siteId, String message);
}
