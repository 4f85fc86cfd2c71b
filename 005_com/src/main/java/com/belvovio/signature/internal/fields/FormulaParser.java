/*
 * Turns formula text into a queue of evaluable items in postfix order. parse walks an
 * ExpressionCursor over the text, alternating between tryMatchOperator, which yields operator
 * items, and readToken, which yields words that become function objects, numbers or string
 * operands. A function name followed by '(' has its arguments consumed by parseFunctionArgs and
 * attached to that function object. The TokenTransformer rewrites the infix list before buildRpn
 * reorders it with an operator stack, and rewrites the finished queue afterwards. Only parse
 * creates a parser, one per call, so the cursor, queues, stack and group flag are never shared
 * between parses.
 */
package com.belvovio.signature.internal.fields;

import java.util.ArrayList;
import java.util.Locale;
import com.belvovio.signature.internal.pdf.Adapters;
import com.belvovio.signature.internal.pdf.ElementNameTable;
import com.belvovio.signature.internal.pdf.Metrics;
import com.belvovio.signature.internal.pdf.NumberFormatter;
import com.belvovio.signature.internal.pdf.StringHelper;
import com.belvovio.signature.internal.pdf.StringHelper2;

/**
 * Parses a field formula string into a queue of tokens using the shunting-yard
 * algorithm, converting infix notation to RPN (Reverse Polish Notation).
 *
 * <p>Supports arithmetic and comparison operators with operator precedence,
 * and function calls.</p>
 */
final class FormulaParser {
    /**
     * Hook that rewrites the token list and the finished queue, and can end a word early in
     * readToken.
     */
    private TokenTransformer functions;
    private ContextHolder context;
    /**
     * Set by parse right after construction; every other method reads it, so none of them may run
     * before that.
     */
    private ExpressionCursor cursor;
    /**
     * Output queue, per-group holding queue, operator stack and group flag; all four are reset at
     * the start of each buildRpn run.
     */
    private RecordQueue output;
    private RecordQueue pending;
    private ObjectStack operatorStack;
    private boolean inFunctionCall;

    /**
     * Positions in this table are the case numbers of the switch in parse, so adding or reordering
     * a name means changing the switch with it. Lookup uses the upper-cased word, so names match
     * in any letter case.
     */
    private static final ElementNameTable FUNCTION_NAMES = new ElementNameTable(
        "ABS", "AND", "AVERAGE", "COUNT", "DEFINED", "FALSE", "IF", "INT",
        "MAX", "MIN", "MOD", "NOT", "OR", "PRODUCT", "ROUND", "SIGN", "SUM", "TRUE");

    private FormulaParser(ContextHolder context, TokenTransformer functions) {
        this.context = context;
        this.functions = functions;
    }

