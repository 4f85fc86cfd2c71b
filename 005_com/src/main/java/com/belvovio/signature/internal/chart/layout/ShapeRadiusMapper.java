/*
 * Copies a radius between a shape and a rotation: applyRadius sets the shape from a non-null
 * rotation, and extractRadius sets a factory-made rotation from a non-null shape.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.odf.text.Rotation;

class ShapeRadiusMapper {
    public static void applyRadius(RadiusHolder shape, Rotation radius) {
        if (radius == null) {
            return;
        }

        shape.setRadius(radius.getRotation());
    }

    public static void extractRadius(RadiusHolder shape, Rotation.RotationFactory radiusFactory) {
        if (shape == null) {
            return;
        }

        radiusFactory.createRotation().setRotation(shape.getRadius());
    }
}
