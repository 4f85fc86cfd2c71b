/*
 * Defines equality and hashing for ShadowEffect5 values over the same fourteen properties, so
 * effects with matching settings can be compared and grouped by hash. equalsCore and hashCodeCore
 * cast their arguments to ShadowEffect5 and delegate to areShadowsEqual and computeShadowHash. Any
 * other argument type throws ClassCastException. INSTANCE is a shared instance that holds no
 * state.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.c.a.s.i.propertystorage.ArrayHelper;
import com.belvovio.signature.internal.chart.layout.model.ms.System.BooleanConvert;
import com.belvovio.signature.internal.chart.layout.model.ms.System.DoubleUtil;
import com.belvovio.signature.internal.chart.layout.model.ms.System.DoubleUtils;
import com.belvovio.signature.internal.chart.layout.model.ms.System.EnumUtils;

class ShadowEffectComparer4 extends AbstractEqualityComparer {

    public static final ShadowEffectComparer4 INSTANCE = new ShadowEffectComparer4();


    protected boolean areShadowsEqual(ShadowEffect5 lhs, ShadowEffect5 rhs) {
        // Float properties go through floatEquals and double properties through doubleEquals. The
        // alignment is compared by ==, and the rotate flag through objectEquals. The && chain
        // stops at the first mismatch.
        return ArrayHelper.floatEquals(lhs.getStartPosAlpha(), rhs.getStartPosAlpha())
                && ArrayHelper.floatEquals(lhs.getEndPosAlpha(), rhs.getEndPosAlpha())
                && ArrayHelper.floatEquals(lhs.getFadeDirection(), rhs.getFadeDirection())
                && ArrayHelper.floatEquals(lhs.getStartReflectionOpacity(), rhs.getStartReflectionOpacity())
                && ArrayHelper.floatEquals(lhs.getEndReflectionOpacity(), rhs.getEndReflectionOpacity())
                && ArrayHelper.doubleEquals(lhs.getBlurRadius(), rhs.getBlurRadius())
                && ArrayHelper.floatEquals(lhs.getDirection(), rhs.getDirection())
                && ArrayHelper.doubleEquals(lhs.getDistance(), rhs.getDistance())
                && lhs.getRectangleAlign() == rhs.getRectangleAlign()
                && ArrayHelper.doubleEquals(lhs.getSkewHorizontal(), rhs.getSkewHorizontal())
                && ArrayHelper.doubleEquals(lhs.getSkewVertical(), rhs.getSkewVertical())
                && ArrayHelper.objectEquals(lhs.getRotateShadowWithShape(), rhs.getRotateShadowWithShape())
                && ArrayHelper.doubleEquals(lhs.getScaleHorizontal(), rhs.getScaleHorizontal())
                && ArrayHelper.doubleEquals(lhs.getScaleVertical(), rhs.getScaleVertical());
    }

    protected int computeShadowHash(ShadowEffect5 shadow) {
        // The hash starts from a fixed seed. For each property it multiplies the running value by
        // 486187739 and adds that property's hash, in the same order as areShadowsEqual. int
        // overflow wraps silently here, which is acceptable for a hash value.
        int hashCode = -324743029;
        hashCode = hashCode + DoubleUtils.getHashCode(shadow.getStartPosAlpha());
        hashCode = hashCode * 486187739 + DoubleUtils.getHashCode(shadow.getEndPosAlpha());
        hashCode = hashCode * 486187739 + DoubleUtils.getHashCode(shadow.getFadeDirection());
        hashCode = hashCode * 486187739 + DoubleUtils.getHashCode(shadow.getStartReflectionOpacity());
        hashCode = hashCode * 486187739 + DoubleUtils.getHashCode(shadow.getEndReflectionOpacity());
        hashCode = hashCode * 486187739 + DoubleUtil.computeHashCode(shadow.getBlurRadius());
        hashCode = hashCode * 486187739 + DoubleUtils.getHashCode(shadow.getDirection());
        hashCode = hashCode * 486187739 + DoubleUtil.computeHashCode(shadow.getDistance());
        // The alignment adds its unsigned int value, and the rotate flag adds the int that
        // BooleanConvert.toInt32 gives for it.
        hashCode = hashCode * 486187739 + EnumUtils.toUnsignedInt(shadow.getRectangleAlign());
        hashCode = hashCode * 486187739 + DoubleUtil.computeHashCode(shadow.getSkewHorizontal());
        hashCode = hashCode * 486187739 + DoubleUtil.computeHashCode(shadow.getSkewVertical());
        hashCode = hashCode * 486187739 + BooleanConvert.toInt32(shadow.getRotateShadowWithShape());
        hashCode = hashCode * 486187739 + DoubleUtil.computeHashCode(shadow.getScaleHorizontal());
        hashCode = hashCode * 486187739 + DoubleUtil.computeHashCode(shadow.getScaleVertical());
        return hashCode;
    }

    @Override
    protected int hashCodeCore(Object obj) {
        return computeShadowHash((ShadowEffect5) obj);
    }

    @Override
    protected boolean equalsCore(Object a, Object b) {
        return areShadowsEqual((ShadowEffect5) a, (ShadowEffect5) b);
    }
}
