/*
 * Mutable holder for the fields RecordParser2 reads from one record. Only style, version, bold and
 * manufacturer can be read back. ContentDecoder uses style as the byte offset where the compressed
 * payload starts, and uses version as the name of the resulting ValueGroup.
 */
package com.aspose.tasks;

class NameRecord {
    private String name;
    private String subfamily;
    private int weight;
    private int style;
    private String version;
    private String copyright;
    private boolean bold;
    private String trademark;
    private String manufacturer;

    void setName(String name) {
        this.name = name;
    }

    void setSubfamily(String subfamily) {
        this.subfamily = subfamily;
    }

    void setWeight(int weight) {
        this.weight = weight;
    }

    int getStyle() {
        return style;
    }

    void setStyle(int style) {
        this.style = style;
    }

    String getVersion() {
        return version;
    }

    void setVersion(String version) {
        this.version = version;
    }

    void setCopyright(String copyright) {
        this.copyright = copyright;
    }

    boolean isBold() {
        return bold;
    }

    void setBold(boolean bold) {
        this.bold = bold;
    }

    void setTrademark(String trademark) {
        this.trademark = trademark;
    }

    String getManufacturer() {
        return manufacturer;
    }

    void setManufacturer(String manufacturer) {
        this.manufacturer = manufacturer;
    }
}
