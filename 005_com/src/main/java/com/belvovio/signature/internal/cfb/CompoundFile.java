/*
 * Reads and writes a sector-based compound file whose tree of storages and streams lives in a
 * DirectoryTreeWriter. Reading goes through CompoundFileReader for the header and FAT, rebuilds
 * the mini stream from the root entry and loads the directory. Each stream then pulls its blocks
 * either from mini sectors or from regular sectors, depending on the header's cutoff size. Saving
 * rebuilds the header, FAT, mini FAT and DIFAT, allocates sectors for every stream, the mini
 * stream and the directory, writes the header, then writes every sector keyed by its allocated
 * index. These steps share the table and header fields, so the order of calls in save matters.
 */
package com.belvovio.signature.internal.cfb;

import com.belvovio.signature.internal.collections.Generic.GenericList;
import com.belvovio.signature.internal.collections.Generic.OrderedDictionary;
import com.belvovio.signature.internal.lang.TypeHelper;
import com.belvovio.signature.internal.dotnet.System.Disposable;
import com.belvovio.signature.internal.io.file.RandomAccessStream;

import java.util.Iterator;

public class CompoundFile {
    private CompoundFileHeader header = null;
    private FileAllocationTable fat = null;
    /**
     * Null after reading a file without a mini stream; otherwise built by read, or by
     * initializeTables during save.
     */
    private FillFormat miniFat = null;
    private CompoundFileSource source = null;
    /**
     * Mini-sector-sized slices of the mini stream; they exist only while read runs and are cleared
     * at its end.
     */
    private GenericList<Sector> sectors = null;
    private DirectoryTreeWriter directory;
    private DifatTable difat;

    /**
     * Starts with a directory holding only a root storage; whatever sits under getRootStorage when
     * save is called is what gets written.
     */
    public CompoundFile() {
        this.directory = new DirectoryTreeWriter();
        this.directory.setRoot(new CompoundStorage("Root Entry"));
    }

    /**
     * Reads CompoundFile from stream.
     *
     * @param stream Stream to read.
     */
    public CompoundFile(RandomAccessStream stream) {
        read(stream);
    }

    public final void read(RandomAccessStream stream) {
        source = new CompoundFileReader(stream);
        header = source.getHeader();
        fat = source.getFatTable();
        directory = new DirectoryTreeWriter();
        // Sector id of the root entry, whose stream carries the mini stream; the check below skips
        // loading it when this is -2.
        int ssid = directory.getRootSid(source);
        // Load the Mini Stream
        if ((header.getNumMiniFatSectors() > 0) &&
                (header.getFirstMiniFatSector() != -1 &&
                        header.getFirstMiniFatSector() != -2) &&
                ssid != -2 && header.getNumMiniFatSectors() > 0) {
            // Reached only when the header reports mini FAT sectors and the first mini FAT sector
            // is neither -1 nor -2; otherwise miniFat and sectors stay null.
            miniFat = new FillFormat(header.getMiniSectorSize());
            miniFat.initializeChains(header.getFirstMiniFatSector(), fat, source);
            // Get the mini stream sectors
            readMiniStreamSectors(ssid);
        }
        // The directory is loaded after the mini sectors are filled, and the loop below needs
        // both.
        directory.load(source);
        // Get streams' blocks from the small blocks or regular sectors
        GenericList<DirectoryEntry> entries = directory.getEntries();
        for (int i = 0; i < entries.size(); i++) {
            DirectoryEntry de = entries.get_Item(i);
            if (TypeHelper.isInstanceOf(de, CompoundStream.class)) {
                CompoundStream cs = (CompoundStream) de;
                // Streams below the cutoff read from mini sectors through the mini FAT, and the
                // rest from full sectors through the FAT. With a cutoff of 4096, a 4095-byte
                // stream takes the mini path and a 4096-byte stream the regular path.
                if (cs.getStreamSize() < header.getMiniStreamCutoffSize()) {
                    cs.readBlocks(cs.getStartSector(), miniFat, sectors);
                } else {
                    cs.readBlocks(cs.getStartSector(), fat, source);
                }
            }
        }
        // Reset the source object
        source = null;
        // The reader and the mini sector list are dropped only after every stream has read its
        // blocks from them.
        sectors = null;
    }

