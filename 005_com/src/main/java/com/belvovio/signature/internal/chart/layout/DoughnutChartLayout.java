/*
 * Lays out series as concentric rings of a doughnut or pie inside a square. Each input series
 * becomes a PieSeries child sharing the first series' start angle; onBeginLayout gives each ring a
 * DoughnutSliceBounds whose hole radius is the previous ring's outer radius, and onLayout centres
 * every ring in the final size.
 */
package com.belvovio.signature.internal.chart.layout;

class DoughnutChartLayout extends ShapeNode
{
	private int doughnutHoleSize;
	private int explosion;
	private final PieSeries[] series;
	public final int getDoughnutHoleSize()
	{
		return doughnutHoleSize;
	}
	
	public DoughnutChartLayout(ChartSeries5[] chartSeries)
	{
		super();
		
		if (chartSeries.length > 0)
		{
			ChartSeries seriesModel = chartSeries[0].getSeriesModel();
			
			// Both values are read unsigned; the hole size is later used as a percentage of the
			// radius.
			int firstSliceAngle = seriesModel.getFirstSliceAngle() & 0xFFFF;
			this.doughnutHoleSize = seriesModel.getDoughnutHoleSize() & 0xFF;
			
			this.series = new PieSeries[chartSeries.length];
			for (int i = 0; i < chartSeries.length; i++)
			{
				ChartSeries5 series = chartSeries[i];
				
				PieSeries pieSeries;
				// Only the outermost (last) series keeps the model's explosion; the others get -1,
				// which PieSeries reads as no explosion.
				if (i == chartSeries.length - 1)
				{
					this.explosion = series.getSeriesModel().getExplosion();
					pieSeries = new PieSeries(firstSliceAngle, this.explosion, series.getPoints().toArray(new SeriesPoint[0]));
				}
				else
				{
					pieSeries = new PieSeries(firstSliceAngle, -1, series.getPoints().toArray(new SeriesPoint[0]));
				}
				
				this.series[i] = pieSeries;
				
				this.addChild(pieSeries);
			}
		}
		else
		{
			this.series = new PieSeries[0];
		}
	}
	
	@Override
	protected void onBeginLayout(LayoutSize size)
	{
		BoundingBox actualSize = ((BoundingBox)size).toSquare();
		float baseRadius = actualSize.getWidth() / 2f;
		
		float holeFactor = doughnutHoleSize / 100f;
		float sizeFactor = 1f - holeFactor;
		// Shrinks all rings so exploded slices still fit: with width 200, hole 50 and explosion 25
		// the hole radius is 100×0.5×0.8 = 40 and, for two series, each ring is 20 thick, giving
		// rings 40–60 and 60–80.
		float explosionFactor = 1f / (1f + (explosion / 100f));
		float relevantHoleFactor = holeFactor * explosionFactor;
		float relevantSizeFactor = sizeFactor * explosionFactor;
		float outerRadius = (baseRadius * relevantHoleFactor);
		float radiusReduction = (baseRadius * relevantSizeFactor) / this.series.length;
		
		for (PieSeries pieSeries : this.series)
		{
			pieSeries.layout(createSeriesBounds(outerRadius, actualSize, radiusReduction));
			outerRadius = outerRadius + radiusReduction;
		}
	}
	
	@Override
	protected void onLayout(LayoutSize size)
	{
		for (PieSeries pieSeries : this.series)
		{
			float xDiff = size.getWidth() - pieSeries.getWidth5();
			float yDiff = size.getHeight() - pieSeries.getHeight5();
			
			pieSeries.setOffsetX(xDiff / 2f);
			pieSeries.setOffsetY(yDiff / 2f);
			pieSeries.markDirty();
		}
	}
	
	private static DoughnutSliceBounds createSeriesBounds(float startOuterRadius, BoundingBox actualSize, float radiusReduction)
	{
		float nextRadius = startOuterRadius + radiusReduction;
		
		BoundingBox seriesSize = actualSize.withSize(nextRadius * 2, nextRadius * 2);
		return new DoughnutSliceBounds(startOuterRadius, seriesSize.getWidth(), seriesSize.getHeight(), seriesSize.getCenterX(), seriesSize.getCenterY());
	}
}
