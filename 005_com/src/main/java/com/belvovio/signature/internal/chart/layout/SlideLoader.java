/*
 * Converts slides in both directions between binary records and the slide model. On load,
 * loadSlideContent runs a fixed chain: master-shape flags, layout and fills, style sheet, grouped
 * shapes, header and footer text, connector links rebuilt from ShapeBoundsRecord children,
 * shape-id numbering, timing and animations. On save, loadSlideShapes prepares timing data, writes
 * the shape tree into the slide's LayoutContainer, resolves placeholder visibility, slot offsets
 * and links, writes connector records and an optional notice text box, then adds the comment and
 * animation build records. Both directions meet in ShapeBoundsRecord: buildConnectors writes the
 * same fields that applyConnectors reads back, and the render context's RbMap supplies the shape
 * ids written there.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.c.a.s.i.codec.ArgbColor;
import com.belvovio.signature.internal.c.a.s.i.codec.PointF;
import com.belvovio.signature.internal.c.a.s.i.codec.PointInt;
import com.belvovio.signature.internal.c.a.s.i.codec.SizeF;
import com.belvovio.signature.internal.runtime.TypeHelper;
import com.belvovio.signature.internal.animation.exceptions.InvalidOperationException2;
import com.belvovio.signature.internal.animation.exceptions.NotImplementedException;
import com.belvovio.signature.internal.binary.records.CStringRecord;
import com.belvovio.signature.internal.binary.records.CommentContainer;
import com.belvovio.signature.internal.binary.records.DocumentSlideContainer;
import com.belvovio.signature.internal.binary.records.DrawingGroupRecord;
import com.belvovio.signature.internal.binary.records.DrawingHeaderRecord;
import com.belvovio.signature.internal.binary.records.EscherContainer;
import com.belvovio.signature.internal.binary.records.ExternalContainer;
import com.belvovio.signature.internal.binary.records.FlaggedLongRecord;
import com.belvovio.signature.internal.binary.records.GradientFillAtom;
import com.belvovio.signature.internal.binary.records.OptionsContainerRecord;
import com.belvovio.signature.internal.binary.records.PowerPointDocumentInfo;
import com.belvovio.signature.internal.binary.records.PresentationContainer;
import com.belvovio.signature.internal.binary.records.ProgTags;
import com.belvovio.signature.internal.binary.records.RecordBase;
import com.belvovio.signature.internal.binary.records.ReferenceHolderAtom;
import com.belvovio.signature.internal.binary.records.ReservedLongRecord;
import com.belvovio.signature.internal.binary.records.ResourceIdRecord;
import com.belvovio.signature.internal.binary.records.ResourceListRecord;
import com.belvovio.signature.internal.binary.records.ResourceMarkerRecord;
import com.belvovio.signature.internal.binary.records.SlideAtomContainer;
import com.belvovio.signature.internal.binary.records.SlideContainer;
import com.belvovio.signature.internal.binary.records.ShapeBoundsRecord;
import com.belvovio.signature.internal.collections.Generic.Dictionary2;
import com.belvovio.signature.internal.collections.Generic.DictionaryEntry;
import com.belvovio.signature.internal.collections.Generic.GenericList;
import com.belvovio.signature.internal.collections.Generic.OrderedDictionary;
import com.belvovio.signature.internal.dotnet.System.Disposable;
import com.belvovio.signature.internal.dotnet.System.Environment;
import com.belvovio.signature.internal.dotnet.System.Int64Helper;
import com.belvovio.signature.internal.dotnet.System.MathUtils;
import com.belvovio.signature.internal.dotnet.System.StringUtils;
import com.belvovio.signature.internal.c.a.s.i.propertystorage.ArrayHelper;
import com.belvovio.signature.internal.c.a.s.i.propertystorage.License2;
import com.belvovio.signature.internal.odf.text.SlideData;
import com.belvovio.signature.internal.odf.text.Timing;

import java.util.Iterator;

/**
 * Holds only static steps and keeps no state of its own; everything they read and change lives on
 * the Slide or SlideWriteContext passed in, so callers must keep the call order used below.
 */
class SlideLoader {

    /**
     * Order matters. Shapes are resolved by applyPresentationSettings before applyConnectors looks
     * them up by id. assignShapeIds runs after grouping and connectors so the next free id covers
     * every shape already placed. Animations load last, so their named-shape map sees the final
     * shape list.
     */
    static void loadSlideContent(Slide slide) {
        applyMasterShapes(slide);
        applyPresentationSettings(slide);
        applyFillSettings(slide);
        ShapeLayoutHelper.processGroupedShapes(slide);
        applyLineSettings(slide);
        applyConnectors(slide);
        ShapeExtensionHelper.applyShapeConfig(slide.getContent().getViewProperties(), slide.getSlideProperties());
        assignShapeIds(slide);
        TimingConverter.applyTiming(slide);
        loadAnimations(slide);
    }

    /**
     * Builds a fresh SlideData, fills its main sequence and chart build list, then loads the
     * timeline into the content's theme formats. TimingLoadContext resolves shape references
     * through the id-to-record map from collectNamedShapes.
     */
    private static void loadAnimations(Slide slide) {
        ArrayUtil content = slide.getContent();
        try {
            SlideData sourceData = new SlideData();
            AnimationTimingHelper.applyMainSequence(sourceData, slide);
            AnimationBuildWriter.writeChartBuildList(sourceData, slide);
            TimingLoadContext timingContext = new TimingLoadContext(slide.getDeserializationContext(), collectNamedShapes(slide));
            TimeLineLoader.loadTimeLine(content.getThemeFormats(), sourceData.getTiming(), timingContext);
            // Timing can be null; the background style is then left as it was.
            if (sourceData.getTiming() != null) {
                SlideShapeBase background = content.getBackgroundStyle();
                background.setFill(sourceData.getTiming().getFillSettings());
                background.setGeometry(sourceData.getTiming().getGeometrySettings());
            }
        } catch (InvalidOperationException2 ex) {
            slide.getDeserializationContext().log("Loading of the animation info failed.", 1);
            ArrayHelper.ignoreException(ex);
            clearEffects(content.getThemeFormats());
        } catch (NotImplementedException ex) {
            slide.getDeserializationContext().log("Loading of the animation info failed.", 1);
            ArrayHelper.ignoreException(ex);
            clearEffects(content.getThemeFormats());
        }
    }

    /**
     * Only the fill list is cleared; the line list in the same ThemeFormatSet keeps whatever the
     * timeline loader had added.
     */
    private static void clearEffects(ThemeFormatSet themeFormats) {
        themeFormats.getFillList().clear();
    }

