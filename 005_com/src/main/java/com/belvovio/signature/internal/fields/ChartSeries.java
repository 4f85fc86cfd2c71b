/*
 * Holds one chart series: its category, value, output and bubble point data, axis options,
 * trendlines, per-point labels, error bars, formatting and index bookkeeping. Most sub-objects are
 * created lazily by their getters. copy deep-copies each owned part that is present and points the
 * back-references of the copied axes, trendlines and point list at the new series. syncCaches
 * fills in category points and rebuilds the output data from the value data.
 * getResolvedCategoryData chooses the category data to plot and caches it, falling back to the
 * chart's first series or to a matching chart of the same type.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Options;
import com.belvovio.signature.internal.pdf.StringHelper;
import com.belvovio.signature.internal.pdf.StringHelper2;
import java.util.ArrayList;
import java.util.Iterator;

public class ChartSeries implements FormatHolder2, Cloneable
{

	private int _index;
	private int _order;
	private boolean _smooth;
	/**
	 * Records whether setSmooth was ever called, so an explicit false can be told apart from the
	 * default.
	 */
	private boolean _smoothSet;
	private int _sizeLevel = 6;
	private PointSeries _categoryData;
	/**
	 * Cache filled by getResolvedCategoryData; it may reference another series' or another chart's
	 * category data.
	 */
	private PointSeries _resolvedCategoryData;
	private PointSeries _valueData;
	private PointSeries _outputData;
	private PointSeries _bubbleData;
	private PointSeries _cachedFormatData;
	private SegmentList _errorBars;
	/**
	 * Holds Trendline objects, each with its series set to the owning series.
	 */
	private ArrayList _childItems = new ArrayList();
	private TextSource _nameLabel;
	private ChartSeries4 _dataLabels;
	private ElementStyleList _points;
	private SeriesOptions3 _primaryAxis;
	private SeriesOptions3 _secondaryAxis;
	private ChartSeries3 _chart;
	private Options _extensions;
	private ShapeFormat _shapeFormat;
	private int _groupIndex;
	private boolean _hidden;
	private ChartSeries _parentSeries;
	private String _tag;
	/**
	 * All three indexes start at -1 until they are set.
	 */
	private int _startIndex = -1;
	private int _endIndex = -1;
	private int _lastIndex = -1;
	private ElementBase _textFormat;

	ChartSeries(ChartSeries3 chart)
	{
		this._points = new ElementStyleList(this);
		this._chart = chart;
	}

	/**
	 * Passes the new chart to the series labels, to each point's labels and to the error bars.
	 * Parts not yet created are skipped; they pick up _chart when their getters create them.
	 */
	final void setChart(ChartSeries3 value)
	{
		this._chart = value;
		if (this._dataLabels != null)
		{
			this._dataLabels.setChartType(value);
		}
		Iterator iterator = this._points.iterator();
		while (iterator.hasNext())
		{
			ChartSeries4 pointLabels = (ChartSeries4)iterator.next();
			pointLabels.setChartType(value);
		}
		if (this._errorBars != null)
		{
			this._errorBars.setContext(value);
		}
	}

	/**
	 * Starts from a shallow clone, then replaces each owned sub-object that is present with its
	 * own copy. The chart, parent series, tag and primitive fields keep the source's values.
	 */
	final ChartSeries copy()
	{
		ChartSeries series = (ChartSeries)memberwiseClone();
		if (this._dataLabels != null)
		{
			series._dataLabels = this._dataLabels.deepCopy();
		}
		if (this._categoryData != null)
		{
			series._categoryData = this._categoryData.copy();
		}
		if (this._valueData != null)
		{
			series._valueData = this._valueData.copy();
		}
		if (this._outputData != null)
		{
			series._outputData = this._outputData.copy();
		}
		if (this._bubbleData != null)
		{
			series._bubbleData = this._bubbleData.copy();
		}
		if (this._primaryAxis != null)
		{
			series._primaryAxis = this._primaryAxis.deepCopy();
			// Axis copies must point back at the new series, not the source series.
			series._primaryAxis.setSeries(series);
		}
		if (this._secondaryAxis != null)
		{
			series._secondaryAxis = this._secondaryAxis.deepCopy();
			series._secondaryAxis.setSeries(series);
		}
		if (this._nameLabel != null)
		{
			series._nameLabel = this._nameLabel.copy();
		}
		if (this._errorBars != null)
		{
			series._errorBars = this._errorBars.copy();
		}
		// A fresh list is required because the clone still references the source's list; the same
		// holds for the point list below.
		series._childItems = new ArrayList();
		Iterator itemIterator = this._childItems.iterator();
		while (itemIterator.hasNext())
		{
			Trendline item = (Trendline)itemIterator.next();
			Trendline trendline = item.copy();
			trendline.setSeries(series);
			com.belvovio.signature.internal.pdf.Adapters.addToList(series._childItems, trendline);
		}
		series._points = new ElementStyleList(series);
		Iterator pointIterator = this._points.iterator();
		while (pointIterator.hasNext())
		{
			ChartSeries4 pointLabels = (ChartSeries4)pointIterator.next();
			ChartSeries4 pointLables = pointLabels.deepCopy();
			series._points.put(pointLables);
		}
		if (this._textFormat != null)
		{
			series._textFormat = this._textFormat.copy();
		}
		if (this._shapeFormat != null)
		{
			series._shapeFormat = this._shapeFormat.copy();
		}
		if (this._extensions != null)
		{
			series._extensions = ExtensionListHolder.copyExtensions(this._extensions);
		}
		// Caches are cleared so the copy recomputes them from its own data instead of reusing the
		// source's results.
		series._cachedFormatData = null;
		series._resolvedCategoryData = null;
		return series;
	}

	final ChartSeries4 getDataLabels()
	{
		if (this._dataLabels == null)
		{
			this._dataLabels = new ChartSeries4(this._chart);
		}
		return this._dataLabels;
	}

	public ElementStyleList getPoints()
	{
		return this._points;
	}

	public String getName()
	{
		if (this._nameLabel == null)
		{
			// With no name label, the name is generated from the one-based index, so _index 2
			// gives "Series3".
			return StringHelper.format("Series{0}", new Object[] { this._index + 1 });
		}
		return this._nameLabel.getText();
	}

	public void setName(String value)
	{
		// Null or empty names clear the label, so getName falls back to the generated name, and
		// the chart is notified with code 1.
		if (!StringHelper2.isNotNullOrEmpty(value))
		{
			this._nameLabel = null;
			this._chart.notifyLabel(1, "Series name cannot be empty, name as Series plus one based index will be generated.");
		}
		else
		{
			if (this._nameLabel == null)
			{
				this._nameLabel = new TextSource();
			}
			this._nameLabel.setRawText(value);
		}
	}

	public boolean getSmooth()
	{
		return this._smooth;
	}

	public void setSmooth(boolean value)
	{
		this._smooth = value;
		this._smoothSet = true;
	}

	public SegmentList getErrorBars()
	{
		if (this._errorBars == null)
		{
			this._errorBars = new SegmentList(this._chart);
		}
		return this._errorBars;
	}

	final void setErrorBars(SegmentList value)
	{
		this._errorBars = value;
	}

	final void addAxis(SeriesOptions3 axis)
	{
		axis.setSeries(this);
		// Source index 0 sets the primary axis; any other index overwrites the secondary slot.
		switch (axis.getSourceIndex())
		{
			case 0:
				this._primaryAxis = axis;
				break;
			default:
				this._secondaryAxis = axis;
				break;
		}
	}

	final void addChildItem(Trendline value)
	{
		value.setSeries(this);
		com.belvovio.signature.internal.pdf.Adapters.addToList(this._childItems, value);
	}

	final DataPoint[] getPointRanges()
	{
		if ((getCategoryData() != null) && (getCategoryData().getData() != null))
		{
			return getCategoryData().getPoints();
		}
		// Without category data, one ValuePoint per point is built; for example, 3 points give
		// (0,1), (1,2) and (2,3).
		DataPoint[] xValues = new DataPoint[getPointCount()];
		for (int i = 0; i < getPointCount(); i++)
		{
			xValues[i] = new ValuePoint(i, i + 1);
		}
		return xValues;
	}

	final void syncCaches()
	{
		int startIndex = 0;
		int endIndex = startIndex;
		if (getCategoryData().getData() != null)
		{
			// Placeholder categories get extrapolated points from their own last index up to the
			// value data's last index. For example, a category last index of 2 and a value last
			// index of 5 add indexes 2, 3 and 4. Without positive value indexes, endIndex equals
			// startIndex and nothing is added.
			if (getCategoryData().isPlaceholder())
			{
				startIndex = getCategoryData().getData().getLastPointIndex();
				if ((getValueData().getData() != null) && (getValueData().getData().getLastPointIndex() > 0))
				{
					endIndex = getValueData().getData().getLastPointIndex();
				}
				else if ((getCategoryData().getData() != null) && (getCategoryData().getData().getLastPointIndex() > 0))
				{
					endIndex = getCategoryData().getData().getLastPointIndex();
				}
				for (int i = startIndex; i < endIndex; i++)
				{
					getCategoryData().getData().getPoints().add(i, getCategoryData().extrapolate(i));
				}
			}
			else if (getCategoryData().getData().getPoints().getCount() == 0)
			{
				getCategoryData().markExplicit(true);
				for (int i = 0; i < getCategoryData().getData().getPointCount(); i++)
				{
					getCategoryData().getData().getPoints().add(i, new ValuePoint(i, i + 1));
				}
			}
		}
		if (getValueData().getData() != null)
		{
			// Output data is rebuilt from the value data: its phase and category flag, format
			// code, point count, a copy of any fallback data, and copies of the non-null points,
			// with missing points skipped.
			getOutputData().setPrimaryData(new DataSeriesInfo(getValueData().getData().getPhase(), getValueData().getData().isCategoryBased()));
			getOutputData().getData().setFormatCode(getValueData().getData().getRawFormatCode());
			getOutputData().getData().setPointCount(getValueData().getData().getPointCount());
			if (getValueData().getFallbackData() != null)
			{
				getOutputData().setFallbackData(getValueData().getFallbackData().copy());
			}
			for (int i = 0; i < getValueData().getData().getPointCount(); i++)
			{
				DataPoint point = getValueData().getPoint(i);
				if (point != null)
				{
					getOutputData().getData().addPoint(point.copy());
				}
			}
		}
		getPoints().resetAll();
	}

	final int getIndex()
	{
		return this._index;
	}

	final void setIndex(int value)
	{
		this._index = value;
	}

	final int getOrder()
	{
		return this._order;
	}

	final void setOrder(int value)
	{
		this._order = value;
	}

	final boolean isSmoothSet()
	{
		return this._smoothSet;
	}

	final int getSizeLevel()
	{
		return this._sizeLevel;
	}

	final void setSizeLevel(int value)
	{
		this._sizeLevel = value;
	}

	final PointSeries getResolvedCategoryData()
	{
		if (this._resolvedCategoryData == null)
		{
			PointSeries point = null;
			// Empty category data falls back to the first series of the chart. The value data must
			// already hold data, because its point count is read below.
			point = getCategoryData().isEmpty() ? this._chart.getFirstPoint().getCategoryData() : getCategoryData();
			// The search runs only when the chosen data is empty or its count differs from this
			// series' value count, and only for charts that are DualValueProviders; otherwise the
			// chosen data is kept.
			if ((point.isEmpty()) || (point.getData().getPointCount() != getValueData().getData().getPointCount()))
			{
				DualValueProvider provider = com.belvovio.signature.internal.pdf.Adapters.safeCast(this._chart, DualValueProvider.class);
				if (provider != null)
				{
					// borrow the categories of another chart of the same type whose point count matches
					Iterator iterator = this._chart.getChartModel().getCharts().iterator();
					while (iterator.hasNext())
					{
						ChartSeries3 chart = (ChartSeries3)iterator.next();
						DualValueProvider dualType = com.belvovio.signature.internal.pdf.Adapters.safeCast(chart, DualValueProvider.class);
						if ((dualType == null) || (dualType.getChartInfo().getTypeId() != provider.getChartInfo().getTypeId()))
						{
							continue;
						}
						PointSeries data = chart.getFirstPoint().getCategoryData();
						if ((data.isEmpty()) || (data.getData().getPointCount() != getValueData().getData().getPointCount()))
						{
							continue;
						}
						point = data;
						break;
					}
				}
			}
			// The result is cached even when no match is found, so later calls skip the search
			// until copy clears the cache.
			this._resolvedCategoryData = point;
		}
		return this._resolvedCategoryData;
	}

	final PointSeries getCategoryData()
	{
		if (this._categoryData == null)
		{
			this._categoryData = new PointSeries();
		}
		return this._categoryData;
	}

	final PointSeries getValueData()
	{
		if (this._valueData == null)
		{
			this._valueData = new PointSeries();
		}
		return this._valueData;
	}

	final PointSeries getOutputData()
	{
		if (this._outputData == null)
		{
			this._outputData = new PointSeries();
		}
		return this._outputData;
	}

	final int getPointCount()
	{
		// Value data takes priority when it has points, then category data, then 0. For example, 0
		// values and 4 categories give 4.
		if ((getValueData().getData() != null) && (getValueData().getData().getPointCount() > 0))
		{
			return getValueData().getData().getPointCount();
		}
		if ((getCategoryData().getData() != null) && (getCategoryData().getData().getPointCount() > 0))
		{
			return getCategoryData().getData().getPointCount();
		}
		return 0;
	}

	final PointSeries getBubbleData()
	{
		if (this._bubbleData == null)
		{
			this._bubbleData = new PointSeries();
		}
		return this._bubbleData;
	}

	final SeriesOptions3 getPrimaryAxis()
	{
		return this._primaryAxis;
	}

	final SeriesOptions3 getSecondaryAxis()
	{
		return this._secondaryAxis;
	}

	final ArrayList getChildItems()
	{
		return this._childItems;
	}

	final TextSource getNameLabel()
	{
		return this._nameLabel;
	}

	final void setNameLabel(TextSource value)
	{
		this._nameLabel = value;
	}

	@Override
	@Deprecated
	public Options getFormat()
	{
		return _extensions;
	}

	@Override
	@Deprecated
	public void setFormat( Options value)
	{
		_extensions = value;
	}

	final ChartSeries3 getChart()
	{
		return this._chart;
	}

	final boolean hasValues()
	{
		// Reads the field directly rather than through the lazy getter, so the value data must
		// already exist. A last point index of 0 counts as having no values.
		if ((this._valueData.getData() != null) && (this._valueData.getData().getLastPointIndex() > 0))
		{
			return true;
		}
		return false;
	}

	final PointSeries getCachedFormatData()
	{
		if (this._cachedFormatData == null)
		{
			BlipInfo blipInfo = null;
			if (_extensions != null)
			{
				// When the extension options hold an entry under this fixed key, its fill
				// properties become the cached data; otherwise an empty series is cached.
				blipInfo = (BlipInfo)_extensions.get("{02D57815-91ED-43cb-92C2-25804820EDAC}");
			}
			if (blipInfo != null)
			{
				this._cachedFormatData = blipInfo.getFillProps();
			}
			else
			{
				this._cachedFormatData = new PointSeries();
			}
		}
		return this._cachedFormatData;
	}

	final ShapeFormat getShapeFormat()
	{
		return this._shapeFormat;
	}

	final void setShapeFormat(ShapeFormat value)
	{
		this._shapeFormat = value;
	}

	final int getGroupIndex()
	{
		return this._groupIndex;
	}

	final void setGroupIndex(int value)
	{
		this._groupIndex = value;
	}

	final boolean getHidden()
	{
		return this._hidden;
	}

	final void setHidden(boolean value)
	{
		this._hidden = value;
	}

	final ChartSeries getParentSeries()
	{
		return this._parentSeries;
	}

	final void setParentSeries(ChartSeries value)
	{
		this._parentSeries = value;
	}

	final String getTag()
	{
		return this._tag;
	}

	final void setTag(String value)
	{
		this._tag = value;
	}

	final int getStartIndex()
	{
		return this._startIndex;
	}

	final void setStartIndex(int value)
	{
		this._startIndex = value;
	}

	final int getEndIndex()
	{
		return this._endIndex;
	}

	final void setEndIndex(int value)
	{
		this._endIndex = value;
	}

	final int getLastIndex()
	{
		return this._lastIndex;
	}

	final void setLastIndex(int value)
	{
		this._lastIndex = value;
	}

	final ElementBase getTextFormat()
	{
		if (this._textFormat == null)
		{
			this._textFormat = new ElementBase();
		}
		return this._textFormat;
	}

	/**
	 * Object.clone makes a shallow field-by-field copy because the class implements Cloneable, so
	 * the checked exception is only rethrown unchecked.
	 */
	protected Object memberwiseClone()
	{
		try
		{
			return clone();
		}
		catch (CloneNotSupportedException e)
		{
			throw new IllegalStateException(e);
		}
	}
}
