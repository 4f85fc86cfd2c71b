/*
 * Turns a map from numeric property ids to raw byte arrays into typed values on a Project: text,
 * dates, times, integers, doubles, boolean flags and small enumeration codes. The constructor
 * builds fixed integer lookup tables once. applyProperties then walks a fixed sequence of ids,
 * decodes each entry through ByteReader and the NumericConverter helpers, stores it with
 * project.set, and finally passes the same map to applySettings and applyIndexedDates. Many
 * entries get a default written first, which is overwritten only when the id is present and, for
 * coded values, when the decoded key is in the matching table. Some steps read back values stored
 * by earlier ones, so the order inside applyProperties matters.
 */
package com.aspose.tasks;

import com.aspose.tasks.private_.collections2.HashIntMap;
import com.aspose.tasks.private_.collections2.IDictionaryBase;

/**
 * Decodes file properties from raw encoded byte data.
 */
class PropertyDecoder {
    /**
     * Lookup tables that translate a decoded raw code into the integer stored on the project, one
     * table per property id in the field name. They are private, final and filled only in the
     * constructor, so they never change once an instance is built and can serve any number of
     * applyProperties calls.
     */
    private final IDictionaryBase<Integer, Integer> codes024013AE;
    private final IDictionaryBase<Integer, Integer> codes02400047;
    private final IDictionaryBase<Integer, Integer> codes02400011;
    private final IDictionaryBase<Integer, Integer> codes024013A9;
    private final IDictionaryBase<Integer, Integer> codes0240002C;
    private final IDictionaryBase<Integer, Integer> codes02400017;
    private final IDictionaryBase<Integer, Integer> codes02400031;
    private final IDictionaryBase<Integer, Integer> codes02400015;
    private final IDictionaryBase<Integer, Integer> codes02400025;
    private final IDictionaryBase<Integer, Integer> codes02400016;

