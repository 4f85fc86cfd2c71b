/*
 * Builds the CSS pipeline objects from shared settings: a limit, an option bit set, a default
 * colour and a strict flag. It also makes one name table from the limit, and every matcher, merger
 * and resolver it creates shares that table. createStyle gives a stylesheet collector,
 * createDocument a style tree over the given sheets, and createStyleSheet an HTML document builder
 * that reuses the tree's font resolver. Each call makes new parsers and matchers.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Brush2;
import java.util.Collection;
import java.util.List;

final class SelectorFactory {
    private int limit;
    private BorderSet4 nameTable;
    private int options;
    private Brush2 defaultColor;
    private boolean strict;
    private static volatile SelectorFactory instance;
    private static Object lock = new Object();

    SelectorFactory() {
        this(0);
    }

    SelectorFactory(int limit) {
        this(limit, 0, Brush2.DEFAULT_COLOR, false);
    }

    SelectorFactory(int limit, int options, Brush2 defaultColor, boolean strict) {
        this.limit = limit;
        this.options = options;
        this.nameTable = new BorderSet4(this.limit);
        this.defaultColor = defaultColor;
        this.strict = strict;
    }

    final StylesheetCollector createStyle(String baseUrl, ResourceCache fontMetricsCache) {
        return new StylesheetCollector(baseUrl, fontMetricsCache, this.createSelectorMatcher(), createPropertyCache());
    }

    private static CssParser createPropertyCache() {
        return new CssParser(new Tokenizer());
    }

    private RuleMatcher createSelectorMatcher() {
        return new RuleMatcher(new SelectorParser(), this.nameTable);
    }

    final CssStyleTree createDocument(Collection sheets) {
        CssParser parser = createPropertyCache();
        RuleMatcher selectorMatcher = this.createSelectorMatcher();
        CssStyleResolver resolver = new CssStyleResolver(parser, selectorMatcher);
        SelectorFactory factory = this;
        return new CssStyleTree(sheets, resolver, new StyleFactory2(factory.limit, factory.options), new CascadeResolver(), new StyleMerger(this.nameTable), new CompatRules(this.options), this.createResolver(), this.limit, this.defaultColor);
    }

    private DeclarationResolver createResolver() {
        // The strict flag becomes DeclarationResolver's keepFontSize, so strict factories do not
        // resolve font-size first and use 12 as the em base.
        return new DeclarationResolver(this.nameTable, this.strict);
    }

    final HtmlDocumentBuilder createStyleSheet(List line, List write, CssStyleTree metadata, boolean enableClipping) {
        StyleInheritance inheritance = new StyleInheritance(this);
        LangTracker langTracker = new LangTracker();
        StyleFactory2 fontResolver = metadata.getFontResolver();
        DeclarationResolver resolver = this.createResolver();
        SelectorFactory factory = this;
        // Option bit 2 turns line wrapping off; for example, options 3 gives false and options 1
        // gives true.
        boolean lineWrapping = (this.options & 2) == 0;
        return new HtmlDocumentBuilder(line, write, metadata, inheritance, langTracker, fontResolver, resolver, new BoxLayoutCalculator(factory.limit, lineWrapping, factory.strict), enableClipping);
    }

    final BorderSet4 getNameTable() {
        return this.nameTable;
    }

    /**
     * Creates one shared factory with limit 0 on first use, checking twice with a lock in between.
     * The volatile field makes the stored instance visible to other threads.
     */
    static SelectorFactory getInstance() {
        if (instance == null) {
            synchronized(lock) {
                if (instance == null) {
                    instance = new SelectorFactory(0);
                }
            }
        }

        return instance;
    }
}
