/*
 * Holds a cell-watch element whose only data is the r attribute, kept as the string cellRef.
 * readXml stores r and skips every child element. writeXml writes the start tag, r and the end
 * tag. The two nested abstract classes are empty Delegate subclasses that CellWatchesElement uses
 * as delegate types.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.c.a.s.i.util.NameTable;
import com.belvovio.signature.internal.c.a.s.ms.System.Delegate;
import com.belvovio.signature.internal.c.a.s.ms.System.StringUtils;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlWriter;

public class CellWatchElement extends ElementBase {
    /**
     * Text of the r attribute; it is never assigned if the attribute is missing.
     */
    private String cellRef;

    @Override
    protected void readXml(XmlReader xmlReader) {
        String xmlName = xmlReader.getName();
        readAttributes(xmlReader);
        if (xmlReader.isEmptyElement()) {
            return;
        }
        boolean isEndElement = false;
        // node type 15 is an end element, 1 is an element
        while ((isEndElement && !xmlReader.isEof() || xmlReader.readNext()) && (xmlReader.getNodeType() != 15 || !StringUtils.equalsNullSafe(xmlReader.getName(), xmlName))) {
            isEndElement = false;
            if (xmlReader.getNodeType() == 1) {
                // The switch has no case labels, so every child element, whatever its name, is
                // skipped.
                switch (ATTRIBUTE_NAMES.indexOf(xmlReader.getName())) {
                    default:
                        xmlReader.skip();
                        isEndElement = true;
                        break;
                }
            }
        }
    }

    private void readAttributes(XmlReader xmlReader) {
        while (xmlReader.moveToNextAttribute()) {
            if ("xmlns".equals(xmlReader.getAttributePrefix())) {
                continue;
            }

            boolean isParsed = true;
            // r is at index 0 and is matched first by local name, then by qualified name below.
            switch (ATTRIBUTE_NAMES.indexOf(xmlReader.getAttributeLocalName())) {
                case 0:
                    cellRef = xmlReader.getValue();
                    break;
                default:
                    isParsed = false;
                    break;
            }
            if (isParsed != false) {
                continue;
            }

            switch (ATTRIBUTE_NAMES.indexOf(resolveQualifiedName(xmlReader))) {
                case 0:
                    cellRef = xmlReader.getValue();
                    break;
                default:
                    break;
            }
        }
        // Returns the reader to the element so readXml's isEmptyElement check sees the element.
        xmlReader.moveToElement();
    }

    /**
     * Initializes a new instance from the XML reader.
     */
    public CellWatchElement(XmlReader xmlReader) {
        this.readFrom(xmlReader);
    }

    /**
     * Initializes a new instance of the class.
     */
    public CellWatchElement() {
        this.resetState();
    }

    /**
     * No delegates are created here, and the required-children and defaults hooks below are empty
     * as well.
     */
    @Override
    protected void initDelegates() {
    }

    @Override
    protected void initRequiredChildren() {
    }

    @Override
    protected void initDefaults() {
    }

    @Override
    public void writeXml(String prefix, XmlWriter xmlWriter, String xmlName) {
        xmlWriter.writeStartElement(prefix, xmlName, null);

        // r is written without a null check, unlike the optional attributes of the animate
        // elements.
        xmlWriter.writeAttributeString("r", cellRef);


        xmlWriter.writeEndElement();
    }

    /**
     * Empty delegate type; CellWatchesElement creates an anonymous subclass for its appender.
     */
    public abstract static class CellWatchAppender extends Delegate {
    }

    /**
     * Empty delegate type; CellWatchesElement creates an anonymous subclass for its adder.
     */
    public abstract static class CellWatchAdder extends Delegate {
    }

    private static final NameTable ATTRIBUTE_NAMES = new NameTable("r");
}
