/*
 * Gives each style a unique id, plus optional aliases, keyed by the style's numeric id. Built-in
 * styles take their id from the resolved built-in name; other styles use their own name. Every
 * name is stripped of characters outside hyphen, letters and digits, and then given a numeric
 * suffix until it differs from every id already handed out. Style ids and aliases share one
 * used-name set, so an alias never equals any style id.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;
import com.belvovio.signature.internal.pdf.GlyphList;
import com.belvovio.signature.internal.pdf.ObjectCollection;
import com.belvovio.signature.internal.pdf.RegexReplacer;
import com.belvovio.signature.internal.pdf.StringHelper;
import com.belvovio.signature.internal.pdf.StringHelper2;
import com.belvovio.signature.internal.pdf.StringSet;

final class StyleNameIndex {
    private GlyphList nameById;
    private GlyphList aliasesById;
    private ObjectCollection usedNames;
    /**
     * Matches runs of characters other than hyphen, ASCII letters and digits; replacing them with
     * nothing turns "My Style!" into "MyStyle".
     */
    private static RegexReplacer invalidChars = new RegexReplacer("[^-a-zA-Z0-9]*", 0);

    StyleNameIndex(IndexBody body) {
        int count = body.getCount();
        nameById = new GlyphList(count);
        aliasesById = new GlyphList();
        usedNames = new StringSet();

        for (int i = 0; i < count; ++i) {
            register(body.getStyleAt(i));
        }

    }

    private void register(ElementAttributes style) {
        String baseId;
        if (style.getBuiltIn()) {
            String builtInName = ValueConverter.resolveBuiltInName(style.getStyleIdentifier(), style.getName());
            baseId = ValueConverter.toStyleId(builtInName);
        } else {
            baseId = style.getName();
        }

        int id = style.getId();
        // If stripping leaves nothing, the id falls back to "a", made unique like any other name.
        String uniqueId = uniqueId("a", baseId);
        nameById.add(id, uniqueId);
        String aliasList;
        if (StringHelper2.isNotEmpty(aliasList = style.getNameBuilder().build(style, false))) {
            String[] aliases;
            // Aliases are split on commas and made unique from last to first, with the style's id
            // as fallback. For "x,x" the last alias becomes "x" and the first "x0".
            for (int i = (aliases = StringHelper.split(aliasList, ',')).length; --i >= 0; ) {
                aliases[i] = uniqueId(uniqueId, aliases[i]);
            }

            aliasesById.add(id, aliases);
        }

    }

    // Strips invalid characters and appends a counter until the id is not yet used.
    private String uniqueId(String fallback, String name) {
        // The fallback is itself stripped only if it comes back around through the loop below,
        // since it is assigned after the replace.
        if (StringHelper.equals(name = invalidChars.replace(name, ""), "")) {
            name = fallback;
        }
        String baseName = name;
        StyleNameIndex self = this;
        Adapters.requireNotNull(baseName, "styleId");
        String candidate = baseName;
        int suffix = 0;

        // The suffix is appended to the base name, not to the previous candidate: "Normal" used
        // twice gives "Normal0", then a third gives "Normal1".
        while (self.usedNames.contains(candidate)) {
            candidate = baseName + suffix++;
        }

        String result = candidate;
        usedNames.add(result);
        return result;
    }

    final String getName(int id) {
        return (String) nameById.get(id);
    }

    final String[] getAliases(int id) {
        return (String[]) aliasesById.get(id);
    }
}
