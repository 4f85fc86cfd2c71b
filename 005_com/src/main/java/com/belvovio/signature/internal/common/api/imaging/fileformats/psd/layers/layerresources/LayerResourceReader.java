/*
 * Contract for a resource parser: canRead checks a stream to decide whether this reader applies,
 * and read parses the stream into a LayerResource2.
 */
package com.belvovio.signature.internal.common.api.imaging.fileformats.psd.layers.layerresources;

import com.belvovio.signature.internal.drawing.OffsetStream;

public interface LayerResourceReader
{
    boolean canRead(OffsetStream reader);

    LayerResource2 read(OffsetStream reader);
}
