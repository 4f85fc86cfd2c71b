/*
 * Models the content of a header-like region: a display flag, up to six declaration blocks, an
 * ordered list of body elements such as headings, paragraphs, lists, tables and indexes, and
 * optional left, center and right regions. readXml dispatches each child element by its position
 * in elementNames. It stores declarations and regions in single fields and wraps body elements
 * with their tag name in contentItems, which keeps their order. writeXml replays the data in a
 * fixed order: declarations, then contentItems in stored order, then the regions.
 * addContentElement, reached through contentElementHandler, builds an empty body element by name
 * and appends it to the same list.
 */
package com.belvovio.signature.internal.odf.text;

import java.util.Iterator;

import com.belvovio.signature.internal.core.office.shared.collections.Generic.GenericList;
import com.belvovio.signature.internal.animation.exceptions.BaseException;
import com.belvovio.signature.internal.core.office.shared.ms.System.Delegate;
import com.belvovio.signature.internal.core.office.shared.ms.System.Disposable;
import com.belvovio.signature.internal.core.office.shared.ms.System.StringExtensions;
import com.belvovio.signature.internal.core.office.shared.ms.System.Xml.XmlConvert;
import com.belvovio.signature.internal.core.office.shared.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.core.office.shared.ms.System.Xml.XmlWriter;
import com.belvovio.signature.internal.core.office.shared.parser.util.NameTable;
import com.belvovio.signature.internal.core.office.shared.parser.util.TypeHelper;

public class HeaderContentElement extends ElementBase
{

    /**
     * Starts as true in initDefaults and is overwritten only by the style:display attribute.
     */
    private boolean display;
    /**
     * Each declaration field holds at most one block; a repeated child in the input replaces the
     * earlier one.
     */
    private TrackChangesData trackedChanges;
    private VariableDecls variableDecls;
    private SequenceDecls sequenceDecls;
    private UserFieldDecls userFieldDecls;
    private DdeConnectionDecls ddeConnectionDecls;
    private XlinkReference alphabeticalIndexAutoMarkFile;
    /**
     * Body children in document order; each wrapper pairs the tag name with the parsed object, and
     * that name later decides both the cast and the element name that is written.
     */
    private GenericList<ElementWrapper> contentItems;
    /**
     * One slot per region, written last and under the style namespace regardless of where the
     * region appeared in the input.
     */
    private RegionContent regionLeft;
    private RegionContent regionCenter;
    private RegionContent regionRight;

    /**
     * Handler objects built in initDelegates; in the shown code each one only reports a fixed
     * identifier string, except contentElementHandler, which also creates body elements.
     */
    private TrackChangesData.TrackChangesAdder addTrackedChangesHandler;
    private TrackChangesData.TrackChangesSetter setTrackedChangesHandler;
    private VariableDecls.VariableDeclsAdder addVariableDeclsHandler;
    private VariableDecls.VariableDeclsAppender setVariableDeclsHandler;
    private SequenceDecls.SequenceDeclsAdder addSequenceDeclsHandler;
    private SequenceDecls.SequenceDeclsAppender setSequenceDeclsHandler;
    private UserFieldDecls.UserFieldDeclsAdder addUserFieldDeclsHandler;
    private UserFieldDecls.UserFieldDeclsAppender setUserFieldDeclsHandler;
    private DdeConnectionDecls.DdeConnectionDeclsAdder addDdeConnectionDeclsHandler;
    private DdeConnectionDecls.DdeConnectionDeclsSetter setDdeConnectionDeclsHandler;
    private XlinkReference.AddAlphabeticalIndexDelegate addAlphabeticalIndexAutoMarkFileHandler;
    private XlinkReference.AlphabeticalIndexAutoMarkFileSetter setAlphabeticalIndexAutoMarkFileHandler;
    private ElementWrapper.ElementFactory contentElementHandler;
    private RegionContent.ParagraphReader addRegionLeftHandler;
    private RegionContent.ParagraphHandler setRegionLeftHandler;
    private RegionContent.ParagraphReader addRegionCenterHandler;
    private RegionContent.ParagraphHandler setRegionCenterHandler;
    private RegionContent.ParagraphReader addRegionRightHandler;
    private RegionContent.ParagraphHandler setRegionRightHandler;

