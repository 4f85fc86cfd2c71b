/*
 * Manages the record behind one PptShape context. getRecord creates that record on first use
 * through the parent's ShapeCollection and picks the factory method by the context's handler kind;
 * setRecord removes the current record from the collection before storing a new one. The bullet
 * style and the palette index are read lazily from the context's shape record as a
 * ShapeGroupContainer2, and getBulletStyle starts that load.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.animation.exceptions.NotImplementedException;
import com.belvovio.signature.internal.binary.records.ColorRecord;
import com.belvovio.signature.internal.binary.records.ResourceListRecord;
import com.belvovio.signature.internal.binary.records.ShapeGroupContainer2;
import com.belvovio.signature.internal.chart.layout.impl.types.TypeHelper;

class SlideAtomProcessor
{
	protected PptShape context;
	protected Fill fill;

    SlideAtomProcessor(PptShape parent)
	{
		// -1 means no palette index has been read; getIndex returns it until getBulletStyle has
		// run loadIndex and found a palette entry.
		index = -1;

		context = parent;
	}

    void init()
    {
    }

	final void createRecord()
	{
		// Kinds 5 and 6, and any value not listed, go to the default branch.
		switch (getType())
		{
			case 1:
				fill = getWriter().addSlide();
				break;
			case 2:
				fill = getWriter().addGenericShape();
				break;
			case 3:
				fill = getWriter().addSimpleShape();
				break;
			case 4:
				fill = getWriter().addEmptyTable();
				break;
			case 7:
				fill = getWriter().addSmartArt();
				break;
			case 8:
				fill = getWriter().addConnector();
				break;
			case 9:
				fill = getWriter().addPictureFrameEmpty();
				break;
			case 10:
				fill = getWriter().addOleObjectFrom((BinaryContent)null);
				break;
			case 11:
				fill = getWriter().addOleLink("");
				break;
			case 12:
				fill = getWriter().addOleObject();
				break;
			case 13:
				fill = getWriter().addPictureFrame();
				break;
			case 14:
				fill = getWriter().addPlaceholder();
				break;
			case 15:
				// Kind 15 is not made through the writer; it is appended to the element collection
				// reached from the owning slide's content.
				fill = ((ElementCollection)getSlideDoc().getContent().getLineFormat()).addNewItem();
				break;
			default:
				fill = getWriter().addGenericShape();
				// The generic shape is already stored in fill when the exception is raised.
				throw new NotImplementedException();
		}
	}

	void flushRecord()
	{
		if (fill != null)
		{
			// The field keeps its reference; setRecord overwrites it right after this call.
			getWriter().removeShape((Shape3)fill);
		}
	}

	private PlaceholderInfo bulletStyle;
	private TextRunContext bulletInfo;
	private int index;

	private void loadIndex()
	{
		ShapeGroupContainer2 template = getSlideAtomRecord();

		if (template == null)
		{
			return;
		}

		// Runs before the text box checks, so the bullet style is loaded even when the index stays
		// unset.
		loadBulletStyle();

		ColorRecord clientText = template.getClientTextBox();

		if (clientText == null)
		{
			return;
		}

		if (!clientText.getPalette().hasEntry())
		{
			return;
		}

		index = clientText.getPalette().getEntry().getIndex();
	}

	private void loadBulletStyle()
	{
        ResourceListRecord clientData = getSlideAtomRecord().getClientData();

		if (clientData == null)
		{
			return;
		}

		// Each non-null source overwrites the previous one, so Record3037 wins over Record1056,
		// which wins over the list.
		if (clientData.getList() != null)
		{
			bulletStyle = new PlaceholderInfo(clientData.getList());
		}

		if (clientData.getRecord1056() != null)
		{
			bulletStyle = new PlaceholderInfo(clientData.getRecord1056());
		}

		if (clientData.getRecord3037() != null)
		{
			bulletStyle = new PlaceholderInfo(clientData.getRecord3037());
		}
	}

	final ShapeGroupContainer2 getSlideAtomRecord()
	{
		return TypeHelper.asType(context.getShapeRecord(), ShapeGroupContainer2.class);
	}

	final Slide getSlideDoc()
	{
		return context.getOwner();
	}

	final BinaryShapeReader getBinaryReader()
	{
		return context.getParentShape();
	}

	final ShapeCollection getWriter()
	{
		return context.getParentContext();
	}

	final PptShape getParent()
	{
		return context.getMasterShape();
	}

	final PlaceholderInfo getBulletStyle()
	{
		// A missing bullet style is not cached, so each such call reads the record again.
		if (bulletStyle == null)
		{
			loadIndex();
		}

		return bulletStyle;
	}



	final TextRunContext getBulletInfo()
	{
		if (bulletInfo == null)
		{
			bulletInfo = new TextRunContext(this);
		}

		return bulletInfo;
	}

	final Fill getRecord()
	{
		if (fill == null)
		{
			createRecord();
		}

		return fill;
	}

	final void setRecord(Fill value)
	{
		flushRecord();

		fill = value;
	}



	final int getIndex()
	{
		return index;
	}

	final int getType()
	{
		return context.getHandlerKind();
	}
}
