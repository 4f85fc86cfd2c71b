/*
 * Turns a clip group into a new root group built from shapes. The new root takes over the source's
 * transform, the source's text is converted to paths, and the result is normalized. Shapes built
 * from it with the given figures and its measured glyph sizes then become the root's child.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.ClipGroup;
import com.belvovio.signature.internal.pdf.EmfPlusFigure;
import com.belvovio.signature.internal.pdf.GroupHelper;
import com.belvovio.signature.internal.pdf.Matrix;
import com.belvovio.signature.internal.pdf.Options2;
import com.belvovio.signature.internal.pdf.PartStyle;

final class DocumentTransformer
{
    private ClipGroup document;
    private Options2 options;
    private PartStyle settings;
    
    /**
     * Changes the group passed in: its transform is cleared and never restored. The extra locals
     * are aliases of the same arguments and instance.
     */
    static ClipGroup transform(final ClipGroup document, final EmfPlusFigure[] array, final Options2 options, final PartStyle settings) throws Exception {
        final DocumentTransformer documentTransformer = new DocumentTransformer();
        final DocumentTransformer documentTransformer2 = documentTransformer;
        final PartStyle partStyle = settings;
        final Options2 options2 = options;
        final EmfPlusFigure[] array2 = array;
        final ClipGroup clipGroup = document;
        final DocumentTransformer documentTransformer3 = documentTransformer;
        documentTransformer2.document = clipGroup;
        documentTransformer3.options = options2;
        documentTransformer3.settings = partStyle;
        // The result takes over the source's transform; the source itself is left untransformed.
        final ClipGroup clipGroup2;
        (clipGroup2 = new ClipGroup()).setTransform(clipGroup.getTransform());
        clipGroup.setTransform((Matrix)null);
        final EmfPlusFigure[] array3 = array2;
        final DocumentTransformer documentTransformer4 = documentTransformer3;
        // The converted group and then the normalized group replace document in turn, so
        // measureWith and buildShapes both receive the normalized group.
        documentTransformer3.document = TextPathBuilder.convertTextToPaths(documentTransformer4.document, true, documentTransformer4.options, documentTransformer4.settings);
        documentTransformer4.document = (ClipGroup)GroupHelper.normalize(documentTransformer4.document);
        clipGroup2.addChild(ShapeFactory.buildShapes(documentTransformer4.document, GlyphSizeCollector.measureWith(documentTransformer4.document), array3, false));
        return clipGroup2;
    }
}
