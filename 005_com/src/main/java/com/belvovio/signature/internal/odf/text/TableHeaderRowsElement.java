package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.thirdparty.office.presentation.serialization.util.NameTable;
import com.belvovio.signature.internal.thirdparty.office.presentation.ms.System.StringUtils;
import com.belvovio.signature.internal.thirdparty.office.presentation.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.thirdparty.office.presentation.ms.System.Xml.XmlWriter;

/// <summary>
/// Header table rows.
/// </summary>
public class TableHeaderRowsElement extends ElementBase
{
	/// <summary>
	/// The soft page break.
	/// </summary>
	private PlainElement2 softPageBreak;
	
	/// <summary>
	/// The table row.
	/// </summary>
	private TableRowElement tableRow;
	
	private PlainElement2.AddSoftPageBreakDelegate addSoftPageBreakDelegate;
	private PlainElement2.SetSoftPageBreakDelegate setSoftPageBreakDelegate;
	
	/**
	 * Children are matched by local name only; anything else is skipped with its subtree.
	 */
	private static final NameTable KEYWORDS = new NameTable("soft-page-break", "table-row");
	
	@Override
	protected void readXml(XmlReader xmlr)
	{
		// This is kept for matching this element's end tag.
		String name = xmlr.getLocalName();
		skipAttributes(xmlr);
		
		if (xmlr.isEmptyElement())
		{
			return;
		}
		
		boolean ignorableWhitespace = false;
		// After skip() the reader is already on the next node, so the flag suppresses one read().
		while (ignorableWhitespace && !xmlr.isEof() || xmlr.read())
		{
			// node type 15 ends this element, node type 1 starts a child element
			if (xmlr.getNodeType() == 15 && StringUtils.equalsNullSafe(xmlr.getLocalName(), name))
			{
				break;
			}
			ignorableWhitespace = false;
			if (xmlr.getNodeType() == 1)
			{
				switch (KEYWORDS.indexOf(xmlr.getLocalName()))
				{
					case 0: // "soft-page-break"
					{
						// A second soft-page-break replaces the first.
						softPageBreak = new PlainElement2(xmlr);
					}
					continue;
					case 1: // "table-row"
					{
						// Only one row is held. With several table-row children the last one wins
						// and the earlier ones are lost on write.
						tableRow = new TableRowElement(xmlr);
					}
					continue;
					default:
						xmlr.skip();
					ignorableWhitespace = true;
					continue;
				}
			}
		}
	}
	
	private void skipAttributes(XmlReader xmlr)
	{
	}
	
	
	public TableHeaderRowsElement(XmlReader xmlr)
	{
		this.load(xmlr);
	}
	
	public TableHeaderRowsElement()
	{
		this.resetState();
	}
	
	/// <summary>
	/// Resets all attributes and child nodes to their default state.
	/// </summary>
	@Override
	protected void setDefaults()
	{
	}
	
	/// <summary>
	/// Initializes data members.
	/// </summary>
	@Override
	protected void initDelegates()
	{
		addSoftPageBreakDelegate = new PlainElement2.AddSoftPageBreakDelegate()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_TableHeaderRowsElementData.AddSoftPageBreakInternal()";
			}
		};
		setSoftPageBreakDelegate = new PlainElement2.SetSoftPageBreakDelegate()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_TableHeaderRowsElementData.SetSoftPageBreakInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_SoftPageBreakElementData)";
			}
		};
	}
	
	/// <summary>
	/// Creates the required table row child.
	/// </summary>
	@Override
	protected void initRequiredChildren()
	{
		// writeXml writes tableRow without a null check, so this element needs a row before it is
		// written.
		tableRow = new TableRowElement();
	}
	
	/// <summary>
	/// Writes the data to the specified <i>xmlw</i> object.
	/// </summary>
	/// <param name="prefix">Prefix of the element.</param>
	/// <param name="xmlw">Xml writer.</param>
	/// <param name="localName">Local name of the element.</param>
	@Override
	public void writeXml(String prefix, XmlWriter xmlw, String localName)
	{
		// The soft page break, if any, is always written before the row, whatever their input
		// order.
		xmlw.writeStartElement(prefix, localName, null);
		
		
		//softPageBreak
		if (softPageBreak != null)
			softPageBreak.writeXml("text", xmlw, "soft-page-break");
		
		//tableRow
		tableRow.writeXml("table", xmlw, "table-row");
		
		xmlw.writeEndElement();
	}
}
