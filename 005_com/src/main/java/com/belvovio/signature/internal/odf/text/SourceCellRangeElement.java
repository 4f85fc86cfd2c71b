/*
 * Models a source cell range as one address string attribute and at most one filter child. readXml
 * fills the address through readAttributes, builds a Filter from a child whose local name is
 * filter, and skips every other child. writeXml always writes table:cell-range-address, and then
 * writes the filter as table:filter only when one is present. setDefaults sets nothing, so both
 * fields start null.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.c.a.s.i.util.NameTable;
import com.belvovio.signature.internal.c.a.s.ms.System.StringUtils;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlWriter;

/**
 * Класс XML элемента &lt;table:source-cell-range&gt;
 */
public class SourceCellRangeElement extends ElementBase {
    private String cellRangeAddress;
    /**
     * Holds only the most recent filter child read, because a second filter element replaces the
     * first.
     */
    private Filter filterElement;
    private Filter.ExpressionNodeAdder addFilterDelegate;
    private Filter.ExpressionNodeAppender setFilterDelegate;
    /**
     * Index 0 names the child element and index 1 the attribute, which is why the attribute
     * switches test only case 1.
     */
    private static final NameTable attributeNames = new NameTable(
            "filter",
            "table:cell-range-address"
    );

    /**
     * Считывание элемента из XML
     */
    @Override
    protected void readXml(XmlReader reader) {
        // Recorded before the attributes move the reader, so the loop can find the node that
        // closes this element.
        final String rootName = reader.getLocalName();
        readAttributes(reader);
        if (reader.isEmptyElement()) {
            return;
        }
        boolean isEmpty = false;
        // isEmpty is set only after skip(), which already leaves the reader on the next node, so
        // read() is held back for one pass.
        while ((isEmpty && !reader.isEof()) || reader.read()) {
            isEmpty = false;
            if (reader.getNodeType() == 15 && StringUtils.equalsNullSafe(reader.getLocalName(), rootName)) {
                break;
            }
            if (reader.getNodeType() == 1) {
                switch (attributeNames.indexOf(reader.getLocalName())) {
                    case 0:
                        // The Filter constructor parses the child from the reader. break leaves
                        // isEmpty false, so read() then advances from wherever that parse stopped.
                        this.filterElement = new Filter(reader);
                        break;
                    default:
                        // Children other than filter are skipped along with their contents.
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
            // The raw prefixed name is tried first. For example,
            // table:cell-range-address="Sheet1.A1:Sheet1.C5" matches index 1 and is stored as text
            // without parsing.
            switch (attributeNames.indexOf(reader.getName())) {
                case 1:
                    cellRangeAddress = reader.getValue();
                    break;
                default:
                    shouldFallBack = true;
            }

            if (shouldFallBack) {
                // The name from resolveQualifiedName is tried next, and any other attribute is
                // ignored.
                switch (attributeNames.indexOf(this.resolveQualifiedName(reader))) {
                    case 1:
                        cellRangeAddress = reader.getValue();
                        break;
                }
            }
        }
        // Puts the reader back on the element so that readXml's isEmptyElement check refers to it.
        reader.moveToElement();
    }

    public SourceCellRangeElement(XmlReader reader) {
        readFrom(reader);
    }

    public SourceCellRangeElement() {
        resetState();
    }

    @Override
    protected void setDefaults() {

    }

    @Override
    protected void setupChildrenDelegates() {
        /**
         * Делегат на метод добавления фильтра
         */
        addFilterDelegate = new Filter.ExpressionNodeAdder() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_SourceCellRangeElementData.AddFilterInternal()";
            }
        };
        /**
         * Делегат на метод установки фильтра
         */
        setFilterDelegate = new Filter.ExpressionNodeAppender() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_SourceCellRangeElementData.SetFilterInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_FilterElementData)";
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
        // The address is written on every call, even if no attribute set it.
        writer.writeAttributeString("table:cell-range-address", cellRangeAddress);
        // Null means that no filter child was read, and then no filter element is written.
        if ( filterElement != null )
            filterElement.writeXml("table", writer, "filter");
        writer.writeEndElement();
    }
}
