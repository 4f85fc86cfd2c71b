/*
 * Reads and writes one XML element that carries table-source attributes (table name, type,
 * database name, number format, letter sync, value) together with mixed content made of
 * connection-resource child elements and text. readXml first loads the attributes through
 * readAttributes. It then walks the children until it comes back to the start name, keeping child
 * elements and text in one ordered children list. writeXml emits only the attributes that differ
 * from the sentinels set by $resetState$, then replays that list in order. One attributeNames
 * table indexes both attribute and child names, and createChild, reached through contentDelegate,
 * appends new empty entries to the same list.
 */
package com.belvovio.signature.internal.odf.text;

import java.util.Iterator;

import com.belvovio.signature.internal.core.port.shared.collections.Generic.GenericList;
import com.belvovio.signature.internal.animation.exceptions.BaseException;
import com.belvovio.signature.internal.core.port.shared.internals.util.NameTable;
import com.belvovio.signature.internal.core.port.shared.internals.util.TypeHelper;
import com.belvovio.signature.internal.core.port.shared.ms.System.Disposable;
import com.belvovio.signature.internal.core.port.shared.ms.System.StringUtils;
import com.belvovio.signature.internal.core.port.shared.ms.System.Xml.XmlConvert;
import com.belvovio.signature.internal.core.port.shared.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.core.port.shared.ms.System.Xml.XmlWriter;

public class DatabaseTableSource extends ElementBase {
    private String tableName;
    private int tableType;
    private String databaseName;
    private String numFormat;
    /**
     * Tri-state flag: -1 means absent (set by $resetState$ and skipped on write), 1 writes "true",
     * and any other value writes "false".
     */
    private byte numLetterSync;
    /**
     * Holds an unsigned 32-bit number in a long; 4294967295 is the unset sentinel, so a parsed
     * "4294967295" cannot be told apart from absence and is not written back.
     */
    private long value;
    /**
     * Ordered mixed content: wrappers named "connection-resource" hold FormHrefElement values and
     * wrappers named "_TEXT" hold strings, interleaved in document order.
     */
    private GenericList<ElementWrapper> children;
    private ElementWrapper.CreatorDelegate contentDelegate;

    @Override
    protected void readXml(XmlReader reader) {
        String startName = reader.getLocalName();
        this.readAttributes(reader);
        if (reader.isEmptyElement()) {
            return;
        }

        boolean isNotAllowVerifications = false;
        // skip() leaves the reader on the node after the skipped element, so the flag makes the
        // next loop test bypass moveNext() (unless at EOF) and that node is examined instead of
        // being stepped over.
        while ((isNotAllowVerifications && !reader.isEof()) || reader.moveNext()) {
            // Reading ends at node type 15 bearing the element's own local name; nodes with other
            // names keep the loop going.
            if ((reader.nodeType() == 15) && (StringUtils.equalsNullSafe(reader.getLocalName(), startName))) {
                return;
            }

            isNotAllowVerifications = false;
            if (reader.nodeType() == 1) {
                String localName = reader.getLocalName();
                switch (attributeNames.indexOf(localName)) {
                    case 0: {
                        // The child constructor consumes the whole child element from the reader
                        // before the loop moves on.
                        FormHrefElement item = new FormHrefElement(reader);
                        this.children.addItem((new ElementWrapper("connection-resource", item)));
                        continue;
                    }
                    default:
                        reader.skip();
                        isNotAllowVerifications = true;
                        continue;
                }
            } else {
                // Only node types 3, 13 and 14 become text entries; any other non-element node is
                // passed over.
                if ((reader.nodeType() != 3) && (reader.nodeType() != 13) && (reader.nodeType() != 14)) {
                    continue;
                }
                String item = reader.readValue();
                this.children.addItem((new ElementWrapper("_TEXT", item)));
            }
        }
    }

    private void readAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            if ("xmlns".equals(reader.getAttributeName())) {
                continue;
            }

            boolean found = true;
            String localName = reader.getAttributeLocalName();
            // The table's attribute entries include a prefix such as "text:", so this lookup only
            // matches when the local name equals an entry; otherwise found is cleared and the
            // qualified name is tried below. Index 0 names a child element, so it also lands in
            // default here.
            switch (attributeNames.indexOf(localName)) {
                case 1:
                    this.tableName = reader.readValue();
                    break;

                case 2:
                    this.tableType = IntCodec.parse(reader.readValue());
                    break;

                case 3:
                    this.databaseName = reader.readValue();
                    break;

                case 4:
                    this.numFormat = reader.readValue();
                    break;

                case 5:
                    this.numLetterSync = parseBooleanValue(reader.readValue());
                    break;

                case 6:
                    // Masking to the low 32 bits keeps the stored value within 0..4294967295, so a
                    // value whose 32-bit form is negative is kept as its unsigned reading; "7" is
                    // stored as 7.
                    this.value = XmlConvert.parseUnsignedInt(reader.readValue()) & 0xffffffffL;
                    break;

                default:
                    found = false;
                    break;
            }

