package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.animation.exceptions.BaseException;
import com.belvovio.signature.internal.core.api.slides.ms.System.ClassIdentifier;
import com.belvovio.signature.internal.core.api.slides.ms.System.StringExtensions;
import com.belvovio.signature.internal.core.api.slides.ms.System.Xml.XmlConvert;
import com.belvovio.signature.internal.core.api.slides.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.core.api.slides.ms.System.Xml.XmlWriter;
import com.belvovio.signature.internal.core.api.slides.pptx.lookup.NameTable;

/// <summary>
/// Represents field element group.
/// </summary>
public class TextFieldElementData extends ShapeElementBase
{
	private String type;
	private TextCharacterProperties rPr;
	private TextParagraphProperties pPr;
	private String text;

	// fields
	/// <summary>
	/// Id
	/// </summary>
	private ClassIdentifier guid = new ClassIdentifier();

	/// <summary>
	/// Adds <c>a:rPr</c> Element
	/// </summary>
	private TextCharacterProperties.Creator rPrAdder;

	/// <summary>
	/// Sets <c>a:rPr</c> Element
	/// </summary>
	private TextCharacterProperties.Applier rPrSetter;

	/// <summary>
	/// Adds <c>a:pPr</c> Element
	/// </summary>
	private TextParagraphProperties.ParagraphPropertiesCreator pPrAdder;

	/// <summary>
	/// Sets <c>a:pPr</c> Element
	/// </summary>
	private TextParagraphProperties.ParagraphPropertiesHandler pPrSetter;

	/** 
	 Parses XML element.
	 
	 @param reader XML reader.*/
	@Override
	protected void readXml(XmlReader reader)
	{
		// The local name is kept so the loop below can stop at this element's own end tag.
		String elementOuterXml = reader.getLocalName();
		readAttributes(reader);
		if (!reader.isEmptyElement())
		{
			// Set after a child subtree is skipped, so that the next pass does not call read() and
			// lose a node.
			boolean skipRead = false;

			// a skipped subtree already leaves the reader on the next node
			while ((skipRead && !reader.isEof()) || reader.read())
			{
				// Cleared on every pass, so only the pass right after a skip reuses the current
				// node.
				skipRead = false;
				// node type 15: end element
				if (reader.getNodeType() == 15 && StringExtensions.equalsNullSafe(reader.getLocalName(), elementOuterXml))
				{
					break;
				}

				// node type 1: start element
				if (reader.getNodeType() == 1)
				{
					// Indexes into keys: 0 is rPr, 1 is pPr, 2 is t. Any other child is skipped. A
					// repeated rPr, pPr or t replaces the earlier one, with no count check.
					switch (keys.indexOf(reader.getLocalName()))
					{
						case 0:
						{
							rPr = new TextCharacterProperties(reader);
							break;
						}
						case 1:
						{
							pPr = new TextParagraphProperties(reader);
							break;
						}
						case 2:
						{
							// The text is gathered piece by piece until the reader reaches an end
							// element, so text split by other nodes is joined into one string.
							text = reader.readString();
							if (!reader.isEmptyElement())
							{
								while (!(reader.getNodeType() == 15))
								{
									reader.read();
									text = StringExtensions.concat(text, reader.readString());
								}
							}
							break;
						}
						default:
						{
							// skip() moves past the whole unknown subtree, so the loop must not
							// read again.
							reader.skip();
							skipRead = true;

							break;
						}
					}
				}
			}
		}
	}

	/**
	 Reads XML attributes.
	 
	 @param reader XML reader.
	*/
	private void readAttributes(XmlReader reader)
	{
		while (reader.moveToNextAttribute())
		{
			// Namespace declarations carry no field data and are ignored.
			if ("xmlns".equals(reader.getPrefix()))
			{
				continue;
			}

			boolean isFound;

			// use fast search for most probable attributes
			isFound = true;
			// The fast path matches the raw name. Indexes 3 and 4 are the id and type entries in
			// keys.
			switch (keys.indexOf(reader.getName()))
			{
				case 3:
				{
					// The parsed id replaces the identifier object, so references taken earlier
					// from getGuid no longer track this element.
					guid = new ClassIdentifier(reader.getValue());
					break;
				}
				case 4:
				{
					type = reader.getValue();
					break;
				}
				default:
				{
					isFound = false;
					break;
				}
			}
			// use slow search if fast search return negative result
			if (!isFound)
			{
				// The slow path retries with the resolved qualified name, for attributes written
				// with a prefix. Names that still do not match are ignored.
				switch (keys.indexOf(resolveQualifiedName(reader)))
				{
					case 3:
					{
						// id
						guid = new ClassIdentifier(reader.getValue());
						break;
					}
					case 4:
					{
						type = reader.getValue();
						break;
					}
				}
			}
		}

		// Returns the reader from the attributes to the element node, which readXml relies on when
		// it checks isEmptyElement and reads the children.
		reader.moveToElement();
	}

		// -------  ctor  -----------------------------------------------------------------------

	public TextFieldElementData(XmlReader reader)
	{
		readFrom(reader);
	}

	/**
	 Creates new instance.
	*/
	public TextFieldElementData()
	{
		// Initialize instance attributes
		resetState();
	}

