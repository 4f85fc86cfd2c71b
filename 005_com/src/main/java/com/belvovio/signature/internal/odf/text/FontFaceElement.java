/*
 * Reads and writes a font-face element: its svg: and style: attributes, plus at most one
 * font-face-src child and one definition-src child. readXml first passes the attributes to
 * readAttributes, then walks the child nodes until it reaches the element's own end tag.
 * readAttributes maps each attribute name to an index in the static knownAttributes table. Each
 * switch case stores the value either as text or as an int parsed by XmlConvert or a kind class.
 * writeXml writes the same data back in table order, leaving out null strings and zero ints, and
 * puts the children last.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.c.a.s.i.util.NameTable;
import com.belvovio.signature.internal.c.a.s.ms.System.Delegate;
import com.belvovio.signature.internal.c.a.s.ms.System.StringUtils;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlConvert;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlWriter;

/**
 * String fields keep attribute text exactly as read, unparsed. Int fields hold either a plain
 * number or a code from a kind class's parse, and zero in either kind means "not set" when
 * writing.
 */
public class FontFaceElement extends ElementBase {
	private String fontFamily;

	/**
	 * Set from svg:font-style through FontStyleKind.parse and turned back into text with
	 * FontStyleKind.format; a code of 0 is never written.
	 */
	private int fontStyle;

	private int fontVariant;

	private int fontWeight;

	private int fontStretch;

	private String fontSize;

	private String unicodeRange;

	/**
	 * Set from svg:units-per-em by XmlConvert.toInt32, like the other int fields from stemV down
	 * to overlineThickness.
	 */
	private int unitsPerEm;

	private String panose1;

	private int stemV;

	private int stemH;

	private int slope;

	private int capHeight;

	private int xHeight;

	private int accentHeight;

	private int ascent;

	private int descent;

	private String widths;

	private String bbox;

	private int ideographic;

	private int alphabetic;

	private int mathematical;

	private int hanging;

	private int vIdeographic;

	private int vAlphabetic;

	private int vMathematical;

	private int vHanging;

	private int underlinePosition;

	private int underlineThickness;

	private int strikethroughPosition;

	private int strikethroughThickness;

	private int overlinePosition;

	private int overlineThickness;

	private String styleName;

	private String fontAdornments;

	/**
	 * Read from style:font-family-generic through FontFamily.parse, and written back with
	 * FontFamily.format only when nonzero.
	 */
	private int fontFamilyGeneric;

	private int fontPitch;

	private String fontCharset;

	/**
	 * Replaced each time readXml meets a font-face-src child, so with several such children the
	 * last one wins; null means no child is written.
	 */
	private FontFaceSrcElement fontFaceSrc;

	private DefinitionSrcElement definitionSrc;

	/**
	 * Has no members of its own; it only gives the handler a distinct type to extend.
	 */
	public abstract static class SetHandler extends Delegate {
	}

	public abstract static class AddHandler extends Delegate {
	}

	/**
	 * Each of these four fields gets an anonymous handler in initDelegates.
	 */
	private FontFaceSrcElement.AddHandler addFontFaceSrcDelegate;
	private FontFaceSrcElement.SetHandler setFontFaceSrcDelegate;
	private DefinitionSrcElement.AddHandler addDefinitionSrcDelegate;
	private DefinitionSrcElement.SetHandler setDefinitionSrcDelegate;
	/**
	 * The position of each name in this table is the number its switch case tests for. Indices 0
	 * and 1 are child element names matched by local name; indices 2 to 39 are qualified attribute
	 * names.
	 */
	private static final NameTable knownAttributes;

	/**
	 * Must be entered with the reader on this element's start tag, because the element's local
	 * name is taken from the reader's current node.
	 */
	@Override
	protected void readXml(XmlReader reader) {
		// Kept so the loop can stop at this element's own end tag rather than at the end tag of a
		// child.
		String elementName = reader.getLocalName();
		// Attributes are read before the empty check; readAttributes moves the reader back onto
		// the element, so isEmptyElement still refers to this element.
		this.readAttributes(reader);
		// An empty element has no children and no end tag, so reading on would consume the nodes
		// that follow it.
		if (reader.isEmptyElement())
			return;
		// Without this flag the loop would call read() after skip(). That would step past the node
		// skip() landed on, so a font-face-src directly after an unknown element would be lost.
		boolean skipped = false;
		// After a skip the reader already stands on the next node; node type 15 is an end element, 1 a start element.
		while ((skipped && !reader.isEOF() || reader.read())
				&& (reader.getNodeType() != 15 || !StringUtils.equalsNullSafe(reader.getLocalName(), elementName))) {
			skipped = false;
			// Only start tags are dispatched. Text, whitespace, comments and the end tags of
			// children just pass through to the next read().
			if (reader.getNodeType() == 1)
				switch (knownAttributes.indexOf(reader.getLocalName())) {
				case 0:

					// The child's constructor reads from the same reader. skipped stays false
					// here, so the loop advances with read() afterwards.
					this.fontFaceSrc = new FontFaceSrcElement(reader);
					break;
				case 1:

					this.definitionSrc = new DefinitionSrcElement(reader);
					break;
				default:

					// Unknown child elements are dropped along with their whole subtree.
					reader.skip();
					skipped = true;
					break;
				}
		}
	}

