package unnamed;

public final class IntCodec {
    private IntCodec() {}

    // Bytes taken by value written as an unsigned varint (1 to 5).
    public static int sizeOf(int value) {
        return (352 - Integer.numberOfLeadingZeros(value) * 9) >>> 6;
    }
}
