/*
 * Converts a list of byte indices, held in the inherited data map under one fixed key, into two
 * remapped integer lists. applyPrimary maps each byte through primaryMap and stores the result as
 * an IntegerList in the fallback settings. applyFallback maps the same bytes through secondaryMap
 * and stores them as an IntList in the primary settings. Any byte missing from a map becomes -1,
 * and both methods do nothing when the key is absent.
 */
package com.aspose.tasks;

import com.aspose.tasks.private_.collections2.HashIntMap;
import com.aspose.tasks.private_.collections2.ObjectList;
import com.aspose.tasks.private_.conversion.NumericConverter;

class IndexMapLoader extends SettingsReader {
    /**
     * Keys 0 to 45. Most keys map to themselves, 42 and 43 map to -1, and 44 and 45 map to 66 and
     * 67.
     */
    private HashIntMap<Integer, Integer> primaryMap = buildPrimaryMap();
    /**
     * Keys 0 to 50. Most keys map to themselves, 47 and 48 map to -1, and 49 and 50 map to 71 and
     * 72.
     */
    private HashIntMap<Integer, Integer> secondaryMap = buildSecondaryMap();

    /**
     * Built once for each loader instance. applyPrimary reads it, and nothing in this class
     * changes it afterwards.
     */
    private static HashIntMap<Integer, Integer> buildPrimaryMap() {
        HashIntMap<Integer, Integer> result = new HashIntMap<Integer, Integer>();
        result.put(0, 0);
        result.put(1, 1);
        result.put(2, 2);
        result.put(3, 3);
        result.put(4, 4);
        result.put(5, 5);
        result.put(6, 6);
        result.put(7, 7);
        result.put(8, 8);
        result.put(9, 9);
        result.put(10, 10);
        result.put(11, 11);
        result.put(12, 12);
        result.put(13, 13);
        result.put(14, 14);
        result.put(15, 15);
        result.put(16, 16);
        result.put(17, 17);
        result.put(18, 18);
        result.put(19, 19);
        result.put(20, 20);
        result.put(21, 21);
        result.put(22, 22);
        result.put(23, 23);
        result.put(24, 24);
        result.put(25, 25);
        result.put(26, 26);
        result.put(27, 27);
        result.put(28, 28);
        result.put(29, 29);
        result.put(30, 30);
        result.put(31, 31);
        result.put(32, 32);
        result.put(33, 33);
        result.put(34, 34);
        result.put(35, 35);
        result.put(36, 36);
        result.put(37, 37);
        result.put(38, 38);
        result.put(39, 39);
        result.put(40, 40);
        result.put(41, 41);
        result.put(42, -1);
        result.put(43, -1);
        result.put(44, 66);
        result.put(45, 67);
        return result;
    }

    /**
     * Has the same layout as the primary map but with five more identity keys, so its special
     * entries sit at 47 to 50 and not 42 to 45.
     */
    private static HashIntMap<Integer, Integer> buildSecondaryMap() {
        HashIntMap<Integer, Integer> result = new HashIntMap<Integer, Integer>(52);
        result.put(0, 0);
        result.put(1, 1);
        result.put(2, 2);
        result.put(3, 3);
        result.put(4, 4);
        result.put(5, 5);
        result.put(6, 6);
        result.put(7, 7);
        result.put(8, 8);
        result.put(9, 9);
        result.put(10, 10);
        result.put(11, 11);
        result.put(12, 12);
        result.put(13, 13);
        result.put(14, 14);
        result.put(15, 15);
        result.put(16, 16);
        result.put(17, 17);
        result.put(18, 18);
        result.put(19, 19);
        result.put(20, 20);
        result.put(21, 21);
        result.put(22, 22);
        result.put(23, 23);
        result.put(24, 24);
        result.put(25, 25);
        result.put(26, 26);
        result.put(27, 27);
        result.put(28, 28);
        result.put(29, 29);
        result.put(30, 30);
        result.put(31, 31);
        result.put(32, 32);
        result.put(33, 33);
        result.put(34, 34);
        result.put(35, 35);
        result.put(36, 36);
        result.put(37, 37);
        result.put(38, 38);
        result.put(39, 39);
        result.put(40, 40);
        result.put(41, 41);
        result.put(42, 42);
        result.put(43, 43);
        result.put(44, 44);
        result.put(45, 45);
        result.put(46, 46);
        result.put(47, -1);
        result.put(48, -1);
        result.put(49, 71);
        result.put(50, 72);
        return result;
    }

    @Override
    protected void applyPrimary() {
        // Both apply methods read this same entry, so one byte list yields two mappings.
        byte[] bList = getDataMap().containsKey(574619688) ? (byte[]) getDataMap().get(574619688) : null;
        if (bList == null) {
            return;
        }
        // first byte is the entry count, followed by one index byte per entry
        int count = NumericConverter.castToInt32(Byte.valueOf(bList[0]), 6);
        ObjectList<Integer> values = new ObjectList<Integer>(count);
        for (int i = 0; i < count; i++) {
            // For example, bytes {3, 5, 44, 60} give the values 5, 66 and -1: 60 is not a key, so
            // it gets -1 just like the keys mapped to -1.
            if (!this.primaryMap.containsKey(NumericConverter.castToInt32(Byte.valueOf(bList[i + 1]), 6))) {
                values.add(-1);
            } else {
                values.add(this.primaryMap.get(NumericConverter.castToInt32(Byte.valueOf(bList[i + 1]), 6)));
            }
        }
        // The primary-map result goes to the fallback settings.
        getFallbackSettings().setValues(new IntegerList(values));
    }

    @Override
    protected void applyFallback() {
        byte[] bList = getDataMap().containsKey(574619688) ? (byte[]) getDataMap().get(574619688) : null;
        if (bList == null) {
            return;
        }
        int count = NumericConverter.castToInt32(Byte.valueOf(bList[0]), 6);
        ObjectList<Integer> values = new ObjectList<Integer>(count);
        for (int i = 0; i < count; i++) {
            // The same bytes {3, 5, 44, 60} give 5, 44 and -1 here, because 44 maps to itself in
            // this map.
            if (!this.secondaryMap.containsKey(NumericConverter.castToInt32(Byte.valueOf(bList[i + 1]), 6))) {
                values.add(-1);
            } else {
                values.add(this.secondaryMap.get(NumericConverter.castToInt32(Byte.valueOf(bList[i + 1]), 6)));
            }
        }
        // The secondary-map result goes to the primary settings, as an IntList.
        getPrimarySettings().setValues(new IntList(values));
    }
}
