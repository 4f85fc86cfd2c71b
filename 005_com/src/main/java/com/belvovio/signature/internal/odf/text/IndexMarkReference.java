/*
 * Reads and writes an element made only of attributes: an id, two keys, three phonetic strings and
 * a main-entry flag. readAttributes maps STRING_ATTRIBUTES positions 0 to 6 one-to-one onto the
 * fields. readXml skips every child element, as its switch has only a default. writeXml writes
 * text:id every time, each other attribute only when it holds a value, and main-entry only when
 * true.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.core.api.shared.odf.util.NameTable;
import com.belvovio.signature.internal.core.api.shared.dotnet.System.StringUtils;
import com.belvovio.signature.internal.core.api.shared.dotnet.System.Xml.XmlConvert;
import com.belvovio.signature.internal.core.api.shared.dotnet.System.Xml.XmlReader;
import com.belvovio.signature.internal.core.api.shared.dotnet.System.Xml.XmlWriter;

public class IndexMarkReference extends ElementBase {
    private String id;
    private String key1;
    private String key2;
    private String stringValuePhonetic;
    private String key1Phonetic;
    private String key2Phonetic;
    /**
     * False by default; writeXml leaves the attribute out unless it is true.
     */
    private boolean mainEntry;

    @Override
    protected void readXml(XmlReader xmlReader) {
        // Taken before readAttributes moves onto attribute nodes, because the loop's end-tag test
        // needs the element's own name.
        String origName = xmlReader.getLocalName();
        readAttributes(xmlReader);
        // A self-closing element has no end tag, so the loop is not entered.
        if (xmlReader.isEmptyElement())
            return;

        boolean read = false;
        // After a skipped child the reader already stands on the next node, so read() is not called then
        while ((read && !xmlReader.isEof() || xmlReader.read())
                && (xmlReader.getNodeType() != 15 || !StringUtils.areEqual(xmlReader.getLocalName(), origName))) {
            read = false;

            if (xmlReader.getNodeType() == 1) {
                // There is no case but default: any child element is skipped whole and not stored.
                switch (STRING_ATTRIBUTES.indexOf(xmlReader.getLocalName())) {
                    default:
                        xmlReader.skip();
                        read = true;
                        break;
                }
            }
        }
    }

    private void readAttributes(XmlReader xmlReader) {
        while (xmlReader.moveToNextAttribute()) {
            if ("xmlns".equals(xmlReader.getPrefix()))
                continue;
            boolean read = true;
            // Example: text:key2-phonetic gives index 5 and sets key2Phonetic. On a miss the name
            // from resolveQualifiedName is tried, and a second miss drops the attribute.
            switch (STRING_ATTRIBUTES.indexOf(xmlReader.getName())) {
                case 0:
                    id = xmlReader.getValue();
                    break;
                case 1:
                    key1 = xmlReader.getValue();
                    break;
                case 2:
                    key2 = xmlReader.getValue();
                    break;
                case 3:
                    stringValuePhonetic = xmlReader.getValue();
                    break;
                case 4:
                    key1Phonetic = xmlReader.getValue();
                    break;
                case 5:
                    key2Phonetic = xmlReader.getValue();
                    break;
                case 6:
                    // Converted through XmlConvert.toBoolean instead of being kept as the raw
                    // string.
                    mainEntry = XmlConvert.toBoolean(xmlReader.getValue());
                    break;
                default:
                    read = false;
                    break;
            }
            if (!read)
                switch (STRING_ATTRIBUTES.indexOf(resolveQualifiedName(xmlReader))) {
                    case 0:
                        id = xmlReader.getValue();
                        break;
                    case 1:
                        key1 = xmlReader.getValue();
                        break;
                    case 2:
                        key2 = xmlReader.getValue();
                        break;
                    case 3:
                        stringValuePhonetic = xmlReader.getValue();
                        break;
                    case 4:
                        key1Phonetic = xmlReader.getValue();
                        break;
                    case 5:
                        key2Phonetic = xmlReader.getValue();
                        break;
                    case 6:
                        mainEntry = XmlConvert.toBoolean(xmlReader.getValue());
                        break;
                }
        }
        // Brings the reader back from the last attribute to the element for readXml's
        // isEmptyElement check.
        xmlReader.moveToElement();
    }

    public IndexMarkReference(XmlReader xmlReader) {
        readFrom(xmlReader);
    }

    public IndexMarkReference() {
        resetState();
    }

    @Override
    protected void initDefaults() {
        mainEntry = false;
    }

    @Override
    protected void initDelegates() {
    }

    @Override
    protected void initElements() {
    }

    @Override
    public void writeXml(String prefix, XmlWriter xmlWriter, String s) {

        xmlWriter.writeStartElement(prefix, s, null);
        // Written even if no id was read; the attributes after it are written only when non-null.
        xmlWriter.writeAttributeString("text:id", id);
        if (key1 != null)
            xmlWriter.writeAttributeString("text:key1", key1);
        if (key2 != null)
            xmlWriter.writeAttributeString("text:key2", key2);
        if (stringValuePhonetic != null) {
            xmlWriter.writeAttributeString("text:string-value-phonetic", stringValuePhonetic);
        }
        if (key1Phonetic != null)
            xmlWriter.writeAttributeString("text:key1-phonetic", key1Phonetic);
        if (key2Phonetic != null)
            xmlWriter.writeAttributeString("text:key2-phonetic", key2Phonetic);
        // Under this guard the ternary only yields "true", so a false flag leaves no main-entry
        // attribute in the output.
        if (mainEntry)
            xmlWriter.writeAttributeString("text:main-entry", mainEntry ? "true" : "false");
        xmlWriter.writeEndElement();
    }

    /**
     * The order here fixes the case numbers in both readAttributes switches, so moving an entry
     * means renumbering them.
     */
    private static final NameTable STRING_ATTRIBUTES = new NameTable("text:id",
            "text:key1", "text:key2", "text:string-value-phonetic",
            "text:key1-phonetic", "text:key2-phonetic", "text:main-entry");

}
