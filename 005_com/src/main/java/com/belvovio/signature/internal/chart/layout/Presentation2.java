package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.ported.base.runtime.collections.Generic.Dictionary2;
import com.belvovio.signature.internal.ported.base.runtime.collections.Generic.DictionaryEntry;
import com.belvovio.signature.internal.ported.base.runtime.collections.Generic.GenericList;
import com.belvovio.signature.internal.ported.base.runtime.collections.Generic.IList;
import com.belvovio.signature.internal.animation.exceptions.ArgumentException2;
import com.belvovio.signature.internal.animation.exceptions.ArgumentNullException2;
import com.belvovio.signature.internal.animation.exceptions.ArgumentOutOfRangeException2;
import com.belvovio.signature.internal.animation.exceptions.InvalidOperationException2;
import com.belvovio.signature.internal.c.a.s.i.blobs.BlobManager;
import com.belvovio.signature.internal.c.a.s.i.blobs.BlobManagerBuilder;
import com.belvovio.signature.internal.c.a.s.i.blobs.LoadedBlob;
import com.belvovio.signature.internal.c.a.s.i.blobs.TempStorage;
import com.belvovio.signature.internal.c.a.s.i.cfb.CompoundFile;
import com.belvovio.signature.internal.cfb.CompoundStream;
import com.belvovio.signature.internal.encoding.Encoding;
import com.belvovio.signature.internal.geometry.presets.FontCache;
import com.belvovio.signature.internal.font2.ByteArrayFontSource;
import com.belvovio.signature.internal.font2.TtcFontLoader;
import com.belvovio.signature.internal.font2.TtfFont;
import com.belvovio.signature.internal.font.CompositeFontSource;
import com.belvovio.signature.internal.c.a.s.i.packaging.OutputPackage;
import com.belvovio.signature.internal.c.a.s.i.propertystorage.Diagnostics;
import com.belvovio.signature.internal.c.a.s.i.propertystorage.LockingBehaviorNotice;
import com.belvovio.signature.internal.c.a.s.i.propertystorage.OleStreamHeader;
import com.belvovio.signature.internal.c.a.s.i.propertystorage.WrappedException;
import com.belvovio.signature.internal.binary.records.CurrentUserAtom2;
import com.belvovio.signature.internal.binary.records.EntryIndexRecord;
import com.belvovio.signature.internal.binary.records.PowerPointDocument;
import com.belvovio.signature.internal.binary.records.PptEncryption;
import com.belvovio.signature.internal.binary.records.UserEditAtom;
import com.belvovio.signature.internal.io.file.MemoryStream;
import com.belvovio.signature.internal.io.file.RandomAccessStream;
import com.belvovio.signature.internal.c.a.s.i.types.TypeHelper;
import com.belvovio.signature.internal.c.a.s.i.vba.VbaProject;
import com.belvovio.signature.internal.c.a.s.ms.System.ClassIdentifier;
import com.belvovio.signature.internal.c.a.s.ms.System.DateTime;
import com.belvovio.signature.internal.c.a.s.ms.System.Disposable;
import com.belvovio.signature.internal.c.a.s.ms.System.Environment;
import com.belvovio.signature.internal.c.a.s.ms.System.StringUtils;
import com.belvovio.signature.internal.c.a.s.ms.System.SystemArray;
import com.belvovio.signature.internal.c.a.s.ms.System.TimeSpan;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Iterator;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public final class Presentation2 implements IChartElement, Presentation {
    int sourceFormat = 1;
    String sourceName = null;
    private RandomAccessStream streamBuffer = null;
    private LoadedBlob loadedBlob = null;
    private PresentationEncryption encryption;
    private SlideCollection2 shapeStore;
    private MasterCopier fontStore;
    private ColorSchemeCollection colorStore;
    private StyleMapper textStore;
    private FontCodec renderer;
    private BlobManager blobManager;
    private FontResolver options;
    private CacheResolver context;
    private MasterSlideBuilder masterStore;
    private TagHolder tagStore;
    private ImageCollection2 commentStore;
    private FontCollection imageStore;
    private ColorCollection layoutStore;
    private ParentedCollection hyperlinkStore;
    private SlideSize sectionStore;
    private SlideSetHolder slideSet = new SlideSetHolder();
    private ShapeContext2 properties;
    private EffectCollection propertyCache;
    TextLevelStyles theme;
    private SlideThemeHolder slideTheme;
    CommentAuthorCollection slideList;
    private PlaceholderHolder slideCache;
    private DocumentProperties documentProperties;
    private long idCounter;
    private long longIdCounter;
    Dictionary2<Long, WeakReferenceHolder<GroupShape>> idMap = new Dictionary2<Long,
            WeakReferenceHolder<GroupShape>>();

    static final IParagraphFormat defaultParagraphStyle;

    static {
        FontDescriptor defaultFont = DefaultFonts.defaultFont;
        defaultParagraphStyle = new ParagraphFormat6(null);
        defaultParagraphStyle.setMarginLeft(0);

        defaultParagraphStyle.setMarginRight(0);
        defaultParagraphStyle.setIndent(0);

        defaultParagraphStyle.getTextFormat().setHeight(100);
        defaultParagraphStyle.getTextFormat().setNumberedBulletStartWith((short) 1);
        defaultParagraphStyle.setAlignment(0);

        defaultParagraphStyle.getTextFormat().setType((byte) 0);
        defaultParagraphStyle.setDefaultTabSize(72);
        defaultParagraphStyle.setEastAsianLineBreak((byte) 0);

        defaultParagraphStyle.setFontAlignment(0);
        defaultParagraphStyle.setHangingPunctuation((byte) 1);
        defaultParagraphStyle.getTextFormat().setBulletHardColor((byte) 0);
        defaultParagraphStyle.getTextFormat().setBulletHardFont((byte) 0);
        defaultParagraphStyle.setLatinLineBreak((byte) 0);
        defaultParagraphStyle.setRightToLeft((byte) 0);
        defaultParagraphStyle.setSpaceAfter(0);
        defaultParagraphStyle.setSpaceBefore(0);
        defaultParagraphStyle.setSpaceWithin(100);
        defaultParagraphStyle.getFrame().setFontHeight(18);
        defaultParagraphStyle.getFrame().getFill().setFillType((byte) 1);
        defaultParagraphStyle.getFrame().getFill().getColor().setSchemeColor(12);
        defaultParagraphStyle.getFrame().setEscapement(0);
        defaultParagraphStyle.getFrame().setKerningMinimalSize(12);
        FontDescriptor l1 = new FontDescriptor("Arial");
        defaultParagraphStyle.getFrame().setLatinFont(l1);
        defaultParagraphStyle.getFrame().setEastAsianFont(l1);
        defaultParagraphStyle.getFrame().setComplexFont(l1);
        defaultParagraphStyle.getFrame().setSymbolFont(new FontDescriptor("Wingdings"));

        defaultParagraphStyle.getFrame().setFontBold((byte) 0);
        defaultParagraphStyle.getFrame().setFontItalic((byte) 0);
        defaultParagraphStyle.getFrame().setFontUnderline((byte) 0);
        defaultParagraphStyle.getFrame().setHardUnderlineFill((byte) 0);
        defaultParagraphStyle.getFrame().setHardUnderlineLine((byte) 0);
        defaultParagraphStyle.getFrame().setKumimoji((byte) 0);
        defaultParagraphStyle.getFrame().setProofDisabled((byte) 0);
        defaultParagraphStyle.getFrame().setNormaliseHeight((byte) 0);
        defaultParagraphStyle.getFrame().setStrikethroughType((byte) 0);
        defaultParagraphStyle.getFrame().setTextCapType((byte) 0);
        defaultParagraphStyle.getFrame().setSpacing(0);

    }

    private CommentCollection customProperties;
    private ViewProperties masterStore2;
    private int firstSlideNumber = 1;
    private ViewSettings animationStore = new ViewSettings();
    private RenderContext objectStore = new RenderContext();
    private LayoutBinding tableStore = new LayoutBinding();
    private SlideContext slideContext;
    private VbaProject activeStyle;
    private int transientDepth;
    private IList<Integer> chainIds;
    private final SaveContext saveContext = new SaveContext();
    private static final AtomicInteger liveCount = new AtomicInteger();
    private final AtomicBoolean disposed = new AtomicBoolean();

    final VbaProject getActiveStyle() {
        return activeStyle;
    }

    final void setActiveStyle(VbaProject value) {
        activeStyle = value;
    }

    final boolean hasSyncId() {
        return syncId != -1;
    }

    private int syncId = -1;
    private final Dictionary2<Long, Object> syncIdMap = new Dictionary2<Long,
            Object>();

    final long nextSyncId() {
        syncIdMap.addItem(++syncId & 0xFFFFFFFFL, null);
        return syncId & 0xFFFFFFFFL;
    }

    final long ensureSyncId(long value) {
        if ((value & 0xFFFFFFFFL) > syncId) {
            syncId = (int) value;
            return value;
        } else if (syncIdMap.containsKey(value)) {
            return nextSyncId();
        }

        return value;
    }

    private LoadOptions loadOptions;

    final LoadOptions getLoadOptions() {
        return loadOptions;
    }

    @Override
    public final IChartElement getOwner() {
        return null;
    }

    private DateTime creationTime = DateTime.now().toLocal();
    private long timestamp = 0L;

    final long getTimestamp() {
        return timestamp;
    }

    private boolean parsing = false;

    final boolean isParsing() {
        return parsing;
    }

    @Override
    public final Placeholder getPlaceholderSlides() {
        if (slideCache == null) {
            slideCache = new PlaceholderHolder(this);
            slideCache.finishLoading();
        }
        return slideCache;
    }

    static void loadStaticResources(FontResolver fontResolver, boolean cacheResourceFonts) {
        if (!FontCache.getInstance().hasFontSources() && !cacheResourceFonts) {
            String[] ss = CompositeFontSource.getInstance().getFontNames();
            Dictionary2 b = FontCache3.snapshotFontData();
            for (String s : ss) {
                FontCache.getInstance().addFontFolder(s);
            }
            Iterator iterator = b.entryIterator();
            try {
                while (iterator.hasNext()) {
                    DictionaryEntry j = (DictionaryEntry) iterator.next();
                    TtcFontLoader l1 = new TtcFontLoader(new ByteArrayFontSource(
                            (byte[]) (j.getValue())));
                    FontCache.getInstance().addFont(l1);
                }
            } finally {
                if (TypeHelper.isInstanceOf(iterator, Disposable.class)) {
                    ((Disposable) iterator).dispose();
                }
            }
        }
        if (!FontCache.getInstance().hasFonts() && fontResolver.hasFonts()) {
            Iterator iterator = fontResolver.getFontCollection().getEntries().entryIterator();
            try {
                while (iterator.hasNext()) {
                    Iterator fontDataIterator = ((EmbeddedFont) ((DictionaryEntry) iterator.next())
                            .getValue()).getTrueTypeData().iterator();
                    try {
                        while (fontDataIterator.hasNext()) {
                            TtfFont x = FontCodec.readFontData((byte[]) ((DictionaryEntry) fontDataIterator.next())
                                    .getValue());
                            FontCache.getInstance().addFont(x);
                        }
                    } finally {
                        if (TypeHelper.isInstanceOf(fontDataIterator, Disposable.class)) {
                            ((Disposable) fontDataIterator).dispose();
                        }
                    }
                }
            } finally {
                if (TypeHelper.isInstanceOf(iterator, Disposable.class)) {
                    ((Disposable) iterator).dispose();
                }
            }
        }
    }

    private void setProductInfo() {
        getViewProperties().getConnectorStart().remove("AS_TITLE");
        getViewProperties().getConnectorStart().add("AS_TITLE", "Aspose.Slides for Java");
        getViewProperties().getConnectorStart().remove("AS_VERSION");
        getViewProperties().getConnectorStart().add("AS_VERSION", "18.2");
        getViewProperties().getConnectorStart().remove("AS_RELEASE_DATE");
        getViewProperties().getConnectorStart().add("AS_RELEASE_DATE", "2018.02.28");
        getViewProperties().getConnectorStart().remove("AS_OS");
        getViewProperties().getConnectorStart().add("AS_OS", Environment.getOSVersion().toString());
    }

    public Presentation2() {
        initialize(new LoadOptions(), 1);
        CacheResolver.getSharedCache().trimTo(200);
        PresentationDefaultsInitializer.applyDefaults(this);
        setProductInfo();
    }

    private void initialize(LoadOptions loadOptions, int format) {
        liveCount.incrementAndGet();
        if (loadOptions == null) {
            loadOptions = new LoadOptions();
        } else {
            setTag(loadOptions.getSettings());
        }

        this.loadOptions = loadOptions;

        CacheResolver.getSharedCache().clearTransientOverrides();
        CacheResolver.getSharedCache().setEmbedAll(false);

        options = new FontResolver(loadOptions);
        context = new CacheResolver();
        if (FontCache.getInstance() != null) {
            FontCache.getInstance().clearSources();
        }

        context.getCache().copyFrom(CacheResolver.getSharedCache());

        renderer = new FontCodec(options, context.getCache(), this);

        PresentationOptions di1 = loadOptions.getPresentationOptions();

        boolean ignorePptTempFiles =
                di1.getPresentationLockingBehavior() == 0xFF || !di1.isTemporaryFilesAllowed();

        TempStorage l1 = ignorePptTempFiles ? new TempStorage() : new TempStorage(di1.getTempFilesRootPath());

        BlobManagerBuilder i2 = new BlobManagerBuilder(l1);
        i2.setEmbedFonts(ignorePptTempFiles);
        i2.setMaxBlobsBytesInMemory(di1.getMaxBlobsBytesInMemory());
        blobManager = new BlobManager(i2);

        if (di1.getPresentationLockingBehavior() == 0xFF
                && loadOptions.getPageSettings() != null) {
            new LockingBehaviorNotice().notify(loadOptions.getPageSettings());
        }

        properties = new ShapeContext2(this);
        propertyCache = new EffectCollection(this);
        commentStore = new ImageCollection2(this);
        imageStore = new FontCollection(this);
        layoutStore = new FontSettingsCollection(this);
        shapeStore = new SlideCollection2(this);
        textStore = new StyleMapper(this);
        fontStore = new MasterCopier(this);
        colorStore = new ColorSchemeCollection(this);
        slideList = new CommentAuthorCollection(this);
        hyperlinkStore = new ParentedCollection(this);
        masterStore = new MasterSlideBuilder(this);
        tagStore = new TagHolder(this);

        synchronized (SystemArray.wrap(idSeed).getSyncRoot()) {
            idCounter = idSeed[0]++;
            longIdCounter = TypeHelper.packValue(idCounter, 10) << 32;
        }

        theme = new TextLevelStyles(this);
        documentProperties = new DocumentProperties(this);
        getAnimationStore().setWatermark(new PartReader(this));
        slideTheme = new SlideThemeHolder(this);
        encryption = new PresentationEncryption(this);
        sectionStore = new SlideSize(this);

        transientDepth = 0;
        chainIds = new GenericList<Integer>();
    }

    final ViewSettings getAnimationStore() {
        return animationStore;
    }

    final RenderContext getObjectStore() {
        return objectStore;
    }

    final LayoutBinding getTableStore() {
        return tableStore;
    }

    final FontResolver getRenderer() {
        return options;
    }

    final CacheResolver getRenderingContext() {
        return context;
    }

    public Presentation2(InputStream stream) {
        this(RandomAccessStream.fromInputStream(stream));
    }

    Presentation2(RandomAccessStream stream) {
        initialize(new LoadOptions(), 1);
        readPresentation(stream);
    }

    public Presentation2(InputStream stream, LoadOptions options) {
        this(RandomAccessStream.fromInputStream(stream), options);
    }

    Presentation2(RandomAccessStream stream, LoadOptions options) {
        initialize(options, 1);
        readPresentation(stream);
    }

    private void readPresentation(RandomAccessStream stream) {
        try {
            CacheResolver.getSharedCache().trimTo(200);
            renderer.getCache().setParsing(true);
            CacheResolver.getSharedCache().setParsing(true);
            loadFromStream(stream);
        } catch (WrappedException p1) {
            throw new DocumentRuntimeException("Presentation reading aborted.", p1);
        } finally {
            renderer.getCache().setParsing(false);
            CacheResolver.getSharedCache().setParsing(false);
        }
    }

    private void loadFromStream(RandomAccessStream stream) {
        if (stream == null) {
            throw new ArgumentNullException2("stream");
        }

        loadedBlob = blobManager.openBlob(stream);
        RandomAccessStream stream2 = loadedBlob.getStream();

        try {
            if (stream2.getLength() == 0L) {
                throw new ArgumentException2("The stream is empty.", "stream");
            }
            if (stream2.getPosition() == stream2.getLength()) {
                throw new ArgumentException2("The presentation stream position is set to the end of stream. For properly loading set the stream.Position to the stream beginning.",
                        "stream");
            }

            final ClassIdentifier v1 = ClassIdentifier.current().newRequest();

            try {
                int i1 = 0;
                int readByte = stream2.readByte();

                if (readByte > 0) {
                    stream2.seek(-1L, 1);

                    if ((byte) readByte == (byte) 0x50) {
                        // Probably it's PKZIP.
                        i1 = 1;
                    }
                }

                boolean isPlainFormat = i1 != 0;
                CompoundFile h1 = null;
                if (!isPlainFormat) {
                    h1 = PptReader.openCompoundFile(stream2);
                }

                if (isValidContainer(h1)) {
                    if (isPlainFormat) {
                        loadFromEncrypted(stream2);
                    } else {
                        // Encrypted binary presentation.
                        if (h1.getRoot().hasEntry("PowerPoint Document")) {
                            loadFromFileSystem(extractPowerPointStream(h1));
                        } else {
                            // Encrypted package stored in a compound file.
                            loadFromEncrypted(stream2);
                        }

                    }
                } else {
                    if (isPlainFormat) {
                        loadFromPlain(stream2);
                    } else {
                        loadFromFileSystem(h1);
                    }
                }

                OperationTracker.finish(v1.newRequest(), stream2);
            } catch (RuntimeException ee) {
                OperationTracker.abort(v1.newRequest());
                throw ee;
            }
        } finally {
            if (stream2 != null) {
                stream2.dispose();
            }
        }
    }

    private void loadFromEncrypted(RandomAccessStream stream) {
        MemoryStream b1 = decryptStream(stream);
        try {
            LoadedBlob b2 = blobManager.openBlob(b1);
            try {
                loadFromPlain(b2.getStream());
            } finally {
                if (b2 != null) {
                    b2.dispose();
                }
            }
        } finally {
            if (b1 != null) {
                b1.dispose();
            }
        }
    }

    private void loadFromPlain(RandomAccessStream stream) {
        if (stream == null) {
            throw new ArgumentNullException2("seekableStream");
        }

        if (!stream.canSeek()) {
            throw new InvalidOperationException2();
        }

        try {
            parsing = true;

            if (!BinaryWriter.isBinaryFormat(stream)) {
                stream.setPosition(0L);

                final PackageWriter manager = new PackageWriter();
                manager.write(this, stream);
                finishLoading();
            } else {
                stream.setPosition(0L);

                PresentationDefaultsInitializer.applyDefaults(this);

                final BinaryWriter manager = new BinaryWriter();
                manager.write(this, stream);
            }

            // Setup product information into presentation
            setProductInfo();
        } finally {
            parsing = false;
            // After loading presentation autogenerated properties like slides
            // numbers and etc have to be correctly updated.
            ((SlideHeaderFooterApplier) getPlaceholderSlides()).applySlideNumbers();
        }
    }

    private void loadFromFileSystem(CompoundFile root) {
        if (root == null) {
            throw new ArgumentNullException2("fileSystem");
        }

        try {
            parsing = true;

            final PptReader manager = new PptReader(this);
            manager.load(root);

            finishLoading();
            // Setup product information into presentation
            setProductInfo();
        } finally {
            parsing = false;
            // After loading presentation autogenerated properties like slides
            // numbers and etc have to be correctly updated.
            ((SlideHeaderFooterApplier) getPlaceholderSlides()).applySlideNumbers();
        }

    }

    private MemoryStream decryptStream(RandomAccessStream stream) {
        encryption.encrypt(loadOptions.getPassword());

        encryption.loadFromStream(stream);

        // Get decrypted PowerPoint document.
        MemoryStream b = EncryptedPackage.decrypt(stream,
                loadOptions.getPassword());
        b.seek(0L, 0);
        return b;
    }

    private CompoundFile extractPowerPointStream(final CompoundFile root) {
        final Disposable a1 = new MemoryStream(
                ((CompoundStream) (root.getRoot().getEntry("PowerPoint Document"))).getData());

        try {
            CurrentUserAtom2 gq1 = CurrentUserAtom2.readFrom(root);

            UserEditAtom fn1 = (UserEditAtom) PowerPointDocument.readRecord((MemoryStream) a1,
                    gq1.getLastEditOffset() & 0xffffffffL, null);

            EntryIndexRecord k = (EntryIndexRecord) PowerPointDocument.readRecord((MemoryStream) a1, fn1.getPersistDirectoryRef(), null);
            boolean[] zs = { false };
            CompoundFile h2 = PptEncryption.decrypt(root, fn1, k,
                    loadOptions.getPassword(), getLoadOptions().getOnlyLoadDocumentProperties(), zs);
            boolean z = zs[0];

            encryption.encrypt(loadOptions.getPassword());

            return h2;
        } finally {
            if (a1 != null) {
                a1.dispose();
            }
        }
    }

    private boolean isValidContainer(CompoundFile root) {
        boolean z = !loadOptions.getOnlyLoadDocumentProperties()
                && loadOptions.isEncrypted();

        if (!z && root != null) {
            z = PowerPointDocument.hasEncryptedSummary(root)
                    || PowerPointDocument.isEncryptedPresentation(root);
        }

        return z;
    }

    private void finishLoading() {
        Iterator iterator = slideList.iterator();
        try {
            while (iterator.hasNext()) {
                ((CommentCollection2) (((CommentAuthor) iterator.next())
                        .getAuthorTag())).sortComments();
            }
        } finally {
            if (TypeHelper.isInstanceOf(iterator, Disposable.class)) {
                ((Disposable) iterator).dispose();
            }
        }
    }

    final void readDocumentProperties(final CompoundFile root) {
        OleStreamHeader m1 = null;
        OleStreamHeader m2 = null;
        try {
            MemoryStream b1 = new MemoryStream(
                    ((CompoundStream) (root.getRoot().getEntry("\u0005SummaryInformation"))).getData());

            try {
                m1 = new OleStreamHeader(b1);
                b1.close();
            } finally {
                if (b1 != null) {
                    b1.dispose();
                }
            }
        } catch (RuntimeException e) {
            Diagnostics.ignore(e);
        }

        try {
            final MemoryStream b1 = new MemoryStream(
                    (
                            (CompoundStream) (root.getRoot().getEntry("\u0005DocumentSummaryInformation"))
                    ).getData()
            );
            try {
                m2 = new OleStreamHeader(b1);
            } finally {
                if (b1 != null) {
                    b1.dispose();
                }
            }
        } catch (RuntimeException e1) {
            Diagnostics.ignore(e1);
        }

        final PresentationProperties an1 = new PresentationProperties(m2, m1);
        documentProperties = new DocumentProperties(this);
        documentProperties.setAuthor(an1.getAuthor());
        documentProperties.setCategory(an1.getCategory());
        documentProperties.setComments(an1.getComments());
        documentProperties.setCompany(an1.getNotes());

        documentProperties.copyCreatedTimeTo(an1.getCreateTime().toLocal());
        documentProperties.setKeywords(an1.getKeywords());
        documentProperties.copyPrintedTimeTo(an1.getLastPrinted().toLocal());
        documentProperties.setLastSavedBy(an1.getLastAuthor());
        documentProperties.copyLastSavedTimeTo(an1.getLastSaveTime().toLocal());
        documentProperties.setManager(an1.getCompany());

        documentProperties.setNameOfApplication(an1.getApplicationName());
        documentProperties.setRevisionNumber(an1.getCodePage());

        documentProperties.setSubject(an1.getSubject());
        documentProperties.setApplicationTemplate(an1.getTemplate());
        documentProperties.setTitle(an1.getTitle());
        documentProperties.copyPropertyBagTo(an1.getEditTime().getTimeSpan());
        documentProperties.setHyperlinkBase(an1.getHyperlinkBase());
    }

    final void saveInFormatWithEncryption(RandomAccessStream stream, int format, EncryptionOptions encryptionOptions) {
        prepareForSave();
        if (encryption.isOnlyDocumentPropertiesLoaded()) {
            throw new PresentationException(StringUtils.concatAll(
                    "If PPTX presentation is loaded with LoadOptions.OnlyLoadDocumentProperties ",
                    "then saving this peresentation with modified document properties make no sense ",
                    "because public document properties of a encrypted PPTX presentation are a secondary copy ",
                    "of a base encrypted document properties. And we cannot modify encrypted document properties ",
                    "without valid password."));
        }

        if (!encryption.isEncrypted()) {
            new PresentationWriter().write(this, stream, format, encryptionOptions);
        } else {
            MemoryStream b1 = new MemoryStream();
            try {
                new PresentationWriter().write(this, b1, format, encryptionOptions);
                b1.seek(0L, 0);

                PresentationProperties an1 = null;
                if (!encryption.getEncryptDocumentProperties()) {
                    an1 = buildDocumentProperties();
                }

                EncryptedPackage.writeEncrypted(
                        b1, encryption.getEncryptionPassword(), stream, an1);
            } finally {
                if (b1 != null) {
                    b1.dispose();
                }
            }
        }
    }

    private PresentationProperties buildDocumentProperties() {
        PresentationProperties an1 = new PresentationProperties();
        if (!documentProperties.getCreatedTimeValue().equals(
                DateTime.MIN_VALUE.toLocal())) {
            an1.setCreateTime(documentProperties.getCreatedTimeValue().toLocal());
        }
        if (!documentProperties.getPrintedTimeValue().equals(DateTime.MIN_VALUE.toLocal())) {
            an1.setLastPrinted(documentProperties.getPrintedTimeValue().toLocal());
        }
        if (!documentProperties.getLastSavedTimeValue().equals(DateTime.MIN_VALUE.toLocal())) {
            an1.setLastSaveTime(documentProperties.getLastSavedTimeValue().toLocal());
        }
        if (!documentProperties.getPropertyBag().isEqualTo(new TimeSpan())) {
            an1.setEditTime(documentProperties.getPropertyBag().getTimeSpan());
        }

        an1.setAuthor(documentProperties.getAuthor());
        an1.setCategory(documentProperties.getCategory());
        an1.setComments(documentProperties.getComments());
        an1.setNotes(documentProperties.getCompany());

        an1.setKeywords(documentProperties.getKeywords());
        an1.setLastAuthor(documentProperties.getLastSavedBy());
        an1.setCompany(documentProperties.getManager());

        an1.setApplicationName(documentProperties.getNameOfApplication());
        an1.setCodePage(documentProperties.getRevisionNumber());

        an1.setSubject(documentProperties.getSubject());
        an1.setTemplate(documentProperties.getApplicationTemplate());
        an1.setTitle(documentProperties.getTitle());

        an1.setHyperlinkBase(documentProperties.getHyperlinkBase());

        PresentationSaver.writeCustomProperties(documentProperties, an1);

        return an1;
    }

    private Object tag;

    final Object getTag() {
        return tag;
    }

    final void setTag(Object value) {
        tag = value;
    }

    static int readSecretBlob(final TimedPair k, final byte[][] bs) {
        int result = StateFlags.KIND_ZERO;
        bs[0] = null;

        if (k != null) {
            // placeholder key values
            final long[] ls = {0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L};

            final long l1 = ls[0] + ls[1];
            final long l2 = ls[2] + ls[3];
            final long l3 = ls[4] + ls[5];
            final long l4 = ls[6] + ls[7];

            final long val = k.hashCode() ^ l1 ^ l2 ^ l3 ^ l4;
            if (val == k.timestamp) {
                bs[0] = TypeHelper.cast(k.second, byte[].class);
                result = TypeHelper.convertTo(k.first, int.class).intValue();
            }
        }

        return result;
    }

    static String decodeString(final byte[] bs) {
        final byte[] bs1 = new byte[bs.length];
        for (int i1 = 0; i1 < bs.length; i1++) {
            bs1[i1] = (byte) (
                    (bs[bs.length - i1 - 1] & 0xFF) ^ ((bs.length - 1 - i1) & 0xFF)
            );
        }
        return Encoding.getUTF8().getString(bs1);
    }

    @Override
    public final IPresentationEncryption getMasterSlides() {
        return encryption;
    }

    @Override
    public final SlideCollection getLayoutSlides() {
        return shapeStore;
    }

    @Override
    public final NotesSlideCollection getNotesSlides() {
        return textStore;
    }

    @Override
    public final PageSetup getSlideSize() {
        return sectionStore;
    }

    @Override
    public final SizedElement getDocumentProperties() {
        if (slideSet == null) {
            slideSet = new SlideSetHolder();
        }
        return slideSet;
    }

    @Override
    public final IMasterCopier getFontStore() {
        return fontStore;
    }

    @Override
    public final CustomPropertyCollection getCustomProperties() {
        return colorStore;
    }

    @Override
    public final SectionCollection getSections() {
        return masterStore;
    }

    @Override
    public final TagCollection getTags() {
        return tagStore;
    }

    @Override
    public final FontReplacementHolder getHandoutMaster() {
        return renderer;
    }

    @Override
    public final ITextLevelStyles getTheme() {
        return theme;
    }

    @Override
    public final ICommentAuthorCollection getCharts() {
        return slideList;
    }

    @Override
    public final ImageCollection getImages() {
        return documentProperties;
    }

    @Override
    public final ShadowPair getCommentAuthors() {
        return commentStore;
    }

    @Override
    public final IFontCollection getImageStore() {
        return imageStore;
    }

    @Override
    public final ColorCollection getColorSchemes() {
        return layoutStore;
    }

    @Override
    public final ConnectorFormats getViewProperties() {
        return properties;
    }

    final EffectCollection getPropertyCache() {
        return propertyCache;
    }

    @Override
    public final SlideContext getRevisionInfo() {
        return slideContext;
    }

    public final void setSlideContext(SlideContext value) {
        slideContext = value;
        if (slideContext != null) {
            activeStyle = ((ProviderSet) slideContext).getInnerProject();
        } else {
            activeStyle = null;
        }
    }

    @Override
    public final HyperlinkHolder getAnimationSettings() {
        if (customProperties == null) {
            customProperties = new CommentCollection(this);
        }
        return customProperties;
    }

    @Override
    public final ViewOptions getMediaSettings() {
        if (masterStore2 == null) {
            masterStore2 = new ViewProperties(this);
        }
        return masterStore2;
    }

    @Override
    public final int getFirstSlideNumber() {
        return firstSlideNumber;
    }

    @Override
    public final void setFirstSlideNumber(int value) {
        if (value < 0) {
            throw new ArgumentOutOfRangeException2("value", "Must equal or greater than zero");
        }
        firstSlideNumber = value;
    }

    final long nextLongId() {
        synchronized (this) {
            final long id = longIdCounter++;
            return id;
        }
    }

    final PresentationSlide getPresentationSlide() {
        PresentationSlide h1 = ShapeFactory6.createShape(this);
        h1.getShapeTree().setNextId(getAnimationStore().getNextIndex());
        return h1;
    }

    @Override
    public final int getSourceFormat() {
        return sourceFormat;
    }

    final PartReader getWatermark() {
        return getAnimationStore().getWatermark();
    }

    private static final char[] pathSeparators = {'/', '.'};

    @Override
    public final RevisionInfo getRevisionInfoHolder() {
        return slideTheme;
    }

    final void setSlideTheme(RevisionInfo value) {
        slideTheme = (SlideThemeHolder) value;
    }

    final ClassifiedSlideEntry getSlideEnumeration() {
        return new ClassifiedSlideEntry((FontCodec) getHandoutMaster());
    }

    final BlobManager getBlobManager() {
        return blobManager;
    }

    /**
     * Saves the presentation to a stream.
     *
     * @param stream A stream to write the presentation to.
     * @param fmt    Format of the output file.
     */
    public final void save(OutputStream stream, int fmt) {
        final MemoryStream b1 = new MemoryStream();

        saveInFormat(b1, fmt);
        try {
            stream.write(b1.toArray());
        } catch (IOException e) {
            throw new RuntimeException("Couldn't save PowerPoint presentation file", e);
        }
    }

    /**
     * Saves the presentation to a stream in the given format.
     *
     * @param stream The stream to write the presentation to.
     * @param format The format to save the presentation in.
     */
    void saveInFormat(RandomAccessStream stream, int format) {
        saveInFormatWithOptions(stream, format, null);
    }

    void saveInFormatWithOptions(RandomAccessStream stream, int format, SaveOptions saveOptions) {
        final ClassIdentifier v1 = ClassIdentifier.current().newRequest();

        try {
            OperationTracker.start(v1.newRequest());

            switch (format) {
                case 0:
                    new PresentationSaver(this).save(stream, saveOptions);
                    break;

                case 1: {
                    prepareForSave();
                    final PdfOptions ky1 = TypeHelper.castTo(
                            saveOptions, PdfOptions.class);
                    final PdfOptions tempPdfOptions = ky1 == null ? new PdfOptions() : ky1;
                    Disposable a1 = getSlideEnumeration();
                    try {
                        if (!tempPdfOptions.getIncludeComments()
                                && !((FontEmbeddingSettings) tempPdfOptions.getFontSettings()).isEmbedAll()) {
                            PresentationExporter.export(this, stream, tempPdfOptions);
                        } else {
                            PresentationExporter.export(this, stream, tempPdfOptions,
                                    tempPdfOptions.getIncludeComments(), false);
                        }
                    } finally {
                        if (a1 != null) {
                            a1.dispose();
                        }
                    }
                    break;
                }

                case 2: {
                    prepareForSave();
                    final SlideShowOptions p1 = TypeHelper.castTo(
                            saveOptions, SlideShowOptions.class);
                    final SlideShowOptions tempShowOptions =
                            (p1 == null) ? new SlideShowOptions() : p1;

                    PresentationExporter.export(this, stream, tempShowOptions);
                    break;
                }

                case 3: {
                    saveInFormatWithEncryption(stream, 0, TypeHelper.castTo(saveOptions,
                            ExportOptions.class));
                    break;
                }

                case 4: {
                    saveInFormatWithEncryption(stream, 2, TypeHelper.castTo(
                            saveOptions, ExportOptions.class));
                    break;
                }

                case 5: {
                    prepareForSave();

                    final ImageExportOptions mt1 = TypeHelper.castTo(
                            saveOptions, ImageExportOptions.class);
                    ImageExportOptions mt2 = (mt1 == null) ? new
                            ImageExportOptions() : mt1;
                    Disposable a1 = getSlideEnumeration();
                    try {
                        if (!mt2.getIncludeComments()
                                && !((FontEmbeddingSettings) mt2.getFontSettings()).isEmbedAll()) {
                            PresentationExporter.export(this, stream, mt2);
                        } else {
                            PresentationExporter.export(this, stream, mt2, mt2.getIncludeComments(), false);
                        }
                    } finally {
                        if (a1 != null) {
                            a1.dispose();
                        }
                    }
                    break;
                }

                case 6:
                    saveAsPackage(stream, false);
                    break;

                case 7: {
                    saveInFormatWithEncryption(stream, 1, TypeHelper.castTo(saveOptions, ExportOptions.class));
                    break;
                }

                case 9: {
                    saveInFormatWithEncryption(stream, 3, TypeHelper.castTo(saveOptions, ExportOptions.class));
                    break;
                }

                case 10: {
                    saveInFormatWithEncryption(stream, 4, TypeHelper.castTo(saveOptions, ExportOptions.class));
                    break;
                }

                case 11: {
                    saveInFormatWithEncryption(stream, 5, TypeHelper.castTo(saveOptions, ExportOptions.class));
                    break;
                }

                case 12: {
                    prepareForSave();
                    final PdfOptions ky1 = TypeHelper.castTo(saveOptions, PdfOptions.class);
                    final PdfOptions tempPdfOptions = ky1 == null ? new PdfOptions() : ky1;
                    Disposable a1 = getSlideEnumeration();
                    try {
                        PresentationExporter.export(this, stream, tempPdfOptions,
                                tempPdfOptions.getIncludeComments(), true);
                    } finally {
                        if (a1 != null) {
                            a1.dispose();
                        }
                    }
                    break;
                }

                case 13: {
                    prepareForSave();
                    HtmlExportOptions cr1 = TypeHelper.castTo(saveOptions, HtmlExportOptions.class);
                    final HtmlExportOptions tempHtmlExportOptions = cr1 == null ? new HtmlExportOptions() : cr1;

                    if (tempHtmlExportOptions.getIncludeComments()
                            || ((FontEmbeddingSettings) tempHtmlExportOptions.getFontSettings()).isEmbedAll()) {
                        PresentationExporter.export(this, stream, tempHtmlExportOptions,
                                tempHtmlExportOptions.getIncludeComments(), false);
                    } else {
                        PresentationExporter.export(this, stream, tempHtmlExportOptions, false);
                    }
                    break;
                }

                case 14: {
                    prepareForSave();

                    final ImageExportOptions mt1 = TypeHelper.castTo(saveOptions, ImageExportOptions.class);
                    ImageExportOptions mt2 = (mt1 == null) ? new ImageExportOptions() : mt1;
                    Disposable a1 = getSlideEnumeration();
                    try {
                        PresentationExporter.export(this, stream, mt2, mt2.getIncludeComments(), true);
                    } finally {
                        if (a1 != null) {
                            a1.dispose();
                        }
                    }
                    break;
                }

                case 15: {
                    prepareForSave();
                    final PdfExportOptions mc1 = TypeHelper.castTo(saveOptions,
                            PdfExportOptions.class);
                    final PdfExportOptions tempPdfExportOptions =
                            (mc1 == null) ? new PdfExportOptions() : mc1;
                    Disposable a1 = getSlideEnumeration();
                    try {
                        if (tempPdfExportOptions.getIncludeComments()
                                || ((FontEmbeddingSettings) tempPdfExportOptions.getFontSettings()).isEmbedAll()) {
                            PresentationExporter.export(this, stream, tempPdfExportOptions,
                                    tempPdfExportOptions.getIncludeComments(), false);
                        } else {
                            PresentationExporter.export(this, stream, tempPdfExportOptions);
                        }
                    } finally {
                        if (a1 != null) {
                            a1.dispose();
                        }
                    }
                    break;
                }

                case 16: {
                    prepareForSave();
                    final PdfExportOptions mc1 = TypeHelper.castTo(saveOptions, PdfExportOptions.class);
                    final PdfExportOptions tempPdfExportOptions = (mc1 == null) ? new PdfExportOptions() : mc1;
                    Disposable a1 = getSlideEnumeration();
                    try {
                        PresentationExporter.export(this, stream, tempPdfExportOptions,
                                tempPdfExportOptions.getIncludeComments(), true);
                    } finally {
                        if (a1 != null) {
                            a1.dispose();
                        }
                    }
                    break;
                }

                case 17:
                    saveAsPackage(stream, true);
                    break;

                case 18: {
                    prepareForSave();
                    HtmlExportOptions cr1 = TypeHelper.castTo(saveOptions, HtmlExportOptions.class);
                    final HtmlExportOptions tempHtmlExportOptions = (cr1 == null) ? new HtmlExportOptions() : cr1;

                    Disposable a1 = getSlideEnumeration();
                    try {
                        PresentationExporter.export(this, stream, tempHtmlExportOptions,
                                tempHtmlExportOptions.getIncludeComments(), true);
                    } finally {
                        if (a1 != null) {
                            a1.dispose();
                        }
                    }
                    break;
                }

                default:
                    throw new PresentationException("This export format is not implemented for PPTX yet.");
            }

            OperationTracker.finish(v1.newRequest(), stream);
        } catch (WrappedException p1) {
            OperationTracker.abort(v1.newRequest());
            throw new PresentationException("Saving aborted.", p1);
        }
    }

    private void saveAsPackage(RandomAccessStream stream, boolean strict) {
        prepareForSave();
        OutputPackage package1 = new OutputPackage();
        try {
            new OdpSerializer().writePresentation(this, package1, strict);
            package1.save(stream);
        } finally {
            if (package1 != null) {
                package1.dispose();
            }
        }
    }

    private void prepareForSave() {
        ((SlideHeaderFooterApplier) getPlaceholderSlides()).applyFooters();
    }

    @Override
    protected void finalize() throws Throwable {
        try {
            dispose();
        } finally {
            super.finalize();
        }
    }

    /**
     * Releases the blob storage, the source stream and, once no other presentation remains, the cached font sources.
     */
    @Override
    public final void dispose() {
        if (blobManager != null) {
            blobManager.dispose();
            blobManager = null;
        }

        if (streamBuffer != null) {
            streamBuffer.dispose();
            streamBuffer = null;
        }

        if (disposed.compareAndSet(false, true) && liveCount.decrementAndGet() == 0) {
            FontCache.getInstance().clearSources();
        }
        options.clearMappings();
    }

    @Override
    public final Presentation getPresentation() {
        return this;
    }

    final void scaleAll(float width, float height, float length) {
        Iterator iterator = getCustomProperties().iterator();
        try {
            while (iterator.hasNext()) {
                GroupShape section = (GroupShape) iterator.next();
                section.scale(width, height, length);
                Iterator slideIterator = section.getChildren().iterator();
                try {
                    while (slideIterator.hasNext()) {
                        ((LayoutSlide) slideIterator.next()).scale(width, height, length);
                    }
                } finally {
                    if (TypeHelper.isInstanceOf(slideIterator, Disposable.class)) {
                        ((Disposable) slideIterator).dispose();
                    }
                }
            }
        } finally {
            if (TypeHelper.isInstanceOf(iterator, Disposable.class)) {
                ((Disposable) iterator).dispose();
            }
        }
        if ((LayoutTree) getSections().getLayoutTree() != null) {
            ((LayoutTree) getSections().getLayoutTree()).applyLayout();
        }

        Iterator notesIterator = getLayoutSlides().iterator();
        try {
            while (notesIterator.hasNext()) {
                ((PresentationSlide) notesIterator.next()).scale(width, height, length);
            }
        } finally {
            if (TypeHelper.isInstanceOf(notesIterator, Disposable.class)) {
                ((Disposable) notesIterator).dispose();
            }
        }
    }

    final void translateAll(final float x, final float y) {
        Iterator iterator = getCustomProperties().iterator();
        try {
            while (iterator.hasNext()) {
                ((GroupShape) iterator.next()).translate(x, y);
            }
        } finally {
            if (TypeHelper.isInstanceOf(iterator, Disposable.class)) {
                ((Disposable) iterator).dispose();
            }
        }

        Iterator slideIterator = getLayoutSlides().iterator();
        try {
            while (slideIterator.hasNext()) {
                ((PresentationSlide) slideIterator.next()).translate(x, y);
            }
        } finally {
            if (TypeHelper.isInstanceOf(slideIterator, Disposable.class)) {
                ((Disposable) slideIterator).dispose();
            }
        }
    }

    final int getTransientDepth() {
        return transientDepth;
    }

    final void setTransientDepth(int value) {
        transientDepth = value;
        if (value == 0) {
            clearChainIds();
        }
    }

    final void registerChainId(int value) {
        if (chainIds.containsItem(value)) {
            throw new ArgumentException2("Already exists", "chain");
        }
        chainIds.addItem(value);
    }

    final void clearChainIds() {
        chainIds.clear();
    }

    final boolean hasChainId(int value) {
        return chainIds.containsItem(value);
    }

    private static long[] idSeed = {0L};

    final SaveContext getSaveContext() {
        return saveContext;
    }

}
