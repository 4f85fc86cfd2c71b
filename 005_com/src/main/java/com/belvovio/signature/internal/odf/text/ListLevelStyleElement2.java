/*
 * Reads and writes one list level style: numbering attributes (level, style name, number format,
 * letter sync, prefix, suffix, display levels, start value) and at most one list-level-properties
 * and one text-properties child. A single attributeNames table serves both jobs: indices 0 and 1
 * name the children matched in readXml, and indices 2 to 9 name the attributes matched in
 * readAttributes. writeXml writes level on every call, writes each other attribute only when it
 * differs from its unset value, then writes the children under the "style" prefix.
 * createListLevelProperties and createTextProperties, reached through the factory delegates, add a
 * child only when none is present yet.
 */
package com.belvovio.signature.internal.odf.text;

public class ListLevelStyleElement2 extends ShapeElementBase {
    /**
     * Unsigned 32-bit value held in a long; writeXml writes it on every call, even when no
     * attribute set it.
     */
    private long level;
    private String styleName;
    private String numFormat;
    /**
     * Three-state flag: 255 means unset and is omitted on write, 1 writes "true", and any other
     * value writes "false".
     */
    private byte numLetterSync;
    private String numPrefix;
    private String numSuffix;
    /**
     * displayLevels and startValue both default to 1 in initFields, and a value of 1 is never
     * written, so display-levels="1" read in is dropped on write.
     */
    private long displayLevels;
    private long startValue;
    private ListLevelProperties listLevelProperties;
    private TextPropertiesElement textProperties;
    private ListLevelProperties.Creator listLevelPropertiesFactory;
    private ListLevelProperties.ElementBase listLevelPropertiesSetter;
    private TextPropertiesElement.TextPropertiesFactory textPropertiesFactory;
    private TextPropertiesElement.TextPropertiesBase textPropertiesSetter;
    /**
     * Entries 0 and 1 are child element names and entries 2 to 9 are prefixed attribute names; the
     * case numbers in readXml and readAttributes depend on this order.
     */
    private static final com.belvovio.signature.internal.common.office.slides.impl.util.NameTable attributeNames =
            new com.belvovio.signature.internal.common.office.slides.impl.util.NameTable("list-level-properties",
                    "text-properties", "text:level", "text:style-name", "style:num-format", "style:num-letter-sync",
                    "style:num-prefix", "style:num-suffix", "text:display-levels", "text:start-value");

    public static abstract class ListLevelStyleFactory extends com.belvovio.signature.internal.common.office.slides.ms.System.Delegate {
    }

    public static abstract class ListLevelStyleBase extends com.belvovio.signature.internal.common.office.slides.ms.System.Delegate {
    }

    @Override
    protected void readXml(com.belvovio.signature.internal.common.office.slides.ms.System.Xml.XmlReader reader) {
        String localName = reader.getName();
        this.readAttributes(reader);
        if (reader.isEmptyElement()) {
            return;
        }
        boolean skipped = false;
        // After skip() the reader already stands on the next node, so read() is not called again.
        while ((skipped && !reader.isAtEnd()) || (reader.read())) {
            skipped = false;
            if (reader.getNodeType() == 15 &&
                    com.belvovio.signature.internal.common.office.slides.ms.System.StringUtils.equalsNullSafe(reader.getName(), localName))
                break;
            if (reader.getNodeType() != 1)
                continue;
            // Children are matched on the full name; a repeated list-level-properties or
            // text-properties here replaces the earlier one, whereas the create methods throw
            // instead.
            switch (this.attributeNames.indexOf(reader.getName())) {
                case 0:
                    listLevelProperties = new ListLevelProperties(reader);
                    continue;
                case 1:
                    textProperties = new TextPropertiesElement(reader);
                    continue;
                default:
                    reader.skip();
                    skipped = true;
                    continue;
            }
        }
    }

