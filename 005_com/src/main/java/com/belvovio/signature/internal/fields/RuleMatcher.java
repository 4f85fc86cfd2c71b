/*
 * Turns parsed stylesheet parts into rule objects. buildRuleSet parses each selector list and the
 * declarations into a SelectorRule. buildFontFace builds a PageRule2 from page selectors found by
 * RuleRegistry. parseInlineStyle maps each declaration through the property registry into an
 * immutable style. rebaseUrls rewrites relative URL values in a rule against a base URL and
 * returns the rule unchanged when there is nothing to rewrite.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.ObjectUtils;
import com.belvovio.signature.internal.pdf.StringHelper;
import com.belvovio.signature.internal.pdf.StringHelper2;
import com.belvovio.signature.internal.pdf.UriUtils;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * The Rule matcher.
 */
final class RuleMatcher {
    private SelectorParser declarationFactory;
    private BorderSet4 propertyRegistry;

    /**
     * Initializes a new instance of the RuleMatcher class.
     *
     * @param declarationFactory The declaration factory.
     * @param propertyRegistry   The property registry.
     */
    RuleMatcher(SelectorParser declarationFactory, BorderSet4 propertyRegistry) {
        this.declarationFactory = declarationFactory;
        this.propertyRegistry = propertyRegistry;
    }

    /**
     * Builds the rule set.
     *
     * @param ruleSet        The rule set.
     * @param pseudoClasses  The pseudo classes.
     * @return The rulset.
     */
    final SelectorRule buildRuleSet(FormatState2 ruleSet, PseudoClassRegistry pseudoClasses) {
        MediaQueryListCollection selectors = ruleSet.getSelectors();
        PseudoClassRegistry pseudoClasses1 = pseudoClasses;
        MediaQueryListCollection selectors1 = selectors;
        RuleMatcher currentRuleMatcher = this;
        //method ParseSelectors
        ArrayList<MatchedDeclaration> list = new ArrayList<MatchedDeclaration>();
        // Selector lists that fail to parse come back as null and are dropped, so only valid
        // selectors reach the rule.
        for (MediaQueryList ml : selectors1) {
            MatchedDeclaration selector;

            selector = currentRuleMatcher.declarationFactory.parse(ml, pseudoClasses1);
            if (selector != null) {
                ObjectUtils.addItem(list, selector);
            }
        }
        MatchedDeclaration[] selectors2 = ((MatchedDeclaration[]) ObjectUtils.toArray(list, MatchedDeclaration.class));
        //end method
        CssStyleDeclaration declarations = parseInlineStyle(ruleSet.getDeclarations());

        // Declarations are parsed even when no selector survives, but in that case null is
        // returned and the rule is discarded by the caller.
        if (selectors2.length != 0) {
            return new SelectorRule(selectors2, declarations);
        }
        return null;
    }

    /**
     * Builds the page rule.
     *
     * @param pageRule The page rule.
     * @return The page rule, or null when it has no selectors or declarations.
     */
    final PageRule2 buildFontFace(PageRule pageRule) {

        MediaQueryListCollection selector = pageRule.getSelectors();
        ValueList3 selectorList = null;
        selectorList = new ValueList3();
        // A page rule with no selectors gets one empty query added, so findRule still runs once.
        // This changes the page rule's own collection.
        if (selector.getCount() == 0) {
            selector.addQuery(new MediaQueryList());
        }

        for (MediaQueryList item : selector) {
            ValueItem parsedSelector;
            if ((parsedSelector = RuleRegistry.findRule(item)) != null) {
                selectorList.add(parsedSelector);
            }
        }

        ValueList3 selectors = selectorList;
        CssStyleDeclaration declarations = parseInlineStyle(pageRule.getDeclarations());

        // Both parts are required: a page rule with no recognised selector, or with no resulting
        // declarations, yields null.
        if ((selectors.getCount() != 0) && (declarations.getCount() != 0)) {
            return new PageRule2(selectors, declarations);
        }

        return null;
    }