	/**
	 * Every attribute gets up to two lookups. The first uses the name as written, and a fallback
	 * uses the name from resolveQualifiedName. Attributes found by neither lookup are ignored. A
	 * repeated attribute overwrites the earlier value.
	 */
	private void readAttributes(XmlReader reader) {
		while (reader.moveToNextAttribute()) {
			// Attributes with the xmlns prefix declare namespaces, not data, so they never reach
			// the lookup.
			if (!"xmlns".equals(reader.getPrefix())) {

				boolean isRecognized = true;
				// With a name such as "svg:ascent", indexOf gives 17, and case 17 parses the value
				// into ascent.
				switch (knownAttributes.indexOf(reader.getName())) {
				// Indices 0 and 1 name child elements, so an attribute matching them falls to
				// default and then to the fallback lookup.
				case 2:

					this.fontFamily = reader.getValue();
					break;
				case 3:

					this.fontStyle = FontStyleKind.parse(reader.getValue());
					break;
				case 4:

					this.fontVariant = FontVariantKind.parse(reader.getValue());
					break;
				case 5:

					this.fontWeight = FontWeightKind.parse(reader.getValue());
					break;
				case 6:

					this.fontStretch = FontStretchKind.parse(reader.getValue());
					break;
				case 7:

					this.fontSize = reader.getValue();
					break;
				case 8:

					this.unicodeRange = reader.getValue();
					break;
				case 9:

					this.unitsPerEm = XmlConvert.toInt32(reader.getValue());
					break;
				case 10:

					this.panose1 = reader.getValue();
					break;
				case 11:

					this.stemV = XmlConvert.toInt32(reader.getValue());
					break;
				case 12:

					this.stemH = XmlConvert.toInt32(reader.getValue());
					break;
				case 13:

					this.slope = XmlConvert.toInt32(reader.getValue());
					break;
				case 14:

					this.capHeight = XmlConvert.toInt32(reader.getValue());
					break;
				case 15:

					this.xHeight = XmlConvert.toInt32(reader.getValue());
					break;
				case 16:

					this.accentHeight = XmlConvert.toInt32(reader.getValue());
					break;
				case 17:

					this.ascent = XmlConvert.toInt32(reader.getValue());
					break;
				case 18:

					this.descent = XmlConvert.toInt32(reader.getValue());
					break;
				case 19:

					this.widths = reader.getValue();
					break;
				case 20:

					this.bbox = reader.getValue();
					break;
				case 21:

					this.ideographic = XmlConvert.toInt32(reader.getValue());
					break;
				case 22:

					this.alphabetic = XmlConvert.toInt32(reader.getValue());
					break;
				case 23:

					this.mathematical = XmlConvert.toInt32(reader.getValue());
					break;
				case 24:

					this.hanging = XmlConvert.toInt32(reader.getValue());
					break;
				case 25:

					this.vIdeographic = XmlConvert.toInt32(reader.getValue());
					break;
				case 26:

					this.vAlphabetic = XmlConvert.toInt32(reader.getValue());
					break;
				case 27:

					this.vMathematical = XmlConvert.toInt32(reader.getValue());
					break;
				case 28:

					this.vHanging = XmlConvert.toInt32(reader.getValue());
					break;
				case 29:

					this.underlinePosition = XmlConvert.toInt32(reader.getValue());
					break;
				case 30:

					this.underlineThickness = XmlConvert.toInt32(reader.getValue());
					break;
				case 31:

					this.strikethroughPosition = XmlConvert.toInt32(reader.getValue());
					break;
				case 32:

					this.strikethroughThickness = XmlConvert.toInt32(reader.getValue());
					break;
				case 33:

					this.overlinePosition = XmlConvert.toInt32(reader.getValue());
					break;
				case 34:

					this.overlineThickness = XmlConvert.toInt32(reader.getValue());
					break;
				case 35:

					this.styleName = reader.getValue();
					break;
				case 36:

					this.fontAdornments = reader.getValue();
					break;
				case 37:

					this.fontFamilyGeneric = FontFamily.parse(reader.getValue());
					break;
				case 38:

					this.fontPitch = FixedVariableKind.parse(reader.getValue());
					break;
				case 39:

					this.fontCharset = reader.getValue();
					break;
				default:
					isRecognized = false;
					break;
				}

				// The fallback only runs when the first lookup missed. Its cases repeat the first
				// switch, so the same index always sets the same field in the same way.
				if (!isRecognized)
					switch (knownAttributes.indexOf(this.resolveQualifiedName(reader))) {
					case 2:

						this.fontFamily = reader.getValue();
						// continue goes on to the next attribute. The break in default has the
						// same effect, since nothing follows the switch inside the loop.
						continue;
					case 3:

						this.fontStyle = FontStyleKind.parse(reader.getValue());
						continue;
					case 4:

						this.fontVariant = FontVariantKind.parse(reader.getValue());
						continue;
					case 5:

						this.fontWeight = FontWeightKind.parse(reader.getValue());
						continue;
					case 6:

						this.fontStretch = FontStretchKind.parse(reader.getValue());
						continue;
					case 7:

						this.fontSize = reader.getValue();
						continue;
					case 8:

						this.unicodeRange = reader.getValue();
						continue;
					case 9:

						this.unitsPerEm = XmlConvert.toInt32(reader.getValue());
						continue;
					case 10:

						this.panose1 = reader.getValue();
						continue;
					case 11:

						this.stemV = XmlConvert.toInt32(reader.getValue());
						continue;
					case 12:

						this.stemH = XmlConvert.toInt32(reader.getValue());
						continue;
					case 13:

						this.slope = XmlConvert.toInt32(reader.getValue());
						continue;
					case 14:

						this.capHeight = XmlConvert.toInt32(reader.getValue());
						continue;
					case 15:

						this.xHeight = XmlConvert.toInt32(reader.getValue());
						continue;
					case 16:

						this.accentHeight = XmlConvert.toInt32(reader.getValue());
						continue;
					case 17:

						this.ascent = XmlConvert.toInt32(reader.getValue());
						continue;
					case 18:

						this.descent = XmlConvert.toInt32(reader.getValue());
						continue;
					case 19:

						this.widths = reader.getValue();
						continue;
					case 20:

						this.bbox = reader.getValue();
						continue;
					case 21:

						this.ideographic = XmlConvert.toInt32(reader.getValue());
						continue;
					case 22:

						this.alphabetic = XmlConvert.toInt32(reader.getValue());
						continue;
					case 23:

						this.mathematical = XmlConvert.toInt32(reader.getValue());
						continue;
					case 24:

						this.hanging = XmlConvert.toInt32(reader.getValue());
						continue;
					case 25:

						this.vIdeographic = XmlConvert.toInt32(reader.getValue());
						continue;
					case 26:

						this.vAlphabetic = XmlConvert.toInt32(reader.getValue());
						continue;
					case 27:

						this.vMathematical = XmlConvert.toInt32(reader.getValue());
						continue;
					case 28:

						this.vHanging = XmlConvert.toInt32(reader.getValue());
						continue;
					case 29:

						this.underlinePosition = XmlConvert.toInt32(reader.getValue());
						continue;
					case 30:

						this.underlineThickness = XmlConvert.toInt32(reader.getValue());
						continue;
					case 31:

						this.strikethroughPosition = XmlConvert.toInt32(reader.getValue());
						continue;
					case 32:

						this.strikethroughThickness = XmlConvert.toInt32(reader.getValue());
						continue;
					case 33:

						this.overlinePosition = XmlConvert.toInt32(reader.getValue());
						continue;
					case 34:

						this.overlineThickness = XmlConvert.toInt32(reader.getValue());
						continue;
					case 35:

						this.styleName = reader.getValue();
						continue;
					case 36:

						this.fontAdornments = reader.getValue();
						continue;
					case 37:

						this.fontFamilyGeneric = FontFamily.parse(reader.getValue());
						continue;
					case 38:

						this.fontPitch = FixedVariableKind.parse(reader.getValue());
						continue;
					case 39:

						this.fontCharset = reader.getValue();
						continue;
					default:

						break;
					}
			}
		}
		// Moving back from the last attribute to the element is what lets readXml go on to check
		// isEmptyElement and read the children.
		reader.moveToElement();
	}

