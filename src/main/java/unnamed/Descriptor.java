package unnamed;

// A field's encoding: its tag number and strategy.
public final class Descriptor {
    public final int tag;
    public final Strategy strategy;

    public Descriptor(int tag, Strategy strategy) {
        this.tag = tag;
        this.strategy = strategy;
    }
}
