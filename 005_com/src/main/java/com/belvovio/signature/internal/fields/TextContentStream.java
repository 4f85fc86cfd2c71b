/*
 * Serves a resource whose bytes come from a stored string: each openStream call writes the text
 * into a new in-memory ByteSource, using the writer setting from getStream, and returns it
 * rewound.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.ByteSource;
import com.belvovio.signature.internal.pdf.ContentSource;
import com.belvovio.signature.internal.pdf.StreamWriter;

final class TextContentStream extends Resource {
    private String text;

    TextContentStream(ContentSource source, String name, String kind, String textContent) {
        super(source, name, kind);
        text = textContent;
    }

    @Override
    final ByteSource openStream() throws Exception {
        ByteSource stream = new ByteSource();
        StreamWriter writer = new StreamWriter(stream, getStream());
        writer.write(text);
        writer.flush();
        // Rewinds after flushing so that readers start at the first written byte.
        stream.setPosition(0L);
        return stream;
    }
}
