/*
 * Implements a slide theme with a name, a style set, a change tracker and extra data. getVersion
 * caches the sum of a revision counter and two hashes, computed modulo 2^32. The cache is cleared
 * to 0 when the name changes or when the style set or change tracker raises the events subscribed
 * in the constructor.
 */
package com.belvovio.signature.internal.chart.layout;

public class MasterTheme extends FormatBase implements SlideTheme
{
    /**
     * Both listeners only clear the cached version. The next getVersion then recomputes it from
     * current hashes.
     */
    private final LayoutRule masterThemeChanged = new LayoutRule() {
        @Override
        public String getDelegateId() {
            return "Aspose.Slides.Theme.MasterTheme.OnMasterThemeChanged()";
        }

        @Override
        public void apply()
        {
            MasterTheme.this.resetCachedVersion();
        }
    };
    private final FillResetter versionResetter = new FillResetter() {
        @Override
        public String getDelegateId() {
            return "Aspose.Slides.Theme.MasterTheme.OnMasterThemeChanged()";
        }

        @Override
        public void execute()
        {
            MasterTheme.this.resetCachedVersion();
        }
    };
    private String name;
    private ThemeStyleSet themeSchemes;
    private ExtraColorSchemeCollection changeTracker;
    private ShapeFormatHolder extraData = new ShapeFormatHolder();
    private long revision = 1;
    private long cachedVersion = 0;

    MasterTheme(IChartElement parent)
    {
        super(parent);
        this.themeSchemes = new ThemeStyleSet(this);
        this.changeTracker = new ExtraColorSchemeCollection(this);
        // The listeners are subscribed only after both collaborators exist, since each is created
        // with this theme as its parent.
        this.themeSchemes.stylesChangedEvent.add(this.masterThemeChanged);
        this.changeTracker.changed.add(this.versionResetter);
    }

    final ShapeFormatHolder getExtraData()
    {
        return this.extraData;
    }

    @Override
    public ColorScheme2 getColorScheme()
    {
        // The colour, font and format schemes are served from the fillStyles, lineStyles and
        // effectStyles fields of the style set.
        return this.themeSchemes.fillStyles;
    }

    @Override
    public TypefaceSet getFontScheme()
    {
        return this.themeSchemes.lineStyles;
    }

    @Override
    public TextStyles getFormatScheme()
    {
        return this.themeSchemes.effectStyles;
    }

    @Override
    public final TextFontCollection getVersionTracker()
    {
        return this.changeTracker;
    }

    @Override
    public final String getName()
    {
        return this.name;
    }

    @Override
    public final void setName(String value)
    {
        this.name = value;
        // A rename bumps the revision, which also clears the cache, so getVersion changes even
        // when both hashes stay the same.
        this.bumpRevision();
    }

    private void bumpRevision()
    {
        ++this.revision;
        this.resetCachedVersion();
    }

    private void resetCachedVersion()
    {
        this.cachedVersion = 0;
    }

    @Override
    public long getVersion()
    {
        // computed with unsigned 32-bit arithmetic
        if ((this.cachedVersion & 0xFFFFFFFFL) == 0)
        {
            // Each term is masked to 32 bits and the sums wrap. For example, revision 2, style
            // hash 0xFFFFFFFF and tracker hash 5 give (2 + 0xFFFFFFFF) & mask = 1, then 1 + 5 = 6.
            // A total of 0 is indistinguishable from "not cached", so it is recomputed on every
            // call.
            this.cachedVersion = ((this.revision & 0xFFFFFFFFL) + (this.themeSchemes.computeHash() & 0xFFFFFFFFL) & 0xFFFFFFFFL)
                    + (this.changeTracker.getHash() & 0xFFFFFFFFL) & 0xFFFFFFFFL;
        }

        return this.cachedVersion;
    }
}