    private static OrderedDictionary<String, Fill> collectNamedShapes(Slide slide) {
        // The initial capacity is the top-level shape count. The recursion below also adds nested
        // pending groups, so the map can grow past it.
        OrderedDictionary<String, Fill> shapeNames = new OrderedDictionary<String, Fill>(slide.getShapes().size());
        Iterator<PptShape> iterator = slide.getShapes().getEnumerator();
        try {
            while (iterator.hasNext()) {
                collectShapeNames(iterator.next(), shapeNames);
            }
        } finally {
            // The iterator is disposed only if it implements Disposable. Being in finally, this
            // runs whether the loop ends normally or throws. Every loop in this class repeats the
            // pattern.
            if (TypeHelper.canCastTo(iterator, Disposable.class)) {
                ((Disposable) iterator).dispose();
            }
        }
        return shapeNames;
    }

    /**
     * Walks the tree depth-first, adding each shape before its pending children. Keys are the
     * decimal text of the shape id. A repeated id keeps the first record seen: for a parent with
     * id 5 and a pending child also with id 5, only the parent's record is stored.
     */
    private static void collectShapeNames(PptShape shape, OrderedDictionary<String, Fill> shapeNames) {
        if (!shapeNames.containsKey(Int64Helper.longToString(shape.getShapeId()))) {
            shapeNames.addItem(Int64Helper.longToString(shape.getShapeId()), shape.getHandler().getRecord());
        }
        // Only handlers that carry pending groups are descended into; other shapes add just their
        // own entry.
        if (TypeHelper.isInstanceOf(shape.getHandler(), PendingGroupsHolder.class)) {
            Iterator<PptShape> iterator = ((PendingGroupsHolder) shape.getHandler()).getPendingGroups().getIterator();
            try {
                while (iterator.hasNext()) {
                    collectShapeNames(iterator.next(), shapeNames);
                }
            } finally {
                if (TypeHelper.canCastTo(iterator, Disposable.class)) {
                    ((Disposable) iterator).dispose();
                }
            }
        }
    }

    /**
     * Without a source record, nothing is copied and the content keeps its defaults.
     */
    private static void applyMasterShapes(Slide slide) {
        if (slide.getSourceRecord() == null) {
            return;
        }
        // Only slide types above 1 take the show-master-shapes flag from the record; types 0 and 1
        // keep their own value.
        if (slide.getSlideType() > 1) {
            slide.getContent().setShowMasterShapes(slide.getSourceRecord().isShowMasterShapes());
        }
        // The two checks are independent, and both use the record's isShow value to enable text
        // styles.
        if (TypeHelper.castTo(slide.getContent(), PresentationSlide.class) != null) {
            ((PresentationSlide) slide.getContent()).getTextStyles().setEnabled(slide.getSourceRecord().isShow());
        }
        if (TypeHelper.castTo(slide.getContent(), LayoutSlide.class) != null) {
            ((LayoutSlide) slide.getContent()).getTextStyles().setEnabled(slide.getSourceRecord().isShow());
        }
    }

    private static void applyPresentationSettings(Slide slide) {
        // Leaves early when the record is shown but the layout cache is not loaded, and for slide
        // type 3. In both cases the fill, slot and colour-map steps and resolveShapes are all
        // skipped.
        if (slide.getSourceRecord() != null && slide.getSourceRecord().isShow() && !slide.getLayoutCache().isLoaded()) {
            return;
        }
        if (slide.getSlideType() == 3) {
            return;
        }
        if (slide.getLayoutCache().isLoaded()) {
            // This cast is unchecked, so the cached layout data must be a LayoutTextHolder or a
            // ClassCastException is thrown.
            LayoutTextHolder holder = (LayoutTextHolder) slide.getLayoutCache().getLayoutData();
            SlideContainer container = TypeHelper.castTo(slide.getSlideContainer(), SlideContainer.class);
            // The name is copied only when the slide container really is a SlideContainer and the
            // holder has a text target.
            if (container != null && holder.getTextTarget() != null) {
                holder.getTextTarget().setName(container.getName());
            }
        }
        SlotLayoutHelper.applyFillPattern(slide);
        SlotLayoutHelper.buildGraphicSlots(slide);
        // The colour-map override is applied only when tryApplyFill reports that it set a fill.
        if (SlidePartWriter.tryApplyFill(slide)) {
            ClrMapIo.applyClrMapOverride(slide);
        }
        // Resolves shapes last, after fills and graphic slots exist. applyConnectors later reads
        // the shape-by-id lookup.
        slide.resolveShapes();
    }

    private static void applyFillSettings(Slide slide) {
        ShapeBase2 styleSheet = slide.getContent().getStyleSheet();
        // getSlideContainer() is dereferenced directly, so it must not be null here; only the
        // master drawing may be missing.
        DocumentSlideContainer container = slide.getSlideContainer().getMasterDrawing();
        if (container != null) {
            // All seven style properties, plus the comments read by applyTextMarkers, come from
            // the same document entry. If the entry is absent, none of them change.
            if (container.getDocumentEntry() != null) {
                styleSheet.setLines(container.getDocumentEntry().getLines());
                styleSheet.setFill(container.getDocumentEntry().getFill());
                styleSheet.setSoftEdges(container.getDocumentEntry().getSoftEdges());
                styleSheet.setShadow(container.getDocumentEntry().getShadow());
                styleSheet.setBorder(container.getDocumentEntry().getBorder());
                styleSheet.setEffects(container.getDocumentEntry().getEffects());
                styleSheet.setReflection(container.getDocumentEntry().getReflection());
                applyTextMarkers(slide.getContent(), container.getDocumentEntry().getTextMarkers(), slide.getDeserializationContext().getPresentation());
            }
            if (container.getUserEditEntry() != null) {
                // Glow is taken from a different child, the user edit entry's colour map, so it
                // can be set even when the document entry is absent.
                styleSheet.setGlow(container.getUserEditEntry().getColorMap());
            }
        }
    }

    private static void applyLineSettings(Slide slide) {
        // The whole step depends on a header/footer holder; slides without one leave text props
        // alone.
        LayoutCacheHolder headerFooter = slide.getHeaderFooter();
        if (headerFooter == null) {
            return;
        }
        ShapeStyleBuilder.applyShapeStyle(headerFooter);
        ArrayUtil content = slide.getContent();
        // Setting type -1 hides the text props. This happens when the source record is hidden, or
        // when the type is 1 with bullet fill type 0; for example, type 1 with fill type 0 becomes
        // -1.
        if (content.getTextProps() != null && slide.getSourceRecord() != null) {
            if (slide.getSourceRecord().isHidden()) {
                content.getTextProps().setType((byte) -1);
            }
            if (content.getTextProps().getType() == 1 && content.getTextProps().getBulletProps().getFillType() == 0) {
                content.getTextProps().setType((byte) -1);
            }
        }
    }

