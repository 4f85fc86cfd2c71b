/*
 * Collects ext child elements as ExtensionItem objects and writes them back. readXml builds an
 * ExtensionItem from the reader for each ext child, appends it to extensions and skips any other
 * child; no attributes are read. Items can also be added without parsing: the handler from
 * initDelegates calls createExtension, which appends a new empty ExtensionItem to the same list.
 * writeXml writes every stored item as ssml:ext in the order it was added.
 */
package com.belvovio.signature.internal.odf.text;

import java.util.Iterator;
import com.belvovio.signature.internal.ported.base.runtime.collections.Generic.GenericList;
import com.belvovio.signature.internal.c.a.s.i.util.NameTable;
import com.belvovio.signature.internal.c.a.s.i.util.TypeHelper;
import com.belvovio.signature.internal.c.a.s.ms.System.Disposable;
import com.belvovio.signature.internal.c.a.s.ms.System.Delegate;
import com.belvovio.signature.internal.c.a.s.ms.System.StringUtils;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlWriter;

public class ExtensionList3 extends com.belvovio.signature.internal.c.a.s.i.xmlparser.ElementBase {
    private GenericList<com.belvovio.signature.internal.odf.text.ExtensionItem> extensions;
    private ViewParser.ViewParserAddHandler addExtDelegate;
    /**
     * Has a single entry at index 0, matched against child local names in readXml.
     */
    private static final NameTable EXT_ATTRIBUTES = new NameTable("ext");

    @Override
    protected void readXml(XmlReader reader) {
        String inheritedNS = reader.getLocalName();
        readAttributes(reader);
        if (reader.isEmptyElement()) {
            return;
        }

        boolean deferReadNext = false;
        // When deferReadNext is set, the reader is already on the next node, so the condition
        // checks !isEOF() instead of calling read().
        while ((deferReadNext && !reader.isEOF()) || reader.read()) {
            // 15: end element
            if (reader.getNodeType() == 15
                    && StringUtils.equalsNullSafe(reader.getLocalName(), inheritedNS)) {
                break;
            }

            deferReadNext = false;

            // 1: element
            if (reader.getNodeType() == 1) {
                switch (EXT_ATTRIBUTES.indexOf(reader.getLocalName())) {
                    case 0: {
                        com.belvovio.signature.internal.odf.text.ExtensionItem value = new com.belvovio.signature.internal.odf.text.ExtensionItem(reader);
                        extensions.addItem(value);

                        // Unlike the other reader loops here, an ext child also sets
                        // deferReadNext, so the next pass looks at the reader's current node
                        // without calling read() first.
                        deferReadNext = true;
                    }
                    break;
                    default:
                        reader.skip();
                        deferReadNext = true;
                        break;
                }
            }
        }
    }

    /**
     * Empty: this element's attributes are ignored, and readXml goes straight to its
     * isEmptyElement check.
     */
    private void readAttributes(XmlReader reader) {
    }

    public ExtensionList3(XmlReader reader) {
        readFrom(reader);
    }

    public ExtensionList3() {
        resetState();
    }

    @Override
    protected void initDefaults() {
        extensions = new GenericList<com.belvovio.signature.internal.odf.text.ExtensionItem>();
    }

    @Override
    protected void initDelegates() {
        // The handler's create() goes through createExtension, so each call adds a new empty item
        // to this list.
        addExtDelegate = new ViewParser.ViewParserAddHandler() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_ExtensionListElementData.AddExtInternal()";
            }

            @Override
            public ViewParser create() {
                return createExtension();
            }
        };
    }

    @Override
    protected void finishInit() {
    }

    @Override
    public void writeXml(String prefix, XmlWriter writer, String localName) {
        writer.writeStartElement(prefix, localName, null);

        // Items are written with the ssml prefix and the name ext, not with the prefix passed in.
        // The enumerator is disposed in the finally block when it is Disposable.
        Iterator iterator = extensions.getEnumerator();
        try {
            while (iterator.hasNext()) {
                ((ExtensionItem) iterator.next()).writeXml("ssml", writer, "ext");
            }
        } finally {
            if (TypeHelper.isInstance(iterator, Disposable.class)) {
                ((Disposable) iterator).dispose();
            }
        }

        writer.writeEndElement();
    }

    /**
     * Returns the same instance it stores, so later changes to it appear when writeXml runs.
     */
    private ViewParser createExtension() {
        ExtensionItem value = new ExtensionItem();
        extensions.addItem(value);
        return value;
    }

    public abstract static class ExtensionListAddHandler extends Delegate {
    }

    public abstract static class ExtensionListAppendHandler extends Delegate {
        public abstract void apply(com.belvovio.signature.internal.odf.text.ExtensionList3 value);
    }
}
