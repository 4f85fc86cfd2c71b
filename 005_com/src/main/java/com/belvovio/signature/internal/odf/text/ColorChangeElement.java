/*
 * Holds a clrChange element's useA flag and its clrFrom and clrTo colour children, reads them from
 * an XmlReader and writes them back. readXml reads the attribute first, then replaces each child
 * it finds with a ColorChoiceElement built from the reader and skips any other element. writeXml
 * writes both children without null checks, so each must be set; initializeElements supplies empty
 * ones.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.vendor.office.presentation.ms.System.StringExtensions;
import com.belvovio.signature.internal.vendor.office.presentation.ms.System.Xml.XmlConvert;
import com.belvovio.signature.internal.vendor.office.presentation.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.vendor.office.presentation.ms.System.Xml.XmlWriter;
import com.belvovio.signature.internal.vendor.office.presentation.serialization.utils.NameTable;

// The class represents <clrChange> element.
public class ColorChangeElement extends ShapeElementBase {
    public ColorChangeElement(XmlReader reader) {
        readFrom(reader);
    }

    public ColorChangeElement() {
        resetState();
    }

    @Override
    protected void initializeAttributes() {
        // useA defaults to true, and writeXml writes the attribute only when it is false, so a
        // change of default needs a matching change there.
        _useA = true;
    }

    @Override
    protected void initializeDelegates() {
    }

    @Override
    protected void initializeElements() {
        _clrFrom = new ColorChoiceElement();
        _clrTo = new ColorChoiceElement();
    }

    //useA
    private boolean _useA;
    //clrFrom
    private ColorChoiceElement _clrFrom;
    //clrTo
    private ColorChoiceElement _clrTo;

    @Override
    public void writeXml(String prefix, XmlWriter writer, String localName) {
        writer.writeStartElement(prefix, localName, null);

        //Write useA
        if (!_useA) {
            // Inside this branch _useA is false, so the attribute is always written as 0.
            writer.writeAttributeString("useA", _useA ? "1" : "0");
        }

        // clrFrom is written before clrTo, each with prefix a, even when it is still the empty
        // element from initializeElements.
        _clrFrom.writeXml("a", writer, "clrFrom");
        _clrTo.writeXml("a", writer, "clrTo");
        writer.writeEndElement();
    }

    @Override
    protected void readXml(XmlReader reader) {
        // Captured before the reader moves across attributes, so the end-tag test below matches
        // this element's own name.
        String elementName = reader.getName();
        readAttributes(reader);
        if (reader.isEmptyElement()) {
            return;
        }
        for (boolean isNextRead = false; (isNextRead && !reader.isEof()) || reader.readNext(); ) {
            isNextRead = false;
            //If current node is end of current element, break.
            if ((reader.getNodeType() == 15) && (StringExtensions.equals(reader.getName(), elementName))) {
                break;
            }
            //Process only Element nodes.
            if (reader.getNodeType() != 1) {
                continue;
            }

            switch (changeNames.indexOf(reader.getName())) {
                case 0:
                    // A repeated clrFrom or clrTo replaces the earlier one, and reading a child
                    // drops the empty default made by initializeElements.
                    _clrFrom = new ColorChoiceElement(reader);
                    break;
                case 1:
                    _clrTo = new ColorChoiceElement(reader);
                    break;
                default:
                    reader.skipElement();
                    // skipElement has already moved the reader past the skipped subtree, so the
                    // next pass examines the current node without another readNext.
                    isNextRead = true;
                    break;
            }
        }
    }

    //Reads attributes of current element.
    private void readAttributes(XmlReader reader) {
        //Read attributes
        while (reader.moveToNextAttribute()) {
            //Skip namespace attributes.
            if ("xmlns".equals(reader.getAttributeName())) {
                continue;
            }

            // Only index 2, useA, is an attribute; clrFrom and clrTo fall to the inner switch,
            // find no case and are ignored, as is any unknown name.
            switch (changeNames.indexOf(reader.getAttributeLocalName())) {
                case 2:
                    // XmlConvert.toBoolean parses the text, while writeXml itself only ever writes
                    // 0.
                    _useA = XmlConvert.toBoolean(reader.getAttributeValue());
                    break;
                default:
                    switch (changeNames.indexOf(resolveQualifiedName(reader))) {
                        case 2:
                            _useA = XmlConvert.toBoolean(reader.getAttributeValue());
                            break;
                    }
                    break;
            }
        }
        // Moving back to the element lets readXml check isEmptyElement and read on from the
        // element node rather than from its last attribute.
        reader.moveToElement();
    }

    //Returns 'useA' attribute.
    public final boolean isUseA() {
        return _useA;
    }

    //Sets 'useA' attribute
    public final void setUseA(boolean value) {
        _useA = value;
    }

    //Returns 'clrFrom' element.
    public final ColorChoiceElement getClrFrom() {
        return _clrFrom;
    }

    //Returns 'clrTo' element.
    public final ColorChoiceElement getClrTo() {
        return _clrTo;
    }

    //NameTable for fast string lookups in element or enum names table.
    private static final NameTable changeNames = new NameTable("clrFrom", "clrTo", "useA");
}
