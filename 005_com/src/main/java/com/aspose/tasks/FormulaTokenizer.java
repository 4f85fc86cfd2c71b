/*
 * Splits a formula string into tokens one at a time: each nextToken call looks at the character at
 * the current position and returns an operator, comparison operator, bracket, argument separator,
 * number, quoted text or name token, then moves position past the characters it used. Names are
 * matched without regard to case, first against the shared table of named values and then against
 * this instance's function table, and a match is returned as a duplicate carrying the name as
 * typed. The ExpressionParser passed in decides which characters are argument separators.
 * lastToken, updated after every token, changes how the next quote character is read, so tokens
 * must be pulled in order until nextToken returns null.
 */
package com.aspose.tasks;

import com.aspose.tasks.private_.collections2.HashIntMap;
import com.aspose.tasks.private_.collections2.IDictionaryBase;
import com.aspose.tasks.private_.decimal.CharClassifier;
import com.aspose.tasks.private_.decimal.StringHelper;
import com.aspose.tasks.private_.encoding.TextBuilder;
import com.aspose.tasks.private_.errors2.FormatException2;

class FormulaTokenizer {
    /**
     * Shared by every instance and filled once by the static initializer at the end of the class;
     * readName checks it before the function table, so a name present in both resolves to the
     * named value.
     */
    private static IDictionaryBase<String, Token> namedValues;
    private String input;
    /**
     * Rebuilt by each constructor call, so every tokenizer holds its own function table rather
     * than a shared one.
     */
    private IDictionaryBase<String, FunctionToken> functions;
    /**
     * Index of the next unread character, starting at 0; every branch of nextToken advances it by
     * exactly the number of characters its token covers.
     */
    private int position;
    /**
     * Only isArgumentSeparator is used, both in nextToken and inside readNumber's loop.
     */
    private ExpressionParser separators;
    /**
     * Read by readQuotedString to choose between its two branches, and replaced by every token
     * nextToken returns.
     */
    private Token lastToken;

    public FormulaTokenizer(String input, ExpressionParser separators) {
        this.functions = buildFunctions();
        // Seeding with a type-1 token means a quote at the very start of the input never takes the
        // type-28 branch of readQuotedString.
        this.lastToken = new Token(1);
        this.input = input;
        this.separators = separators;
    }