    /**
     * Each ShapeBoundsRecord stores the connector's id in bottom, the start target in top, the end
     * target in right, and the start and end connection sites in flags and extra. Records whose
     * bottom id is unknown, or whose shape is not a ConnectorShape, are skipped.
     */
    private static void applyConnectors(Slide slide) {
        DrawingHeaderRecord timingContainer = slide.getTimingContainer();
        if (timingContainer != null) {
            Iterator<RecordBase> iterator = timingContainer.getChildren().getIterator();
            try {
                while (iterator.hasNext()) {
                    ShapeBoundsRecord boundsRecord = TypeHelper.castTo(iterator.next(), ShapeBoundsRecord.class);
                    if (boundsRecord != null && slide.getShapesById().containsKey(boundsRecord.getBottom())) {
                        ConnectorShape connector = TypeHelper.castTo(slide.getShapesById().get_Item(boundsRecord.getBottom()).getHandler().getRecord(), ConnectorShape.class);
                        if (connector != null) {
                            // Shape ids are compared as unsigned 32-bit values.
                            if (connector.getStartHyperlink() == null && (boundsRecord.getTop() & 0xffffffffL) > 0L) {
                                if (slide.getShapesById().containsKey(boundsRecord.getTop())) {
                                    Shape3 target = TypeHelper.castTo(slide.getShapesById().get_Item(boundsRecord.getTop()).getHandler().getRecord(), Shape3.class);
                                    // A target with no connection sites is never attached.
                                    if (target != null && target.getConnectionSiteCount() > 0) {
                                        connector.setStartShape(target);
                                        // A site index is set only when it is strictly between 0
                                        // and the target's site count. With 4 sites, flags 2 gives
                                        // index 2. Flags 4 or -1 leaves the default, but the shape
                                        // is still attached as the start.
                                        if (boundsRecord.getFlags() > 0 && boundsRecord.getFlags() < target.getConnectionSiteCount()) {
                                            connector.setStartSiteIndex(boundsRecord.getFlags() & 0xffffffffL);
                                        }
                                    }
                                }
                            }
                            // Same rule for the end side, using right for the target id and extra
                            // for the site index. An end that is already set is not replaced.
                            if (connector.getEndHyperlink() == null && (boundsRecord.getRight() & 0xffffffffL) > 0L) {
                                if (slide.getShapesById().containsKey(boundsRecord.getRight())) {
                                    Shape3 target = TypeHelper.castTo(slide.getShapesById().get_Item(boundsRecord.getRight()).getHandler().getRecord(), Shape3.class);
                                    if (target != null && target.getConnectionSiteCount() > 0) {
                                        connector.setEndShape(target);
                                        if (boundsRecord.getExtra() > 0 && boundsRecord.getExtra() < target.getConnectionSiteCount()) {
                                            connector.setEndSiteIndex(boundsRecord.getExtra() & 0xffffffffL);
                                        }
                                    }
                                }
                            }
                            // Runs for every matched connector, even when neither end changed.
                            connector.updateEndpoints();
                        }
                    }
                }
            } finally {
                if (TypeHelper.canCastTo(iterator, Disposable.class)) {
                    ((Disposable) iterator).dispose();
                }
            }
        }
    }

    /**
     * Turns each binary comment container into a comment on the slide. A null or empty array, or
     * null content, adds nothing.
     */
    private static void applyTextMarkers(ArrayUtil content, CommentContainer[] comments, Presentation2 presentation) {
        if (comments == null) {
            return;
        }
        if (comments.length < 1) {
            return;
        }
        if ((Slide2) content == null) {
            return;
        }
        CommentAuthors authors = presentation.getCharts();
        for (CommentContainer comment : comments) {
            CommentAuthor2[] foundAuthors = authors.findAuthors(comment.getAuthor(), comment.getInitials());
            CommentAuthor2 author;
            // The first author returned by findAuthors is used when there is one; otherwise
            // findAuthor supplies the author from the same name and initials.
            if (foundAuthors.length > 0) {
                author = foundAuthors[0];
            } else {
                author = authors.findAuthor(comment.getAuthor(), comment.getInitials());
            }
            // Stored positions are in eighths of a point, so dividing by 8 gives points; x = 96
            // becomes 12.0. copyCommentAuthor multiplies by 8 on save.
            PointF point = new PointF(comment.getCommentAtom().copy().getX() / 8.0F, comment.getCommentAtom().copy().getY() / 8.0F);
            ((CommentCollection) author.getAuthorTag()).addComment(comment.getText(), (Slide2) content, point.copy(), comment.getCommentAtom().getCreatedTime().getValue());
        }
    }

    /**
     * Renumbers the content after loading. Every shape key, including the root's, goes into one
     * map so the largest key can be found. Shapes whose key repeats are collected separately. At
     * the end, the content is handed back to its owner through replaceContent.
     */
    static void assignShapeIds(Slide slide) {
        ArrayUtil content = slide.getContent();
        OrderedDictionary<Long, BaseShape> shapesById = new OrderedDictionary<Long, BaseShape>();
        shapesById.addItem(content.rootShape.getKey(), content.rootShape);
        GenericList<BaseShape> duplicates = new GenericList<BaseShape>();
        collectShapeIds(content.rootShape.getChildShapes(), shapesById, duplicates);
        long maxId = 0L;
        Iterator<Long> iterator = shapesById.getKeys().getEnumerator();
        try {
            while (iterator.hasNext()) {
                long key = TypeHelper.unboxTo(iterator.next(), long.class).longValue();
                // Keys are compared as unsigned 32-bit values, so a key such as 0xFFFFFFF0 counts
                // as larger than 7 even if its long form is negative.
                if ((maxId & 0xffffffffL) < (key & 0xffffffffL)) {
                    maxId = key;
                }
            }
        } finally {
            if (TypeHelper.canCastTo(iterator, Disposable.class)) {
                ((Disposable) iterator).dispose();
            }
        }
        // The next id is the largest key plus one, kept to 32 bits. Keys 2 and 9 give 10; a
        // largest key of 0xFFFFFFFF wraps to 0.
        content.setNextId((maxId & 0xffffffffL) + 1L & 0xffffffffL, false);
        Iterator<BaseShape> iterator1 = duplicates.getIterator();
        try {
            while (iterator1.hasNext()) {
                // Every shape whose key repeated gets the content's z-order value. The first shape
                // with that key keeps its own.
                iterator1.next().setZOrder(content.getZOrder());
            }
        } finally {
            if (TypeHelper.canCastTo(iterator1, Disposable.class)) {
                ((Disposable) iterator1).dispose();
            }
        }
        content.owner.replaceContent(content);
    }

