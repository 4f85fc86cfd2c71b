/*
 * Models a group element with a shape id, a group id, an expand flag and a build code parsed by
 * DiagramTraversalOrder. readXml reads the attributes through readAttributes and then skips every
 * child element, since no child names are recognised. writeXml always writes spid and grpId, and
 * writes uiExpand and bld only when they differ from their defaults of false and the "whole" code.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.lib.office.slides.ms.System.StringUtils;
import com.belvovio.signature.internal.lib.office.slides.ms.System.Xml.XmlConvert;
import com.belvovio.signature.internal.lib.office.slides.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.lib.office.slides.ms.System.Xml.XmlWriter;
import com.belvovio.signature.internal.lib.office.slides.odf.util.NameTable;

public class CommonTimeGroup extends ShapeElementBase
{
    private String spid;
    private long grpId;
    private boolean uiExpand;
    /**
     * Build code from DiagramTraversalOrder, read from and written to the attribute named bld, not
     * build.
     */
    private int build;
    /**
     * Code for "whole", the default build value, which is left out on write.
     */
    public static final int wholeValue;
    private static final NameTable attributeNames;
    
    @Override
    protected void readXml(final XmlReader xmlReader) {
        final String elementName = xmlReader.getLocalName();
        this.readAttributes(xmlReader);
        if (xmlReader.isEmptyElement()) {
            return;
        }
        boolean skipped = false;
        while (((skipped && !xmlReader.isEof()) || xmlReader.read()) && (xmlReader.getNodeType() != 15 || !StringUtils.equalsNullSafe(xmlReader.getLocalName(), elementName))) {
            skipped = false;
            if (xmlReader.getNodeType() != 1) {
                continue;
            }
            // The name table holds only attribute names, so every child element falls to default
            // and is skipped together with its subtree.
            switch (CommonTimeGroup.attributeNames.indexOf(xmlReader.getLocalName())) {
                default: {
                    xmlReader.skip();
                    skipped = true;
                    continue;
                }
            }
        }
    }
    
    private void readAttributes(final XmlReader xmlReader) {
        while (xmlReader.moveToNextAttribute()) {
            if ("xmlns".equals(xmlReader.getPrefix())) {
                continue;
            }
            boolean handled = true;
            switch (CommonTimeGroup.attributeNames.indexOf(xmlReader.getName())) {
                case 0: {
                    this.spid = xmlReader.getValue();
                    break;
                }
                case 1: {
                    // Low 32 bits of the parsed value, stored as a non-negative long; all 32 bits
                    // set gives 4294967295.
                    this.grpId = (XmlConvert.toUInt32(xmlReader.getValue()) & 0xFFFFFFFFL);
                    break;
                }
                case 2: {
                    this.uiExpand = XmlConvert.toBoolean(xmlReader.getValue());
                    break;
                }
                case 3: {
                    this.build = DiagramTraversalOrder.parse(xmlReader.getValue());
                    break;
                }
                default: {
                    handled = false;
                    break;
                }
            }
            if (handled) {
                continue;
            }
            // Fallback match on the resolved qualified name for attributes whose written name did
            // not match; anything else is ignored.
            switch (CommonTimeGroup.attributeNames.indexOf(this.resolveQualifiedName(xmlReader))) {
                case 0: {
                    this.spid = xmlReader.getValue();
                    continue;
                }
                case 1: {
                    this.grpId = (XmlConvert.toUInt32(xmlReader.getValue()) & 0xFFFFFFFFL);
                    continue;
                }
                case 2: {
                    this.uiExpand = XmlConvert.toBoolean(xmlReader.getValue());
                    continue;
                }
                case 3: {
                    this.build = DiagramTraversalOrder.parse(xmlReader.getValue());
                    continue;
                }
                default: {
                    continue;
                }
            }
        }
        // Returns the reader to the element before readXml checks isEmptyElement.
        xmlReader.moveToElement();
    }
    
    public CommonTimeGroup(final XmlReader xmlReader) {
        this.readFrom(xmlReader);
    }
    
    public CommonTimeGroup() {
        this.resetState();
    }
    
    @Override
    protected void initDefaults() {
        this.uiExpand = false;
        this.build = CommonTimeGroup.wholeValue;
    }
    
    @Override
    protected void initDelegates() {
    }
    
    @Override
    protected void initChildren() {
    }
    
    @Override
    public void writeXml(final String prefix, final XmlWriter xmlWriter, final String localName) {
        xmlWriter.writeStartElement(prefix, localName, null);
        xmlWriter.writeAttributeString("spid", this.spid);
        xmlWriter.writeAttributeString("grpId", XmlConvert.formatUnsigned(this.grpId));
        if (this.uiExpand) {
            // Only true gets here, so the written value is always "1".
            xmlWriter.writeAttributeString("uiExpand", this.uiExpand ? "1" : "0");
        }
        if (this.build != CommonTimeGroup.wholeValue) {
            xmlWriter.writeAttributeString("bld", DiagramTraversalOrder.format(this.build));
        }
        xmlWriter.writeEndElement();
    }
    
    public final String getSpid() {
        return this.spid;
    }
    
    public final void setSpid(final String spid) {
        this.spid = spid;
    }
    
    public final int getBuild() {
        return this.build;
    }
    
    public final void setBuild(final int build) {
        this.build = build;
    }
    
    static {
        wholeValue = DiagramTraversalOrder.parse("whole");
        // The case numbers in readAttributes follow this order: 0 spid, 1 grpId, 2 uiExpand, 3
        // bld.
        attributeNames = new NameTable(new String[] { "spid", "grpId", "uiExpand", "bld" });
    }
}
