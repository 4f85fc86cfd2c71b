/*
 * Node that stores a custom XML element's name, URI and a list of properties alongside its child
 * nodes. Visiting runs through acceptCore, which uses visitEnter and visitLeave to pass this
 * element to the visitor's enter and leave callbacks. Cloning rebuilds the property list from
 * copies of each property. The swap method exchanges name, URI and property list with another
 * element.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;

public class CustomXmlElement extends CompositeNode<Node> implements IMarkupNode {
    private String element = "";
    private String uri = "";
    private NamedItemList children = new NamedItemList();

    public CustomXmlElement(DrawingDocument doc) {
        super(doc);
    }

    @Override
    public int getNodeType() {
        return 27;
    }

    /**
     * Only the three fields are exchanged; child nodes held by the composite base stay where they
     * are.
     */
    final void swapContents(CustomXmlElement other) {
        String tempElement = this.element;
        this.element = other.element;
        other.element = tempElement;
        String tempUri = this.uri;
        this.uri = other.uri;
        other.uri = tempUri;

        NamedItemList tempChildren = this.children;
        this.children = other.children;
        other.children = tempChildren;
    }

    @Override
    final Node cloneNode(boolean isCloneChildren, CloneOptions options) {
        // The clone gets a new NamedItemList filled with copy() of each property, so it never
        // holds the same list object as this element.
        CustomXmlElement newNode = (CustomXmlElement) super.cloneNode(isCloneChildren, options);

        // Clone all properties.
        NamedItemList clonedChildren = new NamedItemList();
        for (CustomXmlProperty child : this.children) {
            clonedChildren.add(child.copy());
        }
        newNode.children = clonedChildren;

        return newNode;
    }

    @Override
    public boolean accept(NodeVisitor visitor) throws Exception {
        return acceptCore(visitor);
    }

    @Override
    final int visitEnter(NodeVisitor visitor) throws Exception {
        return visitor.enter(this);
    }

    @Override
    final int visitLeave(NodeVisitor visitor) throws Exception {
        return visitor.leave(this);
    }

    /**
     * Which child nodes are accepted is decided entirely by ShapeUtils.isContainable.
     */
    @Override
    final boolean canContain(Node node) {
        return ShapeUtils.isContainable(node);
    }

    // <summary>
    // Gets and sets the element name for the current element.
    // </summary>
    public String getElement() {
        return element;
    }

    public void setElement(String value) {
        // Null is rejected, but an empty string is accepted, matching the "" default.
        Adapters.requireNonNull((Object) value, "Element");
        element = value;
    }

    // <summary>
    // Gets and sets the URI for the current element.
    // </summary>
    public String getUri() {
        return uri;
    }

    public void setUri(String value) {
        Adapters.requireNonNull((Object) value, "Uri");
        uri = value;
    }

    // <summary>
    // Gets the properties of this element.
    // </summary>
    public NamedItemList getProperties() {
        // Returns the live list, so adding or removing items here changes this element directly.
        return children;
    }

    @Override
    @Deprecated
    public int getLevel_IMarkupNode() {
        // Always reports level 1, whatever the element's position in the tree.
        return 1;
    }
}
