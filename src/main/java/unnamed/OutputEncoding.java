/*
 * The two digest output formats; DigestOptions' codec maps upper-cased JS strings onto them.
 */
package unnamed;

public enum OutputEncoding {
  HEX,
  BASE64
}
