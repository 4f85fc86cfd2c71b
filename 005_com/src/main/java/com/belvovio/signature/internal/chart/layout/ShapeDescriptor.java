/*
 * Captures the timing attributes of a SMIL set, animateColor or animate element as an immutable
 * value, together with a non-null ChartDataBase. The three constructors share one mapping from
 * element getters to fields, so a descriptor reads the same whichever element type built it.
 * Changing the mapping in one constructor without the others would break that.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.animation.exceptions.ArgumentNullException2;
import com.belvovio.signature.internal.odf.text.SmilAnimate;
import com.belvovio.signature.internal.odf.text.SmilAnimateColor;
import com.belvovio.signature.internal.odf.text.SmilSetElement;

class ShapeDescriptor {
    /**
     * The behavior passed at construction, returned unchanged by getBehavior.
     */
    private final ChartDataBase behavior;
    private final String id;
    private final String name;
    private final String type;
    private final String text;
    private final String label;
    private final String description;
    private final String defaultValue;
    private final String x;
    private final String y;
    private final int width;
    private final int height;
    private final int left;
    private final int top;
    private final double right;
    private final double bottom;
    private final boolean visible;
    private final int order;
    private final int level;

    /**
     * Both arguments are checked before any field is read, so a null element never reaches the
     * getters.
     */
    public ShapeDescriptor(SmilSetElement element, ChartDataBase behavior) {
        if (element == null) {
            throw new ArgumentNullException2("element");
        }

        if (behavior == null) {
            throw new ArgumentNullException2("behavior");
        }

        this.behavior = behavior;

        // Field names do not follow the getters they read from: id is the target element, name the
        // sub-item, type the attribute name and text the to value.
        this.id = element.getTargetElement();
        this.name = element.getSubItem();
        this.type = element.getAttributeName();
        this.text = element.getTo();
        this.label = element.getBegin();
        this.description = element.getEnd();
        this.defaultValue = element.getDur();
        // x and y hold the repeat duration and repeat count as strings, and defaultValue above
        // holds the duration.
        this.x = element.getRepeatDur();
        this.y = element.getRepeatCount();
        // The int fields take restart, restart default, fill and fill default in that order, and
        // the doubles take accelerate and decelerate.
        this.width = element.getRestart();
        this.height = element.getRestartDefault();
        this.left = element.getFill();
        this.top = element.getFillDefault();
        this.right = element.getAccelerate();
        this.bottom = element.getDecelerate();
        // visible is the auto-reverse flag, order the accumulate value and level the additive
        // value.
        this.visible = element.isAutoReverse();
        this.order = element.getAccumulate();
        this.level = element.getAdditive();
    }

    /**
     * Uses the same checks and mapping as the SmilSetElement constructor.
     */
    public ShapeDescriptor(SmilAnimateColor element, ChartDataBase behavior) {
        if (element == null) {
            throw new ArgumentNullException2("element");
        }

        if (behavior == null) {
            throw new ArgumentNullException2("behavior");
        }

        this.behavior = behavior;

        this.id = element.getTargetElement();
        this.name = element.getSubItem();
        this.type = element.getAttributeName();
        this.text = element.getTo();
        this.label = element.getBegin();
        this.description = element.getEnd();
        this.defaultValue = element.getDur();
        this.x = element.getRepeatDur();
        this.y = element.getRepeatCount();
        this.width = element.getRestart();
        this.height = element.getRestartDefault();
        this.left = element.getFill();
        this.top = element.getFillDefault();
        this.right = element.getAccelerate();
        this.bottom = element.getDecelerate();
        this.visible = element.isAutoReverse();
        this.order = element.getAccumulate();
        this.level = element.getAdditive();
    }

    /**
     * Uses the same checks and mapping as the other two constructors.
     */
    public ShapeDescriptor(SmilAnimate element, ChartDataBase behavior) {
        if (element == null) {
            throw new ArgumentNullException2("element");
        }

        if (behavior == null) {
            throw new ArgumentNullException2("behavior");
        }

        this.behavior = behavior;

        this.id = element.getTargetElement();
        this.name = element.getSubItem();
        this.type = element.getAttributeName();
        this.text = element.getTo();
        this.label = element.getBegin();
        this.description = element.getEnd();
        this.defaultValue = element.getDur();
        this.x = element.getRepeatDur();
        this.y = element.getRepeatCount();
        this.width = element.getRestart();
        this.height = element.getRestartDefault();
        this.left = element.getFill();
        this.top = element.getFillDefault();
        this.right = element.getAccelerate();
        this.bottom = element.getDecelerate();
        this.visible = element.isAutoReverse();
        this.order = element.getAccumulate();
        this.level = element.getAdditive();
    }

    public final String getId() {
        return id;
    }

    public final String getType() {
        return type;
    }

    public final String getText() {
        return text;
    }

    public final String getDefaultValue() {
        return defaultValue;
    }

    public final String getX() {
        return x;
    }

    public final String getY() {
        return y;
    }

    /**
     * Returns the restart value read from the source element.
     */
    public final int getWidth() {
        return width;
    }

    /**
     * Returns the fill value read from the source element.
     */
    public final int getLeft() {
        return left;
    }

    /**
     * Returns the accelerate value, which is a double unlike the int fields.
     */
    public final double getRight() {
        return right;
    }

    public final double getBottom() {
        return bottom;
    }

    /**
     * Returns the auto-reverse flag of the source element.
     */
    public final boolean getVisible() {
        return visible;
    }

    public final int getOrder() {
        return order;
    }

    /**
     * Returns the additive value of the source element.
     */
    public final int getLevel() {
        return level;
    }

    public final ChartDataBase getBehavior() {
        return behavior;
    }
}
