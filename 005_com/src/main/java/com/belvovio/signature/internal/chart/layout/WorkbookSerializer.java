/*
 * Reads and writes the workbook part of a package, moving data between its XML element and a
 * WorkbookPackage. Reading scans for the workbook element and copies its defined names. It then
 * follows each sheet entry's relationship id to a worksheet part, reads that part with a
 * WorksheetSerializer and records the part name against the sheet, and hands the remaining
 * children to the shared WorkbookContext. Writing goes the other way: each worksheet is written to
 * a new part and linked by a relationship before its sheet entry is added, and then context values
 * fill the remaining children. Both paths wrap their work in the base class's start and end calls.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.opc.contenttypes.PackagePart;
import com.belvovio.signature.internal.chart.layout.sheets.impl.packaging.PartNames;
import com.belvovio.signature.internal.opc.contenttypes.Relationship;
import com.belvovio.signature.internal.opc.contenttypes.RelationshipCollection;
import com.belvovio.signature.internal.opc.contenttypes.WorksheetPart;
import com.belvovio.signature.internal.odf.text.DefinedName;
import com.belvovio.signature.internal.odf.text.FileRecoveryPr;
import com.belvovio.signature.internal.odf.text.Sheet;
import com.belvovio.signature.internal.odf.text.WorkbookElement;

class WorkbookSerializer extends CalcChainReaderBase 
{
	/**
	 * The loop handles every matching workbook element it meets rather than stopping at the first.
	 */
	void readWorkbookSheets(WorkbookPackage workbook) {
		startReading();
		while (getXmlReader().read()) {
			if (getXmlReader().getNodeType() == 1 && "workbook".equals(getXmlReader().getLocalName())) {
				WorkbookElement workbookElem = new WorkbookElement(getXmlReader());
				if (workbookElem.getDefinedNames() != null) {
					// Defined names go into the workbook by name and text here, and into the
					// context as a whole further below.
					for (DefinedName name : workbookElem.getDefinedNames().getItems())
						workbook.addDefinedName(name.getName(), name.getText());
				}

				RelationshipCollection rels = getFirstPart().getRelatedPart();
				for (Sheet sheet : workbookElem.getSheets().getSheetArray()) {
					// Each sheet's relationship id is looked up among the first part's
					// relationships, and the target part is read as a worksheet.
					PackagePart worksheetPart = rels.findById(sheet.getRelId()).getTargetPart();
					
					WorksheetSerializer reader = new WorksheetSerializer(worksheetPart, getFirstPart());

					Worksheet targetSheet = workbook.getSheets().getSeries(); 
					// The sheet entry's sequence and name are applied only after the worksheet has
					// been read.
					reader.readWorksheet(targetSheet);
					targetSheet.setSequence(sheet.getSheetId());
					targetSheet.setName(sheet.getName());

					getFirstPart().getImageNames().addItem(worksheetPart.getPartName(), targetSheet);
				}

				// Each remaining workbook child is passed to the shared context, one load call
				// each, in a fixed order.
				WorkbookContext context = workbook.getSharedStyles();
				context.load(workbookElem.getBookViews());
				context.load(workbookElem.getCalcPr());
				context.load(workbookElem.getCustomWorkbookViews());
				context.load(workbookElem.getDefinedNames());
				context.load(workbookElem.getExternalReferences());
				context.load(workbookElem.getFileRecoveryPrs());
				context.load(workbookElem.getFileSharing());
				context.load(workbookElem.getFileVersion());
				context.load(workbookElem.getFunctionGroups());
				context.load(workbookElem.getOleSize());
				context.load(workbookElem.getPivotCaches());
				context.load(workbookElem.getSmartTagPr());
				context.load(workbookElem.getSmartTagTypes());
				context.load(workbookElem.getWebPublishObjects());
				context.load(workbookElem.getWebPublishing());
				context.load(workbookElem.getWorkbookPr());
				context.load(workbookElem.getWorkbookProtection());
				context.load(workbookElem.getExtLst());
			}
		}

		endReading();
	}

	void writeWorkbook(WorkbookPackage workbook) {
		startWriting();
		WorkbookElement workbookElem = new WorkbookElement();

		// Sheet ids start at 1 and follow the workbook's sheet order, independent of the number
		// placed in each part name.
		long sheetId = 1;
		for (Worksheet worksheet : workbook.getSheets()) {
			PackagePart worksheetPart = getSecondPart().getPackage2()
					.createPart("/xl/worksheets/sheet{0}.xml", new PartNames.FormatInfo() { 
						@Override
						public int getVersion() {
							return getSecondPart().getNextIndex();
						}
					}, 
					new WorksheetPart());

			WorksheetSerializer writer = new WorksheetSerializer(worksheetPart, getSecondPart(), worksheet);
			// The worksheet is written before its relationship is created, and the relationship id
			// becomes the sheet entry's link to that part.
			writer.writeWorksheet(worksheet);

			Relationship rel = getContext2().getRelationships().ensureRelationship(worksheetPart);

			Sheet sheet = workbookElem.getSheets().getSheetList().addNew();
			sheet.setRelId(rel.getId());
			sheet.setSheetId(sheetId++);
			sheet.setName(worksheet.getName());
		}

		WorkbookContext context = workbook.getSharedStyles();
		workbookElem.getBookViewsSetter().set(context.getFontTable());
		workbookElem.getCalcPrSetter().set(context.getHyperlinks());
		workbookElem.getCustomWorkbookViewsSetter().set(context.getDrawings());
		workbookElem.getDefinedNamesSetter().set(context.getProtectionSettings());
		workbookElem.getExternalReferencesSetter().set(context.getNumberFormats());
		// File recovery settings form a collection: each one is set in turn, and none is set when
		// the collection is null.
		if (context.getStyleSheets() != null)
			for (FileRecoveryPr recoveryPr : context.getStyleSheets())
				workbookElem.getFileRecoveryPrSetter().set(recoveryPr);

		workbookElem.getFileSharingSetter().set(context.getSheetLayouts());
		workbookElem.getFileVersionSetter().set(context.getFirstStyles());
		workbookElem.getFunctionGroupsSetter().set(context.getFillTable());
		workbookElem.getOleSizeSetter().set(context.getComments());
		workbookElem.getPivotCachesSetter().set(context.getPivotTables());
		workbookElem.getSmartTagPrSetter().set(context.getTables());
		workbookElem.getSmartTagTypesSetter().set(context.getExternalLinks());
		workbookElem.getWebPublishObjectsSetter().set(context.getCharts());
		workbookElem.getWebPublishingSetter().set(context.getDefinedNames());
		workbookElem.getWorkbookPrSetter().set(context.getCellFormats());
		workbookElem.getWorkbookProtectionSetter().set(context.getCellBorders());
		workbookElem.getExtLstSetter().set(context.getPageSetups());

		// Serialized under the element name workbook with a null first argument, before the base
		// class finishes writing.
		workbookElem.write(null, getXmlWriter(), "workbook");
		endWriting();
	}

	/**
	 * Each constructor passes its part and its context type unchanged to CalcChainReaderBase.
	 */
	public WorkbookSerializer(PackagePart part, SheetContext context) {
		super(part, context);
	}

	public WorkbookSerializer(PackagePart part, WorkbookContext2 context2) {
		super(part, context2);
	}
}
