/*
 * Copies metadata from a byte record onto a Project. EntryTableParser parses the bytes and only
 * the first entry's index-to-string map is used. Each index that is present is stored under a
 * fixed ContextKeys field, as text, as an int or as a DateValue.
 */
package com.aspose.tasks;

import com.aspose.tasks.private_.runtime.ArrayConverter;
import com.aspose.tasks.private_.decimal.DateValue;
import com.aspose.tasks.private_.decimal.IntParser;

import java.util.Map;

class PropertyMapper {
    public void applyMetadata(Project project, byte[] bytes) {
        EntryTableParser parser = new EntryTableParser();
        parser.parse(bytes);

        // With no parsed entries the project is left untouched. An index missing from the map
        // leaves its field as it was, and indexes not tested below are ignored.
        if (parser.getEntries().size() > 0) {
            Map<Integer, String> indexed = parser.getEntries().getAt(0).getIndexedValues();

            if (indexed.containsKey(3)) {
                project.set(ContextKeys.fieldKey4, indexed.get(3));
            }

            if (indexed.containsKey(4)) {
                project.set(ContextKeys.fieldKey8, indexed.get(4));
            }

            if (indexed.containsKey(5)) {
                project.set(ContextKeys.fieldKey68, indexed.get(5));
            }

            if (indexed.containsKey(6)) {
                project.set(ContextKeys.fieldKey67, indexed.get(6));
            }

            if (indexed.containsKey(8)) {
                project.set(ContextKeys.fieldKey70, indexed.get(8));
            }

            if (indexed.containsKey(7)) {
                project.set(ContextKeys.fieldKey69, indexed.get(7));
            }

            if (indexed.containsKey(9)) {
                // Index 9 goes through IntParser and is stored boxed as an Integer.
                project.set(ContextKeys.fieldKey10, Integer.valueOf(IntParser.parse(indexed.get(9))));
            }

            if (indexed.containsKey(11)) {
                // Indexes 11, 12 and 13 are converted to DateValue by ArrayConverter.convert
                // before being stored.
                project.set(ContextKeys.fieldKey71, ArrayConverter.convert(indexed.get(11), DateValue.class));
            }

            if (indexed.containsKey(12)) {
                project.set(ContextKeys.fieldKey9, ArrayConverter.convert(indexed.get(12), DateValue.class));
            }

            if (indexed.containsKey(13)) {
                project.set(ContextKeys.fieldKey11, ArrayConverter.convert(indexed.get(13), DateValue.class));
            }
        }
    }
}
