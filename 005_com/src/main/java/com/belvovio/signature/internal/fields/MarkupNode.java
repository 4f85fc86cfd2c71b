package com.belvovio.signature.internal.fields;

/// <summary>
/// Intermediate representation for html markup nodes.
/// </summary>
abstract class MarkupNode
{
    /// <summary>
    /// Initializes a new instance of the <see cref="MarkupNode"/> class.
    /// </summary>
    /// <param name="nodeType">Type of the node.</param>
    protected MarkupNode(int nodeType)
    {
        // The type is fixed at construction. For example, TextNode passes 0 and NamedNode passes
        // 3.
        this.nodeType = nodeType;
    }

    /// <summary>
    /// Gets the type of the node.
    /// </summary>
    /// <value>
    /// The type of the node.
    /// </value>
    final int getType()
    {
        return nodeType;
    }

    /// <summary>
    /// The node's type.
    /// </summary>
    private int nodeType;
}
