/*
 * Pairs a start node, an end node and their parent with an integer action code, all fixed at
 * construction; only the start node and the code can be read back.
 */
package com.belvovio.signature.internal.fields;

public class NodeAction {
    private Node3 start;
    private Node3 end;
    private Node3 parent;
    private int action;

    NodeAction(Node3 start, Node3 end, Node3 parent, int nodeAction) {
        this.start = start;
        this.end = end;
        this.parent = parent;
        this.action = nodeAction;
    }

    public Node3 getStart() {
        return start;
    }

    public int getAction() {
        return action;
    }
}
