/*
 * Moves audio-frame settings between the binary shape records and an AudioShape. applyShapeDetails
 * reads them: it checks the shape's linked container and audio object, applies the general shape
 * format, and derives the play mode from an optional blip entry. It then dispatches on the
 * container's record type to one of four readers, each setting a link path or CD track range, a
 * link mode and the loop flag. writeAudio writes them: it takes the next object id from the
 * parent's counter, adds a linked or embedded container for modes 0 and 1, records the id in the
 * client data, and adds a blip entry when the play mode is 0.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.animation.exceptions.ArgumentOutOfRangeException2;
import com.belvovio.signature.internal.animation.exceptions.InvalidDataException;
import com.belvovio.signature.internal.animation.exceptions.NullReferenceException;
import com.belvovio.signature.internal.binary.records.BlipStoreEntry;
import com.belvovio.signature.internal.binary.records.ColorIndex;
import com.belvovio.signature.internal.binary.records.ControlObjectContainer;
import com.belvovio.signature.internal.c.a.s.i.records.EmbeddedObjectRecord;
import com.belvovio.signature.internal.binary.records.EnvironmentContainer;
import com.belvovio.signature.internal.binary.records.FlagRecord;
import com.belvovio.signature.internal.binary.records.IntegerAtom;
import com.belvovio.signature.internal.binary.records.PropertyTable2;
import com.belvovio.signature.internal.binary.records.ResourceListRecord;
import com.belvovio.signature.internal.binary.records.SettingsGroup;
import com.belvovio.signature.internal.binary.records.ShapeFinder;
import com.belvovio.signature.internal.binary.records.ShapeGroupContainer2;
import com.belvovio.signature.internal.binary.records.TimeRangeRecord;
import com.belvovio.signature.internal.binary.records.ValueRecord;
import com.belvovio.signature.internal.binary.records.VbaStorageContainer;
import com.belvovio.signature.internal.c.a.s.i.codec.ArgbColor;
import com.belvovio.signature.internal.c.a.s.i.types.TypeHelper;
import com.belvovio.signature.internal.c.a.s.i.propertystorage.ArrayHelper;

class AudioFrameWriter extends ShapeFormatter {
    static void applyShapeDetails(PptShape shape) {
        // The shape's handler must be an ExContainerContext. Its linked record is required, and a
        // missing one throws InvalidDataException before anything on the shape is changed.
        ExContainerContext context = (ExContainerContext) shape.getHandler();
        if (context.getStrokeStyle() == null)
            throw new InvalidDataException("No linked object for AudioFrame!");
        // TypeHelper.cast yields null when the record is not an AudioShape, and that case is
        // reported as a NullReferenceException.
        AudioShape audio = TypeHelper.cast(context.getRecord(), AudioShape.class);
        if (audio == null)
            throw new NullReferenceException("AudioFrame isn't created!");
        ShapeGroupContainer2 shapeRecord = TypeHelper.cast(shape.getShapeRecord(), ShapeGroupContainer2.class);
        // General shape formatting is applied before any audio field is set.
        applyShapeFormat(shape);
        BlipStoreEntry blipEntry = null;
        // The shape record and its client data are dereferenced without a check; only the blip
        // entry inside them is optional.
        if (shapeRecord.getClientData().getRecord4116() != null)
            blipEntry = shapeRecord.getClientData().getRecord4116().getBinaryTag();
        // The bit valued 4 in the reference count picks the mode: clear gives 1, set gives 0, and
        // a missing blip entry gives 1. For example, 1284, the count that writeAudio stores, has
        // 1284 & 4 = 4, so it reads back as play mode 0, the same mode that wrote it.
        if (blipEntry != null)
            audio.playMode = (blipEntry.getRefCount() & 4) == 0 ? 1 : 0;
        else
            audio.playMode = 1;

        audio.setMediaAction(Hyperlink.getMediaAction());
        // Volume is set to the fixed value 2 here, whatever the records hold.
        audio.setVolume(2);

        // The record type of the linked ExContainer decides how the audio source is read
        switch (context.getStrokeStyle().getRecordType() & 0xffff) {
            case 4110:
                readCdAudio(context);
                break;
            case 4112:
                readLinkedAudioFromStorage(context);
                break;
            case 4109:
                readLinkedAudioFromTable(context);
                break;
            case 4111:
                readEmbeddedAudio(context);
                break;
            default:
                throw new ArgumentOutOfRangeException2("Unknown ExContainer for OleObjectFrame!");
        }
    }

    private static void readEmbeddedAudio(ExContainerContext context) {
        ControlObjectContainer container = (ControlObjectContainer) context.getStrokeStyle();
        AudioShape audio = TypeHelper.cast(context.getRecord(), AudioShape.class);
        PresentationContext2 presentationContext = context.getSlideDoc().getPresentationContext();
        FlagRecord flags = container.getHeader3();
        // Both paths are cleared first, so a failed lookup leaves them empty instead of keeping
        // older values.
        audio.linkPathDisplay = "";
        audio.linkPath = "";
        try {
            // The object reference is narrowed to int for the lookup. Any RuntimeException raised
            // here is swallowed, and in that case link mode 1 is never set.
            EmbeddedObjectRecord embeddedObject = presentationContext.getDocument().getSlides().findById((int) container.getObjectRef().getValue());
            if (embeddedObject.getPath() != null)
                audio.setLinkPathFromRecord(presentationContext.resolveFilePath(embeddedObject));
            audio.getAudioOwner().setLinkMode(1);
        } catch (RuntimeException e) {
            ArrayHelper.ignoreException(e);
        }
        // The loop flag is set even when the lookup above failed.
        audio.setPlayLoopMode(flags.isFlagBit0());
    }

    private static void readLinkedAudioFromStorage(ExContainerContext context) {
        VbaStorageContainer container = (VbaStorageContainer) context.getStrokeStyle();
        AudioShape audio = TypeHelper.cast(context.getRecord(), AudioShape.class);
        FlagRecord flags = container.getHeader4();
        // A missing file-name record gives an empty link path rather than null.
        audio.setLinkPathLong((container.getFileName() == null) ? "" : container.getFileName().getValue());
        audio.getAudioOwner().setLinkMode(0);
        audio.setPlayLoopMode(flags.isFlagBit0());
    }

    private static void readLinkedAudioFromTable(ExContainerContext context) {
        PropertyTable2 container = (PropertyTable2) context.getStrokeStyle();
        AudioShape audio = TypeHelper.cast(context.getRecord(), AudioShape.class);
        FlagRecord flags = container.getFirstProperty();
        // The default property supplies the path here; when it is absent the path becomes empty.
        audio.setLinkPathLong((container.getDefaultProperty() == null) ? "" : container.getDefaultProperty().getValue());
        audio.getAudioOwner().setLinkMode(0);
        audio.setPlayLoopMode(flags.isFlagBit0());
    }

    private static void readCdAudio(ExContainerContext context) {
        SettingsGroup settings = (SettingsGroup) context.getStrokeStyle();
        AudioShape audio = TypeHelper.cast(context.getRecord(), AudioShape.class);
        FlagRecord flags = settings.getChildF();
        TimeRangeRecord timeRange = settings.getTimeRange();
        // Track numbers take the low byte of each flags field, so a start field of 0x0103 gives
        // track 3. The times are taken unchanged from the minutes fields.
        audio.setAudioCdStartTrack(timeRange.getStartFlags() & 0xFF);
        audio.setAudioCdStartTrackTime(timeRange.getStartMinutes());
        audio.setAudioCdEndTrack(timeRange.getEndFlags() & 0xFF);
        audio.setAudioCdEndTrackTime(timeRange.getEndMinutes());

        // Link mode 2 is set only by this CD reader.
        audio.getAudioOwner().setLinkMode(2);
        audio.setPlayLoopMode(flags.isFlagBit0());
    }

    static void writeAudio(AudioShape audio, ShapeFinder parent, int blipType, PptShapeNode node) {
        ShapeGroupContainer2 shapeRecord = node.getShapeRecord();
        // A node without a shape record is skipped entirely, and the parent's counter is not
        // advanced.
        if (shapeRecord == null)
            return;
        ResourceListRecord clientData = shapeRecord.getClientData();
        RenderContext renderContext = node.getContainer().getRootModel().getRenderContext();
        // Take the next object id from the parent's counter
        IntegerAtom counter = parent.getTextBox();
        // The counter holds the next free id. Its value becomes this audio's id and the counter
        // moves up by one, so a value of 5 gives id 5 and leaves 6.
        long index = counter.getValue();
        counter.setValue(index + 1L);
        long objectId = index;

        // Mode 0 adds a storage container carrying the file name. Mode 1 adds an embedded
        // container that refers to the embedded audio data when there is some. Any other mode adds
        // no container, but the value record below is still written.
        switch (audio.getAudioOwner().getMode()) {
            case 0:
                VbaStorageContainer linkedContainer = new VbaStorageContainer();
                parent.getChildren().addItem(linkedContainer);
                linkedContainer.getHeader4().setValue(objectId);
                linkedContainer.getHeader4().setFlagBit0(audio.getPlayLoopMode());
                linkedContainer.getFileName().setFlagBit0(audio.getLinkPathLong());
                break;
            case 1:
                ControlObjectContainer embeddedContainer = new ControlObjectContainer();
                parent.getChildren().addItem(embeddedContainer);
                embeddedContainer.getHeader3().setValue(objectId);
                embeddedContainer.getHeader3().setFlagBit0(audio.getPlayLoopMode());
                if (audio.getAudioData() != null)
                    embeddedContainer.getObjectRef().setValue(AudioEmbedder.embedAudio(audio.getAudioData(), renderContext) & 0xFFFFFFFFL);
                break;
        }

        ValueRecord valueRecord = new ValueRecord();
        // Reading the counter again after the increment and subtracting one gives back the id
        // taken above: a counter of 6 yields 5. The mask keeps the result in unsigned 32-bit
        // range.
        valueRecord.setValue(((parent.getTextBox().getValue() & 0xFFFFFFFFL) - 1L) & 0xFFFFFFFFL);
        clientData.addChild(valueRecord);
        // A blip entry is written only for play mode 0, and applyShapeDetails reads that same
        // entry back as mode 0 through its reference count.
        if (audio.playMode == 0) {
            EnvironmentContainer environment = new EnvironmentContainer();
            clientData.addChild(environment);
            BlipStoreEntry blipEntry = new BlipStoreEntry();
            environment.getChildren().addItem(blipEntry);
            blipEntry.setBlipReference(new ColorIndex(6L, ArgbColor.knownColor35().copyOf()));
            // 1284 has the bit valued 4 set, which the reader maps to play mode 0.
            blipEntry.setRefCount(1284);
            blipEntry.setBlipSize(0L);
            blipEntry.setBlipType((short) blipType);
        }
    }
}
