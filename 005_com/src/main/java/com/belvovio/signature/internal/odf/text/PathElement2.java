/*
 * Reads and writes a path shape element. readAttributes copies the recreate-on-edit flag and the
 * width, height, view box and path data attributes into fields. readXml then passes over every
 * child element without keeping it. writeXml emits the fields as attributes of a single element
 * that has no children.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.common.NameTable;
import com.belvovio.signature.internal.dotnet.System.StringUtils;
import com.belvovio.signature.internal.dotnet.System.Xml.XmlConvert;
import com.belvovio.signature.internal.dotnet.System.Xml.XmlReader;
import com.belvovio.signature.internal.dotnet.System.Xml.XmlWriter;

public class PathElement2 extends ShapeElementBase {

    private boolean recreateOnEdit;

    private String width;

    private String height;

    private String viewBox;

    private String pathData;

    /**
     * The index of each name is the case label used in readAttributes, so reordering or inserting
     * names shifts every case.
     */
    private static final NameTable ATTRIBUTE_NAMES = new NameTable("draw:recreate-on-edit", "svg:width", "svg:height",
            "svg:viewBox", "svg:d");

    @Override
    protected void readXml(XmlReader reader) {
        // Captured before readAttributes moves onto attributes; the child loop ends at the node of
        // type 15 whose local name equals it.
        String tagName = reader.getLocalName();
        readAttributes(reader);
        // An empty element has no children and no closing node to read.
        if (reader.isEmptyElement()) {
            return;
        }
        // Set after skip(), which already leaves the reader on the next node, so the next pass
        // tests isEof() instead of calling read() and passing over that node.
        boolean isStartElement = false;
        while ((isStartElement && !reader.isEof() || reader.read())
                && (reader.getNodeType() != 15 || !StringUtils.areEqual(reader.getLocalName(), tagName))) {
            isStartElement = false;
            if (reader.getNodeType() == 1) {
                // No case matches, so every child element is skipped with its subtree and nothing
                // from it is kept.
                switch (ATTRIBUTE_NAMES.indexOf(reader.getLocalName())) {
                    default:
                        reader.skip();
                        isStartElement = true;
                        break;
                }
            }
        }
    }

    private void readAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            if ("xmlns".equals(reader.getPrefix())) {
                continue;
            }
            boolean b = true;
            switch (ATTRIBUTE_NAMES.indexOf(reader.getName())) {
                case 0: // "draw:recreate-on-edit"
                    recreateOnEdit = XmlConvert.toBoolean(reader.getValue());
                    break;
                case 1: // "svg:width"
                    width = reader.getValue();
                    break;
                case 2: // "svg:height"
                    height = reader.getValue();
                    break;
                case 3: // "svg:viewBox"
                    viewBox = reader.getValue();
                    break;
                case 4: // "svg:d"
                    pathData = reader.getValue();
                    break;
                default:
                    b = false;
                    break;
            }
            if (!b) {
                // When the name as written isn't in the table, the name returned by the inherited
                // resolveQualifiedName gets the same assignments; a name matching neither is
                // ignored.
                switch (ATTRIBUTE_NAMES.indexOf(resolveQualifiedName(reader))) {
                    case 0: // "draw:recreate-on-edit"
                        recreateOnEdit = XmlConvert.toBoolean(reader.getValue());
                        break;
                    case 1: // "svg:width"
                        width = reader.getValue();
                        break;
                    case 2: // "svg:height"
                        height = reader.getValue();
                        break;
                    case 3: // "svg:viewBox"
                        viewBox = reader.getValue();
                        break;
                    case 4: // "svg:d"
                        pathData = reader.getValue();
                        break;
                    default:
                        break;
                }
            }
        }
        // Puts the reader back on the element, which readXml's isEmptyElement check and child loop
        // work from.
        reader.moveToElement();
    }

    public PathElement2(XmlReader reader) {
        readFrom(reader);
    }

    public PathElement2() {
        resetState();
    }


    @Override
    protected void initDefaults() {
    }

    @Override
    protected void initDelegates() {
    }


    @Override
    protected void postInit() {
    }

    @Override
    public void writeXml(String ns, XmlWriter writer, String tagName) {
        writer.writeStartElement(ns, tagName, null);
        // Written on every call as "true" or "false"; width and height only when set, while
        // viewBox and the path data have no null check.
        writer.writeAttributeString("draw:recreate-on-edit", recreateOnEdit ? "true" : "false");
        if (width != null) {
            writer.writeAttributeString("svg:width", width);
        }
        if (height != null) {
            writer.writeAttributeString("svg:height", height);
        }
        writer.writeAttributeString("svg:viewBox", viewBox);
        writer.writeAttributeString("svg:d", pathData);
        writer.writeEndElement();
    }

}
