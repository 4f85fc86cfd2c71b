/*
 * Builds a small XML tree in memory and serialises it as text. Tag names, text and attributes are
 * checked against forbidden characters on entry. Text and attribute values are stored unescaped
 * and escaped again when toString walks the tree through writeTo, which recurses into children in
 * insertion order. Attribute and child lists are created on first add, so both stay null for a
 * bare element.
 */
package com.aspose.tasks.private_.xml;

import com.aspose.tasks.private_.collections.ObjectList;
import com.aspose.tasks.private_.decimal.LineSeparators;
import com.aspose.tasks.private_.decimal.StringHelper;
import com.aspose.tasks.private_.encoding.TextBuilder;
import com.aspose.tasks.private_.errors.ArgumentException;
import com.aspose.tasks.private_.errors.ArgumentNullException;

import java.util.Iterator;

public final class XmlElement {
    /**
     * Only these characters are rejected in tag names; other XML naming rules are not checked.
     */
    private static final char[] invalidTagChars =
        new char[]{' ', '<', '>'};

    private static final char[] invalidTextChars =
        new char[]{'<', '>'};

    private static final char[] invalidAttributeNameChars =
        new char[]{' ', '<', '>'};

    /**
     * Unlike names, values may contain spaces but not a double quote.
     */
    private static final char[] invalidAttributeValueChars =
        new char[]{'"', '<', '>'};

    /**
     * The five characters that escape rewrites as entities; a string with none of them is returned
     * unchanged.
     */
    private static final char[] escapeChars =
        new char[]{'<', '>', '"', '\'', '&'};

    private String tag;

    private String text;

    /**
     * Null until the first addChild call.
     */
    private ObjectList children;

    private ObjectList attributes;

    /**
     * Returns the internal list itself, or null when no child was ever added.
     */
    public ObjectList getChildren() {
        return this.children;
    }

    public XmlElement(String tag) {
        this(tag, null);
    }

    /**
     * tag must be non-null and free of spaces and angle brackets; text then goes through setText's
     * checks.
     */
    public XmlElement(String tag, String text) {
        if (tag == null) {
            throw new ArgumentNullException("tag");
        }
        if (!isValidTagName(tag)) {
            throw new ArgumentException("Invalid XML string: " + tag);
        }
        this.tag = tag;
        this.setText(text);
    }

    public String getTag() {
        return this.tag;
    }

    /**
     * Text is checked before unescaping, so an entity such as "&lt;" is accepted and stored as
     * '<'. Null passes the check and stays null.
     */
    public void setText(String text) {
        if (text != null) {
            if (!isValidText(text)) {
                throw new ArgumentException("Invalid XML string: " + text);
            }
        }
        this.text = unescape(text);
    }

    /**
     * Both arguments must be non-null. A name already present throws before XmlAttribute's
     * constructor validates the characters.
     */
    public void addAttribute(String name, String value) {
        if (name == null) {
            throw new ArgumentNullException("name");
        }
        if (value == null) {
            throw new ArgumentNullException("value");
        }

        // Duplicate detection uses findAttribute, which compares names ordinally and
        // case-sensitively.
        if (this.findAttribute(name) != null) {
            throw new ArgumentException(StringHelper.concatStrings(new String[]{"Duplicate attribute : ", name}));
        }

        if (this.attributes == null) {
            this.attributes = new ObjectList();
        }
        this.attributes.add(new XmlAttribute(name, value));
    }

    public void addChild(XmlElement child) {
        if (child == null) {
            throw new ArgumentNullException("child");
        }

        if (this.children == null) {
            this.children = new ObjectList();
        }
        // Insertion order is kept and is the order writeTo prints.
        this.children.add(child);
    }

    /**
     * Returns null for null, the same instance when no escape char occurs, and otherwise a new
     * string. Example: "a<b & c" becomes "a&lt;b &amp; c".
     */
    public static String escape(String str) {
        if (str == null) {
            return null;
        }
        if ((StringHelper.indexOfAny(str, escapeChars) == -1)) {
            return str;
        }

        TextBuilder sb = new TextBuilder();
        int end = str.length();
        for (int i = 0; i < end; i++) {
            char ch = str.charAt(i);
            switch (ch) {
                case '<':
                    sb.append("&lt;");
                    break;
                case '>':
                    sb.append("&gt;");
                    break;
                case '&':
                    sb.append("&amp;");
                    break;
                case '"':
                    sb.append("&quot;");
                    break;
                case '\'':
                    sb.append("&apos;");
                    break;
                default:
                    sb.appendChar(ch);
            }
        }
        return sb.toString();
    }

    private static String unescape(String str) {
        if (str == null) {
            return null;
        }

        TextBuilder sb = new TextBuilder(str);
        // "&amp;" is replaced after "&lt;" and "&gt;", so the input "&amp;lt;" ends up as the
        // literal "&lt;", not '<'.
        sb.replace("&lt;", "<");
        sb.replace("&gt;", ">");
        sb.replace("&amp;", "&");
        // Quote entities come after "&amp;", so "&amp;quot;" first becomes "&quot;" and then a
        // double quote, unlike the "&amp;lt;" case.
        sb.replace("&quot;", "\"");
        sb.replace("&apos;", "'");
        return sb.toString();
    }

