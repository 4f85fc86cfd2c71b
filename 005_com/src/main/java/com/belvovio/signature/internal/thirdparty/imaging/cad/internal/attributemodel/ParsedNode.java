/*
 * Holds one node of a parsed attribute string: its text, an integer kind code and an optional list
 * of child nodes. The three-argument constructor chains to the two-argument one, so children stay
 * null unless passed in.
 */
package com.belvovio.signature.internal.thirdparty.imaging.cad.internal.attributemodel;

import com.belvovio.signature.internal.thirdparty.imaging.cad.runtime.collections.generic.CadList;

public class ParsedNode {
    private String value;
    private int type;
    /**
     * AttributeParser passes a list here only for nodes it parses further; for every other node
     * this stays null.
     */
    private CadList<ParsedNode> children;

    public String getValue() {
        return this.value;
    }

    public void setValue(String aValue) {
        this.value = aValue;
    }

    public void setType(int aType) {
        this.type = aType;
    }

    public void setChildren(CadList<ParsedNode> aChildren) {
        this.children = aChildren;
    }

    public ParsedNode(String aValue, int aType) {
        setValue(aValue);
        setType(aType);
    }

    public ParsedNode(String aValue, int aType, CadList<ParsedNode> aChildren) {
        this(aValue, aType);
        setChildren(aChildren);
    }
}
