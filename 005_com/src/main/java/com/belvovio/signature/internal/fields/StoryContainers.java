/*
 * Keeps at most one StoryContainer for each story type from 12 to 17, created on demand.
 * copyContainer gives callers a fresh copy of a stored container instead of the container itself.
 */
package com.belvovio.signature.internal.fields;

/**
 * Holds one story container for each story type from 12 to 17.
 */
final class StoryContainers {
    /**
     * Slot index is storyType - 12, so six slots cover types 12 to 17.
     */
    private StoryContainer[] containers = new StoryContainer[6];

    final StoryContainer getContainer(int storyType) {
        int index = storyIndex(storyType);
        return containers[index];
    }

    /**
     * A null element leaves the slot as it is, and an existing container is never replaced, so the
     * first successful call for a type wins.
     */
    final void ensureContainer(DocumentLayout element, int storyType) {
        if (element == null) {
            return;
        }
        int index = storyIndex(storyType);
        if (containers[index] == null) {
            containers[index] = new StoryContainer(element, storyType);
        }
    }

    final StoryContainer copyContainer(int storyType) throws Exception {
        // Returns null when no container was ever created for this type.
        StoryContainer source = getContainer(storyType);
        if (source == null) {
            return null;
        }

        // The copy shares the source's connection and story type, and ShapeUtils.copyContent fills
        // it with the source's content.
        StoryContainer copy = new StoryContainer(source.getConnection(), storyType);
        ShapeUtils.copyContent(source, copy);
        return copy;
    }

    /**
     * For example, type 15 maps to slot 3, while 11 or 18 throw IllegalArgumentException.
     */
    private int storyIndex(int storyType) {
        int index = storyType - 12;
        if (index >= 0 && index < containers.length) {
            return index;
        }
        throw new IllegalArgumentException("Parameter name: storyType");
    }
}
