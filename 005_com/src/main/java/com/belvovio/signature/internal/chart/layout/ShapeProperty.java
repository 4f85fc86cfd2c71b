/*
 * Keeps one shared ShapeProperty instance per key string through a static cache. Each private
 * constructor call records its instance in keyCache, unless that string is already there. The
 * predefined constants below fill the cache while the class initializes. fromString trims its
 * input and returns the cached instance on a hit. On a miss it builds a new instance, and the
 * constructor caches that one for later calls. Equality and hashing depend only on the value
 * string, so two instances with the same text still compare equal.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.chart.layout.slides.collections.Generic.Dictionary2;
import com.belvovio.signature.internal.chart.layout.slides.ms.System.ObjectHelper;
import com.belvovio.signature.internal.chart.layout.slides.ms.System.StringUtils;

public class ShapeProperty implements StringValue {
	/**
	 * Maps each key string to the first instance created for it. It must be declared above the
	 * constants, because static fields initialize in textual order and each constant's constructor
	 * already uses the cache.
	 */
	private static final Dictionary2<String, ShapeProperty> keyCache = new Dictionary2<String, ShapeProperty>();

	/**
	 * This lock must also initialize before the constants. Otherwise the synchronized block in the
	 * constructor would hit a null lock during class initialization.
	 */
	private static final Object lock = new Object();
	/**
	 * The key exactly as stored. fromString has already trimmed it, but the constants are stored
	 * as written.
	 */
	private final String value;

	@Override
	public final String getValue() {
		return value;
	}

	/**
	 * False for the predefined constants below and true for every instance that fromString creates
	 * on a cache miss.
	 */
	private final boolean interned;

	/**
	 * The constants are private and never read by name. They exist so the cache already holds
	 * these keys before any fromString call. For example, fromString("  ppt_x ") trims to ppt_x
	 * and returns this exact object.
	 */
	private static final ShapeProperty PPT_X = new ShapeProperty("ppt_x");
	private static final ShapeProperty PPT_Y = new ShapeProperty("ppt_y");
	private static final ShapeProperty PPT_W = new ShapeProperty("ppt_w");
	private static final ShapeProperty PPT_H = new ShapeProperty("ppt_h");
	private static final ShapeProperty PPT_C = new ShapeProperty("ppt_c");
	private static final ShapeProperty PPT_R = new ShapeProperty("ppt_r");
	private static final ShapeProperty XSHEAR = new ShapeProperty("xshear");
	private static final ShapeProperty YSHEAR = new ShapeProperty("yshear");
	private static final ShapeProperty IMAGE = new ShapeProperty("image");
	/**
	 * Keys with capitals such as ScaleX are stored exactly as written. A lookup finds this
	 * instance only when the trimmed input matches the text that keyCache holds.
	 */
	private static final ShapeProperty SCALE_X = new ShapeProperty("ScaleX");
	private static final ShapeProperty SCALE_Y = new ShapeProperty("ScaleY");
	private static final ShapeProperty SHAPE_R = new ShapeProperty("r");
	/**
	 * fillcolor and fill.color further down are different strings. They get separate cache
	 * entries, and their instances are not equal to each other.
	 */
	private static final ShapeProperty FILL_COLOR_ATTR = new ShapeProperty("fillcolor");
	/**
	 * The style.* keys come first in the cache. fromString("style.color") returns STYLE_COLOR,
	 * while fromString("color") misses and builds and caches a new instance.
	 */
	private static final ShapeProperty STYLE_OPACITY = new ShapeProperty("style.opacity");
	private static final ShapeProperty STYLE_ROTATION = new ShapeProperty("style.rotation");
	private static final ShapeProperty STYLE_VISIBILITY = new ShapeProperty("style.visibility");
	private static final ShapeProperty STYLE_COLOR = new ShapeProperty("style.color");
	private static final ShapeProperty STYLE_FONT_SIZE = new ShapeProperty("style.fontSize");
	private static final ShapeProperty STYLE_FONT_WEIGHT = new ShapeProperty("style.fontWeight");
	private static final ShapeProperty STYLE_FONT_STYLE = new ShapeProperty("style.fontStyle");
	private static final ShapeProperty STYLE_FONT_FAMILY = new ShapeProperty("style.fontFamily");
	private static final ShapeProperty STYLE_TEXT_EFFECT_EMBOSS = new ShapeProperty("style.textEffectEmboss");
	private static final ShapeProperty STYLE_TEXT_SHADOW = new ShapeProperty("style.textShadow");
	private static final ShapeProperty STYLE_TEXT_TRANSFORM = new ShapeProperty("style.textTransform");
	private static final ShapeProperty STYLE_TEXT_UNDERLINE = new ShapeProperty("style.textDecorationUnderline");
	private static final ShapeProperty STYLE_TEXT_EFFECT_OUTLINE = new ShapeProperty("style.textEffectOutline");
	private static final ShapeProperty STYLE_TEXT_STRIKETHROUGH = new ShapeProperty("style.textDecorationLineThrough");
	private static final ShapeProperty STYLE_S_ROTATION = new ShapeProperty("style.sRotation");
	/**
	 * The imageData.* keys use their full dotted names. A lookup must give the whole path, because
	 * parts of a key are not matched.
	 */
	private static final ShapeProperty IMAGE_CROP_TOP = new ShapeProperty("imageData.cropTop");
	private static final ShapeProperty IMAGE_CROP_BOTTOM = new ShapeProperty("imageData.cropBottom");
	private static final ShapeProperty IMAGE_CROP_LEFT = new ShapeProperty("imageData.cropLeft");
	private static final ShapeProperty IMAGE_CROP_RIGHT = new ShapeProperty("imageData.cropRight");
	private static final ShapeProperty IMAGE_GAIN = new ShapeProperty("imageData.gain");
	private static final ShapeProperty IMAGE_BLACK_LEVEL = new ShapeProperty("imageData.blacklevel");
	private static final ShapeProperty IMAGE_GAMMA = new ShapeProperty("imageData.gamma");
	private static final ShapeProperty IMAGE_GRAYSCALE = new ShapeProperty("imageData.grayscale");
	private static final ShapeProperty IMAGE_CHROMA_KEY = new ShapeProperty("imageData.chromakey");
	/**
	 * Dotted names several levels deep, such as fill.focusposition.x, are single cache keys. The
	 * code does not split or parse them anywhere.
	 */
	private static final ShapeProperty FILL_ON = new ShapeProperty("fill.on");
	private static final ShapeProperty FILL_TYPE = new ShapeProperty("fill.type");
	private static final ShapeProperty FILL_COLOR = new ShapeProperty("fill.color");
	private static final ShapeProperty FILL_OPACITY = new ShapeProperty("fill.opacity");
	private static final ShapeProperty FILL_COLOR2 = new ShapeProperty("fill.color2");
	private static final ShapeProperty FILL_METHOD = new ShapeProperty("fill.method");
	private static final ShapeProperty FILL_OPACITY2 = new ShapeProperty("fill.opacity2");
	private static final ShapeProperty FILL_ANGLE = new ShapeProperty("fill.angle");
	private static final ShapeProperty FILL_FOCUS = new ShapeProperty("fill.focus");
	private static final ShapeProperty FILL_FOCUS_POSITION_X = new ShapeProperty("fill.focusposition.x");
	private static final ShapeProperty FILL_FOCUS_POSITION_Y = new ShapeProperty("fill.focusposition.y");
	private static final ShapeProperty FILL_FOCUS_SIZE_X = new ShapeProperty("fill.focussize.x");
	private static final ShapeProperty FILL_FOCUS_SIZE_Y = new ShapeProperty("fill.focussize.y");
	/**
	 * Each stroke.* key is registered at class load, so a fromString call with any of these
	 * strings never constructs a new ShapeProperty.
	 */
	private static final ShapeProperty STROKE_ON = new ShapeProperty("stroke.on");
	private static final ShapeProperty STROKE_COLOR = new ShapeProperty("stroke.color");
	private static final ShapeProperty STROKE_WEIGHT = new ShapeProperty("stroke.weight");
	private static final ShapeProperty STROKE_OPACITY = new ShapeProperty("stroke.opacity");
	private static final ShapeProperty STROKE_LINE_STYLE = new ShapeProperty("stroke.linestyle");
	private static final ShapeProperty STROKE_DASH_STYLE = new ShapeProperty("stroke.dashstyle");
	private static final ShapeProperty STROKE_FILL_TYPE = new ShapeProperty("stroke.filltype");
	private static final ShapeProperty STROKE_SRC = new ShapeProperty("stroke.src");
	private static final ShapeProperty STROKE_COLOR2 = new ShapeProperty("stroke.color2");
	private static final ShapeProperty STROKE_IMAGE_SIZE_X = new ShapeProperty("stroke.imagesize.x");
	private static final ShapeProperty STROKE_IMAGE_SIZE_Y = new ShapeProperty("stroke.imagesize.y");
	private static final ShapeProperty STROKE_START_ARROW = new ShapeProperty("stroke.startArrow");
	private static final ShapeProperty STROKE_END_ARROW = new ShapeProperty("stroke.endArrow");
	private static final ShapeProperty STROKE_START_ARROW_WIDTH = new ShapeProperty("stroke.startArrowWidth");
	private static final ShapeProperty STROKE_START_ARROW_LENGTH = new ShapeProperty("stroke.startArrowLength");
	private static final ShapeProperty STROKE_END_ARROW_WIDTH = new ShapeProperty("stroke.endArrowWidth");
	private static final ShapeProperty STROKE_END_ARROW_LENGTH = new ShapeProperty("stroke.endArrowLength");
	/**
	 * shadow.matrix.* and the skew.matrix.* keys below differ only by prefix. They are separate
	 * entries and their instances are not equal.
	 */
	private static final ShapeProperty SHADOW_ON = new ShapeProperty("shadow.on");
	private static final ShapeProperty SHADOW_TYPE = new ShapeProperty("shadow.type");
	private static final ShapeProperty SHADOW_COLOR = new ShapeProperty("shadow.color");
	private static final ShapeProperty SHADOW_COLOR2 = new ShapeProperty("shadow.color2");
	private static final ShapeProperty SHADOW_OPACITY = new ShapeProperty("shadow.opacity");
	private static final ShapeProperty SHADOW_OFFSET_X = new ShapeProperty("shadow.offset.x");
	private static final ShapeProperty SHADOW_OFFSET_Y = new ShapeProperty("shadow.offset.y");
	private static final ShapeProperty SHADOW_OFFSET2_X = new ShapeProperty("shadow.offset2.x");
	private static final ShapeProperty SHADOW_OFFSET2_Y = new ShapeProperty("shadow.offset2.y");
	private static final ShapeProperty SHADOW_ORIGIN_X = new ShapeProperty("shadow.origin.x");
	private static final ShapeProperty SHADOW_ORIGIN_Y = new ShapeProperty("shadow.origin.y");
	private static final ShapeProperty SHADOW_MATRIX_XTOX = new ShapeProperty("shadow.matrix.xtox");
	private static final ShapeProperty SHADOW_MATRIX_XTOY = new ShapeProperty("shadow.matrix.xtoy");
	private static final ShapeProperty SHADOW_MATRIX_YTOX = new ShapeProperty("shadow.matrix.ytox");
	private static final ShapeProperty SHADOW_MATRIX_YTOY = new ShapeProperty("shadow.matrix.ytoy");
	private static final ShapeProperty SHADOW_MATRIX_PERSPECTIVE_X = new ShapeProperty("shadow.matrix.perspectiveX");
	private static final ShapeProperty SHADOW_MATRIX_PERSPECTIVE_Y = new ShapeProperty("shadow.matrix.perspectiveY");
	private static final ShapeProperty SKEW_ON = new ShapeProperty("skew.on");
	private static final ShapeProperty SKEW_OFFSET_X = new ShapeProperty("skew.offset.x");
	private static final ShapeProperty SKEW_OFFSET_Y = new ShapeProperty("skew.offset.y");
	private static final ShapeProperty SKEW_ORIGIN_X = new ShapeProperty("skew.origin.x");
	private static final ShapeProperty SKEW_ORIGIN_Y = new ShapeProperty("skew.origin.y");
	private static final ShapeProperty SKEW_MATRIX_XTOX = new ShapeProperty("skew.matrix.xtox");
	private static final ShapeProperty SKEW_MATRIX_XTOY = new ShapeProperty("skew.matrix.xtoy");
	private static final ShapeProperty SKEW_MATRIX_YTOX = new ShapeProperty("skew.matrix.ytox");
	private static final ShapeProperty SKEW_MATRIX_YTOY = new ShapeProperty("skew.matrix.ytoy");
	private static final ShapeProperty SKEW_MATRIX_PERSPECTIVE_X = new ShapeProperty("skew.matrix.perspectiveX");
	private static final ShapeProperty SKEW_MATRIX_PERSPECTIVE_Y = new ShapeProperty("skew.matrix.perspectiveY");
	/**
	 * The extrusion.* keys are the last constants. Once class initialization finishes, keyCache
	 * holds every predefined key, and later misses add custom keys after them.
	 */
	private static final ShapeProperty EXTRUSION_ON = new ShapeProperty("extrusion.on");
	private static final ShapeProperty EXTRUSION_TYPE = new ShapeProperty("extrusion.type");
	private static final ShapeProperty EXTRUSION_RENDER = new ShapeProperty("extrusion.render");
	private static final ShapeProperty EXTRUSION_VIEWPOINT_ORIGIN_X = new ShapeProperty(
			"extrusion.viewpointorigin.x");
	private static final ShapeProperty EXTRUSION_VIEWPOINT_ORIGIN_Y = new ShapeProperty(
			"extrusion.viewpointorigin.y");
	private static final ShapeProperty EXTRUSION_VIEWPOINT_X = new ShapeProperty("extrusion.viewpoint.x");
	private static final ShapeProperty EXTRUSION_VIEWPOINT_Y = new ShapeProperty("extrusion.viewpoint.y");
	private static final ShapeProperty EXTRUSION_VIEWPOINT_Z = new ShapeProperty("extrusion.viewpoint.z");
	private static final ShapeProperty EXTRUSION_PLANE = new ShapeProperty("extrusion.plane");
	private static final ShapeProperty EXTRUSION_SKEW_ANGLE = new ShapeProperty("extrusion.skewangle");
	private static final ShapeProperty EXTRUSION_SKEW_AMOUNT = new ShapeProperty("extrusion.skewamt");
	private static final ShapeProperty EXTRUSION_BACK_DEPTH = new ShapeProperty("extrusion.backdepth");
	private static final ShapeProperty EXTRUSION_FORE_DEPTH = new ShapeProperty("extrusion.foredepth");
	private static final ShapeProperty EXTRUSION_ORIENTATION_X = new ShapeProperty("extrusion.orientation.x");
	private static final ShapeProperty EXTRUSION_ORIENTATION_Y = new ShapeProperty("extrusion.orientation.y");
	private static final ShapeProperty EXTRUSION_ORIENTATION_Z = new ShapeProperty("extrusion.orientation.z");
	private static final ShapeProperty EXTRUSION_ORIENTATION_ANGLE = new ShapeProperty(
			"extrusion.orientationangle");
	private static final ShapeProperty EXTRUSION_COLOR = new ShapeProperty("extrusion.color");
	private static final ShapeProperty EXTRUSION_ROTATION_ANGLE_X = new ShapeProperty("extrusion.rotationangle.x");
	private static final ShapeProperty EXTRUSION_ROTATION_ANGLE_Y = new ShapeProperty("extrusion.rotationangle.y");
	private static final ShapeProperty EXTRUSION_LOCK_ROTATION_CENTER = new ShapeProperty(
			"extrusion.lockrotationcenter");
	private static final ShapeProperty EXTRUSION_AUTO_ROTATION_CENTER = new ShapeProperty(
			"extrusion.autorotationcenter");
	private static final ShapeProperty EXTRUSION_ROTATION_CENTER_X = new ShapeProperty("extrusion.rotationcenter.x");
	private static final ShapeProperty EXTRUSION_ROTATION_CENTER_Y = new ShapeProperty("extrusion.rotationcenter.y");
	private static final ShapeProperty EXTRUSION_ROTATION_CENTER_Z = new ShapeProperty("extrusion.rotationcenter.z");
	private static final ShapeProperty EXTRUSION_COLOR_MODE = new ShapeProperty("extrusion.colormode");

	/**
	 * Compares only the stored strings through the null-safe helper. It does not look at interned,
	 * so a constant and a fromString instance with the same text match.
	 */
	protected final boolean sameValueAs(ShapeProperty obj) {
		return StringUtils.equalsNullSafe(this.value, obj.value);
	}

	@Override
	public boolean equals(Object obj) {
		if (ObjectHelper.referenceEquals(null, obj)) {
			return false;
		}

		if (ObjectHelper.referenceEquals(this, obj)) {
			return true;
		}

		// Compares exact runtime types, not instanceof, so a StringValue of any other class never
		// equals a ShapeProperty, even with the same text.
		if (ObjectHelper.getType(obj) != ObjectHelper.getType(this)) {
			return false;
		}

		return sameValueAs((ShapeProperty) obj);
	}

	@Override
	public int hashCode() {
		// Hashes the value string alone, which keeps the hash in step with sameValueAs. A null
		// value hashes to 0.
		return value != null ? value.hashCode() : 0;
	}

	/**
	 * On a miss the new instance ends up in keyCache through its constructor. For example, the
	 * first fromString("custom") creates and caches an instance, and a second fromString(" custom
	 * ") returns that same object.
	 */
	public static ShapeProperty fromString(String value) {
		String dummyvalue = StringUtils.trim(value);
		if (keyCache.containsKey(dummyvalue)) {
			return keyCache.get_Item(dummyvalue);
		} else {
			return new ShapeProperty(dummyvalue, true);
		}
	}

	private ShapeProperty(String value) {
		this(value, false);
	}

	private ShapeProperty(String value, boolean interned) {
		this.value = value;
		this.interned = interned;
		// only the first instance created for a value is cached
		synchronized (lock) {
			if (!keyCache.containsKey(value)) {
				keyCache.addItem(value, this);
			}
		}

	}
}
