package com.aspose.email;

import com.aspose.email.internal.text.TextEncoding;
import com.aspose.email.internal.common.Guid2;
import com.aspose.email.internal.common.StringHelper;
import com.aspose.email.internal.conversion.ObjectConverter;
import com.aspose.email.internal.io.MessageStreamWriter;
import com.aspose.email.system.io.MemoryStream;
import com.aspose.email.system.io.Stream;

final class CompoundStorageWriter {
    final static String rootEntryName = zbnx.a(new byte[]{});
    final static String summaryStreamName = zbnx.a(new byte[]{});
    final static String bodyStreamName = zbnx.a(new byte[]{});
    private final static String indexedNameFormat = zbnx.a(new byte[]{});
    private final static String altIndexedNameFormat = zbnx.a(new byte[]{});
    private final static String longNameFormat = zbnx.a(new byte[]{});
    private final Stream stream;
    private final MailboxHeader header;
    private final BlockStreamAccess fatWriter;
    private final FatTable blockList;
    private final MemoryStream contentStream;
    private StorageNode root;

    public final StorageNode getRoot() {
        return root;
    }

    public final void setRoot(StorageNode value) {
        root = value;
    }

    public CompoundStorageWriter(Stream stream) {
        ArgumentGuard.requireNonNull(stream, zbnx.a(new byte[]{}));
        this.stream = stream;
        header = new MailboxHeader();
        this.stream.setPosition(header.getSectorInfo().getSectorSize());
        fatWriter = new BlockStreamAccess(this.stream, header);
        blockList = new FatTable();
        contentStream = new MemoryStream();
        setRoot(new StorageNode(rootEntryName));
    }

    final String getIndexedName(int index) {
        return StringHelper.format(indexedNameFormat, new Object[]{index});
    }

    final String getAltIndexedName(int index) {
        return StringHelper.format(altIndexedNameFormat, new Object[]{index});
    }

    final void writeBodyStream(byte[] data, StorageNode parentNode) {
        addStreamEntry(bodyStreamName, new MemoryStream(data), parentNode);
    }

    final void writeNamedProperty(MapiProperty prop, String parentName) {
        writeNamedStream(prop.getTag(), prop.getData(), parentName);
    }

    final void writeSummaryStream() {
        addNamedFolder(summaryStreamName, rootEntryName);
    }

    final void addPropertyBytes(long tag, byte[] data, StorageNode parentNode, MapiPropertyCollection mapiProperties) {
        MapiProperty prop = new MapiProperty("", tag, 2L, data);

        mapiProperties.add(tag, prop);

        writePropertyBytes(tag, data, parentNode);
    }

    final void addPropertyFromBytes(long tag, byte[] data, StorageNode parentNode, MapiPropertyCollection mapiProperties) {
        MapiProperty prop = MapiProperty.createMapiPropertyFromBytes(tag, data);

        mapiProperties.add(tag, prop);

        writePropertyBytes(tag, data, parentNode);
    }

    final void writePropertyBytes(long tag,
                                  byte[] data, StorageNode parentNode) {
        long type = tag & 0xffffL;
        switch ((int) type) {
            case 30:
            case 31:
            case 72:
            case 258:
            case 4099:
                writeStream(tag, data, parentNode);
                break;
            default:
                break;
        }
    }

    final void addMultiValueProperty(MapiProperty mvProp, StorageNode parentNode, MapiPropertyCollection mapiProperties) {
        MapiProperty property = MapiProperty.createMapiPropertyFromBytes(mvProp.getTag(), mvProp.getData());

        mapiProperties.add(property.getTag(), property);

        long type = mvProp.getTag() & 0xffffL;
        if (type == 4354 || type == 4127 || type == 4126) {
            writeStream(mvProp.getTag(), mvProp.getData(), parentNode);

            for (int i = 0; i < mvProp.getMVEntries().size(); i++) {
                Object list_item = mvProp.getMVEntries().get_Item(i);
                byte[] entryBytes = null;

                if (type == 4354) {
                    entryBytes = ObjectConverter.castValue(list_item, byte[].class);
                } else if (type == 4127) {
                    String str = StringHelper.concatObjects(new Object[]{(String) list_item, Character.valueOf('\u0000')});
                    entryBytes = TextEncoding.getUnicode().getBytes(str);
                } else {
                    String str = StringHelper.concatObjects(new Object[]{(String) list_item, Character.valueOf('\u0000')});
                    entryBytes = TextEncoding.getAnsi().getBytes(str);
                }
                String entryName = StringHelper.format(zbnx.a(new byte[]{}), new Object[]{getStreamName(mvProp.getTag()), i});
                addStreamEntry(entryName, new MemoryStream(entryBytes), parentNode);
                property.getMVEntries().addItem(list_item);
            }
        }
    }

    final void addProperty(MapiPropertyValue value, StorageNode parentNode, MapiPropertyCollection mapiProperties) {
        addPropertyFromBytes(value.getTag(), value.getBytes(), parentNode, mapiProperties);
    }

