package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.animation.exceptions.ArgumentNullException2;
import com.belvovio.signature.internal.chart.layout.collections.Generic.Dictionary2;
import com.belvovio.signature.internal.chart.layout.collections.Generic.IDictionary;
import com.belvovio.signature.internal.chart.layout.ms.System.StringUtils;
import com.belvovio.signature.internal.odf.text.DocumentStylesElement;
import com.belvovio.signature.internal.odf.text.DrawImage2;
import com.belvovio.signature.internal.opc.contenttypes.ContentTypeBase;
import com.belvovio.signature.internal.opc.contenttypes.OpcPackage3;

/**
 * 
 * The sharable Content.xml writer context class.
 * 
 */
class OdpContentContext extends ContentTypeBase {
    /**
     * Reference to the ZipPackage object;
     */
    private final OpcPackage3 zipPackage;

    /**
     * Parent presentation instance.
     */
    private final Presentation2 presentation;

    /**
     * Get document styles object.
     **/
    private DocumentStylesElement context;

    /**
     * List of registered images and their IDs as values.
     */
    private final IDictionary<PictureData, Integer> imageIndexes = new Dictionary2<PictureData, Integer>();

    /**
     * Document user defined pattern format.
     */
    private ArrayUtil patternFormat;

    /**
     * Initializes new instance of OdpContentContext class.
     *
     * @param zipPackage   The parent package
     * @param presentation Parent presentation object.
     **/
    public OdpContentContext(OpcPackage3 zipPackage, Presentation presentation) {
        this.zipPackage = zipPackage;
        // Fails with ClassCastException unless the presentation is a Presentation2 instance.
        this.presentation = (Presentation2) presentation;

    }

    Presentation2 getPresentation() {
        return presentation;
    }

    /**
     * Gets document styles object.
     **/
    public DocumentStylesElement getContext() {
        return this.context;
    }

    /**
     * Sets document styles object.
     **/
    public void setContext(DocumentStylesElement value) {
        this.context = value;
    }

    /**
     * Gets list of registered images and their IDs as values.
     */
    public IDictionary<PictureData, Integer> getImageIndexes() {
        // Returns the field itself, not a copy, so entries added through it change the numbering
        // used by getImagePath.
        return this.imageIndexes;
    }

    /**
     * Gets document user defined pattern format.
     */
    public ArrayUtil getPatternFormat() {
        return patternFormat;
    }

    /**
     * Sets document user defined pattern format.
     */
    public void setPatternFormat(ArrayUtil value) {
        patternFormat = value;
    }

    /**
     * Gets registered image path.
     *
     * @param image Image to lookup.
     * @return Image path.
     */
    public final String getImagePath(PictureData image) {
        if (image == null)
            throw new ArgumentNullException2("image");

        // Registering first keeps the path stable: the same image always gets the same index and
        // so the same path.
        return buildImagePath(registerImage(image), image);
    }

    /**
     * Registers the image and adds a fill-image style referring to it.
     *
     * @param fillFormat The fill formatting object.
     * @param image      The image object.
     */
    public final void fillImage(OdpFillFormatContext fillFormat, PictureData image) {
        // The name comes from the number of style entries before the fill-image style is added;
        // with 3 entries it is "Img3". setContext must have been called first, or this throws
        // NullPointerException.
        String imageName = StringUtils.format("Img{0}", getContext().getStyles().getEntries().length);
        // Registering the image here is what makes the serializer write its binary part later.
        String imagePath = getImagePath(image);

        // The fill refers to the image style by the same name given to drawImage below.
        fillFormat.setFillColor(imageName);

        DrawImage2 drawImage = (DrawImage2) getContext().getStyles().getFactory().getOrAddChild("fill-image").create();
        drawImage.setName(imageName);
        drawImage.setHref(imagePath);
    }

    /**
     * Builds image path.
     *
     * @param index Image index.
     * @return Image path.
     */
    public static String buildImagePath(int index, PictureData image) {
        // Path is relative to the package root; for index 2 and extension png it is
        // "Pictures/image2.png". The serializer adds a leading "/" to make the part name.
        return StringUtils.format("Pictures/image{0}.{1}", index, ImageCollection2.getFileExtension(image.getContentType()));
    }

    /**
     * Adds image to collection and returns its id.
     *
     * @param image Image object to search for.
     * @return Image id in collection.
     */
    private int registerImage(PictureData image) {
        if (image == null)
            throw new ArgumentNullException2("image");


        // A repeated image keeps its first index, so it gets one part, not several.
        if (getImageIndexes().containsKey(image)) {
            return (Integer) getImageIndexes().get_Item(image);
        } else {
            // Indexes run densely from 0 in registration order; this holds only while entries are
            // never removed.
            int index = getImageIndexes().size();
            getImageIndexes().addItem(image, index);
            return index;
        }
    }
}
