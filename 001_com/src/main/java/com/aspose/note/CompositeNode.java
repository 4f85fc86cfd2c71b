package com.aspose.note;

import com.aspose.note.internal.drawing.SizeF;
import com.aspose.note.internal.lang.TypeCast;
import com.aspose.note.internal.system.FloatMath;
import com.aspose.note.system.collections.Generic.IGenericEnumerable;
import com.aspose.note.system.collections.Generic.IGenericEnumerator;
import com.aspose.note.system.collections.IEnumerable;
import com.aspose.note.system.exceptions.ArgumentException;
import com.aspose.note.system.exceptions.ArgumentNullException;

import java.util.Arrays;
import java.util.List;

/// <typeparam name="T">The type of child nodes in this composite node.</typeparam>
/**
 
 Stores collection of children nodes.*/
public abstract class CompositeNode<T extends INode> extends CompositeNodeBase implements IGenericEnumerable<T>
{
    /**
     
     Initializes a new instance of the {@link CompositeNode} class.
     
     @param nodeType*/
    protected CompositeNode(int nodeType)
    {
        super(nodeType);
    }

    protected CompositeNode(Document document, int nodeType)
    {
        super(document, nodeType);
    }

    /**
     
     Gets a value indicating whether this {@link CompositeNode} is composite.*/
    @Override
    public final boolean isComposite()
    {
        return true;
    }

    /**
     
     Gets the first child of this node.*/
    public T getFirstChild()
    {
        return firstChild;
    }

    private void setFirstChild(T value)
    {
        firstChild = value;
    }

    /**
     
     Gets the last child of this node.*/
    public T getLastChild()
    {
        return lastChild;
    }

    private void setLastChild(T value)
    {
        lastChild = value;
    }

    public List<T> getChildren()
    {
        return new com.aspose.note.system.collections.Generic.List<T>(this);
    }

    Node getInternalFirstChild()
    {
        return (Node)(getFirstChild() instanceof Node ? getFirstChild() : null);
    }

    Node getInternalLastChild()
    {
        return (Node)(getLastChild() instanceof Node ? getLastChild() : null);
    }


    @Override
    public IGenericEnumerator<T> iterator() {
        INode node;

            node = getFirstChild();

            com.aspose.note.system.collections.Generic.List<T> children = new com.aspose.note.system.collections.Generic.List<T>();

            while (node != null)
            {
                INode target = node;
                node = node.getNextSibling();

                children.addItem((T)target);
            }

            return children.iterator();
    }

    /**
     
     Inserts a node in the children list at the specified position.
     
     @param newChild The node to be inserted.
     @return The inserted node.*/
    public T insertChild(int index, T newChild)
    {
        insertChildrenRange(index, newChild);
        return newChild;
    }

    /**
     
     Inserts a range of nodes into children list at the specified position.
     
     @param startIndex Start index in the list.
     @param nodeList The nodes to be inserted.*/
    public final void insertChildrenRange(int startIndex, Iterable<T> nodeList)
    {
        if (startIndex < 0)
        {
            throw new IllegalArgumentException(ResourceStrings.decode(new byte[]{}));
        }

        if (nodeList == null)
        {
            throw new ArgumentNullException(ResourceStrings.decode(new byte[]{}));
        }

        for (INode node : nodeList)
        {
            checkNodeToBeInserted((T)node);
        }

        // To get node at index we actually need to iterate over first index nodes.
            Node afterNode = getInternalFirstChild();


        // Iterate to the node at the insertion position.
        for (int i = 0; i < startIndex; i++)
        {
            if (afterNode == null)
            {
                throw new IllegalArgumentException(ResourceStrings.decode(new byte[]{}));
            }

            afterNode = afterNode.getInternalNextSibling();
        }


        if (afterNode == null)
        {
            // Insertion position is at the end, append all new children.
                for (INode node : nodeList)
                {
                    appendChildLast((T)node);
                }
        }
        else
        {
            Node middleNode = afterNode.getInternalPreviousSibling();

                T remainingNode = getLastChild();

                afterNode.setParent(null);

            // Get the next node that will be attached as next sibling to last inserted node.
            INode nextNode;
                if (middleNode != null)
                {
                    nextNode = middleNode.getNextSibling();
                    // Cut the sibling chain after the node preceding the insertion position.
                        middleNode.setNextSibling(null);
                    // The node preceding the insertion position becomes the last child for now.
                        setLastChild((T)nextNode.getPreviousSibling());
                }
                else
                {
                    nextNode = getFirstChild();
                    setLastChild(null);
                    setFirstChild(null);
                }


                // Append all members from the new collection to this collection.
                    for (INode node : nodeList)
                    {
                        appendChildLast((T)node);
                    }

                if (nextNode != null)
                {
                    // Link back the rest of the list.
                    linkAsLastChild((T)nextNode);
                    setLastChild((T)remainingNode);
                }
        }
    }

