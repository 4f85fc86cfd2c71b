/*
 * Walks a document tree and collects CSS rules from it. Style elements of type text/css are parsed
 * directly. Link elements with rel stylesheet and an applicable media list are loaded through the
 * resource cache. A base element replaces the base URL for elements visited after it. Each
 * stylesheet is parsed into statements inside its own StylesheetScope: rule sets go to
 * matchedRuleSets after URL rebasing, page rules go to pageRules, and imports recurse through
 * loadLinkedStylesheet. getRuleSets and getPageRules return null until collect has run.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.ElementNameTable;
import com.belvovio.signature.internal.pdf.ObjectStack;
import com.belvovio.signature.internal.pdf.ObjectUtils;
import com.belvovio.signature.internal.pdf.StringHelper2;
import com.belvovio.signature.internal.pdf.StringSet;
import com.belvovio.signature.internal.pdf.UriUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The stylesheet collector.
 */
final class StylesheetCollector {
    /**
     * visitElement's switch treats index 0 as style, 1 as link and 2 as base; any other index
     * falls through the switch untouched.
     */
    private static final ElementNameTable STYLE_ELEMENT_NAMES = new ElementNameTable("style", "link", "base");
    private ResourceCache resourceLoader;
    private ObjectStack scopeStack;
    private RuleMatcher ruleMatcher;
    private ArrayList matchedRuleSets;
    private String baseUrl;
    /**
     * Resolved URLs already loaded. This set is created once and is not cleared by collect, so a
     * second collect skips sheets loaded by the first.
     */
    private StringSet visitedUrls;
    private CssParser mediaResolver;
    private ArrayList pageRules;

    /**
     * Initializes a new instance of the StylesheetCollector class.
     *
     * @param baseUrl        The base URL.
     * @param resourceLoader The resource loader.
     * @param ruleMatcher    The rule matcher.
     * @param mediaResolver  The media resolver.
     */
    StylesheetCollector(String baseUrl, ResourceCache resourceLoader, RuleMatcher ruleMatcher, CssParser mediaResolver) {
        this.scopeStack = new ObjectStack();
        this.resourceLoader = resourceLoader;
        this.ruleMatcher = ruleMatcher;
        this.mediaResolver = mediaResolver;
        this.visitedUrls = StringSet.create();
        this.baseUrl = baseUrl;
        // A null base becomes an empty string so later URL resolution always receives a string.
        if (this.baseUrl == null) {
            this.baseUrl = "";
        }
    }

    /**
     * Collects the stylesheets.
     *
     * @param root The root.
     */
    final void collect(XmlNode root) throws Exception {
        // Fresh result lists are made for each run, and scopes left on the stack are cleared
        // before the walk.
        this.matchedRuleSets = new ArrayList();
        this.pageRules = new ArrayList();
        this.scopeStack.clear();
        visitElement(root);
    }

    /**
     * Visits the element.
     *
     * @param el The el.
     */
    private void visitElement(XmlNode el) throws Exception {
        // Depth-first and pre-order: each child is handled before its own descendants, so a base
        // element affects every element that follows it in document order.
        for (XmlNode child : el.getChildren()) {
            XmlNode xel = child;
            StylesheetCollector styleCollector = this;

            switch (styleCollector.STYLE_ELEMENT_NAMES.indexOf(xel.getElementName())) {
                case 0:
                    // When the type attribute is missing it defaults to "text/css", so an untyped
                    // style element is accepted; the comparison ignores case.
                    if (StringHelper2.equalsIgnoreCase(xel.getAttributeValue("type", "text/css"), "text/css")) {
                        String content = xel.getTextContent();
                        String baseUrl = styleCollector.baseUrl;
                        styleCollector.processStylesheet(content, baseUrl);
                    }

                    break;
                case 1:
                    // A link needs both conditions. Because rel defaults to "", a link without rel
                    // is skipped.
                    if (StringHelper2.equalsIgnoreCase(xel.getAttributeValue("type", "text/css"), "text/css")
                            && StringHelper2.equalsIgnoreCase(xel.getAttributeValue("rel", ""), "stylesheet")) {
                        String href = StylesheetCollector.getEscapedAttribute(xel, "href");
                        if (href.length() > 0) {
                            String media = StylesheetCollector.getEscapedAttribute(xel, "media");
                            // An empty media attribute gives no query tokens, which
                            // mediaListApplies treats as applying.
                            TokenList mediaQueries = styleCollector.mediaResolver.parseValue(media);
                            boolean mediaApplies = StylesheetCollector.mediaListApplies(mediaQueries);
                            if (mediaApplies) {
                                styleCollector.loadLinkedStylesheet(styleCollector.baseUrl, href);
                            }
                        }
                    }

                    break;
                case 2:
                    // The base URL is replaced outright; a base element without href sets it to
                    // "".
                    styleCollector.baseUrl = StylesheetCollector.getEscapedAttribute(xel, "href");
                    break;
            }

            visitElement(child);
        }
    }

