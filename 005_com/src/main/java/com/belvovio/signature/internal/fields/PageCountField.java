/*
 * Provides the document's page count as an IntValue through one shared factory instance; the name
 * lookup argument is ignored.
 */
package com.belvovio.signature.internal.fields;

public class PageCountField extends Field2 {
    static Factory factory = new PageCountField.PageCountFactory();

    static final class PageCountFactory implements Factory {
        private PageCountFactory() {
        }

        @Override
        public final ValueNode create(Document2 document, NameLookup nameLookup) throws Exception {
            return new IntValue(document.getPageCount());
        }
    }
}
