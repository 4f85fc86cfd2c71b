/*
 * Holds one optional unsigned 32-bit column count, read from the text:c attribute of an element
 * and written back to it. readXml reads the attributes first and then walks the element body,
 * skipping every child element. writeXml emits an empty element that carries text:c only when the
 * value differs from 0xFFFFFFFF, the unset value that initDefaults assigns.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.dotnet.System.StringUtils;
import com.belvovio.signature.internal.dotnet.System.Xml.XmlConvert;
import com.belvovio.signature.internal.dotnet.System.Xml.XmlReader;
import com.belvovio.signature.internal.dotnet.System.Xml.XmlWriter;
import com.belvovio.signature.internal.odf.util.NameTable;

public class BoolOperand extends ElementBase
{
	private long columns;
	private static final String columnsAttributeName = "text:c";
	/**
	 * One-entry lookup table in which index 0 is text:c, the only case that readAttributes
	 * handles.
	 */
	private static final NameTable columnAttrIndex = new NameTable(columnsAttributeName);
	
	
	@Override
	protected void readXml(XmlReader reader)
	{
		final String elemName = reader.getName();
		readAttributes(reader);
		if (reader.isEmptyElement()) { return; }

		boolean needRead = false;
		// After reader.skip() the reader already stands on the following node, so needRead makes
		// the next pass test isEof instead of calling read(), which would step over that node.
		while ((needRead && !reader.isEof()) || reader.read())
		{
			needRead = false;
			// node type 15: end element
			if (reader.getNodeType() == 15 && StringUtils.equalsNullSafe(reader.getName(), elemName)) { break; }
			// node type 1: element
			if (reader.getNodeType() == 1)
			{
				switch (columnAttrIndex.get(reader.getName()))
				{
					
					// The switch has no other cases, so every child element is skipped along with
					// its subtree.
					default: reader.skip(); needRead = true; break;
				}
				continue;
			}
		}
	}
	private void readAttributes(XmlReader reader)
	{
		while (reader.moveToNextAttribute())
		{
			if ("xmlns".equals(reader.getPrefix())) { continue; }
			boolean foundAttr = true;
			switch (columnAttrIndex.get(reader.getAttributeName()))
			{
				
				// The mask keeps only the low 32 bits, so columns always stays within
				// 0..4294967295.
				case 0: columns = XmlConvert.parseUInt32(reader.getValue()) & 0xFFFFFFFFL; break;
				default: foundAttr = false; break;
			}
			if (!foundAttr)
			{
				// If the raw attribute name did not match, the name returned by
				// resolveQualifiedName is tried against the same case.
				switch (columnAttrIndex.get(resolveQualifiedName(reader)))
				{
					case 0: columns = XmlConvert.parseUInt32(reader.getValue()) & 0xFFFFFFFFL; break;
				}
			}
		}
		// Returns the reader to the element node, so the isEmptyElement check in readXml tests the
		// element and not its last attribute.
		reader.moveToElement();
	}
	
	public BoolOperand(XmlReader reader)
	{
		readFrom(reader);
	}
	
	public BoolOperand()
	{
		resetState();
	}
	
	@Override
	protected void initDefaults()
	{
	
		this.columns = 0xFFFFFFFFL;
	}
	
	@Override
	protected void initDelegates()
	{
	
	}
	
	@Override
	protected void postInit()
	{
	
	}
	
	@Override
	public void writeXml(String prefix, XmlWriter writer, String name)
	{
		writer.writeStartElement(prefix, name, null);
		// An explicitly parsed value of 4294967295 equals the default and is therefore not written
		// back.
		if ((this.columns & 0xFFFFFFFFL) != 0xFFFFFFFFL) { writer.writeAttributeString(columnsAttributeName, XmlConvert.formatUInt32(columns)); }
		writer.writeEndElement();
	}
	
	public final long getColumns()
	{
		return columns;
	}
}
