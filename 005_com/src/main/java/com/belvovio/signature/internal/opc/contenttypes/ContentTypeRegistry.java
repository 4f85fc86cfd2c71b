/*
 * Maps OPC part content-type strings to PartDescriptor objects, so a caller can get the descriptor
 * for a part from its declared content type. A static dictionary is built once when the class is
 * initialized. Every key in it is passed through StringUtils.toLower, and getHandler passes its
 * argument through the same function before the lookup. A hit returns the one shared descriptor
 * stored for that key; a miss builds a new CustomPartType around the caller's string. Only the
 * build step writes the table, so getHandler needs no call order beyond class initialization.
 */
package com.belvovio.signature.internal.opc.contenttypes;

import com.belvovio.signature.internal.core.api.shared.collections.Generic.Dictionary2;
import com.belvovio.signature.internal.core.api.shared.ms.System.StringUtils;

/**
* Content Type Handler Registry
* 
*/
public class ContentTypeRegistry
{
	/**
	 * Filled by createHandlerMap during static initialization, before any getHandler call can run.
	 * Each stored descriptor is a single instance that every caller asking for that content type
	 * receives.
	 */
	private static Dictionary2<String, PartDescriptor> contentTypeHandlers = createHandlerMap();

	/**
	 * Matching is on the whole normalized string, with no prefix or parameter handling. A value
	 * such as "image/png; name=x" is therefore not matched against the "image/png" key and falls
	 * to the generic branch.
	 */
	public static PartDescriptor getHandler(String contentType)
	{
		// tryGetValue reports the found value through this one-element array, because Java has no
		// out parameters; the slot starts as null.
		PartDescriptor[] g0 = new PartDescriptor[] { null };
		// f0 is true on a miss, because the found flag is negated. The input goes through the same
		// toLower as the keys, so the mixed-case key added for "...drawingml.diagramColors+xml" is
		// still found when that exact spelling is passed in.
		boolean f0 = !contentTypeHandlers.tryGetValue(StringUtils.toLower(contentType), g0);
		// On a miss, this value is replaced in the next step, so callers never receive what the
		// slot held.
		PartDescriptor result = g0[0];
		// Unregistered content types get a generic descriptor
		if (f0)
		{
			// The fallback is built from the caller's original string, not the normalized one, so
			// it keeps the caller's spelling. A new object is made on every miss, unlike the
			// shared registered descriptors.
			result = new CustomPartType(contentType, null)	;
		}
		return result;
	}

