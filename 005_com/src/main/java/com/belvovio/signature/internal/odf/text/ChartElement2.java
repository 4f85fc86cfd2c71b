/*
 * Maps an element with three attributes: seriesIdx and categoryIdx as integers, and bldStep as a
 * byte converted through ChartDataSource. readAttributes parses them first, then readXml skips
 * every child element up to the element's end tag. writeXml writes the element back with no
 * children. The setters let code build an instance without reading, and the setDefaults values
 * decide which attributes writeXml leaves out.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.odf.common.NameTable;
import com.belvovio.signature.internal.dotnet.System.StringUtils;
import com.belvovio.signature.internal.dotnet.System.Xml.XmlConvert;
import com.belvovio.signature.internal.dotnet.System.Xml.XmlReader;
import com.belvovio.signature.internal.dotnet.System.Xml.XmlWriter;

public class ChartElement2 extends ElementBase {
    @Override
    protected void readXml(XmlReader reader) {
        String name = reader.getName();
        readAttributes(reader);
        if (reader.isEmptyElement()) {
            return;
        }

        boolean skip = false;
        // The skip flag makes the loop test the node where skipCurrent left the reader instead of
        // reading past it.
        while ((skip && !reader.isEof()) || reader.read()) {
            skip = false;
            // node type 15 is an end element
            if (reader.getNodeType() == 15 && StringUtils.equalsNullSafe(reader.getName(), name)) {
                break;
            }
            // node type 1 is an element
            if (reader.getNodeType() == 1) {
                switch (nameTable.indexOf(reader.getName())) {
                    default:
                        reader.skipCurrent();
                        skip = true;
                        break;
                }
            }
        }
    }

    private void readAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            if ("xmlns".equals(reader.getAttributeName())) {
                continue;
            }
            boolean readAttr = true;
            // Table positions 0 to 2 match seriesIdx, categoryIdx and bldStep; reordering the
            // NameTable entries would change which field each attribute fills.
            switch (nameTable.indexOf(reader.getAttributeLocalName())) {
                case 0:
                    seriesIdx = XmlConvert.toInt32(reader.getAttributeValue());
                    break;
                case 1:
                    categoryIdx = XmlConvert.toInt32(reader.getAttributeValue());
                    break;
                case 2:
                    bldStep = ChartDataSource.parse(reader.getAttributeValue());
                    break;
                default:
                    readAttr = false;
                    break;
            }

            if (!readAttr) {
                // Fallback lookup by the name from resolveQualifiedName, reached only when the
                // local name matched none of the three.
                switch (nameTable.indexOf(resolveQualifiedName(reader))) {
                    case 0:
                        seriesIdx = XmlConvert.toInt32(reader.getAttributeValue());
                        break;
                    case 1:
                        categoryIdx = XmlConvert.toInt32(reader.getAttributeValue());
                        break;
                    case 2:
                        bldStep = ChartDataSource.parse(reader.getAttributeValue());
                        break;
                }

            }
        }
        // Returns the reader to the element so the isEmptyElement check in readXml sees the
        // element.
        reader.moveToElement();
    }

    public ChartElement2(XmlReader reader) {
        readFrom(reader);
    }

    public ChartElement2() {
        resetState();
    }

    @Override
    protected void setDefaults() {
        // -1 is the not-set value for both indexes; writeXml omits either one while it stays -1.
        seriesIdx = -1;
        categoryIdx = -1;
        // writeXml has no such check for bldStep, so this default is always written through
        // ChartDataSource.format.
        bldStep = 5;
    }

    @Override
    protected void initDelegates() {
    }

    @Override
    protected void completeInit() {
    }

    @Override
    public void writeXml(String prefix, XmlWriter writer, String localName) {
        writer.writeStartElement(prefix, localName, null);
        // An index set to -1 cannot be told from the default and is dropped: seriesIdx 2 with
        // categoryIdx -1 writes only seriesIdx="2" and bldStep.
        if (this.seriesIdx != -1) {
            writer.writeAttributeString("seriesIdx", XmlConvert.toString(seriesIdx));
        }
        if (this.categoryIdx != -1) {
            writer.writeAttributeString("categoryIdx", XmlConvert.toString(categoryIdx));
        }
        // Written on every call, unlike the two indexes.
        writer.writeAttributeString("bldStep", ChartDataSource.format(bldStep));
        writer.writeEndElement();
    }

    private final static NameTable nameTable = new NameTable(
            "seriesIdx",
            "categoryIdx",
            "bldStep"
    );

    private int seriesIdx;

    public final void setSeriesIdx(int value) {
        this.seriesIdx = value;
    }

    private int categoryIdx;

    public final void setCategoryIdx(int value) {
        this.categoryIdx = value;
    }

    private byte bldStep;

    public final void setBldStep(byte value) {
        this.bldStep = value;
    }
}
