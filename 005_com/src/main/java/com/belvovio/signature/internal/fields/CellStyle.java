/*
 * Element node in a markup tree. It holds a local name, a namespace URI (XHTML by default), an
 * attribute set and an ordered child collection. The navigation and child-list methods skip every
 * node that is not FeatureFlags. The child array and the class-name array are cached against
 * version counters on the children and the attributes, and are rebuilt only when those counters
 * change. setNoBreak computes layout flags recursively, and a parent reads them through isNoBreak
 * and allowsBreak. appendTo writes markup inside a NamespaceScope that it pushes and pops around
 * each element.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;
import com.belvovio.signature.internal.pdf.StringHelper;
import com.belvovio.signature.internal.pdf.StringHelper2;

import java.util.Iterator;

class CellStyle extends TreeNode implements FeatureFlags {
    private String elementName;
    private String namespaceUri;
    private ChildNodeCollection children;
    private AttributeSet attributes;
    /**
     * Reported by isEmptyNode and written only by setIgnorable.
     */
    private boolean hasIdentity;
    /**
     * These six flags are recomputed from scratch by each setNoBreak call and otherwise only read.
     */
    private boolean selectable;
    private boolean readOnly;
    private boolean breakable;
    private boolean locked;
    private boolean hidden;
    private boolean dirty;
    /**
     * Children version at the moment cachedElements was built; any mismatch makes getChildren
     * rebuild the array.
     */
    private long cachedElementsVersion;
    private long classNamesVersion;
    private FeatureFlags[] cachedElements;
    private String[] classNames;
    /**
     * Shared zero-length result for an absent or empty class attribute, so getNamespaces never
     * needs a fresh empty array.
     */
    private static String[] EMPTY_CLASSES = new String[0];

    /**
     * Defaults to the XHTML namespace and a new empty attribute set.
     */
    CellStyle(String localName) {
        this(localName, "http://www.w3.org/1999/xhtml", new AttributeSet());
    }

    CellStyle(String local, String name, AttributeSet attrs) {
        StringHelper2.isNotEmpty(local);
        this.elementName = local;
        this.namespaceUri = name;
        this.children = new ChildNodeCollection(this);
        this.attributes = attrs;
    }

    @Override
    public final XmlNode getFirstChild() {
        return getParentElement();
    }

    @Override
    public final XmlNode getLastChild() {
        // Scans from the end so the first match is the last FeatureFlags child; returns null when
        // there is none.
        for (int i = this.children.getCount() - 1; i >= 0; i--) {
            if (this.children.get(i) instanceof FeatureFlags) {
                return (FeatureFlags) this.children.get(i);
            }
        }
        return null;
    }

    @Override
    public final XmlNode getNextSibling() {
        // Walks the following nodes and skips non-element ones such as text; returns null when the
        // chain runs out.
        TreeNode it = getNextNode();
        while (it != null) {
            if (it instanceof FeatureFlags) {
                return (FeatureFlags) it;
            }
            it = it.getNextNode();
        }
        return null;
    }

    @Override
    public final XmlNode getPreviousSibling() {
        TreeNode it = getPreviousNode();
        while (it != null) {
            if (it instanceof FeatureFlags) {
                return (FeatureFlags) it;
            }
            it = it.getPreviousNode();
        }
        return null;
    }

    @Override
    public final XmlNode[] getChildren() {
        // Reuses the cached array while the children version is unchanged. Otherwise the first
        // pass counts matches so the array is sized exactly, and the second pass fills it in
        // document order. For children [text, a, text, b] the count is 2 and the result is [a, b].
        if (this.cachedElementsVersion == this.children.getVersion()) {
            return this.cachedElements;
        }
        int count = 0;
        Iterator it = this.children.iterator();
        while (it.hasNext()) {
            TreeNode child;
            if ((child = (TreeNode) it.next()) instanceof FeatureFlags) {
                count++;
            }
        }
        this.cachedElements = new FeatureFlags[count];
        int index = 0;
        it = this.children.iterator();
        while (it.hasNext()) {
            TreeNode child;
            if ((child = (TreeNode) it.next()) instanceof FeatureFlags) {
                this.cachedElements[index++] = (FeatureFlags) child;
            }
        }
        this.cachedElementsVersion = this.children.getVersion();
        return this.cachedElements;
    }

    @Override
    public final boolean isVisible() {
        // True only when there is exactly one CellStyle child and no other child reports
        // isNoBreak. A second CellStyle child returns false at once, and no CellStyle child at all
        // also gives false.
        boolean hasElement = false;
        Iterator it = this.children.iterator();
        while (it.hasNext()) {
            TreeNode child;
            if ((child = (TreeNode) it.next()) instanceof CellStyle) {
                if (hasElement) {
                    return false;
                }
                hasElement = true;
                continue;
            }
            if (child.isNoBreak()) {
                return false;
            }
        }
        return hasElement;
    }

    @Override
    public final String[] getNamespaces() {
        CellStyle target = this;
        // Cached class names stay valid until the attribute set's modification count changes.
        if (target.classNamesVersion == this.attributes.getModificationCount()) {
            return this.classNames;
        }
        target = this;
        String value = this.attributes.getAttributeValue("class", "");
        // An empty or missing class attribute yields the shared empty array; anything else is
        // split on whitespace.
        target.classNames = !StringHelper.equals(value, "") ? CssLayoutHelper.splitWhitespace(value) : EMPTY_CLASSES;
        this.classNamesVersion = this.attributes.getModificationCount();
        return this.classNames;
    }

    @Override
    public final boolean isLocked() {
        return this.locked;
    }

    @Override
    public final boolean isHidden() {
        return this.hidden;
    }

    @Override
    public final boolean isReadOnly() {
        return this.readOnly;
    }

    @Override
    public final boolean isSelectable() {
        return this.selectable;
    }

    @Override
    public final boolean isDirty() {
        return this.dirty;
    }

    @Override
    public final String getPrefix(String namespace) {
        CellStyle target = this;
        // Looks up the attribute named by the argument with a null default.
        return this.attributes.getAttributeValue(namespace, null);
    }

    @Override
    public final String getAttributeValue(String key, String defaultValue) {
        CellStyle target = this;
        return this.attributes.getAttributeValue(key, defaultValue);
    }

    @Override
    public final String getLanguage() {
        return resolveLanguage(this);
    }

    // The "lang" attribute is inherited from the nearest ancestor that declares it.
    private static String resolveLanguage(CellStyle element) {
        // The recursion climbs one parent per call and ends at the root, which yields "" when no
        // element on the path declares lang.
        NameValuePair3 attr;
        if ((attr = element.attributes.findAttribute("lang")) != null) {
            return attr.getValue();
        }
        if (element.getParentElement() != null) {
            return resolveLanguage(element.getParentElement());
        }
        return "";
    }

    @Override
    public final String getNamespaceUri() {
        return this.namespaceUri;
    }

    @Override
    public final String getElementName() {
        return this.elementName;
    }

    @Override
    public final boolean isEmptyNode() {
        return this.hasIdentity;
    }

    @Override
    public final void setIgnorable(boolean value) {
        this.hasIdentity = value;
    }

    @Override
    public final String getTextContent() {
        // Returns only the first EscapedTextNode child's text rather than joining all text
        // children, and "" when there is none.
        for (int i = 0; i < this.children.getCount(); i++) {
            if (this.children.get(i) instanceof EscapedTextNode) {
                return ((EscapedTextNode) this.children.get(i)).getText();
            }
        }
        return "";
    }

    @Override
    final void appendTo(StringBuilder builder, NamespaceScope context) {
        // The scope is pushed before the prefix check and popped at the end in every case, so push
        // and pop stay paired. When the name is not bound, nothing is written for this element or
        // its children.
        context.pushScope(this);
        CellStyle target = this;
        if (context.isPrefixBound(this.elementName)) {
            Adapters.append(builder.append('<'), this.elementName);
            String attrValue;
            if (!StringHelper.equals(attrValue = this.attributes.serialize(context), "")) {
                Adapters.append(builder.append(' '), attrValue);
            }
            // An element with no children is written self-closing, as in <br />.
            if (this.children.getCount() == 0) {
                Adapters.append(builder, " />");
            } else {
                builder.append('>');
                String text;
                // For XHTML pre, textarea and listing, an HTML parser drops one newline that
                // directly follows the start tag. When the first text child begins with a newline,
                // an extra one is written so that the child's own newline survives a reparse.
                if ("http://www.w3.org/1999/xhtml".equals(this.namespaceUri) && ("pre".equals(this.elementName) || "textarea".equals(this.elementName) || "listing".equals(this.elementName)) && this.children.getCount() > 0 && this.children.get(0) instanceof EscapedTextNode && (text = ((EscapedTextNode) this.children.get(0)).getText()).length() > 0 && text.charAt(0) == '\n') {
                    builder.append('\n');
                }
                Iterator it = this.children.iterator();
                while (it.hasNext()) {
                    TreeNode child;
                    (child = (TreeNode) it.next()).appendTo(builder, context);
                }
                Adapters.append(Adapters.append(builder, "</"), this.elementName).append('>');
            }
        }
        context.popScope();
    }

    @Override
    final void setNoBreak(boolean value) {
        // All flags are cleared first so that values from an earlier pass cannot linger.
        CellStyle blockElement = null;
        this.locked = false;
        this.hidden = false;
        this.readOnly = false;
        this.selectable = false;
        this.breakable = false;
        this.dirty = false;
        // script and style keep every flag false, and their children are not visited.
        if (!("script".equals(this.elementName) || "style".equals(this.elementName))) {
            // These elements count as content by themselves even with no children.
            if ("img".equals(this.elementName) || "svg".equals(this.elementName) || "br".equals(this.elementName)) {
                this.selectable = true;
            }
            // Preformatted elements force value to true for their whole subtree.
            if ("pre".equals(this.elementName) || "xmp".equals(this.elementName) || "listing".equals(this.elementName) || "plaintext".equals(this.elementName)) {
                value = true;
            }
            boolean firstNode = true;
            Iterator it = this.children.iterator();
            while (it.hasNext()) {
                TreeNode child;
                (child = (TreeNode) it.next()).setNoBreak(value);
                if (child.isNoBreak()) {
                    // locked comes from the first child that reports isNoBreak. hidden is
                    // overwritten by each such child, so it ends up reflecting the last one.
                    if (firstNode) {
                        this.locked = !child.allowsBreak();
                        firstNode = false;
                    }
                    this.selectable = true;
                    this.hidden = !child.allowsBreak();
                }
                // Any child that allows a break sets readOnly. blockElement ends as the last such
                // child that is a CellStyle, and that child is marked dirty after the loop.
                if (child.allowsBreak()) {
                    this.readOnly = true;
                    CellStyle childNode;
                    if ((childNode = Adapters.safeCast(child, CellStyle.class)) != null) {
                        blockElement = childNode;
                    }
                }
            }
            // This reads as (block tag and selectable) or readOnly. A div holding text gets true
            // from the first part, and a span with a breaking child gets true from readOnly.
            this.breakable = StyleInheritance.isBlockTag(this.elementName) && this.selectable || this.readOnly;
            if (blockElement != null) {
                blockElement.dirty = true;
            }
            // The root element, which has no parent, is also marked dirty.
            if (getParentElement() == null) {
                this.dirty = true;
            }
        }
    }

    @Override
    final boolean allowsBreak() {
        return this.breakable;
    }

    /**
     * A parent's setNoBreak reads these two getters for each child.
     */
    @Override
    final boolean isNoBreak() {
        return this.selectable;
    }

    final String getName() {
        return this.elementName;
    }

    final String getNamespace() {
        return this.namespaceUri;
    }

    final ChildNodeCollection getChildNodes() {
        return this.children;
    }

    final AttributeSet getAttributes() {
        return this.attributes;
    }
}
