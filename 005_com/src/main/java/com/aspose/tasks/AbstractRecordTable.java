/*
 * Sets up a fixed-size chained record index over resources. The constructor fixes the depth at
 * 809, stores two index values and the loader passed in, allocates an entry array of that depth
 * and then fills selected slots through initEntries. Each filled slot holds a KeyedValue pair of
 * two integers, and every other slot stays null. The lookup table has to be set here before
 * anything reads blobs from it, which RecordTable does right after this constructor returns.
 */
package com.aspose.tasks;

abstract class AbstractRecordTable extends
      ChainRecordIndex<Resource, Integer> {
   protected AbstractRecordTable(BaseTableLoader table) {
      setDepth(809);
      setIndices(new int[]{131093, 50331669});
      setLookupTable(table);
      // The array length comes from getDepth, so setDepth must run before this line. The highest
      // slot written in initEntries is 803, which fits inside 809.
      setEntries(new KeyedValue[getDepth()]);
      initEntries();
   }
   
   /**
    * Called from the constructor once the entry array exists, since every line writes into
    * getEntries(). Each of the 44 slot indices below is assigned exactly once, so the order of
    * these lines does not change the result.
    */
   protected void initEntries() {
      getEntries()[29] = new KeyedValue<>(8, 65);
      getEntries()[19] = new KeyedValue<>(9, 1);
      getEntries()[11] = new KeyedValue<>(3, 2);
      getEntries()[48] = new KeyedValue<>(3, 3);
      getEntries()[39] = new KeyedValue<>(16, 4);
      getEntries()[14] = new KeyedValue<>(16, 6);
      getEntries()[53] = new KeyedValue<>(5, 8);
      getEntries()[803] = new KeyedValue<>(1, 9);
      getEntries()[57] = new KeyedValue<>(2, 12);
      getEntries()[58] = new KeyedValue<>(2, 13);
      getEntries()[52] = new KeyedValue<>(5, 16);
      getEntries()[51] = new KeyedValue<>(5, 17);
      getEntries()[699] = new KeyedValue<>(19, 18);
      getEntries()[10] = new KeyedValue<>(1, 23);
      getEntries()[12] = new KeyedValue<>(3, 25);
      getEntries()[18] = new KeyedValue<>(3, 27);
      getEntries()[24] = new KeyedValue<>(5, 29);
      getEntries()[726] = new KeyedValue<>(2, 30);
      getEntries()[268] = new KeyedValue<>(5, 31);
      getEntries()[35] = new KeyedValue<>(1, 33);
      getEntries()[262] = new KeyedValue<>(2, 39);
      getEntries()[138] = new KeyedValue<>(1, 43);
      getEntries()[139] = new KeyedValue<>(1, 44);
      getEntries()[140] = new KeyedValue<>(1, 46);
      getEntries()[299] = new KeyedValue<>(1, 54);
      getEntries()[4] = new KeyedValue<>(23, 55);
      getEntries()[1] = new KeyedValue<>(1, 0);
      getEntries()[25] = new KeyedValue<>(4, 59);
      getEntries()[47] = new KeyedValue<>(3, 60);
      getEntries()[16] = new KeyedValue<>(16, 63);
      getEntries()[26] = new KeyedValue<>(23, 64);
      getEntries()[252] = new KeyedValue<>(1, 66);
      getEntries()[38] = new KeyedValue<>(16, 68);
      getEntries()[21] = new KeyedValue<>(3, 69);
      getEntries()[49] = new KeyedValue<>(3, 70);
      getEntries()[40] = new KeyedValue<>(16, 71);
      getEntries()[22] = new KeyedValue<>(16, 72);
      getEntries()[54] = new KeyedValue<>(5, 32);
      getEntries()[300] = new KeyedValue<>(14, 77);
      getEntries()[13] = new KeyedValue<>(16, 82);
      getEntries()[23] = new KeyedValue<>(5, 85);
      getEntries()[272] = new KeyedValue<>(27, 84);
      getEntries()[720] = new KeyedValue<>(16, 7);
      getEntries()[721] = new KeyedValue<>(16, 5);
   }
}
