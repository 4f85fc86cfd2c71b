/*
 * Builds a region that covers every recorded path. Nested paths are handled with a stack:
 * beginPath saves the current path before starting a new one. endPath transforms the finished path
 * by its record's matrix, merges it into the layout region, then resumes the saved path if there
 * is one.
 */
package com.belvovio.signature.internal.c.a.i.internal.render;

import com.belvovio.signature.internal.drawing.GraphicsPath;
import com.belvovio.signature.internal.drawing.Matrix;
import com.belvovio.signature.internal.drawing.Region;
import com.belvovio.signature.internal.c.a.i.internal.bytes.GeometryConverter;
import com.belvovio.signature.internal.common.imaging.drawing.internal.collections.Assignment;
import com.belvovio.signature.internal.drawing2.EmfRecord;

public class ShapePainter extends PathRecorder {
    private final Assignment<GraphicsPath> pendingStates = new Assignment<GraphicsPath>();
    /**
     * Null until the first endPath; afterwards it is the union of all finished paths.
     */
    private Region layout;

    public Region getLayout() {
        return this.layout;
    }

    @Override
    public void beginPath(EmfRecord record) {
        if (getPath() != null) {
            // The current path is saved so a path opened inside it does not discard its geometry.
            this.pendingStates.push(getPath());
        }
        super.beginPath(record);
    }

    @Override
    public void endPath(EmfRecord path) {
        // The transform is applied before the path is merged, so the region holds transformed
        // coordinates.
        if (path.getTransform() != null) {
            Matrix m = GeometryConverter.toMatrix(path.getTransform());
            getPath().transform(m);
        }

        if (this.layout == null) {
            this.layout = new Region(getPath());
        } else {
            this.layout.addPath(getPath());
        }

        // An empty stack means no enclosing path, so the finished path remains current.
        if (this.pendingStates.size() != 0) {
            setPath(this.pendingStates.pop());
        }
    }
}
