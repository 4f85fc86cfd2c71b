/*
 * Reads and writes a sort description made of six attributes plus an ordered list of sort-by
 * children held as TableSortBy objects. The attributes cover style binding, a target range
 * address, case sensitivity, language, country and algorithm. readXml lets readAttributes fill the
 * scalar fields, then appends a TableSortBy for each child whose local name is sort-by and skips
 * any other child. Children are appended to the list that setDefaults creates, so that list must
 * exist before reading. writeXml emits the attributes first, then each entry in insertion order.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.c.a.s.i.util.NameTable;
import com.belvovio.signature.internal.c.a.s.i.util.TypeHelper;
import com.belvovio.signature.internal.ported.base.runtime.collections.Generic.GenericList;
import com.belvovio.signature.internal.c.a.s.ms.System.Delegate;
import com.belvovio.signature.internal.c.a.s.ms.System.Disposable;
import com.belvovio.signature.internal.c.a.s.ms.System.StringUtils;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlConvert;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlWriter;
import java.util.Iterator;

/**
 * Класс XML элемента &lt;sort&gt; с дочерними элементами &lt;sort-by&gt;
 */
public class SortElement extends ElementBase {
    private boolean bindStylesToContent;
    private String targetRangeAddress;
    private boolean caseSensitive;
    private String language;
    private String country;
    private String algorithm;
    /**
     * Sort keys in document order; writeXml emits them in this same order.
     */
    private GenericList<TableSortBy> sortByEntries;
    private TableSortBy.SortChildren addSortByDelegate;
    private TableSortBy.SortAttributes appendSortByDelegate;
    /**
     * Index 0 is a child element name, matched by local name in readXml. Indices 1 to 6 are
     * attribute names matched in readAttributes, which is why the attribute switches never test
     * case 0.
     */
    private static final NameTable attributeNames = new NameTable(
            "sort-by",
            "table:bind-styles-to-content",
            "table:target-range-address",
            "table:case-sensitive",
            "table:language",
            "table:country",
            "table:algorithm"
    );

    /**
     * Считывание элемента из XML
     */
    @Override
    protected void readXml(XmlReader reader) {
        // Taken before the attributes are read, so the loop can stop at the node that closes this
        // element.
        final String rootName = reader.getLocalName();
        readAttributes(reader);
        if (reader.isEmptyElement()) {
            return;
        }
        boolean isEmpty = false;
        // While isEmpty is true, read() is not called, because skip() has already moved the reader
        // onto the next node.
        while ((isEmpty && !reader.isEof()) || reader.read()) {
            isEmpty = false;
            if (reader.getNodeType() == 15 && StringUtils.equalsNullSafe(reader.getLocalName(), rootName)) {
                break;
            }
            if (reader.getNodeType() == 1) {
                switch (attributeNames.indexOf(reader.getLocalName())) {
                    case 0:
                    {
                        // The TableSortBy constructor parses the whole child from the reader.
                        // continue then returns to the loop test with isEmpty false, so read()
                        // moves on from wherever that parse stopped.
                        TableSortBy sortBy = new TableSortBy(reader);
                        this.sortByEntries.addItem(sortBy);
                        continue;
                    }
                    default:
                        // Any other child element is skipped together with its contents.
                        reader.skip();
                        isEmpty = true;
                        break;
                }
            }
        }
    }

    private void readAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            if ("xmlns".equals(reader.getPrefix())) {
                continue;
            }

            boolean shouldFallBack = false;
            // Boolean attributes pass through XmlConvert.toBoolean. For example,
            // table:case-sensitive="true" gives index 3 and sets caseSensitive to true, while the
            // string attributes are stored as read.
            switch (attributeNames.indexOf(reader.getName())) {
                case 1:
                    bindStylesToContent = XmlConvert.toBoolean(reader.getValue());
                    break;
                case 2:
                    targetRangeAddress = reader.getValue();
                    break;
                case 3:
                    caseSensitive = XmlConvert.toBoolean(reader.getValue());
                    break;
                case 4:
                    language = reader.getValue();
                    break;
                case 5:
                    country = reader.getValue();
                    break;
                case 6:
                    algorithm = reader.getValue();
                    break;
                default:
                    shouldFallBack = true;
            }

