/*
 * Reads and writes a list of event listeners that may mix two kinds, script:event-listener and
 * presentation:event-listener, keeping their document order. Each listener is stored as a
 * NamedChoice that pairs its qualified name with a Hyperlink or an EventListenerElement. readXml
 * fills the list from the reader and createListener adds empty listeners by name. writeXml uses
 * the stored name to choose both the cast and the output prefix.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.core.engine.slides.collections.Generic.GenericList;
import com.belvovio.signature.internal.core.engine.slides.impl.util.NameTable;
import com.belvovio.signature.internal.core.engine.slides.impl.util.TypeHelper;
import com.belvovio.signature.internal.animation.exceptions.BaseException;
import com.belvovio.signature.internal.core.engine.slides.ms.System.Delegate;
import com.belvovio.signature.internal.core.engine.slides.ms.System.Disposable;
import com.belvovio.signature.internal.core.engine.slides.ms.System.StringUtils;
import com.belvovio.signature.internal.core.engine.slides.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.core.engine.slides.ms.System.Xml.XmlWriter;

import java.util.Iterator;

public class EventListenersParser extends ElementBase {
    private GenericList<NamedChoice> listeners;
    private NamedChoice.CreatorDelegate listenerFactory;

    @Override
    protected void readXml(XmlReader reader) {
        String endName = reader.getLocalName();
        this.beforeParse(reader);
        if (reader.isEmptyElement()) {
            return;
        }

        boolean within = false;
        // after skip() the reader already stands on the next node; stop at this element's end element (15)
        while (((within == true) && (reader.isEof() == false) || (reader.read()))
                && ((reader.getNodeType() != 15) || !StringUtils.areEqual(reader.getLocalName(), endName))) {
            within = false;
            // 1 is an element node
            if (reader.getNodeType() == 1) {
                // The lookup key is the literal prefix, a colon and the local name. The same local
                // name under any other prefix text therefore falls to default and is skipped. Case
                // 0 is script:event-listener and case 1 is presentation:event-listener.
                switch (listenerNames.indexOf(StringUtils.concatAll(reader.getPrefix(), ":", reader.getLocalName()))) {
                    case 0:
                        Hyperlink script = new Hyperlink(reader);
                        // The stored name is rebuilt from constants rather than taken from the
                        // reader, so it always equals a listenerNames entry that writeXml can
                        // find.
                        listeners.addItem(new NamedChoice(StringUtils.concatAll("script:", "event-listener"), script));
                        break;
                    case 1:
                        EventListenerElement presentation = new EventListenerElement(reader);
                        listeners.addItem(new NamedChoice(StringUtils.concatAll("presentation:", "event-listener"), presentation));
                        break;
                    default:
                        // Setting within tells the loop header not to read again, which keeps the
                        // node that skip() left the reader on.
                        reader.skip();
                        within = true;
                        break;
                }
            }
        }
    }

    private void beforeParse(XmlReader reader) {
    }

    public EventListenersParser(XmlReader reader) {
        this.readFrom(reader);
    }

    public EventListenersParser() {
        this.resetState();
    }

    @Override
    protected void initCollections() {
        this.listeners = new GenericList<NamedChoice>();
    }

    @Override
    protected void initDelegates() {
        this.listenerFactory = new NamedChoice.CreatorDelegate() {

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_EventListenersElementData.AddListenersInternal(System.String)";
            }

            @Override
            public NamedChoice createPosition(String name) {
                return createListener(name);
            }
        };
    }

    @Override
    protected void initDefaults() {
    }

    /**
     * Empty abstract Delegate subtypes that declare no members of their own.
     */
    public abstract static class ListenerSetDelegate extends Delegate {
    }

    public abstract static class ListenerAddDelegate extends Delegate {
    }

    @Override
    public void writeXml(String prefix, XmlWriter w, String name) {
        w.writeStartElement(prefix, name, null);
        Iterator<NamedChoice> iterator = listeners.getEnumerator();
        try {
            while (iterator.hasNext()) {
                NamedChoice choice = iterator.next();
                // The name decides both the cast and the written prefix. A choice whose name
                // matches neither entry hits no case and is left out of the output without error.
                switch (listenerNames.indexOf(choice.getName())) {
                    case 0:
                        ((Hyperlink) choice.getValue()).writeXml("script", w, "event-listener");
                        break;
                    case 1:
                        ((EventListenerElement) choice.getValue()).writeXml("presentation", w, "event-listener");
                        break;
                }
            }
        } finally {
            if ((TypeHelper.isInstanceOf(iterator, Disposable.class))) {
                ((Disposable) iterator).dispose();
            }
        }
        w.writeEndElement();
    }

    /**
     * Creates an empty listener of the kind given by its qualified name, appends it to the end of
     * the list and returns it. For example, presentation:event-listener gives index 1 and an empty
     * EventListenerElement. Any other name throws BaseException carrying "Wrong element: " plus
     * the name, and the list is left unchanged.
     */
    private NamedChoice createListener(String name) {
        NamedChoice choice = null;
        switch (listenerNames.indexOf(name)) {
            case 0:
                choice = new NamedChoice(StringUtils.concatAll("script:", "event-listener"), new Hyperlink());
                break;
            case 1:
                choice = new NamedChoice(StringUtils.concatAll("presentation:", "event-listener"), new EventListenerElement());
                break;
            default:
                throw new BaseException(StringUtils.concatAll("Wrong element: ", name));
        }
        listeners.addItem(choice);
        return choice;
    }

    /**
     * Each entry's position is the case number used in readXml, writeXml and createListener, so
     * all three switches must change together.
     */
    private static final NameTable listenerNames = new NameTable("script:event-listener", "presentation:event-listener");
}
