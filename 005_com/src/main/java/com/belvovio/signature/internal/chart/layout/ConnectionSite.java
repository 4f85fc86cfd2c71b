package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.chart.layout.shapes.collections.Generic.Dictionary2;
import com.belvovio.signature.internal.chart.layout.shapes.collections.Generic.GenericList;
import com.belvovio.signature.internal.c.a.s.i.matrix.Matrix;
import com.belvovio.signature.internal.c.a.s.i.codec.FloatRectangle;
import com.belvovio.signature.internal.c.a.s.i.codec.PointF;
import com.belvovio.signature.internal.chart.layout.shapes.impl.helpers.TypeHelper;
import com.belvovio.signature.internal.chart.layout.shapes.impl.model.AdjustValue;
import com.belvovio.signature.internal.chart.layout.shapes.impl.model.PropertyBag;
import com.belvovio.signature.internal.chart.layout.shapes.impl.model.ShapeProperties;
import com.belvovio.signature.internal.chart.layout.shapes.ms.System.Disposable;
import com.belvovio.signature.internal.chart.layout.shapes.ms.System.DoubleUtil;
import com.belvovio.signature.internal.chart.layout.shapes.ms.System.MathUtils;
import com.belvovio.signature.internal.chart.layout.shapes.ms.System.StringExtensions;

import java.util.Iterator;

/**
 * Layout metrics of a layout node.
 * Holds position, size, rotation and cached layout state used while placing the node's shape.
 */
class ConnectionSite implements Comparable {
    /**
     * Owning layout node of this site.
     */
    private LayoutNode2 node;

    public final LayoutNode2 getNode() {
        return node;
    }

    /**
     * The shape rendered at this site.
     */
    private SmartArtShape shape;

    public final SmartArtShape getShape() {
        return shape;
    }

    private double rotation;

    /**
     * Rotation in degrees normalized to [0, 360).
     */
    public final double getRotation() {
        return rotation;
    }

    private double x;

    public final double getX() {
        return x;
    }

    public final void setX(double value) {
        x = value;
        //update children
        Iterator iterator = node.getChildren().getEnumerator();
        try {
            while (iterator.hasNext()) {
                ((LayoutNode2) iterator.next()).getMetrics().setX(value);
            }
        } finally {
            if (TypeHelper.is(iterator, Disposable.class)) {
                ((Disposable) iterator).dispose();
            }
        }

        // Children are updated before the layout pass, so this shape reads their state after the
        // move.
        applyLayout();
    }

    private double y;

    public final double getY() {
        return y;
    }

    public final void setY(double value) {
        y = value;
        //update children
        Iterator iterator = node.getChildren().getEnumerator();
        try {
            while (iterator.hasNext()) {
                ((LayoutNode2) iterator.next()).getMetrics().setY(value);
            }
        } finally {
            if (TypeHelper.is(iterator, Disposable.class)) {
                ((Disposable) iterator).dispose();
            }
        }
        applyLayout();
    }

    /**
     * Position relative to parent node's metrics.
     */
    public final Vector2D getRelativePosition() {
        LayoutNode2 parent = getNode().getParent3();
        if (parent != null) {
            // For a root node this is the absolute position.
            return new Vector2D(x - parent.getMetrics().getX(), y - parent.getMetrics().getY());
        }
        return new Vector2D(x, y);
    }

    /**
     * Moves the site so that its position relative to the parent becomes the given value.
     */
    public final void moveTo(Vector2D value) {
        Vector2D relPos = getRelativePosition().copy();
        // For example, a relative position of (10, 5) moved to (30, 5) offsets by (20, 0) and
        // moves the children along.
        offset(value.getX() - relPos.getX(), value.getY() - relPos.getY());
    }

    /**
     * Width multiplied by the node's horizontal scale.
     */
    public final double getScaledWidth() {
        return getWidth() * getNode().getPadding().getX();
    }

    private double width;

    public final double getWidth() {
        return width;
    }

    public final void setWidth(double value) {
        width = value;
        getResolvedWidth();
        getResolvedHeight();
        applyLayout();
    }

    private double widthCap = Double.NaN;

    /**
     * Width used for layout: the page width for a root node, otherwise the width
     * raised to widthCap when that is set.
     */
    public final double getLayoutWidth() {
        // A root node always reports the page width, ignoring its own width and the cap.
        if (node.getParent3() == null) {
            // root node
            return node.getDocument().getContext().getPageSize().getWidth();
        }

        // The cap only raises the width. A width of 50 with a cap of 80 gives 80, while 100 stays
        // 100.
        return DoubleUtil.isNaN(widthCap) ? getWidth() : MathUtils.max(getWidth(), widthCap);
    }

