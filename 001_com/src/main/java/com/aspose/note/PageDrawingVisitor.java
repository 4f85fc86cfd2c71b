/*
 * Renders a page tree onto a PageCanvas as a DocumentVisitor: start callbacks draw images,
 * attachments, table borders and text segments, while list numbering and note tags are tracked
 * alongside. m_numbering is reset at each title and outline, and m_tags at each page, title and
 * outline. Outline elements and table cells enter and leave a numbering level, so they need a
 * surrounding title or outline to have created m_numbering. addTags records tags with a position
 * and level, and they are drawn as icons later: per level when an element or cell ends, and all
 * together when an outline ends.
 */
package com.aspose.note;

import com.aspose.note.internal.CollectionHelper;
import com.aspose.note.internal.core.FloatMath;
import com.aspose.note.internal.core.Predicate;
import com.aspose.note.internal.core.StringHelper;
import com.aspose.note.internal.drawing.Bitmap;
import com.aspose.note.internal.drawing.Bounds;
import com.aspose.note.internal.drawing.Brushes;
import com.aspose.note.internal.drawing.Color;
import com.aspose.note.internal.drawing.PointF;
import com.aspose.note.internal.drawing.SizeF;
import com.aspose.note.internal.drawing.SolidBrush;
import com.aspose.note.system.collections.Generic.IGenericList;
import com.aspose.note.system.collections.Generic.List;

class PageDrawingVisitor extends DocumentVisitor
{
	/**
	 * Target of all drawing; it also provides fonts through its FontResolver context and measures
	 * text.
	 */
	private final PageCanvas m_canvas;
	/**
	 * Current list-numbering state; it is null until the first title or outline, and while it is
	 * null addTags uses level 0 and keeps the given x.
	 */
	private ListNumbering m_numbering;
	/**
	 * Tags gathered for the current scope; replaced by a new cache at each page, title and outline
	 * start, so anything still cached is discarded.
	 */
	private TagLayoutCache m_tags;

	public PageDrawingVisitor(PageCanvas canvas)
	{
		m_canvas = canvas;
	}

	@Override
	public void visitImageStart(Image image)
	{
		SizeF size = image.getInnerSize();
		PointF pos = image.getPosition();
		// Tags and the fallback text sit at the image's left edge, half its inner height down; for
		// example, y 100 and height 40 give 120.
		PointF tagPos = new PointF(pos.getX(), pos.getY() + size.getHeight() / 2);

		// Without image bytes the alternative text is drawn instead, in the default title font
		// family at size 10.
		if (image.getBytes() != null)
		{
			m_canvas.drawImage(image.getBytes(), new Bounds(pos, size), image.getHyperlinkUrl());
		}
		else
		{
			String fontName = m_canvas.getContext().getPrimarySubsystem().getFontFamily(TitleStyles.DEFAULT_FONT_NAME).getName();
			TextStyle2 font = m_canvas.getContext().getFont(fontName, 10, 0);
			m_canvas.drawText(image.getAlternativeText(), font, Brushes.getBlack(), tagPos.Clone(), size);
		}

		addTags(image.getTagsInternal(), (int)10, tagPos.Clone());
	}

	@Override
	public void visitPageStart(Page node)
	{
		m_tags = new TagLayoutCache();
	}

	@Override
	public void visitRichTextStart(RichText node)
	{
		// Text wraps to the node's inner width; the size that layoutText returns is not needed
		// here.
		layoutText(node, node.getPosition(), node.getInnerSize().getWidth());
	}

	@Override
	public void visitTitleStart(Title node)
	{
		// A title starts with fresh numbering and tag state, so nothing from a preceding outline
		// carries over.
		m_numbering = new ListNumbering();
		m_tags = new TagLayoutCache();

		PointF position = node.getPosition();
		// Float.MAX_VALUE is used as the layout width, so the title parts have no practical width
		// limit.
		SizeF size = new SizeF(Float.MAX_VALUE, 0);
		float px = position.getX();
		float py = position.getY();

		List<RichText> textNodes = node.getChildNodesInternal(RichText.class);

		RichText title = node.getTitleText();
		// The explicit title, date and time getters take priority. When one returns null, the
		// first child RichText flagged as that part is used, and if none is flagged that part is
		// skipped.
		if (title == null)
			title = CollectionHelper.firstOrDefault(
				textNodes,
				new Predicate<RichText>()
				{
					@Override
					public boolean test(RichText r)
					{
						return r.isTitleText();
					}
				});

		RichText date = node.getTitleDate();
		if (date == null)
			date = CollectionHelper.firstOrDefault(
				textNodes,
				new Predicate<RichText>()
				{
					@Override
					public boolean test(RichText r)
					{
						return r.isTitleDate();
					}
				});

		RichText time = node.getTitleTime();
		if (time == null)
			time = CollectionHelper.firstOrDefault(
				textNodes,
				new Predicate<RichText>()
				{
					@Override
					public boolean test(RichText r)
					{
						return r.isTitleTime();
					}
				});

		// Title text, date and time are placed one after another, sharing the current position.
		float[] rx = { px };
		float[] ry = { py };

		// Example: a title at (10, 20) that is 30 high moves the date to (10, 50), and a date 80
		// wide then puts the time at (110, 50).
		placeTitleText(title, size.Clone(), rx, ry);
		px = rx[0];
		py = ry[0];

		placeTitleDate(date, size.Clone(), rx, ry);
		px = rx[0];
		py = ry[0];

		placeTitleTime(time, size.Clone(), rx, ry);
		px = rx[0];
		py = ry[0];
	}

