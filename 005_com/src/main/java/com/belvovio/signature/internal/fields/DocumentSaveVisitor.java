/*
 * Prepares a document tree, and its glossary document if there is one, for saving in a chosen
 * format by walking it with this visitor and rewriting nodes, styles and settings along the way.
 * save looks up a bit mask for the save format, builds helper writers bound to the layout context,
 * runs the walk, and then applies document-wide changes. finishSave relies on state that save
 * creates, so it has to run afterwards. During the walk a stack of story types tracks which story
 * each node sits in. prepareDocument and cleanupDocument bracket each document, creating
 * per-document helpers and flushing them at its end.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;
import com.belvovio.signature.internal.pdf.CollectionHelper;
import com.belvovio.signature.internal.pdf.HashShadowStore;
import com.belvovio.signature.internal.pdf.IntBucket;
import com.belvovio.signature.internal.pdf.IntMap;
import com.belvovio.signature.internal.pdf.IntStack;
import com.belvovio.signature.internal.pdf.ObjectMap;
import com.belvovio.signature.internal.pdf.ShadowStore;
import com.belvovio.signature.internal.pdf.StringHelper;
import com.belvovio.signature.internal.pdf.StringHelper2;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Visit callbacks return 0 to continue. Callbacks that remove a node outside the main story return
 * 1, and many others pass on whatever result a helper writer returns.
 */
final class DocumentSaveVisitor extends NodeVisitor3
{
	/**
	 * Set at the start of save and read by every callback, so no callback may run before save.
	 */
	private ShapeLayoutContext context;
	/**
	 * True only between visitNote and exitNote, and passed to the shape exporters to tell them the
	 * current story is that kind of story.
	 */
	private boolean inSpecialStory;
	private FieldStackProcessor annotationWriter;
	private ShapeFormatConverter fontWriter;
	private BookmarkManager inlineWriter;
	private ShapeAttributeRecord textWriter;
	private OfficeMathConverter formatWriter;
	private ShapeCleaner drawingWriter;
	private FootnoteWriter footnoteWriter;
	/**
	 * Recomputed by every prepareDocument call. cleanupDocument reads it for the same document,
	 * and finishSave sees whichever value was computed last.
	 */
	private boolean hasOrphanMarkup;
	/**
	 * Maps a document to the TableStyleApplier registered for it in prepareDocument. exitTable
	 * gives the applier its root table, and finishSave applies it.
	 */
	private HashMap pendingCleanups;
	private ReferenceWriter referenceWriter;
	private RevisionMap replacer = new RevisionMap();
	private ObjectMap mergedTables = new ObjectMap();
	private FieldBuilder builder;
	private CompatibilitySettingsApplier compatibilityWriter;
	/**
	 * Shares the set held in the document's drawing settings, so the values that paragraphs, runs
	 * and shapes add to it persist on the document after the save.
	 */
	private IntSet compact;
	private ShapeExporter2 contentWriter;
	private MathObjectStack contextNode;
	private ShadowStore itemStore;
	/**
	 * Stack of story types for the nodes currently being visited. The top value 1 is treated as
	 * the main text story.
	 */
	private IntStack zone;
	private ListLabelFormatter listWriter;
	/**
	 * Bit mask looked up in formatCodes for the current save format and tested with hasSaveFlag.
	 */
	private int saveFlags;
	private CustomXmlIdFixer xmlWriter;
	// Save flags for each supported save format.
	private static IntMap formatCodes;
	/**
	 * Several formats share one mask. A format with no entry here makes save throw before the walk
	 * starts.
	 */
	static
	{
		formatCodes = new IntMap();
		formatCodes.add(10, 5763);
		formatCodes.add(11, 5763);
		formatCodes.add(20, 4160);
		formatCodes.add(22, 4160);
		formatCodes.add(21, 4160);
		formatCodes.add(23, 4160);
		formatCodes.add(24, 4160);
		formatCodes.add(25, 4160);
		formatCodes.add(26, 4160);
		formatCodes.add(27, 4160);
		formatCodes.add(30, 1923);
		formatCodes.add(31, 5569);
		formatCodes.add(40, 3555);
		formatCodes.add(41, 3555);
		formatCodes.add(46, 3555);
		formatCodes.add(42, 3555);
		formatCodes.add(44, 3555);
		formatCodes.add(45, 3555);
		formatCodes.add(47, 3555);
		formatCodes.add(48, 3555);
		formatCodes.add(100, 3555);
		formatCodes.add(101, 3555);
		formatCodes.add(102, 3555);
		formatCodes.add(103, 3555);
		formatCodes.add(104, 3555);
		formatCodes.add(105, 3555);
		formatCodes.add(50, 1443);
		formatCodes.add(51, 1443);
		formatCodes.add(52, 1443);
		formatCodes.add(60, 1515);
		formatCodes.add(61, 1515);
		formatCodes.add(70, 1443);
		formatCodes.add(71, 1443);
		formatCodes.add(72, 1443);
	}

