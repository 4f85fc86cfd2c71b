/*
 * Reads a spreadsheet package from a random-access stream into a WorkbookPackage. load opens the
 * OPC package, creates the one SheetContext that all part readers share, and sets the file format
 * from the root part's content type. It then runs the steps in a fixed order: signature origin
 * handling, shared strings, styles, workbook sheets, calculation chain and the three document
 * property parts. Each of these readers, except the workbook sheet reader, runs only when the
 * package has its part. Last, mapCells stores each part still not flagged as processed and turns
 * relationships into ItemRecords, both for the root part and for each part's Worksheet entry.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.collections.Generic.GenericList;
import com.belvovio.signature.internal.dotnet.System.StringUtils;
import com.belvovio.signature.internal.io.file.RandomAccessStream;
import com.belvovio.signature.internal.opc.contenttypes.DigitalSignatureOriginPart;
import com.belvovio.signature.internal.opc.contenttypes.OpcPackage;
import com.belvovio.signature.internal.opc.contenttypes.PackagePart;
import com.belvovio.signature.internal.opc.contenttypes.Relationship;
import com.belvovio.signature.internal.opc.contenttypes.RelationshipsSchemaPart;

class WorkbookLoader
{
	public static boolean ready = false;
	
	private PackagePart workbookDoc;
	/**
	 * Created in load and handed to every reader and to mapCells, so data one reader puts in it is
	 * visible to the steps after it.
	 */
	private SheetContext context;
	
	public WorkbookLoader()
	 {
	}
	
	public void load(WorkbookPackage workbook, RandomAccessStream stream)
	{
		OpcPackage pkg = new OpcPackage(stream);
		context = new SheetContext(workbook);
		
		workbookDoc = pkg.getRootPart();
		// The format index comes from the content type string of the root part, not from a file
		// name.
		workbook.setFileFormat(SpreadsheetContentTypes.getIndexByContentType(workbookDoc.getContentType().getContentType(), 0));
        
		// mapCells runs after all readers and skips parts already flagged as processed, so it
		// stores only the parts left unflagged by the steps above.
		applyFlags(pkg, workbook.getDefinedNames());
		applyHyperlinks(pkg, workbook);
		applyComments(pkg, workbook);
		applyCharts(pkg, workbook);
		applyDrawings(pkg, workbook);
		applyNames(pkg, workbook);
		
		mapCells(pkg, workbook, context);
	}
	
	// Signature origin relationships are dropped after notifying the license holder.
	private void applyFlags(OpcPackage pkg, LicenseHolder license)
	{
		if (pkg.getOriginRelationships().getRelatedPartsOfType(DigitalSignatureOriginPart.ORIGIN_RELATIONSHIP_TYPE).length > 0)
		{
			// The license holder is saved only when at least one origin relationship exists, and
			// before removal; a package without one is left unchanged.
			license.save();
			
			pkg.getOriginRelationships().removeRelatedParts(DigitalSignatureOriginPart.ORIGIN_RELATIONSHIP_TYPE);
		}
	}
	private void applyHyperlinks(OpcPackage pkg, WorkbookPackage workbook)
	{
		if (pkg.getSharedStringTablePart() != null)
		{
			// Reads the shared string table part into the workbook when the package has one.
			SharedStringTablePart reader = new SharedStringTablePart(pkg.getSharedStringTablePart(), context);
			reader.readContent(workbook);
		}
	}
	private void applyComments(OpcPackage pkg, WorkbookPackage workbook)
	{
		if (pkg.getStylesPart() != null)
		{
			StylesSerializer reader = new StylesSerializer(pkg.getStylesPart(), context);
			// Reads the styles part into the workbook; it is skipped when the package has no
			// styles part.
			reader.readStyles(workbook);
		}
	}
	private void applyCharts(OpcPackage pkg, WorkbookPackage workbook)
	{
		// Unlike the other steps, this one has no null check and always runs, with the root part
		// used as the workbook document.
		WorkbookSerializer reader = new WorkbookSerializer(pkg.getRootPart(), context);
		reader.readWorkbookSheets(workbook);
	}
	private void applyDrawings(OpcPackage pkg, WorkbookPackage workbook)
	{
		if (pkg.getCalcChainPart() != null)
		{
			// Reads the calculation chain into the workbook when that part exists.
			CalcChainReader reader = new CalcChainReader(pkg.getCalcChainPart(), context);
			reader.readCalcChain(workbook);
		}
	}
	private void applyNames(OpcPackage pkg, WorkbookPackage workbook)
	{
		if (pkg.getCorePropertiesPart() != null)
		{
			CorePropertiesSerializer reader = new CorePropertiesSerializer(pkg.getCorePropertiesPart(), context);
			// All three property readers write into the same properties object from the workbook
			// context, so a package may supply any mix of the three parts.
			reader.readCoreProperties(workbook.getSharedStyles().getCellRecords());
		}
		if (pkg.getExtendedPropertiesPart() != null)
		{
			ExtendedPropertiesWriter reader = new ExtendedPropertiesWriter(pkg.getExtendedPropertiesPart(), context);
			reader.readProperties(workbook.getSharedStyles().getCellRecords());
		}
		if (pkg.getCustomPropertiesPart() != null)
		{
			CustomPropertiesSerializer reader = new CustomPropertiesSerializer(pkg.getCustomPropertiesPart(), context);
			reader.readCustomProperties(workbook.getSharedStyles().getCellRecords());
		}
	}
	
	// Registers the parts not handled yet, then collects the relationships of the root part and of each sheet part.
	static void mapCells(OpcPackage pkg, WorkbookPackage workbook, SheetContext sheetContext)
	{
		WorkbookContext workbookContext = workbook.getSharedStyles();
	
		for (PackagePart part : pkg.getParts())
		{
			// Relationship parts and parts already flagged are excluded; every other part is
			// stored under its name with its data, its content type, its relationship type name
			// (an empty string when there is none) and its relationships.
			if (part.isProcessed() || (part.getContentType() instanceof RelationshipsSchemaPart))
			{
				continue;
			}
	
			workbookContext.getSharedStrings().add(
					part.getName(),
					part.getData(),
					part.getContentType().getContentType(),
					part.getContentType().getRelationshipType() != null ? part.getContentType().getRelationshipType().getName() : "",
					part.getRelationships());
	
			// With the flag set, a second pass over the same package cannot store the part twice.
			part.setProcessed(true);
		}
	
		for (Relationship relationship : pkg.getRootPart().getRelationships().getItems())
		{
			// The root part's relationships go to the workbook-level record list.
			addRecord(workbookContext, workbookContext.getRowRecords(), relationship);
		}
	
		GenericList<PackagePart> sheetParts = new GenericList<PackagePart>();
		// Every package part is copied into the list, and the next loop treats each one as a sheet
		// part.
		for (PackagePart part : pkg.getPartsArray())
		{
			sheetParts.addItem(part);
		}
		for (PackagePart sheetPart : sheetParts)
		{
			// Each part name must map to a Worksheet in the context dictionary; that sheet's
			// relationships are added to its pending handler list.
			ShapeFormat4 pending = ((Worksheet)sheetContext.getDataTypes().get_Item(sheetPart.getName())).getPending();
			for (Relationship relationship : sheetPart.getRelationships().getItems())
			{
				addRecord(workbookContext, pending.getHandlers(), relationship);
			}
		}
		
	}
	private static void addRecord(WorkbookContext workbookContext, GenericList<ItemRecord> records, Relationship relationship)
	{
		// Finds the stored part that the relationship targets, by target name.
		final PartEntry entry = workbookContext.getSharedStrings().get(relationship.getTarget());
		if (entry != null)
		{
			// A matching entry takes the relationship's path only while its own path is null or
			// empty, so the first relationship to reach a part sets it. For example, if the root
			// part and a sheet both target one part, the root's path is kept because root
			// relationships are handled first. In both branches one record is appended, so each
			// relationship yields exactly one ItemRecord.
			if (StringUtils.isNullOrEmpty(entry.getPath()))
			{
				entry.setPath(relationship.getPath());
			}
			records.addItem(new ItemRecord(relationship.getId(), relationship.getPath(), relationship.getTarget(), relationship.getKind()));
		}
		else
		{
			records.addItem(new ItemRecord(relationship.getId(), relationship.getPath(), relationship.getTarget(), relationship.getKind()));
		}
	}
}
