/*
 * Reads and writes an XML element that carries text:outline-level and text:style-name attributes
 * and an ordered run of seven kinds of index-entry children. readXml first takes the attributes
 * through readAttributes, then walks the children, wrapping each one with its element name in the
 * entries list and skipping unknown ones. writeXml emits the attributes and replays entries in
 * list order, so child order survives a read and write. createEntry, reached through entryFactory,
 * appends a new empty child of a named kind to the same list.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.collections.Generic.GenericList;
import com.belvovio.signature.internal.animation.exceptions.BaseException;
import com.belvovio.signature.internal.dotnet.System.Delegate;
import com.belvovio.signature.internal.dotnet.System.Disposable;
import com.belvovio.signature.internal.dotnet.System.StringUtils;
import com.belvovio.signature.internal.dotnet.System.Xml.XmlConvert;
import com.belvovio.signature.internal.dotnet.System.Xml.XmlReader;
import com.belvovio.signature.internal.dotnet.System.Xml.XmlWriter;
import com.belvovio.signature.internal.odf.util.NameTable;
import com.belvovio.signature.internal.odf.util.TypeHelper;
import java.util.Iterator;

/** 
 <p>Describes the CT_TableOfContentEntryTemplate complex type.</p> 
*/
public class ImageEntry extends ElementBase
{
	/** 
	 <p>Returns or sets the text:outline-level attribute.</p> 
	*/
	private long outlineLevel;
	/** 
	 <p>Returns or sets the text:style-name attribute.</p> 
	*/
	private String styleName;
	/** 
	 <p>The container for the ODF entries.</p> 
	*/
	private GenericList<ElementWrapper> entries;
	private ElementWrapper.ElementFactory entryFactory;
	/**
	 * The switch statements depend on these positions: indices 0 to 6 are child element names and
	 * 7 and 8 are attribute names, so reordering or inserting names changes which case handles
	 * which node.
	 */
	private final static NameTable elementNames = new NameTable("index-entry-chapter", "index-entry-page-number", "index-entry-text", "index-entry-span", "index-entry-tab-stop", "index-entry-link-start", "index-entry-link-end", "text:outline-level", "text:style-name");

