/*
 * Maps one XML element onto five string-valued attributes (appName, lastEdited, lowestEdited,
 * rupBuild, codeName), which are its only content. readXml copies the attributes into fields
 * through readAttributes, then walks past any child elements without keeping them. writeXml emits
 * the element again with only the attributes that carry a value. A string never read stays null
 * and is left out on write, while codeName starts from DEFAULT_CODE_NAME and is written only when
 * it differs from it.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.c.a.s.i.xmlutil.NameTable;
import com.belvovio.signature.internal.c.a.s.ms.System.ClassIdentifier;
import com.belvovio.signature.internal.c.a.s.ms.System.Delegate;
import com.belvovio.signature.internal.c.a.s.ms.System.StringUtils;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlConvert;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlWriter;

public class FileVersion extends ElementBase {

    private String appName;
    private String lastEdited;
    private String lowestEdited;
    private String rupBuild;
    /**
     * Holds an instance from construction on, so initAttributes can copy the default into it in
     * place instead of replacing the object.
     */
    private ClassIdentifier codeName = new ClassIdentifier();
    public static final ClassIdentifier DEFAULT_CODE_NAME = ClassIdentifier.DEFAULT_VALUE.getValue();
    /**
     * Positions 0 to 4 in this table are the case labels in readAttributes, so reordering the
     * names would change which field each attribute lands in.
     */
    private static final NameTable ATTRIBUTE_NAMES = new NameTable("appName", "lastEdited", "lowestEdited", "rupBuild", "codeName");

    @Override
    protected void readXml(XmlReader reader) {
        // Captured before the attributes are read, so the loop below can tell this element's own
        // end tag from an end tag with another name.
        final String expectedName = reader.getName();
        readAttributes(reader);
        // A self-closing element has no end tag, so going on into the loop would consume the nodes
        // that follow it.
        if (reader.isEmptyElement()) {
            return;
        }
        boolean canOmitRead = false;
        // 15 = end element node
        while ((canOmitRead && !reader.isAtEnd() || reader.read()) && !(reader.getNodeType() == 15 && StringUtils.equalsNullSafe(reader.getName(), expectedName))) {
            canOmitRead = false;
            switch (reader.getNodeType()) {
                // 1 = element node
                case 1: {
                    // No child name has a case here, so every child subtree is skipped and nothing
                    // nested is kept.
                    switch (ATTRIBUTE_NAMES.indexOf(reader.getName())) {
                        default: {
                            reader.skip();
                            canOmitRead = true;
                            break;
                        }
                    }
                    break;
                }
            }
        }
    }

    private void readAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            // Namespace declarations come through as attributes but carry no data for this
            // element, so they are passed over.
            if ("xmlns".equals(reader.getAttributePrefix())) {
                continue;
            }
            boolean recognized = true;
            // Each attribute is looked up first by its local name, and only if that misses, by the
            // qualified form below; an attribute matching neither lookup is ignored.
            switch (ATTRIBUTE_NAMES.indexOf(reader.getAttributeLocalName())) {
                case 0: {
                    appName = reader.readString();
                    break;
                }
                case 1: {
                    lastEdited = reader.readString();
                    break;
                }
                case 2: {
                    lowestEdited = reader.readString();
                    break;
                }
                case 3: {
                    rupBuild = reader.readString();
                    break;
                }
                case 4: {
                    // Builds a fresh identifier from the raw text, replacing the default that
                    // initAttributes copied in.
                    codeName = new ClassIdentifier(reader.readString());
                    break;
                }
                default: {
                    recognized = false;
                    break;
                }
            }
            if (recognized) {
                continue;
            }
            // fall back to the prefixed attribute name
            switch (ATTRIBUTE_NAMES.indexOf(resolveQualifiedName(reader))) {
                case 0: {
                    appName = reader.readString();
                    break;
                }
                case 1: {
                    lastEdited = reader.readString();
                    break;
                }
                case 2: {
                    lowestEdited = reader.readString();
                    break;
                }
                case 3: {
                    rupBuild = reader.readString();
                    break;
                }
                case 4: {
                    codeName = new ClassIdentifier(reader.readString());
                    break;
                }
                default: {
                    break;
                }
            }
        }
        // Moves the reader from the last attribute back to the element node, which readXml needs
        // before it asks isEmptyElement and calls read().
        reader.moveToElement();
    }

    public FileVersion(XmlReader reader) {
        readFrom(reader);

    }

    public FileVersion() {
        resetState();
    }

    @Override
    protected void initAttributes() {
        DEFAULT_CODE_NAME.copyTo(this.codeName);
    }

    @Override
    protected void initDelegates() {
    }

    @Override
    protected void initChildren() {
    }

    @Override
    public void writeXml(String namespaceUri, XmlWriter writer, String name) {
        writer.writeStartElement(namespaceUri, name, null);
        if (appName != null) {
            writer.writeAttributeString("appName", appName);
        }
        if (lastEdited != null) {
            writer.writeAttributeString("lastEdited", lastEdited);
        }
        if (lowestEdited != null) {
            writer.writeAttributeString("lowestEdited", lowestEdited);
        }
        if (rupBuild != null) {
            writer.writeAttributeString("rupBuild", rupBuild);
        }
        // Comparing against DEFAULT_CODE_NAME keeps the default out of the output, so an absent
        // codeName and a default codeName produce the same XML.
        if (ClassIdentifier.isNotEqual(codeName, DEFAULT_CODE_NAME)) {
            // The value goes out encoded, upper-cased and wrapped in braces: text abc would be
            // written as {ABC}, provided encodeValue leaves those letters unchanged.
            writer.writeAttributeString("codeName", StringUtils.concatAll("{", StringUtils.toUpper(XmlConvert.encodeValue(codeName.getValue())), "}"));
        }
        writer.writeEndElement();
    }

    public static abstract class FileVersionVisitor extends Delegate {

        public abstract void writeTo(FileVersion obj);
    }

    public static abstract class FileVersionHandler extends Delegate {

    }
}
