package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.shaded.lib.core.ms.System.StringUtils;
import com.belvovio.signature.internal.shaded.lib.core.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.shaded.lib.core.ms.System.Xml.XmlWriter;
import com.belvovio.signature.internal.shaded.lib.core.odf.common.NameTable;

/**
 * Represents an element carrying connection id attributes.
 */
public class ConnectorProperties extends ShapeElementBase
{
	private int extension;
	private String sourceId;
	private String destinationId;
	private String centerId;
	/**
	 * The order fixes the case numbers in readAttributes: 0 v:ext, 1 idsrc, 2 iddest, 3 idcntr.
	 */
	private static final NameTable CONNECTOR_ATTRIBUTES = new NameTable("v:ext",
		"idsrc", "iddest", "idcntr");

	/**
	 * Delegate type associated with {@link ConnectorProperties}.
	 */
	public abstract static class ConnectorPropertiesReader extends com.belvovio.signature.internal.shaded.lib.core.ms.System.Delegate
	{
	}


	/**
	 * Factory delegate for {@link ConnectorProperties}.
	 */
	public abstract static class ConnectorPropertiesFactory  extends com.belvovio.signature.internal.shaded.lib.core.ms.System.Delegate
	{
		/**
		 * Creates an instance of {@link ConnectorProperties}.
		 * 
		 * @return 
		 * {@link ConnectorProperties}
		 */
		public abstract ConnectorProperties createConnector();

	}


	/**
	 * Reads the element XML.
	 * 
	 * @param reader 
	 * XML reader.
	 */
	@Override
	protected void readXml(XmlReader reader)
	{
		// The opening name is kept so that only this element's own end node ends the loop.
		String expectedEnd = reader.getName();
		
		readAttributes(reader);
		
		if (reader.isEmptyElement())
			return;
		
		// After a skip the reader already points at the next node, so no read is needed.
		int depth = 0;
		while ((depth != 0 && !reader.isEof()) || reader.read())
		{
			depth = 0;
			
			// Node type 1 is an element, 15 an end element.
			if (reader.getNodeType() == 1)
				switch (CONNECTOR_ATTRIBUTES.indexOf(reader.getName()))
				{
					default:
						// No child is recognised; each is skipped with its subtree, and depth
						// makes the next pass reuse the node the skip left.
						reader.skip();
						depth = 1;
						break;
				}
			else if (reader.getNodeType() == 15 && StringUtils.equalsNullSafe(reader.getName(), expectedEnd))
				break;
		}
	}
	
	private void readAttributes(XmlReader reader)
	{
		while (reader.moveToNextAttribute())
		{
			if ("xmlns".equals(reader.getPrefix()))
				continue;
			
			boolean proccessed = true;
			// If the local name finds no entry, the qualified name is looked up next; both
			// switches must agree on every index.
			switch (CONNECTOR_ATTRIBUTES.indexOf(reader.getLocalName()))
			{
				case 0:
					extension = AccessMode.parse(reader.getValue());
					break;
					
				case 1:
					sourceId = reader.getValue();
					break;
					
				case 2:
					destinationId = reader.getValue();
					break;
					
				case 3:
					centerId = reader.getValue();
					break;
					
				default:
					proccessed = false;
					break;
			}
			
			if (!proccessed)
				switch (CONNECTOR_ATTRIBUTES.indexOf(resolveQualifiedName(reader)))
				{
					case 0:
						extension = AccessMode.parse(reader.getValue());
						break;
						
					case 1:
						sourceId = reader.getValue();
						break;
						
					case 2:
						destinationId = reader.getValue();
						break;
						
					case 3:
						centerId = reader.getValue();
						break;
						
					default:
						break;
				}
		}
		
		reader.moveToElement();
	}
		
	

	/**
	 * Initializes a new instance of the {@link ConnectorProperties} class.
	 * 
	 * @param reader 
	 * XML reader.
	 */
	public ConnectorProperties(XmlReader reader)
	{
		readFrom(reader);
	}
	
	/**
	 * Initializes a new instance of the {@link ConnectorProperties} class.
	 */
	public ConnectorProperties()
	{
		resetState();
	}
	
	/**
	 * Resets to initial state when constructor was called.
	 */
	@Override
	protected void initAttributes()
	{
		// Only extension is reset; the id strings keep whatever values they already hold.
		extension = 0;
	}
	
	@Override
	protected void initElements()
	{ }
	
	@Override
	protected void initContent()
	{ }

	

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void writeXml(String namespacePfx, XmlWriter writer, String name)
	{
		writer.writeStartElement(namespacePfx, name, null);
		
		if (extension != 0)
			writer.writeAttributeString("v:ext", AccessMode.format(extension));
		
		// Each id is written whenever it is non-null, so an empty string still produces an
		// attribute.
		if (sourceId != null)
			writer.writeAttributeString("idsrc", sourceId);
		
		if (destinationId != null)
			writer.writeAttributeString("iddest", destinationId);
		
		if (centerId != null)
			writer.writeAttributeString("idcntr", centerId);
		
		writer.writeEndElement();
	}

	/**
	 * Setting 0 suppresses v:ext on output, and setting an id to null suppresses that attribute.
	 */
	public final void setExtension(int value)
	{ this.extension = value; }

	public final void setSourceId(String value)
	{ this.sourceId = value; }

	public final void setDestinationId(String value)
	{ this.destinationId = value; }

	public final void setCenterId(String value)
	{ this.centerId = value; }
}
