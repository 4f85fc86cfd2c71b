/*
 * Moves master-slide data between the layout model and binary slide records. initMasterSlide and
 * copyFromSource work on a Slide whose content is a LayoutCollection: the first loads it, and the
 * second binds title, body and outline level styles to shape slots 0, 1 and 4. populateMasterSlide
 * drives the export. It sets the font context, builds placeholder slots through
 * createPlaceholders, saves the master drawing, loads shapes and sets fill flags. It then appends
 * a fixed name record, sets the master name, extracts timing and finally writes bullet data for
 * six level sets through writeTextLevels.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.animation.exceptions.NullReferenceException;
import com.belvovio.signature.internal.binary.records.BulletSchemeRef;
import com.belvovio.signature.internal.binary.records.CStringRecord;
import com.belvovio.signature.internal.binary.records.GradientFillAtom;
import com.belvovio.signature.internal.binary.records.SlideContainer;
import com.belvovio.signature.internal.binary.records.StyleLevelEntry;
import com.belvovio.signature.internal.binary.records.StyleLevelList;
import com.belvovio.signature.internal.chart.layout.formats.util.TypeHelper;
import com.belvovio.signature.internal.chart.layout.ms.System.Nullable;

class MasterSlideHelper
{
	public static void initMasterSlide(Slide target)
	{
		// Null content fails fast with a NullReferenceException before SlideLoader is reached.
		if ((LayoutCollection) target.getContent() == null)
			throw new NullReferenceException("Can't create target DOM MasterSlide!");

		SlideLoader.loadSlideContent(target);
	}

	static void copyFromSource(Slide target)
	{
		LayoutCollection source = TypeHelper.castTo(target.getContent(), LayoutCollection.class);
		// Content of any other type binds nothing; the method returns without touching the shapes.
		if (source == null)
			return;

		// Bind style settings
		setStyleIfPresent(target.getShapeArray()[0], source.titleLevels);
		setStyleIfPresent(target.getShapeArray()[1], source.bodyLevels);
		// Slots whose shape is null are skipped by setStyleIfPresent rather than failing.
		setStyleIfPresent(target.getShapeArray()[4], source.outlineLevels);
	}

	private static void setStyleIfPresent(ChildItem shape, TextLevelStyles style)
	{
		if (shape == null)
			return;
		shape.setHelper(style);
	}

	static void populateMasterSlide(SlideWrapper slide)
	{
		// Set first, ahead of the placeholder and level writers, which pass this same owner
		// context on.
		slide.getOwner().setFontContext(slide.getSlideSource());

		LayoutCollection element = (LayoutCollection) slide.getSlideSource();
		final SlideContainer target = (SlideContainer) slide.getSlide();

		// Write all placeholders
		createPlaceholders(slide);

		// Write drawing
		SlidePartWriter.saveSlideMaster(slide);

		// Load shapes
		SlideLoader.loadSlideShapes(slide);

		// Required data updates
		setDefaultTextFlags(slide);
		// A fixed name record with instance 2 and header version 0 is appended to the slide
		// records on every call.
		CStringRecord nameRecord = new CStringRecord("Оформление по умолчанию", (short) 2);
		nameRecord.getHeader().setVersion((byte) 0);
		target.getRecords().addItem(nameRecord);

		// Master slide name
		target.setName(element.getSlideData().getSlideInfo().getName());

		TimingConverter.extractTiming(slide);

		// TextStyles text levels
		writeTextLevels(slide, (TextLevelStyles) element.getTitleLevels());
		writeTextLevels(slide, (TextLevelStyles) element.getBodyLevels());
		writeTextLevels(slide, (TextLevelStyles) element.getOutlineLevels());
		writeTextLevels(slide, (TextLevelStyles) element.getDateLevels());
		writeTextLevels(slide, (TextLevelStyles) element.getFooterLevels());
		writeTextLevels(slide, (TextLevelStyles) element.getSlideNumberLevels());
	}

	static void createPlaceholders(SlideWrapper slide)
	{
		SlideRenderContext context = slide.getOwner();

		LayoutCollection source = (LayoutCollection) slide.getSlideSource();
		final SlideContainer target = (SlideContainer) slide.getSlide();

		BulletHolder[] bulletCollection = slide.getSlots();

		// Slots 0 to 8 are created and added to the target in index order, except slot 3, which
		// keeps whatever getSlots already held. The slots array therefore needs at least 9
		// entries.
		for (int idx = 0; idx < 9; idx++)
		{
			// skip body placeholder
			if (idx == 3)
				continue;

			bulletCollection[idx] = new BulletHolder(idx, slide);
			target.addChild(bulletCollection[idx].getBullets());
		}

		// Levels go to slot 0 for title, 1 for body, 4 for outline, 6 for date and 5 for footer;
		// slide-number levels get no slot here.
		ParagraphConverter.applyPlaceholderLevels(bulletCollection[0].getBullets(), source.getTitleLevels(), context);
		ParagraphConverter.applyPlaceholderLevels(bulletCollection[1].getBullets(), source.getBodyLevels(), context);
		ParagraphConverter.applyPlaceholderLevels(bulletCollection[4].getBullets(), source.getOutlineLevels(),
				context);
		ParagraphConverter.applyPlaceholderLevels(bulletCollection[6].getBullets(), source.getDateLevels(), context);
		ParagraphConverter.applyPlaceholderLevels(bulletCollection[5].getBullets(), source.getFooterLevels(), context);
	}

	static void writeTextLevels(SlideWrapper slide, TextLevelStyles levels)
	{
		// Null levels, or levels without a stored index, write nothing.
		if (levels == null)
			return;

		if (!levels.getLevelIndexes().isPresent())
			return;

		final SlideContainer target = (SlideContainer) slide.getSlide();
		boolean hasLevels = false;
		StyleLevelList levelList = new StyleLevelList();
		// The record header instance takes the stored level index, so an index of 1 gives instance
		// 1.
		levelList.getHeader().setInstance((short) (int)levels.getLevelIndexes().getValue());
		// At most five levels are written, even if the set holds more. Null levels are skipped and
		// add no entry.
		for (int levelIndex = 0; levelIndex < 5; levelIndex++)
		{
			ParagraphFormat4 style = levels.getLevel(levelIndex);
			if (style == null)
				continue;
			BulletProperties bullets = (BulletProperties) style.getBullets();
			StyleLevelEntry levelEntry = new StyleLevelEntry();

			// Numbered bullets
			if (bullets.getType() == 2)
			{
				levelEntry.getStyleProps().setEntryType((byte) 1);
				levelEntry.getStyleProps().setBulletRef(new BulletSchemeRef(bullets.getNumberedBulletStyle(),
						bullets.getNumberedBulletStartWith()));
				hasLevels = true;
			}

			// Symbol bullets
			if (bullets.getType() == 3)
			{
				levelEntry.getStyleProps().setEntryType((byte) 0);
				levelEntry.getStyleProps().setBulletFontRef(new Nullable<>((short) slide.getOwner()
						.lookupFontIndex(bullets.getBulletTextFormat().getTypeface()).getIndex()));
				hasLevels = true;
			}

			// Every non-null level adds an entry, even when its bullet type is neither 2 nor 3.
			// For example, types 0, 3 and 0 give three entries, and the list is written because of
			// the type-3 level.
			levelList.getItems().addItem(levelEntry);
		}

		// If no level had type 2 or 3, the whole list is dropped, even when it holds entries.
		if (hasLevels)
			target.getMasterDrawing().getDrawingContainer().addChild(levelList);
	}

	static void setDefaultTextFlags(SlideWrapper slide)
	{
		// Puts the master's fill atom at the origin, turns scaling, tiling and rotation off, sets
		// the flag values and fills the first five stop values, so the stop array needs at least
		// five slots.
		GradientFillAtom rect = slide.getMaster();

		rect.setBoundsLeft(0L);
		rect.setBoundsTop(0L);
		rect.setScaled(false);
		rect.setTileFlag(false);
		rect.setRotateWithShape(false);

		if (!slide.getOwner().hasAdjust(rect))
			rect.setFlags(0x10);

		rect.setFlags(0x01);
		rect.getStopValues()[0] = 1;
		rect.getStopValues()[1] = 2;
		rect.getStopValues()[2] = 7;
		rect.getStopValues()[3] = 9;
		rect.getStopValues()[4] = 8;
	}
}
