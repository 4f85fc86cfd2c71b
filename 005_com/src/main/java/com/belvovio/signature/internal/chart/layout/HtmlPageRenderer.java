/*
 * Collects the definitions one rendered page shares: linear and radial gradients, hatch and tile
 * patterns, bitmaps, image patterns, arrow-head markers, clip paths and font faces. It turns them
 * into an SVG defs element. Shape renderers call the save and add methods while drawing, and each
 * call returns a key under which the item sits in one of the dictionaries, so repeated requests
 * with equal inputs reuse one entry. buildDocument later walks these dictionaries in a fixed order
 * and records every emitted key in emittedKeys, so a second call appends only entries added since.
 * Names come from cacheName and nextName, whose per-base counters are shared, and image and font
 * bytes are either stored externally through the owner registry or embedded as base64 data URIs.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.chart.layout.collections.Generic.Dictionary2;
import com.belvovio.signature.internal.chart.layout.collections.Generic.DictionaryEntry;
import com.belvovio.signature.internal.chart.layout.collections.Generic.GenericList;
import com.belvovio.signature.internal.chart.layout.collections.Generic.OrderedDictionary;
import com.belvovio.signature.internal.chart.layout.dotnet.System.ByteHelper;
import com.belvovio.signature.internal.chart.layout.dotnet.System.ClassIdentifier;
import com.belvovio.signature.internal.chart.layout.dotnet.System.Convert;
import com.belvovio.signature.internal.chart.layout.dotnet.System.Disposable;
import com.belvovio.signature.internal.chart.layout.dotnet.System.EnumUtils;
import com.belvovio.signature.internal.chart.layout.dotnet.System.Int32Helper;
import com.belvovio.signature.internal.chart.layout.dotnet.System.MathUtils;
import com.belvovio.signature.internal.chart.layout.dotnet.System.Nullable;
import com.belvovio.signature.internal.chart.layout.dotnet.System.Predicate;
import com.belvovio.signature.internal.chart.layout.dotnet.System.StringUtils;
import com.belvovio.signature.internal.chart.layout.dotnet.System.SystemArray;
import com.belvovio.signature.internal.chart.layout.dotnet.System.Xml.XmlConvert;
import com.belvovio.signature.internal.animation.exceptions.IOException2;
import com.belvovio.signature.internal.animation.exceptions.InvalidOperationException2;
import com.belvovio.signature.internal.svg.clip.ClipPathElement;
import com.belvovio.signature.internal.c.a.s.i.codec.ArgbColor;
import com.belvovio.signature.internal.c.a.s.i.codec.FloatRectangle;
import com.belvovio.signature.internal.c.a.s.i.codec.GraphicsRenderer;
import com.belvovio.signature.internal.c.a.s.i.codec.ImageSaver;
import com.belvovio.signature.internal.c.a.s.i.codec.IntRectangle;
import com.belvovio.signature.internal.c.a.s.i.codec.PointF;
import com.belvovio.signature.internal.c.a.s.i.codec.RasterBitmap;
import com.belvovio.signature.internal.c.a.s.i.codec.Size;
import com.belvovio.signature.internal.c.a.s.i.codec.SizeF;
import com.belvovio.signature.internal.c.a.s.i.codec.TextureBrush2;
import com.belvovio.signature.internal.c.a.s.i.codec.TransformedPaint;
import com.belvovio.signature.internal.c.a.s.i.text.RawText;
import com.belvovio.signature.internal.core.engine.svg.impl.datatypes.Color2;
import com.belvovio.signature.internal.core.engine.svg.impl.datatypes.Length;
import com.belvovio.signature.internal.core.engine.svg.impl.datatypes.PreserveAspectRatio;
import com.belvovio.signature.internal.core.engine.svg.impl.datatypes.ViewBox;
import com.belvovio.signature.internal.chart.layout.imaging.dom.PresentationElement;
import com.belvovio.signature.internal.c.a.s.i.element.Defs;
import com.belvovio.signature.internal.c.a.s.i.element.Image2;
import com.belvovio.signature.internal.c.a.s.i.element.Symbol;
import com.belvovio.signature.internal.c.a.s.i.element.Use;
import com.belvovio.signature.internal.imaging.codec.BufferPointer;
import com.belvovio.signature.internal.imaging.codec.DisposableArray;
import com.belvovio.signature.internal.chart.layout.imaging.encoders.ImageCodecInfo;
import com.belvovio.signature.internal.imaging.codec.ImageFormat;
import com.belvovio.signature.internal.imaging.codec.PresetFormatId;
import com.belvovio.signature.internal.imaging.codec.StreamImage;
import com.belvovio.signature.internal.encoding.ManagedStringBuilder;
import com.belvovio.signature.internal.c.a.s.i.gradient.DrawingPath;
import com.belvovio.signature.internal.c.a.s.i.gradient.Matrix;
import com.belvovio.signature.internal.io.file.FileHelper;
import com.belvovio.signature.internal.io.file.FileStream;
import com.belvovio.signature.internal.io.file.FontNames;
import com.belvovio.signature.internal.io.file.MemoryStream;
import com.belvovio.signature.internal.io.file.RandomAccessStream;
import com.belvovio.signature.internal.c.a.s.i.keys.SourceKey;
import com.belvovio.signature.internal.metafile.model.MetafileImage;
import com.belvovio.signature.internal.c.a.s.i.paint.GradientBase;
import com.belvovio.signature.internal.c.a.s.i.paint.Marker;
import com.belvovio.signature.internal.c.a.s.i.paint.Stop;
import com.belvovio.signature.internal.c.a.s.i.path2.Path;
import com.belvovio.signature.internal.c.a.s.i.propertystorage.ArrayHelper;
import com.belvovio.signature.internal.c.a.s.i.propertystorage.ChunkedByteStream;
import com.belvovio.signature.internal.c.a.s.i.propertystorage.PathSegmenter;
import com.belvovio.signature.internal.chart.layout.imaging.propertystorage.PointTransformer;
import com.belvovio.signature.internal.c.a.s.i.propertystorage.ThumbnailHelper;
import com.belvovio.signature.internal.chart.layout.imaging.runtime.NameTable;
import com.belvovio.signature.internal.chart.layout.imaging.runtime.TypeHelper;
import com.belvovio.signature.internal.c.a.s.i.shape2.Ellipse;
import com.belvovio.signature.internal.chart.layout.imaging.streams.StreamHelper;

import java.util.Iterator;

/**
 * Holds per-page state across many save calls and one or more buildDocument calls, so a single
 * instance must not be shared between pages with different page numbers: the number is baked into
 * the image names.
 */
final class HtmlPageRenderer {
	/**
	 * Goes into the generated picture and image-element base names, "page{N}-pic" and
	 * "page{N}-im", so images from different pages get distinct ids.
	 */
	private int pageNumber;

	public final int getPageNumber() {
		return this.pageNumber;
	}

	public final void setPageNumber(int value) {
		this.pageNumber = value;
	}

	public final LinkEntry[] getResources() {
		return this.resources;
	}

	public final void setResources(LinkEntry[] value) {
		this.resources = value;
	}

	/**
	 * Starts empty rather than null, so getResources().length and the font lookup in
	 * tryGetFontData work before any setter call; a non-empty array also makes addFonts embed font
	 * data instead of writing a file name.
	 */
	private LinkEntry[] resources = new LinkEntry[0];

	/**
	 * All dictionaries are created here and live as long as the renderer, so definitions
	 * accumulate across every shape drawn on the page until buildDocument emits them.
	 */
	public HtmlPageRenderer(ObjectIndexRegistry owner) {
		this.owner = owner;
		this.imageEntries = new Dictionary2<String, ImageEntry>();
		this.arrowHeads = new Dictionary2<String, ArrowHead>();
		this.clipNames = new Dictionary2<String, String>();
		this.linearGradients = new Dictionary2<String, LinearGradient>();
		this.radialGradients = new Dictionary2<String, RadialGradient>();
		this.patterns = new Dictionary2<String, Pattern2>();
		this.patternCache = new Dictionary2<String, Pattern2>();
		this.imageElements = new Dictionary2<String, ImageElement>();
		this.emittedKeys = new Dictionary2<String, Object>();
	}

	/**
	 * Registry that assigns the object index and decides, in tryStoreExternal, whether image or
	 * font bytes go to an external resource or are embedded.
	 */
	private final ObjectIndexRegistry owner;

	final ObjectIndexRegistry getOwner() {
		return this.owner;
	}

	/**
	 * Font family names read by addFonts; duplicates that resolve to the same font file are
	 * emitted only once there.
	 */
	final GenericList<String> fontNames = new GenericList<String>();

	/**
	 * Bitmaps keyed by picture name; each ImageEntry becomes a symbol in addBitmaps, and
	 * trimCacheTo may drop entries to cap memory.
	 */
	final Dictionary2<String, ImageEntry> imageEntries;
	final Dictionary2<String, ArrowHead> arrowHeads;
	final Dictionary2<String, LinearGradient> linearGradients;
	final Dictionary2<String, RadialGradient> radialGradients;
	final Dictionary2<String, Pattern2> patterns;
	final Dictionary2<String, Pattern2> patternCache;
	final Dictionary2<String, ImageElement> imageElements;
	/**
	 * Keys already written into a defs element by any add method; one dictionary serves every
	 * kind, so a key is emitted at most once across all kinds and all buildDocument calls.
	 */
	final Dictionary2<String, Object> emittedKeys;

	/**
	 * Maps a content key to the generated name, so cacheName hands back the same name every time
	 * it sees the same key.
	 */
	private final Dictionary2<String, String> nameCache = new Dictionary2<String, String>();
	/**
	 * Last number issued per base name, shared by cacheName and nextName so both draw from one
	 * sequence.
	 */
	private final Dictionary2<String, Integer> nameCounters = new Dictionary2<String, Integer>();

	/**
	 * Returns the cached name for key, or creates baseName plus the next counter value. Example:
	 * cacheName("a","ptn") gives "ptn1", cacheName("b","ptn") gives "ptn2", and
	 * cacheName("a","ptn") again gives "ptn1". The cache is keyed only by key, so a later call
	 * with the same key but another baseName still returns the first name.
	 */
	final String cacheName(String key, String baseName) {
		String[] cached = { null };
		boolean missing = !this.nameCache.tryGetValue(key, cached);
		String image = cached[0];
		if (missing) {
			Integer[] countRef = { 0 };
			this.nameCounters.tryGetValue(baseName, countRef);
			int count = countRef[0];
			count++;
			this.nameCounters.set_Item(baseName, count);
			image = StringUtils.concatAll(baseName, Int32Helper.intToString(count));
			this.nameCache.set_Item(key, image);
		}
		return image;
	}

	/**
	 * Always issues a fresh name from the shared counter without caching it; after cacheName
	 * produced "ptn2", nextName("ptn") returns "ptn3".
	 */
	final String nextName(String baseName) {
		Integer[] countRef = { 0 };
		this.nameCounters.tryGetValue(baseName, countRef);
		int count = countRef[0];
		count++;
		this.nameCounters.set_Item(baseName, count);
		return StringUtils.concatAll(baseName, Int32Helper.intToString(count));
	}

	/**
	 * Starts at 0 and is post-incremented, so the first clip is "clp_0", then "clp_1", and so on.
	 */
	private int clipCounter;

	// Returns unique key for the new clip.
	public final String addClipPath(String path) {
		// No lookup is done, so adding the same path twice yields two distinct clip entries.
		String name = StringUtils.concatAll("clp_", Int32Helper.intToString(this.clipCounter++));
		this.clipNames.addItem(name, path);
		return name;
	}

	/**
	 * Maps the generated clip key to the id of the path it uses; emitted at the end of
	 * addArrowHeads as clipPath elements.
	 */
	private final Dictionary2<String, String> clipNames;

