/*
 * Holds a table's style settings: a style name and four tri-state flags for first column, last
 * column, row stripes and column stripes. readXml fills them from attributes, turning each flag
 * through parseBooleanValue, and skips any child element. writeXml writes the name only when it is
 * non-null and each flag only when it is not -1. The four setters store a raw byte with no range
 * check, and writeXml maps that byte in the same way as a read one.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.external.office.slides.impl.util.NameTable;
import com.belvovio.signature.internal.external.office.slides.ms.System.Delegate;
import com.belvovio.signature.internal.external.office.slides.ms.System.StringUtils;
import com.belvovio.signature.internal.external.office.slides.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.external.office.slides.ms.System.Xml.XmlWriter;

public class TableStyleInfo extends ElementBase {
    /**
     * A delegate whose applyTo receives a TableStyleInfo to act on.
     */
    public abstract static class TableStyleInfoVisitor extends Delegate {
        public abstract void applyTo(TableStyleInfo tableStyleInfo);
    }

    public abstract static class TableStyleInfoCreator extends Delegate {
    }

    /**
     * Null until a name attribute is read. writeXml leaves the attribute out while it is null.
     */
    private String name;
    // -1 means unset, 1 true, anything else false
    private byte showFirstColumn;
    private byte showLastColumn;
    private byte showRowStripes;
    private byte showColumnStripes;
    /**
     * Index 0 is name and indexes 1 to 4 are the flags in field order. readXml also uses this
     * table for children, but every child goes to default.
     */
    private static final NameTable ATTRIBUTE_NAMES = new NameTable("name", "showFirstColumn", "showLastColumn", "showRowStripes", "showColumnStripes");


    @Override
    protected void readXml(XmlReader reader) {
        String rootNodeName = reader.getLocalName();
        readAttributes(reader);
        if (reader.isEmptyElement())
            return ;
        boolean isFinished = false;
        // Node type 1 is an element, 15 an end element; a skip already moves to the next node
        while ((isFinished && !reader.isEof() || reader.read())
                && (reader.getNodeType() != 15 || !StringUtils.equalsNullSafe(reader.getLocalName(), rootNodeName))) {
            isFinished = false;
            if (reader.getNodeType() == 1) {
                switch (ATTRIBUTE_NAMES.getIndex(reader.getLocalName())) {
                default:
                    // Every child element is skipped along with its content, so only attributes
                    // carry data.
                    reader.skip();
                    isFinished = true;
                    break;

                }
            } 

        }

    }

    private void readAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            if ("xmlns".equals(reader.getPrefix()))
                continue;
            boolean anyAttributeRead = true;
            switch (ATTRIBUTE_NAMES.getIndex(reader.getName())) {
            case 0:
                this.name = reader.getValue();
                break;

            case 1:
                // parseBooleanValue decides the stored byte. writeXml later emits "1" only when
                // that byte equals 1.
                this.showFirstColumn = parseBooleanValue(reader.getValue());
                break;

            case 2:
                this.showLastColumn = parseBooleanValue(reader.getValue());
                break;

            case 3:
                this.showRowStripes = parseBooleanValue(reader.getValue());
                break;

            case 4:
                this.showColumnStripes = parseBooleanValue(reader.getValue());
                break;

            default:
                anyAttributeRead = false;
                break;
            }
            if (!(anyAttributeRead)) {
                // Fallback lookup by the name from resolveQualifiedName, for attributes whose raw
                // name matched no case.
                switch (ATTRIBUTE_NAMES.getIndex(resolveQualifiedName(reader))) {
                case 0:
                    this.name = reader.getValue();
                    break;

                case 1:
                    this.showFirstColumn = parseBooleanValue(reader.getValue());
                    break;

                case 2:
                    this.showLastColumn = parseBooleanValue(reader.getValue());
                    break;

                case 3:
                    this.showRowStripes = parseBooleanValue(reader.getValue());
                    break;

                case 4:
                    this.showColumnStripes = parseBooleanValue(reader.getValue());
                    break;

                }
            }

        }

        // Returns the reader to the element, which the isEmptyElement check in readXml relies on.
        reader.moveToElement();
    }


    public TableStyleInfo(XmlReader reader) {
        readFrom(reader);
    }

    public TableStyleInfo() {
        resetState();
    }

    @Override
    protected void initDefaults() {
        // All four flags start unset, so with name also null, a freshly reset instance writes an
        // element with no attributes.
        this.showFirstColumn = -1;
        this.showLastColumn = -1;
        this.showRowStripes = -1;
        this.showColumnStripes = -1;
    }


    @Override
    protected void initDelegates() {
    }


    @Override
    protected void onInitialized() {
    }


    @Override
    public void writeXml(String prefix, XmlWriter writer, String elementName) {
        writer.writeStartElement(prefix, elementName, null);
        if (this.name != null)
            writer.writeAttributeString("name", this.name);

        // Example: showFirstColumn 1 writes "1", 0 writes "0", and -1 omits the attribute. A byte
        // such as 2 set through the setter also writes "0".
        if (this.showFirstColumn != -1)
            writer.writeAttributeString("showFirstColumn", (this.showFirstColumn == 1) ? "1" : "0");

        if (this.showLastColumn != -1)
            writer.writeAttributeString("showLastColumn", (this.showLastColumn == 1) ? "1" : "0");

        if (this.showRowStripes != -1)
            writer.writeAttributeString("showRowStripes", (this.showRowStripes == 1) ? "1" : "0");

        if (this.showColumnStripes != -1)
            writer.writeAttributeString("showColumnStripes", (this.showColumnStripes == 1) ? "1" : "0");

        writer.writeEndElement();
    }

    /**
     * Stores the byte as given. Passing -1 drops the attribute from the next write.
     */
    public final void setShowFirstColumn(byte value) {
        this.showFirstColumn = value;
    }

    public final void setShowLastColumn(byte value) {
        this.showLastColumn = value;
    }

    public final void setShowRowStripes(byte value) {
        this.showRowStripes = value;
    }

    public final void setShowColumnStripes(byte value) {
        this.showColumnStripes = value;
    }
}
