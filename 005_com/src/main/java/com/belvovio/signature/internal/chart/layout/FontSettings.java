/*
 * Records which cached font fills each of three slots (0, 1 and 2, as passed to cacheFont), along
 * with fallback data. Each edit is announced through changeNotifier. A font is stored by
 * registering it with the FontCache2 and keeping only the returned index; getters resolve that
 * index back through getEntry. Each setter call and copyFrom increments version, then runs the
 * listener that forwards to registered handlers. A static table, built once, maps locale tags to a
 * script code and an integer kind.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.c.a.s.i.runtime.Notifier;
import com.belvovio.signature.internal.ported.base.runtime.collections.Generic.Dictionary2;
import com.belvovio.signature.internal.ported.base.runtime.collections.Generic.IDictionary;
import com.belvovio.signature.internal.c.a.s.ms.System.Nullable;
import com.belvovio.signature.internal.c.a.s.ms.System.StringComparerBase;

import java.util.Iterator;

public class FontSettings implements ViewSettings {
    /**
     * Set from changeNotifier's instance initializer, which runs during field initialization
     * before the constructor body.
     */
    private AbstractCommand changeListener;
    final Notifier<AbstractCommand> changeNotifier = new Notifier<AbstractCommand>() {
        {
            // The listener forwards each change to every registered handler.
            FontSettings.this.changeListener = new AbstractCommand() {
                @Override
                public void execute() {
                    // Handlers run in the iteration order of the notifier's list. An exception
                    // from one handler skips the later ones.
                    final Iterator<AbstractCommand> iterator = handlers.iterator();
                    while (iterator.hasNext()) {
                        final AbstractCommand handler = iterator.next();
                        handler.execute();
                    }
                }
            };
        }

    };
    /**
     * Issues and resolves the slot indices. This class stores indices into it, never the fonts
     * themselves.
     */
    private final FontCache2 fontTable;
    /**
     * An empty holder means the slot has no font, and its getter then returns null.
     */
    private Nullable<Integer> asciiFontIndex;
    private Nullable<Integer> eastAsiaFontIndex;
    private Nullable<Integer> complexScriptFontIndex;
    private CustomPropertyCollection fallbackInfo;
    /**
     * Rises by one on every setter call, including one with a null font, and on every copyFrom.
     */
    private long version;
    /**
     * Filled once by the static initializer. It is keyed by LocaleInfo.name and compared with the
     * default string comparer.
     */
    static IDictionary<String, LocaleInfo> localeTable;

    FontSettings(final FontCache2 fontTable) {
        // The holders start empty. fontTable must be assigned before the cacheFont calls below,
        // because they go through it.
        this.asciiFontIndex = new Nullable<Integer>();
        this.eastAsiaFontIndex = new Nullable<Integer>();
        this.complexScriptFontIndex = new Nullable<Integer>();
        // Starts as a new collection, so copyFrom can call setSourceSettings on it without a null
        // check.
        this.fallbackInfo = new CustomPropertyCollection();
        this.fontTable = fontTable;
        // All three slots start with the same default descriptor, each registered under its own
        // slot number. All three holders therefore have a value once the constructor ends.
        this.asciiFontIndex = new Nullable<Integer>(this.fontTable.cacheFont(0, new FontDescriptor("Arial")));
        this.eastAsiaFontIndex = new Nullable<Integer>(this.fontTable.cacheFont(1, new FontDescriptor("Arial")));
        this.complexScriptFontIndex = new Nullable<Integer>(this.fontTable.cacheFont(2, new FontDescriptor("Arial")));
    }

    final CustomPropertyCollection getFallbackInfo() {
        return this.fallbackInfo;
    }

    @Override
    public final FontSettings2 getColorRef0() {
        // Only the low 16 bits of the stored index reach getEntry. For example, a stored 65537
        // resolves entry 1.
        if (!this.asciiFontIndex.hasValue()) {
            return null;
        }
        return this.fontTable.getEntry(this.asciiFontIndex.getValue() & 0xFFFF).getFont();
    }

    @Override
    public final void setColorRef0(final FontSettings2 font) {
        // A null font leaves the slot unchanged, but the version still rises and listeners still
        // run.
        if (font != null) {
            this.asciiFontIndex = new Nullable<Integer>(this.fontTable.cacheFont(0, font));
        }
        this.bumpVersion();
    }

    @Override
    public final FontSettings2 getColorRef1() {
        if (!this.eastAsiaFontIndex.hasValue()) {
            return null;
        }
        // Slot 1 is resolved the same way, with the index masked to 16 bits before getEntry.
        return this.fontTable.getEntry(this.eastAsiaFontIndex.getValue() & 0xFFFF).getFont();
    }

    @Override
    public final void setColorRef1(final FontSettings2 font) {
        if (font != null) {
            // Registers under slot 1, the same number this holder received in the constructor.
            this.eastAsiaFontIndex = new Nullable<Integer>(this.fontTable.cacheFont(1, font));
        }
        this.bumpVersion();
    }

    @Override
    public final FontSettings2 getColorRef2() {
        if (!this.complexScriptFontIndex.hasValue()) {
            return null;
        }
        return this.fontTable.getEntry(this.complexScriptFontIndex.getValue() & 0xFFFF).getFont();
    }

    @Override
    public final void setColorRef2(final FontSettings2 font) {
        if (font != null) {
            // Registers under slot 2, the same number this holder received in the constructor.
            this.complexScriptFontIndex = new Nullable<Integer>(this.fontTable.cacheFont(2, font));
        }
        this.bumpVersion();
    }

    private static IDictionary<String, LocaleInfo> buildLocaleTable(final LocaleInfo... items) {
        // Keys compare with StringComparerBase.getDefault(). Items are added under their name
        // field in argument order.
        final Dictionary2<String, LocaleInfo> table = new Dictionary2<String, LocaleInfo>(StringComparerBase.getDefault());
        for (int i = 0; i < items.length; ++i) {
            table.addItem(items[i].name, items[i]);
        }
        return table;
    }

    final void copyFrom(final FontSettings p) {
        // copyTo writes p's holder state into this object's existing holders. The indices refer to
        // p's table but are resolved against this instance's fontTable, so the copy is meaningful
        // only when both share the same table.
        p.asciiFontIndex.copyTo(this.asciiFontIndex);
        p.eastAsiaFontIndex.copyTo(this.eastAsiaFontIndex);
        p.complexScriptFontIndex.copyTo(this.complexScriptFontIndex);
        // Fallback data is copied only when the source has some; otherwise this instance keeps its
        // own. When copied, this instance receives the result of copy(), not p's object.
        if (p.fallbackInfo.getSourceSettings() != null) {
            this.fallbackInfo.setSourceSettings(p.fallbackInfo.getSourceSettings().copy());
        }
        // Bumped once for the whole copy, so listeners run a single time.
        this.bumpVersion();
    }

    private void bumpVersion() {
        ++this.version;
        // The counter rises before listeners run, so a handler that reads getVersion already sees
        // the new value.
        this.notifyChanged();
    }

    private void notifyChanged() {
        // The listener is read into a local before the null check and the call.
        final AbstractCommand listener = this.changeListener;
        if (listener != null) {
            listener.execute();
        }
    }

    /**
     * Comparing two readings shows whether any edit happened in between, since every setter call
     * and copyFrom increments it.
     */
    final long getVersion() {
        return this.version;
    }

    static {
        // Each locale tag pairs with a four-letter ISO 15924 script code such as Latn, Cyrl or
        // Arab, plus a kind that is 0, 1 or 2 in every entry. For example, ja-JP maps to Jpan with
        // kind 1, and ar-SA maps to Arab with kind 2.
        localeTable = buildLocaleTable(new LocaleInfo("ar-SA", "Arab", 2),
                new LocaleInfo("bg-BG", "Cyrl", 0), new LocaleInfo("ca-ES", "Latn", 0), new LocaleInfo("zh-TW",
                        "Hant", 1),
                new LocaleInfo("cs-CZ", "Latn", 0), new LocaleInfo("da-DK", "Latn", 0), new LocaleInfo("de-DE",
                        "Latn", 0), new LocaleInfo("el-GR", "Grek", 0),
                new LocaleInfo("en-US", "Latn", 0), new LocaleInfo("fi-FI", "Latn", 0), new LocaleInfo("fr-FR",
                        "Latn", 0), new LocaleInfo("he-IL", "Hebr", 2),
                new LocaleInfo("hu-HU", "Latn", 0), new LocaleInfo("is-IS", "Latn", 0), new LocaleInfo("it-IT",
                        "Latn", 0), new LocaleInfo("ja-JP", "Jpan", 1),
                new LocaleInfo("ko-KR", "Hang", 1), new LocaleInfo("nl-NL", "Latn", 0), new LocaleInfo("nb-NO",
                        "Latn", 0), new LocaleInfo("pl-PL", "Latn", 0),
                new LocaleInfo("pt-BR", "Latn", 0), new LocaleInfo("ro-RO", "Latn", 0), new LocaleInfo("ru-RU",
                        "Cyrl", 0), new LocaleInfo("hr-HR", "Latn", 0),
                new LocaleInfo("sk-SK", "Latn", 0), new LocaleInfo("sq-AL", "Latn", 0), new LocaleInfo("sv-SE",
                        "Latn", 0), new LocaleInfo("th-TH", "Thai", 2),
                new LocaleInfo("tr-TR", "Latn", 0), new LocaleInfo("ur-PK", "Arab", 2), new LocaleInfo("id-ID",
                        "Latn", 0), new LocaleInfo("uk-UA", "Cyrl", 0),
                new LocaleInfo("be-BY", "Cyrl", 0), new LocaleInfo("sl-SI", "Latn", 0), new LocaleInfo("et-EE",
                        "Latn", 0), new LocaleInfo("lv-LV", "Latn", 0),
                new LocaleInfo("lt-LT", "Latn", 0), new LocaleInfo("fa-IR", "Arab", 2), new LocaleInfo("hy-AM",
                        "Armn", 0), new LocaleInfo("az-Latn-AZ", "Latn", 0),
                new LocaleInfo("eu-ES", "Latn", 0), new LocaleInfo("mk-MK", "Cyrl", 0), new LocaleInfo("af-ZA",
                        "Latn", 0), new LocaleInfo("ka-GE", "Geor", 0),
                new LocaleInfo("fo-FO", "Latn", 0), new LocaleInfo("hi-IN", "Deva", 2), new LocaleInfo("ms-MY",
                        "Latn", 0), new LocaleInfo("kk-KZ", "Cyrl", 0),
                new LocaleInfo("ky-KG", "Cyrl", 0), new LocaleInfo("sw-KE", "Latn", 0), new LocaleInfo(
                        "uz-Latn-UZ", "Latn", 0),
                new LocaleInfo("tt-RU", "Cyrl", 0), new LocaleInfo("pa-IN", "Guru", 2), new LocaleInfo("gu-IN",
                        "Gujr", 2), new LocaleInfo("ta-IN", "Taml", 2),
                new LocaleInfo("te-IN", "Telu", 2), new LocaleInfo("kn-IN", "Knda", 2), new LocaleInfo("mr-IN",
                        "Deva", 2), new LocaleInfo("sa-IN", "Deva", 2),
                new LocaleInfo("mn-MN", "Cyrl", 0), new LocaleInfo("gl-ES", "Latn", 0), new LocaleInfo("kok-IN",
                        "Deva", 2), new LocaleInfo("syr-SY", "Syrc", 2),
                new LocaleInfo("dv-MV", "Thaa", 2), new LocaleInfo("ar-IQ", "Arab", 2), new LocaleInfo("zh-CN",
                        "Hans", 1), new LocaleInfo("de-CH", "Latn", 0),
                new LocaleInfo("en-GB", "Latn", 0), new LocaleInfo("es-MX", "Latn", 0), new LocaleInfo("fr-BE",
                        "Latn", 0), new LocaleInfo("it-CH", "Latn", 0),
                new LocaleInfo("nl-BE", "Latn", 0), new LocaleInfo("nn-NO", "Latn", 0), new LocaleInfo("pt-PT",
                        "Latn", 0), new LocaleInfo("sr-Latn-CS", "Latn", 0),
                new LocaleInfo("sv-FI", "Latn", 0), new LocaleInfo("az-Cyrl-AZ", "Cyrl", 0), new LocaleInfo(
                        "ms-BN", "Latn", 0), new LocaleInfo("uz-Cyrl-UZ", "Cyrl", 0),
                new LocaleInfo("ar-EG", "Arab", 2), new LocaleInfo("zh-HK", "Hant", 1), new LocaleInfo("de-AT",
                        "Latn", 0), new LocaleInfo("en-AU", "Latn", 0),
                new LocaleInfo("es-ES", "Latn", 0), new LocaleInfo("fr-CA", "Latn", 0), new LocaleInfo(
                        "sr-Cyrl-CS", "Cyrl", 0), new LocaleInfo("ar-LY", "Arab", 2),
                new LocaleInfo("zh-SG", "Hans", 1), new LocaleInfo("de-LU", "Latn", 0), new LocaleInfo("en-CA",
                        "Latn", 0), new LocaleInfo("es-GT", "Latn", 0),
                new LocaleInfo("fr-CH", "Latn", 0), new LocaleInfo("ar-DZ", "Arab", 2), new LocaleInfo("zh-MO",
                        "Hant", 1), new LocaleInfo("de-LI", "Latn", 0),
                new LocaleInfo("en-NZ", "Latn", 0), new LocaleInfo("es-CR", "Latn", 0), new LocaleInfo("fr-LU",
                        "Latn", 0), new LocaleInfo("ar-MA", "Arab", 2),
                new LocaleInfo("en-IE", "Latn", 0), new LocaleInfo("es-PA", "Latn", 0), new LocaleInfo("fr-MC",
                        "Latn", 0), new LocaleInfo("ar-TN", "Arab", 2),
                new LocaleInfo("en-ZA", "Latn", 0), new LocaleInfo("es-DO", "Latn", 0), new LocaleInfo("ar-OM",
                        "Arab", 2), new LocaleInfo("en-JM", "Latn", 0),
                new LocaleInfo("es-VE", "Latn", 0), new LocaleInfo("ar-YE", "Arab", 2), new LocaleInfo("en-029",
                        "Latn", 0), new LocaleInfo("es-CO", "Latn", 0),
                new LocaleInfo("ar-SY", "Arab", 2), new LocaleInfo("en-BZ", "Latn", 0), new LocaleInfo("es-PE",
                        "Latn", 0), new LocaleInfo("ar-JO", "Arab", 2),
                new LocaleInfo("en-TT", "Latn", 0), new LocaleInfo("es-AR", "Latn", 0), new LocaleInfo("ar-LB",
                        "Arab", 2), new LocaleInfo("en-ZW", "Latn", 0),
                new LocaleInfo("es-EC", "Latn", 0), new LocaleInfo("ar-KW", "Arab", 2), new LocaleInfo("en-PH",
                        "Latn", 0), new LocaleInfo("es-CL", "Latn", 0),
                new LocaleInfo("ar-AE", "Arab", 2), new LocaleInfo("es-UY", "Latn", 0), new LocaleInfo("ar-BH",
                        "Arab", 2), new LocaleInfo("es-PY", "Latn", 0),
                new LocaleInfo("ar-QA", "Arab", 2), new LocaleInfo("es-BO", "Latn", 0), new LocaleInfo("es-SV",
                        "Latn", 0), new LocaleInfo("es-HN", "Latn", 0),
                new LocaleInfo("es-NI", "Latn", 0), new LocaleInfo("es-PR", "Latn", 0), new LocaleInfo("am-ET",
                        "Ethi", 0), new LocaleInfo("tzm-Latn-DZ", "Latn", 0),
                new LocaleInfo("iu-Latn-CA", "Latn", 0), new LocaleInfo("sma-NO", "Latn", 0), new LocaleInfo(
                        "mn-Mong-CN", "Mong", 2), new LocaleInfo("gd-GB", "Latn", 0),
                new LocaleInfo("en-MY", "Latn", 0), new LocaleInfo("prs-AF", "Arab", 2), new LocaleInfo("bn-BD",
                        "Beng", 2), new LocaleInfo("wo-SN", "Latn", 0),
                new LocaleInfo("rw-RW", "Latn", 0), new LocaleInfo("qut-GT", "Latn", 0), new LocaleInfo("sah-RU",
                        "Cyrl", 0), new LocaleInfo("gsw-FR", "Latn", 0),
                new LocaleInfo("co-FR", "Latn", 0), new LocaleInfo("oc-FR", "Latn", 0), new LocaleInfo("mi-NZ",
                        "Latn", 0), new LocaleInfo("ga-IE", "Latn", 0),
                new LocaleInfo("se-SE", "Latn", 0), new LocaleInfo("br-FR", "Latn", 0), new LocaleInfo("smn-FI",
                        "Latn", 0), new LocaleInfo("moh-CA", "Latn", 0),
                new LocaleInfo("arn-CL", "Latn", 0), new LocaleInfo("ii-CN", "Yiii", 1), new LocaleInfo("dsb-DE",
                        "Latn", 0), new LocaleInfo("ig-NG", "Latn", 0),
                new LocaleInfo("kl-GL", "Latn", 0), new LocaleInfo("lb-LU", "Latn", 0), new LocaleInfo("ba-RU",
                        "Cyrl", 0), new LocaleInfo("nso-ZA", "Latn", 0),
                new LocaleInfo("quz-BO", "Latn", 0), new LocaleInfo("yo-NG", "Latn", 0), new LocaleInfo(
                        "ha-Latn-NG", "Latn", 0), new LocaleInfo("fil-PH", "Latn", 0),
                new LocaleInfo("ps-AF", "Arab", 2), new LocaleInfo("fy-NL", "Latn", 0), new LocaleInfo("ne-NP",
                        "Deva", 2), new LocaleInfo("se-NO", "Latn", 0),
                new LocaleInfo("iu-Cans-CA", "Cans", 0), new LocaleInfo("sr-Latn-RS", "Latn", 0), new LocaleInfo(
                        "si-LK", "Sinh", 2), new LocaleInfo("sr-Cyrl-RS", "Cyrl", 0),
                new LocaleInfo("lo-LA", "Laoo", 2), new LocaleInfo("km-KH", "Khmr", 2), new LocaleInfo("cy-GB",
                        "Latn", 0), new LocaleInfo("bo-CN", "Tibt", 2),
                new LocaleInfo("sms-FI", "Latn", 0), new LocaleInfo("as-IN", "Beng", 2), new LocaleInfo("ml-IN",
                        "Mlym", 2), new LocaleInfo("en-IN", "Latn", 0),
                new LocaleInfo("or-IN", "Orya", 2), new LocaleInfo("bn-IN", "Beng", 2), new LocaleInfo("tk-TM",
                        "Latn", 0), new LocaleInfo("bs-Latn-BA", "Latn", 0),
                new LocaleInfo("mt-MT", "Latn", 0), new LocaleInfo("sr-Cyrl-ME", "Cyrl", 0), new LocaleInfo(
                        "se-FI", "Latn", 0), new LocaleInfo("zu-ZA", "Latn", 0),
                new LocaleInfo("xh-ZA", "Latn", 0), new LocaleInfo("tn-ZA", "Latn", 0), new LocaleInfo("hsb-DE",
                        "Latn", 0), new LocaleInfo("bs-Cyrl-BA", "Cyrl", 0),
                new LocaleInfo("tg-Cyrl-TJ", "Cyrl", 0), new LocaleInfo("sr-Latn-BA", "Latn", 0), new LocaleInfo(
                        "smj-NO", "Latn", 0), new LocaleInfo("rm-CH", "Latn", 0),
                new LocaleInfo("smj-SE", "Latn", 0), new LocaleInfo("quz-EC", "Latn", 0), new LocaleInfo(
                        "quz-PE", "Latn", 0), new LocaleInfo("hr-BA", "Latn", 0),
                new LocaleInfo("sr-Latn-ME", "Latn", 0), new LocaleInfo("sma-SE", "Latn", 0), new LocaleInfo(
                        "en-SG", "Latn", 0), new LocaleInfo("sr-Cyrl-BA", "Cyrl", 0),
                new LocaleInfo("es-US", "Latn", 0));
    }

    /**
     * Plain holder for one locale row. name is the lookup key, and all three fields are
     * package-private and not final.
     */
    static class LocaleInfo {
        String name;
        String script;
        int scriptKind;

        LocaleInfo(final String _name, final String _script, final int _scriptKind) {
            this.name = _name;
            this.script = _script;
            this.scriptKind = _scriptKind;
        }
    }
}
