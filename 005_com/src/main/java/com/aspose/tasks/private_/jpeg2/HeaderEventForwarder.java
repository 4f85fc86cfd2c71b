/*
 * Fans each RowEvent out to every callback in the owning HeaderEventHub's callbacks collection, in
 * iteration order, passing the sender and event unchanged.
 */
package com.aspose.tasks.private_.jpeg2;

import com.aspose.tasks.private_.decimal.Callback;

class HeaderEventForwarder extends Callback<ProgressiveDecoder.RowEvent> {
  final HeaderEventHub owner;

   HeaderEventForwarder(HeaderEventHub owner) {

    this.owner = owner;
  }

   @Override
   public void invoke( Object sender,  ProgressiveDecoder.RowEvent arg) {
    for ( Callback<ProgressiveDecoder.RowEvent> callback :  owner.callbacks) {
      callback.invoke(sender, arg);
    }
  }
}
