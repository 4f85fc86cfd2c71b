/*
 * Holds static lookup data for preset shapes. A table from preset shape name to an integer id is
 * filled once when the class loads, and alongside it sit pure int-to-int conversions for handle,
 * arrow, fill-mode and line-cap codes. createAdjustValues turns a list of gradient stops into
 * LinkedValueHolder entries, and getAnchorOffset maps an anchor code to a packed point offset. No
 * method keeps or changes any state apart from the static table, so they can be called in any
 * order.
 */
package com.belvovio.signature.internal.fields;

import java.util.ArrayList;

final class PresetShapes {
    /**
     * This name-to-id table is shared by every caller and is written only by the static
     * initializer below. Ids are not unique: many names, such as arc, cloud and every math entry,
     * map to 0, so an id of 0 cannot tell which of those names it came from.
     */
    private static com.belvovio.signature.internal.pdf.StringIntMap presetIds;
    
    static {
        // Entries are listed alphabetically by name, ignoring case (nonIsoscelesTrapezoid comes
        // before noSmoking), which makes a missing or duplicate name easy to spot when adding one.
        PresetShapes.presetIds = new com.belvovio.signature.internal.pdf.StringIntMap();
        // Related families use runs of consecutive ids, and the trailing digit picks the position
        // in the run: accentBorderCallout1 to 3 take 50 to 52, and accentCallout1 to 3 take 44 to
        // 46.
        PresetShapes.presetIds.add("accentBorderCallout1", 50);
        PresetShapes.presetIds.add("accentBorderCallout2", 51);
        PresetShapes.presetIds.add("accentBorderCallout3", 52);
        PresetShapes.presetIds.add("accentCallout1", 44);
        PresetShapes.presetIds.add("accentCallout2", 45);
        PresetShapes.presetIds.add("accentCallout3", 46);
        // The twelve action buttons fill the run 189 to 200, but not in name order: Blank is 189
        // and Home is 190, while Sound is 199 and Movie is 200.
        PresetShapes.presetIds.add("actionButtonBackPrevious", 194);
        PresetShapes.presetIds.add("actionButtonBeginning", 196);
        PresetShapes.presetIds.add("actionButtonBlank", 189);
        PresetShapes.presetIds.add("actionButtonDocument", 198);
        PresetShapes.presetIds.add("actionButtonEnd", 195);
        PresetShapes.presetIds.add("actionButtonForwardNext", 193);
        PresetShapes.presetIds.add("actionButtonHelp", 191);
        PresetShapes.presetIds.add("actionButtonHome", 190);
        PresetShapes.presetIds.add("actionButtonInformation", 192);
        PresetShapes.presetIds.add("actionButtonMovie", 200);
        PresetShapes.presetIds.add("actionButtonReturn", 197);
        PresetShapes.presetIds.add("actionButtonSound", 199);
        // From here on many names map to 0, so a looked-up id of 0 stands for all of them at once
        // rather than for one shape.
        PresetShapes.presetIds.add("arc", 0);
        PresetShapes.presetIds.add("bentArrow", 0);
        // bentConnector2 to 5 take 33 to 36 and curvedConnector2 to 5 take 37 to 40. Connector
        // number n therefore maps to 31 + n or 35 + n.
        PresetShapes.presetIds.add("bentConnector2", 33);
        PresetShapes.presetIds.add("bentConnector3", 34);
        PresetShapes.presetIds.add("bentConnector4", 35);
        PresetShapes.presetIds.add("bentConnector5", 36);
        PresetShapes.presetIds.add("bentUpArrow", 0);
        PresetShapes.presetIds.add("bevel", 84);
        PresetShapes.presetIds.add("blockArc", 0);
        PresetShapes.presetIds.add("borderCallout1", 47);
        PresetShapes.presetIds.add("borderCallout2", 48);
        PresetShapes.presetIds.add("borderCallout3", 49);
        PresetShapes.presetIds.add("bracePair", 186);
        PresetShapes.presetIds.add("bracketPair", 185);
        // callout1 to 3 take 41 to 43, which starts the callout runs; borderCallout1 to 3 carry on
        // at 47 to 49.
        PresetShapes.presetIds.add("callout1", 41);
        PresetShapes.presetIds.add("callout2", 42);
        PresetShapes.presetIds.add("callout3", 43);
        PresetShapes.presetIds.add("can", 22);
        PresetShapes.presetIds.add("chartPlus", 0);
        PresetShapes.presetIds.add("chartStar", 0);
        PresetShapes.presetIds.add("chartX", 0);
        PresetShapes.presetIds.add("chevron", 55);
        PresetShapes.presetIds.add("chord", 0);
        PresetShapes.presetIds.add("circularArrow", 0);
        PresetShapes.presetIds.add("cloud", 0);
        PresetShapes.presetIds.add("cloudCallout", 106);
        PresetShapes.presetIds.add("corner", 0);
        PresetShapes.presetIds.add("cornerTabs", 0);
        PresetShapes.presetIds.add("cube", 16);
        PresetShapes.presetIds.add("curvedConnector2", 37);
        PresetShapes.presetIds.add("curvedConnector3", 38);
        PresetShapes.presetIds.add("curvedConnector4", 39);
        PresetShapes.presetIds.add("curvedConnector5", 40);
        PresetShapes.presetIds.add("curvedDownArrow", 105);
        PresetShapes.presetIds.add("curvedLeftArrow", 103);
        PresetShapes.presetIds.add("curvedRightArrow", 102);
        PresetShapes.presetIds.add("curvedUpArrow", 104);
        PresetShapes.presetIds.add("decagon", 0);
        PresetShapes.presetIds.add("diagStripe", 0);
        PresetShapes.presetIds.add("diamond", 4);
        PresetShapes.presetIds.add("dodecagon", 0);
        PresetShapes.presetIds.add("donut", 23);
        PresetShapes.presetIds.add("doubleWave", 188);
        // Straight arrows use 66 to 70 (left 66, down 67, up 68, leftRight 69, upDown 70), apart
        // from rightArrow at 13. Their callout forms use 77 to 82.
        PresetShapes.presetIds.add("downArrow", 67);
        PresetShapes.presetIds.add("downArrowCallout", 80);
        PresetShapes.presetIds.add("ellipse", 3);
        PresetShapes.presetIds.add("ellipseRibbon", 107);
        PresetShapes.presetIds.add("ellipseRibbon2", 108);
        // Flowchart ids sit in 109 to 135, and each of those ids is used exactly once. The
        // exceptions are AlternateProcess at 176 and OffpageConnector at 177.
        PresetShapes.presetIds.add("flowChartAlternateProcess", 176);
        PresetShapes.presetIds.add("flowChartCollate", 125);
        PresetShapes.presetIds.add("flowChartConnector", 120);
        PresetShapes.presetIds.add("flowChartDecision", 110);
        PresetShapes.presetIds.add("flowChartDelay", 135);
        PresetShapes.presetIds.add("flowChartDisplay", 134);
        PresetShapes.presetIds.add("flowChartDocument", 114);
        PresetShapes.presetIds.add("flowChartExtract", 127);
        PresetShapes.presetIds.add("flowChartInputOutput", 111);
        PresetShapes.presetIds.add("flowChartInternalStorage", 113);
        PresetShapes.presetIds.add("flowChartMagneticDisk", 132);
        PresetShapes.presetIds.add("flowChartMagneticDrum", 133);
        PresetShapes.presetIds.add("flowChartMagneticTape", 131);
        PresetShapes.presetIds.add("flowChartManualInput", 118);
        PresetShapes.presetIds.add("flowChartManualOperation", 119);
        PresetShapes.presetIds.add("flowChartMerge", 128);
        PresetShapes.presetIds.add("flowChartMultidocument", 115);
        PresetShapes.presetIds.add("flowChartOfflineStorage", 129);
        PresetShapes.presetIds.add("flowChartOffpageConnector", 177);
        PresetShapes.presetIds.add("flowChartOnlineStorage", 130);
        PresetShapes.presetIds.add("flowChartOr", 124);
        PresetShapes.presetIds.add("flowChartPredefinedProcess", 112);
        PresetShapes.presetIds.add("flowChartPreparation", 117);
        PresetShapes.presetIds.add("flowChartProcess", 109);
        PresetShapes.presetIds.add("flowChartPunchedCard", 121);
        PresetShapes.presetIds.add("flowChartPunchedTape", 122);
        PresetShapes.presetIds.add("flowChartSort", 126);
        PresetShapes.presetIds.add("flowChartSummingJunction", 123);
        PresetShapes.presetIds.add("flowChartTerminator", 116);
        PresetShapes.presetIds.add("foldedCorner", 65);
        PresetShapes.presetIds.add("frame", 0);
        PresetShapes.presetIds.add("funnel", 0);
        PresetShapes.presetIds.add("gear6", 0);
        PresetShapes.presetIds.add("gear9", 0);
        PresetShapes.presetIds.add("halfFrame", 0);
        PresetShapes.presetIds.add("heart", 0);
        PresetShapes.presetIds.add("heptagon", 0);
        PresetShapes.presetIds.add("hexagon", 9);
        PresetShapes.presetIds.add("homePlate", 15);
        PresetShapes.presetIds.add("horizontalScroll", 98);
        PresetShapes.presetIds.add("irregularSeal1", 71);
        PresetShapes.presetIds.add("irregularSeal2", 72);
        PresetShapes.presetIds.add("leftArrow", 66);
        PresetShapes.presetIds.add("leftArrowCallout", 77);
        PresetShapes.presetIds.add("leftBrace", 87);
        PresetShapes.presetIds.add("leftBracket", 85);
        PresetShapes.presetIds.add("leftCircularArrow", 0);
        PresetShapes.presetIds.add("leftRightArrow", 69);
        PresetShapes.presetIds.add("leftRightArrowCallout", 81);
        PresetShapes.presetIds.add("leftRightCircularArrow", 0);
        PresetShapes.presetIds.add("leftRightRibbon", 0);
        PresetShapes.presetIds.add("leftRightUpArrow", 0);
        PresetShapes.presetIds.add("leftUpArrow", 0);
        PresetShapes.presetIds.add("lightningBolt", 73);
        PresetShapes.presetIds.add("line", 20);
        PresetShapes.presetIds.add("lineInv", 0);
        PresetShapes.presetIds.add("mathDivide", 0);
        PresetShapes.presetIds.add("mathEqual", 0);
        PresetShapes.presetIds.add("mathMinus", 0);
        PresetShapes.presetIds.add("mathMultiply", 0);
        PresetShapes.presetIds.add("mathNotEqual", 0);
        PresetShapes.presetIds.add("mathPlus", 0);
        PresetShapes.presetIds.add("moon", 184);
        PresetShapes.presetIds.add("nonIsoscelesTrapezoid", 0);
        PresetShapes.presetIds.add("noSmoking", 57);
        PresetShapes.presetIds.add("notchedRightArrow", 94);
        PresetShapes.presetIds.add("octagon", 10);
        PresetShapes.presetIds.add("parallelogram", 7);
        PresetShapes.presetIds.add("pentagon", 56);
        PresetShapes.presetIds.add("pie", 0);
        PresetShapes.presetIds.add("pieWedge", 0);
        PresetShapes.presetIds.add("plaque", 21);
        PresetShapes.presetIds.add("plaqueTabs", 0);
        PresetShapes.presetIds.add("plus", 11);
        PresetShapes.presetIds.add("quadArrow", 0);
        PresetShapes.presetIds.add("quadArrowCallout", 0);
        // The basic outlines hold the lowest ids: rect 1, ellipse 3, diamond 4, triangle 5,
        // parallelogram 7, hexagon 9, octagon 10 and plus 11.
        PresetShapes.presetIds.add("rect", 1);
        PresetShapes.presetIds.add("ribbon", 53);
        PresetShapes.presetIds.add("ribbon2", 54);
        PresetShapes.presetIds.add("rightArrow", 13);
        PresetShapes.presetIds.add("rightArrowCallout", 78);
        PresetShapes.presetIds.add("rightBrace", 88);
        PresetShapes.presetIds.add("rightBracket", 86);
        PresetShapes.presetIds.add("round1Rect", 0);
        PresetShapes.presetIds.add("round2DiagRect", 0);
        PresetShapes.presetIds.add("round2SameRect", 0);
        PresetShapes.presetIds.add("roundRect", 0);
        PresetShapes.presetIds.add("rtTriangle", 0);
        PresetShapes.presetIds.add("smileyFace", 96);
        PresetShapes.presetIds.add("snip1Rect", 0);
        PresetShapes.presetIds.add("snip2DiagRect", 0);
        PresetShapes.presetIds.add("snip2SameRect", 0);
        PresetShapes.presetIds.add("snipRoundRect", 0);
        PresetShapes.presetIds.add("squareTabs", 0);
        PresetShapes.presetIds.add("star10", 0);
        PresetShapes.presetIds.add("star12", 0);
        // Stars do not form one run: star4 is 187, star8 58, star16 59 and star32 60, while star5,
        // 6, 7, 10 and 12 map to 0.
        PresetShapes.presetIds.add("star16", 59);
        PresetShapes.presetIds.add("star32", 60);
        PresetShapes.presetIds.add("star4", 187);
        PresetShapes.presetIds.add("star5", 0);
        PresetShapes.presetIds.add("star6", 0);
        PresetShapes.presetIds.add("star7", 0);
        PresetShapes.presetIds.add("star8", 58);
        PresetShapes.presetIds.add("straightConnector1", 32);
        PresetShapes.presetIds.add("stripedRightArrow", 93);
        PresetShapes.presetIds.add("sun", 183);
        PresetShapes.presetIds.add("swooshArrow", 0);
        PresetShapes.presetIds.add("teardrop", 0);
        PresetShapes.presetIds.add("trapezoid", 0);
        PresetShapes.presetIds.add("triangle", 5);
        PresetShapes.presetIds.add("upArrow", 68);
        PresetShapes.presetIds.add("upArrowCallout", 79);
        PresetShapes.presetIds.add("upDownArrow", 70);
        PresetShapes.presetIds.add("upDownArrowCallout", 82);
        PresetShapes.presetIds.add("uturnArrow", 0);
        PresetShapes.presetIds.add("verticalScroll", 97);
        PresetShapes.presetIds.add("wave", 64);
        PresetShapes.presetIds.add("wedgeEllipseCallout", 63);
        PresetShapes.presetIds.add("wedgeRectCallout", 61);
        PresetShapes.presetIds.add("wedgeRoundRectCallout", 62);
    }
    
