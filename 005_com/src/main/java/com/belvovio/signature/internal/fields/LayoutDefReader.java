/*
 * Parses a diagram layoutDef XML element into a LayoutDefinition tree. parseLayoutDef checks the
 * current element, reads its attributes and creates one private LayoutDefReader, whose instance
 * methods then descend recursively through layoutNode, forEach, choose, if and else bodies. Every
 * method reads through the one shared AbstractDocumentReader via getSettings(). Each method reads
 * its attributes first and then runs a loop while isElement(ownName) holds, so attribute reads
 * must stay ahead of that loop. Child tags are dispatched by their index in elementNames, and
 * unmatched tags go to skipUnknownTag.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;
import com.belvovio.signature.internal.pdf.ElementNameTable;
import com.belvovio.signature.internal.pdf.NumberFormatter;
import com.belvovio.signature.internal.pdf.StringHelper2;
import com.belvovio.signature.internal.pdf.XmlReader;
import java.util.ArrayList;
import java.util.List;

/// <summary>
/// Provides methods to read layout definitions.
/// </summary>
final class LayoutDefReader extends ShapeTagMapper {
    /**
     * The source of the shared settings cursor. Every helper, and each recursive call, reads from
     * this same position.
     */
    private AbstractDocumentReader reader;

    /**
     * The position in this table is the number each switch case matches. For example, "layoutNode"
     * sits at 6 and "alg" at 9. Inserting or reordering a name shifts every later case, so the
     * table and the case labels must change together.
     */
    private static final ElementNameTable elementNames = new ElementNameTable(
            "title",
            "desc",
            "catLst",
            "sampData",
            "styleData",
            "clrData",
            "layoutNode",
            "extLst",
            "dataModel",
            "alg",
            "shape",
            "presOf",
            "constrLst",
            "ruleLst",
            "varLst",
            "forEach",
            "choose",
            "param",
            "adjLst",
            "adj",
            "constr",
            "rule",
            "if",
            "else"
    );

    /**
     * Instances are created only inside parseLayoutDef, one per layoutDef, to carry the reader
     * into the recursive helpers.
     */
    private LayoutDefReader(AbstractDocumentReader reader) {
        this.reader = reader;
    }

    /**
     * Expects the cursor on a layoutDef element and returns null for any other element. The given
     * name goes to the LayoutDefinition constructor.
     */
    static LayoutDefinition parseLayoutDef(AbstractDocumentReader reader, String name) throws Exception {
        WmlElementReader xml = reader.getSettings();
        if (!"layoutDef".equals(xml.getLocalName())) {
            return null;
        }

        LayoutDefReader layoutReader = new LayoutDefReader(reader);
        LayoutDefinition definition = new LayoutDefinition(name);

        // Missing uniqueId, minVer or defStyle attributes are stored as empty strings rather than
        // null.
        definition.setUniqueId(xml.getStringAttribute("uniqueId", ""));
        definition.setMinVersion(xml.getStringAttribute("minVer", ""));
        definition.setDefaultStyle(xml.getStringAttribute("defStyle", ""));

        // Titles and descriptions may repeat, so they collect in lists in document order. They are
        // turned into arrays only after the child loop ends.
        List<LocalizedText> titles = new ArrayList<>();
        List<LocalizedText> descriptions = new ArrayList<>();
        while (xml.isElement("layoutDef")) {
            switch (elementNames.indexOf(xml.getLocalName())) {
                case 0: // title
                    // title and desc entries go through the same LayoutPropertiesReader call, and
                    // each result is appended.
                    Adapters.add(titles, LayoutPropertiesReader.readColor(xml));
                    break;

                case 1: // desc
                    Adapters.add(descriptions, LayoutPropertiesReader.readColor(xml));
                    break;

                case 2: // catLst
                    // This is a plain setter, so a repeated catLst replaces the earlier one. The
                    // same holds for the data sections, layoutNode and extLst below.
                    definition.setCategories(LayoutPropertiesReader.readCategories(xml));
                    break;

                case 3: // sampData
                    // sampData, styleData and clrData share readPresentation, which stops at the
                    // end of whichever of these three elements it started on.
                    definition.setSampleData(layoutReader.readPresentation());
                    break;

                case 4: // styleData
                    definition.setStyleData(layoutReader.readPresentation());
                    break;

                case 5: // clrData
                    definition.setColorData(layoutReader.readPresentation());
                    break;

                case 6: // layoutNode
                    // Only one root node is kept. A second top-level layoutNode would overwrite
                    // the first.
                    definition.setRootNode(layoutReader.readLayoutNode());
                    break;

                case 7: // extLst
                    definition.setExtLst(ExtLstReader.readExtLst(reader));
                    break;

                default:
                    // Unlisted children are passed over so the loop can reach the next sibling.
                    skipUnknownTag(xml);
                    break;
            }
        }

        definition.setTitles((LocalizedText[]) Adapters.toArray(titles, LocalizedText.class));
        definition.setDescriptions((LocalizedText[]) Adapters.toArray(descriptions, LocalizedText.class));

        return definition;
    }

    /**
     * Returns the last dataModel child found, or null if there was none. The useDef attribute is
     * copied onto the returned model through setValid.
     */
    private DataModel readPresentation() throws Exception {
        // The element name is captured before advance moves the cursor, because the loop below
        // needs it as its own end name.
        String localName = reader.getSettings().getLocalName();
        boolean useDef = XmlReader.parseBool(reader.getSettings().getStringAttribute("useDef", (String) ""));
        reader.getSettings().advance();

        DataModel presentation = null;
        while (reader.getSettings().isElement(localName)) {
        switch (elementNames.indexOf(reader.getSettings().getLocalName())) {
            case 8: // dataModel
                presentation = DataModelReader.readDataModel(reader);
                break;

            default:
                skipUnknownTag(reader.getSettings());
                break;
        }
    }

        // Without a dataModel child the useDef value is dropped, and null is stored by the caller.
        if (presentation != null) {
            presentation.setValid(useDef);
        }

        return presentation;
    }

    /**
     * Reads one layoutNode. Its children list holds mixed LayoutItem3 entries (nested nodes,
     * algorithms, shapes, presOf, constraint lists, rule lists, varLst properties, forEach and
     * choose) in document order. extLst is stored on the node and is not added to children.
     */
    private LayoutNode3 readLayoutNode() throws Exception {
        LayoutNode3 node = new LayoutNode3();

        node.setName(reader.getSettings().getStringAttribute("name", (String) ""));
        node.setStyleLabel(reader.getSettings().getStringAttribute("styleLbl", (String) ""));
        // A missing chOrder is parsed as "b".
        node.setChildOrder(EnumParser2.parseChildOrder(reader.getSettings().getStringAttribute("chOrder", (String) "b")));
        node.setMoveWith(reader.getSettings().getStringAttribute("moveWith", (String) ""));

        List<LayoutItem3> children = new ArrayList<>();
        while (reader.getSettings().isElement("layoutNode")) {
            switch (elementNames.indexOf(reader.getSettings().getLocalName())) {
                case 6: // layoutNode
                    // A nested layoutNode recurses into this same method, so call depth follows
                    // the XML nesting.
                    Adapters.add(children, readLayoutNode());
                    break;

                case 7: // extLst
                    node.setExtLst(ExtLstReader.readExtLst(reader));
                    break;

                case 9: // alg
                    Adapters.add(children, readAlgorithm());
                    break;

                case 10: // shape
                    Adapters.add(children, readShape());
                    break;

                case 11: // presOf
                    Adapters.add(children, readVariables());
                    break;

                case 12: // constrLst
                    Adapters.add(children, readConstraints());
                    break;

                case 13: // ruleLst
                    Adapters.add(children, readRules());
                    break;

                case 14: // varLst
                    // varLst is parsed by LayoutPropertiesReader straight from the settings
                    // reader, not through this instance.
                    Adapters.add(children, LayoutPropertiesReader.readLayoutProperties(reader.getSettings()));
                    break;

                case 15: // forEach
                    Adapters.add(children, readForEach());
                    break;

                case 16: // choose
                    Adapters.add(children, readChoose());
                    break;

                default:
                    skipUnknownTag(reader.getSettings());
                    break;
            }
        }
        node.setChildren((LayoutItem3[]) Adapters.toArray(children, LayoutItem3.class));

        return node;
    }

    /**
     * Builds an algorithm from its type and rev attributes (rev defaults to 0). param children are
     * collected into the properties map keyed by their type attribute.
     */
    private LayoutAlgorithm readAlgorithm() throws Exception {
        LayoutAlgorithm algorithm = new LayoutAlgorithm();

        algorithm.setType(EnumParser2.parseAlgorithmType(reader.getSettings().getStringAttribute("type", (String) "")));
        algorithm.setRevision(reader.getSettings().getIntAttribute("rev", 0));

        while (reader.getSettings().isElement("alg")) {
            switch (elementNames.indexOf(reader.getSettings().getLocalName())) {
                case 7: // extLst
                    algorithm.setExtLst(ExtLstReader.readExtLst(reader));
                    break;

                case 17: // param
                    // A GeometryFormula serves only as a holder for the param's type and val. Only
                    // these two strings reach the map.
                    GeometryFormula param = new GeometryFormula();
                    param.setType(reader.getSettings().getStringAttribute("type", (String) ""));
                    param.setValue(reader.getSettings().getStringAttribute("val", (String) ""));
                    // The first param of a given type wins. For example, params type="x" val="1"
                    // then type="x" val="2" leave x mapped to "1".
                    if (!algorithm.getProperties().containsKey(param.getType())) {
                        algorithm.getProperties().put(param.getType(), param.getValue());
                    }
                    break;

                default:
                    skipUnknownTag(reader.getSettings());
                    break;
            }
        }

        return algorithm;
    }

    /**
     * Reads a shape's attributes, loads embedded data for a blip reference, and then reads adjLst
     * children as indexed numeric adjustments.
     */
    private DiagramShape readShape() throws Exception {
        DiagramShape shape = new DiagramShape();

        shape.setType(reader.getSettings().getStringAttribute("type", (String) "none"));
        // rot is read in degrees (default 0) and wrapped with Angle.fromDegrees.
        shape.setShapeProperties(Angle.fromDegrees(reader.getSettings().getDoubleAttribute("rot", 0d)));
        shape.setZOrder(reader.getSettings().getIntAttribute("zOrderOff", 0));
        shape.setHidden(reader.getSettings().getBoolAttribute("hideGeom", false));
        shape.setLocked(reader.getSettings().getBoolAttribute("lkTxEntry", false));
        shape.setPrintable(reader.getSettings().getBoolAttribute("blipPhldr", false));
        // The blip attribute is stored as the shape's text. Embedded data is looked up only when
        // StringHelper2.hasText accepts it, so an absent blip triggers no lookup.
        shape.setText(reader.getSettings().getStringAttribute("blip", (String) ""));
        if (StringHelper2.hasText(shape.getText()))
            shape.setImageData(reader.getEmbeddedData(shape.getText()));

        while (reader.getSettings().isElement("shape")) {
            switch (elementNames.indexOf(reader.getSettings().getLocalName())) {
                case 7: // extLst
                    shape.setExtLst(ExtLstReader.readExtLst(reader));
                    break;

                case 18: // adjLst
                    // Each adjLst builds a fresh list, so a second adjLst replaces the first one's
                    // array.
                    List<ScalarValue> children = new ArrayList<>();
                    while (reader.getSettings().isElement("adjLst")) {
                        switch (elementNames.indexOf(reader.getSettings().getLocalName())) {
                            case 19: // adj
                                ScalarValue value = new ScalarValue();
                                // A missing idx or val becomes 0.
                                value.setIndex(reader.getSettings().getIntAttribute("idx", 0));
                                value.setValue(reader.getSettings().getDoubleAttribute("val", 0d));
                                Adapters.add(children, value);
                                break;

                            default:
                                skipUnknownTag(reader.getSettings());
                                break;
                        }
                    }

                    shape.setChildren((ScalarValue[]) Adapters.toArray(children, ScalarValue.class));
                    break;

                default:
                    skipUnknownTag(reader.getSettings());
                    break;
            }
        }

        return shape;
    }

    /**
     * A presOf element yields only its attributes, filled into the container's style. No child
     * loop is run for it here.
     */
    private StyleContainer2 readVariables() {
        StyleContainer2 variables = new StyleContainer2();
        readVariableProps(variables.getStyle());

        return variables;
    }

    /**
     * Shared by presOf, forEach and if. It maps axis (default "none"), ptType ("all") and
     * hideLastTrans ("true"), then passes st ("1"), cnt ("0") and step ("1") each through
     * parseCount.
     */
    private void readVariableProps(PathData2 props) {
        props.setXCoords(EnumParser2.parseAxis(reader.getSettings().getStringAttribute("axis", (String) "none")));
        props.setYCoords(EnumParser2.parsePointType(reader.getSettings().getStringAttribute("ptType", (String) "all")));
        props.setFlags(EnumParser2.parseFlag(reader.getSettings().getStringAttribute("hideLastTrans", (String) "true")));
        props.setWidths(EnumParser2.parseCount(reader.getSettings().getStringAttribute("st", (String) "1")));
        props.setHeights(EnumParser2.parseCount(reader.getSettings().getStringAttribute("cnt", (String) "0")));
        props.setAdjusts(EnumParser2.parseCount(reader.getSettings().getStringAttribute("step", (String) "1")));
    }

    /**
     * Each constr child becomes one FormulaTerm. The first operand comes from the
     * type/for/forName/ptType attributes, and the second from the
     * refType/refFor/refForName/refPtType attributes of the same element.
     */
    private EmptyModifiers readConstraints() {
        EmptyModifiers modifiers = new EmptyModifiers();

        List<FormulaTerm> modifs = new ArrayList<>();
        while (reader.getSettings().isElement("constrLst")) {
            switch (elementNames.indexOf(reader.getSettings().getLocalName())) {
                case 20: // constr
                    FormulaTerm term = new FormulaTerm();

                    // A missing op is parsed as "none" and a missing val becomes 0.
                    term.setOperator(EnumParser2.parseOperator(reader.getSettings().getStringAttribute("op", (String) "none")));
                    term.setValue(reader.getSettings().getDoubleAttribute("val", 0d));

                    //scaling factor
                    term.setScale(reader.getSettings().getDoubleAttribute("fact", 1));

                    //constraint reference
                    readConstraintRef(term.getFirstOperand());
                    // The reference operand is filled inline from the ref-prefixed attributes. It
                    // uses the same parsers and defaults as readConstraintRef, but with different
                    // attribute names.
                    OperandInfo reference = term.getSecondOperand();

                    reference.setType(EnumParser2.parseRefType(reader.getSettings().getStringAttribute("refType", ( String) "none")));
                    reference.setSourceType(EnumParser2.parseRefFor(reader.getSettings().getStringAttribute("refFor", ( String) "self")));
                    reference.setLabel(reader.getSettings().getStringAttribute("refForName", ""));
                    reference.setRefIndex(EnumParser2.parseRefPointType(reader.getSettings().getStringAttribute("refPtType", "all")));

                    Adapters.add(modifs, term);
                    break;

                default:
                    skipUnknownTag(reader.getSettings());
                    break;
            }
        }
        modifiers.setModifiers((FormulaTerm[]) Adapters.toArray(modifs, FormulaTerm.class));
        return modifiers;
    }

    /**
     * Fills an operand from the current element's type, for, forName and ptType attributes.
     * Missing ones default to "", "self", "" and "all". Both constraints and rules call it.
     */
    private void readConstraintRef(OperandInfo operand) {
        operand.setType(EnumParser2.parseRefType(reader.getSettings().getStringAttribute("type", "")));
        operand.setSourceType(EnumParser2.parseRefFor(reader.getSettings().getStringAttribute("for", "self")));
        operand.setLabel(reader.getSettings().getStringAttribute("forName", ""));
        operand.setRefIndex(EnumParser2.parseRefPointType(reader.getSettings().getStringAttribute("ptType", "all")));
    }

    /**
     * Each rule child becomes a RuleItem with val, fact and max parsed by parseRuleValue. Its
     * reference attributes are read through readConstraintRef.
     */
    private EffectList2 readRules() {
        EffectList2 rules = new EffectList2();

        List<RuleItem> items = new ArrayList<>();
        while (reader.getSettings().isElement("ruleLst")) {
            switch (elementNames.indexOf(reader.getSettings().getLocalName())) {
                case 21: // rule
                    RuleItem rule = new RuleItem();

                    rule.setValue(parseRuleValue("val"));
                    rule.setScale(parseRuleValue("fact"));
                    rule.setMax(parseRuleValue("max"));

                    readConstraintRef(rule.getFirstOperand());
                    Adapters.add(items, rule);
                    break;

                default:
                    skipUnknownTag(reader.getSettings());
                    break;
            }
        }
        rules.setItems((RuleItem[]) Adapters.toArray(items, RuleItem.class));

        return rules;
    }

    /**
     * A missing attribute hands the text "NaN" to NumberFormatter.parseDouble. "inf" and "-inf"
     * are matched case-insensitively before that call, so "INF" gives positive infinity and "-Inf"
     * gives negative infinity.
     */
    private double parseRuleValue(String name) {
        String text = reader.getSettings().getStringAttribute(name, (String) "NaN");
        if ("inf".equals(text.toLowerCase())) {
            return Double.POSITIVE_INFINITY;
        }

        if ("-inf".equals(text.toLowerCase())) {
            return Double.NEGATIVE_INFINITY;
        }

        return NumberFormatter.parseDouble(text);
    }

    /**
     * Reads a forEach from its name, ref and variable attributes. Its children are the same kinds
     * accepted by layoutNode except varLst, which has no case here and is skipped.
     */
    private GroupShape2 readForEach() throws Exception {
        GroupShape2 forEach = new GroupShape2();

        forEach.setName(reader.getSettings().getStringAttribute("name", ""));
        forEach.setAltName(reader.getSettings().getStringAttribute("ref", ""));
        readVariableProps(forEach.getProperties());

        List<LayoutItem3> children = new ArrayList<>();
        // Nested forEach and choose elements recurse, so these bodies can nest to any depth the
        // input has.
        while (reader.getSettings().isElement("forEach")) {
            switch (elementNames.indexOf(reader.getSettings().getLocalName())) {
                case 6: // layoutNode
                    Adapters.add(children, readLayoutNode());
                    break;

                case 7: // extLst
                    forEach.setExtLst(ExtLstReader.readExtLst(reader));
                    break;

                case 9: // alg
                    Adapters.add(children, readAlgorithm());
                    break;

                case 10: // shape
                    Adapters.add(children, readShape());
                    break;

                case 11: // presOf
                    Adapters.add(children, readVariables());
                    break;

                case 12: // constrLst
                    Adapters.add(children, readConstraints());
                    break;

                case 13: // ruleLst
                    Adapters.add(children, readRules());
                    break;

                case 15: // forEach
                    Adapters.add(children, readForEach());
                    break;

                case 16: // choose
                    Adapters.add(children, readChoose());
                    break;

                default:
                    skipUnknownTag(reader.getSettings());
                    break;
            }
        }

        forEach.setChildren((LayoutItem3[]) Adapters.toArray(children, LayoutItem3.class));
        return forEach;
    }

    /**
     * Collects every if child as a condition in document order. else has a plain setter, so a
     * repeated else keeps only the last one.
     */
    private ChooseBlock readChoose() throws Exception {
        ChooseBlock choose = new ChooseBlock();
        choose.setName(reader.getSettings().getStringAttribute("name", ""));

        List<FieldCriteria> whens = new ArrayList<>();
        while (reader.getSettings().isElement("choose")) {
            switch (elementNames.indexOf(reader.getSettings().getLocalName())) {
                case 22: // if
                    Adapters.add(whens, readWhen());
                    break;

                case 23: // else
                    choose.setOtherwise(readOtherwise());
                    break;

                default:
                    skipUnknownTag(reader.getSettings());
                    break;
            }
        }
        choose.setWhens((FieldCriteria[]) Adapters.toArray(whens, FieldCriteria.class));

        return choose;
    }

    /**
     * Reads one if branch. It fills the matcher from the shared variable attributes, then parses
     * func, arg (default "none"), op and val. func is parsed into setStartIndex.
     */
    private FieldCriteria readWhen() throws Exception {
        FieldCriteria when = new FieldCriteria();

        when.setName(reader.getSettings().getStringAttribute("name", ""));
        readVariableProps(when.getMatcher());
        when.setStartIndex(EnumParser2.parseFunction(reader.getSettings().getStringAttribute("func", "")));
        when.setFlags(EnumParser2.parseArg(reader.getSettings().getStringAttribute("arg", "none")));
        when.setOperator(EnumParser2.parseOp(reader.getSettings().getStringAttribute("op", "")));
        // val is kept as raw text, unlike constraint values, which are read as doubles.
        when.setValue(reader.getSettings().getStringAttribute("val", ""));

        List<LayoutItem3> children = new ArrayList<>();
        // The branch body accepts the same child kinds as forEach and keeps them in document
        // order.
        while (reader.getSettings().isElement("if")) {
            switch (elementNames.indexOf(reader.getSettings().getLocalName())) {
                case 6: // layoutNode
                    Adapters.add(children, readLayoutNode());
                    break;

                case 7: // extLst
                    when.setExtLst(ExtLstReader.readExtLst(reader));
                    break;

                case 9: // alg
                    Adapters.add(children, readAlgorithm());
                    break;

                case 10: // shape
                    Adapters.add(children, readShape());
                    break;

                case 11: // presOf
                    Adapters.add(children, readVariables());
                    break;

                case 12: // constrLst
                    Adapters.add(children, readConstraints());
                    break;

                case 13: // ruleLst
                    Adapters.add(children, readRules());
                    break;

                case 15: // forEach
                    Adapters.add(children, readForEach());
                    break;

                case 16: // choose
                    Adapters.add(children, readChoose());
                    break;

                default:
                    skipUnknownTag(reader.getSettings());
                    break;
            }
        }
        when.setItems((LayoutItem3[]) Adapters.toArray(children, LayoutItem3.class));
        return when;
    }

    /**
     * Reads the else branch. It takes only a name attribute and has no condition, and its body
     * accepts the same child kinds as an if branch.
     */
    private NodeLoaderBase readOtherwise() throws Exception {
        NodeLoaderBase otherwise = new NodeLoaderBase();

        otherwise.setName(reader.getSettings().getStringAttribute("name", ""));
        List<LayoutItem3> children = new ArrayList<>();
        while (reader.getSettings().isElement("else")) {
            switch (elementNames.indexOf(reader.getSettings().getLocalName())) {
                case 6: // layoutNode
                    Adapters.add(children, readLayoutNode());
                    break;

                case 7: // extLst
                    otherwise.setExtLst(ExtLstReader.readExtLst(reader));
                    break;

                case 9: // alg
                    Adapters.add(children, readAlgorithm());
                    break;

                case 10: // shape
                    Adapters.add(children, readShape());
                    break;

                case 11: // presOf
                    Adapters.add(children, readVariables());
                    break;

                case 12: // constrLst
                    Adapters.add(children, readConstraints());
                    break;

                case 13: // ruleLst
                    Adapters.add(children, readRules());
                    break;

                case 15: // forEach
                    Adapters.add(children, readForEach());
                    break;

                case 16: // choose
                    Adapters.add(children, readChoose());
                    break;

                default:
                    skipUnknownTag(reader.getSettings());
                    break;
            }
        }
        // Children are fixed as an array only after the loop has consumed the whole else element.
        otherwise.setChildren((LayoutItem3[]) Adapters.toArray(children, LayoutItem3.class));

        return otherwise;
    }
}
