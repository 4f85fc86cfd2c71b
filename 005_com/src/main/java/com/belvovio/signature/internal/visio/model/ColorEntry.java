package com.belvovio.signature.internal.visio.model;

import com.belvovio.signature.internal.visio.model.shared.system.StringExtensions;

/**
 * Color entry class
 */
public class ColorEntry
{
    /**
     * Starts as an empty Color2 until setColor replaces it. setColor performs no null check.
     */
    private Color2 color = Color2.getEmpty();
    /**
     * Stays Integer.MIN_VALUE until setIX is called. The context name shows that number in
     * brackets until then.
     */
    private int index = Integer.MIN_VALUE;
    private PathNode context;

    /**
     * Represents the context node.
     */
    class ColorEntryContext extends PathNode
    {
        private ColorEntry entry;

        /**
         * Creates new instance of xpath node.
         * 
         * @param parent
         *            The parent of the current xpath node.
         */
        ColorEntryContext(ColorEntry centry, PathNode parent)
        {
            // getName always returns "ColorEntry", so this is the base name of every entry's path
            // node.
            super(centry.getName(), parent);
            entry = centry;
        }

        /**
         * Gets the name of the context node.
         * 
         * @return The name of the context node.
         */
        @Override
        protected String getName()
        {
            // The index is read on each call, so setIX after construction is reflected. With IX 2
            // the name gets "[2]".
            return super.getName() + StringExtensions.format("[{0}]", new Object[]{entry.getIX()});
        }
    }

    /**
     * Initialises a new instance of the Color class.
     */
    public ColorEntry()
    {
        this(null);
    }

    /**
     * Initialises a new instance of the Color class.
     */
    ColorEntry(PathNode parent)
    {
        // Passing this works because the field initialisers have already set color and index.
        this.context = new ColorEntryContext(this, parent);
    }

    /**
     * Gets a value associated with the path of the current evaluation.
     * 
     * @return The {@ref PathNode} of the current path.
     */
    PathNode getPathNode()
    {
        return this.context;
    }

    /**
     * Gets name of the context node.
     * 
     * @return The name of the node.
     */
    String getName()
    {
        return "ColorEntry"; //$NON-NLS-1$
    }

    /**
     * Gets the index of the colorEntry in the collection.
     * 
     * @return The int.
     */
    public int getIX()
    {
        return this.index;
    }

    /**
     * Sets the index of colorEntry in the collection.
     * 
     * @param value
     *            The int.
     */
    public void setIX(int value)
    {
        this.index = value;
    }

    /**
     * Sets the color value of the colorEntry.
     * 
     * @param value
     *            The {@ref Color2}
     */
    public void setColor(Color2 value)
    {
        this.color = value;
    }
}
