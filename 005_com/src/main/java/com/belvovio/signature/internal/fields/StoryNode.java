package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.common.StringExtensions;
import com.belvovio.signature.internal.pdf.StringHelper;

// <summary>
// Base for story nodes.
// </summary>
public abstract class StoryNode extends CompositeNode<Node> {
    private int storyType;

    StoryNode(DrawingDocument nodeDocument, int type) {
        super(nodeDocument);
        storyType = type;
    }

    // <summary>
    // Specifies the type of the story that is stored in this node.
    // </summary>
    public int getStoryType() {
        return storyType;
    }

    // <summary>
    // Returns first paragraph of the body
    // </summary>
    public Paragraph getFirstPart() {
        // Node type 8 at index 0 is the first paragraph and at -1 the last. The final false
        // argument is passed through to selectNode as is.
        return (Paragraph) selectNode(8, 0, false);
    }

    // <summary>
    // Returns last paragraph of the body
    // </summary>
    public Paragraph getLastPart() {
        return (Paragraph) selectNode(8, -1, false);
    }

    // <summary>
    // Collection of paragraphs of this story, created on first use.
    // </summary>
    private ParagraphCollection parts;

    /**
     * Created on first use and cached for later calls.
     */
    public ParagraphCollection getParts() {
        if (parts == null) {
            parts = new ParagraphCollection(this);
        }
        return parts;
    }

    final boolean isSectionBreak() {
        // True only when the story's sole child has text exactly equal to the section break
        // character.
        if (hasSingleChild() && StringHelper.equals(getLastChild().getText(), ControlChars.SECTION_BREAK)) {
            return true;
        }
        return false;
    }

    @Override
    final Node cloneNode(boolean isCloneChildren, CloneOptions options) {
        StoryNode newNode = (StoryNode) super.cloneNode(isCloneChildren, options);

        // Cleared so the clone builds its own collections instead of sharing the original's cached
        // ones.
        newNode.parts = null;

        newNode.cachedRuns = null;
        return newNode;
    }

    @Override
    final boolean canContain(Node node) {
        return ShapeUtils.isAllowedChild(node);
    }

    private TableCollection cachedRuns;

    /**
     * Always appends a new paragraph. The text run is added only when text has content, so null or
     * empty input leaves an empty paragraph.
     */
    public Paragraph appendText(String text) {
        Paragraph paragraph = new Paragraph(getOwnerContainer());
        appendChild(paragraph);
        if (StringExtensions.hasText(text)) {
            paragraph.appendChild(new TextRun(getOwnerContainer(), text));
        }
        return paragraph;
    }
}
