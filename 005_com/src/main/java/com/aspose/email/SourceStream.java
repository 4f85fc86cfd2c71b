/*
 * Read-only, seekable stream over a DataSource that several instances can share, each keeping its
 * own position. getContext makes another instance on the same source at the current position. read
 * passes that position into source.read, so instances don't move each other. close releases this
 * instance's hold on the source and nulls it, which turns canRead and canSeek false; flush and
 * write always throw NotSupportedException.
 */
package com.aspose.email;

import com.aspose.email.exceptions.ArgumentException2;
import com.aspose.email.exceptions.ArgumentOutOfRangeException2;
import com.aspose.email.exceptions.NotSupportedException;
import com.aspose.email.filestream.BaseStream;

final class SourceStream extends ReaderBase implements ContextProvider {
    /**
     * This addRef pairs with the release in close, one per instance sharing the source.
     */
    private SourceStream(SourceStream stream) {
        stream.source.addRef();
        this.source = stream.source;
        this.position = stream.position;
    }

    private long position;
    private DataSource source;

    /**
     * Starts at the wrapped stream's current position rather than 0.
     */
    public SourceStream(BaseStream stream, boolean owns) {
        this.source = new ReadableSource(stream, owns);
        this.position = stream.getPosition();
    }

    @Override
    public BaseStream getContext() {
        return new SourceStream(this);
    }

    @Override
    public boolean canRead() {
        return null != source;
    }

    @Override
    public boolean canSeek() {
        return null != source;
    }

    @Override
    public boolean canWrite() {
        return false;
    }

    @Override
    public void close() {
        if (null != source) {
            source.release();
            source = null;
        }
        super.close();
    }

    @Override
    public void flush() {
        throw new NotSupportedException();
    }

    @Override
    public long getLength() {
        return source.getLength();
    }

    @Override
    public long getPosition() {
        return position;
    }

    /**
     * Only negative values are rejected; a position past getLength is stored as is.
     */
    @Override
    public void setPosition(long value) {
        if (0 > value)
            throw new ArgumentOutOfRangeException2(StringDecryptor.decrypt(new byte[]{}));

        position = value;
    }

    @Override
    public int read(byte[] buffer, int offset, int count) {
        // For example, at position 100 a read returning 40 leaves the position at 140.
        int result = source.read(position, buffer, offset, count);
        position += result;
        return result;
    }

    @Override
    public long seek(long offset, int origin) {
        // For example, from position 10, seek(-4, 1) gives 6, while seek(-4, 0) throws because the
        // target is negative.
        switch (origin) {
            case 0: // relative to the start
                break;
            case 1: // relative to the current position
                offset += position;
                break;
            case 2: // relative to the end
                offset += getLength();
                break;
            default:
                throw new ArgumentException2(StringDecryptor.decrypt(new byte[]{}));
        }

        if (0 > offset)
            throw new ArgumentOutOfRangeException2(StringDecryptor.decrypt(new byte[]{}));

        position = offset;
        return position;
    }

    @Override
    public void write(byte[] buffer, int offset, int length) {
        throw new NotSupportedException();
    }
}
