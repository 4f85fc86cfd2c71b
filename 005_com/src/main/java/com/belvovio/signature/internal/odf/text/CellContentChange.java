/*
 * Converts one tracked cell-content change between XML and an object: readXml fills the fields
 * from a reader and writeXml writes them back. Reading first takes the element's attributes (table
 * id, acceptance state, rejecting change id). It then walks the children, builds each known one
 * from the reader through that type's reader constructor, and skips the rest. Attribute names and
 * child names share one lookup table, indexed by position. Writing puts attributes before children
 * and always uses a fixed child order.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.c.a.s.i.parsing.NameTable;
import com.belvovio.signature.internal.c.a.s.ms.System.StringUtils;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlWriter;

public class CellContentChange extends ElementBase
{
	private String tableId;
	private int acceptanceState;
	private String rejectingChangeId;
	private TableCellPosition cellAddress;
	private ChangeInfoElement changeInfo;
	private DependenciesElement dependencies;
	private DeletionsElement deletions;
	private ChangeTrackTableCell previous;
	private DependenciesElement.AddDependencyDelegate addDependenciesDelegate;
	private DependenciesElement.AppendDependencyDelegate setDependenciesDelegate;
	private DeletionsElement.AddItemDelegate addDeletionsDelegate;
	private DeletionsElement.SetItemDelegate setDeletionsDelegate;
	/**
	 * Computed once at class load by parsing "pending". It is both the starting acceptance state
	 * and the value that writeXml leaves out.
	 */
	public static final int PENDING_STATE = ChangeStatus.parse("pending");
	/**
	 * Indices 0 to 4 are child element local names matched in readXml, and 5 to 7 are qualified
	 * attribute names matched in readAttributes. Inserting a name here shifts every case label
	 * after it.
	 */
	private static final NameTable ATTRIBUTE_NAMES = new NameTable("cell-address", "change-info", "dependencies", "deletions", "previous", "table:id", "table:acceptance-state", "table:rejecting-change-id");
	@Override
	protected void readXml(XmlReader reader)
	{
		// Taken before readAttributes moves the reader onto attributes; the closing tag must match
		// this name to end the loop.
		final String elementName = reader.getLocalName();
		readAttributes(reader);
		// A self-closing element has no children and no end tag, so reading stops with only the
		// attributes set.
		if (reader.isEmptyElement())
		{
			return;
		}
		// after a skip the reader already stands on the next node
		boolean skipped = false;
		// && binds tighter than ||, so right after a skip the current node is processed without
		// another read(); otherwise the node after a skipped child would be lost. Example: an
		// unknown child followed by the closing tag makes skip land on the closing tag, which then
		// breaks the loop with no extra read.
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
				// A child that appears twice replaces the earlier object, so the last one wins.
				switch (ATTRIBUTE_NAMES.indexOf(reader.getLocalName()))
				{
					case 0:
					{
						this.cellAddress = new TableCellPosition(reader);
						break;
					}
					case 1:
					{
						this.changeInfo = new ChangeInfoElement(reader);
						break;
					}
					case 2:
					{
						this.dependencies = new DependenciesElement(reader);
						break;
					}
					case 3:
					{
						this.deletions = new DeletionsElement(reader);
						break;
					}
					case 4:
					{
						this.previous = new ChangeTrackTableCell(reader);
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
			// First tries the name exactly as written, e.g. "table:id".
			switch (ATTRIBUTE_NAMES.indexOf(reader.getName()))
			{
				case 5:
				{
					this.tableId = reader.getValue();
					break;
				}
				case 6:
				{
					this.acceptanceState = ChangeStatus.parse(reader.getValue());
					break;
				}
				case 7:
				{
					this.rejectingChangeId = reader.getValue();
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
				// Covers attributes written under a prefix other than the table's; anything still
				// unmatched is ignored.
				switch (ATTRIBUTE_NAMES.indexOf(resolveQualifiedName(reader)))
				{
					case 5:
					{
						this.tableId = reader.getValue();
						break;
					}
					case 6:
					{
						this.acceptanceState = ChangeStatus.parse(reader.getValue());
						break;
					}
					case 7:
					{
						this.rejectingChangeId = reader.getValue();
						break;
					}
				}
			}
		}
		// Moves back from the last attribute to the element node, so readXml tests isEmptyElement
		// and reads children from the element.
		reader.moveToElement();
	}
	public CellContentChange(XmlReader reader)
	{
		this.readFrom(reader);
	}
	public CellContentChange()
	{
		this.resetState();
	}
	@Override
	protected void initDefaults()
	{
		this.acceptanceState = PENDING_STATE;
	}

	@Override
	protected void initDelegates()
	{
		// Each of the four anonymous delegates only overrides getDelegateId, which returns a fixed
		// identifier string.
		this.addDependenciesDelegate = new DependenciesElement.AddDependencyDelegate()
	{
		@Override
		public String getDelegateId()
		{
			return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_CellContentChangeElementData.AddDependenciesInternal()";
		}

	};
		this.setDependenciesDelegate = new DependenciesElement.AppendDependencyDelegate()
	{
		@Override
		public String getDelegateId()
		{
			return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_CellContentChangeElementData.SetDependenciesInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_DependenciesElementData)";
		}

	};
		this.addDeletionsDelegate = new DeletionsElement.AddItemDelegate()
	{
		@Override
		public String getDelegateId()
		{
			return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_CellContentChangeElementData.AddDeletionsInternal()";
		}

	};
		this.setDeletionsDelegate = new DeletionsElement.SetItemDelegate()
	{
		@Override
		public String getDelegateId()
		{
			return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_CellContentChangeElementData.SetDeletionsInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_DeletionsElementData)";
		}

	};
	}

	@Override
	protected void initRequiredElements()
	{
		// writeXml calls these three without null checks. Dependencies and deletions are not
		// created here, so they are written only when present.
		this.cellAddress = new TableCellPosition();
		this.changeInfo = new ChangeInfoElement();
		this.previous = new ChangeTrackTableCell();
	}

	@Override
	public void writeXml(String namespace, XmlWriter writer, String type)
	{
		writer.writeStartElement(namespace, type, null);
		// Attributes must be written before any child inside the start element, so all three come
		// first.
		writer.writeAttributeString("table:id", this.tableId);
		// An explicit "pending" read from XML is dropped on output because it equals the default.
		if (this.acceptanceState != PENDING_STATE)
		{
			writer.writeAttributeString("table:acceptance-state", ChangeStatus.format(this.acceptanceState));
		}
		if (this.rejectingChangeId != null)
		{
			writer.writeAttributeString("table:rejecting-change-id", this.rejectingChangeId);
		}
		// Children are written in this fixed order, whatever order they were read in.
		this.cellAddress.writeXml("table", writer, "cell-address");
		this.changeInfo.writeXml("office", writer, "change-info");
		if (this.dependencies != null)
		{
			this.dependencies.writeXml("table", writer, "dependencies");
		}
		if (this.deletions != null)
		{
			this.deletions.writeXml("table", writer, "deletions");
		}
		this.previous.writeXml("table", writer, "previous");
		writer.writeEndElement();
	}

}
