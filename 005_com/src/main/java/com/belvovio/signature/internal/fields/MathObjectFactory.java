/*
 * Turns RTF math groups into document nodes. When a group opens, beginElement wraps a new math
 * object of the group's kind in an OfficeMathNode and appends it through the field handler;
 * endElement pops that node when the group closes. Inside a group, argument control words such as
 * \me, \mnum or \msup open a MathArgument run through startRun. runPending records that a run is
 * open, so it can be popped before the next run or before the object itself. createHandler gives
 * each nested math group its own factory, so an instance only ever tracks the runs of one object,
 * while property groups go to MathPropertyApplier.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.ElementNameTable;

/**
 * Creates math objects from RTF math groups and opens their argument runs.
 */
final class MathObjectFactory extends RtfStateHandler {

    /**
     * True once this factory has opened an argument run that is still open. It is never reset,
     * because each instance serves one math group. startRun and endElement both rely on it to pop
     * that run before anything else.
     */
    private boolean runPending = false;
    
    /**
     * processControlWord switches on a name's position in this list, so 0 is \mnum, 3 is \me and 7
     * is \mdeg. Reordering the list would change which words open runs.
     */
    private static final ElementNameTable controlWordNames = new ElementNameTable(
            "\\mnum", "\\mden", "\\mfName", "\\me", "\\mlim", "\\msup", "\\msub", "\\mdeg");
    
    MathObjectFactory(DocumentState state) {
        super(state);
    }

    // Creates the math object matching the current group type.
    @Override
    final void beginElement(RtfToken token) throws Exception {
        // The type comes from the token handler's current state, not from the token argument. Each
        // math case creates exactly one object, which endElement later pops; any other group type
        // goes to the base handler.
        int tokentype = currentControlType();
        switch (tokentype) {
            case 138:
                addMathObject(new MathParagraphProps());
                return;
            case 139:
                addMathObject(new MathExpression());
                return;
            case 196:
                addMathObject(new ElementSource());
                return;
            case 197:
                addMathObject(new MathBarNode());
                return;
            case 198:
                addMathObject(new MathBorderBox());
                return;
            case 199:
                addMathObject(new MathBox());
                return;
            case 207:
                addMathObject(new OperatorSource());
                return;
            case 208:
                addMathObject(new MathEquationArray());
                return;
            case 209:
                addMathObject(new FractionNode());
                return;
            case 210:
                addMathObject(new MathFunction());
                return;
            case 211:
                addMathObject(new MathGroupCharProps());
                return;
            case 212:
                addMathObject(new MathLowerLimit());
                return;
            case 213:
                addMathObject(new MathUpperLimit());
                return;
            case 214:
                addMathObject(new MathMatrixNode());
                return;
            case 215:
                addMathObject(new MathNaryNode());
                return;
            case 216:
                addMathObject(new MathBorderProps());
                return;
            case 223:
                addMathObject(new MathRadical());
                return;
            case 224:
                addMathObject(new MathPreScript());
                return;
            case 225:
                addMathObject(new MathSubscript());
                return;
            case 226:
                addMathObject(new MathSubSuperscript());
                return;
            case 227:
                addMathObject(new MathScriptGroup());
                return;
            case 228:
                addMathObject(new MathRow());
                return;
            default:
                super.beginElement(token);
                return;
        }
    }

    /**
     * Closes a math group in reverse order of opening: first the last argument run opened by
     * startRun, if there is one, then the node beginElement appended. This case list must match
     * beginElement's, or nodes would be left open or popped once too often.
     */
    @Override
    final void endElement() throws Exception {
        int tokentype = currentControlType();
        switch (tokentype) {
            case 138:
            case 139:
            case 196:
            case 197:
            case 198:
            case 199:
            case 207:
            case 208:
            case 209:
            case 210:
            case 211:
            case 212:
            case 213:
            case 214:
            case 215:
            case 216:
            case 223:
            case 224:
            case 225:
            case 226:
            case 227:
            case 228:
                if (runPending) {
                    getFieldHandler().popNode();
                }
                getFieldHandler().popNode();
                return;
            default:
                super.endElement();
                return;
        }
    }

