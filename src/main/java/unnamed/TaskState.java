/* The state of a storage task. Opaque here. */
package unnamed;

public class TaskState {
}
