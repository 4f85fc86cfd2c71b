/*
 * Container record of header type 1035 and version 0x0F whose body must hold exactly one child, a
 * DrawingContainer. readBody enforces this while parsing, and getDggContainer returns that child,
 * creating and appending one on a writable container that lacks it.
 */
package com.belvovio.signature.internal.binary.records;

import com.belvovio.signature.internal.io.file.BinaryReader;
import com.belvovio.signature.internal.core.office.slides.binary.util.TypeHelper;
import com.belvovio.signature.internal.animation.exceptions.BaseException;
import com.belvovio.signature.internal.core.office.slides.ms.System.Convert;

/// <summary>
/// Контейнер группы рисования, содержащий единственную запись DggContainer
/// </summary>
public class DrawingGroupContainer2 extends EvalContext {
    private DrawingContainer dggContainer;
    /**
     * (type, instance) pairs read by insertChild; 0x7FFFFFFF equals Integer.MAX_VALUE, which
     * insertChild treats as matching any instance.
     */
    private static final int[] childTypes = new int[]
            {
                    61440,
                    0x7FFFFFFF
            };


    public DrawingGroupContainer2() {
        dggContainer = null;
        getHeader().setVersion((byte) 0x0F);
        getHeader().setInstance((short) 0);
        getHeader().setType(1035);
    }

    @Override
    protected void readBody(BinaryReader reader) {
        // The end of the body is computed before the child is read, so any bytes still left after
        // that single child are detected and rejected; a null child is reported as the first
        // record not being a DggContainer.
        int endPosition = Convert.toInt32FromLong(reader.getStream().getPosition() + getHeader().getLength());
        DrawingContainer dg = TypeHelper.cast(RecordFactory.readNextRecord(reader), DrawingContainer.class);
        getChildren().addItem(dg);
        if (dg == null) {
            throw new BaseException("First Escher record is not DggContainer.");
        }
        //Если в потоке осталось ещё несколько записей, значит, это ещё один контейнер Dgg
        if (reader.getStream().getPosition() < endPosition) {
            throw new BaseException("Probably DrawingGroupContainer contains more DggContainer records.");
        }
    }


    /// <summary>
    /// Объект Escher-контейнера Dgg
    /// </summary>
    public final DrawingContainer getDggContainer() {
        // Only a non-null result is cached, so while the child is missing each call searches
        // again; on a writable container a missing child is created, marked writable and appended.
        if (dggContainer != null) {
            return dggContainer;
        }
        dggContainer = (DrawingContainer) findChildByType(61440);

        if (dggContainer == null && isWritable()) {
            dggContainer = new DrawingContainer();
            dggContainer.setWritable(true);
            getChildren().addItem(dggContainer);
        }
        return dggContainer;
    }

    @Override
    protected int[] getChildTypes() {
        return childTypes;
    }
}
