/*
 * Receives a color palette each time a mode change is reported.
 */
package com.belvovio.signature.internal.c.a.i.internal.bytes;

import com.belvovio.signature.internal.drawing.ColorPalette;

public interface EvaluationListener {
    void onModeChanged(ColorPalette palette);
}
