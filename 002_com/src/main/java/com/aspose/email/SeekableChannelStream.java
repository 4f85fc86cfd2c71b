/*
 * Presents a SeekableByteChannel as a Stream, mapping length, position, reads and writes onto the
 * channel and rethrowing every IOException as an unchecked RuntimeException. The stream owns the
 * channel and closes it on close, and the capability flags report reading, seeking and writing as
 * available whatever mode the channel was opened in.
 */
package com.aspose.email;

import com.aspose.email.system.io.Stream;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.channels.SeekableByteChannel;

class SeekableChannelStream extends Stream {

    final SeekableByteChannel channel;

    public SeekableChannelStream(SeekableByteChannel channel) {
        this.channel = channel;
    }

    @Override
    public boolean canRead() {
        return true;
    }

    @Override
    public boolean canSeek() {
        return true;
    }

    @Override
    public boolean canWrite() {
        return true;
    }

    @Override
    public void close() {
        try {
            channel.close();
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        // The channel is closed before the base class; if that throws, super.close is not reached.
        super.close();
    }

    @Override
    public long getLength() {
        try {
            return channel.size();
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public long getPosition() {
        try {
            return channel.position();
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public void setPosition(long value) {
        try {
            channel.position(value);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public void flush() {

    }

    @Override
    public int read(byte[] buffer, int offset, int count) {
        try {
            // A temporary buffer sized to count receives one channel read, which may bring fewer
            // bytes than asked; only what arrived is copied into buffer at offset, and the
            // channel's count is returned.
            ByteBuffer chunk = ByteBuffer.allocate(count);
            int bytesRead = channel.read(chunk);
            chunk.flip();
            chunk.get(buffer, offset, chunk.remaining());
            return bytesRead;
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public long seek(long newPosition, int seekOrigin) {
        try {
            // An origin other than 0, 1 or 2 leaves the position unchanged and just reports it.
            switch (seekOrigin) {
                case 0: // from the beginning
                    channel.position(newPosition);
                    break;
                case 1: // from the current position
                    channel.position(channel.position() + newPosition);
                    break;
                case 2: // from the end
                    channel.position(channel.size() + newPosition);
                    break;
            }
            return channel.position();
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public void setLength(long value) {
        try {
            channel.position(value);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public void write(byte[] buffer, int offset, int count) {
        try {
            // The caller's array is wrapped, not copied, and handed to a single channel write.
            ByteBuffer chunk = ByteBuffer.wrap(buffer, offset, count);
            channel.write(chunk);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }
}
