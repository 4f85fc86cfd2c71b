/*
 * Applies up to three optional map entries to a project. Two entries are shorts at offset 0 that
 * become display flags, true only when equal to 1, and a third is decoded as ANSI text for the
 * title. A key missing from the map leaves its property unchanged.
 */
package com.aspose.tasks;

import com.aspose.tasks.private_.collections2.IDictionaryBase;
import com.aspose.tasks.private_.NumericConverter.ArrayConverter;

class PropertyApplier {
    public void applyProperties(Project project, IDictionaryBase<Integer, byte[]> map) {
        if (map.containsKey(54525961)) {
            final int value = ArrayConverter.castToInt16(ByteReader.readShort(map.get(54525961), 0), 8);
            project.getDisplayOptions().setOptionOne(value == 1);
        }
        if (map.containsKey(54525970)) {
            final int value = ArrayConverter.castToInt16(ByteReader.readShort(map.get(54525970), 0), 8);
            project.getDisplayOptions().setOptionTwo(value == 1);
        }
        if (map.containsKey(54525959)) {
            project.setTitle(ByteReader.decodeAnsi(map.get(54525959)));
        }
    }
}
