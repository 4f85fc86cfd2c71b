/*
 * Maps a fixed range of integer color ids to a display name and to a packed 32-bit color, using
 * two static dictionaries that a static initializer fills once when the class loads. Both tables
 * use the same 141 contiguous keys, 27 through 167, so an id that has a name also has a value, and
 * the other way round. Callers pass an id to getColorName or getColorValue. Each method checks for
 * the key first and falls back to null or 0 when the id is outside the table. After initialization
 * nothing in the class writes to either table, so every later call only reads.
 */
package com.belvovio.signature.internal.cad.internal.colors;

import com.belvovio.signature.internal.shaded.lib.cad.internal.collections.ObjectDictionary;
import com.belvovio.signature.internal.shaded.lib.cad.internal.conversion.NumberConverter;

// Lookup tables from known color ids to their names and ARGB values.
public class NamedColors
{
    /**
     * Keys are boxed ids and values are name strings. Only initColorNames fills it, during class
     * initialization, and the two lookup methods only read it.
     */
    private static final ObjectDictionary colorNames;
    /**
     * Uses the same boxed ids as colorNames as keys, with boxed int colors packed as ARGB (alpha
     * in the top byte) as values. Only initColorValues fills it. Several ids share one value, so
     * turning this table into a value-to-id map would lose entries.
     */
    private static final ObjectDictionary colorValues;
    
    /**
     * Returns the packed ARGB int for a color id, or 0 when the id is not a key. No stored value
     * is 0, so a return of 0 only ever means the id is unknown, and callers can use that to tell a
     * miss from a real color. Even the entry at id 27 is stored as 16777215, not 0. Example:
     * getColorValue(141) finds key 141 and returns -65536, which is 0xFFFF0000.
     */
    public static int getColorValue(final int color) {
        // The key test comes first so that an id outside 27..167 returns the 0 default below.
        // Without it, whatever get yields for a missing key would reach the int conversion.
        if (NamedColors.colorValues.containsKey(NumberConverter.box(color))) {
            // The table holds boxed numbers, so the found object is converted back to a primitive
            // int before it is returned.
            return NumberConverter.GetValue(NamedColors.colorValues.get((Object)color), int.class);
        }
        // Reached for any id below 27 or above 167, including 0 and negative ids.
        return 0;
    }
    
    /**
     * Returns the name string for a color id, or null when the id is not a key. Example:
     * getColorName(35) returns "Black", while getColorName(26) and getColorName(168) both return
     * null, because the keys run from 27 to 167 only. Callers must check for null before using the
     * result.
     */
    public static String getColorName(final int color) {
        // The id is boxed through NumberConverter.box both here and in the get below, so the test
        // and the fetch use the same kind of key.
        if (NamedColors.colorNames.containsKey(NumberConverter.box(color))) {
            // The cast is needed because ObjectDictionary holds untyped objects. Every value put
            // by initColorNames is a String, so the cast holds for each key in the table.
            return (String)NamedColors.colorNames.get((Object)NumberConverter.box(color));
        }
        // An unknown id gives null rather than an empty string, which keeps the answer distinct
        // from any real name.
        return null;
    }
    
