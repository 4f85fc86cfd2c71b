/*
 * Declares one accessor that returns a QuadCurveElement as the pixel source.
 */
package com.belvovio.signature.internal.thirdparty.bundled.cad.internal.imaging.engine.contracts;

import com.belvovio.signature.internal.thirdparty.bundled.cad.internal.imaging.engine.core.QuadCurveElement;

public interface PixelSourceProvider {

    QuadCurveElement getPixelSource();
}
