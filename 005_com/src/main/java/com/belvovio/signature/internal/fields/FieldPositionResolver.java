/*
 * Finds the block after which a copied text range goes during field calculation. It starts from
 * the given block, or from the last block of the container's type-2 story when none is given. It
 * tries the next sibling, then a border node in the same section. Failing those, it scans later
 * items of the resolved story for a footnote span and returns the first block of its note source.
 * Nested frames are searched when the container has no such story, and any other outcome is null.
 */
package com.belvovio.signature.internal.fields;

/// <summary>
/// Produces position of the programmatically copied text ranges during field calculation.
/// </summary>
final class FieldPositionResolver
        extends StoryResolver {
    /**
     * Returns a fresh resolver; the class declares no fields to copy.
     */
    @Override
    final LayoutNode copyNode() {
        return new FieldPositionResolver();
    }

    // <summary>
    // Retrieves next allowed field position for text block insertion.
    // </summary>
    static BlockLayoutNode findNextSibling(BlockLayoutNode node, ChildNode container)
            throws Exception {
        container.getConnection().refresh();
        if (node == null) {
            ChildNode story;
            if ((story = findStoryOfType(container, 2)) == null) {
                if (((FrameNode) container.getListener()).hasNestedFrame()) {
                    for (ChildNode frame = ((FrameNode) container.getListener()).getFirstNestedFrame(); frame != null; frame = (ChildNode) frame.nextSibling) {
                        TextSpan para = NodeFinder.findNext(frame.getFirstChild(), true, 2, null);
                        if (para != null) {
                            // A result comes only from a footnote span in the first frame that
                            // holds a type-2 span; any other span there ends the search with null.
                            if (ChildNode.isFootnoteSpan(para)) {
                                return para.getNoteList().getBlock();
                            } else {
                                return null;
                            }
                        } else if (frame == container) {
                            return null;
                        }
                    }
                }

                return null;
            }

            node = (BlockLayoutNode) story.getParentNode().getLastChild();
        }

        if (node.nextSibling != null) {
            return (BlockLayoutNode) node.nextSibling;
        }

        LayoutSpan storyResolver;
        BlockLayoutNode nextParagraph;
        if ((nextParagraph = node.findPrevBorderNode()) != null) {
            // A border node from another section is not used; the search falls through to the
            // story scan.
            if (nextParagraph.getListener().getSection() == node.getListener().getSection()) {
                return nextParagraph;
            }
        }

        ChildNode nextItem = (ChildNode) (storyResolver = resolveStory(node)).findFirstOfType(2);
        while (nextItem != null) {
            // Items from the container's next sibling onward are outside the search.
            if (nextItem == (ChildNode) container.nextSibling) {
                break;
            }
            FrameNode itemFrame = (FrameNode) nextItem.getListener();
            FrameNode containerFrame = (FrameNode) container.getListener();
            if ((storyResolver = NodeFinder.findNext(storyResolver == null ? nextItem.getFirstChild() : storyResolver, true, 2, null)) == null) {
                nextItem = (ChildNode) nextItem.nextSibling;
                continue;
            }

            // The first span found that is not a footnote ends the scan with null.
            if (ChildNode.isFootnoteSpan(storyResolver)) {
                StoryResolver noteStory = (StoryResolver) storyResolver.getNoteList();
                LayoutNode source = noteStory.getSource();
                // A container kind holds its content one level deeper
                if (source.getKind() == 4) {
                    ContainerNode group = (ContainerNode) source;
                    source = (ContentNode) group.getSource();
                }
                return (BlockLayoutNode) source.getFirstChild();
            }

            break;
        }

        return null;
    }
}
