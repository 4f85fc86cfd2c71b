/*
 * A stroke builder that turns paths into dashed outlines when the base class marks the stroke as
 * wrapped, and otherwise passes each path through whole. The dash style, cap and pattern are read
 * once from the path's stroke at construction, so the path must have a stroke by then.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;
import com.belvovio.signature.internal.pdf.EmfPlusPathData;

import java.util.ArrayList;

final class DashedStrokeBuilder extends StrokeBuilderBase
{
	private int dashStyle;
	private int dashCap;
	private float[] dashArray;

	DashedStrokeBuilder(EmfPlusPathData path, ShapeEffects effects)
	{
		super(path, effects);
		this.dashStyle = path.getStroke().getDashStyle();
		this.dashCap = path.getStroke().getDashCap();
		this.dashArray = path.getStroke().getDashPattern();
	}

	@Override
	protected final void arrange(ArrayList paths, EmfPlusPathData path) throws Exception
	{
		if (this.wrapped)
		{
			DashedPathBuilder.buildDashedPath(paths, path, this.dashStyle, this.dashCap, this.dashArray);
			return;
		}
		Adapters.addToList(paths, path);
	}

	@Override
	protected final ArrayList moveAll(ArrayList paths, ArrayList additional)
	{
		// Additional paths are not merged; the list is returned unchanged.
		return paths;
	}
}
