/*
 * Splits a block of EMF+ data into records. For each one it reads the header, lets the handler for
 * its status parse the body, keeps the parsed record and then moves the stream to the record's
 * end. Kept records go both to the shared ResourceStore and to the returned array, in stream
 * order.
 */
package com.belvovio.signature.internal.c.a.s.i.emfplus;

import com.belvovio.signature.internal.ported.base.runtime.collections.Generic.GenericList;
import com.belvovio.signature.internal.c.a.s.i.diagnostics.Log;
import com.belvovio.signature.internal.c.a.s.i.exceptions2.ValidationException;
import com.belvovio.signature.internal.io.file.RandomAccessStream;
import com.belvovio.signature.internal.c.a.s.i.records5.EmfPlusRecord;
import com.belvovio.signature.internal.c.a.s.i.records4.BorderAttributes;
import com.belvovio.signature.internal.c.a.s.i.resources.ResourceStore;
import com.belvovio.signature.internal.c.a.s.ms.System.StringUtils;
import com.belvovio.signature.internal.c.a.s.ms.System.ObjectHelper;

public class RecordReader {
    /**
     The context
     */
    private final ResourceStore context;
    private final RandomAccessStream input;

    /**
     Initializes a new instance of the {@link RecordReader} class.
     @param context The context.
     @param input The input.
     */
    public RecordReader(ResourceStore context, RandomAccessStream input) {
        this.context = context;
        this.input = input;
    }

    /**
     Reads the records.
     @param size The size.
     */
    public final EmfPlusRecord[] readRecords(int size) {
        // Every record starts with a 12-byte header, which is what readRecord consumes, so fewer
        // bytes left means no further record can start.
        final int HEADER_SIZE = 12;

        // Returns null, not an empty array, when size is below one header.
        if (size < HEADER_SIZE) {
            return null;
        }

        GenericList<EmfPlusRecord> resources = new GenericList<EmfPlusRecord>();

        int readBytes = size;
        int index = 0;
        EmfPlusRecord prev = null;
        do {
            EmfPlusRecord record = new EmfPlusRecord(context);
            final long streamPos = input.getPosition();
            // The known-type flag returned here is ignored, and the handler is chosen from the
            // status alone.
            RecordHandler.readRecord(record, input);

            RecordHandler handler = RecordHandlerFactory.getHandler(record.getStatus());
            // Passed as a one-element array so the handler can replace the record with a more
            // specific type, which is read back below.
            EmfPlusRecord[] records = new EmfPlusRecord[]{record};
            final boolean parsed = handler.readRecords(records, input);
            record = records[0];
            if (parsed) {
                // A record with the same gradient as the previous one is not added again
                boolean isColorParsed = false;
                // Only the last kept record is compared, so in a run of BorderAttributes whose
                // gradients are equal by == only the first is kept.
                if (prev instanceof BorderAttributes && record instanceof BorderAttributes)
                {
                    BorderAttributes prevAttrs = (BorderAttributes)prev;
                    BorderAttributes curAttrs = (BorderAttributes)record;
                    isColorParsed = prevAttrs.getGradient() == curAttrs.getGradient();
                }

                if (!isColorParsed)
                {
                    context.getResources().addItem(record);
                    resources.addItem(record);

                    prev = record;
                }
            }

            final int actualSize = (int) (input.getPosition() - streamPos);
            // getRecordType is used as the record's byte length. Example: a value of 40 with 32
            // bytes consumed gives leftBytes 8, which the seek passes over, while consuming 44
            // bytes throws.
            int leftBytes = record.getRecordType() - actualSize;
            if (leftBytes > 0) {
                input.seek(leftBytes, 1);
                Log.debugIf((leftBytes > 4), StringUtils.format(StringUtils.concatAll(ObjectHelper.getType(this).getName(), " Too much left bytes. LeftBytes = {0}, Emf+ type = {1}, StreamPosition = {2}, RecordIndex = {3}"), leftBytes, record.getStatus(), input.getPosition(), index));
            } else if (leftBytes < 0) {
                throw new ValidationException("Readed more bytes than the record size.");
            }

            index++;
            // Example: a size of 100 with records of 40 and 52 leaves 60 and then 8, which is
            // below 12, so the loop stops after two records.
            readBytes -= record.getRecordType();
        }
        while (readBytes >= HEADER_SIZE);

        return resources.toArray(new EmfPlusRecord[0]);
    }

}
