/*
 * Abstract pairing of a notebook child node with a text string, both fixed by the constructor
 * because the setters are private.
 */
package com.aspose.note;

abstract class NodeWithText
{
    private INotebookChildNode node;

    public INotebookChildNode getNode()
    {
        return node;
    }

    private void setNode(INotebookChildNode value)
    {
        node = value;
    }

    private String text;

    public String getText()
    {
        return text;
    }

    private void setText(String value)
    {
        text = value;
    }

    protected NodeWithText(INotebookChildNode node, String text)
    {
        setNode(node);
        setText(text);
    }
}
