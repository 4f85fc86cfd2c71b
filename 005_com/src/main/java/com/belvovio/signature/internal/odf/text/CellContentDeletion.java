/*
 * Reads and writes a tracked deletion of cell content: a table id attribute plus optional
 * cell-address and change-track-table-cell children. readXml parses the attributes first. It then
 * builds a child object from the reader for each recognised child and skips unknown ones until the
 * matching closing tag. Nothing is created by default, so any field may stay null, and writeXml
 * writes each part only when it is present.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.c.a.s.i.parsing.NameTable;
import com.belvovio.signature.internal.c.a.s.ms.System.StringUtils;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlWriter;

public class CellContentDeletion extends ElementBase
{
	private String tableId;
	private TableCellPosition cellAddress;
	private TableCell changeTrackTableCell;
	private TableCellPosition.CellAddressAdder addCellAddressDelegate;
	private TableCellPosition.CellAddressSetter setCellAddressDelegate;
	private TableCell.AddParagraphDelegate addChangeTrackTableCellDelegate;
	private TableCell.AppendParagraphDelegate setChangeTrackTableCellDelegate;
	/**
	 * Positions 0 and 1 are child element local names and position 2 is the attribute name; the
	 * switch labels depend on these positions.
	 */
	private static final NameTable ATTRIBUTE_NAMES = new NameTable("cell-address", "change-track-table-cell", "table:id");
	@Override
	protected void readXml(XmlReader reader)
	{
		final String elementName = reader.getLocalName();
		readAttributes(reader);
		if (reader.isEmptyElement())
		{
			return;
		}
		// after a skip the reader already stands on the next node
		boolean skipped = false;
		// After a skip, the current node is examined without calling read() again; otherwise the
		// node after a skipped child would be passed over.
		while (skipped && !reader.isEOF() || reader.read())
		{
			// 15: end element
			if (reader.getNodeType() == 15 && StringUtils.equalsNullSafe(reader.getLocalName(), elementName))
			{
				break;
			}
			skipped = false;
			// 1: element
			if (reader.getNodeType() == 1)
			{
				// A repeated child overwrites the one read before it.
				switch (ATTRIBUTE_NAMES.indexOf(reader.getLocalName()))
				{
					case 0:
					{
						this.cellAddress = new TableCellPosition(reader);
						break;
					}
					case 1:
					{
						this.changeTrackTableCell = new TableCell(reader);
						break;
					}
					default:
					{
						reader.skip();
						skipped = true;
					}
					break;
				}
			}
		}
	}

	private void readAttributes(XmlReader reader)
	{
		while (reader.moveToNextAttribute())
		{
			if ("xmlns".equals(reader.getPrefix()))
			{
				continue;
			}
			boolean used = true;
			switch (ATTRIBUTE_NAMES.indexOf(reader.getName()))
			{
				case 2:
				{
					this.tableId = reader.getValue();
					break;
				}
				default:
				{
					used = false;
					break;
				}
			}
			// retry with the resolved qualified name
			if (!used)
			{
				// A second lookup uses the resolved qualified name, for attributes written under
				// another prefix; if that also fails to match, the attribute is dropped.
				switch (ATTRIBUTE_NAMES.indexOf(resolveQualifiedName(reader)))
				{
					case 2:
					{
						this.tableId = reader.getValue();
						break;
					}
				}
			}
		}
		// Returns to the element node, so isEmptyElement in readXml reports on the element rather
		// than on an attribute.
		reader.moveToElement();
	}
	public CellContentDeletion(XmlReader reader)
	{
		this.readFrom(reader);
	}
	public CellContentDeletion()
	{
		this.resetState();
	}
	/**
	 * With no defaults, tableId stays null unless an attribute supplies it.
	 */
	@Override
	protected void initDefaults()
	{
	}

	@Override
	protected void initDelegates()
	{
		// Each anonymous delegate only returns a fixed identifier from getDelegateId.
		this.addCellAddressDelegate = new TableCellPosition.CellAddressAdder()
	{
		@Override
		public String getDelegateId()
		{
			return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_CellContentDeletionElementData.AddCellAddressInternal()";
		}

	};
		this.setCellAddressDelegate = new TableCellPosition.CellAddressSetter()
	{
		@Override
		public String getDelegateId()
		{
			return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_CellContentDeletionElementData.SetCellAddressInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_CellAddressElementData)";
		}

	};
		this.addChangeTrackTableCellDelegate = new TableCell.AddParagraphDelegate()
	{
		@Override
		public String getDelegateId()
		{
			return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_CellContentDeletionElementData.AddChangeTrackTableCellInternal()";
		}

	};
		this.setChangeTrackTableCellDelegate = new TableCell.AppendParagraphDelegate()
	{
		@Override
		public String getDelegateId()
		{
			return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_CellContentDeletionElementData.SetChangeTrackTableCellInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_ChangeTrackTableCellElementData)";
		}

	};
	}

	/**
	 * No child is created in advance, which is why every child write in writeXml is guarded by a
	 * null check.
	 */
	@Override
	protected void initRequiredElements()
	{
	}

	@Override
	public void writeXml(String namespace, XmlWriter writer, String type)
	{
		writer.writeStartElement(namespace, type, null);
		// An object with no fields set is written as an empty element with no attributes.
		if (this.tableId != null)
		{
			writer.writeAttributeString("table:id", this.tableId);
		}
		if (this.cellAddress != null)
		{
			this.cellAddress.writeXml("table", writer, "cell-address");
		}
		if (this.changeTrackTableCell != null)
		{
			this.changeTrackTableCell.writeXml("table", writer, "change-track-table-cell");
		}
		writer.writeEndElement();
	}

}
