/*
 * Holds an ordered list of strings for one RDF container kind and renders it as an XML container
 * with one rdf:li element per item. The container kind is resolved to its element name once, in
 * the constructor, and getXmlValue and toString both walk the same item list.
 */
package com.belvovio.signature.internal.xmp;

import com.belvovio.signature.internal.environment.Disposable;
import com.belvovio.signature.internal.core.lib.shared.internal.text.CharBuffer2;
import com.belvovio.signature.internal.core.lib.shared.internal.xml.XmlText;
import com.belvovio.signature.internal.core.lib.shared.system.collections.Generic.ObjectList;

import java.util.Iterator;

import static com.belvovio.signature.internal.core.lib.shared.internal.reflection.TypeHelper.isInstanceOf;
import static com.belvovio.signature.internal.environment.ArrayFactory.fromArray;
import static com.belvovio.signature.internal.environment.StringHelper.concat;

public class XmpArray implements XmpValue {

    /**
     * Holds the resolved element name, such as rdf:Bag, not the numeric kind passed to the
     * constructor.
     */
    protected String arrayType;
    private final ObjectList<String> items;

    /**
     * An unknown kind number throws here through RdfCodes, before the item list is built; null
     * items give an empty list.
     */
    public XmpArray(final int arrayType, final String[] items) {
        this.arrayType = RdfCodes.getRdfCode(arrayType);
        this.items = (items == null) ? new ObjectList<String>() :
                new ObjectList<String>(fromArray(items));
    }

    public XmpArray(int arrayType) {
        this(arrayType, null);
    }

    public void addItem(String value) {
        this.items.addItem(value);
    }

    @Override
    public String getXmlValue() {
        // For kind 1 with items "a" and "b" this builds
        // "<rdf:Seq><rdf:li>a</rdf:li><rdf:li>b</rdf:li></rdf:Seq>". An empty list yields just the
        // open and close tags.
        CharBuffer2 buffer = new CharBuffer2("<");
        buffer.append(arrayType);
        buffer.appendChar('>');
        Iterator iterator = items.getIterator();
        try {
            while (iterator.hasNext()) {
                String item = (String) iterator.next();
                buffer.appendFormat("<{0}>", "rdf:li");
                // Item text is escaped, so markup characters in an item cannot break the
                // surrounding XML.
                buffer.append(XmlText.escape(item, false));
                buffer.appendFormat("</{0}>", "rdf:li");
            }
        } finally {
            // The iterator is disposed on both normal exit and exceptions when it supports
            // Disposable.
            if (isInstanceOf(iterator, Disposable.class))
                ((Disposable) iterator).dispose();
        }
        buffer.append("</");
        buffer.append(arrayType);
        buffer.appendChar('>');
        return buffer.toString();
    }

    @Override
    public String toString() {
        // Debug text such as "type: rdf:Seq| a b". Items are written raw here, without escaping.
        CharBuffer2 buffer = new CharBuffer2();
        buffer.append(concat(new String[] {"type: ", arrayType, "|"}));
        Iterator iterator = items.getIterator();
        try {
            while (iterator.hasNext()) {
                String item = (String) iterator.next();
                buffer.appendFormat(" {0}", item);
            }
        } finally {
            if (isInstanceOf(iterator, Disposable.class))
                ((Disposable) iterator).dispose();
        }
        return buffer.toString();
    }
}
