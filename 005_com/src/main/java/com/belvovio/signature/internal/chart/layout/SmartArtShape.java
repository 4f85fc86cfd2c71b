/*
 * Draws and resizes a SmartArt shape backed by a LayoutNode2 frame taken from its connection site.
 * Shape type changes, scaling and rotation are written both to the base DrawableShape and to the
 * frame's shape wrapper settings. Drawing applies the render effect, draws the base shape and then
 * lays out an optional TextShape. Natural-size reads and scaling run under the document layout
 * manager's update lock.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.chart.layout.slides.collections.Generic.GenericList;
import com.belvovio.signature.internal.animation.exceptions.ArgumentException2;
import com.belvovio.signature.internal.animation.exceptions.ArgumentNullException2;
import com.belvovio.signature.internal.c.a.s.i.matrix.Matrix;
import com.belvovio.signature.internal.chart.layout.slides.impl.geometry.PathPoint;
import com.belvovio.signature.internal.chart.layout.slides.impl.util.Operators;
import com.belvovio.signature.internal.chart.layout.slides.ms.System.IDisposable;
import com.belvovio.signature.internal.chart.layout.slides.ms.System.MathHelper;

import java.util.Iterator;

/**
 * Represents shape in a SmartArt diagram.
 */
public class SmartArtShape extends DrawableShape
    implements Ranked {
    /**
     * Return type of underlying DrawableShape <p>
     * Note! SmartArtShape can't be NotDefined or Custom.
     */
    @Override
    public int getShapeType() {
        return super.getShapeType();
    }

    /**
     * Note! SmartArtShape can't be NotDefined or Custom.
     *
     * @param value
     */
    @Override
    public void setShapeType(int value) {
        // The two rejected values are the NotDefined and Custom types named in the messages. Any
        // other value is set on the base shape and mirrored to the frame's wrapper.
        if (value == (int) 0xffffffffl)
            throw new ArgumentException2("Can't set a NotDefined type for SmartArtShape");
        if (value == 0)
            throw new ArgumentException2("Can't set a Custom type for SmartArtShape");
        super.setShapeType(value);
        frame.getShapeWrapper().setShapeType(value);
    }

    private final LayoutNode2 frame;

    SmartArtShape(IChartElement parentElement, ConnectionSite smartArtPart) {
        super(parentElement, new ShapeFormat());
        if (smartArtPart == null)
            throw new ArgumentNullException2();
        // The frame comes from the connection site's getParent3 and stays fixed for the life of
        // this shape.
        frame = smartArtPart.getParent3();
    }

    @Override
    void drawShape(ElementRenderer renderer, ShapeContext3 context) {
        try {
            context.setEffect(getRenderEffect());
            super.drawShape(renderer, context);
            // Text is drawn only for a visible shape that has a TextShape, using the matrix the
            // text effect computes from the context.
            if (!getHidden() && getEffect() != null) {
                Matrix textMtx = getEffect().computeBounds(context);
                try {
                    if (getEffect().hasTextAlignment()) {
                        ShapeRenderer renderer1 = new ShapeRenderer(null);
                        try {
                            renderer1.render(renderer, context, this, getEffect(), textMtx);
                        } finally {
                            if (renderer1 != null) renderer1.dispose();
                        }
                    } else {
                        renderer.pushTransform(textMtx);
                        getEffect().updateLayout(renderer, context);
                    }
                } finally {
                    // The same hasTextAlignment test decides whether a transform was pushed above,
                    // so this pop matches that push. The effect is ended only if it is still set
                    // on the context.
                    if (!getEffect().hasTextAlignment()) {
                        renderer.popTransform();
                    }
                    if (context.getEffect() != null) {
                        context.setEffect(null);
                        renderer.endEffect();
                    }
                }
            }
        } finally {
            // Clears the context effect on every exit, including when nothing after the base draw
            // ran.
            context.setEffect(null);
        }
    }

    final void initialize() {
        // Points each child's shape wrapper back at this shape. When the frame has no elements,
        // the only child is the frame itself.
        Iterator iterator = getChildShapes().getEnumerator();
        try {
            while (iterator.hasNext()) {
                ((AxisNodeBase) iterator.next()).getShapeWrapper().setShape(this);
            }
        } finally {
            if (Operators.isInstance(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }
    }

    @Override
    long getPackedFlags() {
        // Adds version, the presentation timestamp and the text frame version (0 without a
        // TextShape), each masked to 32 bits, and keeps the low 32 bits of the sum. For example,
        // version 0xFFFFFFFF plus timestamp 1 and text version 0 wraps to 0.
        return (((long) version & 0xffffffffL) + (((long) ((Presentation2) getPresentation()).getTimestamp()) & 0xffffffffL) & 0xffffffffL) + (((long) (getEffect() != null ? getEffect().textFrame.getVersion() : 0L)) & 0xffffffffL) & 0xffffffffL;
    }

    /**
     * Reads the natural size while holding the layout manager's update lock. applyScale holds the
     * lock for the whole of scaling.
     */
    @Override
    TransformBounds getNaturalSize() {
        frame.getDocument().getLayoutManager().getUpdateLock().lock();
        try {
            return super.getNaturalSize();
        } finally {
            frame.getDocument().getLayoutManager().getUpdateLock().unlock();
        }
    }

    @Override
    void applyScale(TransformBounds scale) {
        frame.getDocument().getLayoutManager().getUpdateLock().lock();
        try {
        // Calls the base getNaturalSize directly instead of this class's override, which would
        // take the update lock again.
        TransformBounds natural = super.getNaturalSize();
        double scaleX = 1.0f;
        double scaleY = 1.0f;
        // An axis is rescaled only when its ratio, rounded to three decimals, differs from 1.
        // Width 300 over a natural 200 gives 1.5 and stores 150000, while 200.05 over 200 rounds
        // to 1 and leaves scaleX at 1.
        if (MathHelper.round(scale.getWidth() / natural.getWidth(), 3) != 1) {
            scaleX = (double) (scale.getWidth() / natural.getWidth());
            frame.getShapeWrapper().getSettings().setScaleX(Operators.roundTo(scaleX * 1e5, 14));
        }
        if (MathHelper.round(scale.getHeight() / natural.getHeight(), 3) != 1) {
            scaleY = (double) (scale.getHeight() / natural.getHeight());
            frame.getShapeWrapper().getSettings().setScaleY(Operators.roundTo(scaleY * 1e5, 14));
        }
        // The offset is applied even when neither axis changed, using 1 for each unchanged axis.
        frame.addOffset(new Vector2D(scaleX, scaleY));
        // Rotation is written to the frame settings only when it differs from the natural
        // rotation, multiplied by 60000 and rounded.
        if (scale.getRotation() != natural.getRotation())
            frame.getShapeWrapper().getSettings().setRotation(Operators.roundTo(((double) scale.getRotation()) * 6e4, 14));
        super.applyScale(scale);
        } finally {
            frame.getDocument().getLayoutManager().getUpdateLock().unlock();
        }
    }

    final void setRotation2(double value) {
        // Writes the rotation, narrowed to float, into the base natural-size bounds without taking
        // the update lock or touching the frame settings.
        super.getNaturalSize().setRotation((float) value);
    }

    final void setShapeTypeRaw(int value) {
        // Sets the base type without the NotDefined and Custom checks and without updating the
        // frame's wrapper.
        super.setShapeType(value);
    }

    private TextShape drawable;

    final TextShape getEffect() {
        return drawable;
    }

    final void setEffect(TextShape value) {
        drawable = value;
    }

    final ShapeFormat getFillFormat7() {
        return (ShapeFormat) super.getShape();
    }

    @Override
    PathPoint[] getPathPoints() {
        return null;
    }

    @Override
    float[] getPathLengths() {
        return null;
    }

    final LayoutNode2 getFrameWrapper() {
        return frame;
    }

    private GenericList<AxisNodeBase> getChildShapes() {
        GenericList result = new GenericList<>();
        if (frame.getElements().size() == 0) {
            result.addItem(frame);
        } else {
            Iterator iterator = frame.getElements().getEnumerator();
            try {
                while (iterator.hasNext()) {
                    result.addItem((AxisNode) iterator.next());
                }
            } finally {
                if (Operators.isInstance(iterator, IDisposable.class)) {
                    ((IDisposable) iterator).dispose();
                }
            }
        }
        return result;
    }

    final ShapeWrapper getReferenceBounds() {
        // Matches getChildShapes: returns the first element's wrapper when the frame has elements,
        // otherwise the frame's own wrapper.
        return frame.getElements().size() > 0 ? ((AxisNode) frame.getElements().get_Item(0)).getShapeWrapper() : frame.getShapeWrapper();
    }

    @Override
    ShapeFillContext getShape() {
        return getFillFormat7();
    }

    @Override
    ShapeState2 getFrameInfo() {
        return getFillFormat7();
    }
}
