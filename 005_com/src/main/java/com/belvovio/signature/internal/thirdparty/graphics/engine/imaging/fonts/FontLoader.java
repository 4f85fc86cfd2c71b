/*
 * Keeps a font registry that starts empty and grows with fonts loaded by file name or from raw
 * bytes held by a UniqueId. Both entry points parse their input with FontParser into FontSources
 * and pass each source to registerFontFile. That method opens the source, reads an AWT Font and
 * hands it to registerFont. registerFont registers the font with the local GraphicsEnvironment,
 * adds it to the registry and the source set, and rebuilds the families. Any failure reaches the
 * caller as FileNotFoundException2, including the ArgumentException2 that registerFont throws
 * after release.
 */
package com.belvovio.signature.internal.thirdparty.graphics.engine.imaging.fonts;

import com.belvovio.signature.internal.animation.exceptions.ArgumentException2;
import com.belvovio.signature.internal.animation.exceptions.FileNotFoundException2;
import com.belvovio.signature.internal.thirdparty.graphics.engine.imaging.fontengine.FontReader;
import com.belvovio.signature.internal.chart.layout.engine.impl.fonts.FontRegistry;
import com.belvovio.signature.internal.chart.layout.engine.impl.fonts.FontUtils;
import com.belvovio.signature.internal.font.cff.ByteArrayFontSource;
import com.belvovio.signature.internal.font.cff.FontFileEntry;
import com.belvovio.signature.internal.font.cff.FontParser;
import com.belvovio.signature.internal.font.cff.FontSource;
import com.belvovio.signature.internal.font.cff.FontSourceCollection;
import com.belvovio.signature.internal.io.file.FontNames;
import com.belvovio.signature.internal.io.file.RandomAccessStream;
import com.belvovio.signature.internal.thirdparty.graphics.engine.ms.System.StringUtils;
import com.belvovio.signature.internal.thirdparty.graphics.engine.ms.System.UniqueId;

import java.awt.Font;
import java.awt.GraphicsEnvironment;
import java.util.Arrays;

/**
 * Helper class for loading fonts from external resources
 */
public final class FontLoader extends FontHolder {

    /**
     * Starts empty, gains each registered source, and is passed to the registry on every rebuild.
     */
    private FontSourceCollection fontSet = new FontSourceCollection(new FontSource[0]);

    /**
     * Creates a new font registry.
     */
    public FontLoader() {
        parameters = new FontRegistry(FontUtils.createSortedMap());
        // The families are built from a map that is still empty, so the registry starts with no
        // fonts.
        parameters.init(FontUtils.createFontFamilies(parameters.getFontMap(), this), fontSet);
    }

    /**
     * Loads a font file found by the given name and registers every font it contains.
     *
     * @param name The name of the font file which should be included.
     */
    public void loadFontByName(String name) throws FileNotFoundException2 {
        // The error message names the normalized path, not the name as given.
        String normalizedPath = FontNames.normalizeName(name);
        FontFileEntry source = new FontFileEntry(normalizedPath);

        FontSource[] sources;
        try {
            FontParser parser = new FontParser();
            sources = parser.parse(source);

            for (FontSource fontSource : sources) {
                registerFontFile(fontSource);
            }
        } catch (Exception e) {
            // Every failure is rewrapped with this message, even a FileNotFoundException2 from
            // registerFontFile. Fonts already registered from earlier sources in the same file
            // stay registered.
            throw new FileNotFoundException2(StringUtils.format("The specified font '{0}' is not supported or the font file cannot be found", normalizedPath), e);
        }
    }

    /**
     * Loads the specified font and adds it to the collection of fonts available
     * for text operations.
     *
     * @param pointer The pointer to the font data buffer that must be loaded.
     * @param length  The length, in bytes, of the font data buffer that must be loaded.
     */
    public void addFontData(UniqueId pointer, int length) {
        // This check sits outside the try, so a null pointer gives ArgumentException2 and not
        // FileNotFoundException2.
        if (pointer == null)
            throw new ArgumentException2("Pointer can't be null");
        try {
            byte[] source = ((byte[]) pointer.getHandle().getBytes());
            // Fits the bytes to length. A 100-byte handle with length 60 keeps the first 60 bytes,
            // and with length 120 it pads 20 zero bytes. A negative length makes copyOfRange
            // throw, and that is wrapped below.
            if (source.length != length)
                source = Arrays.copyOfRange(source, 0, length);

            ByteArrayFontSource fontSource = new ByteArrayFontSource(source);
            FontParser parser = new FontParser();
            FontSource[] sources = parser.parse(fontSource);
            for (FontSource fontSource1 : sources) {
                registerFontFile(fontSource1);
            }
        } catch (Exception e) {
            throw new FileNotFoundException2("File not found", e);
        }
    }

    private void registerFontFile(FontSource fontSource) {
        try {
            // The finally block disposes the stream whether loading succeeds or fails.
            RandomAccessStream rStream = null;
            try {
                rStream = fontSource.openStream();
                Font resource = FontReader.loadFont(rStream.toInputStream());

                registerFont(resource, fontSource);
            } finally {
                if (rStream != null)
                    rStream.dispose();
            }
        } catch (Exception e) {
            String message;
            // Only file entries have a name to report; byte-array sources get a generic message.
            if (fontSource instanceof FontFileEntry)
                message = StringUtils.format("The specified font '{0}' is not supported or the font file cannot be found", ((FontFileEntry) fontSource).getName());
            else
                message = "File not found";
            throw new FileNotFoundException2(message, e);
        }
    }

    private void registerFont(Font font, FontSource fontSource) {
        if (parameters == null)
            throw new ArgumentException2("Parameter is not valid");

        // Registration with the GraphicsEnvironment happens before the lock and affects the whole
        // JVM.
        GraphicsEnvironment.getLocalGraphicsEnvironment().registerFont(font);
        synchronized (parameters) {
            parameters.addFont(font);
            fontSet.addSource(fontSource);
            // Families are rebuilt from the full font map after each font is added, under the same
            // lock that getParameterArray takes.
            parameters.init(FontUtils.createFontFamilies(parameters.getFontMap(), this), fontSet);
        }
    }

    @Override protected void releaseResources(boolean disposing) {
        parameters = null;
        super.releaseResources(disposing);
    }
}
