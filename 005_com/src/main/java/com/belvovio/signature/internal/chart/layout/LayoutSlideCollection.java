/*
 * An ordered list of layout slides belonging to an owner element, with lookup by index or by
 * layout type, enumeration and array copying. LayoutSlide adds itself to and removes itself from
 * the slides list directly. The owning presentation is found by walking up from the owner the
 * first time it is needed, and is then cached.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.chart.layout.collections.Generic.GenericList;
import com.belvovio.signature.internal.chart.layout.collections.Generic.IEnumerator;
import com.belvovio.signature.internal.chart.layout.ms.System.SystemArray;

import java.util.Iterator;

public class LayoutSlideCollection implements IChartElement, SmartArtNodeCollection
{
    LayoutSlideCollection(IChartElement owner) {
        this.owner = owner;
        this.slides = new GenericList<SmartArtNode>();
    }

    /**
     * Package-visible so that LayoutSlide can remove entries from it directly.
     */
    GenericList<SmartArtNode> slides;

    /// <summary>
    /// Gets the count of the layout slides.
    /// </summary>
    @Override
    public final int size() { return slides.size(); }

    /// <summary>
    /// Gets a slide by its position in the collection.
    /// </summary>
    @Override
    public final SmartArtNode getLayoutNode(int index) { return slides.get_Item(index); }

    @Override
    public final SmartArtNode getLayoutNodeByType(byte type)
    {
        // Returns the first slide in list order whose layout type matches, or null if none does.
        // The count is read once, before the loop starts.
        for (int i = 0, count = slides.size(); i < count; i++)
        {
            if (getLayoutNode(i).getLayoutType() == type)
            {
                return getLayoutNode(i);
            }
        }
        return null;
    }

    /// <summary>
    /// Gets parent presentation.
    /// </summary>
    final Presentation2 getPresentation() { return (Presentation2) getCachedPresentation().getPresentation(); }

    void addSlide(SmartArtNode slide)
    {
        // Appends the slide without checking for duplicates, so adding the same slide twice lists
        // it twice.
        slides.addItem(slide);
    }

    /// <summary>
    /// Gets enumerator that iterates layout slides.
    /// </summary>
    @Override
    public final IEnumerator<SmartArtNode> getTypedEnumerator() { return slides.getListEnumerator(); }

    @Override
    public final void copyTo(SystemArray array, int index) { slides.copyTo(array, index); }

    @Override
    public final Object getSyncRoot() { return this; }

    IChartElement owner;
    @Override
    public final IChartElement getOwner() { return owner; }

    private DocumentHolder cachedPresentation;
    final DocumentHolder getCachedPresentation() {
        // The lookup runs only while the cache is null, so a lookup that finds nothing is repeated
        // on the next call. The one-element array serves as the out parameter that receives the
        // found holder.
        if (cachedPresentation == null) {
            DocumentHolder[] holders = {cachedPresentation};
            ParentLookup.findParentOfType(DocumentHolder.class, owner, holders);
            cachedPresentation = holders[0];
        }
        return cachedPresentation;
    }

    @Override
    public com.belvovio.signature.internal.chart.layout.collections.IEnumerator getEnumerator() {
        return getTypedEnumerator();
    }

    @Override
    public Iterator iterator() {
        return getTypedEnumerator();
    }
}