    /**
     * Pre-order, depth-first walk over a group. The first shape with a key is added to the map;
     * later shapes with the same key go to duplicates.
     */
    private static void collectShapeIds(FillFormat7 group, OrderedDictionary<Long, BaseShape> shapesById, GenericList<BaseShape> duplicates) {
        Iterator<BaseShape> iterator = group.getEnumerator();
        try {
            while (iterator.hasNext()) {
                BaseShape shape = iterator.next();
                if (!shapesById.containsKey(shape.getKey())) {
                    shapesById.addItem(shape.getKey(), shape);
                } else {
                    duplicates.addItem(shape);
                }
                // This overwrite runs for repeated keys too, so the map ends up holding the last
                // shape seen for each key. Only the key set is used by assignShapeIds.
                shapesById.set_Item(shape.getKey(), shape);
                // Children are reached both through ShapeGroup and through the child shapes of a
                // ShapeEffects2's effects, so both kinds of nesting are numbered.
                if (TypeHelper.isInstanceOf(shape, ShapeGroup.class)) {
                    collectShapeIds(((ShapeGroup) shape).getChildShapes(), shapesById, duplicates);
                }
                if (TypeHelper.isInstanceOf(shape, ShapeEffects2.class)) {
                    collectShapeIds(((ShapeEffects2) shape).getEffects().getChildShapes(), shapesById, duplicates);
                }
            }
        } finally {
            if (TypeHelper.canCastTo(iterator, Disposable.class)) {
                ((Disposable) iterator).dispose();
            }
        }
    }

    /**
     * Save direction. Timing and the build context are prepared before any shape is written, and
     * the same pair is passed later to loadCommentTree for the animation records. Flow format is
     * applied once to all shapes before the shape tree and again to the slide afterwards.
     */
    static void loadSlideShapes(SlideWriteContext slide) {
        SlotLayoutHelper.applyFlowFormatAll(slide);
        Timing timing = null;
        BuildContext context = null;
        // The one-element arrays act as out parameters, so initCommentMaps can return both
        // objects.
        Timing[] timings = {timing};
        BuildContext[] contexts = {context};
        initCommentMaps(slide, timings, contexts);
        timing = timings[0];
        context = contexts[0];
        applyShapeTree(slide);
        SlotLayoutHelper.applyFlowFormat(slide);
        loadCommentTree(slide, timing, context);
        SlidePartWriter.addThemeParts(slide);
    }

    private static void applyShapeTree(SlideWriteContext slide) {
        SlideRenderContext renderContext = slide.getOwner();
        // Advances the render context and registers this slide's drawing group before any drawing
        // id is handed out.
        renderContext.advanceOffset();
        DrawingGroupRecord drawingGroup = slide.getSlideFrame().getDrawingGroupRecord();
        renderContext.addDrawingGroup(drawingGroup);
        // Only the low 16 bits of the new drawing record value are kept; 0x12345 becomes 0x2345.
        drawingGroup.setDrawingId((int) (renderContext.createDrawingRecord() & 0xffffL));
        LayoutContainer layout = slide.getSlideLayout();
        // Uses non-short-circuit &, so all three conditions are evaluated. The master's shapes are
        // used only for slide type 3 with show-master-shapes on and a slide frame that is a
        // PowerPointDocumentInfo.
        boolean showMaster = slide.getSlideType() == 3 & slide.getSlideSource().getShowMasterShapes() & TypeHelper.castTo(slide.getSlide(), PowerPointDocumentInfo.class) != null;
        LayoutSlide layoutSlide = TypeHelper.castTo(slide.getPendingSource(), LayoutSlide.class);
        if (showMaster) {
            // In this case layoutSlide is replaced by the source cast to LayoutSlide, so the code
            // below works on that slide.
            layoutSlide = TypeHelper.castTo(slide.getSlideSource(), LayoutSlide.class);
            layout.addShapes(((MasterSlide) layoutSlide.getProperties()).rootShape);
        } else {
            layout.addShapes(slide.getSlideSource().rootShape);
        }
        // With a layout slide, every existing node is adjusted before the layout's own root shapes
        // are appended.
        if (layoutSlide != null) {
            long nextId = 0L;
            Iterator<PptShapeNode> iterator = slide.getShapes().getIterator();
            try {
                while (iterator.hasNext()) {
                    PptShapeNode node = iterator.next();
                    if (node.getShapeWrapper() != null) {
                        // Nodes that have a shape wrapper are only marked dirty; their visibility
                        // and resource list stay unchanged.
                        node.getShapeWrapper().setDirty(true);
                    } else {
                        // A plain node stays visible only if it already was and the layout shows
                        // master shapes. Resource records are added only on slide type 2.
                        node.setVisible(node.isVisible() & layoutSlide.getShowMasterShapes());
                        if (slide.getSlideType() != 2) {
                            continue;
                        }
                        ResourceListRecord list = node.getShapeRecord().getResourceList();
                        list.addItem(new ResourceMarkerRecord());
                        ResourceIdRecord id = new ResourceIdRecord();
                        // The counter is incremented before use, so ids start at 1 and rise by one
                        // per type-2 node on this slide.
                        id.setId(nextId += 1L);
                        list.addItem(id);
                    }
                }
            } finally {
                if (TypeHelper.canCastTo(iterator, Disposable.class)) {
                    ((Disposable) iterator).dispose();
                }
            }
            layout.addShapes(layoutSlide.rootShape);
        }
        // The layout is committed before cleanup, styling and finishing, which all work on the
        // committed shape list.
        layout.commit();
        CleanupHelper.cleanupShapes(slide);
        ShapeStyleBuilder.buildShape(slide);
        finishShapes(slide);
        applyTextBoxes(slide);
        // The notice shape is only considered when notes are enabled; addCommentShape can still
        // skip it.
        if (slide.getOwner().isNotesEnabled()) {
            addCommentShape(layout);
        }
        // Connector records are built last, once every shape has its entry in the render context's
        // RbMap.
        buildConnectors(layout);
    }

