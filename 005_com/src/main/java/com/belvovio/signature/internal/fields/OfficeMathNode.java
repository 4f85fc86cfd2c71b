package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;
import com.belvovio.signature.internal.pdf.StringHelper2;
import com.belvovio.signature.internal.pdf.TextEncoding;

import java.util.Iterator;

/**
 * Document node that contains equation of Office Math markup
 */
public class OfficeMathNode extends CompositeNode<Node4> implements ListLinkable, RowContainer
{
    private MathObject mathObject;
    private RunProperties2 runProperties;

    private TextEncoding contextInfo;

    private boolean frozen;
    private boolean dirty;

    /**
     * Run properties are required. The math object is stored as given.
     */
    OfficeMathNode(DrawingDocument document, MathObject mathObject, RunProperties2 runProperties)
    {
        super(document);

        this.mathObject = mathObject;

        if (runProperties == null)
        {
            throw new NullPointerException("runPr");
        }

        this.runProperties = runProperties;
    }

    OfficeMathNode(DrawingDocument document, MathObject mathObject)
    {
        // Starts with empty run properties.
        this(document, mathObject, new RunProperties2());
    }

    /**
     * Accepts a visitor.
     * 
     * @param visitor Document visitor.
     * @return True if traversal should continue; otherwise, false.
     */
    @Override
    public boolean accept(NodeVisitor3 visitor) throws Exception
    {
        return acceptCore(visitor);
    }

    /**
     * Creates duplicate of the node, copying the run properties and the math object.
     * 
     * @param isCloneChildren True to clone children.
     * @return Cloned node.
     */
    @Override
    final Node4 cloneNode(boolean isCloneChildren, CloneOptions options)
    {
        // Run properties and the math object are deep-cloned, so the clone shares no formatting or
        // math state with this node.
        OfficeMathNode clone = (OfficeMathNode)super.cloneNode(isCloneChildren, options);
        clone.runProperties = (RunProperties2)runProperties.deepClone();
        clone.mathObject = (MathObject)mathObject.deepClone();
        return clone;
    }

    /**
     * Calls the corresponding visitor method.
     */
    @Override
    final int visitEnter(NodeVisitor3 visitor) throws Exception
    {
        return visitor.visitOfficeMathStart(this);
    }

    @Override
    final int visitLeave(NodeVisitor3 visitor) throws Exception
    {
        return visitor.visitOfficeMathEnd(this);
    }

    /**
     * Indicates whether it is possible to insert the specified node into this instance.
     * 
     * @return True if child can be added as child.
     */
    @Override
    final boolean canContain(Node4 childNode)
    {
        // Which children are allowed depends on the kind of math object, not on the node.
        return mathObject.canContain(childNode);
    }

    /**
     * Returns top-level OfficeMathNode for all subMaths.
     */
    final OfficeMathNode getRootMath()
    {
        // Walks up while the parent is an OfficeMathNode. A node with no math parent, including a
        // detached node, returns itself.
        OfficeMathNode root = this;
        OfficeMathNode compositeParent;

        while ((compositeParent = Adapters.safeCast(root.getParentNode(), OfficeMathNode.class)) != null)
        {
            root = compositeParent;
        }

        return root;
    }

    /**
     * Returns true if this node and all nested math nodes are simple math.
     */
    final boolean isSimpleMath()
    {
        // a node of another type must have simple run properties
        if (!this.isGroupableType() && !runProperties.isSimple())
        {
            return false;
        }

        // if any of children is not simple, this node is not simple
        Iterator iterator = this.createIterator(33, false).iterator();
        while (iterator.hasNext())
        {
            OfficeMathNode mathChild = (OfficeMathNode)iterator.next();
            if (!mathChild.isSimpleMath())
            {
                return false;
            }
        }

        return true;
    }

    /**
     * Returns true if this node and all nested math nodes are complex math.
     */
    final boolean isComplexMath()
    {
        // a node of another type must have complex run properties
        if (!this.isGroupableType() && !runProperties.isComplex())
        {
            return false;
        }

        // if any of children is not complex, this node is not complex
        Iterator iterator = this.createIterator(33, false).iterator();
        while (iterator.hasNext())
        {
            OfficeMathNode mathChild = (OfficeMathNode)iterator.next();
            if (!mathChild.isComplexMath())
            {
                return false;
            }
        }

        return true;
    }

    /**
     * String value of this object.
     * 
     * @return the tree of math objects as text.
     */
    @Override
    public String toString()
    {
        return toString("");
    }

    /**
     * Each nested level adds two spaces of indent. Non-math nodes print their type name and
     * recurse into their own children.
     */
    private String toString(String indentStr)
    {
        StringBuilder sb = new StringBuilder();

        Adapters.appendLine(sb, indentStr + "MathObject:" + mathObject.getMathObjectType());

        appendChildren(sb, this, indentStr + "  ");

        return sb.toString();
    }