	/**
	 * Registers the fill's gradient as a linear or radial gradient and returns
	 * its key.
	 */
	final String saveGradient(ShapeFill shapeFill) {
		// Only fill kind 2 may reach this method; any other kind is a caller error and throws.
		if (shapeFill.getFillKind() != 2) {
			throw new InvalidOperationException2("saving of gradient for nongradient fill called");
		}
		// Turns the fill's linear angle into the direction used by projectX and adds the shape
		// rotation.
		float angle = shapeFill.getLinearAngle() - 90 + shapeFill.getRotation2();

		// Built once and shared by both branches; the linear branch may replace it with a mirrored
		// copy.
		OrderedDictionary<Float, ArgbColor> stops = buildColorStops(shapeFill);

		// Gradient direction 1 takes the linear path; every other direction value falls through to
		// the radial code below.
		if (shapeFill.getGradientDirection2() == 1) {
			// Java's % keeps the sign of the dividend, so negative angles are shifted up to land
			// in [0, 360).
			float normalized = angle % 360.0f;
			if (normalized < 0.0f) {
				normalized += 360.0f;
			}

			// Angles in [180, 360) are folded into [0, 180) by mirroring the stops. Example: -30
			// becomes 330, then 150, and stops at 0.0 and 0.3 are re-added at 1.0 and 0.7.
			if (normalized >= 180.0f) {
				normalized -= 180.0f;
				// Copies every color so the mirrored dictionary does not share color instances
				// with the original stops.
				int count = stops.size();
				OrderedDictionary<Float, ArgbColor> reversed = new OrderedDictionary<Float, ArgbColor>(count);
				for (int i = 0; i < count; i++) {
					reversed.addItem(1.0f - ((Float) stops.getKeys().get_Item(i)).floatValue(),
							((ArgbColor) stops.getValues().get_Item(i)).copyOf());
				}
				stops = reversed;
			}

			// The angle plus 0.5 is converted to an int, giving a whole number of degrees that
			// serves as the projection direction and as part of the cache key.
			float gradientScale = TypeHelper.toInt(normalized / 1.0f + 0.5f, 13) * 1; // Granularity in degrees.

			// Copied so the corner math below cannot change the fill's own bounds.
			FloatRectangle gradientBounds = shapeFill.getFillBounds().copy();
			float toStart;
			float toEnd;

			// A rotation over 0.1 degrees rotates the four bounds corners back by the shape
			// rotation about the fill center before projecting; smaller rotations project the
			// axis-aligned corners directly.
			if (MathUtils.abs(shapeFill.getRotation2()) > 0.1) {
				PointF[] frame = new PointF[] { new PointF(gradientBounds.getLeft(), gradientBounds.getTop()),
						new PointF(gradientBounds.getRight(), gradientBounds.getTop()),
						new PointF(gradientBounds.getRight(), gradientBounds.getBottom()),
						new PointF(gradientBounds.getLeft(), gradientBounds.getBottom()) };
				Matrix transform = new Matrix();
				transform.rotateAround(-shapeFill.getRotation2(), shapeFill.getCenter().copy());
				transform.transformPoints(frame);
				float first = projectX(frame[0].getX(), frame[0].getY(), gradientScale);
				toEnd = first;
				toStart = first;
				for (int i = 1; i < frame.length; i++) {
					float currentPoint = projectX(frame[i].getX(), frame[i].getY(), gradientScale);
					if (toStart > currentPoint) {
						toStart = currentPoint;
					}
					if (toEnd < currentPoint) {
						toEnd = currentPoint;
					}
				}
			} else {
				// Projects the four corners onto the gradient direction and keeps the smallest as
				// toStart and the largest as toEnd; these give the span the gradient must cover.
				float first = projectX(gradientBounds.getLeft(), gradientBounds.getTop(), gradientScale);
				toEnd = first;
				toStart = first;

				float currentPoint = projectX(gradientBounds.getRight(), gradientBounds.getTop(), gradientScale);
				if (toStart > currentPoint) {
					toStart = currentPoint;
				}
				if (toEnd < currentPoint) {
					toEnd = currentPoint;
				}

				currentPoint = projectX(gradientBounds.getRight(), gradientBounds.getBottom(), gradientScale);
				if (toStart > currentPoint) {
					toStart = currentPoint;
				}
				if (toEnd < currentPoint) {
					toEnd = currentPoint;
				}

				currentPoint = projectX(gradientBounds.getLeft(), gradientBounds.getBottom(), gradientScale);
				if (toStart > currentPoint) {
					toStart = currentPoint;
				}
				if (toEnd < currentPoint) {
					toEnd = currentPoint;
				}
			}

			// The stored period is twice the projected span. Example: corners projecting from 10
			// to 60 give length 100 and offset 10.
			float length = (toEnd - toStart) * 2.0f;
			// Make offset positive.
			float offset = toStart % length;
			if (offset < 0.0f) {
				offset += length;
			}

			// Encodes the period as length*4096 and the start as a fraction of the period in 1/256
			// units; with length 100 and offset 10, the offset becomes 10/100*256 = 25.6, rounded
			// to even as 26.
			return saveLinearGradient(new LinearGradient(TypeHelper.toInt(Float.valueOf(gradientScale), 13), stops,
					// Fixed-point 20.12 format.
					TypeHelper.toInt(Double.valueOf(MathUtils.roundToEven(length * 4096.0f)), 14),
					TypeHelper.toInt(Double.valueOf(MathUtils.roundToEven(offset / length * 256.0f)), 14)));
		}

		// Radial path: accumulates the distance from the origin to each reference point so the
		// mean can go into the cache key.
		float sum = 0.0f;
		FloatRectangle gradientBounds = shapeFill.getFillBounds().copy();
		// A zero or negative width is forced to 1 so the height/width ratio below cannot divide by
		// zero.
		if (gradientBounds.getWidth() <= 0.0f) {
			gradientBounds.setWidth(1.0f);
		}

		// 16 scale points correspond to 1.
		int gradientScale = TypeHelper.toInt(gradientBounds.getHeight() / gradientBounds.getWidth() * 16.0f, 13);
		if (gradientScale == 0) {
			gradientScale = 1;
		}

		// The y scale from gradientScale, used to divide y differences in distance; gradientScale
		// was raised to at least 1 above, so this is never 0. Example: bounds 100x50 give
		// gradientScale 8 and height 0.5.
		float height = gradientScale / 16.0f;
		float originX;
		float originY;
		// Directions 2 to 5 anchor the center at one of the four bounds corners; any other value
		// uses the middle of the gradient start rectangle applied to the bounds.
		switch (shapeFill.getGradientDirection2()) {
		case 2:
			originX = gradientBounds.getLeft();
			originY = gradientBounds.getTop();
			break;

		case 3:
			originX = gradientBounds.getRight();
			originY = gradientBounds.getTop();
			break;

		case 4:
			originX = gradientBounds.getLeft();
			originY = gradientBounds.getBottom();
			break;

		case 5:
			originX = gradientBounds.getRight();
			originY = gradientBounds.getBottom();
			break;

		default: {
			FloatRectangle bounds = shapeFill.getGradientStart().apply(gradientBounds.copy()).copy();
			originX = (bounds.getLeft() + bounds.getRight()) / 2.0f;
			originY = (bounds.getTop() + bounds.getBottom()) / 2.0f;
			break;
		}
		}

		float maxRadius;
		int pointCount;
		// A tile mode with three or more points measures the radius against those points;
		// otherwise the four bounds corners are used, and pointCount matches the points measured
		// so the mean is correct.
		if ((shapeFill.getTileMode() != null) && (shapeFill.getTileMode().getPointCount() >= 3)) {
			PointF[] points = shapeFill.getTileMode().getPoints();
			maxRadius = 0.0f;
			for (int i = 0; i < points.length; i++) {
				float radius = distance(originX, originY, points[i].getX(), points[i].getY(), height);
				if (radius > maxRadius) {
					maxRadius = radius;
				}
				sum += radius;
			}
			pointCount = points.length;
		} else {
			// Example with bounds (0,0,100,50), origin at the top-left and height 0.5: the corners
			// lie at 0, 100, 141.4 and 100, so maxRadius is 141.4 and the sum is 341.4.
			maxRadius = distance(originX, originY, gradientBounds.getLeft(), gradientBounds.getTop(), height);
			sum += maxRadius;
			float radius = distance(originX, originY, gradientBounds.getRight(), gradientBounds.getTop(), height);
			if (radius > maxRadius) {
				maxRadius = radius;
			}
			sum += radius;
			radius = distance(originX, originY, gradientBounds.getRight(), gradientBounds.getBottom(), height);
			sum += radius;
			if (radius > maxRadius) {
				maxRadius = radius;
			}
			radius = distance(originX, originY, gradientBounds.getLeft(), gradientBounds.getBottom(), height);
			sum += radius;
			if (radius > maxRadius) {
				maxRadius = radius;
			}
			pointCount = 4;
		}
		// Arguments go in as center x, center y, maximum radius, mean distance and scale, each
		// plus 0.5 before conversion; RadialGradient stores them in the fields originX, width,
		// originY and height in that order. Continuing the example: 0, 0, 141, 85, 8.
		return saveRadialGradient(new RadialGradient(stops, TypeHelper.toInt(Double.valueOf(originX + 0.5), 14),
				TypeHelper.toInt(Double.valueOf(originY + 0.5), 14),
				TypeHelper.toInt(Double.valueOf(maxRadius + 0.5), 14),
				TypeHelper.toInt(Double.valueOf(sum / pointCount + 0.5), 14), gradientScale));
	}

	/**
	 * Builds a gradient for a triangle, running from vertex v3 to the line through v1 and v2;
	 * bounds supply the aspect ratio for the radial case.
	 */
	final String saveTriangleGradient(ShapeFill shapeFill, PointF v1, PointF v2, PointF v3, FloatRectangle bounds) {
		// (x, y) is the edge vector from v2 to v1.
		float x = v1.getX() - v2.getX(), y = v1.getY() - v2.getY();
		// Signed component of v3 - v2 along the edge normal, divided by the squared edge length; a
		// degenerate edge with v1 equal to v2 divides by zero.
		float vNorm = (y * (v3.getX() - v2.getX()) - x * (v3.getY() - v2.getY())) / (y * y + x * x);
		// (vx, vy) is the vector from v3 to the foot of its perpendicular on the line v1–v2, so v3
		// + (vx, vy) lies on that line.
		float vx = -y * vNorm, vy = x * vNorm;

		// Angle granularity.
		float scale = TypeHelper.toInt(MathUtils.roundToEven((float) (MathUtils.atan2(vy, vx) * 180.0 / Math.PI) / 1.0f),
				14) * 1;

		float start, end, currentPoint;

		// Projecting v3 and the foot point onto the gradient direction gives the span, which is
		// encoded the same way as in saveGradient: period twice the span, start taken modulo the
		// period.
		start = end = projectX(v3.getX(), v3.getY(), scale);

		currentPoint = projectX(v3.getX() + vx, v3.getY() + vy, scale);
		if (start > currentPoint) {
			start = currentPoint;
		}

		if (end < currentPoint) {
			end = currentPoint;
		}

		float length = (end - start) * 2.0f;
		// Make offset positive.
		float offset = start % length;
		if (offset < 0.0f) {
			offset += length;
		}

		OrderedDictionary<Float, ArgbColor> stops;
		// Gradient shape 2 makes a radial gradient centered at v3, with radius the aspect-scaled
		// distance from v3 to v1; the mean distance is passed as 0 and the scale is height/width
		// in 1/16 units.
		if (shapeFill.getGradientShape2() == 2) {
			currentPoint = 0.0f;
			// Divides by the bounds width, so zero-width bounds are not supported here, unlike
			// saveGradient.
			float radius = distance(v3.getX(), v3.getY(), v1.getX(), v1.getY(), bounds.getHeight() / bounds.getWidth());
			if (radius > currentPoint) {
				currentPoint = radius;
			}

			stops = buildColorStops(shapeFill);
			return saveRadialGradient(new RadialGradient(stops, TypeHelper.toInt(Double.valueOf(v3.getX() + 0.5), 14),
					TypeHelper.toInt(Double.valueOf(v3.getY() + 0.5), 14),
					TypeHelper.toInt(Double.valueOf(currentPoint + 0.5), 14), 0,
					TypeHelper.toInt(Float.valueOf(bounds.getHeight() / bounds.getWidth() * 16.0f), 13)));
		} else {
			stops = buildColorStops(shapeFill);
			return saveLinearGradient(new LinearGradient(TypeHelper.toInt(Float.valueOf(scale), 13), stops,
					// Fixed-point 20.12 format.
					TypeHelper.toInt(Double.valueOf(MathUtils.roundToEven(length * 4096.0f)), 14),
					TypeHelper.toInt(Double.valueOf(MathUtils.roundToEven(offset / length * 256.0f)), 14)));
		}
	}

