/*
 * Ties a stream to its Connection; closeLater only stores the error code and closes nothing
 * itself.
 */
package unnamed;

/**
 * A stream of the connection.
 */
public final class ConnectionOwner {
  public final Connection connection;
  public int errorCode;

  public ConnectionOwner(Connection connection) {
    this.connection = connection;
  }

  public void closeLater(int errorCode) {
    this.errorCode = errorCode;
  }
}
