/*
 * Extends TextStyleBase with a bookmark id, click and mouse-over hyperlinks, a smart-tag flag kept
 * in flag bit 19, and a pending flag. Setters call bumpVersion. The public constructor seeds the
 * numeric and language fields from the static defaults instance. The copy, merge and equality
 * methods add these extra fields to the base behaviour whenever the other object is a
 * BookmarkField.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.chart.layout.support.types.TypeHelper;
import com.belvovio.signature.internal.chart.layout.support.propertystorage.ArrayHelper;
import com.belvovio.signature.internal.chart.layout.ms.System.StringUtils;

final class TextRunProperties extends TextStyleBase implements BookmarkField {
    private ByteProperty fontSizeHolder;
    private String bookmarkId;
    private final HyperlinkManager dataHolder;
    private Hyperlink leftFont;
    private Hyperlink rightFont;
    private boolean pending;

    /**
     * Font height, kerning, escapement, spacing, both language ids and the bookmark id are taken
     * from defaults rather than from the arguments.
     */
    TextRunProperties(IChartElement element, LineFormat5 primary, FillFormat4 primaryFill, LineFormat5 secondary, FillFormat4 secondaryFill, EffectFormat effects, SolidColorFormat solid, ByteProperty fontSizeHolder, IndexedLongProperty indexed) {
        super(element, primary, primaryFill, secondary, secondaryFill, effects, solid, indexed);
        this.fontSizeHolder = fontSizeHolder;
        this.fontHeight = TextRunProperties.defaults.getFontHeight();
        this.kerningMinSize = TextRunProperties.defaults.getKerningMinimalSize();
        this.escapement = TextRunProperties.defaults.getEscapement();
        this.spacing = TextRunProperties.defaults.getSpacing();
        this.languageId = TextRunProperties.defaults.getLanguageId();
        this.alternativeLanguageId = TextRunProperties.defaults.getAlternativeLanguageId();
        this.bookmarkId = TextRunProperties.defaults.getBookmarkId();
        this.pending = false;
        this.dataHolder = new HyperlinkContainer(this);
        // A ParagraphFormat6 element is also registered as the change listener.
        if (TypeHelper.isInstance(element, ParagraphFormat6.class)) {
            this.setChangeListener(TypeHelper.tryCast(element, ParagraphFormat6.class));
        }
    }

    /**
     * This constructor builds defaults, so its bookmark id is null and the other values are those
     * the base class's no-argument constructor leaves.
     */
    private TextRunProperties() {
        this.bookmarkId = null;
        this.dataHolder = new HyperlinkContainer(this);
        this.pending = false;
    }

    @Override
    public final String getBookmarkId() {
        return this.bookmarkId;
    }

    @Override
    public final void setBookmarkId(final String value) {
        this.bookmarkId = value;
        this.bumpVersion();
    }

    @Override
    public final HyperlinkAction getClickHyperlink() {
        return this.leftFont;
    }

    /**
     * The value is cast to Hyperlink, so any other HyperlinkAction implementation throws
     * ClassCastException. A non-null link is pointed back at this run, and null clears it. The
     * version is bumped in both cases.
     */
    @Override
    public final void setClickHyperlink(final HyperlinkAction value) {
        this.leftFont = (Hyperlink)value;
        if (value != null) {
            this.leftFont.setShape(this);
        }
        this.bumpVersion();
    }

    @Override
    public final HyperlinkAction getMouseOverHyperlink() {
        return this.rightFont;
    }

    @Override
    public final void setMouseOverHyperlink(final HyperlinkAction value) {
        this.rightFont = (Hyperlink)value;
        if (value != null) {
            this.rightFont.setShape(this);
        }
        this.bumpVersion();
    }

    @Override
    public final HyperlinkManager getHyperlinks() {
        return this.dataHolder;
    }

    @Override
    public final boolean getSmartTagClean() {
        return this.testFlagBit(19);
    }

    @Override
    public final void setSmartTagClean(final boolean value) {
        // Unlike the other setters, this one bumps the version only when the bit actually changes.
        if (this.testFlagBit(19) != value) {
            this.setFlagBit(19, value);
            this.bumpVersion();
        }
    }

    final ByteProperty getFontSizeHolder() {
        return this.fontSizeHolder;
    }

    /**
     * The source's hyperlinks and bookmark id overwrite these even when they are null, but the
     * smart-tag flag is not copied.
     */
    @Override
    void copyFrom(final TextProperties src) {
        super.copyFrom(src);
        final BookmarkField asBookmark = TypeHelper.tryCast(src, BookmarkField.class);
        if (asBookmark != null) {
            this.setClickHyperlink(asBookmark.getClickHyperlink());
            this.setMouseOverHyperlink(asBookmark.getMouseOverHyperlink());
            this.setBookmarkId(asBookmark.getBookmarkId());
        }
    }

    @Override
    void copyTo(final TextProperties dest) {
        super.copyTo(dest);
        final BookmarkField asBookmark = TypeHelper.tryCast(dest, BookmarkField.class);
        if (asBookmark == null) {
            return;
        }
        if (this.getClickHyperlink() != null) {
            asBookmark.setClickHyperlink(this.getClickHyperlink());
        }
        if (this.getMouseOverHyperlink() != null) {
            asBookmark.setMouseOverHyperlink(this.getMouseOverHyperlink());
        }
        if (this.getBookmarkId() != null) {
            asBookmark.setBookmarkId(this.getBookmarkId());
        }
        asBookmark.setSmartTagClean(this.getSmartTagClean());
    }

    @Override
    void mergeFrom(final TextProperties src) {
        super.mergeFrom(src);
        final BookmarkField asBookmark = TypeHelper.tryCast(src, BookmarkField.class);
        if (asBookmark == null) {
            return;
        }
        // The source's smart-tag flag always overwrites this one. The hyperlinks, bookmark id and
        // the three colour refs are filled in only where this instance has null.
        this.setSmartTagClean(asBookmark.getSmartTagClean());
        if (this.getClickHyperlink() == null) {
            this.setClickHyperlink(asBookmark.getClickHyperlink());
        }
        if (this.getMouseOverHyperlink() == null) {
            this.setMouseOverHyperlink(asBookmark.getMouseOverHyperlink());
        }
        if (this.getBookmarkId() == null) {
            this.setBookmarkId(asBookmark.getBookmarkId());
        }
        if (this.getColorRef0() == null) {
            this.setColorRef0(asBookmark.getColorRef0());
        }
        if (this.getColorRef1() == null) {
            this.setColorRef1(asBookmark.getColorRef1());
        }
        if (this.getColorRef2() == null) {
            this.setColorRef2(asBookmark.getColorRef2());
        }
    }

    @Override
    void mergeFromWithFallback(final TextProperties src, final TextProperties fallback) {
        super.mergeFromWithFallback(src, fallback);
        final BookmarkField asBookmark = TypeHelper.tryCast(src, BookmarkField.class);
        if (asBookmark != null) {
            if (this.getClickHyperlink() == null && asBookmark.getClickHyperlink() != null) {
                this.setClickHyperlink(asBookmark.getClickHyperlink());
            }
            if (this.getMouseOverHyperlink() == null && asBookmark.getMouseOverHyperlink() != null) {
                this.setMouseOverHyperlink(asBookmark.getMouseOverHyperlink());
            }
            if (this.getBookmarkId() == null && asBookmark.getBookmarkId() != null) {
                this.setBookmarkId(asBookmark.getBookmarkId());
            }
        }
    }

    final boolean isPending() {
        return this.pending;
    }

    final void setPending(final boolean value) {
        this.pending = value;
        this.bumpVersion();
    }

    /**
     * For a BookmarkField, base equality must hold along with equal bookmark ids and both
     * hyperlinks. A TextProperties that is not a BookmarkField is compared by base equality only,
     * and anything else is unequal.
     */
    @Override
    public boolean equals(final Object obj) {
        final BookmarkField asBookmarkField = TypeHelper.tryCast(obj, BookmarkField.class);
        if (asBookmarkField != null) {
            if (!super.equals(obj) || !StringUtils.equalsNullSafe(this.getBookmarkId(), asBookmarkField.getBookmarkId()) || !ArrayHelper.objectEquals(this.getClickHyperlink(), asBookmarkField.getClickHyperlink()) || !ArrayHelper.objectEquals(this.getMouseOverHyperlink(), asBookmarkField.getMouseOverHyperlink())) {
                return false;
            }
        }
        else {
            final TextProperties asTextProperties = TypeHelper.tryCast(obj, TextProperties.class);
            if (asTextProperties != null) {
                return super.equals(obj);
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return super.hashCode();
    }

    // Template instance whose values seed every newly constructed instance.
    static final TextRunProperties defaults;

    static {
        defaults = new TextRunProperties();
    }
}
