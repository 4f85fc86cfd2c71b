package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;
import com.belvovio.signature.internal.pdf.NumberFormatter;
import com.belvovio.signature.internal.pdf.StringHelper;

import java.util.HashMap;
import java.util.Iterator;

/// <summary>
/// Provides functionality to build a tree of Element3 nodes.
/// </summary>
final class ElementTreeWriter
{
    /// <summary>
    /// Initializes a new instance of the <see cref="T:ElementTreeWriter"/> class.
    /// </summary>
    ElementTreeWriter()
    {
        // With no tree, the first inserted element decides the root.
        this(null);
    }

    /// <summary>
    /// Initializes a new instance of the <see cref="T:ElementTreeWriter"/> class.
    /// </summary>
    /// <param name="tree">The tree to write to.</param>
    ElementTreeWriter(Element3 tree)
    {
        this.root = tree;

        current = root;
    }

    /// <summary>
    /// Start writing the document.
    /// </summary>
    final void startDocument()
    {
        // Works only on a writer with no root. A second call, or a call on a writer built with a
        // tree, throws.
        if (root != null)
        {
            throw new IllegalStateException();
        }

        pushElement(new HtmlRootElement());
    }

    /// <summary>
    /// Start writing an element with the given tag name.
    /// </summary>
    /// <param name="elementName">Name of the element.</param>
    final void startElement(String elementName)
    {
        addElement(elementName, 0);
    }

    /// <summary>
    /// Add an element with the given name and type.
    /// </summary>
    /// <param name="name">The element name.</param>
    /// <param name="elementType">Flag that indicates element type.</param>
    final void addElement(String name, int elementType)
    {
        pushElement(new Element3(name, elementType));
    }

    /// <summary>
    /// Finishes the current element.
    /// </summary>
    final void endElement()
    {
        // The root can never be closed, so each endElement must match an earlier start. The owner
        // then becomes the current element.
        if (current == root)
        {
            throw new IllegalStateException();
        }

        current.finish();
        current = current.getOwner();
    }

    /// <summary>
    /// Finishes the current element.
    /// The name is compared with the current element's name, the result is not used.
    /// </summary>
    /// <param name="name">Display name of an element</param>
    final void endElement(String name)
    {
        StringHelper.equals(current.getName(),name);

        endElement();
    }

    /// <summary>
    /// Pushes the element.
    /// </summary>
    /// <param name="node">The node.</param>
    private void pushElement(Element3 node)
    {
        // A new element goes after the existing children of the current element. With no current
        // element the index is 0.
        int i = current != null ? current.getChildren6().getCount() : 0;
        insertChild(i, node);
    }

    /// <summary>
    /// Inserts a child node.
    /// </summary>
    /// <param name="index">The index.</param>
    /// <param name="node">The inserted node.</param>
    final void insertChild(int index, Element3 node)
    {
        boolean isRoot = false;
        // On the first insert, an HtmlRootElement or FragmentRoot becomes the root itself. Any
        // other node gets a new FragmentRoot as root and is then inserted below it.
        if (root == null)
        {
            if (node instanceof HtmlRootElement || node instanceof FragmentRoot)
            {
                root = node;
                isRoot = true;
            }
            else
            {
                root = new FragmentRoot();
            }

            current = root;
        }

        // A node that became the root is not also added as its own child. Any other node becomes
        // the current element, so later writes nest inside it until endElement.
        if (!isRoot)
        {
            if (index >= 0)
            {
                int unusedCount = current.getChildren6().getCount();
            }

            current.getChildren6().insert(index, node);
            current = node;
        }

    }

    /// <summary>
    /// Add a text to the current element.
    /// </summary>
    /// <param name="text">The text to add.</param>
    final void addText(String text)
    {
        addNode(new TextRun5(text, false));
    }

    /// <summary>
    /// Add a text to the current element.
    /// </summary>
    /// <param name="text">The text to add.</param>
    /// <param name="primary">The primary text value flag. This parameter is not used.</param>
    final void addRawText(String text, boolean primary)
    {
        addNode(new TextRun5(text, true));
    }