	/**
	 * Builds the table with one descriptor instance per content type, normalizing each key with
	 * StringUtils.toLower so that it matches the normalized lookup in getHandler. When adding an
	 * entry, use a string that is not already present after normalization, since the table holds
	 * one descriptor per key.
	 */
	private static Dictionary2<String, PartDescriptor> createHandlerMap()
	{
		Dictionary2<String, PartDescriptor> result = new Dictionary2<String, PartDescriptor>();

		// DrawingML chart and diagram parts come first. chart+xml and chartshapes+xml are separate
		// keys, because matching is on the whole string and not on a prefix.
		result.addItem(StringUtils.toLower("application/vnd.openxmlformats-officedocument.drawingml.chartshapes+xml"), new ChartUserShapesPart());
		result.addItem(StringUtils.toLower("application/vnd.openxmlformats-officedocument.drawingml.chart+xml"), new ChartPart());
		result.addItem(StringUtils.toLower("application/vnd.ms-office.chartcolorstyle+xml"), new ChartColorStylePart());
		result.addItem(StringUtils.toLower("application/vnd.ms-office.chartstyle+xml"), new ChartStyleType());
		result.addItem(StringUtils.toLower("application/vnd.openxmlformats-officedocument.drawingml.diagramColors+xml"), new DiagramColorsType());
		result.addItem(StringUtils.toLower("application/vnd.openxmlformats-officedocument.drawingml.diagramData+xml"), new DiagramDataType());
		result.addItem(StringUtils.toLower("application/vnd.openxmlformats-officedocument.drawingml.diagramLayout+xml"), new DiagramLayoutPart());
		result.addItem(StringUtils.toLower("application/vnd.openxmlformats-officedocument.drawingml.diagramStyle+xml"), new DiagramQuickStylePart());
		result.addItem(StringUtils.toLower("application/vnd.openxmlformats-officedocument.presentationml.tableStyles+xml"), new TableStylesPart());
		result.addItem(StringUtils.toLower("application/vnd.openxmlformats-officedocument.themeOverride+xml"), new ThemeOverrideType());
		result.addItem(StringUtils.toLower("application/vnd.openxmlformats-officedocument.theme+xml"), new ThemeType());
		// PresentationML parts. Main documents, templates and slideshows each have their own key,
		// and the macro-enabled variants use a separate vendor prefix, so each needs its own
		// entry.
		result.addItem(StringUtils.toLower("application/vnd.openxmlformats-officedocument.presentationml.commentAuthors+xml"), new CommentAuthorsType());
		result.addItem(StringUtils.toLower("application/vnd.openxmlformats-officedocument.presentationml.handoutMaster+xml"), new HandoutMasterPart());
		result.addItem(StringUtils.toLower("application/vnd.openxmlformats-officedocument.presentationml.notesMaster+xml"), new NotesMasterPart());
		result.addItem(StringUtils.toLower("application/vnd.openxmlformats-officedocument.presentationml.notesSlide+xml"), new NotesSlidePart());
		result.addItem(StringUtils.toLower("application/vnd.openxmlformats-officedocument.presentationml.presentation.main+xml"), new MainPresentationPart());
		result.addItem(StringUtils.toLower("application/vnd.ms-powerpoint.presentation.macroEnabled.main+xml"), new MacroEnabledMainPart());
		result.addItem(StringUtils.toLower("application/vnd.ms-powerpoint.template.macroEnabled.main+xml"), new MacroEnabledTemplatePart());
		result.addItem(StringUtils.toLower("application/vnd.openxmlformats-officedocument.presentationml.presProps+xml"), new PresentationPropertiesPart());
		result.addItem(StringUtils.toLower("application/vnd.openxmlformats-officedocument.presentationml.template.main+xml"), new PresentationTemplatePart());
		result.addItem(StringUtils.toLower("application/vnd.openxmlformats-officedocument.presentationml.comments+xml"), new PresentationCommentsPart());
		result.addItem(StringUtils.toLower("application/vnd.openxmlformats-officedocument.presentationml.slideLayout+xml"), new SlideLayoutPart());
		result.addItem(StringUtils.toLower("application/vnd.openxmlformats-officedocument.presentationml.slideMaster+xml"), new SlideMasterPart());
		result.addItem(StringUtils.toLower("application/vnd.openxmlformats-officedocument.presentationml.slide+xml"), new SlidePart2());
		result.addItem(StringUtils.toLower("application/vnd.openxmlformats-officedocument.presentationml.slideshow.main+xml"), new PresentationPart2());
		result.addItem(StringUtils.toLower("application/vnd.ms-powerpoint.slideshow.macroEnabled.main+xml"), new MacroEnabledSlideshowPart());
		result.addItem(StringUtils.toLower("application/vnd.openxmlformats-officedocument.presentationml.tags+xml"), new TagsPart());
		result.addItem(StringUtils.toLower("application/vnd.openxmlformats-officedocument.presentationml.viewProps+xml"), new PresentationViewPropsPart());
		// ActiveX with and without the +xml suffix are different keys, mapped to different
		// descriptors.
		result.addItem(StringUtils.toLower("application/vnd.ms-office.activeX"), new ActiveXBinaryPart());
		result.addItem(StringUtils.toLower("application/vnd.ms-office.activeX+xml"), new ActiveXContentType());
		// Audio types. audio/wav and audio/x-wav are listed separately and map to different
		// classes, so each spelling must be present to avoid the generic fallback.
		result.addItem(StringUtils.toLower("audio/unknown"), new UnknownAudioPart());
		result.addItem(StringUtils.toLower("audio/wav"), new WavAudioType());
		result.addItem(StringUtils.toLower("audio/x-wav"), new AudioPart());
		result.addItem(StringUtils.toLower("audio/mpeg"), new AudioContentType());
		result.addItem(StringUtils.toLower("audio/x-ms-wma"), new WmaAudioType());
		// Package-level property parts and the signature-origin part.
		result.addItem(StringUtils.toLower("application/vnd.openxmlformats-package.core-properties+xml"), new CorePropertiesPart());
		result.addItem(StringUtils.toLower("application/vnd.openxmlformats-officedocument.custom-properties+xml"), new CustomPropertiesType());
		result.addItem(StringUtils.toLower("application/vnd.openxmlformats-officedocument.customXmlProperties+xml"), new CustomXmlPropsType());
		result.addItem(StringUtils.toLower("application/vnd.openxmlformats-package.digital-signature-origin"), new DigitalSignatureOriginPart());
		// Whole-file types without the +xml suffix. These are distinct from main-part keys such as
		// "spreadsheetml.sheet.main+xml" further down.
		result.addItem(StringUtils.toLower("application/vnd.ms-excel"), new ExcelType());
		result.addItem(StringUtils.toLower("application/vnd.openxmlformats-officedocument.spreadsheetml.sheet"), new WorkbookContentType());
		result.addItem(StringUtils.toLower("application/vnd.ms-excel.sheet.macroEnabled.12"), new XlsmLegacyPart());
		result.addItem(StringUtils.toLower("application/vnd.openxmlformats-officedocument.extended-properties+xml"), new ExtendedPropertiesContentType());
		result.addItem(StringUtils.toLower("application/x-fontdata"), new FontDataPart());
		// Image types. "image/unknown" is an explicit entry, so that string gets UnknownImageType
		// rather than the CustomPartType fallback.
		result.addItem(StringUtils.toLower("image/bmp"), new BmpImagePart());
		result.addItem(StringUtils.toLower("image/x-emf"), new EmfImagePart());
		result.addItem(StringUtils.toLower("image/gif"), new GifImagePart());
		result.addItem(StringUtils.toLower("image/jpeg"), new JpegImagePart());
		result.addItem(StringUtils.toLower("image/pict"), new PictImageType());
		result.addItem(StringUtils.toLower("image/png"), new PngImageType());
		result.addItem(StringUtils.toLower("image/tiff"), new TiffImageType());
		result.addItem(StringUtils.toLower("image/unknown"), new UnknownImageType());
		result.addItem(StringUtils.toLower("image/x-wmf"), new WmfImageType());
		result.addItem(StringUtils.toLower("application/vnd.openxmlformats-officedocument.oleObject"), new OleObjectPart());
		result.addItem(StringUtils.toLower("application/vnd.ms-powerpoint.presentation.macroEnabled.12"), new MacroEnabledPresentationPart());
		result.addItem(StringUtils.toLower("application/vnd.ms-powerpoint"), new PowerPointPart());
		// "presentationml.presentation" and "presentationml.slide" here are separate from the
		// "+xml" keys above. They map to PresentationPart and SlidePart rather than to
		// MainPresentationPart and SlidePart2.
		result.addItem(StringUtils.toLower("application/vnd.openxmlformats-officedocument.presentationml.presentation"), new PresentationPart());
		result.addItem(StringUtils.toLower("application/vnd.openxmlformats-officedocument.presentationml.slide"), new SlidePart());
		result.addItem(StringUtils.toLower("application/vnd.openxmlformats-officedocument.package"), new PackageType());
		result.addItem(StringUtils.toLower("application/vnd.ms-office.vbaProject"), new VbaProjectPart());
		result.addItem(StringUtils.toLower("application/vnd.ms-office.vbaProjectSignature"), new VbaProjectSignaturePart());
		// Video types, again with an explicit "unknown" entry.
		result.addItem(StringUtils.toLower("video/avi"), new AviVideoPart());
		result.addItem(StringUtils.toLower("video/mpeg"), new MpegVideoPart());
		result.addItem(StringUtils.toLower("video/unknown"), new UnknownVideoPart());
		result.addItem(StringUtils.toLower("video/x-ms-wmv"), new WmvVideoPart());
		// Word document types.
		result.addItem(StringUtils.toLower("application/msword"), new DocPart());
		result.addItem(StringUtils.toLower("application/vnd.openxmlformats-officedocument.wordprocessingml.document"), new DocxPart());
		result.addItem(StringUtils.toLower("application/vnd.ms-office.drawingml.diagramDrawing+xml"), new DiagramDrawingPart());
		// Relationship parts.
		result.addItem(StringUtils.toLower("application/vnd.openxmlformats-package.relationships+xml"), new RelationshipsSchemaPart());
		// "application/xml" and "application/unknown" are ordinary exact keys. They are not
		// defaults for other strings, which still go to CustomPartType.
		result.addItem(StringUtils.toLower("application/xml"), new GenericXmlType());
		result.addItem(StringUtils.toLower("application/unknown"), new UnknownPart());
		result.addItem(StringUtils.toLower("application/vnd.openxmlformats-officedocument.vmlDrawing"), new VmlDrawingPart());
		result.addItem(StringUtils.toLower("application/vnd.ms-office.legacyDiagramText"), new LegacyDiagramTextType());
		// Drs drawing part types.
		result.addItem(StringUtils.toLower("application/vnd.ms-office.DrsDownRev+xml"), new DownRevType());
		result.addItem(StringUtils.toLower("application/vnd.ms-office.DrsShape+xml"), new ShapeXmlContentType());
		result.addItem(StringUtils.toLower("application/vnd.ms-office.DrsConnector+xml"), new DrsConnectorPart());
		result.addItem(StringUtils.toLower("application/vnd.ms-office.DrsE2oDoc+xml"), new GraphicFrameDocType());
		result.addItem(StringUtils.toLower("application/vnd.openxmlformats-officedocument.themeManager+xml"), new ThemeManagerPart());
		// SpreadsheetML parts, down to the end of the table.
		result.addItem(StringUtils.toLower("application/vnd.openxmlformats-officedocument.spreadsheetml.calcChain+xml"), new CalcChainPart());
		result.addItem(StringUtils.toLower("application/vnd.openxmlformats-officedocument.spreadsheetml.chartsheet+xml"), new ChartSheetContentType());
		result.addItem(StringUtils.toLower("application/vnd.openxmlformats-officedocument.spreadsheetml.connections+xml"), new ConnectionsType());
		result.addItem(StringUtils.toLower("application/vnd.openxmlformats-officedocument.spreadsheetml.dialogsheet+xml"), new DialogSheetContentType());
		result.addItem(StringUtils.toLower("application/vnd.openxmlformats-officedocument.drawing+xml"), new DrawingType());
		result.addItem(StringUtils.toLower("application/vnd.openxmlformats-officedocument.spreadsheetml.externalLink+xml"), new ExternalLinkContentType());
		result.addItem(StringUtils.toLower("application/vnd.openxmlformats-officedocument.spreadsheetml.sheetMetadata+xml"), new SheetMetadataPart());
		result.addItem(StringUtils.toLower("application/vnd.openxmlformats-officedocument.spreadsheetml.pivotCacheDefinition+xml"), new PivotCacheDefinitionPart());
		result.addItem(StringUtils.toLower("application/vnd.openxmlformats-officedocument.spreadsheetml.pivotCacheRecords+xml"), new PivotCacheRecordsPart());
		result.addItem(StringUtils.toLower("application/vnd.openxmlformats-officedocument.spreadsheetml.pivotTable+xml"), new PivotTablePart());
		result.addItem(StringUtils.toLower("application/vnd.openxmlformats-officedocument.spreadsheetml.queryTable+xml"), new QueryTablePart());
		result.addItem(StringUtils.toLower("application/vnd.openxmlformats-officedocument.spreadsheetml.sharedStrings+xml"), new SharedStringsPart());
		result.addItem(StringUtils.toLower("application/vnd.openxmlformats-officedocument.spreadsheetml.revisionHeaders+xml"), new RevisionHeadersType());
		result.addItem(StringUtils.toLower("application/vnd.openxmlformats-officedocument.spreadsheetml.revisionLog+xml"), new RevisionLogPart());
		result.addItem(StringUtils.toLower("application/vnd.openxmlformats-officedocument.spreadsheetml.userNames+xml"), new UserNamesPart());
		result.addItem(StringUtils.toLower("application/vnd.openxmlformats-officedocument.spreadsheetml.tableSingleCells+xml"), new SingleCellTablePart());
		result.addItem(StringUtils.toLower("application/vnd.openxmlformats-officedocument.spreadsheetml.styles+xml"), new StylesPart());
		result.addItem(StringUtils.toLower("application/vnd.openxmlformats-officedocument.spreadsheetml.table+xml"), new TablePart());
		result.addItem(StringUtils.toLower("application/vnd.openxmlformats-officedocument.spreadsheetml.volatileDependencies+xml"), new VolatileDependenciesPart());
		result.addItem(StringUtils.toLower("application/vnd.openxmlformats-officedocument.spreadsheetml.sheet.main+xml"), new XlsxWorkbookPart());
		result.addItem(StringUtils.toLower("application/vnd.ms-excel.sheet.macroEnabled.main+xml"), new XlsmWorkbookPart());
		result.addItem(StringUtils.toLower("application/vnd.ms-excel.template.macroEnabled.main+xml"), new XltmWorkbookTemplatePart());
		result.addItem(StringUtils.toLower("application/vnd.openxmlformats-officedocument.spreadsheetml.template.main+xml"), new XltxTemplatePart());
		result.addItem(StringUtils.toLower("application/vnd.openxmlformats-officedocument.spreadsheetml.comments+xml"), new CommentsPart());
		result.addItem(StringUtils.toLower("application/vnd.openxmlformats-officedocument.spreadsheetml.worksheet+xml"), new WorksheetPart());

		// The returned table is assigned to the static field, and this class never modifies it
		// afterwards.
		return result;
	}
}