    public static boolean isValidAttributeName(String s) {
        return ((s != null) && (StringHelper.indexOfAny(s, invalidAttributeNameChars) == -1));
    }

    public static boolean isValidAttributeValue(String s) {
        return ((s != null) && (StringHelper.indexOfAny(s, invalidAttributeValueChars) == -1));
    }

    public static boolean isValidTagName(String s) {
        return ((s != null) && (StringHelper.indexOfAny(s, invalidTagChars) == -1));
    }

    /**
     * Ampersands are allowed, which lets entities through to unescape.
     */
    public static boolean isValidText(String s) {
        return ((s != null) && (StringHelper.indexOfAny(s, invalidTextChars) == -1));
    }

    /**
     * Searches direct children only and returns the first one whose tag is ordinally equal, or
     * null when there are no children or no match.
     */
    public XmlElement getChildByTag(String tag) {
        if (tag == null) {
            throw new ArgumentNullException("tag");
        }

        if (this.children == null) {
            return null;
        }

        int count = this.children.size();
        for (int i = 0; i < count; ++i) {
            XmlElement e = (XmlElement) this.children.get(i);
            if (StringHelper.equalsOrdinal(e.tag, tag)) {
                return e;
            }
        }
        return null;
    }

    @Override
    public String toString() {
        TextBuilder sb = new TextBuilder();
        // writeTo takes the builder in a one-element array, and every recursive call appends to
        // that same builder.
        final TextBuilder[] sb_ref = {sb};
        writeTo(sb_ref, 0);
        return sb_ref[0].toString();
    }

    private void writeTo(TextBuilder[] sb, int depth) {
        sb[0].append("<");
        sb[0].append(this.tag);
        if (this.attributes != null) {
            // Attributes are separated by newlines, not spaces: attributes x="1" and y="2" on tag
            // a produce "<a x=\"1\"", a newline, then "y=\"2\"".
            sb[0].append(" ");
            for (int i = 0; i < attributes.size(); i++) {
                XmlAttribute attr = (XmlAttribute) attributes.get(i);
                // Names are written as stored; values pass through escape, so a stored '&' is
                // written as "&amp;".
                sb[0].append(attr.getName()).append("=\"").append(escape(attr.getValue())).append("\"");

                if (i != this.attributes.size() - 1) {
                    sb[0].append(LineSeparators.NEW_LINE);
                }
            }
        }

        // Elements without text and children are written as self-closing tags.
        if (((text == null) || (StringHelper.equalsOrdinal(this.text, StringHelper.empty)))
                && ((this.children == null) || (this.children.size() == 0))) {
            // Example: new XmlElement("a") writes "<a/>" and a newline; text of "" counts as no
            // text.
            sb[0].append("/>").append(LineSeparators.NEW_LINE);
            return;
        }

        // Stored text is escaped on output, e.g. "a<b" is written as "a&lt;b". Empty text writes
        // nothing.
        sb[0].append(">").append(escape(this.text));

        // Children start on a new line after the text. An element with text and no children keeps
        // its end tag on the same line, as in "<a>hi</a>".
        if (this.children != null) {
            sb[0].append(LineSeparators.NEW_LINE);
            Iterator iter = this.children.iterator();
            while (iter.hasNext()) {
                XmlElement child = (XmlElement) iter.next();
                child.writeTo(sb, depth + 1);
            }
        }

        sb[0].append("</")
                .append(this.tag)
                .append(">")
                .append(LineSeparators.NEW_LINE);
    }

    /**
     * Linear ordinal search by name; returns null when there are no attributes or no match.
     */
    XmlAttribute findAttribute(String name) {
        if (this.attributes != null) {
            for (Iterator i = this.attributes.iterator(); i.hasNext(); ) {
                XmlAttribute attr = (XmlAttribute) i.next();
                if (StringHelper.equalsOrdinal(attr.getName(), name)) {
                    return attr;
                }
            }
        }
        return null;
    }

    /**
     * One name/value pair. The value is validated raw and stored unescaped, so "a&amp;b" is kept
     * as "a&b" and written back as "a&amp;b".
     */
    static class XmlAttribute {

        private String name;
        private String value;

        public XmlAttribute(String name, String value) {
            // A null name or value also fails these checks, but addAttribute has already rejected
            // nulls with ArgumentNullException.
            if (!XmlElement.isValidAttributeName(name)) {
                throw new ArgumentException("Invalid XML attribute name: " + name);
            }
            if (!XmlElement.isValidAttributeValue(value)) {
                throw new ArgumentException("Invalid XML attribute value: " + value);
            }
            this.name = name;
            this.value = unescape(value);
        }

        public String getName() {
            return this.name;
        }

        public String getValue() {
            return this.value;
        }

    }
}
