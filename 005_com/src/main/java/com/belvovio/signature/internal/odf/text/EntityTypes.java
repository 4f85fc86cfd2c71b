/*
 * Keeps an ordered list of integer entity-type codes and moves it to and from XML. readXml walks
 * the children of the current element, gathers the text of each entityType child, turns it into a
 * code with GeoAddressLevel.parseName and appends it to entityTypes. writeXml turns each stored
 * code back into text with GeoAddressLevel.formatName and writes one cx:entityType child per code,
 * in list order. The list is created only in initCollections, so both methods rely on that having
 * run before they are called.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.thirdparty.office.slides.collections.Generic.GenericList;
import com.belvovio.signature.internal.thirdparty.office.slides.impl.util.Casts;
import com.belvovio.signature.internal.thirdparty.office.slides.ms.System.Delegate;
import com.belvovio.signature.internal.thirdparty.office.slides.ms.System.Disposable;
import com.belvovio.signature.internal.thirdparty.office.slides.ms.System.Xml.XmlWriter;
import java.util.Iterator;

public class EntityTypes extends ElementBase {
    /**
     * Integer codes from GeoAddressLevel.parseName, kept in document order with duplicates; the
     * field is null until initCollections assigns it.
     */
    private com.belvovio.signature.internal.thirdparty.office.slides.collections.Generic.GenericList<Integer> entityTypes;
    /**
     * readXml switches on the position a name has in this table, so the order of names here fixes
     * the case numbers below.
     */
    private static final com.belvovio.signature.internal.thirdparty.office.slides.impl.util.NameTable childNames = new com.belvovio.signature.internal.thirdparty.office.slides.impl.util.NameTable("entityType");

    @Override
    protected void readXml(com.belvovio.signature.internal.thirdparty.office.slides.ms.System.Xml.XmlReader reader) {
        // Kept so the loop stops at this element's own end tag rather than at the end tag of a
        // nested child.
        java.lang.String elementName = reader.getName();
        readAttributes(reader);
        // A self-closing element has no children, and reading on would consume nodes that belong
        // to the parent.
        if (reader.isEmptyElement()) {
            return;
        }
        // Set after skipElement so that the next pass examines the node the skip left current
        // instead of stepping past it with readNext; once the reader is done, readNext alone
        // decides whether the loop goes on.
        boolean reading = false;
        // Node type 1 is an element start, 15 is an element end.
        while ((reading && !reader.isDone()) || reader.readNext()) {
            reading = false;
            // Only an end tag whose name equals elementName ends the loop; other end tags and node
            // types other than 1 fall through with no effect.
            if (reader.getNodeType() != 15 || !com.belvovio.signature.internal.thirdparty.office.slides.ms.System.StringUtils.equalsNullSafe(reader.getName(), elementName)) {
                switch (reader.getNodeType()) {
                    case 1:
                        switch (childNames.indexOf(reader.getName())) {
                            case 0:
                                java.lang.String text = reader.readText();
                                // When the reader reports an empty element here, this break leaves
                                // the switch, so nothing is parsed or added for this child.
                                if (reader.isEmptyElement()) {
                                    break;
                                }
                                // Keeps stepping and appending each node's text until an end node
                                // is current; if two reads give "ab" and "cd", the parsed text is
                                // "abcd".
                                while (reader.getNodeType() != 15) {
                                    reader.readNext();
                                    text = com.belvovio.signature.internal.thirdparty.office.slides.ms.System.StringUtils.concat(text, reader.readText());
                                }
                                // Parsing happens once, after all pieces are joined, and every
                                // entityType child with content adds exactly one list item.
                                int entityType = GeoAddressLevel.parseName(text);
                                entityTypes.addItem(entityType);
                                break;
                            default:
                                // Unknown children are skipped whole, so their descendants are
                                // never matched against childNames.
                                reader.skipElement();
                                reading = true;
                                break;
                        }
                        break;
                }
            }
            else {
                break;
            }
        }
    }

    private void readAttributes(com.belvovio.signature.internal.thirdparty.office.slides.ms.System.Xml.XmlReader reader) {
    }

    /**
     * Fills this element from the reader through the base class readFrom.
     */
    public EntityTypes(com.belvovio.signature.internal.thirdparty.office.slides.ms.System.Xml.XmlReader reader) {
        readFrom(reader);
    }

    /**
     * Builds an empty element through the base class resetState.
     */
    public EntityTypes() {
        resetState();
    }

    @Override
    protected void initCollections() {
        // readXml and writeXml both use this list with no null check.
        this.entityTypes = new GenericList<Integer>();
    }

    @Override
    protected void initDelegates() {
    }

    @Override
    protected void initDefaults() {
    }

    @Override
    public void writeXml(java.lang.String prefix, XmlWriter writer, java.lang.String localName) {
        writer.writeStartElement(prefix, localName, null);
        // An empty list still writes the start and end of the element, with no children between
        // them.
        Iterator iterator = entityTypes.iterator();
        try {
            while (iterator.hasNext()) {
                writeText("cx", writer, "entityType",
                        GeoAddressLevel.formatName(Casts.unbox(iterator.next(), int.class).intValue()), false);
            }
        } finally {
            // Runs in finally, so an iterator that implements Disposable is released even when
            // writing throws.
            if (Casts.isInstanceOf(iterator, Disposable.class)) {
                ((Disposable) iterator).dispose();
            }
        }
        writer.writeEndElement();
    }

    /**
     * Delegate type for adding this element.
     */
     
    abstract public static class AddDelegate extends Delegate {   
    }

    /**
     * Delegate type for setting this element.
     */
     
    abstract public static class SetDelegate extends Delegate {   
    }
}
