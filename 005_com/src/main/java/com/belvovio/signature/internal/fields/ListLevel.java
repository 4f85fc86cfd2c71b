/*
 * Holds the settings of one list level: number style, format string, start value, restart level,
 * alignment, indents and tab stops (in a ParagraphFormat), run attributes (in a NumberStrVLookup),
 * a style id and a definition index. A level built with a source acts as a proxy: every accessor
 * goes through getSourceOrSelf, so reads and writes reach the source's fields, while parent and
 * the lazily built CharacterFormat view belong to the proxy. Run attributes not set directly are
 * looked up along the parent chain. cloneForDocument deep-copies the mutable formats for another
 * document, and isEquivalentTo and isSameDefinition compare levels by their resolved values.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;
import com.belvovio.signature.internal.pdf.Brush2;
import com.belvovio.signature.internal.pdf.ComparisonContext;
import com.belvovio.signature.internal.pdf.MathHelper;
import com.belvovio.signature.internal.pdf.StringHelper;
import com.belvovio.signature.internal.pdf.StringHelper2;

public class ListLevel implements Node2, Cloneable
{
    /**
     * When non-null, all stored values are read from and written to this level, so the proxy's own
     * value fields keep their defaults.
     */
    private ListLevel source;
    boolean dirty;
    private Node2 parent;
    /**
     * Direct run attributes for the number text; cloneForDocument deep-copies them rather than
     * sharing them.
     */
    private NumberStrVLookup runAttrs = new NumberStrVLookup();
    private DrawingDocument document;
    private int level;
    /**
     * 0xFFF means no style: getStyle returns null for it and setStyle(null) stores it.
     */
    private int styleId = 0xFFF;
    private int startAt = 1;
    private int numberStyle;
    private String bulletText = "";
    private String numberFormat = "";
    private int alignment;
    private boolean legal;
    private int restartAfterLevel;
    private int trailingCharacter;
    /**
     * Tab stops plus the left and first-line indents in twips; the tab, number and text positions
     * are all derived from this object.
     */
    private ParagraphFormat tabs = new ParagraphFormat();
    /**
     * -1 means no definition; getListDefinition treats any index outside the picture bullet range
     * as none.
     */
    private int definitionIndex = -1;
    private boolean linked;
    private int indentX;
    private int indentY;
    private boolean trailingFlag;
    private boolean flagA;
    /**
     * Built on first use by getRunAttrsView and cleared in clones, because it is bound to the
     * instance and document it was created with.
     */
    private CharacterFormat runAttrsView;

    ListLevel(DrawingDocument document, int level)
    {
        this.document = document;
        this.level = normalizeLevel(level);
        // The default restart level is one below the level, so level 0 gets -1;
        // hasCustomRestartLevel treats exactly this value as not custom.
        this.restartAfterLevel = level - 1;
    }

    /**
     * Proxy constructor: only document, source and parent are set, since every accessor redirects
     * to the source.
     */
    ListLevel(ListLevel source, Node2 parent)
    {
        this.document = source.document;
        this.source = source;
        this.parent = parent;
    }

    final ListLevel cloneForDocument(DrawingDocument newDocument)
    {
        // memberwiseClone gives a shallow copy, so source and parent are shared by reference; tabs
        // and runAttrs are deep-cloned below so edits to the copy do not reach this level.
        ListLevel copy = (ListLevel)memberwiseClone();
        copy.document = newDocument;
        copy.tabs = (ParagraphFormat)tabs.deepClone();
        copy.runAttrs = (NumberStrVLookup)runAttrs.deepClone();
        copy.runAttrsView = null;
        return copy;
    }

    /**
     * Compares values read through the accessors, so proxies compare by their sources; the list
     * definition is compared by reference, then run attributes and paragraph format with
     * Style.defaultComparer, then styles with Style.areEquivalent, returning false at the first
     * mismatch.
     */
    final boolean isEquivalentTo(ListLevel other, ComparisonContext nodeCollections)
    {
        if (getNumberStyle() != other.getNumberStyle() || !StringHelper.equals(getNumberFormat(), other.getNumberFormat()) || getAlignment() != other.getAlignment() || getNumberKind() != other.getNumberKind() || isLegal() != other.isLegal() || getRestartAfterLevel() != other.getRestartAfterLevel() || hasCustomRestartLevel() != other.hasCustomRestartLevel() || getTrailingCharacter() != other.getTrailingCharacter() || getSourceOrSelf().definitionIndex != other.getSourceOrSelf().definitionIndex || getListDefinition() != other.getListDefinition() || getSourceOrSelf().level != other.getSourceOrSelf().level || !MathHelper.equals(getTabPosition(), other.getTabPosition()) || !MathHelper.equals(getNumberPosition(), other.getNumberPosition()) || !MathHelper.equals(getTextPosition(), other.getTextPosition()))
        {
            return false;
        }

        if (!getSourceOrSelf().runAttrs.isEqualTo(other.getSourceOrSelf().runAttrs, Style.defaultComparer))
        {
            return false;
        }
        if (!getSourceOrSelf().tabs.isEqualTo(other.getSourceOrSelf().tabs, Style.defaultComparer))
        {
            return false;
        }

        if (!Style.areEquivalent(getStyle(), other.getStyle(), nodeCollections))
        {
            return false;
        }
        return true;
    }

    /**
     * The apply methods silently ignore invalid values, while the matching set methods throw
     * IllegalArgumentException.
     */
    final void applyStartAt(int value)
    {
        if (isValidStartAt(value))
            getSourceOrSelf().startAt = value;
    }

    final void applyRestartAfterLevel(int value)
    {
        if (isValidRestartLevel(value))
            getSourceOrSelf().restartAfterLevel = value;
    }

    final void applyNumberFormat(String value)
    {
        if (isValidNumberFormat(value))
            getSourceOrSelf().numberFormat = value;
    }

    static boolean isValidNumberFormat(String value)
    {
        // Null is rejected; a string of up to 30 chars is accepted unless it contains char 65535.
        return value != null && value.length() <= 30 && value.indexOf(65535) < 0;
    }

    static boolean isControlChar(char c)
    {
        // Matches char values 0 through 8.
        return c >= 0 && c <= 8;
    }

    public int getStartAt()
    {
        return getSourceOrSelf().startAt;
    }

    public void setStartAt(int value)
    {
        if (!isValidStartAt(value))
            throw new IllegalArgumentException("Parameter name: value");
        getSourceOrSelf().startAt = value;
    }

    public int getNumberStyle()
    {
        return getSourceOrSelf().numberStyle;
    }

    public void setNumberStyle(int value)
    {
        // Any style other than 65280 clears the bullet text, so bullet text survives only under
        // style 65280.
        if (value != 65280)
            getSourceOrSelf().bulletText = "";
        getSourceOrSelf().numberStyle = value;
    }

    final String getBulletText()
    {
        // Even a stored bullet text is hidden as "" whenever the style is not 65280.
        if (getSourceOrSelf().getNumberStyle() == 65280)
            return getSourceOrSelf().bulletText;
        return "";
    }

    final void setBulletText(String value)
    {
        // A value with content (per hasContent) first switches the style to 65280; a value without
        // content is stored with the style unchanged.
        if (StringHelper2.hasContent(value))
            getSourceOrSelf().setNumberStyle(65280);
        getSourceOrSelf().bulletText = value;
    }

    /**
     * Groups number styles into three kinds: 10 to 13, 16 to 18, 20 and 21 give 1; 45 and 47 give
     * 2; everything else, for example style 0, gives 3.
     */
    final int getNumberKind()
    {
        switch (getNumberStyle())
        {
            case 10:
            case 11:
            case 12:
            case 13:
            case 16:
            case 17:
            case 18:
            case 20:
            case 21:
            {
                return 1;
            }
            case 45:
            case 47:
            {
                return 2;
            }
            default:
                return 3;
        }
    }

    public String getNumberFormat()
    {
        return getSourceOrSelf().numberFormat;
    }

    public void setNumberFormat(String value)
    {
        if (!isValidNumberFormat(value))
            throw new IllegalArgumentException("value");

        getSourceOrSelf().numberFormat = value;
    }

    public int getAlignment()
    {
        return getSourceOrSelf().alignment;
    }

    public void setAlignment(int value)
    {
        getSourceOrSelf().alignment = value;
    }

    public boolean isLegal()
    {
        return getSourceOrSelf().legal;
    }

    /**
     * Setter for the legal flag, despite the is prefix.
     */
    public void isLegal(boolean value)
    {
        getSourceOrSelf().legal = value;
    }

    public int getRestartAfterLevel()
    {
        return getSourceOrSelf().restartAfterLevel;
    }

    public void setRestartAfterLevel(int value)
    {
        if (!isValidRestartLevel(value))
            throw new IllegalArgumentException("Parameter name: value");
        getSourceOrSelf().restartAfterLevel = value;
    }

    public int getTrailingCharacter()
    {
        return getSourceOrSelf().trailingCharacter;
    }

    public void setTrailingCharacter(int value)
    {
        getSourceOrSelf().trailingCharacter = value;
    }

    @Override
    @Deprecated
    public Object getDirectRunAttr(int key)
    {
        return getSourceOrSelf().runAttrs.get(key);
    }

    @Override
    @Deprecated
    public Object fetchInheritedRunAttr(int key)
    {
        // The parent is the proxy's own field, not the source's; with no parent the
        // NumberStrVLookup default is returned.
        if (parent == null)
            return NumberStrVLookup.getDefaultDirectAttr(key);

        // Keys 60 and 70 are not inherited for number style 23
        if ((key == 60 || key == 70) &&
            getNumberStyle() == 23)
        {
            return NumberStrVLookup.getDefaultDirectAttr(key);
        }

        // The parent's direct value wins; only when it is null does the lookup continue up the
        // parent's own chain.
        Object value = parent.getDirectRunAttr(key);
        if (value != null)
            return value;
        return parent.fetchInheritedRunAttr(key);
    }

    @Override
    @Deprecated
    public void setRunAttr(int key, Object value)
    {
        getSourceOrSelf().runAttrs.set(key, value);
    }

    @Override
    @Deprecated
    public void removeRunAttr(int key)
    {
        getSourceOrSelf().runAttrs.remove(key);
    }

    @Override
    @Deprecated
    public void clearRunAttrs()
    {
        getSourceOrSelf().runAttrs.clear();
    }

    public CharacterFormat getRunAttrsView()
    {
        // The view is created once per instance with this level as its owner, so edits through it
        // go through setRunAttr and reach the source.
        if (runAttrsView == null)
            runAttrsView = new CharacterFormat(this, document);
        return runAttrsView;
    }

    public double getTabPosition()
    {
        // Only the first tab stop counts; with no collection or an empty one the position is 0.
        if (getSourceOrSelf().tabs.getTabStops() != null &&
            getSourceOrSelf().tabs.getTabStops().getCount() > 0)
        {
            return getSourceOrSelf().tabs.getTabStops().getByIndex(0).getPosition();
        }
        return 0;
    }

    public void setTabPosition(double value)
    {
        if (getSourceOrSelf().tabs.getTabStops() == null)
            getSourceOrSelf().tabs.setTabStops(new TabStopCollection());
        // Replaces every existing tab stop with a single one at value, creating the collection
        // first if it is absent.
        getSourceOrSelf().tabs.getTabStops().clear();
        getSourceOrSelf().tabs.getTabStops().add(value, 6, 0);
    }

    /**
     * Number position is (left indent + first-line indent) / 20; for example left 720 and
     * first-line -360 give 18.0.
     */
    public double getNumberPosition()
    {
        // Indents are stored in twips (20 per point)
        return (getSourceOrSelf().tabs.getLeftIndent() + getSourceOrSelf().tabs.getFirstLineIndent()) /
                   20.0;
    }

    public void setNumberPosition(double value)
    {
        // The first-line indent is stored relative to the left indent, so the sum that
        // getNumberPosition divides by 20 corresponds to value.
        getSourceOrSelf().tabs.setFirstLineIndent(Adapters.toTwips(value) -
                                       getSourceOrSelf().tabs.getLeftIndent());
    }

    public double getTextPosition()
    {
        return getSourceOrSelf().tabs.getLeftIndent() / 20.0;
    }

    public void setTextPosition(double value)
    {
        // Number position depends on the left indent, so it is read before the left indent changes
        // and applied again after it, which keeps the number where it was while the text moves.
        double numberPosition = getNumberPosition();
        getSourceOrSelf().tabs.setLeftIndent(Adapters.toTwips(value));
        setNumberPosition(numberPosition);
    }

    public Style getStyle()
    {
        if (getSourceOrSelf().styleId == 0xFFF)
            return null;
        // Resolved through the document's list collection, never cached, so a changed style id
        // takes effect at once.
        return document.getLists().getByStyleId(getSourceOrSelf().styleId, true);
    }

    public void setStyle(Style value)
    {
        if (value == null)
        {
            setStyleId(0xFFF);
        }

        else
        {
            // Only type 1 styles from this same document are accepted; otherwise
            // IllegalArgumentException is thrown and the style id is left unchanged.
            if (value.getType() != 1)
                throw new IllegalArgumentException("The style must be a paragraph style.");
            if (value.getDocument() != document)
                throw new IllegalArgumentException(
                    "The style must belong to this document.");
            setStyleId(value.getStyleId());
        }
    }

    final ListItemSource getListDefinition()
    {
        // Both bounds are checked, so -1 and any index at or past getPictureBulletCount yield null
        // instead of an exception.
        if (getSourceOrSelf().definitionIndex >= 0 &&
            getSourceOrSelf().definitionIndex < document.getFields().getPictureBulletCount())
        {
            return document.getFields().getPictureBullet(
                getSourceOrSelf().definitionIndex);
        }
        return null;
    }

    final int getStyleId()
    {
        return getSourceOrSelf().styleId;
    }

    final void setStyleId(int value)
    {
        getSourceOrSelf().styleId = value;
    }

    final ParagraphFormat getTabs()
    {
        return getSourceOrSelf().tabs;
    }

    final NumberStrVLookup getRunAttrStore()
    {
        return getSourceOrSelf().runAttrs;
    }

    final int getDefinitionIndex()
    {
        return getSourceOrSelf().definitionIndex;
    }

    final void setDefinitionIndex(int value)
    {
        getSourceOrSelf().definitionIndex = value;
    }

    final boolean hasDefinition()
    {
        return getListDefinition() != null;
    }

    final int getLevelIndex()
    {
        return getSourceOrSelf().level;
    }

    final boolean hasCustomRestartLevel()
    {
        // True when the restart level differs from the default of level - 1; for level 3 only a
        // value of 2 counts as not custom.
        return getSourceOrSelf().restartAfterLevel !=
                   getSourceOrSelf().level - 1;
    }

    final boolean isLinked()
    {
        return getSourceOrSelf().linked;
    }

    final void setLinked(boolean value)
    {
        getSourceOrSelf().linked = value;
    }

    final boolean isFlagA()
    {
        return getSourceOrSelf().flagA;
    }

    final void setFlagA(boolean value)
    {
        getSourceOrSelf().flagA = value;
    }

    final boolean isTrailingFlag()
    {
        return getSourceOrSelf().trailingFlag;
    }

    final void setTrailingFlag(boolean value)
    {
        getSourceOrSelf().trailingFlag = value;
    }

    final int getIndentX()
    {
        return getSourceOrSelf().indentX;
    }

    final void setIndentX(int value)
    {
        getSourceOrSelf().indentX = value;
    }

    final int getIndentY()
    {
        return getSourceOrSelf().indentY;
    }

    final void setIndentY(int value)
    {
        getSourceOrSelf().indentY = value;
    }

    static boolean isValidLevel(int value)
    {
        return value >= 0 && value < 9;
    }

    static int normalizeLevel(int value)
    {
        // Levels 0 through 8 are kept and anything else becomes 0, so 9 and -1 both map to 0.
        return isValidLevel(value) ? value : 0;
    }

    /**
     * Compares a narrower set than isEquivalentTo: linked flag, style, format, the two font names,
     * indentX, indentY, flagA, start value and shading color; alignment, tabs and restart level
     * are ignored.
     */
    static boolean isSameDefinition(ListLevel first, ListLevel second)
    {
        return first.getSourceOrSelf().linked ==
               second.getSourceOrSelf().linked &&
               first.getNumberStyle() == second.getNumberStyle() &&
               StringHelper.equals(first.getNumberFormat(),
                                        second.getNumberFormat()) &&
               StringHelper.equals(first.getSourceOrSelf().runAttrs.getNameAscii(),
                                        second.getSourceOrSelf().runAttrs.getNameAscii()) &&
               StringHelper.equals(first.getSourceOrSelf().runAttrs.getNameOther(),
                                        second.getSourceOrSelf().runAttrs.getNameOther()) &&
               first.getSourceOrSelf().indentY ==
               second.getSourceOrSelf().indentY &&
               first.getSourceOrSelf().indentX ==
               second.getSourceOrSelf().indentX &&
               first.getSourceOrSelf().flagA ==
               second.getSourceOrSelf().flagA &&
               first.getStartAt() == second.getStartAt() &&
               Brush2.areEqual(
                   first.getSourceOrSelf().runAttrs.getShadingColor(), second.getSourceOrSelf().runAttrs.getShadingColor());
    }

    private static boolean isValidStartAt(int value)
    {
        // Start values run from 0 to 32767.
        return value >= 0 && value <= 32767;
    }

    private static boolean isValidRestartLevel(int value)
    {
        // -1 is allowed because that is the default restart level of level 0.
        return value >= -1 && value < 9;
    }

    private ListLevel getSourceOrSelf()
    {
        // Only one hop: fields are read directly on the source, so a source that itself has a
        // source is not followed further.
        return source != null ? source : this;
    }

    protected Object memberwiseClone()
    {
        try
        {
            // Relies on the Cloneable marker; the checked exception is wrapped in
            // IllegalStateException.
            return clone();
        }
        catch (CloneNotSupportedException e)
        {
            throw new IllegalStateException(e);
        }
    }
}
