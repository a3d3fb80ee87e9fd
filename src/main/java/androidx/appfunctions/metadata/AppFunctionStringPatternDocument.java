/*
 * Immutable value record for a string pattern: namespace, id, the pattern text and a numeric type.
 * equals, hashCode and toString all walk the fields in the order namespace, id, value, then type.
 */
package androidx.appfunctions.metadata;

import java.util.Objects;

import unnamed.HashUtils;

public final class AppFunctionStringPatternDocument {
  /** The namespace for this document. */
  public final String namespace;

  /** The ID for this document. */
  public final String id;

  /** The string value pattern. */
  public final String value;

  /** The type of this string pattern. */
  public final long type;

  /**
   * Takes type first, unlike the field order, so positional callers must pass the long before the
   * three strings.
   */
  public AppFunctionStringPatternDocument(
      long type,
      String namespace,
      String id,
      String value) {
    this.namespace = namespace;
    this.id = id;
    this.value = value;
    this.type = type;
  }

  @java.lang.Override
  public final boolean equals(java.lang.Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof AppFunctionStringPatternDocument)) {
      return false;
    }
    final AppFunctionStringPatternDocument that = ((AppFunctionStringPatternDocument) other);
    if (!Objects.equals(this.namespace, that.namespace)) {
      return false;
    }
    if (!Objects.equals(this.id, that.id)) {
      return false;
    }
    if (!Objects.equals(this.value, that.value)) {
      return false;
    }
    if (this.type != that.type) {
      return false;
    }
    return true;
  }

  @java.lang.Override
  public final int hashCode() {
    int hc = HashUtils.mixString(HashUtils.mixString(namespace.hashCode() * 31, 31, id), 31, value);
    return Long.hashCode(type) + hc;
  }

  @java.lang.Override
  public final java.lang.String toString() {
    final StringBuilder b = new StringBuilder();
    b.append(getClass().getSimpleName());
    b.append("(");
    b.append("namespace=").append(namespace);
    b.append(", id=").append(id);
    b.append(", value=").append(value);
    b.append(", type=").append(type);
    b.append(")");
    return b.toString();
  }
}
