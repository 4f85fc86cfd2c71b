/*
 * Reads and writes a container element that has no attributes of its own and two possible
 * children: a dde-source element parsed into DdeAttributes and a table element parsed into
 * TableElement. readXml walks the children by local name and skips any others, and writeXml always
 * writes both children, as office:dde-source and then table:table.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.core.base.slides.impl.util.NameTable;
import com.belvovio.signature.internal.core.base.slides.ms.System.Delegate;
import com.belvovio.signature.internal.core.base.slides.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.core.base.slides.ms.System.Xml.XmlWriter;
import com.belvovio.signature.internal.core.base.slides.ms.System.StringUtils;

public class TableContent extends ShapeElementBase
{
    private DdeAttributes ddeSource;
    private TableElement tableContent;
    private static final NameTable attributes;

    @Override
    protected void readXml(final XmlReader reader) {
        final String localName = reader.getName();
        this.readAttributes(reader);
        if (reader.isEmptyElement()) {
            return;
        }
        boolean nextPassed = false;
        // read child elements (node type 1) until the matching end element (node type 15)
        while (((nextPassed && !reader.isEof()) || reader.readNext()) && (reader.getNodeType() != 15 || !StringUtils.equalsNullSafe(reader.getName(), localName))) {
            nextPassed = false;
            if (reader.getNodeType() != 1) {
                continue;
            }
            final String s = reader.getLocalName();
            // A repeated child of the same name replaces the object read earlier, so only the last
            // one is kept.
            switch (TableContent.attributes.indexOf(s)) {
                case 0: {
                    this.ddeSource = new DdeAttributes(reader);
                    continue;
                }
                case 1: {
                    this.tableContent = new TableElement(reader);
                    continue;
                }
                default: {
                    // skipElement leaves the reader on the following node, so nextPassed stops the
                    // loop from calling readNext and missing that node.
                    reader.skipElement();
                    nextPassed = true;
                    continue;
                }
            }
        }
    }

    // this element has no attributes of its own
    private void readAttributes(final XmlReader reader) {
    }

    public TableContent(final XmlReader reader) {
        this.readFrom(reader);
    }

    public TableContent() {
        this.resetState();
    }

    @Override
    protected void initDefaults() {
    }

    @Override
    protected void initDelegates() {
    }

    @Override
    protected void initChildren() {
        // writeXml dereferences both children without checks, so they must be non-null before
        // writing; these empty objects provide that.
        this.ddeSource = new DdeAttributes();
        this.tableContent = new TableElement();
    }

    @Override
    public void writeXml(final String prefix, final XmlWriter writer, final String localName) {
        writer.writeStartElement(prefix, localName, null);
        this.ddeSource.writeXml("office", writer, "dde-source");
        this.tableContent.writeXml("table", writer, "table");
        writer.writeEndElement();
    }

    static {
        // Indexes 0 and 1 correspond to the case labels in readXml, so reordering these names
        // changes which child type each element becomes.
        attributes = new NameTable("dde-source", "table");
    }

    public static abstract class TableContentReader extends Delegate
    {
    }

    public static abstract class TableContentWriter extends Delegate
    {
    }
}
