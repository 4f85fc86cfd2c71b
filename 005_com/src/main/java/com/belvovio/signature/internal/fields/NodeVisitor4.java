/*
 * Visitor with paired enter and leave calls, one pair for a node and one for its children.
 */
package com.belvovio.signature.internal.fields;

public interface NodeVisitor4 {
    void enterNode(NodeAction node) throws Exception;

    void leaveNode(NodeAction node) throws Exception;

    void enterChildren(NodeAction node) throws Exception;

    void leaveChildren(NodeAction node) throws Exception;
}
