/*
 * Converts a chart model between its in-memory form and a parsed chart-space element tree, in both
 * directions. writeChart copies a chart-space tree into the chart model, and saveChart copies the
 * model back into the tree. Each of them runs a fixed chain of private steps and hands the
 * sub-elements to mapper classes. getChartTypeCode turns one plot-area chart element into an
 * integer type code by checking its attributes. mapChartType folds related codes onto one base
 * code, and a lazily built static table resolves the 3D bar codes.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.c.a.s.i.util.NameTable;
import com.belvovio.signature.internal.c.a.s.i.util.TypeHelper;
import com.belvovio.signature.internal.ported.base.runtime.collections.Generic.Dictionary2;
import com.belvovio.signature.internal.ported.base.runtime.collections.Generic.DictionaryEntry;
import com.belvovio.signature.internal.animation.exceptions.BaseException;
import com.belvovio.signature.internal.animation.exceptions.NotImplementedException;
import com.belvovio.signature.internal.c.a.s.ms.System.Disposable;
import com.belvovio.signature.internal.c.a.s.ms.System.Int32Helper;
import com.belvovio.signature.internal.c.a.s.ms.System.StringUtils;
import com.belvovio.signature.internal.odf.text.AreaChartParser;
import com.belvovio.signature.internal.odf.text.Area3DChartParser;
import com.belvovio.signature.internal.odf.text.Bar3DChartElement;
import com.belvovio.signature.internal.odf.text.BarChartElement;
import com.belvovio.signature.internal.odf.text.BoxValue;
import com.belvovio.signature.internal.odf.text.BubbleChartData;
import com.belvovio.signature.internal.odf.text.ChartElementData2;
import com.belvovio.signature.internal.odf.text.ChartSpaceParser;
import com.belvovio.signature.internal.c.a.s.i.dom.DoughnutChartElement;
import com.belvovio.signature.internal.odf.text.ElementModel;
import com.belvovio.signature.internal.odf.text.GraphicFrame;
import com.belvovio.signature.internal.odf.text.Line3DChartElement;
import com.belvovio.signature.internal.odf.text.LineChartElementData;
import com.belvovio.signature.internal.odf.text.NamedChoice;
import com.belvovio.signature.internal.odf.text.OfPieChartElement;
import com.belvovio.signature.internal.odf.text.Pie3DChartElement;
import com.belvovio.signature.internal.odf.text.PieChartElement;
import com.belvovio.signature.internal.odf.text.PlotArea2;
import com.belvovio.signature.internal.odf.text.RadarChartElementData;
import com.belvovio.signature.internal.odf.text.ScatterChartParser;
import com.belvovio.signature.internal.odf.text.ShapeProperties2;
import com.belvovio.signature.internal.odf.text.SurfaceChartElement;
import com.belvovio.signature.internal.odf.text.SurfaceChartElementAlt;
import com.belvovio.signature.internal.opc.contenttypes.ChartUserShapesPart;
import com.belvovio.signature.internal.opc.contenttypes.PackagePart;
import com.belvovio.signature.internal.opc.contenttypes.PackageRelationshipPartBase;
import com.belvovio.signature.internal.c.a.s.i.opc.PartNameProvider;
import com.belvovio.signature.internal.opc.contenttypes.Relationship;
import com.belvovio.signature.internal.opc.contenttypes.RelationshipCollection;
import com.belvovio.signature.internal.opc.contenttypes.WorkbookContentType;
import com.belvovio.signature.internal.opc.contenttypes.XlsmLegacyPart;

import java.util.Iterator;

/**
 * Every member is static, so the class holds no per-chart state. It has only the shared type
 * table, its lock and the name table.
 */
class ChartSerializer
{
	/**
	 * Null until the first call of getChartTypeTable builds it. That build happens inside
	 * cacheLock, and later calls reuse the same instance.
	 */
	private static Dictionary2<Integer, ChartTypeInfo> typeCache;
	private static final Object cacheLock = new Object();
	/**
	 * The position of each name in this list is the index that getChartTypeCode switches on, so
	 * its cases 0 to 15 follow this order. Reordering the names would make the cases cast to the
	 * wrong parser class.
	 */
	private static final NameTable chartNameTable =
		new NameTable(
			"areaChart", "area3DChart", "lineChart", "line3DChart", "stockChart",
			"radarChart", "scatterChart", "pieChart", "pie3DChart", "doughnutChart",
			"barChart", "bar3DChart", "ofPieChart", "surfaceChart", "surface3DChart", "bubbleChart" );