    public final void setWidthCap(double value) {
        widthCap = value;
    }

    private double minWidth = Double.NaN;

    /**
     * Minimum allowed width; falls back to actual width when not set.
     */
    public final double getEffectiveMinWidth() {
        return DoubleUtil.isNaN(minWidth) ? getWidth() : minWidth;
    }

    public final void setMinWidth(double value) {
        minWidth = value;
    }

    /**
     * Height multiplied by the node's vertical scale.
     */
    public final double getScaledHeight() {
        return getHeight() * getNode().getPadding().getY();
    }

    private double height;

    public final double getHeight() {
        return height;
    }

    public final void setHeight(double value) {
        height = value;
        applyLayout();
    }

    private double heightCap = Double.NaN;

    /**
     * Height used for layout: the page height for a root node, otherwise the height
     * raised to heightCap when that is set.
     */
    public final double getLayoutHeight() {
        if (node.getParent3() == null) {
            // root node
            return node.getDocument().getContext().getPageSize().getHeight();
        }

        // As with width, the cap only raises the height, and NaN means no cap.
        return DoubleUtil.isNaN(heightCap) ? getHeight() : MathUtils.max(getHeight(), heightCap);
    }

    public final void setHeightCap(double value) {
        heightCap = value;
    }

    private double minHeight = Double.NaN;

    /**
     * Minimum allowed height; falls back to actual height when not set.
     */
    public final double getEffectiveMinHeight() {
        return DoubleUtil.isNaN(minHeight) ? getHeight() : minHeight;
    }

    public final void setMinHeight(double value) {
        minHeight = value;
    }

    /**
     * Flag value taken from the connection node this site was initialized from.
     */
    private int flagValue;

    public final int getFlagValue() {
        return flagValue;
    }

    /**
     * Tiebreaker used together with the flag value when sorting sites.
     */
    private int order;

    public final int getOrder() {
        return order;
    }

    public final void setOrder(int value) {
        order = value;
    }

    private boolean enabled;

    /**
     * True when the connection node this site was initialized from is enabled.
     */
    public final boolean isEnabled() {
        return enabled;
    }

    /**
     * True when the node's behavior is a leaf layout behavior that is not inactive.
     */
    public final boolean hasActiveLeafRule() {
        LeafLayoutBehavior b = TypeHelper.as(getNode().getBehavior(), LeafLayoutBehavior.class);
        return b != null && !b.isInactive();
    }

    /**
     * Whether this site's shape carries non-empty text or more than one paragraph.
     */
    public final boolean hasNonEmptyText() {
        // More than one paragraph counts even when the text itself is empty.
        return getNode().getElements().size() > 0 && getShape() != null && getShape().getEffect() != null && (!StringExtensions.equals(getShape().getEffect().getText(), StringExtensions.Empty) || getShape().getEffect().getParagraphs().getCount() > 1);
    }

    /**
     * Count taken from the column layout; a non-zero value enables text placement in applyLayout.
     */
    private int count;

    public final int getCount() {
        return count;
    }

    public final void setCount(int value) {
        count = value;
    }

    /**
     * Size of the text rectangle computed by the last layout pass; zero until then.
     */
    private double renderHeight;

    private double renderWidth;

    public final double getResolvedWidth() {
        // Zero means no layout pass has stored a size yet, or that it stored an empty one; either
        // way the scaled size is used.
        return renderWidth == 0 ? getScaledWidth() : renderWidth;
    }

    public final double getResolvedHeight() {
        return renderHeight == 0 ? getScaledHeight() : renderHeight;
    }

    /**
     * Arranged X coordinate; NaN when not set.
     */
    private double arrangeX = Double.NaN;

    public final double getArrangeX() {
        return arrangeX;
    }

    public final void setArrangeX(double value) {
        arrangeX = value;
    }

    /**
     * Arranged Y coordinate; NaN when not set.
     */
    private double arrangeY = Double.NaN;

    public final double getArrangeY() {
        return arrangeY;
    }

    public final void setArrangeY(double value) {
        arrangeY = value;
    }

    private double cachedWidth = Double.NaN;

    /**
     * Width stored by cacheSizes; falls back to resolved width.
     */
    public final double getCachedWidthOrDefault() {
        return DoubleUtil.isNaN(cachedWidth) ? getResolvedWidth() : cachedWidth;
    }

    private double cachedHeight = Double.NaN;

    /**
     * Height stored by cacheSizes; falls back to resolved height.
     */
    public final double getCachedHeightOrDefault() {
        return DoubleUtil.isNaN(cachedHeight) ? getResolvedHeight() : cachedHeight;
    }

    private double spare = Double.NaN;
    private boolean anchored = false;
    private boolean lockedX = false;