	final void save(ShapeLayoutContext context) throws Exception
	{
		Document2 document = context.owner;
		// The guard is disposed in the finally block, so it is released on every exit, including
		// the exceptions thrown below.
		ScopeGuard guard = new ScopeGuard(document);

		try
		{
			this.context = context;
			this.compatibilityWriter = new CompatibilitySettingsApplier(this.context.saveOptions, this.getWarningCallback(), document.getLayoutOptions());
			int saveFormat = this.context.saveOptions.getSaveFormat();
			int flags;
			// isAbsent tests the value get returns for a key that was never added, so an unlisted
			// format is rejected here.
			if (IntMap.isAbsent(flags = formatCodes.get(saveFormat)))
			{
				throw new IllegalArgumentException("Parameter name: saveFormat");
			}

			this.saveFlags = flags;
			// These writers take saveFlags in their constructors, so they must be created after
			// the mask is stored.
			this.fontWriter = new ShapeFormatConverter(context, this.saveFlags, this);
			this.contentWriter = new ShapeExporter2(context, this.saveFlags, this.fontWriter, ShapeUtils.getDefaultOptions());
			this.referenceWriter = new ReferenceWriter(document.getFields(), this.context, this.getWarningCallback());
			this.xmlWriter = new CustomXmlIdFixer(this.context);
			this.footnoteWriter = new FootnoteWriter();
			SaveOptionsBase saveOptions = this.context.saveOptions;
			OfficeMathConverter converter;
			// Format 10 gets the legacy math converter and formats 30 and 31 get their own
			// handlers. For 50 to 52 the HTML options decide between a real converter and a no-op,
			// and the other listed formats get a no-op handler.
			switch (saveOptions.getSaveFormat())
			{
				case 10:
					converter = new LegacyMathConverter(document);
					break;
				case 20:
				case 21:
				case 22:
				case 23:
				case 24:
				case 25:
				case 26:
				case 27:
				case 11:
				case 100:
				case 101:
				case 102:
				case 103:
				case 104:
				case 105:
				case 70:
				case 71:
				case 72:
				case 41:
				case 42:
				case 44:
				case 45:
				case 46:
				case 47:
				case 48:
				case 40:
				case 60:
				case 61:
					converter = new NoOpHandler(document);
					break;
				case 31:
					converter = new ShapeAttributeHandler(document);
					break;
				case 30:
					converter = new ShapeNestingHandler(document);
					break;
				case 52:
				case 51:
				case 50:
					HtmlFormatOptions htmlOptions;
					// Assumes the options object for formats 50 to 52 is an HtmlFormatOptions. Any
					// other type makes the cast throw ClassCastException.
					if ((htmlOptions = (HtmlFormatOptions)saveOptions).isMathConversionEnabled())
					{
						converter = new OfficeMathConverter(document, saveOptions.getSaveFormat());
					}
					else
					{
						converter = new NoOpHandler(document);
					}
					break;
				default:
					converter = null;
					break;
			}

			this.formatWriter = converter;
			this.pendingCleanups = new HashMap();
			this.builder = new FieldBuilder(this, context);
			// Alias to the document's set, so the clear in visitDocument and every later add act
			// on the document itself.
			this.compact = document.getDrawingSettings().characterStyles;
			// The same visitor walks the glossary too, so fields such as compact, pendingCleanups
			// and the shared writers collect data from both trees.
			document.accept(this);
			if (document.getGlossaryDocument() != null)
			{
				document.getGlossaryDocument().accept(this);
			}

			SdtPlaceholders placeholders;
			// Placeholder names used by the glossary are marked as kept before unused ones are
			// removed, and the warning fires only if removal actually dropped something.
			if (!(placeholders = document.getPlaceholders()).isDocumentMissing())
			{
				StructuredTag glossary;
				if ((glossary = document.getGlossaryDocument()) != null && !glossary.getPlaceholders().isDocumentMissing())
				{
					placeholders.keepPlaceholderNames(glossary.getPlaceholders().getPlaceholderNames());
				}

				if (placeholders.removeUnusedPlaceholders())
				{
					this.warn(1, 17, "One or more unused StructuredDocumentTag placeholder blocks were removed from Document Glossary.");
				}
			}

			// Mask bit 256 adds a list numbering pass over the whole document after the walk.
			if (this.hasSaveFlag(256))
			{
				ListNumberingVisitor.run(document);
			}

			this.contentWriter.finish();
			// inlineWriter is replaced in each prepareDocument call, so this list holds the
			// bookmarks collected by the most recent one.
			context.layoutHelper = CollectionHelper.toList(this.inlineWriter.getBookmarks());
			this.fixAllocatedCommands(document);
			// Checked after the walk. Formats 20, 22 and 24 refuse a document that has macros,
			// while every other format passes.
			if (this.context.owner.hasMacros())
			{
				switch (this.context.saveOptions.getSaveFormat())
				{
					case 20:
					case 22:
					case 24:
						throw new IllegalStateException("This document contains macros (VBA project) and you are attempting to save it in a Macro-Free format. Such document will be invalid if created. You need to either save it in a Macro-Enabled format (.DOCM or .DOTM) or remove macros before saving using the Document.RemoveMacros method.");
				}
			}

			DocumentState2 settings = document.getDrawingSettings();
			FontCollection fonts = document.getStyles();
			// These three settings are copied from the font collection only after the walk.
			// needsFontEmbedding, called during the walk, therefore still reads the showBookmarks
			// value the document had before this save.
			settings.showBookmarks = fonts.getEmbedTrueTypeFonts();
			settings.showFieldCodes = fonts.getEmbedSystemFonts();
			settings.showHiddenText = fonts.getSaveSubsetFonts();
			// Pooling starts here and is stopped in finishSave, so the two must be paired.
			if (this.context.saveOptions.getMemoryOptimization())
			{
				ObjectPoolVisitor.startPooling(document);
			}
		}
		finally
		{
			guard.dispose();
		}
	}

	/**
	 * Undoes pooling, applies the table style appliers collected during the walk, resets root
	 * styles when defaults were folded into them, runs the deferred math conversion and removes
	 * nodes created by the field builder.
	 */
	final void finishSave()
		throws Exception
	{
		ScopeGuard guard = new ScopeGuard(this.context.owner);

		try
		{
			if (this.context.saveOptions.getMemoryOptimization())
			{
				ObjectPoolVisitor.stopPooling(this.context.owner);
			}

			Map.Entry entry;
			// The update clause calls applyPendingStyles on each entry after the body fetches it.
			// Entries come in HashMap order, not registration order.
			for (Iterator iterator = this.pendingCleanups.entrySet().iterator(); iterator.hasNext(); ((TableStyleApplier)entry.getValue()).applyPendingStyles())
			{
				entry = (Map.Entry)iterator.next();
			}

			if (this.hasOrphanMarkup)
			{
				// Each root style's run and paragraph properties are replaced with whatever their
				// getOriginal returns.
				Iterator styles = this.context.owner.getLists().iterator();

				while (styles.hasNext())
				{
					Style style;
					if ((style = (Style)styles.next()).isRootStyle())
					{
						style.setRunProperties((RunProperties2)style.getRunProperties().getOriginal());
						style.setParaAttrs((ParagraphFormat)style.getParaAttrs().getOriginal());
					}
				}
			}

			this.formatWriter.convertAll();
			this.builder.removeCreatedNodes();
		}
		finally
		{
			guard.dispose();
		}
	}