    final void finish() {
        DirectoryEntryList entries = new DirectoryEntryList();
        writeDirectoryEntries(getRoot(), entries, true);
        setRoot(null);

        int[] streamBlockSize = new int[1];
        streamBlockSize[0] = 0;

        if (contentStream.getLength() > 0) {
            entries.get_Item(0).startSector = writeStreamBlocks(contentStream, true, streamBlockSize);
            entries.get_Item(0).streamSize = contentStream.getLength();
            streamBlockSize[0] = header.blockListCount;
            header.blockListStart = writeStreamBlocks(blockList.toStream(), true, streamBlockSize);
            header.blockListCount = streamBlockSize[0];
        } else {
            header.blockListStart = 4294967294L;
        }

        streamBlockSize[0] = 0;
        header.directoryStart = writeStreamBlocks(entries.toStream(header.getSectorInfo()), true, streamBlockSize);
        fatWriter.writeBlocks();

        stream.setPosition(0);

        header.write(new MessageStreamWriter(stream, TextEncoding.getUnicode()));

        stream.setPosition(stream.getLength());
    }

    private long writeStreamBlocks(Stream stream, boolean isRootEntry, int[] streamBlockCount) {
        streamBlockCount[0] = 0;
        if (stream.getLength() == 0) {
            return 4294967294L;
        }

        boolean isHeaderEntry = header.isLargeStream(stream.getLength()) || isRootEntry;
        FatTable fatAccess = isHeaderEntry ? fatWriter : blockList;
        Stream streamAccess = isHeaderEntry ? this.stream : contentStream;
        int sectorSize = isHeaderEntry ? header.getSectorInfo().getSectorSize() : 64;
        long position = (header.getSectorInfo().toSectorIndex(streamAccess.getPosition(), isHeaderEntry));

        stream.setPosition(0);

        StreamCopyUtils.copyStream(stream, streamAccess);
        BlockMath.alignStream(streamAccess, sectorSize);

        streamBlockCount[0] = BlockMath.ceilDiv(stream.getLength(), sectorSize);
        for (long i = 1; (i & 0xFFFFFFFFL) < streamBlockCount[0]; i++) {
            fatAccess.addItem((position & 0xFFFFFFFFL) + (i & 0xFFFFFFFFL));
        }
        fatAccess.addItem(4294967294L);

        return position;
    }

    private String getStreamName(long tag) {
        return StringHelper.format(longNameFormat, new Object[]{tag});
    }

    private void writeNamedStream(long tag, byte[] data, String parentName) {
        addNamedStreamEntry(getStreamName(tag), new MemoryStream(data), parentName);
    }

    private void writeStream(long tag, byte[] data, StorageNode parentNode) {
        addStreamEntry(getStreamName(tag), new MemoryStream(data), parentNode);
    }

    private void addStreamEntry(String streamName, MemoryStream stream, StorageNode parentNode) {
        int[] blockCount = new int[1];
        blockCount[0] = 0;
        long startSector = writeStreamBlocks(stream, false, blockCount);
        int streamBlockCount = blockCount[0];
        StorageNode node = new StorageNode(streamName, startSector, stream.getLength());
        if (!parentNode.getChildren().containsKey(streamName)) {
            parentNode.getChildren().addItem(streamName, node);
        }
    }

    private void addNamedStreamEntry(String streamName, MemoryStream stream, String parentName) {

        int[] nameBlockCount = new int[1];
        nameBlockCount[0] = 0;
        long startSector = writeStreamBlocks(stream, false, nameBlockCount);
        int streamBlockCount = nameBlockCount[0];

        StorageNode node = new StorageNode(streamName, startSector, stream.getLength());
        if (StringHelper.equalsText(getRoot().getName(), parentName)) {
            getRoot().getChildren().addItem(streamName, node);
        } else {
            StorageNode parentNode = getRoot().findChild(parentName);
            parentNode.getChildren().addItem(streamName, node);
        }
    }

    final void addNamedFolder(String folderName, String parentName) {
        StorageNode node = new StorageNode(folderName);
        if (StringHelper.equalsText(getRoot().getName(), parentName)) {
            getRoot().getChildren().addItem(folderName, node);
        } else {
            getRoot().findChild(parentName).getChildren().addItem(folderName, node);
        }
    }

    final StorageNode createChild(String name, StorageNode parent) {
        StorageNode node = new StorageNode(name);
        parent.getChildren().addItem(name, node);
        return node;
    }

    private void writeDirectoryEntries(StorageNode node, DirectoryEntryList entries, boolean noSibling) {

        Guid2 nodeUid = rootEntryName.equals(node.getName()) ? new Guid2(zbnx.a(new byte[]{})) : Guid2.EMPTY.copy();

        DirectoryEntry entry = new DirectoryEntry(node.getName(), rootEntryName.equals(node.getName()), nodeUid.copy());
        entries.addItem(entry);
        if (node.getChildren().size() > 0) {
            entry.childId = entries.size();
        }

        int counter = 0;
        for (StorageNode child : node.getChildren().getValues()) {
            if (child.getSectorIndex() == -1L) {
                writeDirectoryEntries(child, entries, counter == (node.getChildren().size() - 1));
            } else {
                DirectoryEntry childEntry = new DirectoryEntry(child.getName(), 2, child.getSectorIndex());
                childEntry.startSector = child.getSize();
                entries.addItem(childEntry);
                if (counter < (node.getChildren().size() - 1)) {
                    childEntry.rightSiblingId = entries.size();
                }
            }
            counter++;
        }

        if (!noSibling) {
            entry.rightSiblingId = entries.size();
        }

    }
}