	/**
	 * Fills the fields from the reader through the base class's readFrom.
	 */
	public FontFaceElement(XmlReader reader) {
		this.readFrom(reader);
	}

	/**
	 * Builds an element with no attributes read, starting from the base class's resetState.
	 */
	public FontFaceElement() {
		this.resetState();
	}

	@Override
	protected void initFieldDefaults() {
		this.fontStyle = 0;
		this.fontVariant = 0;
		this.fontWeight = 0;
		this.fontStretch = 0;
		this.unitsPerEm = 0;
		this.stemV = 0;
		this.stemH = 0;
		this.slope = 0;
		this.capHeight = 0;
		this.xHeight = 0;
		this.accentHeight = 0;
		this.ascent = 0;
		this.descent = 0;
		this.ideographic = 0;
		this.alphabetic = 0;
		this.mathematical = 0;
		this.hanging = 0;
		this.vIdeographic = 0;
		this.vAlphabetic = 0;
		this.vMathematical = 0;
		this.vHanging = 0;
		this.underlinePosition = 0;
		this.underlineThickness = 0;
		this.strikethroughPosition = 0;
		this.strikethroughThickness = 0;
		this.overlinePosition = 0;
		this.overlineThickness = 0;
		this.fontFamilyGeneric = 0;
		this.fontPitch = 0;
	}

