package com.belvovio.signature.internal.visio.model;

import com.belvovio.signature.internal.visio.model.shared.system.StringExtensions;

/**
 * Character (formatting) class
 */
public class CharNode
{
    private int pageIndex = 0;
    /**
     * Stays Integer.MIN_VALUE until setIX is called. The context name embeds this number, so an
     * unset node's path shows it.
     */
    private int index = Integer.MIN_VALUE;
    private PathNode context;

    /**
     * Fields start at the smallest int, or at the most negative finite double rather than negative
     * infinity.
     */
    private TaggedInt position = new TaggedInt(Integer.MIN_VALUE, Integer.MIN_VALUE);

    private StringTag fontName = new StringTag("");

    private LabelPair fontSize = new LabelPair("", Integer.MIN_VALUE);

    private IntCell fontStyle = new IntCell(Integer.MIN_VALUE);

    private CloneableIntTag foreColor = new CloneableIntTag(Integer.MIN_VALUE);

    private IntEntry backColor = new IntEntry(Integer.MIN_VALUE);

    private DoubleRange width = new DoubleRange(-Double.MAX_VALUE, Integer.MIN_VALUE);

    private StringTag text = new StringTag("");

    private DoubleRange height = new DoubleRange(-Double.MAX_VALUE, Integer.MIN_VALUE);

    /**
     * Margins, spacing, indent and padding start with value 0 but a tag of Integer.MIN_VALUE.
     */
    private MutableIntTag leftMargin = new MutableIntTag(0, Integer.MIN_VALUE);

    private MutableIntTag topMargin = new MutableIntTag(0, Integer.MIN_VALUE);

    private MutableIntTag rightMargin = new MutableIntTag(0, Integer.MIN_VALUE);

    private MutableIntTag bottomMargin = new MutableIntTag(0, Integer.MIN_VALUE);

    private StringTag label = new StringTag("");

    private MutableIntTag spacing = new MutableIntTag(0, Integer.MIN_VALUE);

    private MutableIntTag indent = new MutableIntTag(0, Integer.MIN_VALUE);

    private MutableIntTag padding = new MutableIntTag(0, Integer.MIN_VALUE);

    private DoubleRange lineWidth = new DoubleRange(-Double.MAX_VALUE, Integer.MIN_VALUE);

    private DoubleRange lineHeight = new DoubleRange(-Double.MAX_VALUE, Integer.MIN_VALUE);

    private TaggedInt size = new TaggedInt(Integer.MIN_VALUE, Integer.MIN_VALUE);

    private StringTag caption = new StringTag("");

    private TaggedInt location = new TaggedInt(Integer.MIN_VALUE, Integer.MIN_VALUE);

    private StringTag hint = new StringTag("");

    private IntSetting alignment = new IntSetting(Integer.MIN_VALUE);

    private DoubleRange scale = new DoubleRange(-Double.MAX_VALUE, Integer.MIN_VALUE);

    private TaggedInt bounds = new TaggedInt(Integer.MIN_VALUE, Integer.MIN_VALUE);

    /**
     * No shown method changes this, so getDepth returns 0.
     */
    private int depth = 0;

    /**
     * Represents the context node.
     */
    class CharNodeContext extends PathNode
    {
        private CharNode node;

        /**
         * Creates new instance of xpath node.
         * 
         * @param parent
         *            The parent of the current xpath node.
         */
        CharNodeContext(CharNode nd, PathNode parent)
        {
            // getName on CharNode always returns "Char", so every context node gets that base
            // name.
            super(nd.getName(), parent);
            node = nd;
        }

        /**
         * Gets the name of the context node.
         * 
         * @return The name of the context node.
         */
        @Override
        protected String getName()
        {
            // The index is read on each call, so later setIX calls show up in the name. With IX 3
            // it appends "[3]".
            return super.getName() + StringExtensions.format("[{0}]", new Object[]{node.getIX()});
        }
    }

    /**
     * Initialises an new instance of the Char class.
     */
    public CharNode()
    {
        // Gives a node with no parent. A collection can attach one later through the path node's
        // setParent.
        this(null);
    }

    /**
     * Initialises a new instance of the Char class.
     * */
    CharNode(PathNode parent)
    {
        // Passing this is possible here because the field initialisers have already run before the
        // constructor body.
        this.context = new CharNodeContext(this, parent);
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
        return "Char"; //$NON-NLS-1$
    }

    /**
     * Gets the index of the character in the collection.
     * 
     * @return The int.
     */
    public int getIX()
    {
        return this.index;
    }

    /**
     * Sets the index of the character in the collection.
     * 
     * @param value
     *            The int.
     */
    public void setIX(int value)
    {
        this.index = value;
    }

    /**
     * Gets the position of the character.
     * 
     * @return The position.
     */
    public TaggedInt getPosition()
    {
        return this.position;
    }

    /**
     * Gets the font size.
     * 
     * @return The font size.
     */
    public LabelPair getFontSize()
    {
        return this.fontSize;
    }

    /**
     * Gets the style of the font.
     * 
     * @return The font style.
     */
    public IntCell getFontStyle()
    {
        return this.fontStyle;
    }

    /**
     * Gets the width of the region.
     * 
     * @return The width.
     */
    public DoubleRange getWidth()
    {
        return this.width;
    }

    /**
     * Gets the height of the region.
     * 
     * @return The height.
     */
    public DoubleRange getHeight()
    {
        return this.height;
    }

    /**
     * Gets the bounds of the region.
     * 
     * @return The bounds.
     */
    public TaggedInt getBounds()
    {
        return this.bounds;
    }

    /**
     * Gets the depth of the node.
     * 
     * @return The int.
     */
    int getDepth()
    {
        return this.depth;
    }
}
