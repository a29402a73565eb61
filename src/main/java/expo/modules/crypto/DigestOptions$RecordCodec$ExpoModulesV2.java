/*
 * Reads the encoding string, upper-cases it with the root locale and maps it to an OutputEncoding,
 * so "hex" becomes HEX; a missing key or an unknown name throws.
 */
package expo.modules.crypto;

import io.github.expo.modules.v2.records.RecordCodec;

import java.util.Locale;
import java.util.Map;

import unnamed.OutputEncoding;

/**
 * Decodes the object that JS passes, {"encoding": "hex"|"base64"}, into DigestOptions.
 */
public final class DigestOptions$RecordCodec$ExpoModulesV2 implements RecordCodec<DigestOptions> {
  @Override
  public DigestOptions decode(Map<String, ?> values) {
    return new DigestOptions(OutputEncoding.valueOf(((String) values.get("encoding")).toUpperCase(Locale.ROOT)));
  }
}