    /**
     * Fills every table with fixed pairs. The keys are the raw codes as decoded from the bytes,
     * and the values are what gets stored. Several tables are sparse, and a missing key matters
     * because the guarded lookups in applyProperties then keep their default.
     */
    PropertyDecoder() {
        // Identity table over 0 and 1. Any other decoded key leaves CODE_02400017 at its default
        // of -1.
        codes02400017 = new HashIntMap<>();
        codes02400017.add(0, 0);
        codes02400017.add(1, 1);
        // Raw 0 gives -1 and raw 1 gives 0, then 12 through 21 give 1 through 10, so raw 15 yields
        // 4. Raw 2 through 11 have no entry, so they keep the default of -1, the same value that
        // raw 0 produces.
        codes024013AE = new HashIntMap<>();
        codes024013AE.add(0, -1);
        codes024013AE.add(1, 0);
        codes024013AE.add(12, 1);
        codes024013AE.add(13, 2);
        codes024013AE.add(14, 3);
        codes024013AE.add(15, 4);
        codes024013AE.add(16, 5);
        codes024013AE.add(17, 6);
        codes024013AE.add(18, 7);
        codes024013AE.add(19, 8);
        codes024013AE.add(20, 9);
        codes024013AE.add(21, 10);
        // Shifts by one: raw 0 through 6 give 1 through 7, so raw 6 yields 7. Raw 0 gives 1, which
        // matches the default written before the lookup.
        codes02400025 = new HashIntMap<>();
        codes02400025.add(0, 1);
        codes02400025.add(1, 2);
        codes02400025.add(2, 3);
        codes02400025.add(3, 4);
        codes02400025.add(4, 5);
        codes02400025.add(5, 6);
        codes02400025.add(6, 7);
        // Identity table over 0 and 1.
        codes024013A9 = new HashIntMap<>();
        codes024013A9.add(0, 0);
        codes024013A9.add(1, 1);
        // Subtracts one: raw 1 through 12 give 0 through 11, so raw 5 yields 4. Raw 0, or anything
        // above 12, keeps the default of -1.
        codes0240002C = new HashIntMap<>();
        codes0240002C.add(1, 0);
        codes0240002C.add(2, 1);
        codes0240002C.add(3, 2);
        codes0240002C.add(4, 3);
        codes0240002C.add(5, 4);
        codes0240002C.add(6, 5);
        codes0240002C.add(7, 6);
        codes0240002C.add(8, 7);
        codes0240002C.add(9, 8);
        codes0240002C.add(10, 9);
        codes0240002C.add(11, 10);
        codes0240002C.add(12, 11);
        // Identity table over 0 through 3. Its lookup in applyProperties is done without a
        // containsKey check.
        codes02400011 = new HashIntMap<>();
        codes02400011.add(0, 0);
        codes02400011.add(1, 1);
        codes02400011.add(2, 2);
        codes02400011.add(3, 3);
        // Identity table over 0 through 2.
        codes02400031 = new HashIntMap<>();
        codes02400031.add(0, 0);
        codes02400031.add(1, 1);
        codes02400031.add(2, 2);
        // Not monotonic: raw 2 gives 2 but raw 3 gives 1. Raw 0 gives -1, the same as the default.
        codes02400047 = new HashIntMap<>();
        codes02400047.add(0, -1);
        codes02400047.add(1, 0);
        codes02400047.add(2, 2);
        codes02400047.add(3, 1);
        // Piecewise. Raw 3 through 12 give 0 through 9, 19 through 21 give 10 through 12, 35
        // through 44 give 13 through 22, and 51 and 52 give 23 and 24. Raw 53 also gives 12, so 21
        // and 53 decode to the same stored value, and raw 40 yields 18.
        codes02400015 = new HashIntMap<>();
        codes02400015.add(3, 0);
        codes02400015.add(4, 1);
        codes02400015.add(5, 2);
        codes02400015.add(6, 3);
        codes02400015.add(7, 4);
        codes02400015.add(8, 5);
        codes02400015.add(9, 6);
        codes02400015.add(10, 7);
        codes02400015.add(11, 8);
        codes02400015.add(12, 9);
        codes02400015.add(19, 10);
        codes02400015.add(20, 11);
        codes02400015.add(21, 12);
        codes02400015.add(35, 13);
        codes02400015.add(36, 14);
        codes02400015.add(37, 15);
        codes02400015.add(38, 16);
        codes02400015.add(39, 17);
        codes02400015.add(40, 18);
        codes02400015.add(41, 19);
        codes02400015.add(42, 20);
        codes02400015.add(43, 21);
        codes02400015.add(44, 22);
        codes02400015.add(51, 23);
        codes02400015.add(52, 24);
        codes02400015.add(53, 12);
        // Raw 1 through 5 give twice the key minus two (raw 3 yields 4, raw 5 yields 8). Raw 0
        // gives 2, the same as raw 2.
        codes02400016 = new HashIntMap<>();
        codes02400016.add(0, 2);
        codes02400016.add(1, 0);
        codes02400016.add(2, 2);
        codes02400016.add(3, 4);
        codes02400016.add(4, 6);
        codes02400016.add(5, 8);
    }

