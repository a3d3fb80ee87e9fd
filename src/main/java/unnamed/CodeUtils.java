/*
 * Static helpers for three jobs: arithmetic on size or hash values, building responses and codes
 * through a builder, and making single-entry maps keyed by a class. Every method works only on its
 * arguments and keeps no state of its own.
 */
package unnamed;

import com.google.android.gms.internal.mlkit_vision_barcode.zzfa;
import com.google.android.gms.internal.mlkit_vision_barcode.zzfe;
import com.google.android.recaptcha.internal.zzln;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public abstract class CodeUtils {
    /**
     * Adds the value IntCodec.sizeOf gives for a to the plain addends b and c.
     */
    public static int sumWithOffset3(int a, int b, int c) {
        return IntCodec.sizeOf(a) + b + c;
    }

    public static int sumWithOffset4(int a, int b, int c, int d) {
        return IntCodec.sizeOf(a) + b + c + d;
    }

    public static int scaledMax(int value, int numerator, int denominator, int offset, int floor) {
        // Integer division truncates toward zero, and value * numerator can overflow before the
        // division. For example, 10, 3, 4, 1, 10 gives 30 / 4 = 7, then 7 + 1 = 8, raised to the
        // floor of 10. A denominator of zero throws ArithmeticException.
        int scaled = (value * numerator) / denominator;
        return Math.max(scaled + offset, floor);
    }

    public static Response encodeHeader(int value, ResponseBuilder builder) {
        zzfa code = new zzfa();
        code.zza(value);
        // The code built from value goes into the builder before build, so the response includes
        // it.
        builder.add(code.zzb());
        return builder.build();
    }

    public static Response encodeWithPayload(int value, PayloadHolder payload, ResponseBuilder builder) {
        // Adds one mapper pairing value with the payload, then builds. encodeWithSpan below does
        // the same with a span.
        builder.add(new ClassEventMapper(value, payload));
        return builder.build();
    }

    public static Response encodeWithSpan(int value, SpanHolder span, ResponseBuilder builder) {
        builder.add(new ClassSpanMapper(value, span));
        return builder.build();
    }

    public static zzfe buildCode(int value) {
        zzfa code = new zzfa();
        code.zza(value);
        return code.zzb();
    }

    /**
     * The value is stored in out under the type that key.annotationType() reports, and it replaces
     * any existing entry for that type.
     */
    public static zzfe putAndBuild(zzfe key, HashMap out, zzfe value, HashMap source, int codeValue) {
        out.put(key.annotationType(), value);
        java.util.Collections.unmodifiableMap(new HashMap(source));
        zzfa code = new zzfa();
        code.zza(codeValue);
        return code.zzb();
    }

    public static String concatWithSeparator(String text, int number, char separator) {
        // For example, ("id", 7, ':') gives "id7:".
        return new StringBuilder(text).append(number).append(separator).toString();
    }

    public static String appendPair(StringBuilder builder, int number, char separator) {
        // Changes the caller's builder and returns everything it holds, not only the appended
        // part.
        builder.append(number);
        builder.append(separator);
        return builder.toString();
    }

    public static HashMap newEncoderMap(Class type, ClassEventEncoder encoder) {
        // Each of these four factories returns a mutable one-entry map keyed by the given class.
        HashMap map = new HashMap();
        map.put(type, encoder);
        return map;
    }

    public static HashMap newEventMapperMap(Class type, ClassEventMapper mapper) {
        HashMap map = new HashMap();
        map.put(type, mapper);
        return map;
    }

    public static HashMap newClassMap(Class type, Descriptor descriptor) {
        HashMap map = new HashMap();
        map.put(type, descriptor);
        return map;
    }

    public static HashMap newSpanMapperMap(Class type, ClassSpanMapper mapper) {
        HashMap map = new HashMap();
        map.put(type, mapper);
        return map;
    }

    public static Map unmodifiableCopy(HashMap source) {
        // Copying first means later changes to source do not show through the read-only view.
        return Collections.unmodifiableMap(new HashMap(source));
    }

    public static void addTwoPairs(EntryKey firstKey, EntryValue firstValue, EntrySink sink, EntryKey secondKey, EntryValue secondValue) {
        // Both entries share the same default option and reach the sink in order, first pair then
        // second.
        EntryOption option = EntryOptions.DEFAULT_OPTION;
        sink.add(ValueUtil.entryOf(firstKey, firstValue, option));
        sink.add(ValueUtil.entryOf(secondKey, secondValue, option));
    }

    public static void putAndCopy(zzfe key, HashMap out, zzfe value, HashMap source) {
        out.put(key.annotationType(), value);
        java.util.Collections.unmodifiableMap(new HashMap(source));
    }

    public static void copyIntoUnmodifiable(HashMap source) {
        java.util.Collections.unmodifiableMap(new HashMap(source));
    }

    public static int doubleQuotientPlus(int dividend, int divisor, int addend) {
        // The quotient is truncated before it is doubled, so 7, 2, 1 gives 3 + 3 + 1 = 7, not 14 /
        // 2 + 1 = 8.
        int quotient = dividend / divisor;
        return quotient + quotient + addend;
    }

    public static int plainSum4(int a, int b, int c, int d) {
        return a + b + c + d;
    }

    public static int sumWithCode3(int value, int b, int c) {
        // These sum helpers match the size helpers above but start from IntHashing.hash or
        // zzln.zzA of value.
        return IntHashing.hash(value) + b + c;
    }

    public static int sumWithCode4(int value, int b, int c, int d) {
        return IntHashing.hash(value) + b + c + d;
    }

    public static int sumWithRecaptchaValue3(int value, int b, int c) {
        return zzln.zzA(value) + b + c;
    }
}