	/**
	 * Returns without touching the chart when space is null. readSettings must run before
	 * readExternalData, because it stores the external-data element in the text-properties slot,
	 * and readExternalData reads that value back as a relationship id. readPlotArea runs before
	 * readChartElement, which inspects the series list of the category-axis object that
	 * readPlotArea passed to ChartConverter.fillSeries.
	 */
	public static void writeChart( ListItemFormat chart, GraphicFrame graphicFrame,
		ChartSpaceParser space, ChartReadContext ctx )
	{
		if ( space == null )
			return;

		readSettings( chart, space, ctx.getExportContext().getResourceCache() );
		applyGraphicFrame( chart, graphicFrame, ctx.getExportContext() );
		readChartSpaceParts( chart, space, ctx.getExportContext() );
		readPlotArea( chart, space.getChart().getPlotArea(), ctx );
		readChartElement( chart, space.getChart(), ctx.getExportContext().getResourceCache() );
		readExternalData( chart, space, ctx.getExportContext().getResourceCache() );
	}

	/**
	 * Swaps the resource cache's relationships for the frame's own collection while the shape
	 * style is applied, so that ids on the frame resolve in the frame's scope. It then restores
	 * the previous collection for the chart-space steps that follow.
	 */
	private static void applyGraphicFrame( ListItemFormat chart, GraphicFrame graphicFrame, ExportContext ctx )
	{
		ResourceCache res = ctx.getResourceCache();
		RelationshipCollection old = res.getRelationships();
		res.setRelationships( ctx.getFrameRelationships() );
		ShapeStyleApplier.apply( chart, graphicFrame, ctx );
		res.setRelationships( old );
	}

	private static void readChartSpaceParts( ListItemFormat chart, ChartSpaceParser space, ExportContext ctx )
	{
		ResourceCache res = ctx.getResourceCache();
		ChartStyleMapper.setChartStyle( chart, space.getStyle() );

		ShapeMapper.applyShapeData( chart, space.getShapeProperties(), res );

		TextFormatConverter.applyBodyProperties( chart.getTextBody(), space.getTextBody(), res );

		ThemeHelper.loadDefaultTheme(chart.getThemeOverride(), res);

		// The userShapes id is looked up in the current relationships to find the drawing part.
		// The skipping flag on the export context is raised only while loadUserShapes runs, and is
		// cleared afterwards.
		if ( space.getUserShapes() != null )
		{
			ctx.setSkipping( true );
			ObjectCodec serializer =
				new ObjectCodec( res.getRelationships().findById( space.getUserShapes().getValue() ).getPart(), res );
			serializer.loadUserShapes( chart, ctx );
			ctx.setSkipping( false );
		}
	}

	private static void readPlotArea( ListItemFormat chart, PlotArea2 plotArea, ChartReadContext ctx )
	{
		ResourceCache res = ctx.getExportContext().getResourceCache();
		DataTableMapper.applyDataTable(chart, plotArea.getDataTable(), res);

		PlotAreaSerializer.writePlotArea( chart.getLegendSettings(), plotArea, res );

		SeriesDataPopulator.applyPlotAreaData( chart, plotArea, res );

		ChartConverter.fillSeries( chart.getCategoryAxis(), plotArea, ctx );

		AxisSerializer.applySeriesAxes(chart.getTrendlines(), plotArea, ctx);
	}

	private static void readChartElement( ListItemFormat chart, ChartElementData2 plotArea, ResourceCache res )
	{
		TitleMapper.applyShapeProperties(chart.getDataTable(), plotArea.getTitle(), res);

		// The title flag is set when a title element exists. Otherwise it is set only when
		// autoTitleDeleted is present and false and there is exactly one series with a non-empty
		// name. For example, no title, autoTitleDeleted false and one series named "Sales" gives
		// true. With two series, or with autoTitleDeleted absent, the flag keeps its earlier
		// value.
		if (plotArea.getTitle() != null)
		{
			chart.setTitle(true);
		}
		else if(plotArea.getAutoTitleDeleted() != null && !plotArea.getAutoTitleDeleted().getValue() && chart.getCategoryAxis().getSeriesAxis().size() == 1
			  && !StringUtils.isNullOrEmpty(chart.getCategoryAxis().getSeriesAxis().get(0).getName().toString()))
		{
			chart.setTitle(true);
		}

		WallFormatMapper.readFormat(chart.getFloorSettings() , plotArea.getFloor() , res);
		WallFormatMapper.readFormat(chart.getWallSettings() , plotArea.getSideWall() , res);
		WallFormatMapper.readFormat(chart.getBackWallSettings() , plotArea.getBackWall() , res);
		LegendMapper.writeLegend(chart, plotArea.getLegend(), res);
		// attrs

		if ( plotArea.getPlotVisOnly() != null )
			chart.setPlotVisibleCellsOnly( plotArea.getPlotVisOnly().getValue() );

		// Like plotVisOnly above, display-blanks-as is copied only when the element exists;
		// otherwise the chart keeps its current value.
		if ( plotArea.getDispBlanksAs() != null )
			chart.setDisplayBlanksAs( plotArea.getDispBlanksAs().getValue() );
	}

