/*
 * Holds one shared child collection taken from a new EmptyFieldNode, a node that rejects every
 * child.
 */
package com.belvovio.signature.internal.fields;

final class SharedDefaults {
    static NodeCollection2 defaultStyle = new EmptyFieldNode().getChildren();

}