    /**
     * Positions 0 to 24 are child local names and position 25 is the qualified display attribute.
     * readXml, writeXml and addContentElement use 6 to 21 for body items, and readAttributes only
     * looks for 25. Inserting a name shifts every later index and breaks each case that relies on
     * it.
     */
    private static final NameTable elementNames = new NameTable(
            "tracked-changes", "variable-decls", "sequence-decls", "user-field-decls",
            "dde-connection-decls", "alphabetical-index-auto-mark-file", "h", "p", "list",
            "table", "section", "table-of-content", "illustration-index",
            "table-index", "object-index", "user-index", "alphabetical-index",
            "bibliography", "index-title", "change", "change-start",
            "change-end", "region-left", "region-center", "region-right",
            "style:display"
    );

    @Override
    protected void readXml(XmlReader reader)
    {
        // Captured before the attributes are walked so the loop can recognise the end tag of this
        // same element.
        String sElementName = reader.getLocalName();
        readAttributes(reader);
        if (reader.isEmptyElement())
            return;

        // after a skip the reader already stands on the next node, so no read is needed
        Boolean eof = false;
        // The loop ends at this element's end tag, or when read() returns false at the end of the
        // input.
        while ((eof && !reader.isEof()) || reader.read())
        {
            // node type 15: end element
            if ((reader.getNodeType() == 15) && StringExtensions.equalsNullSafe(reader.getLocalName(), sElementName))
                break;
            // Cleared on each pass so a skip only affects the very next loop test.
            eof = false;
            // node type 1: element
            if (reader.getNodeType() == 1)
            {
                // The child's local name is looked up without a prefix, so index 25, the qualified
                // attribute name, is never produced here.
                switch (elementNames.indexOf(reader.getLocalName()))
                {
                    // Cases 0 to 5 fill single declaration fields; a later child of the same name
                    // overwrites the earlier object, so only the last one is kept.
                    case 0:
                        trackedChanges = new TrackChangesData(reader);
                        // continue returns to the loop test; eof is false there, so read() is
                        // called to advance the reader after the child's constructor has consumed
                        // it.
                        continue;
                    case 1:
                        variableDecls = new VariableDecls(reader);
                        continue;
                    case 2:
                        sequenceDecls = new SequenceDecls(reader);
                        continue;
                    case 3:
                        userFieldDecls = new UserFieldDecls(reader);
                        continue;
                    case 4:
                        ddeConnectionDecls = new DdeConnectionDecls(reader);
                        continue;
                    case 5:
                        alphabeticalIndexAutoMarkFile = new XlinkReference(reader);
                        continue;
                    // Cases 6 to 21 append to contentItems instead of overwriting, so several body
                    // elements and their relative order survive; for example a p followed by a
                    // table become items named p and table, in that order.
                    case 6: {
                        TextContentParser h = new TextContentParser(reader);
                        contentItems.addItem(new ElementWrapper("h", h));
                        continue;
                    }
                    // Paragraphs use OdfTextContentParser while headings at case 6 use
                    // TextContentParser, and writeXml casts back to the same types by name.
                    case 7: {
                        OdfTextContentParser p = new OdfTextContentParser(reader);

                        contentItems.addItem(new ElementWrapper("p", p));
                        continue;
                    }
                    case 8: {
                        ListElement list = new ListElement(reader);
                        contentItems.addItem(new ElementWrapper("list", list));
                        continue;
                    }
                    case 9: {
                        TableElement table = new TableElement(reader);
                        contentItems.addItem(new ElementWrapper("table", table));
                        continue;
                    }
                    case 10: {
                        SectionElement section = new SectionElement(reader);
                        contentItems.addItem(new ElementWrapper("section", section));
                        continue;
                    }
                    case 11: {
                        TableOfContentElement tocElement = new TableOfContentElement(reader);
                        contentItems.addItem(new ElementWrapper("table-of-content", tocElement));
                        continue;
                    }
                    case 12: {
                        IllustrationIndex ii = new IllustrationIndex(reader);
                        contentItems.addItem(new ElementWrapper("illustration-index", ii));
                        continue;
                    }
                    case 13: {
                        TableIndexElement ti = new TableIndexElement(reader);
                        contentItems.addItem(new ElementWrapper("table-index", ti));
                        continue;
                    }
                    // object-index is parsed into an IndexSource; writeXml relies on the stored
                    // name object-index to pick that cast again.
                    case 14: {
                        IndexSource e = new IndexSource(reader);
                        contentItems.addItem(new ElementWrapper("object-index", e));
                        continue;
                    }
                    case 15: {
                        UserIndex e = new UserIndex(reader);
                        contentItems.addItem(new ElementWrapper("user-index", e));
                        continue;
                    }
                    case 16: {
                        AlphabeticalIndexSource e = new AlphabeticalIndexSource(reader);
                        contentItems.addItem(new ElementWrapper("alphabetical-index", e));
                        continue;
                    }
                    case 17: {
                        TextBibliography b = new TextBibliography(reader);
                        contentItems.addItem(new ElementWrapper("bibliography", b));
                        continue;
                    }
                    case 18: {
                        IndexTitle e = new IndexTitle(reader);
                        contentItems.addItem(new ElementWrapper("index-title", e));
                        continue;
                    }
                    // change, change-start and change-end all parse into ChangeIdElement; only the
                    // wrapper name tells them apart, and that name is reused as the tag written
                    // back.
                    case 19: {
                        ChangeIdElement c = new ChangeIdElement(reader);
                        contentItems.addItem(new ElementWrapper("change", c));
                        continue;
                    }
                    case 20: {
                        ChangeIdElement c = new ChangeIdElement(reader);
                        contentItems.addItem(new ElementWrapper("change-start", c));
                        continue;
                    }
                    case 21: {
                        ChangeIdElement c = new ChangeIdElement(reader);
                        contentItems.addItem(new ElementWrapper("change-end", c));
                        continue;
                    }
                    // Cases 22 to 24 each fill one region slot, and a repeated region replaces the
                    // earlier one.
                    case 22:
                        regionLeft = new RegionContent(reader);
                        continue;
                    case 23:
                        regionCenter = new RegionContent(reader);
                        continue;
                    case 24:
                        regionRight = new RegionContent(reader);
                        continue;
                    // Unknown children are dropped with their subtree; eof is set for the reason
                    // given above the loop.
                    default:
                        reader.skip();
                        eof = true;
                }
            }
        }
    }

