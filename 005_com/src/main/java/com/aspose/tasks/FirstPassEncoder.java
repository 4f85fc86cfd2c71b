/*
 * Encodes one item in a first pass. The constructor parses records from the lookup table's blob at
 * the first matching index. encode stores the id in the context, runs AttributeWriter over the
 * data arrays, applies the table's records to fixedData, then computes task values.
 */
package com.aspose.tasks;

import com.aspose.tasks.private_.collections2.HashIntMap;
import com.aspose.tasks.private_.collections2.IDictionaryBase;

class FirstPassEncoder extends AbstractCodeTable {
  public FirstPassEncoder(BaseTableLoader loader) {
    super(loader);
    byte[] records = (byte[]) this.getLookupTable().getBlobs().get(Integer.valueOf(this.firstMatchingIndex()));
    this.parseRecords(records);
  }

  public void encode(
      int id,
      ProjectValueContext context,
      byte[] data,
      byte[] fixedData,
      byte[] extraData,
      IDictionaryBase<Integer, byte[]> blobs,
      Project project,
      HashIntMap<Integer, ProjectTask> tasks) {
    this.setContext(project);
    context.setProperty(TypeTokens.integerType1, Integer.valueOf(id));
    (new AttributeWriter(project)).write(context, blobs, fixedData, data, extraData, tasks);
    this.writeWith(context, fixedData, blobs);
    TaskCalculator.computeTaskValues(context);
  }
}
