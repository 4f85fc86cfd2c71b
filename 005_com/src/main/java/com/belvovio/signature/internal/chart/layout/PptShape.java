/*
 * Wraps one binary shape container read from a slide or a group and decides which kind of handler
 * object will process it. The constructor resolves ownership first, then loads the shape id, the
 * master-shape reference and any embedded package blob, then computes an integer handler kind, and
 * finally may add itself to its slide. For most kinds getHandler builds the handler lazily through
 * createHandler. On the rotated path, resolveHandlerKind builds OLE, control and
 * external-container handlers on the spot, so createHandler never replaces them. The slide's
 * deserialization context is shared state: shapes read its shape index, finder and blip store, and
 * add counters and messages to it.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.chart.layout.collections.Generic.GenericList;
import com.belvovio.signature.internal.animation.exceptions.ArgumentNullException2;
import com.belvovio.signature.internal.animation.exceptions.ArgumentOutOfRangeException2;
import com.belvovio.signature.internal.io.file.MemoryStream;
import com.belvovio.signature.internal.odf.text.ShapeInfoElement;
import com.belvovio.signature.internal.opc.contenttypes.OpcPackage2;
import com.belvovio.signature.internal.binary.records.BinaryDataRecord3;
import com.belvovio.signature.internal.binary.records.ControlObjectContainer;
import com.belvovio.signature.internal.binary.records.DrawingContainer2;
import com.belvovio.signature.internal.binary.records.EscherContainer;
import com.belvovio.signature.internal.binary.records.ExternalStorageAtom;
import com.belvovio.signature.internal.binary.records.FlaggedLongRecord;
import com.belvovio.signature.internal.binary.records.ItemAccessor;
import com.belvovio.signature.internal.binary.records.OfficeArtPropertyTable;
import com.belvovio.signature.internal.binary.records.OleObjectContainer;
import com.belvovio.signature.internal.binary.records.PropertyTable2;
import com.belvovio.signature.internal.chart.layout.impl.records.Record1055;
import com.belvovio.signature.internal.chart.layout.impl.records.Record1062;
import com.belvovio.signature.internal.chart.layout.impl.records.RecordArray;
import com.belvovio.signature.internal.binary.records.RecordBase;
import com.belvovio.signature.internal.binary.records.ResourceListRecord;
import com.belvovio.signature.internal.binary.records.SettingsGroup;
import com.belvovio.signature.internal.binary.records.ShapeContainerBase;
import com.belvovio.signature.internal.binary.records.ShapeFinder;
import com.belvovio.signature.internal.binary.records.ShapeGroupContainer2;
import com.belvovio.signature.internal.chart.layout.impl.records.ShapeType;
import com.belvovio.signature.internal.binary.records.UserDefinedProperties;
import com.belvovio.signature.internal.binary.records.VbaStorageContainer;
import com.belvovio.signature.internal.chart.layout.impl.util.TypeHelper;
import com.belvovio.signature.internal.chart.layout.ms.System.Convert;
import com.belvovio.signature.internal.chart.layout.ms.System.Disposable;
import com.belvovio.signature.internal.chart.layout.ms.System.EnumUtils;
import com.belvovio.signature.internal.chart.layout.ms.System.Int32Helper;
import com.belvovio.signature.internal.chart.layout.ms.System.Int64Helper;
import com.belvovio.signature.internal.chart.layout.ms.System.StringUtils;

import java.util.Iterator;

class PptShape {
    private ShapeContainerBase shapeRecord;

    private Slide owner;
    private GroupShape parentShape;
    /**
     * Stays -1 only until the constructor calls resolveHandlerKind, which assigns a value on each
     * of its paths; createHandler later turns the value into a handler.
     */
    private int handlerKind = -1;
    /**
     * Copied from the shape properties in loadMasterShape; a value whose low 32 bits are zero
     * keeps linkMasterShape from adding the shape to its slide.
     */
    private long shapeId = 0;
    /**
     * Normally built lazily by getHandler from handlerKind; the rotated-shape lookups in
     * resolveHandlerKind set it directly instead.
     */
    private SlideAtomProcessor handler;
    /**
     * Set only when the anchor table carries a nonzero entry 769 that resolves in the context's
     * shape index.
     */
    private PptShape masterShape = null;
    /**
     * Package opened from the udef binary property; blobPackage is the element located inside it
     * that supplies both checksums.
     */
    private OpcPackage2 modernBlob;
    private ShapeInfoElement blobPackage;
    /**
     * hasErrors holds the raw result of ShapeParser.matchesChecksum and hasWarnings that of
     * matchesAltChecksum; both stay false when no blob is parsed.
     */
    private boolean hasErrors = false;
    private boolean hasWarnings = false;

    protected boolean isVisible = true;

    PptShape(ShapeContainerBase shapes, Object obj) {
        this.shapeRecord = shapes;

        // Must run first, because initialize and resolveHandlerKind read getOwner and
        // getParentShape.
        this.setOwner(obj);
        // initialize sets shapeId, which linkMasterShape tests afterwards, so the calls cannot be
        // reordered.
        this.initialize();

        this.resolveHandlerKind();
        this.linkMasterShape();
    }

    void initialize() {
        this.loadMasterShape();
        this.loadModernBlob();
        this.checkAnchor();
    }

    final void setShapeId(long value) {
        this.shapeId = value;
    }

    /**
     * Adds this shape to its slide only when it has an owner, a shape id with nonzero low 32 bits
     * and a parent group, so shapes placed directly on a slide are never added here.
     */
    private void linkMasterShape() {
        if (this.getOwner() == null) {
            return;
        }

        if ((this.shapeId & 0xFFFFFFFFL) == 0) {
            return;
        }

        if (this.getParentShape() == null) {
            return;
        }

        this.getOwner().addShape(this);
    }

    /**
     * With user props the kind starts at 1 and stays 1 when udef props are absent; otherwise
     * isTextShape may refine it to 4 or isGroupShape to 7, and both write the field themselves.
     * Without user props, a background shape with no parent group gets 0, the shape-props instance
     * selects a kind in the switch, and a nonzero rotation then runs lookups that can override
     * that kind.
     */
    private void resolveHandlerKind() {
        if (this.shapeRecord.getUserProps() != null) {
            this.handlerKind = 1;
            if (this.shapeRecord.getUdefProps() == null) {
                return;
            }

            if (this.isTextShape()) {
                return;
            }

            if (this.isGroupShape()) {
                return;
            }
        } else {
            OfficeArtPropertyTable anchor = this.getShapeRecord().getAnchor();
            int record = this.getShapeRecord().getShapeProps().getRecordInstance();
            // The background shortcut applies only to shapes directly on a slide; inside a group
            // the instance switch decides.
            if (this.parentShape == null &&
                    this.getShapeRecord().getShapeProps().isBackground()) {
                this.handlerKind = 0;
                return;
            }

            // When the parent group is a PieSliceIndex, instances 1, 3 and 202 become kind 5 and
            // instance 20 becomes kind 6, and the method returns before the rotation check.
            boolean usePio = TypeHelper.cast(this.getParentShape(), PieSliceIndex.class) != null;
            switch (record) {
                case 0: {
                    // Instance 0 gives kind 3 when the anchor holds entry 325, else kind 2.
                    if (anchor != null && anchor.getEntries().containsKey(325)) {
                        this.handlerKind = 3;
                    } else {
                        this.handlerKind = 2;
                    }
                }
                break;

                case 1:
                case 3:
                case 202: {
                    if (usePio) {
                        this.handlerKind = 5;
                        return;
                    }

                    this.handlerKind = 3;
                }
                break;

                case 75: {
                    // Instance 75 gives kind 9 when anchor entry 261 is a BinaryDataRecord3, else
                    // kind 3.
                    if (anchor != null && TypeHelper.cast(anchor.getEntries().get(261), BinaryDataRecord3.class) != null) {
                        this.handlerKind = 9;
                    } else {
                        this.handlerKind = 3;
                    }
                }
                break;

                case 20: {
                    if (usePio) {
                        this.handlerKind = 6;
                        return;
                    }

                    this.handlerKind = 8;
                }
                break;

                default: {
                    // Instances 32 through 40 inclusive share kind 8 with instance 20; for
                    // example, 36 gives 8 and 41 falls through to 3.
                    if (record >= 32 && record <= 40) {
                        this.handlerKind = 8;
                    } else {
                        this.handlerKind = 3;
                    }
                }
                break;
            }

            // Reached only when the switch did not return early; the direct cast requires the
            // record to be a ShapeGroupContainer2 at this point.
            ShapeGroupContainer2 sp = (ShapeGroupContainer2) this.getShapeRecord();
            // For rotated shapes the client-data shape id is looked up through the document's
            // finder. If client data or the finder is missing, or no lookup matches, kind 9
            // replaces the switch result.
            if (sp.getRotation() != 0) {
                Slide slide = this.getOwner();
                ShapeFinder finder = slide.getDeserializationContext().getDocument().getShapeFinder();
                if (this.getShapeRecord().getClientData() != null &&
                        this.getShapeRecord().getClientData().getRecord3009() != null &&
                        finder != null) {
                    long id = this.getShapeRecord().getClientData().getRecord3009().getShapeId();
                    // A found record whose link value names an ExternalStorageAtom in the blip
                    // store becomes an OLE object (types 0xFCC and 0xFCE give kind 14) or a
                    // control (0xFEE gives kind 15). Any other record type throws
                    // ArgumentOutOfRangeException2.
                    ItemAccessor record2 = finder.findRecordById(id);
                    if (record2 != null && record2.getLinkRecord() != null) {
                        long blipId = record2.getLinkRecord().getValue();
                        ExternalStorageAtom picture = TypeHelper.cast(slide.getDeserializationContext().getBlipStore().getBlipById(blipId), ExternalStorageAtom.class);
                        if (picture != null) {
                            EscherContainer oleRec = (EscherContainer) record2;
                            switch (oleRec.getRecordType() & 0xFFFF) {
                                case 0xFCC:
                                case 0xFCE:
                                    this.handlerKind = 14;
                                    this.handler = new OleObjectRecord(this);
                                    ((OleObjectRecord) this.handler).setStyles(oleRec, picture);
                                    break;

                                case 0xFEE:
                                    this.handlerKind = 15;
                                    this.handler = new OleControlRecord(this);
                                    ((OleControlRecord) this.handler).setStyles(oleRec, picture);
                                    break;

                                default:
                                    throw new ArgumentOutOfRangeException2("pptExContainer");
                            }

                            return;
                        }
                    }

                    // The fallback lookups run in a fixed order: shape by id (13), then picture by
                    // id as ControlObjectContainer (10) or VbaStorageContainer (11). Only when no
                    // picture exists are the child property table (11) and settings group (12)
                    // lookups tried. A picture that matches neither type falls to kind 9 without
                    // trying the later lookups.
                    OleObjectContainer ole = finder.findShapeById(id);
                    if (ole != null) {
                        this.handlerKind = 13;
                        this.handler = new ExContainerContext(this);
                        ((ExContainerContext) this.handler).setSource(ole);
                        return;
                    }

                    EscherContainer escher = finder.findPictureById(id);
                    if (escher != null) {
                        ControlObjectContainer cont = TypeHelper.cast(escher, ControlObjectContainer.class);
                        VbaStorageContainer ctrl = TypeHelper.cast(escher, VbaStorageContainer.class);
                        if (cont != null) {
                            this.handlerKind = 10;
                            this.handler = new ExContainerContext(this);
                            ((ExContainerContext) this.handler).setSource(cont);
                            return;
                        }

                        if (ctrl != null) {
                            this.handlerKind = 11;
                            this.handler = new ExContainerContext(this);
                            ((ExContainerContext) this.handler).setSource(ctrl);
                            return;
                        }
                    } else {
                        PropertyTable2 table = TypeHelper.cast(finder.findChildById(id), PropertyTable2.class);
                        if (table != null) {
                            this.handlerKind = 11;
                            this.handler = new ExContainerContext(this);
                            ((ExContainerContext) this.handler).setSource(table);
                            return;
                        }

                        SettingsGroup set = TypeHelper.cast(finder.findDataById(id), SettingsGroup.class);
                        if (set != null) {
                            this.handlerKind = 12;
                            this.handler = new ExContainerContext(this);
                            ((ExContainerContext) this.handler).setSource(set);
                            return;
                        }
                    }
                }

                this.handlerKind = 9;
            }
        }
    }

    /**
     * As a side effect, writes kind 4 when it returns true; it dereferences udef props, which the
     * caller has already checked for null.
     */
    private boolean isTextShape() {
        if (!this.shapeRecord.getUdefProps().isLockAspectRatio()) {
            return false;
        }

        this.handlerKind = 4;
        return true;
    }

    /**
     * Needs property 1280 to be present, property 1284 to be a RecordArray whose count in its low
     * 16 bits is at least 1, and every child to be acceptable; then it sets kind 7. For example, a
     * count of 0x10000 masks to 0 and fails.
     */
    private boolean isGroupShape() {
        if (!this.shapeRecord.getUdefProps().getPropertyRecord().containsKey(1280)) {
            return false;
        }

        RecordArray geom = TypeHelper.cast(this.getShapeRecord().getUdefProps().getPropertyRecord().get(1284), RecordArray.class);
        if (geom != null && (geom.getCount() & 0xFFFF) >= 1 && !this.hasUnsupportedChildren()) {
            this.handlerKind = 7;
            return true;
        }

        return false;
    }

    /**
     * Returns true when the record is not a DrawingContainer2, or when any child after the first
     * is not a ShapeGroupContainer2, has no shape props, or has an instance outside the accepted
     * list. A container with no children after the first returns false. Example: children [first,
     * instance 75, instance 5] return true, because 5 is not accepted.
     */
    private boolean hasUnsupportedChildren() {
        DrawingContainer2 container = TypeHelper.cast(this.shapeRecord, DrawingContainer2.class);
        if (container == null) {
            return true;
        }

        GenericList<Integer> accepted = new GenericList<Integer>();
        accepted.addItem(75);
        accepted.addItem(3);
        accepted.addItem(1);
        accepted.addItem(2);
        accepted.addItem(23);
        accepted.addItem(8);
        accepted.addItem(42);
        accepted.addItem(20);
        accepted.addItem(32);
        accepted.addItem(33);
        accepted.addItem(34);

        // the first child record is skipped
        boolean isOwner = false;
        Iterator iterator = container.getChildren().iterator();
        try {
            while (iterator.hasNext()) {
                RecordBase record = (RecordBase) iterator.next();
                if (!isOwner) {
                    isOwner = true;
                    continue;
                }

                ShapeGroupContainer2 shape = TypeHelper.cast(record, ShapeGroupContainer2.class);
                if (shape == null) {
                    return true;
                }

                if (shape.getShapeProps() == null) {
                    return true;
                }

                if (!accepted.containsItem(shape.getShapeProps().getRecordInstance())) {
                    return true;
                }
            }

            return false;
        } finally {
            // Disposes the iterator when it is Disposable, including after the early returns
            // inside the loop.
            if (TypeHelper.isInstance(iterator, Disposable.class)) {
                ((Disposable) iterator).dispose();
            }
        }
    }

    /**
     * Kinds 0, 1, 4, 5, 6 and 7 get specialised handlers; any other kind, including 2, 3, 8 and 9,
     * gets a plain SlideAtomProcessor.
     */
    private void createHandler() {
        switch (this.handlerKind) {
            case 0:
                this.handler = new LayoutCacheHolder(this);
                break;

            case 1:
                this.handler = new GroupShape(this);
                break;

            case 4:
                this.handler = new PieSliceIndex(this);
                break;

            case 5:
                this.handler = new TargetedSlide(this);
                break;

            case 6:
                this.handler = new ColorFlagsSlide(this);
                break;

            case 7:
                this.handler = new TableSlide(this);
                break;

            default:
                this.handler = new SlideAtomProcessor(this);
                break;
        }
    }

    /**
     * Accepts a Slide or a GroupShape. For a group, the owner becomes the group's slide and this
     * shape is queued in the group's pending list. Any other object leaves both owner and
     * parentShape null.
     */
    private void setOwner(Object value) {
        this.owner = TypeHelper.cast(value, Slide.class);
        this.parentShape = TypeHelper.cast(value, GroupShape.class);
        if (this.parentShape != null) {
            this.owner = this.parentShape.getSlide();
            this.parentShape.getPendingGroups().addItem(this);
        }
    }

    /**
     * The shape id is copied first so that the error message below can print it. When anchor entry
     * 769 is nonzero in its low 32 bits, the referenced master must already be in the context's
     * shape index; otherwise ArgumentNullException2 names both ids in X4 hex format. This path
     * needs a non-null owner.
     */
    private void loadMasterShape() {
        if (this.shapeRecord.getShapeProps() != null) {
            this.shapeId = this.shapeRecord.getShapeProps().getShapeId();
        }

        OfficeArtPropertyTable anchor = this.shapeRecord.getAnchor();
        if (anchor != null) {
            // Direct cast: entry 769, when present, must be a FlaggedLongRecord.
            FlaggedLongRecord prop = (FlaggedLongRecord) anchor.getEntries().get(769);
            if (prop != null && (prop.getValue() & 0xFFFFFFFFL) != 0) {
                if (!this.getOwner().getDeserializationContext().getShapeIndex().containsKey(prop.getValue())) {
                    throw new ArgumentNullException2(StringUtils.concatAll("There is no master shape [0x", Int64Helper.longToStringWithFormat(prop.getValue(), "X4"), "] for current shape 0x", Int64Helper.longToStringWithFormat(this.getShapeId(), "X4"), "!"));
                }

                this.masterShape = (PptShape) this.getOwner().getDeserializationContext().getShapeIndex().get_Item(prop.getValue());
            }
        }
    }

    private void checkAnchor() {
        ResourceListRecord pptInfo = this.getShapeRecord().getClientData();
        if (pptInfo != null) {
            Record1055 fgte = pptInfo.getRecord1055();
            Record1062 orc = pptInfo.getRecord1062();
            if (fgte != null && orc != null) {
                if (this.getOwner().getSlideType() == 2) {
                }
            }
        }
    }

    /**
     * Skips shapes with no owner, owners in super context, and shapes without a BinaryDataRecord3
     * at udef property 937. For the rest it counts the blob, builds a location prefix for
     * messages, and parses only data longer than one byte.
     */
    private void loadModernBlob() {
        if (this.getOwner() == null) {
            return;
        }

        UserDefinedProperties udef = this.getShapeRecord().getUdefProps();
        if (this.getOwner().isSuperContext()) {
            return;
        }

        boolean hasBlob = udef != null && TypeHelper.cast(udef.getPropertyRecord().get(937), BinaryDataRecord3.class) != null;
        if (!hasBlob) {
            return;
        }

        // Counted before the length check, so blobs of zero or one byte still add to blobCount.
        this.getOwner().getDeserializationContext().blobCount++;
        // The prefix reads "[+] Slide: 0x… | ShapeID: 0x… | Type: 0x… [name]", and the slide part
        // appears only when a persist atom exists.
        String shapeInfo = "[+] ";
        if (this.getOwner().getPersistAtom() != null) {
            shapeInfo = StringUtils.concat(shapeInfo, StringUtils.concatAll("Slide: 0x", Int64Helper.longToStringWithFormat(this.getOwner().getPersistAtom().getId(), "X6"), " | "));
        }

        shapeInfo = StringUtils.concat(shapeInfo, StringUtils.concatAll("ShapeID: 0x", Int64Helper.longToStringWithFormat(this.getShapeId(), "X4"), " | "));
        shapeInfo = StringUtils.concat(shapeInfo, StringUtils.concatAll("Type: 0x", Int32Helper.intToStringWithFormat(this.getShapeRecord().getShapeProps().getRecordInstance(), "X4"), " [", EnumUtils.formatEnum(ShapeType.class, this.getShapeRecord().getShapeProps().getRecordInstance()), "]"));

        BinaryDataRecord3 pkgData = TypeHelper.cast(udef.getPropertyRecord().get(937), BinaryDataRecord3.class);
        if (pkgData != null && pkgData.getData().length > 1) {
            // A RuntimeException while opening, locating or parsing is reported as two context
            // messages and skips validateBlob; fields assigned before the failure keep their
            // values.
            try {
                this.modernBlob = new OpcPackage2(new MemoryStream(pkgData.getData()));
                this.blobPackage = new DownRevStgLocator(this.modernBlob.getDrsDownRevPart(), this.getOwner().getDeserializationContext().getDocumentHolder()).getDownRevStg();
                this.parseBlob(shapeInfo);
            } catch (java.lang.RuntimeException ex) {
                hasBlob = false;
                this.getOwner().getDeserializationContext().addMessage(shapeInfo);
                this.getOwner().getDeserializationContext().addMessage(StringUtils.concatAll("    Exception on loading of ModernBlob package: ", ex.getMessage()));
            }

            if (hasBlob) {
                this.validateBlob();
            }
        }
    }

    /**
     * Checks the Base64-decoded shape checksum through ShapeParser. When matchesChecksum returns
     * false, the context's invalidBlobCount grows and parser errors are logged: a single error
     * gets a "Problem description | " prefix, while several errors go on separate lines indented
     * by 25 spaces. The text checksum result is stored in every case.
     */
    private void parseBlob(String shapeInfo) {
        if (this.getShapeRecord() == null) {
            return;
        }

        PresentationContext2 context = this.getOwner().getDeserializationContext();
        ShapeParser parser = new ShapeParser(this);
        this.hasErrors = parser.matchesChecksum(Convert.fromBase64String(this.blobPackage.getShapeCheckSum()));
        if (!this.hasErrors) {
            context.invalidBlobCount++;
            if (parser.getErrors().size() > 0) {
                if (parser.getErrors().size() == 1) {
                    context.addMessage(StringUtils.concatAll("Problem description | ", (String) parser.getErrors().get_Item(0)));
                } else {
                    Iterator iterator = parser.getErrors().iterator();
                    try {
                        while (iterator.hasNext()) {
                            String row = (String) iterator.next();
                            context.addMessage(StringUtils.concatAll(StringUtils.repeat(' ', 25), row));
                        }
                    } finally {
                        if (TypeHelper.isInstance(iterator, Disposable.class)) {
                            ((Disposable) iterator).dispose();
                        }
                    }
                }
            }
        }

        this.hasWarnings = parser.matchesAltChecksum(Convert.fromBase64String(this.blobPackage.getTextCheckSum()));
    }

    private void validateBlob() {
    }

    final ShapeContainerBase getShapeRecord() {
        return this.shapeRecord;
    }

    final Slide getOwner() {
        return this.owner;
    }

    /**
     * Builds the handler on first access unless resolveHandlerKind already set one; the
     * constructor has already resolved the kind it depends on.
     */
    final SlideAtomProcessor getHandler() {
        if (this.handler == null) {
            this.createHandler();
        }

        return this.handler;
    }

    final GroupShape getParentShape() {
        return this.parentShape;
    }

    /**
     * Requires a parent group; for shapes placed directly on a slide getParentShape is null.
     */
    final ShapeCollection5 getParentContext() {
        return this.getParentShape().getGeometry();
    }

    final int getHandlerKind() {
        return this.handlerKind;
    }

    final long getShapeId() {
        return this.shapeId;
    }

    final PptShape getMasterShape() {
        return this.masterShape;
    }

    private GenericList<PptShape> children;

    /**
     * Created empty on first access, so callers never receive null.
     */
    final GenericList<PptShape> getChildren() {
        if (this.children == null) {
            this.children = new GenericList<PptShape>();
        }

        return this.children;
    }

    final OpcPackage2 getModernBlob() {
        return this.modernBlob;
    }

    final boolean hasErrors() {
        return this.hasErrors;
    }

    final boolean hasWarnings() {
        return this.hasWarnings;
    }
}
