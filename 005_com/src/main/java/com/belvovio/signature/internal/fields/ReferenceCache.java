/*
 * Caches base formatting in one HashMap keyed by text built from the flags and style numbering
 * levels, computing each base once with bit 0x80 added to the flags. Each resolve method
 * deep-copies the cached base and applies the range's or row's own attributes to the copy, so
 * callers can change the result without touching the cache. resolveReference handles paragraph
 * formatting, while resolveLabel and resolveCell handle run properties, the latter with keys
 * prefixed "cell_".
 */
package com.belvovio.signature.internal.fields;

import java.util.HashMap;
import com.belvovio.signature.internal.pdf.StringHelper;
import com.belvovio.signature.internal.pdf.Adapters;

/**
 * Caches computed paragraph and run formatting, keyed by flags and style levels.
 * Callers always receive a copy of the cached value.
 */
final class ReferenceCache {
    /**
     * Holds ParagraphFormat and RunProperties2 bases under text keys; entries are only added,
     * never removed.
     */
    private HashMap cache;

    ReferenceCache() {
        cache = new HashMap();
    }

    /**
     * Bit 0x10 selects the fallback paragraph style and bit 4 adds the character style level, so
     * flags 20 with paragraph level 2 and character level 0 give the key "20_2_0".
     */
    final ParagraphFormat resolveReference(GlyphRange referencingRange, int flags) {
        // Build cache key from flags and style levels
        String key = StringHelper.format("{0}_{1}", flags,
            formatKey(referencingRange, (flags & 0x10) != 0, (flags & 4) != 0));

        ParagraphFormat baseParFmt = (ParagraphFormat) cache.get(key);
        if (baseParFmt == null) {
            baseParFmt = referencingRange.computeParaAttrs(flags | 0x80);
            cache.put(key, baseParFmt);
        }

        // The range's own paragraph attributes are applied to the copy, never to the cached base.
        ParagraphFormat parAttrs = referencingRange.getParaAttrs().resolveParaLevel(flags);
        ParagraphFormat clonedBaseParFmt = (ParagraphFormat) baseParFmt.deepCopy();
        parAttrs.applyTo(clonedBaseParFmt);
        return clonedBaseParFmt;
    }

    final RunProperties2 resolveLabel(GlyphRange referencingRange, int flags) {
        // Build cache key from flags and style levels
        String parAttrsKey = StringHelper.format("{0}", referencingRange.getParaAttrs().getNumberingLevel());
        // The key joins the flags, the paragraph's numbering level and the style part from
        // buildKey.
        String runAttrsKey = buildKey(referencingRange, flags);
        String key = StringHelper.format("{0}_{1}_{2}", flags, parAttrsKey, runAttrsKey);

        RunProperties2 baseRunFmt = (RunProperties2) cache.get(key);

        if (baseRunFmt == null) {
            baseRunFmt = referencingRange.computeRunAttrs(flags | 0x80);
            cache.put(key, baseRunFmt);
        }

        RunProperties2 clonedBaseRunFmt = (RunProperties2) baseRunFmt.deepCopy();
        RunProperties2 runAttrs = referencingRange.getRunAttrs().resolveRunLevel(flags);

        // Only bit 8 of the flags is passed on to applyRunProperties.
        int connectionKey = (flags & 8) != 0 ? 8 : 0;

        // Apply the range's run attributes onto the copy
        ShapeUtils.applyRunProperties(referencingRange.getOwnerContainer(), null, null, null, null, runAttrs, clonedBaseRunFmt, connectionKey);

        return clonedBaseRunFmt;
    }

    final RunProperties2 resolveCell(RowContainer styleSet, int flags) {
        // Build cache key from flags and style levels
        String parAttrsKey = StringHelper.format("{0}", styleSet.getCurrentRow().getNumberingLevel());
        String runAttrsKey = buildKey(styleSet.getStyleSet(), flags);
        String key = StringHelper.format("cell_{0}_{1}_{2}", flags, parAttrsKey, runAttrsKey);

        RunProperties2 baseRunFmt = (RunProperties2) cache.get(key);

        if (baseRunFmt == null) {
            // The cell base is built from the row set with 0x80 added, like the other bases.
            baseRunFmt = styleSet.getRowAt(flags | 0x80);
            cache.put(key, baseRunFmt);
        }

        RunProperties2 clonedBaseRunFmt = (RunProperties2) baseRunFmt.deepCopy();
        RunProperties2 runAttrs = styleSet.getCurrentRow().resolveRunLevel(flags);

        int connectionKey = (flags & 8) != 0 ? 8 : 0;

        // Apply the row's run attributes onto the copy
        ShapeUtils.applyRunProperties(styleSet.getParagraphs(), null, null, null, null, runAttrs, clonedBaseRunFmt, connectionKey);

        return clonedBaseRunFmt;
    }

    /**
     * Bit 8 selects the fallback paragraph style, and the character style level is added only
     * while bit 0x40 is clear, so flags 8 give both parts.
     */
    private static String buildKey(GlyphRange paragraph, int flags) {
        return formatKey(paragraph,
            (flags & 8) != 0,
            (flags & 0x40) == 0);
    }

    private static String formatKey(GlyphRange paragraph, boolean fallbackToBaseParStyle, boolean fallbackToBaseRunStyle) {
        // The paragraph style level is always in the key; the character style level is added only
        // when requested and a character style exists.
        StringBuilder key = new StringBuilder();

        ElementAttributes parStyle = paragraph.getParaStyle(fallbackToBaseParStyle ? 1 : 0);
        Adapters.append(key, StringHelper.format("{0}", parStyle.getNumberingLevel()));

        // Optionally add the character style level
        if (fallbackToBaseRunStyle) {
            ElementAttributes charStyle = ShapeUtils.getCharacterStyle(paragraph);
            if (charStyle != null) {
                Adapters.append(key, StringHelper.format("_{0}", charStyle.getNumberingLevel()));
            }
        }

        return key.toString();
    }
}
