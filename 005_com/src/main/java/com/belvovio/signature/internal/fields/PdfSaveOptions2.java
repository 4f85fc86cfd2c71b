/*
 * Collects PDF export settings as plain int codes and flags; buildSaveOptions then turns them into
 * a PdfSaveSettings for a given document. Inside a switch, each coded setting is either passed
 * through or remapped, and any code outside its accepted set throws IllegalArgumentException. An
 * invalid value therefore surfaces only when the settings are built. The constructor's defaults,
 * including JPEG quality 100 set through the base class, are all accepted by those switches.
 */
package com.belvovio.signature.internal.fields;

public class PdfSaveOptions2 extends RenderOptionsBase implements Cloneable
{
	private OutlineOptionsBuilder layoutSettings;
	private int textCompressionMode;
	private int compliance;
	private boolean preserveFormFields;
	private boolean createNoteHyperlinks;
	private boolean embedFullFonts;
	private PdfEncryptionInfo imageSettings;
	private int fontEmbeddingMode;
	private boolean useCoreFonts;
	private int customPropertiesExport;
	private int zoomBehavior;
	private int zoomFactor;
	private int imageCompression;
	private boolean openHyperlinksInNewWindow;
	private boolean dmlEffectsEnabled;
	private boolean useBookFoldPrintingSettings;
	private ImageOptions imageResolutionSettings;
	private int pageMode;
	private int imageColorSpaceExportMode;
	private boolean preblendImages;
	private boolean displayDocTitle;
	private boolean escapeUri;
	private StorageInfoBuilder outlineSettings;

	public PdfSaveOptions2()
	{
		this.layoutSettings = new OutlineOptionsBuilder();
		this.textCompressionMode = 1;
		this.compliance = 0;
		this.fontEmbeddingMode = 0;
		this.customPropertiesExport = 0;
		this.zoomBehavior = 0;
		this.imageCompression = 0;
		this.pageMode = 1;
		this.imageColorSpaceExportMode = 0;
		this.escapeUri = true;
		this.imageResolutionSettings = new ImageOptions();
		this.setJpegQuality(100);
	}

	@Override
	public int getSaveFormat()
	{
		return 40;
	}

	public OutlineOptionsBuilder getLayoutOptions()
	{
		return this.layoutSettings;
	}

	public int getCompliance()
	{
		return this.compliance;
	}

	@Override
	public int getJpegQuality()
	{
		return super.getJpegQuality();
	}

	@Override
	public void setJpegQuality(int value)
	{
		super.setJpegQuality(value);
	}

	public boolean getPreserveFormFields()
	{
		return this.preserveFormFields;
	}

	public boolean getCreateNoteHyperlinks()
	{
		return this.createNoteHyperlinks;
	}

	public int getCustomPropertiesExport()
	{
		return this.customPropertiesExport;
	}

	public int getZoomBehavior()
	{
		return this.zoomBehavior;
	}

	public int getZoomFactor()
	{
		return this.zoomFactor;
	}

	public int getImageCompression()
	{
		return this.imageCompression;
	}

	public boolean getUseBookFoldPrintingSettings()
	{
		return this.useBookFoldPrintingSettings;
	}

	public ImageOptions getImageResolutionSettings()
	{
		return this.imageResolutionSettings;
	}

	public int getPageMode()
	{
		return this.pageMode;
	}

	public int getImageColorSpaceExportMode()
	{
		return this.imageColorSpaceExportMode;
	}

	boolean usesDmlEffects()
	{
		// DML effects are used whenever the compliance code is 1, regardless of the
		// dmlEffectsEnabled flag.
		return this.compliance == 1 || this.dmlEffectsEnabled;
	}

	@Override
	public int getDmlEffectsRenderingMode()
	{
		// Any non-zero compliance forces rendering mode 1; only compliance 0 defers to the base
		// class setting.
		return this.getCompliance() != 0 ? 1 : super.getDmlEffectsRenderingMode();
	}

