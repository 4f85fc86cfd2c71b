/*
 * Reads and writes an element that carries an outline level, a style name and an ordered list of
 * mixed child entries. readXml parses each recognised child through its own class and stores it in
 * entries, wrapped in a NamedChoice tagged with the element name, so document order is kept.
 * writeXml replays entries in that order and uses the stored name to pick both the cast and the
 * element name. entryFactory lets outside code append new empty entries through getOrCreateEntry,
 * which uses the same name table.
 */
package com.belvovio.signature.internal.odf.text;

import java.util.Iterator;

import com.belvovio.signature.internal.core.api.shared.odf.util.NameTable;
import com.belvovio.signature.internal.core.api.shared.odf.util.TypeHelper;
import com.belvovio.signature.internal.animation.exceptions.BaseException;
import com.belvovio.signature.internal.core.api.shared.collections.Generic.GenericList;
import com.belvovio.signature.internal.core.api.shared.dotnet.System.Delegate;
import com.belvovio.signature.internal.core.api.shared.dotnet.System.Disposable;
import com.belvovio.signature.internal.core.api.shared.dotnet.System.StringUtils;
import com.belvovio.signature.internal.core.api.shared.dotnet.System.Xml.XmlReader;
import com.belvovio.signature.internal.core.api.shared.dotnet.System.Xml.XmlWriter;

public class IndexEntryTemplate extends ElementBase {
    private int outlineLevel;
    private String styleName;
    /**
     * Mixed children in document order; each NamedChoice pairs an element name with the object
     * parsed or created for it.
     */
    private GenericList<NamedChoice> entries;
    /**
     * Built in initDelegates; its createPosition routes to getOrCreateEntry.
     */
    private NamedChoice.CreatorDelegate entryFactory;

    @Override
    protected void readXml(XmlReader xmlReader) {
        // Saved before the attribute walk, which leaves the reader on attribute nodes; the loop
        // stops on a type 15 node with this local name.
        String origName = xmlReader.getLocalName();
        readAttributes(xmlReader);
        // A self-closing element has no end tag to stop the loop, so the method returns here.
        if (xmlReader.isEmptyElement())
            return;

        boolean read = false;
        // After a skipped child the reader already stands on the next node, so read() is not called then
        while ((read && !xmlReader.isEof() || xmlReader.read())
                && (xmlReader.getNodeType() != 15 || !StringUtils.areEqual(xmlReader.getLocalName(), origName))) {
            read = false;

            if (xmlReader.getNodeType() == 1) {
                // Indices 0 to 4 are child element names matched by local name. For example, an
                // index-entry-span child gives 3 and becomes a StyleNameAndText tagged
                // "index-entry-span". Any other child is skipped whole.
                switch (ENTRY_ATTRIBUTES.indexOf(xmlReader.getLocalName())) {
                    case 0:
                        DisplayStyle val1 = new DisplayStyle(xmlReader);
                        entries.addItem(new NamedChoice("index-entry-chapter", val1));
                        break;
                    case 1:
                        FrameStyleRef val2 = new FrameStyleRef(xmlReader);
                        entries.addItem(new NamedChoice("index-entry-page-number", val2));
                        break;
                    case 2:
                        SectionStyleRef val3 = new SectionStyleRef(xmlReader);
                        entries.addItem(new NamedChoice("index-entry-text", val3));
                        break;
                    case 3:
                        StyleNameAndText val4 = new StyleNameAndText(xmlReader);
                        entries.addItem(new NamedChoice("index-entry-span", val4));
                        break;
                    case 4:
                        TabStop val5 = new TabStop(xmlReader);
                        entries.addItem(new NamedChoice("index-entry-tab-stop", val5));
                        break;
                    default:
                        xmlReader.skip();
                        read = true;
                        break;
                }
            }
        }
    }

    private void readAttributes(XmlReader xmlReader) {
        while (xmlReader.moveToNextAttribute()) {
            if ("xmlns".equals(xmlReader.getPrefix()))
                continue;
            boolean read = true;
            // Only indices 5 and 6 are attributes. A name that misses is retried below under
            // resolveQualifiedName and is ignored if it misses again.
            switch (ENTRY_ATTRIBUTES.indexOf(xmlReader.getName())) {
                case 5:
                    // The level text becomes an int through IntegerConverter.parse, and writeXml
                    // turns it back with IntegerConverter.format.
                    outlineLevel = IntegerConverter.parse(xmlReader.getValue());
                    break;
                case 6:
                    styleName = xmlReader.getValue();
                    break;
                default:
                    read = false;
                    break;
            }
            if (!read)
                switch (ENTRY_ATTRIBUTES.indexOf(resolveQualifiedName(xmlReader))) {
                    case 5:
                        outlineLevel = IntegerConverter.parse(xmlReader.getValue());
                        break;
                    case 6:
                        styleName = xmlReader.getValue();
                        break;
                }
        }
        // Back on the element, so readXml's isEmptyElement check sees the element and not an
        // attribute.
        xmlReader.moveToElement();
    }