	/**
	 * An absent visible or autoTitleDeleted element becomes false, and an absent name becomes
	 * null. Rounded corners keep their previous value when the element is absent. Several child
	 * elements are stored unchanged so that writeSettings can put them back.
	 */
	private static void readSettings( ListItemFormat chart, ChartSpaceParser space, ResourceCache res )
	{
		ChartFormatSettings c = ( (Chart) chart ).getInternalModel();
		c.setVisible( space.getVisible() == null ? false : space.getVisible().getValue() );
		c.setName( space.getName() == null ? null : space.getName().getValue() );
		c.setAutoTitleDeleted( space.getAutoTitleDeleted() == null ? false : space.getAutoTitleDeleted().getValue() );

		c.setPivotSource( space.getPivotSource() );
		c.setProtection( space.getProtection() );
		c.setPrintSettings( space.getPrintSettings() );

		ChartElementData2 plotArea = space.getChart();
		c.setPivotFmts( plotArea.getPivotFmts() );
		c.setExtLst( space.getExtLst() );
		c.setMinorGridlines( plotArea.getMinorGridlines() );

		if ( plotArea.getRoundedCorners() != null )
			c.setRoundedCorners( plotArea.getRoundedCorners().getValue() );

		ClrMapSerializer.readClrMap(((Chart) chart), space.getClrMapOverride());

		Scene3DMapper.applyScene3DProps(chart, plotArea.getView3D());

		// The external-data element is kept in the text-properties slot. readExternalData later
		// uses its value as a relationship id.
		if ( space.getExternalData() != null )
			c.setTextProperties( space.getExternalData() );
	}

	/**
	 * When the id does not resolve, the model is left unchanged. Otherwise the target mode, target
	 * and relationship type go into the display-blanks-as, alt-text and alt-text-description
	 * slots. writeSettings reads these back: a stored mode of 1 makes it rebuild the relationship
	 * from the two strings instead of embedding a new workbook part.
	 */
	private static void readExternalData( ListItemFormat chart, ChartSpaceParser space, ResourceCache res )
	{
		ChartFormatSettings c = ( (Chart) chart ).getInternalModel();

		if ( space.getExternalData() != null )
		{
			Relationship relationship = res.getRelationships().findById( c.getTextProperties().getValue() );

			if ( relationship != null )
			{
				c.setDisplayBlanksAs( relationship.getTargetMode() );
				c.setAltText( relationship.getTarget() );
				c.setAltTextDescription( relationship.getRelationshipType() );
			}
		}
	}


	/**
	 * Maps a type code onto the base code of its family and returns unlisted family members
	 * unchanged. firstChart is dereferenced only for codes 68 and 69, so other codes do not read
	 * it.
	 */
	static int mapChartType( int chartType, ElementModel firstChart )
	{
		switch ( chartType )
		{
			case 0:
			case 1:
			case 2:
			case 32:
			case 34:
			case 35:
				return chartType;
			// Codes 3, 7, 11 and 15 are the getChartTypeTable entries with category 2 and style 2,
			// differing only in variant (0, 3, 1, 4). This group and the next three return the
			// variant-0 code of their style, so 12 (category 2, style 4, variant 1) gives 4.
			case 3:
			case 7:
			case 11:
			case 15:
				return 3;
			case 4:
			case 8:
			case 12:
			case 16:
				return 4;
			case 5:
			case 9:
			case 13:
			case 17:
				return 5;
			case 6:
			case 10:
			case 14:
			case 18:
				return 6;
			// getChartTypeCode returns 22, 23 and 24 for a line chart in place of 19, 20 and 21
			// when markers are present, so each pair folds onto the lower code. All six codes are
			// matched, so the throw below is not reached from here.
			case 19:
			case 20:
			case 21:
			case 22:
			case 23:
			case 24:
			{
				if ( chartType == 19 || chartType == 22 )
					return 19;

				if ( chartType == 20 || chartType == 23 )
					return 20;

				if ( chartType == 21 || chartType == 24 )
					return 21;

				throw new BaseException();
			}
			case 25:
				return chartType;
			// 29 and 30 are the codes getChartTypeCode gives a pie or 3D pie that has an exploded
			// series, so they fold onto 26 and 27.
			case 26:
			case 29:
				return 26;
			case 27:
			case 30:
				return 27;
			case 28:
			case 31:
				return chartType;
			// Same folding as the first bar group, applied to the category-1 table entries. Style
			// 2 goes to 33, style 4 goes to 36 and style 1 goes to 37.
			case 33:
			case 38:
			case 41:
			case 44:
				return 33;

			case 36:
			case 39:
			case 42:
			case 45:
				return 36;
			case 37:
			case 40:
			case 43:
			case 46:
				return 37;
			case 47:
			case 48:
			case 49:
				return chartType;
			case 50:
			case 51:
			case 52:
				return chartType;
			// All five scatter codes that getChartTypeCode can return (53 to 57) fold onto 57.
			case 53:
			case 54:
			case 55:
			case 56:
			case 57:
				return 57;
			// 58 has no statement of its own and falls through to the next group, so it returns
			// itself.
			case 58:

			case 59:
			case 60:
			case 61:
				return chartType;
			case 62:
			case 63:
				return chartType;
			case 64:
			case 65:
				return chartType;
			case 66:
			case 67:
				return 66;
			// When the first chart element carries a bubble3D flag, that flag decides the result,
			// whichever of the two codes was passed. For example, 68 with the flag true becomes
			// 69.
			case 68:
			case 69:
				if ( firstChart.getBubble3D()!= null )
				{
					if ( firstChart.getBubble3D().getValue() )
						return 69;

					return 68;
				}
				else
				{
					return chartType;
				}
			// 70 and 71 fold onto 70, and 72 stays as it is.
			case 70:
			case 71:
			case 72:
			{
				if ( chartType == 72 )
					return chartType;

				return 70;
			}
		}
		// Any code not listed above, such as a negative value or one above 72, throws.
		throw new BaseException();
	}

