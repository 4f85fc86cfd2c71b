package com.belvovio.signature.internal.fields;

import java.util.Iterator;

/// 
/// A base class for all nodes of the document.
/// 
public abstract class Node4 implements Cloneable
{
    /**
     * A parent whose node type is 36 ("Null") is reported as no parent by getParentNode.
     * getOwnerContainer still follows that link.
     */
    private Node4 parentNode;
    private Node4 nextSibling;
    private Node4 previousSibling;

    /// 
    /// Initializes a new instance of the Node class.
    /// 
    protected Node4()
    {
    }

    /**
     * The node starts attached to the container's root node, so getOwnerContainer works before the
     * node is inserted anywhere.
     */
    protected Node4(DrawingDocument drawingCollection)
    {
        setParentContainer(drawingCollection);
    }

    /// 
    /// Gets the type of the current node.
    /// 
    /// 
    /// The type of the current node.
    /// 
    public abstract int getNodeType();

    /// 
    /// Gets the parent node of this node.
    /// 
    public CompositeNode getParentNode()
    {
        if (parentNode == null)
        {
            return null;
        }

        // Type 36 is "Null" in nodeTypeToString. Such a parent is hidden so that public callers
        // see the node as detached.
        return parentNode.getNodeType() == 36 ? null : (CompositeNode)parentNode;
    }

    final CompositeNode getRootParent()
    {
        // Climbs through inline containers until it reaches a parent that is not one. The result
        // may be null.
        return ShapeUtils.isInlineContainer(getParentNode()) ? getParentNode().getRootParent() : getParentNode();
    }

    /**
     * Follows the raw parentNode links, including a type 36 parent, so a node with no visible
     * parent can still find its container.
     */
    public DrawingDocument getOwnerContainer()
    {
        if (this instanceof DrawingDocument)
        {
            return (DrawingDocument)this;
        }
        if (parentNode == null)
        {
            return null;
        }
        return parentNode.getOwnerContainer();
    }

    final Document2 getMainDocument()
    {
        DrawingDocument drawing = getOwnerContainer();
        if (drawing instanceof Document2)
        {
            return (Document2)drawing;
        }

        // Nodes held in any other container type, such as a StructuredTag, fail here.
        // getMainDocumentOrSubDocument handles those.
        throw new IllegalStateException("This operation requires the node to be inside the main document.");
    }

    final Document2 getMainDocumentOrSubDocument()
    {
        DrawingDocument drawing = getOwnerContainer();
        // Any container that is not a Document2 is cast to StructuredTag. Another type throws
        // ClassCastException, and a null container throws NullPointerException.
        return drawing instanceof Document2 ? (Document2)drawing : ((StructuredTag)drawing).getOwner();
    }

    /// 
    /// Gets the previous sibling node
    /// 
    public Node4 getPreviousSibling()
    {
        CompositeNode parent = getParentNode();
        // The boundary is taken from the parent's first child, not from the raw link. A first
        // child or a detached node therefore reports no previous sibling, whatever previousSibling
        // holds.
        return ((parent != null) && (this != parent.getFirstChild())) ? previousSibling : null;
    }

    final Node4 findPreviousNode()
    {
        Node4 previousNode = ShapeUtils.resolvePrevious(getPreviousSibling());

        // When no previous node is found among the siblings, the search continues outside an
        // inline container parent, so inline wrappers are transparent.
        if ((previousNode == null) && ShapeUtils.isInlineContainer(getParentNode()))
        {
            previousNode = getParentNode().findPreviousNode();
        }

        return previousNode;
    }

    final Node4 findNextNode()
    {
        Node4 nextNode = ShapeUtils.resolveNext(getNextSibling());

        if ((nextNode == null) && ShapeUtils.isInlineContainer(getParentNode()))
        {
            nextNode = getParentNode().findNextNode();
        }

        return nextNode;
    }

    /// 
    /// Gets the next sibling node.
    /// 
    public Node4 getNextSibling()
    {
        CompositeNode parent = getParentNode();
        return ((parent != null) && (this != parent.getLastChild())) ? nextSibling : null;
    }

