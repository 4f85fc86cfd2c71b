/*
 * Parses CSS text into rule objects by walking the token list a Tokenizer produces for it. Each
 * entry point tokenizes afresh and resets the shared cursor (tokens, tokenIndex, currentToken), so
 * one instance handles one string at a time and calls must not interleave. nextToken moves the
 * cursor; past the last token it yields an EndOfInputToken, and type 37 is what every loop treats
 * as the end. parseRule sends at-keywords to import, media, page or namespace handling and other
 * tokens to parseSelector, which uses parseSimpleSelector and parseDeclarationList. Malformed
 * pieces are dropped through skipBlock or parseDeclaration's own recovery, and parsing resumes
 * after them.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.ElementNameTable;
import com.belvovio.signature.internal.pdf.StringHelper;
import com.belvovio.signature.internal.pdf.Adapters;

final class CssParser {
    private Tokenizer tokenSource;
    private java.util.ArrayList tokens;
    /**
     * Position of currentToken in tokens. Entry points set it to -1 so the first nextToken reads
     * index 0; past the end it keeps growing while currentToken stays an end token.
     */
    private int tokenIndex;
    private Token currentToken;
    /**
     * Looked up with the normalized text of a type 1 token. Positions 0 to 3 select the import,
     * media, page and namespace branches of parseRule, and any other result falls to the default
     * branch, which skips the rule.
     */
    private static final ElementNameTable atKeywords = new ElementNameTable("import", "media", "page", "namespace");
    
    CssParser(final Tokenizer tokenSource) {
        this.tokenSource = tokenSource;
    }
    
     /**
      * Collects statements until parseRule returns null. That happens only once the end is
      * reached, because rules with errors are skipped inside parseRule rather than ending this
      * loop.
      */
     final java.util.ArrayList parseRules(final String css) {
        this.tokens = this.tokenSource.tokenize(css);
        this.tokenIndex = -1;
        // Clearing currentToken makes the first parseRule call fetch the first token itself,
        // keeping a leading type 18 token for its skipWhitespace.
        this.currentToken = null;
        final java.util.ArrayList result = new java.util.ArrayList();
        CssStatement rule = this.parseRule();
        while (rule != null) {
            Adapters.addItem(result, rule);
            rule = this.parseRule();
        }
        return result;
    }
    
     /**
      * Reads a bare declaration list without an opening type 10. It stops at the end or at the
      * first unmatched type 11, which it consumes.
      */
     final DeclarationList parseDeclarations(final String css) {
        this.tokens = this.tokenSource.tokenize(css);
        this.tokenIndex = -1;
        this.currentToken = null;
        this.nextToken(true);
        return this.parseDeclarationList();
    }
    
     /**
      * Accepts only type 0 tokens separated by single type 17 tokens and followed by the end; the
      * separators are not stored. Empty input, a trailing separator, two type 0 tokens in a row or
      * any other token type clears the list, so failure shows up as an empty result. Example:
      * 0,17,0 gives two tokens, while 0,0 gives none because hasValues is already set when the
      * second one arrives.
      */
     final TokenList parseValue(final String css) {
        this.tokens = this.tokenSource.tokenize(css);
        this.tokenIndex = -1;
        this.nextToken(true);
        final TokenList values = new TokenList();
        boolean hasError = false;
        boolean hasValues = false;
        boolean endReached = false;
        while (!endReached && !hasError) {
            switch (this.currentToken.getType()) {
                case 0: {
                    if (hasValues) {
                        hasError = true;
                        break;
                    }
                    values.add(this.currentToken);
                    this.nextToken(true);
                    // After a separator hasValues stays false, so another type 0 must follow
                    // before the end is accepted.
                    if (this.currentToken.getType() == 17) {
                        this.nextToken(true);
                        break;
                    }
                    hasValues = true;
                    break;
                }
                case 37: {
                    if (!hasValues) {
                        hasError = true;
                    }
                    endReached = true;
                    break;
                }
                default: {
                    hasError = true;
                    break;
                }
            }
        }
        if (hasError) {
            values.clear();
        }
        return values;
    }
    
    /**
     * Loops until it builds a statement or reaches type 37. A failed rule leaves result null, so
     * the loop simply goes on with the tokens after the skipped text, and type 16 tokens between
     * rules are passed over.
     */
    private CssStatement parseRule() {
        CssStatement result = null;
        if (this.currentToken == null) {
            this.nextToken(false);
        }
        while (result == null && this.currentToken.getType() != 37) {
            this.skipWhitespace();
            switch (this.currentToken.getType()) {
                case 16: {
                    this.nextToken(true);
                    continue;
                }
                case 1: {
                    final int keywordIndex = atKeywords.indexOf(StringHelper.normalize(this.currentToken.getText()));
                    switch (keywordIndex) {
                        case 0: {
                            final String atKeyword = StringHelper.normalize(this.currentToken.getText());
                            final ImportRule rule = new ImportRule();
                            boolean hasError = false;
                            this.nextToken(true);
                            // The href must be a type 5 or type 14 token; anything else is an
                            // error and skips to a type 16 at depth 0 or past the next block.
                            switch (this.currentToken.getType()) {
                                case 5:
                                case 14: {
                                    rule.setHref(this.currentToken);
                                    break;
                                }
                                default: {
                                    hasError = true;
                                    break;
                                }
                            }
                            if (!hasError) {
                                this.nextToken(true);
                                // The media list is optional. When present it is type 0 tokens
                                // joined by type 17 separators, and a separator not followed by a
                                // type 0 token is an error.
                                boolean isFirst = this.currentToken.getType() == 0;
                                while (isFirst && !hasError) {
                                    if (this.currentToken.getType() == 0) {
                                        rule.getMediaList().add(this.currentToken);
                                        this.nextToken(true);
                                        if (this.currentToken.getType() == 17) {
                                            this.nextToken(true);
                                        }
                                        else {
                                            isFirst = false;
                                        }
                                        continue;
                                    }
                                    hasError = true;
                                }
                            }
                            // The import must end at a type 16 or at the end, and on success that
                            // terminator is consumed. Trace: tokens 1,5,0,17,0,16 give the href
                            // and two media tokens, and the 16 is consumed.
                            if (!hasError && this.currentToken.getType() != 16 && this.currentToken.getType() != 37) {
                                hasError = true;
                            }
                            if (hasError) {
                                this.skipBlock(true);
                                result = null;
                            }
                            else {
                                this.nextToken(true);
                                result = rule;
                            }
                            break;
                        }
                        case 1: {
                            final String atKeyword = StringHelper.normalize(this.currentToken.getText());
                            final MediaRule rule2 = new MediaRule();
                            this.nextToken(true);
                            boolean isFirst = true;
                            boolean hasError = false;
                            // Unlike import, the media list here is required: if the first token
                            // is not type 0, that is an error.
                            while (isFirst && !hasError) {
                                if (this.currentToken.getType() == 0) {
                                    rule2.getMediaList().add(this.currentToken);
                                    this.nextToken(true);
                                    if (this.currentToken.getType() == 17) {
                                        this.nextToken(true);
                                    }
                                    else {
                                        isFirst = false;
                                    }
                                }
                                else {
                                    hasError = true;
                                }
                            }
                            // The body is parsed only when the media list is non-empty and a type
                            // 10 follows. Each inner rule goes through parseSelector, which always
                            // consumes at least one token, so the loop advances. A body that is
                            // still open at the end still returns the rule.
                            if (!hasError && rule2.getMediaList().getCount() != 0 && this.currentToken.getType() == 10) {
                                this.nextToken(true);
                                while (this.currentToken.getType() != 11 && this.currentToken.getType() != 37) {
                                    final FormatState2 selector = this.parseSelector();
                                    if (selector != null) {
                                        rule2.getRules().add(selector);
                                    }
                                }
                                if (this.currentToken.getType() == 11) {
                                    this.nextToken(true);
                                }
                                result = rule2;
                                break;
                            }
                            // skipBlock(false) ignores type 16 tokens, so the whole following
                            // block is discarded, not just the text up to a type 16.
                            this.skipBlock(false);
                            result = null;
                            break;
                        }
                        case 2: {
                            final String atKeyword = StringHelper.normalize(this.currentToken.getText());
                            final PageRule rule3 = new PageRule();
                            this.nextToken(true);
                            boolean selectorsHaveError = false;
                            boolean selectorsCompleted = false;
                            // Page selectors are optional: a type 10 ends them at once, while a
                            // type 16 or the end before any type 10 is an error.
                            // parseSimpleSelector stops only at type 10 or 17, so a non-null
                            // result leaves one of those as the current token.
                            while (!selectorsCompleted && !selectorsHaveError) {
                                switch (this.currentToken.getType()) {
                                    case 16:
                                    case 37: {
                                        selectorsHaveError = true;
                                        break;
                                    }
                                    case 10: {
                                        selectorsCompleted = true;
                                        break;
                                    }
                                    default: {
                                        final MediaQueryList queries = this.parseSimpleSelector();
                                        if (queries == null) {
                                            selectorsHaveError = true;
                                            selectorsCompleted = true;
                                            break;
                                        }
                                        rule3.getSelectors().addQuery(queries);
                                        if (this.currentToken.getType() == 17) {
                                            this.nextToken(false);
                                            break;
                                        }
                                        selectorsCompleted = true;
                                        break;
                                    }
                                }
                            }
                            if (!selectorsHaveError && this.currentToken.getType() == 10) {
                                this.nextToken(true);
                                boolean ruleCompleted = false;
                                // Body items are declarations (type 0), nested selector rules
                                // (type 1) and stray type 16 tokens; anything else is skipped up
                                // to a type 16 or past a block. The loop ends at the type 11 that
                                // closes the body or at the end, and only a type 11 is consumed.
                                while (!ruleCompleted) {
                                    switch (this.currentToken.getType()) {
                                        case 16: {
                                            this.nextToken(true);
                                            break;
                                        }
                                        case 0: {
                                            final Declaration declaration = this.parseDeclaration();
                                            if (declaration != null) {
                                                rule3.getDeclarations().add(declaration);
                                                break;
                                            }
                                            break;
                                        }
                                        case 1: {
                                            final FormatState2 nestedSelector = this.parseSelector();
                                            if (nestedSelector != null) {
                                                rule3.getNestedRules().add(nestedSelector);
                                                break;
                                            }
                                            break;
                                        }
                                        // An empty block closes at once; the check below ends the
                                        // loop.
                                        case 11: {
                                            break;
                                        }
                                        default: {
                                            this.skipBlock(true);
                                            break;
                                        }
                                    }
                                    if (this.currentToken.getType() == 11) {
                                        ruleCompleted = true;
                                    }
                                    else if (this.currentToken.getType() == 37) {
                                        ruleCompleted = true;
                                    }
                                }
                                if (this.currentToken.getType() == 11) {
                                    this.nextToken(true);
                                }
                                result = rule3;
                                break;
                            }
                            this.skipBlock(false);
                            result = null;
                            break;
                        }
                        case 3: {
                            final NamespaceRule rule4 = new NamespaceRule();
                            boolean hasError2 = false;
                            final String atKeyword2 = StringHelper.normalize(this.currentToken.getText());
                            this.nextToken(true);
                            // The prefix is optional. The URI must be a type 5 or 14 token, and a
                            // type 16 must follow it, which is consumed on success.
                            if (this.currentToken.getType() == 0) {
                                rule4.setPrefix(this.currentToken);
                                this.nextToken(true);
                            }
                            if (this.currentToken.getType() == 5 || this.currentToken.getType() == 14) {
                                rule4.setNamespaceUri(this.currentToken);
                                this.nextToken(true);
                            }
                            else {
                                hasError2 = true;
                            }
                            if (!hasError2) {
                                if (this.currentToken.getType() == 16) {
                                    this.nextToken(true);
                                }
                                else {
                                    hasError2 = true;
                                }
                            }
                            if (hasError2) {
                                this.skipBlock(true);
                                result = null;
                                break;
                            }
                            result = rule4;
                            break;
                        }
                        default: {
                            this.skipBlock(true);
                            result = null;
                            break;
                        }
                    }
                    break;
                }
                default: {
                    // Any token other than type 16 or type 1 starts a selector rule; parseSelector
                    // returns null after skipping a bad one, and the loop continues.
                    result = this.parseSelector();
                    break;
                }
            }
        }
        return result;
    }
    
    /**
     * Collects simple selectors separated by type 17 into the rule's box. It then steps past the
     * type 10 that ended the last one and reads declarations through the matching type 11. If a
     * simple selector hits the end, the rest is skipped with skipBlock(false) and null is
     * returned.
     */
    private FormatState2 parseSelector() {
        final FormatState2 result = new FormatState2();
        boolean hasError = false;
        boolean isFirst = true;
        while (!hasError && isFirst) {
            final MediaQueryList queries = this.parseSimpleSelector();
            if (queries != null) {
                result.getBox().addQuery(queries);
                if (this.currentToken.getType() == 17) {
                    // nextToken(false) keeps type 18 tokens here; skipWhitespace at the start of
                    // parseSimpleSelector removes the leading ones.
                    this.nextToken(false);
                }
                else {
                    isFirst = false;
                }
            }
            else {
                hasError = true;
                isFirst = false;
            }
        }
        if (hasError || result.getBox().getCount() == 0) {
            this.skipBlock(false);
            return null;
        }
        // The last simple selector stopped on a type 10, so this step consumes it before the
        // declarations are read.
        this.nextToken(false);
        final DeclarationList declarations = this.parseDeclarationList();
        result.getLayout().addAll(declarations);
        return result;
    }
    
    /**
     * Relies on parseDeclaration returning with a type 16, 11 or 37 token current on every path,
     * and the three cases here cover those. A type 16 moves on to the next declaration, type 37
     * stops, and type 11 stops after being consumed.
     */
    private DeclarationList parseDeclarationList() {
        final DeclarationList result = new DeclarationList();
        boolean isFirst = true;
        while (isFirst) {
            final Declaration declaration = this.parseDeclaration();
            if (declaration != null) {
                result.add(declaration);
            }
            switch (this.currentToken.getType()) {
                case 16: {
                    this.nextToken(true);
                    continue;
                }
                case 37: {
                    isFirst = false;
                    continue;
                }
                case 11: {
                    isFirst = false;
                    this.nextToken(true);
                    continue;
                }
            }
        }
        return result;
    }
    
    /**
     * Reads a type 0 name, a type 15 token and then value tokens until a type 16 at depth 0, a
     * type 11 without a matching type 10, or the end; the terminator is left current for the
     * caller. Trace: 0,15,0,10,0,11,16 stores 0,10,0,11 as values, since the depth goes to 1 and
     * back to 0 before the 16.
     */
    private Declaration parseDeclaration() {
        Token name = null;
        final TokenList values = new TokenList();
        boolean important = false;
        boolean hasError = false;
        int nestLevel = 0;
        this.skipWhitespace();
        if (this.currentToken.getType() == 0) {
            name = this.currentToken;
            this.nextToken(true);
            if (this.currentToken.getType() == 15) {
                this.nextToken(true);
                boolean isEnd = false;
                while (!isEnd) {
                    switch (this.currentToken.getType()) {
                        // Falls through into default, so the type 10 is stored after the depth is
                        // raised.
                        case 10: {
                            ++nestLevel;
                        }
                        default: {
                            values.add(this.currentToken);
                            break;
                        }
                        case 11: {
                            if (--nestLevel < 0) {
                                isEnd = true;
                                break;
                            }
                            values.add(this.currentToken);
                            break;
                        }
                        case 16: {
                            if (nestLevel == 0) {
                                isEnd = true;
                                break;
                            }
                            values.add(this.currentToken);
                            break;
                        }
                        // A type 22 token only sets the flag and is not kept among the values.
                        case 22: {
                            important = true;
                            break;
                        }
                        case 37: {
                            isEnd = true;
                            break;
                        }
                    }
                    if (!isEnd) {
                        this.nextToken(true);
                    }
                }
            }
            else {
                hasError = true;
            }
        }
        else {
            hasError = true;
        }
        Declaration result = null;
        // Recovery starts at depth 1. It stops at a type 16 outside any nested block, or at the
        // type 11 that closes the enclosing block, and consumes neither.
        if (hasError) {
            boolean isEnd2 = false;
            nestLevel = 1;
            while (!isEnd2) {
                switch (this.currentToken.getType()) {
                    case 16: {
                        if (nestLevel == 1) {
                            isEnd2 = true;
                            break;
                        }
                        break;
                    }
                    case 10: {
                        ++nestLevel;
                        break;
                    }
                    case 11: {
                        if (--nestLevel == 0) {
                            isEnd2 = true;
                            break;
                        }
                        break;
                    }
                    case 37: {
                        isEnd2 = true;
                        break;
                    }
                }
                if (!isEnd2) {
                    this.nextToken(true);
                }
            }
            result = null;
        }
        else {
            values.trimTrailingWhitespace();
            // If no values remain after trimming, the result is null, but this does not count as
            // an error.
            if (values.getCount() != 0) {
                result = new Declaration(name, values, important);
            }
        }
        return result;
    }
    
    /**
     * Gathers every token up to a type 10 or 17, which is left current. Type 18 tokens inside are
     * kept and only trailing ones are trimmed; reaching the end returns null, which callers treat
     * as an error.
     */
    private MediaQueryList parseSimpleSelector() {
        final MediaQueryList result = new MediaQueryList();
        boolean isEnd = false;
        boolean hasError = false;
        this.skipWhitespace();
        while (!hasError && !isEnd) {
            switch (this.currentToken.getType()) {
                case 37: {
                    hasError = true;
                    break;
                }
                case 10:
                case 17: {
                    isEnd = true;
                    break;
                }
                default: {
                    result.add(this.currentToken);
                    this.nextToken(false);
                    break;
                }
            }
        }
        result.trimTrailingWhitespace();
        return hasError ? null : result;
    }
    
    private void skipWhitespace() {
        // Acts only when the current token is type 18; nextToken(true) then passes over any
        // further type 18 tokens.
        if (this.currentToken.getType() == 18) {
            this.nextToken(true);
        }
    }
    
    /**
     * Always advances at least once and also consumes the token that ends the skip. A type 11 ends
     * it only when it closes a type 10 opened during the skip, so a stray type 11 at depth 0 is
     * passed over. A type 16 ends it at depth 0 only when allowSemicolonTermination is true.
     * Trace: 0,10,0,11,0 stops after the 11, leaving the last 0 as the current token.
     */
    private void skipBlock(final boolean allowSemicolonTermination) {
        boolean isEnd = false;
        int nestLevel = 0;
        while (!isEnd) {
            switch (this.currentToken.getType()) {
                case 10: {
                    ++nestLevel;
                    break;
                }
                case 11: {
                    if (nestLevel > 0 && --nestLevel == 0) {
                        isEnd = true;
                        break;
                    }
                    break;
                }
                case 16: {
                    if (allowSemicolonTermination && nestLevel == 0) {
                        isEnd = true;
                        break;
                    }
                    break;
                }
                case 37: {
                    isEnd = true;
                    break;
                }
            }
            this.nextToken(true);
        }
    }
    
    /**
     * Also skips type 18 tokens when skipWhite is set. Past the end it builds a fresh
     * EndOfInputToken on each call, so repeated calls stay at the end. The return value is true
     * when the current token is not type 37.
     */
    private boolean nextToken(final boolean skipWhite) {
        do {
            ++this.tokenIndex;
            if (this.tokenIndex >= this.tokens.size()) {
                this.currentToken = new EndOfInputToken();
                break;
            }
            this.currentToken = (Token)this.tokens.get(this.tokenIndex);
        } while (skipWhite && this.currentToken.getType() == 18);
        return this.currentToken.getType() != 37;
    }
}
