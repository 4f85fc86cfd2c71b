/*
 * Holds the attributes of one fill element: readXml copies the known attributes into fields and
 * skips every child element, and writeXml writes the element back with only the attributes that
 * are set. Each attribute name is resolved through attributeNames, whose index order matches the
 * case numbers in readAttributeLoop, so the table and the cases must change together. String
 * fields use null for "absent" and int fields use 0; writeXml tests for exactly these values
 * before writing.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.common.api.shared.impl.util.NameTable;
import com.belvovio.signature.internal.common.api.shared.ms.System.StringUtils;
import com.belvovio.signature.internal.common.api.shared.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.common.api.shared.ms.System.Xml.XmlWriter;

public class FillAttributes extends ElementBase
{
	private String id;
	/**
	 * Code parsed by StrictBooleanLiteral; 0 means the attribute was not given, and writeXml then
	 * leaves it out.
	 */
	private int on;
	/**
	 * Code parsed by ShadowStyle, with 0 again meaning unset.
	 */
	private int type;
	private int obscured;
	private String color;
	private String opacity;
	private String offset;
	private String color2;
	private String offset2;
	private String origin;
	private String matrix;
	
	/**
	 * Position in this table is the case number in readAttributeLoop, e.g. "color" is index 4 and
	 * fills the color field; inserting a name shifts every later case.
	 */
	private static final NameTable attributeNames = new NameTable("id", "on", "type", "obscured", "color", "opacity", "offset", "color2", "offset2", "origin", "matrix");
	
	@Override
	protected void readXml(XmlReader reader)
	{
		// Kept so the loop can recognise the closing tag of this element.
		String startName = reader.getName();
		readAttributeLoop(reader);
		// A self-closing element has no end tag to wait for, so reading stops once its attributes
		// are taken.
		if (reader.isEmptyElement())
			return;
		
		// After skipElement the reader already sits on the next node, so doRead suppresses one
		// read() call that would otherwise pass over that node; the loop also ends when read()
		// returns false.
		for( boolean doRead = false; (doRead && !reader.isReadDone()) || reader.read(); )
		{
			// node type 15 closes this element, node type 1 opens a child element
			if( reader.getNodeType() == 15 && StringUtils.equalsNullSafe( reader.getName(), startName ) )
				return;
			
			doRead = false;
			if( reader.getNodeType() != 1 )
				continue;

			// Only the default branch exists, so every child element is skipped together with its
			// subtree.
			switch( attributeNames.indexOf(reader.getName()) )
			{
				default:
					reader.skipElement();
					doRead = true;
			}
		}
	}
	
	private void readAttributeLoop(XmlReader reader)
	{
		while( reader.moveToNextAttribute() )
		{
			// Namespace declarations are not fill attributes and are ignored.
			if( "xmlns".equals(reader.getPrefix()) )
				continue;
			
			boolean unknown = false;			
			// First lookup by local name, so both "id" and a prefixed x:id reach case 0 and the
			// later one wins.
			switch (attributeNames.indexOf(reader.getAttributeLocalName()))
			{
				case 0:
					this.id = reader.getAttributeValue();
					break;
				case 1:
					this.on = StrictBooleanLiteral.parse(reader.getAttributeValue());
					break;
				case 2:
					this.type = ShadowStyle.parse(reader.getAttributeValue());
					break;
				case 3:
					this.obscured = StrictBooleanLiteral.parse(reader.getAttributeValue());
					break;
				case 4:
					this.color = reader.getAttributeValue();
					break;
				case 5:
					this.opacity = reader.getAttributeValue();
					break;
				case 6:
					this.offset = reader.getAttributeValue();
					break;
				case 7:
					this.color2 = reader.getAttributeValue();
					break;
				case 8:
					this.offset2 = reader.getAttributeValue();
					break;
				case 9:
					this.origin = reader.getAttributeValue();
					break;
				case 10:
					this.matrix = reader.getAttributeValue();
					break;
				default:
					unknown = true;
					break;
			}
			
			// retry the lookup with the prefixed attribute name
			if( unknown )
			{
				// An attribute that matches neither lookup is dropped without error.
				switch (attributeNames.indexOf(getQualifiedAttributeName(reader)))
				{
					case 0:
						this.id = reader.getAttributeValue();
						break;
					case 1:
						this.on = StrictBooleanLiteral.parse(reader.getAttributeValue());
						break;
					case 2:
						this.type = ShadowStyle.parse(reader.getAttributeValue());
						break;
					case 3:
						this.obscured = StrictBooleanLiteral.parse(reader.getAttributeValue());
						break;
					case 4:
						this.color = reader.getAttributeValue();
						break;
					case 5:
						this.opacity = reader.getAttributeValue();
						break;
					case 6:
						this.offset = reader.getAttributeValue();
						break;
					case 7:
						this.color2 = reader.getAttributeValue();
						break;
					case 8:
						this.offset2 = reader.getAttributeValue();
						break;
					case 9:
						this.origin = reader.getAttributeValue();
						break;
					case 10:
						this.matrix = reader.getAttributeValue();
						break;
					default:
						break;
				}
			}
		}
		// Runs once all attributes are consumed, before readXml tests isEmptyElement and reads
		// content.
		reader.endAttributes();
	}

	@Override
	protected void resetChildElements() 
	{
	}

	/**
	 * Fills the object from the reader's current element through readFrom.
	 */
	public FillAttributes(XmlReader reader)
	{
		readFrom(reader);
	}

	public FillAttributes()
	{
		resetState();
	}
	
	@Override
	protected void resetAttributes()
	{
		// Only the int fields are reset to their unset value 0; the string fields are not touched
		// here.
		this.on = 0;
		this.type = 0;
		this.obscured = 0;
	}

	@Override
	protected void resetContent()
	{
	}

	@Override
	public void writeXml(final String prefix, final XmlWriter writer, final String localName)
	{
		// The namespace argument is null; the attributes follow without prefix, in table order,
		// and no child content is written.
		writer.writeStartElement( prefix, localName, null );
		
		if (this.id != null)
			writer.writeAttributeString("id", this.id);
		if (this.on != 0)
			writer.writeAttributeString("on", StrictBooleanLiteral.nameOf(this.on));
		if (this.type != 0)
			writer.writeAttributeString("type", ShadowStyle.nameOf(this.type));
		if (this.obscured != 0)
			writer.writeAttributeString("obscured", StrictBooleanLiteral.nameOf(this.obscured));
		if (this.color != null)
			writer.writeAttributeString("color", this.color);
		if (this.opacity != null)
			writer.writeAttributeString("opacity", this.opacity);
		if (this.offset != null)
			writer.writeAttributeString("offset", this.offset);
		if (this.color2 != null)
			writer.writeAttributeString("color2", this.color2);
		if (this.offset2 != null)
			writer.writeAttributeString("offset2", this.offset2);
		if (this.origin != null)
			writer.writeAttributeString("origin", this.origin);
		if (this.matrix != null)
			writer.writeAttributeString("matrix", this.matrix);
		
		writer.writeEndElement();
	}
}