    /**
     * Parses the inline style.
     *
     * @param inlineStyle The inline style.
     * @return The decl.
     */
    final CssStyleDeclaration parseInlineStyle(DeclarationList inlineStyle) {
        CssStyleBuilder2 builder = new CssStyleBuilder2();

        for (Declaration declaration : inlineStyle) {
            // The declaration name is normalized before lookup, so the registry is queried with
            // that normalized form rather than the raw text.
            FunctionHandler2 propertyHandler = propertyRegistry.getProperty(StringHelper.normalize(declaration.getName().getText()));

            // font-family values use the looser parser; every other property uses parseAll. A
            // parse that yields no values skips the declaration entirely.
            CssValueList parsedValues = "font-family".equals(propertyHandler.getName()) == true ? CssValueParser.parseLoose(declaration.getValues())
                    : CssValueParser.parseAll(declaration.getValues());

            if (parsedValues.getCount() != 0) {
                CssStyleDeclaration properties = propertyHandler.createDeclarations(parsedValues, declaration.isImportant());
                if (properties != null) {
                    // Declarations are applied in source order, so a later declaration's
                    // properties are set after an earlier one's.
                    builder.setAll(properties);
                }
            }
        }

        return builder.toImmutable();
    }

    /**
     * Rebases the URLs.
     *
     * @param rule    The rule.
     * @param baseUrl The base URL.
     * @return The rule.
     */
    final SelectorRule rebaseUrls(SelectorRule rule, String baseUrl) {
        // An empty base, or ".", leaves the rule as it is.
        if (StringHelper2.isNotEmpty(baseUrl) && !".".equals(baseUrl)) {
            SelectorRule rule1 = rule;
            Iterator iterator1 = rule.getDeclarations().iterator();
            boolean urlsNeedRebase = false;
            // The first pass only detects whether any relative URL exists. If none is found, the
            // original rule object is returned without building a new one.
            l1:
            while (iterator1.hasNext()) {
                CssProperty prop = (CssProperty) iterator1.next();

                for (int i = 0; i < prop.getValue().getCount(); i++) {
                    UrlValue u;

                    u = ObjectUtils.asType(prop.getValue().get(i), UrlValue.class);

                    if (u != null && !UriUtils.isAbsolute(u.getValue())) {
                        urlsNeedRebase = true;
                        break l1;
                    }
                }
            }

            if (urlsNeedRebase == false) {
                return rule;
            }

            // The builder starts with every existing declaration; only properties containing a
            // rewritten URL are replaced.
            CssStyleBuilder2 properties = new CssStyleBuilder2(rule.getDeclarations());

            for (CssProperty prop : (Iterable<CssProperty>) rule.getDeclarations()) {
                boolean changed = false;

                CssValueList val = new CssValueList();

                for (int i = 0; i < prop.getValue().getCount(); i++) {
                    CssValue v = prop.getValue().get(i);

                    UrlValue u;

                    u = ObjectUtils.asType(v, UrlValue.class);

                    if (u != null && !UriUtils.isAbsolute(u.getValue())) {
                        // Example: url(a.png) with the base "styles" becomes a URL value built
                        // from UriUtils.combine("styles", "a.png"). Absolute URLs and non-URL
                        // values are copied as they are.
                        v = CssValueParser.urlValue(UriUtils.combine(baseUrl, u.getValue()));
                        changed = true;
                    }

                    val.add(v);
                }

                if (changed) {
                    // The property handler rebuilds declarations from the new value list, keeping
                    // the important flag. Only the entry under the property's own name is put back
                    // into the builder.
                    FunctionHandler2 propertyHandler = propertyRegistry.getProperty(prop.getName());
                    CssStyleDeclaration translated = propertyHandler.createDeclarations(val, prop.isImportant());
                    translated.getCount();
                    properties.put(translated.get(prop.getName()));
                }
            }

            return new SelectorRule(rule.getSelectors(), properties.toImmutable());
        } else {
            return rule;
        }
    }
}
