/*
 * Walks a clip-group tree and rebuilds it as a parallel tree whose groups hold rendered pages.
 * Entering a group folds its matrix into a pen transform and adds a mirror child under the current
 * output group; path data, images and curves then feed a PathBuilder3 created per process call.
 * When a group ends and content has arrived since the last render, the builder is set up from the
 * stroke state and subclass-supplied styler, offsetter and tip clipper, and its pages attach to
 * the mirror group.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Candidate;
import com.belvovio.signature.internal.pdf.ClipGroup;
import com.belvovio.signature.internal.pdf.EmfPlusFigure;
import com.belvovio.signature.internal.pdf.EmfPlusPathData;
import com.belvovio.signature.internal.pdf.EncodedImage;
import com.belvovio.signature.internal.pdf.ImageElement;
import com.belvovio.signature.internal.pdf.MathHelper;
import com.belvovio.signature.internal.pdf.Matrix;
import com.belvovio.signature.internal.pdf.Metrics;
import com.belvovio.signature.internal.pdf.NodeVisitor;
import com.belvovio.signature.internal.pdf.Page;
import com.belvovio.signature.internal.pdf.PathCurve;
import com.belvovio.signature.internal.pdf.Point3D;
import com.belvovio.signature.internal.pdf.ShapeMeasurer;
import com.belvovio.signature.internal.pdf.Transform3D;
import com.belvovio.signature.internal.pdf.Vector3D;

abstract class StrokeRenderer extends NodeVisitor {
    protected StrokeState2 state;
    protected int layerIndex;
    private ClipGroup pendingPath;
    private ClipGroup rootPath;
    private ClipGroup tailPath;
    private Matrix translation;
    private PathBuilder3 painter;
    /**
     * Cleared by the shape and image visits, so an outer group whose children have already
     * rendered adds no second set of pages.
     */
    private boolean outlinePainted;
    private Matrix penTransform;
    private boolean streamClosed;

    protected StrokeRenderer(StrokeState2 strokeState, int layerIndex) {
        this.state = strokeState;
        this.layerIndex = layerIndex;
        this.translation = new Matrix();
        // Built once from the clip left and top, so later changes to those state values do not
        // move curves.
        this.translation.translate(this.state.getClipLeft(), this.state.getClipTop());
        this.penTransform = new Matrix();
    }

    protected abstract ElementVisitor2 getStyler();

    protected abstract ArrayScaler getOffsetter();

    /**
     * Entry point: each run gets a fresh builder and output root, and tailPath starts null so the
     * first group hangs directly under the root.
     */
    final ClipGroup process(ClipGroup clipGroup) throws Exception {
        painter = new PathBuilder3(state.getLineWidth(), state.getHeight());
        rootPath = new ClipGroup();
        tailPath = null;
        clipGroup.accept(this);
        return rootPath;
    }

    @Override
    public final void visitGroup(ClipGroup clipGroup) throws Exception {
        if (clipGroup.getMatrix() != null) {
            // Matrices of all groups entered since the last render accumulate here until
            // visitGroupEnd resets them.
            penTransform.combine(clipGroup.getMatrix(), 1);
        }

        // Remembers the latest group entered; visitPathData measures it to size pens for
        // unresolved images.
        pendingPath = clipGroup;

        if (tailPath == null) {
            tailPath = rootPath;
        }

        ClipGroup newGroup = new ClipGroup();
        tailPath.addChild(newGroup);
        tailPath = newGroup;
        tailPath.setMatrix(clipGroup.getMatrix());

        super.visitGroup(clipGroup);
    }

    @Override
    public final void visitGroupEnd(ClipGroup clipGroup) throws Exception {
        if (!outlinePainted) {
            PathBuilder3 builder = painter;
            // Offset effect, distorter and tip clipper are set only when line width plus height is
            // nonzero; otherwise the builder keeps its earlier settings.
            if ((float) (state.getLineWidth() + state.getHeight()) != 0.0f) {
                builder.setEffect(getOffsetter());
                builder.setDistorter(new PathTransformer());
                float dirY = 0.0f;
                float dirX = 0.0f;
                Vector3D angle = new Vector3D();
                if (state.getKind() == 1) {

                    // For kind 1 the tip direction is the gap between the origin point and the
                    // originBitsY point shifted by the center, with z set to the negated center z.
                    // Each packed value yields x from its low 32 bits read as a float and y from
                    // Metrics.bitsToUnits.
                    angle = new Vector3D(Float.intBitsToFloat((int) state.getOriginBits()) - (Float.intBitsToFloat((int) state.getOriginBitsY()) + state.getCenter().getX()), Metrics.bitsToUnits(state.getOriginBits()) - (Metrics.bitsToUnits(state.getOriginBitsY()) + state.getCenter().getY()), -state.getCenter().getZ());
                } else {
                    if (state.getAngle() != 0.0f) {
                        // Example: angle 90 gives π − π/2 = π/2, so dirX is 0, dirY is 0.5 and the
                        // direction is (0, -0.5, -1); angle 0 skips this and gives (0, 0, -1).
                        dirX = (float) Math.cos((float) (Math.PI - MathHelper.toRadians(state.getAngle()))) / 2.0f;
                        dirY = (float) Math.sin((float) (Math.PI - MathHelper.toRadians(state.getAngle()))) / 2.0f;
                    }

                    angle = new Vector3D(-dirX, -dirY, -1.0);
                }

                PathClipper renderer = createTip(angle, new Point3D(Float.intBitsToFloat((int) state.getOriginBits()) + state.getCenter().getX(), Metrics.bitsToUnits(state.getOriginBits()) + state.getCenter().getY(), state.getCenter().getZ()));
                builder.setClipper(renderer);
            }

            // The pen width is negated when the pen transform mirrors (negative determinant)
            // before it is passed to the rotation.
            float maybeNegPenWidth = penTransform.getDeterminant() < 0.0f ? -state.getPenWidth() : state.getPenWidth();
            builder.setRenderer(getStyler());
            Transform3D shift = new Transform3D();
            long originBitsY = penTransform.transformBits(state.getOriginBitsY());
            // rotate around the transformed origin
            shift.translate(-Float.intBitsToFloat((int) originBitsY), -Metrics.bitsToUnits(originBitsY), 0.0);
            shift.rotate(maybeNegPenWidth, state.getStartAngle(), state.getEndAngle());
            shift.translate(Float.intBitsToFloat((int) originBitsY), Metrics.bitsToUnits(originBitsY), 0.0);
            builder.setTransform(shift);
            StrokeState2 current = state;
            // The view follows the stroke angle unless kind is 1, which builds it from the center
            // and origin; a null state falls back to angle 0.
            Transform3D view = current == null ? Transform3D.fromAngle(0.0)
                    : current.getKind() != 1 ? Transform3D.fromAngle(current.getAngle())
                    : Transform3D.fromCenter(new Point3D(current.getCenter().getX(), current.getCenter().getY(), current.getCenter().getZ()), current.getOriginBits());
            Page[] shapes = builder.render(view, state.getArrowWidth(), state.getArrowHeight());
            if (shapes != null) {
                tailPath.addPages(shapes);
            }

            outlinePainted = true;
            penTransform.reset();
        }

        // The output cursor always pops, even when nothing was rendered, so output depth stays in
        // step with input depth.
        tailPath = (ClipGroup) tailPath.getParent();
        super.visitGroupEnd(clipGroup);
    }

    @Override
    public final void visitPathData(EmfPlusPathData shapeBody) throws Exception {
        outlinePainted = false;
        Candidate candidate = shapeBody.getCandidate();
        // An unresolved encoded image is resolved into a pen sized to the enclosing group's
        // measured bounds; any other candidate is used as it is.
        painter.setPen(candidate instanceof EncodedImage && !((EncodedImage) candidate).isResolved()
                ? ShapeUtils.resolvePen(candidate, new ShapeMeasurer().measure(pendingPath), layerIndex) : candidate);
        painter.setFill(shapeBody.getFill());
        painter.startFigure(state.getLineWidth(), shapeBody.getFill(), shapeBody.getCandidate());
        super.visitPathData(shapeBody);
    }

    @Override
    public final void visitImage(ImageElement pdfImage) throws Exception {
        outlinePainted = false;
        painter.setPen(ShapeUtils.resolvePen(new EncodedImage(pdfImage.getImageBytes()), pdfImage.getSize(), layerIndex));
        painter.beginFigure(state.getLineWidth());
        painter.addRectangle(pdfImage.getSize());
        super.visitImage(pdfImage);
    }

    @Override
    public final void visitFigure(EmfPlusFigure pdfShape) throws Exception {
        // Stores the closed flag of the current figure for the curves visited inside it.
        streamClosed = pdfShape.isClosed();
        super.visitFigure(pdfShape);
    }

    @Override
    public final void visitCurve(PathCurve curve) throws Exception {
        // The curve is moved by the clip offset before its subpath is read.
        curve.transform(translation);
        painter.addFigure(curve.getSubPath(), streamClosed);
        super.visitCurve(curve);
    }

    protected abstract PathClipper createTip(Vector3D direction, Point3D point3D);
}
