package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.fields.holders.BooleanHolder;
import com.belvovio.signature.internal.pdf.Adapters;
import com.belvovio.signature.internal.pdf.BooleanHelper;
import com.belvovio.signature.internal.pdf.Brush2;
import com.belvovio.signature.internal.pdf.GlyphList;
import com.belvovio.signature.internal.pdf.MathHelper;
import com.belvovio.signature.internal.pdf.StringHelper;

import java.awt.Color;

/**
 * Represents the formatting of a single border.
 */
public class Border extends ComplexAttribute implements InheritableAttribute, Cloneable {
    // Fields
    private com.belvovio.signature.internal.fields.AttributeOwner m_Parent;
    /**
     * Index passed to the owner's fetchInheritedBorderAttr to find the border this one inherits
     * from.
     */
    private int m_ParentIndex;
    private int m_LineStyle;
    /**
     * Raw width: eighths of a point for standard styles, whole points for extended styles (64 and
     * above). For example, 1.5 pt is stored as 12 for style 1.
     */
    private int m_LineWidth;
    private com.belvovio.signature.internal.pdf.Brush2 m_Color = com.belvovio.signature.internal.pdf.Brush2.DEFAULT;
    /**
     * Whole points in the range 0 to 31; fractions are dropped by the setter.
     */
    private int m_Distance;
    private boolean m_Shadow;
    private boolean m_ArtFlag;
    private String m_ArtName;
    private String m_ArtDescription;
    private String m_ArtTag;

    /// Set when the border is marked as nil.
    private boolean m_NilFlag;

    /// Static table keyed by line style containing the dash pattern of the border.
    private static GlyphList s_DashPatterns;

    /// Static table keyed by line style containing the compound pattern of the line.
    ///
    /// Non-negative values are scaled by the line width; negative values are used as absolute sizes.
    private static GlyphList s_CompoundPatterns;

    static {
        s_DashPatterns = new GlyphList();
        s_DashPatterns.add(6, new float[]{1, 1});
        s_DashPatterns.add(22, new float[]{4, 1});
        s_DashPatterns.add(7, new float[]{4, 4});
        s_DashPatterns.add(8, new float[]{7, 3, 3, 3});
        s_DashPatterns.add(9, new float[]{6, 2, 2, 2, 2, 2});

        s_CompoundPatterns = new GlyphList();
        s_CompoundPatterns.add(3, new float[]{1, 1, 1});
        s_CompoundPatterns.add(10, new float[]{1, 1, 1, 1, 1});

        // Negative entries below are taken as absolute sizes, so -k is a fixed 0.75 pt gap or
        // stroke whatever the line width.
        float k = 0.75f;

        // Styles 11/12, 14/15 and 17/18 are mirror images of each other; getCompoundPair depends
        // on these pairings.
        s_CompoundPatterns.add(11, new float[]{1, -k, -k});
        s_CompoundPatterns.add(12, new float[]{-k, -k, 1});
        s_CompoundPatterns.add(14, new float[]{1, 0.5f, 0.5f});
        s_CompoundPatterns.add(15, new float[]{0.5f, 0.5f, 1});

        s_CompoundPatterns.add(17, new float[]{-1.5f, 1, -k});
        s_CompoundPatterns.add(18, new float[]{-k, 1, -1.5f});
        s_CompoundPatterns.add(13, new float[]{-k, -k, 1, -k, -k});
        s_CompoundPatterns.add(16, new float[]{0.5f, 0.5f, 1, 0.5f, 0.5f});
        s_CompoundPatterns.add(19, new float[]{-k, 1, -1.5f, 1, -k});

        // Zero entries give zero-width segments. With width 2 this becomes {0.5, 0, 2, 0, 0.5}, a
        // total of 3.
        s_CompoundPatterns.add(24, new float[]{0.25f, 0, 1, 0, 0.25f});
        s_CompoundPatterns.add(25, new float[]{0.25f, 0, 1, 0, 0.25f});
    }