	/**
	 * The key packs the encoded stops and every numeric field, with the scale in hex, so gradients
	 * that are equal field by field share one key and one definition.
	 */
	final String saveRadialGradient(RadialGradient gradient) {
		String key = StringUtils.concatObjects("rg_", formatColorStops(gradient.stops), '_',
				XmlConvert.formatInt(gradient.originX), '_', XmlConvert.formatInt(gradient.width), '_',
				XmlConvert.formatInt(gradient.originY), '_', XmlConvert.formatInt(gradient.height), '_',
				Int32Helper.intToStringWithFormat(gradient.scale, "x"));
		// On a duplicate key the first stored instance is kept and the new one is dropped.
		if (!this.radialGradients.containsKey(key)) {
			this.radialGradients.set_Item(key, gradient);
		}

		return key;
	}

	/**
	 * Same deduplication as saveRadialGradient; the offset and length appear in hex in the key.
	 */
	final String saveLinearGradient(LinearGradient gradient) {
		String key = StringUtils.concatObjects("lg_", formatColorStops(gradient.stops), '_',
				XmlConvert.formatInt(gradient.angle), '_', Int32Helper.intToStringWithFormat(gradient.offset, "x"), '_',
				Int32Helper.intToStringWithFormat(gradient.length, "x"));
		if (!this.linearGradients.containsKey(key)) {
			this.linearGradients.set_Item(key, gradient);
		}

		return key;
	}

	/**
	 * Describes a pattern tile: name is the id of the image symbol it shows, width and height are
	 * tile dimensions before renderer scaling, and transform is the optional rotation.
	 */
	final static class Pattern2 {
		public Pattern2(String name, int width, int height, Transform transform) {
			this.name = name;
			this.originY = 0;
			this.originX = 0;
			this.width = width;
			this.height = height;
			this.transform = transform;
		}

		public Pattern2(String name, int originX, int originY, int width, int height, Transform transform) {
			this.name = name;
			this.originX = originX;
			this.originY = originY;
			this.width = width;
			this.height = height;
			this.transform = transform;
		}

		public String name;
		public int originX;
		public int originY;
		public int width;
		public int height;
		public Transform transform;
	}

	/**
	 * Returns "" for any fill kind other than 3; otherwise registers a pattern tile once per
	 * style, color pair and rotation, and returns its key.
	 */
	final String savePattern(SvgSlideRenderer renderer, ShapeFill shapeFill) {
		if (shapeFill.getFillKind() != 3) {
			return "";
		}
		// The key is the pattern style name followed by the foreground and background ARGB values
		// as two hex digits each, so only style and colors decide which tile image is shared.
		String key = StringUtils.concatObjects(EnumUtils.formatEnum(PatternStyleType.class, shapeFill.getPatternStyle2()),
				'_', ByteHelper.byteToStringWithFormat(shapeFill.getSolidColor().getAlpha(), "x2"),
				ByteHelper.byteToStringWithFormat(shapeFill.getSolidColor().getRed(), "x2"),
				ByteHelper.byteToStringWithFormat(shapeFill.getSolidColor().getGreen(), "x2"),
				ByteHelper.byteToStringWithFormat(shapeFill.getSolidColor().getBlue(), "x2"), '_',
				ByteHelper.byteToStringWithFormat(shapeFill.getBackColor2().getAlpha(), "x2"),
				ByteHelper.byteToStringWithFormat(shapeFill.getBackColor2().getRed(), "x2"),
				ByteHelper.byteToStringWithFormat(shapeFill.getBackColor2().getGreen(), "x2"),
				ByteHelper.byteToStringWithFormat(shapeFill.getBackColor2().getBlue(), "x2"));

		// The tile image name depends only on style and colors, so rotated and unrotated uses of
		// one pattern reuse the same bitmap.
		String imageName = cacheName(key, newPicName());

		Transform transform = null;
		// A rotation becomes a transform about the fill center; a zero rotation leaves transform
		// null and adds nothing to the key.
		if (shapeFill.getRotation2() != 0.0f) {
			transform = Transform.rotation(shapeFill.getRotation2(), shapeFill.getCenter().getX(),
					shapeFill.getCenter().getY());
		}
		String transformStr = Transform.toStringOrEmpty(transform);
		if (transformStr.length() != 0) {
			transformStr = StringUtils.concatObjects('_', transformStr);
		}

		// The pattern key adds the transform text to the image key, so each distinct rotation gets
		// its own pattern element that points at the shared tile.
		String patternKey = cacheName(StringUtils.concatAll(key, transformStr), "ptn");

		// The tile bitmap is rendered only the first time a pattern key is seen.
		if (!this.patterns.containsKey(patternKey)) {
			ImageSaver image = shapeFill.getPatternImage();
			// The bitmap is stored at the image size times the renderer scale, while Pattern2
			// keeps the unscaled size; addPatterns multiplies by the scale again when it writes
			// the element.
			saveImageAt(renderer, imageName, new SourceKey(image), image.getWidth8() * renderer.getScale(),
					image.getHeight8() * renderer.getScale(), ImageFormat.png());
			this.patterns.set_Item(patternKey, new Pattern2(imageName, image.getWidth8(), image.getHeight8(), transform));
		}
		return patternKey;
	}

	/**
	 * Returns "" unless the fill is kind 4 with picture fill mode 0; otherwise registers a tiled
	 * image pattern and returns its key.
	 */
	final String saveTexture(SvgSlideRenderer renderer, ShapeFill shapeFill) {
		if ((shapeFill.getFillKind() != 4) || (shapeFill.getPictureFillMode() != 0)) {
			return "";
		}
		String name = shapeFill.getImageName();
		String textureName = cacheName(name, newPicName());

		// The image rectangle is computed in page units scaled by the default scale, the same
		// units as the tile size in the key.
		FloatRectangle box = shapeFill.computeImageRect(renderer.getPageSize() * ShapeRenderer2.getDefaultScale()).copy();
		// Wraps the tile origin into one tile period so offsets that differ by whole tiles share a
		// key. Example: x 250 with width 100 becomes 50.
		box.setX(box.getX() % box.getWidth());
		box.setY(box.getY() % box.getHeight());

		int x = TypeHelper.toInt(MathUtils.roundToEven(box.getX()), 14),
				y = TypeHelper.toInt(MathUtils.roundToEven(box.getY()), 14),
				width = TypeHelper.toInt(MathUtils.roundToEven(box.getRight()), 14) - x,
				height = TypeHelper.toInt(MathUtils.roundToEven(box.getBottom()), 14) - y;

		// Rounding can shrink a tile to 0; both sides are kept at least 1 pixel so the bitmap and
		// pattern sizes stay valid.
		if (height < 1) {
			height = 1;
		}

		if (width < 1) {
			width = 1;
		}

		Transform transform = null;
		if (shapeFill.getRotation2() != 0.0f) {
			transform = Transform.rotation(shapeFill.getRotation2(), shapeFill.getCenter().getX(),
					shapeFill.getCenter().getY());
		}
		String transformStr = Transform.toStringOrEmpty(transform);
		if (transformStr.length() != 0) {
			transformStr = StringUtils.concatObjects('_', transformStr);
		}

		// The name comes from cacheName with base "tx", so the same image, tile box and rotation
		// reuse one pattern.
		String key = cacheName(
				StringUtils.format("tx_{0}_{1}_{2}_{3}_{4}{5}", name, XmlConvert.formatInt(x), XmlConvert.formatInt(y),
						XmlConvert.formatInt(width), XmlConvert.formatInt(height), transformStr),
				"tx");

		if (!this.patterns.containsKey(key)) {
			SourceKey image;
			// When the fill is unscaled but the image bounds leave a remainder over 30% of the
			// tile in either direction, the image is resampled to exactly one tile; otherwise the
			// fill image is used as it is.
			if ((shapeFill.getScaleX() == 1.0f) && (shapeFill.getScaleY() == 1.0f)
					&& ((shapeFill.getImageBounds().getHeight() % height > height * 0.3f)
							|| (shapeFill.getImageBounds().getWidth() % width > width * 0.3f))) {
				SourceKey fillImage = shapeFill.getFillImage();
				ImageSaver source = fillImage == null ? null : fillImage.getStream();
				int pixelFormat = source.getPixelFormat();
				if (pixelFormat < 2498570) {
					pixelFormat = 2498570;
				}

				// Pixel formats below the constant are raised to it before the tile bitmap is
				// allocated.
				RasterBitmap croppedBitmap = new RasterBitmap(width, height, pixelFormat);
				// StreamImage sources are rendered through renderThumbnail with the fill's crop
				// info, and that result replaces the bitmap allocated above; other sources are
				// drawn into it with a GraphicsRenderer that is disposed in finally.
				if (TypeHelper.isInstanceOf(source, StreamImage.class)) {
					croppedBitmap = ThumbnailHelper.renderThumbnail(source,
							new MetafileImage(fillImage.getBytes()), new SizeF(width, height),
							shapeFill.getCropInfo(), null, true, false);
				} else {
					GraphicsRenderer graphics = GraphicsRenderer.create(croppedBitmap);
					try {
						FloatRectangle boundsf = new FloatRectangle(0.0f, 0.0f, width, height);
						graphics.setInterpolationMode(7);
						graphics.drawImage(source, boundsf.copy(), shapeFill.getImageBounds().copy(), 2);
					} finally {
						if (graphics != null) {
							graphics.dispose();
						}
					}
				}
				image = new SourceKey(croppedBitmap);
			} else {
				image = shapeFill.getFillImage();
			}
			// Stored at the tile size in pixels; Pattern2 also keeps the wrapped origin x and y.
			saveImageAt(renderer, textureName, image, width, height, ImageFormat.png());

			this.patterns.set_Item(key, new Pattern2(textureName, x, y, width, height, transform));
		}
		return key;
	}

	/**
	 * Registers an arrow head marker and returns its key, or "none" when there is
	 * no arrow head. The arrow length is returned in {@code length[0]}.
	 */
	final String saveArrowHead(SvgSlideRenderer renderer, byte type, byte widthScale, byte heightScale,
			boolean isStart, ArgbColor color, float[] length) {
		// The output length is reset first, so callers read 0 whenever no arrow head is produced.
		length[0] = 0.0f;
		if (type == 0) {
			return "none";
		}
		// Start and end markers get different prefixes because addArrowHeads rotates them in
		// opposite directions; widths, heights and color complete the key.
		String key = cacheName(StringUtils.concatObjects(isStart ? "ms_" : "me_",
				EnumUtils.formatEnum(LineEndStyle.class, type), '_', Int32Helper.intToString(widthScale), 'x',
				Int32Helper.intToString(heightScale), '_', ByteHelper.byteToStringWithFormat(color.getAlpha(), "x2"),
				ByteHelper.byteToStringWithFormat(color.getRed(), "x2"),
				ByteHelper.byteToStringWithFormat(color.getGreen(), "x2"),
				ByteHelper.byteToStringWithFormat(color.getBlue(), "x2")), "ah");
		// A cached arrow head returns the length computed when it was first registered.
		if (this.arrowHeads.containsKey(key)) {
			length[0] = this.arrowHeads.get_Item(key).length;
			return key;
		}
		// With line-end cropping disabled the arrow path is never measured, so the stored length
		// stays 0 and lines are not shortened.
		if (!renderer.getOptions().getDisableLineEndCropping()) {
			LineFormat2.buildArrowPath(type, widthScale, heightScale, length);
		}
		this.arrowHeads.set_Item(key, new ArrowHead(type, widthScale, heightScale, isStart, color.copyOf(), length[0]));
		return key;
	}