            // not matched by its own name: retry with the prefix-resolved name
            if (!found) {
                String qname = this.resolveQualifiedName(reader);
                switch (attributeNames.indexOf(qname)) {
                    case 1:
                        this.tableName = reader.readValue();
                        break;

                    case 2:
                        this.tableType = IntCodec.parse(reader.readValue());
                        break;

                    case 3:
                        this.databaseName = reader.readValue();
                        break;

                    case 4:
                        this.numFormat = reader.readValue();
                        break;

                    case 5:
                        this.numLetterSync = parseBooleanValue(reader.readValue());
                        break;

                    case 6:
                        this.value = XmlConvert.parseUnsignedInt(reader.readValue()) & 0xffffffffL;
                        break;

                    default:
                        break;
                }

            }
        }

        // Returns the reader from the last attribute to the element itself, so the caller's
        // isEmptyElement() check and the following moveNext() start from the element.
        reader.moveToElement();
    }

    public DatabaseTableSource(XmlReader reader) {
        // Fills the instance from the reader through the inherited readFrom.
        this.readFrom(reader);
    }

    public DatabaseTableSource() {
        this.resetState();
    }

    @Override
    protected void $resetState$() {
        this.tableType = 0;
        this.numLetterSync = -1;
        this.value = 4294967295L;
        // A fresh list here means a reset discards every previously read child and text entry.
        this.children = new GenericList<>();
    }

    @Override
    protected void $init$() {
        // Creator callback that builds and appends children by name through createChild; its id
        // string only identifies the delegate.
        this.contentDelegate = new ElementWrapper.CreatorDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_DatabaseRowNumberElementData.AddMixedContentElementInternal(System.String)";
            }

            @Override
            public ElementWrapper createPosition(String localName) {
                return DatabaseTableSource.this.createChild(localName);
            }
        };
    }

    @Override
    protected void $clearState$() {
    }

    @Override
    public void writeXml(String prefix, XmlWriter writer, String qName) {
        writer.writeStartElement(prefix, qName, (String) null);
        // table-name is written without a check, unlike the later attributes, which are emitted
        // only when they differ from their reset values.
        writer.writeAttributeString("text:table-name", this.tableName);
        if (this.tableType != 0) {
            writer.writeAttributeString("text:table-type", IntCodec.format(this.tableType));
        }

        if (this.databaseName != null) {
            writer.writeAttributeString("text:database-name", this.databaseName);
        }

        if (this.numFormat != null) {
            writer.writeAttributeString("style:num-format", this.numFormat);
        }

        if (this.numLetterSync != -1) {
            writer.writeAttributeString("style:num-letter-sync", this.numLetterSync == 1 ? "true" : "false");
        }

        if ((this.value & 0xffffffffL) != 4294967295L) {
            writer.writeAttributeString("text:value", XmlConvert.toUnsignedString(this.value));
        }

        Iterator enumerator = this.children.getEnumerator();

        try {
            while (enumerator.hasNext()) {
                ElementWrapper child = (ElementWrapper) enumerator.next();
                // Each wrapper is dispatched by its name: index 0 is written as a form-prefixed
                // child element, index 7 as raw text, and any other name is dropped from the
                // output.
                switch (attributeNames.indexOf(child.getName())) {
                    case 0:
                        ((FormHrefElement) child.getValue()).writeXml("form", writer, child.getName());
                        break;

                    case 7:
                        writer.writeString((String) child.getValue());
                        break;

                    default:
                        break;
                }
            }
        } finally {
            // Disposal sits in finally and runs only when the enumerator implements Disposable, so
            // an exception while writing a child still releases it.
            if (TypeHelper.isInstance(enumerator, Disposable.class)) {
                ((Disposable) enumerator).dispose();
            }

        }

        writer.writeEndElement();
    }

    /**
     * Appends a new empty entry for the given name and returns it. For example,
     * "connection-resource" gives a wrapper around a new FormHrefElement and "_TEXT" one around an
     * empty string. Any other name throws BaseException before the list is touched.
     */
    private ElementWrapper createChild(String localName) {
        ElementWrapper child;
        switch (attributeNames.indexOf(localName)) {
            case 0:
                child = new ElementWrapper("connection-resource", new FormHrefElement());
                break;

            case 7:
                child = new ElementWrapper("_TEXT", StringUtils.Empty);
                break;

            default:
                throw new BaseException(StringUtils.concatAll("Wrong element: ", localName));
        }

        this.children.addItem(child);
        return child;
    }

    /**
     * Shared index table: 0 is the child element name, 1 to 6 are the attributes in the order the
     * switches expect, and 7 is the marker for text content, so reordering it changes every
     * switch.
     */
    private static final NameTable attributeNames = new NameTable(new String[]{"connection-resource",
            "text:table-name", "text:table-type", "text:database-name", "style:num-format", "style:num-letter-sync",
            "text:value", "_TEXT"});
}
