/*
 * Resolves an animation preset and subtype pair to one of five effect classes, numbered 0 to 4,
 * and then produces the timing XML fragment for that class. findEffectType probes three nested
 * string tables, then the path table, then the media table, in that fixed order, and returns the
 * number of the first match. buildEffectXml reads the same tables again by class number, so it
 * expects the class that findEffectType returned for the same preset and subtype. All tables are
 * static and shared by every caller. Classes 0 to 2 return stored fragments, class 3 fills a path
 * template from a CodeEntry, and class 4 emits a media command whose spid comes from
 * shape.notifyPending().
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.core.office.slides.collections.Generic.OrderedDictionary;
import com.belvovio.signature.internal.core.office.slides.ms.System.Int32Helper;
import com.belvovio.signature.internal.core.office.slides.ms.System.Int64Helper;
import com.belvovio.signature.internal.core.office.slides.ms.System.StringUtils;

// Lookup tables that map animation preset ids to their effect classes, and the code that finds
// an effect class and builds the matching timing XML for a shape.
class GraphicsState extends ObservableBase {

    /**
     * Keyed by preset id; buildEffectXml uses the entry's code as presetID and its label, wrapped
     * in quotes, as the motion path.
     */
    private static OrderedDictionary<Integer, CodeEntry> pathEffects = new OrderedDictionary<>();

    /**
     * Only membership is read here: a key present marks a preset as class 4, and its CodeEntry is
     * not used.
     */
    private static OrderedDictionary<Integer, CodeEntry> arrowShapes = new OrderedDictionary<>();

    /**
     * Preset id to subtype id to XML fragment, searched first and mapped to class 0.
     */
    private static OrderedDictionary<Integer, OrderedDictionary<Integer, String>> firstLevelTexts = new OrderedDictionary<>();

    /**
     * Same layout as firstLevelTexts but checked second, mapped to class 1.
     */
    private static OrderedDictionary<Integer, OrderedDictionary<Integer, String>> nameTableA = new OrderedDictionary<>();

    /**
     * Same layout again, checked third, mapped to class 2.
     */
    private static OrderedDictionary<Integer, OrderedDictionary<Integer, String>> nameTableB = new OrderedDictionary<>();

    /**
     * Holds a numeric code with either a list of values or a label; the constructor used decides
     * which one is set and the other stays null.
     */
    static class CodeEntry {
        private int code;
        private int[] values;
        private String label;

        public CodeEntry(int code) {
            this.code = code;
            values = null;
            label = null;
        }

        public CodeEntry(int code, int... values) {
            this.code = code;
            // The varargs array is stored as given, so the entry shares it with whoever passed an
            // explicit array.
            this.values = values;
            label = null;
        }

        public CodeEntry(int code, String label) {
            this.code = code;
            values = null;
            this.label = label;
        }

        public final int getCode() {
            return code;
        }

        public final String getLabel() {
            return label;
        }

        /**
         * Linear scan of the stored values; with no values array it returns false rather than
         * throwing.
         */
        public final boolean hasValue(int value) {
            if (this.values != null) {
                int[] values = this.values;
                for (int item : values) {
                    if (item == value) {
                        return true;
                    }
                }
            }
            return false;
        }
    }

    /**
     * Finds appropriate effect class.
     *
     * @param presetId  The preset id.
     * @param subtypeId The subtype id.
     * @return Effect class that can be used to generate effect XML.
     */
    public static int findEffectType(int presetId, int subtypeId) {
        // One-element array used as an out-parameter for tryGetValue, which writes the found inner
        // table into slot 0.
        OrderedDictionary[] values = {null};
        boolean found = firstLevelTexts.tryGetValue(presetId, values);
        OrderedDictionary firstLevel = values[0];
        if (found) {
            // Subtype 0 accepts any preset found in this table, whatever subtypes it lists.
            if (subtypeId == 0) {
                return 0;
            }
            // not every effect has a subtype, so the subtype is looked up among the keys
            if (firstLevel.containsKey(subtypeId)) {
                return 0;
            }
        }
        values[0] = firstLevel;
        // Reached when the preset is absent from the first table or lacks the requested subtype.
        // For example, a preset listed there with subtypes 1 and 2 but asked for subtype 3 falls
        // through to this table.
        boolean foundA = nameTableA.tryGetValue(presetId, values);
        OrderedDictionary tableA = values[0];
        if (foundA) {
            if (subtypeId == 0) {
                return 1;
            }
            if (tableA.containsKey(subtypeId)) {
                return 1;
            }
        }
        values[0] = tableA;
        boolean foundB = nameTableB.tryGetValue(presetId, values);
        OrderedDictionary tableB = values[0];
        if (foundB) {
            if (subtypeId == 0) {
                return 2;
            }
            if (tableB.containsKey(subtypeId)) {
                return 2;
            }
        }
        // motion path effect
        if (pathEffects.containsKey(presetId)) {
            return 3;
        }
        // media call effect
        if (arrowShapes.containsKey(presetId)) {
            return 4;
        }
        // Thrown when no table matches, including when a preset exists in a string table but the
        // nonzero subtype is in none of them.
        throw new DocumentRuntimeException("No approriate effect class type found!");
    }

    /**
     * Build appropriate effect XML.
     *
     * @param presetId   The preset id.
     * @param subtypeId  The subtype id.
     * @param effectType The effect class.
     * @param shape      The shape that is being applied.
     * @return The effect XML.
     */
    public static String buildEffectXml(int presetId, int subtypeId, int effectType, Shape2 shape) {
        String unused = "";
        String attribute;

        switch (effectType) {
            case 0:
                if (subtypeId == 0) {
                    // Subtype 0 takes the value at index 0 of the inner table's value collection,
                    // cast because that collection is read without its element type.
                    attribute = (String) firstLevelTexts.get_Item(presetId).getValues().get_Item(0);
                    break;
                }
                // Throws or fails if the preset or subtype is not present, so callers should pass
                // the pair already checked by findEffectType.
                attribute = firstLevelTexts.get_Item(presetId).get_Item(subtypeId);
                break;
            case 1:
                if (subtypeId == 0) {
                    attribute = (String) nameTableA.get_Item(presetId).getValues().get_Item(0);
                    break;
                }
                attribute = nameTableA.get_Item(presetId).get_Item(subtypeId);
                break;
            case 2:
                if (subtypeId == 0) {
                    attribute = (String) nameTableB.get_Item(presetId).getValues().get_Item(0);
                    break;
                }
                attribute = nameTableB.get_Item(presetId).get_Item(subtypeId);
                break;
            case 3:
                {
                    // The {0} placeholders are left unformatted in the returned string; only
                    // presetID and the path are filled in here.
                    String pathXmlStart = "<{0}:cTn id=\"8\" presetID=\"";
                    String pathXmlMiddle = "\" presetClass=\"path\" presetSubtype=\"0\" accel=\"50000\" decel=\"50000\" fill=\"hold\" grpId=\"1\" nodeType=\"afterEffect\"><{0}:stCondLst><{0}:cond delay=\"0\" /></{0}:stCondLst><{0}:childTnLst><{0}:animMotion origin=\"layout\" path=";
                    String pathXmlEnd = " pathEditMode=\"relative\" ptsTypes=\"\"><{0}:cBhvr><{0}:cTn id=\"9\" dur=\"2000\" fill=\"hold\" /><{0}:tgtEl><{0}:spTgt spid=\"16\" /></{0}:tgtEl><{0}:attrNameLst><{0}:attrName> ppt_x</{0}:attrName><{0}:attrName> ppt_y</{0}:attrName></{0}:attrNameLst></{0}:cBhvr></{0}:animMotion></{0}:childTnLst></{0}:cTn> ";
                    CodeEntry currentEntry = pathEffects.get_Item(presetId);
                    // With code 5 and label M 0 0 L 1 1, the result contains presetID="5" and
                    // path="M 0 0 L 1 1" spliced between the fixed template parts.
                    attribute = StringUtils.concatAll(pathXmlStart, Int32Helper.intToString(currentEntry.getCode()),
                            pathXmlMiddle, "\"", currentEntry.getLabel(), "\"", pathXmlEnd);
                    break;
                }
            case 4:
                // Class 4 picks the command from presetId directly; the arrowShapes entry is not
                // consulted.
                switch (presetId) {
                    case 55:
                        // toggle pause
                        attribute = StringUtils.concatAll("<{0}:cTn id=\"5\" presetID=\"2\" presetClass=\"mediacall\" presetSubtype=\"0\" fill=\"hold\" nodeType=\"clickEffect\"><{0}:stCondLst><{0}:cond delay=\"0\" /></{0}:stCondLst><{0}:childTnLst><{0}:cmd type=\"call\" cmd=\"togglePause\"><{0}:cBhvr><{0}:cTn id=\"6\" dur=\"1\" fill=\"hold\" /><{0}:tgtEl><{0}:spTgt spid=\"",
                                Int64Helper.longToString(shape.notifyPending()),
                                "\" /></{0}:tgtEl></{0}:cBhvr></{0}:cmd></{0}:childTnLst></{0}:cTn> ");
                        return attribute;
                    case 56:
                        // play from the start
                        attribute = StringUtils.concatAll("<{0}:cTn id=\"5\" presetID=\"1\" presetClass=\"mediacall\" presetSubtype=\"0\" fill=\"hold\" nodeType=\"afterEffect\"><{0}:stCondLst><{0}:cond delay=\"0\" /></{0}:stCondLst><{0}:childTnLst><{0}:cmd type=\"call\" cmd=\"playFrom(0.0)\"><{0}:cBhvr><{0}:cTn id=\"6\" dur=\"0\" fill=\"hold\" /><{0}:tgtEl><{0}:spTgt spid=\"",
                                Int64Helper.longToString(shape.notifyPending()),
                                "\" /></{0}:tgtEl></{0}:cBhvr></{0}:cmd></{0}:childTnLst></{0}:cTn> ");
                        return attribute;
                    case 57:
                        // stop
                        attribute = StringUtils.concatAll("<{0}:cTn id=\"11\" presetID=\"3\" presetClass=\"mediacall\" presetSubtype=\"0\" fill=\"hold\" nodeType=\"clickEffect\"><{0}:stCondLst><{0}:cond delay=\"0\" /></{0}:stCondLst><{0}:childTnLst><{0}:cmd type=\"call\" cmd=\"stop\"><{0}:cBhvr><{0}:cTn id=\"12\" dur=\"1\" fill=\"hold\" /><{0}:tgtEl><{0}:spTgt spid=\"",
                                Int64Helper.longToString(shape.notifyPending()),
                                "\" /></{0}:tgtEl></{0}:cBhvr></{0}:cmd></{0}:childTnLst></{0}:cTn> ");
                        return attribute;
                    // Any other preset id in class 4 has no media command and is rejected.
                    default:
                        throw new DocumentRuntimeException("invalid type.");
                }
            default:
                // Reached for any effectType outside 0 to 4.
                throw new DocumentRuntimeException("presetClass not init.");
        }
        return attribute;
    }
}
