/*
 * Represents one node of a parsed SVG tree, either an element or a text node held as an SvgElement
 * with no name and a non-empty value. Children are stored together, and the navigation methods
 * skip text nodes. Sibling links, style and width/height are not set by the constructor but
 * through setters. Attributes are read from the map given at construction, with lookups falling
 * back to a default when a value is absent.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;
import com.belvovio.signature.internal.pdf.OrderedMap;
import com.belvovio.signature.internal.pdf.StringHelper;
import com.belvovio.signature.internal.pdf.StringHelper2;

import java.util.ArrayList;
import java.util.Iterator;

class SvgElement implements XmlNode
{
	/**
	 * The second argument is stored as the namespace URI, and the children list starts empty.
	 */
	SvgElement(String localName, String value, OrderedMap attributes, XmlNode context)
	{
		this.elementName = localName;
		this.namespaceUri = value;
		children = new ArrayList();
		this.attributes = attributes;
		parent = context;
	}

	@Override
	public final XmlNode getFirstChild()
	{
		return parent;
	}

	/**
	 * Scans from the end and returns the last non-text child, or null when there are none. Every
	 * child is cast to SvgElement.
	 */
	@Override
	public final XmlNode getLastChild()
	{
		for (int i = children.size() - 1; i >= 0; i--)
		{
			if (!((SvgElement)children.get(i)).isText())
			{
				return (XmlNode)children.get(i);
			}
		}
		return null;
	}

	@Override
	public final XmlNode getNextSibling()
	{
		// Follows nextSibling links, which exist only once setNextSibling has been called, and
		// skips text nodes.
		for (SvgElement node = nextSibling; node != null; node = node.nextSibling)
		{
			if (!node.isText())
			{
				return node;
			}
		}
		return null;
	}

	@Override
	public final XmlNode[] getChildren()
	{
		return (XmlNode[])Adapters.toArray(children, XmlNode.class);
	}

	/**
	 * Returns only the first text child's value, or "" when there is none.
	 */
	@Override
	public final String getTextContent()
	{
		for (int i = 0; i < children.size(); i++)
		{
			SvgElement text;
			if ((text = (SvgElement)children.get(i)).isText())
			{
				return text.text;
			}
		}
		return "";
	}

	@Override
	public final XmlNode getPreviousSibling()
	{
		for (SvgElement node = previousSibling; node != null; node = node.previousSibling)
		{
			if (!node.isText())
			{
				return node;
			}
		}
		return null;
	}

	@Override
	public final String getPrefix(String name)
	{
		return getAttributeValue(name, null);
	}

	@Override
	public final String getAttributeValue(String name, String defaultValue)
	{
		String value;
		// A key mapped to null is treated as absent.
		return (value = (String)attributes.get(name)) == null ? defaultValue : value;
	}

	@Override
	public final String[] getNamespaces()
	{
		// The split class list is cached on the first call, and a missing or empty class attribute
		// yields the shared empty array.
		if (classNames == null)
		{
			String classAttr;
			classNames = !StringHelper.isNullOrEmpty(classAttr = (String)attributes.get("class")) ? CssLayoutHelper.splitWhitespace(classAttr) : emptyClassNames;
		}
		return classNames;
	}

	@Override
	public final String getLanguage()
	{
		return resolveLanguage(this);
	}

	@Override
	public String toString()
	{
		// Produces, for example, "rect:box", or "rect:null" without an id.
		return new StringBuilder().append(elementName).append(":").append(getAttributeValue("id", null)).toString();
	}

	@Override
	public final String getNamespaceUri()
	{
		return namespaceUri;
	}

	@Override
	public final String getElementName()
	{
		return elementName;
	}

	@Override
	public final boolean isEmptyNode()
	{
		return false;
	}

	@Override
	public final void setIgnorable(boolean ignorable)
	{
	}

	final ArrayList getElementChildList()
	{
		ArrayList list = new ArrayList();
		for (Iterator iterator = children.iterator(); iterator.hasNext();)
		{
			SvgElement child;
			if (!(child = (SvgElement)iterator.next()).isText())
			{
				Adapters.addItem(list, child);
			}
		}
		return list;
	}

	final String getId()
	{
		return getAttributeValue("id", null);
	}

	/**
	 * Text children count as children here.
	 */
	final boolean hasNoChildren()
	{
		if (children.size() == 0)
		{
			return true;
		}
		return false;
	}

	final ArrayList getChildNodes()
	{
		return children;
	}

	final SvgElement getParentElement()
	{
		return Adapters.castAs(parent, SvgElement.class);
	}

	final String getValue()
	{
		return text;
	}

	final void setValue(String text)
	{
		this.text = text;
	}

	final void setPreviousSibling(SvgElement previousSibling)
	{
		this.previousSibling = previousSibling;
	}

	final void setNextSibling(SvgElement nextSibling)
	{
		this.nextSibling = nextSibling;
	}

	final CssStyleDeclaration getStyle()
	{
		return style;
	}

	final void setStyle(CssStyleDeclaration style)
	{
		this.style = style;
	}

	final boolean hasText()
	{
		for (Iterator iterator = children.iterator(); iterator.hasNext();)
		{
			SvgElement child;
			if ((child = (SvgElement)iterator.next()).isText())
			{
				return true;
			}
		}
		return false;
	}

	/**
	 * True when either x or y has a value.
	 */
	final boolean hasPosition()
	{
		String x = getAttributeValue("x", null);
		String y = getAttributeValue("y", null);
		if (!StringHelper2.hasValue(x) && !StringHelper2.hasValue(y))
		{
			return false;
		}
		return true;
	}

	final double getWidth()
	{
		return width;
	}

	final void setWidth(double width)
	{
		this.width = width;
	}

	final double getHeight()
	{
		return height;
	}

	final void setHeight(double height)
	{
		this.height = height;
	}

	// A text node has no element name but carries a value.
	final boolean isText()
	{
		if (StringHelper.isNullOrEmpty(elementName) && !StringHelper.isNullOrEmpty(text))
		{
			return true;
		}
		return false;
	}

	/**
	 * Searches for "lang" upward through the parents. A child with no lang under an svg with
	 * lang="en" gets "en", an empty lang stops the search, and a tree with no lang gives "".
	 */
	private String resolveLanguage(SvgElement element)
	{
		String attributeValue = element.getAttributeValue("lang", null);
		if (attributeValue != null)
		{
			return attributeValue;
		}
		if (element.getParentElement() != null)
		{
			return resolveLanguage(element.getParentElement());
		}
		return "";
	}

	private String elementName;
	private String[] classNames;
	private OrderedMap attributes;
	private XmlNode parent;
	private ArrayList children;
	private String namespaceUri;
	private String text;
	private SvgElement previousSibling;
	private SvgElement nextSibling;
	private CssStyleDeclaration style;
	private double width;
	private double height;
	private static String[] emptyClassNames = new String[0];
}
