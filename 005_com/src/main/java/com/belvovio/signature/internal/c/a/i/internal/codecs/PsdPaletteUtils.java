/*
 * Static helpers used by PsdCreator. toPsdPalette turns any ColorPalette into a PsdPalette laid
 * out as 768 planar bytes: 256 reds, then greens, then blues. It keeps a transparent index only
 * from PsdPalette input. collectEntries rebuilds a resource list so that a transparency index
 * entry is present only when the palette has a transparent color.
 */
package com.belvovio.signature.internal.c.a.i.internal.codecs;

import com.belvovio.signature.internal.drawing.ColorPalette;
import com.belvovio.signature.internal.shaded.engine.imaging.IndexedPalette;
import com.belvovio.signature.internal.shaded.engine.imaging.fileformats.psd.PsdPalette;
import com.belvovio.signature.internal.fileformats.psd.PsdResource;
import com.belvovio.signature.internal.shaded.engine.imaging.fileformats.psd.resources.TransparencyIndexResource;
import com.belvovio.signature.internal.shaded.engine.imaging.internal.Exceptions.InvalidValueException;
import com.belvovio.signature.internal.shaded.engine.imaging.internal.reflection.TypeHelper;
import com.belvovio.signature.internal.shaded.engine.imaging.system.collections.Generic.ObjectList;

public class PsdPaletteUtils {
  /**
   * @param resources The resources to update.
   * @param colorPalette The palette.
   * @param version The version.
   * @return The resources without transparency index entries, plus one for a palette with a transparent color.
   */
  public static ObjectList<PsdResource> collectEntries(PsdResource[] resources, ColorPalette colorPalette, int version) {
    ObjectList<PsdResource> resourceList = new ObjectList<>();
    if (resources != null) {
      for (PsdResource resource : resources) {
        // Existing transparency index entries are dropped so none is carried over, and other
        // resources keep their order.
        if (!TypeHelper.isInstance(resource, TransparencyIndexResource.class))
          resourceList.addItem(resource);
      }
    }

    // Only a PsdPalette can add a transparency entry; other palettes pass through with nothing
    // added.
    IndexedPalette psdPalette = TypeHelper.cast(colorPalette, PsdPalette.class);
    if (psdPalette != null && psdPalette.hasTransparentColor()) {
      // With a transparent color, version 5 throws and version 6 passes.
      if (version < 6) {
        throw new InvalidValueException("To support transparency for indexed images at least psd 6.0 version is required.", "version");
      }
      TransparencyIndexResource transparencyIndex = new TransparencyIndexResource();
      transparencyIndex.setTransparencyIndex(psdPalette.getTransparentIndex());
      resourceList.addItem(transparencyIndex);
    }

    return resourceList;
  }

  /**
   * @param colorPalette The palette.
   * @return The PSD palette with planar red, green and blue entries.
   */
  public static IndexedPalette toPsdPalette(ColorPalette colorPalette) {
    byte[] data = null;
    boolean isCompact = false;
    IndexedPalette psdPaletteCandidate = TypeHelper.cast(colorPalette, PsdPalette.class);
    PsdPalette psdPalette = null;
    if (colorPalette != null) {
      // Raw entries are reused as they are when they hold exactly 768 bytes, or fewer for a
      // compact palette; otherwise the planar array is rebuilt from ARGB entries.
      if (psdPaletteCandidate != null && psdPaletteCandidate.getRawEntries() != null && (psdPaletteCandidate.getRawEntriesCount() == 768 || (psdPaletteCandidate.isCompactPalette() && psdPaletteCandidate.getRawEntriesCount() < 768))) {
        data = psdPaletteCandidate.getRawEntries();
      } else {
        data = new byte[768];

        // Entry i goes to bytes i, i+256 and i+512, and alpha is dropped. For example, 0xFF336699
        // at index 1 sets bytes 1, 257 and 513 to 0x33, 0x66 and 0x99. The loop requires at most
        // 256 entries, because index 256 would write blue past the end.
        int bIndex = 512;
        int[] argb32Entries = colorPalette.getArgb32Entries();
        for (int i = 0; i < argb32Entries.length; i++) {
          int c32 = argb32Entries[i];
          byte r = (byte) ((c32 >> 16) & 0xFF);
          byte g = (byte) ((c32 >> 8) & 0xFF);
          byte b = (byte) (c32 & 0xFF);
          data[i] = r;
          data[i + 0x100] = g;
          data[i + bIndex] = b;
        }
      }
      // The compact flag comes from the source palette even when the data was rebuilt to the full
      // 768 bytes.
      isCompact = colorPalette.isCompactPalette();
    } else {
      // A null palette yields a three-byte zero array and a non-compact palette.
      data = new byte[]{0, 0, 0};
    }

    if (psdPaletteCandidate != null && psdPaletteCandidate.hasTransparentColor()) {
      psdPalette = new PsdPalette(data, psdPaletteCandidate.getTransparentIndex(), isCompact);
    } else {
      psdPalette = new PsdPalette(data, isCompact);
    }

    return psdPalette;
  }
}