    /**
     * Parses a formula string into an RPN token queue.
     *
     * @param context   field context
     * @param text      formula text
     * @param functions token transformer for special handling
     * @return RPN token queue, or null on parse failure
     */
    static RecordQueue parse(ContextHolder context, String text, TokenTransformer functions) throws Exception {
        FormulaParser parser = new FormulaParser(context, functions);
        parser.cursor = new ExpressionCursor(text);

        ArrayList tokens = new ArrayList();
        // True at the start and after any operator whose isPageBreak() is false, false after an
        // operand; it decides whether '-' is unary, so "-3" yields NegateOperation and "5-3"
        // yields MaxHeightCombiner.
        boolean expectOperand = true;

        while (!parser.cursor.isAtEnd()) {
            // Check for formula prefix
            if (parser.cursor.getPosition() == 0 && parser.cursor.getCurrentChar() == '=') {
                // A leading '=' only marks the text as a formula and is skipped; a text that is
                // just "=" leaves tokens null, and parse returns null.
                parser.cursor.advance();
                if (parser.cursor.isAtEnd()) {
                    tokens = null;
                    break;
                }
            }

            // Whitespace between tokens is dropped here; readToken handles whitespace that follows
            // the start of a word.
            parser.cursor.skipWhitespace();

            // Stop at the end or at a backslash
            if (parser.cursor.isAtEnd() || parser.cursor.getCurrentChar() == '\\') {
                // A backslash ends the formula, so any text after it is ignored.
                break;
            }

            // Try to match an operator
            OrderedItem op = parser.tryMatchOperator(expectOperand);
            // Operators are tried before words, so a sign or bracket never begins a word.
            if (op != null) {
                Adapters.add(tokens, op);
                expectOperand = !op.isPageBreak();
                continue;
            }

            // Read a token (number, function name, or identifier)
            String tok = parser.readToken();
            String upperTok = tok.toUpperCase(Locale.ROOT);

            ExpressionBase func = null;
            // A word that is not in the table leaves func null and is then read as a number or a
            // string.
            switch (FUNCTION_NAMES.indexOf(upperTok)) {
                case 0: func = new AbsFunction(); break;
                case 1: func = new AndFlagsCondition(); break;
                case 2: func = new TableColumnSizing(); break;
                case 3: func = new IndexedNode(); break;
                case 4: func = new DefinedFunction(); break;
                case 5: func = new FalseFunction(); break;
                case 6: func = new OperandSelector(); break;
                case 7: func = new ArgumentFunction(); break;
                case 8: func = new MaxAggregate(); break;
                case 9: func = new MinLimitEvaluator(); break;
                case 10: func = new ModFunction(); break;
                case 11: func = new ParagraphFilter(); break;
                case 12: func = new ExpressionFactory(); break;
                case 13: func = new DefaultValueFactory(); break;
                case 14: func = new RoundFunction(); break;
                case 15: func = new SignumOperation(); break;
                case 16: func = new LengthAdder(); break;
                case 17: func = new EmptyLayoutBuilder(); break;
            }

            Object term;
            if (func != null) {
                parser.cursor.skipWhitespace();
                // Only a '(' after optional whitespace opens an argument list; parseFunctionArgs
                // leaves the cursor after the matching ')', or at the end if it never closes. A
                // bare name gets no arguments attached here.
                if (!parser.cursor.isAtEnd() && parser.cursor.getCurrentChar() == '(') {
                    parser.parseFunctionArgs(func);
                }
                term = func;
            } else {
                // Words that NumericFormatValue cannot read as a number become StringOperand
                // values.
                NumericFormatValue numVal = NumericFormatValue.parse(tok);
                term = (numVal != null) ? (Object) numVal : (Object) new StringOperand(tok);
            }

            if (term != null) {
                Adapters.add(tokens, term);
                expectOperand = false;
            }
        }

        if (tokens == null) {
            return null;
        }

        // The transformer sees the complete infix list before ordering; a null from buildRpn marks
        // a malformed expression and is returned as null.
        RecordQueue rpn = parser.buildRpn(parser.functions.transformList(tokens, parser.context));
        if (rpn == null) {
            return null;
        }
        return parser.functions.transformItem(rpn, parser.context, text);
    }

