/*
 * Holds a lang/val attribute pair read from an XML element and writes it back as an element
 * carrying those attributes. Reading takes the attributes first and then skips every child
 * element, because the switch in readXml has only a default branch. Writing leaves lang out while
 * it is empty.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.thirdparty.office.slides.serialization.util.NameTable;
import com.belvovio.signature.internal.thirdparty.office.slides.ms.System.Delegate;
import com.belvovio.signature.internal.thirdparty.office.slides.ms.System.StringUtils;
import com.belvovio.signature.internal.thirdparty.office.slides.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.thirdparty.office.slides.ms.System.Xml.XmlWriter;

public class LanguageValue extends ShapeElementBase
{
    private String lang;
    private String value;
	
	@Override
	protected void readXml(final XmlReader reader)
	{
		final String startName = reader.getLocalName();
		
		readAttributes(reader);
		
		// An empty element has no end tag, so the child loop below would otherwise read on into
		// the parent's content.
		if (reader.isEmptyElement()) return;
		
		boolean skipped = false;
		
		// after a skip the reader already stands on the next node, so it is not read again
		while ((skipped && !reader.isEof() || reader.read())
			&& (reader.getNodeType() != 15 /* end element */
				|| !StringUtils.areEqual(reader.getLocalName(), startName)))
		{
			skipped = false;
			
			if (reader.getNodeType() == 1 /* element */)
				switch (elementIndex.indexOf(reader.getLocalName()))
				{
					/* LanguageValueElementData */
					default:
						reader.skip();
						skipped = true;
				}
		}
	}
	
	/**
	 * Maps the two attribute names to indices 0 and 1. readAttributes switches on these indices,
	 * while readXml has no case for them and skips every child.
	 */
	private static final NameTable elementIndex = new NameTable(
		"lang", "val"
		);

	private void readAttributes(XmlReader r)
	{
		for (;;)
		{
			if (!r.moveToNextAttribute()) break;

			// Namespace declarations are not data attributes and are passed over.
			if ("xmlns".equals(r.getPrefix()))
				continue;
	        
			boolean known = true;

			switch (elementIndex.indexOf(r.getName()))
			{
				case 0: /* lang */
					lang = r.getValue(); /* String */
					break;
			
				case 1: /* val */
					value = r.getValue(); /* String */
					break;
			
				default: known = false; /* ignore unknown attribute */
					break;
			}

			// When the raw name matched neither index, the name returned by resolveQualifiedName
			// is looked up in the same table. A miss there too leaves the attribute ignored.
			if (!known)
	        	switch (elementIndex.indexOf(resolveQualifiedName(r)))
	        	{
					case 0: /* lang */
						lang = r.getValue(); /* String */
						break;
				
					case 1: /* val */
						value = r.getValue(); /* String */
						break;
				
		        	default: /* ignore unknown attribute */
						break;
				}
		}

		// Moves the reader back from the last attribute to the element itself, so the
		// isEmptyElement check and the reads in readXml act on the element.
		r.moveToElement();
		return;
	}
	
    public LanguageValue(final XmlReader reader)
	{
		readFrom(reader);
	}
	
    public LanguageValue()
	{
		resetState();
	}
	
	@Override
	protected void initDefaults()
	{
		// Only lang gets a default here, and the empty string makes writeXml omit the lang
		// attribute.
		lang = "";
	}
	
	@Override
	protected void initDelegates()
	{
	}
	
	@Override
	protected void completeInit()
	{
	}
	
    /* LanguageValueWriter */
	
	@Override
    public void writeXml(final String prefix, final XmlWriter w, final String elementName) 
	{
		w.writeStartElement(prefix, elementName, null);

		if (!"".equals(lang))
			w.writeAttributeString("lang", lang);

		w.writeAttributeString("val", value);

		w.writeEndElement();
		return;
	}

	public static abstract class AddDelegate extends Delegate { }
	public static abstract class SetDelegate extends Delegate { }
}
