/*
 * Base node for stories. It stores its first and last children as layout elements, delegates box
 * creation to the owning story, builds the story node for a numeric type, and lazily creates one
 * text body per story through the layout context's renderer.
 */
package com.belvovio.signature.internal.fields;

/**
 * Base node of a document story.
 */
abstract class StoryBase2 extends LinkedNodeBase {

    private LayoutElement primaryStory;
    private LayoutElement secondaryStory;
    private LayoutItem textBody;

    /**
     * Every story node reports node type 2.
     */
    @Override
    final int getNodeType2() {
        return 2;
    }

    @Override
    LayoutElement createBox(TreeNode box) throws Exception {
        return getOwnerStory().createBox(box);
    }

    @Override
    TreeNode getFirstChild() {
        return primaryStory;
    }

    @Override
    void setFirstChild(TreeNode value) {
        // Children are cast to LayoutElement, so setting any other TreeNode fails with a
        // ClassCastException.
        primaryStory = (LayoutElement) value;
    }

    @Override
    TreeNode getLastChild() {
        return secondaryStory;
    }

    @Override
    void setLastChild(TreeNode value) {
        secondaryStory = (LayoutElement) value;
    }

    /**
     * Creates a story node of the specified story type.
     *
     * @param storyType Specifies the type of root element.
     * @return New story node.
     */
    static StoryBase2 createStory(int storyType) {
        // Types 1 to 5 each get their own class, types 6 to 11 share one node class, and types 12
        // to 17 share another. Anything outside 1 to 17 throws.
        switch (storyType) {
            case 1:
                return new FrameNode();
            case 2:
                return new FieldPositionResolver();
            case 3:
                return new ParagraphLocator();
            case 4:
                return new ChartPlotArea();
            case 5:
                return new ShapeStoryNode();
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
            case 11:
                return new FrameBoxFactory();
            case 12:
            case 13:
            case 14:
            case 15:
            case 16:
            case 17:
                return new ContentPartResolver();
            default:
                throw new IllegalArgumentException("Parameter name: storyType");
        }
    }

    protected final LayoutItem getTextBody() {
        try {
            if ((((StoryBase) getOwnerStory()).getStoryType()
                != 4)) {
                if ((((StoryBase) getOwnerStory()).getStoryType()
                    != 2)) {
                    StoryBase story = (StoryBase) getOwnerStory();
                }
            }
            // The body is built once: the renderer is prepared, creates the body and registers
            // this story. Later calls return the same body until resetTextBody clears it.
            if ((textBody == null)) {
                LayoutContext2 layoutContextInternal =
                    ((LayoutContext2) getLayoutContext());
                ColorProperty2 renderer = ((ColorProperty2) layoutContextInternal.getRenderer());
                renderer.prepare();
                textBody = ((ColorProperty2) renderer).createTextBody();
                renderer.registerStory(this);
            }
            return textBody;
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    /**
     * The next getTextBody call builds and registers a new body.
     */
    protected final void resetTextBody() {
        textBody = null;
    }
}
