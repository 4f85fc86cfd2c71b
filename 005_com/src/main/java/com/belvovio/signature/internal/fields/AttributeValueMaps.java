/*
 * Translates attribute keywords to integer codes and back, using static lookup tables that are
 * filled once in the static initializer. Each parse method looks a string up in its table with
 * getValue and returns that table's own fallback code when the string is absent. Each name method
 * reverses the lookup with getKey and yields an empty string for an unregistered code. Two keyword
 * helpers share keywordTable and switch on a keyword's position in it. detectPatternType decodes
 * image bytes, hashes the image's format identifier, and passes that hash through patternNames and
 * then patternCodes to reach a pattern code.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;
import com.belvovio.signature.internal.common.DecodedImage;
import com.belvovio.signature.internal.pdf.ElementNameTable;
import com.belvovio.signature.internal.common.Guid;
import com.belvovio.signature.internal.pdf.ImageDecoder;
import com.belvovio.signature.internal.common.IntIntMap;
import com.belvovio.signature.internal.pdf.StringHelper;
import com.belvovio.signature.internal.common.StringIntMap;

/**
 * Has only static members, so callers share one copy of every table; the tables are written only
 * by the static initializer and by registerPattern, which only that initializer calls.
 */
final class AttributeValueMaps
{
    /**
     * Each StringIntMap pairs a keyword with an integer code. The parse method on the same topic
     * reads it forward and the name method reads it backward, so keep codes unique within a map if
     * both directions are to agree.
     */
    private static StringIntMap scriptLanguages;
    private static StringIntMap formulaFunctions;
    private static StringIntMap colorModes;
    private static StringIntMap exportFormats;
    private static StringIntMap simpleAlignments;
    private static StringIntMap textAlignments;
    private static StringIntMap geometryTypes;
    private static StringIntMap borderStyles;
    private static StringIntMap verticalAlignments;
    private static StringIntMap rotationAngles;
    private static StringIntMap dashStyles;
    private static StringIntMap lineJoins;
    private static StringIntMap compoundLines;
    private static StringIntMap lineCaps;
    private static StringIntMap lineWidths;
    private static StringIntMap arrowLengths;
    private static StringIntMap arrowTypes;
    private static StringIntMap fillTypes;
    private static StringIntMap axisTypes;
    private static StringIntMap shape3DTypes;
    private static StringIntMap shadowTypes;
    private static StringIntMap connectorTypes;
    private static StringIntMap textDirections;
    private static StringIntMap textAnchors;
    private static StringIntMap frameTypes;
    private static StringIntMap gutterPositions;
    private static StringIntMap connectorStyles;
    private static StringIntMap smartArtLayouts;
    private static StringIntMap gridDirections;
    private static StringIntMap wrapTypes;
    private static StringIntMap pathCommands;
    /**
     * Maps a lower-case pattern name to its pattern code; detectPatternType reads it only after it
     * has turned an image hash into a name.
     */
    private static StringIntMap patternCodes;
    /**
     * Maps a pattern name to the hash of its image format identifier. detectPatternType searches
     * it by value with getKey, so a hash shared by two names would leave the name it finds
     * ambiguous.
     */
    private static StringIntMap patternNames;
    /**
     * Translates one integer code into another; symbolCodeOf reads it with a fallback of 3.
     */
    private static IntIntMap symbolCodes;
    /**
     * detectPatternType answers this name with code 4 directly, and registerPattern keeps it out
     * of patternCodes.
     */
    private static String defaultPatternName;
    /**
     * parseWrapKeyword and parseFillKeyword switch on a keyword's position in this table.
     * Reordering the constructor arguments silently changes what both methods return.
     */
    private static final ElementNameTable keywordTable;

