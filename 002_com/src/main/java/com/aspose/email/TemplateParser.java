/*
 * Turns the token stream from TemplateLexer into a list of nodes by recursive descent. Top-level
 * nodes are text, references, blocks with named arguments, and bracketed expressions. Expressions
 * climb a precedence ladder of or, and, equality, comparison and primary, with each binary level
 * building left-associative TwoPartNode trees. One token of lookahead is kept in current and moved
 * forward by advance and expect. A bracketed expression that fails to parse is rewound through the
 * lexer's saved Bounds and emitted as literal text.
 */
package com.aspose.email;

import com.aspose.email.internal.b.ByteEncoder;
import com.aspose.email.internal.b.IntFormatter;
import com.aspose.email.internal.b.StringHelper;
import com.aspose.email.system.EnumExtensions;

class TemplateParser 

{

    private final TemplateLexer lexer;  
  
    /**
     * Single lookahead token; it is null until parse makes the first call to advance.
     */
    private Token current;  
  
    /**
     * Reused across calls: parse clears and refills it, so a list returned earlier changes if
     * parse runs again.
     */
    private final NodeList2 result;  
  
    public TemplateParser(TemplateLexer lexer)

    {  
  
        this.lexer = lexer;  
  
        this.result = new NodeList2();  
    }

    /// Returns the current token and moves on to the next one.
    private Token advance() {  
  
        final Token token = this.current;  
  
        this.current = this.lexer.nextToken();  
  
        return token;  
    }

    /// Like advance(), but fails when the consumed token is not of the given type.
    private Token expect(int tokenType) {  
  
        final Token token = this.current;  
  
        // The next token is fetched before the type check, so the error reports the position of
        // the token after the one that failed.
        this.current = this.lexer.nextToken();  
  
        if (token.getType() != tokenType) {
            throw new TemplateSyntaxException(StringHelper.concat(new String[]{}),
                    this.current.getLine(), this.current.getColumn());
        }
  
        return token;  
    }

    private Token current() {  
        return this.current;  
    }

    public final NodeList2 parse() {  
  
        // Clearing first lets one parser instance run parse more than once.
        this.result.clear();  
  
        // Loads the first token into current; nothing may read current before this.
        this.advance();  
  
        while (true) {
            final RangeBase node = this.parseNode();  
            // A null node means end of input and stops the loop.
            if (node == null) {
                break;
            }
            this.result.add(node);
        }
  
        return this.result;  
    }

    /// Returns the next node, or null at the end of input.
    private RangeBase parseNode() {
        // At top level, type 0 ends input, 7 starts a reference, 4 a block, 3 is plain text and 9
        // opens a bracketed expression; any other type throws.
        switch (this.current().getType()) {
            case 0:
                return null;
            case 7:
                return this.parseReference();
            case 4:
                return this.parseBlock();
            case 3: {
                final TextNode textNode = new TextNode(this.current().getLine(), this.current().getColumn(), this.current().getText());
                this.advance();
                return textNode;
            }
            case 9: {
                // The lexer position is copied before parsing so that a failure can rewind to it.
                final Bounds bounds = this.lexer.saveState().copy();
                final Token current = this.current;
                try {
                    return this.parseBracketed();
                } catch (TemplateSyntaxException exception) {
                    // Not a valid expression: rewind and emit the text with a leading '#'.
                    this.current = current;
                    // Only the extra slot is reset; the other four fields come from the snapshot.
                    bounds.extra = 0;
                    // A fresh copy is passed so the lexer does not share this snapshot.
                    this.lexer.restoreState(bounds.copy());
                    // After rewinding, this advance drops the opening token and loads the next
                    // one. Its text becomes the node, prefixed with '#', and the second advance
                    // moves past it.
                    this.advance();
                    final TextNode textNode2 = new TextNode(this.current().getLine(), this.current().getColumn(), StringHelper.concat(new String[]{"#", this.current().getText()}));
                    this.advance();
                    return textNode2;
                }

            }
            default: {
                throw new TemplateSyntaxException(StringHelper.concat(new String[]{TextDecoder.decode(new byte[]{}), EnumExtensions.toString(StatusCode2.class, this.current().getType())}), this.current().getLine(), this.current().getColumn());
            }
        }
    }

    private ReferenceNode parseReference() {
        // A reference is type 7, an identifier (type 2), then type 5; the node takes the
        // identifier's position.
        this.expect(7);
        final Token token = this.expect(2);
        this.expect(5);
        return new ReferenceNode(token.getLine(), token.getColumn(), token.getText());
    }

    private IntRangeBase parseBracketed() {
        // Type 9 opens and type 10 closes the expression; any mismatch throws, and parseNode
        // catches that at top level.
        this.expect(9);
        final IntRangeBase expression = this.parseExpression();
        this.expect(10);
        return expression;
    }

