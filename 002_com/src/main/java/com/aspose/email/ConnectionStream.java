/*
 * Exposes an ImapStreamWriter as a Stream: read goes to readBytes, which serves pushed-back bytes
 * before the socket, and write goes to writeChunk. The stream cannot seek, so length, position and
 * seek all report zero, and the setters and flush do nothing.
 */
package com.aspose.email;

import com.aspose.email.system.io.Stream;

class ConnectionStream extends Stream {
    ConnectionStream(final ImapStreamWriter connection) {
        this.connection = connection;
    }

    @Override
    public boolean canRead() {
        return true;
    }

    @Override
    public boolean canSeek() {
        return false;
    }

    @Override
    public boolean canWrite() {
        return true;
    }

    @Override
    public long getLength() {
        return 0;
    }

    @Override
    public long getPosition() {
        return 0;
    }

    @Override
    public void setPosition(long value) {
    }

    @Override
    public void flush() {
    }

    @Override
    public int read(byte[] buffer, final int offset, final int count) {
        return this.connection.readBytes(buffer, offset, count);
    }

    @Override
    public long seek(final long offset, final int origin) {
        return 0;
    }

    @Override
    public void setLength(long value) {
    }

    @Override
    public void write(final byte[] buffer, final int offset, final int count) {
        this.connection.writeChunk(buffer, offset, count);
    }

    /**
     * Supplied at construction; every read and write goes through it.
     */
    private ImapStreamWriter connection;
}
