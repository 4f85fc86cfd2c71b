package com.belvovio.signature.internal.cad.internal.detection;

import com.belvovio.signature.internal.external.engine.cad.BreakType;
import com.belvovio.signature.internal.external.engine.cad.PointCollection;

/**
 * The AcadVersion detector.
 */
public class AcadVersionDetector extends BaseFormatDetector {
    private final int variant;

    /**
     * Initializes a new instance of the {@link AcadVersionDetector} class.
     *
     * @param variant The version.
     */
    public AcadVersionDetector(int variant) {
        this.variant = variant;
    }

    /**
     * Gets the supported format.
     *
     * @return The supported format.
     */
    @Override
    public long getSupportedFormat() {
        return 1121501860331520L;
    }

    /**
     * Checks if incoming data is in supported format.
     *
     * @param stream         The data stream.
     * @param validatorNames Validator names
     * @return Function result.
     */
    @Override
    public boolean detect(BreakType stream, PointCollection validatorNames) {
        // A new HeaderPropertyDetector is built per call with the stored variant; it swallows
        // runtime failures and rewinds the stream, so unreadable input returns false instead of
        // throwing.
        return new HeaderPropertyDetector(this.variant).matches(stream, validatorNames);
    }
}
