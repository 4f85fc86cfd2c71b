package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.StringHelper;
import com.belvovio.signature.internal.pdf.StringHelper2;

/**
 * Represents a node that contains text.
 */
public class TextNode extends Run {
    private String mText;

    public TextNode(DrawingDocument doc) {
        this(doc, "");
    }

    public TextNode(DrawingDocument doc, String text) {
        this(doc, text, new RunProperties2());
    }

    /**
     * Rejecting null here means getText never returns null, so length and charAt calls below need
     * no null checks.
     */
    TextNode(DrawingDocument doc, String text, RunProperties2 attrs) {
        super(doc, attrs);

        if (text == null) {
            throw new NullPointerException("text");
        }

        mText = text;
    }

    /**
     * Returns the node type.
     */
    @Override
    public int getNodeType() {
        // Must match the type code TextRunCollection is built with; otherwise text nodes drop out
        // of that collection.
        return 21;
    }

    /**
     * Gets the text of this node.
     */
    @Override
    public String getText() {
        return mText;
    }

    /**
     * Sets the text of this node.
     */
    public void setText(String value) {
        if (value == null)
            throw new NullPointerException("value");

        // Do nothing if value is the same
        if (StringHelper.equals(mText, value))
            return;

        // While the owner is updating, the old text survives as a deleted copy and this node is
        // marked inserted. Without this branch the change would leave no trace.
        if (getOwnerContainer().isUpdating()) {
            AuthorInfo3 updateAuthor = getMainDocumentOrSubDocument().getAuthorInfo();

            // Keep the old text in a new node inserted after this one
            if (!StringHelper.equals(mText, "")) {
                // The run properties are deep-cloned so the copy does not share them with this
                // node.
                TextNode clonedNode = new TextNode(getOwnerContainer(), mText,
                        (RunProperties2) getRunProperties().deepClone());

                ScopeGuard sg = new ScopeGuard(getOwnerContainer());
                // The clone is inserted before it is marked deleted. The guard is disposed even if
                // insertion or marking throws.
                try {
                    getParentNode().insertAfter(clonedNode, this);
                    ShapeUtils.markAsDeleted(clonedNode, updateAuthor);
                } finally {
                    sg.dispose();
                }
            }

            ShapeUtils.markAsInserted(this, updateAuthor);
        }

        // Assigned last, because the clone above must capture the old value of mText.
        mText = value;
    }

    /**
     * If this run contains only letter characters, returns true.
     */
    final boolean isAllLetters() {
        // Empty text counts as not all letters.
        if (mText.length() == 0) {
            return false;
        }

        for (int i = 0; i < mText.length(); i++) {
            if (!StringHelper2.isLetter(mText.charAt(i))) {
                return false;
            }
        }

        return true;
    }

    /**
     * Accept the visitor.
     * <p/>
     * Returns true if all nodes were visited; false if aborted.
     */
    @Override
    public boolean accept(NodeVisitor3 visitor) throws Exception {
        return visitorActionToBool(visitor.visitRun(this));
    }

    /**
     * Keeps only the specified range of the text, either in this node or in a copy of it,
     * and returns that node.
     */
    final TextNode removeRange(int startIndex, int length, boolean copy) {
        // With copy false, this node itself is changed. Because setText is used, tracking applies
        // while the owner is updating.
        TextNode textNode = !copy ? this : (TextNode) cloneNode(false);

        if (length == 0) {
            textNode.setText("");
        } else {
            // The range must lie inside the text, or substring throws. Example: "Hello" with start
            // 1 and length 3 keeps "ell".
            textNode.setText(textNode.getText().substring(startIndex, startIndex + length));
        }

        return textNode;
    }

    /**
     * Moves the text before the specified position into a new node inserted before this one
     * and returns the new node.
     */
    final TextNode splitBefore(int pos) {
        TextNode newNode = null;

        // A position of 0 or at the end splits nothing and returns null. Example: "Hello" at 2
        // puts "He" in a new node before this one, and this node keeps "llo".
        if (pos > 0 && pos < getText().length()) {
            newNode = (TextNode) getParentNode().insertBefore(
                    new TextNode(getOwnerContainer(), getText().substring(0, 0 + pos),
                            (RunProperties2) getRunProperties().deepClone()),
                    this);
            removeRange(pos, getText().length() - pos, false);
        }

        return newNode;
    }

    /**
     * Moves the text from the specified position onward into a new node inserted after this one
     * and returns the new node.
     */
    final TextNode splitAfter(int pos) {
        TextNode newNode = null;

        // Example: "Hello" at 2 leaves "He" here and puts "llo" in a new node after this one. A
        // position of 0 or at the end returns null.
        if (pos > 0 && pos < getText().length()) {
            newNode = (TextNode) getParentNode().insertAfter(
                    new TextNode(getOwnerContainer(), getText().substring(pos, pos + (getText().length() - pos)),
                            (RunProperties2) getRunProperties().deepClone()), this);

            removeRange(0, pos, false);
        }

        return newNode;
    }

    /**
     * Returns true if the specified string starts with a letter character.
     *
     * @param word The string to check.
     */
    static boolean startsWithLetter(String word) {
        // charAt is reached only after hasText accepts the word.
        if (StringHelper2.hasText(word) && StringHelper2.isLetter(word.charAt(0)))
            return true;

        return false;
    }

    static int[] inlineSaveFormats = new int[]{
            30,
            40,
            250,
            260,
            270,
            340,
            350
    };

    static int[] blockSaveFormats = new int[]{
            30,
            40,
            60,
            70,
            190,
            230,
            235,
            240,
            380,
            390
    };


}
