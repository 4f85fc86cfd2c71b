/*
 * Reads one element's attributes into fields and writes them back out. readXml fills the fields
 * from the attributes first, then walks the content up to the matching end tag and skips every
 * child element. Most attributes stay raw strings; two go through a strict boolean parse, one
 * through a boolean-text parse, and two are parsed as numbers and kept as floats. writeXml emits
 * only fields that differ from their unset value (null, 0 or NaN), under the same names as
 * ATTRIBUTE_NAMES, so its output reads back into the same fields.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.core.office.shared.ms.System.DoubleUtils;
import com.belvovio.signature.internal.core.office.shared.ms.System.StringUtils;
import com.belvovio.signature.internal.core.office.shared.ms.System.Xml.XmlConvert;
import com.belvovio.signature.internal.core.office.shared.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.core.office.shared.ms.System.Xml.XmlWriter;
import com.belvovio.signature.internal.core.office.shared.odf.names.NameTable;

public class ShapeAttributes2 extends ElementBase
{
	@Override
	protected void readXml(XmlReader r)
	{
		// The start tag's local name is kept so the loop can stop at the end tag that matches it,
		// not at an end tag of some nested element.
		String endName = r.getLocalName();

		// Attributes must be read while the reader still stands on the start element;
		// readAttributes returns it there before the content walk.
		readAttributes(r);

		// An empty element has no content and no end tag, so the loop below would run past it into
		// the following nodes.
		if (r.isEmptyElement())
		{
			return;
		}

		// after a skip the reader already stands on the next node
		boolean read = false;
		// When read is true, skip has already moved the reader forward, so calling read again
		// would lose that node; the isEof test stops the loop if the skip reached the end of
		// input.
		while ((read && !r.isEof()) || r.read())
		{
			// node type 15: end element
			if (r.getNodeType() == 15 && StringUtils.equalsNullSafe(r.getLocalName(), endName))
			{
				break;
			}

			// Cleared on each pass so only a skip in this pass lets the next pass use the current
			// node without reading.
			read = false;
			// node type 1: element; no child elements are known, so all are skipped
			if (r.getNodeType() == 1)
			{
				switch (ATTRIBUTE_NAMES.indexOf(r.getLocalName()))
				{
					default:
						r.skip();
						read = true;
						break;
				}
			}
		}
	}

	private void readAttributes(XmlReader r)
	{
		while (r.moveToNextAttribute())
		{
			if ("xmlns".equals(r.getPrefix()))
			{
				continue;
			}

			boolean readSuccess = true;
			// Case numbers are positions in ATTRIBUTE_NAMES, so this switch, the one below and the
			// table must stay in the same order; for example, o:href is at position 14.
			switch (ATTRIBUTE_NAMES.indexOf(r.getName()))
			{
				case 0:
					id = r.getValue();
					break;
				case 1:
					src = r.getValue();
					break;
				case 2:
					cropLeft = r.getValue();
					break;
				case 3:
					cropTop = r.getValue();
					break;
				case 4:
					cropRight = r.getValue();
					break;
				case 5:
					cropBottom = r.getValue();
					break;
				case 6:
					gain = r.getValue();
					break;
				case 7:
					blackLevel = r.getValue();
					break;
				case 8:
					gamma = r.getValue();
					break;
				case 9:
					// Unlike detectMouseClick, the two flag attributes use StrictBooleanLiteral; a
					// result of 0 matches the unset value, so writeXml would leave the attribute
					// out.
					grayScale = StrictBooleanLiteral.parse(r.getValue());
					break;
				case 10:
					biLevel = StrictBooleanLiteral.parse(r.getValue());
					break;
				case 11:
					chromaKey = r.getValue();
					break;
				case 12:
					embossColor = r.getValue();
					break;
				case 13:
					recolorTarget = r.getValue();
					break;
				case 14:
					oleHref = r.getValue();
					break;
				case 15:
					oleAltHref = r.getValue();
					break;
				case 16:
					oleTitle = r.getValue();
					break;
				case 17:
					// The number goes through parseDoubleValue and is narrowed to float; NaN is
					// the unset marker, so a NaN result is not written back.
					oleId = (float) parseDoubleValue(r.getValue());
					break;
				case 18:
					detectMouseClick = BooleanText.parse(r.getValue());
					break;
				case 19:
					movie = (float) parseDoubleValue(r.getValue());
					break;
				case 20:
					relId = r.getValue();
					break;
				case 21:
					rId = r.getValue();
					break;
				case 22:
					rPict = r.getValue();
					break;
				case 23:
					rHref = r.getValue();
					break;
				// Only a miss on the literal name triggers the second lookup below.
				default:
					readSuccess = false;
					break;
			}

			// retry with the namespace-resolved name
			if (!readSuccess)
			{
				switch (ATTRIBUTE_NAMES.indexOf(resolveQualifiedName(r)))
				{
					case 0:
						id = r.getValue();
						break;
					case 1:
						src = r.getValue();
						break;
					case 2:
						cropLeft = r.getValue();
						break;
					case 3:
						cropTop = r.getValue();
						break;
					case 4:
						cropRight = r.getValue();
						break;
					case 5:
						cropBottom = r.getValue();
						break;
					case 6:
						gain = r.getValue();
						break;
					case 7:
						blackLevel = r.getValue();
						break;
					case 8:
						gamma = r.getValue();
						break;
					case 9:
						grayScale = StrictBooleanLiteral.parse(r.getValue());
						break;
					case 10:
						biLevel = StrictBooleanLiteral.parse(r.getValue());
						break;
					case 11:
						chromaKey = r.getValue();
						break;
					case 12:
						embossColor = r.getValue();
						break;
					case 13:
						recolorTarget = r.getValue();
						break;
					case 14:
						oleHref = r.getValue();
						break;
					case 15:
						oleAltHref = r.getValue();
						break;
					case 16:
						oleTitle = r.getValue();
						break;
					case 17:
						oleId = (float) parseDoubleValue(r.getValue());
						break;
					case 18:
						detectMouseClick = BooleanText.parse(r.getValue());
						break;
					case 19:
						movie = (float) parseDoubleValue(r.getValue());
						break;
					case 20:
						relId = r.getValue();
						break;
					case 21:
						rId = r.getValue();
						break;
					case 22:
						rPict = r.getValue();
						break;
					case 23:
						rHref = r.getValue();
						break;
					default:
						// An attribute that matches under neither name is ignored, and the field
						// keeps its earlier value.
						break;
				}
			}
		}

		// Moves the reader from the last attribute back to the element, which readXml's
		// isEmptyElement and read calls then work from.
		r.moveToElement();
	}

	/**
	 * Fills the fields from the element the reader stands on, through the inherited readFrom.
	 */
	public ShapeAttributes2(XmlReader r)
	{
		readFrom(r);
	}

	public ShapeAttributes2()
	{
		resetState();
	}

	/**
	 * Sets the int flags to 0 and the floats to NaN, the values writeXml treats as not set; string
	 * fields are not touched here.
	 */
	@Override
	protected void resetAttributes()
	{
		grayScale = 0;
		biLevel = 0;
		oleId = Float.NaN;
		detectMouseClick = 0;
		movie = Float.NaN;
	}

	/**
	 * No child elements are stored, so there is nothing to reset.
	 */
	@Override
	protected void resetElements()
	{
	}

	@Override
	protected void resetChildren()
	{
	}

	@Override
	public void writeXml(String prefix, XmlWriter w, String name)
	{
		// Attributes must follow the start element and come before writeEndElement, in the order
		// of the checks below.
		w.writeStartElement(prefix, name, null);

		if (id != null)
		{
			w.writeAttributeString("id", id);
		}
		if (src != null)
		{
			w.writeAttributeString("src", src);
		}
		if (cropLeft != null)
		{
			w.writeAttributeString("cropleft", cropLeft);
		}
		if (cropTop != null)
		{
			w.writeAttributeString("croptop", cropTop);
		}
		if (cropRight != null)
		{
			w.writeAttributeString("cropright", cropRight);
		}
		if (cropBottom != null)
		{
			w.writeAttributeString("cropbottom", cropBottom);
		}
		if (gain != null)
		{
			w.writeAttributeString("gain", gain);
		}
		if (blackLevel != null)
		{
			w.writeAttributeString("blacklevel", blackLevel);
		}
		if (gamma != null)
		{
			w.writeAttributeString("gamma", gamma);
		}
		// 0 means the flag was never set or was reset, so nothing is written for it.
		if (grayScale != 0)
		{
			w.writeAttributeString("grayscale", StrictBooleanLiteral.nameOf(grayScale));
		}
		if (biLevel != 0)
		{
			w.writeAttributeString("bilevel", StrictBooleanLiteral.nameOf(biLevel));
		}
		if (chromaKey != null)
		{
			w.writeAttributeString("chromakey", chromaKey);
		}
		if (embossColor != null)
		{
			w.writeAttributeString("embosscolor", embossColor);
		}
		if (recolorTarget != null)
		{
			w.writeAttributeString("recolortarget", recolorTarget);
		}
		if (oleHref != null)
		{
			// Prefixed names are written as the literal string o:href, matching the entry in
			// ATTRIBUTE_NAMES that readAttributes looks up first.
			w.writeAttributeString("o:href", oleHref);
		}
		if (oleAltHref != null)
		{
			w.writeAttributeString("o:althref", oleAltHref);
		}
		if (oleTitle != null)
		{
			w.writeAttributeString("o:title", oleTitle);
		}
		// oleId is widened to double for the NaN test; only a parsed value is written.
		if (!(DoubleUtils.isNaN(oleId)))
		{
			w.writeAttributeString("o:oleid", XmlConvert.toString(oleId));
		}
		if (detectMouseClick != 0)
		{
			w.writeAttributeString("o:detectmouseclick", BooleanText.format(detectMouseClick));
		}
		if (!(DoubleUtils.isNaN(movie)))
		{
			w.writeAttributeString("o:movie", XmlConvert.toString(movie));
		}
		if (relId != null)
		{
			w.writeAttributeString("o:relid", relId);
		}
		if (rId != null)
		{
			w.writeAttributeString("r:id", rId);
		}
		if (rPict != null)
		{
			w.writeAttributeString("r:pict", rPict);
		}
		if (rHref != null)
		{
			w.writeAttributeString("r:href", rHref);
		}

		// No child content is written, which fits readXml skipping all child elements.
		w.writeEndElement();
	}

	public final String getRelId()
	{
		return relId;
	}

	public final void setRelId(String value)
	{
		relId = value;
	}

	/**
	 * A null string field means the attribute was absent and is left out on write.
	 */
	private String id;
	private String src;
	private String cropLeft;
	private String cropTop;
	private String cropRight;
	private String cropBottom;
	private String gain;
	private String blackLevel;
	private String gamma;
	/**
	 * 0 means not set; any other value comes from StrictBooleanLiteral.parse.
	 */
	private int grayScale;
	private int biLevel;
	private String chromaKey;
	private String embossColor;
	private String recolorTarget;
	private String oleHref;
	private String oleAltHref;
	private String oleTitle;
	/**
	 * NaN means not set; it is set in resetAttributes.
	 */
	private float oleId;
	private int detectMouseClick;
	private float movie;
	private String relId;
	private String rId;
	private String rPict;
	private String rHref;

	/**
	 * Entry order gives the case numbers in readAttributes; readXml also looks up child element
	 * names here, but no index has a case, so each child is skipped.
	 */
	private static final NameTable ATTRIBUTE_NAMES = new NameTable(
			"id",
			"src",
			"cropleft",
			"croptop",
			"cropright",
			"cropbottom",
			"gain",
			"blacklevel",
			"gamma",
			"grayscale",
			"bilevel",
			"chromakey",
			"embosscolor",
			"recolortarget",
			"o:href",
			"o:althref",
			"o:title",
			"o:oleid",
			"o:detectmouseclick",
			"o:movie",
			"o:relid",
			"r:id",
			"r:pict",
			"r:href");
}
