/*
 * Recursive-descent parser that turns a token list into a selector tree, or returns null on any
 * syntax error. parse resets the shared cursor state and reads one sequence of simple selectors.
 * It then repeatedly reads a combinator token and the next sequence, wrapping several sequences in
 * a SelectorChain. Every helper reads through currentType, currentToken and peekType, which report
 * type 37 past the end, so running out of tokens is an ordinary mismatch rather than an index
 * error. Each parse call overwrites the fields, so an instance handles one parse at a time.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;
import com.belvovio.signature.internal.pdf.ElementNameTable;
import com.belvovio.signature.internal.pdf.StringHelper;
import java.util.ArrayList;

final class SelectorParser
{
    /**
     * Cursor state for the current parse; position only moves forward, and only through advance.
     */
    private TokenList tokens;
    private int position;
    private PseudoClassRegistry resolver;

    /**
     * The switches below look names up by their index in this table, so inserting or reordering
     * entries changes which case each name reaches. The first four entries are the pseudo-element
     * names.
     */
    private static final ElementNameTable KEYWORDS = new ElementNameTable(
        "before", "after", "first-line", "first-letter",
        "lang", "nth-child", "nth-last-child", "nth-of-type", "nth-last-of-type",
        "root", "empty", "first-child", "last-child", "first-of-type", "last-of-type", "only-child", "only-of-type",
        "link");

    final MatchedDeclaration parse(MediaQueryList tokens, PseudoClassRegistry resolver)
    {
        this.tokens = tokens;
        this.resolver = resolver;
        position = 0;
        // A null or empty list yields null without anything being read.
        if (this.tokens == null || position >= this.tokens.getCount()) { return null; }

        Selector2 first = parseSequence();
        if (first == null) { return null; }

        ArrayList<Combinator> combinators = new ArrayList<Combinator>();
        loop:
        while (true)
        {
            // 37 marks the end of the input
            if (currentType() == 37) { break; }

            // This first switch only checks the token after a sequence. The three explicit
            // combinator types pass, whitespace is handled below, and anything else fails the
            // whole selector.
            switch (currentType())
            {
                case 26:
                case 27:
                case 28:
                {
                    break;
                }
                case 18:
                {
                    // Whitespace in front of an explicit combinator is skipped, otherwise it is the combinator itself
                    switch (peekType())
                    {
                        // Example: for tokens a, whitespace, 28, whitespace, b, the first
                        // whitespace is skipped here. The 28 branch below then consumes the
                        // combinator and the second whitespace, and b becomes the right side of a
                        // ChildCombinator.
                        case 28:
                        case 26:
                        case 27:
                        {
                            skipWhitespace();
                            break;
                        }
                        // Whitespace not followed by an explicit combinator stays in place and is
                        // consumed as a combinator of its own by the 18 branch below.
                        default:
                        {
                            break;
                        }
                    }
                    break;
                }
                default:
                {
                    combinators = null;
                    break loop;
                }
            }

            Combinator combinator = null;
            // Each branch consumes its combinator token, parses the following sequence and wraps
            // it. The explicit combinators also skip one whitespace token after themselves.
            switch (currentType())
            {
                case 28:
                {
                    if (expect(28) == null) { combinator = null; break; }
                    skipWhitespace();

                    Selector2 second = parseSequence();
                    if (second == null) { combinator = null; break; }

                    combinator = new ChildCombinator(second);
                    break;
                }
                case 26:
                {
                    if (expect(26) == null) { combinator = null; break; }
                    skipWhitespace();

                    Selector2 second = parseSequence();
                    if (second == null) { combinator = null; break; }

                    combinator = new SiblingSelector(second);
                    break;
                }
                case 27:
                {
                    if (expect(27) == null) { combinator = null; break; }
                    skipWhitespace();

                    Selector2 second = parseSequence();
                    if (second == null) { combinator = null; break; }

                    combinator = new AdjacentCombinator(second);
                    break;
                }
                case 18:
                {
                    // There is no whitespace skip here, because the whitespace token itself was
                    // the combinator.
                    if (expect(18) == null) { combinator = null; break; }

                    Selector2 second = parseSequence();
                    if (second == null) { combinator = null; break; }

                    combinator = new CssPrefixedValue(second);
                    break;
                }
            }

            // A failed branch aborts the whole parse.
            if (combinator == null) { combinators = null; break; }
            Adapters.add(combinators, combinator);
        }

        if (combinators == null) { return null; }
        // isPseudoElement is checked on the first sequence and on every combinator's sequence
        // except the last, so only the final sequence may be a pseudo-element.
        if (combinators.size() > 0)
        {
            if (first.isPseudoElement()) { return null; }
            for (int i = 0; i < combinators.size() - 1; i++)
            {
                Combinator combinator = combinators.get(i);
                if (combinator.getSelector().isPseudoElement()) { return null; }
            }
            return new SelectorChain(first, combinators);
        }

        // A single sequence is returned as it is, without a SelectorChain wrapper.
        return first;
    }

    /**
     * Parses one compound selector. It starts with a type or universal selector (token types 0, 20
     * and 25, with an optional namespace prefix) or else a first simple selector, followed by any
     * number of further simple selectors.
     */
    private Selector2 parseSequence()
    {
        AbstractStyleValue first;
        switch (currentType())
        {
            case 0:
            case 20:
            case 25:
            {
                first = parseCompound();
                break;
            }
            default:
            {
                first = parseSimpleSelector();
                break;
            }
        }
        if (first == null) { return null; }

        ArrayList<AbstractStyleValue> parts = new ArrayList<AbstractStyleValue>();

        loop:
        while (true)
        {
            switch (currentType())
            {
                case 28:
                case 26:
                case 27:
                case 18:
                case 37:
                {
                    // Done with this selector sequence
                    break loop;
                }
                // Only token types that parseSimpleSelector handles continue the sequence. Any
                // other token, such as an identifier straight after another part, fails it.
                case 6:
                case 7:
                case 12:
                case 15:
                case 24:
                {
                    AbstractStyleValue part = parseSimpleSelector();
                    if (part == null) { parts = null; break loop; }
                    Adapters.add(parts, part);
                    break;
                }
                default:
                {
                    parts = null;
                    break loop;
                }
            }
        }

        if (parts == null) 
        { 
            return null; 
        }
        else if (parts.size() == 0)
        {
            return first;
        }
        else
        {
            // The parts fold from the right: for p0, p1 and p2 the result is
            // ConjunctionSelector(p0, ConjunctionSelector(p1, p2)).
            parts.add(0, first);
            Selector2 result = parts.get(parts.size() - 1);

            for (int i = parts.size() - 2; i >= 0; i--)
            {
                AbstractStyleValue part = parts.get(i);
                if (part instanceof PseudoSelector)
                {
                    // A pseudo-element may only stand at the end of a sequence
                    return null;
                }

                result = new ConjunctionSelector(part, result);
            }

            return result;
        }
    }

    /**
     * Dispatches on the current token type to one simple-selector parser; type 24 opens a
     * negation. Any type not listed returns null without consuming anything.
     */
    private AbstractStyleValue parseSimpleSelector()
    {
        switch (currentType())
        {
            case 15:
            {
                return parsePseudoSelector();
            }
            case 12:
            {
                return parseAttributeSelector();
            }
            case 7:
            {
                return parseIdSelector();
            }
            case 6:
            {
                return parseElement();
            }
            case 24:
            {
                // The negation holds exactly one selector, parsed by the same helpers. A nested 24
                // has no case of its own and falls to default, so negations do not nest.
                if (expect(24) == null) { return null; }
                skipWhitespace();

                AbstractStyleValue value;
                switch (currentType())
                {
                    case 0:
                    case 20:
                    case 25:
                    {
                        value = parseCompound();
                        break;
                    }
                    case 6:
                    {
                        value = parseElement();
                        break;
                    }
                    case 7:
                    {
                        value = parseIdSelector();
                        break;
                    }
                    case 12:
                    {
                        value = parseAttributeSelector();
                        break;
                    }
                    case 15:
                    {
                        value = parsePseudoSelector();
                        break;
                    }
                    default:
                    {
                        value = null;
                        break;
                    }
                }

                if (value == null) { return null; }
                if (value instanceof PseudoSelector)
                {
                    // Pseudo-elements are not allowed inside the negation
                    return null;
                }

                // After optional whitespace, a token of type 9 must close the negation.
                skipWhitespace();
                if (expect(9) == null) { return null; }

                return new NotSelector(value);
            }
        }

        return null;
    }

    /**
     * Parses what follows a type-15 token. A second 15 gives a pseudo-element, an identifier gives
     * a keyword pseudo-element or pseudo-class, and a type-23 token gives a functional
     * pseudo-class with an argument list.
     */
    private AbstractStyleValue parsePseudoSelector()
    {
        if (expect(15) == null) { return null; }

        switch (currentType())
        {
            case 15:
            {
                advance();
                return parseKeywordPseudo();
            }
            case 0:
            {
                switch (KEYWORDS.indexOf(StringHelper.toLowerInvariant(currentToken().getText())))
                {
                    // The four pseudo-element names are also accepted after a single 15 token.
                    // parseKeywordPseudo consumes the identifier itself, so it is not consumed
                    // here.
                    case 0: // before
                    case 1: // after
                    case 2: // first-line
                    case 3: // first-letter
                    {
                        return parseKeywordPseudo();
                    }
                    default:
                    {
                        Token word = expect(0);
                        if (word != null)
                        {
                            // Names are matched without regard to case. The first, last and
                            // of-type keywords become nth selectors built with NthExpr(0, 1), and
                            // unknown names return null.
                            String name = StringHelper.toLowerInvariant(word.getText());
                            switch (KEYWORDS.indexOf(name))
                            {
                                case 9: // root
                                    return new RootSelector();
                                case 10: // empty
                                    return new EmptySelector();
                                case 11: // first-child
                                    return new NthChildSelector(new NthExpr(0, 1));
                                case 12: // last-child
                                    return new NthLastChildSelector(new NthExpr(0, 1));
                                case 13: // first-of-type
                                    return new NthOfTypeSelector(new NthExpr(0, 1));
                                case 14: // last-of-type
                                    return new NthLastOfTypeSelector(new NthExpr(0, 1));
                                case 15: // only-child
                                    return new OnlyChildSelector();
                                case 16: // only-of-type
                                    return new OnlyOfTypeSelector();
                                case 17: // link
                                    return new LinkSelector();
                                default:
                                    break;
                            }
                        }
                        return null;
                    }
                }
            }
            case 23:
            {
                Token name = expect(23);
                if (name == null) { return null; }
                skipWhitespace();

                // Arguments are collected until a type-9 token or the end. A whitespace token is
                // kept only right after a non-whitespace token, so two whitespace tokens in a row,
                // or one right after the whitespace skipped above, fail the selector.
                TokenList arguments = new TokenList();
                boolean isIdent = false;

                loop:
                while (true)
                {
                    switch (currentType())
                    {
                        case 9:
                        case 37:
                        {
                            break loop;
                        }
                        case 18:
                        {
                            if (isIdent)
                            {
                                arguments.add(currentToken());
                                advance();
                                isIdent = false;
                            }
                            else
                            {
                                return null;
                            }
                            break;
                        }
                        default:
                        {
                            arguments.add(currentToken());
                            advance();
                            isIdent = true;
                            break;
                        }
                    }
                }

                // Reaching the end without a closing 9 fails here.
                if (expect(9) == null) { return null; }

                // Only lang and the four nth names are valid functions. Other names, or arguments
                // that ValueReader or NthParser reject, fall through to the final return null.
                switch (KEYWORDS.indexOf(StringHelper.toLowerInvariant(name.getText())))
                {
                    case 4: // lang()
                    {
                        String language = new ValueReader(arguments).run();
                        if (language != null)
                        {
                            return new LangSelector(language);
                        }
                        break;
                    }
                    case 5: // nth-child()
                    {
                        NthExpr nth = new NthParser(arguments).parseNth();
                        if (nth != null)
                        {
                            return new NthChildSelector(nth);
                        }
                        break;
                    }
                    case 6: // nth-last-child()
                    {
                        NthExpr nth = new NthParser(arguments).parseNth();
                        if (nth != null)
                        {
                            return new NthLastChildSelector(nth);
                        }
                        break;
                    }
                    case 7: // nth-of-type()
                    {
                        NthExpr nth = new NthParser(arguments).parseNth();
                        if (nth != null)
                        {
                            return new NthOfTypeSelector(nth);
                        }
                        break;
                    }
                    case 8: // nth-last-of-type()
                    {
                        NthExpr nth = new NthParser(arguments).parseNth();
                        if (nth != null)
                        {
                            return new NthLastOfTypeSelector(nth);
                        }
                        break;
                    }
                }
            }
        }

        return null;
    }

    /**
     * Maps the four pseudo-element names to the type codes PseudoSelector takes and keeps the
     * lower-cased name. First-line gets 4 and first-letter gets 3, out of list order.
     */
    private AbstractStyleValue parseKeywordPseudo()
    {
        Token word = expect(0);
        if (word == null) { return null; }
        String pc = StringHelper.toLowerInvariant(word.getText());

        int type;
        switch (KEYWORDS.indexOf(pc))
        {
            case 0: type = 1; break; // before
            case 1: type = 2; break; // after
            case 2: type = 4; break; // first-line
            case 3: type = 3; break; // first-letter
            default: return null;
        }

        return new PseudoSelector(type, pc);
    }

    /**
     * Parses an attribute selector after its type-12 opener: an optional namespace prefix, then
     * the attribute name. That is followed either by a presence test or by one of the operator
     * types 30 to 35 with an identifier or type-14 value; a 13 closer is always required.
     */
    private AbstractStyleValue parseAttributeSelector()
    {
        if (expect(12) == null) { return null; }

        skipWhitespace();

        // The default here is NoNamespace rather than the resolver's default matcher, so an
        // attribute without a prefix is matched with NoNamespace.
        PseudoClassMatcher matcher = parseCombinator(NoNamespace.instance);
        if (matcher == null) { return null; }

        Token attr = expect(0);
        if (attr == null) { return null; }
        skipWhitespace();

        AttributeSelectorBase result;
        // Attribute names are lower-cased, but the compared value keeps its original case.
        String attribute = StringHelper.toLowerInvariant(attr.getText());

        switch (currentType())
        {
            case 13:
            {
                result = new HasAttributeSelector(matcher, attribute);
                break;
            }
            case 30:
            case 31:
            case 32:
            case 33:
            case 34:
            case 35:
            {
                int type = currentType();
                advance();
                skipWhitespace();

                String value;
                switch ((currentToken()).getType())
                {
                    case 0:
                    case 14:
                    {
                        value = currentToken().getText();
                        advance();
                        break;
                    }
                    default:
                    {
                        value = null;
                        break;
                    }
                }

                if (value == null) { result = null; break; }
                skipWhitespace();
                switch (type)
                {
                    case 35:
                    {
                        result = new EqualsSelector(matcher, attribute, value);
                        break;
                    }
                    case 30:
                    {
                        result = new StartsWithSelector(matcher, attribute, value);
                        break;
                    }
                    case 31:
                    {
                        result = new EndsWithSelector(matcher, attribute, value);
                        break;
                    }
                    case 33:
                    {
                        result = new ContainsSubstringSelector(matcher, attribute, value);
                        break;
                    }
                    case 32:
                    {
                        result = new ContainsWordSelector(matcher, attribute, value);
                        break;
                    }
                    case 34:
                    {
                        result = new DashMatchSelector(matcher, attribute, value);
                        break;
                    }
                    default:
                    {
                        result = null;
                        break;
                    }
                }
                break;
            }
            default:
            {
                result = null;
                break;
            }
        }

        // No branch above consumes the closer, so it is consumed here on every path. A null result
        // is still returned after it.
        if (expect(13) == null) { return null; }

        return result;
    }

    /**
     * Builds a ClassSelector from a type-6 token's text without lower-casing it, unlike type and
     * attribute names.
     */
    private ClassSelector parseElement()
    {
        Token element = expect(6);
        if (element == null) { return null; }

        return new ClassSelector(element.getText());
    }

    /**
     * The id text also keeps its original case.
     */
    private AbstractStyleValue parseIdSelector()
    {
        Token id = expect(7);
        if (id == null) { return null; }

        return new IdSelector(id.getText());
    }

    /**
     * Reads an optional namespace prefix, defaulting to the resolver's default matcher. It then
     * takes a type-20 token for AnySelector or an identifier for a lower-cased TypeSelector.
     * Example: tokens svg, 25, rect resolve svg through resolver.getMatcher and yield
     * TypeSelector(matcher, "rect").
     */
    private AbstractStyleValue parseCompound()
    {
        PseudoClassMatcher matcher = parseCombinator(resolver.getDefaultMatcher());
        if (matcher == null) { return null; }

        switch (currentType())
        {
            case 20:
            {
                advance();
                return new AnySelector(matcher);
            }
            case 0:
            {
                Token token = currentToken();
                advance();

                String s = StringHelper.toLowerInvariant(token.getText());
                return new TypeSelector(matcher, s);
            }
        }

        return null;
    }

    /**
     * Reads a namespace prefix if one is present. A lone 25 gives NoNamespace. An identifier or
     * type-20 token followed by 25 gives resolver.getMatcher for that identifier or
     * UniversalSelector, consuming both tokens. Without a following 25 nothing is consumed and
     * defaultMatcher is returned. Any other token returns null.
     */
    private PseudoClassMatcher parseCombinator(PseudoClassMatcher defaultMatcher)
    {
        switch (currentType())
        {
            case 25:
            {
                advance();
                return NoNamespace.instance;
            }
            case 20:
            case 0:
            {
                if (peekType() == 25)
                {
                    PseudoClassMatcher matcher;
                    if (currentType() == 0)
                    {
                        String namespaceUri = (currentToken()).getText();
                        matcher = resolver.getMatcher(namespaceUri);
                        // An identifier the resolver does not know fails the whole selector.
                        if (matcher == null) { return null; }
                    }
                    else
                    {
                        matcher = UniversalSelector.instance;
                    }

                    advance();
                    advance();

                    return matcher;
                }
                else
                {
                    return defaultMatcher;
                }
            }
        }

        return null;
    }

    /**
     * Stops at the token count, so position never exceeds it and reads past the end keep returning
     * type 37.
     */
    private void advance()
    {
        if (position < tokens.getCount())
        {
            position++;
        }
    }
    
    /**
     * Consumes the current token only when its type matches. On a mismatch the position is
     * unchanged and null signals failure to the caller.
     */
    private Token expect(int type)
    {
        Token token = currentToken();
        if (token.getType() == type) 
        { 
            advance();
            return token; 
        }
        return null;
    }

    /**
     * Consumes at most one type-18 token.
     */
    private void skipWhitespace()
    {
        if (currentType() == 18)
        {
            advance();
        }
    }

    private int currentType()
    {
        if (position < tokens.getCount())
        {
            return tokens.getToken(position).getType();
        }
        return 37;
    }

    private Token currentToken()
    {
        if (position < tokens.getCount())
        {
            return tokens.getToken(position);
        }
        // Past the end a new placeholder token of type 37 is returned, so callers can call getType
        // and getText without a null check.
        return new Token("", 37);
    }

    /**
     * Gives one token of lookahead, used to tell a namespace prefix or an explicit combinator
     * apart from what precedes it.
     */
    private int peekType()
    {
        if (position + 1 < tokens.getCount())
        {
            return tokens.getToken(position + 1).getType();
        }
        return 37;
    }
}