    public final boolean isLockedX() {
        return lockedX;
    }

    public final void setLockedX(boolean value) {
        lockedX = value;
    }

    private boolean lockedY = false;

    public final boolean isLockedY() {
        return lockedY;
    }

    public final void setLockedY(boolean value) {
        lockedY = value;
    }

    /**
     * True if either axis is locked.
     */
    public final boolean isLocked() {
        return lockedY || lockedX;
    }

    private byte primaryKind;

    public final byte getPrimaryKind() {
        return primaryKind;
    }

    public final void setPrimaryKind(byte value) {
        primaryKind = value;
    }

    private byte secondaryKind;

    public final byte getSecondaryKind() {
        return secondaryKind;
    }

    public final void setSecondaryKind(byte value) {
        secondaryKind = value;
    }

    private GenericList<ConnectionSite> linkedSites;

    private ConnectionSite parentSite;

    public final ConnectionSite getParentSite() {
        return parentSite;
    }

    private double angle; // deg

    private Dictionary2<Integer, Double> valueByIndex;

    public ConnectionSite(LayoutNode2 node) {
        this.node = node;
        this.count = 0;
        linkedSites = new GenericList<ConnectionSite>();
        // -1 marks a kind as not yet set.
        secondaryKind = -1;
        primaryKind = -1;
        valueByIndex = new Dictionary2<Integer, Double>();
    }

    /**
     * Copies text, properties, format and transform from an <see cref="AutofitShape" /> entry
     * onto this site's shape.
     */
    public final void applyEntry(AutofitShape entry) {
        if (shape != null) {
            // Text is copied only when the entry has a text body. The text effect is created on
            // first use.
            if (entry.getTextBody() != null) {
                if (shape.getEffect() == null) {
                    shape.setEffect(new TextShape(shape));
                }

                shape.getEffect().copyFrom(entry.getShape2());
            }
            PropertyBag properties = new PropertyBag();
            ShapePropertyTransfer.read(entry, properties);
            ShapePropertyTransfer.apply(shape, properties);
            shape.getFillFormat7().setProperties(entry.getShapeFormat().getProperties());
            shape.setNaturalSize(entry.getNaturalSize());
        }
    }

    /**
     * Initializes this site from the matched <see cref="ConnectionNode" />: takes over flag value,
     * rotation and state, and on the first call creates the shape and applies its style values.
     */
    public final void initialize(SignatureShape q, ConnectionNode hc) {
        flagValue = hc.getFlagValue();
        //normalize rotation to [0, 360)
        rotation = (hc.getNumericValue() % 360.0);
        // Java's % keeps the sign of the dividend, so -90 stays -90 and is lifted to 270 here.
        if (rotation < 0.0) {
            rotation += 360.0;
        }

        enabled = hc.isEnabled();
        visible = hc.isVisible();
        // The shape, its type, style values and rotation are set only on the first call. Later
        // calls only refresh flag value, rotation and state without pushing the rotation to the
        // shape.
        if (shape == null) {
            shape = new SmartArtShape(q, this);
            shape.getFillFormat7().setSource(node.getFormatSource());
            // A shape type of -1 in the definition means none is given. In that case, only
            // non-connection nodes take their line style index as the shape type.
            if (node.getDefinition().getShapeType() != -1) {
                shape.setShapeTypeRaw(node.getDefinition().getShapeType());

                if (shape.getShapeType() == 8) {
                    shape.getShapeStyle().getReferences()[0].setEnabled(false);
                }
            } else if (!hc.isConnection()) {
                shape.setShapeTypeRaw(hc.getLineStyleIndex());

                if (hc.getStyles() != null) {
                    Formula2 f = shape.getShapeStyle().getGeometry().getParent();
                    Dictionary2<Integer, Boolean> angleByIndex = buildAngleFlags(f.getConstants(), f.getRanges().length);
                    for (AdjustValue style : hc.getStyles()) {
                        // style points are 1-based, resolved slots are 0-based
                        int index = (int) style.getIndex() - 1;
                        if (shape.resolveCachedFormat().size() > index) {
                            // angle-valued entries are stored in degrees, the others scaled by 100000
                            if (angleByIndex.containsKey(index) && angleByIndex.get_Item(index)) {
                                // Negative angles are wrapped, so -30 is stored as 330.
                                shape.resolveCachedFormat().getAt(index).setAngleValue((float) (style.getValue() < 0.0 ? 360.0 + style.getValue() : style.getValue()));
                            } else {
                                // For example, a style value of 0.5 is stored as 50000.
                                shape.resolveCachedFormat().getAt(index).setRawValue(TypeHelper.round((style.getValue() * 100000.0), 14));
                            }
                        }
                    }
                }
            }

            // This runs only for a newly created shape, after its type and style values are set.
            applyRotation(rotation);
        }
    }