    /**
     * A true flag overrides the value and always yields 4. Otherwise 0 stays 0, 2 stays 2, both 1
     * and 5 become 5, 4 becomes 1, and anything else, including 3 and negatives, falls to 0.
     * Example: (1, false) gives 5, while (1, true) gives 4.
     */
    static int toHandleType(final int value, final boolean flag) {
        if (flag) {
            return 4;
        }
        switch (value) {
            case 0: {
                return 0;
            }
            case 1:
            case 5: {
                return 5;
            }
            case 2: {
                return 2;
            }
            case 4: {
                return 1;
            }
            default: {
                return 0;
            }
        }
    }
    
    /**
     * 0 and 2 map to themselves, 1 becomes 4, both 3 and 5 become 1, and every other code, 4
     * included, gives 0. Because several inputs share a result, the input code cannot be recovered
     * from the output.
     */
    static int toArrowType(final int value) {
        switch (value) {
            case 0: {
                return 0;
            }
            case 1: {
                return 4;
            }
            case 2: {
                return 2;
            }
            case 5:
            case 3: {
                return 1;
            }
            default: {
                return 0;
            }
        }
    }
    
    /**
     * Passes 0, 1 and 2 through unchanged and sends any other value to 0. An unknown mode such as
     * 7 or -1 therefore behaves the same as 0.
     */
    static int toFillMode(final int value) {
        switch (value) {
            case 0: {
                return 0;
            }
            case 1: {
                return 1;
            }
            case 2: {
                return 2;
            }
            default: {
                return 0;
            }
        }
    }
    
