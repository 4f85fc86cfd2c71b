/*
 * Builds an SvgDocument tree from SVG markup, using a stack of open elements that starts with a
 * synthetic 'root'. Text before the first '<svg' is dropped, and 'xlink:href' is renamed for
 * reading then restored among the attributes. Inline style declarations are merged over plain
 * attributes. Each element node becomes a child of the stack top and is pushed unless empty, and a
 * matching end tag pops it. In strict mode failures and a wrong svg namespace propagate; otherwise
 * the partly built document is returned.
 */
package com.belvovio.signature.internal.c.a.i.internal.svgparse;

import com.belvovio.signature.internal.c.a.i.internal.collections.BigDecimal2;
import com.belvovio.signature.internal.c.a.i.internal.collections.Copyable;
import com.belvovio.signature.internal.c.a.i.internal.collections.StringMap;
import com.belvovio.signature.internal.environment.Disposable;
import com.belvovio.signature.internal.environment.StringHelper;
import com.belvovio.signature.internal.c.a.i.internal.exceptions.SvgException;
import com.belvovio.signature.internal.c.a.i.internal.shapes.SvgRectElement;
import com.belvovio.signature.internal.c.a.i.internal.streams.Border;
import com.belvovio.signature.internal.c.a.i.internal.svgdom.SvgDocument;
import com.belvovio.signature.internal.c.a.i.internal.svgdom.SvgElement;
import com.belvovio.signature.internal.c.a.i.internal.types.KeywordIndex;
import com.belvovio.signature.internal.c.a.i.internal.types.TypeHelper;
import com.belvovio.signature.internal.c.a.i.internal.xml.XmlReader;

import java.util.Iterator;

public class SvgReader {
    private static final KeywordIndex elementKinds = new KeywordIndex("rect");

    /**
     * Splits the style on semicolons, carriage returns, newlines and tabs, then splits each
     * declaration at ':'; declarations without a colon are skipped. An existing entry is removed
     * first so the style value replaces it. For example, 'fill: red; stroke:blue' sets fill=red
     * and stroke=blue.
     */
    public static void applyStyle(StringMap attributes, String style) {
        String key = StringHelper.EMPTY;
        String value = StringHelper.EMPTY;
        String[] declarations = StringHelper.split(style, new String[]{";", "\r", "\n", "\t"}, 1);

        for (String declaration : declarations) {
            String[] parts = StringHelper.split(declaration, new String[]{":"}, 1);
            if (parts.length >= 2) {
                String name = StringHelper.trim(parts[0]);
                String propertyValue = StringHelper.trim(parts[1]);
                if (attributes.containsKey(name)) {
                    attributes.removeItem(name);
                }

                attributes.addItem(name, propertyValue);
            }
        }

    }

    /**
     * This is the lenient parse, so errors return the partial document.
     */
    public static SvgDocument parseSvg(String text) {
        return parseSvgDocument(text, false);
    }