    /**
     * Requires non-null arguments. The ids 0x0240001A, 0x02400019 and 0x02400045 are read without
     * a presence check, as are six ids in applySettings, so the map must hold them. Everything
     * else is optional.
     */
    public void applyProperties(Project project, IDictionaryBase<Integer, byte[]> propertyMap) {
        // Text values decode the whole byte array with decodeAnsi. Absent ids leave the project
        // key untouched.
        if (propertyMap.containsKey(0x02400008)) {
            project.set(ContextKeys.TEXT_02400008, ByteReader.decodeAnsi(propertyMap.get(0x02400008)));
        }
        // Decodes the same bytes a second time and stores them under a second key, so after the
        // call both keys hold equal strings.
        if (propertyMap.containsKey(0x02400008)) {
            project.set(ContextKeys.TEXT_02400008_COPY, ByteReader.decodeAnsi(propertyMap.get(0x02400008)));
        }
        if (propertyMap.containsKey(0x02400009)) {
            project.set(ContextKeys.TEXT_02400009, ByteReader.decodeAnsi(propertyMap.get(0x02400009)));
        }
        if (propertyMap.containsKey(0x02400049)) {
            project.set(ContextKeys.TEXT_02400049, ByteReader.decodeAnsi(propertyMap.get(0x02400049)));
        }
        if (propertyMap.containsKey(0x02400000)) {
            project.set(ContextKeys.TEXT_02400000, ByteReader.decodeAnsi(propertyMap.get(0x02400000)));
        }
        if (propertyMap.containsKey(0x02400001)) {
            project.set(ContextKeys.TEXT_02400001, ByteReader.decodeAnsi(propertyMap.get(0x02400001)));
        }
        if (propertyMap.containsKey(0x0240000C)) {
            project.set(ContextKeys.TEXT_0240000C, ByteReader.decodeAnsi(propertyMap.get(0x0240000C)));
        }
        // Flag pattern used throughout: read a short at offset 0, pass it to extractFlag with
        // argument 8, and store true only when the result is exactly 1. Any other result stores
        // false. Here there is no default, so an absent id leaves the flag as it was.
        if (propertyMap.containsKey(0x0240001B)) {
            project.set(ContextKeys.FLAG_0240001B,
                    new BoolFlag(com.aspose.tasks.private_.NumericConverter.ArrayConverter.extractFlag(
                            ByteReader.readShort(propertyMap.get(0x0240001B), 0), 8) == 1));
        }
        // Date reads start at offset 0 and take the project as a third argument to readDateTime.
        // This value is read back later to build DATE_02400007_AT_EIGHT.
        if (propertyMap.containsKey(0x02400007)) {
            project.set(ContextKeys.DATE_02400007, ByteReader.readDateTime(propertyMap.get(0x02400007), 0, project));
        }
        if (propertyMap.containsKey(0x02400004)) {
            project.set(ContextKeys.FLAG_02400004,
                    new BoolFlag(com.aspose.tasks.private_.NumericConverter.ArrayConverter.extractFlag(
                            ByteReader.readShort(propertyMap.get(0x02400004), 0), 8) == 1));
        }
        if (propertyMap.containsKey(0x02400002)) {
            project.set(ContextKeys.DATE_02400002, ByteReader.readDateTime(propertyMap.get(0x02400002), 0, project));
        }
        if (propertyMap.containsKey(0x02400003)) {
            project.set(ContextKeys.DATE_02400003, ByteReader.readDateTime(propertyMap.get(0x02400003), 0, project));
        }
        // The default of -1 is written first, so the key is always set after the call. It is
        // replaced only when the id is present and the decoded key is 1 through 12.
        project.set(ContextKeys.CODE_0240002C, Integer.valueOf(-1));
        if (propertyMap.containsKey(0x0240002C)) {
            // Coded values use extractValue with argument 8 on the short at offset 0, and the
            // result is the lookup key. For example, a decoded 3 maps to 2.
            int key = com.aspose.tasks.private_.NumericConverter.ArrayConverter.extractValue(ByteReader.readShort(propertyMap.get(0x0240002C), 0), 8);
            if (codes0240002C.containsKey(key)) {
                project.set(ContextKeys.CODE_0240002C.toKey(), codes0240002C.get(key));
            }
        }
        // Stores the 32-bit integer read from offset 0 unchanged.
        if (propertyMap.containsKey(0x02400014)) {
            project.set(ContextKeys.INT_02400014, ByteReader.readInt32At(propertyMap.get(0x02400014), 0));
        }
        if (propertyMap.containsKey(0x02400012)) {
            // Stores the short from offset 0 without any extraction or table mapping.
            project.set(ContextKeys.SHORT_02400012, ByteReader.readShort(propertyMap.get(0x02400012), 0));
        }
        if (propertyMap.containsKey(0x02400010)) {
            project.set(ContextKeys.TEXT_02400010, ByteReader.decodeAnsi(propertyMap.get(0x02400010)));
        }
        if (propertyMap.containsKey(0x024013BB)) {
            project.set(ContextKeys.TEXT_024013BB, ByteReader.decodeAnsi(propertyMap.get(0x024013BB)));
        }
        // No default and no containsKey guard on the table. The decoded key goes straight to
        // codes02400011.get, so keys outside 0 through 3 depend on what HashIntMap.get returns for
        // a missing key.
        if (propertyMap.containsKey(0x02400011))
            project.set(ContextKeys.CODE_02400011, codes02400011.get(com.aspose.tasks.private_.NumericConverter.ArrayConverter.extractValue(
                    ByteReader.readShort(propertyMap.get(0x02400011), 0), 8)));
        // Decodes the text, then passes it through the project's name resolver, and stores the
        // resolver's result rather than the string.
        if (propertyMap.containsKey(0x0240000E))
            project.set(ContextKeys.RESOLVED_0240000E, project.getNameResolver().resolve(ByteReader.decodeAnsi(propertyMap.get(0x0240000E))));
        // Time values are read from offset 0 with readTime.
        if (propertyMap.containsKey(0x0240001C))
            project.set(ContextKeys.TIME_0240001C, ByteReader.readTime(propertyMap.get(0x0240001C), 0));
        if (propertyMap.containsKey(0x02400021))
            project.set(ContextKeys.TIME_02400021, ByteReader.readTime(propertyMap.get(0x02400021), 0));
        if (propertyMap.containsKey(0x0240001D))
            project.set(ContextKeys.INT_0240001D, ByteReader.readInt32At(propertyMap.get(0x0240001D), 0));
        if (propertyMap.containsKey(0x0240001E))
            project.set(ContextKeys.INT_0240001E, ByteReader.readInt32At(propertyMap.get(0x0240001E), 0));
        // Stores the extracted value itself, with no lookup table.
        if (propertyMap.containsKey(0x0240138F)) {
            project.set(ContextKeys.CODE_0240138F, com.aspose.tasks.private_.NumericConverter.ArrayConverter.extractValue(
                    ByteReader.readShort(propertyMap.get(0x0240138F), 0), 8));
        }
        // Default -1, then identity mapping for decoded 0 through 2. Other keys keep -1.
        project.set(ContextKeys.CODE_02400031, Integer.valueOf(-1));
        if (propertyMap.containsKey(0x02400031)) {
            int key = com.aspose.tasks.private_.NumericConverter.ArrayConverter.extractValue(
                    ByteReader.readShort(propertyMap.get(0x02400031), 0), 8);
            if (codes02400031.containsKey(key)) {
                project.set(ContextKeys.CODE_02400031, codes02400031.get(key));
            }
        }
        // Decoded 3 stores 1 and decoded 2 stores 2. Decoded 0 stores -1, which cannot be told
        // apart from an absent id.
        project.set(ContextKeys.CODE_02400047, Integer.valueOf(-1));
        if (propertyMap.containsKey(0x02400047)) {
            int key = com.aspose.tasks.private_.NumericConverter.ArrayConverter.extractValue(
                    ByteReader.readShort(propertyMap.get(0x02400047), 0), 8);
            if (codes02400047.containsKey(key)) {
                project.set(ContextKeys.CODE_02400047, codes02400047.get(key));
            }
        }
        // Doubles are read from offset 0 and stored unchanged.
        if (propertyMap.containsKey(0x0240001F))
            project.set(ContextKeys.NUMBER_0240001F, ByteReader.readDouble(propertyMap.get(0x0240001F), 0));
        if (propertyMap.containsKey(0x02400020))
            project.set(ContextKeys.NUMBER_02400020, ByteReader.readDouble(propertyMap.get(0x02400020), 0));
        // Unguarded lookup with no default. For example, decoded 41 stores 19 and decoded 53
        // stores 12.
        if (propertyMap.containsKey(0x02400015))
            project.set(ContextKeys.CODE_02400015, codes02400015.get(com.aspose.tasks.private_.NumericConverter.ArrayConverter.extractValue(
                            ByteReader.readShort(propertyMap.get(0x02400015), 0), 8)));
        // Unguarded lookup. For example, decoded 4 stores 6 and decoded 0 stores 2.
        if (propertyMap.containsKey(0x02400016))
            project.set(ContextKeys.CODE_02400016, codes02400016.get(com.aspose.tasks.private_.NumericConverter.ArrayConverter.extractValue(
                    ByteReader.readShort(propertyMap.get(0x02400016), 0), 8)));
        // From here the flags follow one shape: write a fixed default, then overwrite it from the
        // bytes if the id is present. That way the key always exists after the call, and its value
        // is false unless the bytes say 1.
        project.set(ContextKeys.FLAG_02400042, (new BoolFlag(false)));
        if (propertyMap.containsKey(0x02400042))
            project.set(ContextKeys.FLAG_02400042,
                    new BoolFlag(com.aspose.tasks.private_.NumericConverter.ArrayConverter.extractFlag(
                            ByteReader.readShort(propertyMap.get(0x02400042), 0), 8) == 1));
        // Inverted flag with a default of true. When present, it is true only if extractFlag
        // returns 0, so a stored 1 yields false.
        project.set(ContextKeys.FLAG_0240003A, new BoolFlag(true));
        if (propertyMap.containsKey(0x0240003A))
            project.set(ContextKeys.FLAG_0240003A, new BoolFlag(
                    (com.aspose.tasks.private_.NumericConverter.ArrayConverter.extractFlag(
                            ByteReader.readShort(propertyMap.get(0x0240003A), 0), 8)) == 0));
        // The default is true. A present id still yields true only when extractFlag returns 1.
        project.set(ContextKeys.FLAG_0240138D, new BoolFlag(true));
        if (propertyMap.containsKey(0x0240138D))
            project.set(ContextKeys.FLAG_0240138D,
                    new BoolFlag(com.aspose.tasks.private_.NumericConverter.ArrayConverter.extractFlag(
                            ByteReader.readShort(propertyMap.get(0x0240138D), 0), 8) == 1));
        project.set(ContextKeys.FLAG_02400039, new BoolFlag(false));
        if (propertyMap.containsKey(0x02400039))
            project.set(ContextKeys.FLAG_02400039,
                    new BoolFlag(com.aspose.tasks.private_.NumericConverter.ArrayConverter.extractFlag(
                            ByteReader.readShort(propertyMap.get(0x02400039), 0), 8) == 1));
        project.set(ContextKeys.FLAG_02400032, new BoolFlag(true));
        if (propertyMap.containsKey(0x02400032))
            project.set(ContextKeys.FLAG_02400032,
                    new BoolFlag(com.aspose.tasks.private_.NumericConverter.ArrayConverter.extractFlag(
                            ByteReader.readShort(propertyMap.get(0x02400032), 0), 8) == 1));
        project.set(ContextKeys.FLAG_0240138A, new BoolFlag(true));
        if (propertyMap.containsKey(0x0240138A))
            project.set(ContextKeys.FLAG_0240138A,
                    new BoolFlag(com.aspose.tasks.private_.NumericConverter.ArrayConverter.extractFlag(
                            ByteReader.readShort(propertyMap.get(0x0240138A), 0), 8) == 1));
        // No default and no presence check: the map must contain 0x0240001A.
        project.set(ContextKeys.FLAG_0240001A,
                new BoolFlag(com.aspose.tasks.private_.NumericConverter.ArrayConverter.extractFlag(
                        ByteReader.readShort(propertyMap.get(0x0240001A), 0), 8) == 1));
        project.set(ContextKeys.FLAG_02400044, new BoolFlag(false));
        if (propertyMap.containsKey(0x02400044))
            project.set(ContextKeys.FLAG_02400044,
                    new BoolFlag(com.aspose.tasks.private_.NumericConverter.ArrayConverter.extractFlag(
                            ByteReader.readShort(propertyMap.get(0x02400044), 0), 8) == 1));
        project.set(ContextKeys.FLAG_02400043, new BoolFlag(false));
        if (propertyMap.containsKey(0x02400043))
            project.set(ContextKeys.FLAG_02400043,
                    new BoolFlag(com.aspose.tasks.private_.NumericConverter.ArrayConverter.extractFlag(
                            ByteReader.readShort(propertyMap.get(0x02400043), 0), 8) == 1));
        // Also required, with no presence check.
        project.set(ContextKeys.FLAG_02400019,
                new BoolFlag(com.aspose.tasks.private_.NumericConverter.ArrayConverter.extractFlag(
                        ByteReader.readShort(propertyMap.get(0x02400019), 0), 8) == 1));
        project.set(ContextKeys.FLAG_02400041, new BoolFlag(false));
        if (propertyMap.containsKey(0x02400041))
            project.set(ContextKeys.FLAG_02400041,
                    new BoolFlag(com.aspose.tasks.private_.NumericConverter.ArrayConverter.extractFlag(
                            ByteReader.readShort(propertyMap.get(0x02400041), 0), 8) == 1));
        // The default is 1, not -1. Decoded 0 through 6 store 1 through 7, and any other key keeps
        // 1.
        project.set(ContextKeys.CODE_02400025, Integer.valueOf(1));
        if (propertyMap.containsKey(0x02400025)) {
            int key = com.aspose.tasks.private_.NumericConverter.ArrayConverter.extractValue(
                    ByteReader.readShort(propertyMap.get(0x02400025), 0), 8);
            if (codes02400025.containsKey(key)) {
                project.set(ContextKeys.CODE_02400025, codes02400025.get(key));
            }
        }
        // These four flags all default to false and become true only when the id is present with
        // extractFlag equal to 1.
        project.set(ContextKeys.FLAG_024013A0, new BoolFlag(false));
        if (propertyMap.containsKey(0x024013A0))
            project.set(ContextKeys.FLAG_024013A0,
                    new BoolFlag(com.aspose.tasks.private_.NumericConverter.ArrayConverter.extractFlag(
                            ByteReader.readShort(propertyMap.get(0x024013A0), 0), 8) == 1));
        project.set(ContextKeys.FLAG_024013A1, new BoolFlag(false));
        if (propertyMap.containsKey(0x024013A1))
            project.set(ContextKeys.FLAG_024013A1,
                    new BoolFlag(com.aspose.tasks.private_.NumericConverter.ArrayConverter.extractFlag(
                            ByteReader.readShort(propertyMap.get(0x024013A1), 0), 8) == 1));
        project.set(ContextKeys.FLAG_024013A2, new BoolFlag(false));
        if (propertyMap.containsKey(0x024013A2))
            project.set(ContextKeys.FLAG_024013A2,
                    new BoolFlag(com.aspose.tasks.private_.NumericConverter.ArrayConverter.extractFlag(
                            ByteReader.readShort(propertyMap.get(0x024013A2), 0), 8) == 1));
        project.set(ContextKeys.FLAG_024013A3, new BoolFlag(false));
        if (propertyMap.containsKey(0x024013A3))
            project.set(ContextKeys.FLAG_024013A3,
                    new BoolFlag(com.aspose.tasks.private_.NumericConverter.ArrayConverter.extractFlag(
                            ByteReader.readShort(propertyMap.get(0x024013A3), 0), 8) == 1));
        // Default -1. Decoded 12 stores 1 and decoded 21 stores 10. Decoded 5 is not in the table,
        // so it keeps -1.
        project.set(ContextKeys.CODE_024013AE, Integer.valueOf(-1));
        if (propertyMap.containsKey(0x024013AE)) {
            int key = com.aspose.tasks.private_.NumericConverter.ArrayConverter.extractValue(
                    ByteReader.readShort(propertyMap.get(0x024013AE), 0), 8);
            if (codes024013AE.containsKey(key)) {
                project.set(ContextKeys.CODE_024013AE, codes024013AE.get(key));
            }
        }
        // The default is true, overwritten whenever the id is present.
        project.set(ContextKeys.FLAG_0240002B, new BoolFlag(true));
        if (propertyMap.containsKey(0x0240002B))
            project.set(ContextKeys.FLAG_0240002B,
                    new BoolFlag(com.aspose.tasks.private_.NumericConverter.ArrayConverter.extractFlag(
                            ByteReader.readShort(propertyMap.get(0x0240002B), 0), 8) == 1));
        // Required date with no presence check. The next step reads DATE_02400007 back from the
        // project, so that value must already be set, either by the read at 140 or before this
        // call. Only its year, month and day are used.
        project.set(ContextKeys.DATE_02400045,
                ByteReader.readDateTime(propertyMap.get(0x02400045), 0, project));
        // Same calendar day as DATE_02400007, at 08:00:00
        project.set(ContextKeys.DATE_02400007_AT_EIGHT,
                new com.aspose.tasks.private_.decimal.DateValue(
                        project.get(ContextKeys.DATE_02400007).getYear(), project.get(ContextKeys.DATE_02400007).getMonth(),
                        project.get(ContextKeys.DATE_02400007).getDay(), 8, 0, 0));
        // Default -1, then identity mapping for decoded 0 and 1.
        project.set(ContextKeys.CODE_02400017, Integer.valueOf(-1));
        if (propertyMap.containsKey(0x02400017)) {
            int key = com.aspose.tasks.private_.NumericConverter.ArrayConverter.extractValue(
                    ByteReader.readShort(propertyMap.get(0x02400017), 0), 8);
            if (codes02400017.containsKey(key)) {
                project.set(ContextKeys.CODE_02400017, codes02400017.get(key));
            }
        }
        // Default -1, then identity mapping for decoded 0 and 1. Any other key keeps -1.
        project.set(ContextKeys.CODE_024013A9, Integer.valueOf(-1));
        if (propertyMap.containsKey(0x024013A9)) {
            int key = com.aspose.tasks.private_.NumericConverter.ArrayConverter.extractValue(
                    ByteReader.readShort(propertyMap.get(0x024013A9), 0), 8);
            if (codes024013A9.containsKey(key)) {
                project.set(ContextKeys.CODE_024013A9, codes024013A9.get(key));
            }
        }
        // The default is false, set to true only when the id is present and extractFlag returns 1.
        project.set(ContextKeys.FLAG_024013B6, new BoolFlag(false));
        if (propertyMap.containsKey(0x024013B6))
            project.set(ContextKeys.FLAG_024013B6,
                    new BoolFlag(com.aspose.tasks.private_.NumericConverter.ArrayConverter.extractFlag(
                            ByteReader.readShort(propertyMap.get(0x024013B6), 0), 8) == 1));
        // Optional texts with no defaults. Absent ids leave the project keys as they were.
        if (propertyMap.containsKey(0x02400005))
            project.set(ContextKeys.TEXT_02400005, ByteReader.decodeAnsi(propertyMap.get(0x02400005)));
        if (propertyMap.containsKey(0x0240000D))
            project.set(ContextKeys.TEXT_0240000D, ByteReader.decodeAnsi(propertyMap.get(0x0240000D)));
        // These three flags have no defaults, so an absent id leaves any earlier value on the
        // project in place.
        if (propertyMap.containsKey(0x024013C8))
            project.set(ContextKeys.FLAG_024013C8,
                    new BoolFlag(com.aspose.tasks.private_.NumericConverter.ArrayConverter.extractFlag(
                            ByteReader.readShort(propertyMap.get(0x024013C8), 0), 8) == 1));
        if (propertyMap.containsKey(0x024013CD))
            project.set(ContextKeys.FLAG_024013CD,
                    new BoolFlag(com.aspose.tasks.private_.NumericConverter.ArrayConverter.extractFlag(
                            ByteReader.readShort(propertyMap.get(0x024013CD), 0), 8) == 1));
        if (propertyMap.containsKey(0x024013CF))
            project.set(ContextKeys.FLAG_024013CF,
                    new BoolFlag(com.aspose.tasks.private_.NumericConverter.ArrayConverter.extractFlag(
                            ByteReader.readShort(propertyMap.get(0x024013CF), 0), 8) == 1));
        // The helpers run after every project.set above. Each reads the same map and writes to
        // different targets: settings and indexed dates.
        applySettings(project, propertyMap);
        applyIndexedDates(project, propertyMap);
    }

