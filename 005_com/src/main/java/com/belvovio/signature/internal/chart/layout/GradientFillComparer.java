/*
 * Defines value equality and hashing for GradientFill6 objects, exposed through the shared
 * INSTANCE. Two fills are equal when tile flip, direction, linear angle (compared with
 * floatEquals), scaling, shape and stop lists (compared with GradientStopsComparer.DEFAULT) all
 * agree. The hash folds in the same six values, so equal fills hash alike.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.c.a.s.i.propertystorage.ArrayHelper;
import com.belvovio.signature.internal.core.office.slides.ms.System.DoubleUtils;
import com.belvovio.signature.internal.core.office.slides.ms.System.EnumUtils;

class GradientFillComparer extends AbstractEqualityComparer {

    public static final GradientFillComparer INSTANCE = new GradientFillComparer();

    protected boolean isEqualFill(GradientFill6 ft1, GradientFill6 ft2) {
        return ft1.getTileFlip() == ft2.getTileFlip() && ft1.getGradientDirection() == ft2.getGradientDirection()

                && ArrayHelper.floatEquals(ft1.getLinearGradientAngle(), ft2.getLinearGradientAngle())
                && ft1.getLinearGradientScaled() == ft2.getLinearGradientScaled() &&
                ft1.getGradientShape() == ft2.getGradientShape() &&
                GradientStopsComparer.DEFAULT.equals(ft1.getGradientStops(), ft2.getGradientStops());
    }

    protected int computeHash(GradientFill6 ft1) {
        // Multiply-and-add chain over the fields in the same order as isEqualFill; int overflow
        // simply wraps.
        return (((((-324743029 + EnumUtils.toInt(ft1.getTileFlip()))
                * 486187739 + EnumUtils.toInt(ft1.getGradientDirection()))
                * 486187739 + DoubleUtils.getHashCode(ft1.getLinearGradientAngle()))
                * 486187739 + EnumUtils.toUnsignedInt(ft1.getLinearGradientScaled()))
                * 486187739 + EnumUtils.toUnsignedInt(ft1.getGradientShape()))
                * 486187739 + GradientStopsComparer.DEFAULT.hashCodeOf(ft1.getGradientStops());
    }

    @Override
    protected int hashCodeCore(Object gf) {
        // Casts the untyped argument and delegates; a non-GradientFill6 argument throws
        // ClassCastException.
        return this.computeHash((GradientFill6) gf);
    }

    @Override
    protected boolean equalsCore(Object gft1, Object gft2) {
        return this.isEqualFill((GradientFill6) gft1, (GradientFill6) gft2);
    }
}
