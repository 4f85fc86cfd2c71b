/*
 * Holds EMF+ objects by integer id for lookup during rendering. setObject stores an object under
 * its id, and the typed getters fetch it and cast it to the expected class. A lookup for an id
 * that was never stored raises InvalidValueException, and a stored object of the wrong class
 * raises ClassCastException from the cast.
 */
package com.belvovio.signature.internal.c.a.i.internal.metafile.render;

import com.belvovio.signature.internal.shaded.vendor.imaging.fileformats.emf.emfplus.objects.EmfPlusBrush;
import com.belvovio.signature.internal.shaded.vendor.imaging.fileformats.emf.emfplus.objects.EmfPlusImage;
import com.belvovio.signature.internal.shaded.vendor.imaging.fileformats.emf.emfplus.objects.EmfPlusMatrix;
import com.belvovio.signature.internal.shaded.vendor.imaging.fileformats.emf.emfplus.objects.EmfPlusObject;
import com.belvovio.signature.internal.shaded.vendor.imaging.fileformats.emf.emfplus.objects.EmfPlusPath;
import com.belvovio.signature.internal.shaded.vendor.imaging.internal.Exceptions.InvalidValueException;
import com.belvovio.signature.internal.environment.NumberFormatter;
import com.belvovio.signature.internal.shaded.vendor.imaging.internal.lang.StringHelper;
import com.belvovio.signature.internal.shaded.vendor.imaging.system.collections.Generic.Dictionary2;

public class ObjectTable {

    private Dictionary2<Integer, EmfPlusObject> objects = new Dictionary2<>();

    public void setObject(int index, EmfPlusObject eo) {
        objects.set_Item(index, eo);
    }

    public EmfPlusObject getObject(int index) {
        // Checking containsKey first turns a missing id into an InvalidValueException that names
        // the id.
        if (objects.containsKey(index))
            return objects.get_Item(index);
        else
            throw new InvalidValueException(StringHelper.concat(new String[]{"Invalid ObjectId: ", NumberFormatter.format(index)}));
    }

    public EmfPlusImage getImageObject(int index) {
        return (EmfPlusImage) getObject(index);
    }

    public EmfPlusBrush getBrushObject(int index) {
        return (EmfPlusBrush) getObject(index);
    }

    public EmfPlusPath getPathObject(int index) {
        return (EmfPlusPath) getObject(index);
    }

    public EmfPlusMatrix getMatrixObject(int index) {
        // -1 gives a fresh matrix instead of a table lookup
        if (index == -1) {
            // The fresh matrix is not stored in the table, so each request for -1 gets a new
            // instance.
            return new EmfPlusMatrix();
        }
        return (EmfPlusMatrix) getObject(index);
    }
}