	/**
	 * A bitmap waiting to be emitted. size is the pixel size to render, box the source rectangle
	 * within the original, and sampling the preferred output format.
	 */
	final static class ImageEntry implements Disposable {
		public ImageEntry(SourceKey image, SourceKey originalImage, Size size, IntRectangle box,
				ImageFormat sampling) {
			this.image = image;
			this.originalImage = originalImage;
			size.copyTo(this.size);
			box.copyTo(this.box);
			this.sampling = sampling;
		}

		/**
		 * Grown by storeImage to the largest pixel size requested under this key.
		 */
		public Size size = new Size();

		public IntRectangle box = new IntRectangle();

		public SourceKey image;

		public SourceKey originalImage;

		public ImageFormat sampling;

		/**
		 * Disposes only the stream of image; originalImage is left to its owner.
		 */
		@Override
		public final void dispose() {
			if (this.image != null) {
				this.image.getStream().dispose();
			}
		}
	}

	/**
	 * Arrow-head settings kept until addArrowHeads draws the marker; reversed is true for start
	 * markers.
	 */
	final static class ArrowHead {
		public ArrowHead(byte type, byte widthScale, byte heightScale, boolean reversed, ArgbColor color,
				float length) {
			this.type = type;
			this.widthScale = widthScale;
			this.heightScale = heightScale;
			this.reversed = reversed;
			color.copyTo(this.color);
			this.length = length;
		}

		final byte type;
		final byte widthScale;
		final byte heightScale;
		final boolean reversed;
		final ArgbColor color = new ArgbColor();
		final float length;
	}

	/**
	 * A linear gradient in whole-degree angle, period and start offset form; addLinearGradients
	 * turns these back into x1, y1, x2, y2.
	 */
	final static class LinearGradient {
		public LinearGradient(int angle, OrderedDictionary<Float, ArgbColor> stops, int length, int offset) {
			this.angle = angle;
			this.stops = stops;
			this.length = length;
			this.offset = offset;
		}

		public int angle;
		public OrderedDictionary<Float, ArgbColor> stops;

		/**
		 * Fixed-point 20.12 format.
		 */
		public int length;

		/**
		 * Offset as a fraction of the length, in 1/256 units.
		 */
		public int offset;
	}

	/**
	 * The constructor's parameter names do not match what callers pass: saveGradient passes center
	 * x, center y, maximum radius and mean distance, so originX holds center x, width center y,
	 * originY the radius and height the mean distance.
	 */
	final static class RadialGradient {
		public RadialGradient(OrderedDictionary<Float, ArgbColor> stops, int originX, int width, int originY,
				int height, int scale) {
			this.stops = stops;
			this.originX = originX;
			this.width = width;
			this.originY = originY;
			this.height = height;
			this.scale = scale;
		}

		public OrderedDictionary<Float, ArgbColor> stops;
		public int originX;
		public int width;
		public int originY;
		public int height;

		/**
		 * Scale applied to the y axis, in 1/16 units.
		 */
		public int scale;
	}

	/**
	 * Crops the fill image if needed, adds it to imageEntries and returns the key
	 * of the image element that shows it.
	 */
	final String saveImageElement(SvgSlideRenderer renderer, ShapeFill shapeFill, DrawingPath group) {
		// Returns an empty string for fills other than kind 4; otherwise stores the (possibly
		// cropped) bitmap and returns the key of the image pattern that shows it.
		if (shapeFill.getFillKind() != 4) {
			return StringUtils.Empty;
		}
		String name = shapeFill.getImageName();
		String imageName = cacheName(name, newPicName());

		// Both boxes are converted to integer boxes; the target box sizes the bitmap and the key,
		// and the source box becomes the ImageEntry crop box.
		IntRectangle targetBox = toIntBox(shapeFill.getFillBounds().copy()).copy();
		IntRectangle sourceBox = toIntBox(shapeFill.getImageBounds().copy()).copy();
		SourceKey fillImage = shapeFill.getFillImage();
		ImageSaver source = fillImage == null ? null : fillImage.getStream();
		SourceKey image;
		// When the fill and image bounds have the same size no cropping is needed and the fill
		// image is used directly; otherwise the image is redrawn at the size from resolveSize.
		if ((shapeFill.getFillBounds().getHeight() == shapeFill.getImageBounds().getHeight())
				&& (shapeFill.getFillBounds().getWidth() == shapeFill.getImageBounds().getWidth())) {
			image = shapeFill.getFillImage();
		} else {
			// Crop image.
			int pixelFormat = source.getPixelFormat();
			if (pixelFormat < 2498570) {
				pixelFormat = 2498570;
			}

			// The DPI from the image properties picks the bitmap size: 72 gives the target box
			// size, 0 the source's own size, and any other value scales the fill bounds by the
			// DPI.
			SizeF effectiveSizePixels = resolveSize(source, shapeFill,
					shapeFill.getSource().getImageProperties().getDpi(), targetBox.getWidth(),
					targetBox.getHeight()).copy();
			RasterBitmap croppedBitmap = new RasterBitmap(
					TypeHelper.toInt(Float.valueOf(effectiveSizePixels.getWidth()), 13),
					TypeHelper.toInt(Float.valueOf(effectiveSizePixels.getHeight()), 13), pixelFormat);

			// StreamImage sources are rendered through renderThumbnail with the crop info; others
			// are drawn with high-quality interpolation into the allocated bitmap.
			if (TypeHelper.isInstanceOf(source, StreamImage.class)) {
				croppedBitmap = ThumbnailHelper.renderThumbnail(source,
						new MetafileImage(fillImage.getBytes()), effectiveSizePixels.copy(),
						shapeFill.getCropInfo(), null, true, false);
			} else {
				GraphicsRenderer graphics = GraphicsRenderer.create(croppedBitmap);
				try {
					FloatRectangle boundsf = new FloatRectangle(0.0f, 0.0f, effectiveSizePixels.getWidth(),
							effectiveSizePixels.getHeight());
					graphics.setInterpolationMode(7);
					graphics.drawImage(source, boundsf.copy(), shapeFill.getImageBounds().copy(), 2);
				} finally {
					if (graphics != null) {
						graphics.dispose();
					}
				}
			}
			image = new SourceKey(croppedBitmap);
		}

		// A color remap table needs real pixels, so the fill is painted through ShapeRenderer3
		// onto a page-sized bitmap, and a TextureBrush2 result supplies the remapped image; any
		// other brush type leaves the image unchanged.
		if ((shapeFill.getColorMap() != null) && (shapeFill.getColorMap().getRemapTable() != null) && (group != null)) {
			// Rasterize to apply color map.
			TransformedPaint brush = null;
			try {
				brush = new ShapeRenderer3(shapeFill, group,
						new TextPainter(
								new RasterBitmap(renderer.getPageWidth(), renderer.getPageHeight(), 139273),
								renderer.getPageWidth(), renderer.getPageHeight())).cloneWithMatrix();
				if (TypeHelper.isInstanceOf(brush, TextureBrush2.class)) {
					image = new SourceKey(((TextureBrush2) brush).getImage());
				}
			} finally {
				if (brush != null) {
					brush.dispose();
				}
			}
		}

		// Passing fillImage as the original lets addBitmaps emit the uncropped picture with a crop
		// transform when cropped areas are kept; the returned name may differ from imageName if
		// storeImage had to pick a unique one.
		String finalName = storeImage(renderer, imageName, image, fillImage,
				Size.toSizeF(targetBox.getSize()).copy(), sourceBox.copy(), ImageFormat.png());

		Transform transform = null;
		if (shapeFill.getRotation2() != 0.0f) {
			transform = Transform.rotation(shapeFill.getRotation2(), shapeFill.getCenter().getX(),
					shapeFill.getCenter().getY());
		}

		String transformStr = Transform.formatWith(transform, "_{0}");
		// The element key covers image name, target box and transform, under the per-page base
		// "page{N}-im", so the same picture placed in the same box shares one pattern.
		String key = cacheName(
				StringUtils.concatAll("im_", name, "_", XmlConvert.formatInt(targetBox.getX()), "_",
						XmlConvert.formatInt(targetBox.getY()), "_", XmlConvert.formatInt(targetBox.getWidth()), "_",
						XmlConvert.formatInt(targetBox.getHeight()), transformStr),
				StringUtils.format("page{0}-im", getPageNumber()));
		if (!this.imageElements.containsKey(key)) {
			// With a group, the pattern area is the group's bounds under the current transform;
			// without one, the target box serves as both pattern area and image size.
			if (group != null) {
				this.imageElements.set_Item(key,
						new ImageElement(finalName, toIntBox(group.getTransformedBounds(
								renderer.getGraphicsState().getMatrixState()).copy()).copy(), targetBox.copy(),
								transform));
			} else {
				this.imageElements.set_Item(key,
						new ImageElement(finalName, targetBox.copy(), targetBox.copy(), transform));
			}
		}
		return key;
	}

	final static class ImageElement {
		public ImageElement(String imageRef, IntRectangle sourceBox, IntRectangle targetBox, Transform transform) {
			this.imageRef = imageRef;
			sourceBox.copyTo(this.sourceBox);
			targetBox.copyTo(this.targetBox);
			this.transform = transform;
		}

		public String imageRef;
		public IntRectangle sourceBox = new IntRectangle();
		public IntRectangle targetBox = new IntRectangle();
		public Transform transform;
	}

	/**
	 * Saves raster image to ImageEntries with key image name.
	 */
	final String saveRasterImage(SvgSlideRenderer renderer, ImageData image, float targetWidth,
			float targetHeight) {
		// The image lock's string form is the cache key, so the same image data maps to one
		// picture name.
		String key = cacheName(image.getLock().toString(), newPicName());

		ImageFormat format;
		// The content type's index in knownImageTypes picks the format: 0 WMF, 1 EMF, 2 JPEG, and
		// any other index PNG.
		switch (knownImageTypes.indexOf(image.getContentType())) {

		case 0:
			format = ImageFormat.wmf();
			break;

		case 1:
			format = ImageFormat.emf();
			break;

		case 2:
			format = ImageFormat.jpeg();
			break;

		default:
			format = ImageFormat.png();
			break;
		}

		saveImageAt(renderer, key, new SourceKey(image.getImageCopy()), targetWidth, targetHeight, format);
		return key;
	}

	/**
	 * Content types with their own image format, matched by index.
	 */
	private final static NameTable knownImageTypes = new NameTable("image/x-wmf", "image/x-emf", "image/jpeg");

	/**
	 * Projects (x, y) onto the unit vector at angleDeg degrees, a dot product. Example: (3, 4) at
	 * 90 degrees gives 4.
	 */
	private static float projectX(float x, float y, float angleDeg) {
		return (float) (x * MathUtils.cos(angleDeg / 180.0f * Math.PI)
				+ y * MathUtils.sin(angleDeg / 180.0f * Math.PI));
	}

