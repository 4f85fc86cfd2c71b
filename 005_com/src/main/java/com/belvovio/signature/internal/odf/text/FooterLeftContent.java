/*
 * Models a footer-left element: an optional display flag, six optional declaration children, an
 * ordered list of body content items and three optional region children. readXml matches each
 * child's local name against one shared name table and either fills a single field or appends a
 * NamedChoice to contentItems. writeXml emits a fixed order: declarations, then the content items
 * in stored order, then the left, center and right regions. createContentItem builds empty content
 * items by the same names. Of the delegate fields, only the content-item creator calls back into
 * this object.
 */
package com.belvovio.signature.internal.odf.text;

import java.util.Iterator;
import com.belvovio.signature.internal.core.engine.office.collections.Generic.GenericList;
import com.belvovio.signature.internal.animation.exceptions.BaseException;
import com.belvovio.signature.internal.core.engine.office.odf.util.NameTable;
import com.belvovio.signature.internal.core.engine.office.odf.util.TypeHelper;
import com.belvovio.signature.internal.core.engine.office.ms.System.Delegate;
import com.belvovio.signature.internal.core.engine.office.ms.System.Disposable;
import com.belvovio.signature.internal.core.engine.office.ms.System.StringUtils;
import com.belvovio.signature.internal.core.engine.office.ms.System.Xml.XmlConvert;
import com.belvovio.signature.internal.core.engine.office.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.core.engine.office.ms.System.Xml.XmlWriter;

public class FooterLeftContent extends ShapeElementBase
{
    /**
     * Defaults to true in initDefaults. writeXml writes style:display only when the value is
     * false.
     */
    private boolean display;

    /**
     * Each of the six declaration fields keeps the last matching child read; a second
     * tracked-changes child replaces the first one.
     */
    private TrackChangesData trackedChanges;

    private VariableDecls variableDecls;

    private SequenceDecls sequenceDecls;

    private UserFieldDecls userFieldDecls;

    private DdeConnectionDecls ddeConnectionDecls;

    private XlinkReference alphabeticalIndexAutoMarkFile;

    /**
     * Body items in the order they appear. Each pairs the element's local name with its parsed
     * object, and writeXml dispatches on that stored name.
     */
    private GenericList<NamedChoice> contentItems;

    /**
     * The three regions are written after every content item and under the style prefix, whatever
     * their position in the source.
     */
    private RegionContent regionLeft;

    private RegionContent regionCenter;

    private RegionContent regionRight;
    /**
     * Each add/set delegate below only reports an identifier string. contentItemAddDelegate is the
     * one that also creates objects.
     */
    private TrackChangesData.TrackChangesBaseA trackedChangesAddDelegate;
    private TrackChangesData.TrackChangesBaseB trackedChangesSetDelegate;
    private VariableDecls.VariableDeclsAdder variableDeclsAddDelegate;
    private VariableDecls.VariableDeclsAppender variableDeclsSetDelegate;
    private SequenceDecls.SequenceDeclsAdder sequenceDeclsAddDelegate;
    private SequenceDecls.SequenceDeclsAppender sequenceDeclsSetDelegate;
    private UserFieldDecls.UserFieldDeclsAdder userFieldDeclsAddDelegate;
    private UserFieldDecls.UserFieldDeclsAppender userFieldDeclsSetDelegate;
    private DdeConnectionDecls.DdeConnectionDeclsAdder ddeConnectionDeclsAddDelegate;
    private DdeConnectionDecls.DdeConnectionDeclsSetter ddeConnectionDeclsSetDelegate;
    private XlinkReference.AddAlphabeticalIndexDelegate alphabeticalIndexAutoMarkFileAddDelegate;
    private XlinkReference.AlphabeticalIndexAutoMarkFileSetter alphabeticalIndexAutoMarkFileSetDelegate;
    private NamedChoice.CreatorDelegate contentItemAddDelegate;
    private RegionContent.ParagraphReader regionLeftAddDelegate;
    private RegionContent.ParagraphHandler regionLeftSetDelegate;
    private RegionContent.ParagraphReader regionCenterAddDelegate;
    private RegionContent.ParagraphHandler regionCenterSetDelegate;
    private RegionContent.ParagraphReader regionRightAddDelegate;
    private RegionContent.ParagraphHandler regionRightSetDelegate;
    /**
     * One table serves both child local names (0–24) and the style:display attribute (25).
     * readXml, readAttributes, writeXml and createContentItem all use these positions as case
     * labels, so inserting or reordering entries changes what every switch does.
     */
    private static final NameTable elementNames =
        new NameTable("tracked-changes", "variable-decls", "sequence-decls", "user-field-decls", "dde-connection-decls",
            "alphabetical-index-auto-mark-file", "h", "p", "list", "table", "section", "table-of-content",
            "illustration-index", "table-index", "object-index", "user-index", "alphabetical-index", "bibliography",
            "index-title", "change", "change-start", "change-end", "region-left", "region-center", "region-right",
            "style:display");