    /**
     * Splits the root entry's stream data into mini-sector-sized Sector objects in order, so list
     * position i is mini sector i. For example, 256 bytes with 64-byte mini sectors give four
     * sectors.
     */
    private void readMiniStreamSectors(int sid) {
        CompoundStream cs = new CompoundStream(sid, fat, source);
        sectors = new GenericList<Sector>();
        int sz = header.getMiniSectorSize();
        for (int pos = 0; pos < cs.getData().length; pos += sz) {
            // Extract the sector bytes
            byte[] sectorData = new byte[sz];
            System.arraycopy(cs.getData(), pos, sectorData, 0, sz);
            // Initialize the sector
            Sector sector = new Sector(sectorData);
            sectors.addItem(sector);
        }
    }

    /**
     * Stream start sectors are assigned first, so the mini FAT is filled before allocateMiniFat
     * sizes it. The mini stream is allocated before the directory is serialized, so the root entry
     * carries its start and size. Header counts are taken only after the directory stream, the
     * last allocation.
     */
    public final void save(RandomAccessStream stream) {
        initializeHeader();
        initializeTables();
        assignSectors();
        allocateMiniFat();
        GenericList<DirectoryEntry> objs = directory.getEntries();
        CompoundStream miniStream = buildMiniStream(objs);
        CompoundStream directoryStream = directory.serialize();
        allocateStream(directoryStream);
        header.setNumFatSectors(fat.getSectorCount(header.getSectorSize()));
        header.setNumMiniFatSectors(miniFat.getSectorCount(header.getSectorSize()));
        header.setFirstDifatSector(difat.getNextDifatSector());
        header.setNumDifatSectors(difat.getSectorCount(header.getSectorSize()));
        header.write(stream);
        // The header is followed by the header DIFAT bytes, and all other sectors are collected,
        // keyed by FAT index, before any of them is written.
        OrderedDictionary<Integer, Sector> allSectors = new OrderedDictionary<Integer, Sector>();
        writeDifatHeader(stream, allSectors);
        addDifatSectors(allSectors);
        addMiniFatSectors(allSectors);
        addRootSectors(miniStream, allSectors);
        addStreamSectors(directoryStream, allSectors);
        addLargeStreamSectors(objs, allSectors);
        // Sectors are written back to back in the dictionary's iteration order; only collected
        // sectors are emitted.
        Iterator<Sector> sectorEnumerator = allSectors.getValues().iterator();
        try {
            while (sectorEnumerator.hasNext()) {
                Sector sector = (Sector) sectorEnumerator.next();
                stream.write(sector.getData(), 0, sector.getData().length);
            }
        } finally {
            // The iterator is disposed only if it implements Disposable.
            if (TypeHelper.canCast(sectorEnumerator, Disposable.class)) ((Disposable) sectorEnumerator).dispose();
        }
    }

    /**
     * Places the full-sector pieces of every stream at or above the cutoff along the FAT chain
     * assignSectors gave it; piece j goes to the j-th index of that chain.
     */
    private void addLargeStreamSectors(GenericList<DirectoryEntry> items,
                                       OrderedDictionary<Integer, Sector> allSectors) {
        for (int i = 0; i < items.size(); i++) {
            if (TypeHelper.isInstanceOf(items.get_Item(i), CompoundStream.class)) {
                CompoundStream stream = (CompoundStream) items.get_Item(i);
                if (stream.getStreamSize() >= header.getMiniStreamCutoffSize()) {
                    GenericList<Sector> sectors = stream.getSectors(header.getSectorSize());
                    int[] blocks = fat.getChain(stream.getStartSector());
                    for (int j = 0; j < sectors.size(); j++) {
                        allSectors.addItem(blocks[j], sectors.get_Item(j));
                    }
                }
            }
        }
    }

    /**
     * Used for the directory stream, whose chain starts at the sector allocateStream recorded.
     */
    private void addStreamSectors(CompoundStream stream, OrderedDictionary<Integer, Sector> allSectors) {
        GenericList<Sector> sectors = stream.getSectors(header.getSectorSize());
        int[] blocks = fat.getChain(stream.getStartSector());
        for (int i = 0; i < sectors.size(); i++) {
            allSectors.addItem(blocks[i], sectors.get_Item(i));
        }
    }