	@Override
	public void visitOutlineStart(Outline node)
	{
		m_numbering = new ListNumbering();
		m_tags = new TagLayoutCache();
	}

	@Override
	public void visitOutlineEnd(Outline node)
	{
		super.visitOutlineEnd(node);
		// Draws all tags the cache holds for the outline, after every child has been visited.
		drawOutlineTags();
	}

	@Override
	public void visitOutlineElementStart(OutlineElement node)
	{
		// m_numbering must already exist here, and it is created only at a title or outline start.
		m_numbering.enterLevel();
		m_numbering.applyNumbering(node, m_canvas);
	}

	@Override
	public void visitOutlineElementEnd(OutlineElement node)
	{
		super.visitOutlineElementEnd(node);
		// Tags held for one level below the current numbering level are drawn before that level is
		// left.
		drawTagsForLevel(m_numbering.getLevel() + 1);
		m_numbering.exitLevel();
	}

	@Override
	public void visitAttachedFileStart(AttachedFile node)
	{
		SizeF size = node.getInnerSize();
		PointF pos = node.getPosition();
		SizeF iconSize = node.getIconSize();

		float fontSize;
		PointF iconPos = pos.Clone();
		// The icon sits 10 units right of the node's position, at the same top.
		iconPos.setX(iconPos.getX() + 10);

		SizeF nameSize = size.Clone();
		PointF textPos = new PointF();

		// Printouts use size-20 text to the right of the icon, otherwise size-10 text goes below
		// it; at position (0, 0) with a 32x32 icon, printout text lands at (57, 20) and regular
		// text at (5, 47).
		if (node.isPrintout())
		{
			fontSize = 20;
			textPos.setX(pos.getX() + iconSize.getWidth() + 25);
			textPos.setY(pos.getY() + 20);
		}
		else
		{
			fontSize = 10;
			textPos.setX(pos.getX() + 5);
			textPos.setY(pos.getY() + iconSize.getHeight() + 15);
		}

		if (node.getIcon() != null)
		{
			m_canvas.drawImage(node.getIcon(), new Bounds(iconPos, iconSize), null);
			// The name area shrinks by the icon height only when an icon is actually drawn.
			nameSize.setHeight(nameSize.getHeight() - iconSize.getHeight());
		}

		if (node.getFileName() != null)
		{
			TextStyle2 font = m_canvas.getContext().getFont(TitleStyles.DEFAULT_FONT_NAME, fontSize, 0);
			String text = node.getFileName();
			// Names longer than 53 characters are cut to their first 52 and given a fixed resource
			// suffix, so a 60-character name keeps characters 0 to 51.
			if (!StringHelper.isNullOrEmpty(text) && text.length() > 53)
				text = StringHelper.concat(new String[] { StringHelper.substring(text, 0, 52), ResourceStrings.decode(new byte[] { -78, -27, -117 }) });

			Color color = Color.getBlack();
			SolidBrush brush = new SolidBrush(color);
			// The brush is disposed in finally even if drawing throws.
			try
			{
				m_canvas.drawText(text, font, brush, textPos.Clone(), nameSize.Clone());
			}
			finally
			{
				if (brush != null)
					brush.dispose();
			}
		}

		// Tag y lies halfway between the icon top and the bottom of the name area; continuing the
		// regular example with a node 100 high, the name area is 68 high and (47 + 68) / 2 gives
		// 57.5.
		PointF tagPos = new PointF(
			pos.getX(),
			iconPos.getY() + (textPos.getY() + nameSize.getHeight() - iconPos.getY()) / 2);

		addTags(node.getTagsInternal(), 10, tagPos);
	}