    /**
     * Maps each function key to a prototype FunctionToken; readName upper-cases a name before the
     * lookup, so an entry can only ever match if its key is already in invariant upper case.
     */
    private static IDictionaryBase<String, FunctionToken> buildFunctions() {
        HashIntMap result = new HashIntMap<>();
        result.add(yp.a(new byte[]{}), new ElementAtFunction());
        result.add(yp.a(new byte[]{}), new IfFunction());
        result.add(yp.a(new byte[]{}), new IsNumberFunction());
        result.add(yp.a(new byte[]{}), new IsNullFunction());
        result.add(yp.a(new byte[]{}), new PairSwitchFunction());
        result.add(yp.a(new byte[]{}), new TextFunction());
        result.add(yp.a(new byte[]{}), new TextValueFunction());
        result.add(yp.a(new byte[]{}), new ToByteFunction());
        result.add(yp.a(new byte[]{}), new ParseDoubleFunction());
        result.add(yp.a(new byte[]{}), new ToBitsFunction());
        result.add(yp.a(new byte[]{}), new ParseDoubleValueFunction());
        result.add(yp.a(new byte[]{}), new ParseDoubleCheckedFunction());
        result.add(yp.a(new byte[]{}), new CharFunction());
        result.add(yp.a(new byte[]{}), new ToIntegerFunction());
        result.add(yp.a(new byte[]{}), new ToLongFunction());
        result.add(yp.a(new byte[]{}), new ToFloatFunction());
        result.add(yp.a(new byte[]{}), new ToStringFunction());
        result.add(yp.a(new byte[]{}), new NumericStringFunction());
        result.add(yp.a(new byte[]{}), new DateFromPartsFunction());
        result.add(yp.a(new byte[]{}), new EpochDateFunction());
        result.add(yp.a(new byte[]{}), new DoubleConverter());
        result.add(yp.a(new byte[]{}), new FormatNumberFunction());
        result.add(yp.a(new byte[]{}), new ToNumberFunction());
        result.add(yp.a(new byte[]{}), new FirstComponentFunction());
        result.add(yp.a(new byte[]{}), new SecondComponentFunction());
        result.add(yp.a(new byte[]{}), new NumericFunction());
        result.add(yp.a(new byte[]{}), new WeekdayFunction());
        result.add(yp.a(new byte[]{}), new LookupConversionFunction());
        result.add(yp.a(new byte[]{}), new DoubleFunction());
        result.add(yp.a(new byte[]{}), new ParseNumberFunction());
        result.add(yp.a(new byte[]{}), new TextCaseFunction());
        result.add(yp.a(new byte[]{}), new DateValueCodec());
        result.add(yp.a(new byte[]{}), new ValueDecoder());
        result.add(yp.a(new byte[]{}), new NumberParser());
        result.add(yp.a(new byte[]{}), new WeekDayFunction());
        result.add(yp.a(new byte[]{}), new NumericFunction2());
        result.add(yp.a(new byte[]{}), new DefaultConverter());
        result.add(yp.a(new byte[]{}), new DateAddFunction());
        result.add(yp.a(new byte[]{}), new DateDiffFunction());
        result.add(yp.a(new byte[]{}), new DatePartFunction());
        result.add(yp.a(new byte[]{}), new ValueTypeFunction());
        result.add(yp.a(new byte[]{}), new DefaultValueFunction());
        result.add(yp.a(new byte[]{}), new TimeDurationFunction());
        result.add(yp.a(new byte[]{}), new SignedDifferenceFunction());
        result.add(yp.a(new byte[]{}), new FormulaFunctionWithOptionalText());
        result.add(yp.a(new byte[]{}), new SingleArgFunction());
        result.add(yp.a(new byte[]{}), new ExpressionFunction());
        result.add(yp.a(new byte[]{}), new PriceValueCodec());
        result.add(yp.a(new byte[]{}), new DoubleFunction2());
        result.add(yp.a(new byte[]{}), new CountFunction());
        result.add(yp.a(new byte[]{}), new NumericFunction3());
        result.add(yp.a(new byte[]{}), new RoundFunction());
        result.add(yp.a(new byte[]{}), new ArithmeticFunction());
        result.add(yp.a(new byte[]{}), new RoundFunction2());
        result.add(yp.a(new byte[]{}), new TruncateFunction());
        result.add(yp.a(new byte[]{}), new RoundFunction3());
        result.add(yp.a(new byte[]{}), new RoundFunction4());
        result.add(yp.a(new byte[]{}), new RoundingFunction());
        result.add(yp.a(new byte[]{}), new ScaleRoundFunction());
        result.add(yp.a(new byte[]{}), new ScaleTruncFunction());
        result.add(yp.a(new byte[]{}), new AbsoluteValueFunction());
        result.add(yp.a(new byte[]{}), new FormatFunction());
        result.add(yp.a(new byte[]{}), new SearchFunction());
        result.add(yp.a(new byte[]{}), new StringConvertFunction());
        result.add(yp.a(new byte[]{}), new LeftFunction());
        result.add(yp.a(new byte[]{}), new LengthFunction());
        result.add(yp.a(new byte[]{}), new StringCodeFunction());
        result.add(yp.a(new byte[]{}), new SubstringFunction());
        result.add(yp.a(new byte[]{}), new StringTrimFunction());
        result.add(yp.a(new byte[]{}), new TrimmedStringConverter());
        result.add(yp.a(new byte[]{}), new SpaceFunction());
        result.add(yp.a(new byte[]{}), new StringCompareFunction());
        result.add(yp.a(new byte[]{}), new FillFunction());
        result.add(yp.a(new byte[]{}), new StringFunction());
        result.add(yp.a(new byte[]{}), new StringifyFunction());
        return result;
    }

