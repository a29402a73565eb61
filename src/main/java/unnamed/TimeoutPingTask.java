/*
 * Ping step for a connection: sends one ping only after the previous one has been answered and
 * gives it a one-second pong deadline, while checkTimeout turns the base class's timeout state
 * into a SocketTimeoutException.
 */
package unnamed;

import java.net.SocketTimeoutException;

public final class TimeoutPingTask extends PingTaskBase {
  public final ConnectionOwner connection;

  public TimeoutPingTask(ConnectionOwner connection) {
    super();
    this.connection = connection;
  }

  @Override
  public void sendPing() {
    this.connection.closeLater(0b1000);
    Connection connection = this.connection.connection;

    synchronized(connection) {
      // A ping is still awaiting its pong
      if(connection.pongsReceived < connection.pingsSent) {
        return;
      }
      connection.pingsSent = connection.pingsSent + 1L;
      // The pong deadline is one second after sending, measured on the monotonic nanoTime clock.
      connection.pongDeadlineNs = System.nanoTime() + 1000000000L;
    }
    // The ping is queued to the writer outside the lock with no delay, so the lock is not held
    // during writing.
    connection.writerQueue.schedule(new PingRunnable(Strings.concat(new StringBuilder(), connection.name, " ping"), connection), 0L);
  }

  public void checkTimeout() throws SocketTimeoutException {
    if(this.isTimedOut()) {
      throw new SocketTimeoutException("timeout");
    }
  }
}
