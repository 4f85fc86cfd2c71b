/*
 * Translates between the short text tokens used for chart settings and the integer codes the rest
 * of the package stores. The static initializer builds one NameValueMap per setting through
 * ShapeUtils.createMap, pairing each string with the integer at the same position in a parallel
 * array. Each parse method hands getValue a token plus a per-setting integer, and each format
 * method hands getName a code plus an empty string. The maps are assigned only in the static
 * block, so after class loading every method is a single read of one table.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.crypto.NameValueMap;

final class EnumValueConverter {
    /**
     * Each field is one table for one setting, assigned once in the static block and read by a
     * matching parse and format pair.
     */
    private static NameValueMap titlePositions;
    private static NameValueMap barDirections;
    private static NameValueMap groupings;
    private static NameValueMap displayUnits;
    private static NameValueMap crossBetweenModes;
    private static NameValueMap crossesModes;
    private static NameValueMap dataLabelPositions;
    private static NameValueMap dispBlanksAsModes;
    private static NameValueMap axisDirections;
    private static NameValueMap errorBarTypes;
    private static NameValueMap errorValueTypes;
    private static NameValueMap labelAlignments;
    private static NameValueMap layoutTargets;
    private static NameValueMap layoutTargetModes;
    private static NameValueMap legendPositions;
    private static NameValueMap markerSymbols;
    private static NameValueMap ofPieTypes;
    private static NameValueMap orientations;
    private static NameValueMap pictureFormats;
    private static NameValueMap radarStyles;
    private static NameValueMap scatterStyles;
    private static NameValueMap shapeTypes;
    private static NameValueMap areaOrientations;
    private static NameValueMap dataPointLabelSources;
    private static NameValueMap tickLabelPositionModes;
    private static NameValueMap tickMarkTypes;
    private static NameValueMap timeUnits;
    private static NameValueMap trendlineTypes;
    private static NameValueMap dataSourceKinds;
    private static NameValueMap plotByModes;
    private static NameValueMap titlePositionSides;
    private static NameValueMap axisCrossAlignments;
    private static NameValueMap chartTypes;
    private static NameValueMap labelVisibilityModes;
    private static NameValueMap overlapModes;
    private static NameValueMap sideOptions;
    private static NameValueMap boundaryModes;

    static {
        // Entry i of the string array pairs with entry i of the int array, so "b" maps to 0 and
        // "t" to 3; both arrays must keep the same length and order.
        EnumValueConverter.titlePositions = ShapeUtils.createMap(new String[]{"b", "l", "r", "t"}, new int[]{0, 1, 2, 3});
        EnumValueConverter.barDirections = ShapeUtils.createMap(new String[]{"bar", "col"}, new int[]{0, 1});
        EnumValueConverter.groupings = ShapeUtils.createMap(new String[]{"clustered", "percentStacked", "stacked", "standard"}, new int[]{0, 1, 2, 3});
        // Codes here start at 2, so "billions" is 2 and "percentage" is 11, and 0 and 1 belong to
        // no token.
        EnumValueConverter.displayUnits = ShapeUtils.createMap(new String[]{"billions", "hundredMillions", "hundreds", "hundredThousands", "millions", "tenMillions", "tenThousands", "thousands", "trillions", "percentage"}, new int[]{2, 3, 4, 5, 6, 7, 8, 9, 10, 11});
        EnumValueConverter.crossBetweenModes = ShapeUtils.createMap(new String[]{"between", "midCat"}, new int[]{0, 1});
        EnumValueConverter.crossesModes = ShapeUtils.createMap(new String[]{"autoZero", "max", "min"}, new int[]{0, 1, 2});
        // This table starts at 1: "b" is 1 and "t" is 9, leaving 0 without a token.
        EnumValueConverter.dataLabelPositions = ShapeUtils.createMap(new String[]{"b", "bestFit", "ctr", "inBase", "inEnd", "l", "outEnd", "r", "t"}, new int[]{1, 2, 3, 4, 5, 6, 7, 8, 9});
        EnumValueConverter.dispBlanksAsModes = ShapeUtils.createMap(new String[]{"gap", "span", "zero"}, new int[]{0, 1, 2});
        EnumValueConverter.axisDirections = ShapeUtils.createMap(new String[]{"x", "y"}, new int[]{0, 1});
        EnumValueConverter.errorBarTypes = ShapeUtils.createMap(new String[]{"both", "minus", "plus"}, new int[]{0, 1, 2});
        EnumValueConverter.errorValueTypes = ShapeUtils.createMap(new String[]{"cust", "fixedVal", "percentage", "stdDev", "stdErr"}, new int[]{0, 1, 2, 3, 4});
        EnumValueConverter.labelAlignments = ShapeUtils.createMap(new String[]{"ctr", "l", "r"}, new int[]{1, 2, 3});
        EnumValueConverter.layoutTargets = ShapeUtils.createMap(new String[]{"edge", "factor"}, new int[]{0, 1});
        EnumValueConverter.layoutTargetModes = ShapeUtils.createMap(new String[]{"inner", "outer"}, new int[]{0, 1});
        // Legend codes also start at 1, with "tr" as 5.
        EnumValueConverter.legendPositions = ShapeUtils.createMap(new String[]{"b", "l", "r", "t", "tr"}, new int[]{1, 2, 3, 4, 5});
        // Marker codes run from 1 for "circle" to 11 for "x"; "none" is 5.
        EnumValueConverter.markerSymbols = ShapeUtils.createMap(new String[]{"circle", "dash", "diamond", "dot", "none", "picture", "plus", "square", "star", "triangle", "x"}, new int[]{1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11});
        EnumValueConverter.ofPieTypes = ShapeUtils.createMap(new String[]{"bar", "pie"}, new int[]{0, 1});
        EnumValueConverter.orientations = ShapeUtils.createMap(new String[]{"maxMin", "minMax"}, new int[]{0, 1});
        // The page orientation map is built but never kept.
        ShapeUtils.createMap(new String[]{"default", "landscape", "portrait"}, new int[]{0, 1, 2});
        EnumValueConverter.pictureFormats = ShapeUtils.createMap(new String[]{"stack", "stackScale", "stretch"}, new int[]{0, 1, 2});
        EnumValueConverter.radarStyles = ShapeUtils.createMap(new String[]{"filled", "marker", "standard"}, new int[]{0, 1, 2});
        EnumValueConverter.scatterStyles = ShapeUtils.createMap(new String[]{"line", "lineMarker", "marker", "none", "smooth", "smoothMarker"}, new int[]{0, 1, 2, 3, 4, 5});
        EnumValueConverter.shapeTypes = ShapeUtils.createMap(new String[]{"box", "cone", "coneToMax", "cylinder", "pyramid", "pyramidToMax"}, new int[]{0, 1, 2, 3, 4, 5});
        EnumValueConverter.areaOrientations = ShapeUtils.createMap(new String[]{"area", "w"}, new int[]{0, 1});
        EnumValueConverter.dataPointLabelSources = ShapeUtils.createMap(new String[]{"auto", "cust", "percent", "pos", "val"}, new int[]{0, 1, 2, 3, 4});
        EnumValueConverter.tickLabelPositionModes = ShapeUtils.createMap(new String[]{"high", "low", "nextTo", "none"}, new int[]{0, 1, 2, 3});
        // Codes are not in name order: "none" maps to 3 and "out" to 2, so reordering either array
        // changes which token a code yields.
        EnumValueConverter.tickMarkTypes = ShapeUtils.createMap(new String[]{"cross", "in", "none", "out"}, new int[]{0, 1, 3, 2});
        // Time units start at 1, with "days" as 1 and "years" as 3.
        EnumValueConverter.timeUnits = ShapeUtils.createMap(new String[]{"days", "months", "years"}, new int[]{1, 2, 3});
        EnumValueConverter.trendlineTypes = ShapeUtils.createMap(new String[]{"exp", "linear", "log", "movingAvg", "poly", "power"}, new int[]{0, 1, 2, 3, 4, 5});
        EnumValueConverter.dataSourceKinds = ShapeUtils.createMap(new String[]{"val", "x", "y", "size", "cat"}, new int[]{0, 1, 2, 3, 4});
        EnumValueConverter.plotByModes = ShapeUtils.createMap(new String[]{"col", "row"}, new int[]{0, 1});
        // Uses the same letters as titlePositions with different codes: here "l" is 0 and "b" is
        // 3, while titlePositions gives "b" 0 and "l" 1.
        EnumValueConverter.titlePositionSides = ShapeUtils.createMap(new String[]{"l", "t", "r", "b"}, new int[]{0, 1, 2, 3});
        EnumValueConverter.axisCrossAlignments = ShapeUtils.createMap(new String[]{"min", "ctr", "max"}, new int[]{0, 1, 2});
        EnumValueConverter.chartTypes = ShapeUtils.createMap(new String[]{"boxWhisker", "clusteredColumn", "funnel", "paretoLine", "regionMap", "sunburst", "treemap", "waterfall"}, new int[]{0, 1, 2, 3, 4, 5, 6, 7});
        EnumValueConverter.labelVisibilityModes = ShapeUtils.createMap(new String[]{"none", "bestFitOnly", "showAll"}, new int[]{0, 1, 2});
        EnumValueConverter.overlapModes = ShapeUtils.createMap(new String[]{"none", "banner", "overlapping"}, new int[]{0, 1, 2});
        EnumValueConverter.sideOptions = ShapeUtils.createMap(new String[]{"l", "r"}, new int[]{0, 1});
        EnumValueConverter.boundaryModes = ShapeUtils.createMap(new String[]{"inclusive", "exclusive"}, new int[]{0, 1});
    }

    /**
     * The integer handed to getValue, 0, is the code of "b".
     */
    static int parseTitlePosition(final String text) {
        return EnumValueConverter.titlePositions.getValue(text, 0);
    }

    /**
     * For example 2 formats as "r" through titlePositions.
     */
    static String formatTitlePosition(final int value) {
        return EnumValueConverter.titlePositions.getName(value, "");
    }

    /**
     * The integer handed to getValue, 1, is the code of "col", not of "bar".
     */
    static int parseBarDirection(final String text) {
        return EnumValueConverter.barDirections.getValue(text, 1);
    }

    static String formatBarDirection(final int value) {
        return EnumValueConverter.barDirections.getName(value, "");
    }

    /**
     * The 0 handed to getValue is the code of "clustered".
     */
    static int parseGrouping(final String text) {
        return EnumValueConverter.groupings.getValue(text, 0);
    }

    static String formatGrouping(final int value) {
        return EnumValueConverter.groupings.getName(value, "");
    }

    /**
     * The 9 handed to getValue is the code of "thousands", not of the first entry "billions",
     * which is 2.
     */
    static int parseDisplayUnit(final String text) {
        return EnumValueConverter.displayUnits.getValue(text, 9);
    }

    /**
     * For example 6 formats as "millions"; codes 0 and 1 have no token here.
     */
    static String formatDisplayUnit(final int value) {
        return EnumValueConverter.displayUnits.getName(value, "");
    }

    /**
     * The 0 handed to getValue is the code of "between".
     */
    static int parseCrossBetween(final String text) {
        return EnumValueConverter.crossBetweenModes.getValue(text, 0);
    }

    static String formatCrossBetween(final int value) {
        return EnumValueConverter.crossBetweenModes.getName(value, "");
    }

    /**
     * The 0 handed to getValue is the code of "autoZero".
     */
    static int parseCrosses(final String text) {
        return EnumValueConverter.crossesModes.getValue(text, 0);
    }

    static String formatCrosses(final int value) {
        return EnumValueConverter.crossesModes.getName(value, "");
    }

    /**
     * The 0 handed to getValue is carried by no token in dataLabelPositions, since that table
     * starts at 1.
     */
    static int parseDataLabelPosition(final String text) {
        return EnumValueConverter.dataLabelPositions.getValue(text, 0);
    }

    /**
     * For example 2 formats as "bestFit" and 9 as "t".
     */
    static String formatDataLabelPosition(final int value) {
        return EnumValueConverter.dataLabelPositions.getName(value, "");
    }

    /**
     * The 2 handed to getValue is the code of "zero", the last entry, not of "gap".
     */
    static int parseDispBlanksAs(final String text) {
        return EnumValueConverter.dispBlanksAsModes.getValue(text, 2);
    }

    static String formatDispBlanksAs(final int value) {
        return EnumValueConverter.dispBlanksAsModes.getName(value, "");
    }

    /**
     * The 0 handed to getValue is the code of "x".
     */
    static int parseAxisDirection(final String text) {
        return EnumValueConverter.axisDirections.getValue(text, 0);
    }

    static String formatAxisDirection(final int value) {
        return EnumValueConverter.axisDirections.getName(value, "");
    }

    /**
     * The 0 handed to getValue is the code of "both".
     */
    static int parseErrorBarType(final String text) {
        return EnumValueConverter.errorBarTypes.getValue(text, 0);
    }

    static String formatErrorBarType(final int value) {
        return EnumValueConverter.errorBarTypes.getName(value, "");
    }

    /**
     * The 1 handed to getValue is the code of "fixedVal", the second entry.
     */
    static int parseErrorValueType(final String text) {
        return EnumValueConverter.errorValueTypes.getValue(text, 1);
    }

    static String formatErrorValueType(final int value) {
        return EnumValueConverter.errorValueTypes.getName(value, "");
    }

    /**
     * The 1 handed to getValue is the code of "ctr", the lowest code in this table.
     */
    static int parseLabelAlignment(final String text) {
        return EnumValueConverter.labelAlignments.getValue(text, 1);
    }

    static String formatLabelAlignment(final int value) {
        return EnumValueConverter.labelAlignments.getName(value, "");
    }

    /**
     * The 1 handed to getValue is the code of "factor".
     */
    static int parseLayoutTarget(final String text) {
        return EnumValueConverter.layoutTargets.getValue(text, 1);
    }

    static String formatLayoutTarget(final int value) {
        return EnumValueConverter.layoutTargets.getName(value, "");
    }

    /**
     * The 1 handed to getValue is the code of "outer".
     */
    static int parseLayoutTargetMode(final String text) {
        return EnumValueConverter.layoutTargetModes.getValue(text, 1);
    }

    static String formatLayoutTargetMode(final int value) {
        return EnumValueConverter.layoutTargetModes.getName(value, "");
    }

    /**
     * The 3 handed to getValue is the code of "r", the third of five entries.
     */
    static int parseLegendPosition(final String text) {
        return EnumValueConverter.legendPositions.getValue(text, 3);
    }

    static String formatLegendPosition(final int value) {
        return EnumValueConverter.legendPositions.getName(value, "");
    }

    /**
     * The 0 handed to getValue belongs to no symbol, because marker codes start at 1.
     */
    static int parseMarkerSymbol(final String text) {
        return EnumValueConverter.markerSymbols.getValue(text, 0);
    }

    static String formatMarkerSymbol(final int value) {
        return EnumValueConverter.markerSymbols.getName(value, "");
    }

    /**
     * The 1 handed to getValue is the code of "pie".
     */
    static int parseOfPieType(final String text) {
        return EnumValueConverter.ofPieTypes.getValue(text, 1);
    }

    static String formatOfPieType(final int value) {
        return EnumValueConverter.ofPieTypes.getName(value, "");
    }

    /**
     * The 1 handed to getValue is the code of "minMax".
     */
    static int parseOrientation(final String text) {
        return EnumValueConverter.orientations.getValue(text, 1);
    }

    static String formatOrientation(final int value) {
        return EnumValueConverter.orientations.getName(value, "");
    }

    static int parsePictureFormat(final String text) {
        return EnumValueConverter.pictureFormats.getValue(text, 0);
    }

    static String formatPictureFormat(final int value) {
        return EnumValueConverter.pictureFormats.getName(value, "");
    }

    /**
     * The 2 handed to getValue is the code of "standard".
     */
    static int parseRadarStyle(final String text) {
        return EnumValueConverter.radarStyles.getValue(text, 2);
    }

    static String formatRadarStyle(final int value) {
        return EnumValueConverter.radarStyles.getName(value, "");
    }

    /**
     * The 2 handed to getValue is the code of "marker".
     */
    static int parseScatterStyle(final String text) {
        return EnumValueConverter.scatterStyles.getValue(text, 2);
    }

    static String formatScatterStyle(final int value) {
        return EnumValueConverter.scatterStyles.getName(value, "");
    }

    static int parseShapeType(final String text) {
        return EnumValueConverter.shapeTypes.getValue(text, 0);
    }

    static String formatShapeType(final int value) {
        return EnumValueConverter.shapeTypes.getName(value, "");
    }

    static int parseAreaOrientation(final String text) {
        return EnumValueConverter.areaOrientations.getValue(text, 0);
    }

    static String formatAreaOrientation(final int value) {
        return EnumValueConverter.areaOrientations.getName(value, "");
    }

    /**
     * The 0 handed to getValue is the code of "auto".
     */
    static int parseDataPointLabelSource(final String text) {
        return EnumValueConverter.dataPointLabelSources.getValue(text, 0);
    }

    static String formatDataPointLabelSource(final int value) {
        return EnumValueConverter.dataPointLabelSources.getName(value, "");
    }

    /**
     * The 2 handed to getValue is the code of "nextTo".
     */
    static int parseTickLabelPositionMode(final String text) {
        return EnumValueConverter.tickLabelPositionModes.getValue(text, 2);
    }

    static String formatTickLabelPositionMode(final int value) {
        return EnumValueConverter.tickLabelPositionModes.getName(value, "");
    }

    /**
     * The 3 handed to getValue is the code of "none" in tickMarkTypes, though "none" is the third
     * name.
     */
    static int parseTickMarkType(final String text) {
        return EnumValueConverter.tickMarkTypes.getValue(text, 3);
    }

    /**
     * Because codes do not follow name order, 2 formats as "out" and 3 as "none".
     */
    static String formatTickMarkType(final int value) {
        return EnumValueConverter.tickMarkTypes.getName(value, "");
    }

    /**
     * The 1 handed to getValue is the code of "days", the first entry.
     */
    static int parseTimeUnit(final String text) {
        return EnumValueConverter.timeUnits.getValue(text, 1);
    }

    static String formatTimeUnit(final int value) {
        return EnumValueConverter.timeUnits.getName(value, "");
    }

    /**
     * The 1 handed to getValue is the code of "linear", not of the first entry "exp".
     */
    static int parseTrendlineType(final String text) {
        return EnumValueConverter.trendlineTypes.getValue(text, 1);
    }

    static String formatTrendlineType(final int value) {
        return EnumValueConverter.trendlineTypes.getName(value, "");
    }

    /**
     * The 0 handed to getValue is the code of "val".
     */
    static int parseDataSourceKind(final String text) {
        return EnumValueConverter.dataSourceKinds.getValue(text, 0);
    }

    static String formatDataSourceKind(final int value) {
        return EnumValueConverter.dataSourceKinds.getName(value, "");
    }

    static int parsePlotByMode(final String text) {
        return EnumValueConverter.plotByModes.getValue(text, 0);
    }

    static String formatPlotByMode(final int value) {
        return EnumValueConverter.plotByModes.getName(value, "");
    }

    // The second parameter is ignored; the fallback is always 1.
    static int parseTitlePositionSide(final String text, final int defaultValue) {
        // The constant 1 is the code of "t" in titlePositionSides.
        return EnumValueConverter.titlePositionSides.getValue(text, 1);
    }

    /**
     * For example 0 formats as "l" here, whereas formatTitlePosition turns the same 0 into "b".
     */
    static String formatTitlePositionSide(final int value) {
        return EnumValueConverter.titlePositionSides.getName(value, "");
    }

    /**
     * The 1 handed to getValue is the code of "ctr", the middle of min, ctr and max.
     */
    static int parseAxisCrossAlignment(final String text) {
        return EnumValueConverter.axisCrossAlignments.getValue(text, 1);
    }

    static String formatAxisCrossAlignment(final int value) {
        return EnumValueConverter.axisCrossAlignments.getName(value, "");
    }

    /**
     * The 0 handed to getValue is the code of "boxWhisker".
     */
    static int parseChartType(final String text) {
        return EnumValueConverter.chartTypes.getValue(text, 0);
    }

    static String formatChartType(final int value) {
        return EnumValueConverter.chartTypes.getName(value, "");
    }

    static int parseLabelVisibilityMode(final String text) {
        return EnumValueConverter.labelVisibilityModes.getValue(text, 0);
    }

    static String formatLabelVisibilityMode(final int value) {
        return EnumValueConverter.labelVisibilityModes.getName(value, "");
    }

    static int parseOverlapMode(final String text) {
        return EnumValueConverter.overlapModes.getValue(text, 0);
    }

    static String formatOverlapMode(final int value) {
        return EnumValueConverter.overlapModes.getName(value, "");
    }

    /**
     * The 0 handed to getValue is the code of "l".
     */
    static int parseSideOption(final String text) {
        return EnumValueConverter.sideOptions.getValue(text, 0);
    }

    static String formatSideOption(final int value) {
        return EnumValueConverter.sideOptions.getName(value, "");
    }

    /**
     * The 0 handed to getValue is the code of "inclusive".
     */
    static int parseBoundaryMode(final String text) {
        return EnumValueConverter.boundaryModes.getValue(text, 0);
    }

    static String formatBoundaryMode(final int value) {
        return EnumValueConverter.boundaryModes.getName(value, "");
    }
}
