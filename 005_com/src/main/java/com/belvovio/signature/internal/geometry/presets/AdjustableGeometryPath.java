/*
 * Gathers drawing calls into an ordered list of ShapePath sub-paths, all created with the same
 * width, height, fill mode, stroke and finished settings, and then renders or copies them path by
 * path. Each drawing method goes through currentPath(), which opens and appends a new ShapePath
 * when there is none or the current one reports itself finished. startPath() always opens a new
 * sub-path, and moveTo() drops a current sub-path that already has content, so the next figure
 * gets its own ShapePath. renderPaths() yields one GraphicsPath per sub-path, in creation order.
 */
package com.belvovio.signature.internal.geometry.presets;

import com.belvovio.signature.internal.chart.layout.Copyable;
import com.belvovio.signature.internal.core.api.support.collections.Generic.GenericList;
import com.belvovio.signature.internal.core.api.support.impl.util.TypeHelper;
import com.belvovio.signature.internal.core.api.support.ms.System.Disposable;
import java.util.Iterator;

final class AdjustableGeometryPath implements Copyable
{
    /**
     * Sub-paths in creation order; renderPaths() and copy() walk them in this order.
     */
    private final GenericList<ShapePath> paths = new GenericList<>();
    private final double width;
    private final double height;
    private final int fillMode;
    private final boolean stroked;
    private final boolean finished;
    /**
     * Sub-path that receives drawing calls; it is null until the first call, and moveTo() sets it
     * back to null when it is not empty.
     */
    private ShapePath current;

    public AdjustableGeometryPath(double width, double height, int fillMode, boolean stroked, boolean finished) {
        this.width = width;
        this.height = height;
        this.fillMode = fillMode;
        this.stroked = stroked;
        this.finished = finished;
    }

    public void addArc(double wR, double hR, double stAng, double swAng) {
        currentPath().addArc(wR, hR, stAng, swAng);
    }

    /**
     * Renders the paths into GraphicsPaths.
     *
     * @return the rendered paths
     */
    GenericList<GraphicsPath> renderPaths() {
        GenericList<GraphicsPath> result = new GenericList<GraphicsPath>();
        Iterator<ShapePath> iterator = paths.iterator();
        try {
            while (iterator.hasNext()) {
                ShapePath path = iterator.next();
                result.addItem(path.render());
            }
        } finally {
            // Runs in finally, so the iterator is disposed even when a render call throws part way
            // through.
            if (TypeHelper.isInstanceOf(iterator, Disposable.class)) {
                ((Disposable) iterator).dispose();
            }
        }
        return result;
    }


    /**
     * Copy operator.
     *
     * @return a copy with copies of all paths
     */
    public AdjustableGeometryPath copy() {
        // The copy's current path stays null, so the next drawing call on the copy opens a new
        // ShapePath instead of extending the last copied one.
        AdjustableGeometryPath copy = new AdjustableGeometryPath(width, height, fillMode, stroked, finished);
        Iterator<ShapePath> iterator = paths.iterator();
        try {
            while (iterator.hasNext()) {
                ShapePath path = iterator.next();
                copy.addPath(path.copy());
            }
        } finally {
            if (TypeHelper.isInstanceOf(iterator, Disposable.class)) {
                ((Disposable) iterator).dispose();
            }
        }
        return copy;
    }

    public void addCubicCurve(PointD point1, PointD point2, PointD point3) {
        // Hands on the results of copy() for each point rather than the caller's instances.
        currentPath().addCubicCurve(point1.copy(), point2.copy(), point3.copy());
    }

    public void startPath() {
        current = new ShapePath(width, height, fillMode, stroked, finished);
        addPath(current);
    }

    public void close() {
        currentPath().close();
    }

    public void addLineTo(double x, double y) {
        currentPath().addLineTo(x, y);
    }

    public void moveTo(double x, double y) {
        // When current is null, this call creates and appends a ShapePath before the emptiness
        // check runs.
        if (!currentPath().isEmpty()) {
            current = null;
        }
        currentPath().moveTo(x, y);
    }

    public void addQuadCurve(PointD point1, PointD point2) {
        currentPath().addQuadCurve(point1.copy(), point2.copy());
    }

    private void addPath(ShapePath shapePath) {
        paths.addItem(shapePath);
    }

    private ShapePath currentPath() {
        // A finished path is never extended: it stays in the list and a new path is appended after
        // it.
        if (current == null || current.isFinished()) {
            current = new ShapePath(width, height, fillMode, stroked, finished);
            addPath(current);
        }
        return current;
    }

    @Override
    public Object cloneT() {
        return this.copy();
    }
}
