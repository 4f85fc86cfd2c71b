/*
 * Reads and writes a print-settings element that holds up to three optional children:
 * headerFooter, pageMargins and pageSetup. readXml ignores attributes, then walks the children,
 * building each known one from the reader and skipping anything else. writeXml writes whichever
 * children are non-null, in that fixed order and with the cx prefix. The delegate pairs built in
 * initDelegates carry only identifier strings and never touch the fields.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.core.office.presentation.ms.System.StringUtils;
import com.belvovio.signature.internal.core.office.presentation.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.core.office.presentation.ms.System.Xml.XmlWriter;
import com.belvovio.signature.internal.core.office.presentation.parser.util.NameTable;

public class PrintSettings extends ElementBase {
    private HeaderFooter headerFooter;
    private PageMargins pageMargins;
    private PageSetup pageSetup;

    private HeaderFooter.HeaderFooterAdder headerFooterAdder;
    private HeaderFooter.HeaderFooterSetter headerFooterSetter;

    private PageMargins.PageMarginsAdder pageMarginsAdder;
    private PageMargins.PageMarginsSetter pageMarginsSetter;

    private PageSetup.PageSetupAdder pageSetupAdder;
    private PageSetup.PageSetupSetter pageSetupSetter;

    /**
     * Indexes 0 to 2 select the three children; the table has no attribute entries.
     */
    private static final NameTable printSettingsNames = new NameTable("headerFooter", "pageMargins", "pageSetup");

    @Override
    protected void readXml(XmlReader reader) {
        // Kept so the loop can stop at the node of type 15 that has this local name.
        String rootName = reader.getLocalName();
        readAttributes(reader);
        // With no content to read, all three children stay null.
        if (reader.isEmptyElement()) {
            return;
        }
        // a skip already moves the reader to the next node, so no read follows it
        boolean skipped = false;
        // After a skip, the reader already stands on the next node, so that node is examined
        // without another read unless the skip reached end of file.
        while (skipped && !reader.isEof() || reader.read()) {
            skipped = false;
            // A node of type 15 with a different local name does not end the loop.
            if (reader.getNodeType() == 15 && StringUtils.equalsNullSafe(reader.getLocalName(), rootName)) {
                break;
            }
            // Only nodes of type 1 reach the switch; every other node type is passed over.
            if (reader.getNodeType() != 1) {
                continue;
            }
            {
                // Unknown children are skipped whole, and a repeated child replaces the earlier
                // one, so the last occurrence wins.
                switch (printSettingsNames.indexOf(reader.getLocalName())) {
                    default:
                        reader.skip();
                        skipped = true;
                        break;

                    case 0:
                        headerFooter = new HeaderFooter(reader);
                        break;

                    case 1:
                        pageMargins = new PageMargins(reader);
                        break;

                    case 2:
                        pageSetup = new PageSetup(reader);
                        break;
                }
            }
        }
    }

    /**
     * No attributes are read. Because the reader never moves onto an attribute, it stays on the
     * element for the isEmptyElement test.
     */
    private void readAttributes(XmlReader reader) {
    }

    /**
     * Builds the settings from the element at the reader's position, by way of readFrom.
     */
    public PrintSettings(XmlReader reader) {
        readFrom(reader);
    }

    /**
     * Creates empty settings through resetState, with all three children null.
     */
    public PrintSettings() {
        resetState();
    }

    @Override
    protected void initDefaults() {
    }

    @Override
    protected void initDelegates() {
        // Each of the six delegates overrides only getDelegateId and returns a fixed identifier
        // string.
        headerFooterAdder = new HeaderFooter.HeaderFooterAdder() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_PrintSettingsElementData.AddHeaderFooterInternal()";
            }
        };
        headerFooterSetter = new HeaderFooter.HeaderFooterSetter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_PrintSettingsElementData.SetHeaderFooterInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_HeaderFooterElementData)";
            }
        };
        pageMarginsAdder = new PageMargins.PageMarginsAdder() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_PrintSettingsElementData.AddPageMarginsInternal()";
            }
        };
        pageMarginsSetter = new PageMargins.PageMarginsSetter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_PrintSettingsElementData.SetPageMarginsInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_PageMarginsElementData)";
            }
        };
        pageSetupAdder = new PageSetup.PageSetupAdder() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_PrintSettingsElementData.AddPageSetupInternal()";
            }
        };
        pageSetupSetter = new PageSetup.PageSetupSetter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_PrintSettingsElementData.SetPageSetupInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_PageSetupElementData)";
            }
        };
    }

    @Override
    protected void completeInit() {
    }

    @Override
    public void writeXml(String prefix, XmlWriter writer, String rootName) {
        // Opens the element with the caller's prefix and name; the children below always use the
        // cx prefix.
        writer.writeStartElement(prefix, rootName, null);

        // Children are written in the fixed order headerFooter, pageMargins, pageSetup, whatever
        // order they were read in, and each null child is left out.
        if (headerFooter != null) {
            headerFooter.writeXml("cx", writer, "headerFooter");
        }

        if (pageMargins != null) {
            pageMargins.writeXml("cx", writer, "pageMargins");
        }

        if (pageSetup != null) {
            pageSetup.writeXml("cx", writer, "pageSetup");
        }

        // Closes the element even when none of the three children is present, leaving an empty
        // element.
        writer.writeEndElement();
    }

    public abstract static class PrintSettingsSetter extends com.belvovio.signature.internal.core.office.presentation.ms.System.Delegate {
    }

    public abstract static class PrintSettingsAdder extends com.belvovio.signature.internal.core.office.presentation.ms.System.Delegate {
    }
}
