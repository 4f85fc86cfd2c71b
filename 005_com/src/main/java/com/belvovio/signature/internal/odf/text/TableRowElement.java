/*
 * Models a table row: its repeat count, style name, default cell style and visibility attributes,
 * and an ordered list of cell and covered-cell children. Each child is stored as a NamedChoice
 * pairing its element name with its object; when writing, that name picks both the cast and the
 * element name that is output. Children join the list either while readXml reads or through
 * createChild, which the delegate from initDelegates exposes. CHILD_NAMES serves both kinds of
 * lookup: indexes 0 and 1 are child elements, 2 to 5 are attributes.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.core.office.slides.collections.Generic.GenericList;
import com.belvovio.signature.internal.animation.exceptions.BaseException;
import com.belvovio.signature.internal.core.office.slides.ms.System.Disposable;
import com.belvovio.signature.internal.core.office.slides.ms.System.StringUtils;
import com.belvovio.signature.internal.core.office.slides.ms.System.Xml.XmlConvert;
import com.belvovio.signature.internal.core.office.slides.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.core.office.slides.ms.System.Xml.XmlWriter;
import com.belvovio.signature.internal.core.office.slides.odf.util.NameTable;
import com.belvovio.signature.internal.core.office.slides.odf.util.TypeHelper;

import java.util.Iterator;

public class TableRowElement extends ShapeElementBase
{
	/**
	 * Holds an unsigned 32-bit count in a long; defaults to 1.
	 */
	private long numberRowsRepeated;
	private String styleName;
	private String defaultCellStyleName;
	private int visibility;
	/**
	 * Children in document order; both readXml and createChild append here.
	 */
	private GenericList<NamedChoice> children;

	/**
	 * Lets outside code create a new child by name; every creation appends to this row's children.
	 */
	private NamedChoice.CreatorDelegate delegateFactory;
	
	public static final int VISIBLE_DEFAULT = VisibilityValues.parse("visible");
	
	/**
	 * Child names are unprefixed because children are matched by local name; attribute names carry
	 * the prefix.
	 */
	private static final NameTable CHILD_NAMES = new NameTable("table-cell", "covered-table-cell", "table:number-rows-repeated", "table:style-name", "table:default-cell-style-name", "table:visibility");
	
	@Override
	protected void readXml(XmlReader reader)
	{
		final String elementName = reader.getName();
		
		parseAttributes(reader);
		
		if (reader.isEmptyElement())
		return;
		
		
		boolean skip = false;
		// After reader.skip() the reader already sits on the next node, so read() is bypassed once
		// unless input has ended.
		while ((skip && !reader.isEof()) || reader.read())
		{
			skip = false;
			
			// node type 15: end element
			if (reader.getNodeType() == 15 && StringUtils.equalsNullSafe(reader.getName(), elementName))
			return;
			
			
			// node type 1: element
			if (reader.getNodeType() == 1)
			{
				// Matching on local name ignores the prefix, so a table:table-cell element finds
				// index 0.
				switch (CHILD_NAMES.indexOf(reader.getLocalName()))
				{
					
					case 0:
					{
						TableCellElement child = new TableCellElement(reader);
						children.addItem(new NamedChoice("table-cell",child));
						break;
					}
					
					case 1:
					{
						CoveredTableCell child = new CoveredTableCell(reader);
						children.addItem(new NamedChoice("covered-table-cell",child));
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
	
	private void parseAttributes(XmlReader reader)
	{
		while (reader.moveToNextAttribute())
		{
			if ("xmlns".equals(reader.getPrefix()))
			continue;
			
			boolean unhandled = true;
			// Only indexes 2 to 5 are handled here; an attribute whose name matches a child name
			// falls to default.
			switch (CHILD_NAMES.indexOf(reader.getLocalName()))
			{
				
				case 2:
				{
					// If toUInt32 yields a Java int, a value such as 4294967295 comes back as -1,
					// and the mask turns it back into 4294967295.
					numberRowsRepeated = XmlConvert.toUInt32(reader.getValue()) & 0xffffffffL;
					unhandled = false;
					break;
				}
				
				case 3:
				{
					styleName = reader.getValue();
					unhandled = false;
					break;
				}
				
				case 4:
				{
					defaultCellStyleName = reader.getValue();
					unhandled = false;
					break;
				}
				
				case 5:
				{
					this.visibility = VisibilityValues.parse(reader.getValue());
					unhandled = false;
					break;
				}
				default:
				{
					unhandled = true;
					break;
				}
			}
			
			// fall back to the prefixed attribute name
			if (unhandled)
			{
				switch (CHILD_NAMES.indexOf(resolveQualifiedName(reader)))
				{
					
					case 2:
					{
						numberRowsRepeated = XmlConvert.toUInt32(reader.getValue()) & 0xffffffffL;
						break;
					}
					
					case 3:
					{
						styleName = reader.getValue();
						break;
					}
					
					case 4:
					{
						defaultCellStyleName = reader.getValue();
						break;
					}
					
					case 5:
					{
						this.visibility = VisibilityValues.parse(reader.getValue());
						break;
					}
					default:
					break;
				}
			}
		}
		reader.moveToElement();
	}
	
	public TableRowElement(XmlReader reader)
	{
		this.readFrom(reader);
	}
	
	public TableRowElement()
	{
		this.resetState();
	}
	
	
	@Override
	protected void initDefaults()
	{
		// A count of 1 is the value writeXml omits, so an unread row writes no repeat attribute.
		this.numberRowsRepeated = 1L;
		this.visibility = VISIBLE_DEFAULT;
		this.children = new GenericList<NamedChoice>();
	}
	
	@Override
	protected void initDelegates()
	{
		
		// createPosition forwards to createChild, so elements made through the delegate land in
		// this row's own list.
		this.delegateFactory = new NamedChoice.CreatorDelegate()
		{
			
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_TableRowElementData.AddCellsInternal(System.String)";
			}
			
			@Override
			public NamedChoice createPosition(String elementName)
			{
				return TableRowElement.this.createChild(elementName);
			}
		};
	}
	
	@Override
	protected void initRequiredChildren()
	{
		
	}
	
	@Override
	public void writeXml(String prefix, XmlWriter writer, String name)
	{
		writer.writeStartElement(prefix,name,null);
		// The same mask as when reading keeps the comparison unsigned; a count of 3 writes "3", a
		// count of 1 writes nothing.
		if ((this.numberRowsRepeated & 0xffffffffL) != 1L)
			writer.writeAttributeString("table:number-rows-repeated",XmlConvert.toString(this.numberRowsRepeated));
		if (this.styleName != null)
			writer.writeAttributeString("table:style-name",this.styleName);
		if (this.defaultCellStyleName != null)
			writer.writeAttributeString("table:default-cell-style-name",this.defaultCellStyleName);
		if (this.visibility != VISIBLE_DEFAULT)
			writer.writeAttributeString("table:visibility",VisibilityValues.format(this.visibility));
		Iterator iterator = children.iterator();
		try
		{
			while (iterator.hasNext())
			{
				NamedChoice child = (NamedChoice)iterator.next();
				// Names here only ever come from "table-cell" or "covered-table-cell", set by
				// readXml or createChild; any other name would be skipped without output.
				switch (CHILD_NAMES.indexOf(child.getName()))
				{
					
					case 0:
						((TableCellElement)child.getValue()).writeXml("table",writer,child.getName());
						break;
					
					case 1:
						((CoveredTableCell)child.getValue()).writeXml("table",writer,child.getName());
						break;
					default:
					break;
				}
			}
		}
		finally
		{
			// Only an iterator that implements Disposable is released; others need nothing.
			if (TypeHelper.isInstanceOf(iterator, Disposable.class))
				((Disposable)iterator).dispose();
		}
		
		writer.writeEndElement();
	}
	
	public final NamedChoice.CreatorDelegate getDelegateFactory()
	{
		return delegateFactory;
	}
	/**
	 * Appends a new empty child for a known element name and returns it. Any name outside indexes
	 * 0 and 1 throws: "table-row" gives -1 and "table:style-name" gives 3, and both raise "Wrong
	 * element: " plus the name.
	 */
	private NamedChoice createChild(String elementName)
	{
		NamedChoice choice;
		switch (CHILD_NAMES.indexOf(elementName))
		{
			
			case 0:
			{
				choice = new NamedChoice("table-cell", new TableCellElement());
				break;
			}
			
			case 1:
			{
				choice = new NamedChoice("covered-table-cell", new CoveredTableCell());
				break;
			}
			default:
			
			throw new BaseException(StringUtils.concatAll("Wrong element: ", elementName));
		}
		
		children.addItem(choice);
		return choice;
	}
	
	public final String getStyleName()
	{
		return styleName;
	}
	
	public final void setStyleName(String value)
	{
		styleName = value;
	}
	
	/**
	 * Returns an array built by toArray from the list, in insertion order.
	 */
	public final NamedChoice[] getChildren()
	{
		return children.toArray(new NamedChoice[0]);
	}
	
}
