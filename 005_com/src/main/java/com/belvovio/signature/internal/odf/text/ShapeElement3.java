/*
 * Reads and writes a chart drawing shape element with four attributes and up to four children:
 * nvSpPr and spPr, which initElements always creates, and the optional style and txBody. One name
 * table serves both kinds of name: indices 0–3 are child element names and 4–7 are attribute
 * names, so readXml and readAttributes each act only on their own range. initDelegates builds the
 * delegate objects that callers get through the inherited builder accessors to create a style or
 * text body once, or to replace the text body. The inherited name, description, visible and hidden
 * accessors read and write macro, textlink, fLocksText and fPublished directly.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.animation.exceptions.BaseException;
import com.belvovio.signature.internal.core.office.presentation.ms.System.Xml.XmlConvert;
import com.belvovio.signature.internal.core.office.presentation.serialization.parser.Name_Table;

/**
 * Represents a chart drawing shape element with non-visual properties,
 * shape properties, style and text body.
 */
public class ShapeElement3 extends FillPropertiesBase
{
	private String macro;

	private String textLink;

	/**
	 * initAttributes sets this to true and published to false; writeXml writes each attribute only
	 * when its value differs from that default.
	 */
	private boolean locksText;

	private boolean published;

	private NonVisualShapeProps2 nonVisualProps;

	private ShapeProperties2 shapeProps;

	private StyleReferences style;

	private TextBody textBody;

	private StyleReferences.StyleReferencesFactory styleFactory;

	private StyleReferences.StyleReferencesSetter styleSetter;

	private TextBody.Creator textBodyCreator;

	private TextBody.Handler textBodySetter;

	/**
	 * Index order matters: the switches in readXml and readAttributes rely on these positions.
	 */
	private static final Name_Table ELEMENT_NAMES =  new Name_Table(
		"nvSpPr", "spPr", "style", "txBody",
		"macro", "textlink", "fLocksText", "fPublished");

	@Override
	protected void readXml(com.belvovio.signature.internal.core.office.presentation.ms.System.Xml.XmlReader reader)
	{
		String endName = reader.getName();

		// Read attributes.
		readAttributes(reader);
		if (reader.isEmptyElement())
			return;

		// Read sub-elements; after a skip the reader already stands on the next node.
		boolean skip = false;
		while ((skip && !reader.isEOF()) || reader.read())
		{
			skip = false;
			if (reader.getNodeType() == 15 /* end element */
				&& com.belvovio.signature.internal.core.office.presentation.ms.System.StringUtils.equalsNullSafe(reader.getName(), endName))
			{
				break;
			}

			if (reader.getNodeType() != 1 /* element */)
				continue;

			// The lookup uses the local name, so any prefix is ignored; a child named, say,
			// "macro" gets index 4, reaches the default branch and is skipped.
			switch (ELEMENT_NAMES.indexOf(reader.getLocalName()))
			{
				case 0:
					// A repeated child replaces the earlier one, so the last occurrence wins.
					nonVisualProps = new NonVisualShapeProps2(reader);
					break;
				case 1:
					shapeProps = new ShapeProperties2(reader);
					break;
				case 2:
					style = new StyleReferences(reader);
					break;
				case 3:
					textBody = new TextBody(reader);
					break;
				default:
					reader.skip();
					skip = true;
					break;
			}
		}
	}

	private void readAttributes(com.belvovio.signature.internal.core.office.presentation.ms.System.Xml.XmlReader reader)
	{
		while (reader.moveToNextAttribute())
		{
			if ("xmlns".equals(reader.getAttributeName()))
			{
				continue;
			}

			// The local name is tried first and then the resolved qualified name; a name from
			// indices 0–3 used as an attribute is ignored.
			switch (ELEMENT_NAMES.indexOf(reader.getAttributeLocalName()))
			{
				case 4:
					macro = reader.readValue();
					break;
				case 5:
					textLink = reader.readValue();
					break;
				case 6:
					locksText = XmlConvert.toBoolean(reader.readValue());
					break;
				case 7:
					published = XmlConvert.toBoolean(reader.readValue());
					break;
				default:
					switch (ELEMENT_NAMES.indexOf(resolveQualifiedName(reader)))
					{
						case 4:
							macro = reader.readValue();
							break;
						case 5:
							textLink = reader.readValue();
							break;
						case 6:
							locksText = XmlConvert.toBoolean(reader.readValue());
							break;
						case 7:
							published = XmlConvert.toBoolean(reader.readValue());
							break;
						default:
							break;
					}
					break;
			}
		}
		reader.moveToElement();
	}

	public ShapeElement3(com.belvovio.signature.internal.core.office.presentation.ms.System.Xml.XmlReader reader)
	{
		readFrom(reader);
	}

