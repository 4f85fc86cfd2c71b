/*
 * Describes CCITT fax compression for an image stream. wrapStream puts a PredictorStream over the
 * output, using the frame's vertical resolution and width. writeFilter writes /CCITTFaxDecode with
 * /K, /Columns and /Rows decode parameters taken from the same image frame.
 */
package com.belvovio.signature.internal.pattern;

import com.belvovio.signature.internal.core.engine.drawing.internal.Exceptions.ArgumentException3;
import com.belvovio.signature.internal.imagesize.ImageFrame;
import com.belvovio.signature.internal.system.io.ByteStream;

class CcittFaxFilter extends StreamFilter {
    private final int compression;
    private final ImageFrame imageParams;
	
    CcittFaxFilter(int compression, ImageFrame imageParams) {
        this.compression = compression;
        this.imageParams = imageParams;
    }
	
    @Override
    ByteStream wrapStream(ByteStream stream) {
        // Compression 7 selects predictor 3, and every other value, including 8, selects 4.
        int predictor = this.compression == 7 ? 3 : 4;
        return new PredictorStream(stream, predictor, (float) this.imageParams.getVerticalDpi(), this.imageParams.getWidth());
    }
    
    @Override
    void writeFilter(PdfStreamWriter writer) {
        writer.writeEntry("/Filter", "/CCITTFaxDecode");
        writer.writeLine("/DecodeParms <<");
        writer.writeIntEntry("/K", getK());
        writer.writeIntEntry("/Columns", this.imageParams.getWidth());
        writer.writeIntEntry("/Rows", this.imageParams.getHeight());
        writer.writeLine(">>");
    }
    
    /**
     * Maps compression 7 to /K 0 and 8 to /K -1. Any other value throws here, so writeFilter
     * rejects compressions that wrapStream does not check.
     */
    private int getK() {
        switch (this.compression) {
            case 7:
                return 0;
            case 8:
                return -1;
            default:
                throw new ArgumentException3("Unexpected compression.");
        }
    }
}
