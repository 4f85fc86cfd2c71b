/*
 * Turns a ShapeGeometry2 into drawable paths sized to given bounds. Both entry points first set
 * the model's adjust values to the bounds size, which changes the caller's model, and then render
 * each PathGeometry in order. buildShape renders every path into one MediaQueryList and returns
 * null when nothing was produced. buildGroup builds one MediaQueryList per path into a ClipGroup
 * and skips any that come back null. For a preserved-aspect "rect" preset made of a single styled
 * three-segment figure, it then moves the figure's points outward by a bloat derived from the
 * stroke width.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.fields.MediaQueryList;
import com.belvovio.signature.internal.pdf.EmfPlusFigure;
import com.belvovio.signature.internal.pdf.EmfPlusPathData;
import com.belvovio.signature.internal.pdf.PathCurve;
import com.belvovio.signature.internal.pdf.Adapters;
import com.belvovio.signature.internal.pdf.ClipGroup;
import com.belvovio.signature.internal.pdf.Metrics;
import java.util.Iterator;

final class ShapeTransformer
{
	private ShapeGeometry2 model;
	
	private ShapeTransformer(ShapeGeometry2 model)
	{
		this.model = model;
	}
	
	static MediaQueryList buildShape(ShapeGeometry2 model, Dimensions bounds)
	{
		ShapeTransformer transformer = new ShapeTransformer(model);
		
		// The size is set before the loop, so every path in it is rendered with the same adjust
		// values.
		transformer.model.getAdjustValues().setSize(bounds.getWidth(), bounds.getHeight());
		
		MediaQueryList resultingShape = new MediaQueryList();
		Iterator iterator = transformer.model.getPaths().iterator();
		while (iterator.hasNext())
		{
			PathGeometry path = (PathGeometry)iterator.next();
			PathRenderer.renderTo(path, resultingShape, bounds);
		}
		// An empty result is reported as null rather than as an empty shape.
		if (resultingShape.getCount() == 0)
		{
			return null;
		}
		
		return resultingShape;
	}
	
	static ClipGroup buildGroup(ShapeGeometry2 model, Dimensions bounds) throws Exception
	{
		ShapeTransformer transformer = new ShapeTransformer(model);
		transformer.model.getAdjustValues().setSize(bounds.getWidth(), bounds.getHeight());
		
		ClipGroup resultingShape = new ClipGroup();
		
		Iterator iterator = transformer.model.getPaths().iterator();
		while (iterator.hasNext())
		{
			PathGeometry path = (PathGeometry)iterator.next();
			MediaQueryList shape = PathRenderer.buildPath(path, bounds);
			if (shape != null)
			{
				resultingShape.add(shape);
			}
		}
		
		// A stroked rectangle is inflated so the outline stays inside the bounds.
		if (bounds.isPreserveAspect() && "rect".equals(transformer.model.getPresetName())
				&& resultingShape.getCount() == 1)
		{
			MediaQueryList shape = (MediaQueryList)resultingShape.get(0);
			if (shape.getCount() == 1 && shape.getStyle() != null)
			{
				EmfPlusFigure path0 = (EmfPlusFigure)shape.get(0);
				// Only a figure of exactly three segments is adjusted; any other count leaves the
				// rectangle as built.
				if (path0.getCount() == 3)
				{
					// For example, a 10 by 4 box with stroke width 6 has min 4 < 6, giving a bloat
					// of 6 / 4 = 1.5; with stroke width 2, 4 is not below 2, so the bloat is 2 / 2
					// = 1.
					double bloatFactor = Math.min(bounds.getWidth(),
							bounds.getHeight());
					float bloat = bloatFactor < shape.getStyle().getWidth()
							? shape.getStyle().getWidth() / (float)bloatFactor
							: shape.getStyle().getWidth() / 2.0F;
					// Each segment shifts its first two points by the bloat on both axes, with
					// signs chosen per corner, so successive corners move apart.
					offsetCurve(path0, 0, -bloat, -bloat, bloat, -bloat);
					offsetCurve(path0, 1, bloat, -bloat, bloat, bloat);
					offsetCurve(path0, 2, bloat, bloat, -bloat, bloat);
				}
			}
		}
		
		return resultingShape;
	}
	
	private static void offsetCurve(EmfPlusFigure path, int index, float px, float py, float ax, float ay)
	{
		// A segment that is not a PathCurve is left unchanged.
		PathCurve curve = Adapters.asType(path.get(index), PathCurve.class);
		if (curve != null)
		{
			offsetPoint(curve.getPoints(), 0, px, py);
			offsetPoint(curve.getPoints(), 1, ax, ay);
		}
	}
	
	private static void offsetPoint(EmfPlusPathData points, int index, float dx, float dy)
	{
		long value = points.get(index);
		// x is read from the low 32 bits as float bits, offset together with y, and then repacked
		// with Metrics.pack.
		points.set(index, Metrics.pack(Float.intBitsToFloat((int)value) + dx, Metrics.getY(value)
				+ dy));
	}
}