	@Override
	public void visitTableStart(Table node)
	{
		// Tables with hidden borders return here, before their tags are added.
		if (!node.isBordersVisible())
			return;

		SizeF size = node.getInnerSize();
		PointF pos = node.getPosition();
		Color color = Color.fromRgb(198, 198, 198);
		float y1 = pos.getY();
		float x1 = pos.getX();
		// Each column draws a zero-width rectangle at its left edge across the full table height;
		// column widths 100 and 50 starting at x 10 put edges at 10 and 110.
		for (TableColumn column : node.getColumns())
		{
			m_canvas.drawRect(color.Clone(), x1, y1, x1, y1 + size.getHeight());
			x1 += column.getTotalWidth();
		}

		float px1 = pos.getX();
		float px2 = px1 + size.getWidth();
		// Each row draws a zero-height rectangle across the table width at the row's top minus its
		// top margin.
		for (TableRow row : node)
		{
			PointF rpos = row.getPosition();
			Margins margins = row.getMargins().Clone();
			float ry = rpos.getY() - margins.getTop();
			m_canvas.drawRect(color.Clone(), px1, ry, px2, ry);
		}

		m_canvas.drawLine(color.Clone(), pos.getX(), pos.getY(), size.getWidth(), size.getHeight());

		// Table tags go at the left edge, half the table height down.
		addTags(node.getTagsInternal(), 10, new PointF(pos.getX(), pos.getY() + size.getHeight() / 2));
	}

	@Override
	public void visitTableCellStart(TableCell node)
	{
		// Cells enter and leave a numbering level the same way outline elements do, so they also
		// need m_numbering to exist.
		m_numbering.enterLevel();
	}

	@Override
	public void visitTableCellEnd(TableCell node)
	{
		super.visitTableCellEnd(node);
		drawTagsForLevel(m_numbering.getLevel() + 1);
		m_numbering.exitLevel();
	}

	/**
	 * Draws a RichText line by line from position and returns the size covered: the height is the
	 * sum of line heights, and the width is the largest x reached minus the line's right value and
	 * the start x.
	 */
	private SizeF layoutText(RichText node, PointF position, float width)
	{
		TextLayout layout = node.getPreparedTextForWidth(width);
		List<TextStyle> styles = node.getOrderedStyles();
		PointF current = position.Clone();
		SizeF textSize = SizeF.EMPTY.Clone();

		TextStyle style = node.getDefaultStyle();
		int styleStart = 0;

		for (LineMetrics line : layout.getLines())
		{
			// A line is at least the node's line spacing tall, or taller if the line's top metric
			// is larger; the x cursor goes back to the start for every line.
			float lineHeight = FloatMath.max(node.getLineSpacing(), line.getTop());
			current.setX(position.getX());

			for (int start = line.getStartIndex(); start < line.getEndIndex();)
			{
				// Move on to the next style run once the current one is used up.
				if (start >= styleStart)
				{
					// Styles are taken from the front of the ordered list, and each style's run
					// index marks where the text drawn with it stops. Once the list is used up,
					// the default style runs to the end of the text. For example, 10 characters
					// with one style at run index 4 draw characters 0 to 3 with that style and 4
					// to 9 with the default.
					if (styles.size() > 0)
					{
						int styleIndex = 0;
						style = (TextStyle)styles.get_Item(styleIndex);
						styleStart = style.getRunIndex();
						styles.removeAt(styleIndex);
					}
					else
					{
						style = node.getDefaultStyle();
						styleStart = node.getText().length();
					}
				}

				// Tags are added while no size has accumulated yet, at mid-height of the first
				// line and with the current style's font size.
				if (SizeF.areEqual(textSize, SizeF.EMPTY))
				{
					PointF tagPos = new PointF(
						current.getX(),
						current.getY() + lineHeight / 2);

					addTags(node.getTags(), style.getFontSize(), tagPos);
				}

				// A segment stops at the line end or the style boundary, whichever comes first, so
				// a style that spans a line break continues on the next line.
				int styleEnd = FloatMath.min(line.getEndIndex(), styleStart);
				String text = StringHelper.substring(node.getText(), start, styleEnd - start);
				start = styleEnd;

				float w = drawText(text, current.Clone(), lineHeight, style, node.getDefaultStyle(), line.getBottom());

				current.setX(current.getX() + w);
				textSize.setWidth(FloatMath.max(textSize.getWidth(), current.getX() - line.getRight() - position.getX()));
			}

			current.setY(current.getY() + lineHeight);
			textSize.setHeight(textSize.getHeight() + lineHeight);
		}

		return textSize;
	}