	@Override
	public final int visitDocument(Document2 document)
		throws Exception
	{
		// Starts the set empty for this save unless the layout is locked, in which case values
		// from earlier runs stay.
		if (!this.context.saveOptions.isLayoutLocked())
		{
			this.context.owner.getDrawingSettings().characterStyles.clear();
		}

		if (document.getDrawingSettings().trackChanges)
		{
			SaveOptionsBase saveOptions;
			String templatePath;
			// A default template from the save options takes precedence over the path kept in
			// settings.title. If both are empty, only a warning is issued.
			if (!StringHelper2.isNotEmpty(templatePath = StringHelper2.isNotEmpty((saveOptions = this.context.saveOptions).getDefaultTemplate()) ? saveOptions.getDefaultTemplate() : document.getDrawingSettings().title))
			{
				ShapeUtils.warn(document.getWarningCallback(), 1, 17, "Attached template path is empty, styles were not updated.");
			}
			else
			{
				Document2 template = null;
				try
				{
					// A load failure is caught and reported as a warning, leaving template null so
					// the merge below is skipped.
					template = new Document2(templatePath);
				}
				catch (Exception e)
				{
					ShapeUtils.warn(document.getWarningCallback(), 1, 17, "Attached template could not be loaded at {0}.", new Object[] {templatePath});
				}

				if (template != null)
				{
					document.getLists().mergeFromDocument(template);
				}
			}
		}

		// Clears settings the target version cannot hold. Version 13 clears all four fields, while
		// version 14 clears only hasDrawings and defaultLanguage.
		if (document.getCompatibilityOptions().isOptimized())
		{
			int mswVersion = document.getCompatibilityOptions().getMswVersion();
			DocumentState2 settings = document.getDrawingSettings();
			if (mswVersion < 14)
			{
				settings.hasDefaultStyle = false;
				settings.zoomPercent = 0;
			}

			if (mswVersion < 15)
			{
				settings.hasDrawings = false;
				settings.defaultLanguage = null;
			}
		}

		this.prepareDocument(document);
		this.compatibilityWriter.applyCompatibility(document.getCompatibilityOptions());
		this.xmlWriter.fixCustomXmlIds(document);
		if (document.getSettings().getCount() > 0)
		{
			this.warn(1, 17, "Document is digitally signed, export of digital signatures is not supported by Aspose.Words.");
		}

		FieldCleaner.clean(document);
		// Builds the security bit mask. Read-only recommended gives 2, write protection adds 4 and
		// protection types 1 or 3 add 8, so all three together give 14. Types -1, 0 and 2 add
		// nothing, and any other type throws.
		int security = 0;
		if (this.context.owner.getDrawingSettings().fontTable.getReadOnlyRecommended())
		{
			security = 2;
		}

		if (this.context.owner.getDrawingSettings().fontTable.isWriteProtected())
		{
			security |= 4;
		}

		switch (this.context.owner.getProtectionType())
		{
			case -1:
			case 0:
			case 2:
				break;
			case 1:
			case 3:
				security |= 8;
				break;
			default:
				throw new IllegalStateException("Unknown protection type.");
		}

		this.context.owner.getBuiltInProperties().setSecurity(security);
		document.getBuiltInProperties().updateProperties();
		document.ensureMinimum();
		document.getLists().cleanupHeadingStyles();
		if (!document.getPlaceholders().isDocumentMissing())
		{
			document.getPlaceholders().resetKeptNames();
		}

		// Runs last, after the document-level cleanup above, for the same document that was
		// recorded section by section.
		this.footnoteWriter.finishDocument(document);
		return 0;
	}

	@Override
	public final int visitDocumentEnd(Document2 document)
		throws Exception
	{
		this.cleanupDocument(document);
		// Warns only for the new format, when the document index is 0 and the optimized
		// compatibility version is at least 14.
		if (document.getCompatibilityOptions().isOptimized() && this.context.isNewFormat())
		{
			if (this.context.getDocumentIndex() == 0 && document.getCompatibilityOptions().getMswVersion() >= 14)
			{
				this.warn(268435456, 17, "The OoxmlSaveOptions.Compliance property should be set to OoxmlCompliance.Iso29500_2008_Transitional or higher to remove the Compatibility Mode ribbon.");
			}
		}

		return 0;
	}

	@Override
	public final int visitBodyStart(StructuredTag glossary)
		throws Exception
	{
		// Kept names are cleared before the glossary walk, just as visitDocument does for the main
		// document.
		glossary.getPlaceholders().resetKeptNames();
		this.prepareDocument(glossary);
		return 0;
	}

	@Override
	public final int visitBodyEnd(StructuredTag glossary)
		throws Exception
	{
		this.cleanupDocument(glossary);
		return 0;
	}