    /**
     * Converts infix token list to RPN queue using the shunting-yard algorithm.
     */
    private RecordQueue buildRpn(ArrayList tokens) {
        // Fresh state for each run; emit and flushPending write into these.
        this.output = new RecordQueue();
        this.pending = new RecordQueue();
        this.operatorStack = new ObjectStack();
        this.inFunctionCall = false;

        // Reject an operand-like operator in leading position unless it allows that
        if (tokens.size() > 0) {
            // A leading token that is both an operator item and a Converter is refused unless its
            // isColumnBreak() is true.
            OrderedItem first = Adapters.as(tokens.get(0), OrderedItem.class);
            if (first != null && tokens.get(0) instanceof Converter && !first.isColumnBreak()) {
                return null;
            }
        }

        for (Object obj : tokens) {
            OrderedItem opToken = Adapters.as(obj, OrderedItem.class);
            if (opToken != null) {
                // Operator token
                if (opToken.isSectionBreak()) {
                    // A section-break token opens a group, and while the flag is set emitted items
                    // wait in pending. Opening another group while one is flagged first moves the
                    // waiting items to output, so they stay ahead of the new group's items.
                    if (inFunctionCall) {
                        flushPending();
                    } else {
                        inFunctionCall = true;
                    }
                }

                // Section-break tokens are pushed without popping anything.
                if (operatorStack.getCount() == 0 || opToken.isSectionBreak()) {
                    operatorStack.push(opToken);
                } else if (opToken.isPageBreak()) {
                    // Pop until section break
                    while (operatorStack.getCount() > 0) {
                        // A page-break token pops and emits everything down to the nearest
                        // section-break token, which is dropped; popping an item that is not a
                        // Converter fails the parse.
                        OrderedItem top = operatorStack.pop();
                        if (top.isSectionBreak()) {
                            if (inFunctionCall) {
                                inFunctionCall = false;
                                // A group that stayed flagged gets a trailing
                                // NegateOperation(true). The flag is cleared first, so emit
                                // flushes the waiting items before it: a group holding only the
                                // number 5 yields 5 followed by that item.
                                emit(new NegateOperation(true));
                            }
                            break;
                        }
                        Converter c = Adapters.as(top, Converter.class);
                        if (c != null) {
                            emit(c);
                        } else {
                            return null;
                        }
                    }
                } else {
                    // The flag survives only operators whose isColumnBreak() is true and
                    // isLineBreak() false; any other operator clears it.
                    if (inFunctionCall && (!opToken.isColumnBreak() || opToken.isLineBreak())) {
                        inFunctionCall = false;
                    }
                    // Lower order binds tighter: an incoming operator pops stacked ones whose
                    // order is not greater than its own. An order 5 item pops an order 2 item such
                    // as PowerOperator, but not the reverse, and equal orders emit the left one
                    // first.
                    while (operatorStack.getCount() > 0 && opToken.getOrder() >= operatorStack.peek().getOrder()) {
                        emit((Converter) operatorStack.pop());
                    }
                    operatorStack.push(opToken);
                }
            } else {
                // Operand/function token
                Converter convOp = Adapters.as(obj, Converter.class);
                if (convOp != null) {
                    // Any operand other than a NumericFormatValue clears the group flag.
                    if (inFunctionCall && !(convOp instanceof NumericFormatValue)) {
                        inFunctionCall = false;
                    }
                    emit(convOp);
                }
            }
        }

        // A group still flagged at the end never met a closing page-break token, so the whole
        // parse fails.
        if (inFunctionCall) {
            return null;
        }

        // Pop remaining operators
        while (operatorStack.getCount() > 0) {
            // Leftover operators are emitted in stack order; any leftover item that is not a
            // Converter fails the parse.
            OrderedItem item = operatorStack.pop();
            if (item instanceof Converter) {
                emit((Converter) item);
            } else {
                return null;
            }
        }

        return output;
    }

    /**
     * Routes an item to pending while a group is flagged; otherwise anything waiting is flushed
     * first, so output keeps the original order.
     */
    private void emit(Converter op) {
        if (inFunctionCall) {
            pending.enqueue(op);
        } else {
            flushPending();
            output.enqueue(op);
        }
    }

    /**
     * Moves waiting items to output in the order they were queued.
     */
    private void flushPending() {
        while (pending.getCount() != 0) {
            output.enqueue(pending.dequeue());
        }
    }

    // ========== Function argument parsing ==========

