/*
 * Loads and saves a notes slide part. readNotesSlide walks the XML reader and, for each "notes"
 * element, copies shapes, the color map override, the default theme, the master-shape flag and the
 * notes state into the ShapeFill2. writeNotesSlide fills a new SlideDataElement the same way and
 * writes it as "notes". Reads are bracketed by beginRead and markComplete, and writes by
 * startWriting and finishWriting.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.opc.contenttypes.NotesMasterPart;
import com.belvovio.signature.internal.opc.contenttypes.PackagePart;
import com.belvovio.signature.internal.chart.layout.impl.packaging.PackageRelationship;
import com.belvovio.signature.internal.odf.text.SlideDataElement;

class NotesSlidePart extends SlideTreeBuilder
{

	public NotesSlidePart(PackagePart part, ResourceCache resourceCache)
	{
		super(part, resourceCache);
	}

	public NotesSlidePart(PackagePart part, PresentationExportContext context, ISlide slide)
	{
		super(part, context, slide);
	}

	final void readNotesSlide(ShapeFill2 notesSlide)
	{
		beginRead();
		// Every node is visited, so several "notes" elements would each be applied to the same
		// notesSlide, with later ones overwriting earlier values.
		while (getXmlReader().read())
		{
			// node type 1 is an element
			if (getXmlReader().getNodeType() == 1)
			{
				if ( "notes".equals(getXmlReader().getName()))
				{
					SlideDataElement notesSlideE = new SlideDataElement(getXmlReader());

					SlideShapeWriter.synchronizeShapes(notesSlide, notesSlideE.getCSld(), getSlideContext());

					ClrMapSerializer.readClrMap(notesSlide.getThemeOverride(), notesSlideE.getClrMapOvr());

					applyNotesTextStyle();
					// Runs after the color map override has been read into the same theme override
					// object.
					ThemeHelper.loadDefaultTheme(notesSlide.getThemeOverride(), getNotesMaster());

					notesSlide.setShowMasterShapes(notesSlideE.getShowMasterSp());

					readNotesState(notesSlide, notesSlideE);
				}
			}
		}

		markComplete();
	}

	private void applyNotesTextStyle()
	{
		// Always returns before the notes master lookup.
		if(!false)
			return;

		PackageRelationship[] rels = getNotesMaster().getRelatedPart().getRelatedPartsOfType(NotesMasterPart.RELATIONSHIP_TYPE);

		if(rels == null || rels.length <= 0 || rels[0].getPart() == null)
			return;
	}


	private void readNotesState(ShapeFill2 notesSlide, SlideDataElement slideElement)
	{
		// The cast requires notesSlide to also be a SlideContext3, otherwise a ClassCastException
		// is thrown here and in writeNotesState.
		NotesState slideState = ((SlideContext3)notesSlide).getNotesState();

		slideState.setFillFormat(slideElement.getExtLst());
		slideState.setVisible(slideElement.getShowMasterPhAnim());
	}


	final void writeNotesSlide(ShapeFill2 notesSlide)
	{
		startWriting();

		SlideDataElement notesSlideE = new SlideDataElement();

		getStore().getImageParts().addItem(notesSlide, copy());

		SlideShapeWriter.synchronizeShapes(notesSlide, notesSlideE.getCSld(), getLayoutContext());
		
		ClrMapSerializer.writeClrMap(((NodeBase)notesSlide.getThemeOverride()).getState(), notesSlideE.getClrMapOvrAdder().build());

		notesSlideE.setShowMasterSp(notesSlide.getShowMasterShapes());

		writeNotesState(notesSlide, notesSlideE);

		// Serialization must stay after shapes, color map and flags are set on the element, and
		// before finishWriting.
		notesSlideE.write(null, getXmlWriter(), "notes");

		finishWriting();
	}

	private void writeNotesState(ShapeFill2 notesSlide, SlideDataElement slideElement)
	{
		NotesState slideState = ((SlideContext3)notesSlide).getNotesState();

		slideElement.getExtLstSetter().copyExtensions(slideState.getFillFormat());
		slideElement.setShowMasterPhAnim(slideState.getVisible());
	}
}
