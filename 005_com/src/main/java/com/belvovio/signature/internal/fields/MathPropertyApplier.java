/*
 * Applies the contents of RTF math property groups to the math object held by the field handler's
 * current OfficeMathNode. createHandler returns this same instance for every nested group typed
 * 138 to 229, so one applier handles a whole property subtree. That is how pendingValue and
 * pendingObject can carry matrix column settings from an opening 194 group, through its child
 * groups, to its close. handleText does most of the work: it picks a setter by token type, casts
 * the current math object to the class that setter needs, and converts the text with isOnValue,
 * firstCharOf or parseIntClamped. Character formatting words go to a CharacterWriter that was
 * given this instance as its ListLevelSource.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;
import com.belvovio.signature.internal.pdf.ElementNameTable;
import com.belvovio.signature.internal.pdf.NumberFormatter;

import java.util.Iterator;

/**
 * Applies parsed RTF math properties to the current math object.
 */
final class MathPropertyApplier extends RtfStateHandler implements ListLevelSource
{
    /**
     * Receives this instance as its ListLevelSource; getRunProperties below answers with the
     * current math node's properties. It takes control words inside type 188 groups and run
     * property text for types 204 and 205.
     */
    private CharacterWriter runPropertyHandler;
    /**
     * Starts at 1 each time a type 194 group opens and is overwritten by parsed type 191 text. It
     * is handed to the matrix settings together with pendingObject when that 194 group closes.
     */
    private int pendingValue;
    /**
     * A new column is created only when a type 194 group opens, so type 192 text must arrive
     * inside such a group to land on the right column.
     */
    private MatrixColumn pendingObject;
    
    /**
     * processControlWord handles only these two words by name, and their positions 0 and 1 are its
     * case labels.
     */
    private static final ElementNameTable controlWordNames = new ElementNameTable(
            "\\mjc", "\\maln");
    
    MathPropertyApplier(DocumentState state) {
        super(state);
        this.runPropertyHandler = new CharacterWriter(state, this);
    }

    /**
     * Opening a 194 group resets both pending fields. Its nested 191 and 192 groups reach this
     * same instance through createHandler and fill the fields in.
     */
    @Override
    final void beginElement(RtfToken token) throws Exception {
        switch (currentControlType()) {
            case 194:
                this.pendingValue = 1;
                this.pendingObject = new MatrixColumn();
                return;
            default:
                super.beginElement(token);
                return;
        }
    }

    @Override
    final void endElement() throws Exception {
        switch (currentControlType()) {
            case 194: {
                // The current math object must be a MathMatrixNode here, or the cast throws
                // ClassCastException. Example: text "3" in a nested 191 group plus a 192 alignment
                // result in apply(column, 3).
                MathMatrixNode matrix = (MathMatrixNode) currentMathObject();
                matrix.getSettings().apply(pendingObject, pendingValue);
                return;
            }
            case 195: {
                // Apply the document's math font to every text run of the current node.
                Iterator iterator = getFieldHandler().currentNode().getChildren().iterator();
                while (iterator.hasNext()) {
                    TextRun textRun = Adapters.cast((Node) iterator.next(), TextRun.class);
                    if (textRun != null) {
                        textRun.getRunProperties().setFontNameIfValid(
                                getDocument().getSettings().relationships.getTargetValue());
                    }
                }
                return;
            }
            default:
                super.endElement();
                return;
        }
    }

