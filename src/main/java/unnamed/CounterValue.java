/*
 * Mutable, serializable holder for a single int count whose text form is just the number.
 */
package unnamed;

import java.io.Serializable;

/**
 * Counter，包含整型计数
 */
public final class CounterValue implements Serializable {
    public int value;

    @Override
    public String toString() {
        return String.valueOf(value);
    }
}