    static {
        // All tables are built and filled here, once, when the class is first initialized. The JVM
        // runs this block before any static method executes, so every lookup below sees fully
        // populated maps.
        AttributeValueMaps.scriptLanguages = new StringIntMap();
        AttributeValueMaps.formulaFunctions = new StringIntMap();
        AttributeValueMaps.colorModes = new StringIntMap();
        AttributeValueMaps.exportFormats = new StringIntMap();
        AttributeValueMaps.simpleAlignments = new StringIntMap();
        AttributeValueMaps.textAlignments = new StringIntMap();
        AttributeValueMaps.geometryTypes = new StringIntMap();
        AttributeValueMaps.borderStyles = new StringIntMap();
        AttributeValueMaps.verticalAlignments = new StringIntMap();
        AttributeValueMaps.rotationAngles = new StringIntMap();
        AttributeValueMaps.dashStyles = new StringIntMap(false);
        AttributeValueMaps.lineJoins = new StringIntMap();
        AttributeValueMaps.compoundLines = new StringIntMap();
        AttributeValueMaps.lineCaps = new StringIntMap();
        AttributeValueMaps.lineWidths = new StringIntMap();
        AttributeValueMaps.arrowLengths = new StringIntMap();
        AttributeValueMaps.arrowTypes = new StringIntMap();
        AttributeValueMaps.fillTypes = new StringIntMap();
        AttributeValueMaps.axisTypes = new StringIntMap();
        AttributeValueMaps.shape3DTypes = new StringIntMap();
        AttributeValueMaps.shadowTypes = new StringIntMap();
        AttributeValueMaps.connectorTypes = new StringIntMap();
        AttributeValueMaps.textDirections = new StringIntMap();
        AttributeValueMaps.textAnchors = new StringIntMap();
        AttributeValueMaps.frameTypes = new StringIntMap();
        AttributeValueMaps.gutterPositions = new StringIntMap();
        AttributeValueMaps.connectorStyles = new StringIntMap();
        AttributeValueMaps.smartArtLayouts = new StringIntMap();
        AttributeValueMaps.gridDirections = new StringIntMap();
        AttributeValueMaps.wrapTypes = new StringIntMap();
        AttributeValueMaps.pathCommands = new StringIntMap();
        AttributeValueMaps.patternCodes = new StringIntMap();
        AttributeValueMaps.patternNames = new StringIntMap();
        AttributeValueMaps.symbolCodes = new IntIntMap();
        // Must be assigned before the registerPattern calls below, because each call compares its
        // key against this name to decide whether to skip patternCodes.
        AttributeValueMaps.defaultPatternName = "large grid";
        AttributeValueMaps.wrapTypes.add("none", 0);
        AttributeValueMaps.wrapTypes.add("square", 2);
        AttributeValueMaps.wrapTypes.add("tight", 4);
        AttributeValueMaps.wrapTypes.add("topAndBottom", 1);
        AttributeValueMaps.wrapTypes.add("through", 5);
        // The combined key carries 3, which is the bitwise OR of the single-axis codes 1 and 2.
        AttributeValueMaps.gridDirections.add("x", 1);
        AttributeValueMaps.gridDirections.add("y", 2);
        AttributeValueMaps.gridDirections.add("x y", 3);
        // Layout codes run from 0 to 6; parseSmartArtLayout reports any other string as -1.
        AttributeValueMaps.smartArtLayouts.add("canvas", 0);
        AttributeValueMaps.smartArtLayouts.add("orgchart", 1);
        AttributeValueMaps.smartArtLayouts.add("radial", 2);
        AttributeValueMaps.smartArtLayouts.add("cycle", 3);
        AttributeValueMaps.smartArtLayouts.add("stacked", 4);
        AttributeValueMaps.smartArtLayouts.add("venn", 5);
        AttributeValueMaps.smartArtLayouts.add("bullseye", 6);
        // Here "none" is code 3 rather than 0, and 3 is also parseConnectorStyle's fallback, so an
        // unknown string reads as "none".
        AttributeValueMaps.connectorStyles.add("none", 3);
        AttributeValueMaps.connectorStyles.add("straight", 0);
        AttributeValueMaps.connectorStyles.add("elbow", 1);
        AttributeValueMaps.connectorStyles.add("curved", 2);
        AttributeValueMaps.gutterPositions.add("", 0);
        AttributeValueMaps.gutterPositions.add("left", 1);
        AttributeValueMaps.gutterPositions.add("right", 2);
        AttributeValueMaps.gutterPositions.add("largest", 3);
        // Only codes 0 and 2 are named, so frameTypeName(1) returns an empty string, and an
        // unknown string parses as 0, "square".
        AttributeValueMaps.frameTypes.add("none", 2);
        AttributeValueMaps.frameTypes.add("square", 0);
        AttributeValueMaps.textAnchors.add("top", 0);
        AttributeValueMaps.textAnchors.add("middle", 1);
        AttributeValueMaps.textAnchors.add("bottom", 2);
        AttributeValueMaps.textAnchors.add("top-center", 3);
        AttributeValueMaps.textAnchors.add("middle-center", 4);
        AttributeValueMaps.textAnchors.add("bottom-center", 5);
        AttributeValueMaps.textAnchors.add("top-baseline", 6);
        AttributeValueMaps.textAnchors.add("bottom-baseline", 7);
        AttributeValueMaps.textAnchors.add("top-center-baseline", 8);
        AttributeValueMaps.textAnchors.add("bottom-center-baseline", 9);
        // Codes 0, 1, 3 and 4 are used; code 2 has no keyword, so textDirectionName(2) gives an
        // empty string.
        AttributeValueMaps.textDirections.add("horizontal", 0);
        AttributeValueMaps.textDirections.add("vertical", 3);
        AttributeValueMaps.textDirections.add("vertical-ideographic", 1);
        AttributeValueMaps.textDirections.add("horizontal-ideographic", 4);
        // Connector codes start at 1 with no code 0. The parse fallback of 2 makes an unknown
        // string read as "oneSegment".
        AttributeValueMaps.connectorTypes.add("oneSegment", 2);
        AttributeValueMaps.connectorTypes.add("twoSegment", 3);
        AttributeValueMaps.connectorTypes.add("threeSegment", 4);
        AttributeValueMaps.connectorTypes.add("rightAngle", 1);
        AttributeValueMaps.shadowTypes.add("single", 0);
        AttributeValueMaps.shadowTypes.add("double", 1);
        AttributeValueMaps.shadowTypes.add("perspective", 2);
        AttributeValueMaps.shadowTypes.add("shapeRelative", 3);
        AttributeValueMaps.shadowTypes.add("drawingRelative", 4);
        AttributeValueMaps.shadowTypes.add("emboss", 5);
        AttributeValueMaps.shape3DTypes.add("solid", 0);
        AttributeValueMaps.shape3DTypes.add("wireFrame", 1);
        AttributeValueMaps.shape3DTypes.add("boundingCube", 2);
        AttributeValueMaps.axisTypes.add("XY", 0);
        AttributeValueMaps.axisTypes.add("ZX", 1);
        AttributeValueMaps.axisTypes.add("YZ", 2);
        AttributeValueMaps.fillTypes.add("solid", 0);
        AttributeValueMaps.fillTypes.add("tile", 2);
        AttributeValueMaps.fillTypes.add("pattern", 1);
        AttributeValueMaps.fillTypes.add("frame", 3);
        AttributeValueMaps.arrowTypes.add("none", 0);
        AttributeValueMaps.arrowTypes.add("classic", 2);
        AttributeValueMaps.arrowTypes.add("block", 1);
        AttributeValueMaps.arrowTypes.add("diamond", 3);
        AttributeValueMaps.arrowTypes.add("oval", 4);
        AttributeValueMaps.arrowTypes.add("open", 5);
        AttributeValueMaps.arrowLengths.add("short", 0);
        AttributeValueMaps.arrowLengths.add("medium", 1);
        AttributeValueMaps.arrowLengths.add("long", 2);
        AttributeValueMaps.lineWidths.add("narrow", 0);
        AttributeValueMaps.lineWidths.add("medium", 1);
        AttributeValueMaps.lineWidths.add("wide", 2);
        // "round" takes code 0 here, yet parseLineCap falls back to 2, so a missing value reads as
        // "flat", not "round".
        AttributeValueMaps.lineCaps.add("flat", 2);
        AttributeValueMaps.lineCaps.add("square", 1);
        AttributeValueMaps.lineCaps.add("round", 0);
        AttributeValueMaps.compoundLines.add("single", 0);
        AttributeValueMaps.compoundLines.add("thinThin", 1);
        AttributeValueMaps.compoundLines.add("thinThick", 3);
        AttributeValueMaps.compoundLines.add("thickThin", 2);
        AttributeValueMaps.compoundLines.add("thickBetweenThin", 4);
        // The parse fallback of 2 makes an unknown join string read as "round".
        AttributeValueMaps.lineJoins.add("round", 2);
        AttributeValueMaps.lineJoins.add("bevel", 0);
        AttributeValueMaps.lineJoins.add("miter", 1);
        // Dash codes run contiguously from 0 to 10, and an unknown string parses as 0, "solid".
        AttributeValueMaps.dashStyles.add("solid", 0);
        AttributeValueMaps.dashStyles.add("shortDash", 1);
        AttributeValueMaps.dashStyles.add("1 1", 2);
        AttributeValueMaps.dashStyles.add("shortDashDot", 3);
        AttributeValueMaps.dashStyles.add("shortDashDotDot", 4);
        AttributeValueMaps.dashStyles.add("dot", 5);
        AttributeValueMaps.dashStyles.add("dash", 6);
        AttributeValueMaps.dashStyles.add("longDash", 7);
        AttributeValueMaps.dashStyles.add("dashDot", 8);
        AttributeValueMaps.dashStyles.add("longDashDot", 9);
        AttributeValueMaps.dashStyles.add("longDashDotDot", 10);
        // The angle keys are strings whose codes are ordinal positions, not degrees:
        // parseRotationAngle("45") returns 2, not 45.
        AttributeValueMaps.rotationAngles.add("auto", 0);
        AttributeValueMaps.rotationAngles.add("30", 1);
        AttributeValueMaps.rotationAngles.add("45", 2);
        AttributeValueMaps.rotationAngles.add("60", 3);
        AttributeValueMaps.rotationAngles.add("90", 4);
        AttributeValueMaps.verticalAlignments.add("top", 0);
        AttributeValueMaps.verticalAlignments.add("center", 1);
        AttributeValueMaps.verticalAlignments.add("bottom", 2);
        // Code 4 is skipped in this sequence, so borderStyleName(4) returns an empty string.
        AttributeValueMaps.borderStyles.add("none", 0);
        AttributeValueMaps.borderStyles.add("single", 1);
        AttributeValueMaps.borderStyles.add("thick", 2);
        AttributeValueMaps.borderStyles.add("double", 3);
        AttributeValueMaps.borderStyles.add("hairline", 5);
        AttributeValueMaps.borderStyles.add("dot", 6);
        AttributeValueMaps.borderStyles.add("dash", 7);
        AttributeValueMaps.borderStyles.add("dotDash", 8);
        AttributeValueMaps.borderStyles.add("dashDotDot", 9);
        AttributeValueMaps.borderStyles.add("triple", 10);
        AttributeValueMaps.borderStyles.add("thinThickSmall", 11);
        AttributeValueMaps.borderStyles.add("thickThinSmall", 12);
        AttributeValueMaps.borderStyles.add("thickBetweenThinSmall", 13);
        AttributeValueMaps.borderStyles.add("thinThick", 14);
        AttributeValueMaps.borderStyles.add("thickThin", 15);
        AttributeValueMaps.borderStyles.add("thickBetweenThin", 16);
        AttributeValueMaps.borderStyles.add("thinThickLarge", 17);
        AttributeValueMaps.borderStyles.add("thickThinLarge", 18);
        AttributeValueMaps.borderStyles.add("thickBetweenThinLarge", 19);
        AttributeValueMaps.borderStyles.add("wave", 20);
        AttributeValueMaps.borderStyles.add("doubleWave", 21);
        AttributeValueMaps.borderStyles.add("dashedSmall", 22);
        AttributeValueMaps.borderStyles.add("dashDotStroked", 23);
        AttributeValueMaps.borderStyles.add("threeDEmboss", 24);
        AttributeValueMaps.borderStyles.add("threeDEngrave", 25);
        AttributeValueMaps.borderStyles.add("HTMLOutset", 26);
        AttributeValueMaps.borderStyles.add("HTMLInset", 27);
        AttributeValueMaps.geometryTypes.add("none", 0);
        AttributeValueMaps.geometryTypes.add("rect", 3);
        AttributeValueMaps.geometryTypes.add("segments", 1);
        AttributeValueMaps.geometryTypes.add("custom", 2);
        // Code 2, "left", is the parse fallback. "stretch-justify" owns code 0, so an unknown
        // string is never mistaken for it.
        AttributeValueMaps.textAlignments.add("left", 2);
        AttributeValueMaps.textAlignments.add("right", 3);
        AttributeValueMaps.textAlignments.add("center", 1);
        AttributeValueMaps.textAlignments.add("justify", 5);
        AttributeValueMaps.textAlignments.add("letter-justify", 4);
        AttributeValueMaps.textAlignments.add("stretch-justify", 0);
        // These three keys also appear in textAlignments with different codes: "left" is 0 here
        // and 2 there. The right parse method depends on which attribute is being read.
        AttributeValueMaps.simpleAlignments.add("left", 0);
        AttributeValueMaps.simpleAlignments.add("center", 1);
        AttributeValueMaps.simpleAlignments.add("right", 2);
        AttributeValueMaps.exportFormats.add("Bitmap", 1);
        AttributeValueMaps.exportFormats.add("Html", 2);
        AttributeValueMaps.exportFormats.add("Picture", 0);
        AttributeValueMaps.exportFormats.add("Rtf", 3);
        AttributeValueMaps.exportFormats.add("Text", 4);
        AttributeValueMaps.exportFormats.add("Unicode", 5);
        // Mode codes cover 0 to 10 once each; parseColorMode falls back to 1, "auto".
        AttributeValueMaps.colorModes.add("auto", 1);
        AttributeValueMaps.colorModes.add("black", 8);
        AttributeValueMaps.colorModes.add("blackTextAndLines", 6);
        AttributeValueMaps.colorModes.add("highContrast", 7);
        AttributeValueMaps.colorModes.add("color", 0);
        AttributeValueMaps.colorModes.add("grayScale", 2);
        AttributeValueMaps.colorModes.add("grayOutline", 5);
        AttributeValueMaps.colorModes.add("undrawn", 10);
        AttributeValueMaps.colorModes.add("inverseGray", 4);
        AttributeValueMaps.colorModes.add("lightGrayScale", 3);
        AttributeValueMaps.colorModes.add("white", 9);
        // Function codes cover 0 to 16 once each. The parse fallback of 0 equals "sum", so an
        // unknown function name cannot be told apart from "sum".
        AttributeValueMaps.formulaFunctions.add("abs", 3);
        AttributeValueMaps.formulaFunctions.add("atan2", 8);
        AttributeValueMaps.formulaFunctions.add("cos", 10);
        AttributeValueMaps.formulaFunctions.add("cosatan2", 11);
        AttributeValueMaps.formulaFunctions.add("ellipse", 15);
        AttributeValueMaps.formulaFunctions.add("if", 6);
        AttributeValueMaps.formulaFunctions.add("max", 5);
        AttributeValueMaps.formulaFunctions.add("mid", 2);
        AttributeValueMaps.formulaFunctions.add("min", 4);
        AttributeValueMaps.formulaFunctions.add("mod", 7);
        AttributeValueMaps.formulaFunctions.add("prod", 1);
        AttributeValueMaps.formulaFunctions.add("sin", 9);
        AttributeValueMaps.formulaFunctions.add("sinatan2", 12);
        AttributeValueMaps.formulaFunctions.add("sqrt", 13);
        AttributeValueMaps.formulaFunctions.add("sum", 0);
        AttributeValueMaps.formulaFunctions.add("sumangle", 14);
        AttributeValueMaps.formulaFunctions.add("tan", 16);
        // This is the only registered language, at code 4. parseScriptLanguage returns -1 for
        // every other string, and scriptLanguageName treats null as this entry.
        AttributeValueMaps.scriptLanguages.add("JavaScript", 4);
        // Single-letter commands take codes 0 to 4, and the two-letter commands fill 161 to 182
        // without gaps. parsePathCommand reports an unknown command as -1.
        AttributeValueMaps.pathCommands.add("m", 2);
        AttributeValueMaps.pathCommands.add("l", 0);
        AttributeValueMaps.pathCommands.add("c", 1);
        AttributeValueMaps.pathCommands.add("x", 3);
        AttributeValueMaps.pathCommands.add("e", 4);
        AttributeValueMaps.pathCommands.add("nf", 170);
        AttributeValueMaps.pathCommands.add("ns", 171);
        AttributeValueMaps.pathCommands.add("ae", 161);
        AttributeValueMaps.pathCommands.add("al", 162);
        AttributeValueMaps.pathCommands.add("at", 163);
        AttributeValueMaps.pathCommands.add("ar", 164);
        AttributeValueMaps.pathCommands.add("wa", 165);
        AttributeValueMaps.pathCommands.add("wr", 166);
        AttributeValueMaps.pathCommands.add("qx", 167);
        AttributeValueMaps.pathCommands.add("qy", 168);
        AttributeValueMaps.pathCommands.add("qb", 169);
        AttributeValueMaps.pathCommands.add("ha", 172);
        AttributeValueMaps.pathCommands.add("hb", 173);
        AttributeValueMaps.pathCommands.add("hc", 174);
        AttributeValueMaps.pathCommands.add("hd", 175);
        AttributeValueMaps.pathCommands.add("he", 176);
        AttributeValueMaps.pathCommands.add("hf", 177);
        AttributeValueMaps.pathCommands.add("hg", 178);
        AttributeValueMaps.pathCommands.add("hh", 179);
        AttributeValueMaps.pathCommands.add("hi", 180);
        AttributeValueMaps.pathCommands.add("hj", 181);
        AttributeValueMaps.pathCommands.add("hk", 182);
        // The fourteen keys map onto the codes 0 to 13, each code used once. Key 120 yields 3, the
        // same value symbolCodeOf returns for an unknown key.
        AttributeValueMaps.symbolCodes.add(127, 0);
        AttributeValueMaps.symbolCodes.add(122, 1);
        AttributeValueMaps.symbolCodes.add(119, 2);
        AttributeValueMaps.symbolCodes.add(120, 3);
        AttributeValueMaps.symbolCodes.add(121, 4);
        AttributeValueMaps.symbolCodes.add(124, 6);
        AttributeValueMaps.symbolCodes.add(126, 7);
        AttributeValueMaps.symbolCodes.add(828, 9);
        AttributeValueMaps.symbolCodes.add(118, 11);
        AttributeValueMaps.symbolCodes.add(123, 12);
        AttributeValueMaps.symbolCodes.add(125, 13);
        AttributeValueMaps.symbolCodes.add(4140, 8);
        AttributeValueMaps.symbolCodes.add(4141, 5);
        AttributeValueMaps.symbolCodes.add(4142, 10);
        // The third argument is the identifier hash that detectPatternType computes. The six
        // entries registered with 0 go into patternCodes only, so detection can never reach them
        // by name.
        registerPattern("cross", 4, 0);
        registerPattern("dashed downward diagonal", 30, 1025664216);
        registerPattern("dashed horizontal", 32, -539162487);
        registerPattern("dashed upward diagonal", 31, -159782776);
        registerPattern("dashed vertical", 33, 488657143);
        registerPattern("diagonal brick", 38, 684939243);
        registerPattern("diagonal cross", 5, 0);
        registerPattern("divot", 42, -1285830577);
        registerPattern("dark downward diagonal", 20, -2075909846);
        registerPattern("dark horizontal", 29, 812483284);
        registerPattern("dark upward diagonal", 21, -1867205896);
        registerPattern("dark vertical", 28, -1749693404);
        registerPattern("downward diagonal", 3, 0);
        registerPattern("dotted diamond", 44, -1389871714);
        registerPattern("dotted grid", 43, -390535457);
        registerPattern("horizontal", 0, 0);
        registerPattern("horizontal brick", 39, 1676495041);
        registerPattern("large checker board", 50, -1150774455);
        registerPattern("large confetti", 35, -209059100);
        registerPattern("light downward diagonal", 18, -1429945266);
        registerPattern("light horizontal", 25, -65131244);
        registerPattern("light upward diagonal", 19, -1252635394);
        registerPattern("light vertical", 24, -545003653);
        registerPattern("narrow horizontal", 27, 1020195368);
        registerPattern("narrow vertical", 26, -807348659);
        registerPattern("open diamond", 51, 605309734);
        registerPattern("5%", 6, -1851542447);
        registerPattern("10%", 7, -1168918088);
        registerPattern("20%", 8, 1598714580);
        registerPattern("25%", 9, -421460452);
        registerPattern("30%", 10, -851779817);
        registerPattern("40%", 11, 1283584903);
        registerPattern("50%", 12, -1818915087);
        registerPattern("60%", 13, 980452175);
        registerPattern("70%", 14, -14610896);
        registerPattern("75%", 15, 1940233943);
        registerPattern("80%", 16, 444848738);
        registerPattern("90%", 17, -995472603);
        registerPattern("plaid", 41, 1103657362);
        registerPattern("shingle", 45, -768269626);
        registerPattern("small checker board", 49, -1698369879);
        registerPattern("small confetti", 34, 1115123488);
        registerPattern("small grid", 48, 205396234);
        registerPattern("solid diamond", 52, 124657906);
        registerPattern("sphere", 47, 754549927);
        registerPattern("trellis", 46, -596282254);
        registerPattern("upward diagonal", 2, 0);
        registerPattern("vertical", 1, 0);
        registerPattern("wave", 37, 574459845);
        registerPattern("wide downward diagonal", 22, 321222253);
        registerPattern("wide upward diagonal", 23, 1687748507);
        registerPattern("weave", 40, 1707688417);
        registerPattern("zig zag", 36, 460235895);
        // Registered with code 4 like "cross", but registerPattern skips patternCodes for it and
        // stores only its hash. detectPatternType therefore handles this name with its own check.
        registerPattern("large grid", 4, -1795824499);
        // Positions are 0 atLeast, 1 atMost, 2 solid, 3 gradientRadial, 4 gradient, 5 pattern, 6
        // frame and 7 tile; the switches in parseWrapKeyword and parseFillKeyword rely on exactly
        // this order.
        keywordTable = new ElementNameTable("atLeast", "atMost", "solid", "gradientRadial", "gradient",
                "pattern", "frame", "tile");
    }

