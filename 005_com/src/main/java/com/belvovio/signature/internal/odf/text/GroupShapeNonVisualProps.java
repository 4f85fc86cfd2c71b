/*
 * Holds the two non-visual children of a group, cNvPr and cNvGrpSpPr. readXml fills them from an
 * XmlReader and drops any other child. writeXml emits both with the cdr prefix in that fixed
 * order, and the two getters hand back the stored objects themselves.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.c.a.s.i.util.NameTable;
import com.belvovio.signature.internal.c.a.s.ms.System.StringUtils;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlWriter;

public class GroupShapeNonVisualProps extends ShapeContainer2
{
    private NonVisualDrawingProps2 nvPr;
    private NonVisualGroupShapeProps nvGrpPr;
    
    @Override
    protected void readXml(final XmlReader reader) {
        // The start name lets the loop end at the type 15 node carrying this element's own name.
        final String startName = reader.getLocalName();
        this.readAttributes(reader);
        if (reader.isEmptyElement()) {
            return;
        }
        boolean flag = false;
        // skip() already moves the reader on, so read() is only called when nothing was skipped
        while ((flag && !reader.isEof() || reader.read()) && (reader.getNodeType() != 15 || !StringUtils.equalsNullSafe(reader.getLocalName(), startName))) {
            flag = false;
            if (reader.getNodeType() == 1) {
                // Index 0 fills nvPr and index 1 fills nvGrpPr. A repeated child replaces the
                // earlier one, and any other name is skipped along with its subtree.
                switch (GroupShapeNonVisualProps.elementNames.indexOf(reader.getLocalName())) {
                    default: {
                        reader.skip();
                        flag = true;
                        continue;
                    }
                    case 0: {
                        this.nvPr = new NonVisualDrawingProps2(reader);
                        continue;
                    }
                    case 1: {
                        this.nvGrpPr = new NonVisualGroupShapeProps(reader);
                        continue;
                    }
                }
            }
        }
    }
    
    private void readAttributes(final XmlReader xmlReader) {
    }
    
    public GroupShapeNonVisualProps(final XmlReader xmlReader) {
        this.readFrom(xmlReader);
    }
    
    public GroupShapeNonVisualProps() {
        this.resetState();
    }

    @Override
    protected void initCollections() {
    }
    
    @Override
    protected void initDelegates() {
    }
    
    /**
     * Both children exist after this hook, and writeXml relies on that because it writes them
     * without a null check.
     */
    @Override
    protected void initRequiredElements() {
        this.nvPr = new NonVisualDrawingProps2();
        this.nvGrpPr = new NonVisualGroupShapeProps();
    }
    
    @Override
    public void writeXml(final String s, final XmlWriter xmlWriter, final String s2) {
        // The prefix and name of the wrapper come from the caller, while both children use the cdr
        // prefix and fixed names.
        xmlWriter.writeStartElement(s, s2, null);
        this.nvPr.writeXml("cdr", xmlWriter, "cNvPr");
        this.nvGrpPr.writeXml("cdr", xmlWriter, "cNvGrpSpPr");
        xmlWriter.writeEndElement();
    }
    
    @Override
    public NonVisualDrawingProps2 getFillFormat() {
        return this.nvPr;
    }
    
    @Override
    public NonVisualGroupShapeProps getTextFrame() {
        return this.nvGrpPr;
    }
    
    /**
     * The order here sets the case numbers in readXml: cNvPr is 0 and cNvGrpSpPr is 1.
     */
    private static final NameTable elementNames = new NameTable("cNvPr", "cNvGrpSpPr");
}
