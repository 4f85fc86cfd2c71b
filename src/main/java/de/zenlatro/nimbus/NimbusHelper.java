/*
 * Fills a Swing UIDefaults table with Nimbus margins, disabled text colors and painters for
 * spinners, radio buttons, check boxes, combo boxes and text fields. Keys follow the Nimbus path
 * form Region:"componentName"[State].property. Most painter values are LazyPainter objects that
 * hold only a class name, a state number and a PaintContext, so no painter class is loaded when
 * the table is filled. When Swing first reads such a key, UIDefaults calls
 * LazyPainter.createValue, which loads the class by reflection and builds it from the stored
 * context and number. The one painter built at once is a FillPainter for the disabled text area
 * background.
 */
package de.zenlatro.nimbus;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.lang.reflect.Constructor;

import javax.swing.JComponent;
import javax.swing.Painter;
import javax.swing.UIDefaults;
import javax.swing.UIDefaults.LazyValue;
import javax.swing.plaf.ColorUIResource;
import javax.swing.plaf.InsetsUIResource;

import de.zenlatro.nimbus.NimbusRegionPainter.PaintContext;
import de.zenlatro.nimbus.NimbusRegionPainter.PaintContext.CacheMode;

/**
 * All members are static. UIDefaults is a Hashtable, so each put replaces any earlier value under
 * the same key; calling the entry point after other customizations overrides them for these keys.
 */
public class NimbusHelper {

	/******** Colors ********/
	private static final Color COLOR_TEXTAREA_DISABLED_BACKGROUND = new Color(247, 248, 249);
	/******** Colors ********/

	/******** Painters ********/
	static class FillPainter implements Painter<JComponent> {

		/**
		 * Final and set once, so an instance paints the same color on every call.
		 */
		private final Color m_color;

		public FillPainter(Color color) {
			m_color = color;
		}

		@Override
		public void paint(Graphics2D g, JComponent c, int width, int height) {
			g.setColor(m_color);
			// fillRect covers width by height pixels from the origin, so passing width - 1 and
			// height - 1 fills one pixel less each way: a 10 by 5 call fills 9 by 4 and leaves the
			// rightmost column and bottom row as they were.
			g.fillRect(0, 0, width - 1, height - 1);
		}
	}

	/**
	 * A lazy painter that delays the loading of a painter class until it is
	 * actually needed.
	 */
	private static final class LazyPainter implements LazyValue {
		/**
		 * Passed unchanged as the int argument of the painter's constructor. The registrations
		 * below give each state key its own number for the same painter class.
		 */
		private int m_which;
		/**
		 * Built once in the constructor, so every createValue call for this entry hands the same
		 * PaintContext instance to the new painter.
		 */
		private PaintContext m_ctx;
		/**
		 * Resolved only in createValue through Class.forName, so it must be a fully qualified
		 * binary class name, and the class is not loaded while the table is being filled.
		 */
		private String m_className;

		/**
		 * Creates a new LazyPainter object.
		 */
		LazyPainter(String className, int which, Insets inset, Dimension canvasSize, boolean inverted) {
			// Rejecting null here makes a bad registration fail when the entry is created, not at
			// first lookup, where the exception would be caught and printed.
			if (className == null) {
				// Precondition.
				throw new IllegalArgumentException("The className must be specified");
			}

			m_className = className;
			m_which = which;
			// Gives PaintContext only insets, canvas size and inversion; no cache mode or scaling
			// limits are supplied through this form.
			m_ctx = new PaintContext(inset, canvasSize, inverted);
		}

		/**
		 * Creates a new LazyPainter object.
		 */
		LazyPainter(String className, int which, Insets inset, Dimension canvasSize, boolean inverted, CacheMode cacheMode,
				double maxH, double maxV) {
			// Same precondition as the shorter constructor, checked for the same reason.
			if (className == null) {
				// Precondition.
				throw new IllegalArgumentException("The className must be specified");
			}

			m_className = className;
			m_which = which;
			// Every registration below builds a fresh Insets and Dimension, so no two contexts
			// share those objects.
			m_ctx = new PaintContext(inset, canvasSize, inverted, cacheMode, maxH, maxV);
		}

