/*
 * Reads the attributes of a table link element (copy mode, table name, xlink type, actuate and
 * href, filter name and options, refresh delay) from an XML reader into fields and writes them
 * back as one element with no children. readXml fills the fields through parseAttributes, then
 * skips every child up to the matching end tag. Each attribute is matched by local name and,
 * failing that, by the name resolveQualifiedName gives. writeXml leaves out null strings and
 * values equal to their defaults, but always writes xlink:href and table:refresh-delay.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.core.office.slides.ms.System.Delegate;
import com.belvovio.signature.internal.core.office.slides.ms.System.StringUtils;
import com.belvovio.signature.internal.core.office.slides.ms.System.TimeSpan;
import com.belvovio.signature.internal.core.office.slides.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.core.office.slides.ms.System.Xml.XmlWriter;
import com.belvovio.signature.internal.core.office.slides.odf.util.NameTable;

public class TableElement2 extends ShapeElementBase
{
	/**
	 * Integer code made by CopyMode.parse and turned back into text by CopyMode.format; writeXml
	 * compares it with DEFAULT_MODE.
	 */
	private int tableMode;
	private String tableName;
	private int xlinkType;
	/**
	 * Code from LoadMode.parse; 0 is the default set in initDefaults, and writeXml leaves out
	 * xlink:actuate when it is 0.
	 */
	private int xlinkActuate;
	private String xlinkHref;
	private String filterName;
	private String filterOptions;
	/**
	 * Holds the parsed table:refresh-delay; new values are copied into this instance with copyTo,
	 * so the object in the field itself is never replaced.
	 */
	private TimeSpan styleAttributes = new TimeSpan();
	
	
	/**
	 * Parsed once when the class loads; writeXml omits table:mode when tableMode equals it.
	 */
	public static final int DEFAULT_MODE = CopyMode.parse("copy-all");

	public static final int DEFAULT_TYPE = SimpleMode.parse("simple");
	
	/**
	 * Positions 0 to 7 are the case numbers in both switches of parseAttributes, so the order here
	 * must stay in step with them.
	 */
	private static final NameTable ATTRIBUTE_NAMES = new NameTable("table:mode", "table:table-name", "xlink:type", "xlink:actuate", "xlink:href", "table:filter-name", "table:filter-options", "table:refresh-delay");
	
	@Override
	protected void readXml(XmlReader reader)
	{
		// Kept before the attributes are visited so the loop can stop at the end tag with this
		// same name.
		final String elementName = reader.getName();
		
		// parseAttributes finishes with moveToElement, so isEmptyElement below is asked of the
		// element, not of its last attribute.
		parseAttributes(reader);
		
		// A self-closing element has no end tag; reading on would consume the nodes after it.
		if (reader.isEmptyElement())
		return;
		
		
		boolean skip = false;
		// After reader.skip() the reader already sits on the next node, so read() is bypassed once
		// unless input has ended.
		while ((skip && !reader.isEof()) || reader.read())
		{
			skip = false;
			
			// node type 15: end element
			if (reader.getNodeType() == 15 && StringUtils.equalsNullSafe(reader.getName(), elementName))
			return;
			
			
			// node type 1: element; this element has no known children
			if (reader.getNodeType() == 1)
			{
				// The switch has only a default branch, so every child element, whatever index the
				// lookup returns, is skipped with its subtree.
				switch (ATTRIBUTE_NAMES.indexOf(reader.getName()))
				{
					default:
					
					reader.skip();
					skip = true;
					break;
				}
			}
		}
	}
	
	private void parseAttributes(XmlReader reader)
	{
		while (reader.moveToNextAttribute())
		{
			// Namespace declarations carry no data for this element.
			if ("xmlns".equals(reader.getPrefix()))
			continue;
			
			// Stays true when the local name is not in ATTRIBUTE_NAMES, which sends the attribute
			// to the second lookup.
			boolean unhandled = true;
			switch (ATTRIBUTE_NAMES.indexOf(reader.getLocalName()))
			{
				
				case 0:
				{
					tableMode = CopyMode.parse(reader.getValue());
					unhandled = false;
					break;
				}
				
				case 1:
				{
					tableName = reader.getValue();
					unhandled = false;
					break;
				}
				
				case 2:
				{
					this.xlinkType = SimpleMode.parse(reader.getValue());
					unhandled = false;
					break;
				}
				
				case 3:
				{
					xlinkActuate = LoadMode.parse(reader.getValue());
					unhandled = false;
					break;
				}
				
				case 4:
				{
					xlinkHref = reader.getValue();
					unhandled = false;
					break;
				}
				
				case 5:
				{
					filterName = reader.getValue();
					unhandled = false;
					break;
				}
				
				case 6:
				{
					filterOptions = reader.getValue();
					unhandled = false;
					break;
				}
				
				case 7:
				{
					// The TimeSpan from parseDuration is copied into styleAttributes rather than
					// assigned.
					parseDuration(reader.getValue()).copyTo(styleAttributes);
					unhandled = false;
					break;
				}
				default:
				{
					unhandled = true;
					break;
				}
			}
			
			// fall back to the prefixed attribute name
			if (unhandled)
			{
				// The second lookup uses the name resolveQualifiedName gives for the current
				// attribute; its branches set the same fields as the first switch.
				switch (ATTRIBUTE_NAMES.indexOf(resolveQualifiedName(reader)))
				{
					
					case 0:
					{
						tableMode = CopyMode.parse(reader.getValue());
						break;
					}
					
					case 1:
					{
						tableName = reader.getValue();
						break;
					}
					
					case 2:
					{
						this.xlinkType = SimpleMode.parse(reader.getValue());
						break;
					}
					
					case 3:
					{
						xlinkActuate = LoadMode.parse(reader.getValue());
						break;
					}
					
					case 4:
					{
						xlinkHref = reader.getValue();
						break;
					}
					
					case 5:
					{
						filterName = reader.getValue();
						break;
					}
					
					case 6:
					{
						filterOptions = reader.getValue();
						break;
					}
					
					case 7:
					{
						parseDuration(reader.getValue()).copyTo(styleAttributes);
						break;
					}
					default:
					break;
				}
			}
		}
		// Returns the reader from its last attribute to the element, which readXml needs before it
		// calls isEmptyElement and read.
		reader.moveToElement();
	}
	
	/**
	 * Builds the element straight from the reader's current position through readFrom.
	 */
	public TableElement2(XmlReader reader)
	{
		this.readFrom(reader);
	}
	
	public TableElement2()
	{
		this.resetState();
	}
	
	
	@Override
	protected void initDefaults()
	{
		this.tableMode = DEFAULT_MODE;
		this.xlinkType = DEFAULT_TYPE;
		this.xlinkActuate = 0;
		TimeSpan.DEFAULT.copyTo(styleAttributes);
	}
	
	@Override
	protected void initDelegates()
	{
		
	}
	
	@Override
	protected void initRequiredChildren()
	{
		
	}
	
	@Override
	public void writeXml(String prefix, XmlWriter writer, String name)
	{
		writer.writeStartElement(prefix,name,null);
		if (this.tableMode != DEFAULT_MODE)
			writer.writeAttributeString("table:mode",CopyMode.format(this.tableMode));
		if (this.tableName != null)
			writer.writeAttributeString("table:table-name",this.tableName);
		if (this.xlinkType != DEFAULT_TYPE)
			writer.writeAttributeString("xlink:type",SimpleMode.format(this.xlinkType));
		if (this.xlinkActuate != 0)
			writer.writeAttributeString("xlink:actuate",LoadMode.format(this.xlinkActuate));
		// Written with no null check, unlike the other string attributes.
		writer.writeAttributeString("xlink:href",this.xlinkHref);
		if (this.filterName != null)
			writer.writeAttributeString("table:filter-name",this.filterName);
		if (this.filterOptions != null)
			writer.writeAttributeString("table:filter-options",this.filterOptions);
		// Always written: formatDuration is given a copy of styleAttributes, so formatting cannot
		// change the stored value.
		writer.writeAttributeString("table:refresh-delay",formatDuration(this.styleAttributes.copy()));
		writer.writeEndElement();
	}

	public static abstract class TableStyleProperties extends Delegate {
	}

	public static abstract class TableStyleVariant extends Delegate {
	}
}
