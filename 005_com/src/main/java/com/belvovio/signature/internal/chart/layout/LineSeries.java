/*
 * Draws one run of points as a line, using straight segments or, when the series is smooth and the
 * run has more than two points, a curve with tension 0.5. A run is drawn in pieces: a piece ends
 * at the run's last point or where the next point needs a break in line format. Each piece uses
 * the fill color and resolved line format of its ending point and the series line width.
 * applyLogScale supplies the per-index x spacing used by subclasses.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.chart.layout.collections.Generic.GenericList;
import com.belvovio.signature.internal.chart.layout.internal.codec.PointF;
import com.belvovio.signature.internal.chart.layout.internal.reflection.TypeHelper;
import com.belvovio.signature.internal.chart.layout.ms.System.Converter;

class LineSeries extends ChartSeries4
{
    LineSeries( final PlotGroup chartGroup, final ChartSeries model )
    {
        super( chartGroup, model );
    }

    protected final void collectDescendants( GenericList<LabelLayoutBase> points )
    {
        // A run of one point draws nothing, because the segment loops start at index 1.
        if ( getChart().getSeriesModel().getSmooth() && points.size() > 2 )
            renderSmoothPath( points );
        else
            renderLinePath( points );
    }

    /**
     * Matching is by reference to the series' own points list, so a run cut off by hidden points
     * gets no extra edge point on that side.
     */
    private void renderSmoothPath( GenericList<LabelLayoutBase> points )
    {
        // true when this run starts or ends at the series' own first or last point
        final boolean isFirstPoint =
            points.get_Item( 0 ) == this.points.get_Item( 0 );
        final boolean isLastPoint =
            points.get_Item( points.size() - 1 ) == this.points.get_Item( this.points.size() - 1 );

        byte nAux = 0;
        PointF additionalStartPoint = new PointF();
        PointF additionalEndPoint = new PointF();
        float fSmooth = 0.35f;
        // extra control points at the series' edges let the curve leave and enter smoothly
        if ( isFirstPoint )
        {
            // Both branches equal y0 + (y0 - y1) * 0.35. For example, y0 = 100 and y1 = 80 give
            // 107, extending the first slope outward. x is the series' left edge. The series has
            // at least two points here, because the run has more than two.
            final float additionalFirstY =
                ( this.points.get_Item( 0 ).absoluteY() >= this.points.get_Item( 1 ).absoluteY() ) ?
                    this.points.get_Item( 0 ).absoluteY() +
                        ( this.points.get_Item( 0 ).absoluteY() - this.points.get_Item( 1 ).absoluteY() ) * fSmooth :
                    this.points.get_Item( 0 ).absoluteY() -
                        ( this.points.get_Item( 1 ).absoluteY() - this.points.get_Item( 0 ).absoluteY() ) * fSmooth;
            additionalStartPoint =
                new PointF( absoluteX(), additionalFirstY );

            nAux++;
        }

        if ( isLastPoint )
        {
            final float additionalLastY =
                ( this.points.get_Item( this.points.size() - 1 ).absoluteY() >= this.points.get_Item( this.points.size() - 2 ).absoluteY() ) ?
                    this.points.get_Item( this.points.size() - 1 ).absoluteY() +
                        ( this.points.get_Item( this.points.size() - 1 ).absoluteY() - this.points.get_Item( this.points.size() - 2 ).absoluteY() ) * fSmooth :
                    this.points.get_Item( this.points.size() - 1 ).absoluteY() -
                        ( this.points.get_Item( this.points.size() - 2 ).absoluteY() - this.points.get_Item( this.points.size() - 1 ).absoluteY() ) * fSmooth;
            // The end point mirrors the start: it sits at the series' right edge, with y
            // extrapolated from the last two points.
            additionalEndPoint =
                new PointF( absoluteX() + getWidth5(), additionalLastY );

            nAux++;
        }

        com.belvovio.signature.internal.chart.layout.internal.gradient.LinePath linePath =
            new com.belvovio.signature.internal.chart.layout.internal.gradient.LinePath();
        com.belvovio.signature.internal.chart.layout.internal.gradient.LinePath curvedPath =
            new com.belvovio.signature.internal.chart.layout.internal.gradient.LinePath();
        PointF[] aPoints = points.convertAll( new Converter()
        {
            public PointF center( LabelLayoutBase point )
            {
                return point.getCenter();
            }

            @Override
            public Object convert( Object input )
            {
                return center( (LabelLayoutBase) input );
            }
        }).toArray( new PointF[0] );
        // One slot per run point plus each extra edge point. For example, a run of 4 points with
        // both extras gives 6 slots: [start, p0, p1, p2, p3, end].
        PointF[] extendedPoints = (PointF[]) (PointF[]) com.belvovio.signature.internal.chart.layout.ms.System.SystemArray.unboxing(
            com.belvovio.signature.internal.chart.layout.ms.System.SystemArray.createInstance(
                TypeHelper.arrayTypeOf(
                    PointF.class ), aPoints.length + nAux ) );

        if ( isFirstPoint )
            additionalStartPoint.copyTo( extendedPoints[ 0 ] );
        if ( isLastPoint )
            additionalEndPoint.copyTo( extendedPoints[ extendedPoints.length - 1 ] );

        // The run is copied after slot 0 when a start point occupies it.
        com.belvovio.signature.internal.chart.layout.ms.System.SystemArray.boxing( aPoints ).
            copyTo( com.belvovio.signature.internal.chart.layout.ms.System.SystemArray.boxing( extendedPoints ),
                isFirstPoint ? 1 : 0 );

        final float CURVE_TENSION = 0.5f;
        for ( int i = 1; i < points.size(); i++ )
        {
            linePath.addLine(
                extendedPoints[ i - 1 ].copy(), extendedPoints[ i ].copy() );

            if ( extendedPoints.length > 2 )

                curvedPath.addCurve(
                    extendedPoints, isFirstPoint ? i : i - 1, 1, CURVE_TENSION );

            // When i is the last index the || short-circuits, so points.get_Item( i + 1 ) is never
            // read past the end.
            if ( i == points.size() - 1 ||
                hasStyleBreak( points.get_Item( i ), points.get_Item( i + 1 ) ) )
            {
                getChart().drawPath(
                    points.get_Item( i ).getOwner().getFillColor().toColor(),
                    extendedPoints.length > 2 ? curvedPath : linePath,
                    resolveStyle( points.get_Item( i ) ),
                    ShapeRenderer2.measureStrokeWidth(
                        getChart().getSeriesModel().getLineWidth() ) );
                linePath.reset();
                curvedPath.reset();
            }
        }
    }

    /**
     * Uses the point's own line format unless it is marked not defined, in which case the series
     * line format is used.
     */
    private LineFormat5 resolveStyle( LabelLayoutBase point )
    {
        return point.getOwner().getSeriesData().getFormat().getLine().isFormatNotDefined() ?
            (LineFormat5) getChart().getSeriesModel().getFormat().getLine() :
            (LineFormat5) point.getOwner().getSeriesData().getFormat().getLine();
    }

    private boolean hasStyleBreak( LabelLayoutBase point1, LabelLayoutBase point2 )
    {
        LineFormat5 style1 = resolveStyle( point1 );
        LineFormat5 style2 = resolveStyle( point2 );

        // This reduces to a differing format, or a fill type of -1 on the first point, which
        // forces a separate piece after every segment.
        return !style1.isEquivalentTo( style2 ) ||
            ( style1.isEquivalentTo( style2 ) &&
                style1.getFormatState().getFillType() == -1 );
    }

    /**
     * Same piece splitting as the smooth path, but each segment joins the centers of adjacent run
     * points directly.
     */
    private void renderLinePath( GenericList<LabelLayoutBase> points )
    {
        com.belvovio.signature.internal.chart.layout.internal.gradient.LinePath path =
            new com.belvovio.signature.internal.chart.layout.internal.gradient.LinePath();
        for ( int i = 1; i < points.size(); i++ )
        {
            path.addLine(
                points.get_Item( i - 1 ).getCenter().copy(),
                points.get_Item( i ).getCenter().copy() );

            if ( i == points.size() - 1 ||
                hasStyleBreak( points.get_Item( i ), points.get_Item( i + 1 ) ) )
            {
                getChart().drawPath(
                    points.get_Item( i ).getOwner().getFillColor().toColor(),
                    path,
                    resolveStyle( points.get_Item( i ) ),
                    ShapeRenderer2.measureStrokeWidth(
                        getChart().getSeriesModel().getLineWidth() ) );
                path.reset();
            }
        }
    }

    protected final float applyLogScale()
    {
        // Returns the tick spacing of a CategoryAxisLayout secondary axis; any other secondary
        // axis is cast to ColumnAxisLayout, and the cast throws if it is not one.
        return TypeHelper.isOfType(
            getChartGroup().secondaryAxis, CategoryAxisLayout.class ) ?
            TypeHelper.cast(
                getChartGroup().secondaryAxis, CategoryAxisLayout.class ).getTickSpacing() :
            TypeHelper.cast(
                getChartGroup().secondaryAxis, ColumnAxisLayout.class ).getMinValueForScale();
    }
}