    private void readAttributes(com.belvovio.signature.internal.common.office.slides.ms.System.Xml.XmlReader reader) {
        // handled records whether the first lookup set a field; default resets it to false so that
        // the fallback lookup runs.
        boolean handled = false;
        while (reader.moveToNextAttribute()) {
            // Only an attribute named exactly "xmlns" is passed over here.
            if ("xmlns".equals(reader.getAttributeName())) {
                continue;
            }
            handled = true;
            // The first lookup uses the local name; indices 0 and 1 have no case here, so a child
            // element's name never sets a field.
            switch (this.attributeNames.indexOf(reader.getLocalName())) {
                case 2:
                    // Masking keeps the long non-negative; for example, a parsed int -1 becomes
                    // 4294967295.
                    this.level = (long)
                            com.belvovio.signature.internal.common.office.slides.ms.System.Xml.XmlConvert
                                    .toUInt32(reader.readString()) & 0xffffffffL;
                    break;
                case 3:
                    this.styleName = reader.readString();
                    break;
                case 4:
                    this.numFormat = reader.readString();
                    break;
                case 5:
                    // parseBooleanValue returns a byte in the three-state encoding that writeXml
                    // checks.
                    this.numLetterSync = parseBooleanValue(reader.readString());
                    break;
                case 6:
                    this.numPrefix = reader.readString();
                    break;
                case 7:
                    this.numSuffix = reader.readString();
                    break;
                case 8:
                    this.displayLevels = (long)
                            com.belvovio.signature.internal.common.office.slides.ms.System.Xml.XmlConvert
                                    .toUInt32(reader.readString()) & 0xffffffffL;
                    break;
                case 9:
                    this.startValue = (long)
                            com.belvovio.signature.internal.common.office.slides.ms.System.Xml.XmlConvert
                                    .toUInt32(reader.readString()) & 0xffffffffL;
                    break;
                default:
                    handled = false;
                    break;
            }
            // Not found under its own name: retry with the prefix-resolved name.
            if (!handled) {
                // An attribute that matches neither lookup is ignored.
                switch (this.attributeNames.indexOf(resolveQualifiedName(reader))) {
                    case 2:
                        this.level = (long)
                                com.belvovio.signature.internal.common.office.slides.ms.System.Xml.XmlConvert
                                        .toUInt32(reader.readString()) & 0xffffffffL;
                        continue;
                    case 3:
                        this.styleName = reader.readString();
                        continue;
                    case 4:
                        this.numFormat = reader.readString();
                        continue;
                    case 5:
                        this.numLetterSync = parseBooleanValue(reader.readString());
                        continue;
                    case 6:
                        this.numPrefix = reader.readString();
                        continue;
                    case 7:
                        this.numSuffix = reader.readString();
                        continue;
                    case 8:
                        this.displayLevels = (long)
                                com.belvovio.signature.internal.common.office.slides.ms.System.Xml.XmlConvert
                                        .toUInt32(reader.readString()) & 0xffffffffL;
                        continue;
                    case 9:
                        this.startValue = (long)
                                com.belvovio.signature.internal.common.office.slides.ms.System.Xml.XmlConvert
                                        .toUInt32(reader.readString()) & 0xffffffffL;
                        continue;
                }
            }
        }
        // readEnd is called once, after every attribute has been visited.
        reader.readEnd();
    }

    public ListLevelStyleElement2(com.belvovio.signature.internal.common.office.slides.ms.System.Xml.XmlReader reader) {
        this.readFrom(reader);
    }

    public ListLevelStyleElement2() {
        this.resetState();
    }

    @Override
    protected void initFields() {
        // 255 marks num-letter-sync as absent, so it is not written unless an attribute sets it.
        numLetterSync = (byte) 255;
        displayLevels = 1;
        startValue = 1;
    }

