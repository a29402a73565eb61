/*
 * Holds a named connection's output stream, a writer queue and ping counters, and writes PING
 * frames straight to the stream.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;

public final class Connection {
  public final String name;
  public final OutputStream outputStream;
  public final WriterQueue writerQueue = new WriterQueue();
  public long pingsSent;
  public long pongsReceived;
  public long pongDeadlineNs;

  public Connection(String name, OutputStream outputStream) {
    this.name = name;
    this.outputStream = outputStream;
  }

  /**
   * An HTTP/2 PING frame: length 8, type 6, flags 0, stream 0, then 8 payload bytes (zeros).
   */
  public void writePing() throws IOException {
    // 17 bytes is the 9-byte frame header plus the 8-byte payload; a new array starts zeroed, so
    // only the length and type bytes need setting.
    byte[] frame = new byte[17];
    frame[2] = 8;
    frame[3] = 6;
    outputStream.write(frame);
    outputStream.flush();
  }
}
