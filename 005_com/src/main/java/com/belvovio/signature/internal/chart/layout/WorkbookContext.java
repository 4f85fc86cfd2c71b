/*
 * Stores the workbook-level data parsed from a package. Each top-level workbook element type has
 * one nullable slot, with a plain getter and setter, and three containers are created eagerly.
 * WorkbookLoader fills the containers: the part collection gets every package part no reader has
 * handled, the record list gets the root part's relationships, and the properties object gets what
 * the core, extended and custom property readers find. Field and accessor names do not follow the
 * types they hold; for example, getCellFormats returns a WorkbookPr and getHyperlinks returns a
 * CalcPr, so go by the type when wiring a reader.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.odf.text.ChartCollection;
import com.belvovio.signature.internal.odf.text.BookViews;
import com.belvovio.signature.internal.odf.text.CalcPr;
import com.belvovio.signature.internal.odf.text.CustomWorkbookViews;
import com.belvovio.signature.internal.odf.text.DefinedNameCollection;
import com.belvovio.signature.internal.odf.text.DefinedNames;
import com.belvovio.signature.internal.odf.text.ExternalReferences;
import com.belvovio.signature.internal.odf.text.ExtensionList3;
import com.belvovio.signature.internal.odf.text.FileRecoveryPr;
import com.belvovio.signature.internal.odf.text.FileSharing;
import com.belvovio.signature.internal.odf.text.FileVersion;
import com.belvovio.signature.internal.odf.text.FunctionGroups;
import com.belvovio.signature.internal.odf.text.ObjectDisplaySettings;
import com.belvovio.signature.internal.odf.text.PivotCaches;
import com.belvovio.signature.internal.odf.text.SheetRef;
import com.belvovio.signature.internal.odf.text.SmartTagTypeCollection;
import com.belvovio.signature.internal.odf.text.WorkbookPr;
import com.belvovio.signature.internal.odf.text.WorkbookProtection;

class WorkbookContext extends AbstractShapeGeometry
{
	/**
	 * Keyed by part name: mapCells adds one entry for each part not yet processed, and addRecord
	 * later looks entries up by relationship target and may set their path.
	 */
	private PartEntryCollection sharedStrings = new PartEntryCollection();
	/**
	 * One ItemRecord for each relationship of the package root part, appended by mapCells in the
	 * order the root part lists them.
	 */
	private com.belvovio.signature.internal.collections.Generic.GenericList<ItemRecord> rowRecords = new com.belvovio.signature.internal.collections.Generic.GenericList<ItemRecord>();
	/**
	 * One object receives the core, extended and custom document properties when those parts
	 * exist, so later readers add to what earlier ones wrote.
	 */
	private DocumentProperties cellRecords = new DocumentProperties();
	
	/**
	 * This slot and every slot below start null and hold whatever their setter last received; none
	 * is filled in this class.
	 */
	private FileVersion firstStyles;
	private FileSharing sheetLayouts;
	private WorkbookPr cellFormats;
	private WorkbookProtection cellBorders;
	private BookViews fontTable;
	private FunctionGroups fillTable;
	private ExternalReferences numberFormats;
	private DefinedNames protectionSettings;
	private CalcPr hyperlinks;
	private SheetRef comments;
	private CustomWorkbookViews drawings;
	private PivotCaches pivotTables;
	private ObjectDisplaySettings tables;
	private SmartTagTypeCollection externalLinks;
	private DefinedNameCollection definedNames;
	/**
	 * The array is held by reference: the getter returns the same array the setter was given, so
	 * element changes made by the caller or by this object are seen by both.
	 */
	private FileRecoveryPr[] styleSheets;
	private ChartCollection charts;
	private ExtensionList3 pageSetups;
	
	public final FileVersion getFirstStyles() { return firstStyles; }
	public final void setFirstStyles(FileVersion value) { firstStyles = value; }
	public final FileSharing getSheetLayouts() { return sheetLayouts; }
	public final void setSheetLayouts(FileSharing value) { sheetLayouts = value; }
	public final WorkbookPr getCellFormats() { return cellFormats; }
	public final void setCellFormats(WorkbookPr value) { cellFormats = value; }
	public final WorkbookProtection getCellBorders() { return cellBorders; }
	public final void setCellBorders(WorkbookProtection value) { cellBorders = value; }
	public final BookViews getFontTable() { return fontTable; }
	public final void setFontTable(BookViews value) { fontTable = value; }
	public final FunctionGroups getFillTable() { return fillTable; }
	public final void setFillTable(FunctionGroups value) { fillTable = value; }
	public final ExternalReferences getNumberFormats() { return numberFormats; }
	public final void setNumberFormats(ExternalReferences value) { numberFormats = value; }
	public final DefinedNames getProtectionSettings() { return protectionSettings; }
	public final void setProtectionSettings(DefinedNames value) { protectionSettings = value; }
	public final CalcPr getHyperlinks() { return hyperlinks; }
	public final void setHyperlinks(CalcPr value) { hyperlinks = value; }
	public final SheetRef getComments() { return comments; }
	public final void setComments(SheetRef value) { comments = value; }
	public final CustomWorkbookViews getDrawings() { return drawings; }
	public final void setDrawings(CustomWorkbookViews value) { drawings = value; }
	public final PivotCaches getPivotTables() { return pivotTables; }
	public final void setPivotTables(PivotCaches value) { pivotTables = value; }
	public final ObjectDisplaySettings getTables() { return tables; }
	public final void setTables(ObjectDisplaySettings value) { tables = value; }
	public final SmartTagTypeCollection getExternalLinks() { return externalLinks; }
	public final void setExternalLinks(SmartTagTypeCollection value) { externalLinks = value; }
	public final DefinedNameCollection getDefinedNames() { return definedNames; }
	public final void setDefinedNames(DefinedNameCollection value) { definedNames = value; }
	public final FileRecoveryPr[] getStyleSheets() { return styleSheets; }
	public final void setStyleSheets(FileRecoveryPr[] value) { styleSheets = value; }
	public final ChartCollection getCharts() { return charts; }
	public final void setCharts(ChartCollection value) { charts = value; }
	public final ExtensionList3 getPageSetups() { return pageSetups; }
	public final void setPageSetups(ExtensionList3 value) { pageSetups = value; }

	/**
	 * Returns the live collection, not a copy, so entries added through it are the ones addRecord
	 * later finds and updates.
	 */
	public final PartEntryCollection getSharedStrings()
	{
		return sharedStrings;
	}

	/**
	 * Returns the live list, so mapCells appends the root relationship records to it directly.
	 */
	public final com.belvovio.signature.internal.collections.Generic.GenericList<ItemRecord> getRowRecords()
	{
		return rowRecords;
	}
	
	/**
	 * Always returns the same properties object, which the property readers in WorkbookLoader fill
	 * in place.
	 */
	public final DocumentProperties2 getCellRecords()
	{
		return cellRecords;
	}
}