    private boolean visible;

    /**
     * Largest width and height among the children of this node, scaled or minimum sizes.
     */
    public final SizeF measureChildren(boolean resolved) {
        double maxWidth = 0, maxHeight = 0;
        Iterator iterator = node.getChildren().getEnumerator();
        try {
            while (iterator.hasNext()) {
                LayoutNode2 child = (LayoutNode2) iterator.next();
                // The resolved flag picks scaled sizes; otherwise minimum sizes are used, which
                // fall back to the width and height. With no children the result is (0, 0).
                double cw = resolved ? child.getMetrics().getScaledWidth() : child.getMetrics().getEffectiveMinWidth();
                double ch = resolved ? child.getMetrics().getScaledHeight() : child.getMetrics().getEffectiveMinHeight();

                if (maxWidth < cw) {
                    maxWidth = cw;
                }

                if (maxHeight < ch) {
                    maxHeight = ch;
                }
            }
        } finally {
            if (TypeHelper.is(iterator, Disposable.class)) {
                ((Disposable) iterator).dispose();
            }
        }
        return new SizeF(maxWidth, maxHeight);
    }

    private RectangleD rotatedBounds(RectangleD bounds) {
        // With a non-zero rotation the result takes the size of the rotated sector. It is shifted
        // so that the rotated shape is centred in the scaled size. A rotation of 0 returns the
        // input bounds unchanged.
        if (rotation != 0.0) {
            RectangleD rotated = new RectangleD();
            RectangleD[] rotatedBound = new RectangleD[]{rotated};
            SizeF size = ShapeGeometry.createSector(new SizeF(bounds.getWidth(), bounds.getHeight()), rotation, rotatedBound).copy();
            rotatedBound[0].copyTo(rotated);
            double dx = (getScaledWidth() - rotated.getWidth()) / 2.0 - rotated.getX();
            double dy = (getScaledHeight() - rotated.getHeight()) / 2.0 - rotated.getY();
            double x = bounds.getX() + dx;
            double y = bounds.getY() + dy;
            return new RectangleD(x, y, x + size.getWidth(), y + size.getHeight());
        }

        return bounds;
    }

    /**
     * Union of the non-empty bounds of the node's free children.
     */
    public final RectangleD getBounds() {
        GenericList nodes = getNode().getFreeChildren();
        if (nodes.size() > 0) {
            double right = -Double.MAX_VALUE, bottom = -Double.MAX_VALUE;
            double left = Double.MAX_VALUE, top = Double.MAX_VALUE;
            boolean hasAny = false;
            Iterator iterator = nodes.getEnumerator();
            try {
                while (iterator.hasNext()) {
                    RectangleD bounds = ((LayoutNode2) iterator.next()).getMetrics().getBoundsWithScale().copy();
                    // Children with a zero width or height are ignored. If none remain, or there
                    // are no free children, an empty RectangleD is returned.
                    if (bounds.getWidth() != 0 && bounds.getHeight() != 0) {
                        left = MathUtils.min(left, bounds.getX());
                        top = MathUtils.min(top, bounds.getY());
                        right = MathUtils.max(right, bounds.getMaxX());
                        bottom = MathUtils.max(bottom, bounds.getMaxY());
                        hasAny = true;
                    }
                }
            } finally {
                if (TypeHelper.is(iterator, Disposable.class)) {
                    ((Disposable) iterator).dispose();
                }
            }
            if (hasAny) {
                return new RectangleD(left, top, right, bottom);
            }
        }
        return new RectangleD();
    }