    /**
     * Returns -1 for any string not registered, which is every string except "JavaScript".
     */
    static int parseScriptLanguage(final String s) {
        return AttributeValueMaps.scriptLanguages.getValue(s, -1);
    }

    /**
     * Accepts an untyped attribute value. Null means the attribute is absent and yields
     * "JavaScript", an Integer is reverse-looked-up, and any other type throws. For example, 4
     * gives "JavaScript" and 5 gives an empty string.
     */
    static String scriptLanguageName(final Object n) {
        if (n == null) {
            return "JavaScript";
        }
        if (!(n instanceof Integer)) {
            throw new IllegalStateException("Invalid value for script language attribute.");
        }
        // The cast unboxes the Integer; the instanceof check above guarantees it cannot fail here.
        final int intValue = (int)n;
        return AttributeValueMaps.scriptLanguages.getKey(intValue, "");
    }

    /**
     * An unknown name parses to 0, which is also the code for "sum".
     */
    static int parseFormulaFunction(final String s) {
        return AttributeValueMaps.formulaFunctions.getValue(s, 0);
    }

    static String formulaFunctionName(final int n) {
        return AttributeValueMaps.formulaFunctions.getKey(n, "");
    }

    /**
     * Falls back to 1, "auto", for an unknown mode.
     */
    static int parseColorMode(final String s) {
        return AttributeValueMaps.colorModes.getValue(s, 1);
    }

