/*
 * Holds an ordered list of paragraph, heading, list and soft-page-break children plus an optional
 * number, read from an XmlReader and written back by writeXml. readXml dispatches each child
 * element by local name through elementNames. "number" is gathered as a string, the four content
 * kinds are built by their own constructors and wrapped with their tag name in items, and anything
 * else is skipped. itemFactory lets outside code append new empty children by name through
 * addItemByName. On writing, number comes first, then the items in list order.
 */
package com.belvovio.signature.internal.odf.text;

import java.util.Iterator;

public class TextContainer extends ElementBase {
    // Fields
    private String number;
    /**
     * Each wrapper pairs a child with the tag name it was read or created under; writeXml uses
     * that name to choose the cast and the tag to write.
     */
    private com.belvovio.signature.internal.ext.office.core.collections.Generic.GenericList<ElementWrapper> items;
    private ElementWrapper.ElementFactory itemFactory;
    /**
     * Index 0 names the number element and indices 1 to 4 the child kinds kept in items; the case
     * numbers in readXml, writeXml and addItemByName follow this order.
     */
    private static final com.belvovio.signature.internal.ext.office.core.serialization.util.NameTable elementNames = new com.belvovio.signature.internal.ext.office.core.serialization.util.NameTable("number", "p", "h", "list",
            "soft-page-break");

    @Override
    protected void initDefaults() {
        this.items = new com.belvovio.signature.internal.ext.office.core.collections.Generic.GenericList<ElementWrapper>();
    }
    @Override
    protected void initDelegates() {
        // createPosition passes the requested name to addItemByName, so each call both builds a
        // new empty child and appends it to items.
        this.itemFactory = new ElementWrapper.ElementFactory() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_TextListItemContentElementData.AddTextElementsInternal(System.String)";
            }

