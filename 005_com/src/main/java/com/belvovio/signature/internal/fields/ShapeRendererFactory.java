/*
 * Turns a DrawingML shape into a rendered ClipGroup wrapped in a ShapeFitter, or returns null when
 * the shape cannot be drawn. create builds a RenderSettings2 from the shape's owner container and
 * hands it to one factory instance. Its buildRenderer checks the link kind, adds the geometry of
 * each enclosing shape, renders and measures the shape, fits it to its size, then divides the
 * bounds by 12700 and adjusts them. Top-level shapes have their offset zeroed during rendering and
 * restored before the fitter is returned.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;
import com.belvovio.signature.internal.pdf.ClipGroup;
import com.belvovio.signature.internal.pdf.DefaultMeasurer;
import com.belvovio.signature.internal.pdf.EmfPlusPoint;
import com.belvovio.signature.internal.pdf.Matrix;
import com.belvovio.signature.internal.pdf.MathHelper;
import com.belvovio.signature.internal.pdf.TransformHelper;
import java.util.Iterator;

final class ShapeRendererFactory {

    private RenderSettings2 context;

    private ShapeRendererFactory(RenderSettings2 context) {
        this.context = context;
    }

    static ShapeFitter create(ShapeBase shape, DmlEffectsContext effectsContext) {
        if (shape == null) return null;

        RenderSettings2 context = new RenderSettings2(shape.getOwnerContainer(), effectsContext);
        ShapeRendererFactory factory = new ShapeRendererFactory(context);
        return factory.buildRenderer(shape);
    }

    private ShapeFitter buildRenderer(ShapeBase shape) {
        try
        {
            boolean unsupported;
            // A missing parent link is reported as unsupported SmartArt and kind 11 as an
            // unsupported ContentPart; both return null after emitting the error.
            if (shape.getParentLink() == null) {
                context.getDiagnostics().emitError(0, 2, "DrawingML SmartArt is not supported.");
                unsupported = true;
            } else if (shape.getParentLink().getKind() == 11) {
                context.getDiagnostics().emitError(0, 2, "DrawingML ContentPart rendering is not supported.");
                unsupported = true;
            } else {
                unsupported = false;
            }

            if (unsupported) return null;

            // Kind codes used below: 5 is handled as a chart, 9 and 10 as pictures, and 6, 7 and
            // 13 as groups.
            boolean isChart = (shape.getParentLink().getKind() == 5);
            boolean isPicture = (shape.getParentLink().getKind() == 10) || (shape.getParentLink().getKind() == 9);
            boolean isGroup = (shape.getParentLink().getKind() == 7) || (shape.getParentLink().getKind() == 6) || (shape.getParentLink().getKind() == 13);

            // A chart with zero width or height yields no renderer.
            if (isChart && (MathHelper.isZeroDouble(shape.getWidth()) || MathHelper.isZeroDouble(shape.getHeight()))) {
                return null;
            }

            RenderContext2 ctx = new RenderContext2(context);
            // A nested group takes its size from the parent node's size source; every other shape
            // uses its own.
            ctx.setSize(isGroup && !shape.isTopLevel() ? ((ShapeBase) shape.getParentNode()).getSizeSource().getSize() : shape.getSizeSource().getSize());

            // collect the geometry of all enclosing shapes, each measured at a zero offset
            ShapeBase current = Adapters.findAncestor(shape.getParentNode(), ShapeBase.class);
            while (current != null) {
                // The offset is saved, zeroed and put back around addGeometry, so the ancestor's
                // position is unchanged after the loop; only top-level ancestors are actually
                // touched.
                long savePoint = current.getParentLink().getGeometry().toPoint();
                resetOffset(current);
                ctx.getShapeRenderer().addGeometry(current.getParentLink().getGeometry());
                restoreOffset(current, savePoint);
                current = Adapters.findAncestor(current.getParentNode(), ShapeBase.class);
            }

            // The shape's own offset stays zeroed through rendering and fitting, and is put back
            // just before the fitter is returned.
            long savePoint = shape.getParentLink().getGeometry().toPoint();
            resetOffset(shape);

            ClipGroup group = (ClipGroup) DmlRendererFactory.createRenderer(shape).render(ctx);
            // Charts are measured with a plain DefaultMeasurer; every other shape is measured with
            // a ScaledMeasurer.
            DefaultMeasurer measurer = isChart ? new DefaultMeasurer() : new ScaledMeasurer(32768);
            ShapeFitter fitter = new ShapeFitter(group, measurer.measure(group));
            // Charts are stretched per axis to the shape size, top-level shapes other than
            // pictures are scaled uniformly to fit, and pictures and nested shapes keep their
            // measured size.
            if (isChart) {
                fitter.scaleToSize(shape.getSize());
            } else if (!isPicture && shape.isTopLevel()) {
                // geometry is in EMUs, 12700 per point
                fitter.computeFit(
                        (float) (shape.getParentLink().getGeometry().getWidth() / 12700d),
                        (float) (shape.getParentLink().getGeometry().getHeight() / 12700d),
                        shape.getSize()
                );
            }

            TransformHelper transformation = new TransformHelper();
            // The drawing's transform gets a factor of 12700 while the bounds are divided by it,
            // so bounds 127000 wide become 10.
            transformation.apply(fitter.getTarget(), 12700, 1);
            fitter.setBounds(TransformHelper.scaleBounds(fitter.getBounds(), 1.0f / 12700));
            EmfPlusPoint bounds = fitter.getBounds();

            boolean isPlainPicture = (shape.getParentLink().getKind() == 10);
            boolean drawsLineEnds = false;
            // Line ends are looked up only when the shape is not kind 10 and has nested children.
            // A single item is checked itself; otherwise every descendant of type 18 is checked,
            // and any hit sets the flag.
            if (!isPlainPicture && shape.hasNestedChildren()) {
                if (shape.isSingleItem()) {
                    drawsLineEnds = hasLineEnds(shape);
                } else {
                    Iterator iterator = shape.getChildrenByType(18, true).iterator();
                    while (iterator.hasNext()) {
                        drawsLineEnds |= hasLineEnds((DrawingShape) iterator.next());
                    }
                }
            }
            if (drawsLineEnds) {
                // the measured bounds already cover the line ends
            } else {
                if (shape.getParentLink().getKind() == 7) {
                    TopLevelShape twin = (TopLevelShape) shape.getParentLink();
                }
                // Charts take the bounds returned by alignTo.
                if (isChart) {
                    bounds = shape.alignTo(bounds);
                } else {
                    DmlShapeNode shapeNode = Adapters.findAncestor(shape.getParentLink(), DmlShapeNode.class);
                    boolean isTextBox = shapeNode != null;
                    boolean isLine = isTextBox && !(shapeNode.getOutline() != null && shapeNode.getOutline().getCount() > 0);
                    boolean isText = isTextBox && !((shapeNode.getSpacing() != null) || (shapeNode.getIndentation() != null));
                    shapeNode = Adapters.findAncestor(shape.getParentLink(), DmlShapeNode.class);
                    boolean isCurve = shapeNode != null && shapeNode.getLine2() != null && (shapeNode.getLine2().getEndArrowType() != 0 || shapeNode.getLine2().getStartArrowType() != 0);
                    // Measured bounds are kept for nested shapes and for a text box with no
                    // outline entries, no spacing or indentation and no arrow ends. Other
                    // top-level shapes switch to the shape's center rectangle.
                    if (isTextBox && isLine && isText && !isCurve) {
                    } else if (!shape.isTopLevel()) {
                    } else {
                        EmfPlusPoint originalCenter = shape.getCenter();
                        double rotation = MathHelper.normalizeAngle(shape.getParentLink().getGeometry().getRotation().getDegrees());
                        // At exactly 90 or 270 degrees after normalizing, the rectangle is rotated
                        // about its own center by the geometry's unnormalized angle.
                        if (rotation == 90 || rotation == 270) {
                            Matrix mx = new Matrix();
                            mx.rotate((float) shape.getParentLink().getGeometry().getRotation().getDegrees(), Adapters.centerOf(originalCenter));
                            originalCenter = mx.multiply(originalCenter);
                        }
                        bounds = originalCenter;
                    }
                }
            }
            fitter.setBounds(bounds);

            // A nested shape is moved so its bounds start at the origin. Bounds at (5, 8) get
            // translate(-5, -8), which is prepended to any existing transform, and the bounds
            // become (0, 0).
            if (!shape.isTopLevel()) {
                Matrix shiftMatrix = new Matrix();
                shiftMatrix.translate(-fitter.getBounds().getX(), -fitter.getBounds().getY());
                if (fitter.getTarget().getTransform() == null) {
                    fitter.getTarget().setTransform(shiftMatrix);
                } else {
                    fitter.getTarget().getTransform().prepend(shiftMatrix);
                }
                fitter.setBounds(shiftMatrix.multiply(fitter.getBounds()));
            }
            restoreOffset(shape, savePoint);
            return fitter;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }

    }

    /**
     * Only top-level shapes have their geometry offset cleared; nested shapes keep theirs.
     */
    private static void resetOffset(ShapeBase shape) {
        if (!shape.isTopLevel()) {
            return;
        }
        shape.getParentLink().getGeometry().setPoint(0L);
    }

    /**
     * Mirrors resetOffset, so the same shapes get their saved offset back.
     */
    private static void restoreOffset(ShapeBase shape, long value) {
        if (!shape.isTopLevel()) {
            return;
        }
        shape.getParentLink().getGeometry().setPoint(value);
    }

    /**
     * True only when the shape has a DmlShapeNode above its parent link with a non-null geometry2,
     * and that node's bounds have line height 2 or tabs that are EffectSettings.
     */
    private static boolean hasLineEnds(ShapeBase shape) {
        DmlShapeNode shapeNode = Adapters.findAncestor(shape.getParentLink(), DmlShapeNode.class);
        if (shapeNode == null || shapeNode.getGeometry2() == null) return false;

        DmlParagraphBounds bounds = shapeNode.getBounds();
        boolean isTwoPoint = bounds.getLineHeight() == 2;
        boolean isEffect = bounds.getTabs() instanceof EffectSettings;
        if (!(isTwoPoint || isEffect)) return false;
        return true;
    }
}