    static String colorModeName(final int n) {
        return AttributeValueMaps.colorModes.getKey(n, "");
    }

    /**
     * Falls back to 0, "Picture".
     */
    static int parseExportFormat(final String s) {
        return AttributeValueMaps.exportFormats.getValue(s, 0);
    }

    static String exportFormatName(final int n) {
        return AttributeValueMaps.exportFormats.getKey(n, "");
    }

    /**
     * Falls back to 0, "left".
     */
    static int parseSimpleAlignment(final String s) {
        return AttributeValueMaps.simpleAlignments.getValue(s, 0);
    }

    static String simpleAlignmentName(final int n) {
        return AttributeValueMaps.simpleAlignments.getKey(n, "");
    }

    /**
     * Falls back to 2, "left" in this table.
     */
    static int parseTextAlignment(final String s) {
        return AttributeValueMaps.textAlignments.getValue(s, 2);
    }

    static String textAlignmentName(final int n) {
        return AttributeValueMaps.textAlignments.getKey(n, "");
    }

    /**
     * Falls back to 0, "none".
     */
    static int parseGeometryType(final String s) {
        return AttributeValueMaps.geometryTypes.getValue(s, 0);
    }

    static String geometryTypeName(final int n) {
        return AttributeValueMaps.geometryTypes.getKey(n, "");
    }

