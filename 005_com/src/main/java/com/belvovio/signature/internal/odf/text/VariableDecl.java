/*
 * Holds one variable declaration with only a name and a value type. readXml reads those two
 * attributes and returns at once for a self-closing element; otherwise it skips every child
 * element and passes over other nodes until its own end tag. writeXml writes both attributes and
 * no content. The two empty nested Delegate subclasses are the types of the delegate fields that
 * VariableDecls declares.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.core.api.shared.ms.System.Delegate;
import com.belvovio.signature.internal.core.api.shared.ms.System.StringUtils;
import com.belvovio.signature.internal.core.api.shared.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.core.api.shared.ms.System.Xml.XmlWriter;
import com.belvovio.signature.internal.core.api.shared.odf.util.NameTable;

public class VariableDecl extends ElementBase
{
	////////////////////////////////////////////////
	// Fields
	////////////////////////////////////////////////

	private String name;
	
	private String valueType;
	
	////////////////////////////////////////////////
	// Metadata
	////////////////////////////////////////////////
	
	private static final NameTable attributeNames = new NameTable(
		"text:name",
		"office:value-type"
	);

	////////////////////////////////////////////////
	// Reading
	////////////////////////////////////////////////
	
	@Override
	protected void readXml(XmlReader r)
	{
		// Captured before the reader moves onto attributes, so the end tag can be matched later.
		String stopName = r.getName();

		readAttributes(r);
		if (r.isEmptyElement()) { return; }

		boolean skipReadNext = false;
		// skipReadNext keeps the loop on the node that skip() left the reader on, instead of
		// reading one node further.
		while ((skipReadNext && !r.isEof()) || r.readNext())
		{
			skipReadNext = false;

			// 15: end of element
			if (r.getNodeType() == 15 && StringUtils.equalsNullSafe(r.getName(), stopName)) 
			{ break; }

			// 1: element
			if (r.getNodeType() != 1) { continue; }

			// The table has only attribute names and the switch only a default, so every child
			// element is skipped; text nodes reach the continue above and are dropped.
			switch (attributeNames.indexOf(r.getName()))
			{
				default :
				{
					// skip unknown element

					r.skip(); 
					skipReadNext = true;
				} break;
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
			// Local-name lookup first; on a miss, the second switch retries with the name from
			// resolveQualifiedName.
			switch (attributeNames.indexOf(r.getAttributeLocalName()))
			{
				case 0 :
				{
					this.name = r.getValue();
				} break;
				case 1 :
				{
					this.valueType = r.getValue();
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
						this.valueType = r.getValue();
					} break;
					default :
					{
						// unknown attribute
					} break;
				}
			}
		}
		// Needed so readXml's isEmptyElement test applies to the element, not to its last
		// attribute.
		r.moveToElement();
	}
	
	////////////////////////////////////////////////
	// Construction
	////////////////////////////////////////////////
	
	public VariableDecl(XmlReader reader)
	{
		readFrom(reader);
	}
	
	public VariableDecl()
	{
		resetState();
	}
	
	/**
	 * No defaults: name and valueType stay unset until an attribute supplies them.
	 */
	@Override
	protected void initDefaults()
	{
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
		// Both attributes are written unconditionally, whether or not they were read.
		w.writeAttribute("office:value-type", this.valueType);

		w.writeEndElement();
	}
	
	////////////////////////////////////////////////
	// Delegate types
	////////////////////////////////////////////////

	public abstract static class VariableDeclAppender extends Delegate {}

	/**
	 * Empty subclass of Delegate; VariableDecls creates an anonymous instance of it with its own
	 * identifier string.
	 */
	public abstract static class VariableDeclAdder extends Delegate {}
}
