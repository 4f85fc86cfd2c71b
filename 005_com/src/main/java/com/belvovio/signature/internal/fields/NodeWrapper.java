package com.belvovio.signature.internal.fields;

import java.util.HashMap;
import java.util.Map;

import org.w3c.dom.DOMException;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Read-only DOM view of a Node4 tree. Each wrapper registers itself in a cache shared by the whole
 * tree.
 */
final class NodeWrapper extends com.belvovio.signature.internal.pdf.DomNodeAdapter
{
	// / This node.
	private final Node4 node;
	
	private final String baseUri;

	// / Map to check is current node already wrapped and get it wrapper from.
	// / Cannot be null.
	private final Map<Node4, com.belvovio.signature.internal.pdf.DomNodeAdapter> cache;
	// / List of child nodes (if any). Can be set after wrapping.
	private ChildNodeList childNodes;
	// / Specifies that this node supports children, and the node has some.
	private boolean hasChildren;
	// / Specifies that this node is a container.
	private final boolean isContainer;
	// / Cached this node as container.
	private final CompositeNode container;
	// / The name of the node (the simple class name). Not null.
	private final String nodeName;

	// / Creates new instance of NodeWrapper.
	// /
	// / <param name="node">The node to wrap. Cannot be null.</param>
	public NodeWrapper(Node4 node)
	{
		this(node, new HashMap<Node4, com.belvovio.signature.internal.pdf.DomNodeAdapter>());
	}

	/**
	 * All wrappers of one tree should share this cache so they can reach each other. Throws
	 * IllegalArgumentException if node or cache is null.
	 */
	public NodeWrapper(Node4 node, Map<Node4, com.belvovio.signature.internal.pdf.DomNodeAdapter> cache)
	{
		if (node == null)
			throw new IllegalArgumentException("Node");
		if (cache == null)
			throw new IllegalArgumentException("Cache");

		this.node = node;
		this.cache = cache;
		// Cache the name for faster access.
		nodeName = node.getClass().getSimpleName();
		// Caching is node is container for faster access.
		isContainer = node instanceof CompositeNode;
		// Cache the node as container only if it is the container;
		container = isContainer ? (CompositeNode) node : null;
		// Document nodes has base uri that also can be cached.
		Document2 doc = this.node instanceof Document2 ? (Document2) this.node : null;
		// Always allowed to get base uri.
		baseUri = (doc != null) ? doc.getBaseUri() : null;
		// For non-containers, childNodes stays null and hasChildren stays false. hasChildren is
		// read once here, so later changes to the container do not update it. The child list
		// itself reads the collection on each call.
		if (isContainer)
		{
			// If current node is a container, cache whether it has children
			// and wrap its child collection using the cache.
			hasChildren = container.hasChildNodes();
			childNodes = new ChildNodeList(container.getChildren(), cache);
		}
		// Add wrapper as soon as it is created to the cache so that the nodes
		// can reference for other in the hierarchy.
		this.cache.put(node, this);
	}

	// / <see cref="Document.getDocumentElement()">
	@Override
	public final Element getDocumentElement()
	{
		// Element is just a wrapped node.
		return wrap(node);
	}

	// / <see cref="Node.getNodeName()">
	@Override
	public final String getTagName()
	{
		// The tag name, node name and local name are all the Node4 class's simple name.
		return nodeName;
	}

	// / <see cref="Node.getNodeName()">
	@Override
	public final String getNodeName()
	{
		// Just return cached name of the shape.
		return nodeName;
	}

	// / <see cref="Node.getNodeValue()">
	@Override
	public final String getNodeValue() throws DOMException
	{
		// The node value and the text content both come from getText.
		return node.getText();
	}

	// / <see cref="Node.getNodeType()">
	@Override
	public final short getNodeType()
	{
		// Only Node4 types 29 and 1 report DOCUMENT_NODE. Every other type reports ELEMENT_NODE.
		switch (node.getNodeType())
		{
			case 29:
			case 1:
				return Node.DOCUMENT_NODE;

			default:
				return Node.ELEMENT_NODE;
		}
	}

	// / <see cref="Node.getParentNode()">
	@Override
	public final Node getParentNode()
	{
		// Parent node (if any) just needs to be wrapped.
		return wrap(node.getParentNode());
	}

	// / <see cref="Node.getChildNodes()">
	@Override
	public final NodeList getChildNodes()
	{
		// Child nodes list was prepared at construction (if any).
		return childNodes;
	}

	// / <see cref="Node.getFirstChild()">
	@Override
	public final Node getFirstChild()
	{
		// if current node is not a container, then has no children.
		if (isContainer)
			return wrap(container.getFirstChild());
		return null;
	}

	// / <see cref="Node.getLastChild()">
	@Override
	public final Node getLastChild()
	{
		// if current node is not a container, then has no children.
		if (isContainer)
			return wrap(container.getLastChild());
		return null;
	}

	// / <see cref="Node.getPreviousSibling()">
	@Override
	public final Node getPreviousSibling()
	{
		return wrap(node.getPreviousSibling());
	}

	// / <see cref="Node.getNextSibling()">
	@Override
	public final Node getNextSibling()
	{
		return wrap(node.getNextSibling());
	}

	// / <see cref="Node.getOwnerDocument()">
	@Override
	public final Document getOwnerDocument()
	{
		// The owner document is the wrapped owner container, not a separate Document object.
		return wrap(node.getOwnerContainer());
	}

	// / <see cref="Node.hasChildNodes()">
	@Override
	public final boolean hasChildNodes()
	{
		// Just using cached value.
		return hasChildren;
	}

	// / <see cref="Node.cloneNode(boolean)">
	@Override
	public final Node cloneNode(boolean deep)
	{
		// Returns this same wrapper for both shallow and deep clones, so the caller never gets an
		// independent copy.
		return this;
	}

	// / <see cref="Node.getLocalName()">
	@Override
	public final String getLocalName()
	{
		// Just return cached name of the shape.
		return nodeName;
	}

	// / <see cref="Node.getBaseURI()">
	@Override
	public final String getBaseURI()
	{
		// Just using cached URI.
		return baseUri;
	}

	// / <see cref="Node.getTextContent()">
	@Override
	public final String getTextContent() throws DOMException
	{
		return node.getText();
	}

	// / <see cref="Node.isSameNode(Node)">
	@Override
	public final boolean isSameNode(Node other)
	{
		if ((other instanceof com.belvovio.signature.internal.pdf.DomNodeAdapter))
		{
			// Two distinct adapter objects count as the same node when they wrap the identical
			// Node4 instance, compared by reference.
			return (this.node == ((com.belvovio.signature.internal.pdf.DomNodeAdapter) other).get());
		}
		return (this == other);
	}

	// / <see cref="Node.isEqualNode(Node)">
	@Override
	public final boolean isEqualNode(Node other)
	{
		// Equality is identity here, so different nodes with identical content are never equal.
		return isSameNode(other);
	}

	// / Wraps given node using {@link #cache}.
	// /
	// / <param name="node">The node.</param>
	// / <returns>Wrapped node, or null.</returns>
	private com.belvovio.signature.internal.pdf.DomNodeAdapter wrap(Node4 node)
	{
		return ShapeUtils.access$000(node, cache);
	}

	/**
	 * Exposes the wrapped Node4 so isSameNode can compare wrappers by what they wrap.
	 */
	@Override
	public final Object get()
	{
		return node;
	}

}