	public ShapeElement3()
	{
		resetState();
	}

	@Override
	protected void initAttributes()
	{
		// These defaults pair with the conditional writes in writeXml.
		locksText = true;
		published = false;
	}

	@Override
	protected void initDelegates()
	{
		// Each delegate returns a fixed identifier string from getDelegateId; create forwards to
		// createStyle, so the one-style rule applies.
		styleFactory = new StyleReferences.StyleReferencesFactory()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cdr_CT_ShapeElementData.AddStyleInternal()";
			}

			@Override
			public StyleReferences create()
			{
				return createStyle();
			}
		};
		styleSetter = new StyleReferences.StyleReferencesSetter()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cdr_CT_ShapeElementData.SetStyleInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_ShapeStyleElementData)";
			}
		};
		textBodyCreator = new TextBody.Creator()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cdr_CT_ShapeElementData.AddTxBodyInternal()";
			}

			@Override
			public TextBody create()
			{
				return createTextBody();
			}
		};
		// apply goes through setTextBody, which replaces any existing text body without the
		// duplicate check that createTextBody makes.
		textBodySetter = new TextBody.Handler()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cdr_CT_ShapeElementData.SetTxBodyInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TextBodyElementData)";
			}

			@Override
			public void apply(TextBody textBody)
			{
				setTextBody(textBody);
			}
		};
	}

	@Override
	protected void initElements()
	{
		// Only the two required children get defaults; style and textBody stay null until parsed
		// or created.
		nonVisualProps = new NonVisualShapeProps2();
		shapeProps = new ShapeProperties2();
	}

	@Override
	public void writeXml(String prefix, com.belvovio.signature.internal.core.office.presentation.ms.System.Xml.XmlWriter writer, String localName)
	{
		writer.writeStartElement(prefix, localName, null);

		// Write attributes.
		if (macro != null)
			writer.writeAttributeString("macro", macro);
		if (textLink != null)
			writer.writeAttributeString("textlink", textLink);
		// fLocksText is written only when false, so its value is always "0"; likewise fPublished
		// is written only when true, giving "1".
		if (!locksText)
			writer.writeAttributeString("fLocksText", locksText ? "1" : "0");
		if (published)
			writer.writeAttributeString("fPublished", published ? "1" : "0");

		// Write sub-elements.
		nonVisualProps.writeXml("cdr", writer, "nvSpPr");
		shapeProps.writeXml("cdr", writer, "spPr");
		// Optional children are left out while they are null.
		if (style != null)
			style.writeXml("cdr", writer, "style");
		if (textBody != null)
			textBody.writeXml("cdr", writer, "txBody");

		writer.writeEndElement();
	}

	@Override
	public StyleReferences.StyleReferencesFactory getGradientStopsBuilder()
	{
		return styleFactory;
	}

	private StyleReferences createStyle()
	{
		// A second call throws, and so does the first call when readXml has already parsed a style
		// element.
		if (style != null)
			throw new BaseException("Only one <style> element can be added.");

		style = new StyleReferences();
		return style;
	}

	@Override
	public TextBody.Creator getBlipBuilder()
	{
		return textBodyCreator;
	}

	private TextBody createTextBody()
	{
		// Same rule as createStyle: a parsed or earlier created txBody makes this throw.
		if (textBody != null)
			throw new BaseException("Only one <txBody> element can be added.");

		textBody = new TextBody();
		return textBody;
	}

	private void setTextBody(TextBody textBody)
	{
		this.textBody = textBody;
	}

	/**
	 * The name property is stored in the macro attribute.
	 */
	@Override
	public String getName()
	{
		return macro;
	}

	@Override
	public void setName(String value)
	{
		macro = value;
	}

	/**
	 * The description property is stored in the textlink attribute.
	 */
	@Override
	public String getDescription()
	{
		return textLink;
	}

	@Override
	public void setDescription(String value)
	{
		textLink = value;
	}

	/**
	 * Visibility reads and writes the fLocksText value, so a new instance reports true.
	 */
	@Override
	public boolean isVisible()
	{
		return locksText;
	}

	@Override
	public void setVisible(boolean value)
	{
		locksText = value;
	}

	/**
	 * Hidden reads and writes the fPublished value, false by default.
	 */
	@Override
	public boolean isHidden()
	{
		return published;
	}

	@Override
	public void setHidden(boolean value)
	{
		published = value;
	}

	@Override
	public NonVisualPropsBase getFill()
	{
		return nonVisualProps;
	}

	@Override
	public ShapeProperties2 getPattern()
	{
		return shapeProps;
	}

	@Override
	public StyleReferences getGradient()
	{
		return style;
	}

	@Override
	public TextBody getBlip()
	{
		return textBody;
	}
}
