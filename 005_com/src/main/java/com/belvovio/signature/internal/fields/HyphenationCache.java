/*
 * Process-wide cache of hyphenation dictionaries keyed by language. On a miss it asks the static
 * DictionaryRequester at most once per lookup and then looks again. If it still finds no usable
 * dictionary, it warns the layout's document page once and returns null.
 */
package com.belvovio.signature.internal.fields;

/**
 * Keeps loaded hyphenation dictionaries to avoid reloading.
 */
public class HyphenationCache {

    /**
     * Returns dictionary requester.
     */
    public static DictionaryRequester getDictionaryRequester() {
        return dictionaryRequester;
    }

    /**
     * Static, so every layout shares it; reads of it are guarded by lock.
     */
    private static com.belvovio.signature.internal.pdf.GlyphList dictionaries = new com.belvovio.signature.internal.pdf.GlyphList();
    private static DictionaryRequester dictionaryRequester;
    private static Object lock = new Object();

    /**
     * Returns a non-empty dictionary for lang, or null after handling the warning. For example, a
     * miss with a requester set calls requestDictionary with the locale name, and a second miss
     * then exits the loop.
     */
    static HyphenationDictionary loadDictionary(int lang, DocumentLayout layout) throws Exception {
        HyphenationDictionary dict = null;
        boolean requested = false;
        // Looks the dictionary up; if it is missing, asks the requester once and looks again.
        for (; ; ) {
            synchronized (lock) {
                dict = (HyphenationDictionary) dictionaries.get(lang);
            }
            if (dict != null) {
                // A cached but empty dictionary counts as missing, and no request is made for it.
                if (!dict.isEmpty()) return dict;
                break;
            }
            DictionaryRequester dr;
            // The requested flag stops the loop after one request; with no requester it exits at
            // once.
            if (requested || ((dr = getDictionaryRequester()) == null)) break;
            requested = true;
            dr.requestDictionary(LocaleHelper.getLocaleName(lang, true));
        }

        // The issued flag in the layout state keeps the warning to one per state, and nothing is
        // logged without a document page.
        if ((!layout.getState().isHyphenationWarningIssued()) && (layout.getDocumentPage() != null)) {
            layout.getDocumentPage().warning(ShapeUtils.createWarning("Missing hyphenation dictionary. Lines of text can wrap differently.",
                    null));
            layout.getState().setHyphenationWarningIssued(true);
        }
        return null;
    }
}
