/*
 * Immutable record of a named field result: a BarcodeResult range, a name and an optional
 * TextElement2 hint, where the with-methods return changed copies and leave the original as it is.
 */
package com.belvovio.signature.internal.fields;

class FieldResultEntry {
    private BarcodeResult result;
    private String name;
    private TextElement2 hint;
    FieldResultEntry(BarcodeResult cursor, String id, TextElement2 hint) {
        this.result = cursor;
        this.name = id;
        this.hint = hint;
    }
    final String getName() {
        return this.name;
    }
    final BarcodeResult getResult() {
        return this.result;
    }
    final TextElement2 getHint() {
        return this.hint;
    }
    /**
     * A null hint means the entry has none.
     */
    final boolean hasHint() {
        return this.hint != null;
    }
    final FieldResultEntry withResult(BarcodeResult result) {
        return new FieldResultEntry(result, this.name, this.hint);
    }
    final FieldResultEntry withHint(TextElement2 hint) {
        return new FieldResultEntry(this.result, this.name, hint);
    }
}
