/*
 * Wraps one source slide and builds its binary record form on demand. The constructor sorts the
 * source into a numeric slide type and registers the wrapper in the owner's shape map, and for
 * some types in one of the owner's lists. It then links the wrapper to related wrappers that are
 * already registered, keyed by their type in childSlides. The slide container, its frame record
 * and its layout are built together by createSlideContent when getSlide, getSlideFrame or
 * getSlideLayout first finds its field null. setPendingSlide and restorePendingSlide swap the
 * source for a while, and addShape collects the mapped shape nodes.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.core.office.slides.binary.helpers.TypeHelper;
import com.belvovio.signature.internal.binary.records.EscherContainer;
import com.belvovio.signature.internal.binary.records.GradientFillAtom;
import com.belvovio.signature.internal.binary.records.GraphicsStateRecord;
import com.belvovio.signature.internal.binary.records.NumericRecord;
import com.belvovio.signature.internal.binary.records.ShapeFlagsAtom;
import com.belvovio.signature.internal.core.office.slides.collections.Generic.Dictionary;
import com.belvovio.signature.internal.core.office.slides.collections.Generic.GenericList;
import com.belvovio.signature.internal.core.office.slides.collections.Generic.IDictionary;
import com.belvovio.signature.internal.core.office.slides.ex.ArgumentException;
import com.belvovio.signature.internal.animation.exceptions.NotImplementedException;
import com.belvovio.signature.internal.core.office.slides.ms.System.Nullable;

final class SlideWrapper {
	private int slideType; //!< kind of the source slide, set by resolveSlideType()
	private ArrayUtil slideSource; //!< the source of slide content
	/**
	 * Shared render context: it supplies shape ids, the shape map, the per-type lists, the record
	 * factory and document info.
	 */
	private SlideRenderContext owner;

	/**
	 * Related wrappers keyed by slide type: lookupSlide uses the related wrapper's own type as the
	 * key, and a transition slide is always stored under key 6.
	 */
	private final IDictionary<Integer, SlideWrapper> childSlides = new Dictionary<Integer, SlideWrapper>();
	private Nullable<Boolean> flag = new Nullable<Boolean>();
	/**
	 * modified is read and written through isModified and setModified; hasPendingChange is only
	 * written, by setInitialized.
	 */
	private boolean modified, hasPendingChange;
	/**
	 * Holds the same nodes as shapes, but indexed by each node's tag shape.
	 */
	private IDictionary<Object, PptShapeNode> shapeByKey = new Dictionary<Object, PptShapeNode>();
	private GenericList<PptShapeNode> shapes = new GenericList<PptShapeNode>();
	private GenericList<PlaceholderBuilder> animations = new GenericList<PlaceholderBuilder>();
	private GradientFillAtom master;
	private NumericRecord notes;
	private ShapeFlagsAtom masterSlide;
	/**
	 * A value of -1 means no index has been assigned yet; see resolveIndex.
	 */
	private int index = -1;
	private GenericList<SlideWrapper> children;

	private BulletHolder[] slots; //!< slot table with 9 entries, created on first use
	private ThemeContext themeContext; //!< theme context of the source slide, created on first use

	//Internal slide representation
	private EscherContainer slide; //!< record container of the slide, created on first use
	private GraphicsStateRecord slideFrame; //!< record added to the drawing of the slide
	private LayoutContainer slideLayout;

	/**
	 * Holds the original source while a replacement is active; null means no replacement is
	 * active.
	 */
	private ArrayUtil pendingSource = null;
	int refreshCount = 0;

	/**
	 * Clears both flags before initialize runs. The binary records are not built here; they are
	 * built later, on first access.
	 */
	SlideWrapper(ArrayUtil source, SlideRenderContext owner) {
		this.slideSource = source;
		this.owner = owner;
		setInitialized(false);
		setModified(false);
		initialize();
	}

	/**
	 * Returns whatever owner.allocateShapeId yields for the given option.
	 */
	final long getSize(boolean option) {
		return owner.allocateShapeId(option);
	}

	/**
	 * Takes the record container of the related wrapper stored under key 0, building it first
	 * through getSlide if needed. Does nothing when there is no such wrapper.
	 */
	final void refreshDomSlide() {
		SlideWrapper baseSlide = getChildSlide(0);
		if (baseSlide == null) return;
		slide = baseSlide.getSlide();
	}

	/**
	* Resolves the slide type, registers the slide at the owner and links the related slides.
	*/
	private void initialize() {
		// The order matters. registerSlide and lookupSlide both need slideType, and
		// linkRelatedSlides only finds related slides that were wrapped earlier, so their wrappers
		// must be created before this one for the links to form.
		resolveSlideType();
		registerSlide();
		linkRelatedSlides();
	}

	/**
	 * Each test runs on its own, so the last match wins. A source that matches none keeps the int
	 * default of 0, and type 1 is never assigned. Example: a LayoutSlide gets 3, or 2 when
	 * owner.isUnsupported() returns true.
	 */
	private void resolveSlideType() {
		if (TypeHelper.isOfType(slideSource, LayoutCollection.class))
			slideType = (int) 0;
		if (TypeHelper.isOfType(slideSource, PresentationSlide.class))
			slideType = (int) 4;
		if (TypeHelper.isOfType(slideSource, LayoutSlide.class)) {
			slideType = (int) 3;
			if (isSelfHosted())
				slideType = (int) 2;
		}
		if (TypeHelper.isOfType(slideSource, MasterNotesSlide.class))
			slideType = (int) 5;
		if (TypeHelper.isOfType(slideSource, SlideContext3.class))
			slideType = (int) 6;
		if (TypeHelper.isOfType(slideSource, OleObject.class))
			slideType = (int) 7;
	}

	/**
	 * Every wrapper goes into the shape map, keyed by its source. Type 0 is also added to the
	 * shape list, type 4 to the pending list and type 6 to the deferred list; the other types are
	 * added only to the map.
	 */
	private void registerSlide() {
		owner.getShapeMap().addItem(slideSource, this);
		switch (slideType) {
			case 0:
				owner.getShapeList().addItem(this);
				break;

			case 4:
				owner.getPendingList().addItem(this);
				break;

			case 6:
				owner.getDeferredList().addItem(this);
				break;

		}
	}

	/**
	 * Returns the wrapper already registered for source and records it in childSlides under its
	 * slide type. Returns null when source is null or has not been registered yet.
	 */
	private SlideWrapper lookupSlide(ArrayUtil source) {
		if (source == null)
			return null;
		if (owner.getShapeMap().containsKey(source)) {
			SlideWrapper related = (SlideWrapper) owner.getShapeMap().get_Item(source);
			// The double cast boxes the int slide type into the Integer key.
			getChildSlides().addItem((Integer) (Object) related.getSlideType(), related);
			return related;
		}
		return null;
	}

	/**
	 * Each source kind looks up its parents. A layout slide links its master collection and adds
	 * itself to that master's children. A presentation slide links its layout and that layout's
	 * master. A notes master or handout master links the first slide of its presentation, and a
	 * notes slide links its layout slide.
	 */
	private void linkRelatedSlides() {
		LayoutSlide layoutSlide = TypeHelper.tryCast(slideSource, LayoutSlide.class);
		if (layoutSlide != null) {
			SlideWrapper parent = lookupSlide((LayoutCollection) layoutSlide.getMasterCollection());
			if (parent != null)
				parent.getChildren().addItem(this);
		}
		PresentationSlide presentationSlide = TypeHelper.tryCast(slideSource, PresentationSlide.class);
		if (presentationSlide != null) {
			lookupSlide((LayoutSlide) presentationSlide.getLayout());
			lookupSlide((LayoutCollection) presentationSlide.getLayout().getMasterCollection());
			if (presentationSlide.getSlideShowTransition().getSourceSlide() != null) {
				// Constructing this wrapper runs its full initialization, so it is also registered
				// with the owner, as a wrapper of its own resolved type.
				SlideWrapper transitionSlide = new SlideWrapper((ArrayUtil) presentationSlide.getSlideShowTransition().getSourceSlide(), owner);
				getChildSlides().addItem((int) (Object) 6, transitionSlide);
			}
		}
		MasterNotesSlide masterNotes = TypeHelper.tryCast(slideSource, MasterNotesSlide.class);
		if (masterNotes != null) {
			lookupSlide((LayoutCollection) masterNotes.getPresentation().getSlides().getItem(0));
		}
		SlideContext3 notesSlide = TypeHelper.tryCast(slideSource, SlideContext3.class);
		if (notesSlide != null) {
			lookupSlide((PresentationSlide) notesSlide.getLayoutSlide());
		}
		OleObject handoutMaster = TypeHelper.tryCast(slideSource, OleObject.class);
		if (handoutMaster != null) {
			lookupSlide((LayoutCollection) handoutMaster.getPresentation().getSlides().getItem(0));
		}
	}

	/**
	 * Needs slide to be set already. Inserts a new drawing that holds a writable frame record,
	 * then builds the layout container bound to this wrapper.
	 */
	private void initializeSlideSource() {
		slide.setWritable(true);
		com.belvovio.signature.internal.binary.records.DrawingContainer3 drawing = new com.belvovio.signature.internal.binary.records.DrawingContainer3();
		slide.insertChild(drawing);
		slideFrame = new GraphicsStateRecord();
		drawing.getChildren().addItem(slideFrame);
		slideFrame.setWritable(true);
		slideFrame.getBrushTable();

		slideLayout = new LayoutContainer(this);
	}

	/**
	* Creates the binary records of the slide according to its type.
	*/
	private void createSlideContent() {
		long recordId;
		Object o = null;
		// Each case first checks that the source really has the class implied by slideType, and
		// throws ArgumentException if not. Types 0 and 2 build a SlideContainer, 3 and 4 a
		// PowerPointDocumentInfo, 5 and 6 a PropertyTable, and 7 a DocumentContainerRecord. Any
		// other value ends in NotImplementedException.
		switch (slideType) {
			case 0: {
				LayoutCollection layoutSlide = TypeHelper.tryCast(slideSource, LayoutCollection.class);
				if (layoutSlide == null) throw new ArgumentException("[!] The source DOM slide doesn't correspond to the declared type.");
				slide = new com.belvovio.signature.internal.core.office.slides.binary.records.SlideContainer();
				slide.setWritable(true);
				// The record id comes from the slide identifier for type 0, but from the text
				// styles for types 2, 3 and 4.
				recordId = ((LayoutCollection) slideSource).getSlideIdentifier().getValue();
				masterSlide = owner.getRecordFactory().createRecord((com.belvovio.signature.internal.core.office.slides.binary.records.SlideContainer) slide, recordId);
				master = ((com.belvovio.signature.internal.core.office.slides.binary.records.SlideContainer) slide).getMasterRecord();
				break;
			}
			case 2: {
				LayoutSlide layoutSlide = TypeHelper.tryCast(slideSource, LayoutSlide.class);
				if (layoutSlide == null) throw new ArgumentException("[!] The source DOM slide doesn't correspond to the declared type.");
				slide = new com.belvovio.signature.internal.core.office.slides.binary.records.SlideContainer();
				slide.setWritable(true);
				recordId = ((LayoutSlide) slideSource).getTextStyles().getValue();
				masterSlide = owner.getRecordFactory().createRecord((com.belvovio.signature.internal.core.office.slides.binary.records.SlideContainer) slide, recordId);
				master = ((com.belvovio.signature.internal.core.office.slides.binary.records.SlideContainer) slide).getMasterRecord();
				break;
			}
			case 3: {
				LayoutSlide layoutSlide = TypeHelper.tryCast(slideSource, LayoutSlide.class);
				if (layoutSlide == null) throw new ArgumentException("[!] The source DOM slide doesn't correspond to the declared type.");
				slide = new com.belvovio.signature.internal.binary.records.PowerPointDocumentInfo();
				slide.setWritable(true);
				recordId = ((LayoutSlide) slideSource).getTextStyles().getValue();
				masterSlide = owner.getRecordFactory().createRecord((com.belvovio.signature.internal.binary.records.PowerPointDocumentInfo) slide, recordId);
				master = ((com.belvovio.signature.internal.binary.records.PowerPointDocumentInfo) slide).getMasterRecord();
				break;
			}
			case 4: {
				PresentationSlide presentationSlide = TypeHelper.tryCast(slideSource, PresentationSlide.class);
				if (presentationSlide == null) throw new ArgumentException("[!] The source DOM slide doesn't correspond to the declared type.");
				slide = new com.belvovio.signature.internal.binary.records.PowerPointDocumentInfo();
				slide.setWritable(true);
				recordId = presentationSlide.getTextStyles().getValue();
				masterSlide = owner.getRecordFactory().createRecordFor((com.belvovio.signature.internal.binary.records.PowerPointDocumentInfo) slide, (long) recordId);
				master = ((com.belvovio.signature.internal.binary.records.PowerPointDocumentInfo) slide).getMasterRecord();
				break;
			}
			case 5: //!< notes master
			{
				MasterNotesSlide masterNotes = TypeHelper.tryCast(slideSource, MasterNotesSlide.class);
				if (masterNotes == null) throw new ArgumentException("[!] The source DOM master notes slide doesn't correspond to the declared type.");
				slide = new com.belvovio.signature.internal.binary.records.PropertyTable();
				slide.setWritable(true);
				// The notes master builds its atom directly with instance 1, registers it, takes
				// its shape id from the factory and adds that id to the id index.
				masterSlide = new ShapeFlagsAtom(null);
				masterSlide.setInstance(1L);
				owner.getDocumentInfo().getShapeRegistry().register(masterSlide);
				masterSlide.setShapeId(owner.getRecordFactory().createRecord((com.belvovio.signature.internal.binary.records.PropertyTable) slide));
				owner.getRecordFactory().getRecordDirectory().getIdIndex().addId(masterSlide.getShapeId());
				notes = ((com.belvovio.signature.internal.binary.records.PropertyTable) slide).getNumericRecord();
				break;
			}
			case 6: //!< notes slide
			{
				SlideContext3 notesSlide = TypeHelper.tryCast(slideSource, SlideContext3.class);
				if (notesSlide == null) throw new ArgumentException("[!] The source DOM notes slide doesn't correspond to the declared type.");
				slide = new com.belvovio.signature.internal.binary.records.PropertyTable();
				slide.setWritable(true);
				masterSlide = owner.getRecordFactory().createRecordFor((com.belvovio.signature.internal.binary.records.PropertyTable) slide);
				notes = ((com.belvovio.signature.internal.binary.records.PropertyTable) slide).getNumericRecord();
				break;
			}
			case 7: //!< master handout
			{
				OleObject oleObject = TypeHelper.tryCast(slideSource, OleObject.class);
				if (oleObject == null) throw new ArgumentException("[!] The source DOM master handout slide doesn't correspond to the declared type.");
				slide = new com.belvovio.signature.internal.binary.records.DocumentContainerRecord();
				slide.setWritable(true);
				// The handout master uses instance 2 and, unlike the notes master, removes its
				// shape id from the id index.
				masterSlide = new ShapeFlagsAtom(null);
				masterSlide.setInstance(2L);
				owner.getDocumentInfo().getShapeRegistry().register(masterSlide);
				masterSlide.setShapeId(owner.getRecordFactory().createRecord((com.belvovio.signature.internal.binary.records.DocumentContainerRecord) slide));
				owner.getRecordFactory().getRecordDirectory().getIdIndex().removeId(masterSlide.getShapeId());
				break;
			}
			default:
				throw new NotImplementedException("[!] Unknown type of serialized slide.");
		}
		;
		// Every case that does not throw reaches this point, so the frame and the layout are
		// always built after slide.
		initializeSlideSource();
	}

	/**
	* Replaces the source of the current slide until restorePendingSlide() is called.
	*
	* @param source the replacing source; ignored when null or when a replacement is already active
	*/
	final void setPendingSlide(ArrayUtil source) {
		// Replacements do not nest. A second call while one is active is ignored, so a restore
		// always returns to the first source. Example: with source A, setting B and then C leaves
		// B active, and restore gives back A.
		if (source == null) return;
		if (pendingSource != null) return; //!< is currently pending
		pendingSource = slideSource;
		slideSource = source;
	}

	/**
	 * Does nothing when no replacement is active.
	 */
	final void restorePendingSlide() {
		if (pendingSource == null) return;
		slideSource = pendingSource;
		pendingSource = null;
	}

	/**
	* Adds a mapped shape to the current slide.
	*
	* @param shapeNode Not null shape.
	*/
	final void addShape(PptShapeNode shapeNode) {
		// The node's tag shape becomes the key in shapeByKey.
		BaseShape shape = shapeNode.getTag();
		shapes.addItem(shapeNode);
		shapeByKey.addItem(shape, shapeNode);
	}

	final SlideRenderContext getOwner() {
		return owner;
	}

	final ArrayUtil getSlideSource() {
		return slideSource;
	}

	final int getSlideType() {
		return slideType;
	}

	final EscherContainer getSlide() {
		if (slide == null) {
			createSlideContent();
		}
		return slide;
	}

	/**
	 * createSlideContent also rebuilds slide, so reaching it here replaces any slide set earlier,
	 * including one taken by refreshDomSlide.
	 */
	final GraphicsStateRecord getSlideFrame() {
		if (slideFrame == null) {
			createSlideContent();
		}
		return slideFrame;
	}

	final LayoutContainer getSlideLayout() {
		if (slideLayout == null) {
			createSlideContent();
		}
		return slideLayout;
	}

	public final IDictionary<Integer, SlideWrapper> getChildSlides() {
		return childSlides;
	}

	public final GenericList<PptShapeNode> getShapes() {
		return shapes;
	}

	final GradientFillAtom getMaster() {
		return master;
	}

	final NumericRecord getNotes() {
		return notes;
	}

	final ShapeFlagsAtom getMasterSlide() {
		return masterSlide;
	}

	final int getIndex() {
		return index;
	}

	final BulletHolder[] getSlots() {
		if (slots == null)
			slots = new BulletHolder[9];
		return slots;
	}

	final GenericList<PlaceholderBuilder> getAnimations() {
		return animations;
	}

	final GenericList<SlideWrapper> getChildren() {
		if (children == null)
			children = new GenericList<SlideWrapper>();
		return children;
	}

	/**
	 * Only type 0 takes an index, from owner.nextSuperIndex. Once the index is 0 or more it is
	 * never reassigned, and the other types keep -1.
	 */
	final void resolveIndex() {
		if (index >= 0) return;

		if (slideType == 0) {
			index = getOwner().nextSuperIndex();
		}
	}

	/**
	 * Returns null when no related wrapper is stored under the given key.
	 */
	final SlideWrapper getChildSlide(int index) {
		if (childSlides.containsKey(index))
			return childSlides.get_Item(index);
		return null;
	}

	/**
	 * Built from the source that is current at the first call. A later setPendingSlide does not
	 * change a context that was already built.
	 */
	final ThemeContext getThemeContext() {
		if (themeContext == null) {
			themeContext = ThemeContext.fromSlide(slideSource);
		}
		return themeContext;
	}

	/**
	 * Returns false for type 4 (presentation slides) and for any value outside the listed cases.
	 */
	final boolean isSupportedType() {
		switch (slideType) {
			case 0:
			case 2:
			case 3:
			case 5:
			case 6:
			case 7:
				return true;
		}
		return false;
	}

	final void setInitialized(boolean initialized) {
		hasPendingChange = initialized;
	}

	final ArrayUtil getPendingSource() {
		return pendingSource;
	}

	final boolean isNotesEnabled() {
		return owner.isSupported();
	}

	/**
	 * Its result decides whether resolveSlideType gives a LayoutSlide type 2 or type 3.
	 */
	final boolean isSelfHosted() {
		return owner.isUnsupported();
	}

	final boolean isLocked() {
		return false;
	}

	final boolean isModified() {
		return modified;
	}

	final void setModified(boolean modified) {
		this.modified = modified;
	}

	final Nullable<Boolean> getSlideFlag() {
		return flag.copy();
	}

	final void setSlideFlag(Nullable<Boolean> value) {
		flag = value.copy();
	}

}
