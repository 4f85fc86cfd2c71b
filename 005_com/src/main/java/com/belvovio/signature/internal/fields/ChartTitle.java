/*
 * Keeps the formatting, text and data links of a chart title. createTextBody prefers the owner's
 * rich text and otherwise derives plain text from the linked series data. logText sends warnings
 * through the chart's container. deepCopy clones shallowly, then replaces each mutable part and
 * points the copied owner and series data back at the new title.
 */
package com.belvovio.signature.internal.fields;

final class ChartTitle extends ExtensionListHolder implements ChartTitleAccessor, Cloneable
{
	private ShapeElement owner;
	private boolean titleDeleted;
	private boolean shadow;
	private boolean autoText;
	private LineFormat4 titleFill;
	private LineFormat4 titleBorder;
	private LineFormat4 titleOutline;
	private int layoutMode = 2;
	private OverrideCollection titleTextStyle;
	private PageSettings titleText;
	private SeriesGroup chartData;
	private Perspective titleStyle;
	private ShapeNode chart;


	@Override
	public final ShapeElement getTitleFormat()
	{
		return this.owner;
	}


	@Override
	public final void setTitleFormat(ShapeElement value)
	{
		this.owner = value;
	}

	@Override
	public final TextBlock createTextBody(RenderContext5 rc)
	{
		// With no owner element there is nothing to format, so no text body is produced.
		if (this.getTitleFormat() == null)
		{
			return null;
		}

		if (this.getTitleFormat().getRichText() != null)
		{
			return this.getTitleFormat().getRichText();
		}

		// The default text is replaced by a category name only when the data holds exactly one
		// series with exactly one point whose name label is set; for example, two series keep the
		// default.
		String text = "Chart Title";
		if (this.chartData.getSeries().size() == 1)
		{
			ChartSeries3 series = this.chartData.getFirstSeries();
			if (series.getPoints().size() == 1)
			{
				ChartSeries category = (ChartSeries)series.getPoints().get(0);
				if (category.getNameLabel() != null)
				{
					text = category.getName();
				}
			}
		}

		return LayoutHelper.parseTextLines(text);
	}

	@Override
	public final int getTitlePosition()
	{
		// Always 0 here; no position is stored.
		return 0;
	}

	@Override
	public final boolean getTitleDeleted()
	{
		return this.titleDeleted;
	}

	public final void logText(int messageID, String messageText)
	{
		// Without an attached chart there is no container through which to reach an ErrorHandler,
		// so the message is dropped.
		if (this.chart == null)
		{
			return;
		}

		ErrorHandler eh = this.chart.getContainer().getOwnerContainer().getErrorHandler();
		// Warnings are recorded only when the owning container has a handler.
		if (eh != null)
		{
			eh.addWarning(new WarningSources(messageID, 2, messageText));
		}
	}

	final void setChart(ShapeNode value)
	{
		this.chart = value;
	}

	final ShapeNode getChart()
	{
		return this.chart;
	}

	final boolean isTitleDeleted()
	{
		return this.titleDeleted;
	}

	final void setTitleDeleted(boolean value)
	{
		this.titleDeleted = value;
	}

	final boolean isShadow()
	{
		return this.shadow;
	}

	final void setShadow(boolean value)
	{
		this.shadow = value;
	}

	final boolean isAutoText()
	{
		return this.autoText;
	}

	final void setAutoText(boolean value)
	{
		this.autoText = value;
	}

	final LineFormat4 getTitleFill()
	{
		return this.titleFill;
	}

	final void setTitleFill(LineFormat4 value)
	{
		this.titleFill = value;
	}

	final LineFormat4 getTitleBorder()
	{
		return this.titleBorder;
	}

	final void setTitleBorder(LineFormat4 value)
	{
		this.titleBorder = value;
	}

	final LineFormat4 getTitleOutline()
	{
		return this.titleOutline;
	}

	final void setTitleOutline(LineFormat4 value)
	{
		this.titleOutline = value;
	}

	final int getLayoutMode()
	{
		return this.layoutMode;
	}

	final void setLayoutMode(int value)
	{
		this.layoutMode = value;
	}

	final PageSettings getTitleText()
	{
		return this.titleText;
	}

	final void setTitleText(PageSettings value)
	{
		this.titleText = value;
	}

	final OverrideCollection getTitleTextStyle()
	{
		return this.titleTextStyle;
	}

	final void setTitleTextStyle(OverrideCollection value)
	{
		this.titleTextStyle = value;
	}

	final SeriesGroup getChartData()
	{
		return this.chartData;
	}

	final void setChartData(SeriesGroup value)
	{
		this.chartData = value;
	}

	final Perspective getTitleStyle()
	{
		return this.titleStyle;
	}

	final void setTitleStyle(Perspective value)
	{
		this.titleStyle = value;
	}

	@Override
	public final boolean isChartTitle()
	{
		return true;
	}

	final ChartTitle deepCopy()
	{
		// A shallow clone copies value fields as they are; each non-null reference below is then
		// replaced with its own copy, so edits don't flow between the title and its copy. chart is
		// not replaced and stays shared.
		ChartTitle result = (ChartTitle)this.memberwiseClone();
		if (this.owner != null)
		{
			result.owner = this.owner.deepCopy();
			// The copied owner is attached to the new title so that it does not point back at the
			// source.
			result.owner.attachTo(result);
		}

		if (this.titleFill != null)
		{
			result.titleFill = this.titleFill.copy();
		}

		if (this.titleBorder != null)
		{
			result.titleBorder = this.titleBorder.copy();
		}

		if (this.titleOutline != null)
		{
			result.titleOutline = this.titleOutline.copy();
		}

		if (this.titleText != null)
		{
			result.titleText = this.titleText.copy();
		}

		if (this.titleTextStyle != null)
		{
			result.titleTextStyle = this.titleTextStyle.copyCollection();
		}

		if (this.chartData != null)
		{
			SeriesGroup dataCopy = this.chartData.deepCopy();
			// The series data copy must refer to the new title rather than the original.
			dataCopy.setChart(result);
			result.chartData = dataCopy;
		}

		if (this.titleStyle != null)
		{
			result.titleStyle = this.titleStyle.copy();
		}

		result.setExtensions(this.getExtensionsCopy());

		return result;
	}

	private Object memberwiseClone()
	{
		try
		{
			return super.clone();
		}
		catch (CloneNotSupportedException e)
		{
			// ChartTitle implements Cloneable, so this exception is not expected; it is rethrown
			// unchecked.
			throw new IllegalStateException(e);
		}
	}
}