    /**
     * Placeholder visibility, slot offsets and links are settled first, because applyShape writes
     * only visible nodes and applyAnchorTypes reads the offsets.
     */
    private static void finishShapes(SlideWriteContext slide) {
        GenericList<PptShapeNode> newNodes = new GenericList<PptShapeNode>();
        assignZOrder(slide);
        assignShapeIndexes(slide);
        linkConnectorShapes(slide);
        Iterator<PptShapeNode> iterator = slide.getShapes().getIterator();
        try {
            while (iterator.hasNext()) {
                PptShapeNode node = iterator.next();
                if (node.isVisible()) {
                    // New nodes are remembered so that onAttached runs only after every visible
                    // node has been written by applyShape.
                    if (node.isNew()) {
                        newNodes.addItem(node);
                    }
                    applyShape(node);
                }
            }
        } finally {
            if (TypeHelper.canCastTo(iterator, Disposable.class)) {
                ((Disposable) iterator).dispose();
            }
        }
        Iterator<PptShapeNode> iterator1 = newNodes.getIterator();
        try {
            while (iterator1.hasNext()) {
                iterator1.next().onAttached();
            }
        } finally {
            if (TypeHelper.canCastTo(iterator1, Disposable.class)) {
                ((Disposable) iterator1).dispose();
            }
        }
        // Anchor types and group commits come last, after all node content exists.
        applyAnchorTypes(slide);
        applyGroupShapes(slide.getSlideLayout());
    }

    /**
     * Recurses into nested layouts before committing the element itself. A node with a parent
     * commits the parent instead, so a parent with several visible children is committed once per
     * child. Hidden elements are skipped together with their subtrees.
     */
    private static void applyGroupShapes(LayoutContainer layout) {
        Iterator<ChartElement> iterator = layout.getItems().getIterator();
        try {
            while (iterator.hasNext()) {
                ChartElement element = iterator.next();
                if (element.isVisible()) {
                    LayoutContainer childLayout = TypeHelper.castTo(element, LayoutContainer.class);
                    if (childLayout != null) {
                        applyGroupShapes(childLayout);
                    }
                    PptShapeNode node = TypeHelper.castTo(element, PptShapeNode.class);
                    if (node.getParentNode() != null) {
                        node.getParentNode().commit();
                    } else {
                        node.commit();
                    }
                }
            }
        } finally {
            if (TypeHelper.canCastTo(iterator, Disposable.class)) {
                ((Disposable) iterator).dispose();
            }
        }
    }

    private static void assignZOrder(SlideWriteContext slide) {
        // Only slide types 2 and 3 take part.
        if (slide.getSlideType() != 2 && slide.getSlideType() != 3) {
            return;
        }
        // shift is 1 for type 2 and 0 for type 3. On type 2 every entry starts hidden; on type 3
        // an entry starts visible exactly when it is not pending.
        int shift = slide.getSlideType() != 3 ? 1 : 0;
        int size = slide.getAnimations().size();
        GenericList<PlaceholderEntry> selected = new GenericList<PlaceholderEntry>();
        GenericList<PlaceholderEntry> others = new GenericList<PlaceholderEntry>();
        for (int index = 0; index < size; index++) {
            PlaceholderEntry entry = slide.getAnimations().get_Item(index);
            entry.getOwner().setVisible(shift == 0 && !entry.isPending());
            // Non-blip entries are split into pending ones, which look for a partner, and the
            // rest, which are possible partners.
            if (!PlaceholderShapeHelper.isBlipType(entry.getList())) {
                if (entry.isPending()) {
                    selected.addItem(entry);
                } else {
                    others.addItem(entry);
                }
            }
        }
        Iterator<PlaceholderEntry> iterator = selected.getIterator();
        try {
            // Each continue nextOuter means no partner was found, and the search moves to the next
            // pending entry. The inner finally still disposes the inner iterator.
            nextOuter:
            while (iterator.hasNext()) {
                PlaceholderEntry entry = iterator.next();
                // On type 2 a pending entry becomes visible first, so it stays shown when nothing
                // matches.
                if (shift != 0) {
                    entry.getOwner().setVisible(true);
                }
                if (PlaceholderShapeHelper.isBlipType(entry.getList())) {
                    entry.getOwner().setVisible(false);
                    Iterator<PlaceholderEntry> iterator1 = others.getIterator();
                    try {
                        PlaceholderEntry other;
                        do {
                            if (!iterator1.hasNext()) {
                                continue nextOuter;
                            }
                            other = iterator1.next();
                        } while (entry.getList().getType() != other.getList().getType());
                        other.getOwner().setVisible(true);
                    } finally {
                        if (TypeHelper.canCastTo(iterator1, Disposable.class)) {
                            ((Disposable) iterator1).dispose();
                        }
                    }
                } else {
                    // Finds the first other entry with the same index. That partner is shown in
                    // place of the pending entry. On type 2 the partner also takes the pending
                    // entry's new index. Example: a pending entry with index 1 and new index 14
                    // hides itself and shows the other index-1 entry, which now has new index 14.
                    Iterator<PlaceholderEntry> iterator1 = others.getIterator();
                    try {
                        PlaceholderEntry other;
                        do {
                            if (!iterator1.hasNext()) {
                                continue nextOuter;
                            }
                            other = iterator1.next();
                        } while (entry.getList().getIndex() != other.getList().getIndex());
                        entry.getOwner().setVisible(false);
                        other.getOwner().setVisible(true);
                        if (shift != 0) {
                            other.setNewIndex(entry.getNewIndex());
                        }
                    } finally {
                        if (TypeHelper.canCastTo(iterator1, Disposable.class)) {
                            ((Disposable) iterator1).dispose();
                        }
                    }
                }
            }
        } finally {
            if (TypeHelper.canCastTo(iterator, Disposable.class)) {
                ((Disposable) iterator).dispose();
            }
        }
    }

