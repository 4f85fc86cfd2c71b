/*
 * Turns the terms of a CSS declaration into an ordered array of content items and then replays
 * them against a NamespaceRegistry. parse classifies each term by its kind code: quote-keyword
 * identifiers, quoted strings, kind 6 terms and known function terms each become an item, and one
 * unsupported term discards everything. getNames and apply both read the array built by parse,
 * which does not change once parse returns.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.core.Rectangle;
import com.belvovio.signature.internal.core.StringSwitch;
import java.util.ArrayList;

final class ContentList
{
    private ContentItem[] items;
    /**
     * Function names in index order; parse's inner switch relies on attr, counter and counters
     * being indexes 0, 1 and 2.
     */
    private static final StringSwitch KEYWORDS;
    
    static {
        KEYWORDS = new StringSwitch("attr", "counter", "counters");
    }
    
    private ContentList(final ContentItem[] items) {
        this.items = items;
    }
    
    // Returns null when any part of the declaration is unsupported or nothing was parsed.
    static ContentList parse(final CssDeclaration cssDeclaration) {
        final ArrayList list = new ArrayList();
        // Set on the first unsupported term; the check after the switch then clears the list and
        // leaves the loop.
        boolean b = false;
        int n = 0;
        while (n < cssDeclaration.getCount()) {
            final CssKeyword value = cssDeclaration.get(n);
            switch (value.getKind()) {
                case 0: {
                    // Quote keywords produce empty text; other identifiers are unsupported.
                    if (value.matchesValue(CssKeyword.openQuote) || value.matchesValue(CssKeyword.closeQuote) || value.matchesValue(CssKeyword.noOpenQuote) || value.matchesValue(CssKeyword.noCloseQuote)) {
                        Rectangle.addItem(list, new StringContent(""));
                        break;
                    }
                    b = true;
                    break;
                }
                case 1: {
                    final String value2 = ((QuotedStringValue)value).getValue();
                    Rectangle.addItem(list, new StringContent(value2));
                    break;
                }
                // Kind 6 terms contribute an empty string item, the same as the quote keywords.
                case 6: {
                    Rectangle.addItem(list, new StringContent(""));
                    break;
                }
                case 9: {
                    final ArrowheadResolver arrowheadResolver = (ArrowheadResolver)value;
                    ContentItem contentItem = null;
                    // A name outside KEYWORDS matches no case, so contentItem stays null and the
                    // whole declaration is rejected, just as when the matching parser returns null
                    // for bad arguments.
                    switch (ContentList.KEYWORDS.indexOf(arrowheadResolver.getName())) {
                        case 0: {
                            contentItem = AttrContent.parse(arrowheadResolver);
                            break;
                        }
                        case 1: {
                            contentItem = CounterContent.parse(arrowheadResolver);
                            break;
                        }
                        case 2: {
                            contentItem = CounterSetContent.parse(arrowheadResolver);
                            break;
                        }
                    }
                    if (contentItem != null) {
                        Rectangle.addItem(list, contentItem);
                        break;
                    }
                    b = true;
                    break;
                }
                default: {
                    b = true;
                    break;
                }
            }
            if (b) {
                list.clear();
                break;
            }
            ++n;
        }
        // Example: a quoted string followed by counter(p) gives a StringContent and then a
        // CounterContent named p.
        if (!b && list.size() != 0) {
            final ContentItem[] array = (ContentItem[])Rectangle.toArray(list, ContentItem.class);
            return new ContentList(array);
        }
        return null;
    }
    
    /**
     * Only IdentifiedContent items, the counter and counters entries, contribute names; for the
     * example above the result is the single name p.
     */
    final String[] getNames() {
        final ArrayList list = new ArrayList();
        for (final ContentItem contentItem : this.items) {
            final IdentifiedContent identified;
            if ((identified = Rectangle.asType(contentItem, IdentifiedContent.class)) != null) {
                Rectangle.addItem(list, (Object)identified.getName());
            }
        }
        return (String[])Rectangle.toArray(list, String.class);
    }
    
    /**
     * Items run in declaration order, so each registry call happens in the order its term
     * appeared.
     */
    final void apply(final NamespaceRegistry namespaceRegistry) {
        for (final ContentItem contentItem : this.items) {
            contentItem.apply(namespaceRegistry);
        }
    }
}
