/*
 * Extends OpcPackage so that each part reported through onPartAdded or onPartsAdded whose content
 * type is a BasePartType is sorted by its MIME type into a single slot or a typed list, which the
 * getters then expose. Both constructors first load or create the package and then make sure every
 * list exists. onPartAdded also creates any missing list itself, so the lists are usable whenever
 * it runs. toByteArray serializes the whole package by saving it into a PackageFile.
 */
package com.belvovio.signature.internal.opc.contenttypes;

import com.belvovio.signature.internal.common.api.shared.collections.Generic.GenericList;
import com.belvovio.signature.internal.common.api.shared.collections.Generic.IList;
import com.belvovio.signature.internal.animation.exceptions.NotImplementedException;
import com.belvovio.signature.internal.common.api.shared.impl.archive.PackageFile;
import com.belvovio.signature.internal.common.api.shared.impl.helpers.NameTable;
import com.belvovio.signature.internal.common.api.shared.impl.helpers.TypeHelper;
import com.belvovio.signature.internal.io.file.MemoryStream;
import com.belvovio.signature.internal.io.file.RandomAccessStream;
import com.belvovio.signature.internal.common.api.shared.ms.System.Disposable;
import com.belvovio.signature.internal.common.api.shared.ms.System.StringUtils;

import java.util.Iterator;

/**
 * Specializes OpcPackage by adding quick access to well known parts.
 * 
 */
public class OpcPackage2 extends OpcPackage {
	/**
	 * Single-part slots: when several parts share one of these types, each later part replaces the
	 * earlier one, so only the last one added is kept.
	 */
	private PackagePart drsDownRevPart;
	private PackagePart slideMasterPart;
	private PackagePart themeManagerPart;
	private PackagePart tableStylesPart;
	/**
	 * These lists collect every part of their types in the order they are added, and none of them
	 * is null once a constructor has finished.
	 */
	private GenericList<PackagePart> drsShapeParts;
	private GenericList<PackagePart> chartParts;
	private GenericList<PackagePart> diagramParts;

	private GenericList<PackagePart> themeParts;

	private GenericList<PackagePart> slideLayoutParts;

	/**
	 * @param stream
	 */
	public OpcPackage2(RandomAccessStream stream) {
		loadFromStream(stream);
		// Each list is created only when still null, so a list that already holds parts at this
		// point is kept, not replaced.
		if (drsShapeParts == null) {
			drsShapeParts = new GenericList<PackagePart>();
		}
		if (themeParts == null) {
			themeParts = new GenericList<PackagePart>();
		}
		if (slideLayoutParts == null) {
			slideLayoutParts = new GenericList<PackagePart>();
		}
		if (chartParts == null) {
			chartParts = new GenericList<PackagePart>();
		}
		if (diagramParts == null) {
			diagramParts = new GenericList<PackagePart>();
		}
	}

	/**
	 * Constructor for creating a new package.
	 */
	public OpcPackage2() {
		createRootPart();
		// Same null-guarded list set-up as the stream constructor, run after createRootPart
		// instead of after loading.
		if (drsShapeParts == null) {
			drsShapeParts = new GenericList<PackagePart>();
		}
		if (themeParts == null) {
			themeParts = new GenericList<PackagePart>();
		}
		if (slideLayoutParts == null) {
			slideLayoutParts = new GenericList<PackagePart>();
		}
		if (chartParts == null) {
			chartParts = new GenericList<PackagePart>();
		}
		if (diagramParts == null) {
			diagramParts = new GenericList<PackagePart>();
		}
	}

	/**
	 * Obtain reference to the drsDownRev part.
	 * 
	 * @return PackagePart
	 */
	public final PackagePart getDrsDownRevPart() {
		return drsDownRevPart;
	}
	/**
	 * List of DrsShape, DrsConnector, DrsE2oDoc and DrsPicture parts.
	 * 
	 * @return Returns GenericList of PackagePart.
	 */
	public final GenericList<PackagePart> getDrsShapeParts() {
		return drsShapeParts;
	}
	/**
	 * Obtain reference to the slideMaster part.
	 * 
	 * @return PackagePart
	 */
	public final PackagePart getSlideMasterPart() {
		return slideMasterPart;
	}
	/**
	 * Obtain reference to the themeManager part.
	 * 
	 * @return PackagePart
	 */
	public final PackagePart getThemeManagerPart() {
		return themeManagerPart;
	}
	/**
	 * Obtain reference to the tableStyles part.
	 * 
	 * @return PackagePart
	 */
	public final PackagePart getTableStylesPart() {
		return tableStylesPart;
	}
	/**
	 * List of theme and theme override parts.
	 * 
	 * @return Returns GenericList of PackagePart.
	 */
	public final GenericList<PackagePart> getThemeParts() {
		return themeParts;
	}
	/**
	 * This property gets collection of slideLayout parts.
	 * 
	 * @return Returns GenericList of PackagePart.
	 */
	public final GenericList<PackagePart> getSlideLayoutParts() {
		return slideLayoutParts;
	}