    private void applyLayout() {
        if (shape != null) {
            AutoShape s = shape.getNaturalSize();
            RectangleD rect = rotatedBounds(getBoundsWithScale().copy()).copy();
            s.setBounds(rect.getX(), rect.getY(), rect.getWidth(), rect.getHeight());

            if (node.getDefinition().getTransform().getFlipHorizontal() != -1) {
                s.setFlipHorizontal(node.getDefinition().getTransform().getFlipHorizontal());
            }
            if (node.getDefinition().getTransform().getFlipVertical() != -1) {
                s.setFlipVertical(node.getDefinition().getTransform().getFlipVertical());
            }

            // Bounds and flips are always written. Text placement runs only with a text effect and
            // a non-zero count.
            if (shape.getEffect() == null || getCount() == 0) {
                return;
            }

            // A NaN rotation counts as 0, and -90 becomes 270.
            double angle = !DoubleUtil.isNaN(s.getRotation()) ? (s.getRotation() % 360.0F) : 0.0;
            if (angle < 0) {
                angle += 360;
            }

            RectangleD rc = new RectangleD();
            float angle2 = 0.0F;

            // Anchored sites place text in the unscaled size, shifted within the scaled height.
            // Type 0 gives no shift and type 2 aligns the bottoms. Any other type centres it, so a
            // scaled height of 120 and a height of 100 give dy = 10.
            if (anchored) {
                double rw = getWidth();
                double rh = getHeight();

                double dy;
                switch (shape.getEffect().textFormat.getAnchoringType()) {
                    case 0: {
                        dy = 0;
                        break;
                    }
                    case 2: {
                        dy = getScaledHeight() - rh;
                        break;
                    }
                    default: {
                        dy = (getScaledHeight() - rh) / 2;
                        break;
                    }
                }

                float[] angle2OutValue = new float[]{angle2};
                placeOnAngle(rotatedBounds(new RectangleD(getX(), getY() + dy, getX() + rw, getY() + dy + rh)).copy(), angle, (s.getFlipVertical() == 1), angle2OutValue).copyTo(rc);
                angle2 = angle2OutValue[0];
            } else {
                float[] angle2OutRef = new float[]{angle2};
                placeOnAngle(rect.copy(), angle, (s.getFlipVertical() == 1), angle2OutRef).copyTo(rc);
                angle2 = angle2OutRef[0];
            }

            // Default properties are created so the writes below never hit null. Their fill and
            // line start at defaults.
            if (shape.getFillFormat7().getProperties() == null) {
                shape.getFillFormat7().setProperties(new ShapeProperties());
                shape.getFillFormat7().getProperties().getFill().setDefault();
                shape.getFillFormat7().getProperties().getLine().setDefaults();
            }

            ShapeProperties shapeProps = shape.getFillFormat7().getProperties();

            shapeProps.getExtents().setWidth(rc.getWidth());
            shapeProps.getExtents().setHeight(rc.getHeight());

            shapeProps.getOffset().setX(rc.getX());
            shapeProps.getOffset().setY(rc.getY());

            shapeProps.setRotation(angle2);

            // From now on the resolved size reports the text rectangle instead of the scaled size.
            renderWidth = rc.getWidth();
            renderHeight = rc.getHeight();
        }
    }

    /**
     * The text rectangle is positioned by rotating its centre about the centre of rc by
     * parentAngle. The quarter-turn orientation, however, is chosen from the field angle, not from
     * parentAngle.
     */
    private RectangleD placeOnAngle(RectangleD rc, double parentAngle, boolean flippedVertically, float[] angle2OutValue) {
        angle2OutValue[0] = 0;

        FloatRectangle r = shape.getShapeStyle().getTextRectangle(shape, 0.0F, 0.0F, (float) rc.getWidth(), (float) rc.getHeight()).copy();

        Matrix m1 = new Matrix();
        m1.rotateAt((float) parentAngle, DoublePoint.toPointF(rc.getCenter()).copy().copy());

        double dy = 0;
        // When flipped vertically, the text rectangle is pushed to the bottom of rc by the
        // leftover height.
        if (flippedVertically) {
            dy = rc.getHeight() - r.getHeight();
        }

        PointF pt3 = m1.transform(new PointF((float) (rc.getX() + r.getX() + r.getWidth() / 2), (float) (rc.getY() + r.getY() + r.getHeight() / 2 + (float) dy))).copy();
        double h1 = (r.getHeight() / 2);
        double w1 = (r.getWidth() / 2);
        // A negative field angle stays negative after %, matches no branch below and leaves the
        // turn at 0.
        double angle = (this.angle % 360);

        // With a count of 2 only 0 or 180 is possible. For example, 100 gives 180 and 300 gives 0.
        if (getCount() == 2) {
            angle2OutValue[0] = (angle > 90 && angle < 270) ? 180 : 0;
        } else {
            // Between 45 and 135, and between 225 and 315, the text is turned a quarter, so
            // half-width and half-height swap. A 40x10 text rectangle at angle 100 comes back 10
            // wide and 40 high with a turn of 270.
            if (angle > 45 && angle < 135) {
                h1 = w1;
                w1 = (r.getHeight() / 2);
                angle2OutValue[0] = 270;
            } else if (angle >= 135 && angle <= 225) {
                angle2OutValue[0] = 180;
            } else if (angle > 225 && angle < 315) {
                h1 = w1;
                w1 = (r.getHeight() / 2);
                angle2OutValue[0] = 90;
            }

            // Near 0 degrees a vertical flip turns the text upside down. Together with the offset
            // above, this keeps the text at the flipped edge.
            if (flippedVertically && ((angle >= 0 && angle <= 45) || angle >= 315)) {
                angle2OutValue[0] += 180;
            }
        }

        return new RectangleD(pt3.getX() - w1, pt3.getY() - h1, pt3.getX() + w1, pt3.getY() + h1);
    }

