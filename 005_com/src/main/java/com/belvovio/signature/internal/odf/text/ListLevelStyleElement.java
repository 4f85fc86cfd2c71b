/*
 * Models a list level style with attributes for level, style name, bullet character, number prefix
 * and suffix, and bullet relative size. It may have one list-level-properties child and one
 * text-properties child. parseAttributes fills the attribute fields, then readXml parses the two
 * known children and skips all other children. writeXml writes the attributes and any children
 * present. initDelegates builds creator and factory objects whose calls go to the private add
 * methods; each add method throws if that child already exists. Reading sets the child fields
 * directly and does not go through that check.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.engine.core.slides.impl.lookup.NameTable;
import com.belvovio.signature.internal.animation.exceptions.BaseException;
import com.belvovio.signature.internal.engine.core.slides.ms.System.StringUtils;
import com.belvovio.signature.internal.engine.core.slides.ms.System.Xml.XmlConvert;
import com.belvovio.signature.internal.engine.core.slides.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.engine.core.slides.ms.System.Xml.XmlWriter;

public class ListLevelStyleElement extends ElementBase {
    /**
     * Stored as a long so the full unsigned 32-bit range of text:level fits.
     */
    private long level;
    private String styleName;

    /**
     * Defaults to 0 in initDefaults. writeXml always writes it, even when no text:bullet-char
     * attribute was read.
     */
    private char bulletChar;
    private String numPrefix;
    private String numSuffix;
    private String relativeSize;
    private ListLevelProperties listLevelProperties;
    private TextPropertiesElement textProperties;
    /**
     * Anonymous delegates built in initDelegates. Each reports a fixed identifier string through
     * getDelegateId. The creator and factory also create the child element.
     */
    private ListLevelProperties.Creator listLevelPropertiesProvider;
    private ListLevelProperties.Setter listLevelPropertiesSetter;
    private TextPropertiesElement.TextPropertiesFactory textPropertiesProvider;
    private TextPropertiesElement.TextPropertiesBase textPropertiesSetter;

    @Override
    protected void readXml(XmlReader reader) {
        String elementName = reader.getName();

        parseAttributes(reader);
        if (reader.isEmptyElement()) {
            return;
        }

        boolean isContainersSkipped = false;
        // After skip() the reader already sits past the skipped subtree, so with the flag set the
        // current node is examined without calling read() again.
        while ((isContainersSkipped && reader.isEOF() == false) || (reader.read())) {
            // node type 15: end element
            if ((reader.getNodeType() == 15) && (StringUtils.equalsNullSafe(reader.getName(), elementName))) {
                break;
            }

            isContainersSkipped = false;

            // node type 1: element
            if (reader.getNodeType() == 1) {
                // Only indices 0 and 1 of the shared table are child element names. A repeated
                // child replaces the earlier one here and does not throw, unlike the add methods.
                switch (ATTRIBUTES.indexOf(reader.getName())) {
                    case 0:
                        listLevelProperties = new ListLevelProperties(reader);
                        break;
                    case 1:
                        textProperties = new TextPropertiesElement(reader);
                        break;
                    default:
                        reader.skip();
                        isContainersSkipped = true;
                        break;
                }
            }
        }
    }

    /**
     * One table serves two lookups. Indices 0–1 are child element names used by readXml, and
     * indices 2–7 are attribute names used by parseAttributes. Each switch ignores the other's
     * indices.
     */
    private static final NameTable ATTRIBUTES = new NameTable("list-level-properties", "text-properties", "text:level", "text:style-name", "text:bullet-char", "style:num-prefix", "style:num-suffix", "text:bullet-relative-size");

    private void parseAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            String name = reader.getLocalName();

            if ("xmlns".equals(reader.getPrefix())) {
                continue;
            }

            boolean parsed = true;

            // The lookup is tried first with the local name. If that finds no entry, it is tried
            // again with the name from resolveQualifiedName. Namespace declarations were already
            // skipped above.
            switch (ATTRIBUTES.indexOf(name)) {
                case 2:
                    // The mask keeps the low 32 bits as an unsigned long. For example, an int bit
                    // pattern of -1 becomes 4294967295L rather than -1L.
                    level = XmlConvert.toUInt32(reader.getValue()) & 0xFFFFFFFFL;
                    break;
                case 3:
                    styleName = reader.getValue();
                    break;
                case 4:
                    bulletChar = XmlConvert.toChar(reader.getValue());
                    break;
                case 5:
                    numPrefix = reader.getValue();
                    break;
                case 6:
                    numSuffix = reader.getValue();
                    break;
                case 7:
                    relativeSize = reader.getValue();
                    break;
                default:
                    parsed = false;
                    break;
            }

            if (parsed == false) {
                switch (ATTRIBUTES.indexOf(resolveQualifiedName(reader))) {
                    case 2:
                        level = XmlConvert.toUInt32(reader.getValue()) & 0xFFFFFFFFL;
                        break;
                    case 3:
                        styleName = reader.getValue();
                        break;
                    case 4:
                        bulletChar = XmlConvert.toChar(reader.getValue());
                        break;
                    case 5:
                        numPrefix = reader.getValue();
                        break;
                    case 6:
                        numSuffix = reader.getValue();
                        break;
                    case 7:
                        relativeSize = reader.getValue();
                        break;
                }
            }
        }
        // Moves the reader back from the last attribute to the element, so readXml's
        // isEmptyElement check and loop see the element node.
        reader.moveToElement();
    }

    public ListLevelStyleElement(XmlReader reader) {
        readFrom(reader);
    }

    public ListLevelStyleElement() {
        resetState();
    }

    @Override
    protected void initDefaults()
    {
        bulletChar = 0;
    }

    @Override
    protected void initDelegates() {
        // create() goes to addListLevelProperties, so a second call on the same instance throws.
        listLevelPropertiesProvider = new ListLevelProperties.Creator() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_ListLevelStyleBulletElementData.AddListLevelPropertiesInternal()";
            }

            @Override
            public ListLevelProperties create() {
                return addListLevelProperties();
            }
        };

        listLevelPropertiesSetter = new ListLevelProperties.Setter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_ListLevelStyleBulletElementData.SetListLevelPropertiesInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_StyleListLevelPropertiesContentElementData)";
            }
        };

        // createTextProperties() goes to addTextProperties and has the same single-instance rule.
        textPropertiesProvider = new TextPropertiesElement.TextPropertiesFactory() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_ListLevelStyleBulletElementData.AddTextPropertiesInternal()";
            }

            @Override
            public TextPropertiesElement createTextProperties() {
                return addTextProperties();
            }
        };

        textPropertiesSetter = new TextPropertiesElement.TextPropertiesBase() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_ListLevelStyleBulletElementData.SetTextPropertiesInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_StyleTextPropertiesContentElementData)";
            }
        };
    }

    @Override
    protected void initChildren() {
    }

    @Override
    public void writeXml(String qname, XmlWriter writer, String localName) {
        writer.writeStartElement(qname, localName, null);

        // level is always written; with no attribute read or set, it comes out as 0.
        writer.writeAttributeString("text:level", XmlConvert.toString(level));

        if (styleName != null) {
            writer.writeAttributeString("text:style-name", styleName);
        }

        // Always written; after initDefaults this is the character with code 0.
        writer.writeAttributeString("text:bullet-char", XmlConvert.toString(bulletChar));

        if (numPrefix != null) {
            writer.writeAttributeString("style:num-prefix", numPrefix);
        }

        if (numSuffix != null) {
            writer.writeAttributeString("style:num-suffix", numSuffix);
        }

        if (relativeSize != null) {
            writer.writeAttributeString("text:bullet-relative-size", relativeSize);
        }

        if (listLevelProperties != null) {
            // Children are written under the style prefix after all the attributes, as XML
            // requires for the start tag.
            listLevelProperties.writeXml("style", writer, "list-level-properties");
        }

        if (textProperties != null) {
            textProperties.writeXml("style", writer, "text-properties");
        }

        writer.writeEndElement();
    }

    public final ListLevelProperties.Creator getListLevelPropertiesProvider() {
        return listLevelPropertiesProvider;
    }

    private ListLevelProperties addListLevelProperties() {
        if (listLevelProperties != null) {
            // Allows only one list-level-properties child per instance; the existing one is left
            // unchanged when this throws.
            throw new BaseException("Only one <list_level_properties> element can be added.");
        }
        listLevelProperties = new ListLevelProperties();
        return listLevelProperties;
    }

    public final TextPropertiesElement.TextPropertiesFactory getTextPropertiesProvider() {
        return textPropertiesProvider;
    }

    /**
     * Creates the text-properties child on first call and throws on any later call while the field
     * is non-null.
     */
    private TextPropertiesElement addTextProperties() {
        if (textProperties != null) {
            throw new BaseException("Only one <text_properties> element can be added.");
        }
        textProperties = new TextPropertiesElement();
        return textProperties;
    }

    public final long getLevel() {
        return level;
    }

    public final void setLevel(long value) {
        level = value;
    }

    public final char getBulletChar() {
        return bulletChar;
    }

    public final void setBulletChar(char value) {
        bulletChar = value;
    }

    public final ListLevelProperties getListLevelProperties() {
        return listLevelProperties;
    }

    public final TextPropertiesElement getTextProperties() {
        return textProperties;
    }
}
