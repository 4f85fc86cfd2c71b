package com.belvovio.signature.internal.fields;

/**
 * A tab with a fixed alignment and position, built from a tab stop.
 */
final class AbsoluteTabPortion extends TabPortion
{
    private int alignment;
    private int position;

    // Converts a tab stop into an absolute tab portion.
    // Returns absolute tab portion

    static AbsoluteTabPortion fromTabStop(TabNode tabStop)
    {
        // Convert the tab stop alignment.
        int align;

        // Only alignments 0, 1 and 2 are accepted and kept as they are; any other value throws.
        switch (tabStop.getAlignment())
        {
            case 0:
                align = 0;
                break;
            case 1:
                align = 1;
                break;
            case 2:
                align = 2;
                break;
            default:
                throw new IllegalStateException("Unexpected alignment value.");
        }

        // Create an absolute tab portion at the tab stop position.
        AbsoluteTabPortion portion;

        // Tab count maps to the leader as 0→1, 1→2, 2→5, 3→0 and 4→3. Any other count throws.
        int leader;

        // The position is taken from the tab stop's indent level.
        portion = new AbsoluteTabPortion(align, tabStop.getIndentLevel());

        // Convert the leader character.
        switch (tabStop.getTabCount())
        {
            case 0:
                leader = 1;
                break;
            case 1:
                leader = 2;
                break;
            case 2:
                leader = 5;
                break;
            case 3:
                leader = 0;
                break;
            case 4:
                leader = 3;
                break;
            default:
                throw new IllegalStateException("Unexpected leader character value.");
        }

        portion.setLeader(leader);

        return portion;
    }

    // Initializes a new absolute tab portion with the given alignment and position.

    private AbsoluteTabPortion(int align, int pos)
    {
        this.alignment = align;
        this.position = pos;
    }

    // Gets a value, which determines whether the portion is an absolute tab.
    // Returns true for a tab element, otherwise false.
    @Override
    final boolean isAbsolute()
    {
        // Return always true for absolute tab.
        return true;
    }

    // Returns the type of tab alignment.
    final int getAlignment()
    {
        // Return the alignment
        return alignment;
    }

    // Returns the absolute position of a tab portion.
    final int getPosition()
    {
        return position;
    }

    // Clones the absolute tab portion.
    @Override
    final LayoutItem copy() throws Exception
    {
        // Create a copy of the tab portion.
        AbsoluteTabPortion copy;
        // Initialize new tab portion.
        (copy = new AbsoluteTabPortion(alignment, position)).setLeader(this.getLeader());

        // Copy the fields into a new absolute tab portion.
        this.copyStateTo(copy);
        // The copy carries alignment, position and leader; copyStateTo carries the rest.
        return copy;
    }


}