    /**
     * Maps keys to prototype tokens of several kinds (Operator, DefaultDoubleItem, BlankToken and
     * DoubleConstant with the values listed), letting a word in the formula stand for an operator
     * or a fixed number; the same upper-case rule as the function table applies to these keys.
     */
    private static IDictionaryBase<String, Token> buildNamedValues() {
        IDictionaryBase result = new HashIntMap<>();
        result.add(yp.a(new byte[]{}), new Operator(20, yp.a(new byte[]{}), 9));
        result.add(yp.a(new byte[]{}), new Operator(21, yp.a(new byte[]{}), 10));
        result.add(yp.a(new byte[]{}), new Operator(22, yp.a(new byte[]{}), 2));
        result.add(yp.a(new byte[]{}), new Operator(11, yp.a(new byte[]{}), 3));
        result.add(yp.a(new byte[]{}), new DefaultDoubleItem(yp.a(new byte[]{})));
        result.add(yp.a(new byte[]{}), new BlankToken(yp.a(new byte[]{})));
        result.add(yp.a(new byte[]{}), new DefaultDoubleItem(yp.a(new byte[]{})));
        result.add(yp.a(new byte[]{}), new BlankToken(yp.a(new byte[]{})));
        result.add(yp.a(new byte[]{}), new DoubleConstant(yp.a(new byte[]{}), 3.0D));
        result.add(yp.a(new byte[]{}), new DoubleConstant(yp.a(new byte[]{}), 4.0D));
        result.add(yp.a(new byte[]{}), new DoubleConstant(yp.a(new byte[]{}), 5.0D));
        result.add(yp.a(new byte[]{}), new DoubleConstant(yp.a(new byte[]{}), 6.0D));
        result.add(yp.a(new byte[]{}), new DoubleConstant(yp.a(new byte[]{}), 7.0D));
        result.add(yp.a(new byte[]{}), new DoubleConstant(yp.a(new byte[]{}), 8.0D));
        result.add(yp.a(new byte[]{}), new DoubleConstant(yp.a(new byte[]{}), 9.0D));
        result.add(yp.a(new byte[]{}), new DoubleConstant(yp.a(new byte[]{}), 10.0D));
        result.add(yp.a(new byte[]{}), new DoubleConstant(yp.a(new byte[]{}), 11.0D));
        result.add(yp.a(new byte[]{}), new DoubleConstant(yp.a(new byte[]{}), 12.0D));
        result.add(yp.a(new byte[]{}), new DoubleConstant(yp.a(new byte[]{}), 35.0D));
        result.add(yp.a(new byte[]{}), new DoubleConstant(yp.a(new byte[]{}), 36.0D));
        result.add(yp.a(new byte[]{}), new DoubleConstant(yp.a(new byte[]{}), 37.0D));
        result.add(yp.a(new byte[]{}), new DoubleConstant(yp.a(new byte[]{}), 38.0D));
        result.add(yp.a(new byte[]{}), new DoubleConstant(yp.a(new byte[]{}), 39.0D));
        result.add(yp.a(new byte[]{}), new DoubleConstant(yp.a(new byte[]{}), 40.0D));
        result.add(yp.a(new byte[]{}), new DoubleConstant(yp.a(new byte[]{}), 41.0D));
        result.add(yp.a(new byte[]{}), new DoubleConstant(yp.a(new byte[]{}), 42.0D));
        result.add(yp.a(new byte[]{}), new DoubleConstant(yp.a(new byte[]{}), 43.0D));
        result.add(yp.a(new byte[]{}), new DoubleConstant(yp.a(new byte[]{}), 44.0D));
        result.add(yp.a(new byte[]{}), new DoubleConstant(yp.a(new byte[]{}), 0.0D));
        result.add(yp.a(new byte[]{}), new DoubleConstant(yp.a(new byte[]{}), 1.0D));
        result.add(yp.a(new byte[]{}), new DoubleConstant(yp.a(new byte[]{}), 2.0D));
        result.add(yp.a(new byte[]{}), new DoubleConstant(yp.a(new byte[]{}), 3.0D));
        result.add(yp.a(new byte[]{}), new DoubleConstant(yp.a(new byte[]{}), 4.0D));
        result.add(yp.a(new byte[]{}), new DoubleConstant(yp.a(new byte[]{}), 5.0D));
        result.add(yp.a(new byte[]{}), new DoubleConstant(yp.a(new byte[]{}), 6.0D));
        result.add(yp.a(new byte[]{}), new DoubleConstant(yp.a(new byte[]{}), 7.0D));
        result.add(yp.a(new byte[]{}), new DoubleConstant(yp.a(new byte[]{}), 8.0D));
        result.add(yp.a(new byte[]{}), new DoubleConstant(yp.a(new byte[]{}), 9.0D));
        result.add(yp.a(new byte[]{}), new DoubleConstant(yp.a(new byte[]{}), 10.0D));
        result.add(yp.a(new byte[]{}), new DoubleConstant(yp.a(new byte[]{}), 11.0D));
        result.add(yp.a(new byte[]{}), new DoubleConstant(yp.a(new byte[]{}), 12.0D));
        result.add(yp.a(new byte[]{}), new DoubleConstant(yp.a(new byte[]{}), 13.0D));
        result.add(yp.a(new byte[]{}), new DoubleConstant(yp.a(new byte[]{}), 14.0D));
        result.add(yp.a(new byte[]{}), new DoubleConstant(yp.a(new byte[]{}), 15.0D));
        result.add(yp.a(new byte[]{}), new DoubleConstant(yp.a(new byte[]{}), 16.0D));
        result.add(yp.a(new byte[]{}), new DoubleConstant(yp.a(new byte[]{}), 17.0D));
        result.add(yp.a(new byte[]{}), new DoubleConstant(yp.a(new byte[]{}), 18.0D));
        result.add(yp.a(new byte[]{}), new DoubleConstant(yp.a(new byte[]{}), 19.0D));
        result.add(yp.a(new byte[]{}), new DoubleConstant(yp.a(new byte[]{}), 20.0D));
        result.add(yp.a(new byte[]{}), new DoubleConstant(yp.a(new byte[]{}), 255.0D));
        return result;
    }