	/**
	 * Reads the i-th chart choice of the plot area, casts it by element name and derives a code
	 * from its parsed attributes. A name whose table index is outside 0 to 15 reaches the throw at
	 * the end.
	 */
	static int getChartTypeCode( PlotArea2 plotArea, int i )
	{
		NamedChoice choice = plotArea.getChartChoices()[i];

		switch ( chartNameTable.getIndex( choice.getName() ) )
		{
			// Grouping 3 gives 48, grouping 1 gives 49, and an absent or other grouping gives 47.
			// The 3D area case below follows the same pattern with 51, 52 and 50.
			case 0: // areaChart
			{
				AreaChartParser value = (AreaChartParser) choice.asElement();
				if ( value.getGrouping() != null && value.getGrouping().getValue() == 3 )
					return 48;

				if ( value.getGrouping() != null && value.getGrouping().getValue() == 1 )
					return 49;

				return 47;
			}
			case 1: // area3DChart
			{
				Area3DChartParser value = (Area3DChartParser) choice.asElement();
				if ( value.getGrouping() != null && value.getGrouping().getValue() == 3 )
					return 51;

				if ( value.getGrouping() != null && value.getGrouping().getValue() == 1 )
					return 52;

				return 50;
			}
			case 2: // lineChart
			{
				LineChartElementData lineChart = (LineChartElementData) choice.asElement();
				boolean mix = false;

				// A series counts as mixed when it has no marker, or has a marker whose symbol is
				// other than 4. A marker with no symbol does not count. An empty series list
				// leaves mix false.
				for ( ElementModel series : lineChart.getSeries() )
				{
					if ( series.getMarker() == null )
					{
						mix = true;
						break;
					}

					if ( series.getMarker() != null && series.getMarker().getSymbol() != null && series.getMarker().getSymbol().getValue() != 4 )
					{
						mix = true;
						break;
					}
				}

				// Grouping 2 also gives 22 when the marker-visible flag is true, even without mix.
				// Groupings 3 and 1 consult only mix. Any other grouping gives 19. For example,
				// grouping 3 with one markerless series gives 23.
				if ( lineChart.getLineGrouping().getValue() == 2 )
				{
					if ( mix || lineChart.getMarkerVisible() != null && lineChart.getMarkerVisible().getValue() )
						return 22;

					return 19;
				}

				if ( lineChart.getLineGrouping().getValue() == 3 )
				{
					if ( mix )
						return 23;

					return 20;
				}

				if ( lineChart.getLineGrouping().getValue() == 1 )
				{
					if ( mix )
						return 24;

					return 21;
				}
				return 19;
			}
			case 3: // line3DChart
			{
				Line3DChartElement line3DChart = (Line3DChartElement) choice.asElement();

				// Only grouping 2 has a code. Any other grouping throws NotImplementedException.
				if ( line3DChart.getLineGrouping().getValue() == 2 )
					return 25;

				throw new NotImplementedException();
			}
			case 4: // stockChart
			{
				// A stock chart always gives 58, without its element being inspected.
				return 58;
			}
			case 5: // radarChart
			{
				RadarChartElementData radarChart = (RadarChartElementData) choice.asElement();

				// Radar style 3 gives 72, style 2 gives 71, and anything else gives 70.
				if ( radarChart.getRadarStyle().getValue() == 3 )
					return 72;

				if ( radarChart.getRadarStyle().getValue() == 2 )
					return 71;

				return 70;
			}
			case 6: // scatterChart
			{
				ScatterChartParser scatter = (ScatterChartParser) choice.asElement();

				// Styles 2, 3 and 4 form one family (57, 53, 56), and every other style gives 55
				// or 54. Only the first series is examined. Style 3 with a first-series symbol of
				// 4 gives 57. Style 3 with no marker and a line fill named "noFill" gives 53.
				if ( scatter.getScatterStyle().getValue() == 3 || scatter.getScatterStyle().getValue() == 2 || scatter.getScatterStyle().getValue() == 4 )
				{
					if ( scatter.getSeries().length > 0 && scatter.getSeries()[0].getMarker() != null && scatter.getSeries()[0].getMarker().getSymbol() != null && scatter.getSeries()[0].getMarker().getSymbol().getValue() == 4 )
						return 57;

					if ( scatter.getSeries().length > 0 && scatter.getSeries()[0].getShapeProperties() != null && scatter.getSeries()[0].getShapeProperties().getLn() != null && scatter.getSeries()[0].getShapeProperties().getLn().getFill() != null && "noFill".equals( scatter.getSeries()[0].getShapeProperties().getLn().getFill().getName() ) )
						return 53;

					return 56;

				}

				if ( scatter.getSeries().length > 0 && scatter.getSeries()[0].getMarker() != null && scatter.getSeries()[0].getMarker().getSymbol() != null && scatter.getSeries()[0].getMarker().getSymbol().getValue() == 4 )
					return 55;

				return 54;
			}
			case 7: // pieChart
			{
				PieChartElement p = (PieChartElement) choice.asElement();
				int test = 26;

				// Any series that has an explosion element switches the result to 29. The 3D pie
				// case below switches to 30 the same way.
				for ( ElementModel series : p.getSeries() )
				{
					if ( series.getExplosion() != null )
					{
						test = 29;
						break;
					}
				}
				return test;
			}
			case 8: // pie3DChart
			{
				Pie3DChartElement p = (Pie3DChartElement) choice.asElement();
				int test = 27;

				for ( ElementModel series : p.getSeries() )
				{

					if ( series.getExplosion() != null )
					{
						test = 30;
						break;
					}

				}
				return test;
			}
			case 9: // doughnutChart
			{
				DoughnutChartElement p = (DoughnutChartElement) choice.asElement();

				// Only the first series is checked for an explosion. An empty series list gives
				// 66.
				if ( p.getSeries().length > 0 && p.getSeries()[0].getExplosion() != null )
					return 67;

				return 66;
			}
			case 10: // barChart
			{
				BarChartElement barChart = (BarChartElement) choice.asElement();
				// Starts at 34. Direction 1 picks 34, 35 or 32 for grouping 2, 4 or 1. Direction 2
				// returns 0, 1 or 2 for the same groupings. An absent or other grouping keeps 34
				// in either direction, so direction 2 with grouping 3 gives 34.
				int test = 34;

				if (barChart.getBarDirection().getValue() == 1)
				{
					if ( barChart.getBarGrouping() != null && barChart.getBarGrouping().getValue() == 2 )
						test = 34;
					else if ( barChart.getBarGrouping() != null && barChart.getBarGrouping().getValue() == 4 )
						test = 35;
					else if ( barChart.getBarGrouping() != null && barChart.getBarGrouping().getValue() == 1 )
						test = 32;
				}
				if (barChart.getBarDirection().getValue() == 2)
				{
					if ( barChart.getBarGrouping() != null && barChart.getBarGrouping().getValue() == 2 )
						return 0;

					if ( barChart.getBarGrouping() != null && barChart.getBarGrouping().getValue() == 4 )
						return 1;

					if ( barChart.getBarGrouping() != null && barChart.getBarGrouping().getValue() == 1 )
						return 2;
				}
				return test;
			}
			case 11: // bar3DChart
			{
				Bar3DChartElement p = (Bar3DChartElement) choice.asElement();
				int test = 3;

				// An absent grouping is treated as style 3, and an absent shape is treated as
				// BoxValue.BOX.
				int style = ( ( p.getBarGrouping() == null ) ? 3 : ( p.getBarGrouping().getValue() ) );

				// Scans the table for the entry whose category equals the bar direction, whose
				// style equals the grouping and whose variant equals the shape. Every triple in
				// the table is distinct, so the scan order does not change the result, and no
				// match leaves 3. For example, direction 2, grouping 4 and shape 3 give 8.
				Iterator iterator = getChartTypeTable().getEntryIterator();
				try
				{
					while ( iterator.hasNext() )
					{
						DictionaryEntry ctt = (DictionaryEntry) iterator.next();
						int keyShape = ( p.getShape() != null ) ? ( p.getShape().getValue() ) : ( BoxValue.BOX );

						if (p.getBarDirection().getValue() == ((ChartTypeInfo)ctt.getValue()).getCategory()
								&& style == ((ChartTypeInfo)ctt.getValue()).getStyle()
										&& keyShape == ((ChartTypeInfo)ctt.getValue()).getVariant())
						{
							test = ((Integer)ctt.getKey()).intValue();
							break;
						}
					}
				}
				finally
				{
					// Runs even when the scan throws, disposing the iterator only if it implements
					// Disposable.
					if ( TypeHelper.isInstanceOf( iterator, Disposable.class ) )
						( (Disposable) iterator ).dispose();
				}
				return test;
			}
			case 12: // ofPieChart
			{
				OfPieChartElement ofPie = (OfPieChartElement) choice.asElement();

				// ofPie type 1 gives 28, and any other type gives 31.
				if ( ofPie.getOfPieType().getValue() == 1 )
					return 28;

				return 31;
			}
			case 13: // surfaceChart
			{
				SurfaceChartElementAlt p = (SurfaceChartElementAlt) choice.asElement();
				// A wireframe flag that is present and true gives 65, otherwise 64. The 3D surface
				// case below gives 63 or 62 by the same rule.
				if ( p.getWireframe() != null && p.getWireframe().getValue() )
					return 65;

				return 64;
			}
			case 14: // surface3DChart
			{
				SurfaceChartElement surface3DChart = (SurfaceChartElement) choice.asElement();
				if ( surface3DChart.getWireframe() != null && surface3DChart.getWireframe().getValue() )
					return 63;

				return 62;
			}
			case 15: // bubbleChart
			{
				BubbleChartData p = (BubbleChartData) choice.asElement();
				// A chart-level bubble3D flag decides the result when present. Otherwise a first
				// series whose flag is true gives 69, and everything else gives 68.
				if ( p.getBubble3D() != null )
				{
					if ( p.getBubble3D().getValue() )
						return 69;

					return 68;
				}
				else if ( p.getSeries().length > 0 && p.getSeries()[0].getBubble3D() != null && p.getSeries()[0].getBubble3D().getValue() == true )
					return 69;

				return 68;
			}
		}
		throw new BaseException( StringUtils.concatAll( "Unknown element \"", choice.getName(), "\"" ) );
	}