    @Override
    final void processControlWord(RtfToken token) throws Exception {
        // \mjc sets justification only when the current object is a MathParagraphProps, and \maln
        // sets always-break only on a MathBox. On any other object the break leaves the switch, so
        // the word is dropped without reaching the base handler.
        switch (controlWordNames.indexOf(token.getName())) {
            case 0: { // \mjc
                MathParagraphProps obj = Adapters.cast(currentMathObject(), MathParagraphProps.class);
                if (obj != null) {
                    obj.setJustification(token.getNumber());
                    return;
                }
                break;
            }
            case 1: { // \maln
                MathBox obj = Adapters.cast(currentMathObject(), MathBox.class);
                if (obj != null) {
                    obj.setBreakAlways(true);
                    return;
                }
                break;
            }
            default:
                // Inside a type 188 group, every other word is offered to the CharacterWriter
                // first. A word it does not apply goes to handleUnknownControlWord, not to the
                // base handler.
                if (currentControlType() == 188) {
                    if (!runPropertyHandler.applyToken(token)) {
                        handleUnknownControlWord(token);
                        return;
                    }
                    break;
                }
                super.processControlWord(token);
                break;
        }
    }

    @Override
    final RtfHandler createHandler(NodeToken nd) throws Exception {
        // Every nested group typed 138 to 229, both math objects and properties, is handled by
        // this same instance, so the pending fields are shared across the subtree. Other types go
        // to the base handler.
        if (137 < nd.getType() && nd.getType() < 230) {
            return this;
        }
        else {
            return super.createHandler(nd);
        }
    }