    /**
     * Gives each visible placeholder a unique slot offset. Fixed type codes claim set slots: 7
     * takes 0, 4 takes 2, 6 takes 3 and 5 takes 4. Otherwise the new index picks slot 1 or 0 from
     * the lists below.
     */
    private static void assignShapeIndexes(SlideWriteContext slide) {
        Dictionary2<Integer, PlaceholderEntry> byIndex = new Dictionary2<Integer, PlaceholderEntry>();
        GenericList<PlaceholderEntry> unassigned = new GenericList<PlaceholderEntry>();
        Iterator<PlaceholderEntry> iterator = slide.getAnimations().getIterator();
        try {
            while (iterator.hasNext()) {
                PlaceholderEntry entry = iterator.next();
                if (entry.getOwner().isVisible()) {
                    int index = -1;
                    switch (entry.getList().getType()) {
                        case 7:
                            index = 0;
                            break;
                        case 4:
                            index = 2;
                            break;
                        case 6:
                            index = 3;
                            break;
                        case 5:
                            index = 4;
                            break;
                    }
                    if (index < 0) {
                        switch (entry.getNewIndex()) {
                            case 2:
                            case 4:
                            case 6:
                            case 12:
                            case 14:
                            case 18:
                                index = 1;
                                break;
                            case 1:
                            case 3:
                            case 13:
                            case 15:
                            case 17:
                                index = 0;
                                break;
                        }
                    }
                    // The first entry to claim a slot keeps it. Later claimants, and entries with
                    // no mapping, wait for a free slot.
                    if (index >= 0) {
                        if (!byIndex.containsKey(index)) {
                            entry.setOffset(index);
                            byIndex.addItem(index, entry);
                        } else {
                            unassigned.addItem(entry);
                        }
                    } else {
                        unassigned.addItem(entry);
                    }
                }
            }
        } finally {
            if (TypeHelper.canCastTo(iterator, Disposable.class)) {
                ((Disposable) iterator).dispose();
            }
        }
        int next = 0;
        Iterator<PlaceholderEntry> iterator1 = unassigned.getIterator();
        try {
            while (iterator1.hasNext()) {
                PlaceholderEntry entry = iterator1.next();
                int slot;
                // The scan for a free slot starts just past the last one handed out. If slots 0
                // and 2 are taken, the first waiting entry gets 1 and the next checks 2, finds it
                // taken, and gets 3.
                for (slot = next; byIndex.containsKey(slot); ) {
                    slot++;
                }
                entry.setOffset(slot);
                byIndex.addItem(slot, entry);
                next = slot + 1;
            }
        } finally {
            if (TypeHelper.canCastTo(iterator1, Disposable.class)) {
                ((Disposable) iterator1).dispose();
            }
        }
    }

    /**
     * Applies only to slide type 4. It links that slide's placeholders to those of child slide 3,
     * or of child slide 0 when there is no child 3.
     */
    private static void linkConnectorShapes(SlideWriteContext slide) {
        if (slide.getSlideType() != 4) {
            return;
        }
        SlideWriteContext source = slide.getChildSlide(3);
        if (source == null) {
            source = slide.getChildSlide(0);
        }
        if (source == null) {
            return;
        }
        Dictionary2<Byte, PlaceholderEntry> byType = new Dictionary2<Byte, PlaceholderEntry>();
        Dictionary2<Long, PlaceholderEntry> byIndex = new Dictionary2<Long, PlaceholderEntry>();
        Iterator<PlaceholderEntry> iterator = source.getAnimations().getIterator();
        try {
            while (iterator.hasNext()) {
                PlaceholderEntry entry = iterator.next();
                if (entry.getOwner().isVisible()) {
                    // Visible picture-type entries are keyed by type code; all others are keyed by
                    // index.
                    if (PlaceholderShapeHelper.isPictureType(entry.getList())) {
                        byType.addItem(entry.getList().getType(), entry);
                    } else {
                        byIndex.addItem(entry.getList().getIndex(), entry);
                    }
                }
            }
        } finally {
            if (TypeHelper.canCastTo(iterator, Disposable.class)) {
                ((Disposable) iterator).dispose();
            }
        }
        Iterator<PlaceholderEntry> iterator1 = slide.getAnimations().getIterator();
        try {
            while (iterator1.hasNext()) {
                PlaceholderEntry entry = iterator1.next();
                PlaceholderEntry match = null;
                // Only kind-0 entries are linked. Such an entry copies its match's owner, marks
                // its text record as linked, and stores the match's text id in a flagged record.
                if (entry.getKind() == 0) {
                    if (PlaceholderShapeHelper.isPictureType(entry.getList())) {
                        if (byType.containsKey(entry.getList().getType())) {
                            match = byType.get_Item(entry.getList().getType());
                        }
                    } else if (byIndex.containsKey(entry.getList().getIndex())) {
                        match = byIndex.get_Item(entry.getList().getIndex());
                    }
                    if (match != null) {
                        PptShapeNode node = entry.getOwner();
                        node.copyFrom(match.getOwner());
                        long textId = match.getOwner().getTextRecord().getTextId();
                        node.getTextRecord().setLinked(true);
                        FlaggedLongRecord record = new FlaggedLongRecord(769, textId);
                        node.getBinaryTag().getBinaryList().addItem(record);
                    }
                    // Every kind-0 entry gets offset -1, matched or not. applyAnchorTypes then
                    // skips it unless the slide has a master gradient.
                    entry.setOffset(-1);
                }
            }
        } finally {
            if (TypeHelper.canCastTo(iterator1, Disposable.class)) {
                ((Disposable) iterator1).dispose();
            }
        }
    }

    /**
     * An entry is applied only when it is visible and has a non-zero new index. An offset of -1
     * also blocks it when there is no gradient.
     */
    private static void applyAnchorTypes(SlideWriteContext slide) {
        GradientFillAtom gradient = slide.getMaster();
        int index = 0;
        Iterator<PlaceholderEntry> iterator = slide.getAnimations().getIterator();
        try {
            while (iterator.hasNext()) {
                PlaceholderEntry entry = iterator.next();
                int flag = entry.getNewIndex() != 0 ? 1 : 0;
                if (entry.getOffset() == -1 && gradient == null) {
                    flag = 0;
                }
                if (entry.getOwner().isVisible() && flag != 0) {
                    entry.applyToContainer();
                    // Kind-0 entries write their new index into the gradient's stop values at
                    // consecutive positions from 0, so the stop array needs one place for each
                    // such entry.
                    if (gradient != null && entry.getKind() == 0) {
                        gradient.getStopValues()[index] = entry.getNewIndex();
                        index++;
                    }
                }
            }
        } finally {
            if (TypeHelper.canCastTo(iterator, Disposable.class)) {
                ((Disposable) iterator).dispose();
            }
        }
    }

    /**
     * Dispatches on the first matching type: text paragraph wrapper, then layout container, then
     * shape node. Any other element is left unwritten.
     */
    private static void applyShape(ChartElement element) {
        TextParagraphWrapper wrapper = TypeHelper.castTo(element, TextParagraphWrapper.class);
        if (wrapper != null) {
            TextParagraphApplier.apply(wrapper);
            return;
        }
        LayoutContainer layout = TypeHelper.castTo(element, LayoutContainer.class);
        if (layout != null) {
            ShapeLayoutHelper.applyShapeGeometry(layout);
            return;
        }
        PptShapeNode node = TypeHelper.castTo(element, PptShapeNode.class);
        if (node != null) {
            ShapeWriter2.writeShapeNode(node);
        }
    }

