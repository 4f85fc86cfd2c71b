/*
 * Turns a byte stream into record objects: readRecord reads an 8-byte header, createRecord maps
 * the header type to a concrete RecordBase subclass, and record.read is then called with the same
 * reader and header. For a few types the class also depends on the parent record or on the first
 * body bytes, which createRecord peeks at and rewinds, so the stream must sit just after the
 * header when it is called. Parents are passed down so that nested containers can be resolved by
 * their class or type, and a runtime failure during a read is rethrown as a BaseException naming
 * the record.
 */
package com.belvovio.signature.internal.binary.records;

import com.belvovio.signature.internal.animation.exceptions.BaseException;
import com.belvovio.signature.internal.animation.exceptions.NotImplementedException;
import com.belvovio.signature.internal.lib.office.slides.engine.common.NameTable;
import com.belvovio.signature.internal.lib.office.slides.engine.common.TypeHelper;
import com.belvovio.signature.internal.lib.office.slides.ms.System.StringUtils;
import com.belvovio.signature.internal.io.file.BinaryReader;

public class RecordFactory {

    /**
     * Four storage names shared by every call. In the 0x138B case, the result of indexOf on the
     * first child's text is switched on with cases 0 to 3, which line up with these names in the
     * order given here; any other result goes to the default branch.
     */
    private static final NameTable pptStorageNames = new NameTable("___PPT9", "___PPT10", "___PPT11", "___PPT12");

    /**
     * Entry point for a top-level record, with both tree and parent null. A 0x138A record then
     * becomes a BinaryRecord, while 0x0FC8, 0x138B, 0x1388 and 0xF13D end in an exception that the
     * three-argument overload wraps.
     */
    public static RecordBase readRecord(BinaryReader reader) {
        return readRecord(reader, null);
    }

    /**
     * Reads a child of parent without a RecordTree, so the record classes built with the tree
     * argument receive null.
     */
    public static RecordBase readRecord(BinaryReader reader, RecordBase parent) {
        return readRecord(reader, null, parent);
    }

    /**
     * Reads one record starting at the current stream position. The order is fixed: the header
     * consumes the first 8 bytes, createRecord picks the class (possibly peeking further and
     * rewinding), and only then does record.read get the reader and header, so any peeked bytes
     * are still in front of it.
     */
    public static RecordBase readRecord(BinaryReader reader, RecordTree tree, RecordBase parent) {
        // Used in the error message; it stays "NotDefined" if reading the header or choosing the
        // class fails. For example, a 0x138B record with no suitable parent is reported as
        // "Couldn't read [NotDefined]".
        String description = "NotDefined";
        try {
            // Constructing the header reads two 32-bit words, leaving the stream at the start of
            // the body for createRecord.
            RecordHeader header = new RecordHeader(reader);
            // tree and parent are passed on unchanged; the cases that read ahead restore the
            // position before returning.
            RecordBase record = createRecord(header, tree, parent, reader);
            // Captured before record.read, so a failure while reading the body names the record
            // that was being read.
            description = record.toString();
            // The header is handed over rather than reread, because the stream is already past it.
            record.read(reader, header);
            return record;
        } catch (RuntimeException ex) {
            // Any RuntimeException from the header, the class choice or record.read is rethrown as
            // a BaseException that keeps the original as its cause.
            throw new BaseException(StringUtils.concatAll("Couldn't read [", description, "]"), ex);
        }
    }

