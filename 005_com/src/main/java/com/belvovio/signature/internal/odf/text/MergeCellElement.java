/*
 * Holds the ref attribute of one element, read from an XmlReader and written back under the name
 * and wrapper the caller passes. Child elements met while reading are skipped and not stored.
 * MergeCellsElement builds one of these for each matching child and writes each one back through
 * writeXml.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.shaded.office.slides.impl.util.NameTable;
import com.belvovio.signature.internal.shaded.office.slides.ms.System.Delegate;
import com.belvovio.signature.internal.shaded.office.slides.ms.System.StringUtils;
import com.belvovio.signature.internal.shaded.office.slides.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.shaded.office.slides.ms.System.Xml.XmlWriter;

public class MergeCellElement extends ElementBase {
    private String ref;

    @Override
    protected void readXml(XmlReader reader) {
        // Keeps the start element's name so that only its own closing node ends the loop below.
        String initDepth = reader.getName();
        parseAttributes(reader);
        if (reader.isEmptyElement()) {
            return;
        }

        boolean isEndElement = false;
        // After a skip, isEndElement keeps the reader on the node it landed on, so that node is
        // examined before readNext is called again.
        while ((isEndElement && !reader.isAtEnd()) || reader.readNext()) {
            isEndElement = false;

            if (reader.getNodeType() == 15 && StringUtils.equalsNullSafe(reader.getName(), initDepth)) {
                return;
            }

            if (reader.getNodeType() != 1) {
                continue;
            }

            // Every child element takes the default branch and is skipped, so only the attribute
            // survives parsing.
            switch (ATTRIBUTE_NAMES.indexOf(reader.getName())) {

                default:
                    reader.skip();
                    isEndElement = true;
            }
        }
    }

    private static final NameTable ATTRIBUTE_NAMES = new NameTable("ref");

    private void parseAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            // Namespace declarations are skipped. ref is matched by local name first, then by the
            // name resolveQualifiedName returns.
            if("xmlns".equals(reader.getAttributePrefix()))
                continue;
			boolean processed = true;
			switch (ATTRIBUTE_NAMES.indexOf(reader.getAttributeLocalName())) {
			    case 0:
			        ref = reader.getValue();
			        break;
			    default:
			        processed = false;
			        break;
			}
            if (processed)
                continue;
            switch (ATTRIBUTE_NAMES.indexOf(resolveQualifiedName(reader))) {
                case 0:
                    ref = reader.getValue();
                    break;
            }
        }
        // Moves the reader back from the attributes to the element node before readXml checks
        // isEmptyElement.
        reader.moveToElement();
    }

    public MergeCellElement(XmlReader reader) {
        readFrom(reader);
    }

    public MergeCellElement() {
        resetState();
    }

    @Override
    protected void initDefaults() {

    }

    @Override
    protected void initDelegates() {

    }

    @Override
    protected void postInit() {

    }

    @Override
    public void writeXml(String name, XmlWriter writer, String localNameWrapper) {
        writer.writeStartElement(name, localNameWrapper, null);

        // ref is passed to the writer as it was read; no check is made on its text here.
        writer.writeAttributeString("ref", ref);
        writer.writeEndElement();
    }

    /**
     * Empty Delegate subclass; MergeCellsElement creates an instance of it and of
     * AppendMergeCellCallback in initDelegates.
     */
    public static abstract class AddMergeCellCallback extends Delegate {
    }

    public static abstract class AppendMergeCellCallback extends Delegate {
    }
}
