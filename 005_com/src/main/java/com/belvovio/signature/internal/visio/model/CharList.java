package com.belvovio.signature.internal.visio.model;

import com.belvovio.signature.internal.visio.model.shared.system.collections.ListExtensions;

/**
 * Character list class 
 */
public class CharList extends ObjectCollection
{
    private PathNode context;

    CharList(PathNode node)
    {
        context = node;
    }

    //***********************************************************************************************************************
    // Methods
    //***********************************************************************************************************************
    /**
     * Attaches the character's path node to this list and passes the character to the list helper,
     * returning the index it reports.
     */
    public int indexOf(CharNode character) {
        // The parent is set before adding, so the node points at this list's context even if the
        // add throws.
        character.getPathNode().setParent(this.context);

        return ListExtensions.add(this.getItems(), character);
    }
}
