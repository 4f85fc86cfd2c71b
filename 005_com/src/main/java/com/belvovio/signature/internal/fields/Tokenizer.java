/*
 * Splits a CSS-like string into tokens. Tokenize rewrites comments, resets position, line and
 * column, then calls nextToken repeatedly, including the final token, until a token of type 37
 * appears. nextToken tries the statically registered matchers in order and falls back to a
 * one-character type-36 token. It then advances the position by the raw text length and updates
 * line and column. The matcher list is shared by all instances, while input, position, line and
 * column belong to one instance, so calls on the same instance must not overlap.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;
import com.belvovio.signature.internal.common.MatchItem;
import com.belvovio.signature.internal.common.MatchList;
import com.belvovio.signature.internal.pdf.RegexReplacer;

import java.util.ArrayList;

final class Tokenizer
{
    /**
     * CRLF is listed before a lone CR or LF, so a Windows line break counts as one line, not two.
     */
    private RegexReplacer newlinePattern = new RegexReplacer("\\r\\n|\\r|\\n", 0);
    /**
     * Filled once by the static block and shared by every instance. The list order is the matching
     * priority.
     */
    private static ArrayList matchers = new ArrayList();
    private String input;
    private int position;
    private int line;
    private int column;

    final ArrayList Tokenize(String input)
    {
        // Comments are rewritten before scanning, and positions, lines and columns are then
        // tracked on the rewritten text.
        input = RegexReplacer.replace(input, CssTokenPatterns.commentPattern, CssTokenPatterns.nonNewlinePattern, " ");
        this.input = input;
        this.position = 0;
        this.line = 1;
        this.column = 1;
        ArrayList tokens = new ArrayList();

        Token token;
        // The token that ends the loop is also added, so the result always holds at least one
        // token.
        do
        {
            token = this.nextToken();
            Adapters.add(tokens, token);
        }
        while (token.getType() != 37);

        return tokens;
    }

    private Token nextToken()
    {
        Token token = null;
        if (this.position < this.input.length())
        {
            // The first registered matcher that accepts the input wins.
            for (int i = 0; i < matchers.size() && token == null; ++i)
            {
                TokenMatcher matcher = (TokenMatcher)matchers.get(i);
                token = matcher.match(this.input, this.position);
            }

            // When no matcher accepts, one character becomes a type-36 token, so an unrecognised
            // character still advances the scan by one.
            if (token == null)
            {
                token = new Token(this.input.substring(this.position, this.position + 1), 36);
                ++this.position;
            }
            else
            {
                // Advances by the raw text, not getText, so a substituted token still consumes
                // exactly the characters it matched.
                this.position += token.getRawText().length();
            }

            // Track line and column across the consumed text.
            String lexeme = token.getRawText();
            MatchList newlines = this.newlinePattern.findAll(lexeme);
            if (newlines.getCount() != 0)
            {
                this.line += newlines.getCount();
                MatchItem lastMatch = newlines.get(newlines.getCount() - 1);
                // The column restarts after the last break. For example, a four-character lexeme
                // of a letter, a line feed and two spaces has its break at index 1 of length 1,
                // giving column 4 - 2 + 1 = 3.
                this.column = lexeme.length() - (lastMatch.getIndex() + lastMatch.getLength()) + 1;
            }
            else
            {
                this.column += lexeme.length();
            }
        }
        else
        {
            // At the end of input each call returns a new EofToken without changing position, line
            // or column.
            token = new EofToken();
        }


        return token;
    }

    private static void registerMatcher(TokenMatcher matcher)
    {
        Adapters.add(matchers, matcher);
    }

    /**
     * Registration order is priority. For example, "|=" is listed before "|", and "^=", "$=" and
     * "*=" before "=", so the two-character operators win. Reordering entries can change how the
     * same input splits.
     */
    static
    {
        registerMatcher(new RegexSelectorMatcher(18, CssTokenPatterns.whitespacePattern));
        registerMatcher(new RegexSelectorMatcher(17, ","));
        registerMatcher(new RegexSelectorMatcher(22, CssTokenPatterns.importantKeyword));
        registerMatcher(new HashTokenRule());
        registerMatcher(new DotTokenRule());
        registerMatcher(new ClassSelectorParser());
        registerMatcher(new ElementRule());
        registerMatcher(new CssDimensionParser());
        registerMatcher(new QuotedStringParser());
        registerMatcher(new NumberTokenFactory());
        registerMatcher(new RegexSelectorMatcher(28, CssTokenPatterns.adjacentCombinator));
        registerMatcher(new RegexSelectorMatcher(26, CssTokenPatterns.childCombinator));
        registerMatcher(new RegexSelectorMatcher(34, "~="));
        registerMatcher(new RegexSelectorMatcher(27, CssTokenPatterns.siblingCombinator));
        registerMatcher(new DescendantCombinatorRule());
        registerMatcher(new RegexSelectorMatcher(24, CssTokenPatterns.notPattern));
        registerMatcher(new RegexSelectorMatcher(15, ":"));
        registerMatcher(new FunctionNameRule());
        registerMatcher(new IdSelectorParser());
        registerMatcher(new IdentTokenRule());
        registerMatcher(new RegexSelectorMatcher(35, "\\|="));
        registerMatcher(new RegexSelectorMatcher(25, "\\|"));
        registerMatcher(new RegexSelectorMatcher(29, "\\-"));
        registerMatcher(new RegexSelectorMatcher(31, "\\^="));
        registerMatcher(new RegexSelectorMatcher(32, "\\$="));
        registerMatcher(new RegexSelectorMatcher(33, "\\*="));
        registerMatcher(new RegexSelectorMatcher(30, "="));
        registerMatcher(new RegexSelectorMatcher(9, "\\)"));
        registerMatcher(new RegexSelectorMatcher(10, "\\{"));
        registerMatcher(new RegexSelectorMatcher(11, "\\}"));
        registerMatcher(new RegexSelectorMatcher(12, "\\["));
        registerMatcher(new RegexSelectorMatcher(13, "\\]"));
        registerMatcher(new RegexSelectorMatcher(19, CssTokenPatterns.dotPattern));
        registerMatcher(new RegexSelectorMatcher(16, ";"));
        registerMatcher(new RegexSelectorMatcher(20, CssTokenPatterns.starPattern));
        registerMatcher(new RegexSelectorMatcher(21, "/"));
    }
}
