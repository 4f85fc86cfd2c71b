/*
 * A CharNode fixed to '\t' that dispatches to the visitor's visitTab. It stores an alignment, a
 * tab count and an indent level, which start as 0, 3 and 0.
 */
package com.belvovio.signature.internal.fields;

/// <summary>
/// Represents a tab node.
/// </summary>
public class TabNode extends CharNode
{
    private int alignment = 0;
    private int tabCount = 3;
    private int indentLevel = 0;

    TabNode(DrawingDocument document, RunProperties2 runProperties)
    { super(document, '\t', runProperties); }

    @Override
    public boolean accept(NodeVisitor3 visitor)
        throws Exception
    {
        return visitorActionToBool(visitor.visitTab(this));
    }

    final int getAlignment()
    { return alignment; }

    final void setAlignment(int value)
    { alignment = value; }

    final int getIndentLevel()
    { return indentLevel; }

    final void setIndentLevel(int value)
    { indentLevel = value; }

    final int getTabCount()
    { return tabCount; }

    final void setTabCount(int value)
    { tabCount = value; }
}
