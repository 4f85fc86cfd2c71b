/*
 * Holds the source string, content bounds and canvas that ShapeImageRenderer returns for a
 * rendered shape; the values are set in the constructor and only read afterwards.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.ClipGroup;
import com.belvovio.signature.internal.pdf.EmfPlusPoint;

final class RenderResult {
    private String source;
    private EmfPlusPoint bounds;
    private ClipGroup colorInfo;

    RenderResult(String source, EmfPlusPoint bounds, ClipGroup colorInfo) {
        this.source = source;
        this.bounds = bounds;
        this.colorInfo = colorInfo;
    }

    final String getSrc() {
        return this.source;
    }

    final EmfPlusPoint getBounds() {
        return this.bounds;
    }

    final ClipGroup getColorInfo() {
        return this.colorInfo;
    }
}
