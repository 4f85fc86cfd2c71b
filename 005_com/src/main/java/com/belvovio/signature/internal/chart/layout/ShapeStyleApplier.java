/*
 * Moves shape data between a ShapeWrapper2 and a ShapeBase element in both directions. applyStyle
 * reads: it applies the element's transform to the shape geometry, keeps two extension lists in
 * the shape's FillContext, then maps group and picture data and copies frame locks.
 * applyStyleWithContext writes: it saves group and picture data and locks, then puts the kept
 * lists and frame back. The FillContext is the shared state, so a shape that was never read writes
 * back whatever lists its context holds, null by default.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.odf.text.ChartSeriesBase;
import com.belvovio.signature.internal.odf.text.GraphicFrame;
import com.belvovio.signature.internal.odf.text.GraphicFrameShape;
import com.belvovio.signature.internal.odf.text.NonVisualGraphicFrameProps;
import com.belvovio.signature.internal.odf.text.ShapeBase;
import com.belvovio.signature.internal.c.a.s.i.types.TypeHelper;

class ShapeStyleApplier
{
	public static void applyStyle(ShapeWrapper2 shape, final ShapeBase shapeBase, SerializationContext ctx)
	{
		// A null element leaves the shape untouched.
		if (shapeBase == null)
		{
			return;
		}
			
		applyBaseStyle(shape, shapeBase);
		
		ChartSeriesBase chartSeriesBase = shapeBase.getShapeProperties();
		ShapeMapper.applyGroupData(shape, chartSeriesBase.getDataSource(), ctx);
		ShapeMapper.applyPictureData(shape, chartSeriesBase.getSeriesSource(), ctx);
		
		NonVisualGraphicFrameProps rangeSource = chartSeriesBase.getRangeSource();
		FillApplier.applyFill(shape.getLocks(), rangeSource.getGraphicFrameLocks());
	}
	
	private static void applyBaseStyle(final ShapeWrapper2 shape, final ShapeBase shapeBase)
	{
		// The shape must also be a ShapeFormat, or the cast throws.
		FillContext style = ((ShapeFormat) shape).getShapeStyle();
		
		// The anonymous provider reads the geometry only when the transform code calls getShape.
		ShapeTransforms.applyTransformFromProvider(new ShapeTransforms.ShapeProvider()
		{
			@Override
			public TransformBounds getShape()
			{
				return ((ShapeFormat) shape).getGeometry();
			}
		}, shapeBase.getTextProperties());
		
		// The range source's extension list is kept as end fill and the element's own extensions
		// as start fill, so saving can restore them.
		style.setEndFill(shapeBase.getShapeProperties().getRangeSource().getExtLst());
		style.setStartFill(shapeBase.getExtensions());
	}
	
	/**
	 * Unlike applyStyle, there is no null check, so shapeBase must be non-null.
	 */
	public static void applyStyleWithContext(ShapeWrapper2 shape, final ShapeBase shapeBase, PresentationExportContext ctx)
	{
		ChartSeriesBase chartSeriesBase = shapeBase.getShapeProperties();
		ShapeMapper.saveGroupData(shape, chartSeriesBase.getDataSource(), ctx);
		ShapeMapper.savePictureData(shape, chartSeriesBase.getSeriesSource(), ctx);
		
		NonVisualGraphicFrameProps rangeSource = chartSeriesBase.getRangeSource();
		FillApplier.applyFillOverride(shape.getLocks(), rangeSource.getGraphicFrameLocksFactory());
		
		applyEffects(shape, shapeBase);
	}
	
	private static void applyEffects(ShapeWrapper2 shape, final ShapeBase shapeBase)
	{
		FillContext style = ((ShapeFormat) shape).getShapeStyle();
		
		// Only the GraphicFrame case gets the stored start-fill list back.
		if (TypeHelper.isOfType(shapeBase, GraphicFrame.class))
		{
			shapeBase.getExtLstSetter().setExtLst(style.getStartFill());
		}
		else if (TypeHelper.isOfType(shapeBase, GraphicFrameShape.class))
		{
		}
		
		ShapeTransforms.applyFrame((ShapeFormat) shape, shapeBase.getTextProperties());
		
		// The end-fill list returns to the range source it was read from in applyBaseStyle.
		shapeBase.getShapeProperties().getRangeSource().getExtLstSetter().setExtLst(style.getEndFill());
	}
	
}
