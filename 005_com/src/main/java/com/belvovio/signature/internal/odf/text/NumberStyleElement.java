/*
 * Reads and writes a number-style XML element: its name, locale and transliteration attributes, an
 * optional text-properties child, an ordered run of number, scientific-number, fraction and text
 * items, and any map children. readXml first takes attributes through readAttributes, then walks
 * the children, building each child object from the same reader and appending it to numberItems or
 * mapElements. writeXml emits the attributes that differ from the defaults set in setDefaults,
 * then text-properties, then the items in stored order, and the maps last. createDelegates wraps
 * createTextProperties and createNumberItem, which add fresh, empty content without a reader.
 */
package com.belvovio.signature.internal.odf.text;

import java.util.Iterator;

import com.belvovio.signature.internal.animation.exceptions.BaseException;
import com.belvovio.signature.internal.core.engine.runtime.impl.util.NameTable;
import com.belvovio.signature.internal.core.engine.runtime.impl.util.TypeHelper;
import com.belvovio.signature.internal.core.engine.runtime.collections.Generic.GenericList;
import com.belvovio.signature.internal.core.engine.runtime.dotnet.System.Disposable;
import com.belvovio.signature.internal.core.engine.runtime.dotnet.System.StringUtils;
import com.belvovio.signature.internal.core.engine.runtime.dotnet.System.Xml.XmlReader;
import com.belvovio.signature.internal.core.engine.runtime.dotnet.System.Xml.XmlWriter;

public class NumberStyleElement extends ElementBase {

	private String styleName;
	private String language, country, title;
	private byte volatileStyle; // -1 unset, 1 true, otherwise false
	private String transliterationFormat;
	private String transliterationLanguage;
	private String transliterationCountry;
	private int transliterationStyle;

	private TextPropertiesElement textProperties;
	/**
	 * Items are kept in the order read or created. Each NamedChoice pairs a child's local name
	 * with its object, or with a String for text, and the name decides the cast in writeXml.
	 */
	private GenericList<NamedChoice> numberItems;
	private GenericList<ConditionalStyleElement> mapElements;

	/**
	 * Set in createDelegates. Only textPropertiesFactory and numberItemFactory forward to methods
	 * of this class; the other three supply just an identifier string.
	 */
	private TextPropertiesElement.TextPropertiesFactory textPropertiesFactory;
	private TextPropertiesElement.TextPropertiesBase textPropertiesSetter;
	private NamedChoice.CreatorDelegate numberItemFactory;
	private ConditionalStyleElement.ConditionalStyleAddHandle mapFactory;
	private ConditionalStyleElement.ConditionalStyleSetHandle mapAppender;

	/**
	 * TripleLengthMapper's code for "short" and the default transliterationStyle. writeXml omits
	 * the attribute while the field holds this value.
	 */
	public static final int shortStyleCode = TripleLengthMapper.parse("short");

	/**
	 * Indices 0 to 5 are child local names and 6 to 14 are prefixed attribute names. Every switch
	 * below hard-codes these positions, so inserting a name shifts every later case.
	 */
	private static final NameTable ELEMENT_NAMES = new NameTable("text-properties", "number", "scientific-number",
			"fraction", "text", "map",
			"style:name", "number:language", "number:country", "number:title", "style:volatile",
			"number:transliteration-format", "number:transliteration-language",
			"number:transliteration-country", "number:transliteration-style"
			);
	
	@Override
	protected void readXml(XmlReader reader) {
		String selfName = reader.getLocalName();
		readAttributes(reader);
		if (reader.isEmptyElement())
			return;

		// Set after reader.skip(), which already moves past the unknown child. The next loop test
		// then checks the current node rather than calling read() and losing it.
		boolean skipped = false;
		// node type 1 is an element start, 15 an element end
		while ((skipped && !reader.isEof() || reader.read())
				&& (reader.getNodeType() != 15 || !StringUtils.equalsNullSafe(reader.getLocalName(), selfName))) {
			skipped = false;
			if (reader.getNodeType() == 1) {
				// Children match by local name, so their prefix is not checked. Each child object
				// is constructed from the reader positioned at its start tag.
				switch (ELEMENT_NAMES.indexOf(reader.getLocalName())) {
				case 0: // text-properties
					// A second text-properties child replaces the first one here.
					this.textProperties = new TextPropertiesElement(reader);
					break;
				case 1: // number
					NumberElement numberElement = new NumberElement(reader);
					this.numberItems.addItem(new NamedChoice("number", numberElement));
					break;
				case 2: // scientific-number
					ScientificNumberElement scientificNumberElement = new ScientificNumberElement(reader);
					this.numberItems.addItem(new NamedChoice("scientific-number", scientificNumberElement));
					break;
				case 3: // fraction
					FractionStyle fractionStyle = new FractionStyle(reader);
					this.numberItems.addItem(new NamedChoice("fraction", fractionStyle));
					break;
				case 4: // text
					// Unless the text element is empty, steps to the node inside it. Only that
					// node's value becomes the item.
					String text = StringUtils.Empty;
					if (!reader.isEmptyElement()) {
						reader.read();
						text = reader.getValue();
					}
					this.numberItems.addItem(new NamedChoice("text", text));
					break;
				case 5: // map
					// Maps go to their own list, so on write they follow all items, wherever they
					// sat among them in the input.
					ConditionalStyleElement map = new ConditionalStyleElement(reader);
					this.mapElements.addItem(map);
					break;
				default:
					reader.skip();
					skipped = true;
					break;
				}
			}
		}
	}

