/*
 * Evaluates an infix token sequence in two passes: toRPN reorders the tokens into postfix and
 * resolves functions, references and pending unary operators into operand values, then a stack
 * machine folds that postfix list with each Operator's evalDateAware. Both evaluate overloads
 * follow this path and differ only in the mode passed to evalDateAware. Conversion writes results
 * into the tokens through setValue, so resolved values stay on them until the next evaluation.
 */
package com.aspose.tasks;

import com.aspose.tasks.private_.collections.generic.IEnumerable;
import com.aspose.tasks.private_.collections2.IObjectCollection;
import com.aspose.tasks.private_.collections2.ObjectList;
import com.aspose.tasks.private_.collections2.SimpleStack;
import com.aspose.tasks.private_.conversion.ArrayConverter;
import java.util.Iterator;

class FormulaEvaluator {
    private final IEnumerable<Token> tokens;

    /**
     * Keeps the sequence by reference; each evaluation iterates it again and overwrites values on
     * these same token objects.
     */
    public FormulaEvaluator(IEnumerable<Token> tokens) {
        this.tokens = tokens;
    }

    /**
     * Operands are pushed as their values; each Operator pops two values and pushes its result,
     * and the last value on the stack is the answer.
     */
    public Object evaluate(Object context, int mode) {
        try {
            IObjectCollection<Token> rpn = this.toRPN(context);
            // An empty expression yields boxed 0.0 instead of popping an empty stack.
            if (rpn.size() == 0)
                return (Object) ArrayConverter.box((Object) 0.0d);
            SimpleStack<Object> st = new SimpleStack();
            Iterator iterator = rpn.iterator();
            while (iterator.hasNext()) {
                Token tk = (Token) iterator.next();
                if (isOperand(tk.getType()))
                    st.push(tk.getValue());
                else {
                    // Tokens that are neither operands nor Operator instances, such as any type 30
                    // token, are ignored here.
                    Operator opT = (Operator) ArrayConverter.tryCast((Object) tk, Operator.class);
                    if (opT != null) {
                        // The right operand is popped first because it was pushed last; for
                        // postfix 8 2 -, 2 is popped, then 8, so evalDateAware receives (8, 2) in
                        // source order.
                        Object right = st.pop();
                        st.push(opT.evalDateAware(st.pop(), right, mode));
                    }
                }
            }
            return st.pop();
        } catch (TaskException e) {
            // A TaskException from conversion or evaluation is not rethrown; the caller gets the
            // string from ByteUtil.decode instead.
            return ByteUtil.decode(new byte[]{});
        }
    }

    /**
     * Same algorithm as evaluate(context, mode) with mode fixed at 0.
     */
    public Object evaluate(Object context) {
        try {
            int mode = 0;
            IObjectCollection<Token> rpn = this.toRPN(context);
            if (rpn.size() == 0)
                return (Object) ArrayConverter.box((Object) 0.0d);
            SimpleStack<Object> st = new SimpleStack();
            Iterator iterator = rpn.iterator();
            while (iterator.hasNext()) {
                Token tk = (Token) iterator.next();
                if (isOperand(tk.getType()))
                    st.push(tk.getValue());
                else {
                    Operator opT = (Operator) ArrayConverter.tryCast((Object) tk, Operator.class);
                    if (opT != null) {
                        Object right = st.pop();
                        st.push(opT.evalDateAware(st.pop(), right, mode));
                    }
                }
            }
            return st.pop();
        } catch (TaskException e) {
            return ByteUtil.decode(new byte[]{});
        }
    }

    // Reorders the tokens into postfix order (shunting-yard), resolving function and reference values on the way.
    private IObjectCollection<Token> toRPN(Object context) {
        IObjectCollection<Token> output = new ObjectList();
        SimpleStack<Operator> stack = new SimpleStack();
        Iterator iterator = this.tokens.iterator();
        // A unary operator is held here and applied at once to the next constant or reference
        // value, so unary operators never reach the output or the stack.
        Operator pendingUnary = null;
        while (iterator.hasNext()) {
            Token token = (Token) iterator.next();
            boolean skip = false;
            // Type 30 tokens are dropped and never reach the postfix output.
            if (token.getType() == 30) {
                skip = true;
            }
            if (!skip) {
                FunctionToken funcT;
                // A function is evaluated against the context now, and its result is stored as the
                // token's value so it acts as a plain operand later.
                if (token.getType() == 29) {
                    funcT = (FunctionToken) token;
                    token.setValue(funcT.evaluate(context));
                    output.add(token);
                }
                if (token.getType() == 25) {
                    // For example, a pending unary operator followed by constant 5 replaces that
                    // token's value with evalUnary(5) before output.
                    if (pendingUnary != null) {
                        token.setValue(pendingUnary.evalUnary(token.getValue()));
                        pendingUnary = null;
                    }
                    output.add(token);
                } else if (token.getType() != 28 && token.getType() != 26 && token.getType() != 31 && token.getType() != 32) {
                    ReferenceToken refT = (ReferenceToken) ArrayConverter.tryCast((Object) token, ReferenceToken.class);
                    if (refT != null) {
                        token.setValue(refT.fetchValue(context));
                        if (pendingUnary != null) {
                            token.setValue(pendingUnary.evalUnary(token.getValue()));
                            pendingUnary = null;
                        }
                        output.add(token);
                    } else if (token.getType() == 3) {
                        stack.push((Operator) token);
                    } else if (token.getType() == 5) {
                        while (((Operator) stack.peek()).getType() != 3) {
                            output.add(stack.pop());
                        }
                        stack.pop();
                    } else {
                        Operator opT = (Operator) ArrayConverter.tryCast((Object) token, Operator.class);
                        if (opT != null) {
                            if (opT.isUnary()) {
                                pendingUnary = opT;
                            } else if (stack.size() == 0) {
                                stack.push(opT);
                            } else {
                                // Stacked operators move to output until a type 3 opener or one
                                // whose hasHigherPrecedence(opT) is true is on top; then opT is
                                // pushed.
                                while (stack.size() > 0) {
                                    if (((Operator) stack.peek()).getType() == 3 || ((Operator) stack.peek()).hasHigherPrecedence(opT))
                                        break;
                                    output.add(stack.pop());
                                }
                                stack.push(opT);
                            }
                        }
                    }
                } else {
                    output.add(token);
                }
            }
        }
        // Operators still stacked go to output with the last pushed first.
        while (stack.size() > 0) {
            output.add(stack.pop());
        }
        return output;
    }

    /**
     * Covers every type the stack machine pushes as a value; type 0 is the type code
     * ReferenceToken uses.
     */
    private boolean isOperand(int type) {
        return type == 25 || type == 0 || type == 28 || type == 31 || type == 32 || type == 29 || type == 26;
    }
}
