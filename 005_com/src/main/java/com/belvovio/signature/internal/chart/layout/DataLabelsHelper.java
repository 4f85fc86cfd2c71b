/*
 * Moves per-point data label settings between a parsed chart element and the in-memory label
 * shape, in both directions. applyDataLabels reads an element into a ChartShape: layout, text and
 * extension items first, then the delete flag, number format, shape properties, position, show
 * flags and separator, each only when present. updateDataLabels works the other way for export,
 * but only when isDataLabelChanged finds that the point's label differs from the series-wide
 * labels. It fills a new element, marks it deleted when the label is hidden and nothing else was
 * written, and finally saves leader lines and layout through the extension list. Every path casts
 * the shape to PointDataLabels.
 */
package com.belvovio.signature.internal.chart.layout;

import java.util.Iterator;

import com.belvovio.signature.internal.dotnet.System.DoubleUtils;
import com.belvovio.signature.internal.dotnet.System.StringUtils;
import com.belvovio.signature.internal.odf.text.DataLabelElement2;
import com.belvovio.signature.internal.odf.text.DataLabelExtensions;
import com.belvovio.signature.internal.odf.text.ExtElementData;
import com.belvovio.signature.internal.odf.text.InvertIfNegativeParser;
import com.belvovio.signature.internal.odf.text.PresetGeometry2D;
import com.belvovio.signature.internal.runtime.TypeHelper;

class DataLabelsHelper
{
	public static void applyDataLabels(ChartShape shape, DataLabelElement2 pointLabel, ResourceCache resourceCache)
	{
		// A missing element leaves the shape untouched.
		if (pointLabel == null)
		{
			return;
		}
		//apply data labels setting to resource
		applyDataLabelsSettings(shape, pointLabel, resourceCache);
		// The delete choice holds an InvertIfNegativeParser item, and a true value hides the
		// label. The settings below are still applied to the hidden shape.
		if (pointLabel.getDeleteChoice() != null && ((InvertIfNegativeParser)pointLabel.getDeleteChoice().getItem()).getValue())
		{
			shape.hide();
		}
		// sourceLinked is stored as a number, and only 1 counts as linked; 0 or any other value
		// gives false.
		if (pointLabel.getNumFmt() != null)
		{
			shape.getFormat().setNumberFormat(pointLabel.getNumFmt().getFormatCode());
			shape.getFormat().setNumberFormatLinkedToSource(pointLabel.getNumFmt().getSourceLinked() == 1);
		}

		if (pointLabel.getSpPr() != null)
		{
			ShapeApplier.applyShape(shape.getFormat().getTextFormat(), pointLabel.getSpPr(), resourceCache);
			// When the spPr element has no transform, geometry, fill, line or effects, the format
			// records the show-flag state. Export checks that flag when it produces no spPr.
			if (pointLabel.getSpPr().getTransform() == null && pointLabel.getSpPr().getPresetGeometry() == null && pointLabel.getSpPr().getFill() == null && pointLabel.getSpPr().getLine() == null && pointLabel.getSpPr().getEffects() == null)
			{
			   ((DataLabelFormat)shape.getFormat()).setShowFlagState(true);
			}
		}
		if (pointLabel.getDLblPos() != null)
		{
			((DataLabelFormat)shape.getFormat()).applyPosition(pointLabel.getDLblPos().getValue());
		}
		// Each show flag is copied only when the element carries it, so an absent flag keeps the
		// shape's current value.
		if (pointLabel.getShowLegendKey() != null)
		{
			shape.getFormat().setShowLegendKey(pointLabel.getShowLegendKey().getValue());
		}
		if (pointLabel.getShowVal() != null)
		{
			shape.getFormat().setShowValue(pointLabel.getShowVal().getValue());
		}
		if (pointLabel.getShowCatName() != null)
		{
			shape.getFormat().setShowCategoryName(pointLabel.getShowCatName().getValue());
		}
		if (pointLabel.getShowSerName() != null)
		{
			shape.getFormat().setShowSeriesName(pointLabel.getShowSerName().getValue());
		}
		if (pointLabel.getShowPercent() != null)
		{
			shape.getFormat().setShowPercentage(pointLabel.getShowPercent().getValue());
		}
		if (pointLabel.getShowBubbleSize() != null)
		{
			shape.getFormat().setShowBubbleSize(pointLabel.getShowBubbleSize().getValue());
		}
		if (pointLabel.getSeparator() != null)
		{
			shape.getFormat().setSeparator(pointLabel.getSeparator());
		}

	}