		/**
		 * Loads the painter class and instantiates it with the paint context
		 * and state; returns null if that fails.
		 */
		@Override
		public Object createValue(UIDefaults table) {
			// Wraps every reflective step, so any Exception from loading, lookup or construction
			// ends in the catch below and yields null.
			try {
				Object loader;

				// Picks the loader in three steps: the table's "ClassLoader" entry if it holds a
				// ClassLoader, else the thread's context loader, else the system loader. The
				// assignment sits inside the condition and runs only when table is not null,
				// because || stops at a null table.
				if ((table == null) || !((loader = table.get("ClassLoader")) instanceof ClassLoader)) {
					loader = Thread.currentThread().getContextClassLoader();

					// The context loader may be unset on a thread, which is why the system loader
					// is the last fallback.
					if (loader == null) {
						loader = ClassLoader.getSystemClassLoader();
					}
				}

				// Passing true runs the class's static initializers here, on the thread doing the
				// lookup.
				Class c = Class.forName(m_className, true, (ClassLoader) loader);
				// Integer.TYPE is the primitive int, so the painter needs a public constructor
				// taking (PaintContext, int); one taking Integer does not match, and the resulting
				// NoSuchMethodException is caught below.
				Constructor constructor = c.getConstructor(PaintContext.class, Integer.TYPE);

				if (constructor == null) {
					throw new NullPointerException("Failed to find the constructor for the class: " + m_className);
				}

				// m_which is boxed to Integer for newInstance and unboxed into the int parameter.
				// The new painter is what UIDefaults returns for the key.
				return constructor.newInstance(m_ctx, m_which);
			} catch (Exception e) {
				// Covers ClassNotFoundException, NoSuchMethodException and
				// InvocationTargetException wrapping a failure inside the painter constructor.
				// Errors such as ExceptionInInitializerError are not Exceptions and pass through.
				e.printStackTrace();
				// A null result means the lookup yields no painter for that key.
				return null;
			}
		}
	}

	/******** Painters ********/

