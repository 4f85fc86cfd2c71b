/*
 * Converts a visited path list into EMF+ path data, one EmfPlusPathData per subpath, and restyles
 * them all once the visit ends. beginPaths must run first: it sizes the arrays from the list count
 * and composes the transform. Points of each contour gather in a PointBuffer, become a figure when
 * the contour ends, and each subpath's figures fill the slot at the running index. Fillable
 * subpaths also grow one shared measured size, which endPaths passes with the composed transform
 * to the stroke style for every slot before getSegments exposes the results.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;
import com.belvovio.signature.internal.pdf.Contour;
import com.belvovio.signature.internal.pdf.EmfPlusFigure;
import com.belvovio.signature.internal.pdf.EmfPlusPathData;
import com.belvovio.signature.internal.pdf.EmfPlusPoint;
import com.belvovio.signature.internal.pdf.Metrics;
import com.belvovio.signature.internal.pdf.PathFigure;
import com.belvovio.signature.internal.pdf.PathList;
import com.belvovio.signature.internal.pdf.PathVisitor;
import com.belvovio.signature.internal.pdf.Point3D;
import com.belvovio.signature.internal.pdf.PointBuffer;
import com.belvovio.signature.internal.pdf.ShapeMeasurer;
import com.belvovio.signature.internal.pdf.Transform3D;

import java.util.ArrayList;

final class PathBuilder2 extends PathVisitor {
    private ArrayList segments;
    private EmfPlusPathData[] paths;
    private PathFigure[] figures;
    private EmfPlusPoint measuredSize;
    private PointBuffer currentPoints;
    private ArrayList currentPath;
    private Transform3D startTransform;
    private Transform3D transform;
    private Transform3D extraTransform;
    private ElementVisitor2 strokeStyle;
    private float offsetX;
    private float offsetY;
    private int index;
    private ShapeMeasurer pathMeasurer;

    PathBuilder2(Transform3D startTransform, Transform3D extraTransform, float offsetX, float offsetY, ElementVisitor2 strokeStyle) {
        this.startTransform = startTransform;
        this.extraTransform = extraTransform;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        this.strokeStyle = strokeStyle;
        pathMeasurer = new ShapeMeasurer();
    }

    @Override
    public final void beginPaths(PathList pathList) throws Exception {
        // Slots are filled in subpath order, so the visit must not produce more subpaths than the
        // list count or these arrays overflow.
        this.paths = new EmfPlusPathData[pathList.getCount()];
        this.transform = new Transform3D();
        this.figures = new PathFigure[pathList.getCount()];
        this.measuredSize = new EmfPlusPoint();
        // The composed transform applies the extra transform, when present, followed by the start
        // transform; it is used only in endPaths, while addPoint applies startTransform alone.
        if (this.extraTransform != null) {
            this.transform.append(this.extraTransform);
        }

        this.transform.append(this.startTransform);
        this.index = 0;
    }

    @Override
    public final void endPaths() throws Exception {
        for (int i = 0; i < this.paths.length; ++i) {
            // Styling waits until every subpath is measured, so every slot sees the same final
            // measuredSize.
            this.paths[i] = this.strokeStyle.transformShape(this.paths[i], this.figures[i], this.transform, this.measuredSize);
        }

        this.segments = Adapters.asList(this.paths);
        // From here the results live only in segments; getSegments returns null until endPaths has
        // run.
        this.paths = null;
    }

    @Override
    public final void beginSubpath(PathFigure pathFigure) throws Exception {
        this.currentPath = new ArrayList();
    }

    @Override
    public final void endSubpath(PathFigure figure) throws Exception {
        EmfPlusPathData metafileSegment;
        (metafileSegment = new EmfPlusPathData()).setFigures(this.currentPath);
        this.paths[this.index] = metafileSegment;
        this.figures[this.index] = figure;
        if (Adapters.isFillable(figure.getType())) {
            EmfPlusPoint size = pathMeasurer.measure(metafileSegment);
            // The first fillable size replaces the placeholder while it still equals UNSET; later
            // sizes are merged into it.
            this.measuredSize = EmfPlusPoint.isSameKey(this.measuredSize, EmfPlusPoint.UNSET) ? size : EmfPlusPoint.merge(this.measuredSize, size);
        }

        ++this.index;
    }

    @Override
    public final void addContour(Contour contour) throws Exception {
        this.currentPoints = new PointBuffer();
    }

    @Override
    public final void endContour(Contour contour) throws Exception {
        Adapters.addItem(this.currentPath, EmfPlusFigure.create(this.currentPoints, false, contour.isClosed()));
        this.currentPoints = null;
    }

    @Override
    public final void addPoint(Point3D point3D) throws Exception {
        point3D = this.startTransform.transformPoint(point3D);
        // Offsets are added after the transform, and coordinates are narrowed to float.
        this.currentPoints.add(Metrics.pointOf((float) point3D.getX() + this.offsetX, (float) point3D.getY() + this.offsetY));
    }

    final ArrayList getSegments() {
        return this.segments;
    }
}
