/*
 * Turns an equation field's instruction text into a tree of OfficeMathNode objects. getResultRange
 * takes the first field argument, and createRootBox trims it and builds a math paragraph holding
 * one row. parseTokens scans the styled characters: each plain character becomes a text run, and
 * each top-level bracketed group preceded by switches goes to the builder chosen by the first
 * switch. Builders call parseTokens again on each argument, so nested constructs become nested
 * nodes. Every node shares the style field set in createRootBox, and any exception while building
 * yields a bold "Error!" run instead.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;
import com.belvovio.signature.internal.pdf.ElementNameTable;
import com.belvovio.signature.internal.pdf.NumberFormatter;
import com.belvovio.signature.internal.pdf.RegexMatch;
import com.belvovio.signature.internal.pdf.RegexReplacer;
import com.belvovio.signature.internal.pdf.StringChecks;
import com.belvovio.signature.internal.pdf.StringHelper;
import java.util.ArrayList;

public class EquationNode extends FieldBase
{
    /**
     * Deep copy of the field start's run formatting, assigned in createRootBox before parsing
     * starts; every builder passes it to the nodes it creates, so parseTokens must not run before
     * that assignment.
     */
    private RunFormat style;
    // Splits a switch into its name and an optional trailing number
    private static RegexReplacer argumentPattern = new RegexReplacer("(\\\\[^\\d]+)(\\d+)?", 0);
    // Switch names; their positions in this table are the case labels used below
    private static final ElementNameTable keywords = new ElementNameTable("\\a", "\\b", "\\d", "\\f", "\\i", "\\l", "\\o", "\\r", "\\s", "\\x", "\\al", "\\ac", "\\ar", "\\co", "\\vs", "\\hs", "\\rc", "\\lc", "\\bc", "\\su", "\\pr", "\\in", "\\fc", "\\vc", "\\up", "\\do", "\\ai", "\\di", "\\to", "\\bo", "\\le", "\\ri");
    
    public EquationNode() {
        super();
    }
    
    @Override
    final BarcodeResult getResultRange() throws Exception {
        // With no first argument the empty text is used, which createRootBox turns into an empty
        // run.
        final FieldArgument firstArgument = this.getState().getArgument(0);
        final StyledText clause = (firstArgument != null) ? firstArgument.getLayout() : StyledText.EMPTY;
        final DocumentNode result = this.createRootBox(clause);
        // The single root node serves as both the first and the last node of the result range.
        return new BarcodeResult(result, result);
    }
    
    private DocumentNode createRootBox(final StyledText clause) throws Exception {
        try {
            final StyledText instruction = clause.trimWhitespace();
            // An instruction that is empty or only whitespace gives an empty text run in the
            // field's container and no math structure.
            if (instruction.getCount() <= 0) {
                return new TextRun(this.getFieldStart().getOwnerContainer());
            }
            this.style = (RunFormat)this.getFieldStart().getRunProperties().deepCopy();
            // The math paragraph holds one row node, and every node parsed from the instruction is
            // appended to that row in order.
            final OfficeMathNode parent = new OfficeMathNode(this.getFieldStart().getOwnerContainer(), new MathParagraphProps(), this.style);
            final OfficeMathNode firstRow = new OfficeMathNode(this.getFieldStart().getOwnerContainer(), new MathTextNode(), this.style);
            parent.appendChild(firstRow);
            appendAll(firstRow, this.parseTokens(instruction));
            parent.markDirty(true);
            return parent;
        }
        catch (final Exception ex) {
            final TextRun errNode = new TextRun(this.getFieldStart().getOwnerContainer(), "Error!");
            errNode.setRunProperties((RunFormat)this.getFieldStart().getRunProperties().deepCopy());
            errNode.getFont().setBold(true);
            return errNode;
        }
    }
    
    /**
     * Scans the instruction one styled character at a time and returns the nodes it produces in
     * order. Outside brackets, a backslash starts a switch token that collects characters until
     * the next backslash or opening bracket. Inside brackets, characters go into the current
     * argument, top-level list separators end an argument, and nested brackets are copied as text
     * for a recursive call. A switch or group still open at the end is dropped.
     */
    private ArrayList parseTokens(final StyledText instruction) throws Exception {
        final ArrayList parsedNodes = new ArrayList();
        if (instruction == null || instruction.getCount() == 0) {
            return parsedNodes;
        }
        // Switch text being collected, such as \co2; it is empty when no switch is in progress.
        String tokenBuilder = "";
        StyledTextBuilder segmentBuilder = new StyledTextBuilder();
        // dimensionKeys holds the trimmed switches seen before the current group, and cellSegments
        // holds the finished arguments of that group. openParens holds the opening brackets not
        // yet matched, so its size is the nesting depth.
        final ArrayList dimensionKeys = new ArrayList();
        final ArrayList cellSegments = new ArrayList();
        final ArrayList openParens = new ArrayList();
        for (int i = 0; i < instruction.getCount(); ++i) {
            final StyledChar ch = instruction.charAt(i);
            // A backslash inside brackets is argument text, so nested constructs reach the
            // recursive parse unchanged. Outside brackets it stores any switch in progress and
            // starts a new one.
            if (ch.getChar() == '\\' && openParens.size() == 0) {
                if (StringChecks.hasChars(tokenBuilder)) {
                    Adapters.add(dimensionKeys, StringHelper.trim(tokenBuilder));
                    tokenBuilder = "";
                }
                tokenBuilder = StringHelper.append(tokenBuilder, ch.getChar());
            }
            else if (ch.getChar() == '(') {
                // A bracket right after a lone backslash joins the switch instead of opening a
                // group, so \b \bc\( (x) yields the key \( as a bracket character.
                if (tokenBuilder.length() == 1) {
                    tokenBuilder = StringHelper.append(tokenBuilder, ch.getChar());
                }
                else {
                    // An opening bracket at depth zero stores the pending switch. The outermost
                    // bracket is only pushed, while deeper ones are also kept in the argument
                    // text.
                    if (StringChecks.hasChars(tokenBuilder) && openParens.size() == 0) {
                        Adapters.add(dimensionKeys, StringHelper.trim(tokenBuilder));
                        tokenBuilder = "";
                    }
                    if (openParens.size() > 0) {
                        segmentBuilder.add(ch);
                    }
                    Adapters.add(openParens, ch);
                }
            }
            else if (ch.getChar() == ')') {
                // As with the opening bracket, \) after a lone backslash stays part of the switch.
                if (tokenBuilder.length() == 1) {
                    tokenBuilder = StringHelper.append(tokenBuilder, ch.getChar());
                }
                else {
                    // Closing the outermost group stores the last argument and builds the
                    // construct. For \f(1,2) the keys are [\f] and the arguments [1, 2], and index
                    // 3 sends them to the fraction branch.
                    if (openParens.size() == 1) {
                        Adapters.add(cellSegments, segmentBuilder.build().trimWhitespace());
                        segmentBuilder = new StyledTextBuilder();
                        tokenBuilder = "";
                        if (dimensionKeys.size() != 0) {
                            OfficeMathNode operatorNode = null;
                            // The first switch, lowercased, picks the construct by its position in
                            // keywords, and later switches are read by the builders as modifiers.
                            // Any other index, including that of a modifier such as \al used
                            // first, throws and ends as Error!.
                            switch (EquationNode.keywords.indexOf(((String)dimensionKeys.get(0)).toLowerCase())) {
                                case 0: {
                                    operatorNode = this.buildDelimited(dimensionKeys, cellSegments);
                                    break;
                                }
                                case 1: {
                                    operatorNode = this.buildFraction(dimensionKeys, cellSegments);
                                    break;
                                }
                                case 2: {
                                    // \d yields an empty node with border properties; its
                                    // arguments are ignored.
                                    operatorNode = new OfficeMathNode(this.getFieldStart().getOwnerContainer(), new MathBorderProps(), this.style);
                                    break;
                                }
                                case 3: {
                                    // \f needs at least two arguments: the first is parsed into
                                    // numeratorNode, the second into denominatorNode, and any
                                    // further ones are ignored.
                                    final OfficeMathNode fractionNode = new OfficeMathNode(this.getFieldStart().getOwnerContainer(), new MathFractionProps(), this.style);
                                    final OfficeMathNode numeratorNode = new OfficeMathNode(this.getFieldStart().getOwnerContainer(), new MathSymbolNode(12), this.style);
                                    final OfficeMathNode denominatorNode = new OfficeMathNode(this.getFieldStart().getOwnerContainer(), new MathSymbolNode(11), this.style);
                                    fractionNode.appendChild(numeratorNode);
                                    fractionNode.appendChild(denominatorNode);
                                    appendAll(numeratorNode, this.parseTokens((StyledText)cellSegments.get(0)));
                                    appendAll(denominatorNode, this.parseTokens((StyledText)cellSegments.get(1)));
                                    operatorNode = fractionNode;
                                    break;
                                }
                                case 4: {
                                    operatorNode = this.buildSumOrIntegral(dimensionKeys, cellSegments);
                                    break;
                                }
                                case 5: {
                                    operatorNode = this.buildRow(cellSegments);
                                    break;
                                }
                                case 6: {
                                    operatorNode = this.buildTable(cellSegments);
                                    break;
                                }
                                case 7: {
                                    // \r with one argument parses it into baseNode alone; with two
                                    // or more, the first goes to degreeNode, the second to
                                    // baseNode, and the rest are ignored.
                                    operatorNode = new OfficeMathNode(this.getFieldStart().getOwnerContainer(), new MathGroupNode(), this.style);
                                    if (cellSegments.size() == 1) {
                                        final OfficeMathNode baseNode = new OfficeMathNode(this.getFieldStart().getOwnerContainer(), new MathSymbolNode(8), this.style);
                                        appendAll(baseNode, this.parseTokens((StyledText)cellSegments.get(0)));
                                        operatorNode.appendChild(baseNode);
                                    }
                                    else {
                                        final OfficeMathNode degreeNode = new OfficeMathNode(this.getFieldStart().getOwnerContainer(), new MathSymbolNode(7), this.style);
                                        appendAll(degreeNode, this.parseTokens((StyledText)cellSegments.get(0)));
                                        operatorNode.appendChild(degreeNode);
                                        final OfficeMathNode baseNode = new OfficeMathNode(this.getFieldStart().getOwnerContainer(), new MathSymbolNode(8), this.style);
                                        appendAll(baseNode, this.parseTokens((StyledText)cellSegments.get(1)));
                                        operatorNode.appendChild(baseNode);
                                    }
                                    break;
                                }
                                case 8: {
                                    operatorNode = this.buildFontBox(dimensionKeys, cellSegments);
                                    break;
                                }
                                case 9: {
                                    operatorNode = this.buildAlignedBlock(dimensionKeys, cellSegments);
                                    break;
                                }
                                default: {
                                    throw new IllegalArgumentException("Unexpected token.");
                                }
                            }
                            Adapters.add(parsedNodes, operatorNode);
                        }
                        else {
                            // A group without switches is plain text: its brackets and trimmed
                            // content become single-character runs, so (a+b) gives five runs.
                            this.addGroup((StyledChar)openParens.get(0), (StyledText)cellSegments.get(0), ch, parsedNodes);
                        }
                        // Switches and arguments are cleared after each construct, so the next
                        // group starts fresh.
                        dimensionKeys.clear();
                        cellSegments.clear();
                    }
                    // Each closing bracket pops one level. A stray one at depth zero makes remove
                    // throw, and if the group is still nested afterward, the bracket stays in the
                    // argument text.
                    openParens.remove(openParens.size() - 1);
                    if (openParens.size() > 0) {
                        segmentBuilder.add(ch);
                    }
                }
            }
            else if (ch.getChar() == this.getListSeparator() && openParens.size() == 1 && dimensionKeys.size() != 0) {
                Adapters.add(cellSegments, segmentBuilder.build().trimWhitespace());
                segmentBuilder = new StyledTextBuilder();
            }
            else if (openParens.size() > 0) {
                segmentBuilder.add(ch);
            }
            else if (StringChecks.hasChars(tokenBuilder)) {
                tokenBuilder = StringHelper.append(tokenBuilder, ch.getChar());
            }
            else {
                // Any other character outside a group becomes its own run.
                this.addLeaf(ch, parsedNodes);
            }
        }
        return parsedNodes;
    }
    
    /**
     * Each character becomes a separate TextRun carrying that character's own formatting, so mixed
     * formatting in the instruction is kept.
     */
    private void addLeaf(final StyledChar ch, final ArrayList parsedNodes) throws Exception {
        final TextRun leaf = new TextRun(this.getFieldStart().getOwnerContainer(), Character.toString(ch.getChar()));
        leaf.setRunProperties(ch.getStyle());
        Adapters.add(parsedNodes, leaf);
    }
    
    /**
     * Emits the opening bracket, each content character and the closing bracket as separate runs,
     * in that order.
     */
    private void addGroup(final StyledChar openBracket, final StyledText arguments, final StyledChar closeBracket, final ArrayList parsedNodes) throws Exception {
        this.addLeaf(openBracket, parsedNodes);
        for (int i = 0; i < arguments.getCount(); ++i) {
            final StyledChar character = arguments.charAt(i);
            this.addLeaf(character, parsedNodes);
        }
        this.addLeaf(closeBracket, parsedNodes);
    }
    
    /**
     * Builds \a as a matrix. Switches set spacing, alignment and the column count, one copy of the
     * column spec is added per column, and the arguments fill rows left to right. A new row starts
     * each time columnCount cells are placed, so \a \ac \co2(a,b,c,d) gives two centred columns
     * with rows a,b and c,d.
     */
    private OfficeMathNode buildDelimited(final ArrayList dimensionKeys, final ArrayList cellSegments) throws Exception {
        final MathMatrixNode matrixStyle = new MathMatrixNode();
        final OfficeMathNode matrixNode = new OfficeMathNode(this.getFieldStart().getOwnerContainer(), matrixStyle, this.style);
        final MatrixColumnSpec columnStyle = new MatrixColumnSpec();
        // One column unless \co gives a number.
        int columnCount = 1;
        for (final String key : (ArrayList<String>)dimensionKeys) {
            final RegexMatch match = EquationNode.argumentPattern.match(key);
            final String switchName = StringHelper.trim(match.getGroups().getGroup(1).getValue());
            // The number after the switch name, or 0 when there is none; \vs3 yields the name \vs
            // and the value 3.
            final int switchValue = StringChecks.hasChars(match.getGroups().getGroup(2).getValue()) ? NumberFormatter.parseInt(match.getGroups().getGroup(2).getValue()) : 0;
            // Here switch names are matched as written, and names not listed below are skipped.
            switch (EquationNode.keywords.indexOf(switchName)) {
                case 14: {
                    matrixStyle.setRowGap(3);
                    matrixStyle.setColumnSpacing(Adapters.adapt((double)switchValue));
                    break;
                }
                case 15: {
                    matrixStyle.setColumnGap(3);
                    matrixStyle.setColumnCount(Adapters.adapt((double)switchValue));
                    break;
                }
                // Alignment switches change the one shared spec, and copies are added only after
                // every switch is read, so all columns get the same alignment.
                case 10: {
                    columnStyle.setHorizontalAlignment(1);
                    continue;
                }
                case 11: {
                    columnStyle.setHorizontalAlignment(2);
                    continue;
                }
                case 12: {
                    columnStyle.setHorizontalAlignment(3);
                    continue;
                }
                case 13: {
                    columnCount = switchValue;
                    break;
                }
            }
        }
        for (int i = 0; i < columnCount; ++i) {
            matrixStyle.getSettings().add(columnStyle.getSpec());
        }
        // The first row exists before any cell, so an \a construct always has at least one row.
        OfficeMathNode currRow = createChild(matrixNode, this.style, false);
        int rowRemain = 0;
        for (int j = 0; j < cellSegments.size(); ++j) {
            if (rowRemain >= columnCount) {
                currRow = createChild(matrixNode, this.style, false);
                rowRemain = 0;
            }
            final OfficeMathNode cellNode = new OfficeMathNode(this.getFieldStart().getOwnerContainer(), new MathSymbolNode(8), this.style);
            appendAll(cellNode, this.parseTokens((StyledText)cellSegments.get(j)));
            currRow.appendChild(cellNode);
            ++rowRemain;
        }
        return matrixNode;
    }
    
    /**
     * Builds \b as a node whose prefix and suffix characters come from switches and which wraps
     * only the first argument. \lc, \rc or \bc chooses how the next switches are read, and that
     * choice stays in force for every later switch. For \b \bc\{ (x) the keys are \b, \bc and \{,
     * so '{' becomes the prefix and '}' the suffix.
     */
    private OfficeMathNode buildFraction(final ArrayList dimensionKeys, final ArrayList cellSegments) throws Exception {
        final OperatorSource fractionStyle = new OperatorSource();
        String pendingSwitchName = "";
        for (final String switchArg : (ArrayList<String>)dimensionKeys) {
            switch (EquationNode.keywords.indexOf(switchArg)) {
                // \b itself names the construct and carries no setting.
                case 1: {
                    continue;
                }
                case 16:
                case 17:
                case 18: {
                    pendingSwitchName = switchArg;
                    continue;
                }
                default: {
                    // Any other switch supplies its second character as a bracket. Before \lc, \rc
                    // or \bc has appeared, such switches are ignored.
                    switch (EquationNode.keywords.indexOf(pendingSwitchName)) {
                        case 16: {
                            fractionStyle.setSuffixChar(switchArg.charAt(1));
                            continue;
                        }
                        case 17: {
                            fractionStyle.setPrefixChar(switchArg.charAt(1));
                            continue;
                        }
                        case 18: {
                            fractionStyle.setPrefixChar(switchArg.charAt(1));
                            final char openChar = switchArg.charAt(1);
                            // The closing bracket mirrors the opening one; other characters are used as they are
                            char closeChar;
                            switch (openChar) {
                                case '(': {
                                    closeChar = ')';
                                    break;
                                }
                                case '<': {
                                    closeChar = '>';
                                    break;
                                }
                                case '[': {
                                    closeChar = ']';
                                    break;
                                }
                                case '{': {
                                    closeChar = '}';
                                    break;
                                }
                                default: {
                                    closeChar = openChar;
                                    break;
                                }
                            }
                            fractionStyle.setSuffixChar(closeChar);
                            continue;
                        }
                        default: {
                            continue;
                        }
                    }
                }
            }
        }
        final OfficeMathNode fractionNode = new OfficeMathNode(this.getFieldStart().getOwnerContainer(), fractionStyle, this.style);
        final OfficeMathNode contentNode = new OfficeMathNode(this.getFieldStart().getOwnerContainer(), new MathSymbolNode(8), this.style);
        appendAll(contentNode, this.parseTokens((StyledText)cellSegments.get(0)));
        fractionNode.appendChild(contentNode);
        return fractionNode;
    }
    
    /**
     * Builds \i from three arguments in order: the first goes to bottomNode, the second to topNode
     * and the third to bodyNode, each parsed recursively. Fewer than three arguments throws. \su,
     * \pr or \in picks the sign; without one, MathNaryNode's own default stays.
     */
    private OfficeMathNode buildSumOrIntegral(final ArrayList dimensionKeys, final ArrayList cellSegments) throws Exception {
        final MathNaryNode sumStyle = new MathNaryNode();
        for (final String switchArg : (ArrayList<String>)dimensionKeys) {
            switch (EquationNode.keywords.indexOf(switchArg)) {
                case 19: {
                    sumStyle.setOperatorChar('\u2211');
                    continue;
                }
                case 20: {
                    sumStyle.setOperatorChar('\u220f');
                    continue;
                }
                case 21: {
                    sumStyle.setOperatorChar('\u222b');
                    continue;
                }
            }
        }
        final OfficeMathNode sumNode = new OfficeMathNode(this.getFieldStart().getOwnerContainer(), sumStyle, this.style);
        final OfficeMathNode bottomNode = new OfficeMathNode(this.getFieldStart().getOwnerContainer(), new MathSymbolNode(24), this.style);
        final OfficeMathNode topNode = new OfficeMathNode(this.getFieldStart().getOwnerContainer(), new MathSymbolNode(25), this.style);
        final OfficeMathNode bodyNode = new OfficeMathNode(this.getFieldStart().getOwnerContainer(), new MathSymbolNode(8), this.style);
        sumNode.appendChild(bottomNode);
        sumNode.appendChild(topNode);
        sumNode.appendChild(bodyNode);
        appendAll(bottomNode, this.parseTokens((StyledText)cellSegments.get(0)));
        appendAll(topNode, this.parseTokens((StyledText)cellSegments.get(1)));
        appendAll(bodyNode, this.parseTokens((StyledText)cellSegments.get(2)));
        return sumNode;
    }
    
    /**
     * Builds \l as a list node with a space prefix and suffix and the list separator between
     * items, one child per argument in order; no switches after \l are read.
     */
    private OfficeMathNode buildRow(final ArrayList cellSegments) throws Exception {
        final OperatorSource stackStyle = new OperatorSource();
        stackStyle.setPrefixChar(' ');
        stackStyle.setSuffixChar(' ');
        stackStyle.setSeparatorChar(this.getListSeparator());
        final OfficeMathNode stackNode = new OfficeMathNode(this.getFieldStart().getOwnerContainer(), stackStyle, this.style);
        for (final StyledText segment : (ArrayList<StyledText>)cellSegments) {
            final OfficeMathNode operand = new OfficeMathNode(this.getFieldStart().getOwnerContainer(), new MathSymbolNode(8), this.style);
            stackNode.appendChild(operand);
            appendAll(operand, this.parseTokens(segment));
        }
        return stackNode;
    }
    
    /**
     * Builds \o as a one-row matrix with a cell per argument. The settings list starts with one
     * column spec and gains one more per argument, so three arguments give four entries.
     */
    private OfficeMathNode buildTable(final ArrayList cellSegments) throws Exception {
        final MathMatrixNode tableStyle = new MathMatrixNode();
        tableStyle.getSettings().add(new MatrixColumnSpec());
        final OfficeMathNode tableNode = new OfficeMathNode(this.getFieldStart().getOwnerContainer(), tableStyle, this.style);
        // This row is created with joinWithNext set to true, unlike the rows of \a and \s.
        final OfficeMathNode rowNode = createChild(tableNode, this.style, true);
        final MatrixColumnSpec columnSpec = new MatrixColumnSpec();
        for (final StyledText segment : (ArrayList<StyledText>)cellSegments) {
            final OfficeMathNode cellNode = new OfficeMathNode(this.getFieldStart().getOwnerContainer(), new MathSymbolNode(8), this.style);
            rowNode.appendChild(cellNode);
            tableStyle.getSettings().add(columnSpec.getSpec());
            appendAll(cellNode, this.parseTokens(segment));
        }
        return tableNode;
    }
    
    private OfficeMathNode buildFontBox(final ArrayList dimensionKeys, final ArrayList cellSegments) throws Exception {
        final MathMatrixNode layoutStyle = new MathMatrixNode();
        layoutStyle.setRowGap(3);
        layoutStyle.getSettings().add(new MatrixColumnSpec());
        final OfficeMathNode outerNode = new OfficeMathNode(this.getFieldStart().getOwnerContainer(), layoutStyle, this.style);
        final OfficeMathNode topRow = createChild(outerNode, this.style, false);
        final OfficeMathNode topNode = new OfficeMathNode(this.getFieldStart().getOwnerContainer(), new MathSymbolNode(8), this.style);
        topRow.appendChild(topNode);
        final OfficeMathNode bottomRow = createChild(outerNode, this.style, false);
        final OfficeMathNode bottomNode = new OfficeMathNode(this.getFieldStart().getOwnerContainer(), new MathSymbolNode(8), this.style);
        bottomRow.appendChild(bottomNode);
        for (final String key : (ArrayList<String>)dimensionKeys) {
            final RegexMatch match = EquationNode.argumentPattern.match(key);
            final String switchName = StringHelper.trim(match.getGroups().getGroup(1).getValue());
            final int switchValue = StringChecks.hasChars(match.getGroups().getGroup(2).getValue()) ? NumberFormatter.parseInt(match.getGroups().getGroup(2).getValue()) : 0;
            switch (EquationNode.keywords.indexOf(switchName)) {
                case 24: {
                    appendAll(topNode, this.parseTokens((StyledText)cellSegments.get(0)));
                    // The filler space takes the formatting that getStyleOf finds in the filled
                    // cell.
                    appendAll(bottomNode, this.parseTokens(StyledText.fromString(" ", getStyleOf(topNode))));
                    layoutStyle.setColumnSpacing(Adapters.adapt((double)switchValue));
                    continue;
                }
                case 25: {
                    appendAll(bottomNode, this.parseTokens((StyledText)cellSegments.get(0)));
                    appendAll(topNode, this.parseTokens(StyledText.fromString(" ", getStyleOf(bottomNode))));
                    layoutStyle.setColumnSpacing(Adapters.adapt((double)switchValue));
                    continue;
                }
            }
        }
        return outerNode;
    }
    
    /**
     * Returns the run formatting of the child that findChild finds for code 21, or the node's own
     * formatting when findChild returns null.
     */
    private static RunFormat getStyleOf(final OfficeMathNode argNode) {
        final TextRun textRun = (TextRun)argNode.findChild(21, 0, true);
        if (textRun != null) {
            return textRun.getRunProperties();
        }
        return argNode.getRunProperties();
    }
    
    /**
     * Builds \x as a box around the first argument with all four sides hidden; \to, \bo, \le and
     * \ri each show one side, so \x \to \bo(y) shows only top and bottom.
     */
    private OfficeMathNode buildAlignedBlock(final ArrayList dimensionKeys, final ArrayList cellSegments) throws Exception {
        final MathBoxProps boxStyle = new MathBoxProps();
        boxStyle.setHideBottom(true);
        boxStyle.setHideLeft(true);
        boxStyle.setHideRight(true);
        boxStyle.setHideTop(true);
        for (final String switchArg : (ArrayList<String>)dimensionKeys) {
            switch (EquationNode.keywords.indexOf(switchArg)) {
                case 29: {
                    boxStyle.setHideBottom(false);
                    continue;
                }
                case 30: {
                    boxStyle.setHideLeft(false);
                    continue;
                }
                case 31: {
                    boxStyle.setHideRight(false);
                    continue;
                }
                case 28: {
                    boxStyle.setHideTop(false);
                    continue;
                }
            }
        }
        final OfficeMathNode boxNode = new OfficeMathNode(this.getFieldStart().getOwnerContainer(), boxStyle, this.style);
        final OfficeMathNode contentNode = new OfficeMathNode(this.getFieldStart().getOwnerContainer(), new MathSymbolNode(8), this.style);
        appendAll(contentNode, this.parseTokens((StyledText)cellSegments.get(0)));
        boxNode.appendChild(contentNode);
        return boxNode;
    }
    
    /**
     * Creates a row node with MathEqArrayNode properties holding joinWithNext, appends it to
     * parent and returns it for the caller to fill.
     */
    private static OfficeMathNode createChild(final OfficeMathNode parent, final RunFormat style, final boolean joinWithNext) {
        final MathEqArrayNode rowStyle = new MathEqArrayNode();
        rowStyle.setJoinWithNext(joinWithNext);
        final OfficeMathNode rowNode = new OfficeMathNode(parent.getOwnerContainer(), rowStyle, style);
        parent.appendChild(rowNode);
        return rowNode;
    }
    
    /**
     * Appends each node in list order, so the tree keeps the order of the instruction's
     * characters.
     */
    private static void appendAll(final CompositeNode parent, final ArrayList children) {
        for (final DocumentNode child : (ArrayList<DocumentNode>)children) {
            parent.appendChild(child);
        }
    }
    
    // Arguments are separated by ';' where ',' is the decimal separator
    private static char getListSeparator() {
        return (NumberFormatter.getDecimalSeparator() == ',') ? ';' : ',';
    }
}