    /// 
    /// Overridden in composite nodes.
    /// 
    /// 
    /// True if this is an instance of CompositeNode.
    /// 
    public boolean isComposite()
    {
        return false;
    }

    public ComponentCache enumerate()
    {
        return new ComponentCache(this);
    }

    /// 
    /// Gets a value indicating whether this node is the last child of its parent.
    /// 
    /// 
    /// <b>true</b> if this node has no next sibling node; otherwise, <b>false</b>.
    /// 
    final boolean isLastChild()
    {
        return (getParentNode() == null) || (this == getParentNode().getLastChild());
    }

    /// 
    /// Gets a value indicating whether this node is the first child of its parent.
    /// 
    /// 
    /// <b>true</b> if this node has no previous sibling node; otherwise, <b>false</b>.
    /// 
    final boolean isFirstChild()
    {
        return ((getParentNode() == null) || (this == getParentNode().getFirstChild()));
    }

    /**
     * Also returns true when there is no previous sibling at all, including for a detached node.
     */
    final boolean isPrecededByEmptyNodes()
    {
        Node4 previous = getPreviousSibling();
        while (previous != null)
        {
            if (!ShapeUtils.isEmptyNode(previous))
            {
                return false;
            }

            previous = previous.getPreviousSibling();
        }

        return true;
    }

    /**
     * The raw link accessors skip the parent checks. Unlike getNextSibling and getPreviousSibling,
     * they return the stored link even for boundary or detached nodes.
     */
    final Node4 getNextSiblingInternal()
    {
        return nextSibling;
    }

    final void setNextSiblingInternal(Node4 value)
    {
        nextSibling = value;
    }

    final Node4 getPreviousSiblingInternal()
    {
        return previousSibling;
    }

    final void setPreviousSiblingInternal(Node4 value)
    {
        previousSibling = value;
    }

    final int getNodeCategory()
    {
        // The categories are 0 for Document, 1 for Section and 2 for Body or HeaderFooter. Then 3
        // to 6 follow from the ShapeUtils checks in block, row, cell, inline order, and 7 covers
        // everything else. The first check that matches wins.
        switch (getNodeType())
        {
            case 1:
                return 0;

            case 2:
                return 1;

            case 3:
            case 4:
                return 2;

            default:
                if (ShapeUtils.isBlockLevel(this))
                {
                    return 3;
                }
                else if (ShapeUtils.isRowLevel(this))
                {
                    return 4;
                }
                else if (ShapeUtils.isCellLevel(this))
                {
                    return 5;
                }
                else if (ShapeUtils.isInlineLevel(this))
                {
                    return 6;
                }

                return 7;
        }
    }

    int getTextLength()
    {
        return getText().length();
    }

    /// 
    /// Returns a duplicate of this node.
    /// 
    public Node4 cloneNode(boolean isCopyChildren)
    {
        return cloneNode(isCopyChildren, null);
    }

    Node4 cloneNode(boolean isCopyChildren, CloneOptions c)
    {
        // The clone drops its sibling links. If the source had a parent, the clone is attached to
        // the root node of the same owner container, so getParentNode returns null but
        // getOwnerContainer still works. This base copy ignores isCopyChildren.
        Node4 result = (Node4)memberwiseClone();
        if (parentNode != null)
        {
            result.parentNode = getOwnerContainer().getRootNode();
        }
        
        result.nextSibling = null;
        result.previousSibling = null;

        // c is optional. When it is present, it receives every pair of original and cloned node.
        if (c != null)
        {
            c.onNodeCloned(this, result);
        }
        
        return result;
    }

    public abstract boolean accept(NodeVisitor3 nodeVisitor3) throws Exception;    
    /**
     * Returns true for 0 and 1 and false for 2. Any other value throws.
     */
    protected static boolean visitorActionToBool(int visitorAction)
    {
        switch (visitorAction)
        {
            case 0:
                return true;
            case 2:
                return false;
            case 1:
                return true;
            default:
                throw new IllegalStateException("Unknown visitor action.");
        }
    }

