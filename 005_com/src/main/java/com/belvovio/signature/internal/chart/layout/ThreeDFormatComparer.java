/*
 * Defines equality and hashing of ThreeDFormat2 values for the AbstractEqualityComparer base,
 * which calls equalsCore and hashCodeCore with objects that are cast here to ThreeDFormat2. The
 * three sizes are compared with ArrayHelper.doubleEquals, the bevels, colors, camera and light rig
 * through their own comparer singletons, and material with ==.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.c.a.s.i.propertystorage.ArrayHelper;
import com.belvovio.signature.internal.chart.layout.shapes.ms.System.DoubleUtil;

class ThreeDFormatComparer extends AbstractEqualityComparer
{
    public static final ThreeDFormatComparer INSTANCE = new ThreeDFormatComparer();

    /**
     * Rotation settings take no part, so two formats that differ only there are equal.
     */
    protected boolean areEqual(ThreeDFormat2 ft1, ThreeDFormat2 ft2)
    {
        return ArrayHelper.doubleEquals(ft1.getContourWidth(), ft2.getContourWidth()) && ArrayHelper.doubleEquals(ft1.getExtrusionHeight(), ft2.getExtrusionHeight()) && ArrayHelper.doubleEquals(ft1.getDepth(), ft2.getDepth()) && ShapeComparer.INSTANCE.equals(ft1.getExtrusionColor(), ft2.getExtrusionColor()) && ShapeComparer.INSTANCE.equals(ft1.getContourColor(), ft2.getContourColor()) && ColorStyleComparer.INSTANCE.equals(ft1.getBevelTop(), ft2.getBevelTop()) && ColorStyleComparer.INSTANCE.equals(ft1.getBevelBottom(), ft2.getBevelBottom()) && CameraStateComparer.INSTANCE.equals(ft1.getLightRig(), ft2.getLightRig()) && LightComparer.DEFAULT.equals(ft1.getCamera(), ft2.getCamera()) && ft1.getMaterial() == ft2.getMaterial();
    }

    /**
     * Hashes the same parts as areEqual except material, starting from a fixed seed and
     * multiplying by 486187739 before each add, with int overflow wrapping. Leaving material out
     * still gives equal hashes for equal formats.
     */
    protected int hashOf(ThreeDFormat2 ft)
    {
        return ((((((((-324743029 + DoubleUtil.computeHashCode(ft.getContourWidth()))
            * 486187739 + DoubleUtil.computeHashCode(ft.getExtrusionHeight()))
            * 486187739 + DoubleUtil.computeHashCode(ft.getDepth()))
            * 486187739 + ShapeComparer.INSTANCE.computeHash(ft.getExtrusionColor()))
            * 486187739 + ShapeComparer.INSTANCE.computeHash(ft.getContourColor()))
            * 486187739 + ColorStyleComparer.INSTANCE.computeHash(ft.getBevelTop()))
            * 486187739 + ColorStyleComparer.INSTANCE.computeHash(ft.getBevelBottom()))
            * 486187739 + CameraStateComparer.INSTANCE.computeHash(ft.getLightRig()))
            * 486187739 + LightComparer.DEFAULT.computeHash(ft.getCamera());
    }

    @Override
    protected int hashCodeCore(Object obj)
    {
        return hashOf((ThreeDFormat2)obj);
    }

    @Override
    protected boolean equalsCore(Object x, Object y)
    {
        return areEqual((ThreeDFormat2)x, (ThreeDFormat2)y);
    }
}