            // The fallback lookup uses resolveQualifiedName. An attribute unmatched by both
            // lookups leaves its field unchanged.
            if (shouldFallBack) {
                switch (attributeNames.indexOf(this.resolveQualifiedName(reader))) {
                    case 1:
                        bindStylesToContent = XmlConvert.toBoolean(reader.getValue());
                        break;
                    case 2:
                        targetRangeAddress = reader.getValue();
                        break;
                    case 3:
                        caseSensitive = XmlConvert.toBoolean(reader.getValue());
                        break;
                    case 4:
                        language = reader.getValue();
                        break;
                    case 5:
                        country = reader.getValue();
                        break;
                    case 6:
                        algorithm = reader.getValue();
                        break;
                }
            }
        }
        // Returns the reader from the attributes to the element before readXml tests
        // isEmptyElement.
        reader.moveToElement();
    }

    public SortElement(XmlReader reader) {
        readFrom(reader);
    }

    public SortElement() {
        resetState();
    }

    @Override
    protected void setDefaults() {
        // bindStylesToContent defaults to true and caseSensitive keeps Java's false. The list
        // starts empty, ready for readXml to append sort-by children.
        bindStylesToContent = true;
        sortByEntries = new GenericList<TableSortBy>();
    }

    @Override
    protected void setupChildrenDelegates() {
        /**
         * Делегат на метод добавления элемента sort-by
         */
        addSortByDelegate = new TableSortBy.SortChildren() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_SortElementData.AddSortByInternal()";
            }
        };
        /**
         * Делегат на метод присоединения элемента sort-by
         */
        appendSortByDelegate = new TableSortBy.SortAttributes() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_SortElementData.AppendSortByInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_SortByElementData)";
            }
        };
    }

    @Override
    protected void completeSetup() {
    }

    /**
     * Запись в поток XML
     */
    @Override
    public void writeXml(String prefix, XmlWriter writer, String localName) {
        writer.writeStartElement(prefix, localName, null);
        // This branch runs only when the flag is false, so the expression inside always yields
        // "false". An element left at the default true produces no attribute at all.
        if (!bindStylesToContent) {
            writer.writeAttributeString("table:bind-styles-to-content", bindStylesToContent ? "true" : "false");
        }
        if (targetRangeAddress != null) {
            writer.writeAttributeString("table:target-range-address", targetRangeAddress);
        }
        // table:case-sensitive is written on every call, including the default false.
        writer.writeAttributeString("table:case-sensitive", caseSensitive ? "true" : "false");
        if (language != null) {
            writer.writeAttributeString("table:language", language);
        }
        if (country != null) {
            writer.writeAttributeString("table:country", country);
        }
        if (algorithm != null) {
            writer.writeAttributeString("table:algorithm", algorithm);
        }
        // Each entry writes itself with prefix table and local name sort-by, whatever prefix it
        // carried when read.
        Iterator<TableSortBy> iterator = sortByEntries.getIterator();
        try {
            while (iterator.hasNext()) {
                TableSortBy item = iterator.next();
                item.writeXml("table", writer, "sort-by");
            }
        } finally {
            // Disposal sits in finally, so an iterator that implements Disposable is released even
            // if writing an entry throws.
            if (TypeHelper.isInstanceOf(iterator, Disposable.class)) {
                ((Disposable)iterator).dispose();
            }
        }
        writer.writeEndElement();
    }

    /**
     * Абстрактный делегат добавления элемента
     */
    public static abstract class SortElementAddDelegate extends Delegate {}

    /**
     * Абстрактный делегат присоединения элемента
     */
    public static abstract class SortElementAppendDelegate extends Delegate {}
}
