/*
 * Element carrying one equation string in its eqn attribute. The reader constructor passes the
 * reader to readFrom. readXml keeps the element name, reads the attributes through readChildren,
 * and then skips every child element up to the matching end tag. writeXml writes the element with
 * no namespace and adds eqn only when the value is non-null. Factory declares only an abstract
 * create method.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.core.office.shared.model.names.NameTable;
import com.belvovio.signature.internal.core.office.shared.ms.System.Delegate;
import com.belvovio.signature.internal.core.office.shared.ms.System.StringUtils;
import com.belvovio.signature.internal.core.office.shared.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.core.office.shared.ms.System.Xml.XmlWriter;

/** 
 Element holding an equation in its "eqn" attribute.
 
*/
public class Equation extends ElementBase
{
	/** 
	Gets or sets the value of the "eqn" attribute.

	*/
	private String equation;
	public final String getEquation(){return equation;}
	public final void setEquation(String value){equation = value; }

	private static final NameTable ATTRIBUTE_NAME;
        static {
                ATTRIBUTE_NAME = new NameTable("eqn");
        }

    @Override
    protected void readXml(XmlReader reader)
	{
		// Captured before the attributes are visited, because the reader's local name changes
		// while it sits on an attribute.
		String elementName = reader.getLocalName();
		readChildren(reader);

		if (reader.isEmptyElement())
		{
			return;
		}

		// node type 1 is an element, 15 an end element
		boolean skipReadAttr = false;
		// The flag stops a read() right after skip(), which has already moved the reader to the
		// next node; at end of file, read() is tried instead.
		while ((skipReadAttr && !reader.isEof() || reader.read()) && (reader.getNodeType() != 15 || !StringUtils.areEqual(reader.getLocalName(), elementName)))
		{
			skipReadAttr = false;
			if (reader.getNodeType() == 1)
			{
				switch (ATTRIBUTE_NAME.indexOf(reader.getLocalName()))
				{
					default:
						reader.skip();
						skipReadAttr = true;
						break;
				}

				continue;
			}

		}
	}

	private void readChildren(XmlReader reader)
	{
		while (reader.moveToNextAttribute())
		{
			String prefix = reader.getPrefix();

			if ("xmlns".equals(prefix))
			{
				continue;
			}

			boolean handle = true;
			switch (ATTRIBUTE_NAME.indexOf(reader.getName()))
			{
				case 0:
					this.equation = reader.getValue();
					break;
				default:
					handle = false;
					break;
			}

			if (!handle)
			{
				// Falls back to the name from resolveQualifiedName; an attribute that matches
				// neither lookup is dropped.
				switch (ATTRIBUTE_NAME.indexOf(resolveQualifiedName(reader)))
				{
					case 0:
						this.equation = reader.getValue();
						break;
				}
			}
		}

		reader.moveToElement();
	}

	public Equation(XmlReader reader)
	{
		readFrom(reader);
	}
	public Equation()
	{
		resetState();	
	}
	@Override
	protected void initDefaults()
	{
	}

	@Override
	protected void checkData()
	{
	}

	@Override
	protected void adjustData()
	{
	}

	@Override
	public void writeXml(String prefix, XmlWriter writer, String localName)
	{
		writer.writeStartElement(prefix, localName, null);

		// A null equation leaves the eqn attribute out entirely.
		if (this.equation != null)
		{
			writer.writeAttributeString("eqn", this.equation);
		}

		writer.writeEndElement();
	}

	public abstract static class EquationSupport extends Delegate
	{
			 
	}

	public abstract static class Factory extends Delegate
	{
			 public abstract Equation create();
	}

}