    public final RectangleD getBoundsWithScale() {
        Vector2D scale = getNode().getPadding().copy();
        RectangleD result = new RectangleD(getX(), getY(), getX() + getWidth(), getY() + getHeight());

        // A padding of (1, 1) keeps the raw size. Otherwise the same top-left is kept and the size
        // is scaled, so a width of 100 with padding x of 1.5 spans 150.
        if (scale.getX() == 1 && scale.getY() == 1) {
            return result;
        }

        double w = getScaledWidth();
        double h = getScaledHeight();
        return new RectangleD(result.getX(), result.getY(), result.getX() + w, result.getY() + h);
    }

    /**
     * Bounds of the constrained nodes in this subtree, filtered by this node's owner.
     */
    public final RectangleD[] getChildBounds() {
        GenericList<RectangleD> res = new GenericList<RectangleD>();
        collectBounds(node.getOwner(), node, res);
        return res.toArray(new RectangleD[0]);
    }

    /**
     * Bounds of all constrained nodes in this subtree.
     */
    public final RectangleD[] getAllBounds() {
        GenericList<RectangleD> res = new GenericList<RectangleD>();
        // The cast selects the AxisNodeBase overload, where null means no owner filter.
        collectBounds((AxisNodeBase) null, node, res);
        return res.toArray(new RectangleD[0]);
    }

    /**
     * Translates the shape and its sub-tree.
     */
    public final void offset(double offsetX, double offsetY) {
        // A zero offset returns early and skips the layout pass. Children move by the same delta,
        // but linked sites do not.
        if (offsetX != 0 || offsetY != 0) {
            x += offsetX;
            y += offsetY;

            Iterator iterator = node.getChildren().getEnumerator();
            try {
                while (iterator.hasNext()) {
                    ((LayoutNode2) iterator.next()).getMetrics().offset(offsetX, offsetY);
                }
            } finally {
                if (TypeHelper.is(iterator, Disposable.class)) {
                    ((Disposable) iterator).dispose();
                }
            }
            applyLayout();
        }
    }

    /**
     * Translates only the sites linked to this shape.
     */
    public final void offsetLinked(double offsetX, double offsetY) {
        if (offsetX != 0 || offsetY != 0) {
            // Each linked site moves together with its own children; this site itself stays put.
            Iterator iterator = linkedSites.getEnumerator();
            try {
                while (iterator.hasNext()) {
                    ((ConnectionSite) iterator.next()).offset(offsetX, offsetY);
                }
            } finally {
                if (TypeHelper.is(iterator, Disposable.class)) {
                    ((Disposable) iterator).dispose();
                }
            }
        }
    }

    /**
     * Resets shape position to (0, 0).
     */
    public final void resetPosition() {
        y = 0;
        x = 0;
        applyLayout();
    }

    /**
     * Drops text, sizes, limits, cached sizes, locks, position, links and slot values.
     */
    public final void reset() {
        if (shape != null) {
            shape.setEffect(null);
        }

        height = 0;
        width = 0;

        heightCap = Double.NaN;
        widthCap = Double.NaN;

        minHeight = Double.NaN;
        minWidth = Double.NaN;

        cachedHeight = Double.NaN;
        cachedWidth = Double.NaN;

        lockedY = lockedX = false;
        anchored = false;

        // The position is reset, which also reruns layout, before links and slot values are
        // cleared. Flag value, order, count, kinds, rotation, arrange coordinates and render sizes
        // are kept.
        resetPosition();

        linkedSites.clear();
        valueByIndex.clear();
    }

    /**
     * Assigns a target rotation in degrees and re-bakes the shape's transform.
     */
    public final void rotateTo(double newRotation) {
        applyRotation(newRotation);
        applyLayout();
    }

    /**
     * Snap the shape rectangle to the bounds of its free children.
     */
    public final void fitToBounds() {
        RectangleD bounds = getBounds().copy();
        // With no non-empty free children, the site takes the empty RectangleD from getBounds.
        width = bounds.getWidth();
        height = bounds.getHeight();
        x = bounds.getX();
        y = bounds.getY();
        applyLayout();
    }

    /**
     * Snapshot current resolved size.
     */
    public final void cacheSizes() {
        // The snapshot is returned by the cached getters until reset, even after later layout
        // passes change the resolved size.
        cachedHeight = getResolvedHeight();
        cachedWidth = getResolvedWidth();
    }

