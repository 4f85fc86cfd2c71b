/*
 * Models a paragraph build element: a shape id, group id, build type, build level and several
 * flags, plus an optional template-list child. readXml reads the attributes through
 * readAttributes, then parses a tmplLst child and skips any other child element. initDefaults sets
 * a default for every optional attribute. writeXml always writes spid and grpId but omits each
 * other attribute while it equals its default, so a read-then-write round trip drops attributes
 * that were given explicitly with default values.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.lib.office.slides.ms.System.StringUtils;
import com.belvovio.signature.internal.lib.office.slides.ms.System.Xml.XmlConvert;
import com.belvovio.signature.internal.lib.office.slides.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.lib.office.slides.ms.System.Xml.XmlWriter;
import com.belvovio.signature.internal.lib.office.slides.odf.util.NameTable;

public class BuildParagraph extends ShapeElementBase
{
    private String spid;
    /**
     * Unsigned 32-bit group id held in a long, so values above Integer.MAX_VALUE stay
     * non-negative.
     */
    private long grpId;
    private boolean uiExpand;
    /**
     * Build type code from ParagraphBuildType; wholeValue is the default and is not written.
     */
    private int build;
    /**
     * Build level, default 1; read, compared and written as an unsigned 32-bit value.
     */
    private long bldLvl;
    private boolean animBg;
    private boolean autoUpdateAnimBg;
    private boolean rev;
    /**
     * Advance setting kept as raw text; "indefinite" is the default and is never written.
     */
    private String advAuto;
    private TemplateList tmplLst;
    /**
     * Delegates that only supply identifier strings for the template-list operations.
     */
    private TemplateList.AddTmplHandler addTmplLstDelegate;
    private TemplateList.AppendTmplHandler setTmplLstDelegate;
    /**
     * Code of the "whole" build type, used both as the default and as the omit-on-write test.
     */
    public static final int wholeValue;
    /**
     * Index 0 is the tmplLst child; indices 1 to 9 are attributes, matching the case labels in
     * readAttributes.
     */
    private static final NameTable attributeNames;
    
    @Override
    protected void readXml(final XmlReader xmlReader) {
        final String elementName = xmlReader.getLocalName();
        this.readAttributes(xmlReader);
        if (xmlReader.isEmptyElement()) {
            return;
        }
        boolean skipped = false;
        // After skip() the reader already stands on the next node, so read() is called only when
        // nothing was skipped; the loop ends at this element's own end tag.
        while (((skipped && !xmlReader.isEof()) || xmlReader.read()) && (xmlReader.getNodeType() != 15 || !StringUtils.equalsNullSafe(xmlReader.getLocalName(), elementName))) {
            skipped = false;
            if (xmlReader.getNodeType() != 1) {
                continue;
            }
            switch (BuildParagraph.attributeNames.indexOf(xmlReader.getLocalName())) {
                case 0: {
                    // A second tmplLst child replaces the first.
                    this.tmplLst = new TemplateList(xmlReader);
                    continue;
                }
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
            // Attributes are matched first on the name as written, then on the resolved qualified
            // name below; unknown attributes are ignored.
            switch (BuildParagraph.attributeNames.indexOf(xmlReader.getName())) {
                case 1: {
                    this.spid = xmlReader.getValue();
                    break;
                }
                case 2: {
                    // Masking keeps only the low 32 bits, so a parsed value with all 32 bits set
                    // is stored as 4294967295 rather than -1.
                    this.grpId = (XmlConvert.toUInt32(xmlReader.getValue()) & 0xFFFFFFFFL);
                    break;
                }
                case 3: {
                    this.uiExpand = XmlConvert.toBoolean(xmlReader.getValue());
                    break;
                }
                case 4: {
                    this.build = ParagraphBuildType.parse(xmlReader.getValue());
                    break;
                }
                case 5: {
                    this.bldLvl = (XmlConvert.toUInt32(xmlReader.getValue()) & 0xFFFFFFFFL);
                    break;
                }
                case 6: {
                    this.animBg = XmlConvert.toBoolean(xmlReader.getValue());
                    break;
                }
                case 7: {
                    this.autoUpdateAnimBg = XmlConvert.toBoolean(xmlReader.getValue());
                    break;
                }
                case 8: {
                    this.rev = XmlConvert.toBoolean(xmlReader.getValue());
                    break;
                }
                case 9: {
                    this.advAuto = xmlReader.getValue();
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
            switch (BuildParagraph.attributeNames.indexOf(this.resolveQualifiedName(xmlReader))) {
                case 1: {
                    this.spid = xmlReader.getValue();
                    continue;
                }
                case 2: {
                    this.grpId = (XmlConvert.toUInt32(xmlReader.getValue()) & 0xFFFFFFFFL);
                    continue;
                }
                case 3: {
                    this.uiExpand = XmlConvert.toBoolean(xmlReader.getValue());
                    continue;
                }
                case 4: {
                    this.build = ParagraphBuildType.parse(xmlReader.getValue());
                    continue;
                }
                case 5: {
                    this.bldLvl = (XmlConvert.toUInt32(xmlReader.getValue()) & 0xFFFFFFFFL);
                    continue;
                }
                case 6: {
                    this.animBg = XmlConvert.toBoolean(xmlReader.getValue());
                    continue;
                }
                case 7: {
                    this.autoUpdateAnimBg = XmlConvert.toBoolean(xmlReader.getValue());
                    continue;
                }
                case 8: {
                    this.rev = XmlConvert.toBoolean(xmlReader.getValue());
                    continue;
                }
                case 9: {
                    this.advAuto = xmlReader.getValue();
                    continue;
                }
                default: {
                    continue;
                }
            }
        }
        // Moves the reader back to the element, so readXml's isEmptyElement check applies to the
        // element and not to the last attribute.
        xmlReader.moveToElement();
    }
    
    public BuildParagraph(final XmlReader xmlReader) {
        this.readFrom(xmlReader);
    }
    
    public BuildParagraph() {
        this.resetState();
    }
    
    @Override
    protected void initDefaults() {
        this.uiExpand = false;
        // These values must match the checks in writeXml, which skips each attribute equal to its
        // default.
        this.build = BuildParagraph.wholeValue;
        this.bldLvl = 1L;
        this.animBg = false;
        this.autoUpdateAnimBg = true;
        this.rev = false;
        this.advAuto = "indefinite";
    }
    
    @Override
    protected void initDelegates() {
        this.addTmplLstDelegate = new TemplateList.AddTmplHandler() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_TLBuildParagraphElementData.AddTmplLstInternal()";
            }
        };
        this.setTmplLstDelegate = new TemplateList.AppendTmplHandler() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_TLBuildParagraphElementData.SetTmplLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_TLTemplateListElementData)";
            }
        };
    }
    
    @Override
    protected void initChildren() {
    }
    
    @Override
    public void writeXml(final String prefix, final XmlWriter xmlWriter, final String localName) {
        xmlWriter.writeStartElement(prefix, localName, null);
        // spid and grpId have no default and are written on every call.
        xmlWriter.writeAttributeString("spid", this.spid);
        xmlWriter.writeAttributeString("grpId", XmlConvert.formatUnsigned(this.grpId));
        if (this.uiExpand) {
            // Only true reaches this line, so the attribute is always written as "1"; the same
            // holds for animBg and rev below.
            xmlWriter.writeAttributeString("uiExpand", this.uiExpand ? "1" : "0");
        }
        if (this.build != BuildParagraph.wholeValue) {
            xmlWriter.writeAttributeString("build", ParagraphBuildType.format(this.build));
        }
        // The mask makes the test use the low 32 bits: 0x100000001L compares as 1 and is omitted,
        // while 2 is written as "2".
        if ((this.bldLvl & 0xFFFFFFFFL) != 0x1L) {
            xmlWriter.writeAttributeString("bldLvl", XmlConvert.formatUnsigned(this.bldLvl));
        }
        if (this.animBg) {
            xmlWriter.writeAttributeString("animBg", this.animBg ? "1" : "0");
        }
        // The default is true, so only false is written, and always as "0".
        if (!this.autoUpdateAnimBg) {
            xmlWriter.writeAttributeString("autoUpdateAnimBg", this.autoUpdateAnimBg ? "1" : "0");
        }
        if (this.rev) {
            xmlWriter.writeAttributeString("rev", this.rev ? "1" : "0");
        }
        if (!"indefinite".equals(this.advAuto)) {
            xmlWriter.writeAttributeString("advAuto", this.advAuto);
        }
        if (this.tmplLst != null) {
            // The template list is written with the "p" prefix whatever prefix this element uses.
            this.tmplLst.writeXml("p", xmlWriter, "tmplLst");
        }
        xmlWriter.writeEndElement();
    }
    
    public final String getSpid() {
        return this.spid;
    }
    
    public final void setSpid(final String spid) {
        this.spid = spid;
    }
    
    public final long getGrpId() {
        return this.grpId;
    }
    
    public final void setGrpId(final long grpId) {
        this.grpId = grpId;
    }
    
    public final boolean getUiExpand() {
        return this.uiExpand;
    }
    
    public final void setUiExpand(final boolean uiExpand) {
        this.uiExpand = uiExpand;
    }
    
    public final int getBuild() {
        return this.build;
    }
    
    public final void setBuild(final int build) {
        this.build = build;
    }
    
    public final long getBldLvl() {
        return this.bldLvl;
    }
    
    public final void setBldLvl(final long bldLvl) {
        this.bldLvl = bldLvl;
    }
    
    public final boolean getAnimBg() {
        return this.animBg;
    }
    
    public final void setAnimBg(final boolean animBg) {
        this.animBg = animBg;
    }
    
    public final boolean getAutoUpdateAnimBg() {
        return this.autoUpdateAnimBg;
    }
    
    public final boolean getRev() {
        return this.rev;
    }
    
    public final void setRev(final boolean rev) {
        this.rev = rev;
    }
    
    public final String getAdvAuto() {
        return this.advAuto;
    }
    
    public final void setAdvAuto(final String advAuto) {
        this.advAuto = advAuto;
    }
    
    static {
        // Resolved once at class load, before any instance exists, so initDefaults and writeXml
        // both see the final code.
        wholeValue = ParagraphBuildType.parse("whole");
        attributeNames = new NameTable(new String[] { "tmplLst", "spid", "grpId", "uiExpand", "build", "bldLvl", "animBg", "autoUpdateAnimBg", "rev", "advAuto" });
    }
}