	/**
	 * Applies layout and text to the label's CustomLabelContainer and stores every parsed
	 * extension item on it. It then sets the callout flag from the leader lines.
	 */
	private static void applyDataLabelsSettings(ChartShape shape, DataLabelElement2 pointLabel, ResourceCache resourceCache)
	{
		CustomLabelContainer largeScaleModel = ((PointDataLabels) shape).getBounds();
		if (pointLabel.getLayout() != null)
		{
			LayoutApplier.applyLayoutFromShape(largeScaleModel, pointLabel.getLayout());
		}
		TextElementConverter.readTextElement(shape, pointLabel.getTx(), pointLabel.getTxPr(), resourceCache);

		//apply leader lines.
		DataLabelExtensions dlExt = new DataLabelExtensions(pointLabel.getExtLst());
		// The stored items are later passed by updateDataLabels to saveExtensionsWithLayout, so
		// extensions read on import are written back on export.
		largeScaleModel.setLabelItems((dlExt.extensions.toArray(new ExtElementData[0])));
		if (dlExt.getLeaderLines() != null)
		{
			// Callout is switched on only when the leader lines carry preset geometry with shape
			// type 117. Any other geometry leaves the flag unchanged.
			if (dlExt.getLeaderLines().getGeometry() != null && TypeHelper.as(dlExt.getLeaderLines().getGeometry().getItem(), PresetGeometry2D.class).getShapeType() == 117)
			{
				shape.getFormat().setShowLabelAsDataCallout(true);
			}
		}
		else if (dlExt.getExtElement() != null && dlExt.isEmpty(dlExt.getExtElement()))
		{
			// Without leader lines, an extension element that the extensions object reports as
			// empty turns the callout off.
			shape.getFormat().setShowLabelAsDataCallout(false);
		}
		// Layout from the extension list is applied after the element's own layout, so its values
		// are applied last.
		if (dlExt.getLayout() != null)
		{
			LayoutApplier.applyLayoutFromShape(largeScaleModel, dlExt.getLayout());
		}

	}

