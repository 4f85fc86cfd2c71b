/*
 * Declares what a shape-like element built on ShapeElementBase must expose: abstract getters for
 * fill, geometry, line, effects, text body and style, paragraph and run properties, body
 * properties, hyperlink and extension list, most of them paired with a factory type that creates
 * that child. A second group, the Optional getters and their factories, return null here, so a
 * subclass overrides only those it actually holds. Several getters share a type: the three
 * transform getters all use TimeUnit3 and the two size getters use AxisUnitElement, so the type
 * alone does not tell them apart.
 */
package com.belvovio.signature.internal.odf.text;

public abstract class DiagramElementFactory extends ShapeElementBase
{
	public abstract LongValue getFillProperties();

	public abstract ScalingElementParser getGeometry();

	public abstract InvertIfNegativeParser getLine();

	public abstract InvertIfNegativeParser.InvertIfNegativeFactory getLineFactory();

	public abstract IntValue getEffects();

	public abstract ChartLinesElementData getTextBody();

	public abstract ChartLinesElementData.ElementFactory getTextBodyFactory();

	public abstract ChartLinesElementData getTextStyle();

	public abstract ChartLinesElementData.ElementFactory getTextStyleFactory();

	public abstract ChartTitle getParagraphProps();

	public abstract ChartTitle.Creator getParagraphPropsFactory();

	public abstract NumFormat getRunProps();

	public abstract NumFormat.NumFormatFactory getRunPropsFactory();

	public abstract AxisCrosses getShapeProps();

	public abstract AxisCrosses.ElementFactory getShapePropsFactory();

	public abstract AxisCrosses getShapeStyle();

	public abstract AxisCrosses.ElementFactory getShapeStyleFactory();

	public abstract TickLabelPosition getBodyProps();

	public abstract TickLabelPosition.ElementFactory getBodyPropsFactory();

	public abstract ShapeProperties2 getCustomGeometry();

	public abstract ShapeProperties2.ShapePropertiesFactory getCustomGeometryFactory();

	public abstract TextBody getPresetGeometry();

	public abstract TextBody.Creator getPresetGeometryFactory();

	/**
	 * Shares the LongValue type with getFillProperties, and neither of the two has a factory
	 * getter here.
	 */
	public abstract LongValue getBlipFill();

	public abstract NamedChoice getHyperlink();

	public abstract NamedChoice.CreatorDelegate getHyperlinkFactory();

	/**
	 * Base default is null, meaning this subclass holds no such child; overriding only the getter
	 * leaves its matching factory getter returning null.
	 */
	public InvertIfNegativeParser getLineOptional()
	{
		return null;
	}

	public InvertIfNegativeParser.InvertIfNegativeFactory getLineOptionalFactory()
	{
		return null;
	}

	public IntValue2 getFontOptional()
	{
		return null;
	}

	public IntValue2.IntValueFactory getFontOptionalFactory()
	{
		return null;
	}

	public IntValueElement7 getColorOptional()
	{
		return null;
	}

	public IntValueElement7.IntValueElementFactory getColorOptionalFactory()
	{
		return null;
	}

	public ClassValue getFillOptional()
	{
		return null;
	}

	public ClassValue.Factory getFillOptionalFactory()
	{
		return null;
	}

	public ClassValue getGradientOptional()
	{
		return null;
	}

	public ClassValue.Factory getGradientOptionalFactory()
	{
		return null;
	}

	public InvertIfNegativeParser getOutlineOptional()
	{
		return null;
	}

	public InvertIfNegativeParser.InvertIfNegativeFactory getOutlineOptionalFactory()
	{
		return null;
	}

	/**
	 * Unlike the other children, the extension list is paired with a Setter rather than a factory,
	 * and both are abstract.
	 */
	public abstract ExtensionListBase getExtLst();

	public abstract ExtensionListBase.Setter getExtLstSetter();

	public TimeUnit3 getTransformOptional()
	{
		return null;
	}

	public TimeUnit3.ElementFactory getTransformOptionalFactory()
	{
		return null;
	}

	public AxisUnitElement getSizeOptional()
	{
		return null;
	}

	public AxisUnitElement.AxisUnitElementFactory getSizeOptionalFactory()
	{
		return null;
	}

	/**
	 * The numbered variants are separate slots of the same TimeUnit3 and AxisUnitElement types,
	 * and each returns null until overridden.
	 */
	public TimeUnit3 getTransform2Optional()
	{
		return null;
	}

	public TimeUnit3.ElementFactory getTransform2OptionalFactory()
	{
		return null;
	}

	public AxisUnitElement getSize2Optional()
	{
		return null;
	}

	public AxisUnitElement.AxisUnitElementFactory getSize2OptionalFactory()
	{
		return null;
	}

	public TimeUnit3 getTransform3Optional()
	{
		return null;
	}

	public TimeUnit3.ElementFactory getTransform3OptionalFactory()
	{
		return null;
	}

	public IntValueElementData getPositionOptional()
	{
		return null;
	}

	public IntValueElementData.ElementFactory getPositionOptionalFactory()
	{
		return null;
	}

	public DispUnitsElement getScene3dOptional()
	{
		return null;
	}

	public DispUnitsElement.DispUnitsElementFactory getScene3dOptionalFactory()
	{
		return null;
	}
}
