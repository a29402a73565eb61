// Stand-in for Expo's record marker type: a value that JS passes as an object.
package io.github.expo.modules.v2.records;

public interface Record {
}
