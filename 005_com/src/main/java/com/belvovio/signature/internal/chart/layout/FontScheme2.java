/*
 * Holds four style collections and a font name for one chart element, and merges any change in
 * them into one notification and a cached 32-bit checksum. The constructor subscribes each child
 * collection to a listener that calls notifyListeners. notifyListeners clears the checksum and
 * then runs the handlers registered on changeNotifier. Local edits through setFontName or touch
 * also bump modCount before notifying. getFontTable finds its DocumentHolder ancestor lazily.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.c.a.s.i.runtime.Notifier;

import java.util.Iterator;

public class FontScheme2 implements IChartElement, TextStyles {
    /**
     * Set from inside changeNotifier's instance initializer, which runs during field
     * initialization before the constructor body.
     */
    private ActionBase changeListener;
    final Notifier<ActionBase> changeNotifier = new Notifier<ActionBase>() {
        {
            // The listener forwards each change to every registered handler.
            FontScheme2.this.changeListener = new ActionBase() {
                @Override
                public void execute() {
                    // Handlers run in the iteration order of the notifier's list. An exception
                    // from one handler stops the later ones.
                    final Iterator<ActionBase> iterator = handlers.iterator();
                    while (iterator.hasNext()) {
                        final ActionBase handler = iterator.next();
                        handler.execute();
                    }
                }
            };
        }

    };
    /**
     * Shared by majorFont and complexFont. The other two collections take differently typed
     * listeners that do the same forwarding.
     */
    private final BaseAction fontListener;
    private final AbstractCommand3 runListener;
    private final FillValidator tableListener;
    private IChartElement parent;
    private DocumentHolder substitutionTable;
    /**
     * Starts at 1 and rises on each local edit. It is one of the five terms summed by
     * computeChecksum.
     */
    private long modCount;
    private long cachedChecksum;
    private String fontName;
    private FillFormatCollection majorFont;
    private LineFormatCollection minorFont;
    private EffectStyleCollection eastAsiaFont;
    private FillFormatCollection complexFont;

    FontScheme2(final IChartElement parent) {
        this.fontListener = new BaseAction() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.Theme.FormatScheme.OnFormatSchemeChanged()";
            }

            @Override
            public void execute() {
                FontScheme2.this.notifyListeners();
            }
        };
        this.runListener = new AbstractCommand3() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.Theme.FormatScheme.OnFormatSchemeChanged()";
            }

            @Override
            public void run() {
                FontScheme2.this.notifyListeners();
            }
        };
        this.tableListener = new FillValidator() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.Theme.FormatScheme.OnFormatSchemeChanged()";
            }

            @Override
            public void execute() {
                FontScheme2.this.notifyListeners();
            }
        };
        this.modCount = 1L;
        this.cachedChecksum = 0L;
        this.parent = parent;
        this.majorFont = new FillFormatCollection(this);
        this.minorFont = new LineFormatCollection(this);
        this.eastAsiaFont = new EffectStyleCollection(this);
        this.complexFont = new FillFormatCollection(this);
        // Subscriptions are made after all four collections exist, so a change in any child
        // reaches this scheme's notifyListeners.
        this.majorFont.changeNotifier.addHandler(this.fontListener);
        this.minorFont.changeNotifier.addHandler(this.runListener);
        this.eastAsiaFont.changeNotifier.addHandler(this.tableListener);
        this.complexFont.changeNotifier.addHandler(this.fontListener);
    }

    @Override
    public final PictureFillCollection getLatinStyle() {
        return this.majorFont;
    }

    @Override
    public final ILineFormatCollection getFillStyle() {
        return this.minorFont;
    }

    @Override
    public final ShapeCollection3 getEffectStyle() {
        return this.eastAsiaFont;
    }

    @Override
    public final PictureFillCollection getTextColorStyle() {
        return this.complexFont;
    }

    @Override
    public final ISlide getFillFormat() {
        return null;
    }

    @Override
    public final Presentation getPresentation() {
        // Needs a DocumentHolder ancestor, because the result of getFontTable is dereferenced
        // directly.
        return this.getFontTable().getPresentation();
    }

    @Override
    public final IChartElement getOwner() {
        return this.parent;
    }

    final DocumentHolder getFontTable() {
        // The ancestor is searched on first use and then kept. If no DocumentHolder ancestor is
        // found, the field stays null and the search repeats on the next call.
        if (this.substitutionTable == null) {
            final DocumentHolder[] outHolder = { this.substitutionTable };
            OdpAncestorFinder.findAncestorOfType(DocumentHolder.class, this.parent, outHolder);
            this.substitutionTable = outHolder[0];
        }
        return this.substitutionTable;
    }

    final String getFontName() {
        return this.fontName;
    }

    final void setFontName(final String value) {
        this.fontName = value;
        this.markModified();
    }

    final void touch() {
        // The support update runs before the counter rises, so listeners observe the scheme after
        // the update.
        FontSchemeSupport.update(this);
        this.markModified();
    }

    private void markModified() {
        ++this.modCount;
        this.notifyListeners();
    }

    private void notifyListeners() {
        // Cleared before handlers run, so a handler that calls computeChecksum gets a freshly
        // computed value.
        this.cachedChecksum = 0L;
        final ActionBase cb = this.changeListener;
        if (cb != null) {
            cb.execute();
        }
    }

    // Sums the own modification count and the versions of all style collections modulo 2^32;
    // the result is cached until the next change.
    final long computeChecksum() {
        // Only the low 32 bits are tested. Example: modCount 2 and versions 1, 2, 3 and 4 give 12,
        // while 0xFFFFFFFF plus 2 wraps to 1. A total that wraps to exactly 0 looks uncached and
        // is recomputed on every call.
        if ((this.cachedChecksum & 0xFFFFFFFFL) == 0x0L) {
            this.cachedChecksum = ((this.modCount & 0xFFFFFFFFL) + (this.majorFont.computeVersion() & 0xFFFFFFFFL) & 0xFFFFFFFFL) + (this.minorFont.computeVersion() & 0xFFFFFFFFL) & 0xFFFFFFFFL;
            this.cachedChecksum += (this.eastAsiaFont.computeVersion() & 0xFFFFFFFFL);
            this.cachedChecksum &= 0xFFFFFFFFL;
            this.cachedChecksum += (this.complexFont.computeVersion() & 0xFFFFFFFFL);
            this.cachedChecksum &= 0xFFFFFFFFL;
        }
        return this.cachedChecksum;
    }
}
