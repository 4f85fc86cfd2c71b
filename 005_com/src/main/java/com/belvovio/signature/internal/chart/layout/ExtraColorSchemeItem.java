/*
 * Wraps one color scheme and one ClrMap created for this item, and reports color scheme changes to
 * the listeners on changed. A change event from the color scheme clears the cached hash and runs
 * each registered handler, which is how the owning collection learns of it. getHash sums the two
 * versions modulo 2^32.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.chart.layout.interop.runtime.EventList;

public class ExtraColorSchemeItem implements IChartElement, TextFontHolder {
    private IChartElement owner;

    private long cachedHash = 0;

    private AbstractOperation changedHandler;
    final EventList<AbstractOperation> changed = new EventList<AbstractOperation>() {
        {
            changedHandler = new AbstractOperation() {
                @Override
                public void execute() {
                    for (AbstractOperation x : items) {
                        x.execute();
                    }
                }
            };
        }
    };

    private final ClrMapCallback extraColorSchemeChanged = new ClrMapCallback() {
        @Override
        public String getDelegateId() {
            return "Aspose.Slides.Theme.ExtraColorScheme.OnExtraColorSchemeChanged()";
        }

        @Override
        public void execute() {
            ExtraColorSchemeItem.this.invalidate();
        }
    };

    private ColorScheme colorScheme;
    @Override
    public final ColorScheme2 getTextFont()
    {
        return colorScheme;
    }
    private ClrMap colorSchemeHash;
    final ClrMap getColorSchemeHash() {
        return colorSchemeHash;
    }
    @Override
    public final IChartElement getParent() {
        return owner;
    }

    ExtraColorSchemeItem(ExtraColorSchemeCollection owner) {
        this.owner = owner;
        this.colorScheme = new ColorScheme(this);
        this.colorSchemeHash = new ClrMap(this);
        // Subscribing here links color scheme edits to invalidate for the whole life of the item.
        colorScheme.changeEvent.add(extraColorSchemeChanged);
        
        
    }

    final long getHash() {
        if ((cachedHash & 0xFFFFFFFFL) == 0L) {
            // For example, color scheme version 4 and ClrMap version 9 give 13. A sum of 0 is not
            // cached and is recomputed on the next call.
            cachedHash = (((colorScheme.getVersion()) & 0xFFFFFFFFL) + ((colorSchemeHash.getVersion()) & 0xFFFFFFFFL)) & 0xFFFFFFFFL;
        }

        return cachedHash;
    }

    private void invalidate() {
        // Resetting to 0 makes the next getHash recompute from the current versions.
        cachedHash = 0L;
        if (changedHandler != null) {
            changedHandler.execute();
        }
    }
}