	/**
	 * Writes the model back in the reverse direction. There is no separate external-data step,
	 * because writeSettings builds the external-data relationship itself. Unlike writeChart, space
	 * is not checked for null.
	 */
	public static void saveChart( ListItemFormat chart, ChartSpaceParser space, GraphicFrame frame,
		WriteContext ctx )
	{
		writeSettings( chart, space, ctx.getPartContext().getSerializationContext() );
		writeGraphicFrame( chart, frame, ctx.getPartContext() );
		writeChartSpaceParts( chart, space, ctx );
		writePlotArea( chart, space.getChart().getPlotArea(), ctx );
		writeChartElement( chart, space.getChart(), ctx.getPartContext().getSerializationContext() );
	}

	/**
	 * Uses the same relationship swap as applyGraphicFrame, so the frame's references are written
	 * into the frame's collection.
	 */
	private static void writeGraphicFrame( ListItemFormat chart, GraphicFrame frame, PartContext ctx )
	{
		SerializationContext2 res = ctx.getSerializationContext();
		RelationshipCollection old = res.getRelationships();
		res.setRelationships( ctx.getFrameRelationships() );
		ShapeStyleApplier.write( chart, frame, ctx.getSerializationContext() );
		res.setRelationships( old );
	}

	private static void writeChartSpaceParts( ListItemFormat chart, ChartSpaceParser space, WriteContext ctx )
	{
		SerializationContext2 res = ctx.getPartContext().getSerializationContext();

		ChartStyleMapper.writeChartStyle(chart, space.ensureStyle().getStyleElement());

		// The shape-properties element is ensured only when some formatting is set. A chart with
		// fill type -1, an undefined line, no effects and an unchanged 3D format gets no such
		// element created.
		if ( chart.getFill().getFillType() != -1 || !chart.getLineFormat().isFormatNotDefined() || !chart.getEffects().isNoEffects()
				|| ThreeDFormatCopier.isChanged(chart.getThreeDFormat(), true) )
		{
			ShapeProperties2 shapeProperties = space.ensureShapeProperties().getProperties();
			ColorMapper.applyFill(chart.getFill(), shapeProperties.getFill(), res);
			LineFormatHelper.applyLineFormat(chart.getLineFormat(), shapeProperties.getLine());
			EffectListLoader.applyEffects(chart.getEffects(), shapeProperties.getEffectList(), res);
			ThreeDFormatCopier.applyToTarget(chart.getThreeDFormat(), shapeProperties.getScene3D() , shapeProperties.getShape3D(), null);
		}
		TextFormatConverter.writeBodyProperties(chart.getTextBody(), space.ensureTextBody(), res);
		ThemeHelper.applyThemeOverride(chart.getThemeOverride(), res.getRelationships(), res);

		// A new drawing part is added only when the data-labels collection has items. Its number
		// comes from nextDrawingFileNumber, keyed by a delegate id built from the identity hash of
		// res. The new part's relationship id is then written into the userShapes element.
		if ( chart.getDataLabels() != null && chart.getDataLabels().getItems().size() > 0 )
		{
			PackagePart userShapesPart = res.getSerializer().addPart( "/ppt/drawings/drawing{0}.xml",
				new PartNameProvider.FormatInfo()
				{
					@Override
					public String getDelegateId()
					{
						return System.identityHashCode( res ) + "Aspose.Slides.PptxSerialization.PptxSerializationContext.GetNextDrawingFileNumber()";
					}

					@Override
					public int getVersion()
					{
						return res.nextDrawingFileNumber();
					}
				},

				new ChartUserShapesPart() );

			ObjectCodec serializer = new ObjectCodec( userShapesPart, res );
			serializer.saveUserShapes( chart, ctx );

				space.ensureUserShapes().getId().setValue(res.getRelationships().ensureRelationship(userShapesPart).getId());
		}
	}