    /**
     * Places the joined mini stream along the FAT chain that starts at the root storage's start
     * sector, which buildMiniStream set.
     */
    private void addRootSectors(CompoundStream stream, OrderedDictionary<Integer, Sector> allSectors) {
        GenericList<Sector> sectors = stream.getSectors(header.getSectorSize());
        int[] blocks = fat.getChain(directory.getRoot().getStartSector());
        for (int i = 0; i < sectors.size(); i++) {
            allSectors.addItem(blocks[i], sectors.get_Item(i));
        }
    }

    /**
     * Splits the FAT table into sectors and stores FAT sector i at the index held in DIFAT entry
     * i, so the FAT lands where the DIFAT lists it.
     */
    private void addDifatSectors(OrderedDictionary<Integer, Sector> allSectors) {
        int[] difatBlocks = difat.getEntries();
        GenericList<Sector> sectors = fat.splitIntoSectors(header.getSectorSize());
        for (int i = 0; i < sectors.size(); i++) {
            allSectors.addItem(difatBlocks[i], sectors.get_Item(i));
        }
    }

    /**
     * Writes the header DIFAT bytes straight after the header, then queues any overflow DIFAT
     * sectors under indexes taken from fat.getFatEntries(). With no overflow, nothing is queued.
     */
    private void writeDifatHeader(RandomAccessStream stream, OrderedDictionary<Integer, Sector> allSectors) {
        // write DIFAT header inside file header
        stream.write(difat.getHeaderBytes(), 0, difat.getHeaderBytes().length);
        // write DIFAT sectors
        GenericList<Sector> difatSectors = difat.splitIntoSectors(header.getSectorSize());
        final int[] chain = fat.getFatEntries();
        Sector lastSector = null;
        if (difatSectors.size() > 0) {
            lastSector = difatSectors.get_Item(0);
            allSectors.addItem(chain[0], difatSectors.get_Item(0));
        }
        final int sectorSize = header.getSectorSize();
        for (int i = 1; i < difatSectors.size(); i++) {
            allSectors.addItem(chain[i], difatSectors.get_Item(i));
            lastSector = difatSectors.get_Item(i);
        }
        // The final four bytes of the last DIFAT sector are the slot readNextSector reads as the
        // link to the next sector. These values give a negative link, which ends the loop in
        // DifatTable.readChain.
        if (lastSector != null) {
            lastSector.getData()[sectorSize - 4] = -2;
            lastSector.getData()[sectorSize - 3] = -1;
            lastSector.getData()[sectorSize - 2] = -1;
            lastSector.getData()[sectorSize - 1] = -1;
        }
    }

    /**
     * The loop runs over the FAT chain from the first mini FAT sector set by allocateMiniFat, so
     * splitIntoSectors must yield at least that many mini FAT sectors.
     */
    private void addMiniFatSectors(OrderedDictionary<Integer, Sector> allSectors) {
        GenericList<Sector> miniFatSectors = miniFat.splitIntoSectors(header.getSectorSize());
        int[] chain = fat.getChain(header.getFirstMiniFatSector());
        for (int i = 0; i < chain.length; i++) {
            allSectors.addItem(chain[i], miniFatSectors.get_Item(i));
        }
    }

    /**
     * Only used for the directory stream: it reserves the stream's sectors in the FAT and records
     * the first one both in the header and on the stream.
     */
    private void allocateStream(CompoundStream stream) {
        int firstSector = fat.allocateSectors(stream.getSectorCount(header.getSectorSize()));
        header.setFirstDirectorySector(firstSector);
        stream.setStartSector(firstSector);
    }

    /**
     * Collects every stream below the cutoff, joins their mini sectors into one stream and
     * reserves full FAT sectors for it. The root storage is then given that start sector and size,
     * which directory.serialize writes later.
     */
    private CompoundStream buildMiniStream(GenericList<DirectoryEntry> items) {
        GenericList<CompoundStream> miniChains = new GenericList<CompoundStream>();
        for (int i = 0; i < items.size(); i++) {
            if (TypeHelper.isInstanceOf(items.get_Item(i), CompoundStream.class)) {
                CompoundStream stream = (CompoundStream) items.get_Item(i);
                if (stream.getStreamSize() < header.getMiniStreamCutoffSize()) {
                    miniChains.addItem(stream);
                }
            }
        }
        CompoundStream result = concatenateBlocks(miniChains, miniFat, header);
        int firstMiniStreamSector = fat.allocateSectors(result.getSectorCount(header.getSectorSize()));
        directory.getRoot().setStartSector(firstMiniStreamSector);
        directory.getRoot().setStreamSize(result.getStreamSize());
        return result;
    }

