/*
 * Holds an ordered collection of Tokens and renders them as one string.
 */
package com.aspose.tasks;

import java.util.Iterator;

class ItemSequence {
    private com.aspose.tasks.private_.collections2.IObjectCollection<com.aspose.tasks.Token> items = new com.aspose.tasks.private_.collections2.ObjectList<com.aspose.tasks.Token>();

    public com.aspose.tasks.private_.collections2.IObjectCollection<com.aspose.tasks.Token> getItems() {
        return items;
    }

    /**
     * Each token adds its text in turn: a ReferenceToken through describe, a FunctionToken through
     * buildText, and any other token through appendObject. The first matching kind wins, so each
     * token is rendered exactly once.
     */
    @Override
    public String toString() {
        com.aspose.tasks.private_.encoding.TextBuilder builder = new com.aspose.tasks.private_.encoding.TextBuilder();
        Iterator iterator = items.getGenericEnumerator();
        while (iterator.hasNext()) {
            Token item = (Token) iterator.next();
            ReferenceToken ref = com.aspose.tasks.private_.NumericConverter.ArrayConverter.tryCast(item, ReferenceToken.class);
            if (ref != null) {
                builder.append(ref.describe());
                continue;
            }

            FunctionToken fn = com.aspose.tasks.private_.NumericConverter.ArrayConverter.tryCast(item, FunctionToken.class);
            if (fn != null) {
                builder.append(fn.buildText());
                continue;
            }

            builder.appendObject(item);
        }

        return builder.toString();
    }
}
