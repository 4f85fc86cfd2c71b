/*
 * Lightweight element tree for selector matching. Each node holds a name, attributes in an
 * OrderedMap, and a list of children. When a child is created, it records its position in the
 * parent's list, so sibling lookups are index arithmetic. The node has no text content, reports
 * false for every lock, hidden, read-only, selectable and dirty query, and always reports the
 * XHTML namespace.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;
import com.belvovio.signature.internal.pdf.OrderedMap;
import com.belvovio.signature.internal.runtime.StringUtil;

final class HtmlElementNode implements SelectorElement
{
    private String name;
    private int index;
    private OrderedMap attributes;
    private HtmlElementNode parent;
    private ElementNodeList children;
    private boolean ignorable;
    
    HtmlElementNode(final String s) {
        this(s, null);
    }
    
    /**
     * With a parent, the node is appended to the parent's children and keeps the position returned
     * by add. A root node gets index -1 and no parent. The stored index stays correct only while
     * the parent's list is not reordered.
     */
    private HtmlElementNode(final String name, final HtmlElementNode parent) {
        super();
        StringUtil.hasValue(name);
        this.name = name;
        this.attributes = new OrderedMap(false);
        this.children = new ElementNodeList();
        if (parent != null) {
            this.index = parent.children.add(this);
            this.parent = parent;
        }
        else {
            this.index = -1;
        }
    }
    
    static HtmlElementNode create(final String s) {
        return new HtmlElementNode(s);
    }
    
    static HtmlElementNode createChild(final String s, final HtmlElementNode htmlElementNode) {
        return new HtmlElementNode(s, htmlElementNode);
    }
    
    @Override
    public final String getTextContent() {
        return "";
    }
    
    @Override
    public final String getAttribute(final String s) {
        // Converts through Adapters.asType, unlike getAttributeValue, which casts directly and
        // substitutes a default.
        return Adapters.asType(this.attributes.get(s), String.class);
    }
    
    @Override
    public final String getAttributeValue(final String s, final String s2) {
        // The default is used only when the key is absent. For example, getAttributeValue("class",
        // "") on an element with no class returns "".
        if (this.attributes.containsKey(s)) {
            return (String)this.attributes.get(s);
        }
        return s2;
    }
    
    @Override
    public final String[] getClassNames() {
        final String s;
        // Splits the class attribute on whitespace. When the attribute is missing, the split runs
        // on an empty string.
        return CssLayoutHelper.splitWhitespace(s = this.getAttributeValue("class", ""));
    }
    
    @Override
    public final String getLanguage() {
        String s;
        // The lang attribute is inherited. The lookup walks up through the parents until one has
        // lang, and a root without lang yields "". A child of an element with lang="de" and no
        // lang of its own returns "de".
        if ((s = (String)this.attributes.get("lang")) != null) {
            return s;
        }
        if (this.parent != null) {
            return this.parent.getLanguage();
        }
        return "";
    }
    
    @Override
    public final XmlNode getFirstChild() {
        if (this.children.getCount() != 0) {
            return this.children.get(0);
        }
        return null;
    }
    
    @Override
    public final XmlNode getPreviousSibling() {
        if (this.parent == null) {
            return null;
        }
        // The first child, at index 0, has no previous sibling. A root, with index -1, already
        // returned null through the parent check.
        if (this.index > 0) {
            return this.parent.children.get(this.index - 1);
        }
        return null;
    }
    
    @Override
    public final XmlNode getNextSibling() {
        if (this.parent == null) {
            return null;
        }
        // The last child, at index count - 1, has no next sibling.
        if (this.index < this.parent.children.getCount() - 1) {
            return this.parent.children.get(this.index + 1);
        }
        return null;
    }
    
    @Override
    public final XmlNode[] getChildren() {
        return this.children.toArray();
    }
    
    @Override
    public final boolean hasSingleChild() {
        return this.children.getCount() == 1;
    }
    
    @Override
    public final boolean isLocked() {
        return false;
    }
    
    @Override
    public final boolean isHidden() {
        return false;
    }
    
    @Override
    public final boolean isReadOnly() {
        return false;
    }
    
    @Override
    public final boolean isSelectable() {
        return false;
    }
    
    @Override
    public final boolean isDirty() {
        return false;
    }
    
    @Override
    public final XmlNode getParentElement() {
        return this.parent;
    }
    
    @Override
    public final String getNamespaceUri() {
        return "http://www.w3.org/1999/xhtml";
    }
    
    @Override
    public final String getElementName() {
        return this.name;
    }
    
    @Override
    public final boolean isIgnorable() {
        return this.ignorable;
    }
    
    @Override
    public final void setIgnorable(final boolean ignorable) {
        this.ignorable = ignorable;
    }
}
