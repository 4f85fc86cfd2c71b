package com.belvovio.signature.internal.fields;

/// 
/// The body story, which contains the shapes and paragraphs of the document.
public class Body extends StoryNode
{
    public Body(DrawingDocument doc)
    {
        super(doc, 1);
    }

    /// 
    /// Gets the type of this object.
    /// 
    /// Body.
    @Override
    public int getNodeType()
    {
        // Other code relies on type 3. For example, getNodeCategory maps it to category 2.
        return 3;
    }

    /// 
    /// Provides simplified access to the ancestor section of this body.
    /// 
    public SectionNode2 getParentSection()
    {
        // The cast assumes the parent is a SectionNode2. A detached body returns null, and any
        // other parent type throws ClassCastException.
        return (SectionNode2)getParentNode();
    }

    /// 
    /// Accepts a visitor.
    /// 
    /// The document visitor.
    /// Returns true if all nodes were visited; false if Stop was called.
    @Override
    public boolean accept(NodeVisitor3 visitor) throws Exception {
        return acceptWithChildren(visitor);
    }

    @Override
    final int visitEnter(NodeVisitor3 visitor) throws Exception {
        return visitor.visitBodyStart(this);
    }

    @Override
    final int visitLeave(NodeVisitor3 visitor) throws Exception {
        return visitor.visitBodyEnd(this);
    }    

    /// 
    /// Ensures that the body contains its minimum required content.
    /// 
    public void ensureMinimum()
    {
        FieldCleaner.ensureBodyMinimum(this);
    }
}