    @Override
    protected void initDelegates() {
        // Both factory delegates route to the create methods, which allow one child of each kind;
        // the setter delegates only report identifiers.
        listLevelPropertiesFactory = (ListLevelProperties.Creator)
                new ListLevelProperties.Creator() {
                    @Override
                    public String getDelegateId() {
                        return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_OutlineLevelStyleElementData.AddListLevelPropertiesInternal()";
                    }

                    @Override
                    public ListLevelProperties create() {
                        return ListLevelStyleElement2.this.createListLevelProperties();
                    }
                };
        listLevelPropertiesSetter = (ListLevelProperties.ElementBase)
                new ListLevelProperties.ElementBase() {
                    @Override
                    public String getDelegateId() {
                        return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_OutlineLevelStyleElementData.SetListLevelPropertiesInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_StyleListLevelPropertiesContentElementData)";
                    }
                };
        textPropertiesFactory = (TextPropertiesElement.TextPropertiesFactory)
                new TextPropertiesElement.TextPropertiesFactory() {
                    @Override
                    public String getDelegateId() {
                        return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_OutlineLevelStyleElementData.AddTextPropertiesInternal()";
                    }

                    @Override
                    public TextPropertiesElement createTextProperties() {
                        return ListLevelStyleElement2.this.createTextProperties();
                    }
                };
        textPropertiesSetter = (TextPropertiesElement.TextPropertiesBase)
                new TextPropertiesElement.TextPropertiesBase() {
                    @Override
                    public String getDelegateId() {
                        return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_OutlineLevelStyleElementData.SetTextPropertiesInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_StyleTextPropertiesContentElementData)";
                    }
                };
    }

    @Override
    protected void initRequiredChildren() {
    }

    @Override
    public void writeXml(java.lang.String prefix, com.belvovio.signature.internal.common.office.slides.ms.System.Xml.XmlWriter writer, java.lang.String localName) {
        writer.writeStartElement(prefix, localName, null);
        writer.writeAttributeString("text:level",
                com.belvovio.signature.internal.common.office.slides.ms.System.Xml.XmlConvert.toXmlString(this.level));
        if (this.styleName != null) {
            writer.writeAttributeString("text:style-name", this.styleName);
        }
        if (this.numFormat != null) {
            writer.writeAttributeString("style:num-format", this.numFormat);
        }
        // For example, a value of 0 from parseBooleanValue writes "false", and 255 writes nothing.
        if (this.numLetterSync != (byte) 255) {
            writer.writeAttributeString("style:num-letter-sync", this.numLetterSync == (byte) 1 ? "true" : "false");
        }
        if (this.numPrefix != null) {
            writer.writeAttributeString("style:num-prefix", this.numPrefix);
        }
        if (this.numSuffix != null) {
            writer.writeAttributeString("style:num-suffix", this.numSuffix);
        }
        // Only the low 32 bits are compared with 1, matching the unsigned range the readers store.
        if ((this.displayLevels & 0xffffffffL) != 1L) {
            writer.writeAttributeString("text:display-levels",
                    com.belvovio.signature.internal.common.office.slides.ms.System.Xml.XmlConvert
                            .toXmlString(this.displayLevels));
        }
        if ((this.startValue & 0xffffffffL) != 1L) {
            writer.writeAttributeString("text:start-value",
                    com.belvovio.signature.internal.common.office.slides.ms.System.Xml.XmlConvert
                            .toXmlString(this.startValue));
        }
        // Children are written after every attribute, because an XML writer cannot add attributes
        // once child content has started.
        if (listLevelProperties != null) {
            listLevelProperties.writeXml("style", writer, "list-level-properties");
        }
        if (textProperties != null) {
            textProperties.writeXml("style", writer, "text-properties");
        }
        writer.writeEndElement();
    }

    private ListLevelProperties createListLevelProperties() {
        // Throws BaseException when the child already exists, including one read from XML, so this
        // path never replaces a child.
        if (listLevelProperties != null) {
            throw new com.belvovio.signature.internal.animation.exceptions.BaseException("Only one <list_level_properties> element can be added.");
        }
        listLevelProperties = new ListLevelProperties();
        return this.listLevelProperties;
    }

    private TextPropertiesElement createTextProperties() {
        // Same one-child rule as createListLevelProperties, applied to text properties.
        if (textProperties != null) {
            throw new com.belvovio.signature.internal.animation.exceptions.BaseException("Only one <text_properties> element can be added.");
        }
        textProperties = new TextPropertiesElement();
        return this.textProperties;
    }
}
