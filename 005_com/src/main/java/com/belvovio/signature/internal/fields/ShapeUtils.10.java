/*
 * Serializes a diagram's data model and its layout definition as nested XML elements, and builds a
 * drawable page for the diagram background. writeDataModel emits points, connections, background
 * and whole-shape formatting in that fixed order. The recursive writeLayoutContent dispatches each
 * layout item by its kind, and writeLayoutNode recurses back into it for nested nodes. Every
 * writer method takes the current XmlWriter2 from the WriterContext2 it is given, and it opens and
 * closes its own elements in strict pairs. Callers must therefore invoke these methods while the
 * enclosing element is still open. createGroupShape is independent of the XML path: it pairs a
 * filled clip rectangle with a rendered background shape.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Brush2;
import com.belvovio.signature.internal.pdf.ClipGroup;
import com.belvovio.signature.internal.pdf.EmfPlusPathData;
import com.belvovio.signature.internal.pdf.EmfPlusPoint;
import com.belvovio.signature.internal.pdf.FillPaint;
import com.belvovio.signature.internal.pdf.MathHelper;
import com.belvovio.signature.internal.pdf.Page;
import java.util.Map;

// Writes diagram data models and layout definitions as DrawingML XML, and builds a page from a render context.
class ShapeUtils implements ContentWriter2
{

    static void writeCategories(NamedPriority[] categories, WriterContext2 writer)
    {
        // A null or empty array produces no dgm:catLst at all rather than an empty list element.
        if (categories == null || categories.length == 0)
        {
            return;
        }

        XmlWriter2 current = writer.getCurrentWriter();
        current.startElement("dgm:catLst");
        for (NamedPriority category : categories)
        {
            // Each category becomes one empty dgm:cat element carrying its type and priority; the
            // array order is kept in the output.
            current.writeEmptyElement("dgm:cat", "type", category.getType(), "pri", category.getPriority());
        }

        current.endElement("dgm:catLst");
    }

    static void writeDataModel(String localName, DataModel diagram, WriterContext2 writer) throws Exception
    {
        XmlWriter2 current = writer.getCurrentWriter();
        current.startElement(localName);
        // The useDef attribute must be written right after the outer element starts, before
        // dgm:dataModel opens as a child, because attributes cannot follow child content.
        current.writeBooleanAttribute("useDef", diagram.isUseDefault());

        current.startElement("dgm:dataModel");
        // The four parts are written in a fixed order (points, connections, background, whole);
        // reordering these calls changes the element order inside dgm:dataModel.
        writePoints(diagram.getPoints(), writer);
        writeConnections(diagram.getConnections(), writer);
        writeBackground(diagram.getBackground(), writer);
        writeWholeShape(diagram.getWhole(), writer);
        current.endElement("dgm:dataModel");

        current.endElement(localName);
    }

    private static void writePoints(DiagramNode[] nodes, WriterContext2 writer) throws Exception
    {
        XmlWriter2 current = writer.getCurrentWriter();
        current.startElement("dgm:ptLst");

        // The array is iterated directly, so it must be non-null here, unlike the connection list,
        // which tolerates null.
        for (DiagramNode diagramNode : nodes)
        {
            DiagramNode node = diagramNode;

            // A node without a parent node is written plainly; a node with one is wrapped in an
            // alternate-content block whose fallback is that parent node.
            if (node.getParentNode() == null)
            {
                writePoint(node, writer);
            }
            else
            {
                // writes the node as the choice and its stored fallback node as the fallback
                XmlWriter2 alternateWriter = writer.getCurrentWriter();
                alternateWriter.startElement("mc:AlternateContent");

                // copies the stored attributes onto the element
                for (String key : (Iterable<String>) node.getAttributes().getKeys())
                {
                    alternateWriter.writeObjectAttribute(key, node.getAttributes().get(key));
                }

                alternateWriter.startElement("mc:Choice");

                // copies the stored attributes onto the element
                for (String key : (Iterable<String>) node.getChildren().getKeys())
                {
                    alternateWriter.writeObjectAttribute(key, node.getChildren().get(key));
                }
                writePoint(node, writer);
                alternateWriter.endElement("mc:Choice");

                alternateWriter.startElement("mc:Fallback");

                writePoint(node.getParentNode(), writer);
                alternateWriter.endElement("mc:Fallback");

                alternateWriter.endElement("mc:AlternateContent");
            }
        }
        current.endElement("dgm:ptLst");
    }

    private static void writePoint(DiagramNode node, WriterContext2 writer) throws Exception
    {
        XmlWriter2 current = writer.getCurrentWriter();
        current.startElement("dgm:pt");
        // modelId is always written, while type and cxnId are dropped when they equal their
        // defaults "node" and "0", which keeps the default values implicit.
        current.writeAttribute("modelId", EnumParser2.formatValue(node.getLayoutNode()));
        current.writeAttributeIfNotDefault("type", EnumParser2.nodeKindName(node.getType()), "node");
        current.writeAttributeIfNotDefault("cxnId", EnumParser2.formatValue(node.getSecondaryLayoutNode()), "0");

        StyleContext style = node.getGeometry();
        // The whole dgm:prSet block, including layout variables and style, is skipped when the
        // node has no geometry; text bodies and extensions below are written either way.
        if (style != null)
        {
            XmlWriter2 propertySetWriter = writer.getCurrentWriter();
            propertySetWriter.startElement("dgm:prSet");

            PropertyStore2 props = style.getPropertyStore();

            // Indexes 0 through 27 are visited in ascending order, so the attribute order on
            // dgm:prSet follows the index order; each call writes nothing when that property is
            // unset.
            writePresAttribute(0, props, propertySetWriter);
            writePresAttribute(1, props, propertySetWriter);
            writePresAttribute(2, props, propertySetWriter);
            writePresAttribute(3, props, propertySetWriter);
            writePresAttribute(4, props, propertySetWriter);
            writePresAttribute(5, props, propertySetWriter);
            writePresAttribute(6, props, propertySetWriter);
            writePresAttribute(7, props, propertySetWriter);
            writePresAttribute(8, props, propertySetWriter);
            writePresAttribute(9, props, propertySetWriter);
            writePresAttribute(10, props, propertySetWriter);
            writePresAttribute(11, props, propertySetWriter);
            writePresAttribute(12, props, propertySetWriter);
            writePresAttribute(13, props, propertySetWriter);
            writePresAttribute(14, props, propertySetWriter);
            writePresAttribute(15, props, propertySetWriter);
            writePresAttribute(16, props, propertySetWriter);
            writePresAttribute(17, props, propertySetWriter);
            writePresAttribute(18, props, propertySetWriter);
            writePresAttribute(19, props, propertySetWriter);
            writePresAttribute(20, props, propertySetWriter);
            writePresAttribute(21, props, propertySetWriter);
            writePresAttribute(22, props, propertySetWriter);
            writePresAttribute(23, props, propertySetWriter);
            writePresAttribute(24, props, propertySetWriter);
            writePresAttribute(25, props, propertySetWriter);
            writePresAttribute(26, props, propertySetWriter);
            writePresAttribute(27, props, propertySetWriter);

            // Layout variables and style come after all 28 attribute calls because they are child
            // elements and would close the attribute phase of dgm:prSet.
            writeDiagramLayout("dgm:presLayoutVars", style.getFontRef(), writer);

            ChartXmlHelper.writeStyle("dgm", style.getColorRef(), writer);

            propertySetWriter.endElement("dgm:prSet");
        }

        // The text body uses the plain "dgm" prefix while the formatting uses "dgm:t", so both go
        // through the same helper with different element names.
        writeTextBody("dgm", node.getTextBody(), writer);
        writeTextBody("dgm:t", node.getFormatting(), writer);
        ExtLstWriter.writeExtLstWithPrefix("dgm", node.getExtensionList(), writer);

        current.endElement("dgm:pt");
    }

    private static void writePresAttribute(int index, PropertyStore2 props, XmlWriter2 current)
    {
        Object attr;
        // An unset property leaves no attribute, so absent entries never appear as empty strings.
        if ((attr = props.getProperty(index)) == null)
        {
            return;
        }

        // Compliance value 2 is passed on to the scale formatter; the other attributes are written
        // the same way regardless of compliance.
        boolean compliant = current.getCompliance() == 2;
        switch (index)
        {
            // Index 0 must hold a ShapeKey2, and indexes 19, 20 and 22 to 27 must hold Integer
            // values, because these are cast before formatting; any other index goes through
            // writeObjectAttribute unchanged.
            case 0:
                current.writeAttribute("presAssocID", EnumParser2.formatValue((ShapeKey2)attr));
                break;
            case 1:
                current.writeObjectAttribute("presName", attr);
                break;
            case 2:
                current.writeObjectAttribute("presStyleLbl", attr);
                break;
            case 3:
                current.writeObjectAttribute("presStyleIdx", attr);
                break;
            case 4:
                current.writeObjectAttribute("presStyleCnt", attr);
                break;
            case 5:
                current.writeObjectAttribute("loTypeId", attr);
                break;
            case 6:
                current.writeObjectAttribute("loCatId", attr);
                break;
            case 7:
                current.writeObjectAttribute("qsTypeId", attr);
                break;
            case 8:
                current.writeObjectAttribute("qsCatId", attr);
                break;
            case 9:
                current.writeObjectAttribute("csTypeId", attr);
                break;
            case 10:
                current.writeObjectAttribute("csCatId", attr);
                break;
            case 11:
                current.writeObjectAttribute("coherent3DOff", attr);
                break;
            case 12:
                current.writeObjectAttribute("phldrT", attr);
                break;
            case 13:
                current.writeObjectAttribute("phldr", attr);
                break;
            case 14:
                current.writeObjectAttribute("custAng", attr);
                break;
            case 15:
                current.writeObjectAttribute("custFlipVert", attr);
                break;
            case 16:
                current.writeObjectAttribute("custFlipHor", attr);
                break;
            case 17:
                current.writeObjectAttribute("custSzX", attr);
                break;
            case 18:
                current.writeObjectAttribute("custSzY", attr);
                break;
            case 19:
                // Scale and factor attributes are stored as integers and converted to a decimal
                // string through formatScaleValue, unlike the plain object attributes.
                current.writeAttribute("custScaleX", formatScaleValue((Integer)attr, compliant));
                break;
            case 20:
                current.writeAttribute("custScaleY", formatScaleValue((Integer)attr, compliant));
                break;
            case 21:
                current.writeObjectAttribute("custT", attr);
                break;
            case 22:
                current.writeAttribute("custLinFactX", formatScaleValue((Integer)attr, compliant));
                break;
            case 23:
                current.writeAttribute("custLinFactY", formatScaleValue((Integer)attr, compliant));
                break;
            case 24:
                current.writeAttribute("custLinFactNeighborX", formatScaleValue((Integer)attr, compliant));
                break;
            case 25:
                current.writeAttribute("custLinFactNeighborY", formatScaleValue((Integer)attr, compliant));
                break;
            case 26:
                current.writeAttribute("custRadScaleRad", formatScaleValue((Integer)attr, compliant));
                break;
            case 27:
                current.writeAttribute("custRadScaleInc", formatScaleValue((Integer)attr, compliant));
                // An index outside 0 to 27 matches no case and silently writes nothing.
                break;
        }
    }

    private static String formatScaleValue(int value, boolean compliant)
    {
        // The stored integer is turned into a double by UnitConverter2 first, and that double is
        // then formatted with the compliance flag, so the conversion and the output format both
        // come from UnitConverter2.
        double scale = UnitConverter2.toDouble(value);
        return UnitConverter2.format(scale, compliant);
    }

    private static void writeConnections(DataConnection[] connections, WriterContext2 writer)
    {
        // A null array suppresses the list, but an empty array still produces an empty dgm:cxnLst
        // element.
        if (connections == null)
        {
            return;
        }

        XmlWriter2 current = writer.getCurrentWriter();
        current.startElement("dgm:cxnLst");

        for (DataConnection conn : connections)
        {
            XmlWriter2 connectionWriter = writer.getCurrentWriter();
            connectionWriter.startElement("dgm:cxn");
            // modelId, srcId, destId, srcOrd and destOrd are always written; type, parTransId,
            // sibTransId and presId are omitted when they equal "parOf", "0", "0" and the empty
            // string.
            connectionWriter.writeAttribute("modelId", EnumParser2.formatValue(conn.getModelId()));
            connectionWriter.writeAttributeIfNotDefault("type", EnumParser2.relKindName(conn.getType()), "parOf");
            connectionWriter.writeAttribute("srcId", EnumParser2.formatValue(conn.getSrcId()));
            connectionWriter.writeAttribute("destId", EnumParser2.formatValue(conn.getDestId()));
            connectionWriter.writeIntAttribute("srcOrd", conn.getSrcOrd());
            connectionWriter.writeIntAttribute("destOrd", conn.getDestOrd());
            connectionWriter.writeAttributeIfNotDefault("parTransId", EnumParser2.formatValue(conn.getParTransId()), "0");
            connectionWriter.writeAttributeIfNotDefault("sibTransId", EnumParser2.formatValue(conn.getSibTransId()), "0");
            connectionWriter.writeAttributeIfNotDefault("presId", conn.getPresId(), "");
            connectionWriter.endElement("dgm:cxn");
        }

        current.endElement("dgm:cxnLst");
    }

    private static void writeBackground(StyleContainer3 container, WriterContext2 writer) throws Exception
    {
        XmlWriter2 current = writer.getCurrentWriter();
        current.startElement("dgm:bg");

        // The fill is skipped when the formatter's fill type is 6; the effect list is written in
        // every case, so dgm:bg can end up holding only effects.
        if (container.getTextFormatter().getFillType() != 6)
        {
            writeFill(container.getTextFormatter(), writer, false);
        }

        writeEffectList(container.getStyles(), writer, false);
        current.endElement("dgm:bg");
    }

    private static void writeWholeShape(ShapeStyleSheets whole, WriterContext2 writer) throws Exception
    {
        XmlWriter2 current = writer.getCurrentWriter();
        current.startElement("dgm:whole");

        // The outline is written as an a:ln child before the effect list, and that order is kept
        // inside dgm:whole.
        writeOutline("a:ln", whole.getStyleList(), writer);

        writeEffectList(whole.getTheme(), writer, false);

        current.endElement("dgm:whole");
    }

    private static void writeLayoutNode(LayoutNode3 node, WriterContext2 writer) throws Exception
    {
        XmlWriter2 current = writer.getCurrentWriter();
        current.startElement("dgm:layoutNode");
        current.writeAttribute("name", node.getName());
        current.writeAttribute("styleLbl", node.getStyleLabel());

        // A child order of 0 leaves chOrder out entirely; any other value is turned into a name by
        // EnumParser2.vertAnchorName.
        if (node.getChildOrder() != 0)
        {
            current.writeAttribute("chOrder", EnumParser2.vertAnchorName(node.getChildOrder()));
        }

        current.writeAttribute("moveWith", node.getMoveWith());

        // Each child goes back through writeLayoutContent, which can reach writeLayoutNode again
        // for nested nodes, so deep layouts recurse once per nesting level.
        for (LayoutItem3 child : node.getChildren())
        {
            writeLayoutContent(child, writer);
        }

        // Extensions are written after all children so that they close out the node's content.
        ExtLstWriter.writeExtLstWithPrefix("dgm", node.getExtensionList(), writer);

        current.endElement("dgm:layoutNode");
    }

    private static void writeLayoutContent(LayoutItem3 content, WriterContext2 writer) throws Exception
    {
        XmlWriter2 current;

        // Each kind from 0 to 8 is cast to one concrete item type. The cast must match the kind,
        // or it fails with a ClassCastException. A kind outside that range throws
        // IllegalArgumentException.
        switch (content.getKind())
        {
            case 0:
                {
                    AlgorithmNode alg = (AlgorithmNode)content;
                    current = writer.getCurrentWriter();
                    current.startElement("dgm:alg");
                    current.writeAttribute("type", EnumParser2.layoutTypeName(alg.getType()));
                    current.writeOptionalIntAttribute("rev", alg.getRevision());

                    // Every algorithm parameter becomes an empty dgm:param with the entry key as
                    // type and the entry value as val, in the iteration order of the parameter
                    // collection.
                    for (Map.Entry param : (Iterable<Map.Entry>) alg.getParameters())
                    {
                        current.writeEmptyElement("dgm:param", "type", param.getKey(), "val", param.getValue());
                    }

                    ExtLstWriter.writeExtLstWithPrefix("dgm", alg.getExtensionList(), writer);
                    current.endElement("dgm:alg");
                }
                break;
            case 1:
                {
                    GeometryGuideSet wrapper = (GeometryGuideSet)content;
                    current = writer.getCurrentWriter();
                    current.startElement("dgm:choose");
                    current.writeAttribute("name", wrapper.getName());

                    XmlWriter2 branchWriter = writer.getCurrentWriter();
                    // Every if branch is written before the single else branch, and each branch
                    // writes its own nested items recursively before its extension list.
                    for (Vector2L gd : wrapper.getIfBranches())
                    {
                        branchWriter.startElement("dgm:if");
                        branchWriter.writeAttribute("name", gd.getName());

                        Vector2L item = gd;
                        // The axis attributes must be written before func, arg, op and val, and
                        // all of them before any nested item, since nested items start child
                        // elements.
                        writeAxisAttributes(item.getMatcher(), branchWriter);

                        branchWriter.writeAttribute("func", EnumParser2.positionMetricName(item.getStartIndex()));
                        branchWriter.writeAttribute("arg", EnumParser2.diagramOptionName(item.getFlags()));
                        branchWriter.writeAttribute("op", EnumParser2.numericComparisonName(item.getOperator()));
                        branchWriter.writeAttribute("val", item.getValue());

                        for (LayoutItem3 child : item.getItems())
                        {
                            writeLayoutContent(child, writer);
                        }

                        ExtLstWriter.writeExtLstWithPrefix("dgm", item.getExtensionList(), writer);
                        branchWriter.endElement("dgm:if");
                    }

                    // The else branch is always written, with no null check; a choose item
                    // therefore needs an else branch to serialize.
                    ElseBranch node = wrapper.getElseBranch();
                    XmlWriter2 elseWriter = writer.getCurrentWriter();
                    elseWriter.startElement("dgm:else");

                    elseWriter.writeAttribute("name", node.getName());
                    for (LayoutItem3 subNode : node.getItems())
                    {
                        writeLayoutContent(subNode, writer);
                    }

                    ExtLstWriter.writeExtLstWithPrefix("dgm", node.getExtensionList(), writer);
                    elseWriter.endElement("dgm:else");

                    current.endElement("dgm:choose");
                }
                break;
            case 2:
                {
                    EmptyModifiers wrapper = (EmptyModifiers)content;
                    current = writer.getCurrentWriter();
                    current.startElement("dgm:constrLst");
                    for (FormulaTerm formula : wrapper.getConstraints())
                    {
                        current.startElement("dgm:constr");
                        writeOperandAttributes(formula.getOperand(), current);

                        OperandInfo refInfo = formula.getReference();
                        // Each reference attribute is dropped when it equals its default, so a
                        // constraint with only defaults writes just type, forName, refForName and
                        // val.
                        current.writeAttributeIfNotDefault("refType", EnumParser2.shapeParameterName(refInfo.getType()), "none");
                        current.writeAttributeIfNotDefault("refFor", EnumParser2.traversalName(refInfo.getFor()), "self");
                        current.writeAttribute("refForName", refInfo.getForName());
                        current.writeAttributeIfNotDefault("refPtType", EnumParser2.filterTypeName(refInfo.getPointType()), "all");
                        current.writeAttributeIfNotDefault("op", EnumParser2.equalityName(formula.getOperator()), "none");
                        current.writeDoubleAttribute("val", formula.getValue());

                        // fact is written only when the factor is not equal to 1.0 by
                        // MathHelper.equals. For example, a factor of 0.5 emits fact and a factor
                        // of 1.0 omits it.
                        if (!MathHelper.equals(formula.getFactor(), 1.0D))
                        {
                            current.writeDecimalAttribute("fact", formula.getFactor());
                        }

                        current.endElement("dgm:constr");
                    }

                    current.endElement("dgm:constrLst");
                }
                break;
            case 3:
                {
                    writeLayoutNode((LayoutNode3)content, writer);
                }
                break;
            case 4:
                {
                    DiagramShape shape = (DiagramShape)content;
                    current = writer.getCurrentWriter();
                    current.startElement("dgm:shape");

                    // Compliance value 2 selects which namespace string namespaceAt(0, ...)
                    // returns for the r prefix declared on this element.
                    boolean isStrictConformance = writer.getCompliance() == 2;
                    current.writeDoubleAttribute("rot", shape.getShapeProperties().getRotation());
                    current.writeAttributeIfNotDefault("type", shape.getType(), "none");
                    // The r prefix is declared on the shape element itself, so the r:blip
                    // attribute written next can use it without relying on an ancestor
                    // declaration.
                    current.writeAttribute("xmlns:r", WordNamespaces.namespaceAt(0, isStrictConformance));
                    // r:blip appears only when the shape has text; rot is always written even when
                    // the rotation is zero.
                    current.writeAttributeIfPresent("r:blip", shape.getText());
                    current.writeOptionalIntAttribute("zOrderOff", shape.getZOrder());
                    current.writeBooleanAttribute("hideGeom", shape.isHidden());
                    current.writeBooleanAttribute("lkTxEntry", shape.isLocked());
                    current.writeBooleanAttribute("blipPhldr", shape.isPrintable());

                    // A null child array skips dgm:adjLst, but a non-null empty array writes an
                    // empty list element.
                    if (shape.getChildren() != null)
                    {
                        current.startElement("dgm:adjLst");
                        for (GlyphMetrics2 adj : shape.getChildren())
                        {
                            current.writeEmptyElement("dgm:adj", "idx", adj.getIndex(), "val", adj.getValue());
                        }

                        current.endElement("dgm:adjLst");
                    }

                    ExtLstWriter.writeExtLstWithPrefix("dgm", shape.getExtensionList(), writer);
                    current.endElement("dgm:shape");
                }
                break;
            case 5:
                {
                    GroupShape2 node = (GroupShape2)content;
                    current = writer.getCurrentWriter();
                    current.startElement("dgm:forEach");
                    current.writeAttribute("name", node.getName());
                    current.writeAttribute("ref", node.getAltName());

                    // Unlike the if branches, the forEach item passes the element writer it
                    // already holds straight to the axis helper.
                    writeAxisAttributes(node.getProperties(), current);

                    for (LayoutItem3 child : node.getChildren())
                    {
                        writeLayoutContent(child, writer);
                    }

                    ExtLstWriter.writeExtLstWithPrefix("dgm", node.getExtensionList(), writer);
                    current.endElement("dgm:forEach");
                }
                break;
            case 6:
                {
                    writeDiagramLayout("dgm:varLst", (ElementStyle)content, writer);
                }
                break;
            case 7:
                {
                    EffectList2 adjustList = (EffectList2)content;
                    current = writer.getCurrentWriter();
                    current.startElement("dgm:ruleLst");
                    for (RuleItem rule : adjustList.getRules())
                    {
                        current.startElement("dgm:rule");
                        writeOperandAttributes(rule.getOperand(), current);
                        // val, fact and max go through formatDouble so that infinite values can be
                        // written; for example a max of positive infinity becomes "INF".
                        current.writeAttribute("val", formatDouble(rule.getValue()));
                        current.writeAttribute("fact", formatDouble(rule.getFactor()));
                        current.writeAttribute("max", formatDouble(rule.getMax()));
                        current.endElement("dgm:rule");
                    }

                    current.endElement("dgm:ruleLst");
                }
                break;
            case 8:
                {
                    StyleContainer2 presence = (StyleContainer2)content;
                    current = writer.getCurrentWriter();
                    current.startElement("dgm:presOf");
                    // dgm:presOf carries only the axis attributes and never has child elements.
                    writeAxisAttributes(presence.getStyle(), current);
                    current.endElement("dgm:presOf");
                }
                break;
            default:
                throw new IllegalArgumentException("Unexpected Diagram Layout Node Content Item Type");
        }
    }

    private static String formatDouble(double num)
    {
        // Infinities are mapped to the "INF" and "-INF" forms that XML Schema doubles accept;
        // every other value, NaN included, is left to NumberFormatter.
        if (num == Double.POSITIVE_INFINITY)
        {
            return "INF";
        }
        else if (num == Double.NEGATIVE_INFINITY)
        {
            return "-INF";
        }
        else
        {
            return com.belvovio.signature.internal.pdf.NumberFormatter.format(num);
        }
    }

    private static void writeAxisAttributes(PathData2 props, XmlWriter2 current)
    {
        // Each attribute is a list formatted by EnumParser2 and is omitted when it equals its
        // default: axis none, ptType all, hideLastTrans true, st 1, cnt 0, step 1.
        current.writeAttributeIfNotDefault("axis", EnumParser2.formatAxisRelations(props.getXCoords()), "none");
        current.writeAttributeIfNotDefault("ptType", EnumParser2.formatFilterTypes(props.getYCoords()), "all");
        current.writeAttributeIfNotDefault("hideLastTrans", EnumParser2.formatBooleans(props.getFlags()), "true");
        current.writeAttributeIfNotDefault("st", EnumParser2.formatInts(props.getWidths()), "1");
        current.writeAttributeIfNotDefault("cnt", EnumParser2.formatInts(props.getHeights()), "0");
        current.writeAttributeIfNotDefault("step", EnumParser2.formatInts(props.getAdjusts()), "1");
    }

    private static void writeOperandAttributes(OperandInfo operand, XmlWriter2 current)
    {
        // Shared by constraints and rules: type and forName are always written, while for and
        // ptType fall back to their defaults "self" and "all" when omitted.
        current.writeAttribute("type", EnumParser2.shapeParameterName(operand.getType()));
        current.writeAttributeIfNotDefault("for", EnumParser2.traversalName(operand.getFor()), "self");
        current.writeAttribute("forName", operand.getForName());
        current.writeAttributeIfNotDefault("ptType", EnumParser2.filterTypeName(operand.getPointType()), "all");
    }

    public static Page createGroupShape(RenderContext4 context) throws Exception
    {
        ClipGroup group = new ClipGroup();
        // One rectangle serves as both the clip path and the shape bounds; its width comes from
        // the render context's measurement.
        EmfPlusPoint pos = new EmfPlusPoint(0L, context.measureWidth());

        EmfPlusPathData clip = EmfPlusPathData.fromRectangle(pos);
        // The clip path gets a FillPaint built from Brush2.DEFAULT and is added to the group
        // before the background shape.
        clip.setFill(new FillPaint(Brush2.DEFAULT));
        group.add(clip);

        DmlShapeNode parent = new DmlShapeNode(0);
        // The background shape takes its fill from the diagram background's formatter, the same
        // formatter whose fill writeBackground serializes.
        parent.setFillFormat(context.getDiagram().getBackground().getTextFormatter());
        // A preset "rect" geometry combined with the same bounds as the clip path makes the shape
        // cover exactly the clipped area.
        parent.setGeometry(PathParser.parsePreset("rect"));
        parent.setTransform(toBounds(pos));
        parent.setRelationships(context.getRelationships());

        // The node is rendered against the context's source, and the result is added to the group
        // after the clip path, so the group holds the clip first and the rendered shape second.
        group.add(new CalloutRenderer(parent).render(context.getSource()));

        return group;
    }

    private static ShapeTransform3 toBounds(EmfPlusPoint position)
    {
        // Copies x, y, width and height one-for-one, so the transform and the clip path describe
        // the same rectangle.
        ShapeTransform3 bounds = new ShapeTransform3();
        bounds.setX(position.getX());
        bounds.setY(position.getY());
        bounds.setWidth(position.getWidth());
        bounds.setHeight(position.getHeight());
        return bounds;
    }

}