    /**
     * Follows the same rule as toFillMode: 0, 1 and 2 are kept, and every other value becomes 0.
     */
    static int toLineCap(final int value) {
        switch (value) {
            case 0: {
                return 0;
            }
            case 1: {
                return 1;
            }
            case 2: {
                return 2;
            }
            default: {
                return 0;
            }
        }
    }
    
    /**
     * Builds one LinkedValueHolder per gradient stop, in list order, so the array has list.size()
     * entries and an empty list gives an empty array. The list is raw, and each element is cast to
     * GradientStop, so any other element type throws ClassCastException partway through the loop.
     * Each color is resolved with the given FontResolver and a null second argument.
     */
    static LinkedValueHolder[] createAdjustValues(final ArrayList list, final FontResolver fontResolver) {
        final LinkedValueHolder[] array = new LinkedValueHolder[list.size()];
        for (int i = 0; i < list.size(); ++i) {
            final GradientStop gradientStop = (GradientStop)list.get(i);
            final LinkedValueHolder linkedValueHolder = new LinkedValueHolder();
            linkedValueHolder.rawValue = gradientStop.getColor().resolve(fontResolver, null);
            // Position is stored as 16.16 fixed point
            linkedValueHolder.index = com.belvovio.signature.internal.pdf.MathHelper.roundToInt(UnitConverter2.toEmu(gradientStop.getPosition()) / 100000.0 * 65536.0);
            array[i] = linkedValueHolder;
        }
        return array;
    }
    
