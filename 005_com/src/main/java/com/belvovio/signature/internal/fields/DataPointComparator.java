/*
 * Orders ChartDataPoint objects by start offset, then by span when the offsets are equal. Null
 * arguments raise NullPointerException and other types raise IllegalArgumentException, but both
 * are thrown inside the try, so callers receive every failure, including checked ones from
 * getStartOffset, wrapped in a RuntimeException.
 */
package com.belvovio.signature.internal.fields;

import java.util.Comparator;

final class DataPointComparator implements Comparator
{

	@Override
	public final int compare( Object lhs,  Object rhs)
	{
		try
		{
			int value = 0;
			if ((lhs == null) || (rhs == null))
			{
				throw new NullPointerException();
			}
			ChartDataPoint leftPoint = com.belvovio.signature.internal.pdf.Adapters.safeCast(lhs, ChartDataPoint.class);
			ChartDataPoint rightPoint = com.belvovio.signature.internal.pdf.Adapters.safeCast(rhs, ChartDataPoint.class);
			if ((leftPoint == null) || (rightPoint == null))
			{
				throw new IllegalArgumentException("Unexpected parameter type");
			}
			value = com.belvovio.signature.internal.pdf.Adapters.compare(leftPoint.getStartOffset(), rightPoint.getStartOffset());
			if (value == 0)
			{
				value = com.belvovio.signature.internal.pdf.Adapters.compare(leftPoint.getSpan(), rightPoint.getSpan());
			}
			return value;
		}
		catch (Exception e)
		{
			throw new RuntimeException(e);
		}
	}
}
