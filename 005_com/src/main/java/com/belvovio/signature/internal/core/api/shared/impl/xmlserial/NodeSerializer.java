/*
 * Writes an SVG node tree as XML through the XML writer. Nodes tagged "root" contribute only their
 * children, RawText nodes become text content, and every other node becomes an element whose
 * dash-prefixed attributes are merged into its style attribute before its children are written
 * recursively.
 */
package com.belvovio.signature.internal.core.api.shared.impl.xmlserial;

import com.belvovio.signature.internal.core.api.shared.collections.Generic.DictionaryEntry;
import com.belvovio.signature.internal.svg.dom.SvgNode;
import com.belvovio.signature.internal.encoding.ManagedStringBuilder;
import com.belvovio.signature.internal.io.file.TextWriter;
import com.belvovio.signature.internal.c.a.s.i.text.RawText;
import com.belvovio.signature.internal.core.api.shared.impl.types.TypeHelper;
import com.belvovio.signature.internal.core.api.shared.ms.System.StringUtils;
import com.belvovio.signature.internal.core.api.shared.ms.System.Xml.RecipientEntry;
import com.belvovio.signature.internal.core.api.shared.ms.System.Xml.XmlWriter;

public class NodeSerializer {
    public static String serialize(SvgNode svgNode, int indentation) {
        // The writer is disposed in the finally block even when serialization throws; flushing
        // before toString lets pending output reach the text writer.
        TextWriter textWriter = new TextWriter();
        try {
            RecipientEntry xmlTextWriter = new RecipientEntry(textWriter);
            xmlTextWriter.setIndentation(indentation);
            serializeTo(svgNode, xmlTextWriter);
            xmlTextWriter.flush();
            return textWriter.toString();
        } finally {
            if (textWriter != null) {
                textWriter.dispose();
            }
        }
    }

    public static void serializeTo(SvgNode svgNode, RecipientEntry recipientEntry) {
        serializeNode(svgNode, recipientEntry);
    }

    private static void serializeNode(SvgNode svgNode, XmlWriter recipientEntry) {
        // A "root" node writes no element of its own, so its children land at the top level of the
        // output.
        if ("root".equals(svgNode.tagName)) {
            for (int i = 0; i < svgNode.children.size(); i++) {
                serializeNode(svgNode.children.get_Item(i), recipientEntry);
            }
            return;
        }
        // Anything that is not RawText becomes an element; RawText falls through to the end of the
        // method.
        if (!TypeHelper.isInstanceOf(svgNode, RawText.class)) {
            recipientEntry.writeStartElement(svgNode.tagName);
            if (svgNode.attributes.size() > 0) {
                // Attributes whose names start with '-' are folded into the style attribute.
                ManagedStringBuilder stringBuilder = new ManagedStringBuilder();
                for (DictionaryEntry<String, String> current : svgNode.attributes) {
                    // Style is skipped here and merged after the loop, so a non-empty style lands
                    // after the other attributes.
                    if (!"style".equals(current.getKey())) {
                        if (StringUtils.startsWith(current.getKey(), "-")) {
                            // The leading dash stays in the property name: -fill with value red
                            // becomes "-fill:red;".
                            stringBuilder.appendFormat("{0}:{1};", current.getKey(), current.getValue());
                        } else {
                            recipientEntry.writeAttributeString(current.getKey(), current.getValue());
                        }
                    }
                }
                // Folded properties precede the node's own style; "-fill:red;" plus "opacity:1"
                // gives "-fill:red;opacity:1", and a result empty after trimming writes no style
                // attribute.
                String text = StringUtils.concatAll(stringBuilder.toString(),
                        svgNode.attributes.getOrDefault("style", ""));
                if (!StringUtils.isNullOrEmpty(StringUtils.trim(text))) {
                    recipientEntry.writeAttributeString("style", text);
                }
            }
            if (svgNode.hasChildren()) {
                for (int i = 0; i < svgNode.children.size(); i++) {
                    serializeNode(svgNode.children.get_Item(i), recipientEntry);
                }
            }
            // The end element is written whether or not there were children.
            recipientEntry.writeEndElement();
            return;
        }
        RawText rawText = (RawText) svgNode;
        if (rawText.preserveWhitespace) {
            recipientEntry.writeRaw(rawText.text);
        } else {
            recipientEntry.writeText(rawText.text);
        }
    }
}
