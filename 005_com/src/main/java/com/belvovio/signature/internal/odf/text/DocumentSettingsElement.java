package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.animation.exceptions.BaseException;
import com.belvovio.signature.internal.common.office.slides.parser.util.NameTable;
import com.belvovio.signature.internal.common.office.slides.ms.System.StringUtils;
import com.belvovio.signature.internal.common.office.slides.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.common.office.slides.ms.System.Xml.XmlWriter;

/**
 * Holds the office version attribute and at most one <settings> child, read from and written back
 * to XML under the office namespace.
 */
public class DocumentSettingsElement extends ElementBase {
    private String officeVersion;
    private SettingsElement settings;
    private SettingsElement.SettingsElementFactory settingsAccessor;
    private SettingsElement.SettingsItemAppender settingsMutator;

    /**
     * The switch cases rely on these positions: "settings" at 0 and "office:version" at 1.
     * Reordering the names breaks both parsers.
     */
    private static final NameTable nameIndex = new NameTable(
            "settings",
            "office:version");

    @Override
    protected void readXml(XmlReader reader) {
        // Saved before the attributes are visited. The loop ends at the end tag with this local
        // name.
        String startName = reader.getLocalName();
        boolean isEmpty;

        readAttributes(reader);
        // Correct only because readAttributes returns the reader to the element. An empty element
        // has nothing more to read.
        isEmpty = reader.isEmptyElement();

        if (isEmpty)
            return;

        // node types: 1 is an element, 15 is an end element
        boolean skipRead = false;
        // skip() already advanced past the subtree, so this pass must not call read() or a sibling
        // would be skipped. The EOF test stops the loop at end of input.
        while (((skipRead && !reader.isEof()) || reader.read())
                && !(reader.getNodeType() == 15 && StringUtils.equalsNullSafe(reader.getLocalName(), startName))) {
            skipRead = false;
            if (reader.getNodeType() == 1) {
                switch (nameIndex.indexOf(reader.getLocalName())) {
                    case 0:
                        // A repeated <settings> overwrites the earlier one.
                        settings = new SettingsElement(reader);
                        break;
                    default:
                        reader.skip();
                        // Unknown children are discarded and will not be written out.
                        skipRead = true;
                        break;
                }
            }
        }
    }

    private void readAttributes(XmlReader reader) {
        boolean parsedAttr = false;

        while (reader.moveToNextAttribute()) {
            if ("xmlns".equals(reader.getPrefix()))
                continue;

            switch (nameIndex.indexOf(reader.getName())) {
                case 1:
                    officeVersion = reader.getValue();
                    parsedAttr = true;
                    break;
            }
            if (parsedAttr) {
                // Clearing the flag lets the next attribute go through both lookups.
                parsedAttr = false;
                continue;
            }

            // Only reached when the literal name missed. The lookup is retried with the name from
            // resolveQualifiedName.
            switch (nameIndex.indexOf(resolveQualifiedName(reader)))            {
                case 1:
                    officeVersion = reader.getValue();
                    break;
            }
        }

        reader.moveToElement();
    }

    /**
     * Reads the element from the current position of the specified {@link XmlReader},
     * which must be pointed to the corresponding <document_settings> element.
     * 
     * @param reader
     *            The {@link XmlReader}. Must not be null.
     */
    public DocumentSettingsElement(XmlReader reader) {
        readFrom(reader);
    }

    /**
     * Constructs a new, empty element.
     */
    public DocumentSettingsElement() {
        resetState();
    }

    /**
     * Initialize fields to their default values.
     */
    @Override
    protected void initFields() {
        // Nothing
    }

    /**
     * Initialize accessors and mutators fields to their default values.
     */
    @Override
    protected void initAccessors() {
        settingsAccessor = new SettingsElement.SettingsElementFactory() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_DocumentSettingsElementData.AddSettingsInternal()";
            }

            @Override
            public SettingsElement getOwner() {
                return addSettings();
            }
        };

        settingsMutator = new SettingsElement.SettingsItemAppender() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_DocumentSettingsElementData.SetSettingsInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_SettingsElementData)";
            }
        };
    }

    @Override
    protected void initCollections() {
        // Nothing
    }

    /**
     * Write the current instance.
     * 
     * @param nsPrefix
     *            Not used; the element is written with the "office" prefix.
     * @param writer
     *            The {@link XmlWriter}. Must not be null.
     * @param localName
     *            The element local name to be used as the name of the XML element.
     */
    @Override
    public void writeXml(String nsPrefix, XmlWriter writer, String localName) {
        // declare namespaces
        writer.writeStartElement("office", localName, "urn:oasis:names:tc:opendocument:xmlns:office:1.0");
        // "ooo" is always declared. "config" is declared only if no prefix is bound to its
        // namespace yet.
        writer.writeAttributeString("xmlns", "ooo", null, "http://openoffice.org/2004/office");

        if (writer.lookupPrefix("urn:oasis:names:tc:opendocument:xmlns:config:1.0") == null)
            writer.writeAttributeString("xmlns", "config", null, "urn:oasis:names:tc:opendocument:xmlns:config:1.0");

        // attributes
        if (officeVersion != null)
            writer.writeAttribute("office:version", officeVersion);

        // elements
        if (settings != null)
            settings.writeXml("office", writer, "settings");

        // Null version or settings are left out, so an empty instance writes only the element and
        // declarations.
        writer.writeEndElement();
    }

    /**
     * Returns the factory delegate that adds the <settings> element.
     */
    public final SettingsElement.SettingsElementFactory getSettingsAccessor() {
        return settingsAccessor;
    }

    /**
     * Factory method, creates a new <settings> element and sets it.
     * Throws if the element is already set.
     */
    private SettingsElement addSettings() {
        // Only one <settings> is allowed, and a second request throws. Outside readXml, this is
        // the only place the field is set.
        if (settings != null)
            throw new BaseException("Only one <settings> element can be added.");

        settings = new SettingsElement();
        return settings;
    }
}
