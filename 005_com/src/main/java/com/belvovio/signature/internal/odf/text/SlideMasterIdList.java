/*
 * Keeps an ordered list of SlideMasterIdEntry children, one per sldMasterId element. readXml
 * builds an entry from the reader for each sldMasterId child and appends it, skipping other
 * children. writeXml writes the entries back in list order under the p prefix. initDefaults
 * creates the list that readXml and createSlideMasterId append to, and the creator delegate
 * returned by getAddItemDelegate lets outside code add an empty entry.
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

public class SlideMasterIdList extends ShapeElementBase
{

	private GenericList<SlideMasterIdEntry> slideMasterIds;

	private SlideMasterIdEntry.SlideMasterIdEntryCreator addItemDelegate;

	private SlideMasterIdEntry.SlideMasterIdEntryFactoryBase appendItemDelegate;

	private static final NameTable SLD_MASTER_ATTRS = new NameTable("sldMasterId");

	@Override
	protected void readXml(XmlReader reader)
	{
		String startElemName = reader.getLocalName();

		readAttributes(reader);

		if (reader.isEmptyElement())
		{
			return;
		}

		// Read child nodes up to the end tag of this element.
		boolean goToNext = false;
		while (((goToNext && !reader.isEof()) || reader.hasMoreNodes())
				&& (reader.getNodeType() != 15
						|| !StringUtils.equalsNullSafe(reader.getLocalName(), startElemName)))
		{
			goToNext = false;
			if (reader.getNodeType() == 1)
			{
				switch (SLD_MASTER_ATTRS.indexOf(reader.getLocalName()))
				{
					case 0:
						// Entries are appended in document order and duplicates are all kept. The
						// list must already exist, because this call does not create it.
						SlideMasterIdEntry slideMasterId = new SlideMasterIdEntry(reader);
						slideMasterIds.addItem(slideMasterId);
						break;

					default:
						reader.skipElement();
						goToNext = true;
						break;
				}
			}
		}
	}

	private void readAttributes(XmlReader reader)
	{
	}

	public SlideMasterIdList(XmlReader reader)
	{
		super();
		readFrom(reader);
	}

	public SlideMasterIdList()
	{
		resetState();
	}

	@Override
	protected void initDefaults()
	{
		// Both readXml and createSlideMasterId append to this list without checking it for null.
		slideMasterIds = new GenericList<SlideMasterIdEntry>();
	}

	@Override
	protected void initDelegates()
	{
		// The creator forwards to createSlideMasterId. The append delegate only supplies an
		// identifier string through getDelegateId.
		addItemDelegate = new SlideMasterIdEntry.SlideMasterIdEntryCreator()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_SlideMasterIdListElementData.AddSldMasterIdInternal()";
			}

			@Override
			public SlideMasterIdEntry create()
			{
				return createSlideMasterId();
			}
		};

		appendItemDelegate = new SlideMasterIdEntry.SlideMasterIdEntryFactoryBase()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_SlideMasterIdListElementData.AppendSldMasterIdInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_SlideMasterIdListEntryElementData)";
			}
		};
	}

	@Override
	protected void initChildElements()
	{
	}

	@Override
	public void writeXml(XmlWriter writer, String elemNS, String elemName)
	{
		writer.writeStartElement(elemNS, elemName, null);
		{
			Iterator<SlideMasterIdEntry> iterator = slideMasterIds.iterator();
			try
			{
				// An empty list still yields the start and end tags, producing an element with no
				// children.
				while (iterator.hasNext())
				{
					SlideMasterIdEntry item = iterator.next();
					item.writeXml(writer, "p", "sldMasterId");
				}
			}
			finally
			{
				// Runs even when an entry's writeXml throws, and disposes the iterator only if it
				// implements Disposable.
				if (TypeHelper.isInstance(iterator, Disposable.class))
				{
					((Disposable) iterator).dispose();
				}
			}
		}
		writer.writeEndElement();
	}

	public final SlideMasterIdEntry.SlideMasterIdEntryCreator getAddItemDelegate()
	{
		return addItemDelegate;
	}

	/**
	 * Appends a blank entry before returning it, so the caller fills it in place and it is already
	 * part of what writeXml emits.
	 */
	private SlideMasterIdEntry createSlideMasterId()
	{
		SlideMasterIdEntry item = new SlideMasterIdEntry();
		slideMasterIds.addItem(item);
		return item;
	}

	/**
	 * Returns the entries in list order, so an empty list gives an empty array.
	 */
	public final SlideMasterIdEntry[] getSlideMasterIdArray()
	{
		return slideMasterIds.toArray(new SlideMasterIdEntry[0]);
	}

	/**
	 * Abstract delegate types. The factory's create returns a SlideMasterIdList.
	 */
	public static abstract class SlideMasterIdListFactory extends Delegate
	{
		public abstract SlideMasterIdList create();
	}

	public static abstract class SlideMasterIdListBase extends Delegate
	{
	}
}
