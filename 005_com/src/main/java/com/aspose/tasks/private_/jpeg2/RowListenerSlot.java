/*
 * Holds the decoder's list of RowEvent callbacks; its constructor points the decoder's rowListener
 * field at a HeaderEventForwarder built over this slot.
 */
package com.aspose.tasks.private_.jpeg2;

import com.aspose.tasks.private_.NumericConverter.Event;
import com.aspose.tasks.private_.decimal.Callback;

class RowListenerSlot extends Event<Callback<ProgressiveDecoder.RowEvent>> {

    final ProgressiveDecoder owner;

    RowListenerSlot(ProgressiveDecoder decoder) {
        this.owner = decoder;
        this.owner.rowListener = new HeaderEventForwarder(this);
    }
}
