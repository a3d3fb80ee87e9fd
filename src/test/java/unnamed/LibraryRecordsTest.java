/*
 * Java tests for a regex-tree simplifier, FieldComparator, message classes answering dynamicMethod
 * codes, switch-map tables and small code helpers, value records, stream copying, null checks and
 * continuations. Regex cases build trees with n from the single leaf X and compare them through
 * show, a text form. Comparator cases feed fixed Maybe values through selectors that ignore their
 * input, so only the operands and kinds decide the outcome. Value records are checked through
 * same, which requires equal instances to agree on hash and text and each variant to differ.
 */
package unnamed;

import static org.junit.Assert.*;
import static unnamed.CodeUtils.*;
import static unnamed.RegexOp.*;
import static unnamed.RegexSimplifier.simplify;
import static unnamed.ValueKind.*;

import androidx.appfunctions.metadata.*;
import com.google.android.gms.internal.mlkit_vision_barcode.zzfe;
import com.soltazo.evan_health.appfunctions.*;
import java.io.*;
import java.time.*;
import java.util.*;
import java.util.function.Supplier;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.*;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import org.junit.Test;

public class LibraryRecordsTest {
  /**
   * Leaf shared by every regex test; show prints it as x.
   */
  private static final RegexNode X = new RegexNode(NO_MATCH);

  /**
   * Node with operator op, bounds min and max, and children k.
   */
  private static RegexNode n(RegexOp op, int min, int max, RegexNode... k) {
    RegexNode r = new RegexNode(op);
    r.min = min; r.max = max; r.children = k;
    return r;
  }

  /**
   * Prints X as x and any other node as its operator followed by its children in brackets.
   */
  private static String show(RegexNode r) {
    List<String> k = Arrays.stream(r.children).map(LibraryRecordsTest::show).toList();
    return r == X ? "x" : r.op + (k.isEmpty() ? "" : k.toString());
  }

  @Test
  public void simplifyRewritesCountedRepetition() {
    // Pairs of min and max, -1 meaning no upper bound: {3, -1} becomes two copies then PLUS, {2,
    // 3} two copies then one QUEST, and {0, 2} nests the optional copies.
    int[][] c = {{0, 0}, {0, -1}, {1, -1}, {3, -1}, {1, 1}, {2, 3}, {0, 2}};
    String[] e = {"EMPTY_MATCH", "STAR[x]", "PLUS[x]", "CONCAT[x, x, PLUS[x]]", "x", "CONCAT[x, x, QUEST[x]]", "QUEST[CONCAT[x, QUEST[x]]]"};
    for (int i = 0; i < 7; i++) assertEquals(e[i], show(simplify(n(REPEAT, c[i][0], c[i][1], X))));
    RegexNode same = n(CONCAT, 0, 0, X, n(STAR, 0, 0, X)), cat = n(CONCAT, 0, 0, X, n(REPEAT, 1, -1, X));
    // A tree with nothing to rewrite comes back as the same object.
    assertSame(same, simplify(same));
    // The rewrite builds a new tree; the input still holds its REPEAT child.
    assertEquals("CONCAT[x, PLUS[x]] CONCAT[x, REPEAT[x]]", show(simplify(cat)) + " " + show(cat));
  }

  private static Maybe v(ValueKind k, Object raw) {
    return Maybe.of(new TypedValue(k, raw));
  }

  /**
   * Compares with code c; both selectors ignore their input and return l and r.
   */
  private static Object cmp(int c, Maybe l, Maybe r, ValueKind kl, ValueKind kr) {
    return new FieldComparator(List.<Selector>of(x -> l, x -> r), kl, kr, c).invoke(null);
  }

