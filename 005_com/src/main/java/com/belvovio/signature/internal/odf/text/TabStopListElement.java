/*
 * Keeps an ordered list of tab stops and converts it to and from XML. readXml appends a
 * TabStopElement for each "tab" child and skips every other child. writeXml writes each stored
 * stop back as an "a:tab" child. The factory built in initDelegates lets other code append an
 * empty stop and fill it in afterwards. The list is created only in initFields, so that must run
 * before readXml, the factory or writeXml use it.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.ported.base.runtime.collections.Generic.GenericList;
import com.belvovio.signature.internal.c.a.s.i.util.NameTable;
import com.belvovio.signature.internal.c.a.s.i.util.TypeHelper;
import com.belvovio.signature.internal.c.a.s.ms.System.Delegate;
import com.belvovio.signature.internal.c.a.s.ms.System.IDisposable;
import com.belvovio.signature.internal.c.a.s.ms.System.StringUtils;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlWriter;

import java.util.Iterator;

public class TabStopListElement extends ShapeElementBase {

    /** List of children */
    private GenericList<TabStopElement> tabStops;

    /** Factory that creates a tab stop and adds it to the list */
    private TabStopElement.TabStopFactory tabStopFactory;

    /**
     Delegate for appending a tab stop.
     */
    private TabStopElement.TabStopDelegate tabStopDelegate;

    /**
     * Only "tab" is recognised; its index 0 is the one case readXml handles.
     */
    private final static NameTable tabNames = new NameTable(
            "tab"
    );

    /**
     Reads data from XmlReader
     Represents: line tab locations attr - CT_TextTabStopList
     */
    @Override
    protected void readXml(XmlReader reader) {
        // Kept so the loop can stop at this element's own closing tag.
        String qName = reader.getName();

        // reading attributes
        readAttributes(reader);

        if (reader.isEmptyElement()) {
            return;
        }

        // reading elements
        boolean needReadElement = false;
        // After skip() the reader is already on the next node, so needReadElement makes the loop
        // inspect it instead of calling read() again.
        while ((needReadElement && !reader.isEof()) || reader.read()) {
            needReadElement = false;
            switch (reader.getNodeType()) {
                // start of a child element
                case 1:
                    switch (tabNames.indexOf(reader.getName())) {
                        case 0:
                            // Stops are appended in the order they appear. TabStopElement parses
                            // each tab's pos and algn attributes.
                            TabStopElement child = new TabStopElement(reader);
                            tabStops.addItem(child);
                            break;
                        default:
                            // Any child other than "tab" is skipped along with its contents.
                            reader.skip();
                            needReadElement = true;
                            break;
                    }
                    break;
                // end of an element
                case 15:
                    if (StringUtils.areEqual(reader.getName(),qName))
                        return;
                    break;
                default:
                    break;
            }
        }
    }

    /**
     reads attributes
     */
    private void readAttributes(XmlReader reader) {
    }

    /**
     Initializing constructor
     */
    public TabStopListElement(XmlReader reader) {
        super();
        readFrom(reader);
    }

    /**
     Creating constructor
     */
    public TabStopListElement() {
        super();
        resetState();
    }

    /** Creates the list of children */
    @Override
    protected void initFields() {
        // The only place the list is created; readXml and createTabStop add to it without a null
        // check.
        tabStops = new GenericList<>();
    }

    /** Creates the delegates */
    @Override
    protected void initDelegates() {
        // setting factory
        tabStopFactory = createFactoryTabStop();
        // This delegate carries only an identifier string; no other behaviour is defined on it
        // here.
        tabStopDelegate = createDelegateTabStop();

    }

    /** Sets the references */
    @Override
    protected void initReferences() {
    }

    /**
     Writes data in XML format
     */
    @Override
    public void writeXml(String namespacePrefix, XmlWriter writer, String elementName) {
        writer.writeStartElement(namespacePrefix, elementName, null);

        // The finally block disposes the iterator when it implements IDisposable, even if writing
        // a child throws.
        Iterator iterator = tabStops.getEnumerator();
        try {
            while (iterator.hasNext()) {
                ((TabStopElement) iterator.next()).writeXml("a", writer, "tab");
            }
        } finally {
            if (TypeHelper.isInstanceOf(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }


        writer.writeEndElement();
    }

    /**
     Delegate for a tab stop list.
     */
    public abstract static class TabStopListDelegate extends Delegate {

    }

    /**
     Factory delegate that creates a tab stop list.
     */
    public abstract static class TabStopListFactory extends Delegate {
        // Method to create TabStops List Element
        public abstract TabStopListElement createTabStopList();
    }

    /**
     * This is null until initDelegates has run.
     */
    public final TabStopElement.TabStopFactory getTabStopFactory() {
        return tabStopFactory;
    }

    /**
     Internal support callback functions for creation
     */
    private TabStopElement.TabStopFactory createFactoryTabStop() {
        // The anonymous factory forwards createTabStop to this instance, so every stop it makes is
        // added to this list. getDelegateId returns a fixed identifier.
        return new TabStopElement.TabStopFactory() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TextTabStopListElementData.AddTabInternal()";
            }

            @Override
            public TabStopElement createTabStop() {
                return TabStopListElement.this.createTabStop();
            }
        };
    }

    private TabStopElement.TabStopDelegate createDelegateTabStop() {
        return new TabStopElement.TabStopDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TextTabStopListElementData.AppendTabInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TextTabStopElementData)";
            }
        };
    }

    /**
     * Adds a fresh stop to the list before returning it, so the caller sets position and alignment
     * on an object the list already holds. A stop left unset is written as a bare tab element,
     * because TabStopElement omits pos while position is NaN and algn while alignment is 0.
     */
    private TabStopElement createTabStop() {
        TabStopElement tab = new TabStopElement();
        this.tabStops.addItem(tab);
        return tab;
    }

    public final TabStopElement[] getTabStops() {
        return this.tabStops.toArray(new TabStopElement[0]);
    }



}