    /**
     * Chooses the class for a header already read from the stream, mostly by type alone. The tree
     * goes only to constructors that take it, the reader is touched only by the 0x2AFB and 0xF142
     * peeks, and parent is consulted only by the 0x0FC8, 0x1388, 0x138A, 0x138B and 0xF13D cases.
     * Every path that does not throw attaches parent to the new record before returning it.
     */
    static RecordBase createRecord(RecordHeader header, RecordTree tree, RecordBase parent, BinaryReader reader) {
        RecordBase record;
        // For a header built by RecordHeader(reader), the type is the upper 16 bits of its first
        // word, so a read header always yields a key from 0x0000 to 0xFFFF.
        switch (header.getType()) {
            // This key and those for PowerPointDocumentInfo, PropertyTable and SlideContainer
            // below are among the parent types that the 0x1388 case accepts, so a record of these
            // classes decides what a child of type 0x1388 becomes.
            case 0x03E8:
                record = new SlideDocument();
                break;
            case 0x03E9:
                record = new TextStyleAtom();
                break;
            case 0x03EA:
                record = new StubRecord1002();
                break;
            case 0x03EE:
                record = new PowerPointDocumentInfo();
                break;
            case 0x03EF:
                record = new GradientFillAtom();
                break;
            case 0x03F0:
                record = new PropertyTable();
                break;
            case 0x03F1:
                record = new NumericRecord();
                break;
            // A SlideShowContainer as parent makes a child of type 0x0FC8 a ControlContainer
            // rather than an EndRecord.
            case 0x03F2:
                record = new SlideShowContainer();
                break;
            // Classes given tree, as here, receive null when the caller used either shorter
            // readRecord overload; the same holds for every later case that passes tree.
            case 0x03F3:
                record = new ShapeFlagsAtom(tree);
                break;
            case 0x03F8:
                record = new SlideContainer();
                break;
            case 0x03F9:
                record = new CharacterRunAtom();
                break;
            case 0x03FA:
                record = new ListDataAtom();
                break;
            case 0x03FB:
                record = new PageSettingsRecord();
                break;
            case 0x03FD:
                record = new TransformRecord2();
                break;
            case 0x03FE:
                record = new DocumentViewAtom();
                break;
            case 0x03FF:
                record = new ItemContainer();
                break;
            case 0x0400:
                record = new SlideInfoAtom2();
                break;
            case 0x0401:
                record = new SlideInfoAtom();
                break;
            case 0x0402:
                record = new DocumentInfoAtom();
                break;
            case 0x0406:
                record = new TextRecord();
                break;
            case 0x0407:
                record = new OutlineViewInfo();
                break;
            case 0x0408:
                record = new EnvironmentRecord();
                break;
            case 0x0409:
                record = new ShapeFinder();
                break;
            case 0x040A:
                record = new IntegerAtom();
                break;
            case 0x040B:
                record = new DrawingGroupContainer2();
                break;
            case 0x040C:
                record = new DrawingContainer3();
                break;
            case 0x040D:
                record = new ViewportRecord();
                break;
            case 0x040E:
                record = new Record1038();
                break;
            // This key matches the type EncodedStringRecord sets in its constructor, so a record
            // created in code and written out comes back as the same class.
            case 0x040F:
                record = new EncodedStringRecord();
                break;
            case 0x0410:
                record = new SlideNode();
                break;
            case 0x0411:
                record = new ListContainer();
                break;
            case 0x0412:
                record = new IndexArrayAtom();
                break;
            case 0x0413:
                record = new ColorSchemeContainer();
                break;
            case 0x0414:
                record = new ViewContainer();
                break;
            case 0x0415:
                record = new ViewProperties();
                break;
            case 0x041C:
                record = new NodeCopier();
                break;
            // This key matches the type LongValueRecord sets in its constructor, which keeps a
            // written record and a reread one the same class.
            case 0x041D:
                record = new LongValueRecord();
                break;
            case 0x041E:
                record = new ImageDataRecord();
                break;
            case 0x041F:
                record = new DataSourceInfo();
                break;
            case 0x0420:
                record = new UnsignedByteValueRecord();
                break;
            case 0x0422:
                record = new TimedRecord();
                break;
            case 0x0423:
                record = new ShapeData();
                break;
            case 0x0424:
                record = new ByteRecord();
                break;
            case 0x0425:
                record = new SignedByteRecord();
                break;
            case 0x0426:
                record = new ByteArrayRecord();
                break;
            case 0x0427:
                record = new DataBlockRecord();
                break;
            case 0x0428:
                record = new PictureDataRecord();
                break;
            // TimingRootContainer's key is one of the two parent types for which a 0x1388 child
            // becomes DocumentRecords.
            case 0x07D0:
                record = new TimingRootContainer();
                break;
            case 0x07D5:
                record = new ShapeContainerRecord();
                break;
            case 0x07D6:
                record = new ParagraphGroupRecord();
                break;
            // Constructed with the literal argument 0 rather than with values from the header; the
            // header reaches the record only through record.read in readRecord afterwards. The
            // same applies to the later cases that pass 0.
            case 0x07E4:
                record = new ColorMapRecord(0);
                break;
            case 0x07E5:
                record = new ListHeaderRecord();
                break;
            case 0x07E6:
                record = new ListSpacingRecord(0);
                break;
            case 0x07E7:
                record = new ListRecord();
                break;
            case 0x07F0:
                record = new ColorPalette();
                break;
            case 0x07F8:
                record = new ShapeOptionsContainer();
                break;
            case 0x07F9:
                record = new PictureBlipRecord();
                break;
            case 0x0BC1:
                record = new ValueRecord();
                break;
            case 0x0BC3:
                record = new TripleValueRecord();
                break;
            case 0x0BDB:
                record = new PptAtomTypeB();
                break;
            case 0x0BDC:
                record = new PptAtomTypeA();
                break;
            case 0x0BDD:
                record = new UnsignedByteRecord();
                break;
            // In the run from 0x0F9E to 0x0FAA, every case passes tree except TextMasterStyleAtom,
            // RecipientEntry, ParagraphNode and GeneralRecord.
            case 0x0F9E:
                record = new OutlineTextRefAtom(tree);
                break;
            case 0x0F9F:
                record = new IntegerPropertyRecord(tree);
                break;
            case 0x0FA0:
                record = new StringRecord(tree);
                break;
            case 0x0FA1:
                record = new StyleTextPropAtom(tree);
                break;
            case 0x0FA2:
                record = new TextInfoContainer(tree);
                break;
            case 0x0FA3:
                record = new TextMasterStyleAtom();
                break;
            case 0x0FA4:
                record = new RecipientEntry();
                break;
            case 0x0FA5:
                record = new ParagraphNode();
                break;
            case 0x0FA6:
                record = new ObjectTableRecord2(tree);
                break;
            case 0x0FA7:
                record = new FixedSizeAtom(tree);
                break;
            case 0x0FA8:
                record = new ByteStringAtom(tree);
                break;
            case 0x0FA9:
                record = new GeneralRecord();
                break;
            case 0x0FAA:
                record = new RecordList(tree);
                break;
            case 0x0FAB:
                record = new ExObjListContainer();
                break;
            case 0x0FAC:
                record = new TextStyleListAtom();
                break;
            case 0x0FAD:
                record = new StyleLevelList();
                break;
            case 0x0FAE:
                record = new LineElement();
                break;
            case 0x0FAF:
                record = new OutlineTextPropsHeader9Atom();
                break;
            case 0x0FB0:
                record = new StyleSheetRecord();
                break;
            case 0x0FB1:
                record = new ListIndentRecord();
                break;
            case 0x0FB2:
                record = new FontTableRecord();
                break;
            case 0x0FB3:
                record = new TextPropertyRecord();
                break;
            case 0x0FB4:
                record = new ListOverrideRecord();
                break;
            case 0x0FB5:
                record = new OutlineTextProps11();
                break;
            case 0x0FB6:
                record = new RecordLink();
                break;
            case 0x0FB7:
                record = new NameRecord();
                break;
            case 0x0FB8:
                record = new BinaryDataRecord();
                break;
            // The 0x138B case casts a parent's first child to CStringRecord, which is the class
            // this key produces, so that child must have been stored under this type.
            case 0x0FBA:
                record = new CStringRecord();
                break;
            case 0x0FC1:
                record = new EndDocumentAtom();
                break;
            case 0x0FC3:
                record = new PenRecord();
                break;
            // One key, two classes. Under a SlideShowContainer parent, which is tested first and
            // so takes precedence if that class is also a ContainerRecord, it becomes a
            // ControlContainer; under any other ContainerRecord it becomes an EndRecord. With no
            // parent or another parent class, BaseException is thrown, and readRecord wraps it.
            case 0x0FC8:
                if (parent instanceof SlideShowContainer) {
                    record = new ControlContainer();
                } else if (parent instanceof ContainerRecord) {
                    record = new EndRecord();
                } else {
                    throw new BaseException();
                }
                break;
            // DocumentContainerRecord's key is another parent type for which a 0x1388 child
            // becomes a DocumentSlideContainer.
            case 0x0FC9:
                record = new DocumentContainerRecord();
                break;
            case 0x0FCC:
                record = new ChartSeries(0);
                break;
            case 0x0FCD:
                record = new ColorRecord2();
                break;
            case 0x0FCE:
                record = new DocumentRecord(0);
                break;
            case 0x0FD1:
                record = new BlipIndexRecord();
                break;
            case 0x0FD2:
                record = new DrawingFlagsAtom();
                break;
            case 0x0FD3:
                record = new TimestampRecord();
                break;
            case 0x0FD7:
                record = new OptionsContainer();
                break;
            case 0x0FD8:
                record = new ExtendedRecord(tree);
                break;
            case 0x0FD9:
                record = new NamedStringRecord();
                break;
            case 0x0FDA:
                record = new ShapeOptionsRecord();
                break;
            case 0x0FDF:
                record = new PairPropertyRecord(tree);
                break;
            case 0x0FE4:
                record = new TitleContainer();
                break;
            case 0x0FE7:
                record = new DataRecord();
                break;
            case 0x0FEA:
                record = new BrushRecord(0);
                break;
            case 0x0FEE:
                record = new PropertyContainer(0);
                break;
            case 0x0FF0:
                record = new DocumentRecordContainer();
                break;
            case 0x0FF1:
                record = new BlipStoreEntry();
                break;
            case 0x0FF2:
                record = new ObjectTableRecord(tree);
                break;
            case 0x0FF3:
                record = new PathRecord();
                break;
            case 0x0FF5:
                record = new UserEditAtom();
                break;
            case 0x0FF6:
                record = new CurrentUserAtom2();
                break;
            case 0x0FF7:
                record = new FlagsRecord4(tree);
                break;
            case 0x0FF8:
                record = new CharacterStyleRecord(tree);
                break;
            case 0x0FF9:
                record = new TextBodyRecord(tree);
                break;
            case 0x0FFA:
                record = new ParagraphStyleRecord(tree);
                break;
            case 0x0FFB:
                record = new DwordRecord();
                break;
            case 0x1004:
                record = new FlagRecord();
                break;
            case 0x1005:
                record = new OleObjectContainer(0);
                break;
            case 0x1006:
                record = new SettingsContainer(0);
                break;
            case 0x1007:
                record = new Record4103(0);
                break;
            case 0x100D:
                record = new PropertyTable2();
                break;
            case 0x100E:
                record = new SettingsGroup();
                break;
            case 0x100F:
                record = new ControlObjectContainer(0);
                break;
            case 0x1010:
                record = new VbaStorageContainer(0);
                break;
            case 0x1011:
                record = new ExternalStorageAtom();
                break;
            case 0x1012:
                record = new TimeRangeRecord();
                break;
            case 0x1013:
                record = new OleObjectRefAtom();
                break;
            case 0x1014:
                record = new EnvironmentContainer();
                break;
            case 0x1015:
                record = new NameRecord2(tree);
                break;
            case 0x1018:
                record = new Record4120();
                break;
            // The class depends on parent.getRecordType(), so a parent is needed here. The
            // accepted values match the keys this switch gives to SlideDocument and
            // TimingRootContainer (giving DocumentRecords), PowerPointDocumentInfo, PropertyTable,
            // SlideContainer and DocumentContainerRecord (giving DocumentSlideContainer), and
            // ResourceListRecord (giving PptDocumentContainer). Any other parent type throws.
            case 0x1388:   // 5000
                switch (parent.getRecordType()) {
                    case 0x3E8:
                    case 0x7D0:
                        record = new DocumentRecords();
                        break;
                    case 0x3EE:
                    case 0x3F0:
                    case 0x3F8:
                    case 0xFC9:
                        record = new DocumentSlideContainer();
                        break;
                    case 0xF011:   // 61457
                        record = new PptDocumentContainer();
                        break;
                    default:
                        throw new BaseException();
                }
                break;
            case 0x1389:
                record = new ProgStringTag();
                break;
            // Picks the inner container by the class of the parent that the 0x1388 case built:
            // PptDocumentContainer gives NamedPptStorage, DocumentSlideContainer gives
            // ExternalContainer, and DocumentRecords gives EmptyRecordContainer. In this switch,
            // these three classes arise only here, and they are the only parents the 0x138B case
            // accepts.
            case 0x138A:
                if (parent instanceof PptDocumentContainer) {
                    record = new NamedPptStorage();
                } else if (parent instanceof DocumentSlideContainer) {
                    record = new ExternalContainer();
                } else if (parent instanceof DocumentRecords) {
                    record = new EmptyRecordContainer();
                } else {
                    // Any other parent, including null, keeps the record as a generic BinaryRecord
                    // instead of throwing.
                    record = new BinaryRecord();
                }
                break;
            // The parent's first child is cast to CStringRecord, so that child must already have
            // been read and must be of that class (key 0x0FBA). Otherwise the resulting runtime
            // exception is wrapped by readRecord.
            case 0x138B: {
                // The first child of the parent holds the storage name that selects the record class.
                if (parent instanceof NamedPptStorage) {
                    int index = pptStorageNames.indexOf(((CStringRecord) ((NamedPptStorage) (parent instanceof NamedPptStorage ? parent : null)).getChildRecords().get_Item(0)).getText());
                    // When indexOf yields 1, the position of the second name in pptStorageNames,
                    // the result is PptDocumentInfo. There is no case 3, so the fourth name goes
                    // to BinaryDataAtom just as an unknown name does.
                    switch (index) {
                        case 0:
                            record = new CachedRecordContainer();
                            break;
                        case 1:
                            record = new PptDocumentInfo();
                            break;
                        case 2:
                            record = new NamedStoragePpt11Record();
                            break;
                        default:
                            record = new BinaryDataAtom();
                            break;
                    }

                } else if (parent instanceof ExternalContainer) {
                    int index = pptStorageNames.indexOf(((CStringRecord) ((ExternalContainer) (parent instanceof ExternalContainer ? parent : null)).getChildRecords().get_Item(0)).getText());
                    // Unlike the NamedPptStorage branch, this switch has no case 2, so index 2
                    // goes to BinaryDataAtom while index 3 gives SubRecordHolder.
                    switch (index) {
                        case 0:
                            record = new Record4013();
                            break;
                        case 1:
                            record = new SlideAtomContainer();
                            break;
                        case 3:
                            record = new SubRecordHolder();
                            break;
                        default:
                            record = new BinaryDataAtom();
                            break;
                    }
                } else if (parent instanceof EmptyRecordContainer) {
                    int index = pptStorageNames.indexOf(((CStringRecord) ((EmptyRecordContainer) (parent instanceof EmptyRecordContainer ? parent : null)).getChildRecords().get_Item(0)).getText());
                    // This branch is the only one here with a class for all four indexes; a result
                    // outside 0 to 3 still gives BinaryDataAtom.
                    switch (index) {
                        // A ContainerRecord created here makes a child of type 0x0FC8 an
                        // EndRecord.
                        case 0:
                            record = new ContainerRecord();
                            break;
                        case 1:
                            record = new MasterSlideContainer();
                            break;
                        case 2:
                            record = new EmptyContainerPpt11Record();
                            break;
                        case 3:
                            record = new EmptyContainerPpt12Record();
                            break;
                        default:
                            record = new BinaryDataAtom();
                            break;
                    }
                } else {
                    // A missing parent, or a parent of another class, cannot name the storage, so
                    // BaseException is thrown before the description is set.
                    throw new BaseException();
                }
                break;
            }
            case 0x1770:
                record = new PrintOptionsAtom();
                break;
            case 0x1772:
                record = new EntryIndexRecord();
                break;
            case 0x177A:
                record = new PresentationAdvisorFlags9Atom();
                break;
            case 0x177B:
                record = new SlideListRecord();
                break;
            case 0x177D:
                record = new SlideShowRecord();
                break;
            case 0x177E:
                record = new Record6014();
                break;
            case 0x1784:
                record = new Record6020();
                break;
            case 0x1785:
                record = new Record6021();
                break;
            case 0x2AFB:
                // Peeks at the next two values to pick the record class, then rewinds.
                int key = TypeHelper.lowBits(reader.readUInt32(), 10);
                // The two values are the first 8 body bytes, since the header was already
                // consumed; the value TypeHelper.lowBits(..., 10) returns for each is used as key
                // and recVer.
                int recVer = TypeHelper.lowBits(reader.readUInt32(), 10);
                // Example: recVer 1 with key 5 gives AttributeReader, recVer 1 with any other key
                // gives AttributeState, recVer 2 gives ExtendedHeaderRecord, and recVer 0 or 3
                // gives FixedHeaderRecord.
                switch (recVer) {
                    case 1:
                        switch (key) {
                            case 5:
                                record = new AttributeReader();
                                break;
                            default:
                                record = new AttributeState();
                                break;
                        }
                        break;
                    case 2:
                        record = new ExtendedHeaderRecord();
                        break;
                    default:
                        record = new FixedHeaderRecord();
                        break;
                }
                // This must happen before readRecord calls record.read, or the chosen record would
                // start reading 8 bytes into its body.
                reader.getStream().seek(-8, 1);
                break;
            case 0x2B00:
                record = new ReservedLongRecord();
                break;
            // PropertyHost.findShapeRecord looks up a child by TypeHelper.recordType(0x2B01, 9)
            // and casts it to IdRecord, which is the class this key produces.
            case 0x2B01:
                record = new IdRecord();
                break;
            case 0x2B02:
                record = new LineFormatReadable();
                break;
            case 0x2B03:
                record = new Record11011();
                break;
            case 0x2B04:
                record = new Record11012();
                break;
            case 0x2B05:
                record = new ShapeTypeRecord();
                break;
            case 0x2B06:
                record = new ShapeGroupContainer();
                break;
            case 0x2B07:
                record = new LongPropertyRecord();
                break;
            case 0x2B08:
                record = new DocumentContainerRecord2();
                break;
            case 0x2B09:
                record = new DocumentFlagsRecord();
                break;
            case 0x2B0A:
                record = new HeadersFootersAtom();
                break;
            // ExtendedDataRecord passes TypeHelper.recordType(0x2B0B, 9) to its superclass
            // constructor, and this key maps that type back to it.
            case 0x2B0B:
                record = new ExtendedDataRecord();
                break;
            // This key matches the type set in the DwordValueRecord constructor.
            case 0x2B0D:
                record = new DwordValueRecord();
                break;
            case 0x2EE0:
                record = new CommentContainer();
                break;
            case 0x2EE1:
                record = new ShapeGeometryRecord();
                break;
            case 0x2EE4:
                record = new SupportedRecordTypes();
                break;
            case 0x2EE5:
                record = new ColorSchemeAtom2();
                break;
            case 0x2EE6:
                record = new AnimationInfoAtom();
                break;
            case 0x2EE7:
                record = new SlideShowSlideInfoAtom();
                break;
            case 0x2EEA:
                record = new Record12010();
                break;
            // ListDocument passes this same value to its superclass constructor.
            case 0x2EEC:
                record = new ListDocument();
                break;
            case 0x2EF1:
                record = new PlaceholderRecord();
                break;
            case 0x2F14:
                record = new TextStringContainer();
                break;
            case 0x32C8:
                record = new DrawingRecord();
                break;
            case 0x36B0:
                record = new ColorSchemeRecord();
                break;
            case 0x36B1:
                record = new ChartFormatRecord();
                break;
            case 0x36B2:
                record = new SubstituteRecord();
                break;
            case 0x36B3:
                record = new CustomShowRecord();
                break;
            case 0x3714:
                record = new EmbeddedStringRecord();
                break;
            case 0xF000:
                record = new DrawingContainer();
                break;
            case 0xF001:
                record = new DggContainer();
                break;
            case 0xF002:
                record = new GraphicsStateRecord();
                break;
            case 0xF003:
                record = new DrawingContainer2();
                break;
            case 0xF004:
                record = new ShapeGroupContainer2();
                break;
            case 0xF005:
                record = new GlyphElement();
                break;
            case 0xF006:
                record = new DrawingGroupContainer();
                break;
            case 0xF007:
                record = new BitmapBlipRecord();
                break;
            case 0xF008:
                record = new DrawingGroupRecord();
                break;
            case 0xF009:   // 61449
                record = new ChildAnchorRecord();
                break;
            case 0xF00A:   // 61450
                record = new ShapeRecord();
                break;
            case 0xF00B:   // 61451
                record = new OfficeArtPropertyTable();
                break;
            case 0xF00D:   // 61453
                record = new ColorRecord();
                break;
            case 0xF00F:   // 61455
                record = new PointRecord();
                break;
            case 0xF010:   // 61456
                record = new ShortPointRecord();
                break;
            // A ResourceListRecord as parent makes a child of type 0x1388 a PptDocumentContainer.
            case 0xF011:   // 61457
                record = new ResourceListRecord();
                break;
            case 0xF012:   // 61458
                record = new ShapeBoundsRecord();
                break;
            case 0xF014:   // 61460
                record = new ClipRecord();
                break;
            case 0xF017:   // 61463
                record = new BlipOffsetRecord();
                break;
            case 0xF01A:   // 61466
                record = new BlipBinaryRecord();
                break;
            case 0xF01B:   // 61467
                record = new FontRecord();
                break;
            case 0xF01C:   // 61468
                record = new BlipDataRecord();
                break;
            case 0xF01D:   // 61469
                record = new BlipMetaRecord();
                break;
            case 0xF01E:   // 61470
                record = new ExtTextRecord();
                break;
            case 0xF01F:   // 61471
                record = new ClientDataRecord();
                break;
            case 0xF118:   // 61720
                record = new ExtensionRecordB();
                break;
            case 0xF11A:   // 61722
                record = new SaveStateRecord();
                break;
            case 0xF11D:   // 61725
                record = new ExtensionRecordA();
                break;
            case 0xF11E:   // 61726
                record = new BoundingBox();
                break;
            case 0xF121:   // 61729
                record = new ExtensionRecordC();
                break;
            case 0xF122:   // 61730
                record = new UserDefinedProperties();
                break;
            case 0xF125:   // 61733
                record = new DrawingGroupContainer3();
                break;
            case 0xF127:   // 61735
                record = new ShapeFlagsRecord();
                break;
            case 0xF128:   // 61736
                record = new DocumentInfoAtom2();
                break;
            case 0xF129:   // 61737
                record = new FixedPointRecord();
                break;
            // A DocumentContainer as parent makes a child of type 0xF13D a ShortIndexList.
            case 0xF12A:   // 61738
                record = new DocumentContainer();
                break;
            case 0xF12B:   // 61739
                record = new ShapeProperties();
                break;
            case 0xF12C:   // 61740
                record = new SlideContainer3();
                break;
            case 0xF12D:   // 61741
                record = new ShapeContainer2();
                break;
            case 0xF12E:   // 61742
                record = new RootContainer();
                break;
            case 0xF12F:   // 61743
                record = new FillContainer();
                break;
            case 0xF130:   // 61744
                record = new ShapeContainer();
                break;
            case 0xF131:   // 61745
                record = new ObjectContainer();
                break;
            case 0xF132:   // 61746
                record = new PersistContainer();
                break;
            case 0xF133:   // 61747
                record = new TextFlagsAtom();
                break;
            case 0xF134:   // 61748
                record = new ShapeRecord2();
                break;
            case 0xF135:   // 61749
                record = new ColorSchemeAtom();
                break;
            case 0xF136:   // 61750
                record = new ShapeOptionsAtom();
                break;
            case 0xF137:   // 61751
                record = new TransformRecord();
                break;
            case 0xF138:   // 61752
                record = new OffsetRecord();
                break;
            case 0xF139:   // 61753
                record = new Transform();
                break;
            case 0xF13A:   // 61754
                record = new OffsetRecord2();
                break;
            case 0xF13B:   // 61755
                record = new PropertyFlagsAtom();
                break;
            // PropertyHost's constructor sets TypeHelper.recordType(0xF13C, 9), which this key
            // maps back to the same class.
            case 0xF13C:   // 61756
                record = new PropertyHost();
                break;
            // This case uses parent.getRecordType(), so a parent is needed. The values match the
            // keys for DocumentContainer (giving ShortIndexList) and for PresentationContainer or
            // RecordFilterAtom (giving IndexedList). Unlike 0x1388, an unmatched parent type does
            // not throw but falls back to RecordListBase.
            case 0xF13D:   // 61757
                switch (parent.getRecordType()) {
                    case 0xF12A:   // 61738
                        record = new ShortIndexList();
                        break;
                    case 0xF144:   // 61764
                    case 0xF145:   // 61765
                        record = new IndexedList();
                        break;
                    default:
                        record = new RecordListBase();
                        break;
                }
                break;
            case 0xF13E:   // 61758
                record = new ProgBinaryTag2();
                break;
            case 0xF13F:   // 61759
                record = new TextRunGroup();
                break;
            case 0xF140:   // 61760
                record = new ShapeAnchorRecord();
                break;
            case 0xF141:   // 61761
                record = new BoundsRecord();
                break;
            case 0xF142:   // 61762
                // Peeks at the value type byte to pick the record class, then rewinds.
                byte tag = reader.readByte();
                // Only the value TypeHelper.lowBits(tag, 6) returns selects the class; for
                // example, 2 gives FloatRecord and 3 gives StringRecord2.
                int type = TypeHelper.lowBits(tag, 6);
                switch (type) {
                    case 0:
                        record = new BooleanRecord();
                        break;
                    case 1:
                        record = new IntRecord2();
                        break;
                    case 2:
                        record = new FloatRecord();
                        break;
                    case 3:
                        record = new StringRecord2();
                        break;
                    // Any other type code throws NotImplementedException with the boxed tag in its
                    // message, and readRecord wraps it like other runtime failures.
                    default:
                        throw new NotImplementedException(StringUtils.format("Unknown TimeVariant type: {0}", TypeHelper.boxValue(tag)));
                }
                // Steps back over the single peeked byte so the chosen record's read starts at the
                // tag byte itself.
                reader.getStream().seek(-1, 1);
                break;
            case 0xF143:   // 61763
                record = new IntRecord();
                break;
            // PresentationContainer and RecordFilterAtom, the next key, are the parent classes
            // whose type makes a 0xF13D child an IndexedList.
            case 0xF144:   // 61764
                record = new PresentationContainer();
                break;
            case 0xF145:   // 61765
                record = new RecordFilterAtom();
                break;
            // Types with no case here, such as 0x03EB, become a BinaryRecord, so an unknown type
            // does not throw at this point.
            default: {
                record = new BinaryRecord();
            }
        }

        // Runs for every record created above, including those chosen by peeking; the parent
        // argument, possibly null, is passed through as given.
        record.setParent(parent);
        return record;
    }
}
