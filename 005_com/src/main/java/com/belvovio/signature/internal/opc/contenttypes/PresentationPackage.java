/*
 * Sorts the parts of a presentation package into typed slots: lists for slides, slide layouts,
 * slide masters, notes slides, notes masters, handout masters, drawings and tags, and single
 * fields for property parts, the presentation part and macro project parts. addPartsFrom creates
 * any missing lists and passes each part to onPartAdded, which picks a slot from the part's
 * descriptor class and content type string. After that loop it demands a presentation part and
 * resolves table styles and theme through that part's relationships. The lists exist only after
 * one of those two methods has run, so their getters need that call first.
 */
package com.belvovio.signature.internal.opc.contenttypes;

import java.util.Iterator;
import com.belvovio.signature.internal.lib.office.formats.collections.Generic.GenericList;
import com.belvovio.signature.internal.lib.office.formats.collections.Generic.IList;
import com.belvovio.signature.internal.io.file.RandomAccessStream;
import com.belvovio.signature.internal.lib.office.formats.impl.util.TypeHelper;
import com.belvovio.signature.internal.lib.office.formats.ms.System.Disposable;

public class PresentationPackage extends OpcPackage {
    /**
     * Gets the slides.
     */
    private GenericList<PackagePart> slides;

    /**
     * Holds BasePartType parts with the slide content type, entry 5 of knownContentTypes.
     */
    public final PackagePart[] getSlides() {
        return slides.toArray(new PackagePart[0]);
    }

    /**
     * Gets the slide layouts.
     */
    private GenericList<PackagePart> slideLayouts;

    /**
     * Entry 1 of knownContentTypes; like every list getter here, it needs the list created by
     * addPartsFrom or onPartAdded.
     */
    public final PackagePart[] getSlideLayouts() {
        return slideLayouts.toArray(new PackagePart[0]);
    }

    /**
     * Gets the slide masters.
     */
    private GenericList<PackagePart> slideMasters;

    public final PackagePart[] getSlideMasters() {
        return slideMasters.toArray(new PackagePart[0]);
    }

    /**
     * Gets the notes slides.
     */
    private GenericList<PackagePart> notesSlides;

    /**
     * Entry 2; notes slides and notes masters are kept apart only by their exact content type
     * strings.
     */
    public final PackagePart[] getNotesSlides() {
        return notesSlides.toArray(new PackagePart[0]);
    }

    /**
     * Gets the notes masters.
     */
    private GenericList<PackagePart> notesMasters;

    public final PackagePart[] getNotesMasters() {
        return notesMasters.toArray(new PackagePart[0]);
    }

    /**
     * Gets the handout masters.
     */
    private GenericList<PackagePart> handoutMasters;

    public final PackagePart[] getHandoutMasters() {
        return handoutMasters.toArray(new PackagePart[0]);
    }
    /**
     * Gets the custom properties part.
     */
    private PackagePart customProperties;

    /**
     * Last part added with the custom-properties content type; a later part of that type replaces
     * it, and null means none was seen.
     */
    public final PackagePart getCustomProperties() {
        return customProperties;
    }

    /**
     * Gets the core properties part.
     */
    private PackagePart coreProperties;

    /**
     * Entry 9 of knownContentTypes; single-valued, so the last matching part wins.
     */
    public final PackagePart getCoreProperties() {
        return coreProperties;
    }

    /**
     * Gets the extended properties part.
     */
    private PackagePart extendedProperties;

    public final PackagePart getExtendedProperties() {
        return extendedProperties;
    }

    /**
     * Gets the presentation part.
     */
    private PackagePart presentationPart;

    /**
     * Set for the last part whose descriptor is a PresentationDocumentPart; addPartsFrom throws
     * MissingPartException when it is still null after every part is sorted.
     */
    public final PackagePart getPresentationPart() {
        return presentationPart;
    }

    /**
     * Gets the table styles part.
     */
    private PackagePart tableStyles;
    /**
     * Chosen in addPartsFrom from the first table-styles relationship of the presentation part, or
     * from the fixed path /ppt/tableStyles.xml when there is none; it holds whatever getPart
     * returns for that name.
     */
    public final PackagePart getTableStyles() {
        return tableStyles;
    }

    /**
     * Gets the theme part.
     */
    private PackagePart themePart;
    /**
     * Taken from the first theme relationship of the presentation part; with no such relationship
     * it keeps its previous value, null at first.
     */
    public final PackagePart getThemePart() {
        return themePart;
    }

