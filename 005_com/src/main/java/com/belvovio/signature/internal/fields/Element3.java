/*
 * Models a named HTML element that owns attributes and a child collection, and writes itself, its
 * attributes and then each child in order through an XhtmlDocumentWriter. The kind chosen at
 * construction fixes both the child collection and how the element closes: kind 1 gets a
 * collection that rejects changes and ends with endElement, other kinds use ChildList and end with
 * writeFullEndElement, and kind 2 alone is started as a pretty element. It also answers the style
 * and attribute queries of the interfaces it implements, with most of those answers fixed
 * constants.
 */
package com.belvovio.signature.internal.fields;

import java.util.Iterator;

class Element3 extends Node3 implements ContextProvider, FeatureFlags
{
    /**
     * Shared zero-length result for getNamespaces, so every element without a class value returns
     * the same array.
     */
    private static String[] EMPTY_CLASSES;
    private String name;
    private int kind;
    private ItemCollection2 childList;
    private AttributeList attributes;
    private int flag;
    
    static {
        Element3.EMPTY_CLASSES = new String[0];
    }
    
    Element3(final String s)
    {
        this(s, 0);
    }
    
    Element3(final String name, final int kind)
    {
        com.belvovio.signature.internal.pdf.StringHelper2.isNotEmpty(name);
        this.name = name;
        this.kind = kind;
        // kind 1 is an element that cannot hold children
        if (kind == 1)
        {
            this.childList = new EmptyChildList();
        }
        else
        {
            this.childList = new ChildList(this);
        }
        this.attributes = new AttributeList();
    }
    
    @Override
    void write(final XhtmlDocumentWriter xhtmlDocumentWriter) throws Exception
    {
        // Kind 2 is the only kind for which startPrettyElement receives true.
        final boolean prettyElement = this.kind == 2;
        xhtmlDocumentWriter.startPrettyElement(this.name, prettyElement);
        this.attributes.writeTo(xhtmlDocumentWriter);
        // Attributes are written before any child, since they belong to the start tag.
        final Iterator iterator = this.childList.iterator();
        while (iterator.hasNext())
        {
            ((Node3)iterator.next()).write(xhtmlDocumentWriter);
        }
        if (this.kind == 1)
        {
            xhtmlDocumentWriter.endElement();
            return;
        }
        xhtmlDocumentWriter.writeFullEndElement();
    }
    
    final String getName()
    {
        return this.name;
    }
    
    final ItemCollection2 getChildren6()
    {
        return this.childList;
    }
    
    final AttributeList getAttributes()
    {
        return this.attributes;
    }
    
    final void trimToSize()
    {
        // Trims the attribute list, then calls the child collection's clear.
        this.attributes.trimToSize();
        this.childList.clear();
    }
    
    final int getFlag()
    {
        return this.flag;
    }
    
    final void setFlag(final int n)
    {
        this.flag = 1;
    }
    
    @Override
    public final CssStyleDeclaration getContext()
    {
        final StyleAttribute styleAttribute;
        // Looks up the attribute named style and casts it, so any style attribute is expected to
        // have been added as a StyleAttribute; without one the shared empty declaration is
        // returned.
        if ((styleAttribute = (StyleAttribute)this.attributes.findAttribute("style")) != null)
        {
            return styleAttribute.getStyle();
        }
        return CssStyleDeclaration.EMPTY;
    }
    
    @Override
    public final XmlNode getFirstChild()
    {
        return this.getOwner();
    }
    
    @Override
    public final XmlNode getLastChild()
    {
        return null;
    }
    
    @Override
    public final XmlNode getNextSibling()
    {
        return null;
    }
    
    @Override
    public final XmlNode getPreviousSibling()
    {
        return null;
    }
    
    @Override
    public final XmlNode[] getChildren()
    {
        return null;
    }
    
    @Override
    public final boolean isVisible()
    {
        return false;
    }
    
    @Override
    public final boolean isLocked()
    {
        return false;
    }
    
    @Override
    public final boolean isHidden()
    {
        return false;
    }
    
    @Override
    public final boolean isReadOnly()
    {
        return false;
    }
    
    @Override
    public final boolean isSelectable()
    {
        return false;
    }
    
    @Override
    public final boolean isDirty()
    {
        return false;
    }
    
    @Override
    public final String getTextContent()
    {
        return null;
    }
    
    @Override
    public final String getPrefix(final String s)
    {
        // Treats its argument as an attribute name and returns that attribute's value, or null
        // when it is absent.
        return this.getAttributeValue(s, null);
    }
    
    @Override
    public final String getAttributeValue(final String s, final String anotherString)
    {
        final Attribute attribute;
        // Returns the stored value when an attribute of that name exists, otherwise the caller's
        // fallback, which may itself be null.
        if ((attribute = this.attributes.findAttribute(s)) != null)
        {
            return attribute.getValue();
        }
        return anotherString;
    }
    
    @Override
    public final String[] getNamespaces()
    {
        final String attributeValue;
        // A missing class attribute and an empty one both give the shared empty array; any other
        // value is returned whole as a single entry, not split on spaces.
        if (com.belvovio.signature.internal.pdf.StringHelper.equals(attributeValue = this.getAttributeValue("class", ""), ""))
        {
            return Element3.EMPTY_CLASSES;
        }
        return new String[] { attributeValue };
    }
    
    @Override
    public final String getLanguage()
    {
        return null;
    }
    
    @Override
    public final String getNamespaceUri()
    {
        return null;
    }
    
    @Override
    public final String getElementName()
    {
        return this.name;
    }
    
    @Override
    public final boolean isEmptyNode()
    {
        return false;
    }
    
    @Override
    public final void setIgnorable(final boolean b)
    {
    }
}