    @Override
    protected void readXml(XmlReader __r)
    {
        // Kept so the loop stops at this element's own end tag, not at a nested one that shares
        // the name.
        String localName = __r.getLocalName();
        readAttributes(__r);
        // A self-closing footer has no children, so only the display attribute can be set.
        if (__r.isEmptyElement())
        {
            return;
        }
        // Set only after skip has already advanced the reader, so the next loop test must not call
        // read again.
        boolean contentRead = false;
        // Reads child nodes until the end tag of this element; a skipped element already advanced the reader
        while (((contentRead && !__r.isEof()) || __r.read())
            && (__r.getNodeType() != 15 || !StringUtils.areEqual(__r.getLocalName(), localName)))
        {
            contentRead = false;
            // Only type-1 nodes are dispatched; text and other nodes just move the loop on.
            if (__r.getNodeType() == 1)
            {
                String name = __r.getLocalName();
                // The lookup uses the local name, so the child's prefix plays no part: any element
                // named p lands in case 7.
                switch (elementNames.indexOf(name))
                {
                    case 0:
                    {
                        // Cases 0–5 each build one object from the reader and store it in a single
                        // field, replacing any earlier one.
                        trackedChanges = new TrackChangesData(__r); 
                        break;
                    }
                    case 1:
                    {
                        variableDecls = new VariableDecls(__r); 
                        break;
                    }
                    case 2:
                    {
                        sequenceDecls = new SequenceDecls(__r); 
                        break;
                    }
                    case 3:
                    {
                        userFieldDecls = new UserFieldDecls(__r); 
                        break;
                    }
                    case 4:
                    {
                        ddeConnectionDecls = new DdeConnectionDecls(__r); 
                        break;
                    }
                    case 5:
                    {
                        alphabeticalIndexAutoMarkFile = new XlinkReference(__r); 
                        break;
                    }
                    case 6:
                    {
                        // Cases 6–21 append to contentItems under a fixed name. That name later
                        // picks the type to cast to in writeXml, so each case must store the name
                        // that matches the type it creates.
                        HeadingElement m = new HeadingElement(__r);
                        contentItems.addItem(new NamedChoice("h", m)); 
                        break;
                    }
                    case 7:
                    {
                        ParagraphElement m = new ParagraphElement(__r);
                        contentItems.addItem(new NamedChoice("p", m)); 
                        break;
                    }
                    case 8:
                    {
                        NodeCursor m = new NodeCursor(__r);
                        contentItems.addItem(new NamedChoice("list", m)); 
                        break;
                    }
                    case 9:
                    {
                        // The table child is held as a TextContent. writeXml gives it the table
                        // prefix, while every other content item gets text.
                        TextContent m = new TextContent(__r);
                        contentItems.addItem(new NamedChoice("table", m)); 
                        break;
                    }
                    case 10:
                    {
                        ErrorValues m = new ErrorValues(__r);
                        contentItems.addItem(new NamedChoice("section", m)); 
                        break;
                    }
                    case 11:
                    {
                        TableOfContentElement m = new TableOfContentElement(__r);
                        contentItems.addItem(new NamedChoice("table-of-content", m)); 
                        break;
                    }
                    case 12:
                    {
                        AdjustableShapeBase m = new AdjustableShapeBase(__r);
                        contentItems.addItem(new NamedChoice("illustration-index", m)); 
                        break;
                    }
                    case 13:
                    {
                        TableIndexElement m = new TableIndexElement(__r);
                        contentItems.addItem(new NamedChoice("table-index", m)); 
                        break;
                    }
                    case 14:
                    {
                        IndexSource m = new IndexSource(__r);
                        contentItems.addItem(new NamedChoice("object-index", m)); 
                        break;
                    }
                    case 15:
                    {
                        UserIndex m = new UserIndex(__r);
                        contentItems.addItem(new NamedChoice("user-index", m)); 
                        break;
                    }
                    case 16:
                    {
                        AlphabeticalIndexSource m = new AlphabeticalIndexSource(__r);
                        contentItems.addItem(new NamedChoice("alphabetical-index", m)); 
                        break;
                    }
                    case 17:
                    {
                        TextBibliography m = new TextBibliography(__r);
                        contentItems.addItem(new NamedChoice("bibliography", m)); 
                        break;
                    }
                    case 18:
                    {
                        // index-title children are parsed as TrueTypeGlyphTable, and writeXml
                        // casts them back to the same type.
                        TrueTypeGlyphTable m = new TrueTypeGlyphTable(__r);
                        contentItems.addItem(new NamedChoice("index-title", m)); 
                        break;
                    }
                    case 19:
                    {
                        // Cases 19–21 all create ChangeIdElement. Only the stored name (change,
                        // change-start or change-end) keeps them apart when they are written.
                        ChangeIdElement m = new ChangeIdElement(__r);
                        contentItems.addItem(new NamedChoice("change", m)); 
                        break;
                    }
                    case 20:
                    {
                        ChangeIdElement m = new ChangeIdElement(__r);
                        contentItems.addItem(new NamedChoice("change-start", m)); 
                        break;
                    }
                    case 21:
                    {
                        ChangeIdElement m = new ChangeIdElement(__r);
                        contentItems.addItem(new NamedChoice("change-end", m)); 
                        break;
                    }
                    case 22:
                    {
                        // Cases 22–24 each fill one region field, replacing any earlier value;
                        // their order among other children is not recorded.
                        regionLeft = new RegionContent(__r); 
                        break;
                    }
                    case 23:
                    {
                        regionCenter = new RegionContent(__r); 
                        break;
                    }
                    case 24:
                    {
                        regionRight = new RegionContent(__r); 
                        break;
                    }
                    default:
                    {
                        // Unrecognised children are skipped whole. contentRead keeps the loop test
                        // from calling read again and passing over the node that skip landed on.
                        __r.skip();
                        contentRead = true;
                        break;
                    }
                }
            }
        }
    }