    /**
     * Returns null once position reaches the end of the input, so an empty string yields null on
     * the first call; otherwise it returns exactly one token and leaves position at the first
     * unread character.
     */
    public Token nextToken() {
        if (this.position >= this.input.length()) {
            return null;
        } else {
            char current = this.input.charAt(this.position);
            Token token;
            // Whitespace is tested before the separator check and the switch, so a whitespace
            // character can never act as an argument separator or start a name.
            if (CharClassifier.isWhiteSpace(current)) {
                // a run of whitespace yields a single token
                token = new Token(30, StringHelper.fromCharArray(new char[]{current}));
                ++this.position;
                this.skipWhitespace();
            } else if (this.separators.isArgumentSeparator(current)) {
                token = new Token(27, yp.a(new byte[]{}));
                ++this.position;
            } else {
                switch (current) {
                case '\"':
                case '\'':
                    token = this.readQuotedString(current);
                    break;
                case '&':
                    token = new Operator(10, yp.a(new byte[]{}), 11);
                    ++this.position;
                    break;
                case '(':
                    token = new Operator(3, yp.a(new byte[]{}), 1);
                    ++this.position;
                    break;
                case ')':
                    token = new Operator(5, yp.a(new byte[]{}), 1);
                    ++this.position;
                    break;
                case '*':
                    // '*', '/' and '\' all pass 3 as the third argument, '+' and '-' pass 4, and
                    // '^' passes 2; new operators should reuse the value of the group they belong
                    // with.
                    token = new Operator(8, yp.a(new byte[]{}), 3);
                    ++this.position;
                    break;
                case '+':
                    token = new Operator(6, yp.a(new byte[]{}), 4);
                    ++this.position;
                    break;
                // Reached by ',' or '.' only when the parser does not treat that character as an
                // argument separator; both then start a number, so ".5" becomes one constant.
                case ',':
                case '.':
                case '0':
                case '1':
                case '2':
                case '3':
                case '4':
                case '5':
                case '6':
                case '7':
                case '8':
                case '9':
                    token = this.readNumber();
                    break;
                case '-':
                    token = new Operator(7, yp.a(new byte[]{}), 4);
                    ++this.position;
                    break;
                case '/':
                    token = new Operator(9, yp.a(new byte[]{}), 3);
                    ++this.position;
                    break;
                case '<':
                    // The two-character forms are tried before the single '<' fallback; checking
                    // the single character first would split them into two tokens.
                    if (this.matchesAhead(yp.a(new byte[]{}))) {
                        token = new ComparisonOperator(15, yp.a(new byte[]{}), 7);
                        this.position += 2;
                    } else if (this.matchesAhead(yp.a(new byte[]{}))) {
                        token = new ComparisonOperator(17, yp.a(new byte[]{}), 6);
                        this.position += 2;
                    } else {
                        token = new ComparisonOperator(16, yp.a(new byte[]{}), 6);
                        ++this.position;
                    }
                    break;
                case '=':
                    token = new ComparisonOperator(14, yp.a(new byte[]{}), 7);
                    ++this.position;
                    break;
                case '>':
                    // Same ordering as for '<': the two-character form must be tried before the
                    // one-character fallback.
                    if (this.matchesAhead(yp.a(new byte[]{}))) {
                        token = new ComparisonOperator(19, yp.a(new byte[]{}), 6);
                        this.position += 2;
                    } else {
                        token = new ComparisonOperator(18, yp.a(new byte[]{}), 6);
                        ++this.position;
                    }
                    break;
                case '[':
                    token = new Token(2, yp.a(new byte[]{}));
                    ++this.position;
                    break;
                case '\\':
                    token = new Operator(13, yp.a(new byte[]{}), 3);
                    ++this.position;
                    break;
                case ']':
                    token = new Token(4, yp.a(new byte[]{}));
                    ++this.position;
                    break;
                case '^':
                    token = new Operator(12, yp.a(new byte[]{}), 2);
                    ++this.position;
                    break;
                // Every other character goes to readName, which throws FormatException2 if it
                // cannot start a name, for example a stray '!' or '#'.
                default:
                    token = this.readName();
                }
            }

            // Recording the token here is what lets readQuotedString see the previous token type
            // on the following call.
            this.lastToken = token;
            return token;
        }
    }