    /**
     * Fills colorNames with one entry per id from 27 to 167, in ascending order with no gaps, 141
     * entries in all. These ids must stay in step with initColorValues. An id added to one method
     * but not the other would make getColorName and getColorValue disagree about which ids exist.
     * This method must run only after the static block has assigned colorNames, or the first put
     * would hit a null field.
     */
    private static void initColorNames() {
        // Id 27 is the first key in both tables. Its value in initColorValues is the only one
        // whose alpha byte is zero.
        NamedColors.colorNames.put(NumberConverter.box(27), "Transparent");
        NamedColors.colorNames.put(NumberConverter.box(28), "AliceBlue");
        NamedColors.colorNames.put(NumberConverter.box(29), "AntiqueWhite");
        NamedColors.colorNames.put(NumberConverter.box(30), "Aqua");
        NamedColors.colorNames.put(NumberConverter.box(31), "Aquamarine");
        NamedColors.colorNames.put(NumberConverter.box(32), "Azure");
        NamedColors.colorNames.put(NumberConverter.box(33), "Beige");
        NamedColors.colorNames.put(NumberConverter.box(34), "Bisque");
        // Id 35 pairs with the value -16777216 in initColorValues.
        NamedColors.colorNames.put(NumberConverter.box(35), "Black");
        NamedColors.colorNames.put(NumberConverter.box(36), "BlanchedAlmond");
        NamedColors.colorNames.put(NumberConverter.box(37), "Blue");
        NamedColors.colorNames.put(NumberConverter.box(38), "BlueViolet");
        NamedColors.colorNames.put(NumberConverter.box(39), "Brown");
        NamedColors.colorNames.put(NumberConverter.box(40), "BurlyWood");
        NamedColors.colorNames.put(NumberConverter.box(41), "CadetBlue");
        NamedColors.colorNames.put(NumberConverter.box(42), "Chartreuse");
        NamedColors.colorNames.put(NumberConverter.box(43), "Chocolate");
        NamedColors.colorNames.put(NumberConverter.box(44), "Coral");
        NamedColors.colorNames.put(NumberConverter.box(45), "CornflowerBlue");
        NamedColors.colorNames.put(NumberConverter.box(46), "Cornsilk");
        NamedColors.colorNames.put(NumberConverter.box(47), "Crimson");
        // Ids 30 and 48 have different names but store the same value, -16711681. Ids 73 and 107
        // likewise share -65281. Each name in this table is distinct, but the values are not.
        NamedColors.colorNames.put(NumberConverter.box(48), "Cyan");
        NamedColors.colorNames.put(NumberConverter.box(49), "DarkBlue");
        NamedColors.colorNames.put(NumberConverter.box(50), "DarkCyan");
        NamedColors.colorNames.put(NumberConverter.box(51), "DarkGoldenrod");
        NamedColors.colorNames.put(NumberConverter.box(52), "DarkGray");
        NamedColors.colorNames.put(NumberConverter.box(53), "DarkGreen");
        NamedColors.colorNames.put(NumberConverter.box(54), "DarkKhaki");
        NamedColors.colorNames.put(NumberConverter.box(55), "DarkMagenta");
        NamedColors.colorNames.put(NumberConverter.box(56), "DarkOliveGreen");
        NamedColors.colorNames.put(NumberConverter.box(57), "DarkOrange");
        NamedColors.colorNames.put(NumberConverter.box(58), "DarkOrchid");
        NamedColors.colorNames.put(NumberConverter.box(59), "DarkRed");
        NamedColors.colorNames.put(NumberConverter.box(60), "DarkSalmon");
        NamedColors.colorNames.put(NumberConverter.box(61), "DarkSeaGreen");
        NamedColors.colorNames.put(NumberConverter.box(62), "DarkSlateBlue");
        NamedColors.colorNames.put(NumberConverter.box(63), "DarkSlateGray");
        NamedColors.colorNames.put(NumberConverter.box(64), "DarkTurquoise");
        NamedColors.colorNames.put(NumberConverter.box(65), "DarkViolet");
        NamedColors.colorNames.put(NumberConverter.box(66), "DeepPink");
        NamedColors.colorNames.put(NumberConverter.box(67), "DeepSkyBlue");
        NamedColors.colorNames.put(NumberConverter.box(68), "DimGray");
        NamedColors.colorNames.put(NumberConverter.box(69), "DodgerBlue");
        NamedColors.colorNames.put(NumberConverter.box(70), "Firebrick");
        NamedColors.colorNames.put(NumberConverter.box(71), "FloralWhite");
        NamedColors.colorNames.put(NumberConverter.box(72), "ForestGreen");
        NamedColors.colorNames.put(NumberConverter.box(73), "Fuchsia");
        NamedColors.colorNames.put(NumberConverter.box(74), "Gainsboro");
        NamedColors.colorNames.put(NumberConverter.box(75), "GhostWhite");
        NamedColors.colorNames.put(NumberConverter.box(76), "Gold");
        NamedColors.colorNames.put(NumberConverter.box(77), "Goldenrod");
        NamedColors.colorNames.put(NumberConverter.box(78), "Gray");
        NamedColors.colorNames.put(NumberConverter.box(79), "Green");
        NamedColors.colorNames.put(NumberConverter.box(80), "GreenYellow");
        NamedColors.colorNames.put(NumberConverter.box(81), "Honeydew");
        NamedColors.colorNames.put(NumberConverter.box(82), "HotPink");
        NamedColors.colorNames.put(NumberConverter.box(83), "IndianRed");
        NamedColors.colorNames.put(NumberConverter.box(84), "Indigo");
        NamedColors.colorNames.put(NumberConverter.box(85), "Ivory");
        NamedColors.colorNames.put(NumberConverter.box(86), "Khaki");
        NamedColors.colorNames.put(NumberConverter.box(87), "Lavender");
        NamedColors.colorNames.put(NumberConverter.box(88), "LavenderBlush");
        NamedColors.colorNames.put(NumberConverter.box(89), "LawnGreen");
        NamedColors.colorNames.put(NumberConverter.box(90), "LemonChiffon");
        NamedColors.colorNames.put(NumberConverter.box(91), "LightBlue");
        NamedColors.colorNames.put(NumberConverter.box(92), "LightCoral");
        NamedColors.colorNames.put(NumberConverter.box(93), "LightCyan");
        NamedColors.colorNames.put(NumberConverter.box(94), "LightGoldenrodYellow");
        NamedColors.colorNames.put(NumberConverter.box(95), "LightGray");
        NamedColors.colorNames.put(NumberConverter.box(96), "LightGreen");
        NamedColors.colorNames.put(NumberConverter.box(97), "LightPink");
        NamedColors.colorNames.put(NumberConverter.box(98), "LightSalmon");
        NamedColors.colorNames.put(NumberConverter.box(99), "LightSeaGreen");
        NamedColors.colorNames.put(NumberConverter.box(100), "LightSkyBlue");
        NamedColors.colorNames.put(NumberConverter.box(101), "LightSlateGray");
        NamedColors.colorNames.put(NumberConverter.box(102), "LightSteelBlue");
        NamedColors.colorNames.put(NumberConverter.box(103), "LightYellow");
        NamedColors.colorNames.put(NumberConverter.box(104), "Lime");
        NamedColors.colorNames.put(NumberConverter.box(105), "LimeGreen");
        NamedColors.colorNames.put(NumberConverter.box(106), "Linen");
        NamedColors.colorNames.put(NumberConverter.box(107), "Magenta");
        NamedColors.colorNames.put(NumberConverter.box(108), "Maroon");
        NamedColors.colorNames.put(NumberConverter.box(109), "MediumAquamarine");
        NamedColors.colorNames.put(NumberConverter.box(110), "MediumBlue");
        NamedColors.colorNames.put(NumberConverter.box(111), "MediumOrchid");
        NamedColors.colorNames.put(NumberConverter.box(112), "MediumPurple");
        NamedColors.colorNames.put(NumberConverter.box(113), "MediumSeaGreen");
        NamedColors.colorNames.put(NumberConverter.box(114), "MediumSlateBlue");
        NamedColors.colorNames.put(NumberConverter.box(115), "MediumSpringGreen");
        NamedColors.colorNames.put(NumberConverter.box(116), "MediumTurquoise");
        NamedColors.colorNames.put(NumberConverter.box(117), "MediumVioletRed");
        NamedColors.colorNames.put(NumberConverter.box(118), "MidnightBlue");
        NamedColors.colorNames.put(NumberConverter.box(119), "MintCream");
        NamedColors.colorNames.put(NumberConverter.box(120), "MistyRose");
        NamedColors.colorNames.put(NumberConverter.box(121), "Moccasin");
        NamedColors.colorNames.put(NumberConverter.box(122), "NavajoWhite");
        NamedColors.colorNames.put(NumberConverter.box(123), "Navy");
        NamedColors.colorNames.put(NumberConverter.box(124), "OldLace");
        NamedColors.colorNames.put(NumberConverter.box(125), "Olive");
        NamedColors.colorNames.put(NumberConverter.box(126), "OliveDrab");
        NamedColors.colorNames.put(NumberConverter.box(127), "Orange");
        NamedColors.colorNames.put(NumberConverter.box(128), "OrangeRed");
        NamedColors.colorNames.put(NumberConverter.box(129), "Orchid");
        NamedColors.colorNames.put(NumberConverter.box(130), "PaleGoldenrod");
        NamedColors.colorNames.put(NumberConverter.box(131), "PaleGreen");
        NamedColors.colorNames.put(NumberConverter.box(132), "PaleTurquoise");
        NamedColors.colorNames.put(NumberConverter.box(133), "PaleVioletRed");
        NamedColors.colorNames.put(NumberConverter.box(134), "PapayaWhip");
        NamedColors.colorNames.put(NumberConverter.box(135), "PeachPuff");
        NamedColors.colorNames.put(NumberConverter.box(136), "Peru");
        NamedColors.colorNames.put(NumberConverter.box(137), "Pink");
        NamedColors.colorNames.put(NumberConverter.box(138), "Plum");
        NamedColors.colorNames.put(NumberConverter.box(139), "PowderBlue");
        NamedColors.colorNames.put(NumberConverter.box(140), "Purple");
        NamedColors.colorNames.put(NumberConverter.box(141), "Red");
        NamedColors.colorNames.put(NumberConverter.box(142), "RosyBrown");
        NamedColors.colorNames.put(NumberConverter.box(143), "RoyalBlue");
        NamedColors.colorNames.put(NumberConverter.box(144), "SaddleBrown");
        NamedColors.colorNames.put(NumberConverter.box(145), "Salmon");
        NamedColors.colorNames.put(NumberConverter.box(146), "SandyBrown");
        NamedColors.colorNames.put(NumberConverter.box(147), "SeaGreen");
        NamedColors.colorNames.put(NumberConverter.box(148), "SeaShell");
        NamedColors.colorNames.put(NumberConverter.box(149), "Sienna");
        NamedColors.colorNames.put(NumberConverter.box(150), "Silver");
        NamedColors.colorNames.put(NumberConverter.box(151), "SkyBlue");
        NamedColors.colorNames.put(NumberConverter.box(152), "SlateBlue");
        NamedColors.colorNames.put(NumberConverter.box(153), "SlateGray");
        NamedColors.colorNames.put(NumberConverter.box(154), "Snow");
        NamedColors.colorNames.put(NumberConverter.box(155), "SpringGreen");
        NamedColors.colorNames.put(NumberConverter.box(156), "SteelBlue");
        NamedColors.colorNames.put(NumberConverter.box(157), "Tan");
        NamedColors.colorNames.put(NumberConverter.box(158), "Teal");
        NamedColors.colorNames.put(NumberConverter.box(159), "Thistle");
        NamedColors.colorNames.put(NumberConverter.box(160), "Tomato");
        NamedColors.colorNames.put(NumberConverter.box(161), "Turquoise");
        NamedColors.colorNames.put(NumberConverter.box(162), "Violet");
        NamedColors.colorNames.put(NumberConverter.box(163), "Wheat");
        NamedColors.colorNames.put(NumberConverter.box(164), "White");
        NamedColors.colorNames.put(NumberConverter.box(165), "WhiteSmoke");
        // Id 167 is the last key, so getColorName returns null for any higher id.
        NamedColors.colorNames.put(NumberConverter.box(166), "Yellow");
        NamedColors.colorNames.put(NumberConverter.box(167), "YellowGreen");
    }
    