    static Border defaultInstance = new Border();

    /**
     * Creates a new non-inherited Border object and initializes it with default values.
     */
    Border() {
        // m_Parent is still null here, so ensureOwned has nothing to copy and only the defaults
        // are applied.
        clearFormatting();
    }

    /**
     * Creates a new non-inherited Border object and initializes it with the specified values.
     */
    Border(int lineStyle, int lineWidth, com.belvovio.signature.internal.pdf.Brush2 color) {
        // This constructor skips clearFormatting. lineWidth is stored as a raw value, so it is
        // eighths of a point unless the style is extended.
        m_LineStyle = lineStyle;
        m_LineWidth = lineWidth;
        m_Color = color;
    }

    /**
     * Creates a new inherited Border object.
     */
    Border(com.belvovio.signature.internal.fields.AttributeOwner parent, int parentIndex) {
        // Until the first change, every getter reads through to the owner's border at parentIndex.
        this.m_Parent = parent;
        this.m_ParentIndex = parentIndex;
    }

    /**
     * Resets the formatting properties by converting the object to a non-inherited one
     * and restoring the default property values.
     */
    public void clearFormatting() {
        ensureOwned();

        this.m_Parent = null;
        m_LineStyle = 0;
        m_LineWidth = 0;
        m_Color = com.belvovio.signature.internal.pdf.Brush2.DEFAULT;
        m_Distance = 0;
        m_Shadow = false;
        m_ArtFlag = false;
        this.m_ArtName = null;
        this.m_ArtDescription = null;
        m_ArtTag = null;
    }

    /**
     * Gets or sets the line style used to draw the border.
     */
    public int getLineStyle() {
        if (isInherited())
            return getInheritedBorder().getLineStyle();

        return m_LineStyle;
    }

    public void setLineStyle(int value) {
        // This clears the nil flag and, for style 0, the width. The lines below then give a
        // visible style a 0.25 pt minimum (stored as 2) and set the nil flag again only for style
        // 0.
        setLineStyleValue(value);

        // A line style other than none may not be zero width.
        if (value != 0 && MathHelper.isZero(getLineWidth()))
            setLineWidth(0.25);

        // The nil flag stays set only when the style is none.
        m_NilFlag = value == 0;
    }

    /**
     * Gets or sets the line style used to draw the border.
     */
    final void setLineStyleValue(int lineStyle) {
        // An inherited border must take a copy of its parent's values before the style is
        // overwritten.
        ensureOwned();
        m_LineStyle = lineStyle;
        // A line style of none clears the width.
        if (m_LineStyle == 0)
            setLineWidth(0.0);

        // Cleared after the width change so that only setLineStyle and the nil helpers decide the
        // flag.
        m_NilFlag = false;
    }

    /**
     * Gets or sets the line width (in points) of the border.
     */
    public double getLineWidth() {
        if (isInherited())
            return getInheritedBorder().getLineWidth();
        // Extended styles store whole points, so no conversion is needed.
        if (isExtendedStyle())
            return m_LineWidth;

        // For example, raw 12 gives 1.5 pt and raw 2 gives 0.25 pt.
        return m_LineWidth / 8.0;// Converted from 8th points to points
    }

    public void setLineWidth(double value) {
        setLineWidthInternal(value, true);
    }

    /**
     * Gets the line width, using 0.25 for a visible border of zero width.
     */
    final double getEffectiveLineWidth() {
        double lineWidth = getLineWidth();
        if (lineWidth == 0.0 && isVisible())
            lineWidth = 0.25;
        return lineWidth;
    }

    /**
     * Returns True if the extended line styles 64 and above are used for this border.
     */
    final boolean isExtendedStyle() {
        if (getLineStyle() >= 64)
            return true;

        return false;
    }