    /**
     * Writes one ShapeBoundsRecord per connector in the layout, the inverse of applyConnectors.
     * left holds a running number starting at 1, bottom the connector's id from RbMap, top and
     * right the ids of the start and end targets, and flags and extra their site indexes.
     */
    private static void buildConnectors(LayoutContainer layout) {
        DrawingHeaderRecord header = new DrawingHeaderRecord();
        SlideRenderContext renderContext = layout.getOwnerSlide().getOwner();
        long nextId = 0L;
        Iterator<ChartElement> iterator = layout.getItems().getIterator();
        try {
            while (iterator.hasNext()) {
                ConnectorShape connector = TypeHelper.castTo(((PptShapeNode) iterator.next()).getTag(), ConnectorShape.class);
                if (connector != null) {
                    ShapeBoundsRecord boundsRecord = new ShapeBoundsRecord();
                    boundsRecord.setLeft(nextId += 1L);
                    // The connector's own key must be in RbMap; only the target keys are checked
                    // first.
                    boundsRecord.setBottom(renderContext.getRbMap().get_Item(connector.getKey()));
                    if (connector.getStartHyperlink() != null) {
                        long startKey = ((BaseShape) connector.getStartHyperlink()).getKey();
                        if (renderContext.getRbMap().containsKey(startKey)) {
                            boundsRecord.setTop(renderContext.getRbMap().get_Item(startKey));
                        }
                    }
                    // With no start target written, flags becomes -1, which applyConnectors
                    // ignores. Example: a start target with id 12 on site 3 and no end gives top
                    // 12, flags 3, right 0, extra -1.
                    boundsRecord.setFlags((boundsRecord.getTop() & 0xffffffffL) == 0L ? -1 : (int) connector.getStartShapeConnectionSiteIndex());
                    if (connector.getEndHyperlink() != null) {
                        long endKey = ((BaseShape) connector.getEndHyperlink()).getKey();
                        if (renderContext.getRbMap().containsKey(endKey)) {
                            boundsRecord.setRight(renderContext.getRbMap().get_Item(endKey));
                        }
                    }
                    boundsRecord.setExtra((boundsRecord.getRight() & 0xffffffffL) == 0L ? -1 : (int) connector.getEndShapeConnectionSiteIndex());
                    header.getChildren().addItem(boundsRecord);
                }
            }
        } finally {
            if (TypeHelper.canCastTo(iterator, Disposable.class)) {
                ((Disposable) iterator).dispose();
            }
        }
        // The header is added to the slide frame only if it holds at least one record, and its
        // version field holds the record count.
        if (header.getChildren().size() > 0) {
            header.setVersion((short) header.getChildren().size());
            layout.getOwnerSlide().getSlideFrame().getChildren().addItem(header);
        }
    }

    /**
     * Each OLE object of the source slide is wrapped in an OleGroupShape tied to the slide layout
     * and written in collection order.
     */
    private static void applyTextBoxes(SlideWriteContext slide) {
        OleObjectCollection oleObjects = slide.getSlideSource().getOleObjects();
        for (int i = 0; i < oleObjects.size(); i++) {
            ShapeWriter2.writeGroupShape(new OleGroupShape((Shape2) oleObjects.getOleObjectAt(i), slide.getSlideLayout()));
        }
    }

    // Adds a full-slide notice text box unless the license state allows leaving it out.
    private static void addCommentShape(LayoutContainer layout) {
        SlideWriteContext slide = layout.getOwnerSlide();
        String[] textHolder = {null};
        int[] resultHolder = {0};
        String[][] linesHolder = {null};
        byte[][] blobHolder = {null};
        // The result code selects between the product-name lines and lines decoded from the blob.
        resultHolder[0] = Presentation2.readSecretBlob((TimedPair) slide.getOwner().getPresentation().getTag(), blobHolder);
        byte[] blob = blobHolder[0];
        linesHolder[0] = License2.getProductNames();
        if (resultHolder[0] == StateFlags.KIND_ONE && blob != null && blob.length > 0) {
            // Blob lines replace the product names only for result KIND_ONE with a non-empty blob.
            // Any of the four line-break forms splits them.
            linesHolder[0] = StringUtils.splitLimited(Presentation2.decodeString(blob), new String[]{"\r\n", "\n", "\r", "\n\r"}, 0);
        }
        // A licensed state, result KIND_TWO or billing mode 1 each set the flag, and a set flag
        // returns before any shape is built.
        int flag = !License2.isNotLicensed() || resultHolder[0] == StateFlags.KIND_TWO || MeteredBillingChecker.getBillingMode() == 1 ? 1 : 0;
        String[] lines = linesHolder[0];
        textHolder[0] = StringUtils.join(Environment.getOsVersion(), lines);
        int index = flag;
        int kind = resultHolder[0];
        int check = index;
        String text = textHolder[0];
        if (check != 0) {
            return;
        }
        ISlide source = slide.getSlideSource();
        AutofitShape autofit = new AutofitShape((IChartElement) source.getChildShapes());
        TextBody textBody = new TextBody(autofit);
        SizeF size = ((SlideSize) slide.getOwner().getPresentation().getSlideSize()).getSizeValue().copy();
        // The text box spans the whole slide from the origin, with the slide size copied from the
        // presentation.
        autofit.setBounds(new ShapeTransform(0.0F, 0.0F, size.getWidth(), size.getHeight(), (byte) 0, (byte) 0, 0.0F));
        autofit.setShape(textBody);
        textBody.getFormat().setAnchoringType((byte) 1);
        textBody.setPlainText(text);
        textBody.getParagraphs().getAt(0).getContent().setAlignment(1);
        autofit.getFill().getFillFormat().setFillType((byte) 0);
        // Every paragraph is centred by the same alignment value, with 150 line spacing. Only the
        // first portion of each paragraph gets the 32-point size, solid colour and preset shadow.
        Iterator<ShapeRun> iterator = textBody.getParagraphs().getEnumerator();
        try {
            while (iterator.hasNext()) {
                ShapeRun run = iterator.next();
                run.getContent().setAlignment(1);
                run.getContent().setSpaceWithin(150.0F);
                StyledPortion portion = (StyledPortion) run.getPortions().getAt(0).getStyledPortion();
                portion.setFontHeight(32.0F);
                ((FillFormat4) portion.getBulletProps()).setFillType((byte) 1);
                ((SolidColorFormat) ((FillFormat4) portion.getBulletProps()).getPictureColor()).setColor(ArgbColor.fromArgbParts(255, 255, 216, 207).copyOf());
                ((EffectFormat) portion.getEffectProps()).enablePresetShadowEffect();
            }
        } finally {
            if (TypeHelper.canCastTo(iterator, Disposable.class)) {
                ((Disposable) iterator).dispose();
            }
        }
        // Autofit type is set only after the text and portion formatting are in place.
        textBody.getFormat().setAutofitType((byte) 2);
        PptShapeNode node = new PptShapeNode(autofit, layout);
        ShapeWriter2.writeShapeNode(node);
        // addOrReplace keeps a single flagged record with tag 127 on the node.
        node.getBinaryTag().getBinaryList().addOrReplace(new FlaggedLongRecord(127, 14680288L));
        node.commit();
    }

