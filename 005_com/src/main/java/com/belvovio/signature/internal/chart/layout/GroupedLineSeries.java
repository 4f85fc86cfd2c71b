/*
 * Lays out and draws one line series. The constructor creates a child per data point, plus an
 * optional marker, data label and leader line, and registers each in both its typed list and the
 * child tree. onBeginLayout lays out those children, then overlays and markers. onLayout positions
 * points from the two axes, then centers markers on them, places labels around them and finally
 * routes leader lines from the placed labels. drawContent splits the points into runs of visible
 * points and hands each run to the inherited line renderer inside a clip that is restored even on
 * failure.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.chart.layout.collections.Generic.GenericList;
import com.belvovio.signature.internal.chart.layout.internal.codec.PointF;
import com.belvovio.signature.internal.chart.layout.internal.codec.RectangleF;
import com.belvovio.signature.internal.chart.layout.internal.reflection.TypeHelper;
import com.belvovio.signature.internal.chart.layout.ms.System.Comparer;
import com.belvovio.signature.internal.chart.layout.ms.System.Disposable;
import com.belvovio.signature.internal.chart.layout.ms.System.Doubles;

import java.util.Iterator;

class GroupedLineSeries extends LineSeries
{
	/**
	 * Replaced on every drawContent call; each inner list is one run of consecutive visible points
	 * that is drawn as a single line.
	 */
	private GenericList<GenericList<LabelLayoutBase>> groups =
		new GenericList<GenericList<LabelLayoutBase>>();

	/**
	 * Filled together with dataSeriesFormats in the constructor, so entry i here is the label
	 * whose leader line is entry i there.
	 */
	private GenericList<DataLabelsElement> leaderLineLabels =
		new GenericList<DataLabelsElement>();

	@Override
	public int layer() { return 4; }

	GroupedLineSeries(
		final PlotGroup chartGroup, final ChartSeries model )
	{
		super( chartGroup, model );

		// Walks the chart's point models. The finally block disposes the iterator when it
		// implements Disposable, the same pattern used for every loop below.
		Iterator chartPointModels = getChart().getPoints().iterator();
		try
		{
			while ( chartPointModels.hasNext() )
			{
				final SeriesPoint chartPointModel = (SeriesPoint) chartPointModels.next();
				TimelineAnimation chartPoint = new TimelineAnimation( chartPointModel );
				points.addItem( chartPoint );
				addChild( chartPoint );

				// Points with marker symbol 4 never get setMarker called, so getOffsetX and
				// onLayout2 check for a null marker.
				if ( chartPointModel.getSeriesData().getMarkerFormat().getSymbol() != 4 )
				{
					ShapePainter symbol = new ShapePainter(
						chartPointModel.getSeriesData().getMarkerFormat(),
						chartPointModel.getChart() );
					chartPoint.setMarker( symbol );
					markers.addItem( symbol );
					addChild( symbol );
				}

				if ( chartPointModel.getAxisLabel() != null &&
					chartPointModel.getAxisLabel().isShown() )
				{
					DataLabelsElement dataLabel = new DataLabelsElement( chartPoint );
					chartPoint.setDataLabel( dataLabel );
					dataLabels.addItem( dataLabel );
					addChild( dataLabel );

					// A leader line is created when either the point's own label format or the
					// series' default label format asks for one.
					if ( chartPointModel.getAxisLabel().getLabelOptions().
						getDataLabelFormat().getShowLeaderLines() ||
						model.getSeriesModel().getDataLabels().getDefaultLabelFormat().getShowLeaderLines() )
					{
						ShapePathBuilder2 leaderLine =
							new ShapePathBuilder2( chartPointModel );
						chartPoint.setLeaderLine( leaderLine );
						dataSeriesFormats.addItem( leaderLine );
						leaderLineLabels.addItem( dataLabel );
						addChild( leaderLine );
					}
				}
			}
		}
		finally
		{
			if ( TypeHelper.isInstanceOf(
				chartPointModels, Disposable.class ) )

				( (Disposable) chartPointModels ).dispose();
		}
	}

	@Override
	protected void onBeginLayout( LayoutPoint origin )
	{
		// Each point is laid out at (0, 0), not at the given origin; its real position is set
		// later in getTickIndex.
		Iterator chartPoints = points.iterator();
		try
		{
			while ( chartPoints.hasNext() )
				( (LabelLayoutBase) chartPoints.next() ).layout(
					new LayoutPoint( 0f, 0f ) );
		}
		finally
		{
			if ( TypeHelper.isInstanceOf( chartPoints, Disposable.class ) )
				( (Disposable) chartPoints ).dispose();
		}

		Iterator dataLabels2 = dataLabels.iterator();
		try
		{
			while ( dataLabels2.hasNext() )
			{
				LabelLayout dataLabel = (LabelLayout) dataLabels2.next();
				dataLabel.layout( dataLabel.getLabelSize() );
			}
		}
		finally
		{
			if ( TypeHelper.isInstanceOf( dataLabels2, Disposable.class ) )
				( (Disposable) dataLabels2 ).dispose();
		}

		Iterator dataSeriesFormats2 = dataSeriesFormats.iterator();
		try
		{
			while ( dataSeriesFormats2.hasNext() )
				( (ShapePathBuilder2) dataSeriesFormats2.next() ).layout( origin );
		}
		finally
		{
			if ( TypeHelper.isInstanceOf( dataSeriesFormats2, Disposable.class ) )
				( (Disposable) dataSeriesFormats2 ).dispose();
		}

		// Measuring, overlays and markers follow the children above, using the same origin.
		measure( origin );
		invokeLayout( origin );
		computeLabelPosition( origin );
	}

	@Override
	protected void onLayout( LayoutPoint origin )
	{
		// Order matters: markers are centered on positions that getTickIndex sets, onLayout2 sizes
		// label gaps from those markers, and layoutLeaderLines reads the label positions that
		// onLayout2 sets.
		getTickIndex();
		refreshErrorBars();
		getOffsetX();
		positionLabels();
		onLayout2( origin );
		layoutLeaderLines();
		for ( ShapeNode child : getChildren() )
			child.markDirty();
	}

	/**
	 * Computes each point's absolute position, or hides it. A point is kept only if it is not
	 * missing, its y value is not NaN on a logarithmic value axis, and its x value is not NaN when
	 * the category axis type is 1; for that type the points are first sorted by x.
	 */
	private void getTickIndex()
	{
		boolean crossBetween = getChartGroup().secondaryAxis.getAxisModel().isCrossBetween();
		ValueAxisLayout valueAxis = TypeHelper.cast( getChartGroup().primaryAxis, ValueAxisLayout.class );
		if ( getChartGroup().secondaryAxis.getAxisModel().getAxisOptions().getCategoryAxisType() == 1 )
		{
			// order the points by their x value
			points.sort( new Comparer()
			{
				public int comparePoints( LabelLayoutBase point1, LabelLayoutBase point2 )
				{
					return Doubles.compare( point1.getOwner().getXValue(),
						point2.getOwner().getXValue() );
				}

				@Override
				public int compare( Object o1, Object o2 )
				{
					return comparePoints( (LabelLayoutBase) o1, (LabelLayoutBase) o2 );
				}
			} );
		}
		for ( int i = 0; i < points.size(); i++ )
		{
			if ( !points.get_Item( i ).getOwner().isMissing() && ( !valueAxis.getAxisModel().getAxisOptions().isLogarithmic()
				|| !Doubles.isNaN( points.get_Item( i ).getYValue() ) )
				&& ( getChartGroup().secondaryAxis.getAxisModel().getAxisOptions().getCategoryAxisType() != 1
				|| !Doubles.isNaN( points.get_Item( i ).getOwner().getXValue() ) ) )
			{
				// Index-based x. For example, with spacing 40 and i = 3 this gives 120;
				// cross-between or a data table adds 20 to reach 140; a reversed axis of width 400
				// then gives 260.
				double x = applyLogScale() * i;
				// A real x value overrides the index-based position through the secondary axis.
				if ( !Doubles.isNaN( points.get_Item( i ).getOwner().getXValue() ) )
					x = getChartGroup().secondaryAxis.valueToCoordinate( points.get_Item( i ).getOwner().getXValue() );
				if ( crossBetween || getChart().getChartModel().getPlotArea().hasDataTable() )
					x += (double) ( applyLogScale() / 2.0f );
				if ( getChartGroup().secondaryAxis.getAxisModel().getAxisOptions().isPlotOrderReversed() )
					x = getChartGroup().secondaryAxis.getWidth5() - x;
				double y = getChartGroup().primaryAxis.valueToCoordinate( points.get_Item( i ).getYValue() );
				// Points outside the axis height or width are only flagged; they still receive
				// coordinates below.
				if ( y < 0.0 || TypeHelper.toFixed( y, 14 )
					> TypeHelper.toFixed( getChartGroup().primaryAxis.getHeight5(), 13 ) || x < 0.0
					|| TypeHelper.toFixed( x, 14 )
					> TypeHelper.toFixed( getChartGroup().secondaryAxis.getWidth5(), 13 ) )
				{
					( (TimelineAnimation) points.get_Item( i ) ).setWithinBounds( false );
				}
				points.get_Item( i ).setAbsoluteX( (float) x );
				points.get_Item( i ).setAbsoluteY( (float) y );
			}
			else
				points.get_Item( i ).setVisible( false );
		}
	}

	/**
	 * Places each data label around its point's center according to its position code, then clamps
	 * it into the plot rectangle.
	 */
	private void onLayout2( LayoutPoint origin )
	{
		float margin = 6.0f;
		for ( int i = 0; i < dataLabels.size(); i++ )
		{
			float verticalGap = margin;
			float horizontalGap = margin;
			TimelineAnimation point = (TimelineAnimation) TypeHelper.cast( dataLabels.get_Item( i ),
				DataLabelsElement.class ).getParentPoint();
			LabelLayout label = dataLabels.get_Item( i );
			if ( point.getMarker() != null )
			{
				// With a marker, each gap becomes half of the marker size plus 6; a 10-wide marker
				// gives 8.
				horizontalGap = ( point.getMarker().getWidth5() + margin ) / 2.0f;
				verticalGap = ( point.getMarker().getHeight5() + margin ) / 2.0f;
			}
			PointF position = new PointF( point.getCenterX(), point.getCenterY() );
			// move the label away from its point according to the label position
			switch ( label.getPosition() )
			{
				// Code 0 centers the label horizontally with its top edge verticalGap past the
				// point in +y; code 2 centers it on the point; code 5 ends it horizontalGap before
				// the point in x; code 7 starts it horizontalGap after. Other codes leave the
				// label's corner on the point. For example, a center of (100, 50), a 30×12 label
				// and gaps of 8 give (108, 44) for code 7.
				case 0:
					position.setX( position.getX() - label.getWidth5() / 2.0f );
					position.setY( position.getY() + verticalGap );
					break;
				case 2:
					position.setX( position.getX() - label.getWidth5() / 2.0f );
					position.setY( position.getY() - label.getHeight5() / 2.0f );
					break;
				case 5:
					position.setX( position.getX() - ( label.getWidth5() + horizontalGap ) );
					position.setY( position.getY() - label.getHeight5() / 2.0f );
					break;
				case 7:
					position.setX( position.getX() + horizontalGap );
					position.setY( position.getY() - label.getHeight5() / 2.0f );
					break;
				// Code 8 centers the label horizontally with its far edge verticalGap before the
				// point in y.
				case 8:
					position.setX( position.getX() - label.getWidth5() / 2.0f );
					position.setY( position.getY() - ( label.getHeight5() + verticalGap ) );
					break;
				default:
					break;
			}
			// origin must be a LayoutOffset here, or the cast throws ClassCastException.
			LayoutOffset offset = (LayoutOffset) origin;
			// The clamp rectangle has the plot's size and sits at the negated origin offset.
			RectangleF bounds = new RectangleF( -offset.getX(),
				-offset.getY(), getPlotBounds().getWidth5(), getPlotBounds().getHeight5() );
			PointF clamped = label.clampToBounds( position.copy(), bounds.copy() ).copy();
			label.setAbsoluteX( clamped.getX() );
			label.setAbsoluteY( clamped.getY() );
			label.markDirty();
		}
	}

	/**
	 * Leader line i is paired with the data label it was created for. Top or bottom anchors are used when the label
	 * spans the anchor's x, otherwise side anchors.
	 */
	private void layoutLeaderLines()
	{
		for ( int i = 0; i < dataSeriesFormats.size(); i++ )
		{
			ShapePathBuilder2 leaderLine = dataSeriesFormats.get_Item( i );
			DataLabelsElement dataLabel = leaderLineLabels.get_Item( i );
			PointF anchor = ( (TimelineAnimation) dataLabel.getParentPoint() ).getAnchorPoint( dataLabel ).copy();
			PointF[] labelAnchors;
			// For example, a label spanning x 90 to 120 uses its top and bottom anchors for an
			// anchor at x 100, and its side anchors for an anchor at x 130.
			if ( !( dataLabel.absoluteX() > anchor.getX() )
				&& !( dataLabel.absoluteX() + dataLabel.getWidth5() < anchor.getX() ) )
				labelAnchors = dataLabel.getTopBottomAnchors();
			else
				labelAnchors = dataLabel.getSideAnchors();
			// The line is shown only when buildPath succeeds and the label has a non-zero manual
			// offset, so a label left in its default place shows no leader line.
			leaderLine.setLineVisible( leaderLine.buildPath( dataLabel.getBounds().copy(), new PointF[] { anchor }, labelAnchors )
				&& ( dataLabel.getManualOffsetX() != 0.0f || dataLabel.getManualOffsetY() != 0.0f ) );
			leaderLine.markDirty();
		}
	}

	/**
	 * Centers each visible marker on its point: a 10×10 marker on a point at (100, 50) is placed
	 * at (95, 45). It relies on getTickIndex having set the point positions.
	 */
	private void getOffsetX()
	{
		for ( int i = 0; i < points.size(); i++ )
		{
			ShapePainter marker = ( (TimelineAnimation) points.get_Item( i ) ).getMarker();
			if ( marker != null && marker.isVisible() )
			{
				marker.setAbsoluteX( points.get_Item( i ).absoluteX() - marker.getWidth5() / 2.0f );
				marker.setAbsoluteY( points.get_Item( i ).absoluteY() - marker.getHeight5() / 2.0f );
				marker.markDirty();
			}
		}
	}

	/**
	 * Lays out every marker with the origin passed to onBeginLayout.
	 */
	protected final void computeLabelPosition( LayoutPoint origin )
	{
		Iterator iterator = markers.iterator();
		try
		{
			while ( iterator.hasNext() )
				( (ShapePainter) iterator.next() ).layout( origin );
		}
		finally
		{
			if ( TypeHelper.isInstanceOf( iterator, Disposable.class ) )
				( (Disposable) iterator ).dispose();
		}
	}

	/**
	 * Lays out every overlay with the same origin, before the markers.
	 */
	protected final void invokeLayout( LayoutPoint origin )
	{
		Iterator iterator = overlays.iterator();
		try
		{
			while ( iterator.hasNext() )
				( (OverlayElement) iterator.next() ).layout( origin );
		}
		finally
		{
			if ( TypeHelper.isInstanceOf( iterator, Disposable.class ) )
				( (Disposable) iterator ).dispose();
		}
	}

	@Override
	protected void drawContent()
	{
		// The clip is copied from the clip bounds' absolute position and size.
		RectangleF clip = new RectangleF( getClipBounds().absoluteX(),
			getClipBounds().absoluteY(), getClipBounds().getWidth5(), getClipBounds().getHeight5() );
		ClipScope clipScope = new ClipScope( getChart().getChartModel() );
		clipScope.setClip( clip.copy() );
		try
		{
			// Groups are rebuilt from the current visibility on every draw, so visibility changes
			// made in layout take effect here.
			splitIntoGroups();
			Iterator iterator = groups.iterator();
			try
			{
				while ( iterator.hasNext() )
					collectDescendants( (GenericList) iterator.next() );
			}
			finally
			{
				if ( TypeHelper.isInstanceOf( iterator, Disposable.class ) )
					( (Disposable) iterator ).dispose();
			}
		}
		finally
		{
			clipScope.restore();
		}
	}

	/**
	 * Splits the points into runs of visible points. For example, visibility [V, V, H, V] gives
	 * [[p0, p1], [p3]] for ordinary types, but [[p0, p1, p3]] for stacked and percent-stacked
	 * types, where hidden points are skipped without a break.
	 */
	private void splitIntoGroups()
	{
		groups = new GenericList<GenericList<LabelLayoutBase>>();
		GenericList<LabelLayoutBase> group = new GenericList<LabelLayoutBase>();
		groups.addItem( group );
		Iterator iterator = points.iterator();
		try
		{
			while ( iterator.hasNext() )
			{
				LabelLayoutBase point = (LabelLayoutBase) iterator.next();
				if ( !point.isVisible() )
				{
					// a hidden point starts a new run unless the chart type joins across gaps
					if ( !ChartTypes.isStacked( getChart().getSeriesModel().getType() )
						&& !ChartTypes.isPercentStacked( getChart().getSeriesModel().getType() ) )
					{
						group = new GenericList<LabelLayoutBase>();
						groups.addItem( group );
					}
					continue;
				}
				group.addItem( point );
			}
		}
		finally
		{
			if ( TypeHelper.isInstanceOf( iterator, Disposable.class ) )
				( (Disposable) iterator ).dispose();
		}
		// Drops the empty runs left by leading or consecutive hidden points; i-- keeps the index
		// on the element that moved into the removed slot. If all points are hidden, nothing
		// remains to draw.
		for ( int i = 0; i < groups.size(); i++ )
		{
			if ( groups.get_Item( i ).size() == 0 )
				groups.removeAt( i-- );
		}
	}
}
