/*
 * Holds the fixed data for one recognizable token: its literal text, a category read as its
 * weight, a priority, a case flag, an optional type name and an optional CellFormatter. Every
 * shorter constructor passes to the private one and fills the absent values with 0, false or null.
 * All setters are private, so the values cannot change after construction.
 */
package com.aspose.tasks;

class TokenDescriptor {

    private String name;
    private CellFormatter handler;
    /**
     * When true, TokenTable.matchAt compares the raw input exactly; when false, it checks whether
     * the lowercased input starts with the token text.
     */
    private boolean ignoreCase;
    /**
     * TokenSplitter compares this category with its mode, and FormatFunction uses it to pick the
     * formatting kind.
     */
    private int weight;
    /**
     * The literal text looked for in input; TokenTable keys it by its lowercased first character,
     * and TokenSplitter skips its length after a match.
     */
    private String replacement;
    /**
     * This is the value TokenTable.firstWeight returns.
     */
    private int priority;

    TokenDescriptor(String tok, int category) {
        this(tok, category, 0, false, null, null);
    }

    TokenDescriptor(String tok, int category, int order) {
        this(tok, category, order, false, null, null);
    }

    TokenDescriptor(String tok, int category, String enumType) {
        this(tok, category, 0, false, enumType, null);
    }

    TokenDescriptor(String tok, int category, CellFormatter handler) {
        this(tok, category, 0, false, null, handler);
    }

    TokenDescriptor(String tok, int category, boolean icase, CellFormatter handler) {
        this(tok, category, 0, icase, null, handler);
    }

    private TokenDescriptor(String tok, int category, int order, boolean icase, String enumt, CellFormatter handler) {
        setReplacement(tok);
        setWeight(category);
        setPriority(order);
        setIgnoreCase(icase);
        setName(enumt);
        setHandler(handler);
    }

    String getName() {
        return name;
    }

    private void setName(String value) {
        name = value;
    }

    CellFormatter getHandler() {
        return handler;
    }

    private void setHandler(CellFormatter value) {
        handler = value;
    }

    int getWeight() {
        return weight;
    }

    private void setWeight(int value) {
        weight = value;
    }

    String getReplacement() {
        return replacement;
    }

    private void setReplacement(String value) {
        replacement = value;
    }

    int getPriority() {
        return priority;
    }

    private void setPriority(int value) {
        priority = value;
    }

    boolean isIgnoreCase() {
        return ignoreCase;
    }

    private void setIgnoreCase(boolean value) {
        ignoreCase = value;
    }

}