  @Test
  public void fieldComparatorChecksOperandsAndCountsDown() {
    Maybe a = v(STRING, "abc"), p = v(STRING, "a.c"), f = Outcome.FAILED, no = Maybe.ABSENT;
    // Code 0 yields the pair of raw strings, 1 is true for abc against a.c, and 2 is false for abc
    // against b.
    assertEquals(new Pair<>("abc", "a.c"), ((Maybe) cmp(0, a, p, STRING, STRING)).value().raw);
    assertEquals(true, ((Maybe) cmp(1, a, p, STRING, STRING)).value().raw);
    assertEquals(false, ((Maybe) cmp(2, a, v(STRING, "b"), STRING, STRING)).value().raw);
    // For every code: a failed side gives FAILED, an absent or NULL-kind side gives ABSENT even
    // when the other kind is wrong, a present value of the wrong kind gives FAILED, and OBJECT
    // operands fail.
    for (int c = 0; c < 3; c++) {
      assertSame(f, cmp(c, f, null, STRING, STRING)); // right selector not run
      assertSame(f, cmp(c, a, f, STRING, STRING));
      assertSame(no, cmp(c, no, a, NUMBER, STRING));
      assertSame(no, cmp(c, v(NULL, null), a, NULL, STRING));
      assertSame(no, cmp(c, a, no, STRING, STRING));
      assertSame(no, cmp(c, a, v(NULL, null), STRING, NULL));
      assertSame(f, cmp(c, a, a, NUMBER, STRING));
      assertSame(f, cmp(c, a, a, STRING, NUMBER));
      assertSame(f, cmp(c, v(OBJECT, 1), v(OBJECT, 2), OBJECT, OBJECT));
    }
    Holder h = new Holder();
    h.first = 1;
    h.second = 2;
    Counter n = new Counter(0x90000005);
    // Tag 2 returns Unit; after the Tag 3 call as well, the counter has dropped by one from its
    // start and h.first equals h.second.
    assertSame(Unit.INSTANCE, new FieldComparator(h, n, new Tag(2), 3).invoke(null));
    new FieldComparator(h, n, new Tag(3), 3).invoke(null);
    assertTrue(n.state.get() == 0x90000004 && h.first == h.second);
  }

  /**
   * Checks one message class through dynamicMethod: code 4 makes a new instance of c, 1 returns
   * the memo byte, 5 a builder holding the default instance, 3 schema info with fields objects, 6
   * the default instance itself and 7 null.
   */
  private static void message(Class c, Class builder, Class layout, int fields, int memo) {
    GeneratedMessageBase d = GeneratedMessageBase.defaultInstance(c), m = (GeneratedMessageBase) d.dynamicMethod(4, null);
    assertEquals((byte) memo, d.dynamicMethod(1, null));
    MessageBuilder b = (MessageBuilder) d.dynamicMethod(5, null);
    SchemaInfo s = (SchemaInfo) d.dynamicMethod(3, null);
    assertTrue(d.dynamicMethod(6, null) == d && m != d && m.getClass() == c && b.getClass() == builder && b.instance == d);
    assertTrue(s.getClass() == layout && s.defaultInstance == d && s.objects.length == fields && d.dynamicMethod(7, null) == null);
  }

  @Test
  public void recordMapperAndGeneratedMessages() {
    RecordSetInfo r = RecordMapper.toProto(new RecordSet(7, List.of(new RecordEntry(new RecordEntry.Data("A"), 1, 2, 3),
        new RecordEntry(new RecordEntry.Data("B"), 4, 5, 6))));
    RecordEntryInfo e = r.getEntries().get(1);
    // The string reads primary id 7, two entries, type names A and B, then status 4, entry id 5
    // and prefix type 6, so entry arguments map in that order.
    assertEquals("72AB456", "" + r.getPrimaryId() + r.getEntries().size() + r.getEntries().get(0).getTypeName()
        + e.getTypeName() + e.getStatus() + e.getEntryId() + e.getPrefixType());
    // ConfigMessage has seven schema objects and memo byte 2; the other classes have memo byte 1.
    message(ConfigMessage.class, MessageBuilder.class, SchemaInfo.class, 7, 2);
    message(SettingsMessage.class, LiteMessageBuilder.class, LiteSchemaInfo.class, 2, 1);
    message(ProtoConfigRecord.class, ProtoConfigRecordBuilder.class, MessageLayout.class, 3, 1);
    message(ProtoDescriptorRecord.class, ProtoDescriptorRecordBuilder.class, MessageLayout.class, 2, 1);
    message(ProtoRecord.class, ProtoRecordBuilder.class, MessageLayout.class, 4, 1);
    ConfigMessage c = new ConfigMessage();
    // Code 2 with a non-null argument sets the memo byte to 1, and with null to 0.
    c.dynamicMethod(2, c);
    assertEquals((byte) 1, c.dynamicMethod(1, null));
    c.dynamicMethod(2, null);
    assertEquals((byte) 0, c.dynamicMethod(1, null));
  }

