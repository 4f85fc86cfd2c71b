/*
 * A fill that defers to the fill resolved from the series, with no state of its own. Both
 * resolveFill and resolveColor delegate to that fill. When the series has none, they return
 * Candidate.empty() or Brush2.DEFAULT_COLOR instead.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Brush2;
import com.belvovio.signature.internal.pdf.Candidate;

final class ReferenceFill extends FillBase
{
	@Override
	final Candidate resolveFill(SeriesContext series) throws Exception
	{
		FillBase fill = series.getSeries().resolveFill();
		if (fill == null)
		{
			return Candidate.empty();
		}

		return fill.resolveFill(series);
	}

	@Override
	final FillBase duplicate()
	{
		return new ReferenceFill();
	}

	@Override
	final Brush2 resolveColor(SeriesContext series) throws Exception
	{
		Brush2 Brush2 = null;
		FillBase fill = series.getSeries().resolveFill();
		if (fill == null)
		{
			Brush2 = Brush2.DEFAULT_COLOR;
		} 
		else
		{
			Brush2 = fill.resolveColor(series);
		}

		return Brush2;
	}

	@Override
	final int getType2()
	{
		return 2;
	}
}
