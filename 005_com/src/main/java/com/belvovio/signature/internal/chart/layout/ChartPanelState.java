/*
 * Copies panel formatting between a table cell style and a ChartPanel in both directions.
 * applyState reads the style's borders, fill and data reference into the panel, and extractState
 * writes them back to a style only when the panel holds something. Both use the same
 * slot-to-border order, so slot A is the left border going in and coming out.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.odf.text.TableCellBorders;
import com.belvovio.signature.internal.odf.text.TableCellStyle;

class ChartPanelState
{
	public static void applyState(ChartPanel panel, TableCellStyle style, ResourceCache resources)
	{
		// A null style leaves the panel unchanged.
		if (style == null)
			return;

		// Without borders the eight slots and the holder keep whatever they held before, while the
		// fill and data reference are still applied below.
		if (style.getBorders() != null)
		{
			TableCellBorders borders = style.getBorders();

			LineApplier.applyLine(panel.getSlotA(), borders.getLeftBorder());
			LineApplier.applyLine(panel.getSlotB(), borders.getRightBorder());
			LineApplier.applyLine(panel.getSlotC(), borders.getTopBorder());
			LineApplier.applyLine(panel.getSlotD(), borders.getBottomBorder());
			LineApplier.applyLine(panel.getSlotE(), borders.getInsideHBorder());
			LineApplier.applyLine(panel.getSlotF(), borders.getInsideVBorder());
			LineApplier.applyLine(panel.getSlotG(), borders.getTl2brBorder());
			LineApplier.applyLine(panel.getSlotH(), borders.getTr2blBorder());

			panel.getData().setHolder(borders.getExtLst());
		}

		FillApplier3.applyFill(panel.getAxisSlot(), style.getFillSource(), resources);

		// Assigned even when the style's reference is null, which clears an earlier value.
		panel.getData().setDataRef(style.getDataRef());
	}

	public static void extractState(ChartPanel panel, TableCellStyle.ReadContext readContext, PresentationExportContext context)
	{
		// A panel with no set slot, fill mode or data returns here without touching the style.
		if (!panel.hasContent()) return;

		TableCellStyle style = readContext.getStyle();

		// Border adders are reached only when a line slot is set or the holder is non-null; a
		// panel with only a fill mode set skips this block but still writes its fill and data
		// reference below.
		if (panel.getSlotA().getFillType() != 0 ||
		    panel.getSlotB().getFillType() != 0 ||
		    panel.getSlotC().getFillType() != 0 ||
		    panel.getSlotD().getFillType() != 0 ||
		    panel.getSlotE().getFillType() != 0 ||
		    panel.getSlotF().getFillType() != 0 ||
		    panel.getSlotG().getFillType() != 0 ||
		    panel.getSlotH().getFillType() != 0 ||
		    panel.getData().getHolder() != null)
		{
			TableCellBorders borders = style.getStyleHolder().getBorders();

			LineApplier.applyLine(panel.getSlotA(), borders.getLeftAdder());
			LineApplier.applyLine(panel.getSlotB(), borders.getRightAdder());
			LineApplier.applyLine(panel.getSlotC(), borders.getTopAdder());
			LineApplier.applyLine(panel.getSlotD(), borders.getBottomAdder());
			LineApplier.applyLine(panel.getSlotE(), borders.getInsideHAdder());
			LineApplier.applyLine(panel.getSlotF(), borders.getInsideVAdder());
			LineApplier.applyLine(panel.getSlotG(), borders.getTl2brAdder());
			LineApplier.applyLine(panel.getSlotH(), borders.getTr2blAdder());

			borders.getExtLstSetter().setExtLst(panel.getData().getHolder());
		}

		FillApplier3.applyFill(panel.getAxisSlot(), style.getFillSource2(), context);

		// The panel's data reference is passed on even when it is null.
		style.getDataRefSink().setDataRef(panel.getData().getDataRef());
	}
}
