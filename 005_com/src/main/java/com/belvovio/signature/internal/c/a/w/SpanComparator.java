/*
 * Orders span holders by the integer each one's getSpan returns, leaving the comparison itself to
 * Adapters.compareInts.
 */
package com.belvovio.signature.internal.c.a.w;

import com.belvovio.signature.internal.pdf.Adapters;

import java.util.Comparator;

/**
 * Compares span holders by their span.
 */
final class SpanComparator implements Comparator
{
	@Override
	public final int compare(Object x, Object y)
	{
		// Either cast throws ClassCastException when an argument is not a SpanHolder.
		SpanHolder sc1 = (SpanHolder)x;
		SpanHolder sc2 = (SpanHolder)y;
		return Adapters.compareInts(sc1.getSpan(), sc2.getSpan());
	}
}
