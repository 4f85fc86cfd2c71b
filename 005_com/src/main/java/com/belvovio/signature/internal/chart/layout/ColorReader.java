/*
 * Moves style data between a ChartArea and a TableStyle2 in both directions. writeShape copies
 * onto the chart area the style's notes content, up to thirteen numbered part styles and its
 * layout. readShape first loads the style from the chart area's stored XML, then fills it from the
 * chart area's notes, panels and formats. Panel N and its format always pair with part N of the
 * style. writeShapeItem is a thin entry point that takes the table style out of a StyleAdderBase
 * and runs readShape on it.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.odf.text.TablePartStyle;
import com.belvovio.signature.internal.odf.text.TableStyle2;

class ColorReader
{
    /**
     * Takes resources as a ResourceCache, while readShape takes a PresentationExportContext; the
     * notes are applied before any panel.
     */
    public static void writeShape(ChartArea doc, TableStyle2 effStyleLst, ResourceCache resources)
    {
        // A null style returns before any change, so the notes, every panel and the layout keep
        // their earlier values.
        if (effStyleLst == null)
            return;

        ContentWriter.applyContent(doc.getNotes(), effStyleLst.getNotesContent(), resources);

        // Each of the thirteen blocks below follows the same rule: a null part leaves its panel
        // and panel format untouched. For example, a style with only part 3 changes just panel 3
        // and its format.
        if (effStyleLst.getPart1Style() != null)
        {
            // The panel gets the part's cell style and the panel format gets the part's text
            // style, always from the same part.
            ChartPanelState.applyState(doc.getPanel1(), effStyleLst.getPart1Style().getCellStyle(), resources);
            FontFormatConverter.applyRunProperties(doc.getPanel1Format(), effStyleLst.getPart1Style().getTextStyle());
        }

        if (effStyleLst.getPart2Style() != null)
        {
            ChartPanelState.applyState(doc.getPanel2(), effStyleLst.getPart2Style().getCellStyle(), resources);
            FontFormatConverter.applyRunProperties(doc.getPanel2Format(), effStyleLst.getPart2Style().getTextStyle());
        }

        if (effStyleLst.getPart3Style() != null)
        {
            ChartPanelState.applyState(doc.getPanel3(), effStyleLst.getPart3Style().getCellStyle(), resources);
            FontFormatConverter.applyRunProperties(doc.getPanel3Format(), effStyleLst.getPart3Style().getTextStyle());
        }

        if (effStyleLst.getPart4Style() != null)
        {
            ChartPanelState.applyState(doc.getPanel4(), effStyleLst.getPart4Style().getCellStyle(), resources);
            FontFormatConverter.applyRunProperties(doc.getPanel4Format(), effStyleLst.getPart4Style().getTextStyle());
        }

        if (effStyleLst.getPart5Style() != null)
        {
            ChartPanelState.applyState(doc.getPanel5(), effStyleLst.getPart5Style().getCellStyle(), resources);
            FontFormatConverter.applyRunProperties(doc.getPanel5Format(), effStyleLst.getPart5Style().getTextStyle());
        }

        if (effStyleLst.getPart6Style() != null)
        {
            ChartPanelState.applyState(doc.getPanel6(), effStyleLst.getPart6Style().getCellStyle(), resources);
            FontFormatConverter.applyRunProperties(doc.getPanel6Format(), effStyleLst.getPart6Style().getTextStyle());
        }

        if (effStyleLst.getPart7Style() != null)
        {
            ChartPanelState.applyState(doc.getPanel7(), effStyleLst.getPart7Style().getCellStyle(), resources);
            FontFormatConverter.applyRunProperties(doc.getPanel7Format(), effStyleLst.getPart7Style().getTextStyle());
        }

        if (effStyleLst.getPart8Style() != null)
        {
            ChartPanelState.applyState(doc.getPanel8(), effStyleLst.getPart8Style().getCellStyle(), resources);
            FontFormatConverter.applyRunProperties(doc.getPanel8Format(), effStyleLst.getPart8Style().getTextStyle());
        }

        if (effStyleLst.getPart9Style() != null)
        {
            ChartPanelState.applyState(doc.getPanel9(), effStyleLst.getPart9Style().getCellStyle(), resources);
            FontFormatConverter.applyRunProperties(doc.getPanel9Format(), effStyleLst.getPart9Style().getTextStyle());
        }

        if (effStyleLst.getPart10Style() != null)
        {
            ChartPanelState.applyState(doc.getPanel10(), effStyleLst.getPart10Style().getCellStyle(), resources);
            FontFormatConverter.applyRunProperties(doc.getPanel10Format(), effStyleLst.getPart10Style().getTextStyle());
        }

        if (effStyleLst.getPart11Style() != null)
        {
            ChartPanelState.applyState(doc.getPanel11(), effStyleLst.getPart11Style().getCellStyle(), resources);
            FontFormatConverter.applyRunProperties(doc.getPanel11Format(), effStyleLst.getPart11Style().getTextStyle());
        }

        if (effStyleLst.getPart12Style() != null)
        {
            ChartPanelState.applyState(doc.getPanel12(), effStyleLst.getPart12Style().getCellStyle(), resources);
            FontFormatConverter.applyRunProperties(doc.getPanel12Format(), effStyleLst.getPart12Style().getTextStyle());
        }

        if (effStyleLst.getPart13Style() != null)
        {
            ChartPanelState.applyState(doc.getPanel13(), effStyleLst.getPart13Style().getCellStyle(), resources);
            FontFormatConverter.applyRunProperties(doc.getPanel13Format(), effStyleLst.getPart13Style().getTextStyle());
        }

        // The layout is assigned unconditionally, once the notes and all parts are done.
        doc.getDocumentInfo().setLayout(effStyleLst.getLayout());
    }

    /**
     * Only the table style returned by bodyStyle is used; nothing else on bodyStyle is read.
     */
    public static void writeShapeItem(ChartArea stype, TableStyle2.StyleAdderBase bodyStyle, PresentationExportContext resources)
    {
        readShape(stype, bodyStyle.getTableStyle(), resources);
    }

    public static void readShape(ChartArea chartArea, TableStyle2 tableStyle, PresentationExportContext resources)
    {
        final TableStyle2 style;
        final PresentationExportContext ctx;

        ctx = resources;
        style = tableStyle;

        // The style is first loaded from the XML reader of the chart area's document info buffer
        // and then given the document name. Only after both steps are the notes and parts filled.
        style.readXml(chartArea.getDocumentInfo().getBuffer().getXmlReader());
        style.count(chartArea.getDocumentInfo().getName());

        // Notes go through the built-content path, unlike the applyContent call that writeShape
        // uses.
        ContentWriter.applyContentBuilt(chartArea.getNotes(), style.getNotesBuilt(), ctx);

        // Panels are handled in order from 1 to 13, each with its own format and part factory. A
        // panel with no content and no format leaves its factory unused.
        writeOptionalPart(chartArea.getPanel1Format(), chartArea.getPanel1(), style.getPart1Factory(), ctx);
        writeOptionalPart(chartArea.getPanel2Format(), chartArea.getPanel2(), style.getPart2Factory(), ctx);
        writeOptionalPart(chartArea.getPanel3Format(), chartArea.getPanel3(), style.getPart3Factory(), ctx);
        writeOptionalPart(chartArea.getPanel4Format(), chartArea.getPanel4(), style.getPart4Factory(), ctx);
        writeOptionalPart(chartArea.getPanel5Format(), chartArea.getPanel5(), style.getPart5Factory(), ctx);
        writeOptionalPart(chartArea.getPanel6Format(), chartArea.getPanel6(), style.getPart6Factory(), ctx);
        writeOptionalPart(chartArea.getPanel7Format(), chartArea.getPanel7(), style.getPart7Factory(), ctx);
        writeOptionalPart(chartArea.getPanel8Format(), chartArea.getPanel8(), style.getPart8Factory(), ctx);
        writeOptionalPart(chartArea.getPanel9Format(), chartArea.getPanel9(), style.getPart9Factory(), ctx);
        writeOptionalPart(chartArea.getPanel10Format(), chartArea.getPanel10(), style.getPart10Factory(), ctx);
        writeOptionalPart(chartArea.getPanel11Format(), chartArea.getPanel11(), style.getPart11Factory(), ctx);
        writeOptionalPart(chartArea.getPanel12Format(), chartArea.getPanel12(), style.getPart12Factory(), ctx);
        writeOptionalPart(chartArea.getPanel13Format(), chartArea.getPanel13(), style.getPart13Factory(), ctx);

        // The style's extensions are copied into the document info's layout as the last step.
        style.getExtensions().copyExtensions(chartArea.getDocumentInfo().getLayout());
    }

    // A part is only created when the panel or its font format carries something to write.
    private static void writeOptionalPart(ElementFormat fontFormat, ChartPanel panel, TablePartStyle.Factory partFactory, PresentationExportContext resources)
    {
        // Either condition is enough: a panel with no content but a formatted font still gets a
        // part, and both the cell step and the text step then run.
        if (fontFormat.hasAnyFormat() || panel.hasContent())
        {
            TablePartStyle partStyle = partFactory.getStyle();
            // The cell style is filled from the panel's state and the text style from the font
            // format, each through the part's add factory.
            ChartPanelState.extractState(panel, partStyle.getAddCellStyleFactory(), resources);
            FontFormatConverter.applyRunProperties(fontFormat, partStyle.getAddTextStyleFactory());
        }
    }
}
