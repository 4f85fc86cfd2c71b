/*
 * Reads and writes a style element made of nine naming and transliteration attributes, optional
 * text properties, a sequence of boolean and text choices, and any number of map children. readXml
 * fills the fields from the attributes and appends the children, in document order, to choices and
 * conditionalStyles. writeXml emits only the attributes that are set or differ from their
 * defaults, then text-properties, then the choices in list order, then every map. setDefaults
 * creates both lists, which readXml and createPosition then add to. The objects built in
 * createDelegates wrap addTextProperties and createPosition, and each carries a fixed identifier
 * string.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.ported.office.slides.collections.Generic.GenericList;
import com.belvovio.signature.internal.animation.exceptions.BaseException;
import com.belvovio.signature.internal.ported.office.slides.impl.util.NameTable;
import com.belvovio.signature.internal.ported.office.slides.impl.util.TypeHelper;
import com.belvovio.signature.internal.ported.office.slides.ms.System.Disposable;
import com.belvovio.signature.internal.ported.office.slides.ms.System.StringUtils;
import com.belvovio.signature.internal.ported.office.slides.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.ported.office.slides.ms.System.Xml.XmlWriter;

import java.util.Iterator;

public class BooleanStyleElement
		extends ElementBase {

	private String styleName;

	private String language;

	private String country;

	private String title;

	/**
	 * Tri-state flag set by parseBooleanValue: -1 means the attribute was absent, 1 is written as
	 * "true", and any other value is written as "false".
	 */
	private byte volatileFlag;

	private String transliterationFormat;

	private String transliterationLanguage;

	private String transliterationCountry;

	private int transliterationStyle;

	/**
	 * Assigned either directly by readXml or once through addTextProperties, and written before
	 * any choice.
	 */
	private TextPropertiesElement textProperties;

	private GenericList<NamedChoice> choices;

	private GenericList<ConditionalStyleElement> conditionalStyles;

	private TextPropertiesElement.TextPropertiesFactory textPropertiesFactory;

	private TextPropertiesElement.TextPropertiesBase textPropertiesBase;

	private NamedChoice.CreatorDelegate creatorDelegate;

	private ConditionalStyleElement.ConditionalStyleAddHandle conditionalStyleAddHandle;

	private ConditionalStyleElement.ConditionalStyleSetHandle conditionalStyleSetHandle;
	/**
	 * The value TripleLengthMapper gives for "short". It seeds transliterationStyle, and writeXml
	 * omits the attribute while the field still equals it.
	 */
	public static final int DEFAULT_LENGTH = TripleLengthMapper.parse("short");
	private static final NameTable ELEMENT_NAMES;

	static {
		// One table serves two lookups. Indices 0–3 are child-element local names matched in
		// readXml, and 4–12 are qualified attribute names matched in readAttributes. Inserting a
		// name here shifts every case number after it in readXml, readAttributes, writeXml and
		// createPosition.
		ELEMENT_NAMES = new NameTable("text-properties", "boolean", "text", "map", "style:name", "number:language",
				"number:country", "number:title", "style:volatile", "number:transliteration-format",
				"number:transliteration-language", "number:transliteration-country", "number:transliteration-style");
	}

	@Override
	protected void readXml(XmlReader reader) {
		String elementName = reader.getLocalName();
		readAttributes(reader);
		if (reader.isEmptyElement()) {
			return;
		}

		// after a skip the reader already stands on the next node, so no read is needed
		boolean emptyTag = false;
		while (emptyTag && !reader.isEof() || reader.read()) {
			if (reader.getNodeType() == 15
					&& StringUtils.equalsNullSafe(reader.getLocalName(), elementName)) {
				break;
			}

			emptyTag = false;
			switch (reader.getNodeType()) {
				case 1:
					switch (ELEMENT_NAMES.indexOf(reader.getLocalName())) {
						case 0:
							// A second text-properties child simply replaces the first here; only
							// addTextProperties refuses a duplicate.
							textProperties = new TextPropertiesElement(reader);
							break;
						case 1:
							BooleanElement booleanElement = new BooleanElement(reader);
							// Boolean and text children share one list, so their relative order in
							// the document survives to writeXml.
							choices.addItem(new NamedChoice("boolean", booleanElement));
							break;
						case 2:
							// Unless the element is empty, moves onto the node after the start tag
							// and takes its value as the text. emptyTag stays false, so the loop
							// reads on from the current node.
							String text = StringUtils.Empty;
							if (!reader.isEmptyElement()) {
								reader.read();
								text = reader.getValue();
							}
							choices.addItem(new NamedChoice("text", text));
							break;
						case 3:
							ConditionalStyleElement conditionalStyle = new ConditionalStyleElement(reader);
							conditionalStyles.addItem(conditionalStyle);
							break;
						default:
							// Any other child element is skipped together with its subtree, and
							// emptyTag stops the next pass from reading past the node the skip
							// reached.
							reader.skip();
							emptyTag = true;
					}
			}
		}
	}

	private void readAttributes(XmlReader reader) {
		while (reader.moveToNextAttribute()) {
			// Namespace declarations are not data attributes, so they are passed over.
			if ("xmlns".equals(reader.getPrefix())) {
				continue;
			}

			boolean handled = true;
			// Worked case: an attribute written exactly as number:language has index 5 and goes to
			// language. Under a different prefix the first lookup misses, handled turns false, and
			// the second switch gets a chance.
			switch (ELEMENT_NAMES.indexOf(reader.getName())) {
				case 4:
					styleName = reader.getValue();
					break;
				case 5:
					language = reader.getValue();
					break;
				case 6:
					country = reader.getValue();
					break;
				case 7:
					title = reader.getValue();
					break;
				case 8:
					volatileFlag = parseBooleanValue(reader.getValue());
					break;
				case 9:
					transliterationFormat = reader.getValue();
					break;
				case 10:
					transliterationLanguage = reader.getValue();
					break;
				case 11:
					transliterationCountry = reader.getValue();
					break;
				case 12:
					transliterationStyle = TripleLengthMapper.parse(reader.getValue());
					break;
				default:
					handled = false;
			}
			// retry with the qualified name resolved through the namespace prefix
			if (handled == false) {
				switch (ELEMENT_NAMES.indexOf(resolveQualifiedName(reader))) {
					case 4:
						styleName = reader.getValue();
						break;
					case 5:
						language = reader.getValue();
						break;
					case 6:
						country = reader.getValue();
						break;
					case 7:
						title = reader.getValue();
						break;
					case 8:
						volatileFlag = parseBooleanValue(reader.getValue());
						break;
					case 9:
						transliterationFormat = reader.getValue();
						break;
					case 10:
						transliterationLanguage = reader.getValue();
						break;
					case 11:
						transliterationCountry = reader.getValue();
						break;
					case 12:
						transliterationStyle = TripleLengthMapper.parse(reader.getValue());
						break;
				}
			}
		}
		// Returns from the last attribute to the element node, which the isEmptyElement check in
		// readXml relies on.
		reader.moveToElement();
	}

	public BooleanStyleElement(XmlReader reader) {
		readFrom(reader);
	}

	public BooleanStyleElement() {
		resetState();
	}

	@Override
	protected void setDefaults() {
		// These are the values writeXml compares against: volatile absent, transliteration format
		// "1" and the short style. An input attribute equal to one of them is dropped on output.
		this.volatileFlag = -1;
		this.transliterationFormat = "1";
		this.transliterationStyle = DEFAULT_LENGTH;
		// readXml and createPosition add to these lists, so they must exist before either runs.
		this.choices = new GenericList<>();
		this.conditionalStyles = new GenericList<>();
	}

	@Override
	protected void createDelegates() {
		// Each delegate returns a fixed identifier string. This one also builds text properties
		// through addTextProperties, so it carries the same one-only rule.
		this.textPropertiesFactory = new TextPropertiesElement.TextPropertiesFactory() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfnum_CT_BooleanStyleElementData.AddTextPropertiesInternal()";
			}

			@Override
			public TextPropertiesElement createTextProperties() {
				return addTextProperties();
			}
		};
		this.textPropertiesBase = new TextPropertiesElement.TextPropertiesBase() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfnum_CT_BooleanStyleElementData.SetTextPropertiesInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_StyleTextPropertiesContentElementData)";
			}
		};
		// Forwards to the outer createPosition, which appends the new choice to choices as well as
		// returning it.
		this.creatorDelegate = new NamedChoice.CreatorDelegate() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfnum_CT_BooleanStyleElementData.AddBooleanAndTextInternal(System.String)";
			}

			@Override
			public NamedChoice createPosition(String elementName) {
				return BooleanStyleElement.this.createPosition(elementName);
			}
		};
		this.conditionalStyleAddHandle = new ConditionalStyleElement.ConditionalStyleAddHandle() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfnum_CT_BooleanStyleElementData.AddMapInternal()";
			}
		};
		this.conditionalStyleSetHandle = new ConditionalStyleElement.ConditionalStyleSetHandle() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfnum_CT_BooleanStyleElementData.AppendMapInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfstyle_CT_MapElementData)";
			}
		};
	}

	@Override
	protected void completeInit() {
	}

	@Override
	public void writeXml(String prefix, XmlWriter writer, String localName) {
		writer.writeStartElement(prefix, localName, null);
		// style:name is written unconditionally. The other attributes are written only when they
		// are set or differ from their defaults.
		writer.writeAttributeString("style:name", styleName);
		if (language != null) {
			writer.writeAttributeString("number:language", language);
		}
		if (country != null) {
			writer.writeAttributeString("number:country", country);
		}
		if (title != null) {
			writer.writeAttributeString("number:title", title);
		}
		// Example: volatileFlag 1 writes "true", 0 writes "false", and -1 writes nothing.
		if (volatileFlag != -1) {
			writer.writeAttributeString("style:volatile", (volatileFlag == 1) ? "true" : "false");
		}
		// Example: transliteration-format="1" read from the input is not written back, because "1"
		// is the default.
		if ("1".equals(transliterationFormat) == false) {
			writer.writeAttributeString("number:transliteration-format", transliterationFormat);
		}
		if (transliterationLanguage != null) {
			writer.writeAttributeString("number:transliteration-language", transliterationLanguage);
		}
		if (transliterationCountry != null) {
			writer.writeAttributeString("number:transliteration-country", transliterationCountry);
		}
		if (transliterationStyle != DEFAULT_LENGTH) {
			writer.writeAttributeString("number:transliteration-style", TripleLengthMapper.toName(transliterationStyle));
		}
		if (textProperties != null) {
			textProperties.writeXml("style", writer, "text-properties");
		}

		// Choices are written in list order. A name other than "boolean" or "text" matches neither
		// case and is left out.
		Iterator iterator = choices.getIterator();
		try {
			while (iterator.hasNext()) {
				NamedChoice choice = (NamedChoice) iterator.next();
				switch (ELEMENT_NAMES.indexOf(choice.getName())) {
					case 1:
						BooleanElement booleanElement = (BooleanElement) choice.getValue();
						booleanElement.writeXml("number", writer, choice.getName());
						break;
					case 2:
						writeText("number", writer, "text", (String) choice.getValue(), false);
						break;
				}

			}

		} finally {
			// An iterator that implements Disposable is released even when writing throws.
			if (TypeHelper.isInstance(iterator, Disposable.class))
				((Disposable) iterator).dispose();
		}
		// All maps follow the choices, whatever their original position among the children.
		iterator = conditionalStyles.getIterator();
		try {
			while (iterator.hasNext()) {
				ConditionalStyleElement conditionalStyle = (ConditionalStyleElement) iterator.next();
				conditionalStyle.writeXml("style", writer, "map");
			}

		} finally {
			if (TypeHelper.isInstance(iterator, Disposable.class))
				((Disposable) iterator).dispose();
		}
		writer.writeEndElement();
	}

	private TextPropertiesElement addTextProperties() {
		// At most one text-properties may be added this way; a second call throws instead of
		// replacing the first.
		if (this.textProperties != null) {
			throw new BaseException("Only one <text_properties> element can be added.");
		}
		this.textProperties = new TextPropertiesElement();
		return this.textProperties;
	}

	/**
	 * Example: "boolean" has index 1 and appends a choice holding a new BooleanElement, and "text"
	 * appends a choice with empty text. "map" (index 3) or any other name throws "Wrong element: "
	 * followed by the name, and nothing is added.
	 */
	private NamedChoice createPosition(String s) {
		NamedChoice choice = null;
		switch (ELEMENT_NAMES.indexOf(s)) {
			case 1:
				choice = new NamedChoice("boolean", new BooleanElement());
				break;
			case 2:
				choice = new NamedChoice("text", StringUtils.Empty);
				break;
			default:
				throw new BaseException(StringUtils.concatAll("Wrong element: ", s));
		}
		this.choices.addItem(choice);
		return choice;
	}
}
