/*
 * Fans each DataEvent out to every callback in the owning ScanEventHub's callbacks collection, in
 * iteration order, passing the sender and event unchanged.
 */
package com.aspose.tasks.private_.jpeg2;

import com.aspose.tasks.private_.decimal.Callback;

class ScanEventForwarder extends Callback<ProgressiveDecoder.DataEvent> {
  final ScanEventHub owner;

   ScanEventForwarder(ScanEventHub owner) {

    this.owner = owner;
  }

   @Override
   public void invoke( Object sender,  ProgressiveDecoder.DataEvent arg) {
    for ( Callback<ProgressiveDecoder.DataEvent> callback :  owner.callbacks) {
      callback.invoke(sender, arg);
    }
  }
}
