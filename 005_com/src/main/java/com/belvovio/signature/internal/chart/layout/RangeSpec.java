/*
 * Parses the space-separated range attributes of a diagram element into typed lists. Axis names
 * become positions in a fixed name table, point types go through AxisTypeMap, the cnt, st and step
 * attributes become integers, and hideLastTrans becomes booleans. The three constructors run the
 * same six parses on when, presOf and forEach elements. Subclasses such as ConditionalRule read
 * the results through the getters. Each list keeps token order and is empty when the attribute has
 * no tokens.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.c.a.s.i.propertystorage.StringIndexTable;
import com.belvovio.signature.internal.chart.drawing.layout.collections.Generic.GenericList;
import com.belvovio.signature.internal.chart.drawing.layout.ms.System.Int32Helper;
import com.belvovio.signature.internal.chart.drawing.layout.ms.System.StringUtils;
import com.belvovio.signature.internal.odf.text.AxisTypeMap;
import com.belvovio.signature.internal.odf.text.DiagramWhenElement;
import com.belvovio.signature.internal.odf.text.ForEach;
import com.belvovio.signature.internal.odf.text.PresOf;

class RangeSpec {
    /**
     * One entry per axis token, holding that token's position in axisNames.
     */
    private GenericList<Integer> axes;
    /**
     * Integers from the cnt attribute.
     */
    private GenericList<Integer> levels;
    private GenericList<Integer> newSet;

    /**
     * Integers from the st attribute.
     */
    private GenericList<Integer> limits;
    /**
     * Integers from the step attribute.
     */
    private GenericList<Integer> charLimits;
    /**
     * Booleans from the hideLastTrans attribute.
     */
    private GenericList<Boolean> flags;

    public final GenericList<Integer> getAxes() {
        return axes;
    }

    public final GenericList<Integer> getLevels() {
        return levels;
    }

    public final GenericList<Integer> getNewSet() {
        return newSet;
    }

    public final GenericList<Integer> getLimits() {
        return limits;
    }

    public final GenericList<Integer> getCharLimits() {
        return charLimits;
    }

    public final GenericList<Boolean> getFlags() {
        return flags;
    }

    /**
     * Each name's position is the stored axis code, so "none" is 0, "ch" is 3 and "self" is 12.
     * For example, "ch des" parses to [3, 4].
     */
    private static final StringIndexTable axisNames = new StringIndexTable(new String[]{
            "none",
            "ancst",
            "ancstOrSelf",
            "ch",
            "des",
            "desOrSelf",
            "follow",
            "followSib",
            "par",
            "preced",
            "precedSib",
            "root",
            "self"
    });


    public RangeSpec(DiagramWhenElement source) {
        this.newSet = parseNewSet(source.getPtType());
        this.axes = parseAxes(source.getAxis());
        this.levels = parseNumbers(source.getCnt());

        this.limits = parseNumbers(source.getSt());
        this.charLimits = parseNumbers(source.getStep());
        this.flags = parseBooleans(source.getHideLastTrans());
    }

    public RangeSpec(PresOf source) {
        this.newSet = parseNewSet(source.getPtType());
        this.axes = parseAxes(source.getAxis());
        this.levels = parseNumbers(source.getCnt());

        this.limits = parseNumbers(source.getSt());
        this.charLimits = parseNumbers(source.getStep());
        this.flags = parseBooleans(source.getHideLastTrans());
    }

    public RangeSpec(ForEach source) {
        this.newSet = parseNewSet(source.getPtType());
        this.axes = parseAxes(source.getAxis());
        this.levels = parseNumbers(source.getCnt());

        this.limits = parseNumbers(source.getSt());
        this.charLimits = parseNumbers(source.getStep());
        this.flags = parseBooleans(source.getHideLastTrans());
    }

    /**
     * Splits on single spaces and skips the empty tokens that repeated or leading spaces produce.
     */
    private static GenericList<Integer> parseAxes(String s) {
        GenericList<Integer> result = new GenericList<Integer>();
        result.clear();
        String[] array = StringUtils.splitChars(s, (char) (0x20));

        for (String elem : array) {
            if (elem.length() == 0)
                continue;
            else
                result.addItem(axisNames.indexOf(elem));
        }

        return result;
    }

    private static GenericList<Integer> parseNewSet(String s) {
        GenericList<Integer> result = new GenericList<Integer>();
        String[] array = StringUtils.split(s, (char) (0x20));
        for (String elem : array) {
            if (elem.length() == 0)
                continue;
            else
                result.addItem(AxisTypeMap.parse(elem));
        }

        return result;
    }

    /**
     * Each non-empty token is parsed with Int32Helper.parseInt. For example, "0  2" parses to [0,
     * 2], and the double space adds nothing.
     */
    private static GenericList<Integer> parseNumbers(String s) {
        GenericList<Integer> result = new GenericList<Integer>();
        String[] array = StringUtils.split(s, (char) (0x20));

        for (String elem : array) {
            if (elem.length() == 0)
                continue;
            else
                result.addItem(Int32Helper.parseInt(elem));
        }

        return result;
    }

    private static GenericList<Boolean> parseBooleans(String s) {
        GenericList<Boolean> result = new GenericList<Boolean>();
        String[] array = StringUtils.split(s, (char) (0x20));

        for (String elem : array) {
            if (elem.length() == 0)
                continue;
            else {
                boolean val = true;
                // Only these four spellings read as false, and every other token reads as true.
                // For example, "true 0 x" parses to [true, false, true].
                if ("false".equals(elem) || "0".equals(elem) || "False".equals(elem) || "f".equals(elem))
                    val = false;

                result.addItem(val);
            }
        }

        return result;
    }
}