    private BlockNode parseBlock() {
        this.expect(4);
        final Token token = this.expect(2);
        final BlockNode blockNode = new BlockNode(token.getLine(), token.getColumn(), token.getText());  
        // Arguments are read while the lookahead is an identifier; each is a name, a type-8 token
        // and then a group.
        while (this.current().getType() == 2) {
            blockNode.getArguments().add(this.parseArgument());
        }

        // The block ends with type 5, or with type 6, which marks it self-closing; anything else
        // throws.
        if (this.current().getType() == 5) {
            this.advance();
        } else {
            if (this.current().getType() != 6) {
                throw new TemplateSyntaxException(StringHelper.concat(new String[]{TextDecoder.decode(new byte[]{}),
                        com.aspose.email.system.Enum.getName(StatusCode2.class, this.current().getType())}), this.current().getLine(), this.current().getColumn());
            }
            this.advance();
            blockNode.setSelfClosing(true);
        }

        return blockNode;
    }

    private ArgumentNode parseArgument() {
        final Token token = this.expect(2);
        this.expect(8);
        Object values = null;
        // An argument value must start with a group (type 27); any other token throws.
        if (this.current().getType() == 27) {
            final IntRangeBase group = this.parseGroup();
            return new ArgumentNode(token.getText(), group);  
        }

        throw new TemplateSyntaxException(StringHelper.concat(new String[]{TextDecoder.decode(new byte[]{}), com.aspose.email.system.Enum.getName(StatusCode2.class, this.current().getType()),
                TextDecoder.decode(new byte[]{})}), this.current().getLine(), this.current().getColumn());
    }

    /// Parses a group; a group with a single item yields that item itself.
    private IntRangeBase parseGroup() {
        final Token token = this.expect(27);
        final SequenceList sequenceList = new SequenceList(token.getLine(), token.getColumn());
        while (true) {
            final Token token2 = this.current();
            // Type 28 closes the group; reaching end of input (type 0) first throws.
            if (token2.getType() == 28) {
                break;
            }
            if (token2.getType() == 0) {
                throw new TemplateSyntaxException(TextDecoder.decode(new byte[]{}), token2.getLine(), token2.getColumn());
            }
            // Items are strings (type 29) or bracketed expressions (type 9); any other token
            // throws.
            if (token2.getType() == 29) {
                this.advance();
                sequenceList.addItem(new StringRangeItem(token2.getLine(), token2.getColumn(), token2.getText()));
            } else if (token2.getType() != 9) {
                throw new TemplateSyntaxException(StringHelper.concat(new String[]{}), token2.getLine(), token2.getColumn());
            } else {
                sequenceList.addItem(this.parseBracketed());
            }
        }

        // Consumes the closing token.
        this.advance();
        // A single-item group is unwrapped, so a group holding one string yields a plain
        // StringRangeItem; Template2 reads a block's name argument in that form.
        if (sequenceList.size() == 1) {
            return sequenceList.getItem(0);
        }
        return sequenceList;
    }

    private IntRangeBase parseExpression() {
        return this.parseOr();
    }

    private IntRangeBase parseOr() {  
  
        IntRangeBase twoPartNode;

        // Left-associative: for a or b or c, the check, advance and parseAnd repeat to give ((a or
        // b) or c), each node taking the leftmost operand's position.
        for (twoPartNode = this.parseAnd(); this.current().getType() == 19; twoPartNode = new TwoPartNode(twoPartNode.getLine(), twoPartNode.getColumn(), twoPartNode, 19, this.parseAnd())) {  
  
            this.advance();  
        }  
  
        return twoPartNode;  
    }

    private IntRangeBase parseAnd() {  
        IntRangeBase twoPartNode;

        // Same loop as parseOr for type 20; it binds tighter because parseOr calls it for each
        // operand.
        for (twoPartNode = this.parseEquality(); this.current().getType() == 20; twoPartNode = new TwoPartNode(twoPartNode.getLine(), twoPartNode.getColumn(), twoPartNode, 20, this.parseEquality())) {  
  
            this.advance();  
        }  
  
        return twoPartNode;  
    }

    private IntRangeBase parseEquality() {  
        IntRangeBase twoPartNode = this.parseComparison();

        // Types 21 and 22 form the equality level, and the operator's own type is stored in the
        // node.
        while (this.current().getType() == 21 || this.current().getType() == 22) {  
  
            final Token operator = this.advance();  
            final IntRangeBase right = this.parseComparison();
            twoPartNode = new TwoPartNode(twoPartNode.getLine(), twoPartNode.getColumn(), twoPartNode, operator.getType(), right);
        }  
  
        return twoPartNode;  
    }