	/**
	 * Euclidean distance with the y difference divided by ry, so an ellipse whose height is ry
	 * times its width measures as a circle; ry must not be 0.
	 */
	private static float distance(float x1, float y1, float x2, float y2, float ry) {
		float x = x1 - x2, y = (y1 - y2) / ry;
		return (float) MathUtils.sqrt(x * x + y * y);
	}

	/**
	 * x and y are converted directly; width and height are converted again after adding 0.5 when
	 * the first conversion falls below the float value.
	 */
	private static IntRectangle toIntBox(FloatRectangle box) {
		int x = TypeHelper.toInt(box.getX(), 13);
		int y = TypeHelper.toInt(box.getY(), 13);

		int width = TypeHelper.toInt(box.getWidth(), 13);
		if (width < box.getWidth()) {
			width = TypeHelper.toInt(box.getWidth() + 0.5f, 13);
		}

		int height = TypeHelper.toInt(box.getHeight(), 13);
		if (height < box.getHeight()) {
			height = TypeHelper.toInt(box.getHeight() + 0.5f, 13);
		}
		return new IntRectangle(x, y, width, height);
	}

	/**
	 * Picks the pixel size of a cropped bitmap from the image DPI; the first two checks return
	 * early, so the final expression handles every other DPI.
	 */
	private static SizeF resolveSize(ImageSaver source, ShapeFill shapeFill, int imageDpi, int targetWidth,
			int targetHeight) {
		if (imageDpi == 72) {
			return new SizeF(targetWidth, targetHeight);
		}
		if (imageDpi == 0) {
			// Images without a resolution keep their own size.
			return Size.toSizeF(source.getSize());
		}
		return (imageDpi == 72 ? new SizeF(targetWidth, targetHeight)
				: ThumbnailHelper.scaleByDpi(imageDpi, shapeFill.getFillBounds().getSize().copy())).copy();
	}

	/**
	 * Stores an uncropped image: the source box is the whole target size at origin 0,0, and no
	 * original is kept.
	 */
	private void saveImageAt(SvgSlideRenderer renderer, String key, SourceKey image, float targetWidth,
			float targetHeight, ImageFormat sampling) {
		SizeF targetSize = new SizeF(targetWidth, targetHeight);
		IntRectangle sourceRect = new IntRectangle(0, 0,
				TypeHelper.toInt(Float.valueOf(targetSize.getWidth()), 13),
				TypeHelper.toInt(Float.valueOf(targetSize.getHeight()), 13));
		storeImage(renderer, key, image, null, new SizeF(targetWidth, targetHeight), sourceRect.copy(), sampling);
	}

	/**
	 * Adds or updates the ImageEntry under key and returns the name the caller must reference,
	 * which differs from key when a clash forces a new name.
	 */
	private String storeImage(SvgSlideRenderer renderer, String key, SourceKey image, SourceKey original,
			SizeF targetSize, IntRectangle sourceBox, ImageFormat sampling) {
		String finalName = key;

		// Pixel size after the current drawing transform, so a shape scaled 2x stores a bitmap
		// twice as large.
		Size sizePx = computeBitmapSize(renderer, targetSize.copy()).copy();
		ImageEntry[] found = { null };
		boolean exists = this.imageEntries.tryGetValue(key, found);
		ImageEntry entry = found[0];
		if (exists) {
			// A different stream at a different pixel size cannot share the entry, so it gets a
			// fresh name from nextName. A different stream at the same size, or the same stream,
			// falls to the else branch and only widens the existing entry.
			if ((entry.image.getStream() != image.getStream())
					&& ((entry.image.getStream().getWidth8() != sizePx.getWidth())
							|| (entry.image.getStream().getHeight8() != sizePx.getHeight()))) {
				// Same key with a different image and size: make new unique entry.
				ImageEntry newEntry = new ImageEntry(image, original, sizePx.copy(), sourceBox.copy(), sampling);
				finalName = nextName(newPicName());
				this.imageEntries.addItem(finalName, newEntry);
			} else {
				// Keep the largest size requested for this image.
				entry.size.setWidth(MathUtils.maxInt(entry.size.getWidth(), sizePx.getWidth()));
				entry.size.setHeight(MathUtils.maxInt(entry.size.getHeight(), sizePx.getHeight()));
			}
		} else {
			ImageEntry newEntry = new ImageEntry(image, original, sizePx.copy(), sourceBox.copy(), sampling);
			this.imageEntries.set_Item(key, newEntry);
		}
		return finalName;
	}

	/**
	 * Drops cached raster images beyond 1 MB so they are not all held in memory
	 * at the same time.
	 */
	public final void trimCache() {
		// Equivalent to trimCacheTo with 1,048,576 bytes.
		trimCacheTo(1 * 1024 * 1024);
	}

	/**
	 * Leaves total size of cached images not more than specified value.
	 */
	public final void trimCacheTo(long sizeLimit) {
		// Walks entries in enumeration order, keeping a running total of retained byte sizes;
		// removal is deferred to a second pass so the dictionary is not changed while it is
		// enumerated.
		long cacheSize = 0;
		GenericList<String> removeKeys = new GenericList<String>();
		Iterator enumerator = this.imageEntries.enumerate();
		try {
			while (enumerator.hasNext()) {
				DictionaryEntry pair = (DictionaryEntry) enumerator.next();
				ImageEntry value = (ImageEntry) pair.getValue();
				// Entries without bytes count as 0 and are always kept.
				long entrySize = cacheSize + (value.image.hasBytes() && (value.image.getBytes() != null)
						? value.image.getBytes().length
						: 0);
				// An entry that would push the total to the limit or beyond is marked for removal
				// and not counted. Example with limit 1000 and sizes 600, 500, 300: 600 is kept,
				// 500 is removed (1100), and 300 is kept (900).
				if (entrySize >= sizeLimit) {
					removeKeys.addItem((String) pair.getKey());
					continue;
				}
				cacheSize = entrySize;
			}
		} finally {
			if (TypeHelper.canCast(enumerator, Disposable.class)) {
				((Disposable) enumerator).dispose();
			}
		}

		// Remove extra images.
		Iterator keys = removeKeys.enumerate();
		try {
			while (keys.hasNext()) {
				String key = (String) keys.next();
				// The stream is disposed before the entry is dropped, so any remaining reference
				// to that SourceKey has a disposed image.
				this.imageEntries.get_Item(key).image.getStream().dispose();
				this.imageEntries.removeItemByKey(key);
			}
		} finally {
			if (TypeHelper.canCast(keys, Disposable.class)) {
				((Disposable) keys).dispose();
			}
		}
	}

	/**
	 * Maps the vectors (w, 0) and (0, h) through the current state and takes their lengths plus
	 * 0.5 as pixel width and height; rotation thus does not shrink the size. Example: a uniform 2x
	 * scale turns 10x5 into 20x10.
	 */
	private Size computeBitmapSize(SvgSlideRenderer renderer, SizeF rectSize) {
		PointF[] points = new PointF[] { new PointF(rectSize.getWidth(), 0.0f),
				new PointF(0.0f, rectSize.getHeight()) };
		PointTransformer.transformPoints(renderer.getCurrentState(), points);
		PointF v = points[0].copy();
		int width = TypeHelper.toInt(MathUtils.sqrt(v.getX() * v.getX() + v.getY() * v.getY()) + 0.5, 14);
		points[1].copyTo(v);
		int height = TypeHelper.toInt(MathUtils.sqrt(v.getX() * v.getX() + v.getY() * v.getY()) + 0.5, 14);
		return new Size(width, height);
	}

	/**
	 * Base name for pictures on this page; the counter in cacheName or nextName adds the number,
	 * as in "page3-pic1".
	 */
	private String newPicName() {
		return StringUtils.format("page{0}-pic", getPageNumber());
	}

	/**
	 * Appends definitions in a fixed order: bitmaps, linear gradients, radial gradients, patterns,
	 * image patterns, arrow heads with clip paths, then fonts. Entries emitted by earlier calls
	 * are skipped through emittedKeys.
	 */
	final Defs buildDocument(SvgSlideRenderer renderer) {
		Defs defs = new Defs();

		addBitmaps(renderer, defs);
		addLinearGradients(defs);
		addRadialGradients(defs);
		addPatterns(renderer, defs);
		addImageElements(defs);
		addArrowHeads(defs);
		addFonts(renderer, defs);

		return defs;
	}