    /**
     * Falls back to 0, "none".
     */
    static int parseBorderStyle(final String s) {
        return AttributeValueMaps.borderStyles.getValue(s, 0);
    }

    static String borderStyleName(final int n) {
        return AttributeValueMaps.borderStyles.getKey(n, "");
    }

    /**
     * The fallback 3 is not registered in verticalAlignments, so an unknown string parses to a
     * code that verticalAlignmentName turns into an empty string.
     */
    static int parseVerticalAlignment(final String s) {
        return AttributeValueMaps.verticalAlignments.getValue(s, 3);
    }

    static String verticalAlignmentName(final int n) {
        return AttributeValueMaps.verticalAlignments.getKey(n, "");
    }

    /**
     * Falls back to 0, "auto".
     */
    static int parseRotationAngle(final String s) {
        return AttributeValueMaps.rotationAngles.getValue(s, 0);
    }

    static String rotationAngleName(final int n) {
        return AttributeValueMaps.rotationAngles.getKey(n, "");
    }

    /**
     * Falls back to 0, "solid".
     */
    static int parseDashStyle(final String s) {
        return AttributeValueMaps.dashStyles.getValue(s, 0);
    }

    static String dashStyleName(final int n) {
        return AttributeValueMaps.dashStyles.getKey(n, "");
    }

