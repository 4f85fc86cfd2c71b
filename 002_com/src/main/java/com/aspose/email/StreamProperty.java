/*
 * A property backed by a stream: the base gets an empty array, and getSize reports the stream
 * length narrowed to int.
 */
package com.aspose.email;

import com.aspose.email.system.io.Stream;

class StreamProperty extends MapiProperty {
    final Stream stream;

    public StreamProperty(long tag, Stream stream) {
        super(tag, new byte[0]);

        this.stream = stream;
    }

    public Stream getStream() {
        return stream;
    }

    @Override
    int getSize() {
        return (int) stream.getLength();
    }
}
