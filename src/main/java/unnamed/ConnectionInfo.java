/*
 * An immutable pair of the open and connection strings.
 */
package unnamed;

/**
 * What a tapped notice asks the app to open, and on which connection.
 */
public final class ConnectionInfo {
  public final String open;
  public final String connection;

  public ConnectionInfo(String open, String connection) {
    this.open = open;
    this.connection = connection;
  }
}
