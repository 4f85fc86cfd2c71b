/*
 * Shared geometry and rendering helpers for the PDF signers. Placement is computed bottom-up from
 * PlacementSettings against the page's width and height, then converted to a cG by toRectangle
 * and, where whole numbers are needed, to an r by toIntRect. The rotation helpers turn an option's
 * angle into the value passed to ap.
 */
package com.belvovio.signature.pdf.signing;

import com.aspose.pdf.H;
import com.aspose.pdf.bd;
import com.aspose.pdf.cG;
import com.aspose.pdf.ch;
import com.belvovio.signature.domain.PlacementSettings;
import com.belvovio.signature.domain.interfaces.IRotation;
import com.belvovio.signature.internal.c.a.ms.a.drawing.e;
import com.belvovio.signature.internal.c.a.ms.a.drawing.r;
import com.belvovio.signature.internal.c.a.ms.a.drawing.s;
import com.belvovio.signature.internal.c.a.ms.a.drawing.v;
import com.belvovio.signature.internal.c.a.ms.c.c;
import com.belvovio.signature.options.SignOptions;
import com.belvovio.signature.options.imagesignature.SignImageOptions;
import com.belvovio.signature.options.textsignature.SignTextOptions;

public class PdfSignHelper {

	/**
	 * For size measure types 1 and 2, the target rectangle is recomputed for this page and stored
	 * on the options before the cached renderer is read. Any other type renders with the target
	 * already set.
	 */
	static bd createTextImage(ch page, SignTextOptions signOptions) {

        SignOptions options = c.as(signOptions, SignOptions.class);
        if (signOptions.getSizeMeasureType() == 1 || signOptions.getSizeMeasureType() == 2) {
            PlacementSettings settings = new PlacementSettings(options);
            settings.setBottomUp(true);
            cG size = computeRect(page, settings);
            signOptions.setSignatureTarget(toIntRect(size));
        }

        return new bd(signOptions.getCachedRenderer().toInputStream());
    }

	/**
	 * Same as createTextImage, but the object is built from loadImageBytes instead of the cached
	 * renderer.
	 */
	static bd createImage(ch page, SignImageOptions signOptions) throws Exception {

        SignOptions options = c.as(signOptions, SignOptions.class);
        if (signOptions.getSizeMeasureType() == 1 || signOptions.getSizeMeasureType() == 2) {
            PlacementSettings settings = new PlacementSettings(options);
            settings.setBottomUp(true);
            cG size = computeRect(page, settings);
            signOptions.setSignatureTarget(toIntRect(size));
        }

        return new bd((signOptions.loadImageBytes()).toInputStream());

    }

	/**
	 * The image's own width and height, truncated to int, feed PlacementSettings. The resulting
	 * rectangle overwrites the image's size and supplies yZ() and za() to af and ag. A non-zero
	 * angle from an IRotation option is passed to ap after inversion.
	 */
	static void placeImage(ch page, bd image, SignOptions signOptions) {

		PlacementSettings settings = new PlacementSettings(signOptions, (int)image.getWidth(),
                (int)image.getHeight());
		settings.setBottomUp(true);
		cG size = computeRect(page, settings);
        image.setHeight(size.getHeight());
        image.setWidth(size.getWidth());
        image.af(size.yZ());
        image.ag(size.za());

		if (c.is(signOptions, IRotation.class)) {
			IRotation rotation = c.as(signOptions, IRotation.class);

            if (rotation != null) {
                if (rotation.getRotationAngle() != 0) {
                    image.ap(
                            getInverseRotation(
                                    rotation.getRotationAngle()));
                }
            }
		}
	}

    /**
     * Classifies the inverted angle into ranges: (0,90] gives 1, (90,180] gives 2 and (180,270]
     * gives 3, and anything else gives 0. For example, 90 inverts to 270 and gives 3, 0 inverts to
     * 360 and gives 0, and 300 inverts to 60 and gives 1.
     */
    static int getQuadrant(int rotationAngel) {
        int quadrant = 0;
        int modifiedRotationAngle = getInverseRotation(rotationAngel);

        if ((modifiedRotationAngle > 0) && (modifiedRotationAngle <= 90) ) {
            quadrant = 1;
        } else if ((modifiedRotationAngle > 90) && (modifiedRotationAngle <= 180) ) {
            quadrant = 2;
        } else if ((modifiedRotationAngle > 180) && (modifiedRotationAngle <= 270) ) {
            quadrant = 3;
        }
        return quadrant;
    }

    static int getInverseRotation(int rotationAngle) {
        // Java's % keeps the sign, so 90 gives 270, 450 gives 270, 0 and 360 both give 360, and
        // -90 gives 450.
        return (360 - rotationAngle % 360);
    }

	static cG computeRect(ch page, PlacementSettings placement) {
		// The page size is read from page.rb() and cast to float before the layout is computed.
		s layout = placement.computeLayout(
				new v((float)page.rb().getWidth(), (float)page.rb().getHeight()));
		return toRectangle(layout);
	}

	static cG computeRectForSize(ch page, SignOptions options, v imageSize) {
        PlacementSettings settings = new PlacementSettings(options,
                c.castToInt32(imageSize.getWidth(), 13), c.castToInt32(imageSize.getHeight(), 13));
        settings.setBottomUp(true);
        return computeRect(page, settings);
	}

	public static H wrapNativeObject(e clr) {
		return H.d(clr.getNativeObject());
	}

	static cG toRectangle(s fLayout) {
		// Converts the layout from origin plus size into corner values; for example, left 10, top
		// 20, width 100 and height 50 become (10, 20, 110, 70).
		return new cG(fLayout.getLeft(), fLayout.getTop(), fLayout.getLeft() + fLayout.getWidth(),
                fLayout.getTop() + fLayout.getHeight());
	}

	static r toIntRect(cG cLayout) {
		// Each value is cast to int, which truncates toward zero, so a width of 99.7 becomes 99.
		return new r((int)cLayout.yZ(), (int)cLayout.za(), (int)cLayout.getWidth(),
                (int)cLayout.getHeight());
	}

	// codes 0 to 10 pass through unchanged, any other code becomes 1
	public static int normalizeCode(int location) {
		// For example, 11 and -1 both return 1.
		int code = 1;
		switch (location) {
			case 0:
				code = 0;
				break;
			case 1:
				code = 1;
				break;
			case 2:
				code = 2;
				break;
			case 3:
				code = 3;
				break;
			case 4:
				code = 4;
				break;
			case 5:
				code = 5;
				break;
			case 6:
				code = 6;
				break;
			case 7:
				code = 7;
				break;
			case 8:
				code = 8;
				break;
			case 9:
				code = 9;
				break;
			case 10:
				code = 10;
				break;
			default:
				break;
		}
		return code;
	}

	static int getDefaultHeight() {
		// Used as the fallback size when a digital signature has no image.
		return 100;
	}

	static int getDefaultWidth() {
		return 100;
	}
}
