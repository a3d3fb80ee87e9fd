package unnamed;

public final class IntHashing {
    private IntHashing() {}

    // Spreads an int's bits (the murmur3 32-bit mix of one block).
    public static int hash(int value) {
        return 0x1b873593 * Integer.rotateLeft(value * 0xcc9e2d51, 15);
    }
}
