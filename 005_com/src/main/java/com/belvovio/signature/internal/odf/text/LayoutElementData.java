/*
 * Holds up to two optional child elements, manualLayout and extLst, read from XML and written back
 * in that order with the "c" prefix. readXml builds each child straight from the reader, while
 * initDelegates wires delegate objects whose create calls add an empty child to this instance. The
 * create paths allow only one child of each kind and throw on a second, but parsing simply
 * overwrites. Unknown children are skipped, and the element takes no attributes.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.shaded.office.slides.internal.parsing.NameTable;
import com.belvovio.signature.internal.shaded.office.slides.ms.System.Delegate;
import com.belvovio.signature.internal.shaded.office.slides.ms.System.StringUtils;
import com.belvovio.signature.internal.shaded.office.slides.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.shaded.office.slides.ms.System.Xml.XmlWriter;
import com.belvovio.signature.internal.animation.exceptions.BaseException;

public class LayoutElementData extends ElementBase
{
    /**
     * Null until a manualLayout child is read or created; writeXml skips it while null.
     */
    private ManualLayoutElement manualLayout;
    /**
     * Null until an extLst child is read, created or set; writeXml skips it while null.
     */
    private ExtensionListElementData2 extLst;

    /**
     * Index 0 is manualLayout and index 1 is extLst, matching the cases in readXml.
     */
    private static final NameTable childKeys   = new NameTable("manualLayout",  "extLst");

    @Override
    protected void readXml(XmlReader reader)
    {
        String key;
        String name = reader.getLocalName();
        readAttributes(reader);
        // An empty element has no children to read.
        if (reader.isEmptyElement())
            return;

        // After skip() the reader already sits on the next node, so readNext keeps the condition
        // from reading past it.
        boolean readNext = false;
        // node type 1 is an element start, 15 an element end
        while( (readNext && !reader.isEof() || reader.read())
                && (reader.getNodeType() != 15 || !StringUtils.equalsNullSafe(reader.getLocalName(), name)) )
        {
            readNext = false;
            if( reader.getNodeType() == 1 )
            {
                key = reader.getLocalName();
                switch(childKeys.indexOf(key)) {
                    case 0:
                        // Each child parses itself from the reader; a second manualLayout in the
                        // input replaces the first without error, unlike createManualLayout.
                        manualLayout = new ManualLayoutElement(reader);
                        break;

                    case 1:
                        extLst = new ExtensionListElementData2(reader);
                        break;

                    default:
                        // Any child other than the two known ones is consumed whole and dropped.
                        reader.skip();
                        readNext = true;
                        break;
                }
            }
        }
    }

    /**
     * The element defines no attributes, so nothing is read.
     */
    private void readAttributes(XmlReader reader) {
    }

    public LayoutElementData(XmlReader reader)
    {
        readFrom(reader);
    }

    public LayoutElementData()
    {
        resetState();
    }


    @Override
    protected void initDefaults() {

    }


    @Override
    protected void initDelegates()
    {

        // The factory delegate returns the new child from createManualLayout, so a caller can add
        // one child to this element through the delegate.
        manualLayoutFactory = new ManualLayoutElement.ManualLayoutFactory()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_LayoutElementData.AddManualLayoutInternal()";
            }

            @Override
            public ManualLayoutElement createManualLayout()
            {
                return LayoutElementData.this.createManualLayout();
            }

        };

        manualLayoutSetter = new ManualLayoutElement.ManualLayoutBuilder()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_LayoutElementData.SetManualLayoutInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_ManualLayoutElementData)";
            }

        };

        // The delegate forwards to createExtLst and has the same one-only rule.
        extLstFactory = new ExtensionListBase.Creator()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_LayoutElementData.AddExtLstInternal()";
            }

            @Override
            public ExtensionListBase create()
            {
                return createExtLst();
            }

        };

        // The delegate forwards to setExtLst, which replaces any existing extLst.
        extLstSetter = new ExtensionListBase.Setter()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_LayoutElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.BaseCT_ExtensionListElementData)";
            }

            @Override
            public void apply(ExtensionListBase param0)
            {
                setExtLst(param0);
            }

        };

    }

    @Override
    protected void afterInit()
    {
    }


    @Override
    public void writeXml(String prefix, XmlWriter writer, String localName)
    {
        writer.writeStartElement(prefix, localName, null);

        // The order is fixed: manualLayout is written before extLst.
        if (manualLayout != null) manualLayout.writeXml("c", writer, "manualLayout");
        if (extLst != null) extLst.writeXml("c", writer, "extLst");

        writer.writeEndElement();
    }

    public final ManualLayoutElement.ManualLayoutFactory getManualLayoutFactory()
    {
        return manualLayoutFactory;
    }
    private ManualLayoutElement.ManualLayoutFactory manualLayoutFactory;

    private ManualLayoutElement createManualLayout()
    {
        // A second create call throws BaseException, even though parsing would have replaced the
        // child instead.
        if (manualLayout != null)
            throw new BaseException("Only one <manualLayout> element can be added.");

        manualLayout = new ManualLayoutElement();
        return manualLayout;
    }

    private ManualLayoutElement.ManualLayoutBuilder manualLayoutSetter;

    private ExtensionListBase.Creator extLstFactory;

    public final ExtensionListBase.Setter getExtLstSetter()
    {
        return extLstSetter;
    }
    private ExtensionListBase.Setter extLstSetter;

    private ExtensionListBase createExtLst()
    {
        // Same one-only rule as createManualLayout; call getExtLst first to check.
        if (extLst != null)
            throw new BaseException("Only one <extLst> element can be added.");

        this.extLst = new ExtensionListElementData2();
        return this.extLst;
    }

    private void setExtLst(ExtensionListBase extLst) {
        // Only an ExtensionListElementData2 can be set; any other ExtensionListBase subtype throws
        // ClassCastException here.
        this.extLst = (ExtensionListElementData2)extLst;
    }

    public final ManualLayoutElement getManualLayout()
    {
        return manualLayout;
    }


    public final ExtensionListBase getExtLst()
    {
        return extLst;
    }




    public static abstract class LayoutElementDataFactory extends Delegate
    {
        public abstract LayoutElementData create();
    }
    public static abstract class LayoutElementDataHandler extends Delegate
    {
        public abstract void apply(LayoutElementData value);
    }

}
