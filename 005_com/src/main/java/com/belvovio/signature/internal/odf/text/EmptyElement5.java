/*
 * Models an element with no attributes or children of its own. Reading consumes the element and
 * discards whatever it contains. Writing emits only an empty start and end pair under the given
 * prefix and name. readXml walks the reader up to the element's own end tag, so the caller resumes
 * after it.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.c.a.s.i.util.NameTable;
import com.belvovio.signature.internal.c.a.s.ms.System.StringUtils;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlWriter;

public class EmptyElement5 extends ShapeElementBase {
    /**
     * readXml switches on this table, but the switch has only a default branch, so every child
     * element is skipped whatever its name.
     */
    private final static NameTable ignoredNames = new NameTable(
            ""
    );

    /**
     Reads data from XmlReader
     */
    @Override
    protected void readXml(XmlReader reader) {
        // Kept so the loop can recognise this element's own closing tag and stop there.
        String qName = reader.getName();

        // reading attributes
        readAttributes(reader);

        // A self-closing element has no end tag to look for, so reading stops here.
        if (reader.isEmptyElement()) {
            return;
        }

        // reading elements
        boolean needReadElement = false;
        // After skip() the reader already sits on the next node. needReadElement makes the loop
        // examine that node instead of calling read() and passing over it.
        while ((needReadElement && !reader.isEof()) || reader.read()) {
            needReadElement = false;
            switch (reader.getNodeType()) {
                // start of a child element
                case 1:
                    switch (ignoredNames.indexOf(reader.getName())) {
                        default:
                            reader.skip();
                            needReadElement = true;
                            break;
                    }
                    break;
                // end of an element
                case 15:
                    // Node type 15 is an element end; only the end tag carrying this element's
                    // name ends the loop.
                    if (StringUtils.areEqual(reader.getName(),qName))
                        return;
                    break;
                default:
                    break;
            }
        }
    }

    /**
     reads attributes
     */
    private void readAttributes(XmlReader reader) {
    }

    /**
     Initializing constructor
     */
    public EmptyElement5(XmlReader reader) {
        super();
        readFrom(reader);
    }

    /**
     Creating constructor
     */
    public EmptyElement5() {
        super();
        resetState();
    }

    /** Sets the default field values */
    @Override
    protected void initFields() {
    }

    /** Creates the delegates */
    @Override
    protected void initDelegates() {
    }

    /** Sets the references */
    @Override
    protected void initReferences() {
    }

    /**
     Writes data in XML format
     */
    @Override
    public void writeXml(String namespacePrefix, XmlWriter writer, String elementName) {
        // Nothing is stored, so the output never has attributes or children.
        writer.writeStartElement(namespacePrefix, elementName, null);


        writer.writeEndElement();
    }
}
