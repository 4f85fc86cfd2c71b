/*
 * Reads and writes a common behavior element: four enumerated modes kept as byte codes, four
 * free-text attributes, and the cTn, tgtEl and optional attrNameLst children. readAttributes
 * converts each enumerated value to a byte through its own codec and readXml builds the children
 * from the reader. writeXml turns the codes back into text and omits every attribute still at its
 * unset marker, -1 for the codes and null for the strings. The attrNames table lists child names
 * at indices 0 to 2 and attribute names at 3 to 10, and the attribute-name list can also be
 * created once through the factory built in initDelegates.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.animation.exceptions.BaseException;
import com.belvovio.signature.internal.c.a.s.i.util.NameTable;
import com.belvovio.signature.internal.c.a.s.ms.System.StringUtils;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlWriter;

public class CommonBehaviorData extends ElementBase
{
    private byte additiveMode;
    private byte accumulateMode;
    private byte xfrmTypeMode;
    private String from;
    private String to;
    private String by;
    private String rctx;
    private byte overrideMode;
    private CommonTimeNodeData timeNode;
    private TimeTargetElement target;
    private AttrNameList attrNameList;
    /**
     * Factory handed out by getAttrNameListFactory; its newList creates the attribute-name list
     * through createAttrNameList.
     */
    private AttrNameList.AttrNameListFactory attrNameListFactory;
    private AttrNameList.AttrNameListBase attrNameListSetter;

    private static final NameTable attrNames = new NameTable("cTn", "tgtEl", "attrNameLst", "additive",
        "accumulate", "xfrmType", "from", "to", "by", "rctx", "override");


    @Override
    protected void readXml(XmlReader reader)
    {
        String elementName = reader.getLocalName();
        readAttributes(reader);
        if (reader.isEmptyElement())
            return;

        // Becomes true right after reader.skip(), which already moves past the unknown child; the
        // loop then checks the current node instead of calling reader.read() and passing over a
        // sibling.
        boolean isFinishState = false;
        while (isFinishState && !reader.isEof() || reader.read())
        {
            // node type 15 ends this element
            if (reader.getNodeType() == 15
                && StringUtils.equalsNullSafe(reader.getLocalName(), elementName))
                break;

            isFinishState = false;
            // node type 1 starts a child element
            if (reader.getNodeType() == 1)
            {
                switch (attrNames.indexOf(reader.getLocalName()))
                {
                    case 0:
                        timeNode = new CommonTimeNodeData(reader);
                        continue;
                    case 1:
                        target = new TimeTargetElement(reader);
                        continue;
                    case 2:
                        // Assigned directly, so a second attrNameLst in the input replaces the
                        // first; only createAttrNameList enforces the single-list rule.
                        attrNameList = new AttrNameList(reader);
                        continue;
                    default:
                        reader.skip();
                        isFinishState = true;
                        continue;
                }
            }
        }
    }

    private void readAttributes(XmlReader reader)
    {
        while (reader.moveToNextAttribute())
        {
            if (("xmlns").equals(reader.getPrefix()))
                continue;

            boolean isAttrProcessed = true;
            switch (attrNames.indexOf(reader.getName()))
            {
                case 3:
                    // Each enumerated attribute goes through its own converter to a byte code,
                    // which writeXml turns back into text with the matching converter.
                    additiveMode = CombineModes.encode(reader.getValue());
                    break;
                case 4:
                    accumulateMode = KeepModeConverter.parse(reader.getValue());
                    break;
                case 5:
                    xfrmTypeMode = ElementKindCodes.toCode(reader.getValue());
                    break;
                case 6:
                    // from, to, by and rctx are kept as the raw attribute text, with no parsing or
                    // checks.
                    from = reader.getValue();
                    break;
                case 7:
                    to = reader.getValue();
                    break;
                case 8:
                    by = reader.getValue();
                    break;
                case 9:
                    rctx = reader.getValue();
                    break;
                case 10:
                    overrideMode = StyleKindCodec.parse(reader.getValue());
                    break;
                default:
                    isAttrProcessed = false;
                    break;
            }

            if (isAttrProcessed)
                continue;

            // Fallback lookup with the name from resolveQualifiedName, reached only when the name
            // as written matched none of the handled attributes; names unknown to both lookups are
            // ignored.
            switch (attrNames.indexOf(resolveQualifiedName(reader)))
            {
                case 3:
                    additiveMode = CombineModes.encode(reader.getValue());
                    break;
                case 4:
                    accumulateMode = KeepModeConverter.parse(reader.getValue());
                    break;
                case 5:
                    xfrmTypeMode = ElementKindCodes.toCode(reader.getValue());
                    break;
                case 6:
                    from = reader.getValue();
                    break;
                case 7:
                    to = reader.getValue();
                    break;
                case 8:
                    by = reader.getValue();
                    break;
                case 9:
                    rctx = reader.getValue();
                    break;
                case 10:
                    overrideMode = StyleKindCodec.parse(reader.getValue());
                    break;
            }
        }

        // Moves back from the attributes to the element node, which readXml needs before it tests
        // isEmptyElement and reads children.
        reader.moveToElement();
    }

    public CommonBehaviorData(XmlReader reader)
    {
        readFrom(reader);
    }

    public CommonBehaviorData()
    {
        resetState();
    }

    @Override
    protected void initDefaults()
    {
        // -1 marks a mode as absent; writeXml omits any mode still at -1, and the getters return
        // -1 for it.
        additiveMode = -1;
        accumulateMode = -1;
        xfrmTypeMode = -1;
        overrideMode = -1;
    }


    @Override
    protected void initDelegates()
    {
        // The factory's newList runs createAttrNameList on this instance, so a list created
        // through it is stored here and written by writeXml.
        attrNameListFactory = new AttrNameList.AttrNameListFactory()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_TLCommonBehaviorDataElementData.AddAttrNameLstInternal()";
            }

            @Override
            public AttrNameList newList()
            {
                return createAttrNameList();
            }
        };

        attrNameListSetter = new AttrNameList.AttrNameListBase()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_TLCommonBehaviorDataElementData.SetAttrNameLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_TLBehaviorAttributeNameListElementData)";
            }
        };
    }

    @Override
    protected void initChildren()
    {
        // Empty cTn and tgtEl children, which writeXml writes with no null check; attrNameList
        // stays null until it is read or created.
        timeNode = new CommonTimeNodeData();
        target = new TimeTargetElement();
    }

    @Override
    public void writeXml(String prefix, XmlWriter writer, String localName)
    {
        writer.writeStartElement(prefix, localName, null);
        // Attributes go out in a fixed order, each only when set; for example additiveMode -1
        // produces no additive attribute at all.
        if (additiveMode != -1)
            writer.writeAttributeString(("additive"), CombineModes.decode(additiveMode));

        if (accumulateMode != -1)
            writer.writeAttributeString(("accumulate"), KeepModeConverter.format(accumulateMode));

        if (xfrmTypeMode != -1)
            writer.writeAttributeString(("xfrmType"), ElementKindCodes.toName(xfrmTypeMode));

        if (from != null)
            writer.writeAttributeString(("from"), from);

        if (to != null)
            writer.writeAttributeString(("to"), to);

        if (by != null)
            writer.writeAttributeString(("by"), by);

        if (rctx != null)
            writer.writeAttributeString(("rctx"), rctx);

        if (overrideMode != -1)
            writer.writeAttributeString(("override"), StyleKindCodec.format(overrideMode));

        // Child order is cTn, tgtEl, then attrNameLst when present.
        timeNode.writeXml(("p"), writer, ("cTn"));
        target.writeXml(("p"), writer, ("tgtEl"));

        if (attrNameList != null)
            attrNameList.writeXml(("p"), writer, ("attrNameLst"));

        writer.writeEndElement();
    }

    public final AttrNameList.AttrNameListFactory getAttrNameListFactory() {
        return attrNameListFactory;
    }

    private AttrNameList createAttrNameList()
    {
        // At most one list may exist: a second call, or a call after readXml found an attrNameLst,
        // throws BaseException.
        if (attrNameList != null)
            throw new BaseException("Only one <attrNameLst> element can be added.");

        attrNameList = new AttrNameList();
        return attrNameList;
    }

    public final byte getAdditiveMode() {
        return additiveMode;
    }

    /**
     * Takes a raw byte code; -1 clears the attribute, and any other value is passed to
     * CombineModes.decode when written.
     */
    public final void setAdditiveMode(byte additiveMode) {
        this.additiveMode = additiveMode;
    }

    public final byte getAccumulateMode() {
        return accumulateMode;
    }

    public final void setAccumulateMode(byte accumulateMode) {
        this.accumulateMode = accumulateMode;
    }

    public final void setXfrmTypeMode(byte xfrmTypeMode) {
        this.xfrmTypeMode = xfrmTypeMode;
    }

    public final String getRctx() {
        return rctx;
    }

    public final void setRctx(String rctx) {
        this.rctx = rctx;
    }

    public final byte getOverrideMode() {
        return overrideMode;
    }

    public final void setOverrideMode(byte overrideMode) {
        this.overrideMode = overrideMode;
    }

    public final CommonTimeNodeData getTimeNode() {
        return timeNode;
    }

    public final TimeTargetElement getTarget() {
        return target;
    }

    public final AttrNameList getAttrNameList() {
        return attrNameList;
    }
}
