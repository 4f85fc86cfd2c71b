package com.belvovio.signature.internal.fileformats.psd.layers;

import com.belvovio.signature.internal.drawing.OffsetStream;
import com.belvovio.signature.internal.drawing.internal.Exceptions.ArgumentNullException2;
import com.belvovio.signature.internal.c.a.i.internal.bytes.BigEndianConverter;

/**
 * Mask channel mappings. Each mapping takes 8 bytes, source and destination as 4-byte big-endian
 * ints.
 */
public final class LayerChannelMappings {

    private ChannelMapping firstMapping;

    public ChannelMapping getFirstMapping() {
        return firstMapping;
    }

    public void setFirstMapping(ChannelMapping value) {
        firstMapping = value;
    }

    private ChannelMapping[] mappings;

    public ChannelMapping[] getMappings() {
        return mappings;
    }

    public void setMappings(ChannelMapping[] value) {
        mappings = value;
    }

    /**
     * Body length only, without the 4-byte prefix that save writes. A first mapping plus 2 more
     * gives 24.
     */
    public int getLength() {
        int len = 0;
        if (firstMapping != null) len += 8;
        if (mappings != null) len += (8 * mappings.length);
        return len;
    }

    /**
     
     write layer mask channel mappings info section to stream.
     
     @param stream Stream.
     */
    public void save(OffsetStream stream) {
        if (stream == null) {
            throw new ArgumentNullException2("streamContainer");
        }
        // The prefix equals getLength, and the first mapping is written before the array, both
        // counted in that length.
        stream.write(BigEndianConverter.intToBytes((int)getLength())); //write length of mask data
        if (firstMapping != null) {
            stream.write(BigEndianConverter.intToBytes(firstMapping.getSource())); //channel id that this mask applies to
            stream.write(BigEndianConverter.intToBytes((int)firstMapping.getDestination())); //extended channel id
        }
        if (mappings != null) {

            for (ChannelMapping channelMapping : mappings) {
                stream.write(BigEndianConverter.intToBytes(channelMapping.getSource()));//channel id that this mask applies to
                stream.write(BigEndianConverter.intToBytes((int)channelMapping.getDestination()));//extended channel id
            }
        }
    }
}