    /// 
    /// Node text.
    /// 
    public String getText()
    {
        return "";
    }

    void appendTextTo(StringBuilder sb)
    {
        com.belvovio.signature.internal.pdf.Adapters.append(sb, getText());
    }

    /// 
    /// Gets the first ancestor of the specified type for this node.
    /// 
    public CompositeNode getAncestor(Class ancestorType)
    {
        CompositeNode parent = getParentNode();
        while (parent != null)
        {
            if (ancestorType.isAssignableFrom(parent.getClass()))
            {
                return parent;
            }
            else
            {
                parent = parent.getParentNode();
            }
        }

        return null;
    }

    public CompositeNode getAncestorByType(int ancestorType)
    {
        CompositeNode parent = getParentNode();
        while (parent != null)
        {
            if (parent.getNodeType() == ancestorType)
            {
                return parent;
            }
            else
            {
                parent = parent.getParentNode();
            }
        }

        return null;
    }

    /// 
    /// Removes itself from the parent.
    /// 
    public void remove()
    {
        // Detached nodes cannot be removed, and neither can nodes whose parent has type 36.
        if (getParentNode() == null)
        {
            throw new IllegalStateException("Cannot remove because there is no parent.");
        }

        getParentNode().removeChild(this);
    }

    /**
     * Null does not clear the parent here; the node is reattached to its container's root node
     * instead. This needs an owner container, otherwise getOwnerContainer returns null and the
     * call throws NullPointerException.
     */
    final void setParentInternal(Node4 value)
    {
        if (value != null)
        {
            parentNode = value;
        }
        else
        {
            // A node without a parent is attached to the root node of its owner container.
            parentNode = getOwnerContainer().getRootNode();
        }
    }

    final void setParentContainer(DrawingDocument value)
    {
        // Unlike setParentInternal, a null container does clear the parent link.
        parentNode = value != null ? value.getRootNode() : null;
    }

    final boolean isDescendantOf(Node4 node)
    {
        // The null check runs even when this node has no parent.
        if (node == null)
        {
            throw new NullPointerException("node");
        }

        // The walk stops if it meets this node again, so a cycle in the parent links cannot loop
        // forever.
        for (Node4 tmp = getParentNode(); tmp != null; tmp = tmp.getParentNode())
        {
            if (tmp == this)
            {
                break;
            }
            else if (tmp == node)
            {
                return true;
            }
        }

        return false;
    }

    /// 
    /// Returns next node in the tree or null if there are no more nodes.
    /// Enumerates the tree to the end allowing the entire tree to be enumerated.
    /// 
    public Node4 getNextNodeWithin(Node4 rootNode)
    {
        // This is a pre-order step. It takes the first child, or else the next sibling of the
        // nearest ancestor that has one. It stops at rootNode and never returns rootNode itself.
        Node4 result = isComposite() ? ((CompositeNode)this).getFirstChild() : null;
        if (result == null)
        {
            result = this;

            while ((result != null) && (result != rootNode) && (result.getNextSibling() == null))
            {
                result = result.getParentNode();
            }

            if ((result != null) && (result != rootNode))
            {
                result = result.getNextSibling();
            }
        }

        return result == rootNode ? null : result;
    }

    /// 
    /// Returns the previous node in an in-order tree traversal or null if there are no more nodes.
    /// Enumerates the tree to the end allowing the entire tree to be enumerated.
    /// 
    public Node4 getPreviousNodeWithin(Node4 rootNode)
    {
        // This is the reverse pre-order step. It takes the deepest last descendant of the previous
        // sibling, or else the parent, and returns null when that node is rootNode.
        Node4 previousNode = getPreviousSibling();

        while (previousNode != null)
        {
            Node4 lastChild = previousNode.isComposite() ? ((CompositeNode)previousNode).getLastChild() : null;
            if (lastChild == null)
            {
                break;
            }
            else
            {
                previousNode = lastChild;
            }
        }

        if (previousNode == null)
        {
            previousNode = getParentNode();
        }

        return previousNode == rootNode ? null : previousNode;
    }