	private void readAttributes(XmlReader reader) {
		while (reader.moveToNextAttribute()) {
			if ("xmlns".equals(reader.getPrefix()))
				continue;

			boolean handled = true;

			// Attributes match first by the name as written, such as "style:name". A name not in
			// the table falls to default.
			switch (ELEMENT_NAMES.indexOf(reader.getName())) {
			case 6: // style:name
				this.styleName = reader.getValue();
				break;
			case 7: // number:language
				this.language = reader.getValue();
				break;
			case 8: // number:country
				this.country = reader.getValue();
				break;
			case 9: // number:title
				this.title = reader.getValue();
				break;
			case 10: // style:volatile
				this.volatileStyle = parseBooleanValue(reader.getValue());
				break;
			case 11: // number:transliteration-format
				this.transliterationFormat = reader.getValue();
				break;
			case 12: // number:transliteration-language
				this.transliterationLanguage = reader.getValue();
				break;
			case 13: // number:transliteration-country
				this.transliterationCountry = reader.getValue();
				break;
			case 14: // number:transliteration-style
				this.transliterationStyle = TripleLengthMapper.parse(reader.getValue());
				break;
			default:
				handled = false;
				break;
			}

			if (!handled) {
				// Retries with the name resolveQualifiedName returns when the written name matched
				// nothing. A miss here leaves the attribute ignored.
				switch (ELEMENT_NAMES.indexOf(resolveQualifiedName(reader))) {
				case 6: // style:name
					this.styleName = reader.getValue();
					break;
				case 7: // number:language
					this.language = reader.getValue();
					break;
				case 8: // number:country
					this.country = reader.getValue();
					break;
				case 9: // number:title
					this.title = reader.getValue();
					break;
				case 10: // style:volatile
					this.volatileStyle = parseBooleanValue(reader.getValue());
					break;
				case 11: // number:transliteration-format
					this.transliterationFormat = reader.getValue();
					break;
				case 12: // number:transliteration-language
					this.transliterationLanguage = reader.getValue();
					break;
				case 13: // number:transliteration-country
					this.transliterationCountry = reader.getValue();
					break;
				case 14: // number:transliteration-style
					this.transliterationStyle = TripleLengthMapper.parse(reader.getValue());
					break;
				}
			}
		}

		// Returns the reader to the element node after walking attributes, before readXml tests
		// isEmptyElement.
		reader.moveToElement();
	}

	public NumberStyleElement(XmlReader reader) {
		readFrom(reader);
	}

	public NumberStyleElement() {
		resetState();
	}

	@Override
	protected void setDefaults() {
		// -1 marks style:volatile as absent and "1" is the transliteration-format default.
		// writeXml skips each attribute while it holds these values.
		this.volatileStyle = -1;
		this.transliterationFormat = "1";
		this.transliterationStyle = shortStyleCode;
		// Fresh lists give both the read path and the create path somewhere to append.
		this.numberItems = new GenericList<>();
		this.mapElements = new GenericList<>();
	}

	@Override
	protected void createDelegates() {
		// Each anonymous handler returns a fixed identifier through getDelegateId. This one hands
		// out the single text-properties child via createTextProperties.
		this.textPropertiesFactory = new TextPropertiesElement.TextPropertiesFactory() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfnum_CT_NumberStyleElementData.AddTextPropertiesInternal()";
			}

