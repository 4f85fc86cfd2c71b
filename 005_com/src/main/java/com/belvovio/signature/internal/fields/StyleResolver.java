package com.belvovio.signature.internal.fields;

/// <summary>
/// Contains logic which computes actual formatting for paragraphs and runs with styles taken into account.
/// </summary>
final class StyleResolver
{
	/// <summary>
	/// Copies the resolved paragraph mark formatting of the source container into the destination container.
	/// </summary>
	final void copyParagraphProperties(RowContainer srcPara, RowContainer insParaNode)
	{
		// Resolved from the source before the destination row is replaced.
		RunProperties2 paraMarkFormat = buildParagraphFormat(srcPara, false);

		// Keep the revision attributes of the destination.
		if (insParaNode.getCurrentRow().hasRevisions())
			insParaNode.getCurrentRow().copyTo(paraMarkFormat, revisionPropertyIds);

		// Revision attributes (revisionPropertyIds) were copied into the new format first, so they
		// survive the row swap.
		insParaNode.addRow(paraMarkFormat);

		// Rebuild the revised formatting as well.
		if (srcPara.getCurrentRow().hasRevisionItems())
		{
			// The revised formatting is cleared and rebuilt with accepted revisions, and it
			// inherits from the row just added.
			NodeList4 rows = insParaNode.getCurrentRow().getRevisionSet().getAttrs();

			rows.clear();
			RunProperties2 r = buildParagraphFormat(srcPara, true);
			r.copyInto(rows);
			rows.setParentFormat(insParaNode.getCurrentRow());
		}
	}

	/// <summary>
	/// Copies the resolved paragraph and run formatting of the source paragraph into the destination paragraph.
	/// </summary>
	final void copyRunProperties(Paragraph2 src, Paragraph2 dst)
	{
		if (src.getParaAttrs().hasRevisionItems())
		{
			// The style is taken over only when the level is nonzero. It is found by name, then by
			// built-in match, and otherwise added to the document.
			if (src.getParaAttrs().getNumberingLevel() != 0)
			{
				ParagraphFormat paraNode = dst.getParaAttrs();
				Style style = src.getDefaultParaStyle();

				// Find or add the matching style in the document.
				Style targetStyle = document.getStyles().findStyleByName(style.getName(), false);
				if (targetStyle == null)
				{
					if (style.getBuiltIn())
					{
						StyleCollection styles = document.getStyles();
						targetStyle = styles.findMatchingStyle(style);
						if (targetStyle == null)
							targetStyle = styles.addBuiltInStyle(styles.getBuiltInStyles().findStyleByIdentifier(style.getStyleIdentifier(), false));
					}
					else
						targetStyle = document.getStyles().addStyleCopy(style);
				}
				paraNode.setNumberingLevel(targetStyle.getNumberingLevel());
			}

			// The destination revision attributes are discarded and fully rebuilt from the
			// source's accepted formatting.
			NodeList4 rows = dst.getParaAttrs().getRevisionSet().getAttrs();
			rows.clear();

			ParagraphFormat p = buildRunFormat(src, true);
			p.copyInto(rows);

			ShapeUtils.updateParagraph(dst);
		}
		else
		{
			ParagraphFormat p = buildRunFormat(src, false);
			if (dst.getParaAttrs().hasRevisions())
				dst.getParaAttrs().copyTo(p, revisionPropertyIds);
			// This replaces the destination paragraph format wholesale, keeping only the revision
			// attributes copied above.
			dst.setParaAttrs(p);
		}

		if (src.getRunAttrs().hasRevisionItems())
		{
			NodeList4 rows = dst.getRunAttrs().getRevisionSet().getAttrs();
			rows.clear();
			RunProperties2 rp = buildRunParagraphFormat(src, true);
			rp.copyInto(rows);
			rows.setParentFormat(dst.getRunAttrs());
		}
		else
		{
			RunProperties2 rp = buildRunParagraphFormat(src, false);
			if (dst.getRunAttrs().hasRevisions())
				dst.getRunAttrs().copyTo(rp, revisionPropertyIds);
			dst.setRunAttrs(rp);
		}
	}