    final Node4 getNextSiblingOfType(int nodeType)
    {
        Node4 next = getNextSibling();
        while ((next != null) && (nodeType != next.getNodeType()))
        {
            next = next.getNextSibling();
        }

        return next;
    }

    final Node4 getPreviousSiblingOfType(int nodeType)
    {
        Node4 previous = getPreviousSibling();
        while ((previous != null) && (nodeType != previous.getNodeType()))
        {
            previous = previous.getPreviousSibling();
        }

        return previous;
    }

    final Node4 getSibling(boolean isForward)
    {
        return isForward ? getNextSibling() : getPreviousSibling();
    }

	///<summary>
	///Returns the string representation of the node.
	///</summary>
	///<param name="saveFormat">Indicates the type of format
	///that will be applied to the returned string value.</param>
	///<returns>The result string value.</returns>
	public String toString(int saveFormat) throws Exception
	{
		// Only formats 70 and 50 are accepted. Any other value throws before any export work is
		// done.
		IExportFormatter exporter;
		switch (saveFormat)
		{

			case 70:
				exporter = new HtmlExporter();
				break;

			case 50:
				exporter = new HtmlNodeExporter();
				break;

			default:
				throw new IllegalStateException("Exporting fragments of a document in this format is not supported.");
		}

		return exporter.formatText(this);
	}

    final Node4 findAncestorOfType(int type)
    {
        // The search stops at the first shape container. That container is returned only when type
        // is 0 ("Any"); otherwise the result is null, and ancestors above a shape container are
        // never found.
        Node4 curNode = getParentNode();
        while (curNode != null)
        {
            if (curNode.getNodeType() == type)
            {
                return curNode;
            }
            else if (!ShapeUtils.isShapeContainer(curNode))
            {
                curNode = curNode.getParentNode();
            }
            else
            {
                if (type == 0)
                {
                    // If any type is searched for, return the canvas or frame or whatever immediately above the shape.
                    return curNode;
                }
                else
                {
                    break;
                }
            }
        }

        return null;
    }

    /**
     * Tests document order. It finds the deepest common ancestor of the two root-to-node stacks,
     * then checks which branch comes first among that ancestor's children. It returns false for
     * null, for nodes in different trees, and for the same node.
     */
    final boolean isBefore(Node4 otherNode)
    {
        Node4 node1 = this;
        Node4 node2 = otherNode;
        if ((node1 == null) || (node2 == null))
        {
            return false;
        }

        // Create the stack of parents for the first node.
        com.belvovio.signature.internal.pdf.GenericStack<Node4> parents1 = buildAncestorStack(node1);

        // Create the stack of parents for the second node.
        com.belvovio.signature.internal.pdf.GenericStack<Node4> parents2 = buildAncestorStack(node2);

        Node4 fork = null;
        // Walk up both stacks matching nodes until we find where they fork.
        while (parents1.peek() == parents2.peek())
        {
            fork = parents1.pop();
            parents2.pop();

            // If we have reached the end of the stack then the two nodes are either the same or they
            // are ancestor / offspring of each other.
            if ((parents1.size() == 0) || (parents2.size() == 0))
            {
                break;
            }
        }

        // If fork is null then the two nodes do not have a common parent.
        // If fork is not null then check which sibling is earlier.
        if (fork != null)
        {
            // Both nodes lie below the fork, so the order of their branches among the fork's
            // children decides the result.
            if (parents1.size() != 0 && parents2.size() != 0)
            {
                // This is intentionally set to the last node in both stacks.
                // We don't care which is which since we want the nodes below the fork.
                Node4 child1 = parents1.peek();
                Node4 child2 = parents2.peek();

                CompositeNode parent = (CompositeNode)fork;
                Iterator<Node4> nodes = parent.getChildren().iterator();
                while (nodes.hasNext())
                {
                    Node4 child = nodes.next();
                    if (child == child1) return true;
                    if (child == child2) return false;
                }

                return false;
            }

            // One node is an ancestor of the other, and the ancestor counts as before its
            // descendant. Equal nodes give false.
            return parents2.size() > 0;
        }

        return false;
    }

