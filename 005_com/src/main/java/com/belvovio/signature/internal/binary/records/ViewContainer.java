/*
 * Container of type 0x414 whose only listed child type is 1045, the type that ViewProperties sets.
 * Its helpers add a reset ViewProperties and fetch it back.
 */
package com.belvovio.signature.internal.binary.records;

public class ViewContainer extends EscherContainer {
    private final static int[] TYPES = new int[]{
            1045,
            Integer.MAX_VALUE
    };

    ViewContainer() {
        super();
        getHeader().setRecordType(0x414);
    }

    final void addDefaultItems() {
        ViewProperties property = new ViewProperties();
        // reset fills in the defaults before the header version and instance are zeroed.
        property.reset();
        property.getHeader().setVersion((byte) 0);
        property.getHeader().setInstance((short) 0);
        getChildren().addItem(property);
    }

    public final ViewProperties getViewProperties() {
        // Returns the child of type 1045 cast to ViewProperties; a child of another class there
        // fails the cast.
        return (ViewProperties) findChildByType(1045);
    }

    @Override
    protected int[] getChildTypes() {
        return TYPES;
    }
}