    /**
     * Falls back to 2, "round".
     */
    static int parseLineJoin(final String s) {
        return AttributeValueMaps.lineJoins.getValue(s, 2);
    }

    static String lineJoinName(final int n) {
        return AttributeValueMaps.lineJoins.getKey(n, "");
    }

    static int parseCompoundLine(final String s) {
        return AttributeValueMaps.compoundLines.getValue(s, 0);
    }

    static String compoundLineName(final int n) {
        return AttributeValueMaps.compoundLines.getKey(n, "");
    }

    /**
     * Falls back to 2, "flat".
     */
    static int parseLineCap(final String s) {
        return AttributeValueMaps.lineCaps.getValue(s, 2);
    }

    static String lineCapName(final int n) {
        return AttributeValueMaps.lineCaps.getKey(n, "");
    }

    /**
     * Falls back to 1, "medium".
     */
    static int parseLineWidth(final String s) {
        return AttributeValueMaps.lineWidths.getValue(s, 1);
    }

    static String lineWidthName(final int n) {
        return AttributeValueMaps.lineWidths.getKey(n, "");
    }

    /**
     * Falls back to 1, "medium".
     */
    static int parseArrowLength(final String s) {
        return AttributeValueMaps.arrowLengths.getValue(s, 1);
    }

    static String arrowLengthName(final int n) {
        return AttributeValueMaps.arrowLengths.getKey(n, "");
    }

