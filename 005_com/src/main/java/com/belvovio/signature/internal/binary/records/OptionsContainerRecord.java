/*
 * An abstract EscherContainer with header record type 5003 and version 0, whose addDefaultItem
 * appends one default child to getChildren.
 */
package com.belvovio.signature.internal.binary.records;

public abstract class OptionsContainerRecord extends EscherContainer {
    protected OptionsContainerRecord() {
        getHeader().setRecordType(5003);
        getHeader().setVersion((byte) 0);
    }

    void addDefaultItem(int index) {
        // Index 0 appends a ViewportRecord with both origins at 46448, and every other index
        // appends a ReferenceHolderAtom; both get header version 0 and instance 0.
        switch (index) {
            case 0:
                ViewportRecord r1 = new ViewportRecord();
                r1.setOriginX(46448);
                r1.setOriginY(46448);
                r1.getHeader().setVersion((byte) 0);
                r1.getHeader().setInstance((short) 0);
                getChildren().addItem(r1);
                break;
            default:
                ReferenceHolderAtom r2 = new ReferenceHolderAtom();
                r2.getHeader().setVersion((byte) 0);
                r2.getHeader().setInstance((short) 0);
                getChildren().addItem(r2);
                break;
        }
    }
}