    /**
     * Marks the shape and all descendants as anchored.
     */
    public final void markAnchored() {
        // The flag is set on every descendant, and only reset clears it, one site at a time.
        anchored = true;
        Iterator iterator = getNode().getChildren().getEnumerator();
        try {
            while (iterator.hasNext()) {
                ((LayoutNode2) iterator.next()).getMetrics().markAnchored();
            }
        } finally {
            if (TypeHelper.is(iterator, Disposable.class)) {
                ((Disposable) iterator).dispose();
            }
        }
    }

    /**
     * Reads a per-slot value; returns 0 when slot is unset.
     */
    public final double getValueAt(int index) {
        // An unset slot reads 0, the same as a stored 0.
        return valueByIndex.containsKey(index) ? valueByIndex.get_Item(index) : 0;
    }

    /**
     * Writes a per-slot value (inserts new slot or updates existing one).
     */
    public final void setValueAt(int index, double val) {
        if (valueByIndex.containsKey(index)) {
            valueByIndex.set_Item(index, val);
        } else {
            valueByIndex.addItem(index, val);
        }
    }

    /**
     * True if target is registered as a linked site on this shape.
     */
    public final boolean containsLinked(ConnectionSite site) {
        return linkedSites.containsItem(site);
    }

    /**
     * Registers another site to be moved alongside this one.
     */
    public final void addLinked(ConnectionSite site) {
        // There is no duplicate check, so a site added twice is offset twice per offsetLinked
        // call. Its parentSite is always the last site that linked it.
        linkedSites.addItem(site);
        site.parentSite = this;
    }

    /**
     * With a column layout behavior, takes over its count and places the shape properties
     * for the shape's rotation; otherwise cancels the shape's rotation when the properties carry none.
     */
    public final void applyColumnLayout() {
        // shape must already exist; this method has no null check.
        AutoShape s = shape.getNaturalSize();
        ColumnLayoutProcessor sf1 = TypeHelper.as(getNode().getBehavior(), ColumnLayoutProcessor.class);
        if (sf1 != null) {
            count = ((ColumnLayout) sf1.getLayout()).getCount();
            RectangleD box = new RectangleD(s.getLeft(), s.getTop(), s.getLeft() + s.getWidth(), s.getTop() + s.getHeight());
            float sAngle = DoubleUtil.isNaN(s.getRotation()) ? 0.0F : s.getRotation();
            // placeOnAngle reads the field angle, so it is set to the shape's rotation before the
            // call.
            angle = sAngle;
            float[] angle2OutValue = new float[]{0f};
            RectangleD rect2 = placeOnAngle(box.copy(), sAngle, ((s.getFlipVertical() == 1)), angle2OutValue).copy();
            float angle2 = angle2OutValue[0];
            ShapeProperties sp = shape.getFillFormat7().getProperties();
            if (sp != null) {
                sp.getExtents().setHeight(rect2.getHeight());
                sp.getExtents().setWidth(rect2.getWidth());

                // A negative extent moves the offset back by its size. For example, x 100 with
                // width -20 gives 80; positive sizes leave the offset as it is.
                sp.getOffset().setX(rect2.getX() + MathUtils.min(rect2.getWidth(), 0.0));
                sp.getOffset().setY(rect2.getY() + MathUtils.min(rect2.getHeight(), 0.0));

                // An explicit rotation that differs from the shape's own rotation is kept. Only 0,
                // or a copy of the shape's rotation, is replaced.
                if (sp.getRotation() == 0.0F || sp.getRotation() == sAngle) {
                    sp.setRotation(angle2);
                }
            }
        } else if (shape.getFillFormat7().getProperties() != null) {
            AutoShape box = new AutoShape();
            ShapeTransforms.applyTransformToShape(box, shape.getFillFormat7().getProperties());
            // The properties' transform is applied to a scratch box only to read its rotation.
            // When it is 0, the shape's rotation is cancelled by the negated angle.
            if (box.getRotation() == 0.0F) {
                shape.getFillFormat7().getProperties().setRotation(-s.getRotation());
            }
        }
    }

    /**
     * Compares this site with another site for sorting.
     *
     * @param other the site to compare with
     * @return the result of compareSites
     */
    @Override
    public int compareTo(Object other) {
        // The argument must be a ConnectionSite. Any other type fails the cast with
        // ClassCastException.
        return compareSites((ConnectionSite) other);
    }

