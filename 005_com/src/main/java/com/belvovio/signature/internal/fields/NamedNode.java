package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.StringHelper2;

/// <summary>
/// A parent of an html tag (opening or closing)
/// </summary>
class NamedNode extends MarkupNode
{
    /// <summary>
    /// Initializes a new instance of the <see cref="NamedNode"/> class.
    /// </summary>
    /// <param name="name">The name.</param>
    /// <param name="block">if set to <c>true</c> [block].</param>
    /// <param name="emptyElement">if set to <c>true</c> [empty element].</param>
    /// <param name="attributes">The attributes.</param>
    NamedNode(String name, boolean block, boolean emptyElement, AttributeSet attributes)
    {
        // Type 3 marks a tag node. The name goes through ensureNotNull before it is stored.
        super(3);
        StringHelper2.ensureNotNull(name);

        this.name = name;
        // Both flags are fixed at construction; the class has no setters.
        this.block = block;
        this.emptyElement = emptyElement;

        // The attribute set is stored without a null check and getAttributes returns the same
        // object. Changes a caller makes to it therefore show in this node.
        this.attributes = attributes;
    }

    /// <summary>
    /// Gets the name.
    /// </summary>
    /// <value>
    /// The name.
    /// </value>
    final String getName()
    {
        return name;
    }

    /// <summary>
    /// Gets a value indicating whether this <see cref="NamedNode"/> is block.
    /// </summary>
    /// <value>
    ///   <c>true</c> if block; otherwise, <c>false</c>.
    /// </value>
    final boolean isBlock()
    {
        return this.block;
    }

    /// <summary>
    /// Gets a value indicating whether this <see cref="NamedNode"/> is empty.
    /// </summary>
    /// <value>
    ///   <c>true</c> if empty; otherwise, <c>false</c>.
    /// </value>
    final boolean isEmptyElement()
    {
        return emptyElement;
    }

    /// <summary>
    /// Gets the attributes.
    /// </summary>
    /// <value>
    /// The attributes.
    /// </value>
    final AttributeSet getAttributes()
    {
        return attributes;
    }

    /// <summary>
    /// The name.
    /// </summary>
    private String name;
    /// <summary>
    /// The flag that indicate if a node is block or inline.
    /// </summary>
    private boolean block;
    /// <summary>
    /// The flag that indicate if a node is empty.
    /// </summary>
    private boolean emptyElement;
    /// <summary>
    /// The attribute set.
    /// </summary>
    private AttributeSet attributes;
}
