package com.belvovio.signature.internal.cad.internal.detection;

import com.belvovio.signature.internal.external.engine.cad.BreakType;
import com.belvovio.signature.internal.external.engine.cad.PointCollection;
import com.belvovio.signature.internal.c.a.cad.internal.versiondetection.VersionChecker;

/**
 * The class detects the version of incoming document.
 */
public class VersionDetector extends BaseFormatDetector {
    /**
     * Gets the supported format.
     *
     * @return The supported format.
     */
    @Override
    public long getSupportedFormat() {
        return 267386880L;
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
        // A new VersionChecker per call keeps detection stateless; the stream is passed on without
        // rewinding, so its position before and after is up to the checker.
        VersionChecker checker = new VersionChecker();
        return checker.checkVersion(stream, validatorNames);
    }
}
