/*
 * Declares a stream wrapper with settable stream, timeout and buffer size. It writes objects with
 * an optional checksum and timing, writes raw and chunked bytes, reads bytes, flushes, reports
 * whether it is open and can be reset.
 */
package com.aspose.email;

import com.aspose.email.system.io.Stream;

interface ImapStreamWriter
{
    Stream getStream();

    void setStream(Stream value);

    void setTimeout(int value);

    void setBufferSize(int value);

    boolean write(Object source, boolean calculateChecksum, int checksum, PerformanceWatch performanceWatch);

    void flush();

    void writeBytes(byte[] bytes, int offset, int count);

    boolean isOpen();

    int readBytes(byte[] bytes, int offset, int count);

    void writeChunk(byte[] bytes, int offset, int count);

    void reset();
}