	/** 
	 <p>Reads the current element from the specified XML reader.</p> <p><b>Remarks:</b><br> This method must start with xml reader positioned on start tag of the current element and ends the reading process with xml reader positioned on the end tag of that element (or on the start tag of an empty element).</p> 
	*/
	@Override
	protected void readXml(XmlReader reader)
	{
		// The name is captured before attribute reading moves the reader, and the loop ends only
		// at an end tag with this local name.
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
				// Children are matched by local name only, so the prefix is ignored; the attribute
				// entries contain a colon and so never match here.
				switch(elementNames.indexOf(reader.getLocalName()))
				{
					case 0
					 :
					{
						DisplayStyle indexEntry = new DisplayStyle(reader);
						this.entries.addItem(new ElementWrapper("index-entry-chapter", indexEntry));
							break;
					}

					case 1
					 :
					{
						FrameStyleRef indexEntry = new FrameStyleRef(reader);
						this.entries.addItem(new ElementWrapper("index-entry-page-number", indexEntry));
							break;
					}

					case 2
					 :
					{
						SectionStyleRef indexEntry = new SectionStyleRef(reader);
						this.entries.addItem(new ElementWrapper("index-entry-text", indexEntry));
							break;
					}

					case 3
					 :
					{
						StyleNameAndText indexEntry = new StyleNameAndText(reader);
						this.entries.addItem(new ElementWrapper("index-entry-span", indexEntry));
							break;
					}

					case 4
					 :
					{
						TabStop indexEntry = new TabStop(reader);
						this.entries.addItem(new ElementWrapper("index-entry-tab-stop", indexEntry));
							break;
					}

					case 5
					 :
					{
						TextStyleRef indexEntry = new TextStyleRef(reader);
						this.entries.addItem(new ElementWrapper("index-entry-link-start", indexEntry));
							break;
					}

					case 6
					 :
					{
						ParagraphStyleRef indexEntry = new ParagraphStyleRef(reader);
						this.entries.addItem(new ElementWrapper("index-entry-link-end", indexEntry));
							break;
					}

					default
					 :
					{
						// Skip consumes the unknown child with its whole subtree, leaving the
						// reader on the following node.
						reader.skip();
						isEmpty = true;
						break;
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
		}
	}

	private void readAttributes(XmlReader reader)
	{
		boolean processed = false;

		while (reader.moveToNextAttribute())
		{
			// Namespace declarations are not attributes of the element and are passed over.
			if ("xmlns".equals(reader.getPrefix()))
			{
				continue;
			}
			processed = false;
			// The raw prefixed name is tried first; only if it matches neither attribute is the
			// name from resolveQualifiedName tried as a fallback.
			switch(elementNames.indexOf(reader.getName()))
			{
				case 7
				 :
				{
					// The mask keeps the low 32 bits as a non-negative long, so if the parser
					// returns 4294967295 as the int -1 it is stored as 4294967295.
					this.outlineLevel = XmlConvert.toUInt32(reader.getValue()) & 0xFFFFFFFFL;
					processed = true;
					break;
				}

				case 8
				 :
				{
					this.styleName = reader.getValue();
					processed = true;
					break;
				}

			}

			if (processed == false)
			{
				switch(elementNames.indexOf(resolveQualifiedName(reader)))
				{
					case 7
					 :
					{
						this.outlineLevel = XmlConvert.toUInt32(reader.getValue()) & 0xFFFFFFFFL;
						break;
					}

					case 8
					 :
					{
						this.styleName = reader.getValue();
						break;
					}

				}

			}
		}
		// Returns the reader from the last attribute to the element node, which readXml needs for
		// its isEmptyElement check.
		reader.moveToElement();
	}

	/** 
	 <p>Initializes a new instance of the class.</p> 
	 @param reader The current XML node reader.
	*/
	public ImageEntry(XmlReader reader)
	{
		readFrom(reader);
	}

	/** 
	 <p>Initializes an empty instance of the class. Reset state.</p> 
	*/
	public ImageEntry()
	{
		resetState();
	}

	@Override
	protected void initializeDefaults()
	{
		// Only the list is created; outlineLevel stays 0 and styleName stays null until an
		// attribute or caller sets them.
		this.entries = new GenericList<ElementWrapper>();
	}

	@Override
	protected void initializeDelegates()
	{
		// The factory hands element names to createEntry, so callers build children without
		// knowing the concrete child types.
		this.entryFactory = new ElementWrapper.ElementFactory()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_TableOfContentEntryTemplateElementData.AddIndexEntriesInternal(System.String)";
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
		// Both attributes are written unconditionally, so an outline level of 0 is written as "0".
		writer.writeAttributeString("text:outline-level", XmlConvert.toString(this.outlineLevel));
		writer.writeAttributeString("text:style-name", this.styleName);
		Iterator<ElementWrapper> iterator = this.entries.getIterator();
		try
		{
			while (iterator.hasNext())
			{
				ElementWrapper entry = iterator.next();
				// The stored name picks the cast for the value; a name outside indices 0 to 6
				// matches no case and that entry is written as nothing. Children are always
				// written with the prefix "text", whatever prefix this element uses.
				switch(elementNames.indexOf(entry.getName()))
				{
					case 0
					 :
					{
						((DisplayStyle)entry.getValue()).writeXml("text", writer, entry.getName());
							break;
					}

					case 1
					 :
					{
						((FrameStyleRef)entry.getValue()).writeXml("text", writer, entry.getName());
							break;
					}

					case 2
					 :
					{
						((SectionStyleRef)entry.getValue()).writeXml("text", writer, entry.getName());
							break;
					}

					case 3
					 :
					{
						((StyleNameAndText)entry.getValue()).writeXml("text", writer, entry.getName());
							break;
					}

					case 4
					 :
					{
						((TabStop)entry.getValue()).writeXml("text", writer, entry.getName());
							break;
					}

					case 5
					 :
					{
						((TextStyleRef)entry.getValue()).writeXml("text", writer, entry.getName());
							break;
					}

					case 6
					 :
					{
						((ParagraphStyleRef)entry.getValue()).writeXml("text", writer, entry.getName());
							break;
					}

				}
			}
		}
		finally
		{
			// The iterator is disposed only when it implements Disposable, and the finally block
			// does this even if a child write throws.
			if (TypeHelper.isInstanceOf(iterator, Disposable.class))
			{
				((Disposable)iterator).dispose();
			}
		}
		writer.writeEndElement();
	}

	/**
	 * Builds an empty child of the named kind, appends it after existing entries and returns the
	 * wrapper so the caller can fill it; for example "index-entry-tab-stop" yields index 4 and a
	 * new TabStop at the end of the list. Any name outside the seven child names throws
	 * BaseException with "Wrong element: " and the name, and nothing is added.
	 */
	private ElementWrapper createEntry(String name)
	{
		ElementWrapper entry;
		switch(elementNames.indexOf(name))
		{
			case 0
			 :
			{
				entry = new ElementWrapper("index-entry-chapter", new DisplayStyle());
					break;
			}

			case 1
			 :
			{
				entry = new ElementWrapper("index-entry-page-number", new FrameStyleRef());
					break;
			}

			case 2
			 :
			{
				entry = new ElementWrapper("index-entry-text", new SectionStyleRef());
					break;
			}

			case 3
			 :
			{
				entry = new ElementWrapper("index-entry-span", new StyleNameAndText());
					break;
			}

			case 4
			 :
			{
				entry = new ElementWrapper("index-entry-tab-stop", new TabStop());
					break;
			}

			case 5
			 :
			{
				entry = new ElementWrapper("index-entry-link-start", new TextStyleRef());
					break;
			}

			case 6
			 :
			{
				entry = new ElementWrapper("index-entry-link-end", new ParagraphStyleRef());
					break;
			}

			default
			 :
			{
				throw new BaseException(StringUtils.concatAll("Wrong element: ", name));
			}

		}

		this.entries.addItem(entry);
		return entry;
	}

	/**
	 * Has no members of its own; TableOfContentSource extends it to create its handler for
	 * appending entry templates.
	 */
	public static abstract class AppendHandler extends Delegate
	{
		
	}

	/**
	 * Has no members of its own; TableOfContentSource extends it to create its handler for adding
	 * entry templates.
	 */
	public static abstract class AddHandler extends Delegate
	{
		
	}
}
