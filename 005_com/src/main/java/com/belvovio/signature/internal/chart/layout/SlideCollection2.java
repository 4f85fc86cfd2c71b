/*
 * Keeps a presentation's slides in an ordered list and implements adding, inserting, moving,
 * cloning and removing them. Cloning within one presentation hands the work to SlideCloner with
 * the slide's own layout. Across presentations it resolves a matching master, then picks a layout
 * slide under it (or, when asked, builds one). It then copies the slide, resets its shapes and
 * rescales it to the target's slide size. Removal unlinks notes, drops the slide's registered line
 * and effect formats, removes the slide and retargets hyperlinks aimed at it. Adding, inserting
 * and shifting end in markChanged, which reapplies slide numbers unless the presentation is
 * parsing.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.chart.layout.collections.IObjectEnumerator;
import com.belvovio.signature.internal.chart.layout.collections.Generic.GenericList;
import com.belvovio.signature.internal.chart.layout.collections.Generic.IEnumerator;
import com.belvovio.signature.internal.animation.exceptions.ArgumentNullException2;
import com.belvovio.signature.internal.c.a.s.i.codec.SizeF;
import com.belvovio.signature.internal.chart.layout.impl.types.TypeHelper;
import com.belvovio.signature.internal.chart.layout.ms.System.Disposable;
import com.belvovio.signature.internal.chart.layout.ms.System.EnumHelper;
import com.belvovio.signature.internal.chart.layout.ms.System.StringHelper;
import com.belvovio.signature.internal.chart.layout.ms.System.SystemArray;
import java.util.Iterator;

public final class SlideCollection2 implements IChartElement, ISlideCollection {
    /**
     * Backing list in slide order; a slide's position here is the index used by getSlideAt,
     * moveSlide and the hyperlink retargeting in relinkHyperlinks.
     */
    GenericList<ISlide> slides;
    private Presentation presentation;
    static Slide[] emptySlides = new Slide[0];

    SlideCollection2(Presentation presentation) {
        this.presentation = presentation;
        this.slides = new GenericList<ISlide>();
    }

    @Override
    public final int size() {
        return this.slides.size();
    }

    @Override
    public final ISlide getSlideAt(int index) {
        return this.slides.get_Item(index);
    }

    @Override
    public final ISlide cloneSlide(ISlide source) {
        // Only Slide instances are accepted, since any other ISlide fails this cast; the whole
        // clone then runs while holding the target presentation's monitor.
        Slide sourceSlide = (Slide) source;
        synchronized (this.presentation) {
            // Same presentation: the source slide's own layout is reused, so no master or layout
            // lookup is needed.
            if (sourceSlide.getPresentation() == this.presentation) {
                return (Slide) SlideCloner.cloneSlide(this.presentation, sourceSlide.getLayout(), sourceSlide);
            }
            // Both sizes are copied before comparing; a mismatch only logs a warning with code 99
            // and cloning goes on, with cloneSlideWithLayout later rescaling.
            SizeF size = ((SlideSize) this.presentation.getCustomProperties2()).getSizeValue().copy();
            SizeF sourceSize = ((SlideSize) sourceSlide.getPresentation().getCustomProperties2()).getSizeValue().copy();
            if (size.getWidth() != sourceSize.getWidth() || size.getHeight() != sourceSize.getHeight()) {
                this.presentation.getLoadOptions()
                        .warn("The slide-size of source and of target presentation is different!", 99);
            }
            // Looks up, in the target presentation's master collection, a master for the source
            // slide's master; cloneSlideWithMaster throws if the result does not belong to this
            // presentation.
            IMasterSlide tagsProperties = ((MasterSlideCollection) this.presentation.getTags())
                    .resolve(sourceSlide.getLayoutInternal().getProperties(), true);
            // Passing false means a missing matching layout slide raises PresentationException
            // instead of being created.
            return cloneSlideWithMaster(sourceSlide, tagsProperties, false);
        }
    }

    @Override
    public final ISlide insertClonedSlide(int index, ISlide source) {
        // moveSlide throws unless the clone is already in this list and index lies in [0,
        // size()-1], so this call cannot append past the end.
        ISlide clone = cloneSlide(source);
        moveSlide(index, clone);
        return clone;
    }

    @Override
    public final ISlide insertSlideWithLayout(int position, ILayoutSlide layout) {
        // createSlide validates the layout before anything is inserted, so a rejected layout
        // leaves the list untouched.
        Slide slide = createSlide(layout);
        insertSlideAt(position, slide);
        return slide;
    }

    private Slide createSlide(ILayoutSlide layout) {
        // A null layout and a layout from another presentation are rejected with different
        // exception types.
        if (layout == null) {
            throw new ArgumentNullException2("layout");
        }
        if (layout.getPresentation() != this.presentation) {
            throw new PresentationException("Layout from other presentation specified.");
        }
        Slide slide = this.presentation.createPresentationSession();
        slide.setLayout(layout);
        return slide;
    }

    /**
     * Same as createSlide but with no layout assigned and no validation.
     */
    final Slide createEmptySlide() {
        return this.presentation.createPresentationSession();
    }

    public final ISlide cloneSlideWithLayout(ISlide source, ILayoutSlide layout) {
        Slide sourcePresentationSlide;
        if (layout.getPresentation() != this.presentation) {
            throw new PresentationException("Layout must belong to the target presentation.");
        }
        if (source.getPresentation() == this.presentation) {
            sourcePresentationSlide = (Slide) SlideCloner.cloneSlide(this.presentation, layout, source);
        } else {
            // Cross-presentation copy: after cloning, the source data is copied, the source
            // presentation's VBA project is taken over and resettable shapes are reset, including
            // those nested in groups.
            sourcePresentationSlide = (Slide) SlideCloner.cloneSlide(this.presentation, layout, source);
            sourcePresentationSlide.copyFrom(source);
            sourcePresentationSlide.setVbaProject(source.getPresentation().getVbaProject());
            // Shapes are reset before the rescale; each scale factor is target over source per
            // axis, e.g. target 960x540 and source 720x540 give 1.333 horizontally and 1.0
            // vertically.
            processShapes(sourcePresentationSlide.getShapeTree());
            // Rescale the copied slide to the target presentation's slide size.
            sourcePresentationSlide.setScale(
                    ((SlideSize) this.presentation.getCustomProperties2()).getSizeValue().getWidth() /
                            ((SlideSize) source.getPresentation().getCustomProperties2()).getSizeValue().getWidth(),
                    ((SlideSize) this.presentation.getCustomProperties2()).getSizeValue().getHeight() /
                            ((SlideSize) source.getPresentation().getCustomProperties2()).getSizeValue().getHeight());
        }
        return sourcePresentationSlide;
    }

    final void processShapes(IShapeCollection shapes) {
        // Depth-first walk: shapes of ResettableShape type get resetState, and group shapes
        // recurse into their own shape tree, so nested shapes at any depth are reached.
        Iterator iterator2 = shapes.enumerateSlides();
        try {
            while (iterator2.hasNext()) {
                IShape sh = (IShape) iterator2.next();
                if (TypeHelper.isInstance(sh, ResettableShape.class)) {
                    ((ShapeObject) sh).resetState();
                }
                if (TypeHelper.isInstance(sh, GroupShape.class)) {
                    processShapes(((GroupShape) sh).getShapeTree());
                }
            }
        } finally {
            // The iterator is disposed in finally when it is Disposable, even if a reset throws;
            // the same pattern guards every iterator in this class.
            if (TypeHelper.isOfType(iterator2, Disposable.class)) {
                ((Disposable) iterator2).dispose();
            }
        }
    }

    public final ISlide cloneSlideWithMaster(ISlide clonedSlide, IMasterSlide master, boolean createMissingLayoutSlide) {
        LayoutSlide layoutSlide;
        Slide sourcePresentationSlide = (Slide) clonedSlide;
        MasterSlide targetMaster = (MasterSlide) master;
        if (targetMaster.getPresentation() != this.presentation) {
            throw new PresentationException("Master must belong to target presentation.");
        }
        // The source slide's layout properties are cast to the source master, whose layout list is
        // searched for the slide's layout.
        MasterSlide sourceMaster = (MasterSlide) sourcePresentationSlide.getLayoutInternal().getProperties();
        // Linear search by identity; when the layout is absent the index ends equal to the list
        // size, which forces the fallback scan.
        int layoutSlideIndex = 0;
        while (layoutSlideIndex < sourceMaster.layouts.size()) {
            if (sourcePresentationSlide.getLayoutInternal() == sourceMaster.layouts.getAt(layoutSlideIndex)) {
                break;
            }
            layoutSlideIndex++;
        }
        // Prefer the layout at the same position; otherwise match by layout type or name.
        if (layoutSlideIndex >= sourceMaster.layouts.size() || layoutSlideIndex >= targetMaster.layouts.size()
                || targetMaster.layouts.getAt(layoutSlideIndex).getLayoutType() != sourcePresentationSlide.getLayoutInternal().getLayoutType()) {
            layoutSlide = null;
            // Takes the first target layout with the same layout type or an equal name; e.g. a
            // source layout at position 2 of type TwoColumnText that faces a Title layout at
            // target position 2 is found by this scan instead.
            int i = 0;
            while (i < targetMaster.layouts.size()) {
                if (sourcePresentationSlide.getLayoutInternal().getLayoutType() == targetMaster.layouts.getAt(i).getLayoutType() ||
                        StringHelper.areEqual(sourcePresentationSlide.getLayoutInternal().getName(), targetMaster.layouts.getAt(i).getName())) {
                    layoutSlide = (LayoutSlide) targetMaster.layouts.getAt(i);
                    break;
                }
                i++;
            }
        } else {
            // Same position and the same layout type in both masters.
            layoutSlide = (LayoutSlide) targetMaster.layouts.getAt(layoutSlideIndex);
        }
        // No match: either fail with the layout type's name and the layout's name, or build a
        // layout slide under the target master from the source layout.
        if (layoutSlide == null) {
            if (!createMissingLayoutSlide) {
                throw new PresentationException(StringHelper.format(
                        "Layout slide with \"{0}\" layout type or name \"{1}\" not found for specified Master slide. ",
                        EnumHelper.getName(SlideLayoutType.class, sourcePresentationSlide.getLayoutInternal().getLayoutType()),
                        sourcePresentationSlide.getLayoutInternal().getName()));
            }
            layoutSlide = (LayoutSlide) this.presentation.getLayoutSlideBuilder()
                    .createLayoutSlide(sourcePresentationSlide.getLayoutInternal(), targetMaster);
        }
        // Copying, shape reset and rescaling all happen in cloneSlideWithLayout.
        return cloneSlideWithLayout(sourcePresentationSlide, layoutSlide);
    }

    /**
     * Appends at the end, then renumbers through markChanged.
     */
    final void addSlide(ISlide slide) {
        this.slides.addItem(slide);
        markChanged();
    }

    final void insertSlideAt(int index, ISlide slide) {
        this.slides.insertItem(index, slide);
        markChanged();
    }

    @Override
    public final void removeSlide(ISlide slide) {
        // A slide that is not in this collection is ignored with no exception.
        if (this.slides.containsItem(slide)) {
            ((NotesSlideCollection) this.presentation.getNotesSlides()).unlinkData(slide);
            // Slide numbers are one-based, so slide number 3 gives index 2; it is read before
            // slide.remove() and reused by relinkHyperlinks through getSlideAt.
            int removedSlideIndex = slide.getSlideNumber() - 1;
            // Formats are dropped before slide.remove(); hyperlinks are retargeted after it, when
            // the slide at the freed index is read.
            removeSlideEffects(slide, removedSlideIndex);
            slide.remove();
            relinkHyperlinks(slide, removedSlideIndex);
        }
    }

    // Hyperlinks that jumped to the removed slide now point to the slide taking its place, or are dropped.
    private void relinkHyperlinks(ISlide removedSlide, int removedSlideIndex) {
        // Collects shapes that carry animation settings: the presentation's list, then each
        // master's and each of its layouts' lists, then each transition's list from
        // getLayoutSlides().
        GenericList shpList = (GenericList) this.presentation.getAnimationSettings().getShapeList();
        Iterator master = this.presentation.getTags().enumerateSlides();
        try {
            while (master.hasNext()) {
                IMasterSlide m = (IMasterSlide) master.next();
                shpList.addRange(m.getAnimationSettings().getShapeList());
                Iterator layout = m.getLayouts().enumerateSlides();
                try {
                    while (layout.hasNext()) {
                        shpList.addRange(((ILayoutSlide) layout.next()).getAnimationSettings().getShapeList());
                    }
                } finally {
                    if (TypeHelper.isOfType(layout, Disposable.class)) {
                        ((Disposable) layout).dispose();
                    }
                }
            }
        } finally {
            if (TypeHelper.isOfType(master, Disposable.class)) {
                ((Disposable) master).dispose();
            }
        }
        Iterator slide = this.presentation.getLayoutSlides().enumerateSlides();
        try {
            while (slide.hasNext()) {
                ISlide s = (ISlide) slide.next();
                // Slides whose transition is null add no shapes.
                if (s.getSlideShowTransition().getTransition() != null) {
                    shpList.addRange(s.getSlideShowTransition().getTransition().getAnimationSettings().getShapeList());
                }
            }
        } finally {
            if (TypeHelper.isOfType(slide, Disposable.class)) {
                ((Disposable) slide).dispose();
            }
        }
        Iterator iterator2 = shpList.enumerator();
        try {
            while (iterator2.hasNext()) {
                // Every collected entry is cast to HyperlinkedShape; click and mouse-over links
                // are handled by the same rule.
                HyperlinkedShape shape = (HyperlinkedShape) iterator2.next();
                Hyperlink clickHl = (Hyperlink) shape.getClickHyperlink();
                // Only links of action type 8 whose action is the removed slide change; e.g. if
                // getLayoutSlides().size() is 4 afterwards, index 1 is retargeted to
                // getSlideAt(1), while index 4 fails 4 < 4 and the click link is removed.
                if (clickHl != null && clickHl.getActionType() == 8 && clickHl.getAction() == removedSlide) {
                    if (removedSlideIndex < this.presentation.getLayoutSlides().size()) {
                        clickHl.getState().setData(getSlideAt(removedSlideIndex));
                    } else {
                        shape.getHyperlinks().removeHyperlinkClick();
                    }
                }
                Hyperlink mouseOverHl = (Hyperlink) shape.getMouseOverHyperlink();
                // The mouse-over link is judged on its own, so a shape can keep one link and lose
                // the other.
                if (mouseOverHl != null && mouseOverHl.getActionType() == 8 && mouseOverHl.getAction() == removedSlide) {
                    if (removedSlideIndex < this.presentation.getLayoutSlides().size()) {
                        mouseOverHl.getState().setData(getSlideAt(removedSlideIndex));
                    } else {
                        shape.getHyperlinks().removeHyperlinkMouseOver();
                    }
                }
            }
        } finally {
            if (TypeHelper.isOfType(iterator2, Disposable.class)) {
                ((Disposable) iterator2).dispose();
            }
        }
    }

    // Drops every registered line and effect format that belongs to the removed slide.
    private void removeSlideEffects(ISlide s, int removedSlideIndex) {
        // Each format's occurrence count is read once and removeOne is called that many times, so
        // a count of 3 means three removals and no duplicate registration stays.
        FormatCollection lineFormatCollection = (FormatCollection) this.presentation.getSaveContext().getLineFormats();

        for (ILineFormat o : (ILineFormat[]) lineFormatCollection.toArray()) {
            // Line formats with style -1 are skipped; the rest are dropped when their fill format,
            // cast to ISlide, is the removed slide itself.
            if (o.getStyle() != -1 && s == (ISlide) TypeHelper.cast(((LineFormat) o).getFillFormat(), ISlide.class)) {
                int count = lineFormatCollection.getCount(o);
                for (int i = 0; i < count; i++) {
                    lineFormatCollection.removeOne(o);
                }
            }
        }
        FormatCollection effectFormatCollection = (FormatCollection) this.presentation.getSaveContext().getEffectFormats();

        for (IEffectFormat p : (IEffectFormat[]) effectFormatCollection.toArray()) {
            // Effect formats flagged as no-effects are skipped; matching uses the same fill-format
            // cast as for lines.
            if (!p.isNoEffects() && s == (ISlide) TypeHelper.cast(((EffectFormat) p).getFillFormat(), ISlide.class)) {
                int count = effectFormatCollection.getCount(p);
                for (int i = 0; i < count; i++) {
                    effectFormatCollection.removeOne(p);
                }
            }
        }
    }

    @Override
    public final IEnumerator<ISlide> enumerateSlides() {
        return this.slides.enumerator();
    }

    @Override
    public final ISlide[] getSlidesArray() {
        return this.slides.toArray(new ISlide[0]);
    }

    public final void moveSlide(int newPosition, ISlide slide) {
        // Valid positions are 0 to size()-1; e.g. with 4 slides position 4 is rejected, so a move
        // never appends.
        if (newPosition < 0 || newPosition >= size()) {
            throw new PresentationException("Index must lay within [0..Count-1] range.");
        }
        if (slide.getPresentation() != this.presentation) {
            throw new PresentationException("Trying to move slide from other presentation.");
        }

        // A slide from this presentation that is no longer in the list is rejected.
        int index = this.slides.indexOf(slide);
        if (index < 0) {
            throw new PresentationException("Trying to move removed slide.");
        }
        // Already in place: no notes change and no renumbering.
        if (newPosition == index) {
            return;
        }

        ((NotesSlideCollection) slide.getPresentation().getNotesSlides()).unlinkData(slide);

        // After its notes data is unlinked, a slide moved to the front becomes the data of notes
        // node 0 when any notes exist.
        if (newPosition == 0 && slide.getPresentation().getNotesSlides().size() > 0) {
            ((NotesSlideEntry) slide.getPresentation().getNotesSlides().getNode(0)).setData(slide);
        }
        shiftSlide(newPosition, slide);
    }

    final void shiftSlide(int newPosition, ISlide slide) {
        // Callers must pass a slide in the list and a position in range, as this method checks
        // neither. It shifts the run between both indexes by one place, then writes the slide:
        // moving D from 3 to 1 in [A,B,C,D] gives [A,B,B,C], then [A,D,B,C]; moving B from 1 to 3
        // gives [A,C,D,D], then [A,C,D,B].
        int index = this.slides.indexOf(slide);
        if (newPosition == index) {
            return;
        }
        // The shifts and the final write all happen under one lock on the inner list's sync root.
        synchronized (this.slides.getSyncRoot()) {
            int i;
            if (newPosition < index) {
                for (i = index; i > newPosition; i--) {
                    this.slides.set_Item(i, this.slides.get_Item(i - 1));
                }
            } else {
                for (int j = index; j < newPosition; j++) {
                    this.slides.set_Item(j, this.slides.get_Item(j + 1));
                }
            }
            this.slides.set_Item(newPosition, slide);
        }
        markChanged();
    }

    final void markChanged() {
        // Renumbering is skipped while the presentation is parsing and when there is no
        // presentation.
        if (this.presentation != null && !this.presentation.isParsing()) {
            ((PlaceholderSlideCollection) this.presentation.getPlaceholderSlides()).applySlideNumbers();
        }
    }

    @Override
    public final int indexOfSlide(ISlide slide) {
        return this.slides.indexOf(slide);
    }

    @Override
    public final void copyTo(SystemArray array, int index) {
        this.slides.copyTo(array, index);
    }

    @Override
    public final Object getSyncRoot() {
        // Returns the collection itself, not the inner list's sync root that shiftSlide locks.
        return this;
    }

    @Override
    public final IChartElement getParentComponent() {
        return this.presentation;
    }

    @Override
    public IObjectEnumerator enumerateObjects() {
        // Object enumeration and for-each iteration both walk the same enumerator as
        // enumerateSlides.
        return enumerateSlides();
    }

    @Override
    public Iterator iterator() {
        return enumerateSlides();
    }
}