    private boolean isGroupableType()
    {
        // These kinds are exempt from the run property checks in isSimpleMath and isComplexMath.
        if ((this.getMathObjectType() == 1) || (this.getMathObjectType() == 0) || (this.getMathObjectType() == 8) || (this.getMathObjectType() == 24) || (this.getMathObjectType() == 25) || (this.getMathObjectType() == 12) || (this.getMathObjectType() == 11) || (this.getMathObjectType() == 14) || (this.getMathObjectType() == 7))
        {
            return true;
        }

        return false;
    }

    private static void appendChildren(StringBuilder sb, CompositeNode parentNode, String indentStr)
    {
        Iterator iterator = parentNode.iterator();
        while (iterator.hasNext())
        {
            Node4 node = (Node4)iterator.next();
            if (node instanceof OfficeMathNode)
            {
                Adapters.appendLine(sb, ((OfficeMathNode)node).toString(indentStr));
            }
            else
            {
                Adapters.appendLine(sb, indentStr + nodeTypeToString(node.getNodeType()));
                if (node instanceof CompositeNode)
                {
                    appendChildren(sb, (CompositeNode)node, indentStr + "  ");
                }
            }
        }
    }

    /// Returns true if the parent node exists and is not an Office Math node.
    final boolean isTopLevel()
    {
        // A detached node is not top-level, and neither is math nested inside another math node.
        if ((getParentNode() != null) && (getParentNode().getNodeType() != 33))
        {
            return true;
        }

        return false;
    }

    /// Returns true if node has inner new line mark or is LineBreak.
    final boolean hasSoftBreakContent()
    {
        // The answer is taken from the root of the math tree, so every nested node answers the
        // same as its root.
        OfficeMathNode rootNode = getRootMath();

        switch (rootNode.getMathObjectType())
        {
            // Type 0 always counts as soft break content.
            case 0:
                return true;

            case 1:

                // A frozen type 1 root, or one outside a paragraph, reports no break. Every other
                // root type falls through to false.
                if (rootNode.frozen || (getMathParagraph() == null))
                {
                    return false;
                }

                // The scan covers the paragraph children between the two indices. When no break is
                // found on either side, it covers the whole paragraph, from 0 to the child count.
                int beginIndex = findBreakIndex(rootNode, true);
                int endIndex = findBreakIndex(rootNode, false);

                // looking for corresponding break row
                for (int itemIndex = beginIndex; itemIndex < endIndex; itemIndex++)
                {
                    // Type 21 nodes are text runs, and any non-empty run in range counts as a
                    // break.
                    if (getMathParagraph().getChildren().get(itemIndex).getNodeType() == 21)
                    {
                        if (StringHelper2.isNotNullOrEmpty(getMathParagraph().getChildren().get(itemIndex).getText()))
                        {
                            return true;
                        }
                    }
                }

                break;
        }

        return false;
    }

    /// Return index of node representing first or last row of math object.
    private int findBreakIndex(OfficeMathNode mathNode, boolean isStart)
    {
        int currentIndex = getMathParagraph().getChildren().indexOf(mathNode);

        // fallback index if no break is found
        int resultIndex = (isStart) ? 0 : getMathParagraph().getChildren().getCount();

        // The start index is the one after the node and the end index is the node's own position,
        // so the node itself is never scanned. For example, with the node at 3 of 10 children, a
        // start break gives 4 to 10.
        int nextIndex = isStart ? currentIndex + 1 : currentIndex;

        OfficeMathNode mathChild = (OfficeMathNode)mathNode.getFirstChild();
        Node4 textNode;

        // The first math child's leading or trailing text is checked first. Otherwise a start uses
        // a previous sibling that ends with a line break, and an end uses a next sibling that
        // starts with one.
        if ((mathChild != null) && mathChild.hasChildNodes() && isLineBreakNode(textNode = isStart ? mathChild.getFirstChild() : mathChild.getLastChild(), isStart))
        // sub math that starts or ends with a line break
        {
            resultIndex = nextIndex;
        }
        else if (isLineBreakNode(textNode = isStart ? mathNode.getPreviousSibling() : mathNode.getNextSibling(), !isStart))
        // sibling node next to a line break
        {
            resultIndex = nextIndex;
        }

        return resultIndex;
    }

    /**
     * Only text runs qualify. isStart selects whether the text must begin or end with the line
     * break.
     */
    private static boolean isLineBreakNode(Node4 node, boolean isStart)
    {
        if ((node != null) && (node.getNodeType() == 21))
        {
            TextRun8 textNode = (TextRun8)node;

            if (isStart)
            {
                return textNode.getText().startsWith(ControlChars.LINE_BREAK);
            }
            else
            {
                return textNode.getText().endsWith(ControlChars.LINE_BREAK);
            }
        }

        return false;
    }

    final boolean isFrozen()
    {
        return frozen;
    }

    final void freeze(boolean value)
    {
        frozen = value;
    }

    final boolean isDirty()
    {
        return dirty;
    }

