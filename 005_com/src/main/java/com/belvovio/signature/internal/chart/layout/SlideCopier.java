/*
 * Copies slides, layouts, masters and single shapes into a presentation by round-tripping them
 * through a temporary OPC package. Each public method builds a write context over the item's own
 * presentation and a read context over the destination, writes the item as a package part and
 * exports the write state into the read context. It then reads the part back into a fresh object
 * owned by the destination. The new object takes an id from the destination's id generator, and
 * ResourceBinder then attaches, and in some methods detaches, resources through the temporary
 * package. copySlide also carries notes, comments and default text style levels. copyShape also
 * restores placeholder-related formatting, the frame and media options.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.common.office.slides.collections.Generic.Dictionary;
import com.belvovio.signature.internal.common.office.slides.collections.Generic.GenericList;
import com.belvovio.signature.internal.common.office.slides.impl.drawing.ShapeTreeElement;
import com.belvovio.signature.internal.opc.contenttypes.OpcPackage;
import com.belvovio.signature.internal.opc.contenttypes.PackagePart;
import com.belvovio.signature.internal.common.office.slides.impl.opc.PartContentType;
import com.belvovio.signature.internal.opc.contenttypes.Relationship;
import com.belvovio.signature.internal.common.office.slides.impl.opc.RelationshipTypes;
import com.belvovio.signature.internal.common.office.slides.impl.runtime.TypeHelper;
import com.belvovio.signature.internal.c.a.s.i.propertystorage.ArrayHelper;
import com.belvovio.signature.internal.common.office.slides.ms.System.Disposable;
import com.belvovio.signature.internal.common.office.slides.ms.System.DoubleUtils;
import com.belvovio.signature.internal.common.office.slides.ms.System.Int32Helper;
import com.belvovio.signature.internal.common.office.slides.ms.System.ObjectHelper;
import com.belvovio.signature.internal.common.office.slides.ms.System.Predicate;
import com.belvovio.signature.internal.common.office.slides.ms.System.StringHelper;
import java.util.Iterator;

class SlideCopier
{
    /**
     * Nine entries, one per text style level 0–8. diffFlags returns these shared arrays as they
     * are, so callers must not write into them.
     */
    private static final boolean[] ALL_TRUE = new boolean[9];
    private static final boolean[] ALL_FALSE = new boolean[9];

    /**
     * Only ALL_TRUE is filled; ALL_FALSE keeps Java's default false in every slot.
     */
    static
    {
        for (int i = 0; i < ALL_TRUE.length; i++)
        {
            ALL_TRUE[i] = true;
        }
    }

    // The write context gets mode 1 when source and target are the same presentation, 2 otherwise.
    private static void createContexts(Presentation source, Presentation target, int loadState, OpcPackage[] package1, PackageWriteContext[] context, PackageReadContext[] cache)
    {
        // The package, the write context and the read context are returned through one-element
        // arrays. loadState becomes the read context's mode: copySlide, copyLayout and copyMaster
        // pass 1, and copyShape passes 2.
        OpcPackage pack = new OpcPackage();
        package1[0] = pack;
        PackageWriteContext ctx = new PackageWriteContext(pack, source, null);
        context[0] = ctx;
        ctx.setMode((source == target) ? 1 : 2);
        PackageReadContext rcache = new PackageReadContext(target);
        rcache.setMode(loadState);
        cache[0] = rcache;
    }

    public static Slide copySlide(Presentation source, LayoutSlide layout, Slide slide)
    {
        // The presentation passed as source is the destination here, while slide.getPresentation()
        // is written out. The write mode is 2 only when those two differ, and that mode later
        // decides whether comments are copied.
        if (slide == null)
        {
            return null;
        }
        OpcPackage package1 = null;
        PackageWriteContext sourceContext = null;
        PackageReadContext sourceCache = null;
        OpcPackage[] packages = { package1 };
        PackageWriteContext[] contexts = { sourceContext };
        PackageReadContext[] caches = { sourceCache };
        createContexts(slide.getPresentation(), source, 1, packages, contexts, caches);
        package1 = packages[0];
        sourceContext = contexts[0];
        sourceCache = caches[0];
        PackagePart notesPart = null;
        // The part name must be registered before the slide part is created. Example: if
        // getSlideNumber returns 3, the name is "/ppt/slides/slide3.xml".
        sourceContext.getPartNames().addItem(slide, StringHelper.concat("/ppt/slides/slide", Int32Helper.toString(sourceContext.getSlideNumber()), ".xml"));
        PackagePart slidePart = PartFactory.createSlidePart(package1, slide, sourceContext);
        // A notes master part is written only when the slide has notes and the destination has no
        // master notes slide yet; otherwise the existing master is reused.
        if ((slide.getNotesSlideManager().getNotesSlide() != null) && (source.getMasterNotesSlideManager().getMasterNotesSlide() == null))
        {
            notesPart = PartFactory.createNotesMasterPart(package1, slide.getPresentation(), sourceContext);
        }
        // The export must come after every part is written, so that the read context sees all of
        // them.
        sourceContext.exportTo(sourceCache);

        // The empty slide is created by the destination's collection but is added to it only at
        // the end, after its notes and comments are in place.
        SlideImpl targetSlide = ((SlideCollection)source.getSlides()).createEmptySlide();
        SlideReader serializer = new SlideReader(slidePart, sourceCache);
        serializer.readSlide(targetSlide);
        // The id comes from the destination's generator, replacing whatever id was read from the
        // part.
        targetSlide.getIdHolder().setId(((PresentationImpl)source).getIdGenerator().nextSlideId());
        // Recording part name → object lets later lookups in the read context resolve references
        // to this slide.
        sourceCache.getLoadedParts().addItem(slidePart.getName(), targetSlide);

        // Only the first notes-slide relationship is read.
        Relationship[] rels = slidePart.getRelationships().getByType(RelationshipTypes.NOTES_SLIDE);
        if (rels != null && rels.length > 0)
        {
            // The notes master is read before the notes slide, so the notes slide can refer to the
            // newly created master.
            if (notesPart != null)
            {
                MasterNotesSlideReader notesMasterSerializer = new MasterNotesSlideReader(notesPart, sourceCache);
                MasterNotesSlide master = ((PresentationImpl)source).getMasterNotesSlideManager().createMasterNotesSlide();
                notesMasterSerializer.read(master);
                sourceCache.getLoadedParts().addItem(notesPart.getName(), master);
            }
            new NotesSlideReader(rels[0].getTargetPart(), sourceCache).read(targetSlide.getNotesSlideManager().addNotesSlide());
        }

        if (sourceContext.getMode() == 2)
        {
            copyComments(targetSlide, slide);
        }
        // The layout is set before the slide joins the destination collection; resources are then
        // attached and detached through the temporary package.
        targetSlide.setLayoutSlide(layout);
        ((SlideCollection)source.getSlides()).addSlide(targetSlide);
        ResourceBinder.attachResources(package1, source, sourceCache);
        ResourceBinder.detachResources(package1, source, sourceCache);
        // Text style overrides run last, once the slide already belongs to the destination.
        copyOverrides(source, targetSlide, slide);
        return targetSlide;
    }

    // Applies the source presentation's default text style levels to the copied slide's text
    // wherever the target presentation's levels differ.
    private static void copyOverrides(Presentation target, Slide targetSlide, Slide sourceSlide)
    {
        // The names are reversed relative to their roles: sourceTheme is the destination and
        // targetTheme is the copied slide's presentation. When both are the same object, nothing
        // is changed.
        PresentationImpl sourceTheme = (PresentationImpl)target;
        PresentationImpl targetTheme = (PresentationImpl)sourceSlide.getPresentation();
        if (ObjectHelper.referenceEquals(sourceTheme, targetTheme))
        {
            return;
        }
        // When every level is flagged as needing no update, the method returns before touching any
        // shape.
        Boolean[] markers = ArrayHelper.toBooleanObjects(diffFlags(sourceTheme.getDefaultTextStyle(), targetTheme.getDefaultTextStyle()));
        if (ArrayHelper.trueForAll(markers, new Predicate()
        {

            @Override
            public boolean invoke(Object obj)
            {
                return test((Boolean)obj);
            }

            public boolean test(Boolean t)
            {
                return t;
            }
        }))
        {
            return;
        }
        // Transient depth stays 1 while paragraphs are merged and is set back to 0 after the loop.
        sourceTheme.setTransientDepth(1);
        sourceTheme.registerChainId(0);
        sourceTheme.registerChainId(1);


        Iterator iter = ((SlideImpl)targetSlide).getShapes().iterator();
        try
        {
            while (iter.hasNext())
            {
                {
                    // Only AutoShapes that have a text frame are touched; every other shape is
                    // skipped.
                    AutoShape shape = TypeHelper.castTo((BaseShape)iter.next(), AutoShape.class);
                    if (shape != null && shape.getTextFrame() != null)
                    {
                        Iterator iter2 = shape.getTextFrame().getParagraphs().iterator();
                        try
                        {
                            while (iter2.hasNext())
                            {
                                {
                                    Paragraph para = (Paragraph)iter2.next();
                                    // The paragraph depth indexes the nine-entry flag array
                                    // directly, so a depth outside 0–8 throws.
                                    if (markers[para.getParagraphFormat().getDepth()])
                                    {
                                        continue;
                                    }
                                    ParagraphFormatImpl paraFormat = (ParagraphFormatImpl)para.getParagraphFormat();
                                    ParagraphFormatData formatData = paraFormat.getFormatData();
                                    // The paragraph's format data is merged with the copied
                                    // slide's presentation level at the same depth and then stored
                                    // back.
                                    formatData.mergeFrom((ParagraphFormatImpl)targetTheme.getDefaultTextStyle().getLevel(para.getParagraphFormat().getDepth()));
                                    paraFormat.setFormatData(formatData);
                                    Iterator portionIter = para.getPortions().iterator();
                                    try
                                    {
                                        while (portionIter.hasNext())
                                        {
                                            {
                                                Portion portion = (Portion)portionIter.next();
                                                PortionFormatData fontHolder = ((PortionFormatImpl)portion.getPortionFormat()).getFormatData();
                                                // Each portion in the paragraph is merged with that
                                                // level's default portion format and stored back.
                                                ParagraphFormat targetFont = targetTheme.getDefaultTextStyle().getLevel(para.getParagraphFormat().getDepth());
                                                if (targetFont != null)
                                                {
                                                    fontHolder.mergeFrom((PortionFormatImpl)targetFont.getDefaultPortionFormat());
                                                }
                                                ((PortionFormatImpl)portion.getPortionFormat()).setFormatData(fontHolder);
                                            }
                                        }
                                    }
                                    finally
                                    {
                                        // Disposal runs in finally, so a Disposable iterator is
                                        // released even when merging throws.
                                        if (TypeHelper.isInstanceOf(portionIter, Disposable.class))
                                        {
                                            ((Disposable)portionIter).dispose();
                                        }
                                    }
                                }
                            }
                        }
                        finally
                        {
                            if (TypeHelper.isInstanceOf(iter2, Disposable.class))
                            {
                                ((Disposable)iter2).dispose();
                            }
                        }
                    }
                }
            }
        }
        finally
        {
            if (TypeHelper.isInstanceOf(iter, Disposable.class))
            {
                ((Disposable)iter).dispose();
            }
        }
        sourceTheme.setTransientDepth(0);
    }

    // A level is marked true when it needs no update: the source has no such level or both levels are equal.
    private static boolean[] diffFlags(TextStyle first, TextStyle second)
    {
        // A null destination style with a non-null source style yields all-false, so every level
        // is updated.
        if ((first == null) && (second != null))
        {
            return SlideCopier.ALL_FALSE;
        }
        // A null source style yields all-true, so nothing is updated. This check also covers the
        // case where both styles are null.
        if (second == null)
        {
            return SlideCopier.ALL_TRUE;
        }
        boolean[] diffData = new boolean[9];
        // A level stays false only when the source has it and the comparer finds it different from
        // the destination's. Example: if only level 2 differs, every flag is true except index 2.
        for (int i = 0; i <= 8; i++)
        {
            ParagraphFormat level1 = first.getLevel(i);
            ParagraphFormat level2 = second.getLevel(i);
            if (level2 == null)
            {
                diffData[i] = true;
                continue;
            }
            if (ParagraphFormatComparer.INSTANCE.equals(level1, level2))
            {
                diffData[i] = true;
            }
        }
        return diffData;
    }

    private static void copyComments(Slide targetSlide, Slide sourceSlide)
    {
        Comment[] sourceComments = sourceSlide.getComments(null);
        if (sourceComments.length > 0)
        {
            // authorMap caches source author → destination author, so each source author is
            // resolved only once per call.
            Dictionary<CommentAuthor, CommentAuthor> authorMap = new Dictionary<CommentAuthor, CommentAuthor>();
            CommentAuthorCollection targetAuthors = targetSlide.getPresentation().getCommentAuthors();
            for (int i = 0; i < sourceComments.length; i++)
            {
                Comment newComment = sourceComments[i];
                CommentAuthor sourceAuthor = newComment.getAuthor();
                CommentAuthor[] found = new CommentAuthor[]
                { null };
                boolean missing = !authorMap.tryGetValue(sourceAuthor, found);
                CommentAuthor targetAuthor = found[0];
                if (missing)
                {
                    // Authors are matched by name and initials. When several match, the last one
                    // is used; when none match, a new author is added.
                    CommentAuthor[] existingAuthors = targetAuthors.findByNameAndInitials(sourceAuthor.getName(), sourceAuthor.getInitials());
                    if (existingAuthors.length > 0)
                    {
                        targetAuthor = existingAuthors[existingAuthors.length - 1];
                    }
                    else
                    {
                        targetAuthor = targetAuthors.addAuthor(sourceAuthor.getName(), sourceAuthor.getInitials());
                    }
                    authorMap.set_Item(newComment.getAuthor(), targetAuthor);
                }
                CommentCollection targetCol = (CommentCollection)targetAuthor.getComments();
                // The comment is recreated on the destination author with the same text, position
                // and creation time, and is attached to the copied slide.
                targetCol.addComment(newComment.getText(), targetSlide, ((CommentImpl)newComment).getPosition().getPoint(), ((CommentImpl)newComment).getCreatedTime().getValue());
            }
        }
    }

    public static LayoutSlide copyLayout(MasterSlide master, LayoutSlide layout)
    {
        if (layout == null)
        {
            return null;
        }
        // The destination is the master's presentation; the layout's own presentation is written
        // out.
        PresentationImpl targetTheme = (PresentationImpl)master.getPresentation();
        OpcPackage package1 = null;
        PackageWriteContext sourceContext = null;
        PackageReadContext sourceCache = null;
        OpcPackage[] packages = { package1 };
        PackageWriteContext[] contexts = { sourceContext };
        PackageReadContext[] caches = { sourceCache };
        createContexts(layout.getPresentation(), targetTheme, 1, packages, contexts, caches);
        package1 = packages[0];
        sourceContext = contexts[0];
        sourceCache = caches[0];
        PackagePart layoutPart = PartFactory.createLayoutPart(package1, layout, null, sourceContext);
        sourceContext.exportTo(sourceCache);

        LayoutSlide readLayout = null;
        LayoutSlideReader serializer = new LayoutSlideReader(layoutPart, sourceCache);
        LayoutSlide[] layouts = new LayoutSlide[]
         { readLayout };
        // The reader binds the layout to the given master and returns it through the one-element
        // array.
        serializer.read(master, layouts);
        LayoutSlide newLayout = layouts[0];
        ((LayoutSlideImpl)newLayout).getIdHolder().setId(targetTheme.getIdGenerator().nextMasterId());
        sourceCache.getLoadedParts().addItem(layoutPart.getName(), newLayout);

        MasterSlide masterSlide = newLayout.getMasterSlide();
        // Collect the names of the master's other layouts, excluding the new one, so that clashes
        // can be detected.
        GenericList<String> names = new GenericList<String>();
        Iterator iter = masterSlide.getLayoutSlides().iterator();
        try
        {
            while (iter.hasNext())
            {
                LayoutSlide otherLayout = (LayoutSlide)iter.next();
                if (otherLayout != newLayout)
                {
                    names.addItem(otherLayout.getName());
                }
            }
        }
        finally
        {
            if (TypeHelper.isInstanceOf(iter, Disposable.class))
            {
                ((Disposable)iter).dispose();
            }
        }

        String tempName = newLayout.getName();
        // The numeric prefix is always applied to the original name, not accumulated. Example:
        // "Title" clashing gives "1_Title"; if that is also taken, the next try is "2_Title".
        for (int i = 1; names.containsItem(newLayout.getName()); i++)
        {
            newLayout.setName(StringHelper.concat(Int32Helper.toString(i), "_", tempName));
        }
        ResourceBinder.attachResources(package1, targetTheme, sourceCache);
        ResourceBinder.detachResources(package1, targetTheme, sourceCache);
        return newLayout;
    }

    public static MasterSlide copyMaster(Presentation target, MasterSlide master, boolean fast)
    {
        if (master == null)
        {
            return null;
        }
        OpcPackage package1 = null;
        PackageWriteContext sourceContext = null;
        PackageReadContext sourceCache = null;
        OpcPackage[] packages = { package1 };
        PackageWriteContext[] contexts = { sourceContext };
        PackageReadContext[] caches = { sourceCache };
        createContexts(master.getPresentation(), target, 1, packages, contexts, caches);
        package1 = packages[0];
        sourceContext = contexts[0];
        sourceCache = caches[0];
        // The fast flag only affects how the master part is written.
        PackagePart masterPart = PartFactory.createMasterPart(package1, master, fast, sourceContext);
        sourceContext.exportTo(sourceCache);
        // Resources are prepared before reading here, which the other copy methods do not do.
        ResourceBinder.prepareResources(package1, sourceCache);
        MasterSlide targetMaster = ((MasterSlideCollection)target.getMasters()).createEmptyMaster();
        new MasterSlideReader(masterPart, sourceCache).read(targetMaster);
        ((BaseSlideImpl)targetMaster).getIdHolder().setId(((PresentationImpl)target).getIdGenerator().nextMasterId());
        ((HandoutMasterImpl)target.getHandoutMaster()).copyFrom((HandoutMasterImpl)master.getPresentation().getHandoutMaster());
        PresentationImpl.applyFontCodec(((HandoutMasterImpl)master.getPresentation().getHandoutMaster()).getFontCodec(), true);
        // Resources are attached but not detached in this method.
        ResourceBinder.attachResources(package1, target, sourceCache);
        return targetMaster;
    }

    public static Shape copyShape(ShapeCollection shapes, Shape shape, ShapeFrameImpl frame)
    {
        if (shape == null)
        {
            return null;
        }
        // The destination presentation and slide come from the owner of the shape collection, and
        // the source presentation comes from the shape itself.
        Presentation targetPresentation = shapes.getOwner().getPresentation();
        BaseSlideImpl ownerSlide = (BaseSlideImpl)shapes.getOwner().getSlide();
        Presentation sourcePresentation = shape.getPresentation();
        OpcPackage package1 = null;
        PackageWriteContext sourceContext = null;
        PackageReadContext sourceCache = null;
        OpcPackage[] packages = { package1 };
        PackageWriteContext[] contexts = { sourceContext };
        PackageReadContext[] caches = { sourceCache };
        createContexts(sourcePresentation, targetPresentation, 2, packages, contexts, caches);
        package1 = packages[0];
        sourceContext = contexts[0];
        sourceCache = caches[0];
        BaseSlide sourceSlide = shape.getSlide();
        // The shape's slide is registered under a slide part name, and a part is created with that
        // same name to carry the shape's relationships.
        sourceContext.getPartNames().addItem(sourceSlide, StringHelper.concat("/ppt/slides/slide", Int32Helper.toString(sourceContext.getSlideNumber()), ".xml"));
        PackagePart part = package1.createPart((String)sourceContext.getPartNames().get_Item(sourceSlide), null, new PartContentType());
        // Relationships produced while the shape is written are recorded on this part.
        sourceContext.setRelationships(part.getRelationships());
        ShapeWriteContext props = new ShapeWriteContext(sourceSlide, sourceContext, part);
        ShapeTreeElement group = new ShapeTreeElement();
        // The shape is converted into a temporary shape tree element, which is read back after the
        // export.
        ShapeTreeConverter.applyElement(shape, group, props, null);
        sourceContext.exportTo(sourceCache);
        ShapeReadContext context = new ShapeReadContext(sourceCache, part);
        sourceCache.setRelationships(part.getRelationships());
        // These are the placeholder indexes in use on the destination slide. A copied shape whose
        // placeholder index is among them loses its placeholder in copyShapeProperties.
        GenericList<Long> ids = ownerSlide.placeholders.getPlaceholderIndexes();
        // Only the first child of the temporary tree is read, and it is created under the
        // destination collection's owner.
        Shape copiedShape = ShapeTreeConverter.createShapeTree(group.getChildren()[0], shapes.getOwner(), context);
        ResourceBinder.detachResources(package1, targetPresentation, sourceCache);
        // top is true only for this outermost call, so only the copied shape itself gets the frame
        // applied.
        copyShapeProperties(copiedShape, shape, frame, ids, true);
        return copiedShape;
    }

    private static void copyShapeProperties(Shape target, Shape source, ShapeFrameImpl frame, GenericList<Long> placeholderIndexes, boolean top)
    {
        // On a placeholder index clash, the placeholder is removed and its formatting is made
        // explicit. Margins are copied with the source cast to AutoShape, so source and target
        // must be the same kind of shape.
        if ((target.getPlaceholder() != null) && placeholderIndexes.containsItem(target.getPlaceholder().getIndex()))
        {
            target.removePlaceholder();
            if (TypeHelper.isInstance(target, AutoShape.class))
            {
                ((AutoShape)target).getShapeFormat().setEnabled(true);
                ((AutoShape)target).applyMargins(((AutoShape)source).getMargins());
            }
            // Fill, line and effect are copied from the source only where the target has none of
            // its own (fill type -1, line format not defined, or no effects).
            GeometryShape props = TypeHelper.castTo(target, GeometryShape.class);
            if (props != null)
            {
                props.getShape().getStyleRef().setRefIndex(5);
                if (props.getFillProps().getFillType() == -1)
                {
                    props.fillHolder.copyFrom(source.getFill());
                }
                if (props.getLineProps().isFormatNotDefined())
                {
                    props.lineHolder.applyTo(source.getLine());
                }
                if (props.getEffectProps().isNoEffects())
                {
                    props.getEffectHolder().copyFrom(source.getEffect());
                }
            }
            // Grouping lock is cleared for the first matching type, checked in this order.
            if (TypeHelper.isInstance(target, AutoShape.class))
            {
                ((AutoShape)target).getLocks().setGroupingLocked(false);
            }
            else if (TypeHelper.isInstance(target, ConnectorShape.class))
            {
                ((ConnectorShape)target).getLocks().setGroupingLocked(false);
            }
            else if (TypeHelper.isInstance(target, ShapeFormat.class))
            {
                ((ShapeFormat)target).getLocks().setGroupingLocked(false);
            }
            else if (TypeHelper.isInstance(target, ShapeGroup.class))
            {
                ((ShapeGroup)target).getLocks().setGroupingLocked(false);
            }
            else if (TypeHelper.isInstance(target, PictureShape.class))
            {
                ((PictureShape)target).getLocks().setGroupingLocked(false);
            }
        }
        ShapeFrame transform = source.getFrame();
        // With no explicit frame, a target placeholder and all four source frame values NaN, the
        // placeholder geometry is reset. Otherwise only the top-level call applies the frame, and
        // nested children keep the geometry they were read with.
        if ((frame == null) && (target.getPlaceholder() != null) && DoubleUtils.isNaN(transform.getX()) && DoubleUtils.isNaN(transform.getY()) && DoubleUtils.isNaN(transform.getWidth()) && DoubleUtils.isNaN(transform.getHeight()))
        {
            ((BaseShape)target).resetPlaceholder();
        }
        else if (top)
        {
            applyTransform(target, source, frame);
        }

        // Audio and video options are copied from source to target, which assumes both are of the
        // same kind.
        if (!TypeHelper.isInstance(source, AudioMediaOptions.class))
        {
            if (!TypeHelper.isInstance(source, VideoOptions.class))
            {
                if (TypeHelper.isInstance(source, ShapeContainer.class))
                {
                    ShapeContainer sourceGroup = (ShapeContainer)source;
                    ShapeContainer targetGroup = (ShapeContainer)target;
                    // Children are matched by index, so the target group must have the same
                    // children in the same order; recursion passes no frame and top=false.
                    for (int i = 0; i < sourceGroup.getShapes().size(); i++)
                    {
                        copyShapeProperties(targetGroup.getShapes().getItem(i), sourceGroup.getShapes().getItem(i), null, placeholderIndexes, false);
                    }
                }
            }
            else
            {
                VideoOptions sourceVideo = (VideoOptions)source;
                VideoOptions targetVideo = (VideoOptions)target;
                targetVideo.setHideAtShowing(sourceVideo.getHideAtShowing());
                targetVideo.setPlayLoopMode(sourceVideo.getPlayLoopMode());
                targetVideo.setFullScreenMode(sourceVideo.getFullScreenMode());
                targetVideo.setRewindVideo(sourceVideo.getRewindVideo());
                targetVideo.setVolume(sourceVideo.getVolume());
            }
        }
        else
        {
            AudioMediaOptions sourceAudio = (AudioMediaOptions)source;
            AudioMediaOptions targetAudio = (AudioMediaOptions)target;
            targetAudio.setHideAtShowing(sourceAudio.getHideAtShowing());
            targetAudio.setPlayLoopMode(sourceAudio.getPlayLoopMode());
            targetAudio.setVolume(sourceAudio.getVolume());
            targetAudio.setPlayMode(sourceAudio.getPlayMode());
        }
    }

    private static void applyTransform(Shape target, Shape source, ShapeFrame frame)
    {
        // Without an explicit frame, the target takes the result of copy() on the source's raw
        // frame.
        if (frame == null)
        {
            frame = ((ShapeFrameImpl)source.getRawFrame()).copy();
        }
        target.setFrame(frame);
    }

}