	private static void writeChartElement( ListItemFormat chart, ChartElementData2 plotArea, SerializationContext2 res )
	{
		// autoTitleDeleted is written as the inverse of hasTitle. The title element is ensured
		// only when the chart has a title.
		if(chart.hasTitle())
		{
			TitleMapper.readShapeProperties(chart.getDataTable(), plotArea.ensureTitle(), res);
			plotArea.ensureAutoTitleDeleted().getVal().setValue(false);
		}
		else
		{
			plotArea.ensureAutoTitleDeleted().getVal().setValue(true);
		}

		// The floor, both walls, the legend, plot-visible-only and display-blanks-as are ensured
		// and written on every save.
		WallFormatMapper.writeFormat(chart.getFloorSettings(), plotArea.ensureFloor(), res);
		WallFormatMapper.writeFormat(chart.getWallSettings(), plotArea.ensureSideWall(), res);
		WallFormatMapper.writeFormat(chart.getBackWallSettings(), plotArea.ensureBackWall(), res);
		LegendMapper.readLegend(chart, plotArea.ensureLegend(), res);

		// attrs
		plotArea.ensurePlotVisOnly().getVal().setValue(chart.getPlotVisibleCellsOnly());
		plotArea.ensureDispBlanksAs().getIntVal().setValue(chart.getDisplayBlanksAs());
	}

