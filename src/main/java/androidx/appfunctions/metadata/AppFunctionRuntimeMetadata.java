/*
 * Immutable value record holding one function's runtime metadata: several string identifiers, a
 * package name, an enabled value stored as a long, and the qualified id of related static
 * metadata. The constructor sets all six public final fields once, and equals, hashCode and
 * toString then read them in the same declaration order.
 */
package androidx.appfunctions.metadata;

import java.util.Objects;

import unnamed.HashUtils;

public final class AppFunctionRuntimeMetadata {
  public AppFunctionRuntimeMetadata(
      String id,
      String namespace,
      String functionId,
      String packageName,
      long enabled,
      String appFunctionStaticMetadataQualifiedId) {
    this.id = id;
    this.namespace = namespace;
    this.functionId = functionId;
    this.packageName = packageName;
    this.enabled = enabled;
    this.appFunctionStaticMetadataQualifiedId =
        appFunctionStaticMetadataQualifiedId;
  }

  public final String id;

  public final String namespace;

  public final String functionId;

  public final String packageName;

  public final long enabled;

  public final String appFunctionStaticMetadataQualifiedId;

  @Override
  public final boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof AppFunctionRuntimeMetadata)) {
      return false;
    }
    final AppFunctionRuntimeMetadata that = ((AppFunctionRuntimeMetadata) other);
    if (!Objects.equals(this.id, that.id)) {
      return false;
    }
    if (!Objects.equals(this.namespace, that.namespace)) {
      return false;
    }
    if (!Objects.equals(this.functionId, that.functionId)) {
      return false;
    }
    if (!Objects.equals(this.packageName, that.packageName)) {
      return false;
    }
    if (this.enabled != that.enabled) {
      return false;
    }
    if (!Objects.equals(
        this.appFunctionStaticMetadataQualifiedId, that.appFunctionStaticMetadataQualifiedId)) {
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    int hc =
        HashUtils.mixString(
            HashUtils.mixString(HashUtils.mixString(id.hashCode() * 31, 31, namespace), 31, functionId),
            31,
            packageName);
    hc = HashUtils.mixLong(enabled, hc, 31);
    return appFunctionStaticMetadataQualifiedId.hashCode() + hc;
  }

  @Override
  public final String toString() {
    final StringBuilder b = new StringBuilder();
    b.append(getClass().getSimpleName());
    b.append("(");
    b.append("id=").append(id);
    b.append(", namespace=").append(namespace);
    b.append(", functionId=").append(functionId);
    b.append(", packageName=").append(packageName);
    b.append(", enabled=").append(enabled);
    b.append(", appFunctionStaticMetadataQualifiedId=")
        .append(appFunctionStaticMetadataQualifiedId);
    b.append(")");
    return b.toString();
  }
}