    private void parseFunctionArgs(ExpressionBase func) throws Exception {
        // Quote flag, depth of inner parentheses, and the locale separators from NumberFormatter.
        boolean outsideQuotes = true;
        int depth = 0;
        char argSep = NumberFormatter.getListSeparator();
        char decSep = NumberFormatter.getDecimalSeparator();
        // Outside quotes the scan stops at quotes, parentheses and the argument separator; inside
        // quotes only at the closing quote, so brackets and separators in string literals stay
        // inside the argument.
        char[] primarySearchChars = {'"', '(', ')', argSep};
        // When the list and decimal separators are the same character, a split such as "1,234" is
        // ambiguous, so segments go through appendNumber to be joined back into numbers.
        boolean sameSep = argSep == decSep;
        char[] quoteSearchChars = {'"'};

        // The cursor sits on the '(' when this is called; argStart marks the first character of
        // the current argument.
        cursor.advance(); // skip opening '('
        int argStart = cursor.getPosition();
        String accumulatedNumber = "";
        char[] searchChars = primarySearchChars;

        // seekAny puts the cursor on the next stop character, or at the end when none is left,
        // which ends the loop.
        while (!cursor.isAtEnd() && cursor.seekAny(searchChars)) {
            switch (cursor.getCurrentChar()) {
                case '"':
                    // Each quote switches between the two search sets.
                    searchChars = outsideQuotes ? quoteSearchChars : primarySearchChars;
                    outsideQuotes = !outsideQuotes;
                    break;
                case '(':
                    depth++;
                    break;
                case ')':
                    // Only a ')' at depth zero closes this call; inner ones just lower the depth.
                    if (depth == 0) {
                        if (sameSep) {
                            accumulatedNumber = appendNumber(func, argStart, accumulatedNumber);
                        } else {
                            parseText(func, argStart);
                        }
                        // Steps past the closing ')' and returns without the shared advance below,
                        // leaving the cursor just after the call for parse.
                        cursor.advance();
                        // A number still being built is attached last, after the final segment has
                        // been joined to it.
                        if (StringHelper2.hasText(accumulatedNumber)) {
                            attachReference(func, accumulatedNumber);
                        }
                        return;
                    }
                    depth--;
                    break;
                default:
                    // separator (argSep)
                    if (depth == 0) {
                        if (sameSep) {
                            accumulatedNumber = appendNumber(func, argStart, accumulatedNumber);
                        } else {
                            parseText(func, argStart);
                        }
                        // The next argument starts just after the separator.
                        argStart = cursor.getPosition() + 1;
                    }
                    break;
            }
            // Moves past the stop character so seekAny does not find it again.
            cursor.advance();
        }

        // Unclosed parentheses
        if (StringHelper2.hasText(accumulatedNumber)) {
            attachReference(func, accumulatedNumber);
        }
        parseText(func, argStart);
    }

    /**
     * Returns the number text still being built, or "" once it has been attached. A segment joins
     * the held text only if it is a plain number of three or more digits with no fraction,
     * exponent or sign: with ',' for both separators, "SUM(1,234)" holds "1", then joins "234" as
     * "1,234", which is attached at the ')' when neither part has a currency symbol, percent sign
     * or decimal part.
     */
    private String appendNumber(ExpressionBase func, int startPos, String accumulated) throws Exception {
        String expr = cursor.getExpression();
        // The text from the argument start up to the stop character under the cursor.
        String segment = expr.substring(startPos, startPos + (cursor.getPosition() - startPos));
        NumberLiteral num = new NumberLiteral(segment);
        // Non-numeric text ends any held number: the held text is attached first, then this
        // segment, keeping argument order.
        if (!num.isNumber()) {
            if (StringHelper2.hasText(accumulated)) {
                attachReference(func, accumulated);
            }
            attachReference(func, num.getText());
            return "";
        }
        // A segment may continue the number accumulated from earlier segments
        String result;
        if (!num.isFraction() && !num.isScientific()
            && !num.isNegative() && num.getDigitCount() >= 3) {
            String sep = (!StringHelper2.isNullOrEmpty(accumulated) && !StringHelper2.isNullOrEmpty(num.getText()))
                ? Character.toString(NumberFormatter.getDecimalSeparator())
                : "";
            result = StringHelper.concat(accumulated, sep, num.getText());
        } else {
            // A shorter, signed, fractional or exponent number cannot continue the held one, so
            // the held text becomes its own argument.
            if (StringHelper2.hasText(accumulated)) {
                attachReference(func, accumulated);
            }
            result = num.getText();
        }
        // A currency symbol, percent sign or decimal part completes the number, so it is attached
        // now instead of held.
        boolean flushNow = num.hasCurrencySymbol() || num.hasPercentSign() || num.hasDecimalPart();
        if (flushNow) {
            attachReference(func, result);
            return "";
        }
        return result;
    }

    /**
     * Attaches the trimmed text from startPos up to the cursor as one argument, even when it is
     * empty.
     */
    private void parseText(ExpressionBase func, int startPos) throws Exception {
        String expr = cursor.getExpression();
        String argText = expr.substring(startPos, startPos + (cursor.getPosition() - startPos));
        argText = StringHelper.trim(argText);
        attachReference(func, argText);
    }