    /**
     * Writes to the object returned by project.getSettings rather than to project keys. The first
     * two ids are optional, and the remaining six are read without presence checks, so the map
     * must contain them.
     */
    private void applySettings(Project project, IDictionaryBase<Integer, byte[]> iDictionaryBase) {
        if (iDictionaryBase.containsKey(0x024013D0))
            project.getSettings()
                    .setFlag024013D0(com.aspose.tasks.private_.NumericConverter.ArrayConverter.extractFlag(
                            ByteReader.readShort(iDictionaryBase.get(0x024013D0), 0), 8) == 1);
        if (iDictionaryBase.containsKey(0x024013D1))
            project.getSettings()
                    .setFlag024013D1(com.aspose.tasks.private_.NumericConverter.ArrayConverter.extractFlag(
                            ByteReader.readShort(iDictionaryBase.get(0x024013D1), 0), 8) == 1);
        // Same flag rule as applyProperties: true only when extractFlag returns 1.
        project.getSettings()
                .setFlag02400038(com.aspose.tasks.private_.NumericConverter.ArrayConverter.extractFlag(
                        ByteReader.readShort(iDictionaryBase.get(0x02400038), 0), 8) == 1);
        // The five value setters receive the result of extractValue with argument 8 as it is, with
        // no table mapping or range check.
        project.getSettings()
                .setValue02400033(com.aspose.tasks.private_.NumericConverter.ArrayConverter.extractValue(
                        ByteReader.readShort(iDictionaryBase.get(0x02400033), 0), 8));
        project.getSettings()
                .setValue02400034(com.aspose.tasks.private_.NumericConverter.ArrayConverter.extractValue(
                        ByteReader.readShort(iDictionaryBase.get(0x02400034), 0), 8));
        project.getSettings()
                .setValue02400035(com.aspose.tasks.private_.NumericConverter.ArrayConverter.extractValue(
                        ByteReader.readShort(iDictionaryBase.get(0x02400035), 0), 8));
        project.getSettings()
                .setValue02400036(com.aspose.tasks.private_.NumericConverter.ArrayConverter.extractValue(
                        ByteReader.readShort(iDictionaryBase.get(0x02400036), 0), 8));
        project.getSettings()
                .setValue0240138E(com.aspose.tasks.private_.NumericConverter.ArrayConverter.extractValue(
                        ByteReader.readShort(iDictionaryBase.get(0x0240138E), 0), 8));
        project.getSettings()
                .setValue02400037(com.aspose.tasks.private_.NumericConverter.ArrayConverter.extractValue(
                        ByteReader.readShort(iDictionaryBase.get(0x02400037), 0), 8));
    }

    /**
     * Scans the 11 consecutive ids 0x02401395 through 0x0240139F, where i is both the offset from
     * the first id and the index passed to add. Missing ids are skipped, so the corresponding
     * index gets nothing.
     */
    private void applyIndexedDates(Project project, IDictionaryBase<Integer, byte[]> iDictionaryBase) {
        for (int i = 0; i < 11; i++) {
            if (iDictionaryBase.containsKey(0x02401395 + i)) {
                byte[] array = iDictionaryBase.get(0x02401395 + i);
                // Arrays shorter than four bytes are skipped without error. Longer arrays are read
                // as a date from offset 0.
                if (array.length >= 4) {
                    // Converts the date with toValue before adding it under index i.
                    project.getIndexedDates().add(i, ByteReader.readDateTime(array, 0, project).toValue());
                }
            }
        }
    }
}
