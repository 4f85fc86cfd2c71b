/*
 * Holds the lookup state for one workbook load: dictionaries keyed by package part, string or
 * number, plus the owning workbook, all shared by the part readers through a single instance. The
 * constructor creates every dictionary empty. addDataLabel builds an IndexedName from a name and a
 * format and passes it to the owner's license object.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.collections.Generic.Dictionary2;
import com.belvovio.signature.internal.collections.Generic.GenericList;
import com.belvovio.signature.internal.collections.Generic.OrderedDictionary;
import com.belvovio.signature.internal.opc.contenttypes.PackagePart;
import com.belvovio.signature.internal.opc.contenttypes.RelatedPartBase;
import com.belvovio.signature.internal.c.a.s.i.propertystorage.IndexedName;

class SheetContext extends RelatedPartBase
{
	private WorkbookPackage owner;
	
	private int pendingCount = 0;
	
	private final Dictionary2<PackagePart, ImageEntry> imageEntries;
	private final Dictionary2<PackagePart, BinaryContent> binaryContents;
	private final Dictionary2<PackagePart, Entry> entries;
	private final Dictionary2<PackagePart, SlideContainer> slideContainers;
	private final Dictionary2<String, GenericList<HyperlinkAction>> hyperlinkActions;
	private final Dictionary2<Long, CommentAuthor2> commentAuthors;
	/**
	 * Returned by getDataTypes; mapCells looks up each part name here and casts the value to
	 * Worksheet.
	 */
	private final Dictionary2<String, NamedIndex> namedIndexes;
	
	private final com.belvovio.signature.internal.collections.Generic.GenericList<Shape3> labelRecords = new com.belvovio.signature.internal.collections.Generic.GenericList<Shape3>();
	
	private final OrderedDictionary<String, OrderedDictionary<String, PackagePart>> nameIndex;
	
	public SheetContext(NameLookup owner)
	{
		// The lookup passed in must be a WorkbookPackage, or this cast throws ClassCastException.
		this.owner = (WorkbookPackage)owner;
		imageEntries = new Dictionary2<PackagePart, ImageEntry>();
		binaryContents = new Dictionary2<PackagePart, BinaryContent>();
		entries = new Dictionary2<PackagePart, Entry>();
		slideContainers = new Dictionary2<PackagePart, SlideContainer>();
		hyperlinkActions = new Dictionary2<String, GenericList<HyperlinkAction>>();
		commentAuthors = new Dictionary2<Long, CommentAuthor2>();
		namedIndexes = new Dictionary2<String, NamedIndex>();
		nameIndex = new OrderedDictionary<String, OrderedDictionary<String, PackagePart>>();
	}
	
	Dictionary2<String, NamedIndex> getDataTypes()
	{
		return namedIndexes;
	}
	
	WorkbookPackage getOwner()
	{
		return owner;
	}
	
	void addDataLabel(String updateData, int format)
	{
		// If the defined names or the license object is null, the call does nothing, so loading
		// goes on without a license holder.
		if (this.getOwner().getDefinedNames() != null && this.getOwner().getDefinedNames().getLicense() != null)
		{
			IndexedName indexedName = new IndexedName(updateData, format);
			indexedName.accept(getOwner().getDefinedNames().getLicense());
		}
	}
}
