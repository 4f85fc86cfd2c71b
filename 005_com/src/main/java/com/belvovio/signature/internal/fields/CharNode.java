package com.belvovio.signature.internal.fields;

// <summary>
// Represents a single character as a run node.
// </summary>
public class CharNode extends Run {
    // <summary>
    // Text of this character.
    // </summary>
    private String text;

    /**
     * Holds exactly one character, stored as a one-character string.
     */
    CharNode(DrawingDocument doc, char ch, RunProperties properties) {
        super(doc, properties);
        text = Character.toString(ch);
    }

    @Override
    public int getNodeType() {
        // 26 identifies this node type to callers that switch on getNodeType.
        return 26;
    }

    @Override
    public boolean accept(NodeVisitor visitor) throws Exception {
        // Only enter is called: there are no children, so there is no matching leave.
        return visitorActionToBool(visitor.enter(this));
    }

    @Override
    public String getText() {
        return text;
    }
}
