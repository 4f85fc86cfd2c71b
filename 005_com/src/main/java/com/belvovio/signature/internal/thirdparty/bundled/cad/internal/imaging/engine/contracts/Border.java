/*
 * Declares a rendering step that reports completion through isDone and exposes a ScanState. It
 * renders from a context and a source state through a BaseGraphics writer; FormatProvider builds
 * on it.
 */
package com.belvovio.signature.internal.thirdparty.bundled.cad.internal.imaging.engine.contracts;

import com.belvovio.signature.internal.thirdparty.bundled.cad.internal.imaging.engine.core.ScanState;
import com.belvovio.signature.internal.thirdparty.bundled.cad.internal.imaging.engine.core.ScanContext;

public interface Border {
    boolean isDone();

    ScanState getState();

    void render(ScanContext buffer, ScanState source, BaseGraphics writer);
}