    /**
     * Codes 0 to 8 form a 3 by 3 grid read row by row. value % 3 picks x as -0.5, 0 or 0.5, and
     * value / 3 picks y the same way, so 5 gives (0.5, 0) and 6 gives (-0.5, 0.5). Code 9 gives
     * the centre (0, 0), just like 4.
     */
    static long getAnchorOffset(final int value) {
        switch (value) {
            case 0: {
                return com.belvovio.signature.internal.pdf.Metrics.packPoint(-0.5f, -0.5f);
            }
            case 1: {
                return com.belvovio.signature.internal.pdf.Metrics.packPoint(0.0f, -0.5f);
            }
            case 2: {
                return com.belvovio.signature.internal.pdf.Metrics.packPoint(0.5f, -0.5f);
            }
            case 3: {
                return com.belvovio.signature.internal.pdf.Metrics.packPoint(-0.5f, 0.0f);
            }
            case 4:
            case 9: {
                return com.belvovio.signature.internal.pdf.Metrics.packPoint(0.0f, 0.0f);
            }
            case 5: {
                return com.belvovio.signature.internal.pdf.Metrics.packPoint(0.5f, 0.0f);
            }
            case 6: {
                return com.belvovio.signature.internal.pdf.Metrics.packPoint(-0.5f, 0.5f);
            }
            case 7: {
                return com.belvovio.signature.internal.pdf.Metrics.packPoint(0.0f, 0.5f);
            }
            case 8: {
                return com.belvovio.signature.internal.pdf.Metrics.packPoint(0.5f, 0.5f);
            }
            // Codes outside 0 to 9 return the raw long 0 instead of a packPoint result.
            default: {
                return 0L;
            }
        }
    }
}
