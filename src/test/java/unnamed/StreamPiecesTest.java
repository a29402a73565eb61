/*
 * Covers four stream-side helpers: positioned reads over a SeekableSource, ObjectSparseArray's
 * storage and ordering, TimeoutPingTask's single ping and timeout error, and RunnableCallable.
 */
package unnamed;

import static org.junit.Assert.*;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

public class StreamPiecesTest {
  @Test
  public void mediaDataSourceReadsSeeksAndEnds() {
    InputStreamMediaDataSource source = new InputStreamMediaDataSource(
        new SeekableSource(new ByteArrayInputStream(new byte[] {1, 2, 3, 4, 5, 6})));
    byte[] buffer = new byte[3];
    // Reading 3 bytes from offset 0 fills the buffer with 1, 2, 3.
    assertEquals(3, source.readAt(0, buffer, 0, 3));
    assertArrayEquals(new byte[] {1, 2, 3}, buffer);
    // Reading 2 from offset 3 overwrites only the first two slots, leaving the old 3 in place.
    assertEquals(2, source.readAt(3, buffer, 0, 2));
    assertArrayEquals(new byte[] {4, 5, 3}, buffer);
    // Going back to offset 1 works because seek resets to the marked start first.
    assertEquals(2, source.readAt(1, buffer, 0, 2));
    assertArrayEquals(new byte[] {2, 3, 3}, buffer);
    // At the end, offset 6 of six bytes, and at a negative offset, the read returns -1.
    assertEquals(-1, source.readAt(6, buffer, 0, 1));
    assertEquals(-1, source.readAt(-1, buffer, 0, 1));
    // Asking for zero bytes returns 0 rather than -1.
    assertEquals(0, source.readAt(5, buffer, 0, 0));
    // Asking for 3 at offset 5 yields only the one remaining byte, 6.
    assertEquals(1, source.readAt(5, buffer, 0, 3));
    assertEquals(6, buffer[0]);
    assertEquals(-1, source.readAt(6, buffer, 0, 3));
  }

  @Test
  public void sparseArrayPutsGetsGrowsAndIterates() {
    ObjectSparseArray array = new ObjectSparseArray();
    Item first = new Item() {}, second = new Item() {}, third = new Item() {};
    array.put(2, first);
    array.put(0, second);
    // The same key again replaces its element, so size counts distinct keys.
    array.put(2, third);
    array.put(9, first);
    assertEquals(3, array.size());
    // Key 9 grows the elements array to 16 slots.
    assertEquals(16, array.elements.length);
    assertSame(third, array.get(2));
    assertSame(first, array.get(9));
    // Empty slots and keys out of range, below 0 or at 16, return null.
    assertNull(array.get(1));
    assertNull(array.get(-1));
    assertNull(array.get(16));
    List<Object> seen = new ArrayList<>();
    array.forEach(seen::add);
    // Iteration runs in key order 0, 2, 9, not in put order.
    assertEquals(Arrays.asList(second, third, first), seen);
  }

  @Test
  public void timeoutPingsOnceAndCheckThrows() throws Exception {
    ByteArrayOutputStream output = new ByteArrayOutputStream();
    Connection connection = new Connection("c", output);
    ConnectionOwner stream = new ConnectionOwner(connection);
    TimeoutPingTask task = new TimeoutPingTask(stream);
    task.enter(TimeUnit.SECONDS.toNanos(10));
    // Ten seconds haven't passed, so checkTimeout doesn't throw.
    task.checkTimeout();
    long before = System.nanoTime();
    // A 1 ms timeout expires on the timer thread and sends one ping.
    task.enter(1000000L);
    awaitRunOut(connection);
    // errorCode 8 and the 17 output bytes below are the exact values the timeout path leaves.
    assertEquals(8, stream.errorCode);
    assertEquals(1, connection.pingsSent);
    // The pong deadline is set 1000000000 ns, one second, after some moment between before and
    // now.
    assertTrue(connection.pongDeadlineNs >= before + 1000000000L);
    assertTrue(connection.pongDeadlineNs <= System.nanoTime() + 1000000000L);
    assertArrayEquals(new byte[] {0, 0, 8, 6, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0}, output.toByteArray());
    // After expiry, checkTimeout throws a SocketTimeoutException saying "timeout".
    try {
      task.checkTimeout();
      fail();
    } catch (SocketTimeoutException e) {
      assertEquals("timeout", e.getMessage());
    }
    // A second expiry sends no further ping and writes nothing more.
    task.enter(1000000L);
    awaitRunOut(connection);
    assertEquals(1, connection.pingsSent);
    assertEquals(17, output.size());
    // Stops the writer thread so it doesn't outlive the test.
    connection.writerQueue.executor.shutdown();
  }

  /** Waits for a later task on the timer thread, then for the writer thread. */
  static void awaitRunOut(Connection connection) throws Exception {
    PingTaskBase.timer.schedule(() -> null, 50, TimeUnit.MILLISECONDS).get();
    // The writer executor runs one task at a time in order, so a finished no-op means earlier
    // writes have finished.
    connection.writerQueue.executor.submit(() -> null).get();
  }

  @Test
  public void runnableCallableRunsOnceAndReturnsNull() {
    int[] runs = {0};
    // Runs the Runnable exactly once and returns null as the Callable result.
    assertNull(new RunnableCallable(() -> runs[0]++).call());
    assertEquals(1, runs[0]);
  }
}