    /**
     * Returns true if this border is visible.
     */
    public boolean isVisible() {
        if (getLineStyle() != 0)
            return true;

        return false;
    }

    static boolean hasVisibleSegment(int lineStyle, float width, float gap) {
        // && binds tighter than ||, so a positive gap counts as visible even when the style is 0.
        if (lineStyle != 0 && width > 0 || gap > 0)
            return true;

        return false;
    }

    /**
     * Gets the width of the line pattern for the current style.
     */
    final float getBorderWidth() {
        return getPatternWidth(getLineStyle(), (float) getEffectiveLineWidth());
    }

    /**
     * Gets the total width of the border, including the distance from text.
     */
    final float getTotalWidth() {
        if (isVisible()) {
            // Note that if a border has zero width and non-None style we also end up with non-zero width here.
            float totalWidth = getBorderWidth();
            // A shadow doubles only the line pattern, not the distance. For example, width 1 with
            // a shadow and distance 4 gives 6.
            if (getShadow())
                totalWidth *= 2;

            totalWidth += (float) getDistanceFromText();
            return totalWidth;
        }

        return 0;
    }

    /**
     * Gets the border color.
     */
    public Color getColor() {
        return getColorValue().toColor();
    }

    final Brush2 getColorValue() {
        if (isInherited())
            return getInheritedBorder().getColorValue();

        return m_Color;
    }

    final void setColorValue(Brush2 value) {
        ensureOwned();
        m_Color = value;
    }

    /// Gets or sets the distance (in points) between the border and the
    /// text enclosed by the border.
    public double getDistanceFromText() {
        if (isInherited())
            return getInheritedBorder().getDistanceFromText();

        return m_Distance;
    }

    public void setDistanceFromText(double value) {
        setDistanceInternal(value, true);
    }

    /// Gets or sets a flag indicating whether the border has a shadow.
    public boolean getShadow() {
        if (isInherited())
            return getInheritedBorder().getShadow();

        return m_Shadow;
    }

    public void setShadow(boolean value) {
        ensureOwned();
        m_Shadow = value;
    }

    /// Gets or sets the art flag.
    final boolean getArtFlag() {
        if (isInherited())
            return getInheritedBorder().getArtFlag();

        return m_ArtFlag;
    }

    final void setArtFlag(boolean value) {
        ensureOwned();
        m_ArtFlag = value;
    }

    /// Gets or sets the name of the border art.
    final String getArtName() {
        return m_ArtName;
    }

    final void setArtName(String value) {
        m_ArtName = value;
    }

    /// Gets or sets the description of the border art.
    final String getArtDescription() {
        return m_ArtDescription;
    }

    final void setArtDescription(String value) {
        m_ArtDescription = value;
    }

    /// Gets or sets the tag of the border art.
    final String getArtTag() {
        return m_ArtTag;
    }

    final void setArtTag(String value) {
        m_ArtTag = value;
    }

    /**
     * Gets the line width as it is specified in the document.
     */
    final int getLineWidthRaw() {
        return m_LineWidth;
    }

    final void setLineWidthRaw(int value) {
        m_LineWidth = value;
    }

    /**
     * Gets the distance to the text as it is specified in the document.
     */
    final int getDistanceRaw() {
        return m_Distance;
    }

    final void setDistanceRaw(int value) {
        m_Distance = value;
    }

    final int getDashCount() {
        int style = getLineStyle();
        float[] pattern = (float[]) s_CompoundPatterns.get(style);
        // Compound styles count every entry of their pattern, gaps included; all other styles
        // count as 1.
        return pattern == null ? 1 : pattern.length;
    }

    /**
     * Sets the line width, clamping out-of-range values.
     */
    final void setLineWidthClamped(double value) {
        setLineWidthInternal(value, false);
    }

