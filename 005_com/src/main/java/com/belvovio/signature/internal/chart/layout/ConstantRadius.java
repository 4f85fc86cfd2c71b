/*
 * Holds a fixed effect radius that the package-private constructor sets and that is only read
 * afterwards, since no setter exists.
 */
package com.belvovio.signature.internal.chart.layout;

/**
*
Specifies Radius effect.
*
*/
public class ConstantRadius extends EffectBase implements RadiusReader {

    /**
    
    Gets value of radius.
    
    */
    public final double getRadius() {
        return radius;
    }

    ConstantRadius(double radius) {
        this.radius = radius;
    }

    private double radius = 1.0D;
}
