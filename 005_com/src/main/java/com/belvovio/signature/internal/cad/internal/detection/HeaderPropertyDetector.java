package com.belvovio.signature.internal.cad.internal.detection;

import com.belvovio.signature.internal.external.engine.cad.BreakType;
import com.belvovio.signature.internal.external.engine.cad.PointCollection;
import com.belvovio.signature.internal.external.engine.cad.common.collections.lists.CadList;
import com.belvovio.signature.internal.cad.fileformats.objects.CadHeader;
import com.belvovio.signature.internal.c.a.cad.fileformats.parameters.AbstractParameter;
import com.belvovio.signature.internal.bundled.engine.cad.internal.dxf.DxfReader;

/**
 * The class determines whether the input stream is a CAD document whose header property 1 is set.
 */
class HeaderPropertyDetector {
    private final int version;

    /**
     * Initializes a new instance of the Cad Property checker.
     *
     * @param version The version to check the stream against.
     */
    public HeaderPropertyDetector(int version) {
        this.version = version;
    }

    /**
     * Checks the stream for the presence of a specific value.
     */
    public boolean matches(BreakType stream, PointCollection validatorNames) {
        boolean result = false;
        try {
            // Rewind before the format test and again before building the reader, since the test
            // may move the position and DxfReader must start from the beginning.
            stream.seekBegin();
            if (DxfReader.isValidFileFormat(this.version, stream.getStream())) {
                stream.seekBegin();
                DxfReader dxfReader = new DxfReader(stream.getStream(), this.version);
                dxfReader.readHeader();
                CadHeader header = dxfReader.getHeader();
                // Matches only when header property 1 exists and its first list item is set; a
                // missing key leaves the result false.
                if (header.getHeaderProperties().containsKey(1)
                        && ((AbstractParameter) ((CadList) header.getHeaderProperties().get(1))
                        .get_Item(0)).isSet()) {
                    result = true;
                }
            } else {
                stream.seek(0L, 0);
                if (this.version == 0) {
                    if (DxfReader.hasEntitiesSection(stream.getStream())) {
                        result = true;
                    }
                }
                stream.seek(0L, 0);
            }
        } catch (RuntimeException ignored) {
        }
        // Every path rewinds here, including a swallowed RuntimeException, so the next detector
        // reads from the start.
        stream.seekBegin();
        return result;
    }
}