    /**
     * Gets the vba project part.
     */
    private PackagePart vbaProjectPart;
    /**
     * Set only for VbaProjectPart descriptors that are neither BasePartType nor OtherPartType,
     * because of the else-if order in onPartAdded.
     */
    public final PackagePart getVbaProjectPart() {
        return vbaProjectPart;
    }

    /**
     * Gets the vba project signature part.
     */
    private PackagePart vbaProjectSignaturePart;
    /**
     * Same else-if rule as vbaProjectPart, tested one step later.
     */
    public final PackagePart getVbaProjectSignaturePart() {
        return vbaProjectSignaturePart;
    }

    /**
     * No getters here; these lists are filled only inside onPartAdded.
     */
    private GenericList<PackagePart> vmlDrawings;
    private GenericList<PackagePart> tagParts;

    /**
     * Parts whose descriptor is an OtherPartType but not a BasePartType.
     */
    private GenericList<PackagePart> otherParts;

    private PackagePart presentationProperties;

    public final PackagePart getPresentationProperties() {
        return presentationProperties;
    }

    private PackagePart viewProperties;

    /**
     * Entry 12, the last case; a later part with that type overwrites an earlier one.
     */
    public final PackagePart getViewProperties() {
        return viewProperties;
    }

    // Content types in the order of the cases in onPartAdded
    private static final com.belvovio.signature.internal.lib.office.formats.impl.util.NameTable knownContentTypes = new com.belvovio.signature.internal.lib.office.formats.impl.util.NameTable("application/vnd.openxmlformats-officedocument.presentationml.slideMaster+xml",
            "application/vnd.openxmlformats-officedocument.presentationml.slideLayout+xml",
            "application/vnd.openxmlformats-officedocument.presentationml.notesSlide+xml",
            "application/vnd.openxmlformats-officedocument.presentationml.notesMaster+xml",
            "application/vnd.openxmlformats-officedocument.presentationml.handoutMaster+xml",
            "application/vnd.openxmlformats-officedocument.presentationml.slide+xml",
            "application/vnd.openxmlformats-officedocument.vmlDrawing",
            "application/vnd.openxmlformats-officedocument.presentationml.tags+xml",
            "application/vnd.openxmlformats-officedocument.extended-properties+xml",
            "application/vnd.openxmlformats-package.core-properties+xml",
            "application/vnd.openxmlformats-officedocument.custom-properties+xml",
            "application/vnd.openxmlformats-officedocument.presentationml.presProps+xml",
            "application/vnd.openxmlformats-officedocument.presentationml.viewProps+xml");


    /**
     * Builds the package with createRootPart instead of reading a stream.
     */
    public PresentationPackage() {
        this.createRootPart();
    }

    /**
     * loadLazy is handed unchanged to loadFromStreamOptionally.
     */
    public PresentationPackage(RandomAccessStream stream, boolean loadLazy) {
        this.loadFromStreamOptionally(stream, loadLazy);
    }

    public PresentationPackage(RandomAccessStream stream) {
        this.loadFromStream(stream);
    }

    /**
     * Nothing is cleared first, so lists that already exist keep their items. The
     * presentation-dependent lookups come after the loop because the presentation part can sit
     * anywhere in the input.
     */
    @Override
    public void addPartsFrom(IList<PackagePart> parts) {
        // Creates each missing list so onPartAdded can add to it; onPartAdded repeats these checks
        // so it also works when called on its own.
        if (this.otherParts == null) {
            this.otherParts = new GenericList<PackagePart>();
        }

        if (this.slides == null) {
            this.slides = new GenericList<PackagePart>();
        }

        if (this.slideLayouts == null) {
            this.slideLayouts = new GenericList<PackagePart>();
        }

        if (this.slideMasters == null) {
            this.slideMasters = new GenericList<PackagePart>();
        }

        if (this.notesSlides == null) {
            this.notesSlides = new GenericList<PackagePart>();
        }

        if (this.notesMasters == null) {
            this.notesMasters = new GenericList<PackagePart>();
        }

        if (this.handoutMasters == null) {
            this.handoutMasters = new GenericList<PackagePart>();
        }

        if (this.vmlDrawings == null) {
            this.vmlDrawings = new GenericList<PackagePart>();
        }

        if (this.tagParts == null) {
            this.tagParts = new GenericList<PackagePart>();
        }

        {
            Iterator iterator = parts.iterator();
            try {
                while (iterator.hasNext()) {
                    PackagePart part = (PackagePart) iterator.next();
                    onPartAdded(part);
                }
            } finally {
                // Runs even when onPartAdded throws partway, and disposes the iterator only if it
                // implements Disposable.
                if (TypeHelper.isInstanceOf(iterator, Disposable.class)) {
                    ((Disposable) iterator).dispose();
                }
            }
        }

        if (presentationPart == null) {
            throw new MissingPartException("Can't find presentation part.");
        }

        // Only the first table-styles relationship is used, even when several exist.
        Relationship[] tableStyleRels = presentationPart.getRelationships().getRelationshipsFor(TableStylesPart.relationshipType);
        if (tableStyleRels.length > 0) {
            tableStyles = this.getPart(tableStyleRels[0].getTargetUri());
        } else {
            // Fallback for a presentation part with no table-styles relationship.
            tableStyles = this.getPart("/ppt/tableStyles.xml");
        }


        // Unlike table styles there is no fallback path, so themePart is left untouched when no
        // theme relationship exists.
        Relationship[] ThemeRels = presentationPart.getRelationships().getRelationshipsFor(ThemeType.relationshipType);
        if (ThemeRels.length > 0) {
            themePart = this.getPart(ThemeRels[0].getTargetUri());
        }
    }