	/**
	 * Replaces the per-document helpers, so state from a previous document never leaks into the
	 * next one.
	 */
	private void prepareDocument(DrawingDocument document) throws Exception
	{
		this.inlineWriter = new BookmarkManager(this.getWarningCallback(), this.context);
		this.textWriter = new ShapeAttributeRecord(document, this.context, this.getWarningCallback());
		this.annotationWriter = new FieldStackProcessor(this.getWarningCallback());
		this.contextNode = new MathObjectStack(document);
		this.drawingWriter = new ShapeCleaner(this.saveFlags, this.getWarningCallback());
		this.contentWriter.applyPlaceholderStyle(document, this.inlineWriter);
		// Created only when mask bit 32 is set, which is why visitParagraph checks it for null.
		this.listWriter = this.hasSaveFlag(32) ? new ListLabelFormatter() : null;
		// Created only when fonts are embedded, and cleanupDocument fills it with the font names
		// it collects.
		this.itemStore = this.needsFontEmbedding() ? new HashShadowStore() : null;
		this.zone = new IntStack();
		this.inSpecialStory = false;
		// Document defaults that are not ignored have to be folded into the root styles.
		boolean hasMarkup;
		// Defaults count as markup only when mask bit 1 is set and either the default list
		// properties are non-empty or some default paragraph key is not ignored. Defaults holding
		// only keys 230 and 380 give false.
		checkDefaults:
		{
			if (this.hasSaveFlag(1))
			{
				StyleCollection styles;
				if ((styles = document.getLists()).getDefaultListProps().getCount() > 0)
				{
					hasMarkup = true;
					break checkDefaults;
				}

				for (int index = 0; index < styles.getDefaultParaProps().getCount(); ++index)
				{
					if (!isIgnoredFormatCode(styles.getDefaultParaProps().keyAt(index)))
					{
						hasMarkup = true;
						break checkDefaults;
					}
				}

				hasMarkup = false;
			}
			else
			{
				hasMarkup = false;
			}
		}

		this.hasOrphanMarkup = hasMarkup;

		boolean isWordFormat;
		// Only documents loaded from these formats are scanned for conditional table styles.
		switch (this.context.owner.getOriginalLoadFormat())
		{
			case 10:
			case 11:
			case 20:
			case 21:
			case 22:
			case 23:
			case 24:
			case 30:
			case 31:
				isWordFormat = true;
				break;
			default:
				isWordFormat = false;
				break;
		}

		if (isWordFormat && (this.hasSaveFlag(2) || this.hasOrphanMarkup))
		{
			Iterator iterator = document.getLists().iterator();
			boolean hasConditionalStyle;

			// Stops at the first SheetData style with conditional formatting, so at most one
			// applier is registered per document.
			while (true)
			{
				if (iterator.hasNext())
				{
					Style style;
					if (!((style = (Style)iterator.next()) instanceof SheetData) || !style.hasConditionalFormatting())
					{
						continue;
					}

					hasConditionalStyle = true;
				}
				else
				{
					hasConditionalStyle = false;
				}

				if (hasConditionalStyle)
				{
					this.pendingCleanups.put(document, new TableStyleApplier());
				}
				break;
			}
		}

		// This block and the ones below only warn about settings the target format cannot store;
		// none of them change the document.
		if (document.getNumberingRules().getCount() > 0 && this.context.usesCompactLayout())
		{
			this.warnFormat(1, "Contact information for authors of comments and revisions is not supported in the {0} file format.");
		}

		DocumentState2 settings = document.getDrawingSettings();
		int saveFormat = this.context.saveOptions.getSaveFormat();
		if (this.context.usesCompactLayout())
		{
			if (settings.hasDefaultStyle)
			{
				this.warnUnsupportedSetting("discardImageEditingData");
			}

			if (settings.zoomPercent > 0)
			{
				this.warnUnsupportedSetting("defaultImageDpi");
			}

			if (settings.hasDrawings)
			{
				this.warnUnsupportedSetting("chartTrackingRefBased");
			}

			if (StringHelper2.isNotEmpty(settings.defaultLanguage))
			{
				this.warnUnsupportedSetting("w15:docId");
			}
		}

		if (saveFormat == 31)
		{
			if (settings.hasWatermark)
			{
				this.warnUnsupportedSetting("doNotAutoCompressPictures");
			}

			if (settings.hasFootnotes)
			{
				this.warnUnsupportedSetting("removeDateAndTime");
			}
		}
		else if (saveFormat == 30)
		{
			if (settings.hasWatermark)
			{
				this.warnUnsupportedDocumentSetting("doNotAutoCompressPictures");
			}

			if (settings.hasFootnotes)
			{
				this.warnUnsupportedDocumentSetting("removeDateAndTime");
			}
		}

		// The two settings are checked for the old format and for formats 30 and 31.
		if (this.context.isOldFormat() || saveFormat == 30 || saveFormat == 31)
		{
			if (settings.hasBackground)
			{
				this.warnUnsupportedSetting("updateFields");
			}

			if (settings.hasTextBoxes)
			{
				this.warnUnsupportedSetting("forceUpgrade");
			}
		}

	}