    /**
     * A word opens an argument run only when the current object type takes it. The plain wrappers
     * in the first list take \me, fractions (209) take \mnum and \mden, and functions (210) take
     * \mfName and \me. Limits (212, 213) take \me and \mlim, and radicals (223) take \me and
     * \mdeg. The n-ary and script objects take \me with \msub and/or \msup. Types 138 and 214, and
     * every word not listed for a type, go to the base handler.
     */
    @Override
    final void processControlWord(RtfToken token) throws Exception {
        int tokentype = currentControlType();
        switch (tokentype) {
            case 139:
            case 196:
            case 197:
            case 198:
            case 199:
            case 207:
            case 208:
            case 211:
            case 216:
            case 228:
                switch (controlWordNames.indexOf(token.getName())) {
                    case 3: // \me
                        startRun(token);
                        break;
                    default:
                        super.processControlWord(token);
                        return;
                }
                break;
            case 209:
                // Example: in a fraction group, \mnum opens the numerator run, then \mden makes
                // startRun pop it and open the denominator run, which endElement pops together
                // with the fraction node.
                switch (controlWordNames.indexOf(token.getName())) {
                    case 0: // \mnum
                    case 1: // \mden
                        startRun(token);
                        break;
                    default:
                        super.processControlWord(token);
                        return;
                }
                break;
            case 210:
                switch (controlWordNames.indexOf(token.getName())) {
                    case 2: // \mfName
                    case 3: // \me
                        startRun(token);
                        break;
                    default:
                        super.processControlWord(token);
                        return;
                }
                break;
            case 212:
            case 213:
                switch (controlWordNames.indexOf(token.getName())) {
                    case 3: // \me
                    case 4: // \mlim
                        startRun(token);
                        break;
                    default:
                        super.processControlWord(token);
                        return;
                }
                break;
            case 215:
                switch (controlWordNames.indexOf(token.getName())) {
                    case 3: // \me
                    case 5: // \msup
                    case 6: // \msub
                        startRun(token);
                        break;
                    default:
                        super.processControlWord(token);
                        return;
                }
                break;
            case 223:
                switch (controlWordNames.indexOf(token.getName())) {
                    case 3: // \me
                    case 7: // \mdeg
                        startRun(token);
                        break;
                    default:
                        super.processControlWord(token);
                        return;
                }
                break;
            case 224:
                switch (controlWordNames.indexOf(token.getName())) {
                    case 3: // \me
                    case 5: // \msup
                    case 6: // \msub
                        startRun(token);
                        break;
                    default:
                        super.processControlWord(token);
                        return;
                }
                break;
            case 225:
                switch (controlWordNames.indexOf(token.getName())) {
                    case 3: // \me
                    case 6: // \msub
                        startRun(token);
                        break;
                    default:
                        super.processControlWord(token);
                        return;
                }
                break;
            case 226:
                switch (controlWordNames.indexOf(token.getName())) {
                    case 3: // \me
                    case 5: // \msup
                    case 6: // \msub
                        startRun(token);
                        break;
                    default:
                        super.processControlWord(token);
                        return;
                }
                break;
            case 227:
                switch (controlWordNames.indexOf(token.getName())) {
                    case 3: // \me
                    case 5: // \msup
                    case 6: // \msub
                        startRun(token);
                        break;
                    default:
                        super.processControlWord(token);
                        return;
                }
                break;
            default:
                super.processControlWord(token);
                break;
        }
    }

    // Nested math objects get a new factory, math properties get a property applier.
    @Override
    final RtfHandler createHandler(NodeToken nd) throws Exception {
        // Each nested math object group gets a fresh factory on the same document state, so every
        // object keeps its own runPending. Property groups get a MathPropertyApplier. Type 138 is
        // in neither list, so a nested group of that type falls through to the base handler.
        switch (nd.getType()) {
            case 139:
            case 196:
            case 197:
            case 198:
            case 199:
            case 207:
            case 208:
            case 209:
            case 210:
            case 211:
            case 212:
            case 213:
            case 214:
            case 215:
            case 216:
            case 223:
            case 224:
            case 225:
            case 226:
            case 227:
            case 228:
                return new MathObjectFactory(this.documentState);
            case 140:
            case 141:
            case 142:
            case 151:
            case 156:
            case 162:
            case 164:
            case 165:
            case 168:
            case 169:
            case 170:
            case 175:
            case 181:
            case 183:
            case 184:
            case 185:
            case 187:
            case 188:
            case 189:
            case 190:
            case 193:
            case 195:
            case 200:
            case 217:
            case 229:
                return new MathPropertyApplier(this.documentState);
            default:
                return super.createHandler(nd);
        }
    }

    /**
     * Each object gets its own new RunProperties2 inside its OfficeMathNode. Every node appended
     * here is later removed by one popNode, in endElement or startRun, so the two must stay
     * paired.
     */
    private void addMathObject(MathObject xt) {
        FieldHandler fldhdl = getFieldHandler();
        OfficeMathNode mnode = new OfficeMathNode(this.documentState.getDocument(), xt, new RunProperties2());
        fldhdl.appendChild(mnode);
    }

    private int currentControlType() {
        // All three dispatch methods switch on this value, the type of the current token in the
        // token handler's current state.
        return this.documentState.getTokenHandler().currentState().getCurrentToken().getType();
    }

    // Closes the previous argument run, if any, and opens a new one.
    private void startRun(RtfToken token) throws Exception {
        // Only one argument run is open at a time. The previous run is popped before the next
        // MathArgument is appended, so consecutive arguments are not left open inside one another.
        if (runPending) {
            getFieldHandler().popNode();
        }
        // The argument's initial value comes from RtfConstants for the control word's name.
        // runPending then stays true for the rest of this factory's group.
        addMathObject(new MathArgument(RtfConstants.getMathPropertyValue(token.getName())));
        runPending = true;
    }
}
