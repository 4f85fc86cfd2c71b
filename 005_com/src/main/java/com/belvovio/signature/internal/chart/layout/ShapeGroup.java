/*
 * Represents a group shape whose children live in a ShapeCollection and whose bounds are derived
 * from the union of the children's bounds. transformPoint maps a point through the scale
 * accumulated up the chain of parent groups, then through the group's flips and rotation. draw
 * walks the children and lets a layer resolver decide which of them render. Updates, moves and
 * disposal fan out to every child through an iterator that is disposed in a finally block.
 * updateLayout recenters and resizes the bounds whenever the children's union has moved.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.c.a.s.i.codec.FloatRectangle;
import com.belvovio.signature.internal.c.a.s.i.codec.PointF;
import com.belvovio.signature.internal.chart.layout.shapes.impl.types.TypeHelper;
import com.belvovio.signature.internal.c.a.s.i.propertystorage.ArrayHelper;
import com.belvovio.signature.internal.chart.layout.shapes.collections.Generic.GenericList;
import com.belvovio.signature.internal.chart.layout.shapes.ms.System.Disposable;
import com.belvovio.signature.internal.chart.layout.shapes.ms.System.DoubleUtils;
import com.belvovio.signature.internal.chart.layout.shapes.ms.System.MathUtils;
import java.util.Iterator;

/**
 * A shape group.
 */
public class ShapeGroup extends Shape2 implements ShapeContainer {
    final ShapeCollection children = new ShapeCollection(this);

    ShapeGroup(IChartElement owner) {
        super(owner, new ShapeRefs());
        // getBounds and getLocks cast the stored geometry and lock flags back to ShapeBounds2 and
        // LockFlags, so these exact types must be installed here.
        super.setBounds(new ShapeBounds2());
        super.setLockFlags(new LockFlags());
    }

    /**
     * A group has no fill of its own, so this always returns null.
     */
    @Override
    public LineFormatReadable getFill() {
        return null;
    }

    /**
     * Gets the shape lock flags.
     */
    @Override
    public final ShapeLockOptions getLocks() {
        return (ShapeLockOptions) super.getLockFlags();
    }

    final ShapeRefs getStyle() {
        return (ShapeRefs) super.getStyleBase();
    }

    // Union of the bounds of all child shapes; empty when the group has no children.
    final FloatRectangle computeBounds() {
        if (this.getChildren().size() == 0)
            return FloatRectangle.EMPTY;
        FloatRectangle bounds = ((Shape2) this.children.get(0)).getFloatBounds().copy();
        for (int i = 1; i < this.children.size(); i++) {
            // Each pass widens bounds to cover the next child. For example, children at
            // (0,0,10,10) and (20,5,10,10) give (0,0,30,15).
            FloatRectangle.unite(bounds.copy(), ((Shape2) this.children.get(i)).getFloatBounds().copy()).assignTo(bounds);
        }
        return bounds;
    }

    final ShapeBounds2 getBounds() {
        return (ShapeBounds2) super.getGeometry();
    }

    final void applyBounds(ShapeBounds2 bounds) {
        ShapeBounds2 bounds2 = (ShapeBounds2) super.getGeometry();
        // Both the layout values and the rectangle values are copied; copying only one set would
        // leave the two out of step.
        bounds2.setAll(bounds.getLeft(), bounds.getTop(), bounds.getWidth(), bounds.getHeight(), bounds.getRotation(), bounds.getFlipHorizontal(), bounds.getFlipVertical());
        bounds2.setRect(bounds.getX(), bounds.getY(), bounds.getWidth6(), bounds.getHeight6());
    }

