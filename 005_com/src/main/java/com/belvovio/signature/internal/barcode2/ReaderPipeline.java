package com.belvovio.signature.internal.barcode2;

import com.belvovio.signature.internal.barcode.detection.MedianFilter;
import com.belvovio.signature.internal.barcode.detection.PixelFilter;
import com.belvovio.signature.internal.barcode.detection.PixelFormatConverter;
import com.belvovio.signature.internal.barcode.detection.SegmentCleaner;
import com.belvovio.signature.internal.barcode.detection.ThresholdImage;

/**
 * Processing pipeline used by the barcode reader.
 */
class ReaderPipeline extends ReaderDispatcher {
    /**
     * Creates the processing chain for the given recognition data.
     *
     * @param holder Holder of recognition data. Input/output.
     */
    public ReaderPipeline(ThresholdImage holder) {
        // The optional pixel filter is added before format conversion and the median filter after
        // it; then the holder's own processors are added.
        if (holder.hasFlag4()) {
            addProcessor(new PixelFilter());
        }

        addProcessor(new PixelFormatConverter());

        if (holder.hasFlag8()) {
            addProcessor(new MedianFilter());
        }

        addProcessors(holder);

        // SegmentCleaner is always added last.
        addProcessor(new SegmentCleaner());
    }
}
