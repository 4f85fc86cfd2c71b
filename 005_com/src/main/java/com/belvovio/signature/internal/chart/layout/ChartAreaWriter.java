/*
 * Moves area data between a part reader and a table sheet, in one direction per method.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.odf.text.TableSheet;
import com.belvovio.signature.internal.odf.text.TableStyle2;

class ChartAreaWriter
{
	/**
	 * Creates one area per table style, named by the style name with its ratio, fills it from that
	 * style, then copies the sheet's document info to the reader's area collection.
	 */
	public static void writeAreas(PartReader reader, TableSheet sheet, ResourceCache resources)
	{
		for (TableStyle2 style : sheet.getTableStyles())
		{
			ColorReader.writeShape(reader.createArea(style.getName().getValue(), style.getRatio()), style, resources);
		}

		reader.getAreaCollection().setDocumentInfo(sheet.getDocumentInfo().getValue());
	}

	public static void readAreas(PartReader reader, TableSheet sheet, PresentationExportContext context)
	{
		sheet.setDocumentInfo(reader.getAreaCollection().getDocumentInfo().getValue());

		// Only areas whose identifier buffer is a key in the context mappings are read; the rest
		// are skipped.
		for (ChartArea area : reader)
		{
			if (context.getMappings().containsKey(area.getDocumentInfo().getBuffer().getValue()))
			{
				ColorReader.readShape(area, sheet.getStyle(), context);
			}
		}
	}
}
