/*
 * Lets reads restart at any absolute offset: the constructor marks the stream's start with the
 * widest read limit, and seek resets to that mark and then skips forward by position bytes.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

/**
 * A stream that seeks by going back to the start, marked when built, then skipping.
 */
public final class SeekableSource {
  public final InputStream stream;

  public SeekableSource(InputStream stream) {
    this.stream = stream;
    // Marking here, before any read, makes every later reset go back to byte 0.
    stream.mark(Integer.MAX_VALUE);
  }

  public void seek(long position) throws IOException {
    stream.reset();
    stream.skip(position);
  }

  public int read(byte[] buffer, int offset, int size) throws IOException {
    return stream.read(buffer, offset, size);
  }
}
