package com.belvovio.signature.internal.cad.internal.detection;

import com.belvovio.signature.internal.external.engine.cad.BreakType;
import com.belvovio.signature.internal.cad.FormatDetector;
import com.belvovio.signature.internal.external.engine.cad.PointCollection;

/**
 * The PDF format detector.
 */
public class PdfFormatDetector implements FormatDetector {
    /**
     * Gets the supported format.
     *
     * @return The supported format.
     */
    @Override
    public long getSupportedFormat() {
        return 128L;
    }

    /**
     * Checks if incoming data in supported format.
     *
     * @param stream         The data stream.
     * @param validatorNames Validator names.
     * @return Function result.
     */
    @Override
    public boolean detect(BreakType stream, PointCollection validatorNames) {
        // A fresh PdfSignatureChecker per call; it rewinds before reading but leaves the position
        // past the header, so later readers must seek back themselves.
        PdfSignatureChecker checker = new PdfSignatureChecker();
        return checker.isPdf(stream, validatorNames);
    }
}
