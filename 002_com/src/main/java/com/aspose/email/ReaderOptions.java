/*
 * A non-seekable Stream that joins producers and consumers through shared buffer windows and
 * busy-wait loops. read first copies bytes already queued by the ChunkSource given to setSource.
 * It then publishes the rest of the caller's array through getReadBuffer and keeps calling
 * readPump.refresh until producers fill it via consumeRead or markEndOfInput is called. write
 * mirrors this: the caller's slice becomes the pending window seen through tryGetWriteBuffer and
 * drained via consumeWrite. Progress sets the signaled flag, and a loop that spins spinLimit times
 * without it throws MailFormatException.
 */
package com.aspose.email;

import com.aspose.email.internal.core.MathUtil;
import com.aspose.email.internal.core.ArrayCopy;
import com.aspose.email.internal.io.TextInput;
import com.aspose.email.internal.io.TextOutput;
import com.aspose.email.internal.util.ObjectConverter;
import com.aspose.email.system.Array;
import com.aspose.email.system.exceptions.NotSupportedException;
import com.aspose.email.system.io.Stream;

class ReaderOptions extends Stream implements ProgressListener {
    private ChunkSource source;
    private byte[] buffer;
    private int pendingCount;
    private int pendingOffset;
    private StreamPump writePump;
    private boolean endOfInput;
    private boolean busy;
    private boolean signaled;
    /**
     * Idle-iteration cap of 100000 plus the transform's buffer and chunk sizes; sizes 4096 and
     * 1024 give 105120.
     */
    private final int spinLimit;
    private StreamPump readPump;
    private Object innerStream;
    private byte[] readBuffer;
    private int readRemaining;
    private int readOffset;

    ReaderOptions(Stream innerStream, StreamTransform transform) {
        readPump = transform.createFilter(innerStream, this);
        this.innerStream = innerStream;
        spinLimit = 100000 + transform.getBufferSize() + transform.getChunkSize();
    }

    @Override
    public void close() {
        if (innerStream != null) {
            // Skips flushing while a pump loop is already running, since flush would start a
            // second loop over the same state.
            if (writePump != null && !busy) {
                flush();
            }

            // The inner object is closed as a Stream, as a TextInput, or otherwise cast to
            // TextOutput.
            Stream s = ObjectConverter.tryCast(innerStream, Stream.class);
            if (s != null) {
                s.close();
            } else if (innerStream instanceof TextInput) {
                ((TextInput) innerStream).close();
            } else {
                ((TextOutput) innerStream).close();
            }
        }

        innerStream = null;
        writePump = null;
        readPump = null;
        buffer = null;
        readBuffer = null;
        source = null;
        super.close();
    }

    @Override
    public void flush() {
        // endOfInput is set first so tryGetWriteBuffer reports end of transmission once nothing is
        // pending.
        endOfInput = true;

        if (!busy) {
            long spinCount = 0;
            busy = true;
            while (!writePump.isFinished()) {
                // Each progress signal resets the counter, so only consecutive idle passes count
                // toward spinLimit.
                if (signaled) {
                    spinCount = 0;
                    signaled = false;

                    continue;
                }

                spinCount += 1;
                if (spinLimit == spinCount) {
                    throw new MailFormatException(StringDecoder.decode(new byte[] {}));
                }
            }

            busy = false;
        }

        Stream s = ObjectConverter.tryCast(innerStream, Stream.class);
        if (s != null) {
            s.flush();
            return;
        }

        if (innerStream instanceof TextOutput) {
            ((TextOutput) innerStream).flush();
        }
    }

    /**
     * Returns true while bytes are pending and otherwise returns endOfInput; endOfTransmission is
     * true only once input has ended with nothing pending.
     */
    final boolean tryGetWriteBuffer(byte[][] buf, int[] index, int[] lengthTotal, boolean[] endOfTransmission) {
        buf[0] = buffer;
        index[0] = pendingOffset;
        lengthTotal[0] = pendingCount;
        endOfTransmission[0] = endOfInput && 0 == pendingCount;
        if (pendingCount == 0) {
            return endOfInput;
        }

        return true;
    }

    /**
     * Reports the part of the caller's read array still unfilled; the array is null outside a read
     * call.
     */
    final void getReadBuffer(byte[][] buf, int[] index, int[] lengthTotal) {
        buf[0] = readBuffer;
        index[0] = readOffset;
        lengthTotal[0] = readRemaining;
    }

