package de.javasoft.plaf.synthetica;

import java.awt.Color;
import java.awt.Component;
import java.awt.Insets;
import java.text.ParseException;

import javax.swing.UIDefaults;
import javax.swing.UIManager;
import javax.swing.plaf.InsetsUIResource;
import javax.swing.plaf.synth.SynthLookAndFeel;

import org.jdesktop.swingx.JXTaskPane;
import org.jdesktop.swingx.JXTipOfTheDay;
import org.jdesktop.swingx.JXTitledPanel;

/**
 * Synth based look and feel that installs {@link TaskPaneUI}, {@link TipOfTheDayUI} and
 * {@link TitledPanelUI}, and looks up their values per component.
 */
public class SyntheticaLookAndFeel extends SynthLookAndFeel {

	/**
	 * Loads the theme from the class's own package. A theme that fails to parse leaves the look
	 * and feel unusable, so the checked ParseException is rethrown unchecked.
	 */
	public SyntheticaLookAndFeel() {
		try {
			// The theme gives every region a font and colors; TitledPanelUI paints its caption
			// through a SynthStyle.
			load(SyntheticaLookAndFeel.class.getResourceAsStream("theme.xml"), SyntheticaLookAndFeel.class);
		} catch (ParseException e) {
			throw new IllegalStateException(e);
		}
	}

	public UIDefaults getDefaults() {
		UIDefaults defaults = super.getDefaults();
		// SwingX's addons only add their own UIs and colors where these keys are unset. Colors are
		// no UIResources: Synth paints a label's text in its style's color unless the label's
		// foreground is no UIResource, and the task pane's title is painted by a label.
		defaults.putDefaults(new Object[] {
			JXTaskPane.uiClassID, TaskPaneUI.class.getName(),
			JXTipOfTheDay.uiClassID, TipOfTheDayUI.class.getName(),
			JXTitledPanel.uiClassID, TitledPanelUI.class.getName(),
			"Synthetica.tipOfTheDay.icon", "tipOfTheDay.png",
			"Synthetica.titledPanel.title.insets", new InsetsUIResource(4, 8, 4, 8),
			"Synthetica.titledPanel.title.background", new Color(0xC6D3F0),
			"Synthetica.titledPanel.border.color", new Color(0x7A93C8),
			"Synthetica.titledPanel.border.insets", new InsetsUIResource(1, 1, 1, 1),
			"TextField.background", Color.WHITE,
			"TaskPane.titleForeground", new Color(0x1E3A6E),
			"TaskPane.titleOver", new Color(0x4A78C8),
			"TaskPane.titleBackgroundGradientStart", Color.WHITE,
			"TaskPane.titleBackgroundGradientEnd", new Color(0xC6D3F0),
			"TaskPane.specialTitleForeground", Color.WHITE,
			"TaskPane.specialTitleOver", new Color(0xCCDDFF),
			"TaskPane.specialTitleBackground", new Color(0x2A5BB8),
		});
		return defaults;
	}

	/**
	 * Looks up a value for the component: first under the key suffixed with the component's name,
	 * then under the key alone.
	 */
	public static Object get(String key, Component c) {
		// For the key "TaskPane.font" and a component named "files", "TaskPane.font.files" is
		// tried first. An unnamed component, or a null named value, falls back to the plain key.
		// The component must not be null.
		Object value = c.getName() == null ? null : UIManager.get(key + "." + c.getName());
		return value == null ? UIManager.get(key) : value;
	}

	public static Color getColor(String key, Component c) {
		Object value = get(key, c);
		// Gives null both when the key is missing and when its value is no Color.
		return value instanceof Color ? (Color) value : null;
	}

	/**
	 * Returns a copy, since callers change the insets they get.
	 */
	public static Insets getInsets(String key, Component c) {
		Object value = get(key, c);
		return value instanceof Insets ? (Insets) ((Insets) value).clone() : null;
	}

	public static boolean getBoolean(String key, Component c) {
		// Only Boolean.TRUE counts. A missing key or a value of any other type gives false.
		return Boolean.TRUE.equals(get(key, c));
	}

	public static int getInt(String key, Component c, int defaultValue) {
		Object value = get(key, c);
		// Only an Integer value is used. Other number types give the default.
		return value instanceof Integer ? (Integer) value : defaultValue;
	}
}
