/*
 * Carries four border-visibility flags, an auto-size flag and two lazily created style objects for
 * a plot area. copy gives the clone its own style objects, while the flags are copied by value.
 */
package com.belvovio.signature.internal.fields;

final class LayoutOptions implements Cloneable
{
    private boolean showFirst;
    private boolean autoSize;
    private boolean showLast;
    private boolean showInner;
    private StyleSet2 textStyle;
    private TextFormat lineStyle;

    /**
     * Creates a copy that holds its own copies of the style objects.
     */
    final LayoutOptions copy()
    {
        // The clone starts out sharing every field with this object. Only the style objects that
        // are not null are then replaced by copies, so a style that is still null stays null in
        // the copy until its getter creates it.
        LayoutOptions copy = (LayoutOptions)memberwiseClone();
        if (textStyle != null)
        {
            copy.textStyle = textStyle.deepCopy();
        }

        if (lineStyle != null)
        {
            copy.lineStyle = lineStyle.copy();
        }

        return copy;
    }

    final boolean isShowFirst() { return showFirst; }

    final void setShowFirst(boolean showFirst) { this.showFirst = showFirst; }

    final boolean isAutoSize() { return autoSize; }

    final void setAutoSize(boolean autoSize) { this.autoSize = autoSize; }

    final boolean isShowLast() { return showLast; }

    final void setShowLast(boolean showLast) { this.showLast = showLast; }

    final boolean isShowInner() { return showInner; }

    final void setShowInner(boolean showInner) { this.showInner = showInner; }

    final StyleSet2 getTextStyle()
    {
        // The style is created empty on first use, so this getter never returns null and callers
        // can change the returned object in place.
        if (textStyle == null)
        {
            textStyle = new StyleSet2();
        }

        return textStyle;
    }

    final TextFormat getLineStyle()
    {
        if (lineStyle == null)
        {
            lineStyle = new TextFormat();
        }

        return lineStyle;
    }

    private Object memberwiseClone()
    {
        try
        {
            return clone();
        }
        catch (CloneNotSupportedException exception)
        {
            throw new IllegalStateException(exception);
        }
    }
}
