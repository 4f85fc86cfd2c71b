/*
 * Declares the accessors a model element exposes for fills, line style, shadow, glow and
 * reflection, plus optional parts such as text frame, table, rows, cells and caption. The nine
 * abstract accessors must be supplied by every subclass; each optional one returns null here, so a
 * subclass overrides only the parts it has and callers must treat null as absent. Most parts come
 * as a getter paired with a Builder accessor that returns the factory delegate for creating that
 * part.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.c.a.s.ms.System.Delegate;

public abstract class ElementModel extends ElementBase
{
	public abstract UnsignedIntValue getPrimaryFill();

	public abstract UnsignedIntValue getSecondaryFill();

	public abstract ShapeProperties2 getLineStyle();

	public abstract ShapeProperties2.ShapePropertiesFactory getLineStyleBuilder();

	public abstract CameraStateBase getShadow();

	public abstract CameraStateBase.Creator getShadowBuilder();

	public abstract CameraStateBase.Setter getGlow();

	public abstract StringRefValue getReflection();

	public abstract StringRefValue.Factory getReflectionBuilder();

	public AxisDataSource getTextBox()
	{
		return null;
	}

	public AxisDataSource.AxisDataSourceFactory getTextBoxBuilder()
	{
		return null;
	}

	public NumDataSource getParagraph()
	{
		return null;
	}

	public NumDataSource.NumDataSourceFactory getParagraphBuilder()
	{
		return null;
	}

	public AxisDataSource getTextFrame()
	{
		return null;
	}

	public AxisDataSource.AxisDataSourceFactory getTextFrameBuilder()
	{
		return null;
	}

	public NumDataSource getRun()
	{
		return null;
	}

	public NumDataSource.NumDataSourceFactory getRunBuilder()
	{
		return null;
	}

	public NumDataSource getField()
	{
		return null;
	}

	public NumDataSource.NumDataSourceFactory getFieldBuilder()
	{
		return null;
	}

	public MarkerElement getTable()
	{
		return null;
	}

	public MarkerElement.MarkerFactory getTableBuilder()
	{
		return null;
	}

	public InvertIfNegativeParser getRow()
	{
		return null;
	}

	public InvertIfNegativeParser.InvertIfNegativeFactory getRowBuilder()
	{
		return null;
	}

	public DataLabels2 getCell()
	{
		return null;
	}

	public DataLabels2.DelegateFactory getCellBuilder()
	{
		return null;
	}

	/**
	 * The plural getters getCells, getRows and getFrames return arrays, and give null here, not an
	 * empty array, when a subclass does not override them.
	 */
	public DataPointData[] getCells()
	{
		return null;
	}

	public DataPointData.DataPointFactory getCellsBuilder()
	{
		return null;
	}

	public TrendlineElement[] getRows()
	{
		return null;
	}

	public TrendlineElement.ElementFactory getRowsBuilder()
	{
		return null;
	}

	public EmptyChartElement2 getBorder()
	{
		return null;
	}

	public ViewParser.Applier getBorderBuilder()
	{
		return null;
	}

	public ErrorBarsElementData[] getFrames()
	{
		return null;
	}

	/**
	 * getFrames and getFrame share the one builder, getFrameBuilder.
	 */
	public ErrorBarsElementData getFrame()
	{
		return null;
	}

	public ErrorBarsElementData.Creator getFrameBuilder()
	{
		return null;
	}

	public InvertIfNegativeParser getHeaderRow()
	{
		return null;
	}

	public InvertIfNegativeParser.InvertIfNegativeFactory getHeaderRowBuilder()
	{
		return null;
	}

	public UnsignedIntValue getNote()
	{
		return null;
	}

	public UnsignedIntValue.Creator getNoteBuilder()
	{
		return null;
	}

	public BoxValue getCaption()
	{
		return null;
	}

	public BoxValue.Factory getCaptionBuilder()
	{
		return null;
	}

	public InvertIfNegativeParser getFooterRow()
	{
		return null;
	}

	public InvertIfNegativeParser.InvertIfNegativeFactory getFooterRowBuilder()
	{
		return null;
	}

	/**
	 * Factory delegate; createElement yields a concrete ElementModel, so code holding only the
	 * delegate need not know which subclass it gets.
	 */
	public abstract static class ElementFactory extends Delegate
	{
		public abstract ElementModel createElement();
	}
}
