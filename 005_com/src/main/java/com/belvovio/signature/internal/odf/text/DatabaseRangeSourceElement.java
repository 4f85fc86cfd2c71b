/*
 * Holds five strings describing a database source and moves them between an XML element and its
 * fields: a name, source name, object name, user name and password. readAttributes fills the
 * fields by attribute name, and readXml then skips every child up to the node that closes the
 * root. setDefaults sets nothing, so an attribute missing from the input leaves its field null.
 * writeXml writes the first three attributes unconditionally and the last two only when they are
 * non-null.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.c.a.s.i.util.NameTable;
import com.belvovio.signature.internal.c.a.s.ms.System.StringUtils;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlWriter;

public class DatabaseRangeSourceElement extends ElementBase {
    private String tableName;
    private String sourceName;
    private String objectName;
    private String userName;
    private String password;
    /**
     * The position of each name in this table is its case number in both switches of
     * readAttributes, from 0 for table:name to 4 for table:password.
     */
    private static final NameTable attributeNames = new NameTable(
            "table:name",
            "table:source-name",
            "table:object-name",
            "table:user-name",
            "table:password"
    );

    /**
     * Считывание элемента из XML
     */
    @Override
    protected void readXml(XmlReader reader) {
        // Captured first, because the loop below uses it to find the node that ends this element.
        final String rootName = reader.getLocalName();
        readAttributes(reader);
        if (reader.isEmptyElement()) {
            return;
        }
        boolean isEmpty = false;
        // After skip() the reader already sits on the next node, so the flag stops read() from
        // advancing past it unless end of file was reached.
        while ((isEmpty && !reader.isEof()) || reader.read()) {
            isEmpty = false;
            if (reader.getNodeType() == 15 && StringUtils.equalsNullSafe(reader.getLocalName(), rootName)) {
                break;
            }
            if (reader.getNodeType() == 1) {
                // No child is recognised, so each child element is skipped together with its
                // contents.
                switch (attributeNames.indexOf(reader.getLocalName())) {
                    default:
                        reader.skip();
                        isEmpty = true;
                        break;
                }
            }
        }
    }

    private void readAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            if ("xmlns".equals(reader.getPrefix())) {
                continue;
            }

            boolean shouldFallBack = false;
            // The raw prefixed name is tried first. For example, table:object-name="Orders" gives
            // index 2 and stores the text unchanged, because none of these values is converted.
            switch (attributeNames.indexOf(reader.getName())) {
                case 0:
                    tableName = reader.getValue();
                    break;
                case 1:
                    sourceName = reader.getValue();
                    break;
                case 2:
                    objectName = reader.getValue();
                    break;
                case 3:
                    userName = reader.getValue();
                    break;
                case 4:
                    password = reader.getValue();
                    break;
                default:
                    shouldFallBack = true;
            }

            // The second lookup uses the name from resolveQualifiedName; a name that misses here
            // too is dropped.
            if (shouldFallBack) {
                switch (attributeNames.indexOf(this.resolveQualifiedName(reader))) {
                    case 0:
                        tableName = reader.getValue();
                        break;
                    case 1:
                        sourceName = reader.getValue();
                        break;
                    case 2:
                        objectName = reader.getValue();
                        break;
                    case 3:
                        userName = reader.getValue();
                        break;
                    case 4:
                        password = reader.getValue();
                        break;
                }
            }
        }
        // Returns the reader to the element, so readXml's isEmptyElement check applies to the
        // element rather than to an attribute.
        reader.moveToElement();
    }

    public DatabaseRangeSourceElement(XmlReader reader) {
        readFrom(reader);
    }

    public DatabaseRangeSourceElement() {
        resetState();
    }

    /**
     * Nothing is reset here, so all five strings keep Java's null default until an attribute
     * supplies them.
     */
    @Override
    protected void setDefaults() {

    }

    @Override
    protected void setupChildrenDelegates() {

    }

    @Override
    protected void completeSetup() {

    }

    /**
     * Запись в поток XML
     */
    @Override
    public void writeXml(String prefix, XmlWriter writer, String localName) {
        writer.writeStartElement(prefix, localName, null);
        // These three attributes are written on every call, whether or not their fields were ever
        // set.
        writer.writeAttributeString("table:name", tableName);
        writer.writeAttributeString("table:source-name", sourceName);
        writer.writeAttributeString("table:object-name", objectName);
        if (userName != null)
            writer.writeAttributeString("table:user-name", userName);
        if (password != null)
            writer.writeAttributeString("table:password", password);
        writer.writeEndElement();
    }

}
