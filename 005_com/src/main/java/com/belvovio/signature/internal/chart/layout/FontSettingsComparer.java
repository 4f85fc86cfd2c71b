package com.belvovio.signature.internal.chart.layout;

/// <summary>
/// Compares font settings using their own equals and hashCode.
/// </summary>
class FontSettingsComparer extends AbstractEqualityComparer {
    //region Singleton Instance

    public static final FontSettingsComparer INSTANCE = new FontSettingsComparer();

    //endregion

    protected boolean equalFonts(FontSettings2 font1, FontSettings2 font2) {
        // A null font1 throws here. Equality and hashing both defer to FontSettings2, so its
        // equals and hashCode must agree.
        return font1.equals(font2);
    }

    protected int hashFont(FontSettings2 fs) {
        return fs.hashCode();
    }

    //region Equality override

    @Override
    protected int hashCodeCore(Object fontSettings) {
        // An argument that is not a FontSettings2 fails with ClassCastException.
        return hashFont((FontSettings2) fontSettings);
    }

    @Override
    protected boolean equalsCore(Object font1, Object font2) {
        return equalFonts((FontSettings2) font1, (FontSettings2) font2);
    }

    //endregion
}
