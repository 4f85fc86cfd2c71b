/*
 * Loads a compound file for reading: it parses the header, the 109 header DIFAT entries and every
 * following sector into memory. When the header names a DIFAT chain it follows that chain, then
 * builds the FAT from the DIFAT. CompoundFile gets the header, the FAT and sectors by index
 * through the CompoundFileSource methods.
 */
package com.belvovio.signature.internal.cfb;

import com.belvovio.signature.internal.collections.Generic.GenericList;
import com.belvovio.signature.internal.io.file.BinaryReader;
import com.belvovio.signature.internal.io.file.RandomAccessStream;

class CompoundFileReader implements CompoundFileSource {

    private RandomAccessStream stream = null;
    private CompoundFileHeader header = null;
    // simple array for all the sectors
    private GenericList<Sector> sectors = null;
    private DifatTable difat = null;
    private FileAllocationTable fat = null;

    @Override
    public CompoundFileHeader getHeader() {
        return header;
    }

    @Override
    public Sector getSector(int index) {
        return sectors.get_Item(index);
    }

    @Override
    public FileAllocationTable getFatTable() {
        return fat;
    }

    public CompoundFileReader(RandomAccessStream stream) {
        this.stream = stream;
        load();
    }

    /**
     * Sectors must be loaded before readChain, which fetches DIFAT sectors through getSector, and
     * the FAT comes last because it needs the complete DIFAT. A first DIFAT sector of -2 means
     * there are no DIFAT sectors beyond the header.
     */
    private void load() {
        readHeader();
        readDifat();
        readSectors();
        if (header.getFirstDifatSector() != -2L) {
            difat.readChain(this, (int) header.getFirstDifatSector());
        }
        initializeFat();
    }

    private void initializeFat() {
        fat = new FileAllocationTable(header.getSectorSize());
        fat.loadChains(difat, this);
    }

    private CompoundFileHeader readHeader() {
        header = new CompoundFileHeader(stream);
        return header;
    }

    private void readDifat() {
        difat = new DifatTable((int) header.getNumDifatSectors(), header.getSectorSize());
        difat.read(stream);
    }

    /**
     * Reads on from where the header and DIFAT stopped, so sector 0 is the first sector after
     * them. A short last read is padded with zeros to a full sector. The loop ends only on an
     * empty read, which still adds one zero-filled sector.
     */
    private void readSectors() {
        int size = header.getSectorSize();
        boolean eos = false;

        sectors = new GenericList<Sector>();
        // read sequentially and decompose into sectors
        BinaryReader reader = new BinaryReader(stream);
        while (!eos) {
            byte[] buffer = reader.readBytes(size);
            if (buffer.length < size) {
                if (buffer.length > 0) {
                    // extend buffer to fit sector size
                    byte[] newBuffer = new byte[size];
                    System.arraycopy(buffer, 0, newBuffer, 0, buffer.length);
                    buffer = newBuffer;
                } else {
                    buffer = new byte[size];
                    eos = true;
                }
            }
            sectors.addItem(new Sector(buffer));
        }
    }
}