    private void setLineWidthInternal(double value, boolean shouldThrow) {
        // The valid range is 0 to 31 pt. The public setter throws on anything outside it, and the
        // clamped variant stores the limit instead, so 40 becomes 31.
        double lineWidth = MathHelper.clamp(value, 0.0, 31);

        if (lineWidth != value && shouldThrow)
            throw new IllegalArgumentException("Parameter name: lineWidth");

        // Validation happens first, so a rejected value leaves an inherited border unchanged.
        ensureOwned();

        // The units depend on the current style, so setting an extended style after the width
        // reinterprets the raw number. For example, 0.3 pt rounds to 2 eighths, which is 0.25 pt.
        int lineWidth8sOfPoint =
                isExtendedStyle() ? MathHelper.roundToInt(lineWidth) : MathHelper.roundToInt(8.0 * lineWidth);

        m_LineWidth = lineWidth8sOfPoint;
        // A positive width on style none turns the border into a single line. The raw width is
        // kept because the new style is not 0.
        if (lineWidth > 0.0 && getLineStyle() == 0)
            setLineStyleValue(1);
    }

    /**
     * Sets the distance to the text, clamping out-of-range values.
     */
    final void setDistanceClamped(double value) {
        setDistanceInternal(value, false);
    }

    /**
     * Sets the distance to the text, throwing or clamping when it is out of range.
     */
    private void setDistanceInternal(double value, boolean shouldThrow) {
        double pointsDist = value;

        // Negative values throw or become 0; values above 31 throw or become 31.
        if (pointsDist < 0.0) {
            if (shouldThrow)
                throw new IllegalArgumentException("Parameter name: distanceFromText");

            pointsDist = 0.0;
        } else if (pointsDist > 31) {
            if (shouldThrow)
                throw new IllegalArgumentException("Parameter name: distanceFromText");

            pointsDist = 31;
        }
        ensureOwned();
        // The cast truncates, so 2.9 is stored as 2.
        m_Distance = (int) pointsDist;
    }

