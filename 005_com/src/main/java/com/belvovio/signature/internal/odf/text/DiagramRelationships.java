/*
 * Holds four relationship id strings of a diagram element, which are read from and written as the
 * r:dm, r:lo, r:qs and r:cs attributes. The reader constructor passes the reader to readFrom.
 * readXml captures the element name, loads the attributes through readChildren, and then skips
 * every child element up to the matching end tag. writeXml emits the same four attributes under a
 * fixed dgm prefix and the diagram namespace, and it declares the r prefix when the writer has
 * none bound.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.core.office.shared.model.names.NameTable;
import com.belvovio.signature.internal.core.office.shared.ms.System.Delegate;
import com.belvovio.signature.internal.core.office.shared.ms.System.StringUtils;
import com.belvovio.signature.internal.core.office.shared.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.core.office.shared.ms.System.Xml.XmlWriter;

public class DiagramRelationships extends ElementBase
{
	private String dataModelId;

	public final String getDataModelId()
	{
		return dataModelId;

	}

	public final void setDataModelId( String value)
	{
		dataModelId = value;

	}

	private String layoutId;

	public final String getLayoutId()
	{
		return layoutId;

	}

	public final void setLayoutId( String value)
	{
		layoutId = value;

	}

	private String quickStyleId;

	public final String getQuickStyleId()
	{
		return quickStyleId;

	}

	public final void setQuickStyleId( String value)
	{
		quickStyleId = value;

	}

	private String colorsId;

	public final String getColorsId()
	{
		return colorsId;

	}

	public final void setColorsId( String value)
	{
		colorsId = value;

	}

	private static final NameTable ATTRIBUTE_NAMES;
        static {
                // The order sets the index each name resolves to: 0 is dataModelId, 1 is layoutId,
                // 2 is quickStyleId and 3 is colorsId. Both switches in readChildren depend on
                // this order.
                ATTRIBUTE_NAMES = new NameTable("r:dm", "r:lo", "r:qs", "r:cs");
        }

	@Override
	protected void readXml(XmlReader reader)
	{
		// Taken before readChildren moves the reader onto attributes, so the end-tag test compares
		// against the element's own name.
		String elementName = reader.getLocalName();
		readChildren(reader);

		if (reader.isEmptyElement())
		{
			return;
		}

		// node type 1 is an element, 15 an end element
		boolean skipReadAttr = false;
		// After skip() the reader already rests on the next node, so the flag lets the loop test
		// that node instead of calling read() and passing over it.
		while ((skipReadAttr && !reader.isEof() || reader.read()) && (reader.getNodeType() != 15 || !StringUtils.areEqual(reader.getLocalName(), elementName)))
		{
			skipReadAttr = false;
			if (reader.getNodeType() == 1)
			{
				switch (ATTRIBUTE_NAMES.indexOf(reader.getLocalName()))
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
			switch (ATTRIBUTE_NAMES.indexOf(reader.getName()))
			{
				case 0:
					this.dataModelId = reader.getValue();
					break;
				case 1:
					this.layoutId = reader.getValue();
					break;
				case 2:
					this.quickStyleId = reader.getValue();
					break;
				case 3:
					this.colorsId = reader.getValue();
					break;
				default:
					handle = false;
					break;
			}

			if (!handle)
			{
				// Retries with the name returned by resolveQualifiedName when the literal
				// attribute name misses; attributes that still match nothing are ignored.
				switch (ATTRIBUTE_NAMES.indexOf(resolveQualifiedName(reader)))
				{
					case 0:
						this.dataModelId = reader.getValue();
						break;
					case 1:
						this.layoutId = reader.getValue();
						break;
					case 2:
						this.quickStyleId = reader.getValue();
						break;
					case 3:
						this.colorsId = reader.getValue();
						break;
				}
			}
		}

		// Returns the reader to the element, so isEmptyElement is asked of the element and not of
		// its last attribute.
		reader.moveToElement();
	}

	public DiagramRelationships(XmlReader reader)
	{
		readFrom(reader);
	}
public DiagramRelationships()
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

		writer.writeStartElement("dgm", localName, "http://schemas.openxmlformats.org/drawingml/2006/diagram");

		// declare the "r" prefix if it is not yet bound
		if (writer.lookupPrefix("http://schemas.openxmlformats.org/officeDocument/2006/relationships") == null)
		{
			writer.writePrefixedAttribute("xmlns", "r", null, "http://schemas.openxmlformats.org/officeDocument/2006/relationships");
		}

		writer.writeAttributeString("r:dm", this.dataModelId);

		writer.writeAttributeString("r:lo", this.layoutId);

		writer.writeAttributeString("r:qs", this.quickStyleId);

		writer.writeAttributeString("r:cs", this.colorsId);

		writer.writeEndElement();
	}

	public abstract static class Factory extends Delegate
	{
			 public abstract DiagramRelationships create();
	}

}