	public static void updateDataLabels(ChartShape chartSharedModel, DataLabelElement2.Factory dataLabelElementFactory, long dPtNumber, DataLabels lnkeDLbl, PresentationExportContext context)
	{
		// An unchanged label produces no element at all.
		if (!isDataLabelChanged(chartSharedModel, lnkeDLbl))
		{
			return;
		}
		DataLabelElement2 pointLabel = dataLabelElementFactory.createDataLabel();
		CustomLabelContainer largeScaleModel = ((PointDataLabels) chartSharedModel).getBounds();
		//set the point index.
		pointLabel.getIndex().setValue(dPtNumber);

		// A number format is written only when it is non-empty or not source-linked, and then only
		// if text content exists or it differs from the series labels in link state or format
		// string. Example: "0.0" linked, series "0.0" linked, no text, so nothing is written.
		if (!"".equals(chartSharedModel.getFormat().getNumberFormat()) || !chartSharedModel.getFormat().isNumberFormatLinkedToSource())
		{
			if (TextFormatConverter.hasTextContent(chartSharedModel.getShadowFormat()) ||
					chartSharedModel.getFormat().isNumberFormatLinkedToSource() != TypeHelper.as(chartSharedModel, PointDataLabels.class).getSeries().getLabelCollection().getDataLabels().isNumberFormatLinkedToSource() ||
					!StringUtils.equalsNullSafe(chartSharedModel.getFormat().getNumberFormat(), TypeHelper.as(chartSharedModel, PointDataLabels.class).getSeries().getLabelCollection().getDataLabels().getNumberFormat()))
			{
				pointLabel.getNumFmtAdder().getFormatCodeAttribute().setValue(chartSharedModel.getFormat().getNumberFormat());
				pointLabel.getNumFmt().setSourceLinked(chartSharedModel.getFormat().isNumberFormatLinkedToSource() ? (byte) 1 : (byte) 0);
			}
		}
		ChartShapeCollection dLbls = TypeHelper.as(chartSharedModel, PointDataLabels.class).getSeries().getLabelCollection();
		// This value is computed before anything is written. It is true when the series has
		// callout labels and its callout setting differs from this point's, and it later decides
		// whether the leader-line shape is removed.
		boolean showLabelAsDataCalloutChanged = DataLabelsApplier.hasCalloutLabels(dLbls) && dLbls.getDataLabels().getShowLabelAsDataCallout() != chartSharedModel.getFormat().getShowLabelAsDataCallout() ? true : false;

		ShapeApplier.applyShapeWithStyle(chartSharedModel.getFormat().getTextFormat(), pointLabel.getSpPrAdder(), context, chartSharedModel, false);

		// Covers the case recorded on import through setShowFlagState: no spPr was produced here,
		// but the label had an empty spPr.
		if (pointLabel.getSpPr() == null && ((DataLabelFormat)chartSharedModel.getFormat()).getShowFlagState())
		{
			pointLabel.getSpPrAdder().clear();
		}
		// A position of -1 means none, so it is not written.
		if (chartSharedModel.getFormat().getPosition() != -1)
		{
			pointLabel.getDLblPosAdder().getValAttribute().setValue(chartSharedModel.getFormat().getPosition());
		}

		// All six show flags are written unconditionally here. The delete branch below may null
		// them again.
		pointLabel.getShowLegendKeyAdder().getValAttribute().setValue(chartSharedModel.getFormat().getShowLegendKey());
		pointLabel.getShowValAdder().getValAttribute().setValue(chartSharedModel.getFormat().getShowValue());
		pointLabel.getShowCatNameAdder().getValAttribute().setValue(chartSharedModel.getFormat().getShowCategoryName());
		pointLabel.getShowSerNameAdder().getValAttribute().setValue(chartSharedModel.getFormat().getShowSeriesName());
		pointLabel.getShowPercentAdder().getValAttribute().setValue(chartSharedModel.getFormat().getShowPercentage());
		pointLabel.getShowBubbleSizeAdder().getValAttribute().setValue(chartSharedModel.getFormat().getShowBubbleSize());

		// An empty separator is skipped. A null separator passes this test, because
		// "".equals(null) is false, and is handed to setSeparator.
		if (!"".equals(chartSharedModel.getFormat().getSeparator()))
		{
			pointLabel.setSeparator(chartSharedModel.getFormat().getSeparator());
		}

		LayoutApplier.extractLayoutToShape(largeScaleModel, pointLabel.getLayoutAdder());
		if (chartSharedModel.getTextFrame() != null)
		{
			// Shading is enabled on every paragraph style before the text is written. The iterator
			// is disposed in finally, even on exceptions, if it implements Disposable.
			Iterator tempVar = chartSharedModel.getTextFrame().getParagraphs().iterator();
			try
			{
				while (tempVar.hasNext())
				{
					TextParagraph paragraph = (TextParagraph)tempVar.next();
					TextStyle fontParameters = (TextStyle)paragraph.getStyle();
					fontParameters.getShading().setEnabled(true);
				}
			}
			finally
			{
				if (TypeHelper.is(tempVar, com.belvovio.signature.internal.dotnet.System.Disposable.class))
				{
					com.belvovio.signature.internal.dotnet.System.Disposable d = (com.belvovio.signature.internal.dotnet.System.Disposable) tempVar;
					d.dispose();
				}
			}
		}
		TextElementConverter.writeTextElement(chartSharedModel, pointLabel.getTxAdder(), pointLabel.getTxPrAdder(), context);
		// A hidden label with no number format, shape properties, position, separator, layout or
		// text is written as a delete element. Its show flags are then cleared, so only the delete
		// remains.
		if (pointLabel.getNumFmt() == null && pointLabel.getSpPr() == null && pointLabel.getDLblPos() == null && pointLabel.getSeparator() == null &&
				pointLabel.getLayout() == null && pointLabel.getTx() == null && !chartSharedModel.isVisible())
		{
			pointLabel.getDeleteAdder().setName("delete");
			//clear the show flags.
			pointLabel.getShowLegendKeySetter().set(null);
			pointLabel.getShowValSetter().set(null);
			pointLabel.getShowCatNameSetter().set(null);
			pointLabel.getShowSerNameSetter().set(null);
			pointLabel.getShowPercentSetter().set(null);
			pointLabel.getShowBubbleSizeSetter().set(null);
		}

		// The ext list must exist, because saveExtensionsWithLayout writes into it.
		if (pointLabel.getExtLst() == null)
		{
			//create default instance
			pointLabel.getExtLstAdder().createDefault();
		}

		//save leader lines.
		boolean addLeaderLinesShape = false;
		boolean removeLeaderLinesShape = false;
		// Leader lines count as shown when both the label width and the label height are numbers
		// rather than NaN.
		boolean showLeaderLines = !DoubleUtils.isNaN(((ChartShape) chartSharedModel).getWidth()) && !DoubleUtils.isNaN(((ChartShape) chartSharedModel).getHeight());
		// The leader-line shape is added when this point has callouts on and either the series has
		// them off or the label has a size. Otherwise it is removed if the callout setting
		// changed. Example: series on, point off, series has callout labels, so remove.
		if ((!TypeHelper.as(chartSharedModel, PointDataLabels.class).getSeries().getLabelCollection().getDataLabels().getShowLabelAsDataCallout() && chartSharedModel.getFormat().getShowLabelAsDataCallout())
				|| (showLeaderLines && chartSharedModel.getFormat().getShowLabelAsDataCallout()))
		{
			addLeaderLinesShape = true;
		}
		else if (showLabelAsDataCalloutChanged)
		{
			removeLeaderLinesShape = true;
		}
		// A fresh extensions object is used only as a writer. The label items stored on import go
		// back into the element's ext list.
		DataLabelExtensions dlExt = new DataLabelExtensions(null);
		dlExt.saveExtensionsWithLayout(addLeaderLinesShape, removeLeaderLinesShape, showLeaderLines, chartSharedModel,
				TypeHelper.as(chartSharedModel, PointDataLabels.class).getBounds().getLabelItems(), pointLabel.getExtLst());
	}

