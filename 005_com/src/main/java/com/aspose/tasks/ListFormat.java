/*
 * List format options that start with a single level of 0 and set their level to 14 when built.
 */
package com.aspose.tasks;

import java.util.ArrayList;
import java.util.Arrays;

public class ListFormat extends OptionsBase {
    private IntList levels = new IntList(new ArrayList<>(Arrays.asList(new Integer[]{Integer.valueOf(0)})));


    void setLevels(IntList levels) {
        this.levels = levels;
    }

    ListFormat() {
        this.setLevel(14);
    }
}
