/*
 * XML element type for shape markup that adds typed attribute helpers (integer, boolean, tri-state
 * and table-mapped values), direct-child lookup and removal by name, and child creation that picks
 * a free namespace prefix. The nested factory makes the owning document build this type for every
 * element, so children can be cast back to it. resolveChildren and detachChildren recurse through
 * such children, and onCreated is a hook each newly appended or inserted element receives.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.chart.layout.collections.Generic.GenericList;
import com.belvovio.signature.internal.c.a.s.i.propertystorage.StringIndexTable;
import com.belvovio.signature.internal.chart.layout.impl.util.NameTable;
import com.belvovio.signature.internal.chart.layout.impl.util.TypeHelper;
import com.belvovio.signature.internal.chart.layout.ms.System.Disposable;
import com.belvovio.signature.internal.chart.layout.ms.System.Int32Helper;
import com.belvovio.signature.internal.chart.layout.ms.System.StringUtils;
import com.belvovio.signature.internal.chart.layout.ms.System.Xml.XmlConvert;
import com.belvovio.signature.internal.chart.layout.ms.System.Xml.XmlDocument;
import com.belvovio.signature.internal.chart.layout.ms.System.Xml.XmlElement;
import com.belvovio.signature.internal.chart.layout.ms.System.Xml.XmlNode;

import java.util.Iterator;

class ShapeXmlElement extends XmlElement
{
    /**
     * Anchor names ordered row by row from top-left to bottom-right, wrapped in a NameTable built
     * from the same array.
     */
    private static final String[] anchorNames;
    private static final NameTable anchorNameList;
    
    public ShapeXmlElement(final String prefix, final String localName, final String namespaceUri, final XmlDocument document) {
        super(prefix, localName, namespaceUri, document);
    }
    
    /**
     * The returned factory creates a ShapeXmlElement for any prefix, name and namespace.
     */
    static FontResolver2 createFactory() {
        return new ShapeXmlElementFactory();
    }
    
    public final MarkupCompatibleElement getOwnerDocument() {
        return (MarkupCompatibleElement)TypeHelper.asType(super.getDocument(), (Class)MarkupCompatibleElement.class);
    }
    
    /**
     * Walks only children of this type; other nodes and their subtrees are skipped. Subclasses can
     * override it to add their own work at each level.
     */
    void resolveChildren() {
        final Iterator iterator = this.iterator();
        while (iterator.hasNext()) {
            final ShapeXmlElement shapeXmlElement = (ShapeXmlElement)TypeHelper.asType((XmlNode)iterator.next(), (Class)ShapeXmlElement.class);
            if (shapeXmlElement != null) {
                shapeXmlElement.resolveChildren();
            }
        }
    }
    
    void detachChildren() {
        final Iterator iterator = this.iterator();
        while (iterator.hasNext()) {
            final ShapeXmlElement shapeXmlElement = (ShapeXmlElement)TypeHelper.asType((XmlNode)iterator.next(), (Class)ShapeXmlElement.class);
            if (shapeXmlElement != null) {
                shapeXmlElement.detachChildren();
            }
        }
    }
    
    /**
     * Empty hook called right after appendElement or insertElement attaches a new element.
     */
    void onCreated() {
    }
    
    /**
     * When the namespace has no prefix in scope, a base prefix comes from the known-namespace map,
     * or xns if the namespace is not listed, and a decimal counter is appended until
     * getNamespaceOfPrefix returns an empty string for the candidate. Example: with xns and xns1
     * already bound, the new element gets xns2.
     */
    public final ShapeXmlElement appendElement(final String localName, final String namespaceUri) {
        String prefix = this.getPrefixOfNamespace(namespaceUri);
        if (prefix == null || "".equals(prefix)) {
            final String[] array = { null };
            final boolean tryGetValue = MarkupCompatibleElement.uriByPrefix.tryGetValue(namespaceUri, array);
            final String knownPrefix = array[0];
            String basePrefix = knownPrefix;
            if (!tryGetValue) {
                basePrefix = "xns";
            }
            // append an increasing number until the prefix is not bound yet
            int i = 0;
            do {
                String suffix = "";
                // Builds the decimal digits of i from last to first, so 12 gives 2 then 12; an i
                // of 0 gives an empty suffix, so the bare base is tried first.
                for (int j = i; j > 0; j /= 10) {
                    suffix = StringUtils.concatAll(Int32Helper.intToString(j % 10), suffix);
                }
                prefix = StringUtils.concatAll(basePrefix, suffix);
                ++i;
            } while (!"".equals(this.getNamespaceOfPrefix(prefix)));
        }
        final ShapeXmlElement created = (ShapeXmlElement)this.getOwnerDocument().createElement(prefix, localName, namespaceUri);
        this.appendChild((XmlNode)created);
        created.onCreated();
        return created;
    }
    
    /**
     * Unlike appendElement, the prefix is taken as found, with no search for a free one, and the
     * element goes before the existing children.
     */
    public final ShapeXmlElement insertElement(final String localName, final String namespaceUri) {
        final ShapeXmlElement created = (ShapeXmlElement)this.getOwnerDocument().createElement(this.getPrefixOfNamespace(namespaceUri), localName, namespaceUri);
        this.prependChild((XmlNode)created);
        created.onCreated();
        return created;
    }
    
    public final String getAttrOrDefault(final String localName, final String namespaceUri, final String defaultValue) {
        if (this.hasAttribute(localName, namespaceUri)) {
            return this.getAttribute(localName, namespaceUri);
        }
        return defaultValue;
    }
    
    /**
     * Element children are copied to a separate list first so removing them does not disturb the
     * walk over the live child list; text and other non-element nodes stay.
     */
    public final void removeChildren() {
        final GenericList list = new GenericList();
        for (final XmlNode node : (Iterable<XmlNode>)this) {
            if (TypeHelper.isInstance(node, (Class)XmlElement.class)) {
                list.addItem(node);
            }
        }
        final Iterator iterator = list.getEnumerator();
        try {
            while (iterator.hasNext()) {
                this.removeChild((XmlElement)iterator.next());
            }
        }
        finally {
            if (TypeHelper.isInstanceOf(iterator, (Class)Disposable.class)) {
                ((Disposable)iterator).dispose();
            }
        }
    }
    
    /**
     * The attribute is removed when value is null or equals defaultValue, so default values are
     * never written.
     */
    public final void setOrRemoveAttr(final String localName, final String namespaceUri, final String value, final String defaultValue) {
        if (!StringUtils.equalsNullSafe(value, defaultValue) && value != null) {
            this.setAttribute(localName, namespaceUri, value);
        }
        else {
            this.removeAttribute(localName, namespaceUri);
        }
    }
    
    public final int getIntAttr(final String localName, final String namespaceUri, final int defaultValue) {
        if (this.hasAttribute(localName, namespaceUri)) {
            return XmlConvert.toInt32(this.getAttribute(localName, namespaceUri));
        }
        return defaultValue;
    }
    
    public final void setIntAttr(final String localName, final String namespaceUri, final int value) {
        this.setAttribute(localName, namespaceUri, XmlConvert.formatInt32(value));
    }
    
    /**
     * Returns -1 when absent, 0 for false, 0 or f, and 1 for any other text; unlike getBoolAttr,
     * an upper-case F reads as 1 here.
     */
    public final byte getTriStateAttr(final String localName, final String namespaceUri) {
        if (this.hasAttribute(localName, namespaceUri)) {
            final String value = this.getAttribute(localName, namespaceUri);
            if (!"false".equals(value) && !"0".equals(value) && !"f".equals(value)) {
                return 1;
            }
            return 0;
        }
        else {
            return -1;
        }
    }
    
    /**
     * Any value other than -1 and 1 is written as 0.
     */
    public final void setTriStateAttr(final String localName, final String namespaceUri, final byte value) {
        if (value == -1) {
            this.removeAttribute(localName, namespaceUri);
        }
        else {
            this.setAttribute(localName, namespaceUri, (value == 1) ? "1" : "0");
        }
    }
    
    /**
     * Only false, 0, f and F read as false; any other value, including an empty string, reads as
     * true.
     */
    public final boolean getBoolAttr(final String localName, final String namespaceUri, final boolean defaultValue) {
        if (this.hasAttribute(localName, namespaceUri)) {
            final String value = this.getAttribute(localName, namespaceUri);
            return !"false".equals(value) && !"0".equals(value) && !"f".equals(value) && !"F".equals(value);
        }
        return defaultValue;
    }
    
    public final void setBoolAttr(final String localName, final String namespaceUri, final boolean value) {
        this.setAttribute(localName, namespaceUri, value ? "1" : "0");
    }
    
    /**
     * getElementsByName returns a separate array, so children can be removed while looping over
     * it.
     */
    public final void removeElements(final String localName, final String namespaceUri) {
        for (final ShapeXmlElement shapeXmlElement : this.getElementsByName(localName, namespaceUri)) {
            this.removeChild((XmlElement)shapeXmlElement);
        }
    }
    
    /**
     * Checks direct children of this type only, comparing local name and namespace with the
     * null-safe equality helper.
     */
    public final ShapeXmlElement[] getElementsByName(final String localName, final String namespaceUri) {
        final GenericList list = new GenericList();
        for (final XmlNode node : (Iterable<XmlNode>)this) {
            if (!TypeHelper.isInstance(node, (Class)ShapeXmlElement.class)) {
                continue;
            }
            final ShapeXmlElement shapeXmlElement = (ShapeXmlElement)node;
            if (!StringUtils.equalsNullSafe(shapeXmlElement.getLocalName(), localName) || !StringUtils.equalsNullSafe(shapeXmlElement.getNamespaceURI(), namespaceUri)) {
                continue;
            }
            list.addItem(shapeXmlElement);
        }
        return (ShapeXmlElement[])list.toArray(new ShapeXmlElement[0]);
    }
    
    public final ShapeXmlElement getFirstElementByName(final String localName, final String namespaceUri) {
        for (final XmlNode node : (Iterable<XmlNode>)this) {
            if (!TypeHelper.isInstance(node, (Class)ShapeXmlElement.class)) {
                continue;
            }
            final ShapeXmlElement shapeXmlElement = (ShapeXmlElement)node;
            if (StringUtils.equalsNullSafe(shapeXmlElement.getLocalName(), localName) && StringUtils.equalsNullSafe(shapeXmlElement.getNamespaceURI(), namespaceUri)) {
                return shapeXmlElement;
            }
        }
        return null;
    }
    
    /**
     * Maps the attribute text to its position in the table; an absent attribute gives defaultValue
     * without consulting the table.
     */
    final int getMappedIntAttr(final StringIndexTable stringIndexTable, final String localName, final String namespaceUri, final int defaultValue) {
        if (!this.hasAttribute(localName, namespaceUri)) {
            return defaultValue;
        }
        return stringIndexTable.indexOf(this.getAttribute(localName, namespaceUri));
    }
    
    /**
     * Writes the table's name at position value, the reverse of getMappedIntAttr.
     */
    final void setMappedIntAttr(final StringIndexTable stringIndexTable, final String localName, final String namespaceUri, final int value) {
        this.setAttribute(localName, namespaceUri, stringIndexTable.nameAt(value));
    }
    
    /**
     * Routes the base document property through getOwnerDocument, so callers get the
     * MarkupCompatibleElement view of the owner.
     */
    @Override
    public XmlDocument getDocument() {
        return (XmlDocument)this.getOwnerDocument();
    }
    
    static {
        anchorNames = new String[] { "tl", "t", "tr", "l", "ctr", "r", "bl", "b", "br" };
        anchorNameList = new NameTable(ShapeXmlElement.anchorNames);
    }
    
    static class ShapeXmlElementFactory implements FontResolver2
    {
        @Override
        public final XmlElement resolveFont(final String prefix, final String localName, final String namespaceUri, final XmlDocument document) {
            return new ShapeXmlElement(prefix, localName, namespaceUri, document);
        }
    }
}