    private void readAttributes(XmlReader __r)
    {
        // Each attribute is matched first by its name as written, for example "style:display", and
        // then by the name from resolveQualifiedName.
        while (__r.moveToNextAttribute())
        {
            String prefix = __r.getPrefix();
            // Namespace declarations are not data and are passed over.
            if ("xmlns".equals(prefix))
            {
                continue;
            }
            boolean attributeRead = true;
            // Only position 25 is handled. An attribute named like a child, for example "p" at
            // index 7, still falls into default and goes on to the retry.
            switch (elementNames.indexOf(__r.getName()))
            {
                case 25:
                {
                    // The parsed value replaces the true that initDefaults set.
                    display = XmlConvert.toBoolean(__r.getValue()); 
                    break;
                }
                default:
                {
                    attributeRead = false;
                    break;
                }
            }
            if (!attributeRead)
            {
                // Retry with the prefix-resolved attribute name
                String fullName = resolveQualifiedName(__r);
                // A name that misses both lookups leaves display unchanged.
                switch (elementNames.indexOf(fullName))
                {
                    case 25:
                    {
                        display = XmlConvert.toBoolean(__r.getValue()); 
                        break;
                    }
                }
            }
        }
        // Returns from the last attribute to the element node, so readXml's isEmptyElement check
        // and child reading start from the element.
        __r.moveToElement();
    }