    /**
     * Falls back to 0, "none".
     */
    static int parseArrowType(final String s) {
        return AttributeValueMaps.arrowTypes.getValue(s, 0);
    }

    static String arrowTypeName(final int n) {
        return AttributeValueMaps.arrowTypes.getKey(n, "");
    }

    /**
     * Knows only the four map entries, 0 to 3. parseFillKeyword also handles the gradient
     * keywords.
     */
    static int parseFillType(final String s) {
        return AttributeValueMaps.fillTypes.getValue(s, 0);
    }

    /**
     * Reverse lookup through the map, so it covers codes 0 to 3 only. fillTypeName handles the
     * gradient codes as well.
     */
    static String fillTypeNameOf(final int n) {
        return AttributeValueMaps.fillTypes.getKey(n, "");
    }

    static int parseAxisType(final String s) {
        return AttributeValueMaps.axisTypes.getValue(s, 0);
    }

    static String axisTypeName(final int n) {
        return AttributeValueMaps.axisTypes.getKey(n, "");
    }

    static int parseShape3DType(final String s) {
        return AttributeValueMaps.shape3DTypes.getValue(s, 0);
    }

    static String shape3DTypeName(final int n) {
        return AttributeValueMaps.shape3DTypes.getKey(n, "");
    }

    static int parseShadowType(final String s) {
        return AttributeValueMaps.shadowTypes.getValue(s, 0);
    }

    static String shadowTypeName(final int n) {
        return AttributeValueMaps.shadowTypes.getKey(n, "");
    }

    /**
     * Falls back to 2, "oneSegment".
     */
    static int parseConnectorType(final String s) {
        return AttributeValueMaps.connectorTypes.getValue(s, 2);
    }

    static String connectorTypeName(final int n) {
        return AttributeValueMaps.connectorTypes.getKey(n, "");
    }

    /**
     * Falls back to 0, "horizontal".
     */
    static int parseTextDirection(final String s) {
        return AttributeValueMaps.textDirections.getValue(s, 0);
    }

    static String textDirectionName(final int n) {
        return AttributeValueMaps.textDirections.getKey(n, "");
    }

    /**
     * Falls back to 0, "top".
     */
    static int parseTextAnchor(final String s) {
        return AttributeValueMaps.textAnchors.getValue(s, 0);
    }

    static String textAnchorName(final int n) {
        return AttributeValueMaps.textAnchors.getKey(n, "");
    }

    /**
     * Falls back to 0, "square".
     */
    static int parseFrameType(final String s) {
        return AttributeValueMaps.frameTypes.getValue(s, 0);
    }

    static String frameTypeName(final int n) {
        return AttributeValueMaps.frameTypes.getKey(n, "");
    }

    /**
     * Unknown strings parse to 0, the code of the first gutter entry.
     */
    static int parseGutterPosition(final String s) {
        return AttributeValueMaps.gutterPositions.getValue(s, 0);
    }

    static String gutterPositionName(final int n) {
        return AttributeValueMaps.gutterPositions.getKey(n, "");
    }

    /**
     * Falls back to 3, which is "none" in this table.
     */
    static int parseConnectorStyle(final String s) {
        return AttributeValueMaps.connectorStyles.getValue(s, 3);
    }

    static String connectorStyleName(final int n) {
        return AttributeValueMaps.connectorStyles.getKey(n, "");
    }

    /**
     * Inverse of parseWrapKeyword: code 4 gives "atMost", code 8 gives "atLeast", and any other
     * code gives an empty string.
     */
    static String wrapKeyword(final int n) {
        switch (n) {
            case 4: {
                return "atMost";
            }
            case 8: {
                return "atLeast";
            }
            default: {
                return "";
            }
        }
    }

    /**
     * Position 1 ("atMost") gives 4 and position 0 ("atLeast") gives 8. A fill keyword found at a
     * later position, or a string not in the table, falls through to 0.
     */
    static int parseWrapKeyword(final String s) {
        switch (AttributeValueMaps.keywordTable.indexOf(s)) {
            case 1: {
                return 4;
            }
            case 0: {
                return 8;
            }
            default: {
                return 0;
            }
        }
    }

    /**
     * Returns -1 for an unregistered layout name.
     */
    static int parseSmartArtLayout(final String s) {
        return AttributeValueMaps.smartArtLayouts.getValue(s, -1);
    }

    static String smartArtLayoutName(final int n) {
        return AttributeValueMaps.smartArtLayouts.getKey(n, "");
    }

    /**
     * Covers more codes than fillTypeNameOf. Codes 5 and 6 both name "gradientRadial" and 7 and 10
     * both name "gradient", so codes 5 and 10 do not survive a name-and-parse round trip:
     * parseFillKeyword maps the names back to 6 and 7.
     */
    static String fillTypeName(final int n) {
        switch (n) {
            case 0: {
                return "solid";
            }
            case 1: {
                return "pattern";
            }
            case 3: {
                return "frame";
            }
            case 2: {
                return "tile";
            }
            case 5:
            case 6: {
                return "gradientRadial";
            }
            case 7:
            case 10: {
                return "gradient";
            }
            default: {
                return "";
            }
        }
    }

