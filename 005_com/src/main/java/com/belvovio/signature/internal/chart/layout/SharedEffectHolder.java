/*
 * Holds one shared ImageTransformOperationFactory, created when the class loads and returned by
 * getDefaults.
 */
package com.belvovio.signature.internal.chart.layout;

public class SharedEffectHolder
{
    private static final ImageTransformOperationFactory defaults = new ImageTransformOperationFactory();

    static ImageTransformOperationFactory getDefaults()
    {
        return defaults;
    }
}
