/*
 * Moves picture-link data between a blip element and a linked object: loadLink resolves the blip's
 * relationship ids into an image source and a link path, and writeLink turns them back into
 * relationship ids. Both also carry the blip's effects and extension list, and both cast the
 * holder to PictureFrame2, so any other LinkedObject fails with ClassCastException.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.odf.text.Blip;
import com.belvovio.signature.internal.opc.contenttypes.PackagePart;
import com.belvovio.signature.internal.opc.contenttypes.Relationship;
import com.belvovio.signature.internal.opc.contenttypes.RelationshipCollection;
import com.belvovio.signature.internal.opc.contenttypes.RelationshipTypes;

class HyperlinkPropsWriter {
    static void loadLink(LinkedObject linkHolder, Blip blip, ResourceCache cacheContext) {
        if (blip == null) return;

        RelationshipCollection relationships = cacheContext.getRelationships();
        // An embed id that is null, empty or not found among the relationships leaves the linked
        // source untouched.
        if (blip.getEmbedId() != null && blip.getEmbedId().length() > 0) {
            Relationship imageRel = relationships.findById(blip.getEmbedId());
            if (imageRel != null)
                linkHolder.setLinkedSource(cacheContext.getImage(imageRel.getTargetPart()));
        }

        // The raw relationship id is stored first, then replaced by that relationship's target URI
        // when the id is non-empty and has a matching relationship.
        linkHolder.setLinkPathLong(blip.getLinkId());
        if (linkHolder.getLinkPathLong() != null && linkHolder.getLinkPathLong().length() > 0) {
            Relationship linkRel = relationships.findById(linkHolder.getLinkPathLong());
            if (linkRel != null)
                linkHolder.setLinkPathLong(linkRel.getTargetUri());
        }

        EffectMapper.applyEffects(linkHolder.getLinkTarget(), blip.getEffects(), cacheContext);

        // The extension list is kept on the frame's link holder, where writeLink reads it back.
        PictureFrame2 pf = (PictureFrame2) linkHolder;
        pf.getLinkHolder().setStyleRef(blip.getExtLst());
    }

    static void writeLink(final LinkedObject linkHolder, Blip.BlipFactory blipFactory, PresentationExportContext exportContext) {
        // A null holder writes nothing, and the blip factory is never asked for a blip.
        if (linkHolder == null) return;
        writeLink(linkHolder, blipFactory.getBlip(), exportContext);
    }

    /**
     * Picks one source for the blip in priority order: an image resource for the linked source
     * becomes an embed id; failing that, a non-null link path becomes an external hyperlink
     * relationship id; failing both, the presentation's no-image picture is embedded so the blip
     * still references something.
     */
    static void writeLink(final LinkedObject linkHolder, Blip blip, PresentationExportContext exportContext) {
        if (linkHolder == null) return;
        PackagePart linkResource = null;
        if (linkHolder.getLinkedSource() != null) {
            linkResource = exportContext.getOrCreateImageChecked(linkHolder.getLinkedSource());
        }

        if (linkResource != null) {
            blip.setEmbedId(exportContext.getRelationships().ensureRelationship(linkResource).getId());
        } else {
            if (linkHolder.getLinkPathLong() != null) {
                blip.setLinkId(exportContext.getRelationships().getOrCreateWithMode(RelationshipTypes.HYPERLINK.getUri(), linkHolder.getLinkPathLong(), (byte) 1).getId());
            } else {
                blip.setEmbedId(exportContext.getRelationships().ensureRelationship(exportContext.getOrCreateImage(((ImageCollection) linkHolder.getPresentation().getImages()).getNoImage())).getId());
            }
        }

        EffectMapper.fillEffects(linkHolder.getLinkTarget(), blip.getEffectAdderFactory(), exportContext);

        PictureFrame2 pf = (PictureFrame2) linkHolder;
        blip.getExtLstSetter().setExtLst(pf.getLinkHolder().getStyleRef());
    }}