    /**
     * Reserves FAT sectors for the mini FAT once assignSectors has filled it, and records the
     * first one in the header.
     */
    private void allocateMiniFat() {
        int firstSectorSector = fat.allocateSectors(miniFat.getSectorCount(header.getSectorSize()));
        header.setFirstMiniFatSector(firstSectorSector);
    }

    /**
     * Sizes are passed in bytes and the setters turn them into shifts, so 512 becomes 9 and 64
     * becomes 6. Streams smaller than 4096 bytes go to the mini stream.
     */
    private void initializeHeader() {
        header = new CompoundFileHeader();
        header.setByteOrder((short) 0xFFFE);
        header.setMiniStreamCutoffSize(4096);
        header.setSectorShift((short) 512);
        header.setMiniSectorShift((short) 64);
    }

    /**
     * The FAT and DIFAT reference each other; the DIFAT asks the FAT for a free sector each time
     * appendEntry grows it.
     */
    private void initializeTables() {
        fat = new FileAllocationTable(header.getSectorSize());
        miniFat = new FillFormat(header.getMiniSectorSize());
        difat = new DifatTable(header.getSectorSize());
        fat.setDifat(difat);
        difat.setFileAllocationTable(fat);
    }

    /**
     * Gives each stream a start index: a mini FAT index counted in mini sectors for streams below
     * the cutoff, a FAT index counted in full sectors for the rest.
     */
    private void assignSectors() {
        GenericList<DirectoryEntry> items = directory.getEntries();
        for (int i = 0; i < items.size(); i++) {
            if (TypeHelper.isInstanceOf(items.get_Item(i), CompoundStream.class)) {
                CompoundStream stream = (CompoundStream) items.get_Item(i);
                if (stream.getStreamSize() < header.getMiniStreamCutoffSize()) {
                    stream.setStartSector(miniFat.allocateSectors(stream.getSectorCount(header.getMiniSectorSize())));
                } else {
                    stream.setStartSector(fat.allocateSectors(stream.getSectorCount(header.getSectorSize())));
                }
            }
        }
    }

    /**
     * Returns the live root storage, so changes made to it show up in the next save.
     */
    public final CompoundStorage getRootStorage() {
        return directory.getRoot();
    }

    /**
     * Concatenates the blocks from the mini chains into a CompoundStream
     *
     * @param miniChains List of mini chains.
     * @param chainTable Table of chains.
     * @param header     Compound file header to get mini sector size.
     * @return Concatenated blocks as a CompoundStream.
     */
    private static CompoundStream concatenateBlocks(GenericList<CompoundStream> miniChains, FillFormat chainTable,
                                                    CompoundFileHeader header) {
        CompoundStream stream = new CompoundStream();
        // Each stream's mini sectors are keyed by their mini FAT index, and the joined bytes
        // follow the dictionary's iteration order.
        OrderedDictionary<Integer, Sector> allSectors = new OrderedDictionary<Integer, Sector>();
        for (int i = 0; i < miniChains.size(); i++) {
            CompoundStream chain = miniChains.get_Item(i);
            GenericList<Sector> sectors = chain.getSectors(header.getMiniSectorSize());
            int[] blocks = chainTable.getChain(chain.getStartSector());
            for (int j = 0; j < sectors.size(); j++) {
                allSectors.addItem((int) blocks[j], sectors.get_Item(j));
            }
        }
        // Extract the bytes
        Iterator<Sector> sectorEnumerator = allSectors.getValues().iterator();
        try {
            while (sectorEnumerator.hasNext()) {
                Sector sector = (Sector) sectorEnumerator.next();
                stream.appendBytes(sector.getData());
            }
        } finally {
            if (TypeHelper.canCast(sectorEnumerator, Disposable.class)) ((Disposable) sectorEnumerator).dispose();
        }
        return stream;
    }
}
