/*
 * Holds an ordered list of data-pilot member elements. readXml builds a DataPilotMemberElement for
 * each matching child and appends it to items. writeXml writes every item back between this
 * element's start and end tags. The element carries no attributes of its own.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.ported.base.runtime.collections.Generic.GenericList;
import com.belvovio.signature.internal.c.a.s.i.util.NameTable;
import com.belvovio.signature.internal.c.a.s.i.util.TypeHelper;
import com.belvovio.signature.internal.c.a.s.ms.System.Delegate;
import com.belvovio.signature.internal.c.a.s.ms.System.Disposable;
import com.belvovio.signature.internal.c.a.s.ms.System.StringUtils;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlWriter;

import java.util.Iterator;

public class DataPilotMembersElement extends ElementBase
{
	public abstract static class Adder extends Delegate
	{
	}

	public abstract static class Setter extends Delegate
	{
	}

	/**
	 * The list is created empty in setDefaults; if that had not run, items would still be null
	 * when readXml calls addItem.
	 */
	private GenericList<DataPilotMemberElement> items;

	private DataPilotMemberElement.Adder memberAdder;

	private DataPilotMemberElement.Setter memberSetter;

	@Override
	protected void readXml(XmlReader source)
	{
		String elem = source.getName();
		readAttributes(source);
		if (source.isEmptyElement())
		{
			return;
		}
		boolean flag = false;
		// read child elements until the end tag of this element
		while ((flag && source.isNodeAvailable() || source.readNextNode()) && (source.getNodeType() != 15 || !StringUtils.equalsNullSafe(source.getName(), elem)))
		{
			flag = false;
			if (source.getNodeType() != 1)
			{
				continue;
			}
			// Children are matched by local name, so a data-pilot-member child is accepted
			// whatever prefix it carries. Repeated members are all kept, each as its own item.
			switch (attributeNames.indexOf(source.getLocalName()))
			{
				case 0:
					DataPilotMemberElement item = new DataPilotMemberElement(source);
					items.addItem(item);
					break;
				default:
					source.skipElement();
					flag = true;
					break;
			}
		}
	}

	/**
	 * No attributes are recognised, so the reader is never moved off the element and needs no
	 * moveToElement.
	 */
	private void readAttributes(XmlReader source)
	{
	}

	public DataPilotMembersElement(XmlReader source)
	{
		readFrom(source);
	}

	public DataPilotMembersElement()
	{
		resetState();
	}

	@Override
	protected void setDefaults()
	{
		items = new GenericList<DataPilotMemberElement>();
	}

	@Override
	protected void createDelegates()
	{
		memberAdder = new DataPilotMemberElement.Adder()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_DataPilotMembersElementData.AddDataPilotMemberInternal()";
			}
		};
		memberSetter = new DataPilotMemberElement.Setter()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_DataPilotMembersElementData.AppendDataPilotMemberInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_DataPilotMemberElementData)";
			}
		};
	}

	@Override
	protected void finishInit()
	{
	}

	@Override
	public void writeXml(String prefix, XmlWriter target, String elemName)
	{
		target.writeStartElement(prefix, elemName, null);
		// Items are written in the order the list's iterator yields them, each under the fixed
		// name table:data-pilot-member regardless of the prefix it was read with.
		Iterator iterator = items.createIterator();
		try
		{
			while (iterator.hasNext())
			{
				((DataPilotMemberElement) iterator.next()).writeXml("table", target, "data-pilot-member");
			}
		}
		finally
		{
			// Disposal sits in finally, so an iterator that implements Disposable is released even
			// when writing an item throws.
			if (TypeHelper.isInstance(iterator, Disposable.class))
			{
				((Disposable) iterator).dispose();
			}
		}
		target.writeEndElement();
	}

	/**
	 * This single entry is the only real case the child switch can match.
	 */
	private static final NameTable attributeNames = new NameTable("data-pilot-member");
}
