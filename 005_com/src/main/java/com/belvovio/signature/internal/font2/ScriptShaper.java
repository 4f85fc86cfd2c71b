/*
 * Splits text into syllables with a fixed state machine, then writes each syllable's characters,
 * often in a new order, into a GlyphShapingState that records output text, per-character flags and
 * source indexes. Character categories and properties come from one of two CmapSubtable rule sets
 * chosen by script code. Bits of the rule set's defaultValue turn on cluster tracking and choose
 * the order of the commit steps. shape is the entry point, and a script code with no rule set
 * throws.
 */
package com.belvovio.signature.internal.font2;

import com.belvovio.signature.internal.core.shared.support.impl.helpers.TypeHelper;
import com.belvovio.signature.internal.core.shared.support.ms.System.EnumUtils;
import com.belvovio.signature.internal.core.shared.support.ms.System.StringUtils;

public class ScriptShaper {
    /**
     * Lookup data for the primary rule set; CmapSubtable reads it and this class never indexes it.
     */
    private static final long[] stateTransitionsA = new long[]{0L, 1048577L, 1048577L, 1L, 3L, 3L, 3L, 3L, 3L, 3L, 3L, 3L, 3L, 3L, 3L, 3L, 3L,
            3L, 3L, 3L, 3L, 2147483653L, 2147483653L, 2147483653L, 2147483653L, 2147483653L, 2147483653L, 2147483653L,
            2147483653L, 2147483653L, 2147483653L, 2147483653L, 2147483653L, 2147483653L, 2147483653L, 2147483653L,
            2147483653L, 2147483653L, 2147483653L, 2147483653L, 2147483653L, 2147483654L, 2147483653L, 2147483653L,
            2147483653L, 2147483653L, 2147483653L, 2147483653L, 4026531845L, 2147483654L, 2147483653L, 2147483653L,
            2147483654L, 2147483653L, 2147483653L, 2147483653L, 2147483653L, 2147483653L, 0L, 0L, 7L, 0L, 8L, 3145736L,
            8L, 2097160L, 2097160L, 2097160L, 2097160L, 1048584L, 1048584L, 1048584L, 1048584L, 8L, 8L, 8L, 8L, 12L, 0L,
            0L, 0L, 1048578L, 2097154L, 1048578L, 1048578L, 0L, 0L, 0L, 2147483654L, 2147483654L, 2147483654L,
            2147483654L, 2147483654L, 2147483654L, 2147483654L, 2147483654L, 3L, 3L, 2097160L, 2097160L, 0L, 0L, 0L, 0L,
            0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L};
    private static final long[] stateTransitionsB = new long[]{0L, 1L, 1L, 1L, 0L, 3L, 3L, 3L, 3L, 3L, 3L, 3L, 3L, 0L, 3L, 3L, 3L, 0L, 3L, 3L,
            3L, 2415919109L, 2415919109L, 2415919109L, 2415919109L, 2415919109L, 2415919109L, 2415919109L, 2415919109L,
            2415919109L, 2415919109L, 2415919109L, 2415919109L, 2415919109L, 2415919109L, 2415919109L, 2415919109L,
            2415919109L, 2415919109L, 2415919109L, 2415919109L, 0L, 2415919109L, 2415919109L, 2415919109L, 2415919109L,
            2415919109L, 2415919109L, 2415919109L, 2147483653L, 2415919109L, 2415919109L, 0L, 2415919109L, 2415919109L,
            2415919109L, 2415919109L, 2415919109L, 0L, 0L, 0L, 0L, 1048584L, 1048584L, 1048584L, 8L, 8L, 8L, 8L, 0L,
            1048585L, 1048584L, 65544L, 0L, 1048584L, 1048584L, 1048584L, 12L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 1048584L,
            67108874L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 3L, 3L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L,
            0L};
    /**
     * The static block fills slot 0 after every field initialiser has run, so scriptRulesSecondary
     * receives this array while its slot is still null.
     */
    private static long[][] extraStateTables = new long[1][];
    /**
     * Rule set for script code 10, built with no extra tables.
     */
    private static final CmapSubtable scriptRulesPrimary = new CmapSubtable(2304L, 2, 536903679L, stateTransitionsA, (long[][]) null);
    private static final CmapSubtable scriptRulesSecondary = new CmapSubtable(3072L, 3, 2147483651L, stateTransitionsB, extraStateTables);
    /**
     * These tag constants appear only in the two tag lists below.
     */
    private static final long tag0 = TypeHelper.toFlags(1853188980L, 12);
    private static final long tag1 = TypeHelper.toFlags(1634429038L, 12);
    private static final long tag2 = TypeHelper.toFlags(1919969382L, 12);
    private static final long tag3 = TypeHelper.toFlags(1651275622L, 12);
    private static final long tag4 = TypeHelper.toFlags(1751215206L, 12);
    private static final long tag5 = TypeHelper.toFlags(1886614630L, 12);
    private static final long tag6 = TypeHelper.toFlags(1986098293L, 12);
    private static final long tag7 = TypeHelper.toFlags(1886545267L, 12);
    private static final long tag8 = TypeHelper.toFlags(1651275635L, 12);
    private static final long tag9 = TypeHelper.toFlags(1633842803L, 12);
    private static final long tag10 = TypeHelper.toFlags(1886614643L, 12);
    private static final long tag11 = TypeHelper.toFlags(1751215214L, 12);
    private static final long tag12 = TypeHelper.toFlags(1651275629L, 12);
    private static final long tag13 = TypeHelper.toFlags(1633842797L, 12);
    private static final long tag14 = TypeHelper.toFlags(1684632436L, 12);
    /**
     * Zero-terminated list of all fifteen tags in declaration order.
     */
    private static final long[] tagListPrimary = new long[]{tag0, tag1, tag2, tag3, tag4, tag5, tag6, tag7, tag8, tag9, tag10, tag11, tag12, tag13, tag14, 0L};
    /**
     * Five flag values passed to appendChar; index 1 is the default, and the other indexes mark
     * particular positions in the category 4–6 branch of shapeSyllables.
     */
    private static final long[] tagListSecondary = new long[]{49152L, 49156L, 49164L, 49180L, 49212L};
    /**
     * The same fifteen tags, with tag2 to tag5 moved ahead of tag0 and tag1, also zero-terminated.
     */
    private static final long[] tagListTertiary = new long[]{tag2, tag3, tag4, tag5, tag0, tag1, tag6, tag7, tag8, tag9, tag10, tag11, tag12, tag13, tag14, 0L};
    /**
     * Eleven states by fourteen categories, each entry the next state or -1 to end the syllable.
     * Row 0 has no -1, so a syllable always takes at least one character. Row 1 is all -1, so a
     * syllable starting with category 0, 1, 2, 7, 11, 12 or 13 is exactly one character long.
     */
    private static final int[][] stateMachine = new int[][]{{1, 1, 1, 5, 8, 3, 2, 1, 5, 9, 5, 1, 1, 1},
            {-1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1},
            {-1, 6, 1, -1, -1, -1, -1, -1, 5, 9, 5, 5, 4, -1}, {-1, 6, 1, -1, -1, -1, -1, 2, 5, 9, 5, 5, 4, -1},
            {-1, -1, -1, -1, -1, 3, 2, -1, -1, -1, -1, -1, -1, 7},
            {-1, 6, 1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1},
            {-1, -1, 1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1},
            {-1, -1, -1, -1, -1, 3, 2, -1, -1, -1, -1, -1, -1, -1},
            {-1, 6, 1, -1, -1, -1, -1, -1, -1, -1, -1, -1, 4, -1},
            {-1, 6, 1, -1, -1, -1, -1, -1, -1, -1, 10, 5, -1, -1},
            {-1, 6, 1, -1, -1, -1, -1, -1, -1, -1, -1, 5, -1, -1}};