  @Test
  public void switchMapsEncodersAndCodeUtils() {
    // Constants are listed in declaration order: ordinal i maps to case i + 1.
    for (int[] t : new int[][] {EnumSwitchMaps.$SwitchMap$unnamed$ProtoFieldType, EnumSwitchMaps.$SwitchMap$unnamed$ProtoJavaType,
        WireTypeSwitchMaps.$SwitchMap$unnamed$ProtoFieldKind, UseCaseSwitchMap.$SwitchMap$unnamed$UseCaseKind,
        FormatStyleSwitchMap.$SwitchMap$unnamed$NumberStyle, StatusSwitchMaps.$SwitchMap$unnamed$AuthResultCode,
        StatusSwitchMaps.$SwitchMap$unnamed$ConfigResultCode})
      for (int i = 0; i < t.length; i++) assertEquals(i + 1, t[i]);
    // Each encoder casts both arguments before using them: a wrong-typed first or second argument
    // throws ClassCastException even when the other is null, and two nulls throw
    // NullPointerException.
    for (Encoder c : new Encoder[] {MessageEncoder.INSTANCE, EventEncoder.INSTANCE::encode}) {
      assertThrows(NullPointerException.class, () -> c.encode(null, null));
      assertThrows(ClassCastException.class, () -> c.encode(1, null));
      assertThrows(ClassCastException.class, () -> c.encode(null, ""));
    }
    // sumWithCode3 and sumWithCode4 add hash(9) to the rest, 1 + 2 and 1 + 2 + 3; plainSum4 gives
    // 1 + 2 + 3 + 4 = 10.
    int h = IntHashing.hash(9);
    assertArrayEquals(new int[] {5, 8, 4, 8, 5, 7, 10, h + 3, h + 6}, new int[] {sumWithOffset3(128, 1, 2), sumWithOffset4(-1, 1, 1, 1),
        sumWithRecaptchaValue3(300, 1, 1), scaledMax(10, 3, 4, 1, 0), scaledMax(1, 1, 2, 0, 5), doubleQuotientPlus(7, 2, 1),
        plainSum4(1, 2, 3, 4), sumWithCode3(9, 1, 2), sumWithCode4(9, 1, 2, 3)});
    // Each helper writes the value and then the separator: "a1;" and "x2,".
    assertEquals("a1;x2,", concatWithSeparator("a", 1, ';') + appendPair(new StringBuilder("x"), 2, ','));
    PayloadHolder p = new PayloadHolder() {};
    // encodeWithPayload adds a ClassEventMapper holding tag 3 and p as the builder's first item;
    // encodeHeader adds an item whose zza() returns 5.
    ClassEventMapper em = (ClassEventMapper) encodeWithPayload(3, p, new ResponseBuilder()).items.get(0);
    assertTrue(em.tag == 3 && em.payload == p && ((zzfe) encodeHeader(5, new ResponseBuilder()).items.get(0)).zza() == 5);
    zzfe k = buildCode(1);
    HashMap out = new HashMap(), src = new HashMap(Map.of(1, 2));
    // putAndBuild stores k in out keyed by the zzfe class and returns an item whose zza() is 6.
    assertTrue(putAndBuild(k, out, k, src, 6).zza() == 6 && out.equals(Map.of(zzfe.class, k)));
    // The copy keeps src's contents as they were when copied and rejects writes.
    Map copy = unmodifiableCopy(src);
    src.put(3, 4);
    assertEquals(Map.of(1, 2), copy);
    assertThrows(UnsupportedOperationException.class, () -> copy.put(5, 6));
    EntrySink sink = new EntrySink();
    // Two entries are added even when every other argument is null.
    addTwoPairs(null, null, sink, null, null);
    assertEquals(2, sink.entries.size());
  }

  // Two made by r are equal, hash alike and show text; each other differs in one field.
  private static void same(Supplier r, String text, Object... others) {
    Object a = r.get();
    assertTrue(a.equals(r.get()) && a.hashCode() == r.get().hashCode() && !a.equals(null) && !a.equals(""));
    for (Object o : others) assertTrue(!a.equals(o) && a.hashCode() != o.hashCode());
    assertEquals(text, a.toString());
  }