    /**
     * Orders two sites by flag value plus order, then by flag value, then by order.
     *
     * @param obj the site to compare with
     * @return 1 if this site sorts after <paramref name="obj" />; -1 if before; 0 if equal.
     */
    public final int compareSites(ConnectionSite obj) {
        // Sums are compared first. For example, flag 3 + order 1 ties with flag 2 + order 2, and
        // then the higher flag sorts after, returning 1. The result is 0 only when both flag and
        // order match.
        int val1 = getFlagValue() + getOrder();
        int val2 = (obj).getFlagValue() + (obj).getOrder();
        if (val1 == val2) {
            if (getFlagValue() > ((ConnectionSite) obj).getFlagValue()) {
                return 1;
            } else if (getFlagValue() < ((ConnectionSite) obj).getFlagValue()) {
                return -1;
            } else if (getOrder() == ((ConnectionSite) obj).getOrder()) {
                return 0;
            } else if (getOrder() > ((ConnectionSite) obj).getOrder()) {
                return 1;
            } else {
                return -1;
            }
        }

        // two negative scores of sites with an active leaf rule sort in reverse
        if (val1 < 0 && val2 < 0 && hasActiveLeafRule() && (obj).hasActiveLeafRule()) {
            return val1 < val2 ? 1 : -1;
        }

        return val1 > val2 ? 1 : -1;
    }

    private static void collectBounds(AxisNode ax, LayoutNode2 c, GenericList<RectangleD> n1) {
        // Descent stops at the first node whose owner is neither ax nor a child of ax. Nothing
        // below that node is collected.
        if (ax == c.getOwner() || ax.getChildren().containsItem(c.getOwner())) {
            if (c.isConstrained()) {
                n1.addItem(c.getMetrics().getBoundsWithScale().copy());
            }

            Iterator iterator = c.getChildren().getEnumerator();
            try {
                while (iterator.hasNext()) {
                    collectBounds(ax, (LayoutNode2) iterator.next(), n1);
                }
            } finally {
                if (TypeHelper.is(iterator, Disposable.class)) {
                    ((Disposable) iterator).dispose();
                }
            }
        }
    }

    private static void collectBounds(AxisNodeBase ay, LayoutNode2 c, GenericList<RectangleD> n1) {
        // Here the owner filter only decides what is added. All children are visited regardless,
        // and a null ay adds every constrained node.
        if (c.isConstrained() && (ay == null || c.getOwner() == ay)) {
            n1.addItem(c.getMetrics().getBoundsWithScale().copy());
        }

        Iterator iterator = c.getChildren().getEnumerator();
        try {
            while (iterator.hasNext()) {
                collectBounds(ay, (LayoutNode2) iterator.next(), n1);
            }
        } finally {
            if (TypeHelper.is(iterator, Disposable.class)) {
                ((Disposable) iterator).dispose();
            }
        }
    }

    private void applyRotation(double value) {
        if (shape != null) {
            angle = value;
            // The field angle keeps the value before the transform and flips are added;
            // placeOnAngle reads it later.
            if (node.getDefinition().getTransform().getRotation() != 0) {
                // the transform's rotation is given in 60000ths of a degree
                value += (node.getDefinition().getTransform().getRotation() / 60000.0);
                // For example, 30 degrees plus a transform rotation of 5400000 (90 degrees) gives
                // 120.
                value = value % 360;
            }

            // Exactly one flip mirrors the turning direction, so 90 becomes 270 and 0 stays 0. Two
            // flips cancel out.
            if ((node.getDefinition().getTransform().getFlipHorizontal() == 1) ^ (node.getDefinition().getTransform().getFlipVertical() == 1)) {
                value = (360 - value) % 360;
            }

            shape.setRotation(value);
        }
    }

    /**
     * Maps the style index bound by each opcode-11 formula to whether the formula's
     * name contains "ang".
     */
    private static Dictionary2<Integer, Boolean> buildAngleFlags(Formula[] eqs, int rangeCount) {
        Dictionary2<Integer, Boolean> flags = new Dictionary2<Integer, Boolean>();
        for (Formula eq : eqs) {
            if (eq.getOpcode() == 11) {
                // The formula argument is turned into a slot index by subtracting a fixed offset.
                // The result is compared against rangeCount, which is the number of ranges of the
                // parent formula.
                int ni = (int) (eq.getArg2() - 27273042316901L);
                // An index above rangeCount is looked up again through the formula it points at.
                // When that position is not in 1..length-1, ni keeps the value computed on the
                // next line.
                if (ni > rangeCount) {
                    // out of range: resolve the index through the referenced formula
                    ni = (int) (-27273042329612L - eq.getArg2() - 1L);
                    if (eqs.length > ni && ni > 0) {
                        ni = (int) (eqs[ni].getArg1() - 27273042316901L);
                    }
                }

                // The match is case-insensitive because the name is lowered first, so "Angle" and
                // "ANG1" both count as angle-valued.
                boolean isAng = StringExtensions.contains(StringExtensions.toLower(eq.getName()), "ang");
                flags.addItem(ni, isAng);
            }
        }
        return flags;
    }
}
