/*
 * A layout slide bound to a master slide. On construction it registers in the presentation's
 * custom properties and attaches to its master. While attached, it listens to the master's shape
 * collection and forwards each change to its own shape collection. It stops listening when the
 * master is replaced or the slide is removed. The style sheet and layout settings are created on
 * first use. The effective layout falls back to the master's layout when the slide's own layout
 * type is -1.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.chart.layout.ms.System.Disposable;
import com.belvovio.signature.internal.chart.layout.impl.util.TypeHelper;

import java.util.Iterator;

/// <summary>
/// Represents a layout slide.
/// </summary>
public final class LayoutSlide extends ArrayUtil implements SmartArtNode
{
    /**
     * The steps run in a fixed order. The superclass is bound to the parent's layout collection.
     * The lazy fields are set up and the style sheet is bound to this slide. The adapter is
     * created and the slide registered. Then setMasterSlide attaches the slide, and only after
     * that are the type and the show-master flag set.
     */
    LayoutSlide(SlideHandle parentCollection, byte layoutType)
    {
        super((SlideContainer) parentCollection.getLayoutSlideCollection());
        // The two fields have no initializers, so these null checks keep any instance the
        // superclass constructor may already have created through the overridden getters.
        if (layoutSlides == null) layoutSlides = new ShapeStyleSheet();
        if (shapes == null) shapes = new LayoutSettings();
        layoutSlides.bind(this);

        adapter = new LayoutSlideAdapter(this);
        ((MasterCopier) parentCollection.getPresentation().getCustomProperties()).add(this);
        // masterSlide is still null here, so this call goes straight to assigning the master,
        // subscribing to it and appending this slide to the master's layout collection.
        setMasterSlide(parentCollection);
        this.layoutType = layoutType;
        showMasterShapes = true;
        initSlideShowTransition();
    }


    @Override
    ThemeEffectiveData getBackgroundProperties() {
        if (shapes == null) {
            shapes = new LayoutSettings();
        }
        return shapes;
    }

    @Override
    ShapeBase2 getStyleSheetInfo() {
        if (layoutSlides == null) {
            layoutSlides = new ShapeStyleSheet();
        }
        return layoutSlides;
    }

    /**
     * Returns the same lazily created object as getBackgroundProperties, but with its concrete
     * type.
     */
    final LayoutSettings getShapes() {
        if (shapes == null) {
            shapes = new LayoutSettings();
        }
        return shapes;
    }

    /**
     * Returns the same lazily created object as getStyleSheetInfo, but with its concrete type.
     */
    final ShapeStyleSheet getTextStyles() {
        if (layoutSlides == null) {
            layoutSlides = new ShapeStyleSheet();
        }
        return layoutSlides;
    }

    private LayoutCollection masterSlide;
    /// <summary>
    /// Returns master slide.
    /// </summary>
    @Override
    public final SlideHandle getProperties() { return masterSlide; }

    /**
     * Passing the current master again does nothing. A master from another presentation throws
     * PortionInUseException. null is accepted and leaves the slide without a master.
     */
    public final void setMasterSlide(SlideHandle value)
    {
        if (masterSlide == value)
        {
            return;
        }
        if (value != null && value.getPresentation() != getPresentation())
        {
            throw new PortionInUseException("Master slide must be from the same presentation.");
        }
        
        // If the slide already has a master and the new value is found among the presentation's
        // tags, the slide is moved without being removed. Otherwise remove runs, which throws if
        // the slide is in use, and binding then continues.
        if (masterSlide != null)
        {
            LayoutCollection oldMasterSlide = findMasterSlide(value);
            if (oldMasterSlide != null)
            {
                replaceMasterSlide(oldMasterSlide);
                return;
            }
            remove();
        }
        // When the value is null, the slide stays unsubscribed and is not added to any master's
        // collection.
        masterSlide = (LayoutCollection) value;
        if (value != null)
        {
            subscribeMaster();
            setParentCollection((LayoutSlideCollection) masterSlide.getLayoutSlideCollection());
            ((LayoutSlideCollection) masterSlide.getLayoutSlideCollection()).addSlide(this);
        }
    }

    /**
     * Scans the presentation's tags for an entry that is the same object as the argument and
     * returns that entry, or null if there is none. A null argument always gives null.
     */
    private LayoutCollection findMasterSlide(SlideHandle unusedSlide)
    {
        Iterator slideMasterTag = getPresentation().getTags().getTypedEnumerator();
        try
        {
            while (slideMasterTag.hasNext())
            {
                LayoutCollection slidesTagItem = (LayoutCollection) slideMasterTag.next();
                if (slidesTagItem == unusedSlide)
                {
                    return slidesTagItem;
                }
            }
            return null;
        }
        finally
        {
            // The enumerator is disposed on every exit path, including the early return from
            // inside the loop.
            if (TypeHelper.isInstance(slideMasterTag, Disposable.class))
            {
                ((Disposable) slideMasterTag).dispose();
            }
        }
    }

    /**
     * The slide is removed from the old master's list and unsubscribed before the field switches.
     * It then subscribes and is appended under the new master, so it ends up listed under and
     * listening to the new master only.
     */
    private void replaceMasterSlide(LayoutCollection newMasterSlide)
    {
        ((LayoutSlideCollection) masterSlide.getLayoutSlideCollection()).slides.removeItem(this);
        unsubscribeMaster();
        masterSlide = newMasterSlide;
        subscribeMaster();
        setParentCollection((LayoutSlideCollection) masterSlide.getLayoutSlideCollection());
        ((LayoutSlideCollection) masterSlide.getLayoutSlideCollection()).addSlide(this);
    }

    /// <summary>Removes object.</summary>
    public final void remove()
    {
        // Removing a slide that has no parent presentation throws.
        if (getParentPresentation() == null)
        {
            throw new PortionInUseException("Slide is already removed from presentation.");
        }
        // Locks on the sync root of the presentation-level slide list, so the in-use check and
        // both removals run as one step for any code that takes the same lock.
        synchronized (((LayoutSlideCollection) getParentPresentation().getCustomProperties()).slides.getSyncRoot())
        {
            // The in-use check throws before anything is detached, which leaves the slide fully
            // attached on failure.
            if (hasDependingSlides())
            {
                throw new PortionInUseException("Error removing layout slide: this layout slide is used in presentation.");
            }
            
            // This must run before masterSlide is cleared, because unsubscribeMaster reads
            // masterSlide.
            unsubscribeMaster();
            
            ((LayoutSlideCollection) masterSlide.getLayoutSlideCollection()).slides.removeItem(this);
            ((LayoutSlideCollection) getParentPresentation().getCustomProperties()).slides.removeItem(this);
            
            masterSlide = null;
            setParent((IChartElement) null);
        }
    }

    /**
     * One listener instance is used, so the remove in unsubscribeMaster matches the earlier add.
     * Each changed master shape is passed to this slide's own shape collection.
     */
    private final ParagraphFormat6.ChangeHandler masterListener = new ParagraphFormat6.ChangeHandler()
    {
        @Override
        public void onChanged(ParagraphFormat6 renderable)
        {
            LayoutSlide.this.shapeCollection.onItemChanged(renderable);
        }
    };

    final void subscribeMaster()
    {
        if (masterSlide  != null)
        {
            masterSlide.shapeCollection.changed.add(masterListener);
        }
    }

    private void unsubscribeMaster()
    {
        if (masterSlide  != null)
        {
            masterSlide.shapeCollection.changed.remove(masterListener);
        }
    }

    private final LayoutSlideAdapter adapter;
    /// <summary>
    /// Returns theme override for this element
    /// </summary>
    @Override
    public final ThemeOverride getThemeOverride() { return adapter; }

    private byte layoutType;
    /// <summary>
    /// Returns standard slide type for layout slide if any.
    /// </summary>
    @Override
    public final byte getLayoutType() { return layoutType; }

    /// <summary>
    /// Returns true if this layout slide is used in presentation (i.e. it is referenced by presentation slides).
    /// </summary>
    public final boolean hasDependingSlides()
    {
        // Checks each item of the presentation's getLayoutSlides. Every item is cast to
        // PresentationSlide, and the method returns true at the first one whose layout is this
        // slide.
        int size = getPresentation().getLayoutSlides().size();
        for (int i = 0; i < size; i++)
        {
            if (((PresentationSlide) getPresentation().getLayoutSlides().get_Item(i)).getLayout() == this)
            {
                return true;
            }
        }
        return false;
    }

    /// <summary>
    /// Gets a value indicating whether this LayoutSlide is to show master shapes.
    /// If it is set to true - then master shapes will be shown.
    /// If it is set to false - then master shapes will not be shown
    /// </summary>
    @Override
    public boolean getShowMasterShapes() { return showMasterShapes; }
    @Override
    public void setShowMasterShapes(boolean value) { showMasterShapes = value; }

    /**
     * Without a master, the method returns the shared empty array. Otherwise it returns a
     * one-element array holding the master shape that matches the target, or the empty array if no
     * shape matches.
     */
    @Override
    BaseShape[] findBindings(ArrowStyle target)
    {
        if (masterSlide  == null)
        {
            return emptyShapes;
        }

        BaseShape foundMasterShape = masterSlide.shapeCollection.findShape(target, null);
        return foundMasterShape == null ? emptyShapes : new BaseShape[] { foundMasterShape };
    }

    @Override
    ThreeDFormat getEffectiveLayout()
    {
        // The slide's own layout wins when its type is not -1 or when there is no master. Example:
        // an own type of -1 with a master present yields the master's effective layout.
        return getOwnLayout().getType() != -1 || masterSlide == null ? getOwnLayout() : masterSlide.getEffectiveLayout();
    }

    private LayoutSettings shapes;
    private ShapeStyleSheet layoutSlides;
    private boolean showMasterShapes;

}
