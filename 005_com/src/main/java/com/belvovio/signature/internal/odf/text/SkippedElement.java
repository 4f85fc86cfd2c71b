/*
 * Reads past an element and keeps nothing from it: no attributes are read, and every child element
 * is skipped up to the matching end tag. writeXml then emits the element empty, under the prefix
 * and local name the caller passes.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.odf.common.NameTable;
import com.belvovio.signature.internal.dotnet.System.StringUtils;
import com.belvovio.signature.internal.dotnet.System.Xml.XmlReader;
import com.belvovio.signature.internal.dotnet.System.Xml.XmlWriter;

public class SkippedElement extends ElementBase {
    @Override
    protected void readXml(XmlReader reader) {
        String name = reader.getName();
        readAttributes(reader);
        if (reader.isEmptyElement()) {
            return;
        }

        boolean skip = false;
        while ((skip && !reader.isEof()) || reader.read()) {
            skip = false;
            // node type 15 is an end element
            if (reader.getNodeType() == 15 && StringUtils.equalsNullSafe(reader.getName(), name)) {
                break;
            }
            // node type 1 is an element
            if (reader.getNodeType() == 1) {
                // With only a default case, the name lookup never changes the outcome; each child
                // element is skipped, and the skip flag keeps the loop from reading past the node
                // that follows.
                switch (nameTable.indexOf(reader.getName())) {
                    default:
                        reader.skipCurrent();
                        skip = true;
                        break;
                }
            }
        }
    }

    /**
     * No attribute is visited, so the reader is still on the element when readXml checks
     * isEmptyElement.
     */
    private void readAttributes(XmlReader reader) {
    }

    public SkippedElement(XmlReader reader) {
        readFrom(reader);
    }

    public SkippedElement() {
        resetState();
    }

    @Override
    protected void setDefaults() {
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
        writer.writeEndElement();
    }

    private final static NameTable nameTable = new NameTable(
            ""
    );
}