    /**
     * Maps a keyword's table position to a fill code: frame 3, solid 0, tile 2, gradientRadial 6,
     * gradient 7, pattern 1. "atLeast", "atMost" and strings not in the table all yield 0, the
     * same code as "solid".
     */
    static int parseFillKeyword(final String s) {
        switch (AttributeValueMaps.keywordTable.indexOf(s)) {
            case 6: {
                return 3;
            }
            case 2: {
                return 0;
            }
            case 7: {
                return 2;
            }
            case 3: {
                return 6;
            }
            case 4: {
                return 7;
            }
            case 5: {
                return 1;
            }
            default: {
                return 0;
            }
        }
    }

    /**
     * The fallback 0 is not a registered direction, so an unknown string parses to a code that
     * gridDirectionName names as an empty string.
     */
    static int parseGridDirection(final String s) {
        return AttributeValueMaps.gridDirections.getValue(s, 0);
    }

    static String gridDirectionName(final int n) {
        return AttributeValueMaps.gridDirections.getKey(n, "");
    }

    /**
     * The fallback 3 has no entry in wrapTypes, whose codes are 0, 1, 2, 4 and 5. An unknown
     * string therefore becomes a code that wrapTypeName cannot name.
     */
    static int parseWrapType(final String s) {
        return AttributeValueMaps.wrapTypes.getValue(s, 3);
    }

    static String wrapTypeName(final int n) {
        return AttributeValueMaps.wrapTypes.getKey(n, "");
    }

    /**
     * Returns -1 for an unknown command, so callers can tell a missing command from code 0, "l".
     */
    static int parsePathCommand(final String s) {
        return AttributeValueMaps.pathCommands.getValue(s, -1);
    }

    static String pathCommandName(final int n) {
        return AttributeValueMaps.pathCommands.getKey(n, "");
    }

    /**
     * Returns 0 for null input. Otherwise it decodes the image, reduces its format identifier to a
     * hash, finds the pattern name stored under that hash, and returns that name's code. Decoding
     * failures propagate to the caller.
     */
    static int detectPatternType(final byte[] array) throws Exception {
        if (array == null) {
            return 0;
        }
        final ImageDecoder imageDecoder = new ImageDecoder(array);
        DecodedImage image;
        try {
            image = imageDecoder.decode(true);
        }
        finally {
            // Runs whether or not decode throws, so the decoder is released on both paths before
            // the exception, if any, leaves the method.
            imageDecoder.dispose();
        }
        // Only bytes 0 to 7, 10 and 15 of this array feed the hash below; bytes 8, 9 and 11 to 14
        // have no effect on the result.
        final Guid rawFormat = Adapters.toGuid(image.getRawFormat());
        final byte[] byteArray = rawFormat.toByteArray();
        // Hash of the raw format identifier bytes; patternNames is keyed by this hash
        final int n = (byteArray[3] & 0xFF) << 24 | (byteArray[2] & 0xFF) << 16 | (byteArray[1] & 0xFF) << 8 | (byteArray[0] & 0xFF);
        // For example, with bytes 0..7 = 01..08, byte 10 = 0B and byte 15 = 10 (hex), the values
        // are n = 0x04030201, n2 = 0x0605, n4 = 0x0807 and n6 = 0x0B000010. The expression below
        // then gives 0x06050000 ^ 0x0807 ^ 0x04030201 ^ 0x0B000010 = 0x09060A16.
        final int n2 = (byteArray[5] & 0xFF) << 8 | (byteArray[4] & 0xFF);
        final int n4 = (byteArray[7] & 0xFF) << 8 | (byteArray[6] & 0xFF);
        final int n6 = (byteArray[10] & 0xFF) << 24 | (byteArray[15] & 0xFF);
        // Shift and & bind tighter than ^, so this is (n2 << 16) ^ (n4 & 0xFFFF) ^ n ^ n6. A hash
        // not found in patternNames yields an empty name, which then falls to code 0 below.
        final String lowerCase = AttributeValueMaps.patternNames.getKey(n2 << 16 ^ n4 & 0xFFFF ^ n ^ n6, "").toLowerCase();
        // Needed because registerPattern never puts the default name into patternCodes; without
        // this check an image matching "large grid" would come back as 0 instead of 4.
        if (StringHelper.equals(lowerCase, AttributeValueMaps.defaultPatternName)) {
            return 4;
        }
        // Names found here are already lower case, as every registered key is, so the lowercasing
        // above matches them exactly.
        return AttributeValueMaps.patternCodes.getValue(lowerCase, 0);
    }

    /**
     * Unknown keys fall back to 3, the same code that key 120 maps to.
     */
    static int symbolCodeOf(final int n) {
        return AttributeValueMaps.symbolCodes.getValue(n, 3);
    }

    private static void registerPattern(final String key, final int n, final int n2) {
        // The default name gets only a hash entry. Its code is supplied directly by
        // detectPatternType instead of through patternCodes.
        if (!StringHelper.equals(key.toLowerCase(), AttributeValueMaps.defaultPatternName)) {
            AttributeValueMaps.patternCodes.add(key, n);
        }
        // A zero hash means the pattern has no identifier to match, so it gets no entry in
        // patternNames.
        if (n2 != 0) {
            AttributeValueMaps.patternNames.add(key, n2);
        }
    }
}
