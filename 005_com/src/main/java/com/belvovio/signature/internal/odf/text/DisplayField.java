/*
 * Holds one field element that displays a named value. readXml first remembers the element's name,
 * then readAttributes fills name, display and the data style name, and the loop appends every text
 * node to content until the matching end tag, skipping any child element whole. writeXml writes
 * the same attributes, leaving out display when it is 0 and the data style when it is null, then
 * writes the collected text. readAttributes must end with moveToElement so the empty-element test
 * and the reads that follow refer to the element itself.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.core.api.shared.ms.System.StringUtils;
import com.belvovio.signature.internal.core.api.shared.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.core.api.shared.ms.System.Xml.XmlWriter;
import com.belvovio.signature.internal.core.api.shared.odf.util.NameTable;

public class DisplayField extends ElementBase
{
	////////////////////////////////////////////////
	// Fields
	////////////////////////////////////////////////

	private String name;
	
	private int display;
	
	private String dataStyleName;
	
	private String content;
	
	////////////////////////////////////////////////
	// Metadata
	////////////////////////////////////////////////
	
	private static final NameTable attributeNames = new NameTable(
		"text:name",
		"text:display",
		"style:data-style-name"
	);

	////////////////////////////////////////////////
	// Reading
	////////////////////////////////////////////////
	
	@Override
	protected void readXml(XmlReader r)
	{
		// Taken before readAttributes moves the reader onto attributes, because the attribute name
		// would be reported after that and the end tag could not be recognised.
		String stopName = r.getName();

		readAttributes(r);
		// A self-closing element has no content and no end tag, so reading on would consume nodes
		// that belong to the parent.
		if (r.isEmptyElement()) { return; }

		boolean skipReadNext = false;
		// After skip() the reader already sits on the following node, so skipReadNext makes the
		// loop examine that node instead of calling readNext past it, unless the input has ended.
		while ((skipReadNext && !r.isEof()) || r.readNext())
		{
			skipReadNext = false;

			// 15: end of element
			if (r.getNodeType() == 15 && StringUtils.equalsNullSafe(r.getName(), stopName)) 
			{ break; }

			// 1: element
			if (r.getNodeType() == 1)
			{
				// The table holds only attribute names and the switch has only a default branch,
				// so every child element is skipped whole.
				switch (attributeNames.indexOf(r.getName()))
				{
					default :
					{
						// skip unknown element

						r.skip(); 
						skipReadNext = true;
					} continue;
				}
			}

			// text content
			if (r.getNodeType() == 3 || r.getNodeType() == 14 || r.getNodeType() == 13)
			{
				// Text split into several nodes, for example around a skipped child, is appended
				// in document order.
				this.content = StringUtils.concat(this.content, r.getValue());
			}
		}
	}
	
	private void readAttributes(XmlReader r)
	{
		while (r.moveToNextAttribute())
		{
			// skip namespace declaration

			if ("xmlns".equals(r.getPrefix())) { continue; }

			boolean knownAttr = true;
			// The name is looked up first as the local name; only if that misses is the name from
			// resolveQualifiedName tried, so either spelling reaches the same field.
			switch (attributeNames.indexOf(r.getAttributeLocalName()))
			{
				case 0 :
				{
					this.name = r.getValue();
				} break;
				case 1 :
				{
					this.display = FormulaOrValue.parse(r.getValue());
				} break;
				case 2 :
				{
					this.dataStyleName = r.getValue();
				} break;
				default :
				{
					// unknown attribute

					knownAttr = false;
				} break;
			}

			if (!knownAttr)
			{
				switch (attributeNames.indexOf(resolveQualifiedName(r)))
				{
					case 0 :
					{
						this.name = r.getValue();
					} break;
					case 1 :
					{
						this.display = FormulaOrValue.parse(r.getValue());
					} break;
					case 2 :
					{
						this.dataStyleName = r.getValue();
					} break;
					default :
					{
						// unknown attribute
					} break;
				}
			}
		}
		// Returns the reader from the last attribute to the element, which isEmptyElement and
		// readNext in readXml depend on.
		r.moveToElement();
	}
	
	////////////////////////////////////////////////
	// Construction
	////////////////////////////////////////////////
	
	public DisplayField(XmlReader reader)
	{
		readFrom(reader);
	}
	
	public DisplayField()
	{
		resetState();
	}
	
	@Override
	protected void initDefaults()
	{
		// 0 is also the value writeXml treats as absent.
		this.display = 0;
	}
	
	@Override
	protected void initDelegates()
	{
	}
	
	@Override
	protected void finishInit()
	{
	}
	
	////////////////////////////////////////////////
	// Writing
	////////////////////////////////////////////////
	
	@Override
	public void writeXml(String prefix, XmlWriter w, String name)
	{
		w.writeStartElement(prefix, name, null);

		w.writeAttribute("text:name", this.name);
		
		// A display equal to the initDefaults value of 0 is omitted, so a parsed value of 0 is not
		// written back.
		if (this.display != 0)
		{
			w.writeAttribute("text:display", FormulaOrValue.format(this.display));
		}

		if (this.dataStyleName != null)
		{
			w.writeAttribute("style:data-style-name", this.dataStyleName);
		}

		if (this.content != null) { w.writeString(this.content); } 
		
		w.writeEndElement();
	}
}
