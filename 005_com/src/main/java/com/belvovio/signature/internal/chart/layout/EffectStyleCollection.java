package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.util.MulticastEvent;
import com.belvovio.signature.internal.util.TypeHelper;
import com.belvovio.signature.internal.collections.IEnumerator;
import com.belvovio.signature.internal.collections.Generic.GenericList;
import com.belvovio.signature.internal.collections.Generic.IGenericEnumerator;
import com.belvovio.signature.internal.dotnet.System.Disposable;
import com.belvovio.signature.internal.dotnet.System.SystemArray;

import java.util.Iterator;

/**
 * Collection of effect styles.
 */
public final class EffectStyleCollection implements IChartElement, ShapeCollection3
{
    private FillValidator changedHandler;

    final MulticastEvent<FillValidator> changed = new MulticastEvent<FillValidator>()
    {
        {
            changedHandler = new FillValidator()
            {
                @Override
                public void validate()
                {
                    for (FillValidator handler : handlers)
                    {
                        handler.validate();
                    }
                }
            };
        }
    };

    private final FillNotifier collectionChangedHandler = new FillNotifier() {
        @Override
        public String getDelegateId() {
            return "Aspose.Slides.Theme.EffectStyleCollection.OnEffectStyleCollectionChanged()";
        }

        @Override
        public void notifyChanged() {
            EffectStyleCollection.this.notifyChanged();
        }
    };

    private final GenericList<ShapeContainer> items;
    private FontScheme2 theme;
    /**
     * version starts at 1; a cachedVersion of 0 means the sum must be recomputed.
     */
    private long version = 1;
    private long cachedVersion = 0;

    EffectStyleCollection(FontScheme2 theme)
    {
        this.theme = theme;
        items = new GenericList<ShapeContainer>();
    }

    /**
     * Returns an enumerator that iterates through collection.
     *
     * @return The collection enumerator.
     */
    @Override
    public final IGenericEnumerator<ShapeContainer> getEffectStyles()
    {
        return items.getEnumerator();
    }

    /**
     * Returns the number of elements contained in the collection.
     *
     * @return The number of elements contained in the collection.
     */
    @Override
    public final int size()
    {
        return items.size();
    }

    /**
     * Copies the collection to a compatible one-dimensional {@link SystemArray},
     * starting at the specified index of the target array.
     *
     * @param array The array to copy elements of the collection to.
     * @param startIndex The index in the {@code array} at which copying begins.
     */
    @Override
    public final void copyTo(SystemArray array, int startIndex)
    {
        items.copyTo(array, startIndex);
    }

    /**
     * Gets an object that can be used to synchronize access to the collection.
     *
     * @return An object that can be used to synchronize access to the collection.
     */
    @Override
    public final Object getSyncRoot()
    {
        // The collection itself is the lock object.
        return this;
    }

    /**
     * Returns the theme which this style list belongs to.
     *
     * @return The theme.
     */
    @Override
    public final IChartElement getOwner()
    {
        return theme;
    }

    final ShapeContainer addEffectStyle()
    {
        // The new style is subscribed before it is added. Adding then bumps the version and raises
        // changed.
        ThemeEffectStyle themeEffectStyle = new ThemeEffectStyle(this);
        themeEffectStyle.changed.add(collectionChangedHandler);
        items.addItem(themeEffectStyle);
        incrementVersion();
        return themeEffectStyle;
    }

    final void clearEffectStyles()
    {
        // The styles' versions are folded into version before the styles are removed, so the
        // number after clearing moves past the value last reported. Example: version 1 with styles
        // at 3 and 4 gives 8, then 9 after the increment.
        version = computeVersion();

        IGenericEnumerator<ShapeContainer> tempVar = items.getEnumerator();
        try
        {
            while (tempVar.hasNext())
            {
                ShapeContainer item = tempVar.next();
                ((ThemeEffectStyle)item).changed.remove(collectionChangedHandler);
            }
        }
        finally
        {
            // The enumerator is disposed even if a cast or a handler removal throws.
            if (TypeHelper.implementsType(tempVar, Disposable.class))
            {
                ((Disposable)tempVar).dispose();
            }
        }

        incrementVersion();
        items.clear();
    }

    private void incrementVersion()
    {
        version++;
        notifyChanged();
    }

    private void notifyChanged()
    {
        // Any change invalidates the cached sum.
        cachedVersion = 0;
        if (changedHandler != null)
        {
            changedHandler.validate();
        }
    }

    // The cached version is kept as an unsigned 32-bit sum of the collection and style versions.
    final long computeVersion()
    {
        // A sum that wraps to exactly 0 looks the same as "not cached", so it is recomputed on
        // every call.
        if ((cachedVersion & 0xffffffffL) == 0)
        {
            cachedVersion = version;
            IGenericEnumerator<ShapeContainer> tempVar = items.getEnumerator();
            try
            {
                while (tempVar.hasNext())
                {
                    ThemeEffectStyle style = (ThemeEffectStyle)tempVar.next();
                    // Same 32-bit wrap as ThemeEffectStyle.getVersion, e.g. 0xFFFFFFFF plus 2
                    // gives 1.
                    cachedVersion = (cachedVersion & 0xffffffffL) + (style.getVersion() & 0xffffffffL) & 0xffffffffL;
                }
            }
            finally
            {
                if (TypeHelper.implementsType(tempVar, Disposable.class))
                {
                    ((Disposable)tempVar).dispose();
                }
            }
        }

        return cachedVersion;
    }

    @Override
    public IEnumerator getEnumerator() {
        return getEffectStyles();
    }

    @Override
    public Iterator iterator() {
        return getEffectStyles();
    }
}
