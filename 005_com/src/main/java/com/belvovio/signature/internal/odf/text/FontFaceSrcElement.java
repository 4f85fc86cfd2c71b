/*
 * Holds an ordered mix of two child element kinds, each wrapped in a NamedChoice whose name
 * records which kind it is. readXml builds a child object straight from the reader for each
 * recognised child and appends it to items, dropping any other child. createPosition appends a
 * fresh empty child by name for callers going through creatorDelegate. writeXml replays items in
 * list order, using each entry's name both to pick the cast and as the written local name, so
 * names stored when adding must match the FONT_FACE_CHILD_NAMES entries.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.ported.base.runtime.collections.Generic.GenericList;
import com.belvovio.signature.internal.animation.exceptions.BaseException;
import com.belvovio.signature.internal.c.a.s.i.util.NameTable;
import com.belvovio.signature.internal.c.a.s.i.util.TypeHelper;
import com.belvovio.signature.internal.c.a.s.ms.System.Delegate;
import com.belvovio.signature.internal.c.a.s.ms.System.Disposable;
import com.belvovio.signature.internal.c.a.s.ms.System.StringUtils;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlWriter;
import java.util.Iterator;

public class FontFaceSrcElement extends ElementBase { 
    /**
     * Document order of children is kept; initDefaults must create this list before any read or
     * createPosition adds to it.
     */
    private GenericList<NamedChoice> items;

    @Override
    protected void readXml(XmlReader reader)
    {
        String endLocalName = reader.getName();

        readAttributes(reader);

        if(reader.isEmptyElement())
            return;

        boolean executeReadNext = false;
        while((executeReadNext && !reader.isEof()) || reader.read())
        {
            executeReadNext = false;

            if(reader.getNodeType() == 15 && StringUtils.equalsNullSafe(reader.getName(), endLocalName)) // System.Xml.XmlNodeType.EndElement
                break;

            if(reader.getNodeType() != 1) // System.Xml.XmlNodeType.Element
                continue;

            // Children are matched by local name, so any prefix on the child tag is not compared
            // here.
            switch(FONT_FACE_CHILD_NAMES.indexOf(reader.getLocalName()))
            {
                case 0: // svg:font-face-uri
                    // The child element parses itself from the reader up to its end tag, after
                    // which the loop's read() moves on to the next node.
                    FontFaceUriElement fontFaceUriElement = new FontFaceUriElement(reader);
                    items.addItem(new NamedChoice("font-face-uri", fontFaceUriElement));
                    continue;
                case 1: // svg:font-face-name
                    FontFaceNameElement fontFaceNameElement = new FontFaceNameElement(reader);
                    items.addItem(new NamedChoice("font-face-name", fontFaceNameElement));
                    continue;
                default:
                    // Unrecognised children are consumed and dropped. The flag makes the loop test
                    // the node skip() landed on instead of reading past it.
                    reader.skip();
                    executeReadNext = true;
            }
        }
    }

    private void readAttributes(XmlReader reader)
    {
    }

    /**
     * Positions here are shared by reading, writing and createPosition: 0 is the uri child, 1 the
     * name child.
     */
    private static final NameTable FONT_FACE_CHILD_NAMES = new NameTable(new String[] {
        "font-face-uri",
        "font-face-name"});

    // svg:font-face-src
    public FontFaceSrcElement(XmlReader reader)
    {
        readFrom(reader);
    }

    // svg:font-face-src
    public FontFaceSrcElement()
    {
        resetState();
    }

    @Override
    protected void initDefaults()
    {
        items = new GenericList<NamedChoice>();
    }

    /**
     * Lets outside code add children by name; it forwards to the private createPosition.
     */
    private NamedChoice.CreatorDelegate creatorDelegate;

    @Override
    protected void initDelegates()
    {
        creatorDelegate = new NamedChoice.CreatorDelegate()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfsvg_CT_FontFaceSrcElementData.AddItemsInternal(System.String)";
            }

            @Override
            public NamedChoice createPosition(String name)
            {
                return FontFaceSrcElement.this.createPosition(name);
            }
        };
    }

    @Override
    protected void initCustom()
    {
    }

    @Override
    public void writeXml(String nsPrefix, XmlWriter writer, String localName) {
        writer.writeStartElement(nsPrefix, localName, null);
        // The finally block disposes the iterator if it is Disposable, even when writing a child
        // throws.
        Iterator<NamedChoice> it = items.getIterator();
        try { 
            while(it.hasNext()) {
                NamedChoice element = (NamedChoice)it.next();
                switch(FONT_FACE_CHILD_NAMES.indexOf(element.getName()))
                        {
                    case 0: // svg:font-face-uri
                        FontFaceUriElement elementFontFaceUriElement = (FontFaceUriElement)(Object)element.getValue();
                        // The stored name becomes the local name, so a uri child is written under
                        // the svg prefix with local name font-face-uri.
                        elementFontFaceUriElement.writeXml("svg", writer, element.getName());
                        break;
                    case 1: // svg:font-face-name
                        FontFaceNameElement elementFontFaceNameElement = (FontFaceNameElement)(Object)element.getValue();
                        elementFontFaceNameElement.writeXml("svg", writer, element.getName());
                        break;
                }
            }
        } finally {
            if (TypeHelper.isInstanceOf(it, Disposable.class)) {
                ((Disposable)it).dispose();
            }
        }
        writer.writeEndElement();
    }

    private NamedChoice createPosition(String name)
    {
        NamedChoice item;
        // Example: "font-face-name" gives index 1, so an empty name child is created, appended at
        // the end of items and returned for the caller to fill.
        switch(FONT_FACE_CHILD_NAMES.indexOf(name))
        {
            case 0:
                item = new NamedChoice("font-face-uri", new FontFaceUriElement());
                break;
            case 1:
                item = new NamedChoice("font-face-name", new FontFaceNameElement());
                break;

            default:
                // Any name outside the table is rejected before anything is added, so items is
                // left unchanged.
                throw new BaseException(StringUtils.concatAll("Wrong element: ", name));
        }

        items.addItem(item);
        return item;
    }

    public static abstract class AddDelegate extends Delegate {}

    public static abstract class AppendDelegate extends Delegate {}
}