    final void markDirty(boolean value)
    {
        dirty = true;
    }


    /**
     * Retrieves the value of a direct formatting attribute of this object.
     * 
     * @param identifier Identifier of a run attribute.
     * @return Attribute value.
     */
    @Override
    @Deprecated
    public Object getDirectRunAttr(int identifier)
    {
        return runProperties.fetchAttr(identifier);
    }

    /**
     * Fetches value of an attribute from the current node or its ancestors.
     * 
     * @param identifier Identifier of a run attribute.
     * @return Attribute value.
     */
    @Override
    @Deprecated
    public Object fetchInheritedRunAttr(int identifier)
    {
        return ShapeUtils.fetchInheritedRunAttr(this, identifier);
    }

    /**
     * Sets a run attribute value.
     * 
     * @param token Identifier of a run attribute
     * @param value Attribute value
     */
    @Override
    @Deprecated
    public void setRunAttr(int token, Object value)
    {
        // Writes only this node's own run properties. Values inherited from ancestors come from
        // fetchInheritedRunAttr.
        runProperties.setAttr(token, value);
    }

    /**
     * Removes a run attribute from the node
     */
    @Override
    @Deprecated
    public void removeRunAttr(int token)
    {
        runProperties.remove(token);
    }

    /**
     * Removes all run attributes from the node
     */
    @Override
    @Deprecated
    public void clearRunAttrs()
    {
        runProperties.clear();
    }

    @Override
    public int getNodeType()
    {
        return 33;
    }

    public Paragraph2 getMathParagraph()
    {
        // Null when there is no ancestor of type 8. Callers such as hasSoftBreakContent check for
        // this.
        return (Paragraph2)getAncestorByType(8);
    }

    final MathObject getMathObject()
    {
        return mathObject;
    }

    final RunProperties2 getRunProperties()
    {
        return runProperties;
    }

    /**
     * Gets the parent paragraph.
     * 
     * @return The parent paragraph.
     */
    @Override
    @Deprecated
    public Paragraph2 getStyleSet()
    {
        return getMathParagraph();
    }

    /**
     * Gets the owner container of this node.
     * 
     * @return The owner container.
     */
    @Override
    @Deprecated
    public DrawingDocument getParagraphs()
    {
        return super.getOwnerContainer();
    }

    /**
     * Gets the run properties of the row at the given index.
     * 
     * @param rowIndex Zero-based index of row to receive.
     * @return The RunProperties2 instance.
     */
    @Override
    @Deprecated
    public RunProperties2 getRowAt(int rowIndex)
    {
        return ShapeUtils.getRunPropertiesAt(this, rowIndex);
    }

    /**
     * Returns actual run properties of the node.
     */
    @Override
    @Deprecated
    public RunProperties2 getCurrentRow()
    {
        return runProperties;
    }

    /**
     * Replaces the run properties of the node.
     * 
     * @param sourceRunProperties The new run properties.
     */
    @Override
    @Deprecated
    public void addRow(RunProperties2 sourceRunProperties)
    {
        // Replaces the reference, so the passed object is shared with the caller.
        this.runProperties = sourceRunProperties;
    }

    final String getId()
    {
        // Builds the type name, a space, then this node's index among its siblings, followed by
        // each ancestor's index joined with dots. For example, the third child of a first child of
        // the root gives "<type> 2.0". A detached node gives only the name and the space.
        StringBuilder id = new StringBuilder(nodeTypeToString(getNodeType()));
        id.append(' ');

        Node4 current = this;
        while (current != null && current.getParentNode() != null)
        {
            int i = 0;
            Node4 child = current.getParentNode().getFirstChild();
            while (child != null && child != current)
            {
                i++;
                child = child.getNextSibling();
            }

            Adapters.appendFormat(id, "{0}{1}",
                new Object[] { current == this ? "" : ".", i });
            current = current.getParentNode();
        }

        return id.toString();
    }

    public int getMathObjectType()
    {
        return mathObject.getMathObjectType();
    }

    final TextEncoding getContextInfo()
    {
        return contextInfo;
    }

    final void setContextInfo(TextEncoding value)
    {
        contextInfo = value;
    }

    /**
     * Returns the first run attribute item of the run properties.
     */
    @Override
    @Deprecated
    public TypedAttribute getFirstItem()
    {
        return runProperties.getFirstItem();
    }

    @Override
    @Deprecated
    public void setFirstItem(TypedAttribute value)
    {
        // Stored as run attribute 14, while getFirstItem reads through runProperties.getFirstItem.
        runProperties.setAttr(14, value);
    }

    /**
     * Returns the last run attribute item of the run properties.
     */
    @Override
    @Deprecated
    public TypedAttribute getLastItem()
    {
        return runProperties.getLastItem();
    }

    @Override
    @Deprecated
    public void setLastItem(TypedAttribute value)
    {
        // Stored as run attribute 12, while getLastItem reads through runProperties.getLastItem.
        runProperties.setAttr(12, value);
    }

}
