/*
 * Reads and writes one XML element that carries three settings as table:-prefixed attributes: a
 * status code from EnableStateMapper, a step count and a maximum difference. readXml reads the
 * attributes through readAttributes, then skips every child element until its own end tag.
 * setDefaults sets DISABLED, 100 and 0.001. writeXml writes an attribute only when its value
 * differs from that default, so a default value and an absent attribute read back the same.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.lib.office.presentation.ms.System.Delegate;
import com.belvovio.signature.internal.lib.office.presentation.ms.System.StringUtils;
import com.belvovio.signature.internal.lib.office.presentation.ms.System.Xml.XmlConvert;
import com.belvovio.signature.internal.lib.office.presentation.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.lib.office.presentation.ms.System.Xml.XmlWriter;
import com.belvovio.signature.internal.lib.office.presentation.odf.util.NameTable;

public class TableIterationSettings extends ElementBase {
    private int status;
    /**
     * Unsigned 32-bit count kept in a long; after the mask in readAttributes it lies between 0 and
     * 4294967295.
     */
    private long steps;
    /**
     * Parsed with parseDoubleValue from the base class.
     */
    private double maximumDifference;

    @Override
    protected void readXml(XmlReader element) {
        // Captured before reading moves the reader, so the loop can match this element's end tag.
        String elementName = element.getLocalName();
        readAttributes(element);
        if (element.isEmptyElement()) {
            return;
        }

        boolean skipRead = false;
        // after a skip the reader already stands on the next node
        while ((skipRead && !element.isEof()) || element.read()) {
            skipRead = false;
            switch (element.getNodeType()) {
                case 1: // element start
                    String id = element.getLocalName();
                    // No child name has a case, so every child is skipped with its subtree.
                    switch (attributeKeys.indexOf(id)) {
                        default:
                            element.skip();
                            skipRead = true;
                            break;
                    }
                    break;
                case 15: // element end
                    if (StringUtils.areEqual(element.getLocalName(), elementName)) {
                        return;
                    }
                    break;
            }
        }
    }

    private void readAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            if ("xmlns".equals(reader.getPrefix())) {
                continue;
            }
            boolean found = false;
            // The first lookup uses the name as written; if it fails, the resolveQualifiedName
            // form is tried against the same three keys.
            switch (attributeKeys.indexOf(reader.getName())) {
                case 0:
                    found = true;
                    this.status = EnableStateMapper.parse(reader.getValue());
                    break;
                case 1:
                    found = true;
                    // The mask keeps only the low 32 bits, so an int result of -1 becomes
                    // 4294967295 rather than a negative count.
                    this.steps = XmlConvert.parseUInt(reader.getValue()) & 0xFFFFFFFFL;
                    break;
                case 2:
                    found = true;
                    this.maximumDifference = parseDoubleValue(reader.getValue());
                    break;
            }
            if (!found) {
                String name = resolveQualifiedName(reader);
                switch (attributeKeys.indexOf(name)) {
                    case 0:
                        this.status = EnableStateMapper.parse(reader.getValue());
                        break;
                    case 1:
                        this.steps = XmlConvert.parseUInt(reader.getValue()) & 0xFFFFFFFFL;
                        break;
                    case 2:
                        this.maximumDifference = parseDoubleValue(reader.getValue());
                        break;
                }
            }
        }
        // Returns the reader from the attributes to the element, so readXml's checks act on the
        // element.
        reader.moveToElement();
    }

    public TableIterationSettings(XmlReader element) {
        readFrom(element);
    }

    public TableIterationSettings() {
        resetState();
    }

    @Override
    protected void setDefaults() {
        // writeXml tests each field against exactly these three values.
        status = DISABLED;
        steps = 100L;
        maximumDifference = 0.001D;
    }

    @Override
    protected void initDelegates() {
    }

    @Override
    protected void initChildren() {
    }

    private static final NameTable attributeKeys = new NameTable(
            "table:status",
            "table:steps",
            "table:maximum-difference"
    );

    @Override
    public void writeXml(String ns, XmlWriter writer, String name) {
        writer.writeStartElement(ns, name, null);
        // Example: status DISABLED, steps 250 and maximumDifference 0.001 write only
        // table:steps="250".
        if (status != DISABLED) {
            writer.writeAttributeString("table:status", EnableStateMapper.format(status));
        }

        // The test compares the low 32 bits with 100, matching how readAttributes masks the parsed
        // value.
        if ((steps & 0xFFFFFFFFL) != 100L) {
            writer.writeAttributeString("table:steps", XmlConvert.formatUInt(steps));
        }

        // The comparison is exact, so any value other than the literal 0.001, such as 0.0005, is
        // written through formatDouble.
        if (maximumDifference != 0.001D) {
            writer.writeAttributeString("table:maximum-difference", XmlConvert.formatDouble(maximumDifference));
        }
        writer.writeEndElement();
    }

    /**
     * Empty abstract Delegate subclasses with no members of their own.
     */
    public static abstract class SetDelegate extends Delegate {
    }

    public static abstract class AddDelegate extends Delegate {
    }


    /**
     * Computed once from the text disable; it is the status default and the value writeXml leaves
     * out.
     */
    public static final int DISABLED = EnableStateMapper.parse("disable");
}
