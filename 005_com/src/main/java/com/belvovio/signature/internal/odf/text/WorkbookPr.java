/*
 * Holds the attributes of a workbook-properties XML element and converts them to and from XML.
 * Reading copies each recognised attribute into a typed field and skips every child element.
 * Writing emits an attribute only when its field differs from the value initAttributes assigns, so
 * defaults read in are written back as absent attributes. The static attributeNames table links
 * the two sides, since its positions are the case numbers in readAttributes.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.c.a.s.i.util.NameTable;
import com.belvovio.signature.internal.c.a.s.ms.System.Delegate;
import com.belvovio.signature.internal.c.a.s.ms.System.StringUtils;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlConvert;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlWriter;

public class WorkbookPr extends ElementBase
{
    public WorkbookPr(XmlReader reader)
    {
        super();
        readFrom(reader);
    }

    public WorkbookPr()
    {
        super();
        resetState();
    }

	/**
	 * Callback type whose only member is an abstract visit method that receives a WorkbookPr.
	 */
	public abstract static class WorkbookPrVisitor extends Delegate
	{
		public abstract void visit(WorkbookPr obj);
	}

	public abstract static class WorkbookPrBase extends Delegate
	{
	}

	@Override
	protected void readXml(XmlReader reader)
	{
		// Kept so the skip loop below stops at the end tag that closes this element, not at the
		// end tag of a child with a different name.
		String elementName = reader.getLocalName();
		// Attributes are read first, and readAttributes moves the reader back to the element node,
		// which the empty-element test on the next line relies on.
		readAttributes(reader);
		// A self-closing element has no children and no end tag, so reading further would consume
		// nodes that belong to the parent.
		if (reader.isEmptyElement()) return;
		// Nonzero after a skip, because skip already leaves the reader on the next node; the loop
		// condition then tests that node without calling read, which would otherwise pass over it.
		int depth = 0;

		// Skip every child element until the matching end element (node type 15) is reached.
		while ((depth != 0 && !reader.isEof() || reader.read()) &&
			(reader.getNodeType() != 15 ||
				!StringUtils.equalsNullSafe(reader.getLocalName(), elementName)))
		{
			// Cleared on every pass, so read is called again unless this pass skips a child.
			depth = 0;
			// Node type 1: element.
			if (reader.getNodeType() == 1)
			{
				// The switch has only a default branch, so every child element is skipped whatever
				// its name.
				switch (attributeNames.indexOf(reader.getLocalName()))
				{
					default:
						reader.skip();
						++depth;
						break;
				}
			}
		}
	}

	private void readAttributes(XmlReader reader)
	{
 		int foundAttribute;
		// Walks the attributes in document order; if two attributes map to the same index, the
		// later one overwrites the earlier value.
		for (; reader.moveToNextAttribute(); )
		{
			// Skip XML namespaces definitions.
			if ("xmlns".equals(reader.getPrefix()))
				continue;
			// Assumed matched until the default branch clears it, which sends the attribute on to
			// the resolved-name lookup below.
			foundAttribute = 1;

			// Case numbers follow the order of attributeNames, so inserting or reordering a name
			// there means renumbering both switches.
			switch (attributeNames.indexOf(reader.getName()))
			{
				case 0:
					date1904 = XmlConvert.toBoolean(reader.getValue());
					break;
				case 1:
					showObjects = ShowObjectsMode.parse(reader.getValue());
					break;
				case 2:
					showBorderUnselectedTables = XmlConvert.toBoolean(reader.getValue());
					break;
				case 3:
					filterPrivacy = XmlConvert.toBoolean(reader.getValue());
					break;
				case 4:
					promptedSolutions = XmlConvert.toBoolean(reader.getValue());
					break;
				case 5:
					showInkAnnotation = XmlConvert.toBoolean(reader.getValue());
					break;
				case 6:
					backupFile = XmlConvert.toBoolean(reader.getValue());
					break;
				case 7:
					saveExternalLinkValues = XmlConvert.toBoolean(reader.getValue());
					break;
				case 8:
					updateLinks = PivotRefreshMode.parse(reader.getValue());
					break;
				case 9:
					codeName = reader.getValue();
					break;
				case 10:
					hidePivotFieldList = XmlConvert.toBoolean(reader.getValue());
					break;
				case 11:
					showPivotChartFilter = XmlConvert.toBoolean(reader.getValue());
					break;
				case 12:
					allowRefreshQuery = XmlConvert.toBoolean(reader.getValue());
					break;
				case 13:
					publishItems = XmlConvert.toBoolean(reader.getValue());
					break;
				case 14:
					checkCompatibility = XmlConvert.toBoolean(reader.getValue());
					break;
				case 15:
					autoCompressPictures = XmlConvert.toBoolean(reader.getValue());
					break;
				case 16:
					refreshAllConnections = XmlConvert.toBoolean(reader.getValue());
					break;
				case 17:
					// The mask limits the stored value to 0..4294967295 whatever the sign of the
					// converted value; an int -1 becomes 4294967295, which equals the default and
					// is then not written.
					defaultThemeVersion = XmlConvert.toUInt32(reader.getValue()) & 0xFFFFFFFFL;
					break;
				default:
					foundAttribute = 0;
					break;
			}
			if (foundAttribute == 0)
			{
				// Second lookup, using the name returned by resolveQualifiedName; its cases mirror
				// the first switch, and a name that still matches nothing is ignored because there
				// is no default branch.
				switch (attributeNames.indexOf(resolveQualifiedName(reader)))
				{
					case 0:
						date1904 = XmlConvert.toBoolean(reader.getValue());
						continue;
					case 1:
						showObjects = ShowObjectsMode.parse(reader.getValue());
						continue;
					case 2:
						showBorderUnselectedTables = XmlConvert.toBoolean(reader.getValue());
						continue;
					case 3:
						filterPrivacy = XmlConvert.toBoolean(reader.getValue());
						continue;
					case 4:
						promptedSolutions = XmlConvert.toBoolean(reader.getValue());
						continue;
					case 5:
						showInkAnnotation = XmlConvert.toBoolean(reader.getValue());
						continue;
					case 6:
						backupFile = XmlConvert.toBoolean(reader.getValue());
						continue;
					case 7:
						saveExternalLinkValues = XmlConvert.toBoolean(reader.getValue());
						continue;
					case 8:
						updateLinks = PivotRefreshMode.parse(reader.getValue());
						continue;
					case 9:
						codeName = reader.getValue();
						continue;
					case 10:
						hidePivotFieldList = XmlConvert.toBoolean(reader.getValue());
						continue;
					case 11:
						showPivotChartFilter = XmlConvert.toBoolean(reader.getValue());
						continue;
					case 12:
						allowRefreshQuery = XmlConvert.toBoolean(reader.getValue());
						continue;
					case 13:
						publishItems = XmlConvert.toBoolean(reader.getValue());
						continue;
					case 14:
						checkCompatibility = XmlConvert.toBoolean(reader.getValue());
						continue;
					case 15:
						autoCompressPictures = XmlConvert.toBoolean(reader.getValue());
						continue;
					case 16:
						refreshAllConnections = XmlConvert.toBoolean(reader.getValue());
						continue;
					case 17:
						defaultThemeVersion = XmlConvert.toUInt32(reader.getValue()) & 0xFFFFFFFFL;
						continue;
				}
			}
		}
		// Returns the reader from the last attribute to the element node, where readXml continues.
		reader.moveToElement();
	}

	/**
	 * Each field gets its default in initAttributes, except codeName, which is not set there and
	 * is null in a new instance.
	 */
	private boolean date1904;
	private int showObjects;
	private boolean showBorderUnselectedTables;
	private boolean filterPrivacy;
	private boolean promptedSolutions;
	private boolean showInkAnnotation;
	private boolean backupFile;
	private boolean saveExternalLinkValues;
	private int updateLinks;
	private String codeName;
	private boolean hidePivotFieldList;
	private boolean showPivotChartFilter;
	private boolean allowRefreshQuery;
	private boolean publishItems;
	private boolean checkCompatibility;
	private boolean autoCompressPictures;
	private boolean refreshAllConnections;
	private long defaultThemeVersion;

	/**
	 * Parsed once when the class loads; serves both as the default and as the value writeXml
	 * compares against to decide whether to emit the attribute.
	 */
	public static final int showObjectsAllValue = ShowObjectsMode.parse("all");
	public static final int updateLinksUserSetValue = PivotRefreshMode.parse("userSet");
	/**
	 * Positions in this table are the case numbers used in readAttributes.
	 */
	private static final NameTable attributeNames = new NameTable(
			"date1904", "showObjects", "showBorderUnselectedTables",
			"filterPrivacy", "promptedSolutions", "showInkAnnotation",
			"backupFile", "saveExternalLinkValues", "updateLinks",
			"codeName", "hidePivotFieldList", "showPivotChartFilter",
			"allowRefreshQuery", "publishItems", "checkCompatibility",
			"autoCompressPictures", "refreshAllConnections", "defaultThemeVersion");

	@Override
	protected void initAttributes()
	{
		date1904 = false;
		showObjects = showObjectsAllValue;
		showBorderUnselectedTables = true;
		filterPrivacy = false;
		promptedSolutions = false;
		showInkAnnotation = true;
		backupFile = false;
		saveExternalLinkValues = true;
		updateLinks = updateLinksUserSetValue;
		hidePivotFieldList = false;
		showPivotChartFilter = false;
		allowRefreshQuery = false;
		publishItems = false;
		checkCompatibility = false;
		autoCompressPictures = true;
		refreshAllConnections = false;
		// The all-bits-set value is the default, and writeXml leaves defaultThemeVersion out
		// whenever the field holds it.
		defaultThemeVersion = 0xFFFFFFFFL;
	}

	/**
	 * No child elements or collections are kept, which matches readXml skipping every child.
	 */
	@Override
	protected void initElements()
	{
	}

	@Override
	protected void initCollections()
	{
	}

	@Override
	public void writeXml(String elementName, XmlWriter writer, String elementNamespace)
	{
        writer.writeStartElement(elementName, elementNamespace, null);
		// Every test below writes an attribute only when its field differs from its default, so
		// inside the guard the ternary always gives the non-default text: "1" for fields that
		// default to false, "0" for those that default to true.
		if (date1904)
			writer.writeAttributeString("date1904", date1904 ? "1" : "0");
		if (showObjects != showObjectsAllValue)
			writer.writeAttributeString("showObjects", ShowObjectsMode.format(showObjects));
		if (!showBorderUnselectedTables)
			writer.writeAttributeString("showBorderUnselectedTables", showBorderUnselectedTables ? "1" : "0");
		if (filterPrivacy)
			writer.writeAttributeString("filterPrivacy", filterPrivacy ? "1" : "0");
		if (promptedSolutions)
			writer.writeAttributeString("promptedSolutions", promptedSolutions ? "1" : "0");
		if (!showInkAnnotation)
			writer.writeAttributeString("showInkAnnotation", showInkAnnotation ? "1" : "0");
		if (backupFile)
			writer.writeAttributeString("backupFile", backupFile ? "1" : "0");
		if (!saveExternalLinkValues)
			writer.writeAttributeString("saveExternalLinkValues", saveExternalLinkValues ? "1" : "0");
		if (updateLinks != updateLinksUserSetValue)
			writer.writeAttributeString("updateLinks", PivotRefreshMode.toName(updateLinks));
		// codeName has no default to compare against, so it is written whenever it is non-null,
		// including when it is an empty string.
		if (codeName != null)
			writer.writeAttributeString("codeName", codeName);
		if (hidePivotFieldList)
			writer.writeAttributeString("hidePivotFieldList", hidePivotFieldList ? "1" : "0");
		if (showPivotChartFilter)
			writer.writeAttributeString("showPivotChartFilter", showPivotChartFilter ? "1" : "0");
		if (allowRefreshQuery)
			writer.writeAttributeString("allowRefreshQuery", allowRefreshQuery ? "1" : "0");
		if (publishItems)
			writer.writeAttributeString("publishItems", publishItems ? "1" : "0");
		if (checkCompatibility)
			writer.writeAttributeString("checkCompatibility", checkCompatibility ? "1" : "0");
		if (!autoCompressPictures)
			writer.writeAttributeString("autoCompressPictures", autoCompressPictures ? "1" : "0");
		if (refreshAllConnections)
			writer.writeAttributeString("refreshAllConnections", refreshAllConnections ? "1" : "0");
		// Masking matches the range readAttributes stores, so only exactly 4294967295 counts as
		// the default and is omitted.
		if ((defaultThemeVersion & 0xFFFFFFFFL) != 0xFFFFFFFFL)
			writer.writeAttributeString("defaultThemeVersion", XmlConvert.toString(defaultThemeVersion));
        writer.writeEndElement();
	}
}
