/*
 * Models a rows element that holds at most one soft page break and one table row, each in its own
 * field rather than in a list. readXml fills these fields from the matching child elements and
 * skips any other child; the element has no attributes of its own. writeXml always writes the soft
 * page break, if present, before the row, whatever order the input had.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.core.office.slides.ms.System.StringUtils;
import com.belvovio.signature.internal.core.office.slides.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.core.office.slides.ms.System.Xml.XmlWriter;
import com.belvovio.signature.internal.core.office.slides.odf.util.NameTable;

public class TableRowsElement extends ShapeElementBase
{
	private PlainElement2 softPageBreak;
	/**
	 * writeXml uses this with no null check; initRequiredChildren supplies an empty row.
	 */
	private TableRowElement tableRow;

	private PlainElement2.ElementFactory softPageBreakAdder;
	private PlainElement2.ElementBase softPageBreakSetter;
	
	
	private static final NameTable CHILD_NAMES = new NameTable("soft-page-break", "table-row");
	
	@Override
	protected void readXml(XmlReader reader)
	{
		final String elementName = reader.getName();
		
		parseAttributes(reader);
		
		if (reader.isEmptyElement())
		return;
		
		
		boolean skip = false;
		while ((skip && !reader.isEof()) || reader.read())
		{
			skip = false;
			
			// node type 15: end element
			if (reader.getNodeType() == 15 && StringUtils.equalsNullSafe(reader.getName(), elementName))
			return;
			
			
			// node type 1: element
			if (reader.getNodeType() == 1)
			{
				switch (CHILD_NAMES.indexOf(reader.getLocalName()))
				{
					
					case 0:
					{
						// Each field holds one element, so a repeated soft-page-break or table-row
						// in the input replaces the one read before it.
						softPageBreak = new PlainElement2(reader);
						break;
					}
					
					case 1:
					{
						tableRow = new TableRowElement(reader);
						break;
					}
					default:
					
					reader.skip();
					skip = true;
					break;
				}
			}
		}
	}
	
	/**
	 * Empty, so the reader is never moved onto an attribute and stays on the element for
	 * isEmptyElement.
	 */
	private void parseAttributes(XmlReader reader)
	{
	}
	
	public TableRowsElement(XmlReader reader)
	{
		this.readFrom(reader);
	}
	
	public TableRowsElement()
	{
		this.resetState();
	}
	
	
	@Override
	protected void initDefaults()
	{
		
	}
	
	@Override
	protected void initDelegates()
	{
		
		this.softPageBreakAdder = new PlainElement2.ElementFactory()
		{
			
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_TableRowsElementData.AddSoftPageBreakInternal()";
			}
		};
		
		this.softPageBreakSetter = new PlainElement2.ElementBase()
		{
			
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_TableRowsElementData.SetSoftPageBreakInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_SoftPageBreakElementData)";
			}
		};
	}
	
	@Override
	protected void initRequiredChildren()
	{
		
		// Supplies an empty row so that a table-row element is written even when none was read.
		this.tableRow = new TableRowElement();
	}
	
	@Override
	public void writeXml(String prefix, XmlWriter writer, String name)
	{
		writer.writeStartElement(prefix,name,null);
		if (this.softPageBreak != null)
			this.softPageBreak.writeXml("text",writer,"soft-page-break");
		this.tableRow.writeXml("table",writer,"table-row");
		writer.writeEndElement();
	}
	
}
