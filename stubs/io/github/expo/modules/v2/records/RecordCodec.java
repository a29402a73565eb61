// Stand-in for Expo's record codec type: it turns the object that JS passes into a record.
package io.github.expo.modules.v2.records;

import java.util.Map;

public interface RecordCodec<T> {
  T decode(Map<String, ?> values);
}
