/*
 * Restores a saved drawing state on the render context, using the state id carried by an
 * AlignElement record.
 */
package com.aspose.tasks.private_.rendering.ops;

import com.aspose.tasks.private_.records.AlignElement;

public class StateRestoreHandler implements com.aspose.tasks.private_.handlers.RecordHandler {
   public StateRestoreHandler() {
   }

   @Override
   public void process(com.aspose.tasks.private_.records.Element2 record, com.aspose.tasks.private_.context.RenderContext context, com.aspose.tasks.private_.processing.ProcessOptions options) throws com.aspose.tasks.private_.exceptions.ParsingException {
      AlignElement alignElement = (AlignElement)record;
      // The id is passed as read, with no check here that a state with that id exists.
      context.restoreState(alignElement.getStateId());
   }
}
