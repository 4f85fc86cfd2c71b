/*
 * Links parsed layout slides to their masters and prepares master, layout and document-info slide
 * wrappers with their binary records. syncMasters walks each master group from the presentation
 * context and either rebuilds each layout from the master's layout of the same type, with
 * mergeLayoutShapes, or keeps it and copies master placeholders into it through relinkShapes. It
 * then registers each layout under the low 16 bits of its key and fills in zero unique ids. On the
 * wrapper side, expandLayouts creates wrappers for a master's layouts, and processTree sends each
 * child to processNode, which sets up document-info slides or builds master defaults and stamps
 * index atoms. cleanupShapes may drop child slide 3.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.ported.base.runtime.collections.Generic.DictionaryEntry;
import com.belvovio.signature.internal.ported.base.runtime.collections.Generic.GenericList;
import com.belvovio.signature.internal.ported.base.runtime.collections.Generic.OrderedDictionary;
import com.belvovio.signature.internal.animation.exceptions.NotImplementedException;
import com.belvovio.signature.internal.animation.exceptions.NullReferenceException;
import com.belvovio.signature.internal.binary.records.CStringRecord;
import com.belvovio.signature.internal.binary.records.GradientFillAtom;
import com.belvovio.signature.internal.binary.records.ImageDataRecord;
import com.belvovio.signature.internal.c.a.s.i.records.MasterIndexAtom;
import com.belvovio.signature.internal.binary.records.PersistentSlideBase;
import com.belvovio.signature.internal.binary.records.PowerPointDocumentInfo;
import com.belvovio.signature.internal.binary.records.ShapeFlagsAtom;
import com.belvovio.signature.internal.binary.records.SlideContainer;
import com.belvovio.signature.internal.c.a.s.i.records.SlideIndexAtom;
import com.belvovio.signature.internal.c.a.s.i.util.TypeHelper;
import com.belvovio.signature.internal.c.a.s.ms.System.Disposable;
import java.util.Iterator;

class LayoutMasterSync {
    /**
     * Only content that is a LayoutSlide of type 0 is handled: other content returns at once, and
     * other layout types throw. The layout is renamed and loaded first. Display settings and the
     * show-master-shapes flag are set only when the container is a PersistentSlideBase, and
     * display settings are read only when the container is also a PowerPointDocumentInfo.
     */
    public static void applyTitleLayout(Slide loader) {
        LayoutSlide title = TypeHelper.castOrNull(loader.getContent(), LayoutSlide.class);
        if (title == null) {
            return;
        }
        PersistentSlideBase sc = TypeHelper.castOrNull(loader.getSlideContainer(), PersistentSlideBase.class);
        if (title.getLayoutType() != 0) {
            throw new NotImplementedException("Non Title-Layout occured.");
        }
        title.setName("Title Slide");
        SlideLoader.loadSlideContent(loader);
        // Returning here still leaves the layout renamed and loaded.
        if (sc == null) {
            return;
        }
        title.getDisplaySettings().setEnabled(true);
        PowerPointDocumentInfo doc = TypeHelper.castOrNull(loader.getSlideContainer(), PowerPointDocumentInfo.class);
        title.setShowMasterShapes(sc.getExternalSound().isFollowingMaster());
        if (doc != null) {
            DisplaySettingsReader.read(title.getDisplaySettings(), doc);
        }
    }

    /**
     * Runs two passes. The first walks every master group and registers each layout in the layout
     * slide maps under its key's low 16 bits, so key 0x10005 is stored as 5. The second gives
     * every presentation layout whose unique id is zero the next value of the layout id counter.
     */
    public static void syncMasters(PresentationContext2 context) {
        Iterator iterator = context.getMasterGroups().getValues().enumerate();
        try {
            while (iterator.hasNext()) {
                PresentationContext2.MasterEntry entry = (PresentationContext2.MasterEntry) iterator.next();
                // Key -1 marks the group's original master; if it is absent, the group cannot be
                // processed and a NullReferenceException is thrown.
                if (!entry.getLayouts().containsKey(-1)) {
                    throw new NullReferenceException("Haven't original master for existed list!");
                }
                // The original master's content is the LayoutCollection from which rebuilt layouts
                // are picked by type.
                Slide origLoader = (Slide) entry.getLayouts().get_Item(-1);
                LayoutCollection master = (LayoutCollection) origLoader.getContent();
                Iterator iterator1 = entry.getLayouts().enumerate();
                try {
                    while (iterator1.hasNext()) {
                        DictionaryEntry layoutItem = (DictionaryEntry) iterator1.next();
                        if (((Integer) layoutItem.getKey()).intValue() == -1) {
                            continue;
                        }
                        Slide loader = (Slide) layoutItem.getValue();
                        // The loader container's shape index uses the same keys as the layout
                        // dictionary, and the record under this key becomes the parsed layout
                        // node.
                        SmartArtNode id = SlidePartWriter.collectShapes((ImageDataRecord) ((OrderedDictionary) ((SlideContainer) loader.getSlideContainer()).getShapeIndex()).get_Item(layoutItem.getKey()), loader);
                        if (context.isRebuildingLayouts()) {
                            // When rebuilding, a layout held by another loader is replaced by the
                            // master's layout of the same type. The parsed layout only supplies
                            // the name, the shapes through mergeLayoutShapes, and the
                            // show-master-shapes flag.
                            if (loader != origLoader) {
                                LayoutSlide newLayout = (LayoutSlide) master.getLayoutByType(id.getLayoutType());
                                // Order matters: the shape map is cleared and the loader marked
                                // dirty before reloading. mergeLayoutShapes works on
                                // loader.getContent(), so it must run after the reload and before
                                // restoreContent().
                                loader.replaceContent(newLayout);
                                loader.getShapesById().clear();
                                loader.setDirty(true);
                                SlideLoader.loadSlideContent(loader);
                                newLayout.setName(id.getName());
                                mergeLayoutShapes(loader, (LayoutSlide) id);
                                loader.restoreContent();
                                newLayout.setShowMasterShapes(((LayoutSlide) id).getShowMasterShapes());
                                // The rebuilt layout is registered with both the original master
                                // and this loader under the same 16-bit key.
                                origLoader.getLayoutSlides().addItem(Integer.valueOf(((Integer) layoutItem.getKey()).intValue() & 0xffff), newLayout);
                                loader.getLayoutSlides().addItem(Integer.valueOf(((Integer) layoutItem.getKey()).intValue() & 0xffff), newLayout);
                                continue;
                            }
                            // When the layout belongs to the original master itself, the parsed
                            // layout is kept, registered once, and then given copies of the
                            // master's placeholders.
                            origLoader.getLayoutSlides().addItem(Integer.valueOf(((Integer) layoutItem.getKey()).intValue() & 0xffff), (LayoutSlide) id);
                            relinkShapes(origLoader, (LayoutSlide) id);
                            continue;
                        }
                        // Without rebuilding, each parsed layout is kept, given the original
                        // master's placeholders, and forced to show master shapes. It is
                        // registered with its loader, and also with the original master when the
                        // two differ.
                        relinkShapes(origLoader, (LayoutSlide) id);
                        ((LayoutSlide) id).setShowMasterShapes(true);
                        loader.getLayoutSlides().addItem(Integer.valueOf(((Integer) layoutItem.getKey()).intValue() & 0xffff), (LayoutSlide) id);
                        if (loader != origLoader) {
                            origLoader.getLayoutSlides().addItem(Integer.valueOf(((Integer) layoutItem.getKey()).intValue() & 0xffff), (LayoutSlide) id);
                        }
                    }
                } finally {
                    if (TypeHelper.isInstanceOf(iterator1, Disposable.class)) {
                        ((Disposable) iterator1).dispose();
                    }
                }
            }
        } finally {
            if (TypeHelper.isInstanceOf(iterator, Disposable.class)) {
                ((Disposable) iterator).dispose();
            }
        }

        Iterator iterator2 = context.getPresentation().getLayoutSlideList().enumerate();
        try {
            while (iterator2.hasNext()) {
                LayoutSlide layoutItem = (LayoutSlide) iterator2.next();
                // A unique id of zero counts as unassigned and gets the counter's next value,
                // while any nonzero id is kept as it is.
                if (((layoutItem.getLayoutSettings().getUniqueId() & 0xffffffffL)) == 0) {
                    layoutItem.getLayoutSettings().setUniqueId(context.getPresentation().getLayoutIdCounter().nextValue());
                }
            }
        } finally {
            if (TypeHelper.isInstanceOf(iterator2, Disposable.class)) {
                ((Disposable) iterator2).dispose();
            }
        }
    }

    /**
     * Copies the original master's placeholders of types 4 to 7 into the layout, numbering the
     * clones upward from above the layout's highest placeholder index.
     */
    private static void relinkShapes(Slide originalLoader, LayoutSlide layout) {
        GenericList layoutShapes = Slide.collectEntries(layout);
        OrderedDictionary index = new OrderedDictionary(layoutShapes.size());
        long maxId = 0;

        Iterator iterator = layoutShapes.iterateItems();
        try {
            while (iterator.hasNext()) {
                Shape2 shape = (Shape2) iterator.next();
                ShapeOrientation props = TypeHelper.castOrNull(shape.getPlaceholder(), ShapeOrientation.class);
                if ((props.getIndex() & 0xffffffffL) >= 0) {
                    // Indices compare as unsigned 32-bit values. For example, layout indices 3 and
                    // 12 give maxId 12, so the clones get 13, 14 and so on; layout indices 0 to 2
                    // give 3, which is raised to 10.
                    if (((maxId) & 0xffffffffL) < ((props.getIndex()) & 0xffffffffL)) {
                        maxId = props.getIndex();
                    }
                    if (!index.containsKey(props.getIndex())) {
                        index.addItem((props.getIndex()), shape);
                    }
                }
            }
        } finally {
            if (TypeHelper.isInstanceOf(iterator, Disposable.class)) {
                ((Disposable) iterator).dispose();
            }
        }

        // Copied placeholders get fresh indices above the layout's highest one, at least 10.
        long nextId = maxId + 1;
        if (((nextId) & 0xffffffffL) < 10) {
            nextId = 10;
        }
        Iterator iterator2 = Slide.collectEntries(originalLoader.getContent()).iterateItems();
        try {
            while (iterator2.hasNext()) {
                Shape2 shape = (Shape2) iterator2.next();
                ShapeOrientation props = TypeHelper.castOrNull(shape.getPlaceholder(), ShapeOrientation.class);
                // Only placeholder types 4 to 7 are copied, and every other master shape stays out
                // of the layout.
                switch (props.getType()) {
                    case 4:
                    case 5:
                    case 6:
                    case 7:
                        // The copy takes the fresh index; the master shape keeps its own.
                        long tmpId = shape.getPlaceholder().getIndex();
                        ((ShapeOrientation) shape.getPlaceholder()).setIndex(nextId++);
                        layout.getShapeCollection().addClone(shape);
                        ((ShapeOrientation) shape.getPlaceholder()).setIndex(tmpId);
                        break;
                }
            }
        } finally {
            if (TypeHelper.isInstanceOf(iterator2, Disposable.class)) {
                ((Disposable) iterator2).dispose();
            }
        }
    }

    /**
     * Puts the parsed layout's shapes into the loader's current content collection. Master
     * placeholders of types 4 to 7 are renumbered from 10 upward and are dropped when the parsed
     * layout has a placeholder with their original index. Placeholders of other types are removed
     * outright, and then every shape of the parsed layout is moved in.
     */
    private static void mergeLayoutShapes(Slide destinationLoader, LayoutSlide layout) {
        ShapeCollection coll = (ShapeCollection) destinationLoader.getContent().getShapeCollection();
        ShapeCollection old = (ShapeCollection) layout.getShapeCollection();
        GenericList masterShapes = Slide.collectEntries(destinationLoader.getContent());
        GenericList layoutShapes = Slide.collectEntries(layout);
        OrderedDictionary index = new OrderedDictionary(masterShapes.size());
        long maxId = 10;
        Iterator iterator = masterShapes.iterateItems();
        try {
            while (iterator.hasNext()) {
                Shape2 shape = (Shape2) iterator.next();
                ShapeOrientation props = TypeHelper.castOrNull(shape.getPlaceholder(), ShapeOrientation.class);
                if ((props.getIndex() & 0xffffffffL) >= 0) {
                    switch (props.getType()) {
                        case 4:
                        case 5:
                        case 6:
                        case 7:
                            // The dictionary key is the original index, read before setIndex
                            // renumbers the shape. For example, types 4 and 5 at indices 1 and 2
                            // become 10 and 11, and a layout placeholder with index 2 then removes
                            // the shape now numbered 11.
                            index.addItem((props.getIndex()), shape);
                            ((ShapeOrientation) shape.getPlaceholder()).setIndex(maxId++);
                            break;
                        default:
                            // Placeholders of any other type are removed from the collection
                            // rather than just skipped.
                            coll.removeShape(shape);
                            break;
                    }
                }
            }
        } finally {
            if (TypeHelper.isInstanceOf(iterator, Disposable.class)) {
                ((Disposable) iterator).dispose();
            }
        }

        Iterator iterator2 = layoutShapes.iterateItems();
        try {
            while (iterator2.hasNext()) {
                Shape2 shape = (Shape2) iterator2.next();
                ShapeOrientation props = TypeHelper.castOrNull(shape.getPlaceholder(), ShapeOrientation.class);
                // The matched entry also leaves the dictionary, so a second layout placeholder
                // with the same index removes nothing more.
                if (index.containsKey(props.getIndex())) {
                    coll.removeShape((Shape3) index.get_Item(props.getIndex()));
                    index.removeItemByKey(props.getIndex());
                }
            }
        } finally {
            if (TypeHelper.isInstanceOf(iterator2, Disposable.class)) {
                ((Disposable) iterator2).dispose();
            }
        }

        Iterator iterator3 = old.enumerate();
        try {
            while (iterator3.hasNext()) {
                Shape2 shape = (Shape2) (Shape3) iterator3.next();
                // Each layout shape is reparented to the loader's collection before it is added
                // there.
                shape.setParent(coll);
                coll.addShape(shape);
            }
        } finally {
            if (TypeHelper.isInstanceOf(iterator3, Disposable.class)) {
                ((Disposable) iterator3).dispose();
            }
        }
    }

    /**
     * Handles every child wrapper through processNode, then adds a slide index atom to the root
     * wrapper's own container.
     */
    public static void processTree(SlideWrapper loader) {
        Iterator iterator = loader.getChildren().iterateItems();
        try {
            while (iterator.hasNext()) {
                SlideWrapper source = (SlideWrapper) iterator.next();
                processNode(source);
            }
        } finally {
            if (TypeHelper.isInstanceOf(iterator, Disposable.class)) {
                ((Disposable) iterator).dispose();
            }
        }
        applyPosition(loader);
    }

    /**
     * Adds a SlideIndexAtom only when the index is non-negative and the slide is a SlideContainer:
     * index 3 writes slide index 3, while index -1 writes nothing.
     */
    private static void applyPosition(SlideWrapper loader) {
        if (loader.getIndex() < 0) {
            return;
        }
        SlideContainer container = TypeHelper.castOrNull(loader.getSlide(), SlideContainer.class);
        if (container == null) {
            return;
        }
        SlideIndexAtom smartArtSoundAtom = new SlideIndexAtom();
        smartArtSoundAtom.setSlideIndex((loader.getIndex() & 0xffffffffL));
        container.addRecord(smartArtSoundAtom);
    }

    /**
     * True only for a layout of type 0 whose placeholders all have types 2 to 6, so a type-0
     * layout with no entries also counts as simple.
     */
    private static boolean isSimpleLayout(LayoutSlide layout) {
        if (layout.getLayoutType() != 0) {
            return false;
        }
        Iterator iterator = Slide.collectEntries(layout).iterateItems();
        try {
            while (iterator.hasNext()) {
                Shape2 shape = (Shape2) iterator.next();
                ShapeOrientation props = TypeHelper.castOrNull(shape.getPlaceholder(), ShapeOrientation.class);
                switch (props.getType()) {
                    case 2:
                    case 3:
                    case 4:
                    case 5:
                    case 6:
                        break;
                    default:
                        return false;
                }
            }
            return true;
        } finally {
            if (TypeHelper.isInstanceOf(iterator, Disposable.class)) {
                ((Disposable) iterator).dispose();
            }
        }
    }

    /**
     * Requires a non-null slide. A wrapper that is not self-hosted only constructs wrappers for
     * the master's simple layouts, and only when its slide is a PersistentSlideBase. A self-hosted
     * wrapper constructs one wrapper per layout and numbers them from 1 in refreshCount.
     */
    static void expandLayouts(SlideWrapper loader) {
        boolean modified = false;
        RenderContext builder = loader.getOwner();
        LayoutCollection master = (LayoutCollection) loader.getSlideSource();
        if (loader.getSlide() == null) {
            throw new NullReferenceException();
        }
        if (!loader.isSelfHosted()) {
            for (int i = 0; i < master.getLayoutList().size(); i++) {
                LayoutSlide layout = (LayoutSlide) master.getLayoutList().getAt(i);
                if (isSimpleLayout(layout)) {
                    PersistentSlideBase slide = TypeHelper.castOrNull(loader.getSlide(), PersistentSlideBase.class);
                    if (slide != null) {
                        // The new wrapper is not stored, so any lasting effect comes from its
                        // constructor.
                        new SlideWrapper(layout, builder);
                    }
                }
            }
            return;
        }

        int pos = 0;
        Iterator iterator = master.getLayoutList().enumerate();
        try {
            while (iterator.hasNext()) {
                SmartArtNode layout = (SmartArtNode) iterator.next();
                pos++;
                SlideWrapper source = new SlideWrapper((LayoutSlide) layout, builder);
                // Example: with three layouts where the second has type -1, refreshCount is 1, 2
                // and 3. Only the first and third refresh their DOM slide, and resolveIndex runs
                // once after the loop.
                source.refreshCount = pos;
                boolean needAnimation = false;
                needAnimation |= layout.getThemeManager().isOverrideThemeEnabled();
                // A theme override or layout type -1 skips the refresh and marks the whole run as
                // modified.
                needAnimation |= layout.getLayoutType() == -1;
                if (!needAnimation) {
                    source.refreshDomSlide();
                }
                modified |= needAnimation;
            }
        } finally {
            if (TypeHelper.isInstanceOf(iterator, Disposable.class)) {
                ((Disposable) iterator).dispose();
            }
        }

        if (modified) {
            loader.resolveIndex();
        }
    }

    /**
     * Document-info slides go to setupDocumentSlide, and other wrappers that are not self-hosted
     * are skipped. A self-hosted wrapper whose first child shares its slide object is only saved
     * as a layout. Otherwise master defaults are built, the wrapper is saved, and the child's
     * index is written as the master index.
     */
    private static void processNode(SlideWrapper node) {
        PowerPointDocumentInfo slide = TypeHelper.castOrNull(node.getSlide(), PowerPointDocumentInfo.class);
        // The first child is fetched before the checks; the self-hosted path dereferences it and
        // so relies on it existing.
        SlideWrapper child = node.getChildSlide(0);
        if (slide != null) {
            setupDocumentSlide(node);
            return;
        }

        if (!node.isSelfHosted()) {
            return;
        }
        if (child.getSlide() == node.getSlide()) {
            SlidePartWriter.saveSlideLayout(node);
            return;
        }

        // initDefaults runs while the child's slide source is pending on this wrapper, and
        // restorePendingSlide must follow before the layout is saved.
        node.setPendingSlide(child.getSlideSource());
        initDefaults(node);
        node.restorePendingSlide();
        SlidePartWriter.saveSlideLayout(node);
        applyMasterIndex(node);
    }

    /**
     * Fills a master slide container in this order: placeholders, master part, shapes, a fixed
     * name string record with instance 2 and header version 0, default text flags, the theme name
     * as the container name, timing, and finally the title, body, other, notes, half-body and
     * quarter-body text-level styles.
     */
    private static void initDefaults(SlideWrapper node) {
        node.getOwner().registerSource(node.getSlideSource());
        MasterSlideHelper.createPlaceholders(node);
        SlidePartWriter.saveSlideMaster(node);
        SlideLoader.loadSlideShapes(node);
        LayoutCollection master = (LayoutCollection) node.getSlideSource();
        SlideContainer sc = (SlideContainer) node.getSlide();
        CStringRecord name = new CStringRecord("Оформление по умолчанию", (short) 2);
        name.getHeader().setVersion((byte) 0);
        sc.getChildren().addItem(name);
        MasterSlideHelper.setDefaultTextFlags(node);
        sc.setName(master.getDesign().getTheme().getName());
        TimingConverter.extractTiming(node);

        MasterSlideHelper.writeTextLevels(node, (TextLevelStyles) master.getTitleStyles());
        MasterSlideHelper.writeTextLevels(node, (TextLevelStyles) master.getBodyStyles());
        MasterSlideHelper.writeTextLevels(node, (TextLevelStyles) master.getOtherStyles());
        MasterSlideHelper.writeTextLevels(node, (TextLevelStyles) master.getNotesStyles());
        MasterSlideHelper.writeTextLevels(node, (TextLevelStyles) master.getHalfBodyStyles());
        MasterSlideHelper.writeTextLevels(node, (TextLevelStyles) master.getQuarterBodyStyles());
    }

    /**
     * Adds a MasterIndexAtom holding the first child's index, only when that index is non-negative
     * and this slide is a SlideContainer.
     */
    private static void applyMasterIndex(SlideWrapper node) {
        SlideWrapper child = node.getChildSlide(0);
        if (child.getIndex() < 0) {
            return;
        }
        SlideContainer container = TypeHelper.castOrNull(node.getSlide(), SlideContainer.class);
        if (container == null) {
            return;
        }
        MasterIndexAtom smartArtSoundAtom = new MasterIndexAtom();
        smartArtSoundAtom.setMasterIndex((child.getIndex() & 0xffffffffL));
        container.addRecord(smartArtSoundAtom);
    }

    /**
     * Prepares a document-info slide from its layout. It saves the master atom's old reserved
     * value in the owner's id map and replaces it with the layout's slide reference id. It then
     * fills the slide atom and loads the shapes.
     */
    private static void setupDocumentSlide(SlideWrapper node) {
        LayoutSlide layout = (LayoutSlide) node.getSlideSource();
        RenderContext builder = node.getOwner();
        PowerPointDocumentInfo slide = (PowerPointDocumentInfo) node.getSlide();
        ShapeFlagsAtom master = node.getMasterSlide();
        // The old reserved value is mapped to the layout before it is overwritten below, so the
        // previous value can still be found in the id map.
        builder.getIdMap().addItem(layout, Long.valueOf(master.getReserved()));

        master.setReserved(layout.getSlideReference().getId());

        SlideWrapper child = node.getChildSlide(0);
        GradientFillAtom setup = slide.getSlideAtom();
        setup.setGeometry(2);
        // The master id is read from the first child's master atom, so that child must exist.
        setup.setMasterId(child.getMasterSlide().getReserved());
        setup.setNotesId(0L);
        // Only a scheme type of -1 makes the slide follow the master scheme; objects and
        // background are never set to follow.
        setup.setFollowMasterScheme(layout.getSchemeSettings().getType() == -1);
        setup.setFollowMasterObjects(false);
        setup.setFollowMasterBackground(false);
        SlideLoader.loadSlideShapes(node);

        // These five stop values are written after loadSlideShapes, so they replace whatever those
        // slots held before.
        setup.getStopValues()[0] = 3;
        setup.getStopValues()[1] = 4;
        setup.getStopValues()[2] = 7;
        setup.getStopValues()[3] = 9;
        setup.getStopValues()[4] = 8;
    }

    /**
     * Acts only on wrappers of slide type 4 whose child slide under key 3 exists and wraps a
     * PowerPointDocumentInfo. Enabled shapes are checked in order: placeholders of types 15 and 16
     * and text bodies of kinds 5 and 6 are skipped. Any other placeholder or text body marks the
     * wrapper modified, and then child 3 is removed.
     */
    static void cleanupShapes(SlideWrapper node) {
        if (node.getSlideType() != 4) {
            return;
        }
        SlideWrapper main = node.getChildSlide(3);
        if (main == null) {
            return;
        }
        if (TypeHelper.castOrNull(main.getSlide(), PowerPointDocumentInfo.class) == null) {
            return;
        }

        // Example: enabled shapes placeholder 15, text kind 5 and placeholder 2 remove child 3 at
        // the third shape. A shape with neither a placeholder builder nor a text body changes
        // nothing.
        Iterator iterator = node.getShapes().iterateItems();
        try {
            while (iterator.hasNext()) {
                PptShapeNode shape = (PptShapeNode) iterator.next();
                if (!shape.isEnabled()) {
                    continue;
                }
                PlaceholderBuilder style = shape.getShapeWrapper();
                if (style != null) {
                    switch (style.getPlaceholderType()) {
                        case 15:
                        case 16:
                            continue;
                        default:
                            node.setModified(true);
                            break;
                    }
                } else {
                    ParagraphNumbering textBuilder = shape.getTextBody();
                    if (textBuilder != null) {
                        switch (textBuilder.getKind()) {
                            case 5:
                            case 6:
                                continue;
                            default:
                                node.setModified(true);
                                break;
                        }
                    }
                }
                // This reads the wrapper's own flag, so a wrapper already modified before the call
                // loses child 3 at the first enabled shape that is not skipped by continue.
                if (node.isModified()) {
                    node.getChildSlides().removeItemByKey(3);
                    return;
                }
            }
        } finally {
            if (TypeHelper.isInstanceOf(iterator, Disposable.class)) {
                ((Disposable) iterator).dispose();
            }
        }
    }
}
