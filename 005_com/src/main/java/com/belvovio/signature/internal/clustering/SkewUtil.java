/*
 * Estimates one orientation per scan. Gradient totals are accumulated from the image along each
 * segment's start–end line and reduced to an angle with arcTangentRaw, and the negated angle is
 * stored in the scan's threshold. alignAll runs this for each scan in list order.
 */
package com.belvovio.signature.internal.clustering;

import com.belvovio.signature.internal.core.engine.common.impl.collections.ObjectList;
import com.belvovio.signature.internal.c.a.b.i.imaging.LinePairs;
import com.belvovio.signature.internal.c.a.b.i.imaging.Orientations;
import com.belvovio.signature.internal.core.engine.common.impl.raster.Bitmap;

public class SkewUtil
{

	public static void alignAll(ObjectList<ScanState> scans, Bitmap image)
	{
		for (int i = 0; i < scans.size(); i++)
		{
			computeAngle(scans.getItem(i), image);
		}
	}

	public static void computeAngle(ScanState scanState, Bitmap image)
	{
		float[] totals = new float[4];
		for (int i = 0; i < scanState.segments.size(); i++)
		{
			RenderState render = scanState.segments.getItem(i).renderState;
			Orientations.accumulateGradients(LinePairs.lineOf(render.startPoint, render.endPoint), image, totals);
		}

		float angle = Orientations.arcTangentRaw(Orientations.computeAngle(totals));
		// Stored negated; SkewCorrector.weightedAverageAngle later reads this threshold back as
		// each member's orientation.
		scanState.threshold = -angle;
	}
}