    @Override
    final void handleText(RtfToken token) throws Exception {
        // Dispatches first on the current token's type, then on the current control type to choose
        // the setter. The explicit casts assume the enclosing math object has the matching class;
        // a mismatch raises ClassCastException. Boolean properties use isOnValue, so any text
        // except exactly "on" gives false.
        switch (getCurrentToken().getType()) {
            case 143:
            case 144:
            case 145:
            case 146:
            case 147:
            case 148:
            case 149:
            case 150: {
                MathBorderBox xo = (MathBorderBox) currentMathObject();
                boolean val = isOnValue(token);
                switch (currentControlType()) {
                    case 143:
                        xo.setHideTop(val);
                        break;
                    case 144:
                        xo.setHideBottom(val);
                        break;
                    case 145:
                        xo.setHideRight(val);
                        break;
                    case 146:
                        xo.setHideLeft(val);
                        break;
                    case 147:
                        xo.setHideMiddle(val);
                        break;
                    case 148:
                        xo.setHideOver(val);
                        break;
                    case 149:
                        xo.setHideSub(val);
                        break;
                    case 150:
                        xo.setHideUnder(val);
                        break;
                    default:
                        break;
                }
                return;
            }
            case 152:
            case 153:
            case 154:
            case 155:
                applyGrowProperty((OperatorSource) currentMathObject(), token);
                return;
            case 157:
            case 158:
                applyDelimiterProperty((MathEquationArray) currentMathObject(), token);
                return;
            // Types 159, 160 and 161 serve two objects. The math object's type code picks the
            // delimiter setter for 9 or the matrix setter for 19; any other object raises
            // IllegalStateException.
            case 159:
            case 160:
                switch (currentMathObject().getMathObjectType()) {
                    case 9:
                        applyDelimiterProperty((MathEquationArray) currentMathObject(), token);
                        break;
                    case 19:
                        applyNaryProperty((MathMatrixNode) currentMathObject(), token);
                        break;
                    default:
                        throw new IllegalStateException("Unexpected MathObject type for MathSpace.");
                }
                break;
            case 161:
                switch (currentMathObject().getMathObjectType()) {
                    case 9:
                        applyDelimiterProperty((MathEquationArray) currentMathObject(), token);
                        break;
                    case 19:
                        applyNaryProperty((MathMatrixNode) currentMathObject(), token);
                        break;
                    default:
                        throw new IllegalStateException("Unexpected MathObject type for MathBaseJustification.");
                }
                break;
            case 163: {
                FractionNode fraction = (FractionNode) currentMathObject();
                switch (currentControlType()) {
                    case 163:
                        fraction.setFractionType(Base64Encoder.parseFractionType(token.getText()));
                        break;
                    default:
                        break;
                }
                return;
            }
            // Position text goes to a MathBarNode (object type 3) or a MathGroupCharProps (15).
            // Type 167 below always targets the latter.
            case 166:
                switch (currentMathObject().getMathObjectType()) {
                    case 3: {
                        MathBarNode bar = (MathBarNode) currentMathObject();
                        switch (currentControlType()) {
                            case 166:
                                bar.setPosition(Base64Encoder.parsePosition(token.getText()));
                                break;
                            default:
                                break;
                        }
                        break;
                    }
                    case 15:
                        applyPositionProperty((MathGroupCharProps) currentMathObject(), token);
                        break;
                    default:
                        throw new IllegalStateException("Unexpected MathObject type for MathPosition.");
                }
                break;
            case 167:
                applyPositionProperty((MathGroupCharProps) currentMathObject(), token);
                return;
            case 171:
            case 172:
            case 173:
            case 174:
                applyNaryProperty((MathMatrixNode) currentMathObject(), token);
                return;
            case 176:
            case 177:
            case 178:
                applyCharProperty((MathNaryNode) currentMathObject(), token);
                return;
            // A character value serves three objects: it sets the ElementSource character for
            // object type 2, the group character for 15 and the n-ary operator character for 21.
            // Each takes the first character of the text.
            case 179:
                switch (currentMathObject().getMathObjectType()) {
                    case 2: {
                        ElementSource esrc = (ElementSource) currentMathObject();
                        switch (currentControlType()) {
                            case 179:
                                esrc.setChar(firstCharOf(token));
                                break;
                            default:
                                break;
                        }
                        break;
                    }
                    case 15:
                        applyPositionProperty((MathGroupCharProps) currentMathObject(), token);
                        break;
                    case 21:
                        applyCharProperty((MathNaryNode) currentMathObject(), token);
                        break;
                    default:
                        throw new IllegalStateException("Unexpected MathObject type for MathChar.");
                }
                break;
            // The grow flag goes to an OperatorSource for object type 6 or a MathNaryNode for 21;
            // any other object raises IllegalStateException.
            case 180:
                switch (currentMathObject().getMathObjectType()) {
                    case 6:
                        applyGrowProperty((OperatorSource) currentMathObject(), token);
                        break;
                    case 21:
                        applyCharProperty((MathNaryNode) currentMathObject(), token);
                        break;
                    default:
                        throw new IllegalStateException("Unexpected MathObject type for MathGrow.");
                }
                break;
            case 182: {
                MathRadical degHide = (MathRadical) currentMathObject();
                switch (currentControlType()) {
                    case 182:
                        degHide.setHideDegree(isOnValue(token));
                        break;
                    default:
                        break;
                }
                return;
            }
            case 186: {
                MathSubSuperscript operand = (MathSubSuperscript) currentMathObject();
                switch (currentControlType()) {
                    case 186:
                        operand.setHideOperand(isOnValue(token));
                        break;
                    default:
                        break;
                }
                return;
            }
            // These values are only meaningful inside a 194 group. 191 text is parsed into
            // pendingValue and 192 text becomes pendingObject's horizontal alignment; both are
            // applied together when the 194 group closes.
            case 191:
            case 192:
                switch (currentControlType()) {
                    case 191:
                        this.pendingValue = NumberFormatter.parseInt(token.getText());
                        break;
                    case 192:
                        this.pendingObject.setHorizontalAlignment(AlignmentParser.parseHorizontal(token.getText()));
                        break;
                    default:
                        break;
                }
                return;
            case 201:
            case 202:
            case 203:
                applyBreakProperty((MathBox) currentMathObject(), token);
                return;
            // Type 204 sets MathBox alignment when the object type is 5. Elsewhere it is taken as
            // a run property only when the parent state's token is type 195, and otherwise raises
            // IllegalStateException.
            case 204:
                switch (currentMathObject().getMathObjectType()) {
                    case 5:
                        applyBreakProperty((MathBox) currentMathObject(), token);
                        break;
                    default:
                        if (this.documentState.getTokenHandler().getParentState().getCurrentToken().getType() == 195) {
                            applyRunProperty(token);
                            break;
                        }
                        throw new IllegalStateException("Unexpected MathObject type for MathLineBreak.");
                }
                break;
            case 205:
                applyRunProperty(token);
                return;
            case 206: {
                MathArgument node = (MathArgument) currentMathObject();
                // A parsed zero keeps the value the MathArgument got from its control word in
                // MathObjectFactory. Example: text "2" sets 2, while "0" changes nothing.
                int i = NumberFormatter.parseInt(token.getText());
                if (i != 0) {
                    node.setValue(i);
                }
                return;
            }
            case 218:
            case 219:
            case 220:
            case 221:
            case 222: {
                MathBorderProps borderProps = (MathBorderProps) currentMathObject();
                boolean bVal = isOnValue(token);
                switch (currentControlType()) {
                    case 218:
                        borderProps.setHideTop(bVal);
                        break;
                    case 219:
                        borderProps.setBorderTop(bVal);
                        break;
                    case 220:
                        borderProps.setBorderBottom(bVal);
                        break;
                    case 221:
                        borderProps.setBorderLeft(bVal);
                        break;
                    case 222:
                        borderProps.setBorderRight(bVal);
                        break;
                    default:
                        break;
                }
                return;
            }
            default:
                super.handleText(token);
                break;
        }
    }
    
