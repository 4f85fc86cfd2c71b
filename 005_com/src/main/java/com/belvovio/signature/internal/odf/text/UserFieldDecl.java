/*
 * Holds a user field declaration. readXml records the element's name, readAttributes fills name,
 * description, value type, display and data style name, and the loop then gathers text nodes into
 * content until the matching end tag while skipping child elements. writeXml writes name and value
 * type unconditionally, description and data style only when not null, display only when it is not
 * 0, then the text. readAttributes leaves the reader on the element again so readXml's
 * empty-element test stays valid.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.core.api.shared.ms.System.StringUtils;
import com.belvovio.signature.internal.core.api.shared.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.core.api.shared.ms.System.Xml.XmlWriter;
import com.belvovio.signature.internal.core.api.shared.odf.util.NameTable;

public class UserFieldDecl extends ElementBase
{
	////////////////////////////////////////////////
	// Fields
	////////////////////////////////////////////////

	private String name;
	
	private String description;
	
	private String valueType;
	
	private int display;
	
	private String dataStyleName;
	
	private String content;
	
	////////////////////////////////////////////////
	// Metadata
	////////////////////////////////////////////////
	
	private static final NameTable attributeNames = new NameTable(
		"text:name",
		"text:description",
		"office:value-type",
		"text:display",
		"style:data-style-name"
	);

	////////////////////////////////////////////////
	// Reading
	////////////////////////////////////////////////
	
	@Override
	protected void readXml(XmlReader r)
	{
		// Captured before the reader moves onto attributes, so the loop can detect this element's
		// own end tag.
		String stopName = r.getName();

		readAttributes(r);
		if (r.isEmptyElement()) { return; }

		boolean skipReadNext = false;
		// When a child has just been skipped, the reader is already on the next node, so that node
		// is examined without another readNext.
		while ((skipReadNext && !r.isEof()) || r.readNext())
		{
			skipReadNext = false;

			// 15: end of element
			if (r.getNodeType() == 15 && StringUtils.equalsNullSafe(r.getName(), stopName)) 
			{ break; }

			// 1: element
			if (r.getNodeType() == 1)
			{
				// No case matches here, so any child element is skipped with its whole subtree.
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
				// Each text node is appended, so content holds all text in document order.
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
			// The local name is tried first; if no entry matches, the second switch retries with
			// the name from resolveQualifiedName.
			switch (attributeNames.indexOf(r.getAttributeLocalName()))
			{
				case 0 :
				{
					this.name = r.getValue();
				} break;
				case 1 :
				{
					this.description = r.getValue();
				} break;
				case 2 :
				{
					this.valueType = r.getValue();
				} break;
				case 3 :
				{
					// Parsed with ValueOrNone, and writeXml formats the field with the same class.
					this.display = ValueOrNone.parse(r.getValue());
				} break;
				case 4 :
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
						this.description = r.getValue();
					} break;
					case 2 :
					{
						this.valueType = r.getValue();
					} break;
					case 3 :
					{
						this.display = ValueOrNone.parse(r.getValue());
					} break;
					case 4 :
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
		// Puts the reader back on the element after the attributes have been walked.
		r.moveToElement();
	}
	
	////////////////////////////////////////////////
	// Construction
	////////////////////////////////////////////////
	
	public UserFieldDecl(XmlReader reader)
	{
		readFrom(reader);
	}
	
	public UserFieldDecl()
	{
		resetState();
	}
	
	@Override
	protected void initDefaults()
	{
		// display starts at 0, which writeXml leaves out.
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

		if (this.description != null)
		{
			w.writeAttribute("text:description", this.description);
		}
		
		// Unlike description, the value type is written whether or not it was set.
		w.writeAttribute("office:value-type", this.valueType);

		if (this.display != 0)
		{
			w.writeAttribute("text:display", ValueOrNone.format(this.display));
		}

		if (this.dataStyleName != null)
		{
			w.writeAttribute("style:data-style-name", this.dataStyleName);
		}

		if (this.content != null) { w.writeString(this.content); } 
		
		w.writeEndElement();
	}
}
