/*
 * Record of type 1036 that reads exactly one GraphicsStateRecord from its body and stores it as
 * its only child. getDgContainer later finds that child by type 61442 and caches it in a field.
 */
package com.belvovio.signature.internal.binary.records;

import com.belvovio.signature.internal.animation.exceptions.BaseException;
import com.belvovio.signature.internal.io.file.BinaryReader;
import com.belvovio.signature.internal.core.office.presentation.impl.util.TypeHelper;

public class DrawingContainer3 extends EvalContext {
    private GraphicsStateRecord dgContainer = null;
    private static final int[] childTypes = new int[]{
            61442,
            Integer.MAX_VALUE
    };

    public DrawingContainer3() {
        getHeader().setType(1036);
    }

    @Override
    protected void readBody(BinaryReader reader) {
        // Start position plus header length marks the body end, used after the single child read
        // to check that nothing is left.
        int endPosition = (int) (reader.getBaseStream().getPosition() + getHeader().getLength());

        GraphicsStateRecord dgContainer = TypeHelper.<GraphicsStateRecord>cast(RecordFactory.readRecord(reader), GraphicsStateRecord.class);
        // If the cast gives null, reading stops with an exception instead of adding a null child.
        if (dgContainer == null)
            throw new BaseException("First Escher record is not DgContainer.");
        getChildren().addItem(dgContainer);
        // Bytes left before the body end mean more records follow, which this container rejects.
        if (reader.getBaseStream().getPosition() < endPosition) {
            throw new BaseException("Probably DrawingContainer contains more DgContainer records.");
        }
    }

    public final GraphicsStateRecord getDgContainer() {
        // The first successful lookup is stored in the field, so later calls skip the search
        // through the children.
        if (dgContainer != null)
            return dgContainer;
        dgContainer = (GraphicsStateRecord) findChildByType(61442);
        return dgContainer;
    }

    @Override
    protected int[] getChildTypes() {
        return childTypes;
    }
}
