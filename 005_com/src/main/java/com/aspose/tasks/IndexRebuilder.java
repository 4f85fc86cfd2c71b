/*
 * Recomputes derived project data in a fixed order: prices for each layout context, then totals
 * and costs for each resource in the task list, then outline and statistics for the split-cloned
 * tasks, then phase three. A WrappedStep of the document context is pushed first and the context
 * is popped last.
 */
package com.aspose.tasks;

import java.util.Iterator;

class IndexRebuilder {
   private final Project project;
   private final PriceUpdater priceUpdater = new PriceUpdater();
   private final ValueCalculator valueCalculator = new ValueCalculator();
   private final TotalsAggregator totalsAggregator = new TotalsAggregator();

   public IndexRebuilder(Project project) {
      this.project = project;
   }

   public void rebuildIndexes() {
      this.project.pushStep(new WrappedStep(this.project.getDocumentContext()));
      for (ProjectValueContext context : this.project.getLayoutManager()) {
         this.priceUpdater.update(context);
      }

      for (Resource resource : this.project.getTaskList()) {
         // Totals are aggregated before costs are computed for the same resource.
         this.totalsAggregator.aggregateTotals(resource);
         this.valueCalculator.computeCosts(resource);
      }

      Iterator iterator = ProjectTask.cloneTasksForSplit(this.project.getRootTask()).iterator();

      while(iterator.hasNext()) {
         ProjectTask task = (ProjectTask)iterator.next();
         // Tasks whose flag is true are skipped entirely.
         if(!task.get(TypeCodeTable2.booleanCode33Flagged).booleanValue()) {
            task.computeOutline();
            task.computeStatistics();
         }
      }

      this.project.runPhaseThree();
      this.project.getDocumentContext().pop();
   }
}
