/*
 * Turns one series' points into slices, labels and leader lines, and positions them within the
 * ring bounds from DoughnutChartLayout. The constructor computes each slice's angles and builds
 * one label plus one leader line per labelled slice, keeping the two arrays index-aligned.
 * onBeginLayout sizes every child; onLayout then offsets exploded slices, places labels, and
 * finally routes leader lines, in that order because the label step sets the flag the leader step
 * reads.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.chart.layout.engine.collections.Generic.GenericList;
import com.belvovio.signature.internal.c.a.s.i.codec.FloatRectangle;
import com.belvovio.signature.internal.chart.layout.engine.impl.codec.PointF;
import com.belvovio.signature.internal.chart.layout.engine.ms.System.MathUtils;
import com.belvovio.signature.internal.chart.layout.engine.ms.System.SystemArray;

class PieSeries extends PieSliceCollection
{
	private final PieLabelLayout[] pieLabels;
	private final ShapePathBuilder2[] leaderLines;
	private final ExplodedSlice[] slices;
	private final int explosion;
	
	public PieSeries(double startAngle, int explosion, SeriesPoint[] points)
	{
		super();
		this.explosion = explosion;
		
		double totalArea = sumSliceArea(SystemArray.asGenericList(points));
		// If the total is not positive, every array stays empty and the series draws nothing.
		if (totalArea > 0)
		{
			this.slices = new ExplodedSlice[points.length];
			for (int i = 0; i < points.length; i++)
			{
				SeriesPoint point = points[i];
				// Fractions use absolute values: with totalArea 4, a y of -1 gives fraction 0.25
				// and a 90° sweep starting where the previous slice ended.
				double fraction = MathUtils.abs(point.getYValue()) / totalArea;
				double sweepAngle = 360 * fraction;
				
				ExplodedSlice slice = new ExplodedSlice(point, startAngle, sweepAngle, fraction);
				this.slices[i] = slice;
				
				startAngle += sweepAngle;
			}
			this.setTotalArea(totalArea);
			
			GenericList<PieLabelLayout> pieLabels = new GenericList<PieLabelLayout>();
			GenericList<ShapePathBuilder2> leaderLines = new GenericList<ShapePathBuilder2>();
			
			for (int i = 0; i < points.length; i++)
			{
				SeriesPoint point = points[i];
				PieSlice2 slice = this.slices[i];
				// Only slices with a visible axis label and a positive share get a label, and each
				// label gets its leader line at the same index, which layoutLabels and
				// adjustLeaderLines rely on.
				if ((point.getAxisLabel() != null) && point.getAxisLabel().isVisible() && (slice.getPercent() > 0))
				{
					pieLabels.addItem(new PieLabelLayout(slice, point));
					leaderLines.addItem(new ShapePathBuilder2(point));
				}
			}
			this.pieLabels = pieLabels.toArray(new PieLabelLayout[0]);
			this.leaderLines = leaderLines.toArray(new ShapePathBuilder2[0]);
		}
		else
		{
			this.pieLabels = new PieLabelLayout[0];
			this.slices = new ExplodedSlice[0];
			this.leaderLines = new ShapePathBuilder2[0];
		}
		
		for (ExplodedSlice child : this.slices)
		{
			this.addChild(child);
		}
		
		for (ShapePathBuilder2 child : this.leaderLines)
		{
			this.addChild(child);
		}
		
		for (PieLabelLayout child : this.pieLabels)
		{
			this.addChild(child);
		}
	}
	
	@Override
	protected ChartValueHolder[] getSlices()
	{
		return this.slices;
	}
	
	@Override
	protected void onBeginLayout(LayoutSize boundingSize)
	{
		for (ExplodedSlice slice : this.slices)
		{
			slice.layout(boundingSize);
		}
		
		for (PieLabelLayout pieLabel : this.pieLabels)
		{
			pieLabel.layout(pieLabel.getLabelSize());
		}
		
		for (ShapePathBuilder2 leaderLine : this.leaderLines)
		{
			leaderLine.layout(boundingSize);
		}
	}
	
	@Override
	protected void onLayout(LayoutSize boundingSize)
	{
		BoundingBox boundingBox = (BoundingBox)boundingSize;
		
		layoutSlices(boundingBox);
		
		layoutLabels(boundingBox);
		
		adjustLeaderLines();
	}
	
	private void layoutSlices(BoundingBox boundingBox)
	{
		for (ExplodedSlice slice : this.slices)
		{
			// A negative series explosion (the -1 given to inner rings) leaves slices unmoved;
			// otherwise a slice's own non-negative percent wins over the series value.
			if (this.explosion >= 0)
			{
				// For example, half span 80 and 25 percent move the slice 20 towards its edge.
				int explosionPercent = slice.getExplosionPercent() < 0? this.explosion : slice.getExplosionPercent();
				
				// Offset by explosion distance
				PointF explodeOffset = slice.moveToEdge(slice.getHalfSpan() * (explosionPercent / 100.0), boundingBox).copy();
				slice.setOffsetX(explodeOffset.getX());
				slice.setOffsetY(explodeOffset.getY());
			}
			slice.markDirty();
		}
	}
	
	private void layoutLabels(BoundingBox boundingBox)
	{
		// The rectangle is shifted by minus the box centre and spans the whole layout area.
		FloatRectangle labelsBounds = new FloatRectangle(-boundingBox.getCenterX(), -boundingBox.getCenterY(), getLayoutArea().getWidth5(), getLayoutArea().getHeight5());
		
		// Label position is only honoured when the chart has no hole
		boolean isPie = ((DoughnutChartLayout)getParent()).getDoughnutHoleSize() == 0;
		for (int i = 0; i < this.pieLabels.length; i++)
		{
			PieLabelLayout pieLabel = this.pieLabels[i];
			ExplodedSlice slice = pieLabel.getSlice();
			
			PointF labelPoint = new PointF();
			
			if (isPie)
			{
				double sliceHalfSpan = slice.getHalfSpan() - slice.getInnerRadius();
				
				switch (pieLabel.getLabelPosition())
				{
					case 2:
						slice.getMidpoint().copyTo(labelPoint);
						break;
					// Ring width times 0.96 puts the anchor just inside the outer edge, times 1.04
					// (default) just outside: inner 0 and half span 100 give radii 96 and 104.
					case 4:
						slice.getLabelAnchor(
							pieLabel.getBounds().getSize().getExtent(),
							slice.getInnerRadius() + sliceHalfSpan * 0.96d).copyTo(labelPoint);
						break;
					default:
						slice.getOffsetPoint(
							pieLabel.getBounds().getSize().getExtent(),
							slice.getInnerRadius() + sliceHalfSpan * 1.04d).copyTo(labelPoint);
						break;
				}
			}
			else
			{
				slice.getMidpoint().copyTo(labelPoint);
			}
			
			PointF offsetVector = pieLabel.getRotatedPoint(labelPoint.copy(), labelsBounds.copy()).copy();
			pieLabel.setOffsetX(offsetVector.getX());
			pieLabel.setOffsetY(offsetVector.getY());
			pieLabel.markDirty();
			
			// A label that moved gets its leader line flagged, and adjustLeaderLines connects only
			// flagged lines.
			this.leaderLines[i].setClosed((pieLabel.getOffsetX() != 0) || (pieLabel.getOffsetY() != 0));
		}
	}
	
	private void adjustLeaderLines()
	{
		for (int i = 0; i < this.leaderLines.length; i++)
		{
			ShapePathBuilder2 leaderLine = this.leaderLines[i];
			if (leaderLine.isClosed())
			{
				PieLabelLayout pieLabel = this.pieLabels[i];
				
				PointF[] pointArray = new PointF[] { pieLabel.getSlice().getMidpoint() };
				// connectPoints joins the label bounds to the slice midpoint, and its result
				// decides whether the line stays flagged.
				boolean closed = leaderLine.connectPoints(pieLabel.getBounds().copy(), pointArray, pieLabel.getTopEdge());
				leaderLine.setClosed(closed);
			}
			leaderLine.markDirty();
		}
	}
}
