/*
 * Holds the image resources section as an ordered list of PsdResource records. load reads a
 * four-byte big-endian section length, then reads records one by one through
 * DataLabels.readResource until the stream reaches the end of that length. save writes the length,
 * computed as the sum of the resources' own sizes, followed by each resource in list order. The
 * same list backs getResources, setResources and getSize, so changing it changes what save writes.
 */
package com.belvovio.signature.internal.c.a.i.internal.psdlayerio;

import com.belvovio.signature.internal.c.a.i.internal.bytes.BigEndianConverter;
import com.belvovio.signature.internal.drawing.internal.raster.DataLabels;
import com.belvovio.signature.internal.drawing.OffsetStream;
import com.belvovio.signature.internal.c.a.i.coreexceptions.imageformats.ImageSizeException;
import com.belvovio.signature.internal.drawing.internal.Exceptions.ArgumentNullException2;
import com.belvovio.signature.internal.environment.ArrayFactory;
import com.belvovio.signature.internal.fileformats.psd.PsdResource;
import com.belvovio.signature.internal.drawing.system.collections.Generic.ObjectList;

import java.util.Iterator;

/**
 Represents the collection of Image Resources.
 */
public class ImageResources {

    private ImageResources(ObjectList<PsdResource> imageResources) {
        if (imageResources == null) {
            throw new ArgumentNullException2("resources");
        }
        resources = imageResources;
    }

    private final ObjectList<PsdResource> resources;

    /**
     Gets the total size of the image resources collection.

     @return Total size, in bytes, of the image resources collection.
     */
    public int getSize() {
        return sizeOf(resources.toArray(new PsdResource[0]));
    }

    /**
     Gets the array of image resources defined in the psd file.

     @return The array of image resources defined in the psd file.
     */
    public PsdResource[] getResources() {
        return resources.toArray(new PsdResource[0]);
    }

    /**
     Sets the array of image resources defined in the psd file.

     @param value The array of image resources defined in the psd file.
     */
    public void setResources(PsdResource[] value) {
        // The list is cleared first, so passing null leaves the collection empty rather than
        // unchanged.
        resources.clear();
        if (value != null) {
            resources.addRange(ArrayFactory.asList(value));
        }
    }

    /**
     Initializes a new instance of the ImageResources class.
     */
    public ImageResources() {
        this.resources = new ObjectList<PsdResource>();
    }

    /**
     Returns the total size of the collection.

     @param resources Array of image resources.
     @return The size, in bytes, of all the image resources in this collection.
     */
    public static int sizeOf(PsdResource[] resources) {
        // A null array gives 0, but a null element inside a non-null array throws when its size is
        // requested.
        int c = 0;
        if (resources != null) {
            for (PsdResource resource : resources) {
                c += resource.getSize();
            }
        }
        return c;
    }

    /**
     Loads the image resources collection from the specified stream.

     @param stream The psd file stream.
     @return Image Resources object.
     */
    public static ImageResources load(OffsetStream stream) {
        if (stream == null) {
            throw new ArgumentNullException2("stream");
        }

        byte[] imageResourcesize = new byte[4];
        int read = stream.read(imageResourcesize);
        if (read != imageResourcesize.length) {
            throw new ImageSizeException(
                    "Cannot read ImageResources section. There is not enough bytes to read from.");
        }

        int imageResourcesSize = BigEndianConverter.readInt(imageResourcesize, 0);
        // The end offset is an absolute position, so the loop compares positions rather than
        // counting bytes. A declared size of zero gives an empty collection.
        long eof = stream.getPosition() + imageResourcesSize;
        ImageResources imageResourcesLoose = null;
        ObjectList<PsdResource> records = new ObjectList<PsdResource>();
        while (stream.getPosition() < eof) {
            records.addItem(DataLabels.readResource(stream));
        }
        // A record that runs past the end leaves the position beyond eof and fails here; for
        // example, a declared size of 100 with records ending at 104 throws. A negative size also
        // fails here, because the loop never runs and the position stays above eof.
        if (stream.getPosition() != eof) {
            throw new ImageSizeException("Image resources section is corrupt. Cannot load resources.");
        }

        imageResourcesLoose = new ImageResources(records);
        return imageResourcesLoose;
    }

    /**
     Saves the resources into stream.
     *
     * <p>Each resource is switched into save mode while it is written and switched back afterwards.</p>
     *
     * @param stream  The stream.
     * @param options Not used by this method.
     */
    public void save(OffsetStream stream, int options) {
        if (stream == null) {
            throw new ArgumentNullException2("stream");
        }

        try {
            Iterator<PsdResource> iterator = resources.getIterator();
            while (iterator.hasNext()) {
                // Save mode is set on every resource before getSize is called, so both the length
                // prefix and the saved records are produced while each resource is in that mode.
                iterator.next().setSaveMode(1);
            }

            stream.write(BigEndianConverter.intToBytes(getSize()));
            for (PsdResource resource : resources) {
                resource.save(stream);
            }
        } finally {
            // The finally block returns every resource to mode 0 even if a write throws partway.
            for (PsdResource resource : resources) {
                resource.setSaveMode(0);
            }
        }
    }
}