	/**
	 * Turns each stored bitmap into a symbol holding an image element, choosing the output format
	 * and the crop transform per entry.
	 */
	private void addBitmaps(SvgSlideRenderer renderer, Defs document) {
		// One encoder parameter carries the configured JPEG quality into every JPEG encoding
		// below.
		DisposableArray encoderParams = new DisposableArray(1);
		encoderParams.getSlots()[0] = new BufferPointer(PresetFormatId.PRESET_ID_5,
				renderer.getOptions().getJpegQuality());
		Iterator iterator = this.imageEntries.enumerate();
		try {
			while (iterator.hasNext()) {
				DictionaryEntry pair = (DictionaryEntry) iterator.next();

				// Skip if already processed.
				if (((Dictionary2) this.emittedKeys).containsKey(pair.getKey())) {
					continue;
				}
				((Dictionary2) this.emittedKeys).addItem(pair.getKey(), pair.getValue());

				ImageEntry entry = (ImageEntry) pair.getValue();
				if (entry == null) {
					continue;
				}

				String mimeType = null;
				String extension = null;

				// When cropped areas are kept the uncropped original is encoded; otherwise the
				// cropped image.
				SourceKey stream = !isCropDeleted(entry, renderer.getOptions()) ? entry.originalImage : entry.image;

				byte[] formatData = null;

				// Composite-format sources are rasterized to PNG at the metafile rasterization
				// DPI. Example: size 200 pixels, DPI 96 and a page-size product of 960 give
				// 200*96/960 = 20 pixels.
				if (ThumbnailHelper.isCompositeFormat(stream.getStream())) {
					FloatRectangle sourceBox = new FloatRectangle(0.0f, 0.0f,
							entry.size.getWidth() * renderer.getOptions().getMetafileRasterizationDpi()
									/ (renderer.getPageSize() * ShapeRenderer2.getDefaultScale()),
							entry.size.getHeight() * renderer.getOptions().getMetafileRasterizationDpi()
									/ (renderer.getPageSize() * ShapeRenderer2.getDefaultScale()));

					// Minimal dimension is 1 pixel.
					int pixelWidth = sourceBox.getWidth() < 1.0f ? 1
							: TypeHelper.toInt(Double.valueOf(sourceBox.getWidth() + 0.5), 14);
					int pixelHeight = sourceBox.getHeight() < 1.0f ? 1
							: TypeHelper.toInt(Double.valueOf(sourceBox.getHeight() + 0.5), 14);

					// Convert metafile to bitmap.
					RasterBitmap bitmap = new RasterBitmap(pixelWidth, pixelHeight, 2498570);
					try {
						GraphicsRenderer graphics = GraphicsRenderer.create(bitmap);
						graphics.setSmoothingMode(2);
						graphics.setInterpolationMode(7);
						graphics.setCompositingQuality(4);
						graphics.setCompositingMode(1);

						graphics.drawRectangleOnto(entry.image.getStream(), sourceBox.copy());
						graphics.dispose();

						mimeType = "image/png";
						extension = "png";
						formatData = ThumbnailHelper.toBytes(bitmap);
					} finally {
						if (bitmap != null) {
							bitmap.dispose();
						}
					}
				} else if (ThumbnailHelper.isMultiPage(stream.getStream())) {
					// Multi-page images are written as GIF, reusing their own bytes when present.
					formatData = stream.hasBytes() ? stream.getBytes()
							: ThumbnailHelper.toBytesAs(stream.getStream(), ImageFormat.gif());
					mimeType = "image/gif";
					extension = "gif";
				}

				// The symbol's view box uses the entry's pixel size, so references to the symbol
				// scale the image to that box.
				Symbol group = new Symbol();
				group.setId((String) pair.getKey());
				group.setViewBox(new ViewBox(0.0f, 0.0f, entry.size.getWidth(), entry.size.getHeight()));
				group.setPreserveAspectRatio(new PreserveAspectRatio(0));

				if (mimeType == null) {
					// Choose most compact format among the source, JPEG and PNG.
					formatData = formatData != null ? formatData
							: stream.hasBytes() ? stream.getBytes() : ThumbnailHelper.toBytes(stream.getStream());
					// Opens the bytes through a ChunkedByteStream when the source is not in the
					// expected format and the sampling is not PNG; otherwise through a
					// MemoryStream.
					ImageSaver formatDataStream = !ThumbnailHelper.isExpectedFormat(stream.getStream())
							&& !entry.sampling.equals(ImageFormat.png())
									? ImageSaver.open(new ChunkedByteStream(formatData))
									: ImageSaver.open(new MemoryStream(formatData));

					// Canonical pixel formats always go out as PNG, with no size comparison.
					if (ImageSaver.isCanonicalFormat(formatDataStream.getPixelFormat())) {
						MemoryStream temp = new MemoryStream();
						formatDataStream.save(temp, ImageFormat.png());
						mimeType = "image/png";
						extension = "png";
						formatData = temp.toArray();
					} else {
						// Long.MAX_VALUE means no reusable source bytes; only a JPEG source
						// competes with its own byte count.
						long originalSize = Long.MAX_VALUE;
						if (ClassIdentifier.areEqual(formatDataStream.getImageFormat().getFormatId(),
								ImageFormat.jpeg().getFormatId())) {
							// A JPEG source may keep its own bytes.
							originalSize = formatData.length;
						}

						MemoryStream jpegStream = new MemoryStream();
						formatDataStream.encode(jpegStream, jpegEncoder, encoderParams);
						// The JPEG size is inflated by 5% so PNG wins near-ties. Example: JPEG
						// 50,000 bytes counts as 52,500.
						long jpegSize = TypeHelper.toLong(jpegStream.getLength() * 1.05, 14);

						MemoryStream pngStream = new MemoryStream();
						formatDataStream.save(pngStream, ImageFormat.png());

						formatDataStream.dispose();

						// Example: a JPEG source of 40,000 bytes, JPEG re-encode counted as 52,500
						// and PNG 60,000 keeps the source bytes as JPEG; a non-JPEG source simply
						// takes the smaller of weighted JPEG and PNG.
						if (originalSize < jpegSize) {
							if (originalSize > pngStream.getLength()) {
								formatData = pngStream.toArray();
								mimeType = "image/png";
								extension = "png";
							} else {
								mimeType = "image/jpeg";
								extension = "jpg";
							}

						} else if (jpegSize < pngStream.getLength()) {
							formatData = jpegStream.toArray();
							mimeType = "image/jpeg";
							extension = "jpg";
						} else {
							formatData = pngStream.toArray();
							mimeType = "image/png";
							extension = "png";
						}

						pngStream.close();
						jpegStream.close();
					}
				}

				// Either an external URL or a data URI, depending on the owner's decision for this
				// content.
				String href = getImageSource(renderer.getOptions(), formatData, mimeType, extension, renderer.lineCount);
				if (href != null) {
					// When crops are kept the image is laid out at the original's full pixel size,
					// and the transform below brings the crop box into the symbol's view box.
					int width = isCropDeleted(entry, renderer.getOptions()) ? entry.size.getWidth()
							: entry.originalImage.getStream().getWidth8();
					int height = isCropDeleted(entry, renderer.getOptions()) ? entry.size.getHeight()
							: entry.originalImage.getStream().getHeight8();
					Image2 image = new Image2();
					image.setWidth(Length.unitless(width));
					image.setHeight(Length.unitless(height));
					image.setPreserveAspectRatio(new PreserveAspectRatio(0));
					if (!isCropDeleted(entry, renderer.getOptions())) {

						// Example: original 400x300, box (100,50,200,150) and size 100x75 give
						// scale(0.5, 0.5) translate(-100, -50), so the box maps exactly onto
						// 0..100 by 0..75.
						float scaleX = (float) entry.size.getWidth() / entry.box.getWidth();
						float scaleY = (float) entry.size.getHeight() / entry.box.getHeight();
						int translateX = -entry.box.getX();
						int translateY = -entry.box.getY();
						image.setTransform(StringUtils.format("scale({0}, {1}) translate({2}, {3})",
								XmlConvert.formatFloat(scaleX), XmlConvert.formatFloat(scaleY),
								XmlConvert.formatInt(translateX), XmlConvert.formatInt(translateY)));
					}
					image.setXlinkHref(href);
					group.addChild(image);
				}
				document.addChild(group);
			}
		} finally {
			if (TypeHelper.canCast(iterator, Disposable.class)) {
				((Disposable) iterator).dispose();
			}
		}
	}

	/**
	 * Each linear gradient becomes an SVG linearGradient whose vector runs along the stored angle.
	 */
	private void addLinearGradients(Defs document) {
		Iterator iterator = this.linearGradients.enumerate();
		try {
			while (iterator.hasNext()) {
				DictionaryEntry pair = (DictionaryEntry) iterator.next();

				// Skip if already processed.
				if (((Dictionary2) this.emittedKeys).containsKey(pair.getKey())) {
					continue;
				}
				((Dictionary2) this.emittedKeys).addItem(pair.getKey(), pair.getValue());

				LinearGradient gradient = (LinearGradient) pair.getValue();

				// Decodes the period and start offset. Continuing the saveGradient example: length
				// 100, half 50, offset 26*100/256 ≈ 10.16.
				float length = gradient.length / 4096.0f, half = length / 2.0f, offset = gradient.offset * length
						/ 256.0f;

				// The start point lies offset units along the angle, and the end point half a
				// period, the original span, further on; at angle 0 that is x1 10 and x2 60.
				int x1 = TypeHelper.toInt(offset * MathUtils.cos(gradient.angle / 180.0f * Math.PI), 14);
				int y1 = TypeHelper.toInt(offset * MathUtils.sin(gradient.angle / 180.0f * Math.PI), 14);
				int x2 = x1 + TypeHelper.toInt(half * MathUtils.cos(gradient.angle / 180.0f * Math.PI), 14);
				int y2 = y1 + TypeHelper.toInt(half * MathUtils.sin(gradient.angle / 180.0f * Math.PI), 14);

				com.belvovio.signature.internal.chart.layout.imaging.paint.LinearGradient svgGradient = new com.belvovio.signature.internal.chart.layout.imaging.paint.LinearGradient();
				svgGradient.setId((String) pair.getKey());
				svgGradient.setX1(Length.unitless(SvgSlideRenderer.toPixels(x1)));
				svgGradient.setY1(Length.unitless(SvgSlideRenderer.toPixels(y1)));
				svgGradient.setX2(Length.unitless(SvgSlideRenderer.toPixels(x2)));
				svgGradient.setY2(Length.unitless(SvgSlideRenderer.toPixels(y2)));
				svgGradient.setSpreadMethod(1);
				svgGradient.setGradientUnits(0);
				addColorStops(svgGradient, gradient.stops);
				document.addChild(svgGradient);
			}
		} finally {
			if (TypeHelper.canCast(iterator, Disposable.class)) {
				((Disposable) iterator).dispose();
			}
		}
	}

	/**
	 * Emits each radial gradient with its y axis squashed by scale/16.
	 */
	private void addRadialGradients(Defs document) {
		Iterator iterator = this.radialGradients.enumerate();
		try {
			while (iterator.hasNext()) {
				DictionaryEntry pair = (DictionaryEntry) iterator.next();

				// Skip if already processed.
				if (((Dictionary2) this.emittedKeys).containsKey(pair.getKey())) {
					continue;
				}
				((Dictionary2) this.emittedKeys).addItem(pair.getKey(), pair.getValue());

				RadialGradient gradient = (RadialGradient) pair.getValue();

				// Scale 8 gives 0.5.
				float scaleY = gradient.scale / 16.0f;
				// The field named width holds the center y; dividing by scaleY undoes the
				// gradientTransform below, so the center lands at the right spot.
				float actualGradientY = gradient.width / scaleY;
				com.belvovio.signature.internal.chart.layout.imaging.paint.RadialGradient svgGradient = new com.belvovio.signature.internal.chart.layout.imaging.paint.RadialGradient();
				svgGradient.setId((String) pair.getKey());
				svgGradient.setCx(Length.unitless(SvgSlideRenderer.toPixels(gradient.originX)));
				svgGradient.setCy(Length.unitless(SvgSlideRenderer.toPixels(actualGradientY)));
				// The field named originY holds the radius.
				svgGradient.setR(Length.unitless(SvgSlideRenderer.toPixels(gradient.originY)));
				// A scale of 16 means 1, so no transform is written.
				if (gradient.scale != 16) {
					svgGradient.setGradientTransform(
							StringUtils.concatObjects("scale(1, ", XmlConvert.formatFloat(scaleY), ')'));
				}

				svgGradient.setSpreadMethod(1);
				svgGradient.setGradientUnits(0);
				addColorStops(svgGradient, gradient.stops);
				document.addChild(svgGradient);
			}
		} finally {
			if (TypeHelper.canCast(iterator, Disposable.class)) {
				((Disposable) iterator).dispose();
			}
		}
	}

	/**
	 * Writes one stop per entry in dictionary order; the stop opacity is written only for alpha
	 * below 255, so opaque stops stay compact.
	 */
	private static void addColorStops(GradientBase svgGradient, OrderedDictionary<Float, ArgbColor> stops) {
		for (int i = 0; i < stops.size(); i++) {
			ArgbColor color = ((ArgbColor) stops.getValues().get_Item(i)).copyOf();
			Stop svgStop = new Stop();
			svgStop.setOffset((Float) stops.getKeys().get_Item(i));
			svgStop.setStopColor(new Color2(color.copyOf()));
			if ((color.getAlpha() & 0xFF) < 255) {
				svgStop.setStopOpacity(SvgSlideRenderer.toAlphaPercent(color.copyOf()));
			}
			svgGradient.addChild(svgStop);
		}
	}

	/**
	 * Each Pattern2 becomes a pattern element that shows the tile symbol through a use element,
	 * both sized to the tile times the renderer scale.
	 */
	private void addPatterns(SvgSlideRenderer renderer, Defs document) {
		Iterator iterator = this.patterns.enumerate();
		try {
			while (iterator.hasNext()) {
				DictionaryEntry pair = (DictionaryEntry) iterator.next();

				// Skip if already processed.
				if (((Dictionary2) this.emittedKeys).containsKey(pair.getKey())) {
					continue;
				}
				((Dictionary2) this.emittedKeys).addItem(pair.getKey(), pair.getValue());

				Pattern2 entry = (Pattern2) pair.getValue();

				com.belvovio.signature.internal.chart.layout.imaging.paint.Pattern2 pattern = new com.belvovio.signature.internal.chart.layout.imaging.paint.Pattern2();
				pattern.setId((String) pair.getKey());
				// The renderer scale is applied here because savePattern and saveTexture stored
				// unscaled sizes.
				pattern.setWidth(Length.unitless(entry.width * renderer.getScale()));
				pattern.setHeight(Length.unitless(entry.height * renderer.getScale()));
				pattern.setPatternUnits(0);

				String patternTransform = Transform.valueOrNull(entry.transform);
				if (patternTransform != null) {
					pattern.setTransform(patternTransform);
				}

				Use use = new Use();
				use.setWidth(Length.unitless(entry.width * renderer.getScale()));
				use.setHeight(Length.unitless(entry.height * renderer.getScale()));
				use.setXlinkHref(StringUtils.format("#{0}", entry.name));
				pattern.addChild(use);
				document.addChild(pattern);
			}
		} finally {
			if (TypeHelper.canCast(iterator, Disposable.class)) {
				((Disposable) iterator).dispose();
			}
		}
	}

