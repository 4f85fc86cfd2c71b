/*
 * Pairs a page selector with its declarations and serializes them as an @page rule.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.StringHelper;

final class PageRule2 {
    final PageSelector getPage() {
        return page;
    }

    private PageSelector page;

    final CssStyleDeclaration getDeclarations() {
        return declarations;
    }

    private CssStyleDeclaration declarations;

    PageRule2(PageSelector page, CssStyleDeclaration declarations) {
        this.page = page;
        this.declarations = declarations;
    }

    final String toCss() {
        // The selector is written through its own toCssString, and the declarations through
        // withRules().toCssString().
        return StringHelper.format("@page {0} {{ {1} }}", page.toCssString(), declarations.withRules().toCssString());
    }
}
