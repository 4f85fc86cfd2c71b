/*
 * Read-only stream wrapper that pulls from a source in fixed-size chunks and keeps a copy of
 * recently read bytes, so setPosition can move backwards a short way. read alternates between two
 * modes. While replaying, it hands out bytes from the end of the history array. Otherwise it
 * copies from the chunk buffer, refilling it from the source when exhausted, and records the
 * copied bytes into history. Seeking forward, seek, setLength and write all throw
 * NotSupportedException.
 */
package com.aspose.email;

import com.aspose.email.internal.util.MathUtil;
import com.aspose.email.system.Array;
import com.aspose.email.system.exceptions.NotSupportedException;
import com.aspose.email.system.io.Stream;

/**
 * Provides access to underlying stream which can be seeked back within buffer history length.
 */
class SeekBackBufferStream extends Stream {
    /**
     *
     * @param source Source stream, which is buffered.
     * @param bufferSize Number of bytes to read at a time.
     */
    public SeekBackBufferStream(Stream source, int bufferSize) {
        // Keeps 100 bytes of history by default.
        this(source, bufferSize, 100);
    }

    /**
     *
     * @param source Source stream, which is buffered.
     * @param bufferSize Number of bytes to read at a time.
     * @param historySize Number of most recently read bytes kept for seeking back.
     */
    public SeekBackBufferStream(Stream source, int bufferSize, int historySize) {
      this.source = source;
        this.bufferSize = bufferSize;
        this.buffer = new byte[this.bufferSize];
        this.bufferPos = 0;
        this.bufferLen = 0;
        this.position = 0;

        this.historySize = historySize;
        this.history = new byte[this.historySize];
        this.historyCount = 0;
        this.replaying = false;
    }

    private final Stream source;

    private final byte[] buffer;

    /**
     * bufferPos is the next unread index in buffer; bufferLen is how many bytes the last fill
     * produced.
     */
    private int bufferPos, bufferLen;

    private final int bufferSize;

    /**
     * Logical position reported to callers; it counts replayed bytes as well as fresh ones.
     */
    private long position;

    private final int historySize;

    private final byte[] history;

    /**
     * Number of bytes still to replay, taken from the tail of history.
     */
    private int historyCount;

    private boolean replaying;

    private void fillBuffer() {
        // A read of 0 marks the end of the source, and read then stops early.
        bufferLen = source.read(buffer, 0, bufferSize);
        bufferPos = 0;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int read(byte[] buffer, int offset, int count) {
        int total = 0;
        while (total < count) {
            if (replaying) {
                // Replay serves history from index historySize - historyCount; for example,
                // historySize 100 and historyCount 10 copy history[90..99].
                int txSize = MathUtil.min(historyCount, count - total);
                Array.copy(Array.boxing(history), historySize - historyCount, Array.boxing(buffer), offset + total, txSize);
                historyCount -= txSize;
                total += txSize;

                if (historyCount == 0) {
                    replaying = false;
                }
            } else {
                if (bufferPos >= bufferLen) {
                    fillBuffer();
                    if (bufferLen == 0) {
                        // End of source: return what was copied so far, which may be fewer than
                        // count or 0.
                        break;
                    }
                }

                int txSize = MathUtil.min(bufferLen - bufferPos, count - total);
                Array.copy(Array.boxing(this.buffer), bufferPos, Array.boxing(buffer), offset + total, txSize);

                // the history keeps the last bytes read at its end, where replay reads them from
                int keepSize = MathUtil.min(txSize, historySize);
                Array.copy(Array.boxing(this.buffer), bufferPos + txSize - keepSize, Array.boxing(history), historySize - keepSize, keepSize);
                // historyCount is set to this transfer's size, so only bytes copied in the latest
                // transfer step can be replayed.
                historyCount = keepSize;

                bufferPos += txSize;
                total += txSize;
            }
        }
        position += total;
        return total;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean canRead() {
        return source.canRead();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean canSeek() {
        return source.canSeek();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean canWrite() {
        return false;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public long getLength() {
        return source.getLength();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public long getPosition() {
        return position;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void setPosition(long value) {
        long offset = value - position;
        // Only backward moves of 1 to historySize bytes are allowed; at position 50 with
        // historySize 100, setPosition(40) replays 10 bytes, while setPosition(50) or
        // setPosition(60) throws.
        if (!(offset < 0 && -offset <= historySize)) {
            throw new NotSupportedException(TextDecoder.decode(new byte[] { }));
        }
        historyCount = (int) -offset;
        replaying = true;
        position = value;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void flush() {
        source.flush();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public long seek(long offset, int origin) {
        throw new NotSupportedException(TextDecoder.decode(new byte[] { }));
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void setLength(long value) {
        throw new NotSupportedException(TextDecoder.decode(new byte[] { }));
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void write(byte[] buffer, int offset, int count) {
        throw new NotSupportedException(TextDecoder.decode(new byte[] { }));
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void dispose(boolean disposing) {
        if (disposing) {
            // Disposing the wrapper also disposes the source it was given.
            source.dispose();
        }
        super.dispose(disposing);
    }

}
