/*
 * Models a sheet's property element: nine scalar attributes plus three optional child elements for
 * tab color, outline and page setup. readXml reads the attributes first. It then walks the
 * children, builds a Color2, OutlinePr or PageSetupProperties from the reader for each recognized
 * name, and skips the rest; a repeated child replaces the earlier one. writeXml writes the
 * attributes that differ from their defaults, followed by whichever children are non-null, each
 * under the fixed prefix "ssml". initDelegates fills six callback fields with anonymous delegate
 * subclasses that only report a fixed identifier string.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.common.office.presentation.impl.util.NameTable;
import com.belvovio.signature.internal.common.office.presentation.ms.System.Delegate;
import com.belvovio.signature.internal.common.office.presentation.ms.System.StringUtils;
import com.belvovio.signature.internal.common.office.presentation.ms.System.Xml.XmlConvert;
import com.belvovio.signature.internal.common.office.presentation.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.common.office.presentation.ms.System.Xml.XmlWriter;

public class SheetPr extends ElementBase {

    public SheetPr(XmlReader xr) {
        readFrom(xr);
    }

    public SheetPr() {
        resetState();
    }

    /**
     * published and enableFormatConditionsCalculation default to true and are written only when
     * false; the other booleans default to false and are written only when true. syncRef and
     * codeName are not assigned here, and writeXml omits them while they are null.
     */
    @Override
    protected void setDefaults() {
        this.syncHorizontal = false;
        this.syncVertical = false;
        this.transitionEvaluation = false;
        this.transitionEntry = false;
        this.published = true;
        this.filterMode = false;
        this.enableFormatConditionsCalculation = true;
    }

    @Override
    protected void initDelegates() {
        // Each anonymous subclass overrides only getDelegateId and returns a fixed string; no
        // other behavior is attached to these callbacks.
        addTabColorCallback = new Color2.AddColorCallback() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_SheetPrElementData.AddTabColorInternal()";
            }
        };
        setTabColorCallback = new Color2.ColorCallback() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_SheetPrElementData.SetTabColorInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_ColorElementData)";
            }
        };
        addOutlinePrCallback = new OutlinePr.OutlinePrFactory() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_SheetPrElementData.AddOutlinePrInternal()";
            }
        };
        setOutlinePrCallback = new OutlinePr.OutlinePrHandler() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_SheetPrElementData.SetOutlinePrInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_OutlinePrElementData)";
            }
        };
        addPageSetUpPrCallback = new PageSetupProperties.PagePropertiesListener() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_SheetPrElementData.AddPageSetUpPrInternal()";
            }
        };
        setPageSetUpPrCallback = new PageSetupProperties.PagePropertiesHandler() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_SheetPrElementData.SetPageSetUpPrInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_PageSetUpPrElementData)";
            }
        };
    }

    @Override
    protected void initCollections() {
    }

    private boolean syncHorizontal;
    private boolean syncVertical;
    private String syncRef;
    private boolean transitionEvaluation;
    private boolean transitionEntry;
    private boolean published;
    private String codeName;
    private boolean filterMode;
    private boolean enableFormatConditionsCalculation;

    // child element names first, then attribute names
    private static final NameTable attributeNames = new NameTable(
            "tabColor",
            "outlinePr",
            "pageSetUpPr",
            "syncHorizontal",
            "syncVertical",
            "syncRef",
            "transitionEvaluation",
            "transitionEntry",
            "published",
            "codeName",
            "filterMode",
            "enableFormatConditionsCalculation"
    );

    @Override
    protected void readXml(XmlReader xr) {
        String startTagName = xr.getLocalName();

        readAttributes(xr);
        if (xr.isEmptyElement())
            return;
        boolean alreadyRead = false;
        // read child nodes up to the matching end tag (node type 1 = element, 15 = end element)
        loop:
        while ((alreadyRead && !xr.isEof()) || (xr.read())) {
            alreadyRead = false;
            switch (xr.getNodeType()) {
                case 1:
                    // A recognized child is parsed by its own class's reader constructor.
                    // alreadyRead stays false here, so the loop calls read to reach the next node.
                    switch (attributeNames.indexOf(xr.getLocalName())) {
                        case 0:
                            tabColor = new Color2(xr); break;
                        case 1:
                            outlinePr = new OutlinePr(xr); break;
                        case 2:
                            pageSetUpPr = new PageSetupProperties(xr); break;
                        default:
                            // skip moves past the whole unknown element, including its
                            // descendants, and leaves the reader on the following node. The flag
                            // therefore stops the loop from reading past that node.
                            xr.skip(); alreadyRead = true; break;
                    }
                    break;
                case 15:
                    if (StringUtils.equalsNullSafe(xr.getLocalName(), startTagName))
                        break loop;
                    break;
            }
        }
    }

    private void readAttributes(XmlReader xr) {
        while (xr.moveToNextAttribute()) {
            // skip namespace declarations
            if ("xmlns".equals(xr.getPrefix()))
                continue;
            boolean parsed = true;
            // The cases start at 3 because the first three table entries are child element names.
            // An attribute matching one of those falls to default here and then matches no case in
            // the fallback switch either.
            switch (attributeNames.indexOf(xr.getName())) {
                case 3: syncHorizontal = XmlConvert.toBoolean(xr.getValue()); break;
                case 4: syncVertical = XmlConvert.toBoolean(xr.getValue()); break;
                // String attributes are stored exactly as read, without any conversion.
                case 5: syncRef = xr.getValue(); break;
                case 6: transitionEvaluation = XmlConvert.toBoolean(xr.getValue()); break;
                case 7: this.transitionEntry = XmlConvert.toBoolean(xr.getValue()); break;
                case 8: published = XmlConvert.toBoolean(xr.getValue()); break;
                case 9: codeName = xr.getValue(); break;
                case 10: filterMode = XmlConvert.toBoolean(xr.getValue()); break;
                case 11: enableFormatConditionsCalculation = XmlConvert.toBoolean(xr.getValue()); break;
                default: parsed = false; break;
            }
            if (parsed)
                continue;
            // This fallback is reached only when the name as written is not found. It retries with
            // the name from resolveQualifiedName, and an attribute matching neither is ignored.
            switch (attributeNames.indexOf(resolveQualifiedName(xr))) {
                case 3: syncHorizontal = XmlConvert.toBoolean(xr.getValue()); break;
                case 4: syncVertical = XmlConvert.toBoolean(xr.getValue()); break;
                case 5: syncRef = xr.getValue(); break;
                case 6: transitionEvaluation = XmlConvert.toBoolean(xr.getValue()); break;
                case 7: this.transitionEntry = XmlConvert.toBoolean(xr.getValue()); break;
                case 8: published = XmlConvert.toBoolean(xr.getValue()); break;
                case 9: codeName = xr.getValue(); break;
                case 10: filterMode = XmlConvert.toBoolean(xr.getValue()); break;
                case 11: enableFormatConditionsCalculation = XmlConvert.toBoolean(xr.getValue()); break;
            }
        }
        // This returns the reader from its last attribute to the element node, so isEmptyElement
        // and the child loop start from the element.
        xr.moveToElement();
    }

    //region Sub-tags
    private Color2 tabColor;
    private OutlinePr outlinePr;
    private PageSetupProperties pageSetUpPr;
    private Color2.AddColorCallback addTabColorCallback;
    private Color2.ColorCallback setTabColorCallback;
    private OutlinePr.OutlinePrFactory addOutlinePrCallback;
    private OutlinePr.OutlinePrHandler setOutlinePrCallback;
    private PageSetupProperties.PagePropertiesListener addPageSetUpPrCallback;
    private PageSetupProperties.PagePropertiesHandler setPageSetUpPrCallback;
    //endregion

    //region Output
    @Override
    public void writeXml(String prefix, XmlWriter xormw, String tagName) {
        xormw.writeStartElement(prefix, tagName, null);

        // attributes
        if (syncHorizontal != false) { xormw.writeAttributeString("syncHorizontal", syncHorizontal ? "1" : "0"); }
        if (syncVertical != false) { xormw.writeAttributeString("syncVertical", syncVertical ? "1" : "0"); }
        if (syncRef != null) { xormw.writeAttributeString("syncRef", syncRef); }
        if (transitionEvaluation != false) { xormw.writeAttributeString("transitionEvaluation", transitionEvaluation ? "1" : "0"); }
        if (transitionEntry != false) { xormw.writeAttributeString("transitionEntry", transitionEntry ? "1" : "0"); }
        if (!published) { xormw.writeAttributeString("published", published ? "1" : "0"); }
        if (codeName != null) { xormw.writeAttributeString("codeName", codeName); }
        if (filterMode != false) { xormw.writeAttributeString("filterMode", filterMode ? "1" : "0"); }
        if (!enableFormatConditionsCalculation) { xormw.writeAttributeString("enableFormatConditionsCalculation", enableFormatConditionsCalculation ? "1" : "0"); }

        // child elements
        if (tabColor != null) { tabColor.writeXml("ssml", xormw, "tabColor"); }
        // Like tabColor above, the children use the prefix "ssml" regardless of the prefix given
        // for this element. They are always written in the order tabColor, outlinePr, pageSetUpPr,
        // whatever order they were read in.
        if (outlinePr != null) { outlinePr.writeXml("ssml", xormw, "outlinePr"); }
        if (pageSetUpPr != null) { pageSetUpPr.writeXml("ssml", xormw, "pageSetUpPr"); }

        xormw.writeEndElement();
    }
    //endregion Output

    public abstract static class SheetPrFactory extends Delegate {
    }

    /**
     * Implementations of this callback type receive a parsed SheetPr through handle.
     */
    public abstract static class SheetPrHandler extends Delegate {
        public abstract void handle(SheetPr pr);
    }
}
