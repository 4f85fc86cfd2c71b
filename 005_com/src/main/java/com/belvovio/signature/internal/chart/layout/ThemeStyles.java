/*
 * Holds four theme style collections and an optional tracked name. It fills them from a
 * FontScheme, copies them from another instance, or compares them, and these routines are reached
 * through the PropertyBase overrides apply, applyTo and isEqual. The create methods feed a colour
 * into one stored collection and return that same instance, so repeated calls reconfigure and
 * share it instead of producing separate results.
 */
package com.belvovio.signature.internal.chart.layout;

import java.awt.Color;

class ThemeStyles extends PropertyBase implements ColorFactory {
    TrackedValue2<String> names = new TrackedValue2<String>();

    /**
     * Field initializers run before this body, so initialize replaces the names value declared
     * above.
     */
    ThemeStyles() {
        this.initialize();
    }

    ItemList fillStyles;

    ShapeCollection2 lineStyles;

    FillCollection effectStyles;

    ItemList fontStyles;

    private void initialize() {
        this.names = new TrackedValue2<String>(null);
        this.fillStyles = new ItemList();

        this.lineStyles = new ShapeCollection2();

        this.effectStyles = new FillCollection();

        this.fontStyles = new ItemList();
    }

    void copyFrom(ThemeStyles other) {
        if (other == null) {
            return;
        }

        // The other instance's name is copied before assignment, so the two instances do not end
        // up holding the same tracked value.
        this.names.copyFrom(other.names.copy());

        this.fillStyles.copyItemsFrom(other.fillStyles);

        this.lineStyles.copyFrom(other.lineStyles);

        this.effectStyles.copyFrom(other.effectStyles);

        this.fontStyles.copyItemsFrom(other.fontStyles);
    }

    void populateFrom(FontScheme fontScheme) {
        super.apply(fontScheme);

        this.names.setValueConditionally(!com.belvovio.signature.internal.chart.layout.shapes.ms.System.StringUtils.isNullOrEmpty(fontScheme.getFontName()), fontScheme, fontScheme.getFontName());

        // The cast is evaluated even when the condition is false, so a non-empty-checked
        // collection of the wrong type still fails. A null value passes the cast.
        this.fillStyles.setIfPresent(fontScheme.getLatinStyle() != null && fontScheme.getLatinStyle().size() > 0, (FillFormatCollection) fontScheme.getLatinStyle());

        this.lineStyles.setIfPresent(fontScheme.getFillStyle() != null && fontScheme.getFillStyle().size() > 0, (LineFormatCollection) fontScheme.getFillStyle());

        this.effectStyles.setIfPresent(fontScheme.getEffectStyle() != null && fontScheme.getEffectStyle().size() > 0, (EffectStyleCollection) fontScheme.getEffectStyle());

        this.fontStyles.setIfPresent(fontScheme.getTextColorStyle() != null && fontScheme.getTextColorStyle().size() > 0, (FillFormatCollection) fontScheme.getTextColorStyle());
    }

    /**
     * These are intentionally empty overrides; reading children does nothing for this type.
     */
    @Override
    void readChildWith(ISlide child, RenderOptions2 option) {
    }

    @Override
    void readChild(ISlide child) {
    }

    /**
     * The name is not compared, so two instances that differ only in names count as equal. A null
     * argument gives false.
     */
    boolean isEqualTo(ThemeStyles other) {
        if (other == null) {
            return false;
        }

        return this.fillStyles.equalsItems(other.fillStyles)
                && this.lineStyles.sameItemsAs(other.lineStyles)
                && this.effectStyles.isEqualTo(other.effectStyles)
                && this.fontStyles.equalsItems(other.fontStyles);
    }


    FillCollection2 createFillColor(com.belvovio.signature.internal.c.a.s.i.codec.ArgbColor color) {
        // The colour is copied into a FloatColor, then the stored fillStyles itself is returned. A
        // later call with another colour changes what earlier callers hold.
        this.fillStyles.readChildWith(null, new RenderOptions2(new FloatColor(color.copyOf()), null));
        return this.fillStyles;
    }

    @Override
    public final ColorCollection createFill(Color color) {
        return this.createLineColor(com.belvovio.signature.internal.c.a.s.i.codec.ArgbColor.fromColor(color));
    }

    ColorCollection createLineColor(com.belvovio.signature.internal.c.a.s.i.codec.ArgbColor color) {
        this.lineStyles.readChildWith(null, new RenderOptions2(new FloatColor(color.copyOf()), null));
        return this.lineStyles;
    }

    @Override
    public final FillCollection2 createEffect(Color color) {
        return this.createEffectColor(com.belvovio.signature.internal.c.a.s.i.codec.ArgbColor.fromColor(color));
    }

    /**
     * This prepares fontStyles and returns it. ShapeStyle.resolveFill reads the result through
     * getFillAt.
     */
    FillCollection2 createEffectColor(com.belvovio.signature.internal.c.a.s.i.codec.ArgbColor color) {
        this.fontStyles.readChildWith(null, new RenderOptions2(new FloatColor(color.copyOf()), null));
        return this.fontStyles;
    }

    @Override
    boolean isEqual(PropertyBase other) {
        // A non-ThemeStyles argument throws ClassCastException.
        return this.isEqualTo((ThemeStyles) other);
    }

    @Override
    void apply(Object other) {
        this.populateFrom((FontScheme) other);
    }

    @Override
    void applyTo(PropertyBase other) {
        // Despite the name, this copies from other into this instance; a null argument is ignored
        // by copyFrom.
        this.copyFrom((ThemeStyles) other);
    }
}