   /**
    * Returns true when any text format style, number format, position, separator, show flag,
    * callout flag or cell-value flag differs from the series labels, or when any layout values or
    * text content exist. Strings are compared null-safely, and the first difference short-circuits
    * the rest.
    */
   static boolean isDataLabelChanged(ChartShape chartSharedModel, DataLabels lnkeDLbl)
   {
	   CustomLabelContainer largeScaleModel = ((PointDataLabels) chartSharedModel).getBounds();
	   return (!chartSharedModel.getFormat().getTextFormat().getPictureStyle().equals(lnkeDLbl.getTextFormat().getPictureStyle()) ||
		   !chartSharedModel.getFormat().getTextFormat().getEffectStyle().equals(lnkeDLbl.getTextFormat().getEffectStyle()) ||
		   !chartSharedModel.getFormat().getTextFormat().getShapeStyle().equals(lnkeDLbl.getTextFormat().getShapeStyle()) ||
		   !chartSharedModel.getFormat().getTextFormat().getTextStyle().a(lnkeDLbl.getTextFormat().getTextStyle()) ||
		   LayoutApplier.hasLayoutValues(largeScaleModel) ||
		   chartSharedModel.getFormat().isNumberFormatLinkedToSource() != lnkeDLbl.isNumberFormatLinkedToSource() ||
		   !StringUtils.equalsNullSafe(chartSharedModel.getFormat().getNumberFormat(), lnkeDLbl.getNumberFormat()) ||
		   chartSharedModel.getFormat().getPosition() != lnkeDLbl.getPosition() ||
		   !StringUtils.equalsNullSafe(chartSharedModel.getFormat().getSeparator(), lnkeDLbl.getSeparator()) ||
		   chartSharedModel.getFormat().getShowBubbleSize() != lnkeDLbl.getShowBubbleSize() ||
		   chartSharedModel.getFormat().getShowCategoryName() != lnkeDLbl.getShowCategoryName() ||
		   chartSharedModel.getFormat().getShowLegendKey() != lnkeDLbl.getShowLegendKey() ||
			chartSharedModel.getFormat().getShowPercentage() != lnkeDLbl.getShowPercentage() ||
			chartSharedModel.getFormat().getShowSeriesName() != lnkeDLbl.getShowSeriesName() ||
			chartSharedModel.getFormat().getShowValue() != lnkeDLbl.getShowValue() ||
			chartSharedModel.getFormat().getShowLabelAsDataCallout() != lnkeDLbl.getShowLabelAsDataCallout() ||
			chartSharedModel.getFormat().getShowLabelValueFromCell() != lnkeDLbl.getShowLabelValueFromCell() ||
			TextFormatConverter.hasTextContent(chartSharedModel.getShadowFormat()) ||
			TextElementConverter.hasTextContent(chartSharedModel));
   }
}
