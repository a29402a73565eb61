/*
 * An immutable value that NoticeRecord.toNotice builds. It keeps the JS fields as given: timeout
 * is in milliseconds with 0 for none, and open and connection name what a tap should open.
 */
package unnamed;

/**
 * A notice to post, as the JS side described it.
 */
public final class Notice {
  public final int id;
  public final String channel;
  public final String title;
  public final String text;
  public final String subText;
  public final String bigText;
  public final String open;
  public final String connection;
  public final long timeout;

  public Notice(int id, String channel, String title, String text, String subText, String bigText,
      String open, String connection, long timeout) {
    this.id = id;
    this.channel = channel;
    this.title = title;
    this.text = text;
    this.subText = subText;
    this.bigText = bigText;
    this.open = open;
    this.connection = connection;
    this.timeout = timeout;
  }
}
