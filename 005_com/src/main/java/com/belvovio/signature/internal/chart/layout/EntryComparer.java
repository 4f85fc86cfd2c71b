/*
 * Equality comparer for DictionaryEntry pairs of FontState and String. The typed entry points,
 * equalsT and hashCodeT, compare entries by value, while the untyped equals and hashCode fall back
 * to reference identity and the object's own hashCode.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.chart.layout.collections.Generic.DictionaryEntry;
import com.belvovio.signature.internal.chart.layout.collections.Generic.IEqualityComparer;
import com.belvovio.signature.internal.animation.exceptions.InvalidOperationException2;
import com.belvovio.signature.internal.c.a.s.i.propertystorage.ArrayHelper;
import com.belvovio.signature.internal.chart.layout.ms.System.DoubleUtils;
import com.belvovio.signature.internal.chart.layout.ms.System.EnumUtils;
import com.belvovio.signature.internal.chart.layout.ms.System.ObjectHelper;
import com.belvovio.signature.internal.chart.layout.ms.System.ShortHexFormatter;
import com.belvovio.signature.internal.chart.layout.ms.System.StringUtils;

class EntryComparer implements IEqualityComparer
{
	public final boolean equalsEntries(DictionaryEntry<FontState, String> x, DictionaryEntry<FontState, String> y)
	{
		// Any null key or value throws InvalidOperationException2 instead of yielding false.
		if ((x.getKey() == null || y.getKey() == null) ||
			(x.getValue() == null || y.getValue() == null))
		{
			throw new InvalidOperationException2();
		}
		return equalsKeys(x.getKey(), y.getKey()) &&
			StringUtils.equalsNullSafe(x.getValue(), y.getValue());
	}

	@Override
	public boolean equals(Object x, Object y)
	{
		return ObjectHelper.referenceEquals(x, y);
	}

	public final int hashEntry(DictionaryEntry<FontState, String> obj)
	{
		// The hash starts from seed -324743029 plus the key hash, then multiplies by 486187739 and
		// adds the value hash, wrapping on overflow; a key hash of 324743029 makes the first step
		// 0, so the result is just the value hash.
		int h = -324743029 + hashKey(obj.getKey());
		h = 486187739 * h + obj.getValue().hashCode();
		return h;
	}

	@Override
	public int hashCode(Object obj)
	{
		return obj.hashCode();
	}

	private boolean equalsKeys(FontState x, FontState y)
	{
		// These seven fields must match the ones hashKey mixes in so that equal keys hash equal;
		// change both together.
		return x.getCapType() == y.getCapType() &&
			ArrayHelper.floatEquals(x.getSpacing(), y.getSpacing()) &&
			ArrayHelper.floatEquals(x.getCachedHeight(), y.getCachedHeight()) &&
			StringUtils.equalsNullSafe(x.getFontName(), y.getFontName()) &&
			x.getFontSizeUnits() == y.getFontSizeUnits() &&
			x.getCharset() == y.getCharset() &&
			x.getStyleFlags() == y.getStyleFlags();
	}

	private int hashKey(FontState obj)
	{
		int h = -324743029 + EnumUtils.toUnsignedInt(obj.getCapType());
		h = 486187739 * h + DoubleUtils.getHashCode(obj.getSpacing());
		h = 486187739 * h + DoubleUtils.getHashCode(obj.getCachedHeight());
		// Unlike equalsKeys, this line needs a non-null font name.
		h = 486187739 * h + obj.getFontName().hashCode();
		h = 486187739 * h + ShortHexFormatter.getHashCode(obj.getFontSizeUnits());
		h = 486187739 * h + EnumUtils.toUnsignedIntValue(obj.getCharset());
		h = 486187739 * h + EnumUtils.toInt(obj.getStyleFlags());
		return h;
	}

	@Override
	public int hashCodeT(Object obj)
	{
		// Raw casts: an argument that is not a DictionaryEntry throws ClassCastException.
		return hashEntry((DictionaryEntry)obj);
	}

	@Override
	public boolean equalsT(Object x, Object y)
	{
		return equalsEntries((DictionaryEntry)x, (DictionaryEntry)y);
	}
}
