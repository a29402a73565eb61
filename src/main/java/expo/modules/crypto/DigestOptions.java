/*
 * Holds the output encoding for a digest call as a value record, with a static codec instance kept
 * for the records framework. Equality and hashing depend only on the encoding, which is compared
 * by reference.
 */
package expo.modules.crypto;

import io.github.expo.modules.v2.records.Record;
import io.github.expo.modules.v2.records.RecordCodec;

import unnamed.OutputEncoding;

public final class DigestOptions implements Record {
  private static final RecordCodec<DigestOptions> recordCodec$ExpoModulesV2 = new DigestOptions$RecordCodec$ExpoModulesV2();

  public final OutputEncoding encoding;

  public DigestOptions(OutputEncoding encoding) {
    // Calling getClass() throws NullPointerException on a null encoding, so construction fails at
    // once instead of later.
    encoding.getClass();

    this.encoding = encoding;
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof DigestOptions)) {
      return false;
    }
    DigestOptions that = (DigestOptions) other;
    return this.encoding == that.encoding;
  }

  @Override
  public int hashCode() {
    return this.encoding.hashCode();
  }

  @Override
  public String toString() {
    return "DigestOptions(encoding=" + this.encoding + ')';
  }
}