	private static void writePlotArea( ListItemFormat chart, PlotArea2 plotArea, WriteContext ctx )
	{
		// The data table, legend settings, series data and axes are written first, and
		// ChartConverter.writeBackChart runs last with the full write context.
		SerializationContext2 res = ctx.getPartContext().getSerializationContext();
		DataTableMapper.readDataTable(chart, plotArea.ensureDataTable(), res);

		PlotAreaSerializer.writePlotAreaToSlide( chart.getLegendSettings(), plotArea, res);

		SeriesDataPopulator.writePlotAreaData( chart, plotArea, res );

		AxisSerializer.writeSeriesAxes(chart, plotArea, res);
		ChartConverter.writeBackChart( chart, plotArea, ctx );
	}

	/**
	 * Visible, autoTitleDeleted and rounded corners are always written. The name is written only
	 * when it is non-null.
	 */
	private static void writeSettings( ListItemFormat chart, ChartSpaceParser space, SerializationContext2 res )
	{
		ChartFormatSettings c = ( (Chart) chart ).getInternalModel();
		space.ensureVisible().getVal().setValue(c.isVisible());

		if ( c.getName() != null )
			space.ensureName().getStringVal().setValue(c.getName());

		space.ensureAutoTitleDeleted().getVal().setValue(c.isAutoTitleDeleted());

		// Puts the model's stored slot values back into the ensured chart-space children.
		space.ensurePivotSource().set(c.getLegend());
		space.ensureProtection().set(c.getPlotArea());
		space.ensurePrintSettings().set(c.getTitle());

		ChartElementData2 plotArea = space.getChart();

		plotArea.ensurePivotFmts().set(c.getAxis());
		space.ensureExtLst().set(c.getMajorGridlines());
		plotArea.ensureMinorGridlines().set(c.getMinorGridlines());
		plotArea.ensureRoundedCorners().getVal().setValue(c.isRoundedCorners());

		ClrMapSerializer.writeClrMap((Chart) chart, space.ensureClrMapOverride());

		Scene3DMapper.storeRigData(chart.getView3DSettings(), plotArea.ensureView3D());

		Relationship relationship = null;
		PackageRelationshipPartBase ctct = null;
		// A workbook package with file format 1 gets the legacy part type. Every other format gets
		// the standard workbook content type.
		if ( ((WorkbookPackage) chart.getCategoryAxis().getDateAxis()).getFileFormat() == 1 )
			ctct = new XlsmLegacyPart();
		else
			ctct = new WorkbookContentType();

		// Ensures the external-data element exists, so that the id assignment at the end of the
		// method has a target.
		space.ensureTextProperties().set(c.getTextProperties());
		if ( space.getExternalData() == null )
			space.ensureExternalDataChoice().create();

		// When the stored mode is not 1, a new embedded workbook part is created from the category
		// holder's stream. Its name is the fixed prefix, then the next embedding number, then the
		// package's file extension, so number 2 gives the prefix followed by "2" and the
		// extension. A mode of 1 reuses or creates a relationship from the stored target and type.
		if ( c.getDisplayBlanksAs() != 1 )
		{
			PackagePart part = res.getSerializer().addPart(
								StringUtils.concatAll( "/ppt/embeddings/Microsoft_Excel_Worksheet",
										Int32Helper.intToString( res.nextEmbeddingNumber() ),
													 ((WorkbookPackage) chart.getCategoryAxis().getDateAxis()).getFileExtension() ),
								null, ctct );

			part.setData(((CategoryHolder) chart.getCategoryAxis()).createStream().toArray());

			relationship = res.getRelationships().ensureRelationship(part);
		}
		else
		{
			relationship = res.getRelationships().getOrCreateWithMode(
					c.getAltTextDescription(),	c.getAltText(), (byte) 1 );
		}

		space.getExternalData().setValue(relationship.getId());
	}

