/*
 * Defines an abstract byte stream that concrete streams such as FileStream implement: capability
 * queries, positioning, and reads and writes through byte buffers. Closing goes through close(),
 * which runs dispose(true) and then passes the instance to Discard; dispose() is only another way
 * to reach close(). Reference-counted release of a held Resource, and conversion to and from
 * java.io.InputStream, are shared here.
 */
package com.aspose.email.filestream;

import com.aspose.email.array.Disposable;
import com.aspose.email.internal.resources.Resource;
import com.aspose.email.internal.adapters.StreamAdapter;
import com.aspose.email.internal.text2.Discard;
import com.aspose.email.internal.streams.StreamFactory;

import java.io.InputStream;
import java.util.concurrent.atomic.AtomicInteger;

public abstract class BaseStream implements Disposable {
    private AtomicInteger refCount = new AtomicInteger(0);
    private Resource resource;

    /**
     * Single shared NullStream instance, created once when the class loads.
     */
    public static BaseStream nullStream = new NullStream();

    protected BaseStream() {
    }

    public abstract boolean canRead();

    public abstract boolean canSeek();

    public abstract boolean canWrite();

    public abstract long getLength();

    public abstract long getPosition();

    public abstract void setPosition(long position);

    @Override
    public void dispose() {
        close();
    }

    protected void dispose(boolean disposing) {
        if (disposing && this.resource != null) {
            releaseResource(this.refCount.decrementAndGet());
        }
    }

    public void close() {
        dispose(true);
        Discard.discard(this);
    }

    public abstract void flush();

    public abstract int read(byte[] buffer, int offset, int count);

    public int readByte() {
        byte[] oneByteBuffer = new byte[1];

        int r = read(oneByteBuffer, 0, 1);
        if (r == 1) {
            // Masking with 0xFF maps a byte to 0..255, so a stored byte of 0xFF returns 255 and
            // only a short read returns -1.
            return ((int) oneByteBuffer[0]) & 0xFF;
        } else {
            return -1;
        }
    }

    public abstract long seek(long offset, int origin);

    public abstract void write(byte[] buffer, int offset, int count);

    private void releaseResource(int cnt) {
        if (this.resource != null && cnt == 0) {
            this.resource.close();
            this.resource = null;
        }
    }

    public InputStream toInputStream() {
        return new StreamAdapter(this);
    }

    public static BaseStream fromInputStream(InputStream is) {
        if (is == null) {
            return null;
        }
        return StreamFactory.fromInputStream(is);
    }
}
