package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.collections.Generic.GenericList;
import com.belvovio.signature.internal.dotnet.System.Disposable;
import com.belvovio.signature.internal.dotnet.System.StringUtils;
import com.belvovio.signature.internal.dotnet.System.Xml.XmlConvert;
import com.belvovio.signature.internal.dotnet.System.Xml.XmlReader;
import com.belvovio.signature.internal.dotnet.System.Xml.XmlWriter;
import com.belvovio.signature.internal.odf.util.NameTable;
import com.belvovio.signature.internal.odf.util.TypeHelper;
import java.util.Iterator;

/** 
 <p>Describes the CT_TableOfContentSource complex type.</p> 
*/
public class TableOfContentSource extends ElementBase
{
	/** 
	 <p>Returns or sets the text:outline-level attribute; 4294967295 means not set.</p> 
	*/
	private long outlineLevel;
	/** 
	 <p>Returns or sets the value of the text:use-outline-level attribute.</p> 
	*/
	private boolean useOutlineLevel;
	/** 
	 <p>Returns or sets the value of the text:use-index-marks attribute.</p> 
	*/
	private byte useIndexMarks;
	/** 
	 <p>Returns or sets the value of the text:use-index-source-styles attribute.</p> 
	*/
	private byte useIndexSourceStyles;
	/** 
	 <p>Returns or sets the value of the text:index-scope attribute.</p> 
	*/
	private int indexScope;
	/** 
	 <p>Returns or sets the value of the text:relative-tab-stop-position attribute.</p> 
	*/
	private byte relativeTabStopPosition;
	/** 
	 <p>Returns or sets the index-title-template element.</p> 
	*/
	private IndexTitleTemplate indexTitleTemplate;
	/** 
	 <p>The container for the ODF entry templates.</p> 
	*/
	private GenericList<ImageEntry> entryTemplates;
	/** 
	 <p>The container for the ODF index source styles.</p> 
	*/
	private GenericList<IndexSourceStyles> indexSourceStyles;
	/** 
	 <p>Handler for adding a new index title template.</p> 
	*/
	private IndexTitleTemplate.IndexTitleFactory addTitleTemplateHandler;
	/** 
	 <p>Handler for set index title template.</p> 
	*/
	private IndexTitleTemplate.IndexTitleSetter setTitleTemplateHandler;
	/** 
	 <p>Handler for adding a new table of content entry template.</p> 
	*/
	private ImageEntry.AddHandler addEntryTemplateHandler;
	/** 
	 <p>Handler for appending a new table of content entry template.</p> 
	*/
	private ImageEntry.AppendHandler appendEntryTemplateHandler;
	/** 
	 <p>Handler for adding a new index source style.</p> 
	*/
	private IndexSourceStyles.IndexSourceStyleBase addSourceStylesHandler;
	/** 
	 <p>Handler for appending a new index source style.</p> 
	*/
	private IndexSourceStyles.IndexSourceStylesBase appendSourceStylesHandler;
	/**
	 * Indices 0–2 are child element names and 3–8 are qualified attribute names. The case labels
	 * below depend on this order.
	 */
	private static final NameTable elementNames = new NameTable("index-title-template", "table-of-content-entry-template", "index-source-styles", "text:outline-level", "text:use-outline-level", "text:use-index-marks", "text:use-index-source-styles", "text:index-scope", "text:relative-tab-stop-position");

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
						// Only one title template is kept. A later index-title-template element
						// replaces an earlier one.
						indexTitleTemplate = new IndexTitleTemplate(reader);
						break;
					}

					case 1
					 :
					{
						// Entry templates and source styles are appended in document order. Any
						// number of each may appear.
						ImageEntry entryTemplate = new ImageEntry(reader);
						this.entryTemplates.addItem(entryTemplate);
							break;
					}

					case 2
					 :
					{
						IndexSourceStyles sourceStyles = new IndexSourceStyles(reader);
						this.indexSourceStyles.addItem(sourceStyles);
							break;
					}

					default
					 :
					{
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

	/**
	 * Namespace declarations are skipped. Each attribute is matched by its written name first,
	 * then by the name from resolveQualifiedName.
	 */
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
				case 3
				 :
				{
					// Masking keeps the unsigned 32-bit value. For example, an int -1 becomes
					// 4294967295, which is also the unset marker.
					this.outlineLevel = XmlConvert.toUInt32(reader.getValue()) & 0xFFFFFFFFL;
					processed = true;
					break;
				}

				case 4
				 :
				{
					// use-outline-level is a plain boolean. The other three flags go through
					// parseBooleanValue into a byte, so they can also hold the unset value -1.
					this.useOutlineLevel = XmlConvert.toBoolean(reader.getValue());
					processed = true;
					break;
				}

				case 5
				 :
				{
					this.useIndexMarks = parseBooleanValue(reader.getValue());
					processed = true;
					break;
				}

				case 6
				 :
				{
					this.useIndexSourceStyles = parseBooleanValue(reader.getValue());
					processed = true;
					break;
				}

				case 7
				 :
				{
					this.indexScope = SourceScopeKind.parse(reader.getValue());
					processed = true;
					break;
				}

				case 8
				 :
				{
					this.relativeTabStopPosition = parseBooleanValue(reader.getValue());
					processed = true;
					break;
				}

			}

			if (processed == false)
			{
				switch(elementNames.indexOf(resolveQualifiedName(reader)))
				{
					case 3
					 :
					{
						this.outlineLevel = XmlConvert.toUInt32(reader.getValue()) & 0xFFFFFFFFL;
						break;
					}

					case 4
					 :
					{
						this.useOutlineLevel = XmlConvert.toBoolean(reader.getValue());
						break;
					}

					case 5
					 :
					{
						this.useIndexMarks = parseBooleanValue(reader.getValue());
						break;
					}

					case 6
					 :
					{
						this.useIndexSourceStyles = parseBooleanValue(reader.getValue());
						break;
					}

					case 7
					 :
					{
						this.indexScope = SourceScopeKind.parse(reader.getValue());
						break;
					}

					case 8
					 :
					{
						this.relativeTabStopPosition = parseBooleanValue(reader.getValue());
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
	public TableOfContentSource(XmlReader reader)
	{
		readFrom(reader);
	}

	/** 
	 <p>Initializes an empty instance of the class. Reset state.</p> 
	*/
	public TableOfContentSource()
	{
		resetState();
	}

	@Override
	protected void initializeDefaults()
	{
		// 4294967295 (0xFFFFFFFF) marks the outline level as unset, and writeXml then omits the
		// attribute. A document that states this exact value therefore loses the attribute when
		// written.
		this.outlineLevel = 4294967295L;
		// The default is true, and writeXml emits the attribute only when it is false.
		this.useOutlineLevel = true;
		// These byte flags are tri-state: -1 means unset and is not written, 1 is written as
		// "true", and any other value as "false".
		this.useIndexMarks = -1;
		this.useIndexSourceStyles = -1;
		// Scope 0 is the default and is not written.
		this.indexScope = 0;
		this.relativeTabStopPosition = -1;
		this.entryTemplates = new GenericList<ImageEntry>();
		this.indexSourceStyles = new GenericList<IndexSourceStyles>();
	}

	@Override
	protected void initializeDelegates()
	{
		this.addTitleTemplateHandler = new IndexTitleTemplate.IndexTitleFactory()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_TableOfContentSourceElementData.AddIndexTitleTemplateInternal()";
			}

		};
		this.setTitleTemplateHandler = new IndexTitleTemplate.IndexTitleSetter()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_TableOfContentSourceElementData.SetIndexTitleTemplateInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_IndexTitleTemplateElementData)";
			}

		};
		this.addEntryTemplateHandler = new ImageEntry.AddHandler()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_TableOfContentSourceElementData.AddTableOfContentEntryTemplateInternal()";
			}

		};
		this.appendEntryTemplateHandler = new ImageEntry.AppendHandler()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_TableOfContentSourceElementData.AppendTableOfContentEntryTemplateInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_TableOfContentEntryTemplateElementData)";
			}

		};
		this.addSourceStylesHandler = new IndexSourceStyles.IndexSourceStyleBase()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_TableOfContentSourceElementData.AddIndexSourceStylesInternal()";
			}

		};
		this.appendSourceStylesHandler = new IndexSourceStyles.IndexSourceStylesBase()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_TableOfContentSourceElementData.AppendIndexSourceStylesInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_IndexSourceStylesElementData)";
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
		// 4294967295 marks an unset outline level
		if ((this.outlineLevel & 0xFFFFFFFFL) != 4294967295L)
		{
			writer.writeAttributeString("text:outline-level", XmlConvert.toString(this.outlineLevel));
		}
		if (!this.useOutlineLevel)
		{
			writer.writeAttributeString("text:use-outline-level", this.useOutlineLevel ? "true" : "false");
		}
		if (this.useIndexMarks != -1)
		{
			// Any value other than 1, not just 0, is written as "false".
			writer.writeAttributeString("text:use-index-marks", this.useIndexMarks == 1 ? "true" : "false");
		}
		if (this.useIndexSourceStyles != -1)
		{
			writer.writeAttributeString("text:use-index-source-styles", this.useIndexSourceStyles == 1 ? "true" : "false");
		}
		if (this.indexScope != 0)
		{
			writer.writeAttributeString("text:index-scope", SourceScopeKind.format(this.indexScope));
		}
		if (this.relativeTabStopPosition != -1)
		{
			writer.writeAttributeString("text:relative-tab-stop-position", this.relativeTabStopPosition == 1 ? "true" : "false");
		}
		// Output order is fixed: title template, then all entry templates, then all source styles.
		// Interleaved input is regrouped by kind.
		if (this.indexTitleTemplate != null)
		{
			indexTitleTemplate.writeXml("text", writer, "index-title-template");
		}
		Iterator<ImageEntry> iterator = this.entryTemplates.getIterator();
		try
		{
			while (iterator.hasNext())
			{
				ImageEntry entryTemplate = iterator.next();
				entryTemplate.writeXml("text", writer, "table-of-content-entry-template");
			}
		}
		finally
		{
			if (TypeHelper.isInstanceOf(iterator, Disposable.class))
			{
				((Disposable)iterator).dispose();
			}
		}
		Iterator<IndexSourceStyles> sourceStylesIterator = this.indexSourceStyles.getIterator();
		try
		{
			while (sourceStylesIterator.hasNext())
			{
				IndexSourceStyles sourceStyles = sourceStylesIterator.next();
				sourceStyles.writeXml("text", writer, "index-source-styles");
			}
		}
		finally
		{
			if (TypeHelper.isInstanceOf(sourceStylesIterator, Disposable.class))
			{
				((Disposable)sourceStylesIterator).dispose();
			}
		}
		writer.writeEndElement();
	}
}
