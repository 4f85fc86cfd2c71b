/*
 * Settings for list numbering: a length, a type, a level that starts at 1 and a separator string,
 * each written by its own setter.
 */
package com.aspose.tasks;

public class ListNumberFormat {
    private int length;
    private int level = 1;
    /**
     * The default separator is whatever ByteUtil.decode returns for this one-byte array.
     */
    private String separator = ByteUtil.decode(new byte[]{-42});
    private int type;

    public void setLength(int length) {
        this.length = length;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setSeparator(String separator) {
        this.separator = separator;
    }

    public void setType(int type) {
        this.type = type;
    }
}