    public final void insertChildrenRange(int startIndex, T... nodeList)
    {
        insertChildrenRange(startIndex, Arrays.asList(nodeList));
    }

    /**
     
     Inserts a node next to the first child.
     
     @param newChild The node to be inserted.
     @return The inserted node.*/
    public T appendChildFirst(T newChild)
    {
        T returnValue = linkAsFirstChild(newChild);
        onChildAdded(newChild);
        return returnValue;
    }

    /**
     
     Insert a node next to the last child.
     
     @param newChild The node to be inserted.
     @return The inserted node.*/
    public T appendChildLast(T newChild)
    {
        T returnValue = linkAsLastChild(newChild);
        onChildAdded(newChild);
        return returnValue;
    }

    /**
     
     Appends a node as last child.
     
     @param newChild The node to be inserted.
     @return The inserted node.*/
    public T appendChild(T newChild)
    {
        return this.appendChildLast(newChild);
    }

    /**
     
     Removes the child node.
     
     @param oldChild The node to be removed.
     @return The removed node.*/
    public T removeChild(T oldChild)
    {
        if (oldChild == null)
        {
            throw new ArgumentNullException(ResourceStrings.decode(new byte[]{}), ResourceStrings.decode(new byte[]{}));
        }

            Node internalOldChild;
            if ((internalOldChild = (Node)(oldChild instanceof Node ? oldChild : null)) == null)
            {
                throw new ArgumentException(ResourceStrings.decode(new byte[]{}));
            }

        if (internalOldChild.getParentNode() != this)
        {
            throw new ArgumentException(ResourceStrings.decode(new byte[]{}));
        }

        checkDocument(internalOldChild);

        if (internalOldChild == getInternalLastChild())
        {
            setLastChild((T)oldChild.getPreviousSibling());
        }

        if (internalOldChild == getInternalFirstChild())
        {
            setFirstChild((T)oldChild.getNextSibling());
        }

            Node next = (Node)(internalOldChild.getNextSibling() instanceof Node ? internalOldChild.getNextSibling() : null);
            Node prev = (Node)(internalOldChild.getPreviousSibling() instanceof Node ? internalOldChild.getPreviousSibling() : null);

        if (prev != null)
        {
            prev.setNextSibling(next);
        }

        if (next != null)
        {
            next.setPreviousSibling(prev);
        }

        internalOldChild.setParent(null);
        internalOldChild.setPreviousSibling(null);
        internalOldChild.setNextSibling(null);

        onChildRemoved(oldChild);

        return oldChild;
    }

    @Override
    public void accept(DocumentVisitor visitor)
    {
        for (INode child : this)
        {
            child.accept(visitor);
        }
    }

    /**
     
     Recursively collects child nodes of the specified type.
     
     @param nodeType Type of nodes to look for.*/
    @Override
    com.aspose.note.system.collections.Generic.List<Node> getChildNodesInternal(int nodeType)
    {
            com.aspose.note.system.collections.Generic.List<Node> childNodes = new com.aspose.note.system.collections.Generic.List<Node>();
        collectChildNodesOfType(childNodes, nodeType, this);
        return childNodes;
    }

    /**
     
     Recursively collects child nodes of the specified type.
     
     @param typeParameterClass Type of nodes to look for.*/
    @Override
    public <T_1 extends Node> List<T_1> getChildNodes(Class<T_1> typeParameterClass)
    {
        return com.aspose.note.system.collections.Generic.List.toJava(getChildNodesInternal(typeParameterClass));
    }

    /**
     
     Recursively collects child nodes of the specified type.
     
     @param typeParameterClass Type of nodes to look for.*/
    @Override
    <T_1 extends Node> com.aspose.note.system.collections.Generic.List<T_1> getChildNodesInternal(Class<T_1> typeParameterClass)
    {
            com.aspose.note.system.collections.Generic.List<T_1> childNodes = new com.aspose.note.system.collections.Generic.List<T_1>();
        collectChildNodesOfClass(typeParameterClass, childNodes, this);
        return childNodes;
    }

    /**
     
     Extracts all inner text of the node.
     
     @return Extracted text.*/
    public String getText()
    {
            Iterable<RichText> richTexts = getChildNodesInternal(RichText.class);
        com.aspose.note.internal.text.TextBuilder sb = new com.aspose.note.internal.text.TextBuilder();

            for (RichText textNode : richTexts)
            {
                sb.append(textNode.getText());
            }

        return sb.toString();
    }

