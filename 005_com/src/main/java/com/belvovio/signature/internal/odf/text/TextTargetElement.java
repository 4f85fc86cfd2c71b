/*
 * Holds at most one range child, either "charRg" or "pRg", as a TimeRangeElement wrapped together
 * with its element name. The range is filled in one of two ways: while reading XML, where a later
 * range child replaces an earlier one, or through the factory from getRangeHandler, which refuses
 * a second range and any unknown name. writeXml writes the element and then, if a range is
 * present, writes it under its stored name.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.animation.exceptions.BaseException;
import com.belvovio.signature.internal.core.office.slides.impl.util.NameTable;
import com.belvovio.signature.internal.core.office.slides.ms.System.StringUtils;
import com.belvovio.signature.internal.core.office.slides.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.core.office.slides.ms.System.Xml.XmlWriter;

public class TextTargetElement extends ElementBase
{
	
	
	/**
	 * Null until a range child is read or created; the wrapper's name decides which tag is
	 * written.
	 */
	private ElementWrapper range;
	
	// region RangeHandler
	
	private ElementWrapper.ElementFactory rangeHandler;
	
	/**
	 * Gives access to the factory that initDelegates builds; callers that use it go through
	 * createRange's one-range rule.
	 */
	public final ElementWrapper.ElementFactory getRangeHandler()
	{
		return this.rangeHandler;
	}
	
	private ElementWrapper createRange(String name)
	{
		// This guard makes creation one-shot: a second call throws even when it asks for the same
		// name.
		if (this.range != null)
		{
			throw new BaseException("Range already is initialized.");
		}
		// Indexes follow childNames, with 0 for "charRg" and 1 for "pRg"; for example,
		// createRange("pRg") stores a wrapper named "pRg" that holds an empty TimeRangeElement.
		switch (this.childNames.indexOf(name))
		{
			case 0:
				this.range = new ElementWrapper("charRg",new TimeRangeElement());
				break;
			case 1:
				this.range = new ElementWrapper("pRg",new TimeRangeElement());
				break;
			default:
				// Any other name throws and leaves range null, so a later call with a valid name
				// still succeeds.
				throw new BaseException(StringUtils.concat("Wrong element: ", name));
		}
		return this.range;
	}
	
	// endregion
	
	public final ElementWrapper getRange()
	{
		return this.range;
	}
	
	
	// region XML - Read
	private static final NameTable childNames = new NameTable
	(
		new String[]{"charRg", "pRg"}
	);
	
	@Override
	protected void readXml(XmlReader reader)
	{
		// The local name is recorded first so the loop can stop at this element's matching end
		// tag.
		String endTag = reader.getLocalName();
		this.parseAttributes(reader);
		
		// An empty element has no body to read, so the method returns with the range still null.
		if (reader.isEmptyElement())
		{
			return;
		}
		
		// Node type 1 starts an element, 15 ends one; after skip() the reader already stands on the next node.
		for (boolean __localEmptyEl = false; (__localEmptyEl && !reader.isEof() || reader.read()) && (reader.getNodeType() != 15 || !StringUtils.equalsNullSafe(reader.getLocalName(), endTag)); )
		{
			__localEmptyEl = false;
			if (reader.getNodeType() != 1)
			{
				continue;
			}
			
			switch (this.childNames.indexOf(reader.getLocalName()))
			{
				case 0:
					// Unlike createRange, this path has no one-shot check, so a second range child
					// overwrites the first.
					this.range = new ElementWrapper("charRg",new TimeRangeElement(reader));
					break;
				case 1:
					this.range = new ElementWrapper("pRg",new TimeRangeElement(reader));
					break;
				default:
					// Other children are skipped whole, and the flag keeps the loop from reading
					// past the node that skip() landed on.
					reader.skip();
					__localEmptyEl = true;
					break;
			}
		}
	}
	
	private void parseAttributes(XmlReader reader)
	{
	}
	
	
	public TextTargetElement(XmlReader reader)
	{
		this.readFrom(reader);
	}
	// endregion
	
	
	public TextTargetElement()
	{
		this.resetState();
	}
	
	@Override
	protected void initFields()
	{
	}
	
	@Override
	protected void initDelegates()
	{
		// The factory is bound to this instance, and createPosition forwards to createRange, so
		// the same single-range rule applies.
		this.rangeHandler = new ElementWrapper.ElementFactory()
							{
								@Override
								public String getDelegateId()
								{
									return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_TLTextTargetElementElementData.AddRangeInternal(System.String)";
								}
								
								@Override
								public ElementWrapper createPosition(String name)
								{
									return TextTargetElement.this.createRange(name);
								}
							};
	}
	
	@Override
	protected void initChildren()
	{
	}
	
	@Override
	public void writeXml(String prefix, XmlWriter writer, String localName)
	{
		writer.writeStartElement(prefix, localName, null);
		
		// When no range was set, only an empty element is written.
		if ((this.range) != (null))
		{
			
			// Both known names are written the same way, under the wrapper's own name with prefix
			// "p"; the default branch writes nothing.
			switch (this.childNames.indexOf(this.range.getName()))
			{
				case 0:
					((TimeRangeElement)this.range.getValue()).writeXml("p", writer, this.range.getName());
					break;
				case 1:
					((TimeRangeElement)this.range.getValue()).writeXml("p", writer, this.range.getName());
					break;
				default:
					// No action required.
			}
		}
		
		
		writer.writeEndElement();
	}
}
