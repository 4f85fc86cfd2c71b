/*
 * Keeps the list of user-defined document properties and converts it to and from its XML element.
 * readXml turns each child named property into a CustomProperty and appends it, skipping every
 * other child. writeXml writes the root element, declares the vt prefix only when the writer has
 * none for that namespace, and has each stored property write itself in list order.
 * createProperty, reached through the provider delegate built in initDelegates, appends a blank
 * property and hands it back for the caller to fill.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.ported.base.runtime.collections.Generic.GenericList;
import com.belvovio.signature.internal.c.a.s.i.util.NameTable;
import com.belvovio.signature.internal.c.a.s.i.util.TypeHelper;
import com.belvovio.signature.internal.c.a.s.ms.System.Disposable;
import com.belvovio.signature.internal.c.a.s.ms.System.StringUtils;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlWriter;

import java.util.Iterator;

public class CustomProperties extends ElementBase
{
	/**
	 * Created empty by setDefaults; both readXml and createProperty append to it, so duplicates
	 * are kept in arrival order.
	 */
	private GenericList<CustomProperty> properties;

	private CustomProperty.CustomPropertyProvider createPropertyDelegate;

	private CustomProperty.CustomPropertyHandler appendPropertyDelegate;

	private static final NameTable propertyElementName = new NameTable(
			"property");

	@Override
	protected void readXml(XmlReader reader)
	{
		String elementName = reader.getLocalName();
		readAttributes(reader);
		if (reader.isEmptyElement())
		{
			return;
		}
		// skip() already moves to the next node, so no read is needed after it
		boolean skipped = false;
		// node type 1 is an element start, 15 an element end
		while ((skipped && !reader.isEof() || reader.read())
				&& (reader.getNodeType() != 15 || !StringUtils
						.equalsNullSafe(reader.getLocalName(), elementName)))
		{
			skipped = false;
			if (reader.getNodeType() == 1)
			{
				switch (propertyElementName.indexOf(reader.getLocalName()))
				{
				case 0:
				{
					// Each property element becomes a new entry appended after those already read;
					// none is replaced.
					CustomProperty property = new CustomProperty(reader);
					properties.addItem(property);
					break;
				}
				default:
				{
					reader.skip();
					skipped = true;
					break;
				}
				}
			}
		}
	}

	private void readAttributes(XmlReader reader)
	{
	}

	public CustomProperties(XmlReader reader)
	{
		readFrom(reader);
	}

	public CustomProperties()
	{
		resetState();
	}

	@Override
	protected void setDefaults()
	{
		properties = new GenericList<CustomProperty>();
	}

	@Override
	protected void initDelegates()
	{
		createPropertyDelegate = new CustomProperty.CustomPropertyProvider()
		{

			@Override
			public CustomProperty create()
			{
				return createProperty();
			}

			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.CustomPropertiesElementData.AddPropertyInternal()";
			}
		};

		appendPropertyDelegate = new CustomProperty.CustomPropertyHandler()
		{

			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.CustomPropertiesElementData.AppendPropertyInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.prcus_CT_PropertyElementData)";
			}

		};
	}

	@Override
	protected void onInitialized()
	{
	}

	@Override
	public void writeXml(String localName, XmlWriter writer,
			String namespaceUri)
	{
		writer
				.writeStartElement("", namespaceUri,
						"http://schemas.openxmlformats.org/officeDocument/2006/custom-properties");
		String ns = writer
				.lookupPrefix("http://schemas.openxmlformats.org/officeDocument/2006/docPropsVTypes");
		// Declares xmlns:vt only if no prefix for the docPropsVTypes namespace is already in
		// scope, so a surrounding declaration is not repeated.
		if (ns == null)
		{
			writer
					.writeAttributeString(
							"xmlns",
							"vt",
							null,
							"http://schemas.openxmlformats.org/officeDocument/2006/docPropsVTypes");
		}
		{
			Iterator<CustomProperty> i = properties.getIterator();
			try
			{
				while (i.hasNext())
				{
					i.next().writeXml("", writer, "property");
				}
			}
			finally
			{
				// The iterator is disposed in finally only when it implements Disposable, so the
				// cleanup runs even if a property's writeXml throws.
				if (TypeHelper.isInstanceOf(
						i,
						Disposable.class))
				{
					((Disposable) i).dispose();
				}
			}
		}
		writer.writeEndElement();
	}

	public final CustomProperty.CustomPropertyProvider getCreatePropertyDelegate()
	{
		return createPropertyDelegate;
	}

	/**
	 * Appends before returning, so the property is part of the list even if the caller never fills
	 * it in.
	 */
	private CustomProperty createProperty()
	{
		CustomProperty property = new CustomProperty();
		properties.addItem(property);
		return property;
	}

	public final CustomProperty[] getProperties()
	{
		return properties.toArray(new CustomProperty[0]);
	}
}
