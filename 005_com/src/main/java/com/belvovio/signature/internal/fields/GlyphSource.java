/*
 * Holds image-rendering settings for a save format that the constructor restricts to 44 or
 * 100–105. Defaults are 96 dpi on both axes, scale 1, brightness and contrast 0.5, and pixel
 * format 5. Most fields hold small option numbers that package-level getters turn into renderer
 * codes, throwing IllegalArgumentException for any number outside their tables. createExporter
 * builds SVG settings from inherited options rather than from these fields, and several overrides
 * only delegate to RenderOptionsBase.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Brush2;
import com.belvovio.signature.internal.pdf.Options2;
import com.belvovio.signature.internal.pdf.SvgRenderOptions;

public class GlyphSource extends RenderOptionsBase
        implements Cloneable
    {

        private int saveFormat;
        private Brush2 colorMode2;
        private int pixelFormat;
        private float horizontalResolution;
        private float verticalResolution;
        private int compressionType;
        private int fontEmbedding;
        private float imageBrightness;
        private float imageContrast;
        private float scale;
        private boolean exportEmbeddedImages;
        private int textOutputMode;
        private boolean useGdiEmfRenderer;
        private RenderSettings3 rendererOptions;

        
        public GlyphSource(int saveFormat)
        {
            colorMode2 = Brush2.DEFAULT;
            pixelFormat = 5;
            horizontalResolution = 96F;
            verticalResolution = 96F;
            compressionType = 2;
            fontEmbedding = 0;
            imageBrightness = 0.5F;
            imageContrast = 0.5F;
            scale = 1.0F;
            exportEmbeddedImages = true;
            textOutputMode = 0;
            useGdiEmfRenderer = true;
            // The save format is checked after the defaults are set. An unsupported format throws,
            // so no instance can exist with one.
            setSaveFormat(saveFormat);
            // Every instance sets rendering mode 2 on the inherited output options.
            getOutputOptions().setRenderingMode(2);
        }

        @Override
        public int getSaveFormat()
        {
            return saveFormat;
        }

        /**
         * Each call creates a new SvgRenderOptions tied to the renderer, with warnings routed
         * through a WarningLogger that wraps errorHandler.
         */
        final SvgRenderOptions createExporter(Options2 renderer, ErrorHandler errorHandler) {
            SvgRenderOptions svgExportOptions = new SvgRenderOptions(renderer);
            svgExportOptions.setWarningLogger(new WarningLogger(errorHandler));
            svgExportOptions.setPrettyFormat(this.getPrettyFormat());
            // Embedded-image export, text output mode 2, no page border and no viewport fitting
            // are fixed here; the exportEmbeddedImages and textOutputMode fields are not read.
            svgExportOptions.setExportEmbeddedImages(true);
            svgExportOptions.setTextOutputMode(2);
            svgExportOptions.setJpegQuality(getJpegQuality());
            svgExportOptions.setShowPageBorder(false);
            // Rendering options come from the inherited output options and the optimize-output
            // flag, both read when this method runs.
            svgExportOptions.setRenderingOptions(getOutputOptions().toRenderingOptions(renderer, this.getOptimizeOutput()));
            svgExportOptions.setFitToViewPort(false);
            return svgExportOptions;
        }

        /**
         * Accepts 44 and 100 through 105; any other value throws before the field changes.
         */
        private void setSaveFormat(int value) {
		switch(value) {
		case 44:
		case 100:
		case 101:
		case 102:
		case 103:
		case 104:
		case 105:
			this.saveFormat = value;
			break;
		default:
			throw new IllegalArgumentException("An invalid SaveFormat for this options type was chosen.");
		}
	}
        @Override
        public int getPageIndex()
        {
            return super.getPageIndex();
        }

        @Override
        public void setPageIndex(int value)
        {
            super.setPageIndex(value);
        }

        @Override
        public int getPageCount()
        {
            return super.getPageCount();
        }

        @Override
        public void setPageCount(int value)
        {
            super.setPageCount(value);
        }

       
        public int getPixelFormat()
        {
            return pixelFormat;
        }

     
        public float getHorizontalResolution()
        {
            return horizontalResolution;
        }

      
        public float getVerticalResolution()
        {
            return verticalResolution;
        }

        /**
         * Sets both axes to the same value, so this setter cannot give them different resolutions.
         * A zero or negative value throws and leaves both unchanged.
         */
        public void setResolution(float value)
        {
            if(value <= 0.0F)
            {
                throw new IllegalArgumentException("Parameter name: value");
            } else
            {
                verticalResolution = value;
                horizontalResolution = value;
                return;
            }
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

       
        public float getImageBrightness()
        {
            return imageBrightness;
        }

      
        public float getImageContrast()
        {
            return imageContrast;
        }

       
        public float getScale()
        {
            return scale;
        }

       
        /**
         * A zero or negative value throws and leaves the scale unchanged.
         */
        public void setScale(float value)
        {
            if(value <= 0.0F)
            {
                throw new IllegalArgumentException("Parameter name: value");
            } else
            {
                scale = value;
                return;
            }
        }

        @Override
        public RenderingOptions getOutputOptions()
        {
            return super.getOutputOptions();
        }

    
        public RenderSettings3 getRendererOptions()
        {
            return rendererOptions;
        }

        public void setUseGdiEmfRenderer(boolean value)
        {
            useGdiEmfRenderer = value;
        }

        final Brush2 getColorSpace() { return colorMode2; }

        final int getFontEmbeddingMode()
        {
            // Maps 0, 1 and 2 to themselves and throws for anything else, so fontEmbedding must
            // stay within 0..2; the default 0 gives 0.
            switch(fontEmbedding)
            {
                case 0:
                    return 0;

                case 1:
                    return 1;

                case 2:
                    return 2;
            }
            throw new IllegalArgumentException();
        }

        final int getPixelFormatCode()
        {
            // Turns pixelFormat into renderer codes. Options 4 and 10 share a code, the default 5
            // gives 2498570, and any value outside 0..10 throws.
            switch(pixelFormat)
            {
                case 0:
                    return 135173;

                case 1:
                    return 135174;

                case 2:
                    return 397319;

                case 3:
                    return 137224;

                case 4:
                case 10:
                    return 139273;

                case 5:
                    return 2498570;

                case 6:
                    return 925707;

                case 7:
                    return 1060876;

                case 8:
                    return 3424269;

                case 9:
                    return 1851406;
            }
            throw new IllegalArgumentException();
        }

        final int getCompressionType()
        {
            // The mapping is not the identity: 0→1, 1→2, 2→5, 3→3 and 4→4. The default
            // compressionType of 2 therefore reports 5, and any other value throws.
            switch(compressionType)
            {
                case 0:
                    return 1;

                case 1:
                    return 2;

                case 2:
                    return 5;

                case 3:
                    return 3;

                case 4:
                    return 4;
            }
            throw new IllegalArgumentException();
        }

        final int getTextOutputModeCode()
        {
            // Only 0 and 1 are valid, and each maps to itself.
            switch(textOutputMode)
            {
                case 0:
                    return 0;

                case 1:
                    return 1;
            }
            throw new IllegalArgumentException();
        }

        final boolean isExportEmbeddedImages() { return exportEmbeddedImages; }

        final void setExportEmbeddedImages(boolean value) {
            exportEmbeddedImages = value;
        }
}