    public static SvgDocument parseSvgDocument(String text, boolean strict) {
        SvgDocument result = new SvgDocument();
        // "xlink:href" is renamed before reading and restored when the attributes are collected
        String source = StringHelper.replace(text, "xlink:href", "xlinkhref");

        try {
            // The synthetic parent gives top-level nodes a stack element to attach to.
            SvgElement root = new SvgElement("root", new StringMap(), null);
            result.root = root;
            // Keeps the text from the first '<svg' to the end, skipping any prolog before it.
            String svgText = StringHelper.substring(source, StringHelper.indexOf(source, "<svg"), source.length() - StringHelper.indexOf(source, "<svg"));
            XmlReader reader = new XmlReader(new Border(svgText));
            Copyable stack = new Copyable();
            stack.push(root);

            while (reader.read()) {
                StringMap attributes = new StringMap();
                if (reader.hasAttributes()) {
                    String style = StringHelper.EMPTY;

                    for (int index = 0; index < reader.getAttributeCount(); ++index) {
                        reader.moveToAttribute(index);
                        if ("xlinkhref".equals(reader.getName())) {
                            attributes.addItem("xlink:href", reader.getValue());
                        } else if ("style".equals(reader.getName())) {
                            style = reader.getAttribute("style");
                        } else {
                            attributes.addItem(reader.getName(), reader.getValue());
                        }
                    }

                    if (!StringHelper.isNullOrEmpty(style)) {
                        applyStyle(attributes, style);
                    }

                    // Moves back from the last attribute to the node itself before its type and
                    // name are read below.
                    reader.moveToElement();
                }

                // text content is kept as a "rawText" child of the current element
                if (reader.getNodeType() == 3 || reader.getNodeType() == 13 || reader.getNodeType() == 4) {
                    // The text element's index is the parent's current child count. It is appended
                    // only when the reader reports a name other than 'svg' and a parent exists.
                    SvgElement textElement = new SvgElement("rawText", attributes, (SvgElement) stack.peek(), ((SvgElement) stack.peek()).children.size());
                    textElement.text = reader.getValue();
                    if (reader.getName() != null && !StringHelper.equals(reader.getName(), "svg") && (SvgElement) stack.peek() != null) {
                        ((SvgElement) stack.peek()).children.insertItem(TypeHelper.toInt(((SvgElement) stack.peek()).children.size()), textElement);
                    }
                }

                if (reader.getNodeType() == 1) {
                    SvgElement element;
                    // Only 'rect' gets a specialized element type; any other name builds a plain
                    // SvgElement with its index among the parent's children.
                    switch (elementKinds.indexOf(reader.getName())) {
                        case 0:
                            element = new SvgRectElement(reader.getPrefix(), reader.getName(), attributes, (SvgElement) stack.peek());
                            break;
                        default:
                            element = new SvgElement(reader.getPrefix(), reader.getName(), attributes, (SvgElement) stack.peek(), ((SvgElement) stack.peek()).children.size());
                    }

                    // The first xmlns or xmlns:svg attribute stops the scan. In strict mode any
                    // value other than the SVG namespace throws.
                    if ("svg".equals(StringHelper.toLower(element.localName))) {
                        Iterator iterator = element.attributes.getEnumerator();

                        try {
                            while (iterator.hasNext()) {
                                String attributeName = ((BigDecimal2) iterator.next()).getKey().toString();
                                if ("xmlns".equals(attributeName) || "xmlns:svg".equals(attributeName)) {
                                    String namespace = element.attributes.getItem(attributeName).toString();
                                    if (!"http://www.w3.org/2000/svg".equals(namespace) && strict) {
                                        throw new SvgException(StringHelper.format("Svg node has an invalid attribute: {0}:{1}", new Object[]{attributeName, namespace}));
                                    }
                                    break;
                                }
                            }
                        } finally {
                            // The iterator is disposed even when the namespace check throws.
                            if (TypeHelper.isInstance(iterator, Disposable.class)) {
                                ((Disposable) iterator).dispose();
                            }

                        }

                        // Every svg element is counted, nested ones included.
                        result.setSvgCount(result.getSvgCount() + 1);
                    }

                    ((SvgElement) stack.peek()).children.insertItem(TypeHelper.toInt(((SvgElement) stack.peek()).children.size()), element);
                    // Empty elements are not pushed, since no end tag follows to pop them.
                    if (!reader.isEmptyElement()) {
                        stack.push(element);
                    }
                }

                // closing tag of the current element
                if (reader.getNodeType() == 15 && (StringHelper.equals(reader.getName(), ((SvgElement) stack.peek()).localName) || StringHelper.equals(reader.getName(), ((SvgElement) stack.peek()).fullName))) {
                    // Pops only when the end tag names the top element by local or full name.
                    stack.pop();
                }
            }

            return result;
        } catch (RuntimeException ex) {
            // Strict callers get the exception; others receive the document as built up to the
            // failure.
            if (strict) {
                throw ex;
            } else {
                return result;
            }
        }
    }
}
