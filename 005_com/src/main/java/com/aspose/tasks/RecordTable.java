/*
 * After the base setup, parses the loader blob stored under firstMatchingIndex.
 */
package com.aspose.tasks;

class RecordTable extends AbstractRecordTable {
   public RecordTable(BaseTableLoader table) {
      super(table);
      parseRecords((byte[]) getLookupTable().getBlobs().get(Integer.valueOf(firstMatchingIndex())));
   }
}
