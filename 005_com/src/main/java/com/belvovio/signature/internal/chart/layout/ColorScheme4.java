/*
 * Holds a theme's twelve scheme colors, its name and its extension data, with each value in a
 * tracked slot. loadFrom pulls values from a ColorScheme, copyFrom takes them from another
 * instance, and the getters read slots by scheme index. The PropertyBase overrides at the end cast
 * their argument and forward to the typed methods.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.c.a.s.i.codec.ArgbColor;
import com.belvovio.signature.internal.c.a.s.ms.System.StringUtils;
import java.awt.Color;

class ColorScheme4 extends PropertyBase implements ThemeColors {
    TrackedValue2<String> names = new TrackedValue2<String>();
    TrackedValue2<SolidColorFormat>[] colors;
    ColorSchemeHolder extras;

    ColorScheme4() {
        initialize();
    }

    /**
     * Every color slot starts out holding a tracked null, so an unset color reads back as null.
     */
    private void initialize() {
        this.names = new TrackedValue2<String>((String) null);
        this.colors = new TrackedValue2[12];
        this.extras = new ColorSchemeHolder();
        for (int i = 0; i <= 11; i++) {
            this.colors[i] = new TrackedValue2<SolidColorFormat>((SolidColorFormat) null);
        }
    }

    void copyFrom(ColorScheme4 value) {
        // A null source leaves this scheme unchanged.
        if (value == null)
            return;
        this.names.copyFrom(value.names.copy());
        for (int i = 0; i <= 11; i++) {
            this.colors[i].copyFrom(value.colors[i].copy());
        }
        this.extras.copyFrom(value.extras);
    }

    void loadFrom(ColorScheme source) {
        super.apply(source);
        // The condition for the name is that it is non-empty, and the condition for each color is
        // that its type is not -1.
        this.names.setValueConditionally(!StringUtils.isNullOrEmpty(source.getName()), source, source.getName());
        for (int i = 0; i <= 11; i++) {
            this.colors[i].setValueConditionally(source.colors[i].getColorType() != -1, source, source.colors[i]);
        }
        this.extras.copyFrom(source.getCustomData());
    }

    @Override
    void readChildWith(ISlide slide, RenderOptions2 options) {
    }

    @Override
    void readChild(ISlide slide) {
    }

    boolean isEqualTo(ColorScheme4 value) {
        if (value == null)
            return false;
        // Equality compares only the twelve colors and ignores the name and extension data; a null
        // argument is never equal.
        for (int i = 0; i <= 11; i++) {
            if (!this.colors[i].isSameValue(value.colors[i].copy()))
                return false;
        }
        return true;
    }

    @Override
    public final Color getByColorSchemeIndex(byte colorSchemeIndex) {
        return ArgbColor.toColorOrNull(getColorEntry(colorSchemeIndex));
    }

    ArgbColor getColorEntry(byte colorSchemeIndex) {
        // The byte is read as unsigned, so (byte) -1 becomes 255 and falls outside the twelve
        // slots.
        int i = (colorSchemeIndex & 0xFF) - 0;
        if (i < 0 || i >= this.colors.length) {
            // An out-of-range index returns a fixed known color instead of failing, while an
            // in-range slot that is unset returns null.
            return ArgbColor.knownColor35();
        }
        SolidColorFormat value = this.colors[i].getValue();
        return value == null ? null : value.getColorValue();
    }

    @Override
    public final Color getDark1() {
        // Dark 1 is read from slot 0.
        return ArgbColor.toColorOrNull(getDarkOneColor());
    }

    ArgbColor getDarkOneColor() {
        return getColorEntry((byte) 0);
    }

    final SolidColorFormat getSchemeColor(byte colorIndex) {
        int i = (colorIndex & 0xFF) - 0;
        if (i < 0 || i >= this.colors.length) {
            // Unlike getColorEntry, this accessor throws for an out-of-range index.
            throw new DocumentException("ColorScheme: wrong index");
        }
        return this.colors[i].getValue();
    }

    final String getSchemeName() {
        return this.names.getValue();
    }

    @Override
    boolean isEqualTo(PropertyBase other) {
        // The argument must be a ColorScheme4, otherwise the cast throws.
        return isEqualTo((ColorScheme4) other);
    }

    @Override
    void apply(Object source) {
        loadFrom((ColorScheme) source);
    }

    @Override
    void copyFrom(PropertyBase other) {
        copyFrom((ColorScheme4) other);
    }
}
