package com.belvovio.signature.internal.fields;

/// <summary>
/// Represents an xml writer that proxies the writer methods to the associated ElementTreeWriter.
/// </summary>
final class DelegatingXmlWriter implements XmlWriter {
    /// <summary>
    /// Initializes a new instance of the <see cref="T:DelegatingXmlWriter"/> class.
    /// </summary>
    /// <param name="tree">The tree writer.</param>
    DelegatingXmlWriter(ElementTreeWriter tree) {
        this.tree = tree;
    }

    @Override
    public final void startDocument(String rootName) {
        // The root is added with type 0, the same type startElement uses, and endDocument closes
        // it like any other element.
        this.tree.addElement(rootName, 0);
    }

    @Override
    public final void endDocument() {
        this.tree.endElement();
    }

    @Override
    public final void startElement(String elementName) {
        this.tree.startElement(elementName);
    }

    @Override
    public final void endElement() {
        this.tree.endElement();
    }

    @Override
    public final void endElement(String elementName) {
        this.tree.endElement(elementName);
    }

    @Override
    public final void writeEmptyElement(String elementName) {
        // An empty element is added with type 1 and closed at once, so the next write goes to its
        // parent.
        this.tree.addElement(elementName, 1);
        this.tree.endElement(elementName);
    }

    @Override
    public final void writeString(String value) {
        this.tree.writeString(value);
    }

    @Override
    public final void addAttribute(String name, String value) {
        this.tree.addAttribute(name, value);
    }

    /// <summary>
    /// The associated tree writer.
    /// </summary>
    private ElementTreeWriter tree;
}