    static {
        extraStateTables[0] = new long[]{3142L, 3158L, 0L};
    }

    /**
     * Returns the exclusive end of the syllable that starts at i, never past j. A character's
     * category is the low 16 bits of its glyph value and must be 0–13 to index a column. The
     * character that produces -1 is left out. Example: at i=5 a category-0 character moves state 0
     * to 1, the next character gives -1, so the result is 6.
     */
    private int scanSyllable(CmapSubtable rules, String s, int i, int j) {
        int pos = i;
        int state = 0;
        while (pos < j) {
            char ch = s.charAt(pos);
            long g = rules.getGlyph(ch);
            int index = (int) (g & 65535 & 4294967295L);
            state = stateMachine[state][index];
            if (state < 0) {
                return pos;
            }
            pos++;
        }
        return pos;
    }

    /**
     * Each syllable is scanned, its trailing characters are absorbed from the end, and it is then
     * emitted according to the category of its first character. The switch runs once per syllable,
     * because the backward loop reaches its else branch at k == i at the latest. Every syllable
     * moves i forward by at least one character.
     */
    private NamedValuePair shapeSyllables(String s, int script) {
        RangeCollector gclusters = null;
        CmapSubtable rules = getScriptRules(script);
        int ns = s.length();
        // Bit 0x10000000 of defaultValue turns on cluster tracking; without it the shaping state
        // gets null.
        if ((rules.defaultValue & 268435456 & 4294967295L) != 0) {
            gclusters = new RangeCollector(ns);
        }
        GlyphShapingState gss = new GlyphShapingState(gclusters, ns);
        int j;
        for (int i = 0; i < ns; i = j) {
            j = scanSyllable(rules, s, i, ns);
            gss.reset();
            int k = j - 1;
            // At most two trailing characters, a format2 last and a format1 before it, are handed
            // over separately and kept out of end. In a one-character syllable k equals i, so both
            // tests are skipped.
            if (k > i && rules.isGlyphFormat2(s.charAt(k))) {
                gss.processNext(rules, s.charAt(j - 1), j - 1, TypeHelper.toFlags(tagListSecondary[1], 10));
                k = j - 2;
            }
            if (k > i && rules.isGlyphFormat1(s.charAt(k))) {
                gss.processPending(rules, s.charAt(k), k, TypeHelper.toFlags(tagListSecondary[1], 10));
                k--;
            }
            // syllable end without the trailing characters handled above
            int end = k + 1;
            while (true) {
                // k steps back while processChar accepts the character, and never goes past i.
                boolean result = gss.processChar(rules, s.charAt(k), k, TypeHelper.toFlags(tagListSecondary[1], 10));
                if (result && k != i) {
                    k--;
                } else {
                    long g = rules.getGlyph(s.charAt(i));
                    int category = (int) (g & 65535 & 4294967295L);
                    // All fourteen categories are covered, so every syllable produces output.
                    switch (category) {
                        case 0:
                        case 3:
                        case 13:
                            // The whole syllable, trailing characters included, goes out in source
                            // order with the default flag.
                            for (int t = i; t < j; t++) {
                                gss.appendChar(s.charAt(t), t, TypeHelper.toFlags(tagListSecondary[1], 10));
                            }
                            break;
                        case 1:
                        case 2:
                        case 8:
                        case 9:
                        case 10:
                        case 11:
                            // U+25CC is placed at index i ahead of a syllable that starts with one
                            // of these categories. Bit 0x80000000 puts commitChar before the
                            // pending/next step, and bit 0x40000000 puts that step before
                            // commitPos. Each commit runs exactly once whichever bits are set.
                            gss.commitMark();
                            gss.appendChar('\u25cc', i, TypeHelper.toFlags(tagListSecondary[1], 10));
                            gss.commitWord();
                            gss.commitNextMark();
                            gss.commitLig();
                            if ((rules.defaultValue & 2147483648L & 4294967295L) != 0) {
                                gss.commitChar();
                            }
                            if ((rules.defaultValue & 1073741824 & 4294967295L) != 0) {
                                gss.commitPending();
                                gss.commitNext();
                            }
                            if ((rules.defaultValue & 2147483648L & 4294967295L) == 0) {
                                gss.commitChar();
                            }
                            gss.commitPos();
                            if ((rules.defaultValue & 1073741824 & 4294967295L) == 0) {
                                gss.commitPending();
                                gss.commitNext();
                            }
                            gss.commitPendingMark();
                            break;
                        case 4:
                        case 5:
                        case 6:
                            // Syllable length without the trailing characters; o and n bound the
                            // search for position p.
                            long l = end - i & 4294967295L;
                            int n = end - 1;
                            int o = i;
                            // If the length is over 2 and a FlagB character is followed by a
                            // format12 character, the pair is skipped (o = i+2). If bit 0x20000000
                            // is set and code point 8205 comes next, it is skipped too when the
                            // length is over 3 (o = i+3). At length 3 the pair skip is undone and
                            // o returns to i.
                            if (l > 2 && rules.hasGlyphFlagB(s.charAt(i)) && rules.isGlyphFormat12(s.charAt(i + 1))) {
                                o += 2;
                                if ((rules.defaultValue & 536870912 & 4294967295L) != 0) {
                                    if (s.charAt(o) == 8205) {
                                        if (l > 3) {
                                            o++;
                                        } else {
                                            o -= 2;
                                        }
                                    }
                                }
                            }
                            // n becomes the last position in (o, end-1] whose character has the
                            // high flag, or o if none has it.
                            while (n > o) {
                                if (rules.hasGlyphFlagHigh(s.charAt(n))) {
                                    break;
                                }
                                n--;
                            }
                            int p = n;
                            // q starts just after n and is clamped to the string's last index. It
                            // moves one further past a format7 character, with the same clamp.
                            int q = n + 1;
                            if (q == ns) {
                                q -= 1;
                            }
                            // Budget of high-flag characters the backward scan may pass over: the
                            // low 16 bits of defaultValue. A budget of zero passes none.
                            int r = (int) (rules.defaultValue & 65535);
                            boolean flagged = false;
                            int marked = 0;
                            if (rules.isGlyphFormat7(s.charAt(q))) {
                                if (++q == ns) {
                                    q--;
                                }
                            }
                            // Scans back from n and passes over every character without the high
                            // flag. A high-flag character is passed over only if the budget is not
                            // used up, the last one passed lacked flag 0x20000000, the character
                            // before it is format12, and it has the type mask. A passed character
                            // with flag 0x8000000 moves q to itself, unless a 0x10000000 one was
                            // already passed, which ends the scan. p stops at the first character
                            // that ends the scan, or at o.
                            for (; p > o; p--) {
                                long glyph = rules.getGlyph(s.charAt(p));
                                if (CmapSubtable.hasFlagHigh(glyph)) {
                                    if (r != 0 && !flagged) {
                                        if (p <= o || rules.isGlyphFormat12(s.charAt(p - 1))) {
                                            if (CmapSubtable.hasTypeMask(glyph)) {
                                                flagged = CmapSubtable.hasFlag20000000(glyph);
                                                if (CmapSubtable.hasFlag8000000(glyph)) {
                                                    if (marked != 0) {
                                                        break;
                                                    }
                                                    q = p;
                                                } else if (CmapSubtable.hasFlag10000000(glyph)) {
                                                    marked = 1;
                                                }
                                                r--;
                                            } else {
                                                break;
                                            }
                                        } else {
                                            break;
                                        }
                                    } else {
                                        break;
                                    }
                                }
                            }
                            gss.commitMark();
                            // When three leading characters were skipped, they are emitted first
                            // with flag index 2.
                            if (o == i + 3) {
                                gss.appendChar(s.charAt(i), i, TypeHelper.toFlags(tagListSecondary[2], 10));
                                gss.appendChar(s.charAt(i + 1), i + 1, TypeHelper.toFlags(tagListSecondary[2], 10));
                                gss.appendChar(s.charAt(i + 2), i + 2, TypeHelper.toFlags(tagListSecondary[2], 10));
                            }
                            boolean previousFlagged = true;
                            // Characters from o up to p get flag index 2 for the first and 1 for
                            // the rest. Index 4 is used instead for a 0x20000000 high-flag
                            // character whose previous high-flag character in this run also had
                            // that flag; the first such character counts as having one. Index 4 is
                            // also used for a format12 character followed by code point 8204. t+1
                            // stays inside the string because t < p.
                            for (int t = o; t < p; t++) {
                                char ch = s.charAt(t);
                                long flags = TypeHelper.toFlags(t == o ? tagListSecondary[2] : tagListSecondary[1], 10);
                                long gid = rules.getGlyph(ch);
                                if (CmapSubtable.hasFlagHigh(gid)) {
                                    if (CmapSubtable.hasFlag20000000(gid) && previousFlagged) {
                                        flags = TypeHelper.toFlags(tagListSecondary[4], 10);
                                    }
                                    previousFlagged = CmapSubtable.hasFlag20000000(gid);
                                } else {
                                    if (CmapSubtable.isFormat12(gid)) {
                                        if (s.charAt(t + 1) == 8204) {
                                            flags = TypeHelper.toFlags(tagListSecondary[4], 10);
                                        }
                                    }
                                }
                                gss.appendChar(ch, t, flags);
                            }
                            // postBase steps past an optional format7 character. Only when p
                            // equals n does it also step past a format12 character followed by
                            // code point 8204. The ++ runs as soon as the format12 test passes, so
                            // postBase moves one past that character even if 8204 does not follow.
                            int postBase = p + 1;
                            if (postBase < end && rules.isGlyphFormat7(s.charAt(postBase))) {
                                postBase++;
                            }
                            if (p == n && postBase < end && rules.isGlyphFormat12(s.charAt(postBase)) && ++postBase < end && s.charAt(postBase) == 8204) {
                                postBase++;
                            }
                            gss.commitOwner();
                            // Positions p to postBase-1 are emitted together with flag index 4.
                            for (int t = p; t < postBase; t++) {
                                gss.appendChar(s.charAt(t), t, TypeHelper.toFlags(tagListSecondary[4], 10));
                            }
                            if ((rules.defaultValue & 2147483648L & 4294967295L) != 0) {
                                gss.commitWord();
                                gss.commitNextMark();
                                gss.commitLig();
                                gss.commitChar();
                            }
                            // When p has moved back from n, the characters between postBase and q
                            // are emitted here. If q is still past n, the character at postBase
                            // follows them; otherwise it comes after the q..n run further down.
                            if (p != n) {
                                for (int t = postBase + 1; t < q; t++) {
                                    gss.appendChar(s.charAt(t), t, TypeHelper.toFlags(tagListSecondary[1], 10));
                                }
                                if (q > n) {
                                    gss.appendChar(s.charAt(postBase), postBase, TypeHelper.toFlags(tagListSecondary[1], 10));
                                }
                            }
                            if ((rules.defaultValue & 2147483648L & 4294967295L) == 0) {
                                gss.commitWord();
                                gss.commitNextMark();
                                gss.commitLig();
                            }
                            // A skipped leading pair (o == i+2) is emitted with flag index 0 next
                            // to the pending/next commits. Bit 0x40000000 puts it before or after
                            // commitPos.
                            if ((rules.defaultValue & 1073741824 & 4294967295L) != 0) {
                                if (o == i + 2) {
                                    gss.appendChar(s.charAt(i), i, TypeHelper.toFlags(tagListSecondary[0], 10));
                                    gss.appendChar(s.charAt(i + 1), i + 1, TypeHelper.toFlags(tagListSecondary[0], 10));
                                }
                                gss.commitPending();
                                gss.commitNext();
                            }
                            if (p != n) {
                                // When q ≤ n, characters q..n get flag index 3, and the character
                                // at postBase follows with the default flag.
                                if (q <= n) {
                                    for (int t = q; t <= n; t++) {
                                        gss.appendChar(s.charAt(t), t, TypeHelper.toFlags(tagListSecondary[3], 10));
                                    }
                                    gss.appendChar(s.charAt(postBase), postBase, TypeHelper.toFlags(tagListSecondary[1], 10));
                                }
                                // When k lies beyond n, a format12 character at k is emitted with
                                // flag index 4.
                                if (n < k) {
                                    if (rules.isGlyphFormat12(s.charAt(k))) {
                                        gss.appendChar(s.charAt(k), k, TypeHelper.toFlags(tagListSecondary[4], 10));
                                    }
                                }
                            }
                            if ((rules.defaultValue & 2147483648L & 4294967295L) == 0) {
                                gss.commitChar();
                            }
                            gss.commitPos();
                            if ((rules.defaultValue & 1073741824 & 4294967295L) == 0) {
                                if (o == i + 2) {
                                    gss.appendChar(s.charAt(i), i, TypeHelper.toFlags(tagListSecondary[0], 10));
                                    gss.appendChar(s.charAt(i + 1), i + 1, TypeHelper.toFlags(tagListSecondary[0], 10));
                                }
                                gss.commitPending();
                                gss.commitNext();
                            }
                            gss.commitPendingMark();
                            break;
                        case 7:
                        case 12:
                            // Categories 7 and 12 always form one-character syllables, since row 0
                            // sends them to state 1. U+25CC followed by that character is the
                            // whole output.
                            gss.appendChar('\u25cc', i, TypeHelper.toFlags(tagListSecondary[1], 10));
                            gss.appendChar(s.charAt(i), i, TypeHelper.toFlags(tagListSecondary[1], 10));
                            break;
                    }
                    i = j;
                    break;
                }
            }
        }
        // Text, flags and indexes are read from the shaping state once, after the last syllable.
        return new NamedValuePair(gss.getText(), gss.getFlags(), gss.getIndexes());
    }

    /**
     * Only script codes 10 and 36 have rule sets; any other code throws FontException4 that names
     * the formatted script code.
     */
    private CmapSubtable getScriptRules(int script) {
        switch (script) {
            case 10:
                return scriptRulesPrimary;
            case 36:
                return scriptRulesSecondary;
            default:
                throw new FontException4(StringUtils.format("Incorrect script code({0}) used", EnumUtils.formatEnum(ScriptCode.class, script)));
        }
    }

    public final NamedValuePair shape(String text, int script) {
        return shapeSyllables(text, script);
    }
}
