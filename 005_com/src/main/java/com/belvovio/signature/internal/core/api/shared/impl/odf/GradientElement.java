/*
 * Holds one gradient definition's attributes: readXml copies the recognized draw: attributes into
 * fields and skips every child element, and writeXml writes them back as a single element with no
 * children. style is kept as the integer GradientStyleKind.parse returns and turned back into text
 * with GradientStyleKind.format on write, while angle is kept as an int.
 */
package com.belvovio.signature.internal.core.api.shared.impl.odf;

import com.belvovio.signature.internal.core.api.shared.impl.util.NameTable;
import com.belvovio.signature.internal.core.api.shared.ms.System.StringUtils;
import com.belvovio.signature.internal.core.api.shared.ms.System.Xml.XmlConvert;
import com.belvovio.signature.internal.core.api.shared.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.core.api.shared.ms.System.Xml.XmlWriter;

public class GradientElement extends ElementBase
{
	private String name;
	private String displayName;
	/**
	 * style and angle are set to 0 in initDefaults, which is what remains when the attribute is
	 * absent.
	 */
	private int style;
	private String centerX;
	private String centerY;
	private int angle;
	private String border;
	private String startRef;
	private String endRef;
	
	/**
	 * Positions 0–8 in this table are the case labels in both attribute switches, so reordering
	 * names requires renumbering the cases.
	 */
	private static final NameTable attributeNames = new NameTable("draw:name", 
		"draw:display-name", 
		"draw:style", 
		"draw:cx", 
		"draw:cy", 
		"draw:angle", 
		"draw:border", 
		"draw:start", 
		"draw:end");
	
	@Override
	protected void readXml(XmlReader reader)
	{
		String startName = reader.getLocalName();
		readAttributes(reader);
		
		// A self-closing gradient has no children and no end tag to look for.
		if (reader.isEmptyElement())
			return;
		
		// Set after skip(), which already leaves the reader on the following node, so the loop
		// does not call read() again unless input has ended.
		boolean unknown = false;
		// 15 = end element node, 1 = element node
		while ((unknown && !reader.isEof() || reader.read()) &&
				((reader.getNodeType() != 15) || !StringUtils.equalsNullSafe(reader.getLocalName(), startName)))
		{
			unknown = false;
			if (reader.getNodeType() == 1)
			{
				// No child names are recognized, so every child element falls into default and is
				// skipped whole; the loop only moves the reader to the gradient's end tag.
				switch (attributeNames.indexOf(reader.getLocalName()))
				{
					default:
						reader.skip();
						unknown = true;
						continue;					
				}
			}
		}

	}
	
	private void readAttributes(XmlReader reader)
	{
		while (reader.moveToNextAttribute())
		{
			if ("xmlns".equals(reader.getAttributeName()))
				continue;
			
			boolean unknownAttr = false;
						
			switch (attributeNames.indexOf(reader.getAttributeLocalName()))
			{
				case 0/*"draw:name"*/:
					name = reader.getValue();
					break;
				case 1/*"draw:display-name"*/:
					displayName = reader.getValue();
					break;
				case 2/*"draw:style"*/:
					style = GradientStyleKind.parse(reader.getValue());
					break;
				case 3/*"draw:cx"*/:
					centerX = reader.getValue();
					break;
				case 4/*"draw:cy"*/:
					centerY = reader.getValue();
					break;
				case 5/*"draw:angle"*/:
					// The value is parsed as a 64-bit integer and narrowed to int, so a value
					// outside the int range keeps only its low 32 bits.
					angle = (int) XmlConvert.toInt64(reader.getValue());
					break;
				case 6/*"draw:border"*/:
					border = reader.getValue();
					break;
				case 7/*"draw:start"*/:
					startRef = reader.getValue();
					break;
				case 8/*"draw:end"*/:
					endRef = reader.getValue();
					break;
					
				default:					
					unknownAttr = true;
					break;
			}
			
			// Reached only when the local name matched no entry; looks the attribute up again by
			// the name from resolveQualifiedName and fills the same fields as the first switch.
			if (unknownAttr)
			{
				
				switch (attributeNames.indexOf(resolveQualifiedName( reader)))
				{
					case 0/*"draw:name"*/:
						name = reader.getValue();
						break;
					case 1/*"draw:display-name"*/:
						displayName = reader.getValue();
						break;
					case 2/*"draw:style"*/:
						style = GradientStyleKind.parse(reader.getValue());
						break;
					case 3/*"draw:cx"*/:
						centerX = reader.getValue();
						break;
					case 4/*"draw:cy"*/:
						centerY = reader.getValue();
						break;
					case 5/*"draw:angle"*/:
						angle = (int) XmlConvert.toInt64(reader.getValue());
						break;
					case 6/*"draw:border"*/:
						border = reader.getValue();
						break;
					case 7/*"draw:start"*/:
						startRef = reader.getValue();
						break;
					case 8/*"draw:end"*/:
						endRef = reader.getValue();
						break;
						
					default:					
						break;
				}

			}
		}
		
		// Restoring element node after accessing attributes.
		reader.moveToElement();
	}
	
	
	public GradientElement(XmlReader reader)
	{
		super();
		this.readFrom(reader);
	}

	public GradientElement()
	{
		super();
		this.resetState();
	}

	@Override
	protected void initDefaults()
	{
	
		style = 0;
		angle = 0;
	}

	@Override
	protected void initDelegates()
	{
	}

	@Override
	protected void completeInit()
	{
	}

	@Override
	public void writeXml(String prefix, XmlWriter writer, String name)
	{
		writer.writeStartElement(prefix, name, null);
		
		// draw:name and draw:style are always written, even when no such attribute was read.
		writer.writeAttributeString("draw:name", this.name); 
		if (displayName != null)
			writer.writeAttributeString("draw:display-name", displayName); 
	
		writer.writeAttributeString("draw:style", GradientStyleKind.format(style)); 
		
		if (centerX != null)
			writer.writeAttributeString("draw:cx", centerX); 
		if (centerY != null)
			writer.writeAttributeString("draw:cy", centerY); 
		
		// A zero angle is omitted, so an explicit draw:angle of 0 and an absent angle produce the
		// same output.
		if (angle != 0)
			writer.writeAttributeString("draw:angle", XmlConvert.toString(angle)); 
		
		if (border != null)
			writer.writeAttributeString("draw:border", border); 
		
		if (startRef != null)
			writer.writeAttributeString("draw:start", startRef); 
		if (endRef != null)
			writer.writeAttributeString("draw:end", endRef);
		
		writer.writeEndElement();
	}
}
