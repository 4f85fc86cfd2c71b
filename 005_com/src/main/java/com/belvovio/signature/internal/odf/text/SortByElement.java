/*
 * Represents one sort key as a data type string and a sort order code, both read from and written
 * to attributes. readXml fills them through readAttributes, converting order with
 * SortOrderMapper.parse, and skips any child elements. Ascending order is the default from
 * setDefaults, and writeXml leaves it out. As a result, an element without table:order reads back
 * as ascending, and an ascending key is written without it.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.c.a.s.i.util.NameTable;
import com.belvovio.signature.internal.c.a.s.ms.System.Delegate;
import com.belvovio.signature.internal.c.a.s.ms.System.StringUtils;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlWriter;

/**
 * Класс XML элемента с атрибутами table:data-type и table:order
 */
public class SortByElement extends ElementBase {
    private String dataType;
    private int order;
    /**
     * Computed once from the text "ascending". It serves both as the default order and as the
     * value that writeXml omits.
     */
    public static final int ORDER_ASCENDING = SortOrderMapper.parse("ascending");
    private static final NameTable attributeNames = new NameTable(
            "table:data-type",
            "table:order"
    );

    /**
     * Считывание элемента из XML
     */
    @Override
    protected void readXml(XmlReader reader) {
        // Kept so that the loop can recognise the node closing this element.
        final String rootName = reader.getLocalName();
        readAttributes(reader);
        if (reader.isEmptyElement()) {
            return;
        }
        boolean isEmpty = false;
        // The flag set after skip() makes the next pass inspect the node that skip() landed on,
        // instead of calling read() again.
        while ((isEmpty && !reader.isEof()) || reader.read()) {
            isEmpty = false;
            if (reader.getNodeType() == 15 && StringUtils.equalsNullSafe(reader.getLocalName(), rootName)) {
                break;
            }
            if (reader.getNodeType() == 1) {
                // With no case labels, every child element is skipped.
                switch (attributeNames.indexOf(reader.getLocalName())) {
                    default:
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
            // For example, table:order="descending" gives index 1, and order receives whatever
            // code SortOrderMapper.parse returns for that text. table:data-type is kept as raw
            // text.
            switch (attributeNames.indexOf(reader.getName())) {
                case 0:
                    dataType = reader.getValue();
                    break;
                case 1:
                    order = SortOrderMapper.parse(reader.getValue());
                    break;
                default:
                    shouldFallBack = true;
            }

            // The name from resolveQualifiedName gets a second chance to match. Names that still
            // miss are ignored.
            if (shouldFallBack) {
                switch (attributeNames.indexOf(this.resolveQualifiedName(reader))) {
                    case 0:
                        dataType = reader.getValue();
                        break;
                    case 1:
                        order = SortOrderMapper.parse(reader.getValue());
                        break;
                }
            }
        }
        // Leaves the reader on the element for the isEmptyElement check in readXml.
        reader.moveToElement();
    }

    public SortByElement(XmlReader reader) {
        readFrom(reader);
    }

    public SortByElement() {
        resetState();
    }

    @Override
    protected void setDefaults() {
        // Only order gets a default; dataType stays null until an attribute sets it.
        order = ORDER_ASCENDING;
    }

    @Override
    protected void setupChildrenDelegates() {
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
        // table:data-type is written on every call, while table:order appears only when its code
        // differs from ORDER_ASCENDING.
        writer.writeAttributeString("table:data-type", dataType);
        if (order != SortByElement.ORDER_ASCENDING) {
            writer.writeAttributeString("table:order", SortOrderMapper.format(order));
        }
        writer.writeEndElement();
    }

    /**
     * Абстрактный делегат элемента
     */
    public static abstract class SortByOrderDelegate extends Delegate {}

    /**
     * Абстрактный делегат элемента
     */
    public static abstract class SortByOrderAltDelegate extends Delegate {}

}
