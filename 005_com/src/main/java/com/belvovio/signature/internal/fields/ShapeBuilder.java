/*
 * Builds mapped copies of a visited group. render stores the anchors, bounds and flip flag, calls
 * initialize, then lets the group drive the callbacks: beginShape opens an output shape, beginPath
 * adds a figure to it, and addPoints and addBezier append segments passed through mapCoordinate.
 * endShape then collects the finished shape. The callbacks must nest in that order, since each
 * uses the object opened by the one before.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;
import com.belvovio.signature.internal.pdf.ClipGroup;
import com.belvovio.signature.internal.pdf.EmfPlusCurve;
import com.belvovio.signature.internal.pdf.EmfPlusFigure;
import com.belvovio.signature.internal.pdf.EmfPlusPathData;
import com.belvovio.signature.internal.pdf.EmfPlusPoint;
import com.belvovio.signature.internal.pdf.NodeVisitor;
import com.belvovio.signature.internal.pdf.PathCurve;
import java.util.ArrayList;

/**
 * Copies visited shapes while mapping every point through {@link #mapCoordinate(long)}.
 */
abstract class ShapeBuilder extends NodeVisitor
{
    /**
     * Created anew in every render call; subclasses use it to locate points along the anchor
     * figures.
     */
    protected PathPointAtLength interpolator;
    protected EmfPlusFigure[] anchors;
    protected boolean flipped;
    protected EmfPlusPoint bounds = EmfPlusPoint.EMPTY;

    private EmfPlusPathData currentRegion;
    private EmfPlusFigure currentPath;
    /**
     * Output shapes in the order endShape is reached; replaced on every render call.
     */
    private ArrayList results;




    final EmfPlusPathData[] render(ClipGroup shape, EmfPlusPoint shapeBounds, EmfPlusFigure[] anchors, boolean flipped)
            throws Exception
    {
        this.flipped = flipped;

        results = new ArrayList();
        this.anchors = anchors;
        this.interpolator = new PathPointAtLength();
        this.bounds = shapeBounds;

        // Runs before visiting, so subclass state derived from the anchors and bounds is ready
        // when mapCoordinate is first called.
        this.initialize();

        // Visit the source shapes, which fills the result list
        shape.accept(this);

        // Holds one entry per endShape call made during the visit.
        return (EmfPlusPathData[]) Adapters.toArray(results, EmfPlusPathData.class);
    }


    protected abstract void initialize()
            throws Exception;


    protected abstract long mapCoordinate(long point)
            throws Exception;


    @Override
    public void beginShape(EmfPlusPathData shape)
            throws Exception
    {
        // New output shape with the same settings as the source
        currentRegion = new EmfPlusPathData(shape.getFillMode());
        currentRegion.setStyle(shape.getStyle());

        super.beginShape(shape);
    }

    @Override
    public final void beginPath(EmfPlusFigure path)
            throws Exception
    {
        currentPath = new EmfPlusFigure();
        // Keeps the source figure's open or closed flag.
        currentPath.setClosed(path.isClosed());

        currentRegion.addFigure(currentPath);

        super.beginPath(path);
    }

    @Override
    public final void endShape(EmfPlusPathData shape)
    {
        Adapters.addItem(results, currentRegion);
    }

    @Override
    public final void addPoints(PathCurve pathPoints)
            throws Exception
    {
        PathCurve p = new PathCurve();
        for (int i = 0; i < pathPoints.getPoints().getCount(); i++)
        {
            // Each point is mapped on its own; the new segment keeps the source point count and
            // order.
            p.getPoints().add(mapCoordinate(pathPoints.getPoints().get(i)));
        }

        currentPath.addSegment(p);

        super.addPoints(pathPoints);
    }

    @Override
    public final void addBezier(EmfPlusCurve bezier)
            throws Exception
    {
        // Start, both control points and end are mapped independently, and the result is still a
        // single cubic segment.
        EmfPlusCurve b = new EmfPlusCurve(mapCoordinate(bezier.getStart()), mapCoordinate(bezier
                .getControl1()), mapCoordinate(bezier.getControl2()), mapCoordinate(bezier.getEnd()));

        currentPath.addSegment(b);

        super.addBezier(bezier);
    }
}
