/*
 * Holds the decoder's list of DataEvent callbacks; its constructor points the decoder's
 * dataListener field at a ScanEventForwarder built over this slot.
 */
package com.aspose.tasks.private_.jpeg2;

import com.aspose.tasks.private_.NumericConverter.Event;
import com.aspose.tasks.private_.decimal.Callback;

class DataListenerSlot extends Event<Callback<ProgressiveDecoder.DataEvent>>
{
    final ProgressiveDecoder owner;

    DataListenerSlot(ProgressiveDecoder decoder)
    {
        this.owner = decoder;
        this.owner.dataListener = new ScanEventForwarder(this);
    }
}
