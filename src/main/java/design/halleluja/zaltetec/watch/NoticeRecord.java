/*
 * Holds the fields of a notice as the JS side's object is decoded into it, and toNotice copies
 * them, in constructor order, into an immutable Notice.
 */
package design.halleluja.zaltetec.watch;

import io.github.expo.modules.v2.records.Record;

import unnamed.Notice;

/**
 * A notice as the JS side passes it to showNotice; timeout is in milliseconds, 0 for none.
 */
public final class NoticeRecord implements Record {
  public int id;
  public String channel;
  public String title;
  public String text;
  public String subText;
  public String bigText;
  public String open;
  public String connection;
  public long timeout;

  public Notice toNotice() {
    return new Notice(id, channel, title, text, subText, bigText, open, connection, timeout);
  }
}