    // Transforms a point relative to the pivot using the accumulated scale, the flips and the rotation of the group.
    final PointF transformPoint(PointF point, PointF pivot) {
        double scaleX = 0;
        double scaleY = 0;
        double[] scaleXRef = new double[]{scaleX};
        double[] scaleYRef = new double[]{scaleY};
        computeScale(scaleXRef, scaleYRef);
        scaleX = scaleXRef[0];
        scaleY = scaleYRef[0];
        ChartStyle bounds = this.getBounds();
        // The offset is (pivot - group center) × scale + (point - pivot), negated under a
        // horizontal flip. For example, pivot x 10, center 0, scale 2 and point x 15 give 10×2 + 5
        // = 25.
        double offsetX = ((pivot.getX() - this.getBounds().getCenterX2()) * scaleX + point.getX() - pivot.getX()) * (bounds.getFlipHorizontal() == 1 ? -1 : 1);
        double offsetY = ((pivot.getY() - this.getBounds().getCenterY2()) * scaleY + point.getY() - pivot.getY()) * (bounds.getFlipVertical() == 1 ? -1 : 1);
        float theta = bounds.getRotation();
        // A NaN rotation is treated as 0 so that it does not turn both output coordinates into
        // NaN.
        if (DoubleUtils.isNaN(theta))
            theta = 0;
        // Converts degrees to radians; 90 becomes π/2.
        double angle = theta / 180F * Math.PI;
        double cos = MathUtils.cos(angle);
        double sin = MathUtils.sin(angle);
        // Rotates the offset and then moves it to the group center. At 90°, an offset of (25,0)
        // becomes (0,25) plus the center.
        return new PointF((float) (offsetX * cos - offsetY * sin + this.getBounds().getCenterX()), (float) (offsetX * sin + offsetY * cos + this.getBounds().getCenterY()));
    }

    // Multiplies the scale of this group by the scales of all parent groups, swapping axes for mirrored groups.
    final void computeScale(double[] scaleX, double[] scaleY) {
        boolean mirror = this.isMirrored();
        scaleX[0] = this.getBounds().getScaleX();
        scaleY[0] = this.getBounds().getScaleY();
        // While an odd number of groups in the chain are mirrored, a parent's X and Y scales are
        // swapped. For example, a mirrored group with scale (2,1) under a parent with scale (3,5)
        // gets 2×5 = 10 and 1×3 = 3.
        for (ShapeGroup group = this.getParentGroup(); group != null; group = group.getParentGroup()) {
            if (mirror) {
                scaleX[0] *= group.getBounds().getScaleY();
                scaleY[0] *= group.getBounds().getScaleX();
            } else {
                scaleX[0] *= group.getBounds().getScaleX();
                scaleY[0] *= group.getBounds().getScaleY();
            }
            mirror ^= group.isMirrored();
        }
    }

    @Override
    void draw(ElementRenderer output, ShapeContext3 context) {
        // A hidden group draws nothing, and none of its children are drawn either.
        if (this.getHidden())
            return;
        if (this.getClickHyperlink() != null) {
            output.applyHyperlink(this.getClickHyperlink());
        }
        GenericList<ShapeGroup> groups = null;
        // The chain holds this group and its enclosing groups; reversing it puts the outermost
        // group first before it is handed to the resolver.
        if (this.children.size() > 0) {
            groups = new GenericList<ShapeGroup>();
            ShapeGroup group;
            for (group = this; group != null; group = group.getParentShape() != null ? TypeHelper.<ShapeGroup>cast(group.getParentShape().getElements(), ShapeGroup.class) : null) {
                groups.addItem(group);
            }
            groups.reverse();
        }
        // Text holders are only drawn when the group lies on a slide.
        boolean draw = !TypeHelper.isInstanceOfType(this.getFillFormat(), PresentationSlide.class) && !TypeHelper.isInstanceOfType(this.getFillFormat(), SlideContext3.class);
        LayerResolver resolver = context.getFill();
        for (int i = 0; i < this.children.size(); i++) {
            Shape2 shape = (Shape2) this.children.get(i);
            if (!draw || !shape.isTextHolder()) {
                // A result of 1 renders the shape with the context switched to ZeroResolver for
                // its subtree. A result of 0 always renders. A result of 2 renders the shape only
                // if it is a group, so that its children get resolved one by one. Any other result
                // skips the shape.
                int fill = resolver.resolve(shape, groups);
                boolean render = false;
                if (fill == 1) {
                    render = true;
                    context.setFill(ZeroResolver.INSTANCE);
                }
                if (fill == 0 || (fill == 2 && TypeHelper.isInstanceOfType(shape, ShapeGroup.class))) {
                    render = true;
                }
                if (render) {
                    context.getLine().enter(shape);
                    try {
                        // A RuntimeException from one child is swallowed so that its siblings
                        // still draw and exit still runs. Other throwables propagate and skip
                        // exit.
                        shape.draw(output, context);
                    } catch (RuntimeException ex) {
                        ArrayHelper.ignoreException(ex);
                    }
                    context.getLine().exit(shape);
                }
                // Restores the original resolver after every child, undoing any switch to
                // ZeroResolver.
                context.setFill(resolver);
            }
        }
        if (this.getClickHyperlink() != null) {
            output.endHyperlink();
        }
    }

