/*
 * CultureInfo extends the base culture type b and adds a way to build one from a java.util.Locale.
 * fromJava turns the locale into a culture name with toCultureName and passes it to the name
 * constructor. toCultureName maps a fixed set of legacy or variant locale strings to explicit
 * names and hyphenates all others. getCurrent builds its instance from the name of the object that
 * b.fmn() returns.
 */
package com.belvovio.signature.utils;

import com.belvovio.signature.internal.c.a.ms.a.e.b;
import com.belvovio.signature.utils.common.Public;

import java.util.Locale;

public class CultureInfo extends b {
    @Public
    private static String toCultureName(Locale javaLocale) {

        String cultureName;

        // Lowercasing makes the matches below ignore case; for example, a locale string of
        // "sr_RS_#Latn" becomes "sr_rs_#latn" and maps to "sr-Latn-RS".
        String localeString = javaLocale.toString().toLowerCase();

        // Only the comparisons use the lowercased string. The final fallback reads
        // javaLocale.toString() again, so "en_US" matches no case and becomes "en-US" with its
        // original case kept.
        if (localeString.equals("ar_sd"))
            cultureName = "ar";
        else if (localeString.equals("el_cy"))
            cultureName = "el";
        else if (localeString.equals("en_mt"))
            cultureName = "en";
        else if (localeString.equals("ga"))
            cultureName = "ga-IE";
        else if (localeString.equals("iw"))
            cultureName = "he";
        else if (localeString.equals("iw_il"))
            cultureName = "he-IL";
        else if (localeString.equals("in"))
            cultureName = "id";
        else if (localeString.equals("in_id"))
            cultureName = "id-ID";
        else if (localeString.equals("ja_jp_jp"))
            cultureName = "ja-JP";
        else if (localeString.equals("ja_jp_jp_#u-ca-japanese"))
            cultureName = "ja-JP";
        else if (localeString.equals("mt"))
            cultureName = "mt-MT";
        else if (localeString.equals("no_no") || localeString.equals("no_no_ny"))
            cultureName = "no";
        else if (localeString.equals("sh") || localeString.equals("sh_yu") || localeString.equals("sr__#latn") || localeString.equals("sr_yu"))
            cultureName = "sr";
        else if (localeString.equals("sr_ba_#latn"))
            cultureName = "sr-Latn-BA";
        else if (localeString.equals("sr_me_#latn"))
            cultureName = "sr-Latn-ME";
        else if (localeString.equals("sr_rs_#latn"))
            cultureName = "sr-Latn-RS";
        else if (localeString.equals("th_th_th") || localeString.equals("th_th_th_#u-nu-thai"))
            cultureName = "th-TH";
        else if (localeString.equals("zh"))
            cultureName = "zh-CN";
            // Otherwise, just change the Java locale name format from xx_XX to xx-XX
        else
            cultureName = javaLocale.toString().replace('_', '-');

        return cultureName;
    }

    @Public
    public CultureInfo(int culture) {
        super(culture);
    }

    @Public
    public CultureInfo(int culture, boolean useUserOverride) {
        super(culture, useUserOverride);
    }

    @Public
    public CultureInfo(String name) {
        super(name);
    }

    @Public
    public CultureInfo(String name, boolean useUserOverride) {
        super(name, useUserOverride);
    }

    @Public
    public static CultureInfo fromJava(java.util.Locale javaLocale) {
        // A null locale gives back null rather than an exception, so callers must handle a null
        // result.
        if (javaLocale == null)
            return null;

        return new CultureInfo(toCultureName(javaLocale));
    }

    public static CultureInfo getCurrent() {
        // Each call creates a new CultureInfo, so two calls never return the same object.
        return new CultureInfo(b.fmn().getName());
    }
}
