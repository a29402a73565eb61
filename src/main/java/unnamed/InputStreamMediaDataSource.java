/*
 * Adapts a seekable stream to MediaDataSource, so the media framework can read bytes at any
 * offset. The position field records the offset the stream will read next. A seek happens only
 * when a request asks for a different offset. After end of stream or an I/O error, position is set
 * to -1.
 */
package unnamed;

import android.media.MediaDataSource;

import java.io.IOException;
import java.io.InputStream;

public final class InputStreamMediaDataSource extends MediaDataSource {
    public final SeekableSource source;
    public long position;

    public void close() {
    }

    public long getSize() {
        // A size of -1 tells MediaDataSource that the length is unknown.
        return -1L;
    }

    public int readAt(long position, byte[] buffer, int offset, int size) {
        InputStream inputStream = this.source.stream;
        if (size == 0) {
            return 0;
        } else {
            if (position < 0L) {
                return -1;
            }

            try {
                // When position is -1 after a failure, the range check below is skipped and a seek
                // is forced, so the next read sets the offset again.
                if (this.position != position) {
                    // A jump beyond the bytes still available cannot be served
                    if (this.position >= 0L && position >= this.position + (long) inputStream.available()) {
                        return -1;
                    }

                    this.source.seek(position);

                    this.position = position;
                }

                // The read is capped at available(). For example, a request for 4096 bytes when
                // 1000 are available reads at most 1000.
                size = size > inputStream.available() ? inputStream.available() : size;
                int result = this.source.read(buffer, offset, size);
                if (result < 0) {
                    this.position = -1L;
                    return -1;
                } else {
                    this.position += (long)result;
                    return result;
                }
            } catch (IOException e) {
                this.position = -1L;
                return -1;
            }
        }
    }

    public InputStreamMediaDataSource(SeekableSource source) {
        super();
        this.source = source;
    }


}
