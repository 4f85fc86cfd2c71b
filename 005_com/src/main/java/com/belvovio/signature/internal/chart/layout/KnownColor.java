/*
 * Registers a table of 141 color names with the shared Enum registry, so these names can be
 * handled as an enumeration backed by Integer values. Registration happens once, in the static
 * initializer, when the class is initialized; the class holds no state and no object of it is
 * created. Values are NotDefined at -1 followed by 140 names numbered 0 to 139 in alphabetical
 * order.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.chart.layout.ms.System.Enum;

public final class KnownColor extends Enum
{
    /**
     * Runs only when the class is initialized; in Java, naming KnownColor.class alone does not
     * trigger this, so any lookup that depends on this table needs the class initialized first.
     */
    static
    {
        // The anonymous subclass adds its constants in its instance initializer, so the whole
        // table is filled before register receives the info object. Integer.class names the
        // underlying type even though each value is given as a long literal.
        Enum.register(new Enum.PlainEnumInfo(KnownColor.class, Integer.class)
        {
            {
                    // NotDefined sits outside the run that follows: AliceBlue, not NotDefined,
                    // takes 0.
                    addConstant("NotDefined", -1L);
                    // From here each value is one more than the one before and the names go in
                    // alphabetical order, so a name's value equals its position in this list
                    // counting from 0; AliceBlue is 0 and YellowGreen, the 140th name, is 139.
                    addConstant("AliceBlue", 0L);
                    addConstant("AntiqueWhite", 1L);
                    addConstant("Aqua", 2L);
                    addConstant("Aquamarine", 3L);
                    addConstant("Azure", 4L);
                    addConstant("Beige", 5L);
                    addConstant("Bisque", 6L);
                    // Black at 7 is the eighth name after NotDefined. Inserting a new name in the
                    // middle would shift every later value by one, so a number taken from this
                    // table earlier would then name a different color.
                    addConstant("Black", 7L);
                    addConstant("BlanchedAlmond", 8L);
                    addConstant("Blue", 9L);
                    addConstant("BlueViolet", 10L);
                    addConstant("Brown", 11L);
                    addConstant("BurlyWood", 12L);
                    addConstant("CadetBlue", 13L);
                    addConstant("Chartreuse", 14L);
                    addConstant("Chocolate", 15L);
                    addConstant("Coral", 16L);
                    addConstant("CornflowerBlue", 17L);
                    addConstant("Cornsilk", 18L);
                    addConstant("Crimson", 19L);
                    addConstant("Cyan", 20L);
                    addConstant("DarkBlue", 21L);
                    addConstant("DarkCyan", 22L);
                    addConstant("DarkGoldenrod", 23L);
                    addConstant("DarkGray", 24L);
                    addConstant("DarkGreen", 25L);
                    addConstant("DarkKhaki", 26L);
                    addConstant("DarkMagenta", 27L);
                    addConstant("DarkOliveGreen", 28L);
                    addConstant("DarkOrange", 29L);
                    addConstant("DarkOrchid", 30L);
                    addConstant("DarkRed", 31L);
                    addConstant("DarkSalmon", 32L);
                    addConstant("DarkSeaGreen", 33L);
                    addConstant("DarkSlateBlue", 34L);
                    addConstant("DarkSlateGray", 35L);
                    addConstant("DarkTurquoise", 36L);
                    addConstant("DarkViolet", 37L);
                    addConstant("DeepPink", 38L);
                    addConstant("DeepSkyBlue", 39L);
                    addConstant("DimGray", 40L);
                    addConstant("DodgerBlue", 41L);
                    addConstant("Firebrick", 42L);
                    addConstant("FloralWhite", 43L);
                    addConstant("ForestGreen", 44L);
                    addConstant("Fuchsia", 45L);
                    addConstant("Gainsboro", 46L);
                    addConstant("GhostWhite", 47L);
                    addConstant("Gold", 48L);
                    addConstant("Goldenrod", 49L);
                    // Gray comes after the Dark names and before Green because the order follows
                    // the whole name, not the base color; DarkGray is 24 while Gray is 50.
                    addConstant("Gray", 50L);
                    addConstant("Green", 51L);
                    addConstant("GreenYellow", 52L);
                    addConstant("Honeydew", 53L);
                    addConstant("HotPink", 54L);
                    addConstant("IndianRed", 55L);
                    addConstant("Indigo", 56L);
                    addConstant("Ivory", 57L);
                    addConstant("Khaki", 58L);
                    addConstant("Lavender", 59L);
                    addConstant("LavenderBlush", 60L);
                    addConstant("LawnGreen", 61L);
                    addConstant("LemonChiffon", 62L);
                    addConstant("LightBlue", 63L);
                    addConstant("LightCoral", 64L);
                    addConstant("LightCyan", 65L);
                    addConstant("LightGoldenrodYellow", 66L);
                    addConstant("LightGray", 67L);
                    addConstant("LightGreen", 68L);
                    addConstant("LightPink", 69L);
                    addConstant("LightSalmon", 70L);
                    addConstant("LightSeaGreen", 71L);
                    addConstant("LightSkyBlue", 72L);
                    addConstant("LightSlateGray", 73L);
                    addConstant("LightSteelBlue", 74L);
                    addConstant("LightYellow", 75L);
                    // Lime at 76 and LimeGreen at 77 are separate entries; since values rise by
                    // one per line, no two constants share a number.
                    addConstant("Lime", 76L);
                    addConstant("LimeGreen", 77L);
                    addConstant("Linen", 78L);
                    addConstant("Magenta", 79L);
                    addConstant("Maroon", 80L);
                    addConstant("MediumAquamarine", 81L);
                    addConstant("MediumBlue", 82L);
                    addConstant("MediumOrchid", 83L);
                    addConstant("MediumPurple", 84L);
                    addConstant("MediumSeaGreen", 85L);
                    addConstant("MediumSlateBlue", 86L);
                    addConstant("MediumSpringGreen", 87L);
                    addConstant("MediumTurquoise", 88L);
                    addConstant("MediumVioletRed", 89L);
                    addConstant("MidnightBlue", 90L);
                    addConstant("MintCream", 91L);
                    addConstant("MistyRose", 92L);
                    addConstant("Moccasin", 93L);
                    addConstant("NavajoWhite", 94L);
                    addConstant("Navy", 95L);
                    addConstant("OldLace", 96L);
                    addConstant("Olive", 97L);
                    addConstant("OliveDrab", 98L);
                    addConstant("Orange", 99L);
                    addConstant("OrangeRed", 100L);
                    addConstant("Orchid", 101L);
                    addConstant("PaleGoldenrod", 102L);
                    addConstant("PaleGreen", 103L);
                    addConstant("PaleTurquoise", 104L);
                    addConstant("PaleVioletRed", 105L);
                    addConstant("PapayaWhip", 106L);
                    addConstant("PeachPuff", 107L);
                    addConstant("Peru", 108L);
                    addConstant("Pink", 109L);
                    addConstant("Plum", 110L);
                    addConstant("PowderBlue", 111L);
                    addConstant("Purple", 112L);
                    // Red gets 113 only because of where it falls in the alphabet.
                    addConstant("Red", 113L);
                    addConstant("RosyBrown", 114L);
                    addConstant("RoyalBlue", 115L);
                    addConstant("SaddleBrown", 116L);
                    addConstant("Salmon", 117L);
                    addConstant("SandyBrown", 118L);
                    addConstant("SeaGreen", 119L);
                    addConstant("SeaShell", 120L);
                    addConstant("Sienna", 121L);
                    addConstant("Silver", 122L);
                    addConstant("SkyBlue", 123L);
                    addConstant("SlateBlue", 124L);
                    addConstant("SlateGray", 125L);
                    addConstant("Snow", 126L);
                    addConstant("SpringGreen", 127L);
                    addConstant("SteelBlue", 128L);
                    addConstant("Tan", 129L);
                    addConstant("Teal", 130L);
                    addConstant("Thistle", 131L);
                    addConstant("Tomato", 132L);
                    addConstant("Turquoise", 133L);
                    addConstant("Violet", 134L);
                    addConstant("Wheat", 135L);
                    addConstant("White", 136L);
                    addConstant("WhiteSmoke", 137L);
                    addConstant("Yellow", 138L);
                    // YellowGreen closes the table at 139, so the next free value is 140.
                    addConstant("YellowGreen", 139L);
            }
        });
    }

    /**
     * Private and empty, so no code outside this class can create a KnownColor and the class
     * creates none itself; it is used only through its static registration.
     */
    private KnownColor()
    {
    }

}