	/**
	 * Collects font names, folds default properties into root styles when hasOrphanMarkup is set,
	 * and then flushes the per-document helpers created in prepareDocument.
	 */
	private void cleanupDocument(DrawingDocument document) throws Exception
	{
		if (this.needsFontEmbedding() || document.getSectionsRoot() != null)
		{
			(new FontCollector()).collectFontNames(document, this.itemStore);
		}

		if (this.needsFontEmbedding())
		{
			document.getStyles().addFontNames(this.itemStore);
		}

		if (this.hasOrphanMarkup)
		{
			StyleCollection styles;
			RunProperties2 defaultRunProps;
			// Works on a deep copy, so the stored defaults stay intact. Iterating backwards lets
			// removeAt drop entries without shifting indices not yet visited.
			for (int index = (defaultRunProps = (RunProperties2)(styles = document.getLists()).getDefaultParaProps().deepCopy()).getCount() - 1; index >= 0; --index)
			{
				if (isIgnoredFormatCode(defaultRunProps.keyAt(index)))
				{
					defaultRunProps.removeAt(index);
				}
			}

			ParagraphFormat defaultParaProps = styles.getDefaultListProps();
			Iterator iterator = styles.iterator();

			while (iterator.hasNext())
			{
				Style style;
				if ((style = (Style)iterator.next()).isRootStyle())
				{
					// Each root style starts from a fresh copy of the defaults, lets its own
					// properties override them, and then keeps its own copy on top.
					RunProperties2 runProps = (RunProperties2)defaultRunProps.deepCopy();
					style.getRunProperties().applyTo(runProps);
					runProps.addAll((RunProperties2)style.getRunProperties().deepCopy());
					style.setRunProperties(runProps);
					ParagraphFormat paraProps = (ParagraphFormat)defaultParaProps.deepCopy();
					// For a list style, keys set by list level 0 are removed from the defaults, so
					// the folded defaults do not override list formatting.
					if (style.getParaAttrs().getListId() > 0)
					{
						ListLevel listLevel = document.getFields().getListFormatOf(style.getParaAttrs(), 0);

						for (int index = 0; index < listLevel.getParaAttrs().getCount(); ++index)
						{
							paraProps.remove(listLevel.getParaAttrs().keyAt(index));
						}
					}

					style.getParaAttrs().applyTo(paraProps);
					paraProps.addAll((ParagraphFormat)style.getParaAttrs().deepCopy());
					style.setParaAttrs(paraProps);
				}
			}
		}

		MailMergeOptions2 mailMerge;
		if (!(mailMerge = document.getDrawingSettings().styleSheet).isEmpty())
		{
			mailMerge.getFieldFormat().getOptions().reset();
		}

		// Flushes the helpers that were fed during this document's walk.
		this.annotationWriter.processStack();
		this.textWriter.removeInvalidNodes();
		this.inlineWriter.finishBookmarks();
		this.referenceWriter.finish();
		this.contentWriter.validatePending(document);
	}

	/**
	 * Keys for which this returns true are never treated as folding markup and are stripped from
	 * the folded defaults.
	 */
	private static boolean isIgnoredFormatCode(int key)
	{
		if (key == 230 || key == 235 || key == 240 || key == 270 || key == 380 || key == 390 || key == 340)
		{
			return true;
		}
		else
		{
			return false;
		}
	}

	@Override
	public final int visitStyleDefinition(SectionNode2 section)
		throws Exception
	{
		section.ensureMinimum();
		this.compatibilityWriter.applyBorderFixes(section);
		this.footnoteWriter.recordSection(section);
		DocumentSettings sectionAttrs;
		// Warns when the effective value of key 2540 is positive under the compact layout.
		if (((Integer)(sectionAttrs = section.getSectionAttrs()).getEffectiveValue(2540)).intValue() > 0 && this.context.usesCompactLayout())
		{
			this.warnFormat(65536, "Setting footnote columns is not supported by the {0} file format.");
		}

		return 0;
	}

	@Override
	public final int visitParagraph(Paragraph2 paragraph) throws Exception
	{
		// Each story has a bucket of style levels already seen. A later paragraph repeating a
		// level in the same story is reset to 0, so two paragraphs with level 3 in story 1 leave
		// the second at 0.
		if (paragraph.getStyleLevel() != 0)
		{
			IntBucket bucket;
			if ((bucket = this.context.pageBuckets[this.zone.peek()]).contains(paragraph.getStyleLevel()))
			{
				paragraph.setStyleLevel(0);
			}
			else
			{
				bucket.add(paragraph.getStyleLevel());
			}
		}

		removeDefaultTexture(paragraph.getParaAttrs(), 1460);
		if (this.listWriter != null)
		{
			this.listWriter.applyListFormat(paragraph);
		}

		if (paragraph.hasListFormat() || paragraph.hasListFormatLevel1())
		{
			this.referenceWriter.add(paragraph);
		}

		this.footnoteWriter.recordParagraph(paragraph);
		if (paragraph.getAncestorByType(18) != null)
		{
			paragraph.getParaAttrs().normalizeForCell();
		}

		// Set once and never cleared during the save.
		if (!this.context.hasTableCell && paragraph.getParaAttrs().contains(1585))
		{
			this.context.hasTableCell = true;
		}

		ParagraphFormat paraAttrs;
		// A positive space-before in lines zeroes the property at key 1290, and the same rule
		// links space-after to key 1300.
		if ((paraAttrs = paragraph.getParaAttrs()).getSpaceBeforeLines() > 0)
		{
			paraAttrs.setValue(1290, 0);
		}

		if (paraAttrs.getSpaceAfterLines() > 0)
		{
			paraAttrs.setValue(1300, 0);
		}

		normalizeDistance((paraAttrs = paragraph.getParaAttrs()).getTopBorder());
		normalizeDistance(paraAttrs.getBottomBorder());
		normalizeDistance(paraAttrs.getLeftBorder());
		normalizeDistance(paraAttrs.getRightBorder());
		// A paragraph with its own value at key 1440 and drop cap position 0 is merged into the
		// next sibling paragraph. Text runs take that paragraph's run attributes, and the emptied
		// paragraph is removed.
		if ((paraAttrs = paragraph.getParaAttrs()).hasOwnValue(1440) && paraAttrs.getDropCapPosition() == 0)
		{
			Paragraph2 next;
			if ((next = (Paragraph2)paragraph.getNextSiblingOfType(8)) != null)
			{
				// appendChild moves each child out of this paragraph, which is what lets the loop
				// end.
				while (paragraph.hasChildNodes())
				{
					Node4 child;
					if ((child = paragraph.getFirstChild()) != null && child.getNodeType() == 21)
					{
						((TextRun8)child).setRunAttrs(next.getRowEnd() != null ? next.getRowEnd().getRunProperties() : next.getRunAttrs());
					}

					next.appendChild(child);
				}

				paragraph.remove();
			}
		}

		TabStops tabStops;
		if (paragraph.getMainSection() != null && (tabStops = paragraph.getParaAttrs().getTabStops()) != null)
		{
			for (int index = 0; index < tabStops.getCount(); ++index)
			{
				// The position is narrowed to short, which drops any fraction and wraps values
				// outside -32768 to 32767, so 40000 becomes -25536.
				tabStops.getTabStop(index).setPosition((short)tabStops.getTabStop(index).getPosition());
			}
		}

		if ((Boolean)(paraAttrs = paragraph.getParaAttrs()).getEffectiveValue(1670) && this.context.usesCompactLayout())
		{
			this.warnFormat(65536, "'Collapsed as default' property is not supported by the {0} file format.");
		}

		// Adds these property values to the document's set.
		this.compact.add(paragraph.getParaAttrs().get(1580));
		this.compact.add(paragraph.getRunAttrs().get(40));
		this.compact.add(paragraph.getRunAttrs().get(30));
		return 0;
	}