    /**
     * Returns true when the input at position starts with text; the first branch handles the
     * remaining input being exactly text.length() long, the second the case where more follows,
     * and fewer remaining characters give false.
     */
    private boolean matchesAhead(String text) {
        if (this.input.length() == this.position + text.length() && StringHelper
                .equalsOrdinal(StringHelper.substringFrom(this.input, this.position), text)) {
            return true;
        } else {
            return this.input.length() > this.position + text.length() && StringHelper
                    .equalsOrdinal(StringHelper.substring(this.input, this.position, text.length()), text);
        }
    }

    /**
     * Accepts letters, digits, '%' (37), '-' (45), '_' (95), '/' (47) and surrogate halves, so
     * inside a name "x-1" or "a/b" stays one token instead of splitting on the operator.
     */
    private boolean isNameChar(char c) {
        if (CharClassifier.isWhiteSpace(c)) {
            return false;
        } else if (!CharClassifier.isLetterOrDigit(c) && c != 37 && c != 45 && c != 95 && c != 47) {
            return CharClassifier.isSurrogate(c);
        } else {
            return true;
        }
    }

    /**
     * Collects the longest run of number characters from position; it is only reached from
     * nextToken when at least one character remains, so the first charAt is in range.
     */
    private Token readNumber() {
        TextBuilder builder = new TextBuilder();

        // Because && binds tighter than ||, '.' (46) is always taken while ',' (44) is taken only
        // if it is not the argument separator; with ',' as separator "1,5" stops after "1",
        // otherwise it reads as "1,5".
        for (char current = this.input.charAt(this.position); CharClassifier.isDigit(current) || current == 46 || current == 44
                && !this.separators.isArgumentSeparator(current); current = this.input.charAt(this.position)) {
            builder.appendChar(current);
            ++this.position;
            // Stops when the input ends, which keeps the next charAt in the loop header from
            // reading past the end.
            if (this.input.length() <= this.position) {
                break;
            }
        }

        // A one-character result matching the fixed text becomes a type-27 token, the same type
        // nextToken gives argument separators; anything else becomes a ConstantToken holding the
        // raw digits, with no numeric conversion here.
        return builder.getLength() == 1 && StringHelper.equalsOrdinal(builder.toString(), yp.a(new byte[]{}))
                ? new Token(27, yp.a(new byte[]{}))
                : new ConstantToken(builder.toString());
    }

