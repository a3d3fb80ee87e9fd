package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

// Shared state word: bits 27-30 a lifecycle tag, the low bits a count.
public final class Counter {
    public final AtomicInteger state;

    public Counter(int initial) {
        this.state = new AtomicInteger(initial);
    }
}
