package com.belvovio.signature.internal.cad.internal.detection;

import com.belvovio.signature.internal.external.engine.cad.BreakType;
import com.belvovio.signature.internal.cad.FormatDetector;
import com.belvovio.signature.internal.external.engine.cad.PointCollection;
import com.belvovio.signature.internal.c.a.cad.internal.utility.DwgChecker;

/**
 * The application format detector.
 */
public class ApplicationFormatDetector implements FormatDetector {
    /**
     * Checks if incoming data is in supported format.
     *
     * @param stream         The data stream.
     * @param validatorNames Validator names
     * @return Function result.
     */
    @Override
    public boolean detect(BreakType stream, PointCollection validatorNames) {
        // A fresh DwgChecker is built on every call, so no state carries between detections;
        // nothing here rewinds the stream, so its position is left to the checker.
        return new DwgChecker().checkStream(stream, validatorNames);
    }

    /**
     * Gets the supported format.
     *
     * @return The supported format.
     */
    @Override
    public long getSupportedFormat() {
        return 268435456L;
    }
}