    /**
     * Reads quoted text starting at an opening quote and returns it with quotes on both ends,
     * leaving position on the closing quote; for 'ab' starting at 0 it returns 'ab' with position
     * 3.
     */
    private Token readQuotedString(char quote) {
        // After a type-28 token, the quote is consumed alone and returned as a type-28 token
        // holding just that quote character.
        if (this.lastToken.getType() == 28) {
            ++this.position;
            return new Token(28, CharClassifier.charToString(quote));
        } else {
            TextBuilder builder = new TextBuilder();
            builder.append(CharClassifier.charToString(quote));
            // The loop stops at the next occurrence of the same quote character, so a double quote
            // inside single-quoted text does not end it.
            ++this.position;

            // the closing quote is not consumed here; the next call emits it as its own token
            for (char current = this.input.charAt(this.position); current != quote; current = this.input.charAt(this.position)) {
                builder.appendChar(current);
                ++this.position;
                if (this.input.length() <= this.position) {
                    break;
                }
            }

            // The closing quote is added even when the loop ended because the input ran out, so
            // unterminated text such as 'ab still comes back as 'ab'.
            builder.append(CharClassifier.charToString(quote));
            return new NumberToken(builder.toString());
        }
    }

    /**
     * Reads a name and resolves it to a named value, a function or a plain name token; throws
     * FormatException2 when the first character cannot start a name.
     */
    private Token readName() {
        TextBuilder builder = new TextBuilder();
        char current = this.input.charAt(this.position);
        // A lone '%' (37) is consumed and returned as a type-1 token with fixed text, before any
        // name is collected.
        if (current == 37) {
            ++this.position;
            return new Token(1, yp.a(new byte[]{}));
        } else if (CharClassifier.isLetterOrDigit(current) || current == 45 || current == 95) {
            while (this.isNameChar(current)) {
                builder.appendChar(current);
                ++this.position;
                if (this.input.length() <= this.position) {
                    // Breaking at the end keeps charAt in range; otherwise the loop stops at the
                    // first character isNameChar rejects, such as whitespace or '('.
                    break;
                }

                current = this.input.charAt(this.position);
            }

            String name = builder.toString();
            // The lookup key is upper-cased while the token text keeps the original spelling, so
            // "Abs" and "ABS" find the same entry but each token shows what was typed.
            String key = StringHelper.toUpperInvariant(builder.toString());
            if (namedValues.containsKey(key)) {
                // The table entry itself is not given the new text; setText is applied to the
                // result of duplicate(), keeping the stored prototype unchanged for later lookups.
                Token token = namedValues.get(key).duplicate();
                token.setText(name);
                return token;
            } else if (this.functions.containsKey(key)) {
                Token token = this.functions.get(key).duplicate();
                token.setText(name);
                return token;
            } else {
                // Names found in neither table become type-1 tokens, the same type the tokenizer
                // starts with as lastToken.
                return new Token(1, name);
            }
        } else {
            throw new FormatException2(yp.a(new byte[]{}));
        }
    }

    /**
     * Advances past every consecutive whitespace character and stops at the end of the input, so
     * trailing whitespace leaves position equal to the input length.
     */
    private void skipWhitespace() {
        while (this.input.length() > this.position && CharClassifier.isWhiteSpace(this.input.charAt(this.position))) {
            ++this.position;
        }

    }

    static {
        // Runs once when the class is initialised, so namedValues is filled before any instance
        // can call readName.
        namedValues = buildNamedValues();
    }
}
