package com.belvovio.signature.internal.cad.internal.detection;

import com.belvovio.signature.internal.cad.FormatDetector;

/**
 * Class BaseFormatDetector.
 */
public abstract class BaseFormatDetector implements FormatDetector {
}
