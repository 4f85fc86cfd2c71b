/*
 * Base for streams that own a target sub-stream and write their buffered content out on demand.
 * Setting a target runs the onTargetSet hook, flushFrom commits pending data when it writes into
 * the stream that backs the target, and disposal disposes the owned target before the base
 * cleanup.
 */
package com.aspose.tasks.private_.imaging2;

import com.aspose.tasks.private_.errors2.ArgumentNullException2;
import com.aspose.tasks.private_.io.Stream;

public abstract class BufferedTargetStream extends DisposableBase {
   private SubStream target;

   public SubStream getTarget() {
      return target;
   }

   /**
    * Null is rejected; the finally block stores the value even when the hook throws.
    */
   public void setTarget(SubStream value) {
      if (value == null) {
         throw new ArgumentNullException2("value");
      } else {
         try {
            onTargetSet(value);
         } finally {
            this.target = value;
         }

      }
   }

   public abstract boolean isDeferred();

   public abstract void commitPending();

   public void flushFrom(Stream source) {
      checkNotDisposed();
      // When writing into the very stream that backs the target and the subclass is not deferred,
      // pending data is committed first and the caller's position restored, so writeTo starts
      // where the caller left it.
      if (target != null && source == target.getBaseStream() && !isDeferred()) {
         long targetPosition = source.getPosition();
         commitPending();
         source.setPosition(targetPosition);
      }

      writeTo(source);
   }

   protected abstract void writeTo(Stream stream);

   @Override
   protected void disposeManaged() {
      if (target != null) {
         target.dispose();
         target = null;
      }

      super.disposeManaged();
   }

   protected void onTargetSet(SubStream value) {
   }
}
