/*
 * Models one defined-name entry: readXml fills fifteen attribute fields and the element's text
 * content from an XmlReader, and writeXml writes them back out. Attributes are matched through the
 * shared attributeKeys table, whose positions are the case numbers in both switches of
 * readAttributes. initDefaults sets the two 32-bit id fields to 4294967295, the largest unsigned
 * 32-bit value, and all flags to false. writeXml treats those values, and null strings, as "not
 * set" and leaves those attributes out, so a parsed default and a missing attribute write the same
 * way.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.odf.util.NameTable;
import com.belvovio.signature.internal.dotnet.System.Delegate;
import com.belvovio.signature.internal.dotnet.System.Xml.XmlConvert;
import com.belvovio.signature.internal.dotnet.System.Xml.XmlReader;
import com.belvovio.signature.internal.dotnet.System.Xml.XmlWriter;

public class DefinedName extends ShapeElementBase {
    private String name;
    private String comment;
    private String customMenu;
    private String description;
    private String help;
    private String statusBar;
    /**
     * Unsigned 32-bit value held in a long so that it never reads as negative; 4294967295 stands
     * for "absent" in initDefaults and writeXml, and the same holds for functionGroupId.
     */
    private long localSheetId;
    private boolean hidden;
    private boolean function;
    private boolean vbProcedure;
    private boolean xlm;
    private long functionGroupId;
    private String shortcutKey;
    private boolean publishToServer;
    private boolean workbookParameter;
    private String text;
    /**
     * The index of each name here is its case number in readAttributes, so reordering or inserting
     * an entry needs both switches renumbered to match.
     */
    private static final NameTable attributeKeys;

    static {
        attributeKeys = new NameTable("name", "comment", "customMenu", "description", "help", "statusBar",
                "localSheetId", "hidden", "function", "vbProcedure", "xlm", "functionGroupId", "shortcutKey",
                "publishToServer", "workbookParameter");
    }

    @Override
    protected void readXml(XmlReader reader) {
        reader.getLocalName();
        // Attributes come first because readAttributes ends with moveToElement, which puts the
        // reader back on the element so that isEmptyElement below reports on the element and not
        // on its last attribute.
        readAttributes(reader);
        // A self-closing element has no content, so text is not assigned on this path.
        if (reader.isEmptyElement()) {
            return;
        }
        // One read moves onto the first child node, and its value becomes the text. The reader is
        // left on that node, and the enclosing DefinedNames loop then reads past the closing
        // definedName tag because that tag's name differs from its own.
        reader.read();
        text = reader.getValue();
    }

    private void readAttributes(XmlReader reader) {
        // Visits each attribute once; namespace declarations with the xmlns prefix are passed over
        // and never reach the switches.
        while (reader.moveToNextAttribute()) {
            if ("xmlns".equals(reader.getPrefix())) {
                continue;
            }
            // isRead records whether the name as written matched a key. If it did not, the second
            // switch retries with the name given by resolveQualifiedName, so a differently written
            // name can still map to the same field. Names that match neither switch are ignored.
            boolean isRead = true;
            switch (attributeKeys.indexOf(reader.getName())) {
                case 0:
                    name = reader.getValue();
                    break;
                case 1:
                    comment = reader.getValue();
                    break;
                case 2:
                    customMenu = reader.getValue();
                    break;
                case 3:
                    description = reader.getValue();
                    break;
                case 4:
                    help = reader.getValue();
                    break;
                case 5:
                    statusBar = reader.getValue();
                    break;
                case 6:
                    // The mask keeps only the low 32 bits as a non-negative long, whatever width
                    // toUInt32 returns; a result held as the signed int -2 becomes 4294967294.
                    localSheetId = XmlConvert.toUInt32(reader.getValue()) & 4294967295L;
                    break;
                case 7:
                    hidden = XmlConvert.toBoolean(reader.getValue());
                    break;
                case 8:
                    function = XmlConvert.toBoolean(reader.getValue());
                    break;
                case 9:
                    vbProcedure = XmlConvert.toBoolean(reader.getValue());
                    break;
                case 10:
                    xlm = XmlConvert.toBoolean(reader.getValue());
                    break;
                case 11:
                    functionGroupId = (XmlConvert.toUInt32(reader.getValue()) & 4294967295L);
                    break;
                case 12:
                    shortcutKey = reader.getValue();
                    break;
                case 13:
                    publishToServer = XmlConvert.toBoolean(reader.getValue());
                    break;
                case 14:
                    workbookParameter = XmlConvert.toBoolean(reader.getValue());
                    break;
                default:
                    isRead = false;
                    break;
            }
            if (!isRead) {
                switch (attributeKeys.indexOf(resolveQualifiedName(reader))) {
                    case 0:
                        name = reader.getValue();
                        break;
                    case 1:
                        comment = reader.getValue();
                        break;
                    case 2:
                        customMenu = reader.getValue();
                        break;
                    case 3:
                        description = reader.getValue();
                        break;
                    case 4:
                        help = reader.getValue();
                        break;
                    case 5:
                        statusBar = reader.getValue();
                        break;
                    case 6:
                        localSheetId = XmlConvert.toUInt32(reader.getValue()) & 4294967295L;
                        break;
                    case 7:
                        hidden = XmlConvert.toBoolean(reader.getValue());
                        break;
                    case 8:
                        function = XmlConvert.toBoolean(reader.getValue());
                        break;
                    case 9:
                        vbProcedure = XmlConvert.toBoolean(reader.getValue());
                        break;
                    case 10:
                        xlm = XmlConvert.toBoolean(reader.getValue());
                        break;
                    case 11:
                        functionGroupId = (XmlConvert.toUInt32(reader.getValue()) & 4294967295L);
                        break;
                    case 12:
                        shortcutKey = reader.getValue();
                        break;
                    case 13:
                        publishToServer = XmlConvert.toBoolean(reader.getValue());
                        break;
                    case 14:
                        workbookParameter = XmlConvert.toBoolean(reader.getValue());
                        break;
                }
            }
        }
        // Returns the reader from the last attribute to the owning element, which readXml relies
        // on for its next steps.
        reader.moveToElement();
    }

    // Methods
    public DefinedName(XmlReader reader) {
        // Parses the new instance from the reader through the inherited readFrom.
        readFrom(reader);
    }

    public DefinedName() {
        resetState();
    }

    /**
     * Empty Delegate subtypes; DefinedNames creates anonymous instances of them that only supply
     * getDelegateId.
     */
    public abstract static class AppendDelegate extends Delegate {
    }

    public abstract static class AddDelegate extends Delegate {
    }

    /**
     * String fields and text are not touched here; writeXml omits any optional string that is
     * null.
     */
    @Override
    protected void initDefaults() {
        localSheetId = 4294967295L;
        hidden = false;
        function = false;
        vbProcedure = false;
        xlm = false;
        functionGroupId = 4294967295L;
        publishToServer = false;
        workbookParameter = false;
    }

    @Override
    protected void initDelegates() {
    }

    @Override
    protected void finishInit() {
    }

    @Override
    public void writeXml(String prefix, XmlWriter writer, String localName) {
        writer.writeStartElement(prefix, localName, null);
        // name is written on every call, while the other attributes are written only when set.
        writer.writeAttributeString("name", name);
        if (comment != null) {
            writer.writeAttributeString("comment", comment);
        }
        if (customMenu != null) {
            writer.writeAttributeString("customMenu", customMenu);
        }
        if (description != null) {
            writer.writeAttributeString("description", description);
        }
        if (help != null) {
            writer.writeAttributeString("help", help);
        }
        if (statusBar != null) {
            writer.writeAttributeString("statusBar", statusBar);
        }
        // Written only when the value differs from 4294967295: a localSheetId of 0 is written as
        // "0", while a parsed 4294967295 is dropped, just like a missing attribute.
        if ((localSheetId & 4294967295L) != 4294967295L) {
            writer.writeAttributeString("localSheetId", XmlConvert.toString(localSheetId));
        }
        // Flags appear only when true and are then written as "1"; a false flag is left out,
        // matching its default.
        if (hidden) {
            writer.writeAttributeString("hidden", hidden ? "1" : "0");
        }
        if (function) {
            writer.writeAttributeString("function", function ? "1" : "0");
        }
        if (vbProcedure) {
            writer.writeAttributeString("vbProcedure", vbProcedure ? "1" : "0");
        }
        if (xlm) {
            writer.writeAttributeString("xlm", xlm ? "1" : "0");
        }
        if ((functionGroupId & 4294967295L) != 4294967295L) {
            writer.writeAttributeString("functionGroupId", XmlConvert.toString(functionGroupId));
        }
        if (shortcutKey != null) {
            writer.writeAttributeString("shortcutKey", shortcutKey);
        }
        if (publishToServer) {
            writer.writeAttributeString("publishToServer", publishToServer ? "1" : "0");
        }
        if (workbookParameter) {
            writer.writeAttributeString("workbookParameter", workbookParameter ? "1" : "0");
        }
        // Text content goes after all the attributes and before the closing tag.
        writer.writeString(text);

        writer.writeEndElement();
    }

    // Properties
    public final String getName() {
        return name;
    }

    /**
     * readXml does not assign this for a self-closing element.
     */
    public final String getText() {
        return text;
    }
}