	@Override
	protected void initAttributes()
	{
		// Copies the shared default into this instance's own identifier, so the shared value is
		// never modified through this object.
		ClassIdentifier.guid.cloneTo(guid);
	}

	@Override
	protected void initDelegates()
	{
		rPrAdder = new TextCharacterProperties.Creator()
		{
			@Override
			public String getDelegateId()
			{
				// Each delegate reports a fixed id string that names the method it wraps.
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TextFieldElementData.AddRPrInternal()";
			}

			@Override
			public TextCharacterProperties create()
			{
				return addRPr();
			}
		};
		rPrSetter = new TextCharacterProperties.Applier()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TextFieldElementData.SetRPrInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TextCharacterPropertiesElementData)";
			}

			@Override
			public void apply(TextCharacterProperties v)
			{
				setRPr(v);
			}
		};
		pPrAdder = new TextParagraphProperties.ParagraphPropertiesCreator()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TextFieldElementData.AddPPrInternal()";
			}

			@Override
			public TextParagraphProperties create()
			{
				return addPPr();
			}
		};
		pPrSetter = new TextParagraphProperties.ParagraphPropertiesHandler()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TextFieldElementData.SetPPrInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TextParagraphPropertiesElementData)";
			}
		};
	}

	@Override
	protected void initElements()
	{
	}

		// -------  methods  -----------------------------------------------------------------------

	/** 
	 Writes XML element.

	 @param prefix Prefix.
	 @param writer XML writer.
	 @param localName Local name of the XML element.
	*/
	@Override
	public void writeXml(String prefix, XmlWriter writer, String localName)
	{
		// The id attribute is always written, upper-cased and wrapped in braces. Type, rPr, pPr
		// and t are written only when non-null.
		writer.writeStartElement(prefix, localName, null);

		// write attributes
		writer.writeAttributeString("id", StringExtensions.concatAll("{", StringExtensions.toUpper(XmlConvert.guidToString(guid.toGuid())), "}"));
		if (type != null)
		{
			writer.writeAttributeString("type", type);
		}

		// write child elements and element value content
		if (rPr != null)
		{
			// Children are always written in the order rPr, pPr, t, whatever order they were read
			// in.
			rPr.writeXml("a", writer, "rPr");
		}

		if (pPr != null)
		{
			pPr.writeXml("a", writer, "pPr");
		}

		if (text != null)
		{
			writeText("a", writer, "t", text, false);
		}

		writer.writeEndElement();
	}

		// -------  properties  ----------------------------------------------------------------------

	/**
	 Gets the delegate that adds the <c>a:rPr</c> Element.
	*/
	public final TextCharacterProperties.Creator getRPrAdder()
	{
		return rPrAdder;
	}

	/**
	 Adds <c>a:rPr</c> Element

	 @return the new element
	*/
	private TextCharacterProperties addRPr()
	{
		// Check items count constraint.
		if (rPr != null)
		{
			// At most one rPr may be added. This also fails when rPr came from parsing or from
			// setRPr.
			throw new BaseException("Only one <rPr> element can be added.");
		}

		rPr = new TextCharacterProperties();
		return rPr;
	}

	/**
	 Sets <c>a:rPr</c> Element

	 @param v Data.
	*/
	private void setRPr(TextCharacterProperties v)
	{
		// Replaces the element without a count check. Null removes it, so writeXml omits it.
		rPr = v;
	}

	/**
	 Gets the delegate that adds the <c>a:pPr</c> Element.
	*/
	public final TextParagraphProperties.ParagraphPropertiesCreator getPPrAdder()
	{
		return pPrAdder;
	}

	/**
	 Adds <c>a:pPr</c> Element

	 @return the new element
	*/
	private TextParagraphProperties addPPr()
	{
		// Check items count constraint.
		if (pPr != null)
		{
			// At most one pPr may be added, whether the existing one was parsed or created
			// earlier.
			throw new BaseException("Only one <pPr> element can be added.");
		}

		pPr = new TextParagraphProperties();
		return pPr;
	}

		// -------  elements  ------------------------------------------------------------------------

	/**
	 Gets property: <c>id</c> attribute
	*/
	public final ClassIdentifier getGuid()
	{
		return guid;
	}

	/**
	 Sets property: <c>id</c> attribute by copying the given value into it
	*/
	public final void copyGuidTo(ClassIdentifier v)
	{
		// Copies into the existing identifier object, so references already obtained from getGuid
		// see the new value.
		v.cloneTo(guid);
	}

	/**
	 Gets property: <c>type</c> attribute
	*/
	public final String getType()
	{
		return type;
	}

	/**
	 Sets property: <c>type</c> attribute
	*/
	public final void setType(String value)
	{
		type = value;
	}

	/**
	 Gets property: <c>a:rPr</c> Element
	*/
	public final TextCharacterProperties getRPr()
	{
		return rPr;
	}

	/**
	 Gets property: <c>a:pPr</c> Element
	*/
	public final TextParagraphProperties getPPr()
	{
		return pPr;
	}

	/**
	 Gets property: <c>a:t</c> Element
	*/
	public final String getText()
	{
		return text;
	}

	/**
	 Sets property: <c>a:t</c> Element
	*/
	public final void setText(String value)
	{
		text = value;
	}

		// --------  keys  -------------------------------------------------------------------------

	private static final NameTable keys = new NameTable("rPr", "pPr", "t", "id", "type");

}