	/**
	 * Adds image patterns that use the source bounds and show the image at the
	 * target size.
	 */
	private void addImageElements(Defs document) {
		Iterator iterator = this.imageElements.enumerate();
		try {
			while (iterator.hasNext()) {
				DictionaryEntry pair = (DictionaryEntry) iterator.next();

				// Skip if already processed.
				if (((Dictionary2) this.emittedKeys).containsKey(pair.getKey())) {
					continue;
				}
				((Dictionary2) this.emittedKeys).addItem(pair.getKey(), pair.getValue());

				ImageElement entry = (ImageElement) pair.getValue();

				// Image patterns cover the source box, the group bounds, and draw the picture at
				// the target size inside it.
				com.belvovio.signature.internal.chart.layout.imaging.paint.Pattern2 pattern = new com.belvovio.signature.internal.chart.layout.imaging.paint.Pattern2();
				pattern.setId((String) pair.getKey());
				pattern.setX(Length.unitless(entry.sourceBox.getX()));
				pattern.setY(Length.unitless(entry.sourceBox.getY()));
				pattern.setWidth(Length.unitless(entry.sourceBox.getWidth()));
				pattern.setHeight(Length.unitless(entry.sourceBox.getHeight()));
				pattern.setPatternUnits(0);

				String patternTransform = Transform.valueOrNull(entry.transform);
				if (patternTransform != null) {
					pattern.setTransform(patternTransform);
				}

				Use use = new Use();
				use.setWidth(Length.unitless(entry.targetBox.getWidth()));
				use.setHeight(Length.unitless(entry.targetBox.getHeight()));
				use.setXlinkHref(StringUtils.format("#{0}", entry.imageRef));
				use.setPreserveAspectRatio(new PreserveAspectRatio(0));
				pattern.addChild(use);
				document.addChild(pattern);
			}
		} finally {
			if (TypeHelper.canCast(iterator, Disposable.class)) {
				((Disposable) iterator).dispose();
			}
		}
	}

	/**
	 * Emits marker elements for arrow heads, and after them the clip-path elements.
	 */
	private void addArrowHeads(Defs document) {
		Iterator iterator = this.arrowHeads.enumerate();
		try {
			while (iterator.hasNext()) {
				DictionaryEntry pair = (DictionaryEntry) iterator.next();

				// Skip if already processed.
				if (((Dictionary2) this.emittedKeys).containsKey(pair.getKey())) {
					continue;
				}
				((Dictionary2) this.emittedKeys).addItem(pair.getKey(), pair.getValue());

				ArrowHead entry = (ArrowHead) pair.getValue();
				// Sizes grow as powers of two. Example: widthScale 2 gives 1 + 4 = 5.
				int arrowWidth = 1 + (1 << entry.widthScale);
				int arrowHeight = 1 + (1 << entry.heightScale);

				Marker marker = new Marker();
				marker.setId((String) pair.getKey());

				// Every marker uses the same 12x7 box centered on the line end, oriented along the
				// line.
				marker.setMarkerWidth(Length.unitless(12.0f));
				marker.setMarkerHeight(Length.unitless(7.0f));
				marker.setViewBox(new ViewBox(-6.0f, -3.5f, 12.0f, 7.0f));
				marker.setOrient("auto");

				// Start markers use the negated length, since they point the other way.
				float length = entry.reversed ? -entry.length : entry.length;
				float arrowLength = 0.0f;

				PresentationElement element = null;
				ManagedStringBuilder builder = new ManagedStringBuilder();
				DrawingPath arrowPath;
				// Types 1 to 3 become filled paths, 4 an ellipse and 5 a stroked path; any other
				// type leaves the marker empty.
				switch (entry.type) {
				case 1:
				case 2:
				case 3: {
					float[] arrowLengthRef = new float[] { arrowLength };
					// The path is rebuilt from type and scales here; the arrow length it reports
					// is not used further.
					arrowPath = LineFormat2.buildArrowPath(entry.type, entry.widthScale, entry.heightScale,
							arrowLengthRef);
					arrowLength = arrowLengthRef[0];

					// Rotate by -90 or 90 degrees.
					arrowPath.transform(entry.reversed ? new Matrix(0.0f, 1.0f, -1.0f, 0.0f, length, 0.0f)
							: new Matrix(0.0f, -1.0f, 1.0f, 0.0f, length, 0.0f));

					PathSegmenter.split(arrowPath, builder, builder);
					element = createMarkerPath(builder.toString(), new Nullable<ArgbColor>(entry.color.copyOf()),
							new Nullable<ArgbColor>());
					break;
				}

				// The ellipse spans half the arrow width and height; its center moves along the
				// line only when the length exceeds 0.1.
				case 4: {
					Ellipse circle = new Ellipse();
					if (MathUtils.abs(length) > 0.1) {
						circle.setCx(Length.unitless(length));
					}
					circle.setRx(Length.unitless(arrowWidth * 0.5f));
					circle.setRy(Length.unitless(arrowHeight * 0.5f));
					ArgbColor color = entry.color.copyOf();
					circle.setFill(new Color2(color.copyOf()).toString());
					if ((color.getAlpha() & 0xFF) < 255) {
						circle.setFillOpacity(SvgSlideRenderer.toAlphaPercent(color.copyOf()));
					}
					element = circle;
					break;
				}

				// Same path as types 1 to 3, but stroked instead of filled, with line cap 1 set on
				// the result.
				case 5: {
					float[] arrowLengthRef = new float[] { arrowLength };
					arrowPath = LineFormat2.buildArrowPath(entry.type, entry.widthScale, entry.heightScale,
							arrowLengthRef);
					arrowLength = arrowLengthRef[0];

					// Rotate by -90 or 90 degrees.
					arrowPath.transform(entry.reversed ? new Matrix(0.0f, 1.0f, -1.0f, 0.0f, length, 0.0f)
							: new Matrix(0.0f, -1.0f, 1.0f, 0.0f, length, 0.0f));

					PathSegmenter.split(arrowPath, builder, builder);
					element = createMarkerPath(builder.toString(), new Nullable<ArgbColor>(),
							new Nullable<ArgbColor>(entry.color.copyOf()));
					element.setStrokeLinecap(1);
					break;
				}

				default:
					break;
				}

				if (element != null) {
					marker.addChild(element);
				}
				document.addChild(marker);
			}
		} finally {
			if (TypeHelper.canCast(iterator, Disposable.class)) {
				((Disposable) iterator).dispose();
			}
		}

		// Clip paths are emitted here, after the markers, and share the emittedKeys check.
		Iterator clipIterator = this.clipNames.enumerate();
		try {
			while (clipIterator.hasNext()) {
				DictionaryEntry pair = (DictionaryEntry) clipIterator.next();

				// Skip if already processed.
				if (((Dictionary2) this.emittedKeys).containsKey(pair.getKey())) {
					continue;
				}
				((Dictionary2) this.emittedKeys).addItem(pair.getKey(), pair.getValue());

				String name = (String) pair.getValue();
				Use use = new Use();
				use.setXlinkHref(StringUtils.format("#{0}", name));

				// Each clip wraps a use that references the stored path id, so the clip follows
				// that path's geometry.
				ClipPathElement clip = new ClipPathElement();
				clip.setId((String) pair.getKey());
				clip.addChild(use);
				document.addChild(clip);
			}
		} finally {
			if (TypeHelper.canCast(clipIterator, Disposable.class)) {
				((Disposable) clipIterator).dispose();
			}
		}
	}

	/**
	 * A missing fill writes fill none; a missing line writes no stroke attribute at all.
	 */
	private static Path createMarkerPath(String data, Nullable<ArgbColor> fill, Nullable<ArgbColor> line) {
		Path path = new Path();
		path.setD(data);
		if (fill.hasValue()) {
			ArgbColor color = fill.getValue().copyOf();
			path.setFill(new Color2(color.copyOf()).toString());
			if ((color.getAlpha() & 0xFF) < 255) {
				path.setFillOpacity(SvgSlideRenderer.toAlphaPercent(color.copyOf()));
			}
		} else {
			path.setFill("none");
		}
		if (line.hasValue()) {
			ArgbColor color = line.getValue().copyOf();
			path.setStroke(new Color2(color.copyOf()).toString());
			if ((color.getAlpha() & 0xFF) < 255) {
				path.setStrokeOpacity(SvgSlideRenderer.toAlphaPercent(color.copyOf()));
			}
		}
		return path;
	}

	/**
	 * Returns the fill's gradient stops, or builds two stops from its colors.
	 */
	private static OrderedDictionary<Float, ArgbColor> buildColorStops(ShapeFill shapeFill) {
		// A null copy means the fill has no explicit stops, so two stops at 0 and 1 are built from
		// the solid and back colors.
		OrderedDictionary<Float, ArgbColor> stops = shapeFill.getStopsCopy();
		if (stops == null) {
			ArgbColor startColor = shapeFill.getSolidColor().copyOf();
			ArgbColor endColor = shapeFill.getBackColor2().copyOf();

			// A single-stop gradient derives the end color from the start color and the gradient
			// offset, with the back color's alpha.
			if (shapeFill.getGradientStopCount() == 1) {
				int offset = shapeFill.getGradientOffset();
				int startScaledRed, startScaledGreen, startScaledBlue;
				// Offsets 0 to 9 darken toward black by offset/9. Example: red 200 at offset 3
				// gives 66.
				if (offset < 10) {
					startScaledRed = ((startColor.getRed() & 0xFF)) * offset / 9;
					startScaledGreen = ((startColor.getGreen() & 0xFF)) * offset / 9;
					startScaledBlue = ((startColor.getBlue() & 0xFF)) * offset / 9;
				} else {
					// Offsets of 10 and above lighten toward white by (offset-9)/10. Example: red
					// 200 at offset 14 gives 55*5/10 + 200 = 227 with integer division.
					startScaledRed = (255 - (startColor.getRed() & 0xFF)) * (offset - 9) / 10
							+ (startColor.getRed() & 0xFF);
					startScaledGreen = (255 - (startColor.getGreen() & 0xFF)) * (offset - 9) / 10
							+ (startColor.getGreen() & 0xFF);
					startScaledBlue = (255 - (startColor.getBlue() & 0xFF)) * (offset - 9) / 10
							+ (startColor.getBlue() & 0xFF);
				}

				ArgbColor.fromArgbParts(shapeFill.getBackColor2().getAlpha() & 0xFF, startScaledRed,
						startScaledGreen, startScaledBlue).copyTo(endColor);
			}

			stops = new OrderedDictionary<Float, ArgbColor>(2);
			stops.set_Item(0.0f, startColor.copyOf());
			stops.set_Item(1.0f, endColor.copyOf());
		}
		return stops;
	}

	/**
	 * Builds the stop part of a gradient key: colors as hex, alpha only when not 255, middle stops
	 * prefixed by their encoded offset. Example: opaque red to half-alpha blue gives
	 * "ff0000_800000ff".
	 */
	private static String formatColorStops(OrderedDictionary<Float, ArgbColor> stops) {
		int count = stops.size();
		if (count < 1) {
			return "";
		}

		// Initial capacity only; it does not limit the length.
		ManagedStringBuilder result = new ManagedStringBuilder(11 * count - 4);
		ArgbColor color = ((ArgbColor) stops.getValues().get_Item(0)).copyOf();
		if ((color.getAlpha() & 0xFF) != 255) {
			result.appendString(ByteHelper.byteToStringWithFormat(color.getAlpha(), "x2"));
		}
		result.appendFormat("{0:x2}{1:x2}{2:x2}", color.getRed(), color.getGreen(), color.getBlue());
		int i;
		// The first and last stops are written without offsets, so their positions are not part of
		// the key.
		for (i = 1; i < count - 1; i++) {
			result.appendChar('_');
			((ArgbColor) stops.getValues().get_Item(i)).copyTo(color);
			result.appendString(encodeOffset((Float) stops.getKeys().get_Item(i)));

			if ((color.getAlpha() & 0xFF) != 255) {
				result.appendString(ByteHelper.byteToStringWithFormat(color.getAlpha(), "x2"));
			}
			result.appendFormat("{0:x2}{1:x2}{2:x2}", color.getRed(), color.getGreen(), color.getBlue());
		}

		if (count > 1) {
			result.appendChar('_');
			((ArgbColor) stops.getValues().get_Item(count - 1)).copyTo(color);
			if ((color.getAlpha() & 0xFF) != 255) {
				result.appendString(ByteHelper.byteToStringWithFormat(color.getAlpha(), "x2"));
			}
			result.appendFormat("{0:x2}{1:x2}{2:x2}", color.getRed(), color.getGreen(), color.getBlue());
		}
		return result.toString();
	}

