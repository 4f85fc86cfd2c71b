/*
 * Holds one int taken from the val attribute and writes it back as that attribute on an otherwise
 * empty element. Parsing converts the attribute text with BubbleChartRenderer.indexOf and writing
 * converts it back with BubbleChartRenderer.nameOf; child elements are skipped and not kept.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.core.formats.slides.impl.util.NameTable;
import com.belvovio.signature.internal.core.formats.slides.ms.System.StringUtils;
import com.belvovio.signature.internal.core.formats.slides.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.core.formats.slides.ms.System.Xml.XmlWriter;

/**
 * ЭЛЕМЕНТ С ЦЕЛЫМ ЗНАЧЕНИЕМ В АТРИБУТЕ val
 */
public class IntValueElement6 extends ElementBase {
    private int value;

    private final static NameTable valueName = new NameTable("val");

    @Override
    protected void readXml(XmlReader reader) {
        String elementName = reader.getLocalName();

        readAttributes(reader);

        if (reader.isEmptyElement()) {
            return;
        }

        // после skip() читатель уже стоит на следующем узле, поэтому read() не вызывается
        for (boolean skip = false; skip && !reader.isEof() || reader.read();) {
            skip = false;
            {
                switch (reader.getNodeType()) {
                    case 1:
                        switch (valueName.lookup(reader.getLocalName())) {
                            default:
                                reader.skip();
                                break;
                        }
                        skip = true;
                        break;
                    case 15:
                        if (StringUtils.equalsNullSafe(reader.getLocalName(), elementName)) {
                            return;
                        }

                        break;
                }
            }
        }
    }

    private void readAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            // Namespace declarations with the xmlns prefix are never treated as data.
            if ("xmlns".equals(reader.getPrefix())) {
                continue;
            }

            // ok records whether the raw attribute name matched val; only if it did not is the
            // name from resolveAttributeName tried, so a matching attribute is converted once.
            boolean ok = false;
            switch (valueName.lookup(reader.getName())) {
                case 0:
                    this.value = BubbleChartRenderer.indexOf(reader.getValue());
                    ok = true;
                    break;
            }

            if (!ok) {
                switch (valueName.lookup(resolveAttributeName(reader))) {
                    case 0:
                        this.value = BubbleChartRenderer.indexOf(reader.getValue());
                        break;
                }
            }
        }

        // Moves back from the attributes to the element node, so readXml's isEmptyElement check
        // applies to the element itself. If no val attribute is present, value keeps whatever it
        // held before.
        reader.moveToElement();
    }

    public IntValueElement6(XmlReader reader) {
        readFrom(reader);
    }

    @Override
    protected void initCollections() {
    }

    @Override
    protected void initDelegates() {
    }

    @Override
    protected void initDefaults() {
    }

    public final void setValue(int value) {
        this.value = value;
    }

    public final int getValue() {
        return value;
    }

    public IntValueElement6() {
        resetState();
    }

    @Override
    public void writeXml(java.lang.String prefixExpr, XmlWriter writer, java.lang.String chartNs) {
        writer.writeStartElement(prefixExpr, chartNs, null);
        // val is always written, even when value is 0.
        writer.writeAttributeString("val", BubbleChartRenderer.nameOf(value));
        writer.writeEndElement();
    }

}
