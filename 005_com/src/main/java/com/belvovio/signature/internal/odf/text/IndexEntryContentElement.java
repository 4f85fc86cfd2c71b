/*
 * Holds an ordered, mixed list of index-entry children, each wrapped in a NamedChoice that pairs
 * the element name with its parsed object, plus a "text:style-name" attribute. ATTRIBUTE_NAMES
 * serves two purposes: indices 0 to 3 name the four child kinds and index 4 names the attribute.
 * readXml builds each recognised child from the reader and appends it to entries in document
 * order. writeXml walks the same list and dispatches on each entry's name. createEntry, reached
 * through the entryFactory delegate, appends empty entries of a requested kind.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.ported.base.runtime.collections.Generic.GenericList;
import com.belvovio.signature.internal.animation.exceptions.BaseException;
import com.belvovio.signature.internal.c.a.s.i.helpers.NameTable;
import com.belvovio.signature.internal.c.a.s.i.helpers.TypeHelper;
import com.belvovio.signature.internal.c.a.s.ms.System.Delegate;
import com.belvovio.signature.internal.c.a.s.ms.System.Disposable;
import com.belvovio.signature.internal.c.a.s.ms.System.StringUtils;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlWriter;

import java.util.Iterator;

public class IndexEntryContentElement extends ShapeElementBase {
    /**
     * Value of the "text:style-name" attribute.
     */
    private String styleName;
    /**
     * Kept in document order; readXml and createEntry append to it and writeXml replays it, so the
     * list must exist before either adds an entry, which initializeDefaults ensures.
     */
    private GenericList<NamedChoice> entries;
    /**
     * Wraps createEntry so callers can add entries by element name without direct access to the
     * private method.
     */
    private NamedChoice.CreatorDelegate entryFactory;

    public abstract static class IndexEntryBuilder extends Delegate {
    }

    public abstract static class IndexEntryFactory extends Delegate {
    }

    /**
     * The order matters: readXml, writeXml and createEntry each switch on these indices, and
     * readAttributes only acts on index 4.
     */
    private static final NameTable ATTRIBUTE_NAMES = new NameTable(
            "index-entry-page-number",
            "index-entry-text",
            "index-entry-span",
            "index-entry-tab-stop",
            "text:style-name"
    );

    @Override
    protected void readXml(XmlReader xr) {
        String originalLocalName = xr.getLocalName();
        readAttributes(xr);
        if (xr.isEmptyElement())
            return;
        // after skip() the reader already stands on the next node, so no read() is needed
        boolean skipped = false;
        while ((skipped && !xr.isEof() || xr.read())
                && (xr.getNodeType() != 15 || !StringUtils.equalsNullSafe(xr.getLocalName(), originalLocalName))) {
            skipped = false;
            if (xr.getNodeType() != 1)
                continue;
            // Children are matched by local name. Each recognised kind is parsed by its own
            // XmlReader constructor, which consumes the child, and is appended under its element
            // name. Anything else, including an element whose local name equals "text:style-name",
            // falls to the default branch and is skipped.
            switch (ATTRIBUTE_NAMES.lookup(xr.getLocalName())) {
                case 0:
                    FrameStyleRef frameStyleRef = new FrameStyleRef(xr);
                    entries.addItem(new NamedChoice("index-entry-page-number", frameStyleRef));
                    break;
                case 1:
                    SectionStyleRef sectionStyleRef = new SectionStyleRef(xr);
                    entries.addItem(new NamedChoice("index-entry-text", sectionStyleRef));
                    break;
                case 2:
                    StyleNameAndText styleNameAndText = new StyleNameAndText(xr);
                    entries.addItem(new NamedChoice("index-entry-span", styleNameAndText));
                    break;
                case 3:
                    TabStop tabStop = new TabStop(xr);
                    entries.addItem(new NamedChoice("index-entry-tab-stop", tabStop));
                    break;
                default:
                    xr.skip();
                    skipped = true;
                    break;

            }
        }
    }

    private void readAttributes(XmlReader xr) {
        do {
            if (!xr.moveToNextAttribute())
                break;
            if ("xmlns".equals(xr.getPrefix()))
                continue;
            boolean parsed = true;
            // Only index 4 is handled, so an attribute named like one of the child kinds is
            // ignored rather than parsed.
            switch (ATTRIBUTE_NAMES.lookup(xr.getName())) {
                case 4:
                    styleName = xr.getValue();
                    break;
                default:
                    parsed = false;
                    break;
            }
            if (parsed)
                continue;
            // fall back to the resolved qualified name
            switch (ATTRIBUTE_NAMES.lookup(resolveQualifiedName(xr))) {
                case 4:
                    styleName = xr.getValue();
                    break;
            }
        } while (true);
        xr.moveToElement();
    }

    public IndexEntryContentElement(XmlReader xr) {
        readFrom(xr);
    }


    /**
     * Initializes a new instance of the {@link IndexEntryContentElement} class.
     */
    public IndexEntryContentElement() {
        resetState();
    }

    @Override
    protected void initializeDefaults() {
        // Creates the entries list that readXml and createEntry append to.
        entries = new GenericList<NamedChoice>();
    }

    @Override
    protected void initializeDelegates() {
        // getDelegateId returns a fixed identifying string, and createPosition forwards the
        // requested name to createEntry, which also stores the entry.
        entryFactory = new NamedChoice.CreatorDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_TextIllustrationIndexEntryContentElementData.AddIndexEntriesInternal(System.String)";
            }

            @Override
            public NamedChoice createPosition(String name) {
                return IndexEntryContentElement.this.createEntry(name);
            }
        };
    }

    @Override
    protected void initializeChildren() {
    }


    @Override
    public void writeXml(String qName, XmlWriter xw, String localName) {
        xw.writeStartElement(qName, localName, null);
        // The style name is written on every call, even if it was never read or set.
        xw.writeAttributeString("text:style-name", styleName);
        Iterator iterator = entries.getIterator();
        try {
            while (iterator.hasNext()) {
                NamedChoice e = (NamedChoice) iterator.next();
                // The cast in each branch depends on the name and value having been paired by
                // readXml or createEntry; an entry whose name is outside indices 0 to 3 is not
                // written.
                switch (ATTRIBUTE_NAMES.lookup(e.getName())) {
                    case 0:
                        FrameStyleRef frameStyleRef = (FrameStyleRef) e.getValue();
                        // Every child is written with the "text" prefix and the entry's stored
                        // name as its local name.
                        frameStyleRef.writeXml("text", xw, e.getName());
                        break;
                    case 1:
                        SectionStyleRef sectionStyleRef = (SectionStyleRef) e.getValue();
                        sectionStyleRef.writeXml("text", xw, e.getName());
                        break;
                    case 2:
                        StyleNameAndText styleNameAndText = (StyleNameAndText) e.getValue();
                        styleNameAndText.writeXml("text", xw, e.getName());
                        break;
                    case 3:
                        TabStop tabStop = (TabStop) e.getValue();
                        tabStop.writeXml("text", xw, e.getName());
                        break;
                }
            }
        } finally {
            // Runs even if a child's writeXml throws, disposing the iterator only when it
            // implements Disposable.
            if (TypeHelper.isInstanceOf(iterator, Disposable.class)) {
                ((Disposable) iterator).dispose();
            }
        }
        xw.writeEndElement();
    }

    /**
     * Builds an empty child object of the kind named by selector, appends it to entries and
     * returns it for the caller to fill in. Example: "index-entry-tab-stop" looks up index 3, so a
     * NamedChoice holding a new TabStop is added last. A name outside indices 0 to 3, such as
     * "text:style-name", throws BaseException with "Wrong element: " followed by the name.
     */
    private NamedChoice createEntry(String selector) {
        NamedChoice entryData;
        switch (ATTRIBUTE_NAMES.lookup(selector)) {
            case 0:
                entryData = new NamedChoice("index-entry-page-number", new FrameStyleRef());
                break;
            case 1:
                entryData = new NamedChoice("index-entry-text", new SectionStyleRef());
                break;
            case 2:
                entryData = new NamedChoice("index-entry-span", new StyleNameAndText());
                break;
            case 3:
                entryData = new NamedChoice("index-entry-tab-stop", new TabStop());
                break;
            default:
                throw new BaseException(StringUtils.concatAll("Wrong element: ", selector));
        }
        entries.addItem(entryData);
        return entryData;
    }
}
