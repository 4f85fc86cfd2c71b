package com.belvovio.signature.internal.fields;

/// <summary>
/// An html text node.
/// </summary>
final class TextNode extends MarkupNode
{
    /// <summary>
    /// Initializes a new instance of the <see cref="TextNode"/> class.
    /// </summary>
    /// <param name="txt">The text.</param>
    TextNode(String txt)
    {
        // Type 0 marks a text node. The text is stored as given, with no null check.
        super(0);
        this.text = txt;
    }

    /// <summary>
    /// Gets the text.
    /// </summary>
    /// <value>
    /// The text.
    /// </value>
    final String getText()
    {
        return text;
    }

    /// <summary>
    /// The text.
    /// </summary>
    private String text;
}
