/*
 * Reads and writes a configuration set element that holds a name attribute and an ordered list of
 * child configuration entries, any of which may itself be a nested set. readXml takes the
 * config:name attribute through readAttributes, then builds one child object per recognized child
 * element and appends it to items, wrapped with its element name; other children are skipped.
 * writeXml replays items in list order, using each wrapper's name to pick the child type whose own
 * writeXml it calls. The factory from getItemFactory appends new empty children to the same items
 * list through createItem.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.animation.exceptions.BaseException;
import com.belvovio.signature.internal.c.a.s.i.util.TypeHelper;
import java.util.Iterator;

public class ConfigItemSet extends ElementBase
{
	// fields
	private String configName;
	/**
	 * Children in document order; each wrapper's name is one of the first four ELEMENT_NAMES
	 * entries, and that name alone decides the cast used in writeXml.
	 */
	private com.belvovio.signature.internal.ported.base.runtime.collections.Generic.GenericList<ElementWrapper> items;
	private ElementWrapper.ElementFactory itemFactory;
	/**
	 * Entries 0 to 3 are child element names matched in readXml, writeXml and createItem; entry 4
	 * is the only attribute readAttributes keeps. The case numbers in those switches are positions
	 * in this array, so reordering it means renumbering every switch.
	 */
	private static final com.belvovio.signature.internal.c.a.s.i.util.NameTable ELEMENT_NAMES =
			new com.belvovio.signature.internal.c.a.s.i.util.NameTable(
				new String[] {"config-item", "config-item-set", "config-item-map-named",
					"config-item-map-indexed", "config:name"});

	@Override
	protected void readXml(com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlReader reader)
	{
		boolean continueFlag = false;
		String elementName = reader.getLocalName();
		readAttributes(reader);
		// An empty element has no end tag, so the loop below would otherwise read past it into the
		// following siblings.
		if (reader.isEmptyElement())
			return;
		// After skip() the reader already sits on the next node, so continueFlag makes the
		// condition test only isEOF and avoids the read() that would step over that node.
		while ((continueFlag && !reader.isEOF()) || reader.read())
		{
			continueFlag = false;
			// node type 1 is an element start, 15 an element end
			if (reader.getNodeType() == 1)
			{
				switch (ELEMENT_NAMES.indexOf(reader.getLocalName()))
				{
					case 0:
						{
							// The child's constructor consumes the child up to its own end tag, so
							// a nested config-item-set's end tag never reaches this loop's end
							// test.
							ConfigItemElement part = new ConfigItemElement(reader);
							items.addItem(new ElementWrapper("config-item", part));
							break;
						}
					case 1:
						{
							ConfigItemSet part = new ConfigItemSet(reader);
							items.addItem(new ElementWrapper("config-item-set", part));
							break;
						}
					case 2:
						{
							ConfigItemMapNamedElement part = new ConfigItemMapNamedElement(reader);
							items.addItem(new ElementWrapper("config-item-map-named", part));
							break;
						}
					case 3:
						{
							ConfigItemMapIndexedElement part =
									new ConfigItemMapIndexedElement(reader);
							items.addItem(new ElementWrapper("config-item-map-indexed", part));
							break;
						}
					default:
						// Unrecognized children and all their content are dropped here and are not
						// written back by writeXml.
						reader.skip();
						continueFlag = true;
						break;
				}
			}
			else if (reader.getNodeType() == 15 &&
					com.belvovio.signature.internal.c.a.s.ms.System.StringUtils.equalsNullSafe(reader.getLocalName(),
							elementName))
			{
				// The end test matches the local name saved from the start element, so the loop
				// stops at this element's own end tag.
				break;
			}
		}
	}

	private void readAttributes(com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlReader reader)
	{
		while (reader.moveToNextAttribute())
		{
			// Namespace declarations are passed over so they are never taken for data attributes.
			if ("xmlns".equals(reader.getPrefix()))
				continue;
			boolean found = true;
			// The name as written is tried first; only if it is not in the table is a second
			// lookup made with the name resolveQualifiedName returns for the same attribute.
			switch (ELEMENT_NAMES.indexOf(reader.getName()))
			{
				case 4:
					configName = reader.getValue();
					break;
				default:
					found = false;
					break;
			}
			if (!found)
			{
				switch (ELEMENT_NAMES.indexOf(resolveQualifiedName(reader)))
				{
					case 4:
						configName = reader.getValue();
						break;
				}
			}
		}
		// Returns the reader from the last attribute to the element itself, which readXml needs
		// before it calls isEmptyElement.
		reader.moveToElement();
	}

	public ConfigItemSet(com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlReader reader)
	{
		readFrom(reader);
	}

	public ConfigItemSet()
	{
		resetState();
	}

	@Override
	protected void initializeFields()
	{
		items = new com.belvovio.signature.internal.ported.base.runtime.collections.Generic.GenericList<ElementWrapper>();
	}

	@Override
	protected void initializeDelegates()
	{
		itemFactory = new ElementWrapper.ElementFactory()
		{
			@Override
			public String getDelegateId()
			{
				return
						"Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfconfig_CT_ConfigItemSetElementData.AddConfigItemsInternal(System.String)";
			}

			@Override
			public ElementWrapper createPosition(String name)
			{
				return createItem(name);
			}
		};
	}

	@Override
	protected void completeInitialization()
	{
	}

	@Override
	public void writeXml(String ns, com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlWriter writer, String name)
	{
		writer.writeStartElement(ns, name, null);
		// config:name is written on every call, whether or not an attribute was read.
		writer.writeAttributeString("config:name", configName);
		Iterator<ElementWrapper> iterator = items.getEnumerator();
		try
		{
			while (iterator.hasNext())
			{
				ElementWrapper item = iterator.next();
				// A wrapper whose name is outside entries 0 to 3 matches no case and is left out
				// of the output.
				switch (ELEMENT_NAMES.indexOf(item.getName()))
				{
					case 0:
						((ConfigItemElement)item.getValue()).writeXml("config", writer, item.getName());
						break;
					case 1:
						((ConfigItemSet)item.getValue()).writeXml("config", writer, item.getName());
						break;
					case 2:
						((ConfigItemMapNamedElement)item.getValue()).writeXml("config", writer, item.getName());
						break;
					case 3:
						((ConfigItemMapIndexedElement)item.getValue()).writeXml("config", writer, item.getName());
						break;
				}
			}
		}
		finally
		{
			// Placed in finally so the iterator is disposed even if a child's writeXml throws.
			if (TypeHelper.isInstanceOf(iterator,
					com.belvovio.signature.internal.c.a.s.ms.System.Disposable.class))
				((com.belvovio.signature.internal.c.a.s.ms.System.Disposable)iterator).dispose();
		}
		writer.writeEndElement();
	}

	/**
	 * Returns null until initializeDelegates has assigned the factory.
	 */
	public final ElementWrapper.ElementFactory getItemFactory()
	{
		return itemFactory;
	}

	/**
	 * Builds an empty child for one of the four element names and appends it to items, so every
	 * call through the factory grows this set; for example createItem("config-item-set") adds a
	 * new empty ConfigItemSet at the end and returns its wrapper.
	 */
	private ElementWrapper createItem(String name)
	{
		ElementWrapper wrapper;
		switch (ELEMENT_NAMES.indexOf(name))
		{
			case 0:
				wrapper = new ElementWrapper("config-item", new ConfigItemElement());
				break;
			case 1:
				wrapper = new ElementWrapper("config-item-set", new ConfigItemSet());
				break;
			case 2:
				wrapper = new ElementWrapper("config-item-map-named", new ConfigItemMapNamedElement());
				break;
			case 3:
				wrapper = new ElementWrapper("config-item-map-indexed", new ConfigItemMapIndexedElement());
				break;
			default:
				// Any other name, config:name included, throws here before anything is added to
				// items.
				throw new BaseException(
					com.belvovio.signature.internal.c.a.s.ms.System.StringUtils.concatAll("Wrong element: ", name));
		}
		items.addItem(wrapper);
		return wrapper;
	}

	public final void setConfigName(String value)
	{
		configName = value;
	}

	/**
	 * Delegate type whose invoke produces a ConfigItemSet.
	 */
	public abstract static class ConfigItemFactory
		extends com.belvovio.signature.internal.c.a.s.ms.System.Delegate
	{
		public abstract ConfigItemSet invoke();
	}

	public abstract static class ConfigItemSetBase
		extends com.belvovio.signature.internal.c.a.s.ms.System.Delegate
	{
	}
}
