/*
 * Adds an audio clip to the slide document's media list and returns the id it was given.
 * embedAudio finds the list, creating and registering a new one with its counter at 0 when the
 * document returns none. It then appends a MediaEntry that holds the clip's file name, a content
 * type chosen from the file extension, the new id and the raw bytes. Ids come from a counter
 * stored on the list itself, so each call on the same list gets the next integer.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.binary.records.FontTableRecord2;
import com.belvovio.signature.internal.core.api.slides.impl.ppt.MediaEntry;
import com.belvovio.signature.internal.binary.records.SlideDocument;
import com.belvovio.signature.internal.io.file.FontNames;

class AudioEmbedder {
    public static int embedAudio(BinaryContent content, SlideRenderContext embedContext) {
        FontTableRecord2 mediaList = getMediaList(embedContext);
        // The cast throws ClassCastException unless the content is AudioData.
        int mediaIndex = addMediaItem((AudioData) content, mediaList);
        return mediaIndex;
    }

    private static FontTableRecord2 getMediaList(SlideRenderContext embedContext) {
        SlideDocument slideDocument = embedContext.getPresentationContext().getRootContainer().getSlideDocument();
        FontTableRecord2 mediaList = slideDocument.getFontTable();

        if (mediaList == null) {
            mediaList = new FontTableRecord2();
            mediaList.getIdCounter().setValue(0);
            slideDocument.addMediaEntry(mediaList);
        }

        return mediaList;
    }

    private static int addMediaItem(AudioData audio, FontTableRecord2 mediaList) {
        // The id is taken from the counter before the entry is built, and is stored on the entry
        // further down.
        int mediaIndex = nextMediaId(mediaList);
        MediaEntry entry = new MediaEntry();
        mediaList.getChildren().addItem(entry);
        entry.getFileNameAtom().setFileName(audio.getExtras().getFileName());

        String extension = FontNames.getExtension(audio.getExtras().getFileName());
        if (extension == null) {
            extension = com.belvovio.signature.internal.core.api.slides.ms.System.StringUtils.Empty;
        }

        // Only an extension that matches .wav or .aif, under the comparison mode passed here, is
        // kept as the content type; every other extension maps to "wave".
        if (com.belvovio.signature.internal.core.api.slides.ms.System.StringUtils.equalsWithComparison(extension, ".wav", (short) 5)
                || com.belvovio.signature.internal.core.api.slides.ms.System.StringUtils.equalsWithComparison(extension, ".aif", (short) 5)) {
            entry.getMediaType().setContentType(extension);
        } else {
            entry.getMediaType().setContentType("wave");
        }

        entry.setId(mediaIndex);
        entry.getBinaryContent().setBytes(audio.getBinaryData());
        return mediaIndex;
    }

    private static int nextMediaId(FontTableRecord2 mediaList) {
        // This is a pre-increment: a counter at 0 becomes 1 and 1 is returned, so a freshly
        // created list hands out 1, then 2, and never 0.
        mediaList.getIdCounter().setValue(mediaList.getIdCounter().getValue() + 1);

        return mediaList.getIdCounter().getValue();
    }
}
