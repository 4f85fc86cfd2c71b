/*
 * Defines value equality and hashing for BookmarkField run properties, exposed through one shared
 * stateless INSTANCE. areEqual compares each scalar directly, floats through
 * ArrayHelper.floatEquals, and nested colour, line, paragraph, effect and font data through their
 * own comparer singletons. computeHash folds the same properties into one int, so objects equal
 * under areEqual hash alike as long as both methods cover the same set. Any property added to one
 * method must also be added to the other.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.chart.layout.dotnet.System.BooleanConvert;
import com.belvovio.signature.internal.chart.layout.dotnet.System.DoubleUtils;
import com.belvovio.signature.internal.chart.layout.dotnet.System.EnumUtils;
import com.belvovio.signature.internal.chart.layout.dotnet.System.StringUtils;
import com.belvovio.signature.internal.c.a.s.i.propertystorage.ArrayHelper;

class RunPropertiesComparer extends AbstractEqualityComparer
{
	/**
	 * Holds no state, so one shared instance can be used everywhere.
	 */
	public static final com.belvovio.signature.internal.chart.layout.RunPropertiesComparer INSTANCE = new RunPropertiesComparer();

	/**
	 * The && chain stops at the first mismatch. String ids are compared null-safely, and the final
	 * FontKeyComparer check compares x and y as whole objects rather than one property of each.
	 */
	protected boolean areEqual(BookmarkField x, BookmarkField y)
	{
		return StringUtils.equalsNullSafe(x.getBookmarkId(), y.getBookmarkId())
				&& x.getSmartTagClean() == y.getSmartTagClean() && x.getFontBold() == y.getFontBold()
				&& x.getFontItalic() == y.getFontItalic() && x.getKumimoji() == y.getKumimoji()
				&& x.getNormaliseHeight() == y.getNormaliseHeight() && x.getProofDisabled() == y.getProofDisabled()
				&& x.getFontUnderline() == y.getFontUnderline() && x.getTextCapType() == y.getTextCapType()
				&& x.getStrikethroughType() == y.getStrikethroughType()
				&& x.isHardUnderlineLine() == y.isHardUnderlineLine()
				&& x.isHardUnderlineFill() == y.isHardUnderlineFill()
				&& ArrayHelper.floatEquals(x.getFontHeight(), y.getFontHeight())
				&& ArrayHelper.floatEquals(x.getEscapement(), y.getEscapement())
				&& ArrayHelper.floatEquals(x.getKerningMinimalSize(), y.getKerningMinimalSize())
				&& StringUtils.equalsNullSafe(x.getLanguageId(), y.getLanguageId())
				&& StringUtils.equalsNullSafe(x.getAlternativeLanguageId(), y.getAlternativeLanguageId())
				&& ArrayHelper.floatEquals(x.getSpacing(), y.getSpacing())
				&& ColorComparer.INSTANCE.equals(x.getStrikeFillColor(), y.getStrikeFillColor())
				&& ColorComparer.INSTANCE.equals(x.getUnderlineFillColor(), y.getUnderlineFillColor())
				&& ColorComparer.INSTANCE.equals(x.getUnderlineColor(), y.getUnderlineColor())
				&& ColorComparer.INSTANCE.equals(x.getHighlightColor(), y.getHighlightColor())
				&& LineFormatComparer.INSTANCE.equals(x.getLineProps(), y.getLineProps())
				&&

				ParagraphPropertiesComparer.INSTANCE.equals(x.getBulletProps(), y.getBulletProps())
				&& EffectStyleComparer.INSTANCE.equals(x.getEffectProps(), y.getEffectProps())
				&& ColorStyleComparer.INSTANCE.equals(x.getHighlightProps(), y.getHighlightProps())
				&& LineFormatComparer.INSTANCE.equals(x.getLineFillProps(), y.getLineFillProps())
				&& ParagraphPropertiesComparer.INSTANCE.equals(x.getEndProps(), y.getEndProps())
				&&

				FontKeyComparer.INSTANCE.equals(x, y);
	}

	protected int computeHash(BookmarkField obj)
	{
		// Uses the multiply-then-add scheme h = h * 486187739 + next, starting from -324743029.
		// Java int arithmetic wraps on overflow, which mixes the bits. For example, the first step
		// is -324743029 + hashOf(bookmarkId), and that sum is then multiplied before the smart-tag
		// flag is added. The order differs from areEqual, which is harmless for equality but
		// changes every hash if it is rearranged.
		int hash = ((((((((((((((((((((((((((((-324743029 + hashOf(obj.getBookmarkId())) * 486187739
				+ BooleanConvert.toInt32(obj.getSmartTagClean())) * 486187739
				+ LineFormatComparer.INSTANCE.hashCodeOf(obj.getLineProps())) * 486187739
				+ ParagraphPropertiesComparer.INSTANCE.hashCodeOf(obj.getBulletProps())) * 486187739
				+ EffectStyleComparer.INSTANCE.hashCodeOf(obj.getEffectProps())) * 486187739
				+ ColorStyleComparer.INSTANCE.hashCodeOf(obj.getHighlightProps())) * 486187739
				+ LineFormatComparer.INSTANCE.hashCodeOf(obj.getLineFillProps())) * 486187739
				+ ParagraphPropertiesComparer.INSTANCE.hashCodeOf(obj.getEndProps())) * 486187739
				+ EnumUtils.toUnsignedInt(obj.getFontBold())) * 486187739
				+ EnumUtils.toUnsignedInt(obj.getFontItalic())) * 486187739
				+ EnumUtils.toUnsignedInt(obj.getKumimoji())) * 486187739
				+ EnumUtils.toUnsignedInt(obj.getNormaliseHeight())) * 486187739
				+ EnumUtils.toUnsignedInt(obj.getProofDisabled())) * 486187739
				+ EnumUtils.toUnsignedInt(obj.getFontUnderline())) * 486187739
				+ EnumUtils.toUnsignedInt(obj.getTextCapType())) * 486187739
				+ EnumUtils.toUnsignedInt(obj.getStrikethroughType())) * 486187739
				+ EnumUtils.toUnsignedInt(obj.isHardUnderlineLine())) * 486187739
				+ EnumUtils.toUnsignedInt(obj.isHardUnderlineFill())) * 486187739
				+ DoubleUtils.hashDouble(obj.getFontHeight())) * 486187739
				+ ColorComparer.INSTANCE.hashCodeOf(obj.getStrikeFillColor())) * 486187739
				+ ColorComparer.INSTANCE.hashCodeOf(obj.getUnderlineFillColor())) * 486187739
				+ ColorComparer.INSTANCE.hashCodeOf(obj.getUnderlineColor())) * 486187739
				+ ColorComparer.INSTANCE.hashCodeOf(obj.getHighlightColor())) * 486187739
				+ DoubleUtils.hashDouble(obj.getEscapement())) * 486187739
				+ DoubleUtils.hashDouble(obj.getKerningMinimalSize())) * 486187739
				+ hashOf(obj.getLanguageId())) * 486187739 + hashOf(obj.getAlternativeLanguageId())) * 486187739
				+ DoubleUtils.hashDouble(obj.getSpacing())) * 486187739
				+ FontKeyComparer.INSTANCE.hashCodeOf(obj);

		return hash;
	}

	@Override
	protected int hashCodeCore(Object obj)
	{
		// The cast throws ClassCastException for anything that is not a BookmarkField.
		return computeHash((BookmarkField)obj);
	}

	@Override
	protected boolean equalsCore(Object x, Object y)
	{
		return areEqual((BookmarkField)x, (BookmarkField)y);
	}
}