    final boolean isRemoved()
    {
        // A node counts as removed when no Document (type 1) ancestor is visible. This includes
        // nodes attached only to a container's root node.
        return getAncestorByType(1) == null;
    }

    /**
     * The root ends up on top of the stack, so pops run from the root downward.
     */
    private static com.belvovio.signature.internal.pdf.GenericStack<Node4> buildAncestorStack(Node4 node)
    {
        com.belvovio.signature.internal.pdf.GenericStack<Node4> stack = new com.belvovio.signature.internal.pdf.GenericStack<Node4>();
        while (node != null)
        {
            stack.push(node);
            node = node.getParentNode();
        }

        return stack;
    }

    public static String nodeTypeToString(int nodeType)
    {
        switch (nodeType)
        {
            case 0:
                return "Any";
            case 1:
                return "Document";
            case 2:
                return "Section";
            case 3:
                return "Body";
            case 4:
                return "HeaderFooter";
            case 5:
                return "Table";
            case 6:
                return "Row";
            case 7:
                return "Cell";
            case 8:
                return "Paragraph";
            case 9:
                return "BookmarkStart";
            case 10:
                return "BookmarkEnd";
            case 11:
                return "EditableRangeStart";
            case 12:
                return "EditableRangeEnd";
            case 13:
                return "MoveFromRangeStart";
            case 14:
                return "MoveFromRangeEnd";
            case 15:
                return "MoveToRangeStart";
            case 16:
                return "MoveToRangeEnd";
            case 17:
                return "GroupShape";
            case 18:
                return "Shape";
            case 19:
                return "Comment";
            case 20:
                return "Footnote";
            case 21:
                return "Run";
            case 22:
                return "FieldStart";
            case 23:
                return "FieldSeparator";
            case 24:
                return "FieldEnd";
            case 25:
                return "FormField";
            case 26:
                return "SpecialChar";
            case 27:
                return "SmartTag";
            case 28:
                return "StructuredDocumentTag";
            case 29:
                return "GlossaryDocument";
            case 30:
                return "BuildingBlock";
            case 31:
                return "CommentRangeStart";
            case 32:
                return "CommentRangeEnd";
            case 33:
                return "OfficeMath";
            case 34:
                return "SubDocument";
            case 35:
                return "System";
            case 36:
                return "Null";
            default:
                return "Unknown node type.";
        }
    }

    @Override
    public String toString()
    {
        final Node4 start = this;
        final StringBuilder result = new StringBuilder();
        Node4 node = start;
        // Builds the child indexes from this node upward. For example, the third child of a node
        // that is itself the first child of a parentless node gives "2.0".
        while ((node != null) && (node.getParentNode() != null))
        {
            // Find out the index of the node by counting how many sibling nodes precede this one within its
            // parent collection. Can work only with parented nodes.
            int index = 0;
            Node4 sibling = node.getParentNode().getFirstChild();
            while (sibling != null)
            {
                if (sibling == node)
                {
                    break;
                }
                else
                {
                    index++;
                }

                sibling = sibling.getNextSibling();
            }

            // Build the descendant path. We only prepend "." to all the following parts of the path. This way if later this path
            // is used to query for a node, a path like ".1.0" will not be valid and a path like "1.0" will be valid.
            com.belvovio.signature.internal.pdf.Adapters.appendFormat(result, "{0}{1}", new Object[]{node == start ? "" : ".", index});
            node = node.getParentNode();
        }

        // A detached node gives just the type name, because the trailing space is trimmed.
        return com.belvovio.signature.internal.pdf.StringHelper.trim(com.belvovio.signature.internal.pdf.StringHelper.format("{0} {1}",
                new Object[]{nodeTypeToString(getNodeType()), com.belvovio.signature.internal.pdf.StringHelper.trim(result.toString())}));
    }

    protected Object memberwiseClone()
    {
        try
        {
            return clone();
        }
        catch (CloneNotSupportedException e)
        {
            throw new IllegalStateException(e);
        }
    }
}