	/**
	 * Draws one segment and returns its measured width; the width is returned even when the text
	 * is empty and nothing is drawn.
	 */
	private float drawText(String text, PointF position, float height, TextStyle style, TextStyle defaultStyle, float baseLine)
	{
		// An empty font name, a non-positive size or an EMPTY highlight falls back to the default
		// style's value.
		String fontName = StringHelper.isNullOrEmpty(style.getFontName()) ? defaultStyle.getFontName() : style.getFontName();
		int fontSize = style.getFontSize() > 0 ? style.getFontSize() : defaultStyle.getFontSize();
		Color textColor = resolveFontColor(style, defaultStyle);

		Color bkgColor = Color.areNotEqual(style.getHighlightInternal(), Color.EMPTY)
			? style.getHighlightInternal()
			: defaultStyle.getHighlightInternal();

		int originPosition = style.getOriginPosition();
		TextStyle2 font = m_canvas.getContext().getFont(fontName, fontSize, style.getFontStyle() | (style.isHyperlink() ? 4 : 0), originPosition);

		SolidBrush brush = new SolidBrush(textColor);
		try
		{
			SizeF size = m_canvas.measureText(text, font);

			if (!StringHelper.isNullOrEmpty(text))
			{
				if (Color.areNotEqual(bkgColor, Color.EMPTY))
					m_canvas.fillRect(bkgColor.Clone(), position.getX(), position.getY(), size.getWidth(), height);

				// Text y is the line top plus the line height minus the baseline value: top 100,
				// height 20 and baseline 4 give 116. Size mode 1 then moves it down by the
				// subscript offset, and mode 2 moves it up by the superscript offset.
				float py = position.getY() + height - baseLine;

				if (font.getSizeMode() == 1)
					py += font.getMetrics().getSubscriptOffset();
				else if (font.getSizeMode() == 2)
					py -= font.getMetrics().getSuperscriptOffset();

				if (style.isHyperlink())
				{
					String hyperlink = style.getHyperlinkAddress();
					// A hyperlink with no address uses the visible text as its target.
					if (hyperlink == null)
						hyperlink = text;

					m_canvas.drawHyperlinkText(text, font, brush, new PointF(position.getX(), py), size.Clone(), hyperlink);
				}
				else
				{
					m_canvas.drawText(text, font, brush, new PointF(position.getX(), py), size.Clone());
				}
			}

			return size.getWidth();
		}
		finally
		{
			if (brush != null)
				brush.dispose();
		}
	}

	/**
	 * Uses the style's own colour when set; a hyperlink gets blue when the default colour equals
	 * LayoutConstants.defaultMetrics; otherwise the default style's colour is used.
	 */
	private Color resolveFontColor(TextStyle style, TextStyle defaultStyle)
	{
		if (Color.areNotEqual(style.getFontColorInternal(), Color.EMPTY))
			return style.getFontColorInternal();

		if (style.isHyperlink() && Color.areEqual(defaultStyle.getFontColorInternal(), LayoutConstants.defaultMetrics))
			return Color.getBlue();

		return defaultStyle.getFontColorInternal();
	}

	private void placeTitleText(RichText title, SizeF size, float[] px, float[] py)
	{
		if (title == null)
			return;

		SizeF textSize = layoutText(title, new PointF(px[0], py[0]), size.getWidth());
		// The title's height moves the next part down.
		py[0] += textSize.getHeight();
	}

	private void placeTitleDate(RichText date, SizeF size, float[] px, float[] py)
	{
		if (date == null)
			return;

		SizeF dateSize = layoutText(date, new PointF(px[0], py[0]), size.getWidth());
		// The date's width plus a gap of 20 moves the time to the right on the same line.
		px[0] += dateSize.getWidth() + 20;
	}

	private void placeTitleTime(RichText time, SizeF size, float[] px, float[] py)
	{
		if (time == null)
			return;

		layoutText(time, new PointF(px[0], py[0]), size.getWidth());
	}

	/**
	 * Records tags at the current numbering level, or at level 0 without numbering, and a
	 * numbering indent replaces the x while y is kept; m_tags must already have been created by a
	 * page, title or outline start.
	 */
	private void addTags(IGenericList<NoteTagCore> tags, int fontSize, PointF position)
	{
		int level = 0;
		if (m_numbering != null)
		{
			level = m_numbering.getLevel();
			if (m_numbering.getIndent() != null)
				position = new PointF(m_numbering.getIndent().floatValue(), position.getY());
		}

		m_tags.addTags(tags, fontSize, position.Clone(), level);
	}

	private void drawOutlineTags()
	{
		drawTagList(m_tags.extractAll());
	}

	private void drawTagsForLevel(int level)
	{
		drawTagList(m_tags.extractTags(level));
	}

	/**
	 * Each tag is drawn as the image from ImageUtil.readImage with its atlas bounds chosen by tag
	 * index, into a square at the tag origin whose side equals the tag width.
	 */
	private void drawTagList(IGenericList<PositionInfo> tags)
	{
		for (PositionInfo pos : tags)
		{
			Bounds shape = TagIconAtlas.getIconBounds(pos.getIndex());
			Bitmap image = ImageUtil.readImage();

			m_canvas.drawAttachment(
				image,
				new Bounds(pos.getOrigin().getX(), pos.getOrigin().getY(), pos.getWidth(), pos.getWidth()),
				shape.Clone());
		}
	}
}
