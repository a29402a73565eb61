/*
 * Checks that the codec decodes an "encoding" entry of "base64" into a DigestOptions equal to one
 * built with BASE64, with matching hash codes, and that a null encoding is refused with
 * NullPointerException.
 */
package expo.modules.crypto;

import static org.junit.Assert.*;

import java.util.Collections;
import org.junit.Test;
import unnamed.OutputEncoding;

public class DigestOptionsTest {
  @Test
  public void decodesComparesAndRejectsNull() {
    DigestOptions options = new DigestOptions$RecordCodec$ExpoModulesV2().decode(Collections.singletonMap("encoding", "base64"));
    DigestOptions same = new DigestOptions(OutputEncoding.BASE64);
    assertEquals(same, options);
    assertEquals(same.hashCode(), options.hashCode());
    assertThrows(NullPointerException.class, () -> new DigestOptions(null));
  }
}
