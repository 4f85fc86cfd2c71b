/*
 * Holds the two non-visual parts of a group shape: drawing properties and group shape properties.
 * Both are created empty by initRequiredChildren and replaced when the input has the matching
 * child. writeXml emits them as "dsp:cNvPr" then "dsp:cNvGrpSpPr", and they are exposed through
 * the inherited accessors getFillFormat and getTextFrame.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.core.office.slides.impl.util.NameTable;
import com.belvovio.signature.internal.core.office.slides.dotnet.System.StringUtils;
import com.belvovio.signature.internal.core.office.slides.dotnet.System.Xml.XmlReader;
import com.belvovio.signature.internal.core.office.slides.dotnet.System.Xml.XmlWriter;

public class GroupShapeNonVisual extends ShapeContainer2 {
    private NonVisualDrawingProps2 nonVisualDrawingProps;
    private NonVisualGroupShapeProps groupShapeNonVisualProps;
    private static final NameTable nameTable;

    @Override
    protected void readXml(XmlReader r) {
        // Used to recognise this element's own closing node.
        String endNodeName = r.getName();
        this.readAttributes(r);
        if (r.isEmptyElement())
            return;
        boolean isEndNode = false;
        // after a skip the reader already stands on the next node, so no read is needed then
        while ((isEndNode && !r.isEOF()) || r.read()) {
            isEndNode = false;
            if (r.getNodeType() == 15 && StringUtils.equalsNullSafe(r.getName(), endNodeName)) {
                break;
            }
            if (r.getNodeType() == 1) {
                // Unlike the other readers, this drops any prefix before lookup. For "dsp:cNvPr"
                // the text after the first colon, "cNvPr", gives index 0; a name with no colon is
                // used whole, because indexOf returns -1 and substring starts at 0.
                switch (GroupShapeNonVisual.nameTable.getIndex(r.getName().substring(r.getName().indexOf(':') + 1))) {
                    case 0: {
                        // A repeated child replaces the earlier one.
                        this.nonVisualDrawingProps = new NonVisualDrawingProps2(r);
                        continue;
                    }
                    case 1: {
                        this.groupShapeNonVisualProps = new NonVisualGroupShapeProps(r);
                        continue;
                    }
                    default: {
                        // Any other element is skipped with its subtree.
                        r.skip();
                        isEndNode = true;
                        continue;
                    }
                }
            }
        }
    }

    /**
     * No attributes are read for this element.
     */
    private void readAttributes(XmlReader r) {
    }

    public GroupShapeNonVisual(final XmlReader r) {
        this.readFrom(r);
    }

    public GroupShapeNonVisual() {
        this.resetState();
    }

    @Override
    protected void initDefaults() {
    }

    @Override
    protected void initDelegates() {
    }

    @Override
    protected void initRequiredChildren() {
        // Ensures writeXml, which writes both parts unconditionally, has objects to write even for
        // an instance built in code.
        this.nonVisualDrawingProps = new NonVisualDrawingProps2();
        this.groupShapeNonVisualProps = new NonVisualGroupShapeProps();
    }

    @Override
    public void writeXml(final String prefix, final XmlWriter w, final String name) {
        w.writeStartElement(prefix, name, null);
        // Both parts use the fixed "dsp" prefix and fixed names, whatever prefix they had when
        // read.
        this.nonVisualDrawingProps.writeXml("dsp", w, "cNvPr");
        this.groupShapeNonVisualProps.writeXml("dsp", w, "cNvGrpSpPr");
        w.writeEndElement();
    }

    @Override
    public NonVisualDrawingProps2 getFillFormat() {
        return this.nonVisualDrawingProps;
    }

    @Override
    public NonVisualGroupShapeProps getTextFrame() {
        // Inherited accessor that returns the group shape properties.
        return this.groupShapeNonVisualProps;
    }

    static {
        // Index 0 is "cNvPr" and index 1 is "cNvGrpSpPr", matching the case labels in readXml.
        nameTable = new NameTable(new String[]{"cNvPr", "cNvGrpSpPr"});
    }
}