	public static void AddZenlatroComboBoxUI(final UIDefaults defaults) {

		// ColorUIResource marks the value as coming from the look and feel. One instance serves as
		// the disabled text foreground for the spinner field, the combo box renderer and text
		// field, and the text, formatted and password fields.
		final ColorUIResource TEXT_FOREGROUND_DISABLED = new ColorUIResource(120, 120, 120);
		final ColorUIResource TEXTFIELD_BACKGROUND_SELECTED = new ColorUIResource(255, 230, 230);

		// Spinner UI settings
		defaults.put("Spinner.contentMargins", new InsetsUIResource(0, 0, 0, 0));
		// Zero margins on the spinner and its editor put all padding into the nested formatted
		// text field set on the next line.
		defaults.put("Spinner:\"Spinner.editor\".contentMargins", new InsetsUIResource(0, 0, 0, 0));
		// InsetsUIResource takes top, left, bottom, right: 6 above, 6 left, 5 below and 6 right of
		// the spinner text.
		defaults.put("Spinner:Panel:\"Spinner.formattedTextField\".contentMargins", new InsetsUIResource(6, 6, 5, 6));
		// The spinner field painters are numbered 1 to 5 for Disabled, Enabled, Focused, Selected
		// and Focused+Selected. All share insets 5,3,3,1 on a 64 by 24 canvas, nine-square scaling
		// and unlimited limits both ways.
		defaults.put("Spinner:Panel:\"Spinner.formattedTextField\"[Disabled].backgroundPainter", new LazyPainter(
				"de.zenlatro.richclient.painter.SpinnerTextfieldPainter", 1, new Insets(5, 3, 3, 1), new Dimension(
						64, 24), false, PaintContext.CacheMode.NINE_SQUARE_SCALE, Double.POSITIVE_INFINITY,
						Double.POSITIVE_INFINITY));
		defaults.put("Spinner:Panel:\"Spinner.formattedTextField\"[Enabled].backgroundPainter", new LazyPainter(
				"de.zenlatro.richclient.painter.SpinnerTextfieldPainter", 2, new Insets(5, 3, 3, 1), new Dimension(64,
						24), false, PaintContext.CacheMode.NINE_SQUARE_SCALE, Double.POSITIVE_INFINITY,
				Double.POSITIVE_INFINITY));
		defaults.put("Spinner:Panel:\"Spinner.formattedTextField\"[Focused].backgroundPainter", new LazyPainter(
				"de.zenlatro.richclient.painter.SpinnerTextfieldPainter", 3, new Insets(5, 3, 3, 1), new Dimension(64,
						24), false, PaintContext.CacheMode.NINE_SQUARE_SCALE, Double.POSITIVE_INFINITY,
				Double.POSITIVE_INFINITY));
		defaults.put("Spinner:Panel:\"Spinner.formattedTextField\"[Selected].backgroundPainter", new LazyPainter(
				"de.zenlatro.richclient.painter.SpinnerTextfieldPainter", 4, new Insets(5, 3, 3, 1), new Dimension(64,
						24), false, PaintContext.CacheMode.NINE_SQUARE_SCALE, Double.POSITIVE_INFINITY,
				Double.POSITIVE_INFINITY));
		// The combined Focused+Selected state has its own key and number 5, apart from the single
		// Focused and Selected entries.
		defaults.put("Spinner:Panel:\"Spinner.formattedTextField\"[Focused+Selected].backgroundPainter",
				new LazyPainter("de.zenlatro.richclient.painter.SpinnerTextfieldPainter", 5, new Insets(5, 3, 3, 1),
						new Dimension(64, 24), false, PaintContext.CacheMode.NINE_SQUARE_SCALE,
						Double.POSITIVE_INFINITY, Double.POSITIVE_INFINITY));
		// Reuses the shared disabled gray so the spinner text matches the other disabled fields.
		defaults.put("Spinner:Panel:\"Spinner.formattedTextField\"[Disabled].textForeground", TEXT_FOREGROUND_DISABLED);

		// RadioButton UI
		defaults.put("RadioButton.contentMargins", new InsetsUIResource(2, 2, 2, 2));

		// The radio button icon painters run from 3 for Disabled to 16 for Disabled+Selected,
		// fourteen entries in key order. Each uses an 18 by 18 canvas with 5 pixel insets on every
		// side, leaving an 8 by 8 center, plus FIXED_SIZES with int limits 1 and 1 widened to
		// double.
		defaults.put("RadioButton[Disabled].iconPainter", new LazyPainter(
				"de.zenlatro.richclient.painter.RadioButtonPainter", 3, new Insets(5, 5, 5, 5), new Dimension(18, 18),
				false, PaintContext.CacheMode.FIXED_SIZES, 1, 1));
		defaults.put("RadioButton[Enabled].iconPainter", new LazyPainter(
				"de.zenlatro.richclient.painter.RadioButtonPainter", 4, new Insets(5, 5, 5, 5), new Dimension(18, 18),
				false, PaintContext.CacheMode.FIXED_SIZES, 1, 1));
		defaults.put("RadioButton[Focused].iconPainter", new LazyPainter(
				"de.zenlatro.richclient.painter.RadioButtonPainter", 5, new Insets(5, 5, 5, 5), new Dimension(18, 18),
				false, PaintContext.CacheMode.FIXED_SIZES, 1, 1));
		defaults.put("RadioButton[MouseOver].iconPainter", new LazyPainter(
				"de.zenlatro.richclient.painter.RadioButtonPainter", 6, new Insets(5, 5, 5, 5), new Dimension(18, 18),
				false, PaintContext.CacheMode.FIXED_SIZES, 1, 1));
		defaults.put("RadioButton[Focused+MouseOver].iconPainter", new LazyPainter(
				"de.zenlatro.richclient.painter.RadioButtonPainter", 7, new Insets(5, 5, 5, 5), new Dimension(18, 18),
				false, PaintContext.CacheMode.FIXED_SIZES, 1, 1));
		defaults.put("RadioButton[Pressed].iconPainter", new LazyPainter(
				"de.zenlatro.richclient.painter.RadioButtonPainter", 8, new Insets(5, 5, 5, 5), new Dimension(18, 18),
				false, PaintContext.CacheMode.FIXED_SIZES, 1, 1));
		defaults.put("RadioButton[Focused+Pressed].iconPainter", new LazyPainter(
				"de.zenlatro.richclient.painter.RadioButtonPainter", 9, new Insets(5, 5, 5, 5), new Dimension(18, 18),
				false, PaintContext.CacheMode.FIXED_SIZES, 1, 1));
		// Selected states start at 10, so 3 to 9 cover the unselected states and 10 to 16 their
		// selected counterparts.
		defaults.put("RadioButton[Selected].iconPainter", new LazyPainter(
				"de.zenlatro.richclient.painter.RadioButtonPainter", 10, new Insets(5, 5, 5, 5), new Dimension(18, 18),
				false, PaintContext.CacheMode.FIXED_SIZES, 1, 1));
		defaults.put("RadioButton[Focused+Selected].iconPainter", new LazyPainter(
				"de.zenlatro.richclient.painter.RadioButtonPainter", 11, new Insets(5, 5, 5, 5), new Dimension(18, 18),
				false, PaintContext.CacheMode.FIXED_SIZES, 1, 1));
		defaults.put("RadioButton[Pressed+Selected].iconPainter", new LazyPainter(
				"de.zenlatro.richclient.painter.RadioButtonPainter", 12, new Insets(5, 5, 5, 5), new Dimension(18, 18),
				false, PaintContext.CacheMode.FIXED_SIZES, 1, 1));
		defaults.put("RadioButton[Focused+Pressed+Selected].iconPainter", new LazyPainter(
				"de.zenlatro.richclient.painter.RadioButtonPainter", 13, new Insets(5, 5, 5, 5), new Dimension(18, 18),
				false, PaintContext.CacheMode.FIXED_SIZES, 1, 1));
		defaults.put("RadioButton[MouseOver+Selected].iconPainter", new LazyPainter(
				"de.zenlatro.richclient.painter.RadioButtonPainter", 14, new Insets(5, 5, 5, 5), new Dimension(18, 18),
				false, PaintContext.CacheMode.FIXED_SIZES, 1, 1));
		defaults.put("RadioButton[Focused+MouseOver+Selected].iconPainter", new LazyPainter(
				"de.zenlatro.richclient.painter.RadioButtonPainter", 15, new Insets(5, 5, 5, 5), new Dimension(18, 18),
				false, PaintContext.CacheMode.FIXED_SIZES, 1, 1));
		defaults.put("RadioButton[Disabled+Selected].iconPainter", new LazyPainter(
				"de.zenlatro.richclient.painter.RadioButtonPainter", 16, new Insets(5, 5, 5, 5), new Dimension(18, 18),
				false, PaintContext.CacheMode.FIXED_SIZES, 1, 1));

		// CheckBox UI
		defaults.put("CheckBox[Disabled].iconPainter", new LazyPainter(
				"de.zenlatro.richclient.painter.CheckBoxPainter", 3, new Insets(5, 5, 5, 5), new Dimension(18, 18),
				false, PaintContext.CacheMode.FIXED_SIZES, 1, 1));
		// Check boxes repeat the radio button geometry and numbering, 3 to 16. The numbers go to
		// CheckBoxPainter, so matching values with RadioButtonPainter ties the two classes to
		// nothing.
		defaults.put("CheckBox[Enabled].iconPainter", new LazyPainter(
				"de.zenlatro.richclient.painter.CheckBoxPainter", 4, new Insets(5, 5, 5, 5), new Dimension(18, 18),
				false, PaintContext.CacheMode.FIXED_SIZES, 1, 1));
		defaults.put("CheckBox[Focused].iconPainter", new LazyPainter(
				"de.zenlatro.richclient.painter.CheckBoxPainter", 5, new Insets(5, 5, 5, 5), new Dimension(18, 18),
				false, PaintContext.CacheMode.FIXED_SIZES, 1, 1));
		defaults.put("CheckBox[MouseOver].iconPainter", new LazyPainter(
				"de.zenlatro.richclient.painter.CheckBoxPainter", 6, new Insets(5, 5, 5, 5), new Dimension(18, 18),
				false, PaintContext.CacheMode.FIXED_SIZES, 1, 1));
		defaults.put("CheckBox[Focused+MouseOver].iconPainter", new LazyPainter(
				"de.zenlatro.richclient.painter.CheckBoxPainter", 7, new Insets(5, 5, 5, 5), new Dimension(18, 18),
				false, PaintContext.CacheMode.FIXED_SIZES, 1, 1));
		defaults.put("CheckBox[Pressed].iconPainter", new LazyPainter(
				"de.zenlatro.richclient.painter.CheckBoxPainter", 8, new Insets(5, 5, 5, 5), new Dimension(18, 18),
				false, PaintContext.CacheMode.FIXED_SIZES, 1, 1));
		defaults.put("CheckBox[Focused+Pressed].iconPainter", new LazyPainter(
				"de.zenlatro.richclient.painter.CheckBoxPainter", 9, new Insets(5, 5, 5, 5), new Dimension(18, 18),
				false, PaintContext.CacheMode.FIXED_SIZES, 1, 1));
		defaults.put("CheckBox[Selected].iconPainter", new LazyPainter(
				"de.zenlatro.richclient.painter.CheckBoxPainter", 10, new Insets(5, 5, 5, 5), new Dimension(18, 18),
				false, PaintContext.CacheMode.FIXED_SIZES, 1, 1));
		defaults.put("CheckBox[Focused+Selected].iconPainter", new LazyPainter(
				"de.zenlatro.richclient.painter.CheckBoxPainter", 11, new Insets(5, 5, 5, 5), new Dimension(18, 18),
				false, PaintContext.CacheMode.FIXED_SIZES, 1, 1));
		defaults.put("CheckBox[Pressed+Selected].iconPainter", new LazyPainter(
				"de.zenlatro.richclient.painter.CheckBoxPainter", 12, new Insets(5, 5, 5, 5), new Dimension(18, 18),
				false, PaintContext.CacheMode.FIXED_SIZES, 1, 1));
		defaults.put("CheckBox[Focused+Pressed+Selected].iconPainter", new LazyPainter(
				"de.zenlatro.richclient.painter.CheckBoxPainter", 13, new Insets(5, 5, 5, 5), new Dimension(18, 18),
				false, PaintContext.CacheMode.FIXED_SIZES, 1, 1));
		defaults.put("CheckBox[MouseOver+Selected].iconPainter", new LazyPainter(
				"de.zenlatro.richclient.painter.CheckBoxPainter", 14, new Insets(5, 5, 5, 5), new Dimension(18, 18),
				false, PaintContext.CacheMode.FIXED_SIZES, 1, 1));
		defaults.put("CheckBox[Focused+MouseOver+Selected].iconPainter", new LazyPainter(
				"de.zenlatro.richclient.painter.CheckBoxPainter", 15, new Insets(5, 5, 5, 5), new Dimension(18, 18),
				false, PaintContext.CacheMode.FIXED_SIZES, 1, 1));
		defaults.put("CheckBox[Disabled+Selected].iconPainter", new LazyPainter(
				"de.zenlatro.richclient.painter.CheckBoxPainter", 16, new Insets(5, 5, 5, 5), new Dimension(18, 18),
				false, PaintContext.CacheMode.FIXED_SIZES, 1, 1));

		// ComboBox UI
		defaults.put("ComboBox.rendererUseListColors", Boolean.FALSE);
		// The non-editable combo box backgrounds are numbered 1 to 9 on an 83 by 24 canvas with
		// insets 8,9,8,19. The horizontal insets take 9 + 19 = 28 of 83 pixels, leaving 55 in the
		// middle, and the vertical ones take 16 of 24. The vertical limit is 2.0, while the
		// horizontal one is unlimited.
		defaults.put("ComboBox[Disabled].backgroundPainter", new LazyPainter(
				"de.zenlatro.richclient.painter.ComboBoxPainter", 1, new Insets(8, 9, 8, 19), new Dimension(83, 24),
				false, PaintContext.CacheMode.NINE_SQUARE_SCALE, Double.POSITIVE_INFINITY, 2.0));
		defaults.put("ComboBox[Disabled+Pressed].backgroundPainter", new LazyPainter(
				"de.zenlatro.richclient.painter.ComboBoxPainter", 2, new Insets(8, 9, 8, 19), new Dimension(83, 24),
				false, PaintContext.CacheMode.NINE_SQUARE_SCALE, Double.POSITIVE_INFINITY, 2.0));
		defaults.put("ComboBox[Enabled].backgroundPainter", new LazyPainter(
				"de.zenlatro.richclient.painter.ComboBoxPainter", 3, new Insets(8, 9, 8, 19), new Dimension(83, 24),
				false, PaintContext.CacheMode.NINE_SQUARE_SCALE, Double.POSITIVE_INFINITY, 2.0));
		defaults.put("ComboBox[Focused].backgroundPainter", new LazyPainter(
				"de.zenlatro.richclient.painter.ComboBoxPainter", 4, new Insets(8, 9, 8, 19), new Dimension(83, 24),
				false, PaintContext.CacheMode.NINE_SQUARE_SCALE, Double.POSITIVE_INFINITY, 2.0));
		defaults.put("ComboBox[Focused+MouseOver].backgroundPainter", new LazyPainter(
				"de.zenlatro.richclient.painter.ComboBoxPainter", 5, new Insets(8, 9, 8, 19), new Dimension(83, 24),
				false, PaintContext.CacheMode.NINE_SQUARE_SCALE, Double.POSITIVE_INFINITY, 2.0));
		defaults.put("ComboBox[MouseOver].backgroundPainter", new LazyPainter(
				"de.zenlatro.richclient.painter.ComboBoxPainter", 6, new Insets(8, 9, 8, 19), new Dimension(83, 24),
				false, PaintContext.CacheMode.NINE_SQUARE_SCALE, Double.POSITIVE_INFINITY, 2.0));
		defaults.put("ComboBox[Focused+Pressed].backgroundPainter", new LazyPainter(
				"de.zenlatro.richclient.painter.ComboBoxPainter", 7, new Insets(8, 9, 8, 19), new Dimension(83, 24),
				false, PaintContext.CacheMode.NINE_SQUARE_SCALE, Double.POSITIVE_INFINITY, 2.0));
		defaults.put("ComboBox[Pressed].backgroundPainter", new LazyPainter(
				"de.zenlatro.richclient.painter.ComboBoxPainter", 8, new Insets(8, 9, 8, 19), new Dimension(83, 24),
				false, PaintContext.CacheMode.NINE_SQUARE_SCALE, Double.POSITIVE_INFINITY, 2.0));
		// Enabled+Selected, number 9, is the last non-editable state; the editable entries switch
		// to other canvas sizes and insets.
		defaults.put("ComboBox[Enabled+Selected].backgroundPainter", new LazyPainter(
				"de.zenlatro.richclient.painter.ComboBoxPainter", 9, new Insets(8, 9, 8, 19), new Dimension(83, 24),
				false, PaintContext.CacheMode.NINE_SQUARE_SCALE, Double.POSITIVE_INFINITY, 2.0));
		// Editable Disabled and Enabled, numbers 10 and 11, use a smaller 79 by 21 canvas with
		// insets 6,5,6,17.
		defaults.put("ComboBox[Disabled+Editable].backgroundPainter", new LazyPainter(
				"de.zenlatro.richclient.painter.ComboBoxPainter", 10, new Insets(6, 5, 6, 17), new Dimension(79, 21),
				false, PaintContext.CacheMode.NINE_SQUARE_SCALE, Double.POSITIVE_INFINITY, 2.0));
		defaults.put("ComboBox[Editable+Enabled].backgroundPainter", new LazyPainter(
				"de.zenlatro.richclient.painter.ComboBoxPainter", 11, new Insets(6, 5, 6, 17), new Dimension(79, 21),
				false, PaintContext.CacheMode.NINE_SQUARE_SCALE, Double.POSITIVE_INFINITY, 2.0));
		// Editable+Focused has its own geometry: even 5 pixel insets on a 142 by 27 canvas, so it
		// scales from a different template than the other editable states.
		defaults.put("ComboBox[Editable+Focused].backgroundPainter", new LazyPainter(
				"de.zenlatro.richclient.painter.ComboBoxPainter", 12, new Insets(5, 5, 5, 5), new Dimension(142, 27),
				false, PaintContext.CacheMode.NINE_SQUARE_SCALE, Double.POSITIVE_INFINITY, 2.0));
		// Editable MouseOver and Pressed, 13 and 14, use uneven vertical insets, 4 above and 5
		// below, on the 79 by 21 canvas.
		defaults.put("ComboBox[Editable+MouseOver].backgroundPainter", new LazyPainter(
				"de.zenlatro.richclient.painter.ComboBoxPainter", 13, new Insets(4, 5, 5, 17), new Dimension(79, 21),
				false, PaintContext.CacheMode.NINE_SQUARE_SCALE, Double.POSITIVE_INFINITY, 2.0));
		defaults.put("ComboBox[Editable+Pressed].backgroundPainter", new LazyPainter(
				"de.zenlatro.richclient.painter.ComboBoxPainter", 14, new Insets(4, 5, 5, 17), new Dimension(79, 21),
				false, PaintContext.CacheMode.NINE_SQUARE_SCALE, Double.POSITIVE_INFINITY, 2.0));

		// Gives the disabled combo box renderer the shared gray text.
		defaults.put("ComboBox:\"ComboBox.renderer\"[Disabled].textForeground", TEXT_FOREGROUND_DISABLED);
		// Pads the editable combo box text 8 pixels on the left and 3 on the right, with nothing
		// above or below.
		defaults.put("ComboBox:\"ComboBox.textField\".contentMargins", new InsetsUIResource(0, 8, 0, 3));
		defaults.put("ComboBox:\"ComboBox.textField\"[Disabled].textForeground", TEXT_FOREGROUND_DISABLED);

		// The combo box text field painters number 1 for Disabled and 2 for Enabled. They use the
		// spinner field's insets and canvas but cap vertical scaling at 2.0 like the rest of the
		// combo box.
		defaults.put("ComboBox:\"ComboBox.textField\"[Disabled].backgroundPainter", new LazyPainter(
				"de.zenlatro.richclient.painter.ComboBoxTextfieldPainter", 1, new Insets(5, 3, 3, 1), new Dimension(64,
						24), false, PaintContext.CacheMode.NINE_SQUARE_SCALE, Double.POSITIVE_INFINITY, 2.0));
		defaults.put("ComboBox:\"ComboBox.textField\"[Enabled].backgroundPainter", new LazyPainter(
				"de.zenlatro.richclient.painter.ComboBoxTextfieldPainter", 2, new Insets(5, 3, 3, 1), new Dimension(64,
						24), false, PaintContext.CacheMode.NINE_SQUARE_SCALE, Double.POSITIVE_INFINITY, 2.0));

		// ArrowButton Painter
		defaults.put("ComboBox:\"ComboBox.arrowButton\"[Editable+Enabled].backgroundPainter", new LazyPainter(
				"de.zenlatro.richclient.painter.ComboBoxArrowButtonPainter", 6, new Insets(8, 1, 8, 8),
				new Dimension(20, 24), false, PaintContext.CacheMode.NINE_SQUARE_SCALE, Double.POSITIVE_INFINITY, 2.0));
		// The editable arrow button painters use 6 for Enabled, 7 for MouseOver and 8 for Pressed,
		// on a 20 by 24 canvas with insets 8,1,8,8, leaving a 1 pixel left edge.
		defaults.put("ComboBox:\"ComboBox.arrowButton\"[Editable+MouseOver].backgroundPainter", new LazyPainter(
				"de.zenlatro.richclient.painter.ComboBoxArrowButtonPainter", 7, new Insets(8, 1, 8, 8), new Dimension(
						20, 24), false, PaintContext.CacheMode.NINE_SQUARE_SCALE, Double.POSITIVE_INFINITY, 2.0));
		defaults.put("ComboBox:\"ComboBox.arrowButton\"[Editable+Pressed].backgroundPainter", new LazyPainter(
				"de.zenlatro.richclient.painter.ComboBoxArrowButtonPainter", 8, new Insets(8, 1, 8, 8), new Dimension(
						20, 24), false, PaintContext.CacheMode.NINE_SQUARE_SCALE, Double.POSITIVE_INFINITY, 2.0));
		// The disabled arrow button gets number 5 under both state orders, Editable+Disabled here
		// and Disabled+Editable below. Each order is a separate Hashtable key with its own
		// LazyPainter.
		defaults.put("ComboBox:\"ComboBox.arrowButton\"[Editable+Disabled].backgroundPainter", new LazyPainter(
				"de.zenlatro.richclient.painter.ComboBoxArrowButtonPainter", 5, new Insets(8, 1, 8, 8), new Dimension(
						20, 24), false, PaintContext.CacheMode.NINE_SQUARE_SCALE, Double.POSITIVE_INFINITY, 2.0));
		defaults.put("ComboBox:\"ComboBox.arrowButton\"[Disabled+Editable].backgroundPainter", new LazyPainter(
				"de.zenlatro.richclient.painter.ComboBoxArrowButtonPainter", 5, new Insets(8, 1, 8, 8), new Dimension(
						20, 24), false, PaintContext.CacheMode.NINE_SQUARE_SCALE, Double.POSITIVE_INFINITY, 2.0));

		// TextField UI
		defaults.put("TextField.contentMargins", new InsetsUIResource(6, 8, 6, 12));
		// Disabled text in plain text fields uses the shared gray.
		defaults.put("TextField[Disabled].textForeground", TEXT_FOREGROUND_DISABLED);

		// TextfieldPainter backgrounds are 1 for Disabled, 2 for Enabled and 3 for Selected, with
		// insets 5,3,3,5 on a 64 by 24 canvas and unlimited scaling both ways.
		defaults.put("TextField[Disabled].backgroundPainter",
				new LazyPainter("de.zenlatro.richclient.painter.TextfieldPainter", 1, new Insets(5, 3, 3, 5),
						new Dimension(64, 24), false, PaintContext.CacheMode.NINE_SQUARE_SCALE,
						Double.POSITIVE_INFINITY, Double.POSITIVE_INFINITY));
		defaults.put("TextField[Enabled].backgroundPainter",
				new LazyPainter("de.zenlatro.richclient.painter.TextfieldPainter", 2, new Insets(5, 3, 3, 5),
						new Dimension(64, 24), false, PaintContext.CacheMode.NINE_SQUARE_SCALE,
						Double.POSITIVE_INFINITY, Double.POSITIVE_INFINITY));
		defaults.put("TextField[Selected].backgroundPainter",
				new LazyPainter("de.zenlatro.richclient.painter.TextfieldPainter", 3, new Insets(5, 3, 3, 5),
						new Dimension(64, 24), false, PaintContext.CacheMode.NINE_SQUARE_SCALE,
						Double.POSITIVE_INFINITY, Double.POSITIVE_INFINITY));

		// The Enabled and Disabled borders both pass 6, so any difference between the two borders
		// cannot come from the number.
		defaults.put("TextField[Enabled].borderPainter", new LazyPainter(
				"de.zenlatro.richclient.painter.TextfieldPainter", 6, new Insets(5, 3, 3, 5), new Dimension(64, 24),
				false, PaintContext.CacheMode.NINE_SQUARE_SCALE, Double.POSITIVE_INFINITY, Double.POSITIVE_INFINITY));
		defaults.put("TextField[Disabled].borderPainter", new LazyPainter(
				"de.zenlatro.richclient.painter.TextfieldPainter", 6, new Insets(5, 3, 3, 5), new Dimension(64, 24),
				false, PaintContext.CacheMode.NINE_SQUARE_SCALE, Double.POSITIVE_INFINITY, Double.POSITIVE_INFINITY));

		// Formatted text fields repeat the text field margins, 6,8,6,12, and the same painter
		// numbers, so both field types look alike.
		defaults.put("FormattedTextField.contentMargins", new InsetsUIResource(6, 8, 6, 12));
		defaults.put("FormattedTextField[Disabled].textForeground", TEXT_FOREGROUND_DISABLED);

		// Same numbers 1 to 3 as the plain text field backgrounds.
		defaults.put("FormattedTextField[Disabled].backgroundPainter",
				new LazyPainter("de.zenlatro.richclient.painter.TextfieldPainter", 1, new Insets(5, 3, 3, 5),
						new Dimension(64, 24), false, PaintContext.CacheMode.NINE_SQUARE_SCALE,
						Double.POSITIVE_INFINITY, Double.POSITIVE_INFINITY));
		defaults.put("FormattedTextField[Enabled].backgroundPainter",
				new LazyPainter("de.zenlatro.richclient.painter.TextfieldPainter", 2, new Insets(5, 3, 3, 5),
						new Dimension(64, 24), false, PaintContext.CacheMode.NINE_SQUARE_SCALE,
						Double.POSITIVE_INFINITY, Double.POSITIVE_INFINITY));
		defaults.put("FormattedTextField[Selected].backgroundPainter",
				new LazyPainter("de.zenlatro.richclient.painter.TextfieldPainter", 3, new Insets(5, 3, 3, 5),
						new Dimension(64, 24), false, PaintContext.CacheMode.NINE_SQUARE_SCALE,
						Double.POSITIVE_INFINITY, Double.POSITIVE_INFINITY));

		// Formatted text field borders also pass 6 in both states.
		defaults.put("FormattedTextField[Enabled].borderPainter", new LazyPainter(
				"de.zenlatro.richclient.painter.TextfieldPainter", 6, new Insets(5, 3, 3, 5), new Dimension(64, 24),
				false, PaintContext.CacheMode.NINE_SQUARE_SCALE, Double.POSITIVE_INFINITY, Double.POSITIVE_INFINITY));
		defaults.put("FormattedTextField[Disabled].borderPainter", new LazyPainter(
				"de.zenlatro.richclient.painter.TextfieldPainter", 6, new Insets(5, 3, 3, 5), new Dimension(64, 24),
				false, PaintContext.CacheMode.NINE_SQUARE_SCALE, Double.POSITIVE_INFINITY, Double.POSITIVE_INFINITY));

		// Password fields keep the 6,8,6 top, left and bottom margins but use a right margin of 6
		// instead of 12.
		defaults.put("PasswordField.contentMargins", new InsetsUIResource(6, 8, 6, 6));
		defaults.put("PasswordField[Disabled].textForeground", TEXT_FOREGROUND_DISABLED);

		// The same TextfieldPainter numbers 1 to 3 as the other text field types.
		defaults.put("PasswordField[Disabled].backgroundPainter",
				new LazyPainter("de.zenlatro.richclient.painter.TextfieldPainter", 1, new Insets(5, 3, 3, 5),
						new Dimension(64, 24), false, PaintContext.CacheMode.NINE_SQUARE_SCALE,
						Double.POSITIVE_INFINITY, Double.POSITIVE_INFINITY));
		defaults.put("PasswordField[Enabled].backgroundPainter",
				new LazyPainter("de.zenlatro.richclient.painter.TextfieldPainter", 2, new Insets(5, 3, 3, 5),
						new Dimension(64, 24), false, PaintContext.CacheMode.NINE_SQUARE_SCALE,
						Double.POSITIVE_INFINITY, Double.POSITIVE_INFINITY));
		defaults.put("PasswordField[Selected].backgroundPainter",
				new LazyPainter("de.zenlatro.richclient.painter.TextfieldPainter", 3, new Insets(5, 3, 3, 5),
						new Dimension(64, 24), false, PaintContext.CacheMode.NINE_SQUARE_SCALE,
						Double.POSITIVE_INFINITY, Double.POSITIVE_INFINITY));

		// Password field borders pass 6 for both states like the other fields. This is the last
		// lazy entry; the text area's disabled background after it is a FillPainter built at once
		// with the fixed color field.
		defaults.put("PasswordField[Enabled].borderPainter", new LazyPainter(
				"de.zenlatro.richclient.painter.TextfieldPainter", 6, new Insets(5, 3, 3, 5), new Dimension(64, 24),
				false, PaintContext.CacheMode.NINE_SQUARE_SCALE, Double.POSITIVE_INFINITY, Double.POSITIVE_INFINITY));
		defaults.put("PasswordField[Disabled].borderPainter", new LazyPainter(
				"de.zenlatro.richclient.painter.TextfieldPainter", 6, new Insets(5, 3, 3, 5), new Dimension(64, 24),
				false, PaintContext.CacheMode.NINE_SQUARE_SCALE, Double.POSITIVE_INFINITY, Double.POSITIVE_INFINITY));

		// TextArea UI
		defaults.put("TextArea[Disabled].backgroundPainter", new FillPainter(COLOR_TEXTAREA_DISABLED_BACKGROUND));

	}
}