    public IndexEntryTemplate(XmlReader xmlReader) {
        readFrom(xmlReader);
    }

    public IndexEntryTemplate() {
        resetState();
    }

    @Override
    protected void initDefaults() {
        // With this default, writeXml emits an outline level of 0 for a template that never read
        // one.
        outlineLevel = 0;
        entries = new GenericList<NamedChoice>();
    }

    @Override
    protected void initDelegates() {
        // createPosition passes its name straight to getOrCreateEntry, so the delegate appends to
        // this object's entries and throws for an unknown name; getDelegateId returns a fixed
        // identifier string.
        entryFactory =
                new NamedChoice.CreatorDelegate() {
                    @Override
                    public String getDelegateId() {
                        return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_AlphabeticalIndexEntryTemplateElementData.AddIndexEntriesInternal(System.String)";
                    }

                    @Override
                    public NamedChoice createPosition(String name) {
                        return getOrCreateEntry(name);
                    }
                };
    }

    @Override
    protected void initElements() {
    }

    @Override
    public void writeXml(String prefix, XmlWriter xmlWriter, String s) {

        xmlWriter.writeStartElement(prefix, s, null);
        xmlWriter.writeAttributeString("text:outline-level", IntegerConverter.format(outlineLevel));
        // Written whether or not a style name was read.
        xmlWriter.writeAttributeString("text:style-name", styleName);
        Iterator iterator = entries.getEnumerator();
        try {
            while (iterator.hasNext()) {
                NamedChoice namedChoice = (NamedChoice) iterator.next();
                // Each entry's value must be of the type its name maps to, since the stored name
                // chooses the cast. A name outside indices 0 to 4 writes nothing.
                switch (ENTRY_ATTRIBUTES.indexOf(namedChoice.getName())) {
                    case 0:
                        ((DisplayStyle) namedChoice.getValue()).
                                writeXml("text", xmlWriter, namedChoice.getName());
                        break;
                    case 1:
                        ((FrameStyleRef) namedChoice.getValue()).
                                writeXml("text", xmlWriter, namedChoice.getName());
                        break;
                    case 2:
                        ((SectionStyleRef) namedChoice.getValue()).
                                writeXml("text", xmlWriter, namedChoice.getName());
                        break;
                    case 3:
                        ((StyleNameAndText) namedChoice.getValue()).
                                writeXml("text", xmlWriter, namedChoice.getName());
                        break;
                    case 4:
                        ((TabStop) namedChoice.getValue()).
                                writeXml("text", xmlWriter, namedChoice.getName());
                        break;
                }
            }
        } finally {
            // Runs even if a child write throws, so a disposable iterator is always released.
            if (TypeHelper.isInstance(iterator, Disposable.class)) {
                ((Disposable) iterator).dispose();
            }
        }

        xmlWriter.writeEndElement();
    }

    /**
     * Always builds a new entry, even when the name is already in entries, and appends it at the
     * end. Example: "index-entry-tab-stop" gives 4 and a new empty TabStop. "text:outline-level"
     * gives 5, hits default and throws, as does any name not in the table.
     */
    private NamedChoice getOrCreateEntry(String name) {
        NamedChoice res;
        switch (ENTRY_ATTRIBUTES.indexOf(name)) {
            case 0:
                res = new NamedChoice("index-entry-chapter", new DisplayStyle()); break;
            case 1:
                res = new NamedChoice("index-entry-page-number", new FrameStyleRef()); break;
            case 2:
                res = new NamedChoice("index-entry-text", new SectionStyleRef()); break;
            case 3:
                res = new NamedChoice("index-entry-span", new StyleNameAndText()); break;
            case 4:
                res = new NamedChoice("index-entry-tab-stop", new TabStop()); break;
            default:
                throw new BaseException(StringUtils.concat("Wrong element: ", name));
        }
        entries.addItem(res);
        return res;
    }
    /**
     * Shared by child and attribute lookups: positions 0 to 4 are child element names, and 5 and 6
     * are attribute qualified names.
     */
    private static final NameTable ENTRY_ATTRIBUTES = new NameTable
            ("index-entry-chapter", "index-entry-page-number",
                    "index-entry-text", "index-entry-span", "index-entry-tab-stop",
                    "text:outline-level", "text:style-name");

    public static abstract class EntryTemplateChildBase extends Delegate {
    }

    public static abstract class EntryTemplateBase extends Delegate {
    }

}
