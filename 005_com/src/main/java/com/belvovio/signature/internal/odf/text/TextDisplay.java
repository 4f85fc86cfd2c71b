package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.dotnet.System.StringUtils;
import com.belvovio.signature.internal.dotnet.System.Xml.XmlReader;
import com.belvovio.signature.internal.dotnet.System.Xml.XmlWriter;
import com.belvovio.signature.internal.odf.util.NameTable;

/** 
 <p>Describes an element with the text:display attribute and text content.</p> 
*/
public class TextDisplay extends ElementBase
{
	/** 
	 <p>Returns or sets the value of the text:display attribute.</p> 
	*/
	private int display;
	/** 
	 <p>Returns or sets the text content of the element.</p> 
	*/
	private String content;
	/**
	 * The only name here is an attribute name. No child element matches, so every child element in
	 * readXml is skipped.
	 */
	private final static NameTable elementNames = new NameTable("text:display");

	/** 
	 <p>Reads the current element from the specified XML reader.</p> <p><b>Remarks:</b><br> This method must start with xml reader positioned on start tag of the current element and ends the reading process with xml reader positioned on the end tag of that element (or on the start tag of an empty element).</p> 
	*/
	@Override
	protected void readXml(XmlReader reader)
	{
		String elementName = reader.getLocalName();
		 readAttributes(reader);
		if (reader.isEmptyElement())
		{
			return;
		}
		boolean isEmpty = false;

		// After a skip the reader already stands on the next node, so it reads only when nothing was skipped.
		while ((isEmpty && !reader.isEOF()) || reader.read())
		{
			isEmpty = false;
			// 1: element node
			if (reader.getNodeType() == 1)
			{
				switch(elementNames.indexOf(reader.getLocalName()))
				{
					default
					 :
					{
						// The skipped child's text is not added to content. continue bypasses the
						// text check below because the reader has already moved past the child.
						reader.skip();
						isEmpty = true;
						continue;
					}

				}
			}
			else
			{
				// 15: end element node
				if (reader.getNodeType() == 15)
				{
					if (StringUtils.equalsNullSafe(reader.getLocalName(), elementName))
					{
						return;
					}
				}
			}
			// 3: text, 14: significant whitespace, 13: whitespace
			if (reader.getNodeType() == 3 || reader.getNodeType() == 14 || reader.getNodeType() == 13)
			{
				// Text, significant whitespace and whitespace are joined in document order. If
				// there are no such nodes, content stays null and writeXml writes no text.
				this.content = StringUtils.concat(this.content, reader.getValue());
			}
		}
	}

	private void readAttributes(XmlReader reader)
	{
		boolean processed = false;

		while (reader.moveToNextAttribute())
		{
			if ("xmlns".equals(reader.getPrefix()))
			{
				continue;
			}
			processed = false;
			switch(elementNames.indexOf(reader.getName()))
			{
				case 0
				 :
				{
					this.display = DisplayConverter.parse(reader.getValue());
					processed = true;
					break;
				}

			}

			if (processed == false)
			{
				switch(elementNames.indexOf(resolveQualifiedName(reader)))
				{
					case 0
					 :
					{
						this.display = DisplayConverter.parse(reader.getValue());
						break;
					}

				}

			}
		}
		reader.moveToElement();
	}

	/** 
	 <p>Initializes a new instance of the class.</p> 
	 @param reader The current XML node reader.
	*/
	public TextDisplay(XmlReader reader)
	{
		readFrom(reader);
	}

	/** 
	 <p>Initializes an empty instance of the class. Reset state.</p> 
	*/
	public TextDisplay()
	{
		resetState();
	}

	@Override
	protected void initializeDefaults()
	{
		// Display 0 is the default and is not written.
		this.display = 0;
	}

	@Override
	protected void initializeDelegates()
	{
	}

	@Override
	protected void completeInitialization()
	{
	}

	@Override
	public void writeXml(String prefix, XmlWriter writer, String name)
	{
		writer.writeStartElement(prefix, name, null);
		// The attribute is written only when it differs from the default 0.
		if (this.display != 0)
		{
			writer.writeAttributeString("text:display", DisplayConverter.format(this.display));
		}
		if (this.content != null)
		{
			writer.writeString(this.content);
		}
		writer.writeEndElement();
	}
}