    private IntRangeBase parseComparison() {  
        IntRangeBase twoPartNode = this.parsePrimary();

        // Types 23 to 26 form the comparison level, the tightest of the binary levels.
        while (this.current().getType() == 23 || this.current().getType() == 25 || this.current().getType() == 24 || this.current().getType() == 26) {  
  
            final Token operator = this.advance();  
            final IntRangeBase right = this.parsePrimary();
            twoPartNode = new TwoPartNode(twoPartNode.getLine(), twoPartNode.getColumn(), twoPartNode, operator.getType(), right);
        }  
  
        return twoPartNode;  
    }

    private IntRangeBase parsePrimary() {  
  
        // A group can also stand as an operand.
        if (this.current().getType() == 27) {  
            return this.parseGroup();  
        }  
        IntRangeBase range;
        if (this.current().getType() == 2) {  
  
            final Token token = this.advance();  
            Object values = null;

            // An identifier followed by type 11 becomes a TokenGroup with arguments closed by type
            // 12; otherwise it is an IdentifierNode.
            if (this.current().getType() == 11) {  
  
                this.advance();  
  
                final IntRangeBase[] xs = this.parseArguments();  
  
                this.expect(12);  
  
                range = new TokenGroup(token.getLine(), token.getColumn(), token.getText(), xs);  
            } else {  
  
                range = new IdentifierNode(token.getLine(), token.getColumn(), token.getText());  
            }  
  
            // Suffixes repeat. Type 13 plus an identifier wraps range in a GenericType2 when an
            // argument list follows, otherwise in a SearchTermPair. Type 17 wraps range and an
            // inner expression, closed by type 18, in a RangePair. Each suffix wraps the previous
            // node, so chains nest left to right.
            while (this.current().getType() == 13 || this.current().getType() == 17) {  
                if (this.current().getType() == 13) {  
  
                    this.advance();  
  
                    final Token token1 = this.expect(2);  
  
                    if (this.current().getType() == 11) {  
  
                        this.advance();  
  
                        final IntRangeBase[] xs1 = this.parseArguments();  
  
                        this.expect(12);  
  
                        range = new GenericType2(token1.getLine(), token1.getColumn(), range, token1.getText(), xs1);  
                    } else {  
  
                        range = new SearchTermPair(token1.getLine(), token1.getColumn(), range, token1.getText());  
                    }  
                } else {  
                    final Token token2 = this.advance();  
  
                    final IntRangeBase expression = this.parseExpression();  
  
                    this.expect(18);  
  
                    range = new RangePair(token2.getLine(), token2.getColumn(), range, expression);  
                }  
            }  
            return range;  
        }  
        if (this.current().getType() == 15) {  
  
            // Type 15 is read as an int and type 16 below as a double; the position is read before
            // advancing, so the node keeps the literal's own position.
            final int num = IntFormatter.parseInt(this.current().getText());  
  
            final IntPair intPair = new IntPair(this.current().getLine(), this.current().getColumn(), num);  
  
            this.advance();  
            return intPair;  
        }  
        if (this.current().getType() == 16) {  
  
            final double num2 = ByteEncoder.parseDouble(this.current().getText());  
  
            final RatioValue ratioValue = new RatioValue(this.current().getLine(), this.current().getColumn(), num2);  
  
            this.advance();  
  
            return ratioValue;  
        }  
        // Parentheses (types 11 and 12) return the inner expression itself and add no node.
        if (this.current().getType() == 11) {  
  
            this.advance();  
  
            final IntRangeBase expression2 = this.parseExpression();  
  
            this.expect(12);  
  
            return expression2;  
        }  
  
        // Any other token cannot start an operand.
        throw new TemplateSyntaxException(StringHelper.concat(new String[]{TextDecoder.decode(new byte[]{}),
                com.aspose.email.system.Enum.getName(StatusCode2.class, this.current().getType()),
                TextDecoder.decode(new byte[]{})}), this.current().getLine(), this.current().getColumn());  
    }

    /// Parses comma-separated expressions up to the closing token.
    private IntRangeBase[] parseArguments() {  
  
        final ExpressionList list = new ExpressionList();  

        int num = 0;  
        // An empty list ends at once on type 12. From the second item on, type 14 must separate
        // the items; for example, tokens a, 14, b, 12 give two expressions.
        while (this.current().getType() != 12) {  
            if (num > 0) {  
  
                this.expect(14);  
            }  
  
            list.add(this.parseExpression());  
  
            ++num;  
        }  
  
        // The closing token is left for the caller's expect(12).
        return list.toArray();  
    }


}