	private static void normalizeDistance(BorderAttribute border)
	{
		if (border != null)
		{
			// Keeps only the low five bits, giving a distance from 0 to 31, so 40 becomes 8.
			border.setDistanceFromText((int)border.getDistanceFromText() & 31);
		}

	}

	@Override
	public final int visitNodeContainer(Body body)
	{
		this.pushStory(body.getStoryType());
		return 0;
	}

	@Override
	public final int exitStory(Body body)
	{
		this.popStory(body.getStoryType());
		return 0;
	}

	@Override
	public final int visitNote(HeaderFooter headerFooter)
	{
		this.inSpecialStory = true;
		this.pushStory(headerFooter.getStoryType());
		return 0;
	}

	@Override
	public final int exitNote(HeaderFooter headerFooter)
	{
		this.inSpecialStory = false;
		this.popStory(headerFooter.getStoryType());
		return 0;
	}

	@Override
	public final int visitComment(Comment comment)
	{
		// Comments outside the main story are removed and return 1. Comments that are done or that
		// are replies, with a parent id other than -1, apply strict dimensions.
		if (this.removeIfOutsideMainStory(comment))
		{
			return 1;
		}
		else
		{
			this.textWriter.registerComment(comment);
			this.pushStory(comment.getStoryType());
			if (comment.getDone() || comment.getParentId() != -1)
			{
				CompatibilityOptions.applyStrictDimensions(this.context.owner);
			}

			return 0;
		}
	}

	@Override
	public final int exitComment(Comment comment)
	{
		this.popStory(comment.getStoryType());
		return 0;
	}

	@Override
	public final int visitTextFrame(CommentNode rangeStart)
	{
		return this.removeIfOutsideMainStory(rangeStart) ? 1 : this.textWriter.registerCommentRangeStart(rangeStart);
	}

	@Override
	public final int visitTextBox(ShapeGroupNode rangeEnd)
	{
		return this.removeIfOutsideMainStory(rangeEnd) ? 1 : this.textWriter.registerCommentRangeEnd(rangeEnd);
	}

	@Override
	public final int visitFootnote(Footnote footnote)
	{
		// Footnotes are only accepted while the main story is on top of the stack. Type 0 sets
		// needsRelayout and any other type sets keepTogether.
		if (this.zone.peek() != 1)
		{
			throw new IllegalStateException("Footnotes are only allowed inside the main text of the document.");
		}
		else
		{
			if (footnote.getFootnoteType() == 0)
			{
				this.context.needsRelayout = true;
			}
			else
			{
				this.context.keepTogether = true;
			}

			footnote.ensureMinimum();
			this.pushStory(footnote.getStoryType());
			return 0;
		}
	}

	@Override
	public final int exitFootnote(Footnote footnote)
	{
		this.popStory(footnote.getStoryType());
		return 0;
	}

	@Override
	public final int visitFormField(TableCell2 cell)
	{
		removeDefaultTexture(cell.getCellAttrs(), 3170);
		return this.drawingWriter.visitCell(cell);
	}

	@Override
	public final int visitFrame(TableRow row)
	{
		row.normalizeFloating();
		return this.drawingWriter.visitRow(row);
	}

	@Override
	public final int exitFrame(TableRow row)
	{
		return this.drawingWriter.endRow(row);
	}

	@Override
	public final int visitTable(Table table) throws Exception
	{
		table.inheritAutoFit();
		return this.drawingWriter.beginTable(table);
	}

	@Override
	public final int exitTable(Table table) throws Exception
	{
		Table found;
		// Only tables that the revision map returns are processed. If draining leaves one without
		// an element child, it is removed with a warning.
		if ((found = this.replacer.find(table)) != null)
		{
			TableStyleApplier applier;
			if ((applier = (TableStyleApplier)this.pendingCleanups.get(found.getOwnerContainer())) != null)
			{
				applier.setRoot(found);
			}

			RevisionVisitor.drainStack(found, this.mergedTables, false);
			ShapeCleaner cleaner = this.drawingWriter;
			if (!found.hasFirstElementChild())
			{
				cleaner.warn(65536, "Empty table was removed.");
				found.remove();
			}
		}

		return 0;
	}

	@Override
	public final int visitRowStart(DrawingShape shape)
		throws Exception
	{
		int result;
		// The shape's story is pushed only when exportShape returns 0.
		if ((result = this.contentWriter.exportShape(shape, this.zone.peek(), this.inSpecialStory)) == 0)
		{
			this.pushStory(shape.getStoryType());
		}

		this.compact.add(shape.getRunProperties().getKerning());
		return result;
	}

	@Override
	public final int exitRow(DrawingShape shape)
	{
		int result = this.contentWriter.skipShape(shape);
		this.popStory(shape.getStoryType());
		return result;
	}

