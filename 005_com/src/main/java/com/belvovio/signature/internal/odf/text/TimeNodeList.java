/*
 * Represents one template entry: an unsigned 32-bit "lvl" attribute kept in a long, and one
 * "tnLst" child that holds a ParallelTimeList. initFields sets the level to zero and initChildren
 * creates an empty ParallelTimeList; reading replaces that list when a "tnLst" child appears.
 * writeXml writes "lvl" only when it is nonzero and always writes "tnLst".
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.core.office.slides.impl.util.NameTable;
import com.belvovio.signature.internal.core.office.slides.ms.System.Delegate;
import com.belvovio.signature.internal.core.office.slides.ms.System.StringUtils;
import com.belvovio.signature.internal.core.office.slides.ms.System.Xml.XmlConvert;
import com.belvovio.signature.internal.core.office.slides.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.core.office.slides.ms.System.Xml.XmlWriter;

public class TimeNodeList extends ElementBase
{
	
	
	public static abstract class AppendHandler extends Delegate
	{
		
	}
	
	
	public static abstract class AddHandler extends Delegate
	{
		
	}
	
	
	
	/**
	 * A long is used so that the full unsigned 32-bit range fits, from 0 to 4294967295.
	 */
	private long level;
	
	/**
	 * Replaced by readXml when a "tnLst" child is read; writeXml always writes it.
	 */
	private ParallelTimeList timeNodeList;
	
	// region XML - Read
	private static final NameTable childNames = new NameTable
	(
		new String[]{"tnLst", "lvl"}
	);
	
	@Override
	protected void readXml(XmlReader reader)
	{
		String endTag = reader.getLocalName();
		this.parseAttributes(reader);
		
		if (reader.isEmptyElement())
		{
			// A self-closing entry keeps the ParallelTimeList it already holds.
			return;
		}
		
		// Node type 1 starts an element, 15 ends one; after skip() the reader already stands on the next node.
		for (boolean __localEmptyEl = false; (__localEmptyEl && !reader.isEof() || reader.read()) && (reader.getNodeType() != 15 || !StringUtils.equalsNullSafe(reader.getLocalName(), endTag)); )
		{
			__localEmptyEl = false;
			if (reader.getNodeType() != 1)
			{
				continue;
			}
			
			switch (this.childNames.indexOf(reader.getLocalName()))
			{
				case 0:
					// A later "tnLst" child replaces an earlier one.
					this.timeNodeList = new ParallelTimeList(reader);
					break;
				default:
					reader.skip();
					__localEmptyEl = true;
					break;
			}
		}
	}
	
	private void parseAttributes(XmlReader reader)
	{
		while (reader.moveToNextAttribute())
		{
			if ("xmlns".equals(reader.getPrefix()))
			{
				continue;
			}
			
			boolean __localAttributeProcessed = true;

			// Index 1 ("lvl") is the only attribute; index 0 is the child element name.
			switch (this.childNames.indexOf(reader.getName()))
			{
				case 1:
					// Masking keeps only the low 32 bits, so the stored level stays within 0 to
					// 4294967295 whatever sign the parsed result carries.
					this.level = (((XmlConvert.parseUInt32(reader.getValue()) & 0xFFFFFFFFL)));
					break;
				default:
					__localAttributeProcessed = false;
					break;
			}
			
			if (!__localAttributeProcessed)
			{
				// When the raw name does not match, the name from resolveQualifiedName is tried;
				// other attributes are ignored.
				switch (this.childNames.indexOf(this.resolveQualifiedName(reader)))
				{
					case 1:
						this.level = (((XmlConvert.parseUInt32(reader.getValue()) & 0xFFFFFFFFL)));
						break;
					default:
						break;
				}
				
			}
		}
		
		// Returns the reader from the attribute list to the element before readXml inspects it.
		reader.moveToElement();
	}
	
	
	public TimeNodeList(XmlReader reader)
	{
		this.readFrom(reader);
	}
	// endregion
	
	
	public TimeNodeList()
	{
		this.resetState();
	}
	
	@Override
	protected void initFields()
	{
		// Zero is the default that writeXml leaves out.
		this.level = 0;
	}
	
	@Override
	protected void initDelegates()
	{
	}
	
	@Override
	protected void initChildren()
	{
		this.timeNodeList = new ParallelTimeList();
	}
	
	// region XML - Write
	@Override
	public void writeXml(String prefix, XmlWriter writer, String localName)
	{
		writer.writeStartElement(prefix, localName, null);
		
		// For example, a level of 2 is written as lvl="2", while 0 writes no attribute and reads
		// back as the default.
		if ((this.level & 0xFFFFFFFFL) != 0)
		{
			writer.writeAttributeString("lvl", XmlConvert.toString(this.level));
		}
		
		// Written unconditionally with prefix "p", so an entry with an empty list still produces a
		// "tnLst" element.
		this.timeNodeList.writeXml("p", writer, "tnLst");
		writer.writeEndElement();
	}
	
	// endregion
}
