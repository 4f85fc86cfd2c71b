/*
 * Holds the outcome of evaluating a field: its text, optional run formatting and an optional
 * numbering state. hasBody reports whether formatting was given.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.StringHelper2;

final class FieldResult {
    private String text;
    private RunProperties2 body;
    private NumberingState state;

    FieldResult(String text, RunProperties2 body) {
        this.text = text;
        this.body = body;
    }

    /**
     * Keeps the result of state.copy() rather than the caller's object; a null state throws
     * NullPointerException here.
     */
    FieldResult(String text, RunProperties2 body, NumberingState state) {
        this(text, body);
        this.state = state.copy();
    }

    final String getText() {
        return text;
    }

    final boolean hasText() {
        return StringHelper2.isNotEmpty(text);
    }

    final RunProperties2 getBody() {
        return body;
    }

    final boolean hasBody() {
        return body != null;
    }

    final NumberingState getState() {
        return state;
    }
}