    /**
     * Builds the slide's extension block in a fixed child order: a CStringRecord name, then an
     * options container holding this slide's comments, a reference holder, and, when there is
     * animation, the build records from addCommentEntries.
     */
    private static void loadCommentTree(SlideWriteContext slide, Timing timing, BuildContext context) {
        ArrayUtil content = slide.getSlideSource();
        EscherContainer slideFrame = slide.getSlide();
        ProgTags progTags = new DocumentSlideContainer();
        slideFrame.insertChild(progTags);
        ShapeExtensionHelper.applyShapeConfigIfPresent(content.getViewProperties(), progTags);
        ExternalContainer external = new ExternalContainer();
        progTags.getChildren().addItem(external);
        CStringRecord name = new CStringRecord("___PPT10", (short) 0);
        name.getHeader().setVersion((short) 0);
        external.getChildren().addItem(name);
        OptionsContainerRecord options = new SlideAtomContainer();
        external.getChildren().addItem(options);
        options.getHeader().setOptionFlags((byte) 0);
        options.getHeader().setVersion((short) 0);
        if (content != null) {
            CommentAuthors authors = slide.getOwner().getPresentation().getCharts();
            if (authors != null) {
                Iterator<CommentAuthor2> iterator = authors.getEnumerator();
                try {
                    while (iterator.hasNext()) {
                        // Comments come out grouped by author in author order. A comment is
                        // included only when its slide is this exact source object, compared by
                        // reference.
                        Iterator<Comment> iterator1 = iterator.next().getAuthorTag().getEnumerator();
                        try {
                            while (iterator1.hasNext()) {
                                Comment comment = iterator1.next();
                                if ((PresentationSlide) comment.getSlide() == content) {
                                    CommentContainer container = new CommentContainer();
                                    options.getChildren().addItem(container);
                                    copyCommentAuthor(comment, container, slide.getOwner());
                                }
                            }
                        } finally {
                            if (TypeHelper.canCastTo(iterator1, Disposable.class)) {
                                ((Disposable) iterator1).dispose();
                            }
                        }
                    }
                } finally {
                    if (TypeHelper.canCastTo(iterator, Disposable.class)) {
                        ((Disposable) iterator).dispose();
                    }
                }
            }
        }
        ReferenceHolderAtom reference = new ReferenceHolderAtom();
        reference.getHeader().setOptionFlags((byte) 0);
        reference.getHeader().setVersion((short) 0);
        options.getChildren().addItem(reference);
        addCommentEntries(slide, options, timing, context);
    }

    /**
     * Copies one comment into a container: name, text and timestamp. The initials go to setDate.
     */
    private static void copyCommentAuthor(Comment comment, CommentContainer container, SlideRenderContext renderContext) {
        container.setAuthor(comment.getAuthor().getName());
        container.setText(comment.getText());
        container.setDate(comment.getAuthor().getInitials());
        container.getCommentAtom().setTimestamp(comment.getCreatedTimeValue().getValue());
        // Positions are stored in eighths: each coordinate is multiplied by 8 and rounded half to
        // even, so 12.0625 gives 96.5, which rounds to 96.
        container.getCommentAtom().setPosition(new PointInt(TypeHelper.toPrecision(Double.valueOf(MathUtils.roundToEven(comment.getPosition().getX() * 8.0F)), 14), TypeHelper.toPrecision(Double.valueOf(MathUtils.roundToEven(comment.getPosition().getY() * 8.0F)), 14)));
        // Each comment takes the next id from the render context, so ids follow the order the
        // comments are written.
        container.getCommentAtom().setIndex(renderContext.nextByteId());
    }

    private static void addCommentEntries(SlideWriteContext slide, OptionsContainerRecord options, Timing timing, BuildContext context) {
        ArrayUtil content = slide.getSlideSource();
        // Without content, theme formats, or any fill or line entry there is no animation, and no
        // build records are written.
        if (content == null || content.getThemeFormats() == null || (content.getThemeFormats().getFillList().getCount() == 0 && content.getThemeFormats().getLineList().getCount() == 0)) {
            return;
        }
        ReservedLongRecord reserved = new ReservedLongRecord();
        options.getChildren().addItem(reserved);
        PresentationContainer presentation = new PresentationContainer();
        options.getChildren().addItem(presentation);
        // The build sequence goes into a new PresentationContainer before the build list is
        // appended to the same options container.
        AnimationTimingHelper.applyBuildSequence(timing, presentation, context);
        AnimationBuildWriter.writeBuildList(timing, options, context);
    }

    /**
     * Creates an empty Timing and a BuildContext that maps each named shape to its key and shares
     * the render context's RbMap. The timeline is then saved from the content's theme formats into
     * that timing.
     */
    private static void initCommentMaps(SlideWriteContext slide, Timing[] timings, BuildContext[] contexts) {
        ArrayUtil content = slide.getSlideSource();
        timings[0] = new Timing();
        Dictionary2<Shape3, Long> ids = buildShapeMap(SlideShapeWriter.collectShapesByName(content));
        contexts[0] = new BuildContext(slide.getOwner(), ids, slide.getOwner().getRbMap());
        TimeLineLoader.saveTimeLine(content.getThemeFormats(), content.getChildShapes(), timings[0], contexts[0]);
    }

    /**
     * Values that are not BaseShape are skipped, so the map holds only real shapes paired with
     * their keys.
     */
    private static Dictionary2<Shape3, Long> buildShapeMap(OrderedDictionary<String, Fill> shapeNames) {
        Dictionary2<Shape3, Long> ids = new Dictionary2<Shape3, Long>();
        Iterator<DictionaryEntry<String, Fill>> iterator = shapeNames.getEnumerator();
        try {
            while (iterator.hasNext()) {
                BaseShape shape = TypeHelper.castTo(iterator.next().getValue(), BaseShape.class);
                if (shape != null) {
                    ids.addItem(shape, shape.getKey());
                }
            }
        } finally {
            if (TypeHelper.canCastTo(iterator, Disposable.class)) {
                ((Disposable) iterator).dispose();
            }
        }
        return ids;
    }
}
