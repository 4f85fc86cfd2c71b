/*
 * Holds one calculation-chain cell entry taken from the attributes r, i, s, l, t and a, and writes
 * them back as attributes of an element with no content. readXml reads the attributes first, then
 * walks past and skips any child elements, since none are recognised. The defaults set by
 * initDefaults (index 0, all four flags false) are exactly the values writeXml leaves out, so an
 * absent attribute and one carrying its default value produce the same output.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.core.port.shared.impl.util.NameTable;
import com.belvovio.signature.internal.core.port.shared.ms.System.Delegate;
import com.belvovio.signature.internal.core.port.shared.ms.System.StringUtils;
import com.belvovio.signature.internal.core.port.shared.ms.System.Xml.XmlConvert;
import com.belvovio.signature.internal.core.port.shared.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.core.port.shared.ms.System.Xml.XmlWriter;

public class CalcChainCell extends ElementBase {
    /**
     * Text of the r attribute, kept unparsed; initDefaults does not set it, so it stays null when
     * r is absent.
     */
    private String reference;
    private int index;
    private boolean styleFlag;
    private boolean lineFlag;
    private boolean typeFlag;
    private boolean alwaysFlag;
    /**
     * Attribute names; each position is the case label readAttributes uses, for example indexOf of
     * i is 1, which stores into index.
     */
    private static final NameTable cellAttributeNames = new NameTable("r", "i", "s", "l", "t", "a");

    @Override
    protected void readXml(XmlReader reader) {
        String outerName = reader.getLocalName();
        readAttributes(reader);
        if (reader.isEmptyElement()) {
            return;
        }
        boolean skipped = false;
        // node type 1 starts an element, 15 ends one
        while ((skipped && !reader.isEof() || reader.read())
                && (reader.getNodeType() != 15 || !StringUtils.areEqual(reader.getLocalName(), outerName))) {
            skipped = false;
            if (reader.getNodeType() == 1) {
                // The table holds attribute names and the switch has no case, so every child
                // element reaches the default branch and is skipped with its content.
                switch (cellAttributeNames.indexOf(reader.getLocalName())) {
                    default:
                        reader.skip();
                        skipped = true;
                        continue;
                }
            }
        }
    }

    private void readAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            String prefix = reader.getPrefix();
            // Namespace declarations are not data attributes and are passed over.
            if ("xmlns".equals(prefix)) {
                continue;
            }
            boolean flag = true;
            // The name as written is tried first; an unprefixed r gives index 0, so a value such
            // as B2 is stored in reference as is.
            switch (cellAttributeNames.indexOf(reader.getName())) {
                case 0:
                    reference = reader.getValue();
                    break;
                case 1:
                    index = XmlConvert.toInt32(reader.getValue());
                    break;
                case 2:
                    styleFlag = XmlConvert.toBoolean(reader.getValue());
                    break;
                case 3:
                    lineFlag = XmlConvert.toBoolean(reader.getValue());
                    break;
                case 4:
                    typeFlag = XmlConvert.toBoolean(reader.getValue());
                    break;
                case 5:
                    alwaysFlag = XmlConvert.toBoolean(reader.getValue());
                    break;
                default:
                    flag = false;
                    break;
            }
            if (flag) {
                continue;
            }
            // Reached only when the written name matched nothing, for instance a prefixed name;
            // resolveQualifiedName supplies a second name to look up, and an attribute that still
            // matches nothing is ignored.
            switch (cellAttributeNames.indexOf(resolveQualifiedName(reader))) {
                case 0:
                    reference = reader.getValue();
                    break;
                case 1:
                    index = XmlConvert.toInt32(reader.getValue());
                    break;
                case 2:
                    styleFlag = XmlConvert.toBoolean(reader.getValue());
                    break;
                case 3:
                    lineFlag = XmlConvert.toBoolean(reader.getValue());
                    break;
                case 4:
                    typeFlag = XmlConvert.toBoolean(reader.getValue());
                    break;
                case 5:
                    alwaysFlag = XmlConvert.toBoolean(reader.getValue());
                    break;
            }
        }
        // Returns the reader from the last attribute to the element, so readXml's isEmptyElement
        // check and child walk start from the element itself.
        reader.moveToElement();
    }

    public CalcChainCell(XmlReader reader) {
        readFrom(reader);
    }

    public CalcChainCell() {
        resetState();
    }

    @Override
    protected void initDefaults() {
        index = 0;
        styleFlag = false;
        lineFlag = false;
        typeFlag = false;
        alwaysFlag = false;
    }

    @Override
    protected void initDelegates() {
    }

    @Override
    protected void afterInit() {
    }

    @Override
    public void writeXml(String prefix, XmlWriter writer, String defaultPrefix) {
        // No namespace URI is passed; the element is written with the caller's prefix and with
        // defaultPrefix as its local name.
        writer.writeStartElement(prefix, defaultPrefix, null);
        // r is written unconditionally, unlike every other attribute of this element.
        writer.writeAttributeString("r", reference);
        // index 0 is the default and is left out, so i="0" on input produces no i attribute on
        // output.
        if (index != 0) {
            writer.writeAttributeString("i", XmlConvert.int32ToString(index));
        }

        // Each flag is written only when true, and then always as "1"; a false flag and an absent
        // one both produce no attribute.
        if (styleFlag != false) {
            writer.writeAttributeString("s", styleFlag ? "1" : "0");
        }

        if (lineFlag != false) {
            writer.writeAttributeString("l", lineFlag ? "1" : "0");
        }

        if (typeFlag != false) {
            writer.writeAttributeString("t", typeFlag ? "1" : "0");
        }

        if (alwaysFlag != false) {
            writer.writeAttributeString("a", alwaysFlag ? "1" : "0");
        }

        writer.writeEndElement();
    }

    /**
     * Empty Delegate subclasses that serve as the types of CalcChain's cell delegate fields.
     */
    public abstract static class CalcChainCellAppendDelegate extends Delegate {
    }

    public abstract static class CalcChainCellAddDelegate extends Delegate {
    }
}