    final boolean equalsBorder(Border other) {
        try {
            if (Adapters.referenceEquals(null, other))
                return false;
            else if (Adapters.referenceEquals(this, other))
                return true;

            // Getters resolve inherited values, but the art name, description and tag are compared
            // from this object's own fields.
            boolean equals =
                    getLineStyle() == other.getLineStyle() && getLineWidth() == other.getLineWidth() &&
                            getColorValue().equals(other.getColorValue()) &&
                            getDistanceFromText() == other.getDistanceFromText() && getArtFlag() == other.getArtFlag() &&
                            getShadow() == other.getShadow() && StringHelper.equals(this.m_ArtName, other.m_ArtName) &&
                            StringHelper.equals(this.m_ArtDescription, other.m_ArtDescription) &&
                            StringHelper.equals(this.m_ArtTag, other.m_ArtTag) && m_NilFlag == other.m_NilFlag;

            return equals;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (Adapters.referenceEquals(null, obj))
            return false;
        else if (Adapters.referenceEquals(this, obj))
            return true;
        else if (obj.getClass() != Border.class)
            return false;

        return equalsBorder((Border) obj);
    }

    @Override
    public int hashCode() {
        // Has to be overriden in a type that implements "Equals"
        int hashCode = m_LineStyle;

        // Multiplication by 397 can overflow; int arithmetic wraps, which is acceptable for a
        // hash.
        hashCode = (hashCode * 397) ^ m_LineWidth;
        hashCode = (hashCode * 397) ^ (m_Color != null ? m_Color.hashCode() : 0);
        hashCode = (hashCode * 397) ^ m_Distance;
        hashCode = (hashCode * 397) ^ BooleanHelper.getHashCode(m_Shadow);
        hashCode = (hashCode * 397) ^ BooleanHelper.getHashCode(m_ArtFlag);
        hashCode = (hashCode * 397) ^ (m_ArtName != null ? m_ArtName.hashCode() : 0);
        hashCode = (hashCode * 397) ^ (m_ArtDescription != null ? m_ArtDescription.hashCode() : 0);
        hashCode = (hashCode * 397) ^ (m_ArtTag != null ? m_ArtTag.hashCode() : 0);
        hashCode = (hashCode * 397) ^ (m_NilFlag ? 1 : 0);

        return hashCode;
    }

    final boolean isVisibleAndEqual(Border border) {
        return isVisible() && equalsBorder(border);
    }

    /**
     * Returns the matching compound pair style, or 0 if the style has none.
     */
    private static int getCompoundPair(int line) {
        // Only the first style of each pair maps to its partner; 12, 15 and 18 return 0, so
        // callers must check both directions.
        switch (line) {
            case 11: {
                return 12;
            }
            case 14: {
                return 15;
            }
            case 17: {
                return 18;
            }
        }

        // No matching pair.
        return 0;
    }

    /**
     * Returns true if this visible compound border matches the other border in style, line width and art flag.
     * The holder receives whether the two styles form a compound pair.
     */
    final boolean matchesCompound(Border other, BooleanHolder isPair) {
        // Only compound styles are considered here, because simple styles have a dash count of 1.
        if (isVisible() && getDashCount() != 1) {
            int style = getLineStyle();
            int otherStyle = other.getLineStyle();
            int pair = getCompoundPair(style);
            int otherPair = getCompoundPair(otherStyle);
            // Checked both ways because getCompoundPair is one-sided. For example, 12 against 11
            // is a pair only through otherPair.
            isPair.set(pair != 0 && pair == otherStyle || otherPair != 0 && otherPair == style);
            // Styles may differ when they form a pair, but the widths and art flags must always
            // match.
            if (getLineStyle() != other.getLineStyle() && !isPair.get() || getLineWidth() != other.getLineWidth()
                    || getArtFlag() != other.getArtFlag())
                return false;

            return true;
        }

        isPair.set(false);
        return false;
    }

    /**
     * Returns a copy of the compound pattern for the specified line style,
     * or a single element holding the line width if the style has none.
     */
    static float[] getCompoundArray(int line, float lineWidth) {
        // Returns a new array, so callers may modify it without touching the shared table.
        float[] pattern = (float[]) s_CompoundPatterns.get(line);
        if (pattern == null)
            return new float[]{lineWidth};

        // Scale non-negative elements by the line width; negative ones are taken as absolute sizes.
        float[] result = new float[pattern.length];
        // For example, style 11 at width 2 gives {2, 0.75, 0.75}.
        System.arraycopy(pattern, 0, result, 0, pattern.length);
        for (int i = 0; i < result.length; i++) {
            if (result[i] >= 0)
                result[i] *= lineWidth;
            else
                result[i] = Math.abs(result[i]);
        }

        return result;
    }

    /**
     * Returns a copy of the dash pattern for the specified line style, or null if it has none.
     * The values are not scaled by the line width.
     */
    static float[] getDashArray(int line, float lineWidth) {
        float[] pattern = (float[]) s_DashPatterns.get(line);
        if (pattern == null)
            return null;

        float[] result = new float[pattern.length];
        System.arraycopy(pattern, 0, result, 0, pattern.length);
        for (int i = 0; i < result.length; i++)
            result[i] = result[i];

        return result;
    }

    /**
     * Gets the total width used by the specified line style, including the gaps of compound lines.
     */
    static float getPatternWidth(int line, float lineWidth) {
        switch (line) {
            case 0:
                return 0;

            case 1:
            case 6:
            case 7:
            case 8:
            case 9:
            case 22:
                return lineWidth;

            case 2:
            case 5:
                // Styles 2 and 5 have a fixed width of 0.75 pt whatever the line width.
                return 0.75f;

            case 3:
            case 10:
            case 11:
            case 12:
            case 13:
            case 14:
            case 15:
            case 16:
            case 17:
            case 18:
            case 19:
            case 24:
            case 25: {
                // This sums strokes and gaps. Style 3 at width 1 gives 3; style 13 at width 2
                // gives 0.75 * 4 + 2 = 5.
                float[] compound = getCompoundArray(line, lineWidth);
                float sumCompound = 0;
                for (float i : compound)
                    sumCompound += i;
                return sumCompound;
            }

            case 20:
                return 2.5f * lineWidth;

            case 21:
                return 6.75f * lineWidth;

            case 23:
            case 26:
                return lineWidth;

            default:
                return lineWidth;
        }
    }

    /**
     * Gets a weight used to select the more prominent of two borders.
     */
    private int getSortWeight() {
        // Styles 6 and 7 always weigh 1, so any other non-zero weight beats them.
        if (this.getLineStyle() == 6 || this.getLineStyle() == 7)
            return 1;

        // This uses the raw width. For example, style 3 with raw 4 weighs 12; extended styles have
        // index 0 and so weigh 0.
        return getStyleIndex() * m_LineWidth;
    }

    private int getStyleIndex() {

        // Indexes equal the style number except that 5 maps to 1, 6 to 4 and 7 to 5; unlisted
        // styles map to 0.
        switch (getLineStyle()) {
            case 0:
                return 0;

            case 1:
            case 5:
                return 1;

            case 7:
                return 5;

            case 6:
                return 4;

            case 22:
                return 22;

            case 2:
                return 2;

            case 24:
                return 24;

            case 25:
                return 25;

            case 23:
                return 23;

            case 26:
                return 26;

            case 3:
                return 3;

            case 8:
                return 8;

            case 9:
                return 9;

            case 10:
                return 10;

            case 11:
                return 11;

            case 12:
                return 12;

            case 13:
                return 13;

            case 14:
                return 14;

            case 15:
                return 15;

            case 16:
                return 16;

            case 17:
                return 17;

            case 18:
                return 18;

            case 19:
                return 19;

            case 20:
                return 20;

            case 21:
                return 21;

            case 27:
                return 27;

            default:
                return 0;
        }
    }

    /// <summary>
    /// Creates a border set to nil.
    /// </summary>
    static Border createNilInstance() {
        Border nil = new Border();
        // Set after construction because clearFormatting does not touch the nil flag.
        nil.m_NilFlag = true;
        return nil;
    }

    /// <summary>
    /// Internal method to set a border to nil.
    /// </summary>
    static Border makeNil(Border border) {
        // The nil flag must be set after clearFormatting, which leaves the flag unchanged.
        border.clearFormatting();
        border.m_NilFlag = true;

        return border;
    }

    /// <summary>
    /// Returns true if this border is set to nil.
    /// </summary>
    final boolean isNil() {
        return m_NilFlag;
    }

    /// <summary>
    /// Sets whether the border is nil.
    /// </summary>
    final void setNil(boolean value) {
        m_NilFlag = value;
    }

    /**
     * Returns the preferred of two borders: the heavier one, then the one with the higher
     * style index, then the one with the darker color.
     */
    static Border selectPreferred(Border a, Border b) {
        // If one border is null the other is returned; if both are null the result is null.
        if (a == null)
            return b;
        if (b == null)
            return a;

        // Borders that are heavier are preferred.
        if (a.getSortWeight() != b.getSortWeight())
            return a.getSortWeight() > b.getSortWeight() ? a : b;

        // Line styles with a higher index are preferred.
        int statyle1 = a.getStyleIndex();
        int style2 = b.getStyleIndex();
        if (statyle1 != style2)
            return statyle1 > style2 ? a : b;

        // Borders with darker color are preferred.
        int values1 = a.getColorRankFull();
        int values2 = b.getColorRankFull();
        if (values1 != values2)
            return (values1 < values2) ? a : b;

        // If ranks are equal go with only 2 components (without red).
        values1 = a.getColorRankMid();
        values2 = b.getColorRankMid();
        if (values1 != values2)
            return (values1 < values2) ? a : b;

        // If still equal go with green only.
        values1 = a.getColorRankLow();
        values2 = b.getColorRankLow();
        // On a complete tie the first argument wins.
        return (values1 <= values2) ? a : b;
    }

    /**
     * Returns rank of color as a sum of its RGB components. Full RGB version.
     */
    private int getColorRankFull() {
        // Green counts twice, so it dominates the darkness ranking.
        return (getColor().getRed() & 0xff) + (getColor().getBlue() & 0xff) + 2 * (getColor().getGreen() & 0xff);
    }

    /**
     * Returns rank of color as a sum of its RGB components. Ignores Red component.
     */
    private int getColorRankMid() {
        return (getColor().getBlue() & 0xff) + 2 * (getColor().getGreen() & 0xff);
    }

    /**
     * Returns rank of color as a sum of its RGB components. Ignores Red and Blue components.
     */
    private int getColorRankLow() {
        return getColor().getGreen() & 0xff;
    }

    /**
     * True if this is a known line style.
     */
    final boolean isKnownStyle() {
        // Only styles 0 to 27 are known; extended styles of 64 and above count as unknown.
        if (getLineStyle() < 0 || getLineStyle() > 27)
            return false;

        return true;
    }

    /**
     * Associates a container reference with this complex attribute.
     */
    final void setParent(com.belvovio.signature.internal.fields.AttributeOwner value) {
        // This only stores the reference; a non-null owner makes the border inherited again
        // without copying anything.
        this.m_Parent = value;
    }

    /**
     * Makes sure that this Border is not inherited and owns its copy of properties.
     */
    private void ensureOwned() {
        // notifyChanging runs before any field is copied or overwritten.
        notifyChanging();
        if (isInherited()) {
            // copyFrom sets m_Parent to the source's own parent, so it must be cleared after the
            // copy, not before.
            copyFrom(getInheritedBorder());
            this.m_Parent = null;
        }
    }

    private Border getInheritedBorder() {
        return (Border) m_Parent.fetchInheritedBorderAttr(m_ParentIndex);
    }

    @Override
    @Deprecated
    public boolean isInheritedComplexAttr() {
        return isInherited();
    }

    @Override
    @Deprecated
    public com.belvovio.signature.internal.fields.InheritableAttribute getParent() {
        // Returns a clone of this border and throws IllegalStateException when this border is
        // inherited.
        return cloneNonInherited();
    }

    final boolean isInherited() {
        if (this.m_Parent != null)
            return true;

        return false;
    }

    final Border cloneNonInherited() {
        if (isInherited())
            throw new IllegalStateException("Cannot clone an inherited attribute.");

        Border cloned = null;

        // Object.clone is shallow, so the brush and the strings are shared with the copy.
        cloned = (Border) memberwiseClone();

        return cloned;
    }

    final void copyFrom(Border src) {
        if (src == null)
            throw new NullPointerException("src");

        this.m_ParentIndex = src.m_ParentIndex;

        //--------------- Copy directly stored formatting properties -------------------------------
        m_LineStyle = src.getLineStyle();
        m_LineWidth = src.getLineWidthRaw();
        m_Color = src.getColorValue();
        m_Distance = src.getDistanceRaw();
        m_Shadow = src.getShadow();
        m_ArtFlag = src.getArtFlag();
        m_ArtName = src.getArtName();
        m_ArtDescription = src.getArtDescription();
        m_ArtTag = src.getArtTag();
        m_NilFlag = src.isNil();

        // Copied last: a copy of an inherited source stays inherited until the caller clears
        // m_Parent.
        this.m_Parent = src.m_Parent;
    }

    protected Object memberwiseClone() {
        try {
            // The checked exception is rethrown unchecked so that callers need not declare it.
            return clone();
        } catch (CloneNotSupportedException e) {
            throw new IllegalStateException(e);
        }
    }
}
