/*
 * Moves data table settings between serialized DataTableData and the chart model. applyDataTable
 * reads them in, and readDataTable writes them out. The border, outline and key flags, shape
 * properties, text body and extension list travel in both directions.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.odf.text.DataTableData;

class DataTableConverter {
	public static void applyDataTable(ChartModel chart, DataTableData dataTableData, ResourceCache context) {
		// A null source turns the data table off and leaves the existing table settings untouched.
		if (dataTableData == null) {
			chart.setDataTable(false);
			return;
		}

		chart.setDataTable(true);
		ChartDataTable table = chart.getChartTitle();
		// Each flag is copied only when present, so an absent flag keeps the table's current
		// value.
		if (dataTableData.getShowHorzBorder() != null) {
			table.setBorderHorizontal(dataTableData.getShowHorzBorder().getValue());
		}

		if (dataTableData.getShowVertBorder() != null) {
			table.setBorderVertical(dataTableData.getShowVertBorder().getValue());
		}

		if (dataTableData.getShowOutline() != null) {
			table.setBorderOutline(dataTableData.getShowOutline().getValue());
		}

		if (dataTableData.getShowKeys() != null) {
			table.setShowLegendKey(dataTableData.getShowKeys().getValue());
		}

		ShapeApplier.applyShape(table.getTextFormat(), dataTableData.getSpPr(), context);
		TextFormatConverter.applyBodyProperties(table.getTextBody(), dataTableData.getTxPr(), context);
		((DataTableFormat) table).getFillState().setFormat(dataTableData.getExtLst());
	}

	public static void readDataTable(ChartModel chart, DataTableData.DataTableFactory factory, PresentationExportContext context) {
		// Charts without a data table produce no DataTableData at all.
		if (!chart.hasDataTable()) return;

		DataTableData dataTableData = factory.create();
		ChartDataTable table = chart.getChartTitle();
		// Unlike reading, all four flags are always written, whatever their values.
		dataTableData.getShowHorzBorderAdder().getValueHolder().setValue(table.hasBorderHorizontal());
		dataTableData.getShowVertBorderAdder().getValueHolder().setValue(table.hasBorderVertical());
		dataTableData.getShowOutlineAdder().getValueHolder().setValue(table.hasBorderOutline());
		dataTableData.getShowKeysAdder().getValueHolder().setValue(table.getShowLegendKey());
		ShapeApplier.applyShapeWithStyle(table.getTextFormat(), dataTableData.getSpPrAdder(), context, null, false);
		TextFormatConverter.writeBodyProperties(table.getTextBody(), dataTableData.getTxPrAdder(), context);
		dataTableData.getExtLstSetter().setExtensions(((DataTableFormat) table).getFillState().getFormat());
	}

}
