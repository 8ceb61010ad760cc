/*
 * Pairs a claim with the project data returned alongside it.
 */
package ar.gob.selrorel.models.minprod;

public class IssueResponse {
    public ProjectResponse project;
    public Issue issue;

    public IssueResponse() {
    }
}