    public FooterLeftContent(XmlReader __r)
    {
        readFrom(__r);
    }

    public FooterLeftContent()
    {
        resetState();
    }

    @Override
    protected void initDefaults()
    {
        // readXml and createContentItem both call addItem on contentItems without creating it, so
        // it has to exist before either runs.
        display = true;
        contentItems = new GenericList<NamedChoice>();
    }

    @Override
    protected void initDelegates()
    {
        // This delegate and the twenty that follow it, apart from contentItemAddDelegate, only
        // override getDelegateId with a fixed string naming an add or set step for one child; none
        // reads or changes this object's fields.
        trackedChangesAddDelegate = new TrackChangesData.TrackChangesBaseA()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfstyle_CT_FooterLeftElementData.AddTrackedChangesInternal()";
            }

        };
        trackedChangesSetDelegate = new TrackChangesData.TrackChangesBaseB()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfstyle_CT_FooterLeftElementData.SetTrackedChangesInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_TrackedChangesElementData)";
            }

        };
        variableDeclsAddDelegate = new VariableDecls.VariableDeclsAdder()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfstyle_CT_FooterLeftElementData.AddVariableDeclsInternal()";
            }

        };
        variableDeclsSetDelegate = new VariableDecls.VariableDeclsAppender()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfstyle_CT_FooterLeftElementData.SetVariableDeclsInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_VariableDeclsElementData)";
            }

        };
        sequenceDeclsAddDelegate = new SequenceDecls.SequenceDeclsAdder()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfstyle_CT_FooterLeftElementData.AddSequenceDeclsInternal()";
            }

        };
        sequenceDeclsSetDelegate = new SequenceDecls.SequenceDeclsAppender()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfstyle_CT_FooterLeftElementData.SetSequenceDeclsInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_SequenceDeclsElementData)";
            }

        };
        userFieldDeclsAddDelegate = new UserFieldDecls.UserFieldDeclsAdder()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfstyle_CT_FooterLeftElementData.AddUserFieldDeclsInternal()";
            }

        };
        userFieldDeclsSetDelegate = new UserFieldDecls.UserFieldDeclsAppender()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfstyle_CT_FooterLeftElementData.SetUserFieldDeclsInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_UserFieldDeclsElementData)";
            }

        };
        ddeConnectionDeclsAddDelegate = new DdeConnectionDecls.DdeConnectionDeclsAdder()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfstyle_CT_FooterLeftElementData.AddDdeConnectionDeclsInternal()";
            }

        };
        ddeConnectionDeclsSetDelegate = new DdeConnectionDecls.DdeConnectionDeclsSetter()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfstyle_CT_FooterLeftElementData.SetDdeConnectionDeclsInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_DdeConnectionDeclsElementData)";
            }

        };
        alphabeticalIndexAutoMarkFileAddDelegate = new XlinkReference.AddAlphabeticalIndexDelegate()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfstyle_CT_FooterLeftElementData.AddAlphabeticalIndexAutoMarkFileInternal()";
            }

        };
        alphabeticalIndexAutoMarkFileSetDelegate = new XlinkReference.AlphabeticalIndexAutoMarkFileSetter()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfstyle_CT_FooterLeftElementData.SetAlphabeticalIndexAutoMarkFileInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_AlphabeticalIndexAutoMarkFileElementData)";
            }

        };
        // The only delegate with behaviour. Its createPosition forwards to createContentItem, so
        // the item it returns is also appended to contentItems.
        contentItemAddDelegate = new NamedChoice.CreatorDelegate()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfstyle_CT_FooterLeftElementData.AddContentElementsInternal(System.String)";
            }

            @Override
            public NamedChoice createPosition(String entityName)
            {
                // FooterLeftContent.this reaches the enclosing instance from inside the anonymous
                // class.
                return FooterLeftContent.this.createContentItem(entityName);
            }

        };
        regionLeftAddDelegate = new RegionContent.ParagraphReader()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfstyle_CT_FooterLeftElementData.AddRegionLeftInternal()";
            }

        };
        regionLeftSetDelegate = new RegionContent.ParagraphHandler()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfstyle_CT_FooterLeftElementData.SetRegionLeftInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_RegionContentElementData)";
            }

        };
        regionCenterAddDelegate = new RegionContent.ParagraphReader()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfstyle_CT_FooterLeftElementData.AddRegionCenterInternal()";
            }

        };
        regionCenterSetDelegate = new RegionContent.ParagraphHandler()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfstyle_CT_FooterLeftElementData.SetRegionCenterInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_RegionContentElementData)";
            }

        };
        regionRightAddDelegate = new RegionContent.ParagraphReader()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfstyle_CT_FooterLeftElementData.AddRegionRightInternal()";
            }

        };
        regionRightSetDelegate = new RegionContent.ParagraphHandler()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfstyle_CT_FooterLeftElementData.SetRegionRightInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_RegionContentElementData)";
            }

        };
    }

    @Override
    protected void finishInit()
    {
    }

    @Override
    public void writeXml(String xmlnsPrefix, XmlWriter writer, String elementName)
    {
        writer.writeStartElement(xmlnsPrefix, elementName, null);
        // true is the default, so only false is written. Inside this branch the ternary can only
        // produce "false".
        if (!display)
        {
            writer.writeAttributeString("style:display", (display ? "true" : "false")); 
        }
        // Declarations are written in table order (0–5), each under the text prefix and its fixed
        // element name, and only when present.
        if (trackedChanges != null)
        {
            trackedChanges.writeXml("text", writer, "tracked-changes"); 
        }
        if (variableDecls != null)
        {
            variableDecls.writeXml("text", writer, "variable-decls"); 
        }
        if (sequenceDecls != null)
        {
            sequenceDecls.writeXml("text", writer, "sequence-decls"); 
        }
        if (userFieldDecls != null)
        {
            userFieldDecls.writeXml("text", writer, "user-field-decls"); 
        }
        if (ddeConnectionDecls != null)
        {
            ddeConnectionDecls.writeXml("text", writer, "dde-connection-decls"); 
        }
        if (alphabeticalIndexAutoMarkFile != null)
        {
            alphabeticalIndexAutoMarkFile.writeXml("text", writer, "alphabetical-index-auto-mark-file"); 
        }
        // Content items go out in list order, which is the reading order, followed by any items
        // appended through createContentItem.
        Iterator iterator = contentItems.createIterator();
        try
        {
            while (iterator.hasNext())
            {
                NamedChoice item = (NamedChoice) iterator.next();
                // The stored name picks the cast. Names set by readXml and createContentItem map
                // to the type created with them, for example "change-end" to index 21 to
                // ChangeIdElement.
                switch (elementNames.indexOf(item.getName()))
                {
                    case 6:
                    {
                        ((HeadingElement)item.getValue()).writeXml("text", writer, item.getName()); 
                        break;
                    }
                    case 7:
                    {
                        ((ParagraphElement)item.getValue()).writeXml("text", writer, item.getName()); 
                        break;
                    }
                    case 8:
                    {
                        ((NodeCursor)item.getValue()).writeXml("text", writer, item.getName()); 
                        break;
                    }
                    // Tables are written with the table prefix; every other content item uses
                    // text.
                    case 9:
                    {
                        ((TextContent)item.getValue()).writeXml("table", writer, item.getName()); 
                        break;
                    }
                    case 10:
                    {
                        ((ErrorValues)item.getValue()).writeXml("text", writer, item.getName()); 
                        break;
                    }
                    case 11:
                    {
                        ((TableOfContentElement)item.getValue()).writeXml("text", writer, item.getName()); 
                        break;
                    }
                    case 12:
                    {
                        ((AdjustableShapeBase)item.getValue()).writeXml("text", writer, item.getName()); 
                        break;
                    }
                    case 13:
                    {
                        ((TableIndexElement)item.getValue()).writeXml("text", writer, item.getName()); 
                        break;
                    }
                    case 14:
                    {
                        ((IndexSource)item.getValue()).writeXml("text", writer, item.getName()); 
                        break;
                    }
                    case 15:
                    {
                        ((UserIndex)item.getValue()).writeXml("text", writer, item.getName()); 
                        break;
                    }
                    case 16:
                    {
                        ((AlphabeticalIndexSource)item.getValue()).writeXml("text", writer, item.getName()); 
                        break;
                    }
                    case 17:
                    {
                        ((TextBibliography)item.getValue()).writeXml("text", writer, item.getName()); 
                        break;
                    }
                    case 18:
                    {
                        ((TrueTypeGlyphTable)item.getValue()).writeXml("text", writer, item.getName()); 
                        break;
                    }
                    case 19:
                    {
                        ((ChangeIdElement)item.getValue()).writeXml("text", writer, item.getName()); 
                        break;
                    }
                    case 20:
                    {
                        ((ChangeIdElement)item.getValue()).writeXml("text", writer, item.getName()); 
                        break;
                    }
                    case 21:
                    {
                        ((ChangeIdElement)item.getValue()).writeXml("text", writer, item.getName()); 
                        break;
                    }
                }
            }
        }
        finally
        {
            // Runs even if a write throws, and disposes the iterator only when it implements
            // Disposable.
            if (TypeHelper.isInstanceOf(iterator, Disposable.class))
            {
                ((Disposable)iterator).dispose();
            }
        }
        // Regions come after all content items, each under the style prefix and only when present.
        if (regionLeft != null)
        {
            regionLeft.writeXml("style", writer, "region-left"); 
        }
        if (regionCenter != null)
        {
            regionCenter.writeXml("style", writer, "region-center"); 
        }
        if (regionRight != null)
        {
            regionRight.writeXml("style", writer, "region-right"); 
        }
        writer.writeEndElement();
    }

    /**
     * Builds an empty content item for a local name, for example "p" gives index 7 and a new
     * ParagraphElement, then appends it and returns it. contentItemAddDelegate reaches it through
     * createPosition.
     */
    private NamedChoice createContentItem(String name)
    {
        NamedChoice item;
        switch (elementNames.indexOf(name))
        {
            case 6:
            {
                item = new NamedChoice("h", new HeadingElement()); 
                break;
            }
            case 7:
            {
                item = new NamedChoice("p", new ParagraphElement()); 
                break;
            }
            case 8:
            {
                item = new NamedChoice("list", new NodeCursor()); 
                break;
            }
            case 9:
            {
                item = new NamedChoice("table", new TextContent()); 
                break;
            }
            case 10:
            {
                item = new NamedChoice("section", new ErrorValues()); 
                break;
            }
            case 11:
            {
                item = new NamedChoice("table-of-content", new TableOfContentElement()); 
                break;
            }
            case 12:
            {
                item = new NamedChoice("illustration-index", new AdjustableShapeBase()); 
                break;
            }
            case 13:
            {
                item = new NamedChoice("table-index", new TableIndexElement()); 
                break;
            }
            case 14:
            {
                item = new NamedChoice("object-index", new IndexSource()); 
                break;
            }
            case 15:
            {
                item = new NamedChoice("user-index", new UserIndex()); 
                break;
            }
            case 16:
            {
                item = new NamedChoice("alphabetical-index", new AlphabeticalIndexSource()); 
                break;
            }
            case 17:
            {
                item = new NamedChoice("bibliography", new TextBibliography()); 
                break;
            }
            case 18:
            {
                item = new NamedChoice("index-title", new TrueTypeGlyphTable()); 
                break;
            }
            case 19:
            {
                item = new NamedChoice("change", new ChangeIdElement()); 
                break;
            }
            case 20:
            {
                item = new NamedChoice("change-start", new ChangeIdElement()); 
                break;
            }
            case 21:
            {
                item = new NamedChoice("change-end", new ChangeIdElement()); 
                break;
            }
            default:
            {
                // Names outside 6–21, including the declaration, region and display entries, throw
                // BaseException before anything is added.
                throw new BaseException(StringUtils.concatAll("Wrong element: ", name));
            }
        }
        // Appended at the end of the list, so the new item is written after all existing content
        // items.
        contentItems.addItem(item);
        return item;
    }

    public abstract static class ReadHandler extends Delegate
    {
    }

    public abstract static class WriteHandler extends Delegate
    {
    }

}
