/*
 * Holds one boolean flag, fullCalcOnLoad, for an XML element. readXml takes the flag from the
 * element's attributes and discards every child element. writeXml emits the element again and
 * includes the flag only when it is true. readXml calls readAttributes first, and that method
 * returns the reader to the element, so the empty-element test and the child loop that follow
 * start from the right node. The reader constructor goes through the base-class readFrom, and the
 * no-argument constructor goes through resetState.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.vendor.office.presentation.ms.System.Xml.XmlConvert;
import com.belvovio.signature.internal.vendor.office.presentation.serialization.util.NameTable;

public class CalcProperties extends ElementBase {
    /**
     * Set from an attribute named fullCalcOnLoad, with its text converted by XmlConvert.toBoolean;
     * setDefaults puts it back to false.
     */
    private boolean fullCalcOnLoad;

    @Override
    protected void readXml(com.belvovio.signature.internal.vendor.office.presentation.ms.System.Xml.XmlReader xmlReader) {
        String local = xmlReader.getLocalName();
        readAttributes(xmlReader);
        if (xmlReader.isEmptyElement()) {
            return;
        }
        // Set after skip(), which already leaves the reader on the node after the skipped element.
        // The next pass then tests isEOF instead of calling read(), which would step past that
        // node unseen.
        boolean needNext = false;
        // Read child nodes until the matching end element (node type 15); elements (node type 1) are skipped
        while ((needNext && !xmlReader.isEOF() || xmlReader.read()) && (xmlReader.getNodeType() != 15 || !com.belvovio.signature.internal.vendor.office.presentation.ms.System.StringUtils.equalsNullSafe(xmlReader.getLocalName(), local))) {
            needNext = false;
            if (1 == xmlReader.getNodeType()) {
                switch (ATTRIBUTE_NAMES.indexOf(xmlReader.getLocalName())) {
                    default:
 {
                        xmlReader.skip();
                        needNext = true;
                        break;
                    }
                }
            }
        }
    }

    /**
     * Used both as the attribute lookup in readAttributes and as the child-name lookup in readXml.
     * readXml has no case for index 0, so every child element falls through to skip().
     */
    private static final NameTable ATTRIBUTE_NAMES = new NameTable("fullCalcOnLoad");

    private void readAttributes(com.belvovio.signature.internal.vendor.office.presentation.ms.System.Xml.XmlReader reader) {
        boolean handled;
        while (reader.moveToNextAttribute()) {
            // Attributes with the xmlns prefix are namespace declarations and never set a field.
            if ("xmlns".equals(reader.getPrefix())) { }
            else {
                handled = true;
                switch (ATTRIBUTE_NAMES.indexOf(reader.getName())) {
                    case 0:
                    {
                        fullCalcOnLoad = XmlConvert.toBoolean ( reader.getValue ( ) ) ;
                        break;
                    }
                    default:
                    {
                        handled = false;
                        break;
                    }
                }
                // The full name from getName missed, so the name from resolveQualifiedName is
                // tried against the same table. If that also misses, the field is left untouched.
                if (!handled) {
                    switch (ATTRIBUTE_NAMES.indexOf(resolveQualifiedName(reader))) {
                        case 0:
                        {
                            fullCalcOnLoad = XmlConvert.toBoolean(reader.getValue());
                            break;
                        }
                    }
                }
            }
        }
        // Moves the reader from the last attribute back to the element, which the isEmptyElement
        // check and child loop in readXml expect.
        reader.moveToElement();
    }

    public CalcProperties(com.belvovio.signature.internal.vendor.office.presentation.ms.System.Xml.XmlReader reader) {
        super();
        readFrom(reader);
    }

    public CalcProperties() {
        super();
        resetState();
    }

    @Override
    protected void setDefaults() {
        fullCalcOnLoad = false;
    }

    @Override
    protected void initDelegates() {
    }

    @Override
    protected void postInit() {
    }

    @Override
    public void writeXml(String variable, com.belvovio.signature.internal.vendor.office.presentation.ms.System.Xml.XmlWriter writer, String nodeName) {
        writer.writeStartElement(variable, nodeName, null);
        // Only true is written, as "1". False matches the setDefaults value and is left out, so
        // reading false or a missing attribute and writing it again gives the bare element.
        if (fullCalcOnLoad) {
            writer.writeAttributeString("fullCalcOnLoad", fullCalcOnLoad ? "1" : "0");
        }
        writer.writeEndElement();
    }

    public static abstract class CalcPropsVisitor extends com.belvovio.signature.internal.vendor.office.presentation.ms.System.Delegate {
        public abstract void visit(CalcProperties props);
    }

    public static abstract class CalcPropsFactory extends com.belvovio.signature.internal.vendor.office.presentation.ms.System.Delegate {
    }
}
