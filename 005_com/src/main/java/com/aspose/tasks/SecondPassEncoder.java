/*
 * Encodes one item in a second pass and maps table entries to numeric codes. Construction matches
 * FirstPassEncoder: the base builds the table, then the blob at the first matching index is parsed
 * into records. registerCodes links 21 filled slots of the table to codes on a ColorEntry. encode
 * runs ResourceAssignmentReader where the first pass runs AttributeWriter, then applies the
 * table's records to fixedData and computes task values.
 */
package com.aspose.tasks;

import com.aspose.tasks.private_.collections2.HashIntMap;
import com.aspose.tasks.private_.collections2.IDictionaryBase;

class SecondPassEncoder extends AbstractCodeTable {
  public SecondPassEncoder(BaseTableLoader loader) {
    super(loader);
    byte[] records = (byte[]) this.getLookupTable().getBlobs().get(Integer.valueOf(this.firstMatchingIndex()));
    this.parseRecords(records);
  }

  /**
   * Each call takes a slot filled by fillTable and uses its KeyedValue as a key into the record
   * map. It casts the found record to PropertyReader, resolves it against blobs and hands the
   * result to matchFirstItem with a fixed code. For example, slot 20 holds KeyedValue(2, 41), and
   * its resolved record goes with code 58. A record of another type makes the cast throw
   * ClassCastException.
   */
  public void registerCodes(ColorEntry entry, IDictionaryBase<Integer, byte[]> blobs) {
    entry.matchFirstItem(
        58, this.resolveRecordIndex((PropertyReader) this.getRecordMap().get(this.getEntries()[20]), blobs));
    entry.matchFirstItem(
        59, this.resolveRecordIndex((PropertyReader) this.getRecordMap().get(this.getEntries()[21]), blobs));
    entry.matchFirstItem(
        68, this.resolveRecordIndex((PropertyReader) this.getRecordMap().get(this.getEntries()[7]), blobs));
    entry.matchFirstItem(
        72, this.resolveRecordIndex((PropertyReader) this.getRecordMap().get(this.getEntries()[12]), blobs));
    entry.matchFirstItem(
        75, this.resolveRecordIndex((PropertyReader) this.getRecordMap().get(this.getEntries()[28]), blobs));
    entry.matchFirstItem(
        70, this.resolveRecordIndex((PropertyReader) this.getRecordMap().get(this.getEntries()[10]), blobs));
    entry.matchFirstItem(
        74, this.resolveRecordIndex((PropertyReader) this.getRecordMap().get(this.getEntries()[26]), blobs));
    entry.matchFirstItem(
        61, this.resolveRecordIndex((PropertyReader) this.getRecordMap().get(this.getEntries()[25]), blobs));
    entry.matchFirstItem(
        63, this.resolveRecordIndex((PropertyReader) this.getRecordMap().get(this.getEntries()[145]), blobs));
    entry.matchFirstItem(
        62, this.resolveRecordIndex((PropertyReader) this.getRecordMap().get(this.getEntries()[55]), blobs));
    entry.matchFirstItem(
        69, this.resolveRecordIndex((PropertyReader) this.getRecordMap().get(this.getEntries()[8]), blobs));
    entry.matchFirstItem(
        79, this.resolveRecordIndex((PropertyReader) this.getRecordMap().get(this.getEntries()[9]), blobs));
    entry.matchFirstItem(
        71, this.resolveRecordIndex((PropertyReader) this.getRecordMap().get(this.getEntries()[11]), blobs));
    entry.matchFirstItem(
        80, this.resolveRecordIndex((PropertyReader) this.getRecordMap().get(this.getEntries()[13]), blobs));
    entry.matchFirstItem(
        81, this.resolveRecordIndex((PropertyReader) this.getRecordMap().get(this.getEntries()[14]), blobs));
    entry.matchFirstItem(
        76, this.resolveRecordIndex((PropertyReader) this.getRecordMap().get(this.getEntries()[29]), blobs));
    entry.matchFirstItem(
        82, this.resolveRecordIndex((PropertyReader) this.getRecordMap().get(this.getEntries()[30]), blobs));
    entry.matchFirstItem(
        83, this.resolveRecordIndex((PropertyReader) this.getRecordMap().get(this.getEntries()[31]), blobs));
    entry.matchFirstItem(
        84, this.resolveRecordIndex((PropertyReader) this.getRecordMap().get(this.getEntries()[71]), blobs));
    entry.matchFirstItem(
        60, this.resolveRecordIndex((PropertyReader) this.getRecordMap().get(this.getEntries()[24]), blobs));
    // Filled slots 0, 19, 22, 23, 27, 39, 43, 72, 73, 74, 630, 631, 634 and 668 to 670 are not
    // registered here.
    entry.matchFirstItem(
        67, this.resolveRecordIndex((PropertyReader) this.getRecordMap().get(this.getEntries()[264]), blobs));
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
    // The steps follow the same order as FirstPassEncoder.encode: project, then id, then reading,
    // then the table's records on fixedData, with task values computed last.
    this.setContext(project);
    context.setProperty(TypeTokens.integerType1, Integer.valueOf(id));
    (new ResourceAssignmentReader(project)).read(context, blobs, fixedData, data, extraData, tasks);
    this.writeWith(context, fixedData, blobs);
    TaskCalculator.computeTaskValues(context);
  }
}