    private static boolean isOnValue(RtfToken token)
    {
        // Exact, case-sensitive match: "on" is true, while "On", "off" or "1" are false.
        return "on".equals(token.getText());
    }

    private static char firstCharOf(RtfToken token) {
        String text = token.getText();
        // Empty text gives '\0' instead of throwing, so a blank character property stores the null
        // character.
        char ch = (text.length() > 0) ? text.charAt(0) : '\0';
        return ch;
    }
    
    private void applyRunProperty(RtfToken token) throws Exception {
        // Run property text is accepted only when the parent state's token is type 195, the group
        // whose close sets the math font on the node's text runs; anything else raises
        // IllegalStateException. Unlike the 188 path, the writer's result is ignored here.
        if (this.documentState.getTokenHandler().getParentState().getCurrentToken().getType() != 195) {
            throw new IllegalStateException("Unexpected token for MathRunProperty.");
        }
        runPropertyHandler.applyToken(token);
    }
    
    private void applyBreakProperty(MathBox breakProps, RtfToken token) {
        StyleTarget alignProps;
        switch (currentControlType()) {
            case 201:
                breakProps.setBreakBefore(isOnValue(token));
                return;
            case 202:
                breakProps.setBreakAfter(isOnValue(token));
                return;
            case 203:
                breakProps.setBreakBetween(isOnValue(token));
                return;
            case 204:
                // A new StyleTarget is built for every 204 value and handed to the box with the
                // parsed integer alignment.
                alignProps = new StyleTarget();
                alignProps.setAlignment(NumberFormatter.parseInt(token.getText()));
                breakProps.setAlignProps(alignProps);
                break;
            default:
                break;
        }
    }

    /**
     * Applies n-ary properties for types 176 to 180. Spacing is parsed by Base64Encoder, the
     * operator character is the text's first character, and the rest are on/off flags.
     */
    private void applyCharProperty(MathNaryNode nary, RtfToken token) {
        switch (currentControlType()) {
            case 176:
                nary.setOperatorSpacing(Base64Encoder.parseOperatorSpacing(token.getText()));
                return;
            case 177:
                nary.setHideSubSup(isOnValue(token));
                return;
            case 178:
                nary.setSubSupGrow(isOnValue(token));
                return;
            case 179:
                nary.setOperatorChar(firstCharOf(token));
                break;
            case 180:
                nary.setGrow(isOnValue(token));
                return;
            default:
                break;
        }
    }

