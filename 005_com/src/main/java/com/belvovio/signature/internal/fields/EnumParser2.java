/*
 * Converts between the text tokens of diagram XML attributes and integer codes, and between
 * space-separated lists and arrays. Each enumeration is a static NameMap built from a name array
 * and a parallel code array. Each parseX method looks a token up and falls back to a fixed code
 * for that enumeration. Each xName method maps a code back to its token, or to an empty string.
 * The list helpers split on a space, convert each token, and join the results with spaces,
 * trimming the trailing one.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;
import com.belvovio.signature.internal.pdf.NameMap;
import com.belvovio.signature.internal.pdf.NumberFormatter;
import com.belvovio.signature.internal.pdf.StringHelper;
import com.belvovio.signature.internal.pdf.StringHelper2;
import com.belvovio.signature.internal.pdf.StringHolder;
import com.belvovio.signature.internal.pdf.XmlReader;

final class EnumParser2 {

    /**
     * Each map pairs a name with the code at the same array index, so both arrays must keep equal
     * length and matching order; here "parOf" is 0 up to "unknownRelationship" as 3.
     */
    private static NameMap relKinds
            = ShapeUtils.createMap(
            new String[]{"parOf", "presOf", "presParOf", "unknownRelationship"},
            new int[]{0, 1, 2, 3});

    /**
     * Codes do not follow the name order: "asst" is 0, "doc" 1, "node" 2, "parTrans" 3, "pres" 4
     * and "sibTrans" 5.
     */
    private static NameMap nodeKinds
            = ShapeUtils.createMap(
            new String[]{"node", "asst", "doc", "pres", "parTrans", "sibTrans"},
            new int[]{2, 0, 1, 4, 3, 5});

    private static NameMap vertAnchors
            = ShapeUtils.createMap(
            new String[]{"b", "t"},
            new int[]{0, 1});

    private static NameMap layoutTypes
            = ShapeUtils.createMap(
            new String[]{"composite", "conn", "cycle", "hierChild", "hierRoot", "lin", "pyra", "snake", "sp", "tx"},
            new int[]{0, 1, 2, 3, 4, 5, 6, 7, 8, 9});

    private static NameMap axisRelations
            = ShapeUtils.createMap(
            new String[]{"ancst", "ancstOrSelf", "ch", "des", "desOrSelf", "follow", "followSib", "none", "par", "preced", "precedSib", "root", "self"},
            new int[]{0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12});

    private static NameMap filterTypes
            = ShapeUtils.createMap(
            new String[]{"all", "asst", "doc", "node", "nonAsst", "nonNorm", "norm", "parTrans", "pres", "sibTrans"},
            new int[]{0, 1, 2, 3, 4, 5, 6, 7, 8, 9});

    /**
     * "none" takes code 0 and the comparisons follow from 1, so "equ" is 1, "gte" 2 and "lte" 3.
     */
    private static NameMap equalityOps
            = ShapeUtils.createMap(
            new String[]{"equ", "gte", "lte", "none"},
            new int[]{1, 2, 3, 0});

    private static NameMap traversalModes
            = ShapeUtils.createMap(
            new String[]{"ch", "des", "self"},
            new int[]{0, 1, 2});

    private static NameMap reverseModes
            = ShapeUtils.createMap(
            new String[]{"norm", "rev"},
            new int[]{0, 1});

    /**
     * "l" and "r" take 0 and 1, then "hang" 2, "std" 3 and "init" 4.
     */
    private static NameMap treeAlignModes
            = ShapeUtils.createMap(
            new String[]{"hang", "init", "l", "r", "std"},
            new int[]{2, 4, 0, 1, 3});

    /**
     * "none" is 0, "one" 1 and "branch" 2, so codes run against the listed order.
     */
    private static NameMap branchModes
            = ShapeUtils.createMap(
            new String[]{"branch", "none", "one"},
            new int[]{2, 0, 1});

    /**
     * Reversed against the listed order: "none" is 0, "lvl" 1 and "ctr" 2.
     */
    private static NameMap levelModes
            = ShapeUtils.createMap(
            new String[]{"ctr", "lvl", "none"},
            new int[]{2, 1, 0});

    private static NameMap matchModes
            = ShapeUtils.createMap(
            new String[]{"exact", "rel"},
            new int[]{0, 1});

    private static NameMap positionMetrics
            = ShapeUtils.createMap(
            new String[]{"cnt", "depth", "maxDepth", "pos", "posEven", "posOdd", "revPos", "var"},
            new int[]{0, 1, 2, 3, 4, 5, 6, 7});

    /**
     * "none" takes code 0, so the names listed before it shift up by one ("animLvl" is 1,
     * "hierBranch" 7), while "orgChart" and "resizeHandles" keep 8 and 9.
     */
    private static NameMap diagramOptions
            = ShapeUtils.createMap(
            new String[]{"animLvl", "animOne", "bulEnabled", "chMax", "chPref", "dir", "hierBranch", "none", "orgChart", "resizeHandles"},
            new int[]{1, 2, 3, 4, 5, 6, 7, 0, 8, 9});

    private static NameMap numericComparisons
            = ShapeUtils.createMap(
            new String[]{"equ", "gt", "gte", "lt", "lte", "neq"},
            new int[]{0, 1, 2, 3, 4, 5});

    private static NameMap cycleModes
            = ShapeUtils.createMap(
            new String[]{"cycle", "repeat", "span"},
            new int[]{0, 1, 2});

    /**
     * "ccw" is 0 and "cw" is 1, the reverse of the listed order.
     */
    private static NameMap rotationDirections
            = ShapeUtils.createMap(
            new String[]{"cw", "ccw"},
            new int[]{1, 0});

    private static NameMap horizontalAlign
            = ShapeUtils.createMap(
            new String[]{"ctr", "l", "r"},
            new int[]{0, 1, 2});

    private static NameMap verticalAlign
            = ShapeUtils.createMap(
            new String[]{"b", "mid", "t"},
            new int[]{0, 1, 2});

    private static NameMap dimensions
            = ShapeUtils.createMap(new String[]{"1D", "2D"}, new int[]{0, 1});

    private static NameMap horizontalAnchors
            = ShapeUtils.createMap(new String[]{"ctr", "l", "none", "r"}, new int[]{0, 1, 2, 3});

    private static NameMap verticalPositions
            = ShapeUtils.createMap(new String[]{"b", "mid", "none", "t"}, new int[]{0, 1, 2, 3});

    private static NameMap resizeModes
            = ShapeUtils.createMap(new String[]{"bal", "endCnv", "fixed"}, new int[]{0, 1, 2});

    private static NameMap centerToggles
            = ShapeUtils.createMap(new String[]{"ctr", "off"}, new int[]{0, 1});

    private static NameMap directionFlags
            = ShapeUtils.createMap(new String[]{"revDir", "sameDir"}, new int[]{0, 1});

    /**
     * "grav" is 1 and "upr" is 2, the reverse of their listed positions.
     */
    private static NameMap gravityModes
            = ShapeUtils.createMap(new String[]{"none", "upr", "grav"}, new int[]{0, 2, 1});

    private static NameMap sideAlign
            = ShapeUtils.createMap(new String[]{"l", "ctr", "r"}, new int[]{0, 1, 2});

    private static NameMap centerFlags
            = ShapeUtils.createMap(new String[]{"ctr", "none"}, new int[]{0, 1});

    private static NameMap verticalEdges
            = ShapeUtils.createMap(new String[]{"b", "mid", "t"}, new int[]{0, 1, 2});

    private static NameMap orientations
            = ShapeUtils.createMap(new String[]{"horz", "vert"}, new int[]{0, 1});

    /**
     * The 64 names map onto codes 0 to 63, each code used once. Most match their index, but some
     * are moved: "b" is 2, "begMarg" 3, "bendDist" 5, "connDist" 8, "ctrX" 9, "primFontSz" 22, "r"
     * 24 and "sibSp" 29. A new name needs its code at the same position in the second array.
     */
    private static NameMap shapeParameters
            = ShapeUtils.createMap(new String[]{
            "none", "alignOff", "begMarg", "bendDist", "begPad", "b", "bMarg", "bOff",
            "ctrX", "ctrXOff", "ctrY", "ctrYOff", "connDist", "diam", "endMarg", "endPad",
            "h", "hArH", "hOff", "l", "lMarg", "lOff", "r", "rMarg", "rOff",
            "primFontSz", "pyraAcctRatio", "secFontSz", "sibSp", "secSibSp", "sp", "stemThick",
            "t", "tMarg", "tOff", "userA", "userB", "userC", "userD", "userE", "userF",
            "userG", "userH", "userI", "userJ", "userK", "userL", "userM", "userN",
            "userO", "userP", "userQ", "userR", "userS", "userT", "userU", "userV",
            "userW", "userX", "userY", "userZ", "w", "wArH", "wOff"
    }, new int[]{
            0, 1, 3, 5, 4, 2, 6, 7, 9, 10, 11, 12, 8, 13, 14, 15, 16, 17, 18, 19, 20, 21,
            24, 25, 26, 22, 23, 27, 29, 28, 30, 31, 32, 33, 34, 35, 36, 37, 38, 39, 40, 41,
            42, 43, 44, 45, 46, 47, 48, 49, 50, 51, 52, 53, 54, 55, 56, 57, 58, 59, 60, 61,
            62, 63
    });


    static boolean[] parseBooleans(String input) {
        String[] parts;
        // There is one slot per space-separated token, and each token is converted on its own by
        // XmlReader.parseBoolean.
        boolean[] result = new boolean[(parts = StringHelper.split(input, ' ')).length];
        for (int i = 0; i < parts.length; i++)
            result[i] = XmlReader.parseBoolean(parts[i]);
        return result;
    }

    /**
     * Writes each flag as true or false followed by a space, then trims the trailing space, so
     * {true, false} gives "true false" and an empty array gives an empty string.
     */
    static String formatBooleans(boolean[] values) {
        StringBuilder builder = new StringBuilder();
        for (boolean v : values) {
            Adapters.append(builder, v ? "true" : "false");
            builder.append(' ');
        }
        return StringHelper.trim(builder.toString());
    }

    static int[] parseInts(String input) {
        String[] parts;
        // The array length equals the token count, and each token goes through
        // NumberFormatter.parseInt.
        int[] result = new int[(parts = StringHelper.split(input, ' ')).length];
        for (int i = 0; i < parts.length; i++)
            result[i] = NumberFormatter.parseInt(parts[i]);
        return result;
    }

    /**
     * Produces the space-separated form that parseInts reads, for example {1, -2} becomes "1 -2".
     */
    static String formatInts(int[] values) {
        StringBuilder builder = new StringBuilder();
        for (int v : values)
            builder.append(v).append(' ');
        return StringHelper.trim(builder.toString());
    }


    // Integer text becomes an IntKey, any other non-empty text an ObjectKey.
    static ShapeKey2 parseValue(String input) {
        // Input without text, as judged by StringHelper2.hasText, yields null rather than an empty
        // key.
        if (!(StringHelper2.hasText(input)))
            return null;
        int val;
        // tryParseInt reports failure with Integer.MIN_VALUE, so "42" becomes IntKey 42 while
        // "abc" is kept as text in an ObjectKey.
        if ((val = NumberFormatter.tryParseInt(input)) == Integer.MIN_VALUE)
            return new ObjectKey(new StringHolder(input));
        return new IntKey(val);
    }

    /**
     * An IntKey is written as its own text and an ObjectKey as its text upper-cased inside braces;
     * a key of any other type gives an empty string.
     */
    static String formatValue(ShapeKey2 key) {
        IntKey i;
        if ((i = Adapters.safeCast(key, IntKey.class)) != null)
            return i.toString();
        ObjectKey s;
        if ((s = Adapters.safeCast(key, ObjectKey.class)) != null)
            return "{" + s.toString().toUpperCase() + "}";
        return "";
    }

    /**
     * Unknown names fall back to 0, the code of "parOf".
     */
    static int parseRelKind(String input) {
        return relKinds.getValue(input, 0);
    }

    /**
     * Codes outside the table give the empty string passed as fallback; every xName method below
     * works the same way.
     */
    static String relKindName(int value) {
        return relKinds.getName(value, "");
    }

    /**
     * Unknown names fall back to 2, the code of "node" rather than of the first listed name.
     */
    static int parseNodeKind(String input) {
        return nodeKinds.getValue(input, 2);
    }

    static String nodeKindName(int value) {
        return nodeKinds.getName(value, "");
    }

    /**
     * Unknown names fall back to 0, the code of "b".
     */
    static int parseVertAnchor(String input) {
        return vertAnchors.getValue(input, 0);
    }

    static String vertAnchorName(int value) {
        return vertAnchors.getName(value, "");
    }

    /**
     * Unknown names fall back to 0, the code of "composite".
     */
    static int parseLayoutType(String input) {
        return layoutTypes.getValue(input, 0);
    }

    static String layoutTypeName(int value) {
        return layoutTypes.getName(value, "");
    }

    /**
     * Each token is looked up separately, and an unknown token becomes 7, the code of "none", so
     * "ch self" gives {2, 12}.
     */
    static int[] parseAxisRelations(String input) {
        String[] parts;
        int[] ints = new int[(parts = StringHelper.split(input, ' ')).length];
        for (int i = 0; i < parts.length; i++) {
            String name = parts[i];
            ints[i] = axisRelations.getValue(name, 7);
        }
        return ints;
    }

    /**
     * A code with no name adds an empty name but keeps its separator, so it leaves an extra space
     * between its neighbours; only the trailing space is trimmed.
     */
    static String formatAxisRelations(int[] values) {
        StringBuilder builder = new StringBuilder();
        for (int v : values) {
            Adapters.append(builder, axisRelations.getName(v, ""));
            builder.append(' ');
        }
        return StringHelper.trim(builder.toString());
    }

    /**
     * Unknown names fall back to 0, "all"; parseFilterTypes applies this to each token.
     */
    static int parseFilterType(String input) {
        return filterTypes.getValue(input, 0);
    }

    static String filterTypeName(int value) {
        return filterTypes.getName(value, "");
    }

    static int[] parseFilterTypes(String input) {
        String[] parts;
        int[] ints = new int[(parts = StringHelper.split(input, ' ')).length];
        for (int i = 0; i < parts.length; i++)
            ints[i] = parseFilterType(parts[i]);
        return ints;
    }

    /**
     * Each name comes from filterTypeName, so an unknown code adds an empty name between
     * separators.
     */
    static String formatFilterTypes(int[] values) {
        StringBuilder builder = new StringBuilder();
        for (int v : values) {
            Adapters.append(builder, filterTypeName(v));
            builder.append(' ');
        }
        return StringHelper.trim(builder.toString());
    }

    /**
     * Unknown names fall back to 0, which here is "none" rather than the first listed name.
     */
    static int parseEquality(String input) {
        return equalityOps.getValue(input, 0);
    }

    static String equalityName(int value) {
        return equalityOps.getName(value, "");
    }

    /**
     * Unknown names fall back to 2, the code of "self".
     */
    static int parseTraversal(String input) {
        return traversalModes.getValue(input, 2);
    }

    static String traversalName(int value) {
        return traversalModes.getName(value, "");
    }

    /**
     * Unknown names fall back to 0, the code of "norm".
     */
    static int parseReverse(String input) {
        return reverseModes.getValue(input, 0);
    }

    static String reverseName(int value) {
        return reverseModes.getName(value, "");
    }

    /**
     * Unknown names fall back to 3, the code of "std".
     */
    static int parseTreeAlign(String input) {
        return treeAlignModes.getValue(input, 3);
    }

    static String treeAlignName(int value) {
        return treeAlignModes.getName(value, "");
    }

    /**
     * Unknown names fall back to 1, the code of "one".
     */
    static int parseBranchMode(String input) {
        return branchModes.getValue(input, 1);
    }

    static String branchModeName(int value) {
        return branchModes.getName(value, "");
    }

    /**
     * Unknown names fall back to 0, the code of "none".
     */
    static int parseLevelMode(String input) {
        return levelModes.getValue(input, 0);
    }

    static String levelModeName(int value) {
        return levelModes.getName(value, "");
    }

    /**
     * Unknown names fall back to 1, the code of "rel".
     */
    static int parseMatchMode(String input) {
        return matchModes.getValue(input, 1);
    }

    static String matchModeName(int value) {
        return matchModes.getName(value, "");
    }

    /**
     * Unknown names fall back to 0, the code of "cnt".
     */
    static int parsePositionMetric(String input) {
        return positionMetrics.getValue(input, 0);
    }

    static String positionMetricName(int value) {
        return positionMetrics.getName(value, "");
    }

    /**
     * Unknown names fall back to 0, the code of "none".
     */
    static int parseDiagramOption(String input) {
        return diagramOptions.getValue(input, 0);
    }

    static String diagramOptionName(int value) {
        return diagramOptions.getName(value, "");
    }

    /**
     * Unknown names fall back to 0, the code of "equ".
     */
    static int parseNumericComparison(String input) {
        return numericComparisons.getValue(input, 0);
    }

    static String numericComparisonName(int value) {
        return numericComparisons.getName(value, "");
    }

    /**
     * Unknown names fall back to 2, the code of "span".
     */
    static int parseCycleMode(String input) {
        return cycleModes.getValue(input, 2);
    }

    static String cycleModeName(int value) {
        return cycleModes.getName(value, "");
    }

    /**
     * Unknown names fall back to 1, the code of "cw".
     */
    static int parseRotation(String input) {
        return rotationDirections.getValue(input, 1);
    }

    static String rotationName(int value) {
        return rotationDirections.getName(value, "");
    }


    /**
     * Unknown names fall back to 0, "none"; several names have codes that differ from their
     * position in the table.
     */
    static int parseShapeParameter(String input) {
        return shapeParameters.getValue(input, 0);
    }

    /**
     * Every code from 0 to 63 has a name in the table; other codes give an empty string.
     */
    static String shapeParameterName(int value) {
        return shapeParameters.getName(value, "");
    }
}