    /**
     * Fills colorValues with the packed ARGB int for every id from 27 to 167, using exactly the
     * keys of initColorNames. Values are written as signed decimal ints, so any color whose alpha
     * byte is 0x80 or more appears negative. To read one, add 2^32 and convert the sum to hex.
     * Example: -16777216 + 4294967296 = 4278190080 = 0xFF000000, the value stored for id 35.
     */
    private static void initColorValues() {
        // 16777215 is 0x00FFFFFF: alpha byte 0 with all color bits set. It is the only positive
        // value here, since every other entry has the top bit of its alpha byte set and so is
        // negative as a signed int.
        NamedColors.colorValues.put(NumberConverter.box(27), NumberConverter.box(16777215));
        // Reading a typical entry: -984833 + 4294967296 = 4293982463 = 0xFFF0F8FF, which gives
        // alpha 0xFF, red 0xF0, green 0xF8 and blue 0xFF.
        NamedColors.colorValues.put(NumberConverter.box(28), NumberConverter.box(-984833));
        NamedColors.colorValues.put(NumberConverter.box(29), NumberConverter.box(-332841));
        // -16711681 is 0xFF00FFFF. The same value is stored again for id 48, so both ids resolve
        // to one color.
        NamedColors.colorValues.put(NumberConverter.box(30), NumberConverter.box(-16711681));
        NamedColors.colorValues.put(NumberConverter.box(31), NumberConverter.box(-8388652));
        NamedColors.colorValues.put(NumberConverter.box(32), NumberConverter.box(-983041));
        NamedColors.colorValues.put(NumberConverter.box(33), NumberConverter.box(-657956));
        NamedColors.colorValues.put(NumberConverter.box(34), NumberConverter.box(-6972));
        // -16777216 is 0xFF000000: full alpha with every color channel at zero. getColorValue(35)
        // returns it.
        NamedColors.colorValues.put(NumberConverter.box(35), NumberConverter.box(-16777216));
        NamedColors.colorValues.put(NumberConverter.box(36), NumberConverter.box(-5171));
        NamedColors.colorValues.put(NumberConverter.box(37), NumberConverter.box(-16776961));
        NamedColors.colorValues.put(NumberConverter.box(38), NumberConverter.box(-7722014));
        NamedColors.colorValues.put(NumberConverter.box(39), NumberConverter.box(-5952982));
        NamedColors.colorValues.put(NumberConverter.box(40), NumberConverter.box(-2180985));
        NamedColors.colorValues.put(NumberConverter.box(41), NumberConverter.box(-10510688));
        NamedColors.colorValues.put(NumberConverter.box(42), NumberConverter.box(-8388864));
        NamedColors.colorValues.put(NumberConverter.box(43), NumberConverter.box(-2987746));
        NamedColors.colorValues.put(NumberConverter.box(44), NumberConverter.box(-32944));
        NamedColors.colorValues.put(NumberConverter.box(45), NumberConverter.box(-10185235));
        NamedColors.colorValues.put(NumberConverter.box(46), NumberConverter.box(-1828));
        NamedColors.colorValues.put(NumberConverter.box(47), NumberConverter.box(-2354116));
        NamedColors.colorValues.put(NumberConverter.box(48), NumberConverter.box(-16711681));
        NamedColors.colorValues.put(NumberConverter.box(49), NumberConverter.box(-16777077));
        NamedColors.colorValues.put(NumberConverter.box(50), NumberConverter.box(-16741493));
        NamedColors.colorValues.put(NumberConverter.box(51), NumberConverter.box(-4684277));
        NamedColors.colorValues.put(NumberConverter.box(52), NumberConverter.box(-5658199));
        NamedColors.colorValues.put(NumberConverter.box(53), NumberConverter.box(-16751616));
        NamedColors.colorValues.put(NumberConverter.box(54), NumberConverter.box(-4343957));
        NamedColors.colorValues.put(NumberConverter.box(55), NumberConverter.box(-7667573));
        NamedColors.colorValues.put(NumberConverter.box(56), NumberConverter.box(-11179217));
        NamedColors.colorValues.put(NumberConverter.box(57), NumberConverter.box(-29696));
        NamedColors.colorValues.put(NumberConverter.box(58), NumberConverter.box(-6737204));
        NamedColors.colorValues.put(NumberConverter.box(59), NumberConverter.box(-7667712));
        NamedColors.colorValues.put(NumberConverter.box(60), NumberConverter.box(-1468806));
        NamedColors.colorValues.put(NumberConverter.box(61), NumberConverter.box(-7357301));
        NamedColors.colorValues.put(NumberConverter.box(62), NumberConverter.box(-12042869));
        NamedColors.colorValues.put(NumberConverter.box(63), NumberConverter.box(-13676721));
        NamedColors.colorValues.put(NumberConverter.box(64), NumberConverter.box(-16724271));
        NamedColors.colorValues.put(NumberConverter.box(65), NumberConverter.box(-7077677));
        NamedColors.colorValues.put(NumberConverter.box(66), NumberConverter.box(-60269));
        NamedColors.colorValues.put(NumberConverter.box(67), NumberConverter.box(-16728065));
        NamedColors.colorValues.put(NumberConverter.box(68), NumberConverter.box(-9868951));
        NamedColors.colorValues.put(NumberConverter.box(69), NumberConverter.box(-14774017));
        NamedColors.colorValues.put(NumberConverter.box(70), NumberConverter.box(-5103070));
        NamedColors.colorValues.put(NumberConverter.box(71), NumberConverter.box(-1296));
        NamedColors.colorValues.put(NumberConverter.box(72), NumberConverter.box(-14513374));
        // -65281 is 0xFFFF00FF: red and blue at 0xFF, green at 0. Id 107 repeats this value.
        NamedColors.colorValues.put(NumberConverter.box(73), NumberConverter.box(-65281));
        NamedColors.colorValues.put(NumberConverter.box(74), NumberConverter.box(-2302756));
        NamedColors.colorValues.put(NumberConverter.box(75), NumberConverter.box(-460545));
        NamedColors.colorValues.put(NumberConverter.box(76), NumberConverter.box(-10496));
        NamedColors.colorValues.put(NumberConverter.box(77), NumberConverter.box(-2448096));
        // -8355712 + 4294967296 = 4286611584 = 0xFF808080, with each color channel at 0x80.
        NamedColors.colorValues.put(NumberConverter.box(78), NumberConverter.box(-8355712));
        // -16744448 is 0xFF008000, with green at 0x80. Compare id 104 below, whose green channel
        // is 0xFF.
        NamedColors.colorValues.put(NumberConverter.box(79), NumberConverter.box(-16744448));
        NamedColors.colorValues.put(NumberConverter.box(80), NumberConverter.box(-5374161));
        NamedColors.colorValues.put(NumberConverter.box(81), NumberConverter.box(-983056));
        NamedColors.colorValues.put(NumberConverter.box(82), NumberConverter.box(-38476));
        NamedColors.colorValues.put(NumberConverter.box(83), NumberConverter.box(-3318692));
        NamedColors.colorValues.put(NumberConverter.box(84), NumberConverter.box(-11861886));
        // -16 is 0xFFFFFFF0: only the blue channel drops, to 0xF0.
        NamedColors.colorValues.put(NumberConverter.box(85), NumberConverter.box(-16));
        NamedColors.colorValues.put(NumberConverter.box(86), NumberConverter.box(-989556));
        NamedColors.colorValues.put(NumberConverter.box(87), NumberConverter.box(-1644806));
        NamedColors.colorValues.put(NumberConverter.box(88), NumberConverter.box(-3851));
        NamedColors.colorValues.put(NumberConverter.box(89), NumberConverter.box(-8586240));
        NamedColors.colorValues.put(NumberConverter.box(90), NumberConverter.box(-1331));
        NamedColors.colorValues.put(NumberConverter.box(91), NumberConverter.box(-5383962));
        NamedColors.colorValues.put(NumberConverter.box(92), NumberConverter.box(-1015680));
        NamedColors.colorValues.put(NumberConverter.box(93), NumberConverter.box(-2031617));
        NamedColors.colorValues.put(NumberConverter.box(94), NumberConverter.box(-329006));
        NamedColors.colorValues.put(NumberConverter.box(95), NumberConverter.box(-2894893));
        NamedColors.colorValues.put(NumberConverter.box(96), NumberConverter.box(-7278960));
        NamedColors.colorValues.put(NumberConverter.box(97), NumberConverter.box(-18751));
        NamedColors.colorValues.put(NumberConverter.box(98), NumberConverter.box(-24454));
        NamedColors.colorValues.put(NumberConverter.box(99), NumberConverter.box(-14634326));
        NamedColors.colorValues.put(NumberConverter.box(100), NumberConverter.box(-7876870));
        NamedColors.colorValues.put(NumberConverter.box(101), NumberConverter.box(-8943463));
        NamedColors.colorValues.put(NumberConverter.box(102), NumberConverter.box(-5192482));
        NamedColors.colorValues.put(NumberConverter.box(103), NumberConverter.box(-32));
        // -16711936 is 0xFF00FF00, with green at 0xFF and red and blue at 0.
        NamedColors.colorValues.put(NumberConverter.box(104), NumberConverter.box(-16711936));
        NamedColors.colorValues.put(NumberConverter.box(105), NumberConverter.box(-13447886));
        NamedColors.colorValues.put(NumberConverter.box(106), NumberConverter.box(-331546));
        NamedColors.colorValues.put(NumberConverter.box(107), NumberConverter.box(-65281));
        // -8388608 is 0xFF800000, with red at 0x80 and the other color channels at 0.
        NamedColors.colorValues.put(NumberConverter.box(108), NumberConverter.box(-8388608));
        NamedColors.colorValues.put(NumberConverter.box(109), NumberConverter.box(-10039894));
        NamedColors.colorValues.put(NumberConverter.box(110), NumberConverter.box(-16777011));
        NamedColors.colorValues.put(NumberConverter.box(111), NumberConverter.box(-4565549));
        NamedColors.colorValues.put(NumberConverter.box(112), NumberConverter.box(-7114533));
        NamedColors.colorValues.put(NumberConverter.box(113), NumberConverter.box(-12799119));
        NamedColors.colorValues.put(NumberConverter.box(114), NumberConverter.box(-8689426));
        NamedColors.colorValues.put(NumberConverter.box(115), NumberConverter.box(-16713062));
        NamedColors.colorValues.put(NumberConverter.box(116), NumberConverter.box(-12004916));
        NamedColors.colorValues.put(NumberConverter.box(117), NumberConverter.box(-3730043));
        NamedColors.colorValues.put(NumberConverter.box(118), NumberConverter.box(-15132304));
        NamedColors.colorValues.put(NumberConverter.box(119), NumberConverter.box(-655366));
        NamedColors.colorValues.put(NumberConverter.box(120), NumberConverter.box(-6943));
        NamedColors.colorValues.put(NumberConverter.box(121), NumberConverter.box(-6987));
        NamedColors.colorValues.put(NumberConverter.box(122), NumberConverter.box(-8531));
        // -16777088 is 0xFF000080, with only blue set, at 0x80.
        NamedColors.colorValues.put(NumberConverter.box(123), NumberConverter.box(-16777088));
        NamedColors.colorValues.put(NumberConverter.box(124), NumberConverter.box(-133658));
        NamedColors.colorValues.put(NumberConverter.box(125), NumberConverter.box(-8355840));
        NamedColors.colorValues.put(NumberConverter.box(126), NumberConverter.box(-9728477));
        NamedColors.colorValues.put(NumberConverter.box(127), NumberConverter.box(-23296));
        NamedColors.colorValues.put(NumberConverter.box(128), NumberConverter.box(-47872));
        NamedColors.colorValues.put(NumberConverter.box(129), NumberConverter.box(-2461482));
        NamedColors.colorValues.put(NumberConverter.box(130), NumberConverter.box(-1120086));
        NamedColors.colorValues.put(NumberConverter.box(131), NumberConverter.box(-6751336));
        NamedColors.colorValues.put(NumberConverter.box(132), NumberConverter.box(-5247250));
        NamedColors.colorValues.put(NumberConverter.box(133), NumberConverter.box(-2396013));
        NamedColors.colorValues.put(NumberConverter.box(134), NumberConverter.box(-4139));
        NamedColors.colorValues.put(NumberConverter.box(135), NumberConverter.box(-9543));
        NamedColors.colorValues.put(NumberConverter.box(136), NumberConverter.box(-3308225));
        NamedColors.colorValues.put(NumberConverter.box(137), NumberConverter.box(-16181));
        NamedColors.colorValues.put(NumberConverter.box(138), NumberConverter.box(-2252579));
        NamedColors.colorValues.put(NumberConverter.box(139), NumberConverter.box(-5185306));
        NamedColors.colorValues.put(NumberConverter.box(140), NumberConverter.box(-8388480));
        // -65536 is 0xFFFF0000: full alpha, red at 0xFF, green and blue at 0. getColorValue(141)
        // returns it.
        NamedColors.colorValues.put(NumberConverter.box(141), NumberConverter.box(-65536));
        NamedColors.colorValues.put(NumberConverter.box(142), NumberConverter.box(-4419697));
        NamedColors.colorValues.put(NumberConverter.box(143), NumberConverter.box(-12490271));
        NamedColors.colorValues.put(NumberConverter.box(144), NumberConverter.box(-7650029));
        NamedColors.colorValues.put(NumberConverter.box(145), NumberConverter.box(-360334));
        NamedColors.colorValues.put(NumberConverter.box(146), NumberConverter.box(-744352));
        NamedColors.colorValues.put(NumberConverter.box(147), NumberConverter.box(-13726889));
        NamedColors.colorValues.put(NumberConverter.box(148), NumberConverter.box(-2578));
        NamedColors.colorValues.put(NumberConverter.box(149), NumberConverter.box(-6270419));
        NamedColors.colorValues.put(NumberConverter.box(150), NumberConverter.box(-4144960));
        NamedColors.colorValues.put(NumberConverter.box(151), NumberConverter.box(-7876885));
        NamedColors.colorValues.put(NumberConverter.box(152), NumberConverter.box(-9807155));
        NamedColors.colorValues.put(NumberConverter.box(153), NumberConverter.box(-9404272));
        NamedColors.colorValues.put(NumberConverter.box(154), NumberConverter.box(-1286));
        NamedColors.colorValues.put(NumberConverter.box(155), NumberConverter.box(-16711809));
        NamedColors.colorValues.put(NumberConverter.box(156), NumberConverter.box(-12156236));
        NamedColors.colorValues.put(NumberConverter.box(157), NumberConverter.box(-2968436));
        NamedColors.colorValues.put(NumberConverter.box(158), NumberConverter.box(-16744320));
        NamedColors.colorValues.put(NumberConverter.box(159), NumberConverter.box(-2572328));
        NamedColors.colorValues.put(NumberConverter.box(160), NumberConverter.box(-40121));
        NamedColors.colorValues.put(NumberConverter.box(161), NumberConverter.box(-12525360));
        NamedColors.colorValues.put(NumberConverter.box(162), NumberConverter.box(-1146130));
        NamedColors.colorValues.put(NumberConverter.box(163), NumberConverter.box(-663885));
        // -1 has every bit set, 0xFFFFFFFF: full alpha with all three channels at 0xFF.
        NamedColors.colorValues.put(NumberConverter.box(164), NumberConverter.box(-1));
        NamedColors.colorValues.put(NumberConverter.box(165), NumberConverter.box(-657931));
        // -256 is 0xFFFFFF00, with blue at 0 and every other byte at 0xFF.
        NamedColors.colorValues.put(NumberConverter.box(166), NumberConverter.box(-256));
        // Id 167 is the last key here, matching the last name entry, so both tables hold the same
        // 141 ids.
        NamedColors.colorValues.put(NumberConverter.box(167), NumberConverter.box(-6632142));
    }
    
    static {
        // Both dictionaries must exist before either init method runs, because each method writes
        // straight into its static field. Reversing these steps would throw a NullPointerException
        // during class initialization, and the class would then be unusable.
        colorNames = new ObjectDictionary();
        colorValues = new ObjectDictionary();
        // The two init methods fill separate tables, so their order relative to each other does
        // not matter. The JVM runs this block once before the class is first used, so both tables
        // are complete before any caller reaches getColorName or getColorValue.
        initColorValues();
        initColorNames();
    }
}