    /**
     * Loads the linked stylesheet.
     *
     * @param baseUrl The base URL.
     * @param href    The href.
     */
    private void loadLinkedStylesheet(String baseUrl, String href) throws Exception {
        StringHelper2.isNotEmpty(href);
        // Duplicates are detected on the resolved URL, and the URL is recorded before loading.
        // This way an import cycle stops at the second visit instead of recursing endlessly.
        String resolvedUrl = UriUtils.resolve(baseUrl, href);
        if (visitedUrls.contains(resolvedUrl)) {
            return;
        }

        visitedUrls.add(resolvedUrl);
        String text;
        if ((text = this.resourceLoader.loadText(baseUrl, href)) != null) {
            // The loaded sheet is processed with the base of its own resolved URL, so relative
            // URLs inside it resolve against the sheet's location.
            this.processStylesheet(text, UriUtils.getBaseUri(resolvedUrl));
        }
    }

    /**
     * Processes the stylesheet.
     *
     * @param source       The source.
     * @param resolvedHref The resolved href.
     */
    private void processStylesheet(String source, String resolvedHref) throws Exception {
        StylesheetCollector styleCollector = this;
        // Each stylesheet gets its own scope, which holds its namespaces and skipped flag. The
        // scope is popped in finally, even when parsing or loading throws.
        StylesheetScope stylesheetScope = new StylesheetScope();

        styleCollector.scopeStack.push(stylesheetScope);

        StylesheetScope scope = stylesheetScope;

        try {
            ArrayList<CssStatement> statements;
            for (Iterator iterator = (statements = this.mediaResolver.parseRules(source)).iterator(); iterator.hasNext(); ) {
                CssStatement statement;

                // The casts show the codes: 1 is import, 2 is namespace, 3 is media, 4 is page and
                // 5 is a plain rule set.
                switch ((statement = (CssStatement) iterator.next()).getType()) {
                    case 1:
                        // The first rule set marks the scope skipped, so @import and @namespace
                        // statements that appear after it are ignored.
                        if (!scope.isSkipped()) {
                            ImportRule import9 = (ImportRule) statement;
                            String olderResolvedHref = resolvedHref;
                            ImportRule rule6 = import9;
                            StylesheetCollector styleCollector7 = this;
                            ImportRule importRule = rule6;
                            if (importRule.getHref().getType() == 14 || importRule.getHref().getType() == 5) {
                                // An import is loaded relative to the current sheet's base, and
                                // only when its media list applies.
                                if (mediaListApplies(importRule.getMediaList())) {
                                    styleCollector7.loadLinkedStylesheet(olderResolvedHref, importRule.getHref().getText());
                                }
                            }
                        }

                        break;
                    case 2:
                        if (!scope.isSkipped()) {
                            NamespaceRule ns = (NamespaceRule) statement;
                            NamespaceRule rule7 = ns;
                            StylesheetCollector styleCollector2 = this;
                            // A namespace without a prefix is registered under "". The context it
                            // goes into is later passed to buildRuleSet when selectors are parsed.
                            String prefix = rule7.getPrefix() != null ? rule7.getPrefix().getText() : "";

                            styleCollector2.currentScope().getContext().addNamespace(prefix, rule7.getNamespaceUri().getText());
                        }

                        break;
                    case 3:
                        MediaRule rule1 = (MediaRule) statement;
                        String olderResolvedHref3 = resolvedHref;
                        MediaRule mediaRule1 = rule1;
                        StylesheetCollector styleCollector3 = this;
                        // Rule sets nested in an applicable media block are added with the sheet's
                        // base. Unlike top-level rule sets, they do not mark the scope skipped.
                        if (StylesheetCollector.mediaListApplies(mediaRule1.getMediaList())) {
                            for (FormatState2 ruleSet1 : mediaRule1.getRules()) {
                                FormatState2 ruleSet2 = ruleSet1;
                                styleCollector3.processRuleSet(ruleSet2, olderResolvedHref3);
                            }
                        }

                        break;
                    case 4:
                        PageRule rule4 = (PageRule) statement;
                        StylesheetCollector styleCollector4 = this;
                        PageRule rule5 = rule4;
                        PageRule2 pageRuleSet;
                        // Page rules without selectors or declarations come back null and are not
                        // kept.
                        if ((pageRuleSet = styleCollector4.ruleMatcher.buildFontFace(rule5)) != null) {
                            ObjectUtils.addItem(styleCollector4.pageRules, pageRuleSet);
                        }

                        break;
                    case 5:
                        // Marking the scope skipped here is what blocks later imports and
                        // namespaces in the same sheet.
                        scope.setSkipped(true);
                        this.processRuleSet((FormatState2) statement, resolvedHref);
                }
            }
        } finally {
            styleCollector.popScope();
        }

    }

