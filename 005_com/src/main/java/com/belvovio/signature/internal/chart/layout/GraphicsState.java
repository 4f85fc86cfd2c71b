package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.chart.layout.collections.Generic.OrderedDictionary;
import com.belvovio.signature.internal.odf.text.ExclusiveTimeNode;
import com.belvovio.signature.internal.odf.text.ParallelTimeList;
import com.belvovio.signature.internal.odf.text.ShapeTargetElement;
import com.belvovio.signature.internal.odf.text.TimeRangeElement;

class GraphicsState extends ObservableBase {
    static private OrderedDictionary<Integer, CodeEntry> primaryEntries = new OrderedDictionary<Integer, CodeEntry>();
    static private OrderedDictionary<Integer, CodeEntry> secondaryEntries = new OrderedDictionary<Integer, CodeEntry>();
    static private OrderedDictionary<Integer, CodeEntry> pathEffects = new OrderedDictionary<Integer, CodeEntry>();
    static private OrderedDictionary<Integer, CodeEntry> arrowShapes = new OrderedDictionary<Integer, CodeEntry>();
    static private OrderedDictionary<Integer, CodeEntry> quinaryEntries = new OrderedDictionary<Integer, CodeEntry>();
    static private OrderedDictionary<Integer, CodeEntry> indexedEntries = new OrderedDictionary<Integer, CodeEntry>();
    static private OrderedDictionary<Integer, OrderedDictionary<Integer, String>> firstLevelTexts = new OrderedDictionary<Integer, OrderedDictionary<Integer, String>>();
    static private OrderedDictionary<Integer, OrderedDictionary<Integer, String>> nameTableA = new OrderedDictionary<Integer, OrderedDictionary<Integer, String>>();
    static private OrderedDictionary<Integer, OrderedDictionary<Integer, String>> nameTableB = new OrderedDictionary<Integer, OrderedDictionary<Integer, String>>();

    static {
        // The field initializers above run first because they come earlier in the class, so these
        // calls fill the dictionaries that already exist. Moving this block above the fields would
        // let the initializers replace the filled dictionaries with empty ones.
        GraphicsState.initialize();
        GraphicsState.registerEntries();
    }

    /**
     * @return the offset
     */
    public final int getOffset() {
        return offset;
    }

    /**
     * @param value the offset to set
     */
    public final void setOffset(int value) {
        offset = value;
    }

    private int offset;

    /**
     * @return the length
     */
    public final int getLength() {
        return length;
    }

    /**
     * @param value the length to set
     */
    public final void setLength(int value) {
        length = value;
    }

    private int length;

    /**
     * @return the enabled
     */
    public final boolean isEnabled() {
        return enabled;
    }

    /**
     * @param value the enabled to set
     */
    public final void setEnabled(boolean value) {
        enabled = value;
    }

    private boolean enabled;

    /**
     * @return the styleRule
     */
    public final Shape3 getStyleRule() {
        return styleRule;
    }

    /**
     * @param value the styleRule to set
     */
    public final void setStyleRule(Shape3 value) {
        styleRule = value;
    }

    private Shape3 styleRule;

    /**
     * @return the fillPaint
     */
    public final BuildInfo getFillPaint() {
        return fillPaint;
    }

    /**
     * @param value the fillPaint to set
     */
    public final void setFillPaint(BuildInfo value) {
        fillPaint = value;
    }

    private BuildInfo fillPaint;

    /**
     * @return the strokeColor
     */
    public final ExclusiveTimeNode getStrokeColor() {
        return strokeColor;
    }

    /**
     * @param value the strokeColor to set
     */
    public final void setStrokeColor(ExclusiveTimeNode value) {
        strokeColor = value;
    }

    private ExclusiveTimeNode strokeColor;

    /**
     * @return the fillColor
     */
    public final ExclusiveTimeNode getFillColor() {
        return fillColor;
    }

    /**
     * @param value the fillColor to set
     */
    public final void setFillColor(ExclusiveTimeNode value) {
        fillColor = value;
    }

    private ExclusiveTimeNode fillColor;

    /**
     * @return the strokeStyle
     */
    public final TimeRangeElement getStrokeStyle() {
        return strokeStyle;
    }