    @Override
    public final void run() {
        signaled = true;
    }

    @Override
    public int read(byte[] buf, int index, int count) {
        int safeCount = count;
        if (source != null) {
            byte[] data = null;
            int off = 0;
            int length = 0;
            boolean isRead = false;
            while (true) {
                byte[][] tParam0 = new byte[][] { data };
                int[] tParam1 = new int[] { off };
                int[] tParam2 = new int[] { length };
                // The loop stops when count reaches 0 or the source has no chunk. With count 100
                // and a 60-byte chunk, it copies 60, skips them in the source, then asks for 40
                // more.
                isRead = count == 0 || !source.readChunk(tParam0, tParam1, tParam2);
                data = tParam0[0];
                off = tParam1[0];
                length = tParam2[0];
                if (isRead) {
                    break;
                }

                int n = MathUtil.min(length, count);
                ArrayCopy.copy(Array.boxing(data), off, Array.boxing(buf), index, n);
                index += n;
                count -= n;
                source.skip(n);
            }
        }

        if (count == 0) {
            return safeCount - count;
        }

        long spinCount = 0;
        // Producers write into this window and advance it through consumeRead.
        readBuffer = buf;
        readOffset = index;
        readRemaining = count;
        busy = true;
        while (readRemaining != 0) {
            // End of input ends the wait with room left, so fewer bytes than requested, possibly
            // 0, come back.
            if (endOfInput) {
                break;
            }

            readPump.refresh();
            if (signaled) {
                spinCount = 0;
                signaled = false;

                continue;
            }

            spinCount += 1;
            if (spinLimit == spinCount) {
                throw new MailFormatException(StringDecoder.decode(new byte[] {}));
            }
        }

        count = readRemaining;
        readBuffer = null;
        readOffset = 0;
        readRemaining = 0;
        busy = false;
        return safeCount - count;
    }

    final void markEndOfInput() {
        endOfInput = true;
    }

    /**
     * Called after a producer writes count bytes into the read window; it advances the window and
     * signals progress. Zero is ignored so it does not reset the idle counter.
     */
    final void consumeRead(int count) {
        if (count == 0) {
            return;
        }

        signaled = true;
        readRemaining -= count;
        readOffset += count;
    }

    /**
     * Advances the pending write window after a consumer takes countTotal bytes; once the window
     * empties, the caller's array is released.
     */
    final void consumeWrite(int countTotal) {
        if (countTotal == 0) {
            return;
        }

        signaled = true;
        pendingCount -= countTotal;
        pendingOffset += countTotal;
        if (pendingCount == 0) {
            buffer = null;
            pendingOffset = 0;
        }
    }

    @Override
    public long seek(long offset, int origin) {
        throw new NotSupportedException(StringDecoder.decode(new byte[] {}));
    }

    @Override
    public void setLength(long value) {
        throw new NotSupportedException(StringDecoder.decode(new byte[] {}));
    }

    final void setSource(ChunkSource value) {
        this.source = value;
    }

    @Override
    public void write(byte[] buf, int index, int count) {
        this.buffer = buf;
        pendingOffset = index;
        pendingCount = count;
        long spinCount = 0;
        busy = true;
        // Blocks until consumers have taken the whole slice through consumeWrite.
        while (pendingCount != 0) {
            writePump.refresh();
            if (signaled) {
                spinCount = 0;
                signaled = false;

                continue;
            }

            spinCount += 1;
            if (spinLimit == spinCount) {
                throw new MailFormatException(StringDecoder.decode(new byte[] {}));
            }
        }

        busy = false;
        this.buffer = null;
    }

    @Override
    public boolean canRead() {
        if (readPump == null) {
            return false;
        }

        return true;
    }

    @Override
    public boolean canSeek() {
        return false;
    }

    @Override
    public boolean canWrite() {
        if (writePump == null) {
            return false;
        }

        return true;
    }

    @Override
    public long getLength() {
        throw new NotSupportedException(StringDecoder.decode(new byte[] {}));
    }

    @Override
    public long getPosition() {
        throw new NotSupportedException(StringDecoder.decode(new byte[] {}));
    }

    @Override
    public void setPosition(long value) {
        throw new NotSupportedException(StringDecoder.decode(new byte[] {}));
    }
}
