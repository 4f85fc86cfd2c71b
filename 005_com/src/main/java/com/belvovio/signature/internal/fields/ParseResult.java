package com.belvovio.signature.internal.fields;

/**
 * Outcome of a parse: an optional error message, a ParseNode root and a Bookmark. isError depends
 * only on the message, so the no-argument constructor yields a non-error result with all three
 * null.
 */
final class ParseResult {
    final boolean isError() {
        return errorMessage != null;
    }

    final String getErrorMessage() {
        return errorMessage;
    }

    final ParseNode getRoot() {
        return root;
    }

    final Bookmark getResult() {
        return result;
    }

    private String errorMessage;

    private ParseNode root;

    private Bookmark result;

    public ParseResult() {
    }

    ParseResult(String errorMessage, ParseNode root, Bookmark result) {
        this.errorMessage = errorMessage;
        this.root = root;
        this.result = result;
    }
}