	@Override
	public final int visitCellStart(Paragraph shape)
		throws Exception
	{
		this.compact.add(shape.getRunProperties().getKerning());
		return this.contentWriter.exportChildShape(shape, this.zone.peek(), this.inSpecialStory);
	}

	@Override
	public final int exitCell(Paragraph shape)
	{
		return this.contentWriter.removeUnlinkedShape(shape);
	}

	@Override
	public final int visitList(OfficeMathNode math)
		throws Exception
	{
		int result;
		// A tryConvert result of 1 is returned as is and the math stack is not entered. Any other
		// result enters the stack.
		return (result = this.formatWriter.tryConvert(math, this)) != 1 ? this.contextNode.enter(math) : result;
	}

	@Override
	public final int exitList(OfficeMathNode math)
		throws Exception
	{
		this.formatWriter.convertDefault(math, this);
		return this.contextNode.exit(math);
	}

	@Override
	public final int visitRunText(TextRun8 run)
		throws Exception
	{
		// Runs carrying key 885 go to the field builder, and runs with empty text are removed.
		if (run.getRunProperties().contains(885))
		{
			this.builder.insertFieldResult(run);
		}
		else if ("".equals(run.getText()))
		{
			run.remove();
		}

		TextNodeCleaner.clean(run);
		this.compact.add(run.getRunProperties().getKerning());
		this.compact.add(((Integer)run.getRunProperties().getEffectiveValue(30)).intValue());
		return 0;
	}

	@Override
	public final int exitAnnotation(BinaryDataNode fieldStart)
	{
		// The field writer receives starts, ends, separators and form fields in walk order, and
		// processStack in cleanupDocument resolves them.
		this.annotationWriter.pushFieldStart(fieldStart);
		return 0;
	}

	@Override
	public final int visitAnnotation(SeparatorNode fieldEnd)
	{
		this.annotationWriter.pushFieldEnd(fieldEnd);
		return 0;
	}

	@Override
	public final int visitDrawing(FieldResultNode separator)
	{
		OleStorageEntry record;
		if ((record = separator.getResultRecord()) != null)
		{
			// The record's storage is stored in the context under its id.
			this.context.pendingInline.set(record.getId(), record.getStorage());
		}

		this.annotationWriter.pushFieldSeparator(separator);
		return 0;
	}

	@Override
	public final int visitShapeRef(FormField formField)
	{
		this.annotationWriter.pushFormField(formField);
		return 0;
	}

	@Override
	final boolean isExtendedSupported()
	{
		return false;
	}

	@Override
	public final int visitInlineShape(AttributeNode start)
	{
		return this.inlineWriter.addStart(start, this.zone.peek());
	}

	@Override
	public final int visitInlineGroup(NamedNode2 end)
	{
		return this.inlineWriter.addEnd(end, this.zone.peek());
	}

	@Override
	public final int visitTextRange(ProtectedRange rangeStart)
	{
		return this.textWriter.registerEditableRangeStart(rangeStart);
	}

	@Override
	public final int visitTextRun(IdentifiedNode rangeEnd)
	{
		return this.textWriter.registerEditableRangeEnd(rangeEnd);
	}

	@Override
	public final int visitSmartTag(CustomXmlElement element)
	{
		// An empty namespace defaults to the smart tag namespace. A later element with the same
		// namespace and name replaces the earlier entry in tableMarks.
		if (!StringHelper2.isNotEmpty(element.getUri()))
		{
			element.setUri("urn:schemas-microsoft-com:office:smarttags");
		}

		String key = element.getUri() + element.getElement();
		this.context.tableMarks.set(key, element);
		this.registerUri(element.getUri(), false, true);
		this.registerTagUris(element.getChildren7(), false, true);
		return 0;
	}

	@Override
	public final int visitStructuredTag(StructuredDocumentTag tag) throws Exception
	{
		this.xmlWriter.updateCustomXmlProperty(tag);
		boolean needsNewerFormat;
		if (this.context.isLegacyFormat())
		{
			// The tag needs a newer format if its type is 13, 14 or 15, or if it uses any extended
			// feature, appearance, web extension, color, extension data or prefix mapping.
			if (tag.getSdtType() != 13 && tag.getSdtType() != 15 && tag.getSdtType() != 14 && !tag.hasExtendedFeatures() && tag.getAppearance() == 0 && tag.getWebExtension() == 0 && tag.getColorValue() == null && tag.getExtensionData() == null && !tag.getXPathBinding().hasPrefixMappings())
			{
				needsNewerFormat = false;
			}
			else
			{
				needsNewerFormat = true;
			}

			if (needsNewerFormat)
			{
				WordSaveOptions wordOptions;
				boolean flattenLayers;
				if ((wordOptions = Adapters.adapt(this.context.saveOptions, WordSaveOptions.class)) != null && wordOptions.isFlattenLayers())
				{
					flattenLayers = true;
				}
				else
				{
					flattenLayers = false;
				}

				if (!flattenLayers)
				{
					CompatibilityOptions.applyStrictDimensions(this.context.owner);
				}

				WordCompatSettings compatibility = this.context.owner.getCompatibilityOptions();
				// A bound tag of type 11 in a document that is not optimized and has a version
				// below 15 makes the document optimize for 5.
				if (tag.getSdtType() == 11 && !tag.getXPathBinding().isEmpty() && !compatibility.isOptimized() && compatibility.getMswVersion() < 15)
				{
					compatibility.optimizeFor(5);
				}
			}
		}

		if (this.context.usesCompactLayout())
		{
			if (tag.getSdtType() == 15)
			{
				this.warnFormat(1, "Entity Picker element of Structured Document Tag is not supported by the {0} file format.");
			}

			if (tag.getWebExtension() != 0)
			{
				this.warnFormat(1, "Web Extensions are not supported by the {0} file format.");
			}

			if (tag.getAppearance() != 0)
			{
				this.warnFormat(65536, "Appearance element of Structured Document Tag is not supported by the {0} file format.");
			}
		}

		if (tag.getLastItem() == null)
		{
			tag.refreshBuildingBlock(false);
			SdtContentProcessor processor = new SdtContentProcessor(tag);
			// Binding runs only when the tag has an XPath binding and mask bit 1024, the tag's
			// date flag or fastSave is set. Success turns off placeholder text.
			if ((this.hasSaveFlag(1024) || tag.isDateContentWithFlag() || tag.getOwnerContainer().getDrawingSettings().fastSave) && !tag.getXPathBinding().isEmpty())
			{
				if (processor.applyDataBinding())
				{
					tag.isShowingPlaceholderText(false);
				}
				else
				{
					this.warn(1, 17, "Data binding failed for StructuredDocumentTag.");
				}
			}

			if (this.context.saveOptions.getUpdateSdtContent())
			{
				processor.refreshDisplay();
			}
		}

		return 0;
	}