            @Override
            public ElementWrapper createPosition(String partName) {
                return addItemByName(partName);
            }
        };
    }
    @Override
    protected void initChildren() {
    }

    // Parsing
    @Override
    protected void readXml(com.belvovio.signature.internal.ext.office.core.ms.System.Xml.XmlReader xr) {
        boolean single = false;
        String parentTagName = xr.getLocalName();
        parseAttributes(xr);

        if (xr.isEmptyElement()) {
            return;
        }
        // After a skip the reader already stands on the next node, so it is not read again
        while ((single && !xr.isEof() || xr.read()) && (xr.getNodeType() != 15
                || !com.belvovio.signature.internal.ext.office.core.ms.System.StringUtils
                        .equalsNullSafe(xr.getLocalName(), parentTagName))) {
            single = false;
            if (xr.getNodeType() == 1) {
                switch (elementNames.indexOf(xr.getLocalName())) {
                    case 0:
                        // The first readString assigns rather than appends, so a later number
                        // element replaces an earlier one. Unless the reader then reports an empty
                        // element, each further read is followed by a readString whose result is
                        // appended, until a node of type 15 is reached.
                        this.number = xr.readString();
                        if (xr.isEmptyElement()) {
                            continue;
                        }
                        while (xr.getNodeType() != 15) {
                            xr.read();
                            this.number = com.belvovio.signature.internal.ext.office.core.ms.System.StringUtils
                                    .concat(this.number, xr.readString());
                        }
                        continue;
                    case 1:
                        // Each child kind is built from the reader by its constructor and stored
                        // with its tag name, keeping document order among p, h, list and
                        // soft-page-break.
                        ParagraphElement paragraph = new ParagraphElement(xr);
                        items.addItem(new ElementWrapper("p", paragraph));
                        continue;
                    case 2:
                        HeadingElement heading = new HeadingElement(xr);
                        items.addItem(new ElementWrapper("h", heading));
                        continue;
                    case 3:
                        NodeCursor list = new NodeCursor(xr);
                        items.addItem(new ElementWrapper("list", list));
                        continue;
                    case 4:
                        PlainElement2 softPageBreak = new PlainElement2(xr);
                        items.addItem(new ElementWrapper("soft-page-break", softPageBreak));
                        continue;
                    default:
                        // Unknown children are skipped and not kept, so they are absent when
                        // writeXml writes the container back.
                        xr.skip();
                        single = true;
                        continue;
                }
            }
        }
    }

    /**
     * The container reads no attributes of its own; any it carries are ignored.
     */
    private void parseAttributes(com.belvovio.signature.internal.ext.office.core.ms.System.Xml.XmlReader xr) {
    }

    public TextContainer(com.belvovio.signature.internal.ext.office.core.ms.System.Xml.XmlReader xr) {
        this.readFrom(xr);
    }

    public TextContainer() {
        this.resetState();
    }

    // Writing
    @Override
    public void writeXml(String partName, com.belvovio.signature.internal.ext.office.core.ms.System.Xml.XmlWriter xw,
                         String tagName) {
        xw.writeStartElement(partName, tagName, null);
        if (this.number != null) {
            // number is written before every item, even if it followed other children in the
            // input.
            writeText("text", xw, "number", this.number, false);
        }
        Iterator e = this.items.getEnumerator();
        try {
            while (e.hasNext()) {
                ElementWrapper el = (ElementWrapper) e.next();
                // Only cases 1 to 4 write anything. Items added by readXml or addItemByName always
                // carry one of those four names, and each is written with the text prefix.
                switch (elementNames.indexOf(el.getName())) {
                    case 1:
                        ((ParagraphElement) el.getValue()).writeXml("text", xw, el.getName());
                        break;
                    case 2:
                        ((HeadingElement) el.getValue()).writeXml("text", xw, el.getName());
                        break;
                    case 3:
                        ((NodeCursor) el.getValue()).writeXml("text", xw, el.getName());
                        break;
                    case 4:
                        ((PlainElement2) el.getValue()).writeXml("text", xw, el.getName());
                        break;
                }
            }
        } finally {
            // The enumerator is disposed in finally, only when it implements Disposable, so it is
            // released even if a child's writeXml throws.
            if (com.belvovio.signature.internal.ext.office.core.serialization.util.TypeHelper.isInstance(e,
                    com.belvovio.signature.internal.ext.office.core.ms.System.Disposable.class)) {
                ((com.belvovio.signature.internal.ext.office.core.ms.System.Disposable) e).dispose();
            }
        }
        xw.writeEndElement();
    }

    private ElementWrapper addItemByName(String partName) {
        ElementWrapper ret = null;
        // "number" at index 0 is not a child kind, so it reaches the default just as an unknown
        // name does. Both throw BaseException naming the part, and nothing is added to items.
        switch (elementNames.indexOf(partName)) {
            case 1:
                ret = new ElementWrapper("p", new ParagraphElement());
                break;
            case 2:
                ret = new ElementWrapper("h", new HeadingElement());
                break;
            case 3:
                ret = new ElementWrapper("list", new NodeCursor());
                break;
            case 4:
                ret = new ElementWrapper("soft-page-break", new PlainElement2());
                break;
            default:
                throw new com.belvovio.signature.internal.animation.exceptions.BaseException(
                        com.belvovio.signature.internal.ext.office.core.ms.System.StringUtils.concatAll("Wrong element: ", partName));
        }
        items.addItem(ret);
        return ret;
    }

    // =======================================================================
    // Properties
    // -----------------------------------------------------------------------

    public final ElementWrapper[] getItems() {
        // Returns the current items as an array in list order.
        return items.toArray(new ElementWrapper[0]);
    }

    public abstract static class ItemDelegate extends com.belvovio.signature.internal.ext.office.core.ms.System.Delegate {
    }

    public abstract static class ItemBase extends com.belvovio.signature.internal.ext.office.core.ms.System.Delegate {
    }
}
