/*
 * Holds two build settings read from the attributes "bld" and "animBg", which default to
 * "allAtOnce" and true. readXml reads the attributes, then skips every child element up to the
 * matching end tag. writeXml emits an empty element and adds an attribute only when its value
 * differs from the default, so a default instance writes no attributes.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.odf.common.NameTable;
import com.belvovio.signature.internal.dotnet.System.StringUtils;
import com.belvovio.signature.internal.dotnet.System.Xml.XmlConvert;
import com.belvovio.signature.internal.dotnet.System.Xml.XmlReader;
import com.belvovio.signature.internal.dotnet.System.Xml.XmlWriter;

public class BuildChartElement extends ElementBase {
    @Override
    protected void readXml(XmlReader reader) {
        String name = reader.getName();
        readAttributes(reader);
        if (reader.isEmptyElement()) {
            return;
        }

        boolean skip = false;
        // The skip flag makes the loop test the node where skipCurrent stopped rather than reading
        // past it.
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
            // Only the bare "xmlns" declaration is excluded; prefixed declarations go through the
            // lookups like other attributes.
            if ("xmlns".equals(reader.getAttributeName())) {
                continue;
            }
            boolean readAttr = true;
            switch (nameTable.indexOf(reader.getAttributeLocalName())) {
                case 0:
                    build = reader.getAttributeValue();
                    break;
                case 1:
                    animBg = XmlConvert.toBoolean(reader.getAttributeValue());
                    break;
                default:
                    readAttr = false;
                    break;
            }

            if (!readAttr) {
                // Fallback lookup by the name resolveQualifiedName returns, used only when the
                // local name matched neither entry.
                switch (nameTable.indexOf(resolveQualifiedName(reader))) {
                    case 0:
                        build = reader.getAttributeValue();
                        break;
                    case 1:
                        animBg = XmlConvert.toBoolean(reader.getAttributeValue());
                        break;
                }

            }
        }
        // Puts the reader back on the element so the isEmptyElement check in readXml sees the
        // element.
        reader.moveToElement();
    }

    public BuildChartElement(XmlReader reader) {
        readFrom(reader);
    }

    public BuildChartElement() {
        resetState();
    }

    @Override
    protected void setDefaults() {
        build = "allAtOnce";
        animBg = true;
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
        // Defaults are left out: build "series" with animBg false writes bld="series" animBg="0",
        // while the defaults write a bare element.
        if (!"allAtOnce".equals(build)) {
            writer.writeAttributeString("bld", build);
        }
        if (!animBg) {
            // Reached only when animBg is false, so the value written here is always "0".
            writer.writeAttributeString("animBg", animBg ? "1" : "0");
        }
        writer.writeEndElement();
    }

    private final static NameTable nameTable = new NameTable(
            "bld",
            "animBg"
    );

    private String build;

    private boolean animBg;
}
