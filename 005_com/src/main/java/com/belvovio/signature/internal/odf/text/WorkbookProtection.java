/*
 * Holds the attributes of a workbook-protection XML element, two password hashes and three lock
 * flags, and converts them to and from XML. Reading copies each recognised attribute into its
 * field and skips every child element. Writing emits an attribute only when its field differs from
 * the value set in initAttributes. The hashes are parsed from hexadecimal text, and they are
 * compared and written back as hexadecimal using only their low 16 bits.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.c.a.s.i.util.NameTable;
import com.belvovio.signature.internal.c.a.s.ms.System.Delegate;
import com.belvovio.signature.internal.c.a.s.ms.System.Int32Helper;
import com.belvovio.signature.internal.c.a.s.ms.System.IntegerUtil;
import com.belvovio.signature.internal.c.a.s.ms.System.StringUtils;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlConvert;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlWriter;

public class WorkbookProtection extends ElementBase
{
    public WorkbookProtection(XmlReader reader)
    {
        super();
        readFrom(reader);
    }

    public WorkbookProtection()
    {
        super();
        resetState();
    }

	@Override
	protected void readXml(XmlReader reader)
	{
		// Needed by the skip loop to recognise this element's own end tag.
		String elementName = reader.getLocalName();
		readAttributes(reader);
		// Returns before the loop for a self-closing element, since it has no end tag for the loop
		// to stop at.
		if (reader.isEmptyElement()) return;
		// Set after a skip so the next pass examines the node that skip landed on instead of
		// reading past it.
		int depth = 0;

		// Skip every child element until the matching end element (node type 15) is reached.
		while ((depth != 0 && !reader.isEof() || reader.read()) &&
			(reader.getNodeType() != 15 ||
				!StringUtils.equalsNullSafe(reader.getLocalName(), elementName)))
		{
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
		for (; reader.moveToNextAttribute(); )
		{
			// Skip XML namespaces definitions.
			if ("xmlns".equals(reader.getPrefix()))
				continue;
			// Assumed matched; the default branch clears it so the resolved-name lookup below is
			// tried.
			foundAttribute = 1;

			// 515: hexadecimal number style, surrounding white space allowed.
			switch (attributeNames.indexOf(reader.getName()))
			{
				case 0:
					// Hex text such as "CC1A" is stored as 52250; the field holds the full parsed
					// int even when it exceeds 16 bits.
					workbookPasswordHash = IntegerUtil.parseInt(reader.getValue(), 515);
					break;
				case 1:
					revisionsPasswordHash = IntegerUtil.parseInt(reader.getValue(), 515);
					break;
				case 2:
					lockStructure = XmlConvert.toBoolean(reader.getValue());
					break;
				case 3:
					lockWindows = XmlConvert.toBoolean(reader.getValue());
					break;
				case 4:
					lockRevision = XmlConvert.toBoolean(reader.getValue());
					break;
				default:
					foundAttribute = 0;
					break;
			}
			if (foundAttribute == 0)
			{
				// Fallback lookup on the name returned by resolveQualifiedName; names that still
				// match nothing are ignored, since there is no default case.
				switch (attributeNames.indexOf(resolveQualifiedName(reader)))
				{
					case 0:
						workbookPasswordHash = IntegerUtil.parseInt(reader.getValue(), 515);
						continue;
					case 1:
						revisionsPasswordHash = IntegerUtil.parseInt(reader.getValue(), 515);
						continue;
					case 2:
						lockStructure = XmlConvert.toBoolean(reader.getValue());
						continue;
					case 3:
						lockWindows = XmlConvert.toBoolean(reader.getValue());
						continue;
					case 4:
						lockRevision = XmlConvert.toBoolean(reader.getValue());
						continue;
				}
			}
		}
		// Leaves the reader on the element again so readXml's empty-element test applies to it.
		reader.moveToElement();
	}

	/**
	 * Values of the workbookPassword and revisionsPassword attributes.
	 */
	private int workbookPasswordHash;
	private int revisionsPasswordHash;
	private boolean lockStructure;
	private boolean lockWindows;
	private boolean lockRevision;

	/**
	 * The order of names gives the case numbers used in readAttributes.
	 */
	private static final NameTable attributeNames = new NameTable(
			"workbookPassword", "revisionsPassword", "lockStructure",
			"lockWindows", "lockRevision");

	@Override
	protected void initAttributes()
	{
		// 0xFFFF is the default; writeXml leaves a hash out when its low 16 bits equal it.
		workbookPasswordHash = 0xFFFF;
		revisionsPasswordHash = 0xFFFF;
		lockStructure = false;
		lockWindows = false;
		lockRevision = false;
	}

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
		// Only the low 16 bits count: a stored 0x1FFFF is omitted just like the default, while
		// 52250 is written with the "X4" format as CC1A.
		if ((workbookPasswordHash & 0xFFFF) != 0xFFFF)
			writer.writeAttributeString("workbookPassword", Int32Helper.intToStringWithFormat(workbookPasswordHash & 0xffff & 0xffff, "X4"));
		if ((revisionsPasswordHash & 0xFFFF) != 0xFFFF)
			writer.writeAttributeString("revisionsPassword", Int32Helper.intToStringWithFormat(revisionsPasswordHash & 0xffff & 0xffff, "X4"));
		// The lock flags default to false, so each one is written only as "1".
		if (lockStructure)
			writer.writeAttributeString("lockStructure", lockStructure ? "1" : "0");
		if (lockWindows)
			writer.writeAttributeString("lockWindows", lockWindows ? "1" : "0");
		if (lockRevision)
			writer.writeAttributeString("lockRevision", lockRevision ? "1" : "0");
        writer.writeEndElement();
	}

	/**
	 * Callback type whose only member is an abstract visit method that receives a
	 * WorkbookProtection.
	 */
	public abstract static class WorkbookProtectionVisitor extends Delegate
	{
		public abstract void visit(WorkbookProtection obj);
	}

	public abstract static class WorkbookProtectionBase extends Delegate
	{
	}
}