    /**
     * Only the display attribute is recognised; every other attribute is read past without effect.
     */
    private void readAttributes(XmlReader reader)
    {
        while (reader.moveToNextAttribute())
        {
            // Namespace declarations are not data attributes and are passed over.
            if ("xmlns".equals(reader.getPrefix()))
                continue;
            boolean isReaded = false;
            // A raw attribute name of exactly style:display matches index 25, and the text is
            // turned into a boolean by XmlConvert.toBoolean.
            switch (elementNames.indexOf(reader.getName()))
            {
                case 25:
                    display = XmlConvert.toBoolean(reader.getValue());
                    isReaded = true;
                    break;
            }
            // When the raw name does not match, the name returned by the inherited
            // resolveQualifiedName gets a second lookup before the attribute is given up.
            if (!isReaded)
            {
                switch (elementNames.indexOf(resolveQualifiedName(reader)))
                {
                    case 25:
                        display = XmlConvert.toBoolean(reader.getValue());
                        break;
                }
            }
        }
        // Returns the reader from the last attribute to the element node, which readXml's
        // isEmptyElement check and child loop need.
        reader.moveToElement();
    }

    public HeaderContentElement(XmlReader reader)
    {
        // Fills the object from the reader through the inherited readFrom.
        readFrom(reader);
    }

    public HeaderContentElement()
    {
        // Builds an empty instance through the inherited resetState, for example before items are
        // added by addContentElement.
        resetState();
    }


