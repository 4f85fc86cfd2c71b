/*
 * Turns a content list into text. render wraps an element and a counter set in a writer, and the
 * list's apply calls back into the writer. Each callback appends one piece to a shared buffer, so
 * the result keeps the order of the calls. A piece is an attribute value, a formatted counter
 * value, a template filled with counter values, or a literal string.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;
import com.belvovio.signature.internal.pdf.NumberFormatter;
import com.belvovio.signature.internal.pdf.StringHelper;

final class ElementTextWriter implements NamespaceRegistry
{
    private HtmlElement reader;
    private CssCounterSet nameTable;
    private StringBuilder output;
    
    private ElementTextWriter(final HtmlElement reader, final CssCounterSet nameTable) {
        this.reader = reader;
        this.nameTable = nameTable;
        this.output = new StringBuilder();
    }
    
    /**
     * A fresh writer is made for each call, so its buffer only holds text from this one content
     * list.
     */
    static String render(final ContentList contentList, final HtmlElement reader, final CssCounterSet nameTable) {
        final ElementTextWriter writer = new ElementTextWriter(reader, nameTable);
        contentList.apply(writer);
        return writer.output.toString();
    }
    
    @Override
    public final void registerPrefix(final String name) {
        // The empty string is passed as the default to use for an absent attribute.
        final String attributeValue = this.reader.getAttributeValue(name, "");
        Adapters.append(this.output, attributeValue);
    }
    
    @Override
    public final void unregisterPrefix(final String prefix) {
        final int counterValue = this.nameTable.getCounterValue(prefix);
        final String s = NumberFormatter.format(counterValue);
        Adapters.append(this.output, s);
    }
    
    @Override
    public final void addMapping(final String prefix, final String s) {
        // Every counter value under this name is formatted in order and passed as the template's
        // arguments, so an empty array fills the template with no arguments.
        final int[] counterValues = this.nameTable.getCounterValues(prefix);
        final String[] args = new String[counterValues.length];
        for (int i = 0; i < counterValues.length; ++i) {
            args[i] = NumberFormatter.format(counterValues[i]);
        }
        final String formatted = StringHelper.format(s, args);
        Adapters.append(this.output, formatted);
    }
    
    @Override
    public final void removeMapping(final String str) {
        Adapters.append(this.output, str);
    }
}
