/*
 * Holds a numerator and a denominator as 64-bit integers, read from and written back to the "n"
 * and "d" attributes of an XML element. The reader constructor hands the reader to readFrom, and
 * the readXml override first takes the attributes and then walks to the matching end tag. On that
 * walk it skips every child element, since none is recognised. writeXml emits an element that
 * carries only the two attributes.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.core.engine.presentation.serialization.helpers.NameTable;
import com.belvovio.signature.internal.core.engine.presentation.ms.System.Xml.XmlConvert;
import com.belvovio.signature.internal.core.engine.presentation.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.core.engine.presentation.ms.System.Xml.XmlWriter;

public class Fraction extends ElementBase {
    private long numerator;
    private long denominator;
    /**
     * Index 0 is "n" and index 1 is "d"; the case numbers in readAttributes depend on this order.
     */
    private static final NameTable nameIndex = new NameTable(
            "n",
            "d");

    @Override
    protected void readXml(XmlReader reader) {
        String startNode = reader.getLocalName();
        // Attributes are consumed before the empty-element check, so a self-closing element such
        // as one with n="1" d="2" still sets both fields.
        readAttributes(reader);

        if (reader.isEmptyElement()) {
            return;
        }

        boolean skipNextRead = false;
        // after skip() the reader already stands on the next node; node type 15 ends an element, 1 starts one
        while ((skipNextRead && !reader.isEof() || reader.read())
                && (reader.getNodeType() != 15
                || !com.belvovio.signature.internal.core.engine.presentation.ms.System.StringUtils.equalsNullSafe(reader.getLocalName(), startNode))) {
            skipNextRead = false;
            if (reader.getNodeType() == 1) {
                // No name has a case here, so every child element is skipped whole, even one named
                // "n" or "d".
                switch (nameIndex.indexOf(reader.getLocalName())) {
                    default:
                        reader.skip();
                        skipNextRead = true;
                        break;
                }
            }
        }
    }

    private void readAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            if ("xmlns".equals(reader.getPrefix())) continue;
            boolean qualified = false;
            // The name as written is matched first; an attribute that repeats overwrites the
            // earlier value, e.g. n="3" then n="5" leaves numerator 5.
            switch (nameIndex.indexOf(reader.getName())) {
                case 0:
                    this.numerator = XmlConvert.toInt64(reader.getValue());
                    break;
                case 1:
                    this.denominator = XmlConvert.toInt64(reader.getValue());
                    break;
                default:
                    qualified = true;
                    break;
            }
            // Only a name unknown in its written form gets a second lookup, by the name
            // resolveQualifiedName returns; if that misses too, the attribute is ignored.
            if (qualified) {
                switch (nameIndex.indexOf(
                        resolveQualifiedName(reader))) {
                    case 0:
                        this.numerator = XmlConvert.toInt64(reader.getValue());
                        break;
                    case 1:
                        this.denominator = XmlConvert.toInt64(reader.getValue());
                        break;
                    default:
                        break;
                }
            }
        }
        // Moving back to the element makes isEmptyElement and read() in readXml act on the element
        // itself rather than on its last attribute.
        reader.moveToElement();
    }

    public Fraction(XmlReader reader) {
        readFrom(reader);
    }

    public Fraction() {
        resetState();
    }

    @Override
    protected void setDefaults() {

    }

    @Override
    protected void initDelegates() {

    }

    @Override
    protected void initCollections() {
    }

    @Override
    public void writeXml(String ns, XmlWriter writer, String startNode) {
        writer.writeStartElement(ns, startNode, null);
        // Both attributes are written unconditionally, so a zero numerator still appears as "0".
        writer.writeAttributeString("n", XmlConvert.toStringInt64(numerator));
        writer.writeAttributeString("d", XmlConvert.toStringInt64(denominator));
        writer.writeEndElement();
    }

    public final long getNumerator() {
        return numerator;
    }

    public final void setNumerator(long value) {
        this.numerator = value;
    }

    public final void setDenominator(long value) {
        this.denominator = value;
    }
}
