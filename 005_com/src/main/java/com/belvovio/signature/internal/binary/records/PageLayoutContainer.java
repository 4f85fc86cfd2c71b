/*
 * Container of type 1018 whose constructor adds no children. buildChildren fills in a default set
 * of four, appended in this order: a FlagsRecord with flagA marked, a TransformRecord2 from preset
 * 0, and two PageSettingsRecords for page sizes 0 and 1.
 */
package com.belvovio.signature.internal.binary.records;

public class PageLayoutContainer extends EscherContainer {

    PageLayoutContainer() {
        getHeader().setType(1018);
    }

    /**
     * Appends without checking for existing children, so a second call adds another four.
     */
    final void buildChildren() {
        FlagsRecord tempVar = new FlagsRecord();
        tempVar.markFlagA();
        tempVar.getHeader().setVersion((byte) 0);
        tempVar.getHeader().setInstance((short) 0);
        getChildren().addItem(tempVar);
        TransformRecord2 tempVar2 = new TransformRecord2();
        tempVar2.applyPreset(0);
        tempVar2.getHeader().setVersion((byte) 0);
        tempVar2.getHeader().setInstance((short) 0);
        getChildren().addItem(tempVar2);
        PageSettingsRecord tempVar3 = new PageSettingsRecord();
        tempVar3.applyPageSize(0);
        tempVar3.getHeader().setVersion((byte) 0);
        getChildren().addItem(tempVar3);
        PageSettingsRecord tempVar4 = new PageSettingsRecord();
        tempVar4.applyPageSize(1);
        tempVar4.getHeader().setVersion((byte) 0);
        getChildren().addItem(tempVar4);
    }

    /**
     * Casts the first child of type 1021 that findChildByType returns.
     */
    public final TransformRecord2 getTransformRecord() {
        return (TransformRecord2) findChildByType(1021);
    }

    private static final int[] childTypes = new int[]{1022, Integer.MAX_VALUE, 1021, Integer.MAX_VALUE, 1019,
            7};

    @Override
    protected int[] getChildTypes() {
        return childTypes;
    }
}
