/*
 * Holds an ordered list of ConnectionSiteElement children, each read from and written as a "cxn"
 * element. readXml passes the reader to a new site for every cxn child and skips anything else;
 * writeXml writes all sites in list order under the caller's prefix and local name, each as
 * "a:cxn". The SiteFactory add delegate yields a new, empty site that is already in the list, so
 * filling it in changes what gets written. The list is created in initCollections.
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

public class ConnectionSiteListElement extends ElementBase {
    private GenericList<ConnectionSiteElement> items;
    private ConnectionSiteElement.SiteFactory addDelegate;
    private ConnectionSiteElement.SiteAppendDelegate appendDelegate;
    /**
     * Only "cxn" is known, at index 0; any other child local name goes to default.
     */
    private static final NameTable nameTable = new NameTable("cxn");

    @Override
    protected void readXml(XmlReader reader) {
        // Kept so the loop stops at the end tag whose qualified name equals this element's.
        String realName = reader.getName();
        skipAttributes(reader);
        // With a self-closing tag there is nothing to read and no end tag to wait for.
        if (reader.isEmptyElement()) return;

        // The flag starts false, so the guard below is a single read past the start tag that
        // returns at once if input has ended.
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
                case 0: // "cxn"
                    // The site constructor consumes its own subtree, including its attributes and
                    // pos child, from the same reader.
                    final ConnectionSiteElement connectionSite = new ConnectionSiteElement(reader);
                    items.addItem(connectionSite);
                    break;
                default:
                    reader.skip();
                    // skip has already moved to the node after the skipped subtree; the flag keeps
                    // the loop condition from reading again and missing that node.
                    empty = true;
                    break;
            }
        } while ((empty && !reader.isEof()) || reader.read());
    }

    /**
     * No attributes are kept for this element, and none are written.
     */
    private void skipAttributes(XmlReader reader) {
    }

    public ConnectionSiteListElement(XmlReader reader) {
        readFrom(reader);
    }

    public ConnectionSiteListElement() {
        resetState();
    }

    @Override
    protected void initCollections() {
        items = new GenericList<ConnectionSiteElement>();
    }

    @Override
    protected void initDelegates() {
        // createElement goes through createItem, so a site obtained here is appended before the
        // caller sees it.
        addDelegate = new ConnectionSiteElement.SiteFactory() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_ConnectionSiteListElementData.AddCxnInternal()";
            }

            @Override
            public ConnectionSiteElement createElement() {
                return ConnectionSiteListElement.this.createItem();
            }
        };
        appendDelegate = new ConnectionSiteElement.SiteAppendDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_ConnectionSiteListElementData.AppendCxnInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_ConnectionSiteElementData)";
            }
        };
    }

    @Override
    protected void initChildElements() {

    }

    @Override
    public void writeXml(String prefix, XmlWriter writer, String localName) {
        writer.writeStartElement(prefix, localName, null);
        // Sites are written in list order, matching the order they were read or created.
        final Iterator iterator = items.getIterator();
        try {
            while (iterator.hasNext()) {
                final ConnectionSiteElement item = (ConnectionSiteElement) iterator.next();
                item.writeXml("a", writer, "cxn");
            }
        } finally {
            // Disposal sits in finally so it also runs when writing a site throws.
            if (TypeHelper.isInstance(iterator, Disposable.class)) {
                ((Disposable) iterator).dispose();
            }
        }
        writer.writeEndElement();
    }

    public final ConnectionSiteElement.SiteFactory getAddDelegate() {
        return addDelegate;
    }

    private ConnectionSiteElement createItem() {
        // A new site starts from resetState, with a default position and no angle set.
        final ConnectionSiteElement item = new ConnectionSiteElement();
        this.items.addItem(item);
        return item;
    }

    public final ConnectionSiteElement[] getItemArray() {
        return items.toArray(new ConnectionSiteElement[0]);
    }

    public abstract static class SiteListAppendDelegate extends Delegate {
    }
    /**
     * Callback type that hands out a new ConnectionSiteListElement.
     */
    public abstract static class SiteListAddDelegate extends Delegate {
        public abstract ConnectionSiteListElement createElement();
    }
}