    /**
     * Delimiter properties for types 157 to 161: two hide flags, and spacing as a plain integer.
     * The separator count is clamped to 0..4, and vertical alignment is mapped by RtfConstants.
     */
    private void applyDelimiterProperty(MathEquationArray delimiter, RtfToken token) {
        switch (currentControlType()) {
            case 157:
                delimiter.setHideOpen(isOnValue(token));
                return;
            case 158:
                delimiter.setHideClose(isOnValue(token));
                return;
            case 159:
                delimiter.setSeparatorSpacing(NumberFormatter.parseInt(token.getText()));
                return;
            case 160:
                delimiter.setSeparatorCount(parseIntClamped(token));
                break;
            case 161:
                delimiter.setVerticalAlign(RtfConstants.getVerticalAlignValue(token.getText()));
                return;
            default:
                break;
        }
    }

    private void applyGrowProperty(OperatorSource elements, RtfToken token) {
        switch (currentControlType()) {
            case 152:
                elements.setBeginChar(firstCharOf(token));
                return;
            case 153:
                elements.setEndChar(firstCharOf(token));
                return;
            case 154:
                elements.setSeparatorChar(firstCharOf(token));
                return;
            case 155:
                elements.setSize(Base64Encoder.parseSize(token.getText()));
                break;
            case 180:
                elements.setGrow(isOnValue(token));
                return;
            default:
                break;
        }
    }

    private void applyPositionProperty(MathGroupCharProps group, RtfToken token) {
        switch (currentControlType()) {
            case 166:
                group.setPosition(Base64Encoder.parsePosition(token.getText()));
                return;
            case 167:
                group.setLimitLocation(Base64Encoder.parseLimitLocation(token.getText()));
                return;
            case 179:
                group.setGroupChar(firstCharOf(token));
                break;
            default:
                break;
        }
    }

    /**
     * Row and column spacing and column width are stored as parsed integers, while row and column
     * gaps are clamped to 0..4 through parseIntClamped.
     */
    private void applyNaryProperty(MathMatrixNode matrix, RtfToken token) {
        switch (currentControlType()) {
            case 159:
                matrix.setRowSpacing(NumberFormatter.parseInt(token.getText()));
                return;
            case 160:
                matrix.setRowGap(parseIntClamped(token));
                break;
            case 161:
                matrix.setVerticalAlign(RtfConstants.getVerticalAlignValue(token.getText()));
                return;
            case 171:
                matrix.setHidePlaceholders(isOnValue(token));
                return;
            case 172:
                matrix.setColumnSpacing(NumberFormatter.parseInt(token.getText()));
                return;
            case 173:
                matrix.setColumnGap(parseIntClamped(token));
                return;
            case 174:
                matrix.setColumnWidth(NumberFormatter.parseInt(token.getText()));
                return;
            default:
                break;
        }
    }

    private int currentControlType() {
        return this.documentState.getTokenHandler().currentState().getCurrentToken().getType();
    }
    
    private MathObject currentMathObject() {
        // Returns null when the current node is not an OfficeMathNode, so the callers that cast
        // the result or read its type must run inside a math object group.
        if (getFieldHandler().currentNode() instanceof OfficeMathNode) {
            return ((OfficeMathNode) getFieldHandler().currentNode()).getMathObject();
        }
        return null;
    }

    // Parses the token text as an integer limited to the range 0..4.
    private static int parseIntClamped(RtfToken token) {
        // Example: "-3" gives 0, "7" gives 4 and "2" stays 2. It bounds separator counts and
        // matrix row and column gaps.
        int val = NumberFormatter.parseInt(token.getText());
        if (val < 0) return 0;
        else if (val > 4) return 4;
        else return val;
    }

    @Override
    public final RunProperties2 getRunProperties() {
        RunProperties2 props = new RunProperties2();
        // When the current node is an OfficeMathNode, its own run properties are returned.
        // Otherwise a new RunProperties2 is returned that belongs to no node.
        if (getFieldHandler().currentNode() instanceof OfficeMathNode) {
            props = ((OfficeMathNode) getFieldHandler().currentNode()).getRunProperties();
        }
        return props;
    }

    @Override
    public final ParagraphFormat getListTemplate() {
        // Returns a new, empty ParagraphFormat on every call.
        return new ParagraphFormat();
    }
}
