/*
 * Container of type 61733 that finds its DocumentInfoAtom2 and PropertyHost children by types
 * 61736 and 61756. The second constructor also sets the header instance.
 */
package com.belvovio.signature.internal.binary.records;

public class ImageElement extends EvalContext {
    /**
     * Type and instance pairs, one for each child type that the getters look up.
     */
    private static final int[] childTypes = new int[]{
            61736,
            Integer.MAX_VALUE,
            61756,
            Integer.MAX_VALUE
    };

    public ImageElement() {
        super(61733);
    }

    public ImageElement(int instance) {
        super(61733);
        header.setInstance((short) instance);
    }

    public final DocumentInfoAtom2 getDrawingGroupAtom() {
        return (DocumentInfoAtom2) findChildByType(61736);
    }

    public final PropertyHost getDrawingAtom() {
        return (PropertyHost) findChildByType(61756);
    }

    @Override
    protected int[] getChildTypes() {
        return childTypes;
    }
}
