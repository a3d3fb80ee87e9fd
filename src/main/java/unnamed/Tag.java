/*
 * Wraps one int in a serializable holder; the value is final.
 */
package unnamed;

import java.io.Serializable;

public final class Tag implements Serializable {
    public final int value;

    public Tag(int value) {
        this.value = value;
    }
}