    /**
     * Functions that accept references first try to resolve the text as one; when that gives null,
     * or references are not accepted, the text becomes a plain value.
     */
    private void attachReference(ExpressionBase func, String refText) throws Exception {
        if (func.acceptsReferences()) {
            Converter refOp = ReferenceValue.resolveReference(context, refText, true);
            if (refOp != null) {
                func.getArguments().add(refOp);
                return;
            }
        }
        ValueNode strOp = ShapeUtils.createValue(context, refText);
        func.getArguments().add(strOp);
    }

    // ========== Operator matching ==========

    private OrderedItem tryMatchOperator(boolean expectOperand) {
        // Two-character operators are tried before their one-character prefixes, so ">=", "<=" and
        // "<>" are not split into '>' or '<' followed by another operator.
        OrderedItem op = null;

        if (cursor.matchOperator("+")) {
            op = new AddOperator();
        } else if (cursor.matchOperator("-")) {
            op = expectOperand ? new NegateOperation() : new MaxHeightCombiner();
        } else if (cursor.matchOperator("%")) {
            op = new ScaleOperation();
        } else if (cursor.matchOperator("*")) {
            op = new MultiplyOperator();
        } else if (cursor.matchOperator("/")) {
            op = new DivideOperator();
        } else if (cursor.matchOperator("^")) {
            op = new PowerOperator();
        } else if (cursor.matchOperator("=")) {
            op = new EqualOperator();
        } else if (cursor.matchOperator(">=")) {
            op = new GreaterOrEqualComparer();
        } else if (cursor.matchOperator(">")) {
            op = new GreaterThanComparer();
        } else if (cursor.matchOperator("<=")) {
            op = new LessOrEqualExpression();
        } else if (cursor.matchOperator("<>")) {
            op = new NotEqualOperator();
        } else if (cursor.matchOperator("<")) {
            op = new LessThanExpression();
        } else if (cursor.matchOperator("(")) {
            op = new OrderNineOperator();
        } else if (cursor.matchOperator(")")) {
            op = new FixedOrderRule();
        }

        // Null when nothing matched; matchOperator moves the cursor only on a match.
        return op;
    }

    // ========== Token reading ==========

    private String readToken() {
        // Reads one word and stops before any operator character or backslash; after whitespace
        // that follows its first characters, the next ordinary character ends it unread, so "12
        // 34" yields "12" with the cursor on '3'.
        StringBuilder tokenText = new StringBuilder();
        // Set once whitespace follows the token's first characters
        boolean endMarkerDelimited = false;
        // Leading whitespace does not end the word because started is still false.
        boolean started = false;

        while (cursor.getPosition() < cursor.getExpression().length()) {
            char ch = cursor.getCurrentChar();
            int action = 0; // 0=append, 1=whitespace, 2=stop, 3=always append

            if (Metrics.isWhiteSpace(ch)) {
                action = 1;
            } else {
                switch (ch) {
                    case '=':
                    case '\\':
                    case '(':
                    case ')':
                    case '<':
                    case '>':
                    case '^':
                    case '*':
                    case '/':
                    case '%':
                    case '+':
                    case '-':
                        action = 2;
                        break;
                    default:
                        // The transformer receives the text read so far; when it claims the
                        // character, that character is consumed, not appended here, and the word
                        // ends.
                        if (functions.matchChar(ch, cursor.getExpression(), cursor.getPosition(), tokenText)) {
                            cursor.advance();
                            action = 2;
                            break;
                        }
                        // The decimal separator is appended even after inner whitespace, and it
                        // does not mark the word as started.
                        String decSepStr = NumberFormatter.getDecimalSeparatorString();
                        if (decSepStr.length() == 1 && ch == decSepStr.charAt(0)) {
                            action = 3;
                            break;
                        }
                        action = 0;
                        break;
                }
            }

            boolean stop = false;
            switch (action) {
                case 0:
                    if (!endMarkerDelimited) {
                        started = true;
                        tokenText.append(ch);
                        break;
                    }
                    stop = true;
                    break;
                case 1:
                    if (started) {
                        endMarkerDelimited = true;
                    }
                    break;
                case 2:
                    stop = true;
                    break;
                case 3:
                    tokenText.append(ch);
                    break;
                default:
                    throw new IllegalArgumentException();
            }

            if (stop) {
                break;
            }

            cursor.advance();
        }

        return StringHelper.trim(tokenText.toString());
    }
}
