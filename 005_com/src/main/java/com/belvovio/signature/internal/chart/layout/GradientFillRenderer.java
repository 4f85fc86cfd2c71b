/*
 * Writes a gradient into ODP fill output by one of two routes. Gradients with more than two stops,
 * or with ends not at 0.0 and 1.0, are drawn into a 256-pixel bitmap through ShapeFill and
 * ShapeRenderer3. That bitmap is added to the presentation's images and used as an image fill. All
 * other gradients become a named gradient style element whose style, colors, border, center and
 * angle are mapped from the view.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.animation.exceptions.ArgumentNullException2;
import com.belvovio.signature.internal.c.a.s.i.codec.GraphicsRenderer;
import com.belvovio.signature.internal.c.a.s.i.codec.RasterBitmap;
import com.belvovio.signature.internal.c.a.s.i.codec.TransformedPaint;
import com.belvovio.signature.internal.odf.text.GradientFill;
import com.belvovio.signature.internal.odf.text.OfficeStylesElement;
import com.belvovio.signature.internal.core.office.slides.impl.util.Operators;
import com.belvovio.signature.internal.core.office.slides.ms.System.StringUtils;

/**
 Renders gradient fills into an ODP fill format context.
 */
class GradientFillRenderer
{ 
    /**
     * Renders the <see cref="GradientFillView"/> object to <see cref="OdpContentContext"/>.
     * 
     * @param gradientView The instance of <see cref="GradientFillView"/> object.
     * @param fillContext The instance of <see cref="OdpFillFormatContext"/> object.
     * @param contentContext The instance of <see cref="OdpContentContext"/> object.
     */
    public static void render(GradientFillView gradientView, OdpFillFormatContext fillContext, OdpContentContext contentContext)
    {
        // A null view or fill context throws before any output is written.
        if (gradientView == null)
            throw new ArgumentNullException2("gradientFormat");
        if (fillContext == null)
            throw new ArgumentNullException2("fillFormatContext");

        // The bitmap route is chosen when there are more than two stops, or the first stop is not
        // at 0.0, or the last is not at 1.0; for example, stops at 0.0 and 0.8 take this branch.
        if (gradientView.getGradientStops().size() > 2 ||
		        gradientView.getGradientStops().getStop(0).getPosition() != 0.0f ||
					gradientView.getGradientStops().getStop(gradientView.getGradientStops().size() - 1).getPosition() != 1.0f)
	    {
	        // The gradient is rendered into a bitmap
	        fillContext.setAngle(3);
	        if (gradientView.getGradientShape() == 0)
	        {
	            // For a linear gradient whose angle is a multiple of 180, a 256x1 strip is enough
	            // because color varies only across the width; other angles need a full 256x256
	            // image.
	            RasterBitmap gradientImage = new RasterBitmap(256, gradientView.getLinearGradientAngle() % 180 == 0 ? 1 : 256);
	            gradientImage.setResolution(96, 96);

	            GraphicsRenderer g = GraphicsRenderer.create(gradientImage);
	            try
	            {
	                // The shape transform spans the whole bitmap, so the gradient maps onto
	                // exactly those pixels.
	                ShapeTransform shapeTransform = new ShapeTransform(0, 0, gradientImage.getWidth(), gradientImage.getHeight(), (byte)0, (byte)0, 0);
	                LineFormatContext lineFormatContext = new LineFormatContext(shapeTransform, new com.belvovio.signature.internal.c.a.s.i.matrix.Matrix(), null,
		                contentContext.getPatternFormat(), null);
	                ShapeFill shapeFill = new ShapeFill(lineFormatContext, (GradientFill2) gradientView);
	                ShapeRenderer3 shapeRender = new ShapeRenderer3(shapeFill);
	                // Rotation is forced to 0 here, while the non-linear branch leaves the fill's
	                // rotation as constructed.
	                shapeFill.setRotation(0);
	                TransformedPaint paint = shapeRender.getMask();
	                try
	                {
	                    // Paint and graphics are disposed in nested finally blocks, so both are
	                    // released even if filling throws.
	                    g.fillRectangle(paint, 0, 0, gradientImage.getWidth(), gradientImage.getHeight());
	                }
	                finally
	                {
	                    if (paint != null)
	                    {
	                        paint.dispose();
	                    }
	                }
	            }
	            finally
	            {
	                if (g != null)
	                {
	                    g.dispose();
	                }
	            }

	            fillContext.setFillOpacity(3);
	            // The bitmap is registered in the presentation's image collection, and the
	            // returned image is passed as the fill; the cast requires that collection to be an
	            // ImageCollection2.
	            contentContext.fillImage(fillContext, ((ImageCollection2) contentContext.getPresentation().getImages()).addImage(gradientImage));
	        }
	        else
	        {
	            // Non-linear shapes always render at 256x256.
	            RasterBitmap gradientImage = new RasterBitmap(256, 256);
	            gradientImage.setResolution(96, 96);

	            GraphicsRenderer g = GraphicsRenderer.create(gradientImage);
	            try
	            {
	                ShapeTransform shapeTransform = new ShapeTransform(0, 0, 256, 256, (byte)0, (byte)0, 0);
	                LineFormatContext lineFormatContext = new LineFormatContext(shapeTransform, new com.belvovio.signature.internal.c.a.s.i.matrix.Matrix(), null,
		                contentContext.getPatternFormat(), null);
	                ShapeFill shapeFill = new ShapeFill(lineFormatContext, (GradientFill2) gradientView);
	                ShapeRenderer3 shapeRender = new ShapeRenderer3(shapeFill);
	                TransformedPaint paint = shapeRender.getMask();
	                try
	                {
	                    g.fillRectangle(paint, 0, 0, gradientImage.getWidth(), gradientImage.getHeight());
	                }
	                finally
	                {
	                    if (paint != null)
	                    {
	                        paint.dispose();
	                    }
	                }
	            }
	            finally
	            {
	                if (g != null)
	                {
	                    g.dispose();
	                }
	            }

	            fillContext.setFillOpacity(3);
	            contentContext.fillImage(fillContext, ((ImageCollection2) contentContext.getPresentation().getImages()).addImage(gradientImage));
	        }
	    }
	    else
	    {
	        // Native route: only gradients whose first stop is at 0.0, whose last stop is at 1.0,
	        // and which have at most two stops reach here.
	        OfficeStylesElement oss = contentContext.getContext().getStyles();

	        fillContext.setAngle(4);
	        // The name uses the current count of style items (three items give Gradient3) and
	        // serves as the display name, the element name and the fill's mode reference.
	        String gradientName = StringUtils.format("Gradient{0}", oss.getItems().length);
	        fillContext.setFillMode(gradientName);
	        GradientFill gradientFill = (GradientFill) oss.getDelegate().createItem("gradient").getElement();

	        gradientFill.setDisplayName(gradientName);
	        gradientFill.setName(gradientName);

	        // Shape codes map to style codes; unlisted shapes leave the style as created.
	        switch (gradientView.getGradientShape())
	        {
	            case 0:
	                gradientFill.setStyle(1);
	                break;
	            case 1:
	                gradientFill.setStyle(5);
	                break;
	            case 2:
	                gradientFill.setStyle(3);
	                break;
	            case 3:
	                gradientFill.setStyle(6);
	                break;
	            default:
	                break;
	        }

	        if (gradientView.getGradientStops().size() > 2)
	        {
	            gradientFill.setStyle(2);
	            gradientFill.setStartColor(StyleValueFormatter.formatColor(((GradientStop) gradientView.getGradientStops().getStop(1)).getColorValue().copyOf()));
	            gradientFill.setEndColor(StyleValueFormatter.formatColor(((GradientStop) gradientView.getGradientStops().getStop(0)).getColorValue().copyOf()));
	            gradientFill.setBorder(StyleValueFormatter.formatPercent(50));
	        }
	        else
	        {
	            // The second stop supplies the start color and the first stop the end color; the
	            // border is 100 minus the first stop's position as a percent, so a first stop at
	            // 0.0 gives 100.
	            gradientFill.setStartColor(StyleValueFormatter.formatColor(((GradientStop) gradientView.getGradientStops().getStop(1)).getColorValue().copyOf()));
	            gradientFill.setEndColor(StyleValueFormatter.formatColor(((GradientStop) gradientView.getGradientStops().getStop(0)).getColorValue().copyOf()));
	            gradientFill.setBorder(StyleValueFormatter.formatPercent(Operators.castToInt((100 - gradientView.getGradientStops().getStop(0).getPosition() * 100), 13)));
	        }

	        // Direction picks the gradient center: directions 0 to 3 put it at the 20/80 percent
	        // corners, and 4 or any other value puts it in the middle.
	        switch (gradientView.getGradientDirection())
	        {
	            case 0:
	                gradientFill.setCenterX(StyleValueFormatter.formatPercent(20));
	                gradientFill.setCenterY(StyleValueFormatter.formatPercent(20));
	                break;
	            case 1:
	                gradientFill.setCenterX(StyleValueFormatter.formatPercent(80));
	                gradientFill.setCenterY(StyleValueFormatter.formatPercent(20));
	                break;
	            case 2:
	                gradientFill.setCenterX(StyleValueFormatter.formatPercent(20));
	                gradientFill.setCenterY(StyleValueFormatter.formatPercent(80));
	                break;
	            case 3:
	                gradientFill.setCenterX(StyleValueFormatter.formatPercent(80));
	                gradientFill.setCenterY(StyleValueFormatter.formatPercent(80));
	                break;
	            case 4:
	                gradientFill.setCenterX(StyleValueFormatter.formatPercent(50));
	                gradientFill.setCenterY(StyleValueFormatter.formatPercent(50));
	                break;
	            default:
	                gradientFill.setCenterX(StyleValueFormatter.formatPercent(50));
	                gradientFill.setCenterY(StyleValueFormatter.formatPercent(50));
	                break;
	        }

	        // Only positive angles are written, shifted by 360 after the int conversion; for
	        // example, 90 becomes 450, while 0 or a negative angle leaves the attribute unset.
	        if (gradientView.getLinearGradientAngle() > 0)
	        {
	            gradientFill.setAngle(Operators.castToInt((gradientView.getLinearGradientAngle()), 13) + 360);
	        }
	    }
    }
}
