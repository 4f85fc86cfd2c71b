/*
 * Models a table row group, whose single ordered list can hold nested groups, row blocks, rows,
 * header rows and soft page breaks, plus a boolean table:display attribute. It reads, stores and
 * writes children in the same way as a table row: NamedChoice pairs keyed by element name, filled
 * by readXml or by createChild through the delegate. Nesting is recursive, since a child row group
 * is built from the same reader by this class's own constructor. On output each child is cast by
 * its stored name and written under the "table" prefix, except soft page breaks, which use "text".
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

public class TableRowGroupElement extends ShapeElementBase
{
	/**
	 * Defaults to true; only false is ever written out.
	 */
	private boolean display;
	private GenericList<NamedChoice> children;

	private NamedChoice.CreatorDelegate delegateFactory;
	
	
	/**
	 * Indexes 0 to 4 are child elements and 5 is the only attribute, so neither switch in
	 * parseAttributes acts on 0 to 4.
	 */
	private static final NameTable CHILD_NAMES = new NameTable("table-row-group", "table-rows", "table-row", "table-header-rows", "soft-page-break", "table:display");
	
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
				switch (CHILD_NAMES.indexOf(reader.getLocalName()))
				{
					
					case 0:
					{
						// A nested group is read by this same class, so groups can nest to any
						// depth the input has.
						TableRowGroupElement child = new TableRowGroupElement(reader);
						children.addItem(new NamedChoice("table-row-group",child));
						break;
					}
					
					case 1:
					{
						TableRowsElement child = new TableRowsElement(reader);
						children.addItem(new NamedChoice("table-rows",child));
						break;
					}
					
					case 2:
					{
						TableRowElement child = new TableRowElement(reader);
						children.addItem(new NamedChoice("table-row",child));
						break;
					}
					
					case 3:
					{
						TableHeaderRowsElement child = new TableHeaderRowsElement(reader);
						children.addItem(new NamedChoice("table-header-rows",child));
						break;
					}
					
					case 4:
					{
						// A soft page break is stored as a PlainElement2 and written under the
						// "text" prefix, unlike the other children.
						PlainElement2 child = new PlainElement2(reader);
						children.addItem(new NamedChoice("soft-page-break",child));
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
			switch (CHILD_NAMES.indexOf(reader.getLocalName()))
			{
				
				case 5:
				{
					// XmlConvert.toBoolean turns the attribute text into the flag.
					display = XmlConvert.toBoolean(reader.getValue());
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
					
					case 5:
					{
						display = XmlConvert.toBoolean(reader.getValue());
						break;
					}
					default:
					break;
				}
			}
		}
		reader.moveToElement();
	}
	
	public TableRowGroupElement(XmlReader reader)
	{
		this.readFrom(reader);
	}
	
	public TableRowGroupElement()
	{
		this.resetState();
	}
	
	
	@Override
	protected void initDefaults()
	{
		this.display = true;
		this.children = new GenericList<NamedChoice>();
	}
	
	@Override
	protected void initDelegates()
	{
		
		this.delegateFactory = new NamedChoice.CreatorDelegate()
		{
			
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_TableRowGroupElementData.AddRowsAndGroupsInternal(System.String)";
			}
			
			@Override
			public NamedChoice createPosition(String elementName)
			{
				return TableRowGroupElement.this.createChild(elementName);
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
		if (!this.display)
			writer.writeAttributeString("table:display",this.display ? "true" : "false");
		Iterator iterator = children.iterator();
		try
		{
			while (iterator.hasNext())
			{
				NamedChoice child = (NamedChoice)iterator.next();
				// The stored name picks both the cast and the element name written; names outside
				// 0 to 4 produce no output.
				switch (CHILD_NAMES.indexOf(child.getName()))
				{
					
					case 0:
						((TableRowGroupElement)child.getValue()).writeXml("table",writer,child.getName());
						break;
					
					case 1:
						((TableRowsElement)child.getValue()).writeXml("table",writer,child.getName());
						break;
					
					case 2:
						((TableRowElement)child.getValue()).writeXml("table",writer,child.getName());
						break;
					
					case 3:
						((TableHeaderRowsElement)child.getValue()).writeXml("table",writer,child.getName());
						break;
					
					case 4:
						((PlainElement2)child.getValue()).writeXml("text",writer,child.getName());
						break;
					default:
					break;
				}
			}
		}
		finally
		{
			if (TypeHelper.isInstanceOf(iterator, Disposable.class))
				((Disposable)iterator).dispose();
		}
		
		writer.writeEndElement();
	}
	
	/**
	 * Appends a new empty child for names at indexes 0 to 4 and returns it; "table:display" gives
	 * 5 and an unknown name gives -1, and both throw "Wrong element: " plus the name.
	 */
	private NamedChoice createChild(String elementName)
	{
		NamedChoice choice;
		switch (CHILD_NAMES.indexOf(elementName))
		{
			
			case 0:
			{
				choice = new NamedChoice("table-row-group", new TableRowGroupElement());
				break;
			}
			
			case 1:
			{
				choice = new NamedChoice("table-rows", new TableRowsElement());
				break;
			}
			
			case 2:
			{
				choice = new NamedChoice("table-row", new TableRowElement());
				break;
			}
			
			case 3:
			{
				choice = new NamedChoice("table-header-rows", new TableHeaderRowsElement());
				break;
			}
			
			case 4:
			{
				choice = new NamedChoice("soft-page-break", new PlainElement2());
				break;
			}
			default:
			
			throw new BaseException(StringUtils.concatAll("Wrong element: ", elementName));
		}
		
		children.addItem(choice);
		return choice;
	}
	
}