	@Override
	protected void initDelegates() {

		this.addFontFaceSrcDelegate = new FontFaceSrcElement.AddHandler() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfstyle_CT_FontFaceElementData.AddFontFaceSrcInternal()";
			}
		};
		this.setFontFaceSrcDelegate = new FontFaceSrcElement.SetHandler() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfstyle_CT_FontFaceElementData.SetFontFaceSrcInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfsvg_CT_FontFaceSrcElementData)";
			}
		};
		this.addDefinitionSrcDelegate = new DefinitionSrcElement.AddHandler() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfstyle_CT_FontFaceElementData.AddDefinitionSrcInternal()";
			}
		};
		this.setDefinitionSrcDelegate = new DefinitionSrcElement.SetHandler() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfstyle_CT_FontFaceElementData.SetDefinitionSrcInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfsvg_CT_DefinitionSrcElementData)";
			}
		};
	}

	@Override
	protected void initCollections() {
	}

	@Override
	public void writeXml(String prefix, XmlWriter wr, String name) {
		// Passes null as the namespace, so only the prefix and local name given by the caller
		// decide the element's tag.
		wr.writeStartElement(prefix, name, null);
		if (this.fontFamily != null)
			wr.writeAttributeString("svg:font-family", this.fontFamily);
		if (this.fontStyle != 0)
			wr.writeAttributeString("svg:font-style", FontStyleKind.format(this.fontStyle));
		if (this.fontVariant != 0)
			wr.writeAttributeString("svg:font-variant", FontVariantKind.format(this.fontVariant));
		if (this.fontWeight != 0)
			wr.writeAttributeString("svg:font-weight", FontWeightKind.format(this.fontWeight));
		if (this.fontStretch != 0)
			wr.writeAttributeString("svg:font-stretch", FontStretchKind.format(this.fontStretch));
		if (this.fontSize != null)
			wr.writeAttributeString("svg:font-size", this.fontSize);
		if (this.unicodeRange != null)
			wr.writeAttributeString("svg:unicode-range", this.unicodeRange);
		// Example: unitsPerEm of 2048 is written as svg:units-per-em="2048". A value of 0 is
		// skipped, so a value read as 0 is not written back.
		if (this.unitsPerEm != 0)
			wr.writeAttributeString("svg:units-per-em", XmlConvert.toString(this.unitsPerEm));
		if (this.panose1 != null)
			wr.writeAttributeString("svg:panose-1", this.panose1);
		if (this.stemV != 0)
			wr.writeAttributeString("svg:stemv", XmlConvert.toString(this.stemV));
		if (this.stemH != 0)
			wr.writeAttributeString("svg:stemh", XmlConvert.toString(this.stemH));
		if (this.slope != 0)
			wr.writeAttributeString("svg:slope", XmlConvert.toString(this.slope));
		if (this.capHeight != 0)
			wr.writeAttributeString("svg:cap-height", XmlConvert.toString(this.capHeight));
		if (this.xHeight != 0)
			wr.writeAttributeString("svg:x-height", XmlConvert.toString(this.xHeight));
		if (this.accentHeight != 0)
			wr.writeAttributeString("svg:accent-height", XmlConvert.toString(this.accentHeight));
		if (this.ascent != 0)
			wr.writeAttributeString("svg:ascent", XmlConvert.toString(this.ascent));
		if (this.descent != 0)
			wr.writeAttributeString("svg:descent", XmlConvert.toString(this.descent));
		if (this.widths != null)
			wr.writeAttributeString("svg:widths", this.widths);
		if (this.bbox != null)
			wr.writeAttributeString("svg:bbox", this.bbox);
		if (this.ideographic != 0)
			wr.writeAttributeString("svg:ideographic", XmlConvert.toString(this.ideographic));
		if (this.alphabetic != 0)
			wr.writeAttributeString("svg:alphabetic", XmlConvert.toString(this.alphabetic));
		if (this.mathematical != 0)
			wr.writeAttributeString("svg:mathematical", XmlConvert.toString(this.mathematical));
		if (this.hanging != 0)
			wr.writeAttributeString("svg:hanging", XmlConvert.toString(this.hanging));
		if (this.vIdeographic != 0)
			wr.writeAttributeString("svg:v-ideographic", XmlConvert.toString(this.vIdeographic));
		if (this.vAlphabetic != 0)
			wr.writeAttributeString("svg:v-alphabetic", XmlConvert.toString(this.vAlphabetic));
		if (this.vMathematical != 0)
			wr.writeAttributeString("svg:v-mathematical", XmlConvert.toString(this.vMathematical));
		if (this.vHanging != 0)
			wr.writeAttributeString("svg:v-hanging", XmlConvert.toString(this.vHanging));
		if (this.underlinePosition != 0)
			wr.writeAttributeString("svg:underline-position", XmlConvert.toString(this.underlinePosition));
		if (this.underlineThickness != 0)
			wr.writeAttributeString("svg:underline-thickness", XmlConvert.toString(this.underlineThickness));
		if (this.strikethroughPosition != 0)
			wr.writeAttributeString("svg:strikethrough-position", XmlConvert.toString(this.strikethroughPosition));
		if (this.strikethroughThickness != 0)
			wr.writeAttributeString("svg:strikethrough-thickness", XmlConvert.toString(this.strikethroughThickness));
		if (this.overlinePosition != 0)
			wr.writeAttributeString("svg:overline-position", XmlConvert.toString(this.overlinePosition));
		if (this.overlineThickness != 0)
			wr.writeAttributeString("svg:overline-thickness", XmlConvert.toString(this.overlineThickness));
		// The only attribute written without a null or zero check.
		wr.writeAttributeString("style:name", this.styleName);
		if (this.fontAdornments != null)
			wr.writeAttributeString("style:font-adornments", this.fontAdornments);
		if (this.fontFamilyGeneric != 0)
			wr.writeAttributeString("style:font-family-generic", FontFamily.format(this.fontFamilyGeneric));
		if (this.fontPitch != 0)
			wr.writeAttributeString("style:font-pitch", FixedVariableKind.format(this.fontPitch));
		if (this.fontCharset != null)
			wr.writeAttributeString("style:font-charset", this.fontCharset);
		// Children come after all attributes, because an XmlWriter accepts attributes only until
		// the first child content is written. Both children are written with the svg prefix.
		if (this.fontFaceSrc != null)
			this.fontFaceSrc.writeXml("svg", wr, "font-face-src");
		if (this.definitionSrc != null)
			this.definitionSrc.writeXml("svg", wr, "definition-src");
		wr.writeEndElement();
	}

	static {
		// Adding or removing a name here shifts the index of every later name, so every switch
		// case in readXml and readAttributes past that point has to move with it.
		knownAttributes = new NameTable(new String[]{"font-face-src", "definition-src", "svg:font-family",
				"svg:font-style", "svg:font-variant", "svg:font-weight", "svg:font-stretch", "svg:font-size",
				"svg:unicode-range", "svg:units-per-em", "svg:panose-1", "svg:stemv", "svg:stemh", "svg:slope",
				"svg:cap-height", "svg:x-height", "svg:accent-height", "svg:ascent", "svg:descent", "svg:widths",
				"svg:bbox", "svg:ideographic", "svg:alphabetic", "svg:mathematical", "svg:hanging",
				"svg:v-ideographic", "svg:v-alphabetic", "svg:v-mathematical", "svg:v-hanging",
				"svg:underline-position", "svg:underline-thickness", "svg:strikethrough-position",
				"svg:strikethrough-thickness", "svg:overline-position", "svg:overline-thickness", "style:name",
				"style:font-adornments", "style:font-family-generic", "style:font-pitch", "style:font-charset"});
	}
}
