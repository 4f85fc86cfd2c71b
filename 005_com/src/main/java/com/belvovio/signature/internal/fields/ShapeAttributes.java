/*
 * Typed view over a shape's attribute store. Each getter and setter uses a fixed integer key and
 * reads or writes through the ShapeModel's fetch and set methods. Getters cast the stored object
 * to Boolean or Integer and unbox it.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;
import com.belvovio.signature.internal.pdf.Brush2;

final class ShapeAttributes {
    private ShapeModel shape;
    static Brush2 defaultColor = Brush2.DEFAULT;

    ShapeAttributes(ShapeModel sd) {
        shape = sd;
    }

    final boolean getOn() {
        // If the lookup yields null, the unboxing cast throws NullPointerException.
        return (Boolean) fetchAttr(948);
    }

    final void setOn(boolean z1) {
        storeAttr(948, z1);
    }

    final boolean getNoShade() {
        return (Boolean) fetchAttr(947);
    }

    final void setNoShade(boolean z1) {
        storeAttr(947, z1);
    }

    final void setHidden(boolean b1) {
        storeAttr(946, b1);
    }

    final int getStrokeWeight() {
        return (Integer) fetchAttr(916);
    }

    final void setStrokeWeight(int weight) {
        storeAttr(916, weight);
    }

    /**
     * Reads key 915 in tenths and divides by ten, so a stored 125 gives 12.5.
     */
    final double getStrokeWeightPoints() {
        int weight = (Integer) fetchAttr(915);
        return weight / 10.0;
    }

    final void setRelativeWidth(double pct) {
        setPercent(pct, true);
    }

    final void setRelativeHeight(double pct) {
        setPercent(pct, false);
    }

    /**
     * The value is passed to Adapters.validateValue with bounds 0 and 100 and the horizontal flag,
     * then stored in tenths. For example, 42.5 becomes 425, and the int cast drops any finer
     * fraction such as in 42.57.
     */
    private void setPercent(double value, boolean horizontal) {
        double pct = Adapters.validateValue(value, 0.0, 0.0, 100.0, 100.0,
                horizontal, "percent");
        storeAttr(915, (int) (pct * 10.0));
    }

    // ******************************************************
    // * Attribute access

    private Object fetchAttr(int key) {
        return shape.fetchShapeAttr(key);
    }

    private void storeAttr(int key, Object value) {
        shape.setShapeAttr(key, value);
    }

    // * Attribute access
    // ******************************************************
}
