package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.collections.Generic.GenericList;
import com.belvovio.signature.internal.animation.exceptions.BaseException;
import com.belvovio.signature.internal.dotnet.System.StringUtils;
import com.belvovio.signature.internal.dotnet.System.Disposable;
import com.belvovio.signature.internal.dotnet.System.Xml.XmlReader;
import com.belvovio.signature.internal.dotnet.System.Xml.XmlWriter;
import com.belvovio.signature.internal.odf.util.NameTable;
import com.belvovio.signature.internal.odf.util.TypeHelper;
import java.util.Iterator;

/** 
 <p>Describes the CT_TextDatabaseDisplayAttlist complex type.</p> 
*/
public class TextDatabaseDisplay extends ElementBase
{
	/** 
	 <p>Returns or sets the text:table-name attribute.</p> 
	*/
	private String tableName;
	/** 
	 <p>Returns or sets the text:table-type attribute.</p> 
	*/
	private int tableType;
	/** 
	 <p>Returns or sets the text:database-name attribute.</p> 
	*/
	private String databaseName;
	/** 
	 <p>Returns or sets the style:data-style-name attribute.</p> 
	*/
	private String dataStyleName;
	/** 
	 <p>Returns or sets the text:column-name attribute.</p> 
	*/
	private String columnName;
	private GenericList<ElementWrapper> children;
	private ElementWrapper.ElementFactory childFactory;
	/**
	 * Index 0 is the one child element name and 1–5 are attribute names. "_TEXT" at index 6 tags
	 * text runs stored in children, so mixed text and child elements keep their order.
	 */
	private final static NameTable elementNames = new NameTable("connection-resource", "text:table-name", "text:table-type", "text:database-name", "style:data-style-name", "text:column-name", "_TEXT");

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
					case 0
					 :
					{
						// The constructor consumes the child through its end tag. continue then
						// skips the text check, which applies only to text nodes read here.
						FormHrefElement formHrefElement = new FormHrefElement(reader);
						this.children.addItem(new ElementWrapper("connection-resource", formHrefElement));
							continue;
					}

					default
					 :
					{
						// skip() leaves the reader on the next node, and isEmpty stops the loop
						// from reading past it.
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
				String content = reader.getValue();
				// Each text or whitespace node becomes its own entry, interleaved with
				// connection-resource entries. writeXml replays them in the same order.
				this.children.addItem(new ElementWrapper("_TEXT", content));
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
				case 1
				 :
				{
					this.tableName = reader.getValue();
					processed = true;
					break;
				}

				case 2
				 :
				{
					// IntCodec maps the attribute text to the int stored here. 0 is the default
					// and is not written.
					this.tableType = IntCodec.parse(reader.getValue());
					processed = true;
					break;
				}

				case 3
				 :
				{
					this.databaseName = reader.getValue();
					processed = true;
					break;
				}

				case 4
				 :
				{
					this.dataStyleName = reader.getValue();
					processed = true;
					break;
				}

				case 5
				 :
				{
					this.columnName = reader.getValue();
					processed = true;
					break;
				}

			}

			if (processed == false)
			{
				switch(elementNames.indexOf(resolveQualifiedName(reader)))
				{
					case 1
					 :
					{
						this.tableName = reader.getValue();
						break;
					}

					case 2
					 :
					{
						this.tableType = IntCodec.parse(reader.getValue());
						break;
					}

					case 3
					 :
					{
						this.databaseName = reader.getValue();
						break;
					}

					case 4
					 :
					{
						this.dataStyleName = reader.getValue();
						break;
					}

					case 5
					 :
					{
						this.columnName = reader.getValue();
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
	public TextDatabaseDisplay(XmlReader reader)
	{
		readFrom(reader);
	}

	/** 
	 <p>Initializes an empty instance of the class. Reset state.</p> 
	*/
	public TextDatabaseDisplay()
	{
		resetState();
	}

	@Override
	protected void initializeDefaults()
	{
		// tableType 0 is the default and is omitted on write. The string attributes start as null.
		this.tableType = 0;
		this.children = new GenericList<ElementWrapper>();
	}

	@Override
	protected void initializeDelegates()
	{
		this.childFactory = new ElementWrapper.ElementFactory()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_TextDatabaseDisplayAttlistElementData.AddMixedContentElementInternal(System.String)";
			}

			@Override
			public ElementWrapper createPosition(String name)
			{
				return createEntry(name);
			}

		};
	}

	@Override
	protected void completeInitialization()
	{
	}

	@Override
	public void writeXml(String prefix, XmlWriter writer, String name)
	{
		writer.writeStartElement(prefix, name, null);
		// table-name and column-name are written on every call. database-name and data-style-name
		// are written only when not null.
		writer.writeAttributeString("text:table-name", this.tableName);
		if (this.tableType != 0)
		{
			writer.writeAttributeString("text:table-type", IntCodec.format(this.tableType));
		}
		if (this.databaseName != null)
		{
			writer.writeAttributeString("text:database-name", this.databaseName);
		}
		if (this.dataStyleName != null)
		{
			writer.writeAttributeString("style:data-style-name", this.dataStyleName);
		}
		writer.writeAttributeString("text:column-name", this.columnName);
		Iterator<ElementWrapper> iterator = this.children.getIterator();
		try
		{
			while (iterator.hasNext())
			{
				ElementWrapper child = iterator.next();
				switch(elementNames.indexOf(child.getName()))
				{
					case 0
					 :
					{
						((FormHrefElement)child.getValue()).writeXml("form", writer, child.getName());
							break;
					}

					case 6
					 :
					{
						// A "_TEXT" entry holds a String and is written as character data in its
						// original position.
						writer.writeString((String)child.getValue());
							break;
					}

				}
			}
		}
		finally
		{
			if (TypeHelper.isInstanceOf(iterator, Disposable.class))
			{
				((Disposable)iterator).dispose();
			}
		}
		writer.writeEndElement();
	}

	/**
	 * Appends a new child to the end of children and returns it. A "_TEXT" entry starts with an
	 * empty string, and any other unknown name throws BaseException.
	 */
	private ElementWrapper createEntry(String name)
	{
		ElementWrapper entry;
		switch(elementNames.indexOf(name))
		{
			case 0
			 :
			{
				entry = new ElementWrapper("connection-resource", new FormHrefElement());
					break;
			}

			case 6
			 :
			{
				entry = new ElementWrapper("_TEXT", StringUtils.Empty);
					break;
			}

			default
			 :
			{
				throw new BaseException(StringUtils.concatAll("Wrong element: ", name));
			}

		}

		this.children.addItem(entry);
		return entry;
	}
}
