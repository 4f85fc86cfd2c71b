/*
 * Decodes one fixed-layout binary window record into a PropertyHost, reading each field from a
 * fixed byte offset in a set order. The header is read first because the window type it stores
 * decides whether the document name, parent window, window parent and stencil-group bytes are
 * read. Flag bytes become 1 when zero and 2 otherwise.
 */
package com.belvovio.signature.internal.visio.model;

import com.belvovio.signature.internal.lib.visio.model.system.lang.StencilGroups;

class WindowSettingsLoader extends StreamElementParser {
    private PropertyHost window;
    private byte[] data;
    private VisioDocument document;

    public WindowSettingsLoader(VisioDocument document, PropertyHost window, StreamRecord record) throws Exception {
        super(window.getRoot(), record);
        this.document = document;
        this.window = window;
        this.data = record.getData().getBytes();
    }

    @Override
    protected void parseContent() throws Exception {
        readWindowHeader();
        readStencilGroup();
        readStencilGroupPos();
        readShowRulers();
        readShowGrid();
        readShowPageBreaks();
        readShowGuides();
        readShowConnectionPoints();
        readGlueSettings();
        readSnapSettings();
        readSnapExtensions();
        readReserved1();
        readReserved2();
        readDynamicGrid();
        readTabSplitter();
    }

    protected void readWindowHeader() throws Exception {
        window.setWindowType(BinaryReader.readInt16(data, 0));
        window.setWindowState(window.getWindowType() == 1 ? 1073741824 : 67109889);
        // The document name is read only for type 2, and only when the data extends past byte 227,
        // where the string starts.
        if (window.getWindowType() == 2 && data.length > 227) {
            window.setDocument(BinaryReader.decodeUnicodeStringAt(data, 227));
        }

        window.setWindowLeft(BinaryReader.readInt16(data, 14));
        window.setWindowTop(BinaryReader.readInt16(data, 16));
        this.readWindowWidth();
        window.setWindowHeight(BinaryReader.readInt16(data, 20));
        // Container type is 1 for window types 1 and 3, and Integer.MIN_VALUE for every other
        // type.
        window.setContainerType(window.getWindowType() != 1 && window.getWindowType() != 3 ? Integer.MIN_VALUE : 1);
        // For type 2 the parent window is the unsigned byte at offset 205; other types keep their
        // current value.
        window.setParentWindow(window.getWindowType() == 2 ? data[205] & 255 : window.getParentWindow());
        if (window.getWindowType() == 1 && window.getContainerType() == 1) {
            window.setWindowParent(document.getDocumentProperties().getAt(BinaryReader.readInt16(data, 6)));
        }

        // Scale and the view center are consecutive 8-byte doubles at offsets 30, 38 and 46.
        window.setViewScale(BinaryReader.readDouble(data, 30));
        window.setViewCenterX(BinaryReader.readDouble(data, 38));
        window.setViewCenterY(BinaryReader.readDouble(data, 46));
    }

    private void readStencilGroup() {
        if (window.getWindowType() == 2) {
            window.setStencilGroup(StencilGroups.fromCode(data[223]));
        }

    }

    private void readStencilGroupPos() {
        if (window.getWindowType() == 2) {
            window.setStencilGroupPos(data[224]);
        }

    }

    private void readShowRulers() {
        window.setShowRulers(data[54] == 0 ? 1 : 2);
    }

    private void readShowGrid() {
        window.setShowGrid(data[74] == 0 ? 1 : 2);
    }

    private void readShowPageBreaks() {
        window.setShowPageBreaks(data[76] == 0 ? 1 : 2);
    }

    private void readShowGuides() {
        window.setShowGuides(data[78] == 0 ? 1 : 2);
    }

    private void readShowConnectionPoints() {
        window.setShowConnectionPoints(data[80] == 0 ? 1 : 2);
    }

    private void readGlueSettings() {
        window.setGlueSettings(BinaryReader.readInt32(data, 86));
    }

    private void readSnapSettings() {
        // The int is widened to long and masked with 4294967231L, which is 0xFFFFFFBF. This clears
        // the bit worth 64 and keeps the other 32 bits, so 0x48 becomes 0x08.
        window.setSnapSettings((int) ((long) BinaryReader.readInt32(data, 82) & 4294967231L));
    }

    private void readSnapExtensions() {
        window.setSnapExtensions(BinaryReader.readInt32(data, 90));
    }

    private void readReserved1() {
    }

    private void readReserved2() {
    }

    private void readDynamicGrid() {
        window.setDynamicGridEnabled(data[177] == 0 ? 1 : 2);
    }

    private void readTabSplitter() {
        window.setTabSplitterPos(VisioValues.toUnitInterval(data[176]));
    }

    private void readWindowWidth() throws Exception {
        // If the high bit of byte 19 is set, the width is only the unsigned byte at offset 18; for
        // example, bytes 0x20 then 0x80 give a width of 32.
        if ((data[19] & 255 & 128) > 0) {
            window.setWindowWidth(data[18] & 255 & 255);
        } else {
            window.setWindowWidth(BinaryReader.readInt16(data, 18));
        }

    }
}