  @Test
  public void valueRecords() {
    AggregationType t = new AggregationType();
    Instant a = Instant.EPOCH, b = a.plusSeconds(1);
    ZoneOffset z = ZoneOffset.UTC;
    // Equal start and end times are rejected.
    assertThrows(IllegalArgumentException.class, () -> new DurationAggregationResult(t, b, b, z, false));
    // The text leaves out the final flag.
    same(() -> new DurationAggregationResult(t, a, b, z, false), "AggregationResultGroupedByDuration(result=" + t
        + ", startTime=1970-01-01T00:00:00Z, endTime=1970-01-01T00:00:01Z, zoneOffset=Z)", new DurationAggregationResult(t, b, a, z, true));
    StorageMetadata m = new StorageMetadata();
    TaskState s = new TaskState();
    same(() -> new StorageTaskSnapshot(1, m, s, 2), "InternalStorageTaskSnapShot(bytesTransferred=1, metadata=" + m + ", state=" + s
        + ", totalBytes=2)", new StorageTaskSnapshot(1, null, s, 2));
    same(() -> new AuthCredentialInput("p", null, "t", "a"), "InternalAuthCredentialInput(providerId=p, signInMethod=null, token=t, accessToken=a)",
        new AuthCredentialInput("p", null, "t", ""));
    LocalDate d = LocalDate.EPOCH;
    Supplier<DayNutrition> n = () -> new DayNutrition(d, Double.NaN, 2, 3, 0.0, 5, 6, 7);
    // NaN kcal still compares equal, while 0.0 and -0.0 fat make the records differ.
    same(n, "DayNutrition(date=1970-01-01, kcal=NaN, proteinGrams=2.0, carbsGrams=3.0, fatGrams=0.0, caffeineMg=5.0, coffees=6, entries=7)",
        new DayNutrition(d, Double.NaN, 2, 3, -0.0, 5, 6, 7));
    // Day totals take part in equality and in the text.
    same(() -> new LoggedFood("e", "n", "m", 1, 2, 3, 4, 5, 6, true, n.get()), "LoggedFood(entryId=e, name=n, meal=m, grams=1.0, kcal=2.0, "
        + "proteinGrams=3.0, carbsGrams=4.0, fatGrams=5.0, caffeineMg=6.0, synced=true, dayTotals=" + n.get() + ")",
        new LoggedFood("e", "n", "m", 1, 2, 3, 4, 5, 6, true, null));
    same(() -> new AppFunctionRuntimeMetadata("i", "n", "f", "p", 1, "q"), "AppFunctionRuntimeMetadata(id=i, namespace=n, functionId=f, "
        + "packageName=p, enabled=1, appFunctionStaticMetadataQualifiedId=q)", new AppFunctionRuntimeMetadata("i", "n", "f", "p", 2, "q"));
    // type, the first argument, is printed last.
    same(() -> new AppFunctionStringPatternDocument(3, "n", "i", "v"), "AppFunctionStringPatternDocument(namespace=n, id=i, value=v, type=3)",
        new AppFunctionStringPatternDocument(4, "n", "i", "v"));
  }

  @Test
  public void streamsNullChecksAndContinuations() throws IOException {
    // 20000 seeded random bytes must come through the copy unchanged.
    byte[] data = new byte[20000];
    new Random(1).nextBytes(data);
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    StreamUtils.copy(new ByteArrayInputStream(data), out);
    assertArrayEquals(data, out.toByteArray());
    // A non-null value passes with any message, here null.
    NullChecks.checkNotNull("", null);
    assertEquals("m", assertThrows(NullPointerException.class, () -> NullChecks.checkNotNull(null, "m")).getMessage());
    Object[] got = {null};
    SuspendContinuation outer = new SuspendContinuation((arg, f) -> arg == null ? f.result + "!" : arg, new Continuation<>() {
      public CoroutineContext getContext() { return EmptyCoroutineContext.INSTANCE; }
      public void resumeWith(Object r) { got[0] = r; }
    });
    // The step returns its result plus ? only when label carries the high bit as well as 1;
    // otherwise it suspends.
    CoroutineStateMachine sm = new CoroutineStateMachine(f -> f.label == (1 | Integer.MIN_VALUE) ? f.result + "?" : IntrinsicsKt.getCOROUTINE_SUSPENDED(), outer);
    sm.label = 1;
    // resumeWith marks label and runs the step; its result reaches outer with a null argument,
    // which appends !, and outer's label ends as the bare high bit.
    sm.resumeWith("a");
    assertTrue("a?!".equals(got[0]) && outer.label == Integer.MIN_VALUE);
    CancelledContinuation cc = new CancelledContinuation(true, null);
    // The handled flag reports the first constructor argument.
    assertTrue(cc.getHandled() && !new CancelledContinuation(false, null).getHandled());
    // The resumed field starts at 0 and the updater can flip it only once.
    assertTrue(CancelledContinuation.RESUMED_UPDATER.compareAndSet(cc, 0, 1) && !CancelledContinuation.RESUMED_UPDATER.compareAndSet(cc, 0, 1));
  }
}
