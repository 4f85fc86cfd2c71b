package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.StringHelper2;

/**
 * A note node whose type is 0 for a footnote or 1 for an endnote.
 */
public class Footnote extends NoteNodeBase implements ListLinkable
{
    /**
     * Whether the current note is a footnote (0) or an endnote (1).
     */
    private int footnoteType;

    /**
     * Whether the footnote is automatically numbered.
     */
    private boolean autoNumbered;

    /**
     * The custom reference mark associated with the footnote.
     */
    private String referenceMark;

    /**
     * Gets the type of this node.
     */
    @Override
    public int getNodeType()
    {
        return 20;
    }


    /**
     * Gets the story type that matches the note type.
     */
    public int getStoryType()
    {
        // The constructor does not validate the type, so any value other than 0 or 1 surfaces here
        // as IllegalStateException.
        switch (footnoteType)
        {
            case 0:
                return 2;

            case 1:
                return 3;

            default:
                throw new IllegalStateException("Unknown footnote type.");
        }
    }

    /**
     * Retrieves the type of the current note.
     */
    public int getFootnoteType()
    {
        return footnoteType;
    }


    /**
     * Returns true if the footnote is automatically numbered.
     * <p/>
     * Default is true.
     */
    public boolean isAuto()
    {
        return autoNumbered;
    }

    /**
     * Sets the auto-numbered flag. Clearing it also clears the reference mark.
     */
    public void isAuto(boolean value)
    {
        autoNumbered = value;
        // Turning auto numbering off leaves an empty mark, not null.
        if (!autoNumbered) referenceMark = "";
    }


    /**
     * Returns the custom reference mark associated with the footnote.
     */
    public String getReferenceMark()
    {
        return referenceMark;
    }

    /**
     * Sets a custom reference mark for the note and updates the auto-numbered flag from it.
     */
    public void setReferenceMark(String value)
    {
        referenceMark = value;
        autoNumbered = StringHelper2.isNullOrEmpty(referenceMark);
    }

    @Override
    public boolean accept(NodeVisitor3 visitor) throws Exception
    {
        return visitSelf(visitor);
    }

    @Override
    final int visitEnter(NodeVisitor3 visitor) throws Exception
    {
        return visitor.visitEnter(this);
    }

    @Override
    final int visitLeave(NodeVisitor3 visitor) throws Exception
    {
        return visitor.visitLeave(this);
    }

    /**
     * Allows to create a new instance of the note node.
     */
    public Footnote(DrawingDocument doc, int footnoteType)
    {
        // Defaults to auto numbering with an empty mark and fresh run properties.
        this(doc, footnoteType, true, "", new RunProperties2());
    }

    Footnote(DrawingDocument doc, int footnoteType, boolean autoNumber, String mark, RunProperties2 textBlock)
    {
        super(doc, textBlock);

        this.footnoteType = footnoteType;

        autoNumbered = autoNumber;
        referenceMark = mark;
    }

    final void setEndnote(int value)
    {
        footnoteType = 1;
    }


    @Override
    @Deprecated
    public TypedAttribute getFirstItem()
    {
        return getRevisionNode().getFirstItem();
    }

    /**
     * The revision node must be a RunProperties2, or the cast throws ClassCastException. The same
     * applies to setLastItem.
     */
    @Override
    @Deprecated
    public void setFirstItem(TypedAttribute value)
    {
        ((RunProperties2)getRevisionNode()).setAttr(14, value);
    }

    @Override
    @Deprecated
    public TypedAttribute getLastItem()
    {
        return getRevisionNode().getLastItem();
    }

    @Override
    @Deprecated
    public void setLastItem(TypedAttribute value)
    {
        ((RunProperties2)getRevisionNode()).setAttr(12, value);
    }
}
