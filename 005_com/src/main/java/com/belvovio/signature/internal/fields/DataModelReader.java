/*
 * Parses a dataModel XML element into a DataModel by looking up each child's local name in
 * ELEMENT_NAMES and switching on the returned index. readDataModel is the entry point: it creates
 * an instance sharing the given XmlReader2 and calls the private readers for point lists,
 * connection lists, whole formatting and background. Fills, effects, shape properties, text
 * bodies, layout variables and styles are handed to other reader classes. Each element loop driven
 * by isStartOf sends unmapped names to skipUnknownTag, while the prSet attribute loop reports them
 * with reportUnexpectedTag instead.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;
import com.belvovio.signature.internal.pdf.ElementNameTable;
import com.belvovio.signature.internal.pdf.MathHelper;
import com.belvovio.signature.internal.pdf.StringHelper;
import com.belvovio.signature.internal.pdf.StringHelper2;
import java.util.ArrayList;
import java.util.List;

final class DataModelReader extends ShapeTagMapper
{
    
    /**
     * Private, so instances exist only inside readDataModel, where each is bound to the caller's
     * XmlReader2 and the private readers consume that same reader.
     */
    private DataModelReader(XmlReader2 reader)
    {
        this.reader = reader;
    }
    
    private XmlReader2 reader;

    static DataModel readDataModel(XmlReader2 reader) throws Exception {
        DataModel result = null;
        WmlElementReader xnr = reader.getSettings();
        // Returns null when the current element is not dataModel; otherwise a new DataModel is
        // returned holding whatever children were found, and fields for absent children stay null.
        if (!"dataModel".equals(xnr.getLocalName()))
            return null;
        
        DataModelReader dmr = new DataModelReader(reader);
        result = new DataModel();
        List<DiagramNode> points;
        // Each pass dispatches on the child's name: 0 is ptLst, 1 cxnLst, 2 whole, 3 bg and 4
        // extLst. A repeated child replaces the earlier result because its case calls the setter
        // again.
        while (xnr.isStartOf("dataModel"))
            switch (ELEMENT_NAMES.lookup(xnr.getLocalName()))
        {
            default:
                skipUnknownTag(xnr);
                break;
            case 0:
                {
                    // A fresh list is made per ptLst, so a second ptLst replaces the first one's
                    // points rather than adding to them.
                    points = new ArrayList<DiagramNode>();
                    DiagramNode lastItem = null;
                    while (dmr.reader.getSettings().isStartOf("ptLst"))
                        switch (ELEMENT_NAMES.lookup(dmr.reader.getSettings().getLocalName()))
                    {
                        default:
                            skipUnknownTag(dmr.reader.getSettings());
                            break;
                        // Each pt child (15) becomes a plain node filled by readPoint, and each
                        // AlternateContent child (16) becomes one node built by readPointExtras.
                        // Both kinds are appended, so the list keeps document order.
                        case 15:
                            {
                                lastItem = new DiagramNode();
                                dmr.readPoint(lastItem);
                                Adapters.addItem(points, lastItem);
                                break;
                            }
                        case 16:
                            {
                                DiagramNode extra = dmr.readPointExtras();
                                Adapters.addItem(points, extra);
                                break;
                            }
                    }
                    result.setPoints(Adapters.toArray(points, DiagramNode.class));
                    break;
                }
            case 1:
                result.setConnections(dmr.readConnections());
                break;
            case 2:
                result.setWholeFormat(dmr.readWhole());
                break;
            case 3:
                result.setBackground(dmr.readBackground());
                break;
            case 4:
                // The extension list is read from the XmlReader2 itself rather than its settings
                // and is stored on the model's inherited extension list.
                result.setExtensionList(ExtLstReader.readExtLst(reader));
                break;
        }
        return result;
    }

    private StyleContainer3 readBackground() throws Exception {
        StyleContainer3 background = new StyleContainer3();
        while (reader.getSettings().isStartOf("bg"))
            switch (ELEMENT_NAMES.lookup(reader.getSettings().getLocalName()))
        {
            // Labels 5 to 10 are noFill, solidFill, gradFill, blipFill, pattFill and grpFill. All
            // of them go to DrawingFillReader, and a later fill replaces an earlier one.
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
                IFill fill = DrawingFillReader.readFill(reader);
                background.setTextFormatter(fill);
                break;
            // effectLst (11) and effectDag (12) differ only in the third argument passed to
            // readEffects, and either one replaces any styles set before it.
            case 11:
                ShapeEffectList effects = EffectReader.readEffects(reader, false, false);
                background.setStyles(effects);
                break;
            case 12:
                ShapeEffectList temp = EffectReader.readEffects(reader, false, true);
                background.setStyles(temp);
                break;
            default:
                skipUnknownTag(reader.getSettings());
                break;
        }
        return background;
    }

    private ShapeStyleSheets readWhole() throws Exception {
        ShapeStyleSheets result = new ShapeStyleSheets();
        while (reader.getSettings().isStartOf("whole"))
            switch (ELEMENT_NAMES.lookup(reader.getSettings().getLocalName()))
        {
            default:
                skipUnknownTag(reader.getSettings());
                break;
            // effectLst and effectDag both land in the theme slot, so the later one wins, while ln
            // (13) is read by ShapeEffectReader into the style list.
            case 11:
                result.setTheme(EffectReader.readEffects(reader, false, false));
                break;
            case 12:
                result.setTheme(EffectReader.readEffects(reader, false, true));
                break;
            case 13:
                {
                    result.setStyleList(ShapeEffectReader.read(reader));
                    break;
                }
        }
        return result;
    }

    private DataConnection[] readConnections() {
        List<DataConnection> cxns = new ArrayList<DataConnection>();
        while (reader.getSettings().isStartOf("cxnLst"))
            switch (ELEMENT_NAMES.lookup(reader.getSettings().getLocalName()))
        {
            default:
                skipUnknownTag(reader.getSettings());
                break;
            // Each cxn becomes one connection built from its attributes alone. For example, a bare
            // cxn gets its type parsed from parOf, both ordinals 0, its own, source and
            // destination keys parsed from an empty string, both transition keys parsed from 0,
            // and an empty presId.
            case 14:
                DataConnection conn = new DataConnection();
                conn.setModelId(EnumParser2.parseKey(reader.getSettings().getAttribute("modelId", "")));
                conn.setType(EnumParser2.parseConnectionType(reader.getSettings().getAttribute("type", "parOf")));
                conn.setSrcId(EnumParser2.parseKey(reader.getSettings().getAttribute("srcId", "")));
                conn.setDestId(EnumParser2.parseKey(reader.getSettings().getAttribute("destId", "")));
                conn.setSrcOrd(reader.getSettings().getIntAttribute("srcOrd", 0));
                conn.setDestOrd(reader.getSettings().getIntAttribute("destOrd", 0));
                conn.setParTransId(EnumParser2.parseKey(reader.getSettings().getAttribute("parTransId", "0")));
                conn.setSibTransId(EnumParser2.parseKey(reader.getSettings().getAttribute("sibTransId", "0")));
                conn.setPresId(reader.getSettings().getAttribute("presId", ""));
                Adapters.addItem(cxns, conn);
                break;
        }
        
        return Adapters.toArray(cxns, DataConnection.class);
    }

    private DiagramNode readPointExtras() throws Exception {
        DiagramNode result = new DiagramNode();
        // The AlternateContent element's own attributes go to the node's attribute collection,
        // keyed as prefix:localName, or just localName when the prefix is empty; prefix x with
        // name y gives the key x:y.
        while (reader.getSettings().hasAttributes())
        {
            String aName = StringHelper2.isNotEmpty(reader.getSettings().getPrefix()) 
                    ? StringHelper.format("{0}:{1}", new Object[] { reader.getSettings().getPrefix(), reader.getSettings().getLocalName() }) 
                    : reader.getSettings().getLocalName();
            result.getAttributes().add(aName, reader.getSettings().getValue());
        }
        
        reader.getSettings().skipElement();
        while (reader.getSettings().isStartOf("AlternateContent"))
            switch (ELEMENT_NAMES.lookup(reader.getSettings().getLocalName()))
        {
            default:
                skipUnknownTag(reader.getSettings());
                break;
            // For Choice (17), its attributes go to the node's children collection under the same
            // key rule, and its pt child is read into the node itself.
            case 17:
                while (reader.getSettings().hasAttributes())
                {
                    String aName2 = StringHelper2.isNotEmpty(reader.getSettings().getPrefix()) 
                            ? StringHelper.format("{0}:{1}", new Object[] { reader.getSettings().getPrefix(), reader.getSettings().getLocalName() }) 
                            : reader.getSettings().getLocalName();
                    result.getChildren().add(aName2, reader.getSettings().getValue());
                }
                
                reader.getSettings().skipElement();
                while (reader.getSettings().isStartOf("Choice"))
                    switch (ELEMENT_NAMES.lookup(reader.getSettings().getLocalName()))
                {
                    case 15:
                        readPoint(result);
                        break;
                    default:
                        skipUnknownTag(reader.getSettings());
                        break;
                }
                break;
            // For Fallback (18), a new node is attached as the parent node and its pt child is
            // read into that, which keeps the Choice point and the Fallback point apart. A second
            // Fallback replaces the first parent node.
            case 18:
                result.setParentNode(new DiagramNode());
                while (reader.getSettings().isStartOf("Fallback"))
                    switch (ELEMENT_NAMES.lookup(reader.getSettings().getLocalName()))
                {
                    case 15:
                        readPoint(result.getParentNode());
                        break;
                    default:
                        skipUnknownTag(reader.getSettings());
                        break;
                }
                break;
        }
        return result;
    }

    private void readPoint(DiagramNode result) throws Exception {
        // modelId becomes the layout node, which is the key DataModelQuery.findPoint matches. A
        // missing type is parsed from node and a missing cxnId from 0.
        result.setLayoutNode(EnumParser2.parseKey(reader.getSettings().getAttribute("modelId", "")));
        result.setType(EnumParser2.parsePointType(reader.getSettings().getAttribute("type", "node")));
        result.setSecondaryLayoutNode(EnumParser2.parseKey(reader.getSettings().getAttribute("cxnId", "0")));
        while (reader.getSettings().isStartOf("pt"))
            switch (ELEMENT_NAMES.lookup(reader.getSettings().getLocalName()))
        {
            default:
                skipUnknownTag(reader.getSettings());
                break;
            // For spPr (19), a ShapeProperties2 bound to the document context is attached first
            // and then filled in place by ShapePropertiesReader.
            case 19:
                result.setTextBody(new ShapeProperties2(reader.getDocumentContext()));
                ShapePropertiesReader.read(reader, result.getTextBody());
                break;
            case 21:
                {
                    // For prSet (21), the attributes are read into property slots first, then the
                    // child elements presLayoutVars and style are read, and the finished context
                    // is stored as the node's geometry.
                    StyleContext ctx = new StyleContext();
                    while (reader.getSettings().hasMore())
                        switch (ELEMENT_NAMES.lookup(reader.getSettings().getLocalName()))
                    {
                        // Any name mapped outside labels 22 to 49, or not mapped at all, goes to
                        // reportUnexpectedTag instead of being skipped.
                        default:
                            reportUnexpectedTag(reader.getSettings());
                            break;
                        // The slot number is the label minus 22, so presAssocID (22) is slot 0 and
                        // custScaleX (41) is slot 19. presAssocID alone is parsed as a key, and
                        // the other IDs stay strings.
                        case 22:
                            ctx.getPropertyStore().set(0, EnumParser2.parseKey(reader.getSettings().getValue()));
                            break;
                        case 23:
                            ctx.getPropertyStore().set(1, reader.getSettings().getValue());
                            break;
                        case 24:
                            ctx.getPropertyStore().set(2, reader.getSettings().getValue());
                            break;
                        // presStyleIdx, presStyleCnt, custAng, custSzX and custSzY are read as
                        // plain ints, while coherent3DOff, phldr, custFlipVert, custFlipHor and
                        // custT are read as booleans.
                        case 25:
                            ctx.getPropertyStore().set(3, reader.getSettings().getIntValue());
                            break;
                        case 26:
                            ctx.getPropertyStore().set(4, reader.getSettings().getIntValue());
                            break;
                        case 27:
                            ctx.getPropertyStore().set(5, reader.getSettings().getValue());
                            break;
                        case 28:
                            ctx.getPropertyStore().set(6, reader.getSettings().getValue());
                            break;
                        case 29:
                            ctx.getPropertyStore().set(7, reader.getSettings().getValue());
                            break;
                        case 30:
                            ctx.getPropertyStore().set(8, reader.getSettings().getValue());
                            break;
                        case 31:
                            ctx.getPropertyStore().set(9, reader.getSettings().getValue());
                            break;
                        case 32:
                            ctx.getPropertyStore().set(10, reader.getSettings().getValue());
                            break;
                        case 33:
                            ctx.getPropertyStore().set(11, reader.getSettings().getBooleanValue());
                            break;
                        case 34:
                            ctx.getPropertyStore().set(12, reader.getSettings().getValue());
                            break;
                        case 35:
                            ctx.getPropertyStore().set(13, reader.getSettings().getBooleanValue());
                            break;
                        case 36:
                            ctx.getPropertyStore().set(14, reader.getSettings().getIntValue());
                            break;
                        case 37:
                            ctx.getPropertyStore().set(15, reader.getSettings().getBooleanValue());
                            break;
                        case 38:
                            ctx.getPropertyStore().set(16, reader.getSettings().getBooleanValue());
                            break;
                        case 39:
                            ctx.getPropertyStore().set(17, reader.getSettings().getIntValue());
                            break;
                        case 40:
                            ctx.getPropertyStore().set(18, reader.getSettings().getIntValue());
                            break;
                        // The scale, linear-factor and radial-scale attributes (labels 41, 42 and
                        // 44 to 49) go through parseScaledInt instead of being read directly.
                        case 41:
                            ctx.getPropertyStore().set(19, parseScaledInt(reader.getSettings().getValue()));
                            break;
                        case 42:
                            ctx.getPropertyStore().set(20, parseScaledInt(reader.getSettings().getValue()));
                            break;
                        case 43:
                            ctx.getPropertyStore().set(21, reader.getSettings().getBooleanValue());
                            break;
                        case 44:
                            ctx.getPropertyStore().set(22, parseScaledInt(reader.getSettings().getValue()));
                            break;
                        case 45:
                            ctx.getPropertyStore().set(23, parseScaledInt(reader.getSettings().getValue()));
                            break;
                        case 46:
                            ctx.getPropertyStore().set(24, parseScaledInt(reader.getSettings().getValue()));
                            break;
                        case 47:
                            ctx.getPropertyStore().set(25, parseScaledInt(reader.getSettings().getValue()));
                            break;
                        case 48:
                            ctx.getPropertyStore().set(26, parseScaledInt(reader.getSettings().getValue()));
                            break;
                        case 49:
                            ctx.getPropertyStore().set(27, parseScaledInt(reader.getSettings().getValue()));
                            break;
                    }
                    
                    while (reader.getSettings().isStartOf("prSet"))
                        switch (ELEMENT_NAMES.lookup(reader.getSettings().getLocalName()))
                    {
                        default:
                            skipUnknownTag(reader.getSettings());
                            break;
                        // presLayoutVars (50) and style (51) are both read from the settings
                        // reader, and style also receives the reader's format provider. Each one
                        // replaces any earlier value in the context.
                        case 50:
                            ctx.setPresLayoutVars(LayoutPropertiesReader.readLayoutProperties(reader.getSettings()));
                            break;
                        case 51:
                            ctx.setStyle(StyleReader.readStyles(reader.getSettings(), reader.getFormatProvider()));
                            break;
                    }
                    result.setGeometry(ctx);
                    break;
                }
            // For t (20), a new Paragraph3 is attached and then filled by TextBodyReader, which is
            // passed the string t.
            case 20:
                result.setFormatting(new Paragraph3());
                TextBodyReader.read(reader, result.getFormatting(), "t");
                break;
            // An extLst (4) inside pt becomes the node's own extension list, separate from the
            // model's.
            case 4:
                result.setExtensionList(ExtLstReader.readExtLst(reader));
                break;
        }
        
    }

    /**
     * Parses the text with the reader's format provider through UnitConverter2.parseOrZero,
     * converts the number with toEmu, and rounds the result to an int with MathHelper.roundToInt.
     */
    private int parseScaledInt(String unit) {
        double value = UnitConverter2.parseOrZero(unit, reader.getFormatProvider());
        return MathHelper.roundToInt(UnitConverter2.toEmu(value));
    }
    
    // Element names; a name's index is the case label used for it in the readers above.
    private static final ElementNameTable ELEMENT_NAMES = new ElementNameTable("ptLst", "cxnLst", "whole", "bg", "extLst", "noFill", "solidFill", "gradFill", "blipFill", "pattFill", "grpFill", "effectLst", "effectDag", "ln", "cxn", "pt", "AlternateContent", "Choice", "Fallback", "spPr", "t", "prSet", "presAssocID", "presName", "presStyleLbl", "presStyleIdx", "presStyleCnt", "loTypeId", "loCatId", "qsTypeId", "qsCatId", "csTypeId", "csCatId", "coherent3DOff", "phldrT", "phldr", "custAng", "custFlipVert", "custFlipHor", "custSzX", "custSzY", "custScaleX", "custScaleY", "custT", "custLinFactX", "custLinFactY", "custLinFactNeighborX", "custLinFactNeighborY", "custRadScaleRad", "custRadScaleInc", "presLayoutVars", "style");
}
