/*
 * Models an element with an optional persistence mode, an optional relationship id and an ordered
 * list of ocxPr children, and converts it between XML and objects. readXml first takes the two
 * attributes, then walks the child nodes until it reaches this element's own closing node. Each
 * "ocxPr" child becomes an OcxPrElement, and any other child is skipped. writeXml writes each
 * attribute only when it differs from its default, then each child in list order under the "ax"
 * prefix. Both reading and addOcxPr append to the list that initDefaults creates.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.c.a.s.i.util.NameTable;
import com.belvovio.signature.internal.c.a.s.i.util.TypeHelper;
import com.belvovio.signature.internal.ported.base.runtime.collections.Generic.GenericList;
import com.belvovio.signature.internal.c.a.s.ms.System.Disposable;
import com.belvovio.signature.internal.c.a.s.ms.System.StringUtils;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlWriter;
import java.util.Iterator;

public class ActiveXFont extends ElementBase
{
	/**
	 * Numeric id produced by PersistTypeNames; 0 is the default, and on write it means no
	 * ax:persistence attribute.
	 */
	private int persistence;
	/**
	 * Null means no r:id attribute is written.
	 */
	private String relId;
	private GenericList<OcxPrElement> ocxPrs;
	private OcxPrElement.AddOcxPrDelegate addOcxPrDelegate;
	private OcxPrElement.AppendOcxPrDelegate appendOcxPrDelegate;
	
	@Override
	protected void readXml(XmlReader reader)
	{
		String elementName = reader.getLocalName();
		readAttributes(reader);
		// An empty element has no closing node, so the loop below would otherwise read past it
		// into the parent's content.
		if (reader.isEmptyElement()) return;
		
		// after skipElement the reader already stands on the next node, so it is not read again
		boolean skipped = false;
		while ((skipped && !reader.isSkipping()) || (reader.read()))
		{
			// Returning only on a type-15 node with this element's own local name ends the walk at
			// the matching close.
			if ((reader.getNodeType() == 15) && StringUtils.equalsNullSafe(reader.getLocalName(), elementName)) return;
			skipped = false;
			if (reader.getNodeType() == 1)
			{
				// Child and attribute names share one table; index 0 is the only child name, so an
				// element named like an attribute falls to default and is skipped.
				switch (childNameLookup.indexOf(reader.getLocalName()))
				{
					case 0:
						OcxPrElement ocxPr = new OcxPrElement(reader);
						ocxPrs.addItem(ocxPr);
						break;
					default:
						reader.skipElement();
						skipped = true;
						break;
				}
			}
		}
	}
	
	private void readAttributes(XmlReader reader)
	{
		while (reader.moveToNextAttribute())
		{
			if ("xmlns".equals(reader.getPrefix())) continue;
			boolean handled = true;
			// The table stores "ax:persistence" and "r:id" with prefixes, so a bare local name
			// such as "persistence" misses here and is matched by the second lookup through
			// resolveQualifiedName.
			switch (childNameLookup.indexOf(reader.getAttributeLocalName()))
			{
				case 1:
					persistence = PersistTypeNames.getPersistId(reader.readValue());
					break;
				case 2:
					relId = reader.readValue();
					break;
				default:
					handled = false;
					break;
			}
			if (!handled) switch (childNameLookup.indexOf(resolveQualifiedName(reader)))
			{
				case 1:
					persistence = PersistTypeNames.getPersistId(reader.readValue());
					break;
				case 2:
					relId = reader.readValue();
					break;
			}
		}
		// Returns the reader from the last attribute to the element itself, which readXml needs
		// before calling isEmptyElement and read.
		reader.moveToElement();
	}
	
	public ActiveXFont(XmlReader reader)
	{
		readFrom(reader);
	}
	
	public ActiveXFont()
	{
		resetState();
	}
	
	@Override
	protected void initDefaults()
	{
		persistence = 0;
		ocxPrs = new GenericList<OcxPrElement>();
	}
	
	@Override
	protected void initDelegates()
	{
		addOcxPrDelegate = new OcxPrElement.AddOcxPrDelegate()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.ax_CT_FontElementData.AddOcxPrInternal()";
			}
			
			@Override
			public OcxPrElement createOcxPr()
			{
				return addOcxPr();
			}
		};
		appendOcxPrDelegate = new OcxPrElement.AppendOcxPrDelegate()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.ax_CT_FontElementData.AppendOcxPrInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.ax_CT_OcxPrElementData)";
			}
		};
	}
	
	@Override
	protected void afterInit()
	{
	}
	
	@Override
	public void writeXml(String prefix, XmlWriter writer, String localName)
	{
		writer.writeStartElement(prefix, localName, null);
		if (persistence != 0) writer.writeAttributeString("ax:persistence", PersistTypeNames.getPersistName(persistence));
		if (relId != null) writer.writeAttributeString("r:id", relId);
		Iterator iterator = ocxPrs.iterator();
		try
		{
			while (iterator.hasNext())
			{
				OcxPrElement child = (OcxPrElement) iterator.next();
				child.writeXml("ax", writer, "ocxPr");
			}
		}
		finally
		{
			// The iterator is disposed only when it implements Disposable, even if writing a child
			// throws.
			if (TypeHelper.isInstance(iterator, Disposable.class)) ((Disposable) iterator).dispose();
		}
		writer.writeEndElement();
	}
	
	/**
	 * Creates an empty child, appends it after any children that were read, and returns it so the
	 * caller can fill it in; addOcxPrDelegate calls this method.
	 */
	private OcxPrElement addOcxPr()
	{
		OcxPrElement ocxPr = new OcxPrElement();
		ocxPrs.addItem(ocxPr);
		return ocxPr;
	}
	
	private static final NameTable childNameLookup = new NameTable("ocxPr", "ax:persistence", "r:id");
}
