/*
 * Looks up a default scale factor for an element from its tag name, where 0 means no scaled
 * default. Headings use a six-step table chosen by level. List elements return 0 when another list
 * lies along their first-child chain. Several block elements return 1, p returns 1 unless empty,
 * and hr returns 0.5. isScaledHeading is true for any nonzero result.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.ElementNameTable;
import com.belvovio.signature.internal.pdf.MathHelper;

/**
 * Default scale factors for headings, lists and other block elements.
 */
final class HeadingStyles
{
    // Element names mapped to the scale cases below
    private static final ElementNameTable headingTags = new ElementNameTable(
            "h1", "h2", "h3", "h4", "h5", "h6",
            "dir", "menu", "ol", "ul",
            "blockquote", "dl",
            "figure", "listing", "plaintext", "pre", "xmp",
            "p", "hr");

    static boolean isScaledHeading(final FeatureFlags element)
    {
        return MathHelper.isZero(getFontScale(element)) == false;
    }

    static double getFontScale(final FeatureFlags element)
    {
        switch (headingTags.indexOf(element.getElementName()))
        {
            case 0: // H1
                int level = 0;
                // For h1, the level counts article, aside, nav or section elements along the
                // first-child chain, stopping at 5. A chain holding section then article gives
                // level 2 and 1.00; no such element gives 0.67.
                for (XmlNode parent = element.getFirstChild(); parent != null && level < 5; parent = parent.getFirstChild())
                {
                    if ("article".equals(parent.getElementName())
                            || "aside".equals(parent.getElementName())
                            || "nav".equals(parent.getElementName())
                            || "section".equals(parent.getElementName()))
                    {
                        level++;
                    }
                }
                return scaleForLevel(level);
            case 1: // H2
                // h2 to h6 map to fixed levels 1 to 5, so h2 gives 0.83 and h6 gives 2.33.
                return scaleForLevel(1);
            case 2: // H3
                return scaleForLevel(2);
            case 3: // H4
                return scaleForLevel(3);
            case 4: // H5
                return scaleForLevel(4);
            case 5: // H6
                return scaleForLevel(5);
            case 6: // DIR
            case 7: // MENU
            case 8: // OL
            case 9: // UL
            {
                // 0 when another 'OL', 'UL', 'DIR' or 'MENU' is found along the chain, 1 otherwise.
                boolean isCompact = false;
                // The scan stops at the first list name found. Only the first child at each depth
                // is examined, so a list in a later sibling is not seen.
                for (XmlNode child = element.getFirstChild(); child != null && !isCompact; child = child.getFirstChild())
                {
                    if ("ol".equals(child.getElementName())
                            || "ul".equals(child.getElementName())
                            || "dir".equals(child.getElementName())
                            || "menu".equals(child.getElementName()))
                    {
                        isCompact = true;
                    }
                }
                return (isCompact) ? 0 : 1;
            }
            case 10: // BLOCKQUOTE
            case 11: // DL
            case 12: // FIGURE
            case 13: // LISTING
            case 14: // PLAINTEXT
            case 15: // PRE
            case 16: // XMP
                return 1f;

            case 17: // P
                // An empty p gets 0, so isScaledHeading is false for it.
                return (element.isEmptyNode()) ? 0f : 1f;

            case 18: // HR
                return 0.5f;

            default:
                // Unlisted elements get 0.
                return 0f;
        }
    }

    private static double scaleForLevel(int level)
    {
        double[] scales = new double[]{0.67, 0.83, 1.00, 1.33, 1.67, 2.33};
        // Levels outside 0 to 5 fall back to 1.0. The h1 scan caps the level at 5, so it stays
        // inside the table.
        return (level >= 0 && level < 6) ? scales[level] : 1.0f;
    }
}