    /**
     * Picks one slot per call from the descriptor class: BasePartType first, then OtherPartType,
     * VbaProjectPart and VbaProjectSignaturePart; a non-null descriptor matching none of them is
     * stored nowhere.
     */
    @Override
    public void onPartAdded(PackagePart part) {
        if (this.otherParts == null) {
            this.otherParts = new GenericList<PackagePart>();
        }

        if (this.slides == null) {
            this.slides = new GenericList<PackagePart>();
        }

        if (this.slideLayouts == null) {
            this.slideLayouts = new GenericList<PackagePart>();
        }

        if (this.slideMasters == null) {
            this.slideMasters = new GenericList<PackagePart>();
        }

        if (this.notesSlides == null) {
            this.notesSlides = new GenericList<PackagePart>();
        }

        if (this.notesMasters == null) {
            this.notesMasters = new GenericList<PackagePart>();
        }

        if (this.handoutMasters == null) {
            this.handoutMasters = new GenericList<PackagePart>();
        }

        if (this.vmlDrawings == null) {
            this.vmlDrawings = new GenericList<PackagePart>();
        }

        if (this.tagParts == null) {
            this.tagParts = new GenericList<PackagePart>();
        }

        // BasePartType descriptors are sorted by their content type string rather than by their
        // class.
        if (TypeHelper.isOfType(part.getContentType(), BasePartType.class)) {
            // Example: a slideLayout+xml string is entry 1 and goes to slideLayouts, while an
            // index outside 0 to 12 matches no case; inserting a string mid-table would shift
            // every later case.
            switch (this.knownContentTypes.indexOf(part.getContentType().getContentType())) {
                case 0: {
                    this.slideMasters.addItem(part);
                    break;
                }
                case 1: {
                    this.slideLayouts.addItem(part);
                    break;
                }
                case 2: {
                    this.notesSlides.addItem(part);
                    break;
                }
                case 3: {
                    this.notesMasters.addItem(part);
                    break;
                }
                case 4: {
                    this.handoutMasters.addItem(part);
                    break;
                }
                case 5: {
                    this.slides.addItem(part);
                    break;
                }
                case 6: {
                    this.vmlDrawings.addItem(part);
                    break;
                }
                case 7: {
                    this.tagParts.addItem(part);
                    break;
                }
                // From here on each slot holds one part, so a second part of the same type
                // replaces the first.
                case 8: {
                    this.extendedProperties = part;
                    break;
                }
                case 9: {
                    this.coreProperties = part;
                    break;
                }
                case 10: {
                    this.customProperties = part;
                    break;
                }
                case 11: {
                    this.presentationProperties = part;
                    break;
                }
                case 12: {
                    this.viewProperties = part;
                    break;
                }
            }
            // Tested after the switch, not as a case, so one part can both fill a content-type
            // slot and become the presentation part; with several matches the last wins.
            if (TypeHelper.isOfType(part.getContentType(), PresentationDocumentPart.class)) {
                this.presentationPart = part;
            }
        } else if (TypeHelper.isOfType(part.getContentType(), OtherPartType.class)) {
            this.otherParts.addItem(part);
        } else if (TypeHelper.isOfType(part.getContentType(), VbaProjectPart.class)) {
            this.vbaProjectPart = part;
        } else if (TypeHelper.isOfType(part.getContentType(), VbaProjectSignaturePart.class)) {
            this.vbaProjectSignaturePart = part;
        } else if (part.getContentType() == null) {
            part.setContentType(new UnknownPart());
        }
    }
}