    void onChildAdded(T child)
    {
    }

    void onChildRemoved(T child)
    {
    }

    @Override
    void resetLayout()
    {
        super.resetLayout();

        for (Node child : (CompositeNode<Node>) (CompositeNode) this)
        {
            child.resetLayout();
        }
    }

    @Override
    float getMinInnerWidth()
    {
        float minWidth = super.getMinInnerWidth();

        for (Node child : (CompositeNode<Node>) (CompositeNode) this)
        {
            minWidth = FloatMath.max(minWidth, child.getMinInnerWidth() + child.getMargins().getLeft() + child.getMargins().getRight());
        }

        return minWidth;
    }

    @Override
    SizeF calculateInnerSize(SizeF parentInnerSize)
    {
        SizeF size = getInitialInnerSize(parentInnerSize.copy());
        SizeF maxSize = maxInnerSize(parentInnerSize.copy());

        for (Node child : (CompositeNode<Node>) (CompositeNode) this)
        {
            SizeF childSize = child.actualizeSize(maxSize.copy());

            if (child.getAlignment() != 0)
            {
                size.setWidth(parentInnerSize.getWidth());
            }
            else
            {
                size.setWidth(FloatMath.max(size.getWidth(), childSize.getWidth() + child.getRelativePosition().getX()));
            }

            size.setHeight(size.getHeight() + childSize.getHeight());
        }

        return size;
    }

    protected final void checkDocument(Node node)
    {
        if (node != null && node.getDocument() != getDocument())
        {
            throw new ArgumentException(ResourceStrings.decode(new byte[]{}));
        }
    }

    private void collectChildNodesOfType(com.aspose.note.system.collections.Generic.List<Node> list, int nodeType, IEnumerable children)
    {
        for (Node child : (IEnumerable<Node>)children)
        {
            if (child.getNodeType() == nodeType)
            {
                list.addItem(child);
            }

                CompositeNodeBase compositeNode = (CompositeNodeBase)(child instanceof CompositeNodeBase ? child : null);
            if (compositeNode != null)
            {
                list.addRange(compositeNode.getChildNodesInternal(nodeType));
            }
        }
    }

    private <T_1 extends Node> void collectChildNodesOfClass(Class<T_1> clazz, com.aspose.note.system.collections.Generic.List<T_1> list, IEnumerable children)
    {
        for (Node child : (IEnumerable<Node>)children)
        {
            if (TypeCast.isInstance(child, clazz))
            {
                list.addItem(TypeCast.cast(child, clazz));
            }

                CompositeNodeBase compositeNode = (CompositeNodeBase)(child instanceof CompositeNodeBase ? child : null);
            if (compositeNode != null)
            {
                list.addRange(compositeNode.getChildNodesInternal(clazz));
            }
        }
    }

    void checkNodeToBeInserted(T node)
    {
        if (node == null)
        {
            throw new ArgumentNullException(ResourceStrings.decode(new byte[]{}), ResourceStrings.decode(new byte[]{}));
        }

            Node internalNode;
            if ((internalNode = (Node)(node instanceof Node ? node : null)) == null)
            {
                throw new ArgumentException(ResourceStrings.decode(new byte[]{}));
            }

        if (internalNode.getParentNode() != null)
        {
            throw new ArgumentException(ResourceStrings.decode(new byte[]{}));
        }

        if (internalNode.getDocument() == null)
        {
            internalNode.setDocument(getDocument());
        }

        checkDocument(internalNode);
    }

    private T linkAsFirstChild(T node)
    {
        checkNodeToBeInserted(node);

            Node internalNode = (Node)(node instanceof Node ? node : null);
        internalNode.setParent(this);

        if (getFirstChild() != null)
        {
            getInternalFirstChild().setPreviousSibling(internalNode);
            internalNode.setNextSibling(getInternalFirstChild());
        }
        else
        {
            setLastChild(node);
        }

        setFirstChild(node);
        return node;
    }

    private T linkAsLastChild(T node)
    {
        checkNodeToBeInserted(node);

            Node internalNode = (Node)(node instanceof Node ? node : null);
        internalNode.setParent(this);

        if (getFirstChild() != null)
        {
            getInternalLastChild().setNextSibling(internalNode);
            internalNode.setPreviousSibling(getInternalLastChild());
        }
        else
        {
            setFirstChild(node);
        }

        setLastChild(node);
        return node;
    }

    private T firstChild;
    private T lastChild;
}