	/**
	 * Keys are 3D bar type codes. getChartTypeCode compares each value triple with the bar
	 * direction, the grouping and the shape. Codes 3 to 18 hold the 16 category-2 entries, and
	 * codes 33 to 46 hold 12 category-1 entries (43 is added last), for 28 entries in all.
	 */
	static Dictionary2<Integer, ChartTypeInfo> getChartTypeTable()
	{
		synchronized ( cacheLock )
		{
			if ( typeCache == null )
			{
				typeCache = new Dictionary2<Integer, ChartTypeInfo>();
				typeCache.addItem( 3, new ChartTypeInfo( 2, 2, 0 ) );
				typeCache.addItem( 4, new ChartTypeInfo( 2, 4, 0 ) );
				typeCache.addItem( 5, new ChartTypeInfo( 2, 1, 0 ) );
				typeCache.addItem( 6, new ChartTypeInfo( 2, 3, 0 ) );
				typeCache.addItem( 7, new ChartTypeInfo( 2, 2, 3 ) );
				typeCache.addItem( 8, new ChartTypeInfo( 2, 4, 3 ) );
				typeCache.addItem( 9, new ChartTypeInfo( 2, 1, 3 ) );
				typeCache.addItem( 10, new ChartTypeInfo( 2, 3, 3 ) );
				typeCache.addItem( 11, new ChartTypeInfo( 2, 2, 1 ) );
				typeCache.addItem( 12, new ChartTypeInfo( 2, 4, 1 ) );
				typeCache.addItem( 13, new ChartTypeInfo( 2, 1, 1 ) );
				typeCache.addItem( 14, new ChartTypeInfo( 2, 3, 1 ) );
				typeCache.addItem( 15, new ChartTypeInfo( 2, 2, 4 ) );
				typeCache.addItem( 16, new ChartTypeInfo( 2, 4, 4 ) );
				typeCache.addItem( 17, new ChartTypeInfo( 2, 1, 4 ) );
				typeCache.addItem( 18, new ChartTypeInfo( 2, 3, 4 ) );
				typeCache.addItem( 33, new ChartTypeInfo( 1, 2, 0 ) );
				typeCache.addItem( 36, new ChartTypeInfo( 1, 4, 0 ) );
				typeCache.addItem( 37, new ChartTypeInfo( 1, 1, 0 ) );
				typeCache.addItem( 38, new ChartTypeInfo( 1, 2, 3 ) );
				typeCache.addItem( 39, new ChartTypeInfo( 1, 4, 3 ) );
				typeCache.addItem( 40, new ChartTypeInfo( 1, 1, 3 ) );
				typeCache.addItem( 41, new ChartTypeInfo( 1, 2, 1 ) );
				typeCache.addItem( 42, new ChartTypeInfo( 1, 4, 1 ) );
				typeCache.addItem( 44, new ChartTypeInfo( 1, 2, 4 ) );
				typeCache.addItem( 45, new ChartTypeInfo( 1, 4, 4 ) );
				typeCache.addItem( 46, new ChartTypeInfo( 1, 1, 4 ) );
				typeCache.addItem( 43, new ChartTypeInfo( 1, 1, 1 ) );
			}
		}
		return typeCache;
	}

	/**
	 * An immutable triple of category, style and variant. Once built, it is only read.
	 */
	static class ChartTypeInfo
	{
		private final int category;
		private final int style;
		private final int variant;

		public ChartTypeInfo( int category, int style, int variant )
		{
			this.category = category;
			this.style = style;
			this.variant = variant;
		}

		public final int getCategory()
		{
			return category;
		}

		public final int getStyle()
		{
			return style;
		}

		public final int getVariant()
		{
			return variant;
		}
	}
}
