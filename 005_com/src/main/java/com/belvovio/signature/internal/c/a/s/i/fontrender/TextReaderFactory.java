/*
 * Creates a StreamWriter over the stream with the given encoding and sets its line terminator to
 * CRLF, so every written line ends with "\r\n" on any platform. The writer is returned wrapped in
 * a RecipientEntry.
 */
package com.belvovio.signature.internal.c.a.s.i.fontrender;

import com.belvovio.signature.internal.io.file.RandomAccessStream;
import com.belvovio.signature.internal.io.file.StreamWriter;
import com.belvovio.signature.internal.encoding.Encoding;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.RecipientEntry;

/**
 * Wraps a stream writer with CRLF line endings over the given stream.
 */
public class TextReaderFactory {

    public static RecipientEntry createTextReader(RandomAccessStream stream, Encoding encoding) {
        StreamWriter writer = new StreamWriter(stream, encoding);
        writer.setNewLine("\r\n");
        return new RecipientEntry(writer);
    }
}
