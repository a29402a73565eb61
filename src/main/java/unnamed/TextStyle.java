/*
 * Holds a notice style's kind and flag, fixed at construction, while text stays mutable and is set
 * afterwards.
 */
package unnamed;

/**
 * The expanded style of a notice: {@code text} shown as big text.
 */
public final class TextStyle {
  /** 4 is big text, the one kind that a notice uses. */
  public final int kind;
  public final boolean flag;
  public CharSequence text;

  public TextStyle(int kind, boolean flag) {
    this.kind = kind;
    this.flag = flag;
  }
}
