/*
 * Compares and hashes paragraph formats through their ParagraphFormat4 getters, so distinct
 * implementations holding the same values count as equal. equalsCore and hashCodeCore cast their
 * arguments and delegate to isEqualFormat and computeHash, and a shared INSTANCE is exposed. Tab
 * stops, the bullet text format and run properties are handled by their own comparers' singletons.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.c.a.s.i.propertystorage.ArrayHelper;
import com.belvovio.signature.internal.chart.layout.model.ms.System.DoubleUtils;
import com.belvovio.signature.internal.chart.layout.model.ms.System.EnumUtils;
import com.belvovio.signature.internal.chart.layout.model.ms.System.ShortHexFormatter;

class ParagraphFormatComparer extends AbstractEqualityComparer {
    public final static ParagraphFormatComparer INSTANCE = new ParagraphFormatComparer();

    /**
     * Scalar fields are compared first, and && short-circuits, so the tab-stop, bullet and
     * run-property comparers run only when every scalar matches. Float fields go through
     * ArrayHelper.floatEquals rather than ==.
     */
    protected boolean isEqualFormat(ParagraphFormat4 x, ParagraphFormat4 y) {
        return x.getDepth() == y.getDepth() && x.getAlignment() == y.getAlignment() && ArrayHelper.floatEquals(x.getSpaceWithin(), y.getSpaceWithin()) && ArrayHelper.floatEquals(x.getSpaceBefore(), y.getSpaceBefore()) && ArrayHelper.floatEquals(x.getSpaceAfter(), y.getSpaceAfter()) && x.getEastAsianLineBreak() == y.getEastAsianLineBreak() && x.getRightToLeft() == y.getRightToLeft() && x.getLatinLineBreak() == y.getLatinLineBreak() && x.getHangingPunctuation() == y.getHangingPunctuation() && ArrayHelper.floatEquals(x.getMarginLeft(), y.getMarginLeft()) && ArrayHelper.floatEquals(x.getMarginRight(), y.getMarginRight()) && ArrayHelper.floatEquals(x.getIndent(), y.getIndent()) && ArrayHelper.floatEquals(x.getDefaultTabSize(), y.getDefaultTabSize()) && x.getFontAlignment() == y.getFontAlignment() && ItemListComparer.INSTANCE.equals(x.getTabStops(), y.getTabStops()) && BulletEqualityComparer.INSTANCE.equals(x.getTextFormat(), y.getTextFormat()) && RunPropertiesComparer.INSTANCE.equals(x.getRunProperties(), y.getRunProperties());
    }

    /**
     * Starts from -324743029 plus the bullet hash, then for each further field multiplies by
     * 486187739 and adds that field's hash. Int overflow wraps silently, and changing the field
     * order changes the result. The same fields that isEqualFormat compares all feed in.
     */
    protected int computeHash(ParagraphFormat4 obj) {
        int hash = -324743029 + BulletEqualityComparer.INSTANCE.hashBullet(obj.getTextFormat());
        hash = hash * 486187739 + ShortHexFormatter.hash(obj.getDepth());
        hash = hash * 486187739 + EnumUtils.toInt(obj.getAlignment());
        hash = hash * 486187739 + DoubleUtils.hash(obj.getSpaceWithin());
        hash = hash * 486187739 + DoubleUtils.hash(obj.getSpaceBefore());
        hash = hash * 486187739 + DoubleUtils.hash(obj.getSpaceAfter());
        hash = hash * 486187739 + EnumUtils.toUnsignedInt(obj.getEastAsianLineBreak());
        hash = hash * 486187739 + EnumUtils.toUnsignedInt(obj.getRightToLeft());
        hash = hash * 486187739 + EnumUtils.toUnsignedInt(obj.getLatinLineBreak());
        hash = hash * 486187739 + EnumUtils.toUnsignedInt(obj.getHangingPunctuation());
        hash = hash * 486187739 + DoubleUtils.hash(obj.getMarginLeft());
        hash = hash * 486187739 + DoubleUtils.hash(obj.getMarginRight());
        hash = hash * 486187739 + DoubleUtils.hash(obj.getIndent());
        hash = hash * 486187739 + DoubleUtils.hash(obj.getDefaultTabSize());
        hash = hash * 486187739 + ItemListComparer.INSTANCE.hashItems(obj.getTabStops());
        hash = hash * 486187739 + EnumUtils.toInt(obj.getFontAlignment());
        hash = hash * 486187739 + RunPropertiesComparer.INSTANCE.computeHash(obj.getRunProperties());
        return hash;
    }

    /**
     * obj must be a ParagraphFormat4, as must both arguments of equalsCore; otherwise the casts
     * throw ClassCastException.
     */
    @Override
    protected int hashCodeCore(Object obj) {
        return computeHash((ParagraphFormat4) obj);
    }

    @Override
    protected boolean equalsCore(Object x, Object y) {
        return isEqualFormat((ParagraphFormat4) x, (ParagraphFormat4) y);
    }
}
