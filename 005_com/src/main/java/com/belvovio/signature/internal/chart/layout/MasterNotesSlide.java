/*
 * Implements a notes master with lazily created slide style and style sheet holders, a theme
 * holder and a notes placeholder style box. Both lazily created objects have a base-typed override
 * and a concretely typed getter that return the same field. adjustPlaceholderAspects walks the
 * shape collection and refits the matching placeholders to the slide's aspect ratio.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.animation.exceptions.NotSupportedException;
import com.belvovio.signature.internal.c.a.s.i.codec.SizeF;
import com.belvovio.signature.internal.chart.layout.impl.lang.TypeHelper;
import com.belvovio.signature.internal.chart.layout.ms.System.Disposable;
import java.util.Iterator;

/**
 * Represents a master notes slide in a presentation.
 */
public class MasterNotesSlide extends ArrayUtil implements NotesMaster
{
	private TextLevelStyles notesPlaceholders;
	private SlideStyleHolder properties;
	private StyleSheetHolder headerFooter;
	private final MasterThemeHolder themeContainer;

	@Override
	 public boolean getShowMasterShapes()
	{
		// A notes master has no master of its own, so this is always false. The setter throws
		// NotSupportedException only for true.
		return false;
	}

	@Override
	public void setShowMasterShapes(boolean value)
	{
		if (value)
		{
			throw new NotSupportedException("MasterNotesSlide doesn\'t contain another master slide and doesn\'t support this setter.");
		}
	}

	MasterNotesSlide(MasterSlideBuilder slideLayoutIdLst)
	{
		super(slideLayoutIdLst);

		// These fields have no initializers, so an object already assigned during the base
		// constructor is kept rather than replaced.
		if (this.headerFooter == null)
		{
			this.headerFooter = new StyleSheetHolder();
		}
		if (this.properties == null)
		{
			this.properties = new SlideStyleHolder();
		}

		// attach binds the header/footer holder to this master before the theme holder and
		// placeholder styles are created.
		this.headerFooter.attach(this);
		this.themeContainer = new MasterThemeHolder(this);
		this.notesPlaceholders = new TextLevelStyles(this);
	}


	@Override
	SlideShapeBase getPropertiesBase()
	{
		if (this.properties == null)
		{
			this.properties = new SlideStyleHolder();
		}
		return this.properties;
	}

	@Override
	ShapeBase2 getHeaderFooterBase()
	{
		if (this.headerFooter == null)
		{
			this.headerFooter = new StyleSheetHolder();
		}
		return this.headerFooter;
	}

	/**
	 * This getter returns the same object as getPropertiesBase, typed as SlideStyleHolder.
	 */
	final SlideStyleHolder getPropertiesOrCreate()
	{
		if (this.properties == null)
		{
			this.properties = new SlideStyleHolder();
		}
		return this.properties;
	}

	final StyleSheetHolder getHeaderFooterOrCreate()
	{
		if (this.headerFooter == null)
		{
			this.headerFooter = new StyleSheetHolder();
		}
		return this.headerFooter;
	}

	@Override
	public final FillContextA getThemeContainer()
	{
		return this.themeContainer;
	}

	/**
	 * Gets the collection of notes placeholders in the MasterNotesSlide.
     *
	 * @return the {@link ColorCollection} value.
	 */
	@Override
	public final ColorCollection getNotesPlaceholders()
	{
		return this.notesPlaceholders;
	}

	/**
	 * Keeps the slide aspect ratio for shapes whose placeholder type is 14, centering them horizontally.
	 */
	final void adjustPlaceholderAspects()
	{
		SizeF slideSize;
		Shape2 shape;
		Iterator dispose_shapes = getShapeCollection().getEnumerator();

		try
		{
			while (dispose_shapes.hasNext())
			{
				shape = (Shape2)dispose_shapes.next();
				// Shapes without a placeholder are skipped, and so are placeholders of any other
				// type.
				if (shape.getPlaceholder() != null && shape.getPlaceholder().getType() == 14)
				{
					slideSize = ((SlideSize)this.getPresentation().getSlideSize()).getSizeValue().copy();

					float prevWidth = shape.getWidth();
					// The height is kept and the width is recomputed from the slide ratio. On a
					// 720 x 540 slide, a shape 300 high and 500 wide becomes 300 * 720 / 540 = 400
					// wide.
					shape.setWidth(shape.getHeight() * slideSize.getWidth() / slideSize.getHeight());
					// The x position moves by half the width change to keep the centre fixed. In
					// the example, x goes from 100 to 100 + (500 - 400) / 2 = 150.
					shape.setX(shape.getX() + (prevWidth - shape.getWidth()) / 2);
				}
			}
		}
		finally
		{
			// The iterator is disposed even when resizing a shape throws.
			if (TypeHelper.isInstanceOf(dispose_shapes, Disposable.class))
			{
				((Disposable)dispose_shapes).dispose();
			}
		}
	}

}