    @Override
    void updateChildren(float scale, float rotate, float skew) {
        // Recurses into every child. The finally block disposes the iterator even if a child
        // throws.
        Iterator iterator = this.children.createIterator();
        try {
            while (iterator.hasNext()) {
                ((Shape2) iterator.next()).updateChildren(scale, rotate, skew);
            }
        } finally {
            if (TypeHelper.isAssignable(iterator, Disposable.class)) {
                ((Disposable) iterator).dispose();
            }
        }
    }

    @Override
    void moveChildren(float dx, float dy) {
        // Moves every child by the same offset, with the same iterator disposal as the update
        // above.
        Iterator iterator = this.children.createIterator();
        try {
            while (iterator.hasNext()) {
                ((Shape2) iterator.next()).moveChildren(dx, dy);
            }
        } finally {
            if (TypeHelper.isAssignable(iterator, Disposable.class)) {
                ((Disposable) iterator).dispose();
            }
        }
    }

    /**
     * Gets a collection of child shapes that belong to the group.
     */
    @Override
    public final FillFormat7 getChildren() {
        return this.children;
    }

    @Override
    void dispose3() {
        // Children are disposed before the group's own disposal at the end of this method.
        Iterator iterator = this.children.createIterator();
        try {
            while (iterator.hasNext()) {
                ((Shape2) iterator.next()).dispose3();
            }
        } finally {
            if (TypeHelper.isAssignable(iterator, Disposable.class)) {
                ((Disposable) iterator).dispose();
            }
        }
        super.dispose3();
    }

    /**
     * Updates the group shape layout: recalculates its bounds based on bounds
     * of all child shapes.
     */
    final void updateLayout() {
        // Top-level groups, which have no parent shape, and empty groups keep their current
        // bounds.
        if (this.getParentShape() != null && this.getChildren().size() > 0) {
            synchronized (this) {
                adjustBounds(computeBounds().copy());
            }
        }
    }

    // Moves and resizes the group bounds when the center of the given child bounds has shifted.
    private void adjustBounds(FloatRectangle shape) {
        ShapeBounds2 bounds = this.getBounds();
        if (this.getParentShape() != null && this.getChildren().size() > 0) {
            // The center shift of the children's union is negated on x under a horizontal flip.
            // Shifts whose absolute values sum to 0.0001 or less are ignored, so 0.00005 on each
            // axis changes nothing.
            double dx = (shape.getX() + shape.getWidth() / 2 - bounds.getCenterX2()) * (bounds.getFlipHorizontal() == 1 ? -1 : 1);
            double dy = shape.getY() + shape.getHeight() / 2 - bounds.getCenterY2();
            int sign = bounds.getFlipVertical() == 1 ? -1 : 1;
            if (MathUtils.abs(dx) + MathUtils.abs(dy * sign) > 0.0001) {
                // A zero-size transform placed at the union's center is passed through the first
                // child's transformBounds and then normalizeBounds. The left and top of the result
                // are read as the new center.
                ShapeTransform transform = new ShapeTransform(shape.getX() + shape.getWidth() / 2.0, shape.getY() + shape.getHeight() / 2.0, 0.0, 0.0, (byte) 0, (byte) 0, 0.0F);
                ChartStyle newBounds = this.normalizeBounds(((Shape2) this.getChildren().get(0)).transformBounds(transform));
                double newCenterX = newBounds.getLeft();
                double newCenterY = newBounds.getTop();
                // The size is the group's scale times the union's size. For example, scale 2 and
                // width 30 give 60, so a center x of 100 gives a left of 70.
                double scaledWidth = bounds.getScaleX() * shape.getWidth();
                double scaledHeight = bounds.getScaleY() * shape.getHeight();
                double newLeft = newCenterX - scaledWidth / 2.0;
                double newTop = newCenterY - scaledHeight / 2.0;
                bounds.setBounds(newLeft, newTop, scaledWidth, scaledHeight);
                // Records the union rectangle alongside the new outer bounds.
                bounds.setBoundsFrom(shape.copy());
            }
        }
    }

    @Override
    PointF[] getControlPoints() {
        // Groups have no control points, so callers receive null.
        return null;
    }

    @Override
    float[] getWeights() {
        // Groups have no weights either, so callers receive null.
        return null;
    }

    /**
     * Routes the base accessor to the ShapeRefs-typed one.
     */
    @Override
    ShapeState2 getStyleBase() {
        return this.getStyle();
    }

    @Override
    ChartStyle getGeometry() {
        return this.getBounds();
    }
}
