/*
 * Shared state passed to the story handlers: the graphics stack and offset set for each timed
 * entry, and a counter that issues footnote listener ids.
 */
package com.belvovio.signature.internal.fields;

final class StoryContext {
    private GraphicsContextStack story;
    private long offset = 0L;
    private int nextId = 1;

    public final GraphicsContextStack getStory() {
        return story;
    }

    public final void setStory(GraphicsContextStack story) {
        this.story = story;
    }

    public final long getOffset() {
        return offset;
    }

    public final void setOffset(long offset) {
        this.offset = offset;
    }

    /**
     * Post-increments, so ids run 1, 2, 3 across every handler that shares this context.
     */
    public final int nextId() {
        return nextId++;
    }
}