    /**
     * @param value the strokeStyle to set
     */
    public final void setStrokeStyle(TimeRangeElement value) {
        strokeStyle = value;
    }

    private TimeRangeElement strokeStyle;

    /**
     * @return the opacity
     */
    public final byte getOpacity() {
        return opacity;
    }

    /**
     * @param value the opacity to set
     */
    public final void setOpacity(byte value) {
        opacity = value;
    }

    private byte opacity;

    /**
     * @return the rotation
     */
    public final int getRotation() {
        return rotation;
    }

    /**
     * @param value the rotation to set
     */
    public final void setRotation(int value) {
        rotation = value;
    }

    private int rotation;

    /**
     * @return the scale
     */
    public final float getScale() {
        return scale;
    }

    /**
     * @param value the scale to set
     */
    public final void setScale(float value) {
        scale = value;
    }

    private float scale;

    /**
     * @return the flags
     */
    public final byte getFlags() {
        return flags;
    }

    /**
     * @param value the flags to set
     */
    public final void setFlags(byte value) {
        flags = value;
    }

    private byte flags = 0;

    /**
     * @return the visible
     */
    public final boolean isVisible() {
        return visible;
    }

    /**
     * @param value the visible to set
     */
    public final void setVisible(boolean value) {
        visible = value;
    }

    private boolean visible;

    /**
     * @return the clipPath
     */
    public final ParallelTimeList getClipPath() {
        return clipPath;
    }

    /**
     * @param value the clipPath to set
     */
    public final void setClipPath(ParallelTimeList value) {
        clipPath = value;
    }

    private ParallelTimeList clipPath;

    /**
     * @return the width
     */
    public final int getWidth() {
        // The width is kept in the field revision; getWidth and setWidth are its only accessors
        // here.
        return revision;
    }

    /**
     * @param value the width to set
     */
    public final void setWidth(int value) {
        revision = value;
    }

    private int revision;

    /**
     * @return the height
     */
    public final int getHeight() {
        return height;
    }

    /**
     * @param value the height to set
     */
    public final void setHeight(int value) {
        height = value;
    }

    private int height;

    /**
     * @return the depth
     */
    public final int getDepth() {
        return depth;
    }

    /**
     * @param value the depth to set
     */
    public final void setDepth(int value) {
        depth = value;
    }

    private int depth;

    /**
     * @return the transform
     */
    public final BinaryContent getTransform() {
        return transform;
    }

    /**
     * @param value the transform to set
     */
    public final void setTransform(BinaryContent value) {
        transform = value;
    }

    private BinaryContent transform;

    /**
     * @return the maskPaint
     */
    final ShapeTargetElement getMaskPaint() {
        return maskPaint;
    }

    /**
     * @param value the maskPaint to set
     */
    final void setMaskPaint(ShapeTargetElement value) {
        maskPaint = value;
    }

    private ShapeTargetElement maskPaint;

    /**
     * @return the top margin, -1 if not set
     */
    public final int getTopMargin() {
        return topMargin;
    }

    /**
     * -1 marks a margin that has not been set, so 0 stays a valid margin.
     */
    private int topMargin = -1;

    /**
     * @return the bottom margin, -1 if not set
     */
    public final int getBottomMargin() {
        return bottomMargin;
    }

    private int bottomMargin = -1;

    /**
     * @return the left margin, -1 if not set
     */
    public final int getLeftMargin() {
        return leftMargin;
    }

    private int leftMargin = -1;

    /**
     * @return the right margin
     */
    public final int getRightMargin() {
        return rightMargin;
    }

    /**
     * Unlike the other margins, this one starts at 0 rather than -1, so 0 cannot be told apart
     * from "not set".
     */
    private int rightMargin;

    /**
     * @return the z-index
     */
    public final int getZIndex() {
        return zIndex;
    }

    private int zIndex;

    /**
     * index is a dictionary key, not a position.
     */
    public static int codeAt(int index, byte code) {
        OrderedDictionary<Integer, CodeEntry> entries = selectCache(code);
        CodeEntry cacheEntry = entries.get_Item(index);
        return cacheEntry.getCode();
    }

