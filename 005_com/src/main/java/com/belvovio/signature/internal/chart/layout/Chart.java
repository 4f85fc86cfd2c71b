/*
 * Models a chart shape: its type code, flags such as title, legend and data table, and the setting
 * objects for axes, walls, data, theme and styles, most of them built once in the constructor with
 * this chart as parent. The effective type is derived from the series: getType recomputes it on
 * every call, and setType pushes one type to all series before updating the axis groups. draw
 * builds a flip-and-rotation matrix, hands a ChartContext to one of three layout paths chosen by
 * type, and then draws the optional editing overlay. Helpers resolve fonts, fill colours and theme
 * colours from the text and colour settings.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.chart.layout.collections.Generic.GenericList;
import com.belvovio.signature.internal.animation.exceptions.InvalidOperationException2;
import com.belvovio.signature.internal.chart.layout.ms.System.Disposable;
import com.belvovio.signature.internal.chart.layout.ms.System.DoubleUtils;
import com.belvovio.signature.internal.c.a.s.i.codec.ArgbColor;
import com.belvovio.signature.internal.c.a.s.i.codec.PointF;
import com.belvovio.signature.internal.c.a.s.i.matrix.Matrix;
import com.belvovio.signature.internal.chart.layout.support.types.TypeHelper;

import java.util.Iterator;

public class Chart extends ShapeFormat implements ListItemFormat
{
	private LineFormat3 categoryAxisFormat;
	private LineFormat3 valueAxisFormat;
	private LineFormat3 seriesAxisFormat;
	
	private int style = 1;
	private boolean title = false;
	private final Container2 seriesCollection;
	private boolean dataTable = false;
	private DataTableFormat wallFormat;
	
	private int displayBlanksAs = 2;
	private ThreeDFormat3 plotArea;
	private boolean legend = true;
	private PropertyMap chartArea;
	private boolean plotVisibleCellsOnly = true;
	private CategoryHolder seriesData;
	private ShapeAnchor2 chartData;
	/**
	 * Holds the last stored or derived type code. Read it through getType to get the value derived
	 * from the current series.
	 */
	int type;
	private EffectContainer dataSource;
	private final ChartAxisGroups categoryFormat;
	private final ShapeStyleAdapter themeHolder;
	
	private ShapeGroup chartEditor;
	private final ChartStyler formatter;
	private ClrMap colorScheme;
	private static final Object[] EMPTY_ARRAY = new Object[0];
	
	/**
	 * seriesData and categoryFormat must exist before setType runs, because setType walks the
	 * series of getCategoryAxis and then calls categoryFormat.updateAxisGroups.
	 */
	Chart(ShapeCollection shapes, int type)
	{
		super(shapes, new ChartFormatSettings());

		lineFormat = new LineFormat5(this);
		seriesData = new CategoryHolder(this);
		categoryFormat = new ChartAxisGroups(this);
		setType(type);
		themeHolder = new ShapeStyleAdapter(this);
		seriesCollection = new Container2(this);
		categoryAxisFormat = new LineFormat3(this);
		valueAxisFormat = new LineFormat3(this);
		seriesAxisFormat = new LineFormat3(this);
		chartArea = new PropertyMap(this);
		wallFormat = new DataTableFormat(this);
		plotArea = new ThreeDFormat3(this);
		chartData = new ShapeAnchor2(this);
		colorScheme = new ClrMap(this);
		formatter = new ChartStyler(this);
	}
	
	final ChartFormatSettings getInternalModel()
	{
		return (ChartFormatSettings)super.getShapeStyle();
	}

	/**
	 * Returns color.copyOf() as it is unless the text fill is of type 1 with a non-empty theme
	 * colour. In that case the solid fill colour is written into the result.
	 */
	final ArgbColor applyFill(TextFormatHolder textFormat, ArgbColor color)
	{
		ArgbColor result = color.copyOf();
		ShapeTextStyle textStyle = ((VersionedPart)textFormat.getTextFill()).getCache();
		if (textStyle.getFillStyle().getFillType() == 1 && ArgbColor.notEqual(((FillStyle)textStyle.getFillStyle()).getThemeColor(), ArgbColor.empty))
		{
			ArgbColor.fromColor(textStyle.getFillStyle().getSolidFillColor()).copyTo(result);
		}

		return result;
	}

	/**
	 * The style is a bit set where bold adds 1 and italic adds 2, so bold italic gives 3.
	 */
	final FontSpec getFont(TextFormatHolder textFormat)
	{
		ShapeTextStyle textStyle = ((VersionedPart)textFormat.getTextFill()).getCache();
		int fontStyle = textStyle.getFontBold() ? 1 : 0;
		if (textStyle.getFontItalic())
		{
			fontStyle |= 2;
		}

		return ((Presentation2)getPresentation()).getRenderer().createFromName(textStyle.getFontInfo().getFontName(), textStyle.getFontHeight(), fontStyle);
	}

	/**
	 * Nothing is drawn for a hidden shape or when any of the transform's position or size values
	 * is NaN.
	 */
	@Override
	void draw(ElementRenderer renderer, ShapeContext3 context)
	{
		if (getHidden())
		{
			return;
		}

		ChartContext chartContext = new ChartContext(this, renderer, context);
		ShapeTransform transform = getTransform();
		float x = transform.getX();
		float y = transform.getY();
		float width = transform.getWidth();
		float height = transform.getHeight();
		if (DoubleUtils.isNaN(x) || DoubleUtils.isNaN(y) || DoubleUtils.isNaN(width) || DoubleUtils.isNaN(height))
		{
			return;
		}

		// Mirror around the shape centre for flipped shapes
		Matrix matrix = new Matrix((transform.getFlipH() == 1) ? -1f : 1F, 0.0F, 0.0F, (transform.getFlipV() == 1) ? -1F : 1F, (transform.getFlipH() == 1) ? transform.getCenterX() * 2.0F : 0.0F, (transform.getFlipV() == 1) ? transform.getCenterY() * 2.0F : 0.0F);
		// Mirroring reverses the turning direction, so the angle is negated when exactly one of
		// the two flips is set.
		if (!DoubleUtils.isNaN(transform.getRotation()))
		{
			matrix.rotateAt((transform.getFlipH() == 1 ^ transform.getFlipV() == 1) ? -transform.getRotation() : transform.getRotation(), new PointF(transform.getCenterX(), transform.getCenterY()), 0);
		}

		renderer.pushMatrix(matrix);
		// Types accepted by isTypeSupported go through ChartAreaLayout, but only when there are
		// series. All other types split into the 3D and 2D layout paths.
		if (isCombinedChart())
		{
			if (chartContext.getAllSeries().size() != 0)
			{
				(new ChartAreaLayout(chartContext)).render();
			}
		}
		else if (ChartTypes.is3DChart(getType()))
		{
			ChartLayout.layoutChartArea(chartContext);
		}
		else
		{
			AxisScaleCalculator.layoutChart2(chartContext);
		}

		drawOverlay(renderer, context);
		renderer.finish();
	}

	/**
	 * True when the current type code is in the isTypeSupported set; for the mixed code this
	 * depends on every series.
	 */
	final boolean isCombinedChart()
	{
		return isTypeSupported(getType());
	}

	/**
	 * Walks the series and stops at the first one whose type isTypeSupported rejects, and an empty
	 * series list counts as supported. The iterator is disposed if it implements Disposable,
	 * however the loop exits.
	 */
	final boolean allSeriesSupported()
	{
		Iterator iterator = getCategoryAxis().getSeriesAxis().getSeriesIterator();
		try
		{
			do
			{
				if (!iterator.hasNext())
				{
					return true;
				}
			}
			while (isTypeSupported(((ChartSeries2)iterator.next()).getType()));

			return false;
		}
		finally
		{
			if (TypeHelper.isInstance(iterator, Disposable.class))
			{
				((Disposable)iterator).dispose();
			}
		}
	}

	/**
	 * Accepts a fixed set of type codes. Every listed case returns true except 73, which defers to
	 * the per-series check, and unlisted codes return false.
	 */
	final boolean isTypeSupported(int type)
	{
		switch (type)
		{
			case 0:
			case 1:
			case 2:
			case 19:
			case 20:
			case 21:
			case 22:
			case 23:
			case 24:
			case 26:
			case 28:
			case 29:
			case 31:
			case 32:
			case 34:
			case 35:
			case 47:
			case 48:
			case 49:
			case 53:
			case 54:
			case 55:
			case 56:
			case 57:
			case 66:
			case 67:
				return true;
			case 58:
			case 59:
			case 60:
			case 61:
				return true;
			case 68:
			case 69:
				return true;
			case 70:
			case 71:
			case 72:
				return true;
			case 73:
				// Mixed series types: supported only if every series is
				return allSeriesSupported();
			default:
				return false;
		}
	}

	/**
	 * The palette generator is given the style number plus one, so style 1 passes 2.
	 */
	final ArgbColor[] getColorPalette()
	{
		return ColorTransforms.generateColors(this, getStyle() + 1);
	}

	/**
	 * With a colour scheme override, the index is first remapped through ClrMap.indexMap and the
	 * scheme. If the theme override is enabled, its colour is returned; otherwise the remapped
	 * index is resolved through the fill format's colour scheme, which is also the path taken when
	 * there is no override.
	 */
	final ArgbColor getThemeColor(byte index)
	{
		if (getColorScheme().isOverride())
		{
			int intValue = ClrMap.indexMap.get_Item(index).intValue();
			index = getColorScheme().getColorIndex(intValue);
			if (getThemeOverride().isOverrideThemeEnabled())
			{
				return ((SolidColorFormat)getThemeOverride().getColorScheme().getColors().getColorAt(index)).getColorValue();
			}
		}

		return ArgbColor.fromColor(getFillFormat().getColorFormat().toColorFormat(ArgbColor.toColorOrNull(ArgbColor.empty.copyOf())).getByColorSchemeIndex(index));
	}

	/**
	 * Does nothing until getDataLabels has created the editor. Bounds are refreshed before
	 * drawing. The renderer travels in a one-element array so that pushTransform and popTransform
	 * can replace it, and the editor draws with whatever pushTransform left in the array.
	 */
	private void drawOverlay(ElementRenderer renderer, ShapeContext3 context)
	{
		if (chartEditor != null)
		{
			updateEditorBounds();
			RenderSwitch renderSwitch = new RenderSwitch();
			ElementRenderer[] renderers = new ElementRenderer[]
			{
				renderer
			};
			renderSwitch.pushTransform(renderers, ((ShapeTransform)getTransformSource()).toRectangle().getValues());
			ElementRenderer renderer2 = renderers[0];
			chartEditor.draw(renderer2, context);
			renderers[0] = renderer2;
			renderSwitch.popTransform(renderers);
			ElementRenderer renderer3 = renderers[0];
		}
	}

	@Override
	public final boolean getPlotVisibleCellsOnly()
	{
		return plotVisibleCellsOnly;
	}

	@Override
	public final void setPlotVisibleCellsOnly(boolean plotVisibleCellsOnly)
	{
		this.plotVisibleCellsOnly = plotVisibleCellsOnly;
	}

	@Override
	public final int getDisplayBlanksAs()
	{
		return displayBlanksAs;
	}

	@Override
	public final void setDisplayBlanksAs(int displayBlanksAs)
	{
		this.displayBlanksAs = displayBlanksAs;
	}

	@Override
	public final CategoryAxisSettings getCategoryAxis()
	{
		return seriesData;
	}

	@Override
	public final boolean hasTitle()
	{
		return title;
	}

	@Override
	public final void setTitle(boolean title)
	{
		this.title = title;
	}

	@Override
	public final ChartOverlay getDataTable()
	{
		return seriesCollection;
	}

	@Override
	public final boolean hasDataTable()
	{
		return dataTable;
	}

	@Override
	public final void setDataTable(boolean dataTable)
	{
		this.dataTable = dataTable;
	}

	@Override
	public final boolean hasLegend()
	{
		return legend;
	}

	@Override
	public final void setLegend(boolean legend)
	{
		this.legend = legend;
	}

	@Override
	public final OverlayShape getPlotArea()
	{
		return chartArea;
	}

	@Override
	public final ChartDataTable getChartTitle()
	{
		return wallFormat;
	}

	@Override
	public final int getStyle()
	{
		return style;
	}

	@Override
	public final void setStyle(int style)
	{
		this.style = style;
	}

	/**
	 * Recomputed from the series on each call; with no series, the last stored type is kept.
	 */
	@Override
	public final int getType()
	{
		updateType();
		return type;
	}

	/**
	 * 73 is reserved for the derived mixed state and is rejected here. Every series is set to the
	 * new type, and then the axis groups are rebuilt for it.
	 */
	public final void setType(int type)
	{
		if (type == 73)
		{
			throw new InvalidOperationException2("It's meaningless to assign ChartType.SeriesOfMixedTypes value to Chart.Type.");
		}
		
		this.type = type;
		Iterator iterator = getCategoryAxis().getSeriesAxis().getSeriesIterator();
		try
		{
			while (iterator.hasNext())
			{
				ChartSeries item = (ChartSeries)iterator.next();
				item.setType(type);
			}
		}
		finally
		{
			if (TypeHelper.isInstance(iterator, Disposable.class))
			{
				((Disposable)iterator).dispose();
			}
		}
		
		categoryFormat.updateAxisGroups();
	}

	final void updateType()
	{
		ChartSeriesCollection2 series = getCategoryAxis().getSeriesAxis();
		// Holds the distinct type codes in first-seen order. Example: two series of type 5 and one
		// of type 7 give two entries, and therefore the mixed code.
		GenericList types = new GenericList<>();
		Iterator iterator = series.getSeriesIterator();
		try
		{
			while (iterator.hasNext())
			{
				ChartSeries item = (ChartSeries)iterator.next();
				if (!types.containsItem(Integer.valueOf(item.getType())))
				{
					types.addItem(Integer.valueOf(item.getType()));
				}
			}
		}
		finally
		{
			if (TypeHelper.isInstance(iterator, Disposable.class))
			{
				((Disposable)iterator).dispose();
			}
		}

		// 73 marks a chart whose series have different types
		if (types.size() == 1)
		{
			type = (int)(Integer)types.get_Item(0);
		}
		else if(types.size() > 1)
		{
			type = 73;
		}
	}

	@Override
	public final Rotation3D getLegendSettings()
	{
		return chartData;
	}

	@Override
	public final WallSettings getWallSettings()
	{
		return plotArea;
	}

	@Override
	public final ShapeOutline getFloorSettings()
	{
		return categoryAxisFormat;
	}

	@Override
	public final ShapeOutline getBackWallSettings()
	{
		return valueAxisFormat;
	}

	@Override
	public final ShapeOutline getSideWallSettings()
	{
		return seriesAxisFormat;
	}

	/**
	 * Created on first request and reused afterwards.
	 */
	@Override
	public final TextFormatHolder getShadowFormat()
	{
		if (dataSource == null)
		{
			dataSource = new EffectContainer(this);
		}

		return dataSource;
	}

	@Override
	public final ColorFormat2 getColorFormat()
	{
		return getThemeOverride().getColorFormat();
	}

	@Override
	public final ThemeOverride getThemeOverride()
	{
		return themeHolder;
	}

	final ClrMap getColorScheme()
	{
		return colorScheme;
	}

	/**
	 * True when the bounds of the object returned by getLegendSettings are not empty.
	 */
	final boolean hasGroupedCategories()
	{
		return !TypeHelper.asType(getLegendSettings(), ShapeAnchor2.class).getBounds().isEmpty();
	}

	/**
	 * Creates the editor group on the first call and refreshes its bounds from the current
	 * position and geometry on every call, so callers always see up-to-date bounds.
	 */
	@Override
	public final ShapeLocks4 getDataLabels()
	{
		if (chartEditor == null)
		{
			chartEditor = new ShapeGroup(this);
		}

		updateEditorBounds();
		return chartEditor;
	}

	private void updateEditorBounds()
	{
		ChartStyle chartStyle = getGeometry();
		chartEditor.getBounds().setAll(getX(), getY(), getWidth(), getHeight(), chartStyle.getRotation(), chartStyle.getFlipHorizontal(), chartStyle.getFlipVertical());
	}

	@Override
	public final AxisCollection getTrendlines()
	{
		return categoryFormat;
	}

	final ChartStyler getFormatter()
	{
		return formatter;
	}

	@Override
	public final ListItemFormat getChartModel()
	{
		return this;
	}

	/**
	 * Both style accessors return the ChartFormatSettings that was passed to the superclass
	 * constructor.
	 */
	@Override
	FillContext getShapeStyle()
	{
		return getInternalModel();
	}

	@Override
	ShapeState2 getStyle2()
	{
		return getInternalModel();
	}
}
