/*
 * Represents a settings element holding an ordered list of ConfigItemSet children, filled by
 * readXml from XML or one at a time through the factory delegate. writeXml writes the list back in
 * order, each child under the config prefix. The list from initCollections is shared by readXml,
 * addNewConfigItemSet and writeXml, so it must exist before they run.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.vendor.office.slides.collections.Generic.GenericList;
import com.belvovio.signature.internal.vendor.office.slides.impl.util.NameTable;
import com.belvovio.signature.internal.vendor.office.slides.impl.util.TypeHelper;
import com.belvovio.signature.internal.vendor.office.slides.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.vendor.office.slides.ms.System.Xml.XmlWriter;
import com.belvovio.signature.internal.vendor.office.slides.ms.System.StringUtils;
import com.belvovio.signature.internal.vendor.office.slides.ms.System.Delegate;
import com.belvovio.signature.internal.vendor.office.slides.ms.System.Disposable;
import java.util.Iterator;

public class SettingsElement extends ElementBase
{
	/**
	 * Kept in document order; repeated children are all appended.
	 */
	private GenericList<ConfigItemSet> _items;

	private ConfigItemSet.ConfigItemFactory _addConfigItemSet;

	private ConfigItemSet.ConfigItemSetBase _appendConfigItemSet;

	private static final NameTable childNames = new NameTable("config-item-set");

	@Override 
	protected void readXml(XmlReader xmlReader)
	{
		String name = xmlReader.getName();
		readAttributes(xmlReader);
		// A self-closing element leaves the list unchanged.
		if (xmlReader.isEmptyElement())
		{
			return;
		}
		boolean isInitial = false;		
		// after skip() the reader already stands on the next node, so no read() is needed then
		while ((isInitial && !xmlReader.isEndOfFile()) || xmlReader.read())
		{
			isInitial = false;
			if (xmlReader.getNodeType() != 15 || !StringUtils.equalsNullSafe(xmlReader.getName(), name))
			{
				if (xmlReader.getNodeType() == 1)
				{
					// Full-name lookup: only a child whose name matches the single table entry
					// builds a ConfigItemSet, and others are skipped.
					switch (childNames.indexOf(xmlReader.getName()))
					{
						case 0:
						{
							ConfigItemSet configItemSet = new ConfigItemSet(xmlReader);
							_items.addItem(configItemSet);
							break;
						}
						default: 
							xmlReader.skip();
							isInitial = true;
							break;
					}
				}				
			}
			else
			{
				break;
			}
		}
	}

	private void readAttributes(XmlReader xmlReader)
	{
	}

	public SettingsElement(XmlReader xmlReader)
	{
		readFrom(xmlReader);
	}

	public SettingsElement()
	{
		resetState();
	}

	@Override 
	protected void initCollections()
	{
		_items = new GenericList<ConfigItemSet>();
	}

	@Override 
	protected void initDelegates()
	{
		_addConfigItemSet = new ConfigItemSet.ConfigItemFactory()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_SettingsElementData.AddConfigItemSetInternal()";
			}

			// Each call appends a new empty ConfigItemSet to this element's list and returns it.
			@Override
			public ConfigItemSet landscape()
			{
				return addNewConfigItemSet();
			}
		};
		_appendConfigItemSet = new ConfigItemSet.ConfigItemSetBase()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_SettingsElementData.AppendConfigItemSetInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfconfig_CT_ConfigItemSetElementData)";
			}
		};
	}

	@Override 
	protected void initDefaults()
	{
	}

	@Override
	public void writeXml(String prefix, XmlWriter writer, String localName)
	{
		// The element uses the caller's prefix and no namespace URI.
		writer.writeStartElement(prefix, localName, null);
		Iterator<ConfigItemSet> iterator = _items.iterator();
		try
		{
			while (iterator.hasNext())
			{
				iterator.next().writeXml("config",writer,"config-item-set");
			}
		}
		finally
		{
			// Runs even when a child's writeXml throws, disposing only iterators that implement
			// Disposable.
			if (TypeHelper.isInstanceOf(iterator, Disposable.class))
			{
				((Disposable)iterator).dispose();
			}
		}
		writer.writeEndElement();
	}

	/**
	 * Hands out the delegate bound to this element, so every set its landscape() creates lands in
	 * this list.
	 */
	public final ConfigItemSet.ConfigItemFactory getAddConfigItemSetDelegate()
	{
		return _addConfigItemSet;
	}

	/**
	 * New sets go after all sets read so far, so they are written last.
	 */
	private ConfigItemSet addNewConfigItemSet()
	{
		ConfigItemSet configItemSet = new ConfigItemSet();
		_items.addItem(configItemSet);
		return configItemSet;
	}

	/**
	 * Abstract Delegate whose implementations must report the owning SettingsElement through
	 * getOwner.
	 */
	public abstract static class SettingsElementFactory extends Delegate
	{	
		public abstract SettingsElement getOwner();
	}

	/**
	 * Abstract Delegate subclass declaring no members.
	 */
	public static abstract class SettingsItemAppender extends Delegate
	{	
	}
}
