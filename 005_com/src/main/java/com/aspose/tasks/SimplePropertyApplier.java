/*
 * Copies four project identity values from one row into the shared ProjectData. Each column key is
 * looked up in a fixed keyword table, and matching cells are stored under their field key.
 * Unmatched keys are ignored.
 */
package com.aspose.tasks;

import com.aspose.tasks.private_.collections2.ObjectList;
import com.aspose.tasks.private_.lookup.KeywordIndex;

class SimplePropertyApplier {
    /**
     * The position of each entry is the case number it selects in applyProperties.
     */
    private static final KeywordIndex keywordIndex =
            new KeywordIndex(
                    StringDecoder.decode(new byte[]{}),
                    StringDecoder.decode(new byte[]{}),
                    StringDecoder.decode(new byte[]{}),
                    StringDecoder.decode(new byte[]{}));

    private final ObjectList<String> keys;

    private final ProjectData context;

    SimplePropertyApplier(ProjectData context, ObjectList<String> keys) {
        this.context = context;
        this.keys = keys;
    }

    void applyProperties(RowParser row) {
        // Starts at column 1. Repeated keys overwrite earlier values in column order.
        for (int i = 1; i < this.keys.size(); i++) {
            switch (SimplePropertyApplier.keywordIndex.indexOf(
                    this.keys.getAt(i))) {
                case 0:
                    this.context.set(FieldKeys.projectUidKey, row.getLengthAt(i));
                    break;
                case 1:
                    this.context.set(FieldKeys.projectNameKey, row.getStringAt(i));
                    break;
                case 2:
                    this.context.set(FieldKeys.projectIndexKey, row.getIndexAt(i));
                    break;
                case 3:
                    this.context.set(FieldKeys.projectTitleKey, row.getStringAt(i));
                    break;
            }
        }
    }
}
