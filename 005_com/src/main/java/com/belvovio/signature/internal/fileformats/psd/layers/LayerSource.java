package com.belvovio.signature.internal.fileformats.psd.layers;

import com.belvovio.signature.internal.drawing.OffsetStream;

/**
 * Interface that defines a method for parsing the source of layer resources.<br/><br/>
 */
public interface LayerSource {
    /**
     * Determines whether this source is able to read resources.
     *
     * @param stream The stream.
     * @param resourceLength Length of resource.
     * @return returns a value that determines whether this source is able to read resources.
     */
    boolean canRead(OffsetStream stream, int resourceLength);

    /**
     * Reads resource from stream.
     *
     * @param stream The stream.
     * @param resourceLength Length of resource.
     * @return Layer data.
     */
    TaggedBlock readResource(OffsetStream stream, int resourceLength);

}
