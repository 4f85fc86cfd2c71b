/*
 * Keeps an ordered list of pt children, each parsed as IndexedText, and writes them back. readXml
 * appends one IndexedText for each pt child, matched by local name, and skips any other element.
 * writeXml emits the list as c:pt elements inside the element name the caller gives. ptAdder lets
 * outside code append a new empty point, and getPts returns the list as an array.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.ported.base.runtime.collections.Generic.GenericList;
import com.belvovio.signature.internal.c.a.s.i.util.NameTable;
import com.belvovio.signature.internal.c.a.s.i.util.TypeHelper;
import com.belvovio.signature.internal.c.a.s.ms.System.Delegate;
import com.belvovio.signature.internal.c.a.s.ms.System.Disposable;
import com.belvovio.signature.internal.c.a.s.ms.System.StringExtensions;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlWriter;

import java.util.Iterator;

public class StringCacheElement extends ShapeElementBase {
    /**
     * Created in initFields. readXml, addPt, writeXml and getPts all use it without a null check.
     */
    private GenericList<IndexedText> points;

    @Override
    protected void readXml(XmlReader reader) {
        final String name = reader.getName();
        readAttributes(reader);

        if (reader.isEmptyElement()) {
            return;
        }

        boolean skipRead = false;
        // node type 15 is an end element, 1 is an element
        while (((skipRead && reader.canRead()) || reader.readNext())
                && (reader.getNodeType() != 15
                || !StringExtensions.equalsNullSafe(reader.getName(), name))) {
            skipRead = false;

            if (reader.getNodeType() == 1) {
                // Matches on the local name, so a prefixed pt is still found. pt is the only entry
                // in ELEMENT_NAMES, at position 0.
                switch (ELEMENT_NAMES.get(reader.getLocalName())) {
                    case 0: {
                        // Repeated pt children accumulate: five pt elements give five list
                        // entries, kept in document order.
                        IndexedText pt = new IndexedText(reader);
                        points.addItem(pt);
                        continue;
                    }
                }

                // Any child other than pt is skipped as a whole.
                reader.skip();
                skipRead = true;
            }
        }
    }

    private void readAttributes(XmlReader reader) {
    }

    public StringCacheElement(XmlReader reader) {
        readFrom(reader);
    }

    public StringCacheElement() {
        resetState();
    }

    @Override
    protected void initFields() {
        // Starts the point list empty.
        points = new GenericList<IndexedText>();
    }

    @Override
    protected void initDelegates() {
        // The factory routes create calls to addPt. getDelegateId returns a fixed identifier
        // string.
        ptAdder = new IndexedText.Factory() {
            @Override
            public java.lang.String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_LvlElementData.AddPtInternal()";
            }

            @Override
            public IndexedText createElement() {
                return addPt();
            }
        };

        ptAppender = new IndexedText.Builder() {
            @Override
            public java.lang.String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_LvlElementData.AppendPtInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_StrValElementData)";
            }
        };
    }

    @Override
    protected void initRequiredElements() {
    }

    @Override
    public void writeXml(String nsPrefix, XmlWriter writer, String localName) {
        writer.writeStartElement(nsPrefix, localName, null);

        // Points are written in list order, each with the fixed prefix c. The enumerator is
        // disposed in finally when it is Disposable, even if writing a point throws.
        Iterator iterator = points.getEnumerator();
        try {
            while (iterator.hasNext()) {
                ((IndexedText) iterator.next()).writeXml("c", writer, "pt");
            }
        } finally {
            if (TypeHelper.isInstanceOf(iterator, Disposable.class)) {
                ((Disposable) iterator).dispose();
            }
        }

        writer.writeEndElement();
    }

    // addPt
    private IndexedText.Factory ptAdder;

    /**
     * Outside code calls createElement on this factory to append a new point.
     */
    public final IndexedText.Factory getPtAdder() {
        return ptAdder;
    }

    /**
     * Appends one new empty IndexedText per call, with no limit, and returns it for the caller to
     * fill.
     */
    private IndexedText addPt() {
        IndexedText el = new IndexedText();
        points.addItem(el);
        return el;
    }

    // appendPt
    private IndexedText.Builder ptAppender;

    /**
     * Returns the points as an array.
     */
    public final IndexedText[] getPts() {
        return points.toArray(new IndexedText[0]);
    }

    public static abstract class Holder extends Delegate {
    }

    public static abstract class Factory extends Delegate {
        public abstract StringCacheElement create();
    }

    private static final NameTable ELEMENT_NAMES = new NameTable(new String[]
            {
                    "pt"
            });
}
