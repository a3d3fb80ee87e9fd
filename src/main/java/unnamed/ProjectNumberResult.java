/* Answer of the project number lookup: the Play Integrity cloud project number, as text. */
package unnamed;

public final class ProjectNumberResult {
    public final String projectNumber;

    public ProjectNumberResult(String projectNumber) {
        this.projectNumber = projectNumber;
    }
}
