/*
 * Holds the decoder's list of RangeEvent callbacks; its constructor points the decoder's
 * rangeListener field at a BlockEventForwarder built over this slot.
 */
package com.aspose.tasks.private_.jpeg2;

import com.aspose.tasks.private_.NumericConverter.Event;
import com.aspose.tasks.private_.decimal.Callback;

class RangeListenerSlot extends Event<Callback<ProgressiveDecoder.RangeEvent>>
{
    final ProgressiveDecoder owner;

    RangeListenerSlot(ProgressiveDecoder decoder)
    {
        this.owner = decoder;
        this.owner.rangeListener = new BlockEventForwarder(this);
    }
}
