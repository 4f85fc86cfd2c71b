/*
 * Holds a named table style with pivot and table flags, an optional count and a list of
 * TableStyleElement entries. readXml reads the attributes, builds a TableStyleElement for each
 * tableStyleElement child in document order and skips other children. writeXml writes name, writes
 * the flags only when false and count only when set, then writes each element under the ssml
 * prefix. The element list is created in initDefaults, and the appends in readXml rely on that.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.external.office.slides.collections.Generic.GenericList;
import com.belvovio.signature.internal.external.office.slides.impl.util.NameTable;
import com.belvovio.signature.internal.external.office.slides.impl.util.TypeHelper;
import com.belvovio.signature.internal.external.office.slides.ms.System.Delegate;
import com.belvovio.signature.internal.external.office.slides.ms.System.Disposable;
import com.belvovio.signature.internal.external.office.slides.ms.System.StringUtils;
import com.belvovio.signature.internal.external.office.slides.ms.System.Xml.XmlConvert;
import com.belvovio.signature.internal.external.office.slides.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.external.office.slides.ms.System.Xml.XmlWriter;

import java.util.Iterator;

public class TableStyles extends ElementBase {
    public abstract static class TableStylesCreator extends Delegate {
    }

    public abstract static class TableStylesAppender extends Delegate {
    }

    /**
     * Written on every call to writeXml, with no null check.
     */
    private String name;
    /**
     * pivot and table both default to true and are written only when false.
     */
    private boolean pivot;
    private boolean table;
    /**
     * Unsigned 32-bit value in a long. It is written as stored, independent of how many elements
     * the list holds.
     */
    private long count;
    private GenericList<TableStyleElement> tableStyleElements;
    private TableStyleElement.TableStyleElementCreator tableStyleElementCreator;
    private TableStyleElement.TableStyleElementAppender tableStyleElementAppender;
    /**
     * Index 0 names the child element and indexes 1 to 4 the attributes. readAttributes has no
     * case 0, so an attribute named tableStyleElement is ignored.
     */
    private static final NameTable ATTRIBUTE_NAMES = new NameTable("tableStyleElement", "name", "pivot", "table", "count");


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
            if (reader.getNodeType() == 1)
                switch (ATTRIBUTE_NAMES.getIndex(reader.getLocalName())) {
                case 0:
                    // Example: a style with count="2" and two tableStyleElement children gets two
                    // entries in document order. The loop stops at the end tag whose local name
                    // equals the start tag's.
                    TableStyleElement tableStyleElement = new TableStyleElement(reader);
                    this.tableStyleElements.addItem(tableStyleElement);
                    break;

                default:
                    // Any other child is skipped with its content.
                    reader.skip();
                    isFinished = true;
                    break;

                }
        }

    }

    private void readAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            if ("xmlns".equals(reader.getPrefix()))
                continue;
            boolean anyAttributeRead = true;
            switch (ATTRIBUTE_NAMES.getIndex(reader.getName())) {
            case 1:
                this.name = reader.getValue();
                break;

            case 2:
                this.pivot = XmlConvert.toBoolean(reader.getValue());
                break;

            case 3:
                this.table = XmlConvert.toBoolean(reader.getValue());
                break;

            case 4:
                // The mask keeps the low 32 bits, so a read of 4294967295 looks the same as the
                // unset default and is not written back.
                this.count = 4294967295L & XmlConvert.toUInt32(reader.getValue());
                break;

            default:
                anyAttributeRead = false;
                break;

            }
            if (anyAttributeRead)
                continue;
            // Second lookup through resolveQualifiedName, reached only when the raw name matched
            // no case.
            switch (ATTRIBUTE_NAMES.getIndex(resolveQualifiedName(reader))) {
            case 1:
                this.name = reader.getValue();
                break;

            case 2:
                this.pivot = XmlConvert.toBoolean(reader.getValue());
                break;

            case 3:
                this.table = XmlConvert.toBoolean(reader.getValue());
                break;

            case 4:
                this.count = 4294967295L & XmlConvert.toUInt32(reader.getValue());
                break;

            }
        }

        // Returns the reader to the element so readXml can test isEmptyElement and walk the
        // children.
        reader.moveToElement();
    }

    public TableStyles(XmlReader reader) {
        readFrom(reader);
    }

    public TableStyles() {
        resetState();
    }

    @Override
    protected void initDefaults() {
        this.pivot = true;
        this.table = true;
        // 4294967295 marks an unset count
        this.count = 4294967295L;
        this.tableStyleElements = new GenericList<>();
    }

    @Override
    protected void initDelegates() {
        // These delegates only report an id. Unlike the TableParts creator, neither one builds or
        // appends elements.
        this.tableStyleElementCreator = new TableStyleElement.TableStyleElementCreator() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_TableStyleElementData.AddTableStyleElementInternal()";
            }
        };

        this.tableStyleElementAppender = new TableStyleElement.TableStyleElementAppender() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_TableStyleElementData.AppendTableStyleElementInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_TableStyleElementElementData)";
            }
        };
    }

    @Override
    protected void onInitialized() {
    }

    @Override
    public void writeXml(String prefix, XmlWriter writer, String elementName) {
        writer.writeStartElement(prefix, elementName, null);
        writer.writeAttributeString("name", this.name);
        // Because the check is on false, the value written here is always "0", and the default
        // true is left out.
        if (!this.pivot)
            writer.writeAttributeString("pivot", (this.pivot) ? "1" : "0");
        if (!this.table)
            writer.writeAttributeString("table", (this.table) ? "1" : "0");
        // Example: a count of 2 yields count="2", while the 4294967295 default is omitted.
        if (4294967295L != (4294967295L & this.count))
            writer.writeAttributeString("count", XmlConvert.toString(this.count));
        Iterator iterator = this.tableStyleElements.getEnumerator();
        try {
            while (iterator.hasNext()) {
                TableStyleElement tableStyleElement = (TableStyleElement) iterator.next();
                // Each child goes out with the fixed ssml prefix and the name tableStyleElement,
                // whatever prefix this element was given.
                tableStyleElement.writeXml("ssml", writer, "tableStyleElement");
            }
        } finally {
            // Disposes the iterator when it supports Disposable, also when writing a child throws.
            if (TypeHelper.isInstanceOf(iterator, Disposable.class)) {
                ((Disposable) iterator).dispose();
            }
        }
        writer.writeEndElement();
    }
}
