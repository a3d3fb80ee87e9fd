/*
 * Defines three named AEAD cipher constants, each pairing a name with a distinct integer value
 * held by the NamedConstant base.
 */
package unnamed;

public final class AeadAlgorithm extends NamedConstant {
    public static final AeadAlgorithm AES_128_GCM = new AeadAlgorithm("AES_128_GCM", 1);
    public static final AeadAlgorithm AES_256_GCM = new AeadAlgorithm("AES_256_GCM", 2);
    public static final AeadAlgorithm CHACHA20_POLY1305 = new AeadAlgorithm("CHACHA20_POLY1305", 3);

    public AeadAlgorithm(String name, int value) {
        super(name, value);
    }
}
