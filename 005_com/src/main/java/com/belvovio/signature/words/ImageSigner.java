/*
 * Places the rendered signature image as a floating shape on selected pages of a Words document.
 * sign takes the wanted page numbers from the options and walks the nodes from document.aC(21,
 * true), using the first visible node on each wanted page as the anchor. For that node it builds a
 * shape holding the image from the options' cached renderer, lays the shape out from the page size
 * through PlacementSettings, and inserts it through the builder at the node. Each served page
 * leaves the page set, so a page gets at most one image, and the walk stops once the set is empty.
 */
package com.belvovio.signature.words;

import com.belvovio.signature.dispatch.SignHandler;
import com.belvovio.signature.dispatch.Signer;
import com.belvovio.signature.domain.PlacementSettings;
import com.belvovio.signature.domain.ResourceHolder;
import com.belvovio.signature.internal.c.a.ms.a.a.a.n;
import com.belvovio.signature.internal.c.a.ms.a.drawing.s;
import com.belvovio.signature.internal.c.a.ms.a.drawing.v;
import com.belvovio.signature.internal.fields.Z;
import com.belvovio.signature.internal.fields.ab;
import com.belvovio.signature.internal.fields.dB;
import com.belvovio.signature.internal.fields.dj;
import com.belvovio.signature.internal.fields.eo;
import com.belvovio.signature.internal.fields.ex;
import com.belvovio.signature.options.SignOptions;
import com.belvovio.signature.options.textsignature.WordsSignTextOptions;

import java.awt.geom.Point2D;
import java.util.Iterator;

import javax.imageio.ImageIO;

import static com.belvovio.signature.internal.c.a.ms.c.c.as;

/**
 * Image signing helper for Microsoft Word documents.
 */
public class ImageSigner extends ResourceHolder<ImageSigner> implements Signer {
    @Override
    public void sign(SignHandler handler, SignOptions options) throws Exception {
        WordsSignTextOptions signOptions = as(options, WordsSignTextOptions.class);
        Z document = as(handler.getDocument(), Z.class);
        if (document != null) {
            ab builder = new ab(document);
            dj indexer = new dj(document);
            n pagePositions = signOptions.getPagePositions(document.getPageCount());
            dB nodeIterator = (dB) document.aC(21, true);
            Iterator it = nodeIterator.iterator();

            while (it.hasNext()) {
                eo node = (eo) it.next();
                // Page numbers here are 1-based, as the Xv(nodePageNumber - 1) lookup below shows.
                int nodePageNumber = indexer.p(node);
                // Later nodes on a page already served fail containsItem. Invisible nodes are
                // passed over without removing the page, so a later visible node on the same page
                // can still anchor the image.
                if (pagePositions.containsItem(nodePageNumber) && SignatureUtils.isVisible(node)) {
                    // don't process node anymore
                    pagePositions.removeItem(nodePageNumber);

                    // Xv takes a zero-based page index. The page size in points is copied into a v
                    // for the layout calls.
                    Point2D.Float sizeInPoints = (Point2D.Float)document.Xv(nodePageNumber - 1).getSizeInPoints().clone();
                    v pageSize = new v((float) sizeInPoints.getX(), (float) sizeInPoints.getY());

                    // For size measure types 1 and 2, the signature target in signOptions is
                    // rewritten from this page's size before the layout step. The options are
                    // therefore updated again for each served page, while other types keep the
                    // target already set.
                    if(signOptions.getSizeMeasureType() == 1
                            || signOptions.getSizeMeasureType() == 2){
                        PlacementSettings settings = new PlacementSettings(signOptions);
                        signOptions.setSignatureTarget(settings.getRectangle(pageSize));
                    }

                    ex shape = new ex(document, 75);
                    //Load the rendered signature image into the shape
                    shape.ijn().setImage(ImageIO.read(signOptions.getCachedRenderer().toInputStream()));
                    shape.setRelativeHorizontalPosition(1);
                    shape.setRelativeVerticalPosition(1);
                    shape.setWrapType(3);
                    shape.setBehindText(false);


                    // PlacementSettings is given the loaded image's pixel width and height. For
                    // that reason the image must be set on the shape before this point.
                    PlacementSettings tempDimensOptions = new PlacementSettings(signOptions, shape.ijn().iev().getWidthPixels(),
                            shape.ijn().iev().getHeightPixels());
                    s targetOnPage = tempDimensOptions.computeLayout(pageSize);
                    shape.setLeft(targetOnPage.getLeft());
                    shape.setTop(targetOnPage.getTop());

                    shape.setWidth(targetOnPage.getWidth());
                    shape.setHeight(targetOnPage.getHeight());

                    // With an angle of 0 the shape's rotation is left untouched.
                    if (signOptions.getRotationAngle() != 0) {
                        shape.setRotation(signOptions.getRotationAngle());
                    }

                    builder.g(node);
                    builder.h(shape);
                    // Progress is reported only for pages that receive an image.
                    handler.notifyProgress();
                }

                // The check runs after every node, matched or not, so the walk ends as soon as the
                // last wanted page is served. If the page set is empty from the start, the loop
                // stops after the first node.
                if (pagePositions.size() == 0) {
                    break;
                }
            }

        }
    }

    @Override
    protected Class<ImageSigner> getClazz() {
        return ImageSigner.class;
    }

    public static ImageSigner createImageSigner() {
        return getOrCreate(ImageSigner.class);
    }
}
