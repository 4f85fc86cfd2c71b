/*
 * Gives access to a shape's effects and to its ThreeDFormat2 properties.
 */
package com.belvovio.signature.internal.chart.layout;

public interface ShapeContainer {
    ShapeEffects getShapeEffects();

    ThreeDFormat2 getShapeProperties();
}