    /**
     * Codes 0 and 1 share primaryEntries. Code 4 maps to quinaryEntries and code 5 to arrowShapes,
     * so the code order does not follow the field order. indexedEntries is never selected here;
     * any other code yields null.
     */
    public static OrderedDictionary<Integer, CodeEntry> selectCache(byte code) {
        OrderedDictionary<Integer, CodeEntry> entries = null;

        switch (code) {
            case 1:
            case 0:
                entries = GraphicsState.primaryEntries;
                break;
            case 2:
                entries = GraphicsState.secondaryEntries;
                break;
            case 3:
                entries = GraphicsState.pathEffects;
                break;
            case 4:
                entries = GraphicsState.quinaryEntries;
                break;
            case 5:
                entries = GraphicsState.arrowShapes;
                break;
            default:
                // The exception is created but not thrown; null is returned
                new DocumentRuntimeException("Not found approriate value!");
                break;
        }

        return entries;
    }

    /**
     * Scans indexedEntries in insertion order for entries whose code equals code2. For each hit,
     * it looks up binarySearch in the cache chosen by code1. It returns the first indexed key that
     * the found entry's codes list contains, or 0 when none matches. code1 of 3 skips the search
     * and returns 0.
     */
    public static int findMatchingValue(byte code1, int binarySearch, long code2) {
        if (3 == code1)
            return 0;

        OrderedDictionary<Integer, CodeEntry> secondaryArr = GraphicsState.indexedEntries;
        for (int secondLevel = 0; secondLevel < secondaryArr.size(); ++secondLevel) {
            // The int code widens to long for this comparison, so a code2 outside the int range
            // never matches.
            if (secondaryArr.getValues().get_Item(secondLevel).getCode() == code2) {
                int primaryCode = secondaryArr.getKeys().get_Item(secondLevel);
                OrderedDictionary<Integer, CodeEntry> primary = selectCache(code1);

                CodeEntry[] found = {null};
                // Both tests are needed: tryGetValue fills found[0] only when the key exists, and
                // && stops before found[0] is read otherwise.
                boolean isResult = primary.tryGetValue(Integer.valueOf(binarySearch), found) && found[0].containsPresetId(primaryCode);
                if (isResult)
                    return secondaryArr.getKeys().get_Item(secondLevel);
            }
        }

        return 0;
    }

    /**
     * code is used as a key into indexedEntries, and the stored code is returned.
     */
    public static int getIndexedCode(int code) {
        return GraphicsState.indexedEntries.get_Item(code).getCode();
    }

    /**
     * Returns the key of the first entry, in insertion order, whose code equals code. When nothing
     * matches, or when type selects no cache, it returns 0x1f.
     */
    public static int findValueByCode(long code, byte type) {
        OrderedDictionary<Integer, CodeEntry> entries = selectCache(type);

        if (null != entries)
            for (int i = 0; i < entries.size(); ++i) {
                if (entries.getValues().get_Item(i).getCode() == code)
                    return entries.getKeys().get_Item(i);
            }

        // Default value when no entry matches
        return (int) 0x1f;
    }

    /**
     * An int code with an optional list of related codes or an optional label. Each constructor
     * sets at most one of codes and label; the other stays null.
     */
    static class CodeEntry {

        /**
         * new CodeEntry(n) with a single argument resolves here, not to the varargs form, so codes
         * stays null rather than becoming an empty array.
         */
        public CodeEntry(int code) {
            this.code = (int) code;
            this.codes = null;
            this.label = null;
        }

        public CodeEntry(int code, int... codes) {
            this.code = (int) code;
            // The array is stored by reference. An array passed explicitly by the caller is
            // shared, so later changes to it change what containsPresetId sees.
            this.codes = codes;
            this.label = null;
        }

        public CodeEntry(int code, String label) {
            this.code = (int) code;
            this.codes = null;
            this.label = label;
        }

        /**
         * Получает код.
         *
         */
        public final int getCode() {
            return code;
        }

        /**
         * Получает пояснение.
         *
         */
        public final String getLabel() {
            return label;
        }

        /**
         * Истина, если есть список кодов и задан код.
         */
        public final boolean containsPresetId(int id) {
            // An entry built without a codes list never contains any id.
            if (this.codes != null)
                for (int value : this.codes)
                    if (value == id)
                        return true;

            return false;
        }

        private int code;
        private int[] codes;
        private String label;
    }

}
