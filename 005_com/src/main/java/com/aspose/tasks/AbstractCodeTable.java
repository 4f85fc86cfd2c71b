/*
 * Sets up a fixed code table on top of ChainRecordIndex. The constructor records a depth, an index
 * pair and the loader's lookup table, then allocates one entry slot per unit of depth. It then
 * fills a sparse set of those slots with key/value pairs. Subclasses read entries back by slot
 * number and send record writes through writeWith.
 */
package com.aspose.tasks;

import com.aspose.tasks.private_.collections2.IDictionaryBase;

abstract class AbstractCodeTable extends ChainRecordIndex<ProjectValueContext, Integer> {
  protected AbstractCodeTable(BaseTableLoader loader) {
    this.setDepth(715);
    this.setIndices(new int[] {131095, 50331671});
    this.setLookupTable(loader);
    // The array length comes from getDepth, so setDepth must run before this line. fillTable must
    // come after it, because it writes into the array allocated here.
    this.setEntries(new KeyedValue[this.getDepth()]);
    this.fillTable();
  }

  protected void writeWith(
      ProjectValueContext context, byte[] data, IDictionaryBase<Integer, byte[]> blobs) {
    // The argument order differs from this method's own: blobs go before data, and the last
    // argument is null.
    this.applyToRecords(context, blobs, data, null);
  }

  /**
   * Fills 37 of the 715 slots, each at a distinct index, and every other slot stays null.
   * SecondPassEncoder looks entries up by these slot numbers, so moving one changes which record
   * it resolves.
   */
  private void fillTable() {
    this.getEntries()[0] = new KeyedValue<>(17, 1);
    this.getEntries()[20] = new KeyedValue<>(2, 41);
    this.getEntries()[21] = new KeyedValue<>(2, 18);
    this.getEntries()[7] = new KeyedValue<>(23, 47);
    this.getEntries()[12] = new KeyedValue<>(16, 39);
    this.getEntries()[28] = new KeyedValue<>(3, 5);
    this.getEntries()[10] = new KeyedValue<>(16, 9);
    this.getEntries()[26] = new KeyedValue<>(3, 13);
    this.getEntries()[25] = new KeyedValue<>(22, 17);
    this.getEntries()[145] = new KeyedValue<>(21, 26);
    this.getEntries()[55] = new KeyedValue<>(15, 27);
    this.getEntries()[8] = new KeyedValue<>(16, 50);
    this.getEntries()[9] = new KeyedValue<>(16, 33);
    this.getEntries()[11] = new KeyedValue<>(16, 35);
    this.getEntries()[13] = new KeyedValue<>(16, 10);
    this.getEntries()[14] = new KeyedValue<>(16, 38);
    this.getEntries()[19] = new KeyedValue<>(7, 34);
    this.getEntries()[22] = new KeyedValue<>(2, 8);
    this.getEntries()[23] = new KeyedValue<>(2, 6);
    this.getEntries()[27] = new KeyedValue<>(3, 32);
    this.getEntries()[29] = new KeyedValue<>(3, 36);
    this.getEntries()[30] = new KeyedValue<>(3, 7);
    this.getEntries()[31] = new KeyedValue<>(3, 37);
    this.getEntries()[39] = new KeyedValue<>(19, 51);
    this.getEntries()[43] = new KeyedValue<>(8, 4);
    this.getEntries()[71] = new KeyedValue<>(18, 30);
    this.getEntries()[72] = new KeyedValue<>(4, 12);
    this.getEntries()[73] = new KeyedValue<>(4, 40);
    this.getEntries()[74] = new KeyedValue<>(4, 48);
    this.getEntries()[630] = new KeyedValue<>(16, 55);
    this.getEntries()[631] = new KeyedValue<>(16, 56);
    this.getEntries()[634] = new KeyedValue<>(2, 57);
    this.getEntries()[668] = new KeyedValue<>(1, 58);
    this.getEntries()[669] = new KeyedValue<>(16, 60);
    this.getEntries()[670] = new KeyedValue<>(3, 61);
    this.getEntries()[24] = new KeyedValue<>(2, 43);
    this.getEntries()[264] = new KeyedValue<>(2, 42);
  }
}
