/*
 * Acts as the root layout node for one Document2. It lazily creates and caches four layout parts
 * (types 1 to 4), render settings, two lookup caches, a layout engine and a StoryTracker.
 * buildLayout walks the section frames and updates field runs in the stories met at each frame's
 * start and end nodes. applyLayouts feeds header and footer story runs into a tracker. Lookup maps
 * are each built on first request and then kept: spans by footnote key, chart points by frame, and
 * outline titles by paragraph. clearDirty discards only the two mark maps.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;
import com.belvovio.signature.internal.common.BooleanHelper;
import com.belvovio.signature.internal.pdf.Brush2;
import com.belvovio.signature.internal.pdf.Options;
import com.belvovio.signature.internal.pdf.StringHelper;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

final class ListLevels extends LayoutNode {
    private Document2 document;
    private StoryTracker layoutState;
    private RenderSettings2 layoutEngine;
    private SectionNode sectionLayout;
    private StoryPartHandler headerLayout;
    private SectionFrameHandler footerLayout;
    private DocumentStory footnoteLayout;
    private RenderSettings docFormat;
    private ShapeLookupTables borderCache;
    private Options fontCache;
    private HashMap indexMap;
    /**
     * Maps a frame to the chart data points whose own frame it is; filled together with altMarkMap
     * by buildMarkMaps.
     */
    private HashMap mainMarkMap;
    /**
     * Maps a frame to the points whose chain, from anchor frame to own frame, passes through it
     * before reaching the own frame.
     */
    private HashMap altMarkMap;
    private PageSettingsHolder pageSettings;
    private StoryContainers helper;
    /**
     * Maps a paragraph to its list of outline titles; built once by ensureOutlines.
     */
    private HashMap outlineMap;
    /**
     * Maps a footnote key to its FootnoteSpan from header and footer items; filled on the first
     * findByKey call and never rebuilt in this class.
     */
    private HashMap objectIndex;

    ListLevels(Document2 document) {
        this.document = document;
    }

    @Override
    int getNodeType2() {
        return 64;
    }

    @Override
    void dispatch(Object message, PendingInvocation invocation) {
        // This node handles no messages, so any dispatch fails at once.
        throw new IllegalStateException("DocumentLayout.SendAsync");
    }

    @Override
    ListLevels getConnection() {
        // As the root, the node is its own connection and has no owner.
        return this;
    }

    @Override
    StoryBase getOwner() {
        return null;
    }

    SectionNode getSectionLayout() {
        // Passes create=true, so the part exists after this call and the result is never null.
        return (SectionNode)this.getLayoutPart(1, true);
    }

    StoryPartHandler getHeaderLayout() {
        return (StoryPartHandler)this.getLayoutPart(2, true);
    }

    SectionFrameHandler getFooterLayout() {
        return (SectionFrameHandler)this.getLayoutPart(3, true);
    }

    DocumentStory getFootnoteLayout() {
        return (DocumentStory)this.getLayoutPart(4, true);
    }

    HashMap getMainMarkMap() {
        if (this.mainMarkMap == null) {
            this.buildMarkMaps();
        }

        return this.mainMarkMap;
    }

    HashMap getAltMarkMap() {
        if (this.altMarkMap == null) {
            this.buildMarkMaps();
        }

        return this.altMarkMap;
    }

    @Override
    void clearDirty() {
        // Both maps are cleared. The next call to either getter rebuilds both maps together.
        this.mainMarkMap = null;
        this.altMarkMap = null;
        super.clearDirty();
    }

    /**
     * Part types 1 to 4 select the section, header, footer and footnote parts. When create is
     * true, each is built on first request. Otherwise a missing part yields null, as does any
     * other type.
     */
    StoryBase getLayoutPart(int partType, boolean create) {
        switch(partType) {
            case 1:
                if (this.sectionLayout == null && create) {
                    this.sectionLayout = new SectionNode(this);
                }

                return this.sectionLayout;
            case 2:
                if (this.headerLayout == null && create) {
                    this.headerLayout = new StoryPartHandler(this);
                }

                return this.headerLayout;
            case 3:
                if (this.footerLayout == null && create) {
                    this.footerLayout = new SectionFrameHandler(this);
                }

                return this.footerLayout;
            case 4:
                if (this.footnoteLayout == null && create) {
                    this.footnoteLayout = new DocumentStory(this);
                }

                return this.footnoteLayout;
            default:
                return null;
        }
    }

    StoryTracker getLayoutState() {
        if (this.layoutState == null) {
            this.layoutState = new StoryTracker(this);
        }

        return this.layoutState;
    }

    PageSettingsHolder getPageSettings() {
        return this.pageSettings;
    }

    void setPageSettings(PageSettingsHolder pageSettings) {
        this.pageSettings = pageSettings;
    }

    @Override
    RenderSettings getState() {
        // Defaults show paragraph marks, spaces and comments with the default highlight. A value
        // passed to setState replaces these and is returned as given.
        if (this.docFormat == null) {
            this.docFormat = new RenderSettings();
            this.docFormat.isShowParagraphMarks(true);
            this.docFormat.setShowSpaces(true);
            this.docFormat.setShowComments(true);
            this.docFormat.setHighlightColor(Brush2.DEFAULT_HIGHLIGHT);
            Brush2 highlight = Brush2.DEFAULT_HIGHLIGHT;
        }

        return this.docFormat;
    }

    @Override
    void setState(RenderSettings docFormat) {
        this.docFormat = docFormat;
    }

    FontSubstitutionResolver getDocumentModel() {
        return this.document.getMacroHandler();
    }

    ShapeLookupTables getFontCache() {
        // Backed by the borderCache field; the Options instance returned by getBorderCache lives
        // in fontCache instead.
        if (this.borderCache == null) {
            this.borderCache = new ShapeLookupTables();
        }

        return this.borderCache;
    }

    Options getBorderCache() {
        if (this.fontCache == null) {
            this.fontCache = new Options(false);
        }

        return this.fontCache;
    }

    HashMap getIndexMap() {
        if (this.indexMap == null) {
            this.indexMap = new HashMap();
        }

        return this.indexMap;
    }

    FootnoteSpan findByKey(TextSpan key) {
        // The header and footer getters create their parts if absent, so after this call
        // applyLayouts sees both parts as present. The index reflects the parts as they stood on
        // the first call only.
        if (this.objectIndex == null) {
            this.objectIndex = new HashMap();
            if (this.getHeaderLayout() != null && !this.getHeaderLayout().getChildList().isEmpty()) {
                this.indexItems((StoryBase2)this.getHeaderLayout().getFirst());
            }

            if (this.getFooterLayout() != null && !this.getFooterLayout().getChildList().isEmpty()) {
                this.indexItems((StoryBase2)this.getFooterLayout().getFirst());
            }
        }

        // A key that matches no span yields null.
        return (FootnoteSpan)this.objectIndex.get(key);
    }

    ErrorHandler getDocumentPage() {
        return this.document == null ? null : this.document.getErrorHandler();
    }

    void buildLayout() throws Exception {
        this.getLayoutState().getContext().getSectionLayout().clearSections();
        this.getLayoutState().finish(null);
        StoryTracker tracker = this.getLayoutState();
        // processed is shared across every frame, so a story reached from several frame boundaries
        // is handled according to the flag indexStory stored for it.
        HashMap processed = new HashMap();
        UpdateContext context = new UpdateContext(tracker.getContext().document);

        for(FrameBase frame = tracker.getContext().getSectionLayout().getFirstFrame(); frame != null; frame = (FrameBase)frame.next) {
            indexStory(frame.getStartNode(), processed, context);
            indexStory(frame.getEndNode(), processed, context);
            // The tracker is finished with the following frame, which is null after the last
            // frame.
            tracker.finish((FrameBase)frame.next);
        }

    }

    StoryContainers getHelper() {
        if (this.helper == null) {
            this.helper = new StoryContainers();
        }

        return this.helper;
    }

    void applyLayouts(Document2 doc, StoryTracker tracker) throws Exception {
        // Story indices 0 to 2 feed containers 12 to 14 and indices 3 to 5 feed 15 to 17, so
        // container = story index + 12. Only parts that already exist are laid out.
        if (this.headerLayout != null) {
            this.layoutSection(doc, tracker, 0, 12, (char)3);
            this.layoutSection(doc, tracker, 1, 13, (char)4);
            this.layoutSection(doc, tracker, 2, 14, (char)0);
        }

        if (this.footerLayout != null) {
            this.layoutSection(doc, tracker, 3, 15, (char)3);
            this.layoutSection(doc, tracker, 4, 16, (char)4);
            this.layoutSection(doc, tracker, 5, 17, (char)0);
        }

    }

    RenderSettings2 getLayoutEngine() {
        if (this.layoutEngine == null) {
            ListLevels layout = this;
            Document2 doc = layout.document;
            DmlEffectsContext effects;
            (effects = new DmlEffectsContext()).setDmlEffectsRenderingMode(layout.getState().getDmlEffectsMode());
            effects.setWarningLogger(new WarningLogger(layout.document.getErrorHandler()));
            RenderSettings2 engine = new RenderSettings2(doc, effects);
            layout.layoutEngine = engine;
        }

        return this.layoutEngine;
    }

    /**
     * Returns the list held in outlineMap, so adding to it changes the cached titles. A paragraph
     * with no titles gets a fresh empty list that is not stored.
     */
    ArrayList getOutlineEntries(LayoutContext2 context) throws Exception {
        this.ensureOutlines();
        ColorProperty2 item = (ColorProperty2)context.getItem();
        Paragraph2 paragraph = item.getParagraph();
        paragraph.getOwnerContainer();
        ArrayList entries;
        if ((entries = (ArrayList)this.outlineMap.get(paragraph)) == null) {
            StringHelper.format("Couldn't find outline text for {0}", paragraph);
            entries = new ArrayList();
        }

        return entries;
    }

    private void indexItems(StoryBase2 first) {
        // Walks from the item returned by getFirst along getPrevious links until null. For a
        // repeated footnote key, the span met last wins.
        for(StoryBase2 item = first; item != null; item = (StoryBase2)item.getPrevious()) {
            FootnoteSpan span = (FootnoteSpan)((StoryResolver)item).getStory();
            this.objectIndex.put(span.getFootnote(), span);
        }

    }

    /**
     * The processed flag decides whether a story is tried again. The first visit stores FALSE if
     * applyStyles updated any field group and TRUE if it found none. Later visits re-run
     * applyStyles only while the flag is TRUE. For example, a story first met with no fields is
     * retried at every later boundary, because the retry's result is never stored.
     */
    private static void indexStory(TreeNode node, HashMap processed, UpdateContext context) throws Exception {
        if (node != null) {
            FrameBase frame = node.getFrame();
            FrameNode frameNode = (FrameNode)frame.getParentNode();
            int storyType = node.getOwner().getStoryType();
            SectionStory story = StoryLayoutCache.findStory(frameNode, storyType, false);
            Object state;
            if ((state = processed.get(story)) == null) {
                processed.put(story, BooleanHelper.valueOf(!applyStyles(node.getOwner(), context)));
            } else if (state == BooleanHelper.TRUE) {
                applyStyles(node.getOwner(), context);
            }

        }
    }

    /**
     * Returns true only when the story has children and at least one field group was collected. A
     * null or empty story returns false without scanning.
     */
    private static boolean applyStyles(StoryBase story, UpdateContext context) throws Exception {
        if (story != null && !story.isEmpty() && !story.getChildList().isEmpty()) {
            ArrayList groups = collectFieldRuns(story);

            for(int i = 0; i < groups.size(); ++i) {
                ArrayList group = (ArrayList)groups.get(i);
                // Each group ends with the field result that collectRuns appended when the
                // outermost field closed, so only that result is updated.
                SpaceRun last = (SpaceRun)group.get(group.size() - 1);
                last.update(context);
            }

            if (groups.size() > 0) {
                return true;
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    static ArrayList collectFieldRuns(StoryBase story) {
        ArrayList result = new ArrayList();
        collectRuns(result, story);
        return result;
    }

    /**
     * Groups are appended to result as their outermost field closes. Example: for start A, start
     * B, end B, end A, depth goes 1, 2, 1, 0. One group opens at A, B's end adds nothing, and A's
     * end appends A's field result and closes the group. A and B appear in it only if their field
     * types are tracked.
     */
    private static void collectRuns(ArrayList result, StoryBase story) {
        NodeEnumerator enumerator;
        (enumerator = story.getChildList().duplicate()).reset();
        int depth = 0;
        ArrayList current = null;
        StackTracker tracker = new StackTracker();

        while(enumerator.moveNext()) {
            LayoutItem item = (LayoutItem)enumerator.getCurrentValid();
            tracker.update(item);
            // Shape stories of active items with no open ancestor are scanned recursively into the
            // same result. Their groups therefore precede any enclosing group that is still open.
            if (item instanceof LayoutItem2 && item.isActive() && !tracker.hasOpenAncestor()) {
                ShapeStory shapeStory;
                if ((shapeStory = item.getShapeStory(false)) != null) {
                    collectRuns(result, shapeStory);
                }
            } else if (item instanceof SpaceRun) {
                SpaceRun run;
                // Nested fields share one group, which is closed when the outermost field ends
                switch((run = (SpaceRun)item).getFieldCharType()) {
                    // Type 2 opens a field and type 3 closes one. Any other type leaves depth and
                    // the current group unchanged.
                    case 2:
                        if (depth == 0) {
                            current = new ArrayList();
                        }

                        ++depth;
                        if (NodeTypes.isTrackedFieldType(run.getFieldType())) {
                            Adapters.add(current, run);
                        }
                        break;
                    case 3:
                        --depth;
                        // A hidden run at the outermost end drops its group. The field result is
                        // appended only if it is not already last, so it appears once.
                        if (depth == 0 && !run.isHidden()) {
                            if (current.size() <= 0 || current.get(current.size() - 1) != run.getFieldResult()) {
                                Adapters.add(current, run.getFieldResult());
                            }

                            Adapters.add(result, (Object)current);
                        }
                }
            }
        }

    }

    /**
     * A missing story at index 2 or 5 is skipped. Any other missing index is replaced here by a
     * new section holding one paragraph with the breakChar character.
     */
    private void layoutSection(Document2 doc, StoryTracker tracker, int storyIndex, int containerIndex, char breakChar) throws Exception {
        NodeTypeFilter2 section;
        if ((section = doc.getStoryCollection().getByIndex(storyIndex)) == null) {
            if (storyIndex == 2 || storyIndex == 5) {
                return;
            }

            NodeTypeFilter2 created = new NodeTypeFilter2(doc, storyIndex);
            initializeParagraph(doc, created);
            CharNode charNode = new CharNode(doc, breakChar, new RunProperties2());
            ((Paragraph2)created.getFirstParagraph()).appendCharNode(charNode);
            section = created;
        }

        // An existing story with no children gets one default paragraph before its runs are
        // enumerated.
        if (!section.hasChildNodes()) {
            initializeParagraph(doc, section);
        }

        if (section != null) {
            section.hasChildNodes();
        }

        this.getHelper().ensureContainer(this, containerIndex);
        RunEnumerator runs = new RunEnumerator(section, this.getState(), this.getFontCache(), this.getBorderCache(), containerIndex);

        while(runs.moveNext()) {
            // Each run is handed to the tracker with its offset, in enumeration order.
            tracker.addRun(runs.getRunNode(), runs.getRunOffset());
        }

    }

    /**
     * Uses create=false, so building the maps never creates the footnote part. With no part or no
     * children, both maps stay empty but non-null, so the getters do not rebuild them until
     * clearDirty runs.
     */
    private void buildMarkMaps() {
        this.mainMarkMap = new HashMap();
        this.altMarkMap = new HashMap();
        StoryBase footnotes;
        if ((footnotes = this.getLayoutPart(4, false)) != null && !footnotes.getChildList().isEmpty()) {
            for(StoryBase2 item = (ChartPlotArea)this.getFootnoteLayout().getFirst(); item != null; item = (StoryBase2)item.getPrevious()) {
                ChartDataPoint point = (ChartDataPoint)item.getFirstChild();
                FrameBase ownFrame = (FrameBase)point.getFormatPart();
                PlotAreaPart part = (PlotAreaPart)((ChartPlotArea)item).getPlotData();
                LayoutItem anchor = part.getAnchorItem();
                // An item with no own frame whose detached anchor lies in the root story or in a
                // type 5 story is left out of both maps.
                if (ownFrame == null && part.isDetached() && (part.getAnchorNode().getOwner().isRootStory() || part.getAnchorNode().getOwner().getStoryType() == 5)) {
                    continue;
                }

                // Frames before the item's own frame go to the second map, the own frame to the first
                for(FrameBase frame = anchor != null ? anchor.getFrame() : ownFrame; frame != null; frame = (FrameBase)frame.next) {
                    // Example: with anchor frame F1 and own frame F3, the point is listed under F1
                    // and F2 in altMarkMap and under F3 in mainMarkMap. If the own frame is never
                    // reached, every frame to the end of the chain goes to altMarkMap.
                    HashMap marks = frame == ownFrame ? this.mainMarkMap : this.altMarkMap;
                    ArrayList points;
                    if ((points = (ArrayList)marks.get(frame)) == null) {
                        points = new ArrayList();
                        marks.put(frame, points);
                    }

                    Adapters.add(points, point);
                    if (frame == ownFrame) {
                        break;
                    }
                }
            }
        }

    }

    /**
     * Built once per instance. Entries lacking a title or paragraph are skipped. TocEntryHandler
     * entries are also queued for a second pass that matches them against section layout items.
     */
    void ensureOutlines() throws Exception {
        if (this.outlineMap == null) {
            this.outlineMap = new HashMap();
            Iterable entries = TocBuilder.collectAll(this.document);
            ArrayList pending = new ArrayList();
            Iterator iterator = entries.iterator();

            while(iterator.hasNext()) {
                TocEntry2 entry;
                String title = (entry = (TocEntry2)iterator.next()).getEntryTitle();
                Paragraph2 paragraph = entry.getParagraph();
                if (title != null && paragraph != null) {
                    if (entry instanceof TocEntryHandler) {
                        Adapters.add(pending, entry);
                    }

                    this.addOutlineEntry(paragraph, title);
                }
            }

            this.applyOutlineEntries(pending);
        }
    }

    private void applyOutlineEntries(ArrayList entries) throws Exception {
        if (entries.size() != 0) {
            NodeEnumerator enumerator;
            (enumerator = this.getSectionLayout().getChildList().duplicate()).reset();
            Iterator iterator = entries.iterator();

            while(iterator.hasNext()) {
                TocEntry2 entry;
                Paragraph2 paragraph = (entry = (TocEntry2)iterator.next()).getParagraph();
                boolean found = false;
                LayoutItem match = null;

                while(enumerator.moveNext()) {
                    LayoutItem item;
                    if (ElementKinds.isKindOf((item = (LayoutItem)enumerator.getCurrentValid()).getItemKind())) {
                        ColorProperty2 property;
                        if ((property = (ColorProperty2)item).getParagraph() == paragraph) {
                            found = true;
                            match = item;
                        }

                        // Once the entry's paragraph has been seen, the first unplaced property
                        // from there on gets paragraph attribute 1280 and the entry's title. That
                        // property may belong to a later paragraph than the match.
                        if (found && !property.isPlaced()) {
                            property.getTarget();
                            Adapters.add(property.getTarget().getAttributes(), paragraph.fetchParaAttr(1280));
                            this.addOutlineEntry(property.getParagraph(), entry.getEntryTitle());
                            break;
                        }
                    }
                }

                if (match != null) {
                    // The enumerator returns to the matched item before the next entry is
                    // searched.
                    enumerator.tryMoveTo(match);
                }
            }

        }
    }

    /**
     * Titles accumulate per paragraph in insertion order, and duplicates are kept.
     */
    private void addOutlineEntry(Paragraph2 paragraph, String title) {
        ArrayList titles;
        if ((titles = (ArrayList)this.outlineMap.get(paragraph)) == null) {
            titles = new ArrayList();
            this.outlineMap.put(paragraph, titles);
        }

        Adapters.add(titles, (Object)title);
    }

    /**
     * Appends a paragraph with new paragraph and run formats, and attribute 1220 set to 0, at the
     * end of the section.
     */
    private static void initializeParagraph(Document2 doc, NodeTypeFilter2 section) {
        section.hasChildNodes();
        Paragraph2 paragraph = new Paragraph2(doc, new ParagraphFormat(), new RunProperties2());
        paragraph.getParaAttrs().setValue(1220, 0);
        section.appendParagraph(paragraph);
    }
}
