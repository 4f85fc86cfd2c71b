package com.belvovio.signature.internal.cad.internal.detection;

import com.belvovio.signature.internal.external.engine.cad.BreakType;
import com.belvovio.signature.internal.cad.FormatDetector;
import com.belvovio.signature.internal.external.engine.cad.PointCollection;
import com.belvovio.signature.internal.external.engine.cad.fileformats.generic.GenericFormatChecker;

/**
 * The file format detector.
 */
public class FileFormatDetector implements FormatDetector {
    /**
     * Checks if incoming data is in supported format.
     *
     * @param stream         The data stream.
     * @param validatorNames Validator names
     * @return Function result.
     */
    @Override
    public boolean detect(BreakType stream, PointCollection validatorNames) {
        // A new GenericFormatChecker is created per call and gets both arguments unchanged; this
        // method does not rewind the stream before or after, so positioning depends on the
        // checker.
        return new GenericFormatChecker().check(stream, validatorNames);
    }

    /**
     * Gets the supported format.
     *
     * @return The supported format.
     */
    @Override
    public long getSupportedFormat() {
        return 9007199254740992L;
    }
}