	/// <summary>
	/// Resolves the paragraph mark formatting of the container taking styles into account.
	/// </summary>
	private RunProperties2 buildParagraphFormat(RowContainer srcPara, boolean acceptedRevision)
	{
		// Starts as 544 and gains bit 8 when there are no revision items or revisions are
		// accepted. It gains 1 (applicable style) or 256, and 0x40 when no table style is used,
		// e.g. 553 or 617.
		int options = 544;

		if (!srcPara.getCurrentRow().hasRevisionItems() || acceptedRevision)
			options |= 8;

		Paragraph2 para = srcPara.getStyleSet();
		boolean optDefTabStop = (para != null) && ShapeUtils.isStyleApplicable(para, document.getCompatibilityOptions());
		// Bit 1 also makes selectStyleFormat pick the alternate style.
		options |= optDefTabStop ? 1 : 256;

		boolean useTableStyle = optDefTabStop && para.getTable() != null && ShapeUtils.isStyleApplicable(para.getTable(), document.getCompatibilityOptions());
		if (!useTableStyle)
			options |= 0x40;

		RunProperties2 result = styleBuilder.resolveCell(srcPara, options);

		if (document.hasThemeOverride())
		{
			ThemeOverride data = document.getRunThemeSource().getThemeOverride();
			ThemeOverride.convertTokens(data, result);
		}

		result.setParentFormat(selectStyleFormat(options));

		// Attribute 50 is not in paragraphPropertyIds, so the result never carries it.
		result.remove(50);

		// Copy the selected direct formatting attributes.
		RunProperties2 attrs = acceptedRevision ? (RunProperties2)srcPara.getCurrentRow().getRevisionSet().getAttrs() : srcPara.getCurrentRow();
		attrs.copyTo(result, paragraphPropertyIds);

		// Apply the actual style on top.
		if (useTableStyle)
		{
			Style cellStyle = resolveStyle(srcPara.getStyleSet());
			applyStyle(result, cellStyle, acceptedRevision);
		}

		return result;
	}

	/// <summary>
	/// Resolves the paragraph formatting of the paragraph taking styles into account.
	/// </summary>
	private ParagraphFormat buildRunFormat(Paragraph2 srcRun, boolean acceptedRevision)
	{
		// 64 inside a table, 68 when the table style applies, and 65 outside a table. Bit 1
		// selects alternateStyle below, and bit 4 enables style application.
		int rp = 64;
		if (srcRun.getTable() != null)
		{
			if (ShapeUtils.isStyleApplicable(srcRun.getTable(), document.getCompatibilityOptions()))
				rp = 68;
		}
		else
			rp = 65;

		if (!srcRun.getParaAttrs().hasRevisionItems() || acceptedRevision)
			rp |= 0x10;

		ParagraphFormat result = styleBuilder.resolveReference(srcRun, rp);

		result.setParentFormat((rp & 1) != 0 ? alternateStyle.getParaAttrs() : normalStyle.getParaAttrs());

		// Attribute 1000 is dropped from the resolved result before the direct attributes are
		// copied in.
		result.remove(1000);

		if (srcRun.getRootParent() instanceof DrawingShape)
			result.resetForShape();

		ParagraphFormat attrs = acceptedRevision ? (ParagraphFormat)srcRun.getParaAttrs().getRevisionSet().getAttrs() : srcRun.getParaAttrs();
		attrs.copyTo(result, runPropertyIds);
		// Source and target are the same object, so list properties are resolved in place.
		DocumentCopier.copyListProperties(result, result, document);

		if ((rp & 4) != 0)
		{
			Style runStyle = resolveStyle(srcRun);
			if (runStyle != null)
				result.applyFrom(acceptedRevision && runStyle.getParaAttrs().hasRevisionItems() ? (ParagraphFormat)runStyle.getParaAttrs().getRevisionSet().getAttrs() : runStyle.getParaAttrs());
		}

		return result;
	}

