package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.animation.exceptions.BaseException;
import com.belvovio.signature.internal.core.api.slides.ms.System.StringExtensions;
import com.belvovio.signature.internal.core.api.slides.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.core.api.slides.ms.System.Xml.XmlWriter;
import com.belvovio.signature.internal.core.api.slides.pptx.lookup.NameTable;

/// <summary>
/// Represents new line in a text.
/// </summary>
public class TextLineBreakElementData extends ShapeElementBase
{
	/**
	 * The only content of a line break is its optional run properties. Null means none are
	 * written.
	 */
	private TextCharacterProperties rPr;

	// fields
	/// <summary>
	/// Adds <c>a:rPr</c> Element
	/// </summary>
   private TextCharacterProperties.Creator rPrAdder;

	/// <summary>
	/// Sets <c>a:rPr</c> Element
	/// </summary>
   private TextCharacterProperties.Applier rPrSetter;


	/** 
	 Parses XML element.
	 
	 @param reader XML reader.*/
	@Override
	protected void readXml(XmlReader reader)
	{
		// The local name is kept so the loop stops at this element's own end tag.
		String elementOuterXml = reader.getLocalName();
		readAttributes(reader);
		if (!reader.isEmptyElement())
		{
			// Set after a skip, because skip() already leaves the reader on the next node.
			boolean skipRead = false;

			// a skipped subtree already leaves the reader on the next node
			while ((skipRead && !reader.isEof()) || reader.read())
			{
				skipRead = false;
				// node type 15: end element
				if (reader.getNodeType() == 15 && StringExtensions.equalsNullSafe(reader.getLocalName(), elementOuterXml))
				{
					break;
				}

				// node type 1: start element
				if (reader.getNodeType() == 1)
				{
					// Only rPr (index 0) is recognised. A second rPr replaces the first, because
					// parsing does no count check. Other children are skipped with their subtrees.
					switch (keys.indexOf(reader.getLocalName()))
					{
						case 0:
						{
							rPr = new TextCharacterProperties(reader);
							break;
						}
						default:
						{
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
	 Reads XML attributes; this element defines none.
	 
	 @param reader XML reader.
	*/
	private void readAttributes(XmlReader reader)
	{
	}

		// -------  ctor  -----------------------------------------------------------------------

	public TextLineBreakElementData(XmlReader reader)
	{
		readFrom(reader);
	}

	/**
	 Creates new instance.
	*/
	public TextLineBreakElementData()
	{
		// Initialize instance attributes
		resetState();
	}

	/**
	 * A line break has no attributes to initialise.
	 */
	@Override
	protected void initAttributes()
	{
	}

	@Override
	protected void initDelegates()
	{
		rPrAdder = new TextCharacterProperties.Creator()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TextLineBreakElementData.AddRPrInternal()";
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
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TextLineBreakElementData.SetRPrInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TextCharacterPropertiesElementData)";
			}

			@Override
			public void apply(TextCharacterProperties v)
			{
				setRPr(v);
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
		// Without rPr this writes an empty element.
		writer.writeStartElement(prefix, localName, null);

		// write child elements and element value content
		if (rPr != null)
		{
			rPr.writeXml("a", writer, "rPr");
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
			// At most one rPr may be added through the delegate. Use setRPr to replace it.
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
		// Replaces rPr without a count check. Null removes it from the output.
		rPr = v;
	}

		// -------  elements  ------------------------------------------------------------------------

	/**
	 Gets property: <c>a:rPr</c> Element
	*/
	public final TextCharacterProperties getRPr()
	{
		return rPr;
	}

		// --------  keys  -------------------------------------------------------------------------

	private static final NameTable keys = new NameTable("rPr");

}
