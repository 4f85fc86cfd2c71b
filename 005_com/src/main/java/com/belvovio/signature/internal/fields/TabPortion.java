package com.belvovio.signature.internal.fields;

/**
 * A relative tab item. The absolute subclass adds alignment and position, and any item is always
 * one character long.
 */
class TabPortion extends LayoutItem
{
    private int leader = 0;

    // Creates a tab portion from a run.
    // A tab stop node gives an absolute tab portion.

    static TabPortion create(Run run)
    {
        // TabNode runs yield an absolute tab, which throws for an unknown alignment or tab count.
        // Every other run yields a relative tab with leader 0.
        if (run instanceof TabNode)
        {
            // Create an absolute tab portion from a tab stop node.
            return AbsoluteTabPortion.fromTabStop((TabNode)run);
        }

        // Return a relative tab portion.

        return new TabPortion();
    }

    // Gets the element kind as an enumerated value.
    // Returns the element kind value.
    @Override
    final int getKind()
    {
        return 12803;
    }

    // Character length of the portion. Always one.
    @Override
    final int getLength()
    {
        return 1;
    }

    // Gets the tab character as symbol of the tab.
    @Override
    final String getText()
    {
        // The returned private-use character differs for fixed and non-fixed nodes.
        return this.isFixedNode() ? "\uF021" : "\uF022" ;
    }

    // Gets the leader character.
    @Override
    final int getLeader()
    {
        return leader;
    }

    // Specifies the leader character.
    @Override
    final void setLeader(int value)
    {
        leader = value;
    }

    /**
     * For example, with base size 10 and font size 24 the width is 44 when spacing is needed
     * before the tab, and 34 otherwise.
     */
    @Override
    final int getTabWidth() throws Exception
    {
        // Local variables
        int width;
        // Apply base size and font size.
        width = getBaseSize() * (this.needsSpacingBefore() ? 2 : 1) + this.getFormat().getFontSize();

        return width;
    }

    // Check, if spacing is needed before the tab.
    @Override
    final boolean needsSpacingBefore()
    {
        // Spacing is needed only inside a paragraph with width balancing off.
        if (this.getParagraph() != null &&
            !this.getDocumentSettings().getBalanceSingleByteDoubleByteWidth())
            return true;

        return false;
    }

    // Determines whether the portion is an absolute tab.
    // Returns always false
    boolean isAbsolute()
    {
        // Return always false.
        return false;
    }

    // Creates a copy of relative tab portion.
    // Returns a new copy.
    @Override
    LayoutItem copy() throws Exception
    {
        // Create a copy of the tab portion.
        TabPortion copy;
        // Initialize new tab portion.


        (copy = new TabPortion()).setLeader(this.leader);

        // Copy the fields into a new tab portion.
        this.copyStateTo(copy);
        return copy;
    }

    // Determines, if this tab portion is a fixed break.
    @Override
    final boolean isFixedBreak() throws Exception
    {
        return (this.getStyle()
            == 5121);
    }

}