			@Override
			public TextPropertiesElement createTextProperties() {
				return NumberStyleElement.this.createTextProperties();
			}
		};

		this.textPropertiesSetter = new TextPropertiesElement.TextPropertiesBase() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfnum_CT_NumberStyleElementData.SetTextPropertiesInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_StyleTextPropertiesContentElementData)";
			}
		};

		// Forwards an element name to createNumberItem, which builds, appends and returns the
		// matching empty item.
		this.numberItemFactory = new NamedChoice.CreatorDelegate() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfnum_CT_NumberStyleElementData.AddNumberAndTextInternal(System.String)";
			}

			@Override
			public NamedChoice createPosition(String elementName) {
				return NumberStyleElement.this.createNumberItem(elementName);
			}
		};

		this.mapFactory = new ConditionalStyleElement.ConditionalStyleAddHandle() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfnum_CT_NumberStyleElementData.AddMapInternal()";
			}
		};

		this.mapAppender = new ConditionalStyleElement.ConditionalStyleSetHandle() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfnum_CT_NumberStyleElementData.AppendMapInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfstyle_CT_MapElementData)";
			}
		};
	}

	@Override
	protected void postInit() {
	}

	@Override
	public void writeXml(String prefix, XmlWriter writer, String ln) {
		writer.writeStartElement(prefix, ln, null);
		// style:name is written unconditionally. The other attributes follow only when set or
		// different from their default.
		writer.writeAttributeString("style:name", this.styleName);
		if (this.language != null)
			writer.writeAttributeString("number:language", this.language);
		if (this.country != null)
			writer.writeAttributeString("number:country", this.country);
		if (this.title != null)
			writer.writeAttributeString("number:title", this.title);
		// Any stored value other than -1 and 1 is written as "false".
		if (this.volatileStyle != -1)
			writer.writeAttributeString("style:volatile", this.volatileStyle == 1 ? "true" : "false");
		if (!"1".equals(this.transliterationFormat))
			writer.writeAttributeString("number:transliteration-format", this.transliterationFormat);
		if (this.transliterationLanguage != null)
			writer.writeAttributeString("number:transliteration-language", this.transliterationLanguage);
		if (this.transliterationCountry != null)
			writer.writeAttributeString("number:transliteration-country", this.transliterationCountry);
		if (this.transliterationStyle != shortStyleCode)
			writer.writeAttributeString("number:transliteration-style", TripleLengthMapper.toName(this.transliterationStyle));

		// Output order is fixed: attributes, text-properties, number items in list order, then
		// maps.
		if (this.textProperties != null) {
			this.textProperties.writeXml("style", writer, "text-properties");
		}

		Iterator iterator = this.numberItems.getEnumerator();

		try {
			while (iterator.hasNext()) {
				NamedChoice item = (NamedChoice) iterator.next();
				// The item's name picks its cast. For example, "fraction" gives index 3 and is
				// written as a FractionStyle; a name outside 1 to 4 writes nothing.
				switch (ELEMENT_NAMES.indexOf(item.getName())) {
				case 1:
					((NumberElement) item.getValue()).writeXml("number", writer, item.getName());
					break;
				case 2:
					((ScientificNumberElement) item.getValue()).writeXml("number", writer, item.getName());
					break;
				case 3:
					((FractionStyle) item.getValue()).writeXml("number", writer, item.getName());
					break;
				case 4:
					// Text items hold a String value, written as a number:text element.
					writeText("number", writer, "text", (String) item.getValue(), false);
					break;
				}
			}
		} finally {
			// Disposes the iterator when it implements Disposable, even if a write above throws.
			if (TypeHelper.isInstance(iterator, Disposable.class)) {
				((Disposable) iterator).dispose();
			}
		}

		iterator = this.mapElements.getEnumerator();

		try {
			while (iterator.hasNext()) {
				ConditionalStyleElement mapElement = (ConditionalStyleElement) iterator.next();
				mapElement.writeXml("style", writer, "map");
			}
		} finally {
			if (TypeHelper.isInstance(iterator, Disposable.class)) {
				((Disposable) iterator).dispose();
			}
		}

		writer.writeEndElement();
	}

	private TextPropertiesElement createTextProperties() {
		// Allows one text-properties child through this path. A second call throws BaseException
		// and leaves the first in place.
		if (this.textProperties != null) {
			throw new BaseException("Only one <text_properties> element can be added.");
		} else {
			this.textProperties = new TextPropertiesElement();
			return this.textProperties;
		}
	}

	private NamedChoice createNumberItem(String elementName) {
		NamedChoice namedChoice;
		// Maps a name to a new empty item. For example, "scientific-number" gives index 2 and a
		// fresh ScientificNumberElement; "map" (index 5) or any attribute name reaches default and
		// throws BaseException.
		switch (ELEMENT_NAMES.indexOf(elementName)) {
		case 1:
			namedChoice = new NamedChoice("number", new NumberElement());
			break;
		case 2:
			namedChoice = new NamedChoice("scientific-number", new ScientificNumberElement());
			break;
		case 3:
			namedChoice = new NamedChoice("fraction", new FractionStyle());
			break;
		case 4:
			namedChoice = new NamedChoice("text", StringUtils.Empty);
			break;
		default:
			throw new BaseException(StringUtils.concatAll("Wrong element: ", elementName));
		}

		// Appending before returning means the caller fills in an item already at the end of the
		// list, so it is written after every existing item.
		this.numberItems.addItem(namedChoice);
		return namedChoice;
	}
}
