/*
 * Groups three non-visual property children, "cNvPr", "cNvGrpSpPr" and "nvPr", each held in its
 * own typed object. readXml builds a new object for each child whose full name matches and skips
 * the rest; a repeated child replaces the earlier one. initChildren creates empty instances of all
 * three, and writeXml writes all three in that fixed order with the "p" prefix, whatever order
 * they were read in. The overridden getters hand out the same three objects under the names
 * ShapeContainer2 declares.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.c.a.s.i.util.NameTable;
import com.belvovio.signature.internal.c.a.s.ms.System.StringUtils;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlWriter;

public class NonVisualProps extends ShapeContainer2
{
    private NonVisualDrawingProps2 drawingProps;
    private NonVisualGroupShapeProps groupShapeProps;
    private NonVisualDrawingProps applicationProps;
    private static final NameTable elementNames;
    
    @Override
    protected void readXml(final XmlReader reader) {
        final String name = reader.getName();
        readAttributes(reader);
        if (reader.isEmptyElement()) {
        	return;
        }
        boolean flag = false;
        while ((flag && !reader.isEof() || reader.read()) && (reader.getNodeType() != 15 || !StringUtils.equalsNullSafe(reader.getName(), name))) {
            flag = false;
            if (reader.getNodeType() != 1) {
                continue;
            }
            // Compared by full name, so each child must match "cNvPr", "cNvGrpSpPr" or "nvPr"
            // exactly as the reader reports it.
            switch (NonVisualProps.elementNames.indexOf(reader.getName())) {
                case 0: {
                    this.drawingProps = new NonVisualDrawingProps2(reader);
                    break;
                }
                case 1: {
                    this.groupShapeProps = new NonVisualGroupShapeProps(reader);
                    break;
                }
                case 2: {
                    this.applicationProps = new NonVisualDrawingProps(reader);
                    break;
                }
                default: {
                    reader.skip();
                    flag = true;
                    break;
                }
            }
        }
    }
    
    private void readAttributes(final XmlReader xmlReader) {
    }
    
    public NonVisualProps(final XmlReader reader) {
        super();
        this.readFrom(reader);
    }
    
    public NonVisualProps() {
        super();
        this.resetState();
    }
    
    @Override
    protected void initDefaults() {

    }

    @Override
    protected void initDelegates() {
    }
    
    @Override
    protected void initChildren()
    {
        // Filled here so writeXml, which calls into all three without null checks, has objects
        // even when no XML was read.
        this.drawingProps = new NonVisualDrawingProps2();
        this.groupShapeProps = new NonVisualGroupShapeProps();
        this.applicationProps = new NonVisualDrawingProps();
    }
    
    @Override
    public void writeXml(final String prefix, final XmlWriter writer, final String localName) {
        // Each child is dereferenced unconditionally, so all three must be non-null when this
        // runs.
        writer.writeStartElement(prefix, localName, null);
        this.drawingProps.writeXml("p", writer, "cNvPr");
        this.groupShapeProps.writeXml("p", writer, "cNvGrpSpPr");
        this.applicationProps.writeXml("p", writer, "nvPr");
        writer.writeEndElement();
    }
    
    /**
     * Returns the cNvPr object under the getFillFormat name; getTextFrame and getEffects return
     * the other two the same way.
     */
    @Override
    public NonVisualDrawingProps2 getFillFormat() {
        return this.drawingProps;
    }
    
    @Override
    public NonVisualGroupShapeProps getTextFrame() {
        return this.groupShapeProps;
    }
    
    @Override
    public NonVisualDrawingProps getEffects() {
        return this.applicationProps;
    }
    
    static {
        elementNames = new NameTable("cNvPr", "cNvGrpSpPr", "nvPr");
    }

}
