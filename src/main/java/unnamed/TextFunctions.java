/*
 * Static Java entry points onto Kotlin string functions, with fixed defaults filled in.
 */
package unnamed;

import java.util.List;

import kotlin.text.StringsKt;

public final class TextFunctions {
  public static boolean isBlank(CharSequence text) {
    return StringsKt.isBlank(text);
  }

  public static String substringAfterLast(String text, char delimiter) {
    // Passing text as the missing value returns the whole string when the delimiter is absent,
    // e.g. "abc" and '/' give "abc".
    return StringsKt.substringAfterLast(text, delimiter, text);
  }

  public static List<String> split(CharSequence text, char[] delimiters) {
    // ignoreCase false and limit 0 split at every delimiter with no cap.
    return StringsKt.split(text, delimiters, false, 0);
  }

  public static String substringBeforeLast(String text, char delimiter, String missing) {
    return StringsKt.substringBeforeLast(text, delimiter, missing);
  }
}