	/**
	 * Builds the settings in one pass. The document supplies the macro handler, the output options
	 * build and the warning callback; every other value comes from this object's fields.
	 */
	com.belvovio.signature.internal.pdf.PdfSaveSettings buildSaveOptions(Document2 doc)
	{
		com.belvovio.signature.internal.pdf.PdfSaveSettings result=new com.belvovio.signature.internal.pdf.PdfSaveSettings(doc.getMacroHandler());
		result.setOutlineOptions(this.getLayoutOptions().buildOutlineOptions());
		// Text compression code 1 is sent on as 3, and code 0 stays 0.
		switch (this.textCompressionMode)
		{
			case 0:
				result.setTextCompression(0);
				break;
			case 1:
				result.setTextCompression(3);
				break;
			default:
				throw new IllegalArgumentException("Parameter name: value");
		}

		switch (this.getCompliance())
		{
			case 0:
				result.setCompliance(0);
				break;
			case 1:
				result.setCompliance(1);
				break;
			case 2:
				result.setCompliance(2);
				break;
			default:
				throw new IllegalArgumentException("Parameter name: value");
		}

		result.setJpegQuality(this.getJpegQuality());
		ImageOptions imageOptions = this.getImageResolutionSettings();
		// Copies the three image resolution values into a fresh DownsampleOptions. This local
		// shadows the field of the same name, which is why the encryption check further down has
		// to use this.imageSettings.
		com.belvovio.signature.internal.pdf.DownsampleOptions imageSettings=new com.belvovio.signature.internal.pdf.DownsampleOptions();
		imageSettings.setDownsampleImages(imageOptions.getDownsampleImages());
		imageSettings.setResolution(imageOptions.getResolution());
		imageSettings.setResolutionThreshold(imageOptions.getResolutionThreshold());
		result.setDownsampleOptions(imageSettings);
		result.setEmbedFullFonts(this.embedFullFonts);
		switch (this.fontEmbeddingMode)
		{
			case 0:
				result.setFontEmbeddingMode(0);
				break;
			case 1:
				result.setFontEmbeddingMode(1);
				break;
			case 2:
				result.setFontEmbeddingMode(2);
				break;
			default:
				throw new IllegalArgumentException("Parameter name: value");
		}

		result.setUseCoreFonts(this.useCoreFonts);
		switch (this.getCustomPropertiesExport())
		{
			case 0:
				result.setCustomPropertiesExport(0);
				break;
			case 1:
				result.setCustomPropertiesExport(1);
				break;
			case 2:
				result.setCustomPropertiesExport(2);
				break;
			default:
				throw new IllegalArgumentException("Parameter name: value");
		}

		// Output settings depend on the document and on the optimize-output flag from the base
		// class.
		result.setOutputSettings(this.getOutputOptions().build(doc, this.getOptimizeOutput()));
		result.setOpenHyperlinksInNewWindow(this.openHyperlinksInNewWindow);
		switch (this.getPageMode())
		{
			case 0:
				result.setPageMode(0);
				break;
			case 1:
				result.setPageMode(1);
				break;
			case 2:
				result.setPageMode(2);
				break;
			case 3:
				result.setPageMode(3);
				break;
			case 4:
				result.setPageMode(4);
				break;
			default:
				throw new IllegalArgumentException("Parameter name: value");
		}

		result.setUseDmlEffects(this.usesDmlEffects());
		switch (this.getImageColorSpaceExportMode())
		{
			case 0:
				result.setImageColorSpaceExportMode(0);
				break;
			case 1:
				result.setImageColorSpaceExportMode(1);
				break;
			default:
				throw new IllegalArgumentException("Parameter name: value");
		}

		result.setPreblendImages(this.preblendImages);
		result.setDisplayDocTitle(this.displayDocTitle);
		result.setEscapeUri(this.escapeUri);
		// Encryption details and storage info are set here only when their fields are non-null.
		if (this.imageSettings != null)
		{
			result.setEncryptionDetails(this.imageSettings.toEncryptionInfo());
		}

		if (this.outlineSettings != null)
		{
			result.setStorageInfo(this.outlineSettings.toStorageInfo());
		}

		// Zoom is applied only for a non-zero behavior code. Codes 1–4 map to 0–3 and code 5 stays
		// 5, so the value 4 is never produced.
		if (this.getZoomBehavior() != 0)
		{
			result.setZoomEnabled(true);
			switch (this.zoomBehavior)
			{
				case 1:
					result.setZoomBehavior(0);
					break;
				case 2:
					result.setZoomBehavior(1);
					break;
				case 3:
					result.setZoomBehavior(2);
					break;
				case 4:
					result.setZoomBehavior(3);
					break;
				case 5:
					result.setZoomBehavior(5);
					break;
				default:
					throw new IllegalArgumentException("Parameter name: value");
			}

			// The field holds a percentage, so zoomFactor 150 becomes 1.5f. The field starts at 0,
			// so a zoom behavior set without a factor yields 0.0f.
			result.setZoomFactor((float) this.getZoomFactor() / 100.0F);
		}

		// Image compression code 1 is sent on as 6, and 0 stays 0.
		switch (this.getImageCompression())
		{
			case 0:
				result.setImageCompression(0);
				break;
			case 1:
				result.setImageCompression(6);
				break;
			default:
				throw new IllegalArgumentException("Parameter name: value");
		}

		// Warnings raised while saving go to a WarningLogger that wraps the document's own
		// callback.
		result.setWarningCallback(new WarningLogger(doc.getWarningCallback()));

		return result;
	}
}
