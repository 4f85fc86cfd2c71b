package com.belvovio.signature.internal.c.a.s.i.font;

/// <summary>
/// Unicode script identifiers.
/// </summary>
public enum UnicodeScript
{
    /// <summary>
    /// CJK symbols
    /// </summary>
    CJK,

    /// <summary>
    /// Arabic symbols
    /// </summary>
    ARABIC,

    /// <summary>
    /// Thai symbols
    /// </summary>
    THAI,

    /// <summary>
    /// Hindi symbols
    /// </summary>
    HINDI,

    /// <summary>
    /// Tamil symbols
    /// </summary>
    TAMIL,

    /// <summary>
    /// Telugu symbols
    /// </summary>
    TELUGU,

    /// <summary>
    /// Tibetan symbols
    /// </summary>
    TIBET,

    /// <summary>
    /// Mongolian symbols
    /// </summary>
    MONGOL,

    /// <summary>
    /// Ethiopic symbols
    /// </summary>
    ETHIOPIC,

    /// <summary>
    /// Syriac symbols
    /// </summary>
    SYRIAC,

    /// <summary>
    /// Thaana symbols
    /// </summary>
    THAANA,

    /// <summary>
    /// Armenian
    /// </summary>
    ARMENIAN,

    /// <summary>
    /// Georgian
    /// </summary>
    GEORGIAN,

    /// <summary>
    /// Superscripts
    /// </summary>
    SUPERSCRIPT,

    /// <summary>
    /// Subscripts
    /// </summary>
    SUBSCRIPT,

    /// <summary>
    /// Lao
    /// </summary>
    LAO,

    /// <summary>
    /// Khmer
    /// </summary>
    KHMER,

    /// <summary>
    /// Extra Thai chars
    /// </summary>
    THAI_EXTRA,

    /// <summary>
    /// Japanese hiragana
    /// </summary>
    HIRAGANA,

    /// <summary>
    /// Japanese katakana
    /// </summary>
    KATAKANA,

    /// <summary>
    /// Yi syllables
    /// </summary>
    YI_SYLLABLES,

    /// <summary>
    /// Cherokee
    /// </summary>
    CHEROKEE,

    /// <summary>
    /// Canadian aboriginal symbols
    /// </summary>
    CANADIAN_ABORIGINAL,

    /// <summary>
    /// Korean hangul jamo
    /// </summary>
    HANGUL_JAMO,

    /// <summary>
    /// Full-width symbols
    /// </summary>
    FULLWIDTH,

    /// <summary>
    /// Bengali
    /// </summary>
    BENGALI,

    /// <summary>
    /// Gujarati
    /// </summary>
    GUJARATI,
    /// <summary>
    /// Kannada
    /// </summary>
    KANNADA,

    /// <summary>
    /// Malayalam
    /// </summary>
    MALAYALAM,

    /// <summary>
    /// Oriya
    /// </summary>
    ORIYA,

    /// <summary>
    /// Sinhala
    /// </summary>
    SINHALA,

    /// <summary>
    /// Korean hangul syllables
    /// </summary>
    HANGUL_SYLLABLES,

    /// <summary>
    /// High and low surrogates
    /// </summary>
    HIGH_AND_LOW_SURROGATES,

    /// <summary>
    /// Latin script
    /// </summary>
    LATIN;

    /// <summary>
    /// Returns a copy of the array of all members of UnicodeScript enum.
    /// </summary>
    public static UnicodeScript[] copyValues()
    {
        // values() already returns a fresh array, and the clone makes one more copy. The ordinals
        // of these constants index the per-script rows of the FontTables fallback tables and the
        // hasScript flags in FontHelper. The constant order must therefore match the row order
        // there, and the default row sits one index past LATIN.
        return UnicodeScript.values().clone();
    }
}
