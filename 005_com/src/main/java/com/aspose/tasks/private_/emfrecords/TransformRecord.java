/*
 * Reads and writes a record made of a size field, an int index and optional region data. Rendering
 * hands the region and that int to the context's combineClipRegion.
 */
package com.aspose.tasks.private_.emfrecords;

import com.aspose.tasks.private_.binary.BinaryIO;
import com.aspose.tasks.private_.exceptions.ParsingException;
import com.aspose.tasks.private_.options.ProcessOptions;
import com.aspose.tasks.private_.payloads.Payload;
import com.aspose.tasks.private_.metafile.WmfRegion;
import com.aspose.tasks.private_.rendering.RenderContext;

import java.io.IOException;

public final class TransformRecord extends Payload {
    int stateIndex;
    WmfRegion data;

    @Override
    public void parse(byte[] array, int index, int size) throws ParsingException, IOException {
        // Skips the size field; the region's own read decides how many bytes it takes.
        index += 4;
        this.stateIndex = BinaryIO.readInt(array, index);
        index += 4;
        // Region data is read only while the advanced index is below size; otherwise data stays
        // null and payloadSize counts just the two ints.
        if (index < size) {
            this.data = new WmfRegion();
            index += this.data.read(array, index);
        } else {
            this.data = null;
        }
    }

    @Override
    public int recordType() {
        return 75;
    }

    @Override
    public int payloadSize() {
        return 8 + ((this.data != null) ? this.data.getDataSize() : 0);
    }

    @Override
    public int write(byte[] array, int index) {
        // The leading field is the region's data size, or zero when there is no region.
        BinaryIO.writeInt(array, index, (this.data != null) ? this.data.getDataSize() : 0);
        index += 4;
        BinaryIO.writeInt(array, index, this.stateIndex);
        index += 4;
        if (this.data != null) {
            index = this.data.write(array, index);
        }
        return index;
    }

    @Override
    protected void renderTo(RenderContext context, ProcessOptions options, int index) throws ParsingException {
        context.combineClipRegion(this.data, this.stateIndex);
    }
}
