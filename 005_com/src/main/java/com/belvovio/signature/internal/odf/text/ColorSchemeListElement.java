/*
 * Keeps an ordered list of ColorSchemeAndMapping children and moves it to and from XML. readXml
 * hands the shared reader to a new child for each extraClrScheme element and skips every other
 * child. writeXml emits the stored items in list order, each as an "a:extraClrScheme" child under
 * the caller's prefix and local name. The add delegate gives outside code a fresh item that is
 * already in the list, so whatever is filled into it is written as well. The list exists only once
 * initCollections has run.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.core.api.presentation.collections.Generic.GenericList;
import com.belvovio.signature.internal.core.api.presentation.impl.util.NameTable;
import com.belvovio.signature.internal.core.api.presentation.impl.util.TypeHelper;
import com.belvovio.signature.internal.core.api.presentation.ms.System.Delegate;
import com.belvovio.signature.internal.core.api.presentation.ms.System.Disposable;
import com.belvovio.signature.internal.core.api.presentation.ms.System.StringUtils;
import com.belvovio.signature.internal.core.api.presentation.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.core.api.presentation.ms.System.Xml.XmlWriter;
import java.util.Iterator;

public class ColorSchemeListElement extends ElementBase {
    private GenericList<ColorSchemeAndMapping> items;
    private ColorSchemeAndMapping.ClrMapAddDelegate addDelegate;
    private ColorSchemeAndMapping.ClrMapSetDelegate appendDelegate;
    /**
     * Position in this table is what the child switch tests, so "extraClrScheme" is index 0 and
     * any other local name falls to default.
     */
    private static final NameTable nameTable = new NameTable("extraClrScheme");

    @Override
    protected void readXml(XmlReader reader) {
        // Saved before anything moves the reader so the loop can tell this element's own end tag,
        // by qualified name, from other end tags inside it.
        String realName = reader.getName();
        skipAttributes(reader);
        // A self-closing element has no children and no end tag, so reading on from it would start
        // consuming the following sibling.
        if (reader.isEmptyElement()) return;

        // On this first pass the flag is false, so the guard below reduces to one read that steps
        // past the start tag; if no node follows, the method returns with no child read.
        boolean empty = false;
        while ((!empty || !reader.isEof()) && !reader.read()) return;
        do {
            empty = false;
            // node type 15: end element
            if (reader.getNodeType() == 15 && StringUtils.equalsNullSafe(reader.getName(), realName))
                break;

            // node type 1: element
            if (reader.getNodeType() != 1)
                continue;

            switch (nameTable.indexOf(reader.getLocalName())) {
                case 0: // "extraClrScheme"
                    // The child constructor reads its own subtree from the shared reader, so where
                    // the reader stands afterwards depends on that constructor.
                    final ColorSchemeAndMapping colorScheme = new ColorSchemeAndMapping(reader);
                    items.addItem(colorScheme);
                    break;
                default:
                    // Unknown children and their content are dropped, so they are not written back
                    // by writeXml.
                    reader.skip();
                    // skip already leaves the reader on the node after the skipped subtree, so the
                    // flag makes the loop condition test only for end of input instead of reading
                    // again and stepping over that node.
                    empty = true;
                    break;
            }
        } while ((empty && !reader.isEof()) || reader.read());
    }

    /**
     * Attributes of this element are not read, and writeXml writes none, so they do not survive a
     * read and write.
     */
    private void skipAttributes(XmlReader reader) {
    }

    public ColorSchemeListElement(XmlReader reader) {
        readFrom(reader);
    }

    public ColorSchemeListElement() {
        resetState();
    }

    @Override
    protected void initCollections() {
        items = new GenericList<ColorSchemeAndMapping>();
    }

    @Override
    protected void initDelegates() {
        // The add delegate builds items through createItem, so each item it returns is already
        // appended and will be written.
        addDelegate = new ColorSchemeAndMapping.ClrMapAddDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_ColorSchemeListElementData.AddExtraClrSchemeInternal()";
            }

            @Override
            public ColorSchemeAndMapping getOwner() {
                return ColorSchemeListElement.this.createItem();
            }
        };
        appendDelegate = new ColorSchemeAndMapping.ClrMapSetDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_ColorSchemeListElementData.AppendExtraClrSchemeInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_ColorSchemeAndMappingElementData)";
            }
        };
    }

    @Override
    protected void initChildElements() {

    }

    @Override
    public void writeXml(String prefix, XmlWriter writer, String localName) {
        writer.writeStartElement(prefix, localName, null);
        // Iteration follows list order, so children come out in the order they were read or
        // created.
        final Iterator iterator = items.getIterator();
        try {
            while (iterator.hasNext()) {
                final ColorSchemeAndMapping item = (ColorSchemeAndMapping) iterator.next();
                item.writeXml("a", writer, "extraClrScheme");
            }
        } finally {
            // Placed in finally so the iterator is disposed even when a child write throws.
            if (TypeHelper.isInstance(iterator, Disposable.class)) {
                ((Disposable) iterator).dispose();
            }
        }
        writer.writeEndElement();
    }

    public final ColorSchemeAndMapping.ClrMapAddDelegate getAddDelegate() {
        return addDelegate;
    }

    /**
     * Appending before returning lets the caller fill the item in place; it is already part of the
     * list and of later output.
     */
    private ColorSchemeAndMapping createItem() {
        final ColorSchemeAndMapping item = new ColorSchemeAndMapping();
        this.items.addItem(item);
        return item;
    }

    public final ColorSchemeAndMapping[] getItemArray() {
        return items.toArray(new ColorSchemeAndMapping[0]);
    }

    public abstract static class ListAppendDelegate extends Delegate {
    }
    /**
     * Callback type whose implementations supply a new ColorSchemeListElement to whoever holds it.
     */
    public abstract static class ListAddDelegate extends Delegate {
        public abstract ColorSchemeListElement createElement();
    }
}
