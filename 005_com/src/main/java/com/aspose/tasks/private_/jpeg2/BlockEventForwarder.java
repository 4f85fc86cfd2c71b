/*
 * Fans each RangeEvent out to every callback in the owning BlockEventHub's callbacks collection,
 * in iteration order, passing the sender and event unchanged.
 */
package com.aspose.tasks.private_.jpeg2;

import com.aspose.tasks.private_.decimal.Callback;

class BlockEventForwarder extends Callback<ProgressiveDecoder.RangeEvent> {
  final BlockEventHub owner;

   BlockEventForwarder(BlockEventHub owner) {

    this.owner = owner;
  }

   @Override
   public void invoke( Object sender,  ProgressiveDecoder.RangeEvent arg) {
    for ( Callback<ProgressiveDecoder.RangeEvent> callback :  owner.callbacks) {
      callback.invoke(sender, arg);
    }
  }
}
