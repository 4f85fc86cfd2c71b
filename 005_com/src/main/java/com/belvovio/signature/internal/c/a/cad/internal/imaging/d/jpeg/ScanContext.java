/*
 * Holds the state of one scan: the components taking part and the one in use, block and quant
 * caches keyed by byte, a ComponentEntry of Huffman tables, the frame header, block size, restart
 * count and color settings. The caches, tables and frame header start null and must be set before
 * they are read. The component list starts empty and can be replaced.
 */
package com.belvovio.signature.internal.c.a.cad.internal.imaging.d.jpeg;

import com.belvovio.signature.internal.c.a.cad.internal.imaging.lib.options.ColorSettings;
import com.belvovio.signature.internal.c.a.cad.internal.imaging.system.collections.Dictionary;
import com.belvovio.signature.internal.c.a.cad.internal.imaging.system.collections.ObjectList;

public class ScanContext {

    private Dictionary<Byte, Assignment> blockCache;
    private Dictionary<Byte, HuffmanTable> quantCache;

    private ComponentEntry huffmanTables;

    private FrameHeader frameHeader;

    private ObjectList<Frame> components = new ObjectList<Frame>();

    /**
     * Public and starting at 0. It has to stay within the bounds of components, since
     * getCurrentComponent looks it up there.
     */
    public int currentIndex = 0;

    /**
     * Kept separately from currentIndex, and setting one does not move the other.
     */
    private int componentIndex;
    private int maxLevel;

    private int restartCount;

    private int blockWidth;
    private int blockHeight;

    private ColorSettings colorModel;

    public int getComponentIndex() {
        return componentIndex;
    }

    public void setComponentIndex(int value) {
        this.componentIndex = value;
    }

    public Frame getCurrentComponent() {
        return this.components.get_Item(this.currentIndex);
    }

    public Dictionary<Byte, HuffmanTable> getQuantCache() {
        return quantCache;
    }

    public void setQuantCache(Dictionary<Byte, HuffmanTable> value) {
        quantCache = value;
    }

    public int getBlockWidth() {
        return blockWidth;
    }

    public void setBlockWidth(int value) {
        blockWidth = value;
    }

    public ComponentEntry getHuffmanTables() {
        return huffmanTables;
    }

    public void setHuffmanTables(ComponentEntry value) {
        huffmanTables = value;
    }

    public void setColorModel(ColorSettings value) {
        this.colorModel = value;
    }

    public void setBlockHeight(int value) {
        this.blockHeight = value;
    }

    public Dictionary<Byte, Assignment> getBlockCache() {
        return blockCache;
    }

    public void setBlockCache(Dictionary<Byte, Assignment> value) {
        blockCache = value;
    }

    public FrameHeader getFrameHeader() {
        return frameHeader;
    }

    public void setFrameHeader(FrameHeader value) {
        frameHeader = value;
    }

    public int getMaxLevel() {
        return maxLevel;
    }

    public ObjectList<Frame> getComponents() {
        return components;
    }

    /**
     * Replacing the list leaves currentIndex as it was, so the index may need resetting to fit the
     * new list.
     */
    public void setComponents(ObjectList<Frame> value) {
        components = value;
    }

    public int getRestartCount() {
        return restartCount;
    }

    public void setRestartCount(int value) {
        restartCount = value;
    }
}
