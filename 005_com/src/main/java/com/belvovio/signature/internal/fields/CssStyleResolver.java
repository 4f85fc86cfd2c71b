/*
 * Turns an inline style string into a declaration: the parser splits it into a declaration list,
 * then the rule matcher builds the style from that list.
 */
package com.belvovio.signature.internal.fields;

final class CssStyleResolver {
    private CssParser parser;
    private RuleMatcher matcher;

    CssStyleResolver(CssParser parser, RuleMatcher matcher) {
        this.parser = parser;
        this.matcher = matcher;
    }

    final CssStyleDeclaration resolve(String style) {
        DeclarationList declarations = this.parser.parseDeclarations(style);
        return this.matcher.parseInlineStyle(declarations);
    }
}