	private static String encodeOffset(float offset) {
		// Adjusted from [0;1] to [0;36 x 36].
		char[] buffer = new char[2];
		// Two base-36 digits give 1296 steps, clamped to 0..1295. Example: 0.5 gives 648, that is
		// 18 and 0, encoded as "I0"; 1.0 clamps to "ZZ".
		int value = TypeHelper.toInt(offset * (36 * 36), 13);
		if (value < 0)
			value = 0;
		if (value >= 36 * 36)
			value = 36 * 36 - 1;
		int digit = value / 36;
		buffer[0] = digit < 10 ? (char) ('0' + digit) : (char) ('A' + (digit - 10));
		digit = value % 36;
		buffer[1] = digit < 10 ? (char) ('0' + digit) : (char) ('A' + (digit - 10));

		return StringUtils.fromCharArray(buffer);
	}

	/**
	 * Resolved once per class; null when no encoder reports the image/jpeg MIME type.
	 */
	private static final ImageCodecInfo jpegEncoder = findJpegEncoder();

	private static ImageCodecInfo findJpegEncoder() {
		for (ImageCodecInfo encoder : ImageCodecInfo.getImageEncoders()) {
			if ("image/jpeg".equals(encoder.getMimeType())) {
				return encoder;
			}
		}
		return null;
	}

	private void addFonts(SvgSlideRenderer renderer, Defs document) {
		if (renderer.getOptions().getVectorizeText()) {
			return;
		}

		if (renderer.getOptions().getExternalFontsHandling() == 2) {
			return;
		}

		GenericList<String> processedFonts = new GenericList<String>(this.fontNames.size());
		Iterator iterator = this.fontNames.enumerate();
		try {
			while (iterator.hasNext()) {
				String fontName = (String) iterator.next();

				String[] fullFontNameRef = { null };
				byte[][] fontDataRef = { null };
				// Looks in the font cache first, then in the resources by display name; fontData
				// may still be null when only a file name was found.
				boolean found = tryGetFontData(fontName, fullFontNameRef, fontDataRef);
				String fullFontName = fullFontNameRef[0];
				byte[] fontData = fontDataRef[0];

				// Font names that resolve to the same file produce only one style element.
				if (found && !processedFonts.containsItem(fullFontName)) {

					// Companion file names come from swapping the .ttf extension.
					String eotFileName = StringUtils.replaceString(fullFontName, ".ttf", ".eot");
					String woffFileName = StringUtils.replaceString(fullFontName, ".ttf", ".woff");

					byte[] ttf = null, eot = null, woff = null;
					try {
						// Handling 1 gathers data for all three formats, reading files only when
						// no font bytes were found.
						if (renderer.getOptions().getExternalFontsHandling() == 1) {
							// Known font data is used for every format; otherwise read the files.
							ttf = fontData != null ? fontData : readFontFile(fontName, fullFontName);
							eot = fontData != null ? fontData : readFontFile(fontName, eotFileName);
							woff = fontData != null ? fontData : readFontFile(fontName, woffFileName);
						}
					} catch (IOException2 ignore) {
						ArrayHelper.ignoreException(ignore);
						if (renderer.getOptions().getPageSettings() != null) {}
						return;
					}

					// Every face first lists local sources, so installed fonts win over the
					// supplied data.
					ManagedStringBuilder style = new ManagedStringBuilder();
					writeFontFace(style, fontName);

					// Handling 0 writes one TrueType url: embedded data when resources are
					// present, else the bare file name.
					if (renderer.getOptions().getExternalFontsHandling() == 0) {
						style.appendString(", ");

						style.appendString("url(\"");
						if (getResources().length > 0) {
							writeFontSource(renderer.getOptions(), style, fontData,
									"data:application/x-font-ttf;charset=utf-8;base64,", "ttf");
						} else {
							writeRaw(style, FontNames.getFileName(fullFontName));
						}
						style.appendString("\") format('truetype')");

					} else {
						// Other handling values pick the first available of TTF, WOFF and EOT, in
						// that order.
						boolean isTtf = ttf != null;
						boolean isWoff = woff != null;
						boolean isEot = eot != null;
						String mimeType = isTtf ? "data:application/x-font-ttf;charset=utf-8;base64,"
								: isWoff ? "data:application/x-font-woff;charset=utf-8;base64,"
										: isEot ? "data:application/vnd.ms-fontobject;charset=utf-8;base64," : null;
						byte[] bytes = isTtf ? ttf : isWoff ? woff : isEot ? eot : null;
						String extension = isTtf ? "ttf" : isWoff ? "woff" : isEot ? "eot" : null;
						writeFontSource(renderer.getOptions(), style, bytes, mimeType, extension);
					}

					processedFonts.addItem(fullFontName);

					// The rule is wrapped in CDATA so quotes and other characters in the CSS need
					// no XML escaping.
					RawText cdata = new RawText(StringUtils.format("<![CDATA[{0}]]>", style));
					PresentationElement svgStyle = new PresentationElement("style");
					svgStyle.attributes.add("type", "text/css");
					svgStyle.addChild(cdata);
					document.addChild(svgStyle);
				}
			}
		} finally {
			if (TypeHelper.canCast(iterator, Disposable.class)) {
				((Disposable) iterator).dispose();
			}
		}
	}

	/**
	 * Writes the face header and two local sources, the name as is and without spaces; "Open Sans"
	 * gives local("Open Sans"),local("OpenSans").
	 */
	private void writeFontFace(ManagedStringBuilder style, String fontName) {
		style.appendString(StringUtils.concatAll("@font-face { font-family: \"", fontName, "\"; "));
		style.appendString("src: ");

		style.appendString(StringUtils.concatAll("local(\"", fontName, "\"),"));
		style.appendString(StringUtils.concatAll("local(\"", StringUtils.replaceString(fontName, " ", ""), "\")"));
	}

	/**
	 * Returns the external URL when the owner stores the content, or a base64 data URI when the
	 * decision is 1.
	 */
	private String getImageSource(ExportOptions options, byte[] content, String mimeType, String extension,
			int lastPageInGroup) {
		int[] decision = { 0 };
		String[] href = { null };
		boolean stored = tryStoreExternal(options, content, mimeType, extension, lastPageInGroup, "image", decision,
				href);
		if (stored) {
			return href[0];
		}

		if (decision[0] == 1) {
			// Embed with base64 encoding.
			return StringUtils.concatAll("data:", mimeType, ";base64,",
					Convert.toBase64StringRange(content, 0, content.length));
		}
		return "null";
	}

	/**
	 * Writes the external URL or an embedded base64 source into the style; any other decision
	 * throws.
	 */
	private void writeFontSource(ExportOptions options, ManagedStringBuilder style, byte[] content,
			String mimeType, String extension) {
		int[] decision = { 0 };
		String[] href = { null };

		boolean stored = tryStoreExternal(options, content, mimeType, extension, 0, "font", decision, href);
		if (stored) {
			writeRaw(style, href[0]);
		} else {
			if (decision[0] != 1) {
				throw new InvalidOperationException2("Unknown decision");
			}
			writeBase64(style, mimeType, content);
		}
	}

	/**
	 * Asks the owner for an object index and a decision; decision 0 means external storage, after
	 * which it is set to 2 and true is returned.
	 */
	private boolean tryStoreExternal(ExportOptions options, byte[] data, String mimeType, String extension,
			int lastPageInGroup, String kind, int[] decision, String[] href) {
		href[0] = null;

		// Images and fonts both use the resource from getFontSource for URLs and external saving.
		Resource res = options.getFontSource();

		int index = this.getOwner().getOrAddObjectIndex(res, data, data, kind, mimeType, extension, decision);

		if (decision[0] == 0) {
			// The bytes are saved only when the resource yields a URL; a null URL still counts as
			// stored.
			href[0] = res.getUrl(index, lastPageInGroup);
			if (href[0] != null) {
				res.saveExternal(index, data);
			}

			decision[0] = 2;
			return true;
		}
		return false;
	}

	/**
	 * Writes content right into style sheet.
	 */
	private void writeRaw(ManagedStringBuilder result, String content) {
		result.appendString(content);
	}

	private void writeBase64(ManagedStringBuilder result, String mimeType, byte[] data) {
		result.appendString(mimeType);
		result.appendString(Convert.toBase64String(data));
	}

	/**
	 * Fills fullFontName and fontData through one-element arrays and returns whether either source
	 * knew the font.
	 */
	private boolean tryGetFontData(String fontName, String[] fullFontName, byte[][] fontData) {
		if (FontCache3.tryGetFontData(fontName, fullFontName, fontData)) {
			return true;
		}

		// Matches resources whose display name equals the font name, with nulls compared safely.
		int index = SystemArray.findIndex(getResources(), new Predicate() {
			public boolean matchesFont(LinkEntry item) {
				return StringUtils.equalsNullSafe(item.getDisplayName(), fontName);
			}

			@Override
			public boolean invoke(Object obj) {
				return matchesFont((LinkEntry) obj);
			}
		});

		if (index != -1) {
			LinkEntry entry = getResources()[index];
			// The font source stream is copied fully into memory; both streams are disposed in
			// finally blocks even if the copy fails.
			RandomAccessStream stream = entry.getShape().getFontInfo().getSource().openStream();
			try {
				MemoryStream localMs = new MemoryStream();
				try {
					StreamHelper.copy(stream, localMs);
					fontData[0] = localMs.toArray();
					fullFontName[0] = entry.getShape().getFontInfo().getFileName();
					return true;
				} finally {
					if (localMs != null) {
						localMs.dispose();
					}
				}
			} finally {
				if (stream != null) {
					stream.dispose();
				}
			}
		}
		return false;
	}

	/**
	 * Whether the cropped-away parts of pictures are dropped.
	 */
	private boolean isCropDeleted(ImageEntry entry, ExportOptions options) {
		// An entry without an original has nothing uncropped to show, so it is treated as if crops
		// were deleted.
		return options.getDeletePicturesCroppedAreas() || entry.originalImage == null;
	}

	/**
	 * Reads a font file if it exists.
	 */
	private byte[] readFontFile(String fontName, String fileName) {
		FileStream fontFile = null;
		byte[] res = null;
		// A missing file yields null rather than an error.
		if (FileHelper.exists(fileName)) {
			try {
				fontFile = FileHelper.openRead(fileName);
				// The file length is cast to int, so one buffer holds the whole file.
				res = new byte[(int) fontFile.getLength()];
				// A single read must return every byte; a shorter read throws IOException2 naming
				// the extension and font.
				if (fontFile.read(res, 0, res.length) != fontFile.getLength()) {
					throw new IOException2(StringUtils.concatAll(StringUtils.toUpper(FontNames.getExtension(fileName)),
							" font file content for '", fontName, "' font wasn't read correctly."));
				}
			} finally {
				if (fontFile != null) {
					fontFile.close();
					fontFile.dispose();
				}
			}
		}
		return res;
	}
}