    /// <summary>
    /// Add a text to the current element.
    /// </summary>
    /// <param name="text">The text.</param>
    final void writeString(String text)
    {
        addNode(new TextNode2(text));
    }

    /// <summary>
    /// Adds the node.
    /// </summary>
    /// <param name="node">The node.</param>
    final void addNode(Node3 node)
    {
        // Appends without changing the current element. It needs a current element, which a writer
        // built with no tree only has after an element is added.
        current.getChildren6().add(node);
    }

    /// <summary>
    /// Add an attribute to the current element.
    /// </summary>
    /// <param name="name">The name.</param>
    /// <param name="value">The value.</param>
    final void addAttribute(String name, String value)
    {
        StringHelper.toLowerInvariant(name);

        // Attribute nodes are shared by name and value
        String att = name + "=" + value;

        // Equal name/value pairs reuse one StringAttribute node across all elements, so a cached
        // node must not be changed for one element.
        StringAttribute node = (StringAttribute)attributeCache.get(att);
        if (node == null)
        {
            node = new StringAttribute(name, value);
            attributeCache.put(att, node);
        }

        current.getAttributes().add(node);
    }

    /// <summary>
    /// Adds the integer attribute.
    /// </summary>
    /// <param name="name">The name.</param>
    /// <param name="value">The value.</param>
    final void addIntAttribute(String name, int value)
    {
        String formattedValue = NumberFormatter.format(value);
        addAttribute(name, formattedValue);
    }

    /// <summary>
    /// Add a Css style to the current element.
    /// </summary>
    /// <param name="style">The style.</param>
    final void addStyle(CssStyleDeclaration style)
    {
        // The style flag is set before the node is added. Declarations that are equal as HashMap
        // keys share one StyleAttribute node.
        current.getAttributes().addFlag("style");

        // Style attribute nodes are shared by style
        StyleAttribute node = (StyleAttribute)styleCache.get(style);
        if (node == null)
        {
            node = new StyleAttribute(style);
            styleCache.put(style, node);
        }

        current.getAttributes().add(node);
    }

    /// <summary>
    /// Returns a String that represents the current object.
    /// </summary>
    /// <returns>A String that represents the current object.</returns>
    @Override
    public final String toString()
    {
        StringBuilder sb = new StringBuilder();
        // Needs a root; a writer with nothing written has a null root.
        writeTree(root, 0, sb);
        return sb.toString();
    }

    /// <summary>
    /// Write the entire tree to a string.
    /// </summary>
    /// <param name="node">The node.</param>
    /// <param name="level">The tree depth.</param>
    /// <param name="sb">The StringBuilder.</param>
    private void writeTree(Element3 node, int level, StringBuilder sb)
    {
        // Indents two spaces per level, so level 3 gives 6 spaces, and marks the current element
        // with '*'. Only Element3 children are listed; text nodes are skipped.
        Adapters.appendLine(sb,StringHelper.repeat(' ',level << 1) + node.getName() + (node == current ? "*" : ""));
        Iterator iterator = node.getChildren6().iterator();
        while (iterator.hasNext())
        {
            Node3 cn = (Node3)iterator.next();
            if (cn instanceof Element3)
            {
                writeTree((Element3)cn, level + 1, sb);
            }
        }
    }

    /// <summary>
    /// Gets the current element being written.
    /// </summary>
    /// <value>The current.</value>
    final Element3 getCurrent()
    {
        return current;
    }

    /// <summary>
    /// Gets the root element of the Element3 tree.
    /// </summary>
    /// <value>The root.</value>
    final Element3 getRoot()
    {
        return root;
    }

    /// <summary>
    /// The current element being written.
    /// </summary>
    private Element3 current;
    /// <summary>
    /// The root of the Element3 tree we are building.
    /// </summary>
    private Element3 root;

    /**
     * Both caches live as long as the writer and are never cleared.
     */
    private HashMap styleCache = new HashMap();
    private HashMap attributeCache = new HashMap();
}