    @Override
    protected void initDefaults()
    {
        // A missing display attribute therefore means true, and writeXml relies on this by writing
        // the attribute only when it is false.
        display = true;
        // The list must exist before readXml or addContentElement appends to it, since neither
        // checks for null.
        contentItems = new GenericList<ElementWrapper>();
    }

    @Override
    protected void initDelegates()
    {
        // Every handler here is an anonymous subclass whose getDelegateId returns a fixed
        // identifier string; each optional child gets one add handler and one set handler built
        // the same way.
        addTrackedChangesHandler = new TrackChangesData.TrackChangesAdder()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfstyle_CT_HeaderLeftElementData.AddTrackedChangesInternal()";
            }
        };
        setTrackedChangesHandler = new TrackChangesData.TrackChangesSetter()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfstyle_CT_HeaderLeftElementData.SetTrackedChangesInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_TrackedChangesElementData)";
            }
        };
        addVariableDeclsHandler = new VariableDecls.VariableDeclsAdder()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfstyle_CT_HeaderLeftElementData.AddVariableDeclsInternal()";
            }
        };
        setVariableDeclsHandler = new VariableDecls.VariableDeclsAppender()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfstyle_CT_HeaderLeftElementData.SetVariableDeclsInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_VariableDeclsElementData)";
            }
        };
        addSequenceDeclsHandler = new SequenceDecls.SequenceDeclsAdder()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfstyle_CT_HeaderLeftElementData.AddSequenceDeclsInternal()";
            }
        };
        setSequenceDeclsHandler = new SequenceDecls.SequenceDeclsAppender()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfstyle_CT_HeaderLeftElementData.SetSequenceDeclsInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_SequenceDeclsElementData)";
            }
        };
        addUserFieldDeclsHandler = new UserFieldDecls.UserFieldDeclsAdder()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfstyle_CT_HeaderLeftElementData.AddUserFieldDeclsInternal()";
            }
        };
        setUserFieldDeclsHandler = new UserFieldDecls.UserFieldDeclsAppender()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfstyle_CT_HeaderLeftElementData.SetUserFieldDeclsInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_UserFieldDeclsElementData)";
            }
        };
        addDdeConnectionDeclsHandler = new DdeConnectionDecls.DdeConnectionDeclsAdder()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfstyle_CT_HeaderLeftElementData.AddDdeConnectionDeclsInternal()";
            }
        };
        setDdeConnectionDeclsHandler = new DdeConnectionDecls.DdeConnectionDeclsSetter()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfstyle_CT_HeaderLeftElementData.SetDdeConnectionDeclsInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_DdeConnectionDeclsElementData)";
            }
        };
        addAlphabeticalIndexAutoMarkFileHandler = new XlinkReference.AddAlphabeticalIndexDelegate()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfstyle_CT_HeaderLeftElementData.AddAlphabeticalIndexAutoMarkFileInternal()";
            }
        };
        setAlphabeticalIndexAutoMarkFileHandler = new XlinkReference.AlphabeticalIndexAutoMarkFileSetter()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfstyle_CT_HeaderLeftElementData.SetAlphabeticalIndexAutoMarkFileInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_AlphabeticalIndexAutoMarkFileElementData)";
            }
        };
        // The only handler with behaviour of its own: createPosition forwards to
        // addContentElement, so each call appends a new empty item to contentItems and returns it.
        contentElementHandler = new ElementWrapper.ElementFactory()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfstyle_CT_HeaderLeftElementData.AddContentElementsInternal(System.String)";
            }

            @Override
            public ElementWrapper createPosition(String elementName)
            {
                return addContentElement(elementName);
            }
        };
        // Each of the three regions gets its own add and set handler pair, built like the
        // declaration handlers above.
        addRegionLeftHandler = new RegionContent.ParagraphReader()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfstyle_CT_HeaderLeftElementData.AddRegionLeftInternal()";
            }
        };
        setRegionLeftHandler = new RegionContent.ParagraphHandler()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfstyle_CT_HeaderLeftElementData.SetRegionLeftInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_RegionContentElementData)";
            }
        };
        addRegionCenterHandler = new RegionContent.ParagraphReader()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfstyle_CT_HeaderLeftElementData.AddRegionCenterInternal()";
            }
        };
        setRegionCenterHandler = new RegionContent.ParagraphHandler()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfstyle_CT_HeaderLeftElementData.SetRegionCenterInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_RegionContentElementData)";
            }
        };
        addRegionRightHandler = new RegionContent.ParagraphReader()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfstyle_CT_HeaderLeftElementData.AddRegionRightInternal()";
            }
        };
        setRegionRightHandler = new RegionContent.ParagraphHandler()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfstyle_CT_HeaderLeftElementData.SetRegionRightInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_RegionContentElementData)";
            }
        };
    }

    @Override
    protected void completeInit()
    {
    }


    /**
     * Output order is fixed and does not follow the input: the display attribute, then
     * declarations, then body items, then regions.
     */
    @Override
    public void writeXml(String uri, XmlWriter writer, String elementName)
    {

        writer.writeStartElement(uri, elementName, null);
        // Only a false value is written, so the ternary always yields false here; the default true
        // is left implicit.
        if (!display)
            writer.writeAttributeString("style:display", display ? "true" : "false");
        // Declarations are written before any body item and always in this order, whatever their
        // order in the input.
        if (trackedChanges != null)
            trackedChanges.writeXml("text", writer, "tracked-changes");
        if (variableDecls != null)
            variableDecls.writeXml("text", writer, "variable-decls");
        if (sequenceDecls != null)
            sequenceDecls.writeXml("text", writer, "sequence-decls");
        if (userFieldDecls != null)
            userFieldDecls.writeXml("text", writer, "user-field-decls");
        if (ddeConnectionDecls != null)
            ddeConnectionDecls.writeXml("text", writer, "dde-connection-decls");
        if (alphabeticalIndexAutoMarkFile != null)
            alphabeticalIndexAutoMarkFile.writeXml("text", writer, "alphabetical-index-auto-mark-file");

        // Body items are written in the order they were read or added.
        Iterator<ElementWrapper> iterator = contentItems.iterator();

        try
        {
            while (iterator.hasNext())
            {
                ElementWrapper item = iterator.next();

                // The stored name picks the cast; an item whose name falls outside 6 to 21 matches
                // no case and is not written.
                switch (elementNames.indexOf(item.getName()))
                {
                    case 6:
                        // The cast succeeds only because readXml and addContentElement always pair
                        // the name h with a TextContentParser; a wrapper built elsewhere with a
                        // mismatched value would throw ClassCastException.
                        TextContentParser h = (TextContentParser) item.getValue();

                        h.writeXml("text", writer, item.getName());
                        continue;
                    case 7:
                        OdfTextContentParser p = (OdfTextContentParser) item.getValue();

                        p.writeXml("text", writer, item.getName());
                        continue;
                    case 8:
                        ListElement list = (ListElement) item.getValue();
                        list.writeXml("text", writer, item.getName());
                        continue;
                    case 9:
                        TableElement table = (TableElement) item.getValue();
                        // Tables are written under the table namespace, while the other body items
                        // use text.
                        table.writeXml("table", writer, item.getName());
                        continue;
                    case 10:
                        SectionElement section = (SectionElement) item.getValue();
                        section.writeXml("text", writer, item.getName());
                        continue;
                    case 11:
                        TableOfContentElement tocElement = (TableOfContentElement) item.getValue();
                        tocElement.writeXml("text", writer, item.getName());
                        continue;
                    case 12:
                        IllustrationIndex ii = (IllustrationIndex) item.getValue();
                        ii.writeXml("text", writer, item.getName());
                        continue;
                    case 13:
                        TableIndexElement ti = (TableIndexElement) item.getValue();
                        ti.writeXml("text", writer, item.getName());
                        continue;
                    case 14:
                        IndexSource oi = (IndexSource) item.getValue();
                        oi.writeXml("text", writer, item.getName());
                        continue;
                    case 15:
                        UserIndex ui = (UserIndex) item.getValue();
                        ui.writeXml("text", writer, item.getName());
                        continue;
                    case 16:
                        AlphabeticalIndexSource ai = (AlphabeticalIndexSource) item.getValue();
                        ai.writeXml("text", writer, item.getName());
                        continue;
                    case 17:
                        TextBibliography b = (TextBibliography) item.getValue();
                        b.writeXml("text", writer, item.getName());
                        continue;
                    case 18:
                        IndexTitle it = (IndexTitle) item.getValue();
                        it.writeXml("text", writer, item.getName());
                        continue;
                    case 19:
                        ChangeIdElement c = (ChangeIdElement) item.getValue();
                        c.writeXml("text", writer, item.getName());
                        continue;
                    case 20:
                        // Case 20 writes a change-start item with the name stored in its wrapper,
                        // so the same type produces different tags.
                        ChangeIdElement cs = (ChangeIdElement) item.getValue();
                        cs.writeXml("text", writer, item.getName());
                        continue;
                    case 21:
                        ChangeIdElement ce = (ChangeIdElement) item.getValue();
                        ce.writeXml("text", writer, item.getName());
                        continue;
                }
            }
        }
        finally
        {
            // The finally block runs even when a child's writeXml throws, and the iterator is
            // disposed only if it implements Disposable.
            if (TypeHelper.isInstanceOf(iterator, Disposable.class))
                ((Disposable) iterator).dispose();
        }
        // Regions always come last and use the style namespace, unlike the body items.
        if (regionLeft != null)
            regionLeft.writeXml("style", writer, "region-left");
        if (regionCenter != null)
            regionCenter.writeXml("style", writer, "region-center");
        if (regionRight != null)
            regionRight.writeXml("style", writer, "region-right");

        writer.writeEndElement();
    }

    /**
     * Creates an empty body element for elementName, appends it to contentItems and returns its
     * wrapper; for example "p" gives index 7 and an OdfTextContentParser wrapped under the name p.
     * Declaration names, region names and unknown names have no case here and throw BaseException
     * with "Wrong element: " followed by the name.
     */
    private ElementWrapper addContentElement(String elementName)
    {
        ElementWrapper item;
        switch (elementNames.indexOf(elementName))
        {
            case 6:
                item = new ElementWrapper("h", new TextContentParser());
                break;
            case 7:
                item = new ElementWrapper("p", new OdfTextContentParser());
                break;
            case 8:
                item = new ElementWrapper("list", new ListElement());
                break;
            case 9:
                item = new ElementWrapper("table", new TableElement());
                break;
            case 10:
                item = new ElementWrapper("section", new SectionElement());
                break;
            case 11:
                item = new ElementWrapper("table-of-content", new TableOfContentElement());
                break;
            case 12:
                item = new ElementWrapper("illustration-index", new IllustrationIndex());
                break;
            case 13:
                item = new ElementWrapper("table-index", new TableIndexElement());
                break;
            case 14:
                item = new ElementWrapper("object-index", new IndexSource());
                break;
            case 15:
                item = new ElementWrapper("user-index", new UserIndex());
                break;
            case 16:
                item = new ElementWrapper("alphabetical-index", new AlphabeticalIndexSource());
                break;
            case 17:
                item = new ElementWrapper("bibliography", new TextBibliography());
                break;
            case 18:
                item = new ElementWrapper("index-title", new IndexTitle());
                break;
            // As in readXml, the three change kinds share ChangeIdElement and differ only by the
            // name stored in the wrapper.
            case 19:
                item = new ElementWrapper("change", new ChangeIdElement());
                break;
            case 20:
                item = new ElementWrapper("change-start", new ChangeIdElement());
                break;
            case 21:
                item = new ElementWrapper("change-end", new ChangeIdElement());
                break;
            default:
                throw new BaseException(StringExtensions.concatAll("Wrong element: ", elementName));
        }
        // This line is reached only for a known name, because the default branch throws first.
        contentItems.addItem(item);
        return item;
    }

    public static abstract class ElementSetHandle extends Delegate
    {
    }

    public static abstract class ElementAddHandle extends Delegate
    {
    }
}