    /**
     * Determines whether the media list applies to the screen.
     *
     * @param mediaList The media list.
     * @return The bool.
     */
    private static boolean mediaListApplies(TokenList mediaList) {
        // An empty list always applies. Otherwise any token equal to "all" or "screen", ignoring
        // case, is enough. Example: tokens print and screen give true, while print alone gives
        // false.
        if (mediaList.getCount() == 0) {
            return true;
        } else {
            boolean apply = false;

            for (Token token : mediaList) {
                if (StringHelper2.equalsIgnoreCase(token.getText(), "all") || StringHelper2.equalsIgnoreCase(token.getText(), "screen")) {
                    apply = true;
                    break;
                }
            }

            return apply;
        }
    }

    /**
     * Processes the rule set.
     *
     * @param source  The source.
     * @param baseUrl The base URL.
     */
    private void processRuleSet(FormatState2 source, String baseUrl) {
        SelectorRule rule;
        // Selectors are parsed with the current scope's namespace context. Rules with no valid
        // selector are dropped, and kept rules have their URLs rebased against the sheet's base.
        if ((rule = this.ruleMatcher.buildRuleSet(source, this.currentScope().getContext())) != null) {
            ObjectUtils.addItem(this.matchedRuleSets, this.ruleMatcher.rebaseUrls(rule, baseUrl));
        }
    }

    /**
     * Gets the escaped attribute.
     *
     * @param el The el.
     * @param attr The attr.
     * @return The string.
     */
    private static String getEscapedAttribute(XmlNode el, String attr) {
        // A missing attribute gives "". Double quotes are percent-encoded, so a"b becomes a%22b.
        String value = el.getAttributeValue(attr, "");
        return value.replace("\"", "%22");
    }

    /**
     * Gets the rule sets.
     *
     * @return The ruleSets.
     */
    final List getRuleSets() {
        return this.matchedRuleSets;
    }

    /**
     * Gets the page rules.
     *
     * @return The page rules.
     */
    final List getPageRules() {
        return this.pageRules;
    }

    /**
     * Pops the scope.
     */
    private void popScope() {
        this.scopeStack.size();
        this.scopeStack.pop();
    }

    /**
     * Gets the current scope.
     *
     * @return The scope.
     */
    private StylesheetScope currentScope() {
        this.scopeStack.size();
        // Valid only inside processStylesheet, while a scope is pushed.
        return (StylesheetScope) this.scopeStack.peek();
    }
}