	/// <summary>
	/// Resolves the run attributes of the paragraph taking styles into account.
	/// </summary>
	private RunProperties2 buildRunParagraphFormat(Paragraph2 srcRun, boolean acceptedRevision)
	{
		// 545 always has bit 1 set, so run formats here always inherit from alternateStyle.
		int options = 545;

		boolean optDefTabStop = srcRun.getTable() != null && ShapeUtils.isStyleApplicable(srcRun.getTable(), document.getCompatibilityOptions());
		options |= optDefTabStop ? 0 : 0x40;
		if (!srcRun.getRunAttrs().hasRevisionItems() || acceptedRevision)
			options |= 8;

		RunProperties2 result = styleBuilder.resolveLabel(srcRun, options);
		if (document.hasThemeOverride())
		{
			ThemeOverride data = document.getRunThemeSource().getThemeOverride();
			ThemeOverride.convertTokens(data, result);
		}
		result.setParentFormat(selectStyleFormat(options));
		result.remove(50);

		RunProperties2 attrs = acceptedRevision ? (RunProperties2)srcRun.getRunAttrs().getRevisionSet().getAttrs() : srcRun.getRunAttrs();
		// Uses the same id list as paragraph marks.
		attrs.copyTo(result, paragraphPropertyIds);

		if (optDefTabStop)
		{
			Style runStyle = resolveStyle(srcRun);
			applyStyle(result, runStyle, acceptedRevision);
		}

		return result;
	}

	/// <summary>
	/// Retrieves the style object for a specified paragraph, imported into the document.
	/// </summary>
	private Style resolveStyle(Paragraph2 run)
	{
		Style style = ShapeUtils.getActualStyle(run);
		if (style == null)
			return null;

		// The style is imported so that the applied formatting refers to a style present in this
		// document.
		return document.getStyles().importStyleInto(document, style);
	}

	/// <summary>
	/// Helper function that applies formatting from a style object on top of an existing RunProperties2 structure.
	/// </summary>
	private static void applyStyle(RunProperties2 target, Style style, boolean acceptedRevision)
	{
		if (style != null)
			target.applyFrom(acceptedRevision && style.getRunFormat().hasRevisionItems() ? (RunProperties2)style.getRunFormat().getRevisionSet().getAttrs() : style.getRunFormat());
	}

	/// <summary>
	/// Get the run formatting of either the normal or the alternate style according to options specified.
	/// </summary>
	private RunProperties2 selectStyleFormat(int options)
	{
		// Bit 1 set means the alternate style, otherwise the normal style.
		if ((options & 1) != 0)
			return alternateStyle.getRunFormat();
		return normalStyle.getRunFormat();
	}

	/// <summary>
	/// The attribute identifiers which we are interested in when calculating the properties of a run.
	/// </summary>
	private static int[] runPropertyIds = new int[]{1580, 1610, 1620, 1630, 1640};

	/// <summary>
	/// The attribute identifiers which we are interested in when calculating the properties of a paragraph mark.
	/// </summary>
	private static int[] paragraphPropertyIds = new int[]{30, 40, 890};

	/// <summary>
	/// Revision attribute identifiers which are carried over to the new formatting.
	/// </summary>
	private static int[] revisionPropertyIds = {12, 14, 13, 15, 10010};

	/// <summary>
	/// Reference to a paragraph style object which we are currently using.
	/// </summary>
	private Style normalStyle;

	/// <summary>
	/// Reference to a paragraph style object which we are currently using.
	/// </summary>
	private Style alternateStyle;

	/// <summary>
	/// Simple helper object for resolving the actual formatting specified by various combinations of styles.
	/// </summary>
	private ReferenceCache styleBuilder;

	/// <summary>
	/// Parent document which we reference.
	/// </summary>
	private Document3 document;

	/// <summary>
	/// Creates a formatting calculator object for a document.
	/// </summary>
	StyleResolver(Document3 document)
	{
		// Both styles stay empty unless the document has a style with identifier 0.
		normalStyle = Style.create(1);
		alternateStyle = Style.create(1);

		this.document = document;

		styleBuilder = new ReferenceCache();

		Style baseStyle = document.getStyles().findStyleByIdentifier(0, false);
		if (baseStyle != null)
		{
			// Normal takes attributes 40 and 80, and alternate takes 41 and 81.
			normalStyle.setRunAttr(baseStyle.getRunAttr(40));
			normalStyle.setParaAttr(baseStyle.getParaAttr(80));
			alternateStyle.setRunAttr(baseStyle.getRunAttr(41));
			alternateStyle.setParaAttr(baseStyle.getParaAttr(81));

			if (document.hasThemeOverride())
			{
				// Theme tokens are converted only in the run formats, not the paragraph
				// attributes.
				ThemeOverride themeFontTable = document.getStyleThemeSource().getThemeOverride();
				ThemeOverride.convertTokens(themeFontTable, normalStyle.getRunFormat());
				ThemeOverride.convertTokens(themeFontTable, alternateStyle.getRunFormat());
			}
		}
	}
}
