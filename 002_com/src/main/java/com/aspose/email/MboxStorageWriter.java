package com.aspose.email;

import com.aspose.email.internal.common.DisposeHelper;
import com.aspose.email.internal.common.StringHelper;
import com.aspose.email.internal.io.StreamCopier;
import com.aspose.email.system.IDisposable;
import com.aspose.email.system.exceptions.ArgumentNullException;
import com.aspose.email.system.io.FileStream;
import com.aspose.email.system.io.MemoryStream;
import com.aspose.email.system.io.Stream;

import java.io.Closeable;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * The base class for all Mbox Writers.
 */
public abstract class MboxStorageWriter implements IDisposable, Closeable {

    /**
     * Gets the base stream.
     */
    @Deprecated
    public InputStream getBaseStream() {
        return null;
    }

    /**
     * Gets the base stream.
     */
    Stream getStream() {
        return stream;
    }

    /**
     * Writes message into the storage.
     *
     * @param message    {@link MailMessage} object to be written into stream
     */
    public abstract String writeMessage(MailMessage message);

    /**
     * Writes message into the storage.
     *
     * @param message        {@link MailMessage} object to be written into stream
     * @param fromMarkers the from markers
     */
    public abstract String writeMessage(MailMessage message, String[] fromMarkers);

    private boolean disposed;
    private final boolean leaveOpen;
    private final Stream stream;
    private OutputStream outputStream;

    protected MboxStorageWriter(OutputStream stream, boolean leaveOpen)
    {
        this(new MemoryStream(), leaveOpen);
        outputStream = stream;
    }

    protected MboxStorageWriter(Stream stream, boolean leaveOpen) {
        if (stream == null) {
            throw new ArgumentNullException(
                    StringDecoder.decode(new byte[]{}));
        }

        this.leaveOpen = leaveOpen;
        this.stream = stream;
        appendLineBreakIfMissing(this.stream);
    }

    protected MboxStorageWriter(String fileName, boolean leaveOpen) {
        if (StringHelper.isNullOrEmpty(fileName)) {
            throw new ArgumentNullException(StringDecoder.decode(new byte[]{}),
                    StringDecoder.decode(new byte[]{}));
        }
        FileStream fileStream = null;
        try {
            fileStream = new FileStream(fileName, 4, 3);
            this.leaveOpen = leaveOpen;
            this.stream = fileStream;
            appendLineBreakIfMissing(this.stream);
        } catch (RuntimeException e) {
            if (fileStream != null) {
                fileStream.close();
            }
            throw e;
        }
    }

    @Override
    public final void dispose() {
        flush();
        dispose(true);
        DisposeHelper.suppressFinalize(this);
    }

    @Override
    public void close() {
        dispose();
    }

    protected void dispose(boolean disposing) {
        if (!this.disposed) {
            if (disposing && !this.leaveOpen) {
                this.stream.dispose();
            }

            this.disposed = true;
        }
    }

    private static void appendLineBreakIfMissing(Stream stream) {
        if (stream.getLength() > 0) {
            // origin 2: relative to the end of the stream
            stream.seek(-1, 2);
            final int lastByte = stream.readByte();
            if (lastByte != 0x0A && lastByte != 0x0D) {
                stream.writeByte((byte) 0x0D);
                stream.writeByte((byte) 0x0A);
            }
        }
    }

    long flushPosition = 0;
    /**
     * Copies data written since the last flush to the output stream, or flushes the underlying stream.
     */
    public void flush() {
        if (outputStream != null) {
            StreamCopier.copy(stream, this.outputStream, flushPosition);
            flushPosition = stream.getPosition();
        } else {
            stream.flush();
        }
    }
}