	@Override
	public void onPartsAdded(IList<PackagePart> parts) {
		// Forwards each part to onPartAdded in order. If one throws, the parts before it stay
		// sorted, and the iterator is still disposed in the finally block when it is Disposable.
		Iterator tempVarE = parts.getGenericEnumerator();
		try { 
			PackagePart part;
			while (tempVarE.hasNext()) { 
				part = (PackagePart) tempVarE.next();
				onPartAdded(part);
			} 
		} finally {
			if (TypeHelper.isInstanceOf(tempVarE, Disposable.class)) { 
				((Disposable) tempVarE).dispose();
			} 
		}
	}

	@Override
	public void onPartAdded(PackagePart part) {
		// Guarding here keeps the addItem calls below from failing on a list that has not been
		// created yet, whenever this runs.
		if (drsShapeParts == null) {
			drsShapeParts = new GenericList<PackagePart>();
		}
		if (themeParts == null) {
			themeParts = new GenericList<PackagePart>();
		}
		if (slideLayoutParts == null) {
			slideLayoutParts = new GenericList<PackagePart>();
		}
		if (chartParts == null) {
			chartParts = new GenericList<PackagePart>();
		}
		if (diagramParts == null) {
			diagramParts = new GenericList<PackagePart>();
		}

		// Only BasePartType content types are sorted; any other non-null content type is left as
		// is and the part is not recorded.
		if (part.getContentType() instanceof BasePartType) {
			// The case labels are positions in partTypeNames, so the two must stay in the same
			// order. For example, the theme MIME type is at position 12 and lands in themeParts,
			// and themeOverride at 13 goes to the same list.
			switch (partTypeNames.indexOf(part.getContentType().getMimeType())) {
			case 0: {
				drsDownRevPart = part;
				break;
			}
			case 1:
			case 2:
			case 3:
			case 4: {
				drsShapeParts.addItem(part);
				break;
			}
			case 5: {
				chartParts.addItem(part);
				break;
			}
			case 6:
			case 7:
			case 8:
			case 9:
			case 10: {
				diagramParts.addItem(part);
				break;
			}
			case 11: {
				slideMasterPart = part;
				break;
			}
			case 12: {
				themeParts.addItem(part);
				break;
			}
			case 13: {
				themeParts.addItem(part);
				break;
			}
			case 14: {
				themeManagerPart = part;
				break;
			}
			case 15: {
				tableStylesPart = part;
				break;
			}
			case 16: {
				slideLayoutParts.addItem(part);
				break;
			}
			// A BasePartType whose MIME type is not in partTypeNames falls here, so adding such a
			// part fails with NotImplementedException.
			default: {
				throw new NotImplementedException(StringUtils.concatAll(
						"We haven't processing for the part entry with type = ",
						part.getContentType().toString()));
			}
			}
		} else if (part.getContentType() == null) {
			// A part with no content type at all gets a FloatHelper content type instead of being
			// sorted.
			part.setContentType(new FloatHelper());
		}
	}

	/**
	 * Writes this package into a MemoryStream and returns its bytes.
	 * 
	 * @return byte[]
	 */
	public final byte[] toByteArray() {
		// save fills the PackageFile with the package contents, which are then written to an
		// in-memory stream whose bytes are returned.
		PackageFile file = new PackageFile();
		save(file);

		MemoryStream ms = new MemoryStream();
		file.writeTo(ms);
		return ms.toArray();
	}

	/**
	 * Lookup table of the recognised MIME types. An entry's position is the case label that
	 * handles it in onPartAdded, so inserting or reordering entries shifts every later case.
	 */
	private static final NameTable partTypeNames = new NameTable(
			"application/vnd.ms-office.DrsDownRev+xml",
			"application/vnd.ms-office.DrsShape+xml",
			"application/vnd.ms-office.DrsConnector+xml",
			"application/vnd.ms-office.DrsE2oDoc+xml",
			"application/vnd.ms-office.DrsPicture+xml",
			"application/vnd.openxmlformats-officedocument.drawingml.chart+xml",
			"application/vnd.openxmlformats-officedocument.drawingml.diagramColors+xml",
			"application/vnd.openxmlformats-officedocument.drawingml.diagramData+xml",
			"application/vnd.openxmlformats-officedocument.drawingml.diagramLayout+xml",
			"application/vnd.openxmlformats-officedocument.drawingml.diagramStyle+xml",
			"application/vnd.ms-office.drawingml.diagramDrawing+xml",
			"application/vnd.openxmlformats-officedocument.presentationml.slideMaster+xml",
			"application/vnd.openxmlformats-officedocument.theme+xml",
			"application/vnd.openxmlformats-officedocument.themeOverride+xml",
			"application/vnd.openxmlformats-officedocument.themeManager+xml",
			"application/vnd.openxmlformats-officedocument.presentationml.tableStyles+xml",
			"application/vnd.openxmlformats-officedocument.presentationml.slideLayout+xml");

}