	private void registerUri(String uri, boolean addToFrameMarks, boolean value)
	{
		if (!StringHelper2.isNotEmpty(uri))
		{
			return;
		}

		// Each new namespace gets a 1-based index in order of first appearance, so the first gets
		// 1 and the second 2. A repeated namespace keeps its index.
		if (!this.context.pendingMarks.contains(uri))
		{
			int index = this.context.pendingMarks.getCount() + 1;
			this.context.pendingMarks.put(uri, index);
			this.context.lineCache.add(index, value);
		}

		if (addToFrameMarks)
		{
			this.context.frameMarks.set(uri, uri);
		}
	}

	private void registerTagUris(TagList tags, boolean addToFrameMarks, boolean value)
	{
		for (XmlAttribute2 attribute : tags)
		{
			this.registerUri(attribute.getUri(), false, true);
		}
	}

	private boolean removeIfOutsideMainStory(Node4 node)
	{
		// Story type 1 is the main text story, and nodes found anywhere else are removed with a
		// warning naming their node type.
		if (this.zone.peek() != 1)
		{
			node.remove();
			this.warn(1, 17, StringHelper.format("{0} is not in the main text story and shall be removed.", new Object[] {Node4.nodeTypeToString(node.getNodeType())}));
			return true;
		}
		else
		{
			return false;
		}
	}

	private void pushStory(int storyType)
	{
		this.zone.push(storyType);
	}

	private void popStory(int storyType)
	{
		this.zone.peek();
		this.zone.pop();
	}

	private void fixAllocatedCommands(Document2 document)
	{
		if (document.getAllocatedCommands() == null)
		{
			return;
		}

		Iterator iterator = document.getAllocatedCommands().iterator();

		while (iterator.hasNext())
		{
			GroupShapeWriter command;
			// Commands with opcode 0 are rewritten to opcode 101 with a fixed six-byte payload,
			// and a warning is issued.
			if ((command = (GroupShapeWriter)iterator.next()).opcode == 0)
			{
				this.warn(1, 0, "Invalid allocated command changed to ApplyStyle Normal.");
				command.opcode = 101;
				command.data = new byte[] {1, 0, 0, 0, 0, 0};
			}
		}
	}

	private boolean hasSaveFlag(int flag)
	{
		// All bits of the argument must be set, so an argument of 3 needs both 1 and 2. Every call
		// here passes a single bit.
		return (this.saveFlags & flag) == flag;
	}

	private static void removeDefaultTexture(PropertySet properties, int key)
	{
		RunAttributes shading;
		// Shading whose texture is 65535 is removed from the property set.
		if ((shading = (RunAttributes)properties.get(key)) != null && shading.getTexture() == 65535)
		{
			properties.remove(key);
		}

	}

	private void warn(int warningType, int source, String description)
	{
		// Warnings are silently dropped when the document has no callback.
		if (this.getWarningCallback() != null)
		{
			this.getWarningCallback().report(new WarningSources(warningType, source, description));
		}

	}

	private void warnFormat(int warningType, String message)
	{
		// The name defaults to the boxed numeric save format. In the legacy format, document
		// indexes 0 to 2 select a named OOXML variant, so index 1 yields the Transitional name.
		Object formatName = this.context.saveOptions.getSaveFormat();
		if (this.context.isLegacyFormat())
		{
			switch (this.context.getDocumentIndex())
			{
				case 0:
					formatName = "OOXML ECMA-376";
					break;
				case 1:
					formatName = "OOXML ISO/IEC 29500 Transitional";
					break;
				case 2:
					formatName = "OOXML ISO/IEC 29500 Strict";
					break;
				default:
					break;
			}
		}

		this.warn(warningType, 17, StringHelper.format(message, new Object[] {formatName}));
	}

	private void warnUnsupportedSetting(String setting)
	{
		// The setting name is built into the message, leaving {0} for warnFormat to fill with the
		// format name.
		this.warnFormat(1, "The '" + setting + "' document setting is not supported by the {0} file format.");
	}

	private void warnUnsupportedDocumentSetting(String setting)
	{
		this.warnFormat(1, "Aspose.Words does not support the '" + setting + "' document setting for the {0} file format.");
	}

	final HashMap getFontMap()
	{
		// These getters read helpers created in save, so they are valid only after save has run.
		return this.fontWriter.getFallbackShapes();
	}

	final HashMap getNumberingMap()
	{
		return this.formatWriter.getPendingShapes();
	}

	final HashMap getAbstractMap()
	{
		return this.formatWriter.getShapeToMath();
	}

	private ErrorHandler getWarningCallback()
	{
		return this.context.owner.getWarningCallback();
	}

	private boolean needsFontEmbedding()
	{
		// Embedding is needed with mask bit 8, or in the new format when showBookmarks is set in
		// the document's settings.
		return this.hasSaveFlag(8) || this.context.isNewFormat() && this.context.owner.getDrawingSettings().showBookmarks;
	}
}
