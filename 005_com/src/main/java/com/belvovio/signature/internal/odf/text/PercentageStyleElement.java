/*
 * Reads and writes one percentage-style XML element: name, locale and transliteration attributes,
 * an optional text-properties child, an ordered run of number and text items, and any map
 * children. readXml takes attributes through readAttributes, then walks the children, constructing
 * each kept child from the reader and appending it to numberItems or mapElements. writeXml emits
 * attributes that differ from the defaults set in setDefaults, then text-properties, items in
 * stored order, and maps last. createDelegates wraps createTextProperties and createNumberItem,
 * which add empty content without a reader.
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

public class PercentageStyleElement extends ElementBase {
	private String styleName;
	private String language;
	private String country;
	private String title;
	private byte volatileStyle; // -1 unset, 1 true, otherwise false
	private String transliterationFormat;
	private String transliterationLanguage;
	private String transliterationCountry;
	private int transliterationStyle;

	private TextPropertiesElement textProperties;
	/**
	 * Holds number and text items in the order read or created. A NamedChoice pairs the local name
	 * with a NumberElement, or with a String for text.
	 */
	private GenericList<NamedChoice> numberItems;
	private GenericList<ConditionalStyleElement> mapElements;

	/**
	 * Set in createDelegates. Two of these forward to createTextProperties and createNumberItem;
	 * the other three supply only an identifier string.
	 */
	private TextPropertiesElement.TextPropertiesFactory textPropertiesFactory;
	private TextPropertiesElement.TextPropertiesBase textPropertiesSetter;
	private NamedChoice.CreatorDelegate numberItemFactory;
	private ConditionalStyleElement.ConditionalStyleAddHandle mapFactory;
	private ConditionalStyleElement.ConditionalStyleSetHandle mapAppender;

	/**
	 * TripleLengthMapper's code for "short" and the default transliterationStyle. The attribute is
	 * left out on write while the field holds it.
	 */
	public static final int shortStyleCode = TripleLengthMapper.parse("short");

	/**
	 * Indices 0 to 3 are child local names and 4 to 12 are prefixed attribute names. The switches
	 * below hard-code these positions, so reordering the table changes their meaning.
	 */
	private static final NameTable ELEMENT_NAMES = new NameTable("text-properties", "number", "text", "map",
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

		// reader.skip() already moves past the unknown child. With this flag set, the loop tests
		// the current node instead of reading again and dropping it.
		boolean skipped = false;
		// node type 1 is an element start, 15 an element end
		while ((skipped && !reader.isEof() || reader.read())
				&& (reader.getNodeType() != 15 || !StringUtils.equalsNullSafe(reader.getLocalName(), selfName))) {
			skipped = false;
			if (reader.getNodeType() == 1) {
				// Only text-properties, number, text and map are kept, matched by local name. Any
				// other child, such as scientific-number or fraction, reaches default and is
				// skipped whole.
				switch (ELEMENT_NAMES.indexOf(reader.getLocalName())) {
				case 0: // text-properties
					// A repeated text-properties child overwrites the earlier one.
					this.textProperties = new TextPropertiesElement(reader);
					break;
				case 1: // number
					NumberElement numberElement = new NumberElement(reader);
					this.numberItems.addItem(new NamedChoice("number", numberElement));
					break;
				case 2: // text
					// Steps to the node inside a non-empty text element; only that node's value is
					// stored. A self-closing text element stores an empty string.
					String text = StringUtils.Empty;
					if (!reader.isEmptyElement()) {
						reader.read();
						text = reader.getValue();
					}
					this.numberItems.addItem(new NamedChoice("text", text));
					break;
				case 3: // map
					// Maps are collected apart from the items, so writeXml emits them after every
					// item.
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

			// The first lookup uses the attribute name as written, prefix included.
			switch (ELEMENT_NAMES.indexOf(reader.getName())) {
			case 4: // style:name
				this.styleName = reader.getValue();
				break;
			case 5: // number:language
				this.language = reader.getValue();
				break;
			case 6: // number:country
				this.country = reader.getValue();
				break;
			case 7: // number:title
				this.title = reader.getValue();
				break;
			case 8: // style:volatile
				this.volatileStyle = parseBooleanValue(reader.getValue());
				break;
			case 9: // number:transliteration-format
				this.transliterationFormat = reader.getValue();
				break;
			case 10: // number:transliteration-language
				this.transliterationLanguage = reader.getValue();
				break;
			case 11: // number:transliteration-country
				this.transliterationCountry = reader.getValue();
				break;
			case 12: // number:transliteration-style
				this.transliterationStyle = TripleLengthMapper.parse(reader.getValue());
				break;
			default:
				handled = false;
				break;
			}

			if (!handled) {
				// A second lookup uses the name from resolveQualifiedName. An attribute matching
				// neither lookup is ignored.
				switch (ELEMENT_NAMES.indexOf(resolveQualifiedName(reader))) {
				case 4: // style:name
					this.styleName = reader.getValue();
					break;
				case 5: // number:language
					this.language = reader.getValue();
					break;
				case 6: // number:country
					this.country = reader.getValue();
					break;
				case 7: // number:title
					this.title = reader.getValue();
					break;
				case 8: // style:volatile
					this.volatileStyle = parseBooleanValue(reader.getValue());
					break;
				case 9: // number:transliteration-format
					this.transliterationFormat = reader.getValue();
					break;
				case 10: // number:transliteration-language
					this.transliterationLanguage = reader.getValue();
					break;
				case 11: // number:transliteration-country
					this.transliterationCountry = reader.getValue();
					break;
				case 12: // number:transliteration-style
					this.transliterationStyle = TripleLengthMapper.parse(reader.getValue());
					break;
				}
			}
		}

		// Leaves the attribute list and returns to the element, where readXml checks
		// isEmptyElement.
		reader.moveToElement();
	}

	public PercentageStyleElement(XmlReader reader) {
		readFrom(reader);
	}

	public PercentageStyleElement() {
		resetState();
	}

	@Override
	protected void setDefaults() {
		// -1 means style:volatile is absent and "1" is the transliteration-format default. Each
		// value makes writeXml omit its attribute.
		this.volatileStyle = -1;
		this.transliterationFormat = "1";
		this.transliterationStyle = shortStyleCode;
		// New lists are needed before readXml or createNumberItem can append to them.
		this.numberItems = new GenericList<>();
		this.mapElements = new GenericList<>();
	}

	@Override
	protected void createDelegates() {
		// Every handler returns a fixed identifier from getDelegateId. This one routes requests
		// for text-properties to createTextProperties.
		this.textPropertiesFactory = new TextPropertiesElement.TextPropertiesFactory() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfnum_CT_PercentageStyleElementData.AddTextPropertiesInternal()";
			}

			@Override
			public TextPropertiesElement createTextProperties() {
				return PercentageStyleElement.this.createTextProperties();
			}
		};

		this.textPropertiesSetter = new TextPropertiesElement.TextPropertiesBase() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfnum_CT_PercentageStyleElementData.SetTextPropertiesInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_StyleTextPropertiesContentElementData)";
			}
		};

		// Passes an element name to createNumberItem and returns the item it creates and appends.
		this.numberItemFactory = new NamedChoice.CreatorDelegate() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfnum_CT_PercentageStyleElementData.AddNumberAndTextInternal(System.String)";
			}

			@Override
			public NamedChoice createPosition(String elementName) {
				return PercentageStyleElement.this.createNumberItem(elementName);
			}
		};

		this.mapFactory = new ConditionalStyleElement.ConditionalStyleAddHandle() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfnum_CT_PercentageStyleElementData.AddMapInternal()";
			}
		};

		this.mapAppender = new ConditionalStyleElement.ConditionalStyleSetHandle() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfnum_CT_PercentageStyleElementData.AppendMapInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfstyle_CT_MapElementData)";
			}
		};
	}

	@Override
	protected void postInit() {
	}

	@Override
	public void writeXml(String prefix, XmlWriter writer, String ln) {
		writer.writeStartElement(prefix, ln, null);
		// style:name is always written. Later attributes appear only when set or off their
		// default.
		writer.writeAttributeString("style:name", this.styleName);
		if (this.language != null)
			writer.writeAttributeString("number:language", this.language);
		if (this.country != null)
			writer.writeAttributeString("number:country", this.country);
		if (this.title != null)
			writer.writeAttributeString("number:title", this.title);
		// A stored 1 is written as "true"; any other value except -1 is written as "false".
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

		// Written in fixed order: text-properties, then items as listed, then maps.
		if (this.textProperties != null) {
			this.textProperties.writeXml("style", writer, "text-properties");
		}

		Iterator iterator = this.numberItems.getEnumerator();

		try {
			while (iterator.hasNext()) {
				NamedChoice item = (NamedChoice) iterator.next();
				// The name chooses the cast. For example, "text" gives index 2 and writes its
				// String; "number" gives 1 and writes a NumberElement.
				switch (ELEMENT_NAMES.indexOf(item.getName())) {
				case 1:
					((NumberElement) item.getValue()).writeXml("number", writer, item.getName());
					break;
				case 2:
					writeText("number", writer, "text", (String) item.getValue(), false);
					break;
				}
			}
		} finally {
			// The iterator is disposed if it implements Disposable, whether or not writing
			// succeeded.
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
		// Permits a single text-properties child this way. Calling again throws BaseException and
		// keeps the existing one.
		if (this.textProperties != null) {
			throw new BaseException("Only one <text_properties> element can be added.");
		} else {
			this.textProperties = new TextPropertiesElement();
			return this.textProperties;
		}
	}

	private NamedChoice createNumberItem(String elementName) {
		NamedChoice namedChoice;
		// For example, "number" gives index 1 and a fresh NumberElement. A name this table lacks,
		// such as "fraction", or a non-item name like "map", reaches default and throws.
		switch (ELEMENT_NAMES.indexOf(elementName)) {
		case 1:
			namedChoice = new NamedChoice("number", new NumberElement());
			break;
		case 2:
			namedChoice = new NamedChoice("text", StringUtils.Empty);
			break;
		default:
			throw new BaseException(StringUtils.concatAll("Wrong element: ", elementName));
		}

		// The new item is appended before it is returned, so the caller fills in an entry that
		// writeXml emits after the earlier items.
		this.numberItems.addItem(namedChoice);
		return namedChoice;
	}

}
