package com.belvovio.signature.internal.cad.internal.detection;

import com.belvovio.signature.internal.external.engine.cad.BreakType;
import com.belvovio.signature.internal.cad.FormatDetector;
import com.belvovio.signature.internal.external.engine.cad.PointCollection;
import com.belvovio.signature.internal.external.engine.cad.internal.alternate.AlternateFormatChecker;

/**
 * The alternate format detector.
 */
public class AlternateFormatDetector implements FormatDetector {
    /**
     * Gets the supported format.
     *
     * @return The supported format.
     */
    @Override
    public long getSupportedFormat() {
        return 2251799813685248L;
    }

    /**
     * Checks if incoming data is in supported format.
     *
     * @param stream         The data stream.
     * @param validatorNames Validator names.
     * @return Function result.
     */
    @Override
    public boolean detect(BreakType stream, PointCollection validatorNames) {
        // A new AlternateFormatChecker is created per call and receives both arguments unchanged;
        // nothing here rewinds the stream, so its position afterwards depends on the checker.
        return new AlternateFormatChecker().check(stream, validatorNames);
    }
}
