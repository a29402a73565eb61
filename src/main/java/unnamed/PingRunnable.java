/*
 * Sends one PING on a connection when run; an IOException is rethrown as UncheckedIOException
 * because run cannot throw checked exceptions.
 */
package unnamed;

import java.io.IOException;
import java.io.UncheckedIOException;

public final class PingRunnable implements Runnable {
  public final String name;
  public final Connection connection;

  public PingRunnable(String name, Connection connection) {
    this.name = name;
    this.connection = connection;
  }

  public void run() {
    try {
      connection.writePing();
    } catch (IOException e) {
      throw new UncheckedIOException(e);
    }
  }
}
