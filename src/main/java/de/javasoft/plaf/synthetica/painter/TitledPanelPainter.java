package de.javasoft.plaf.synthetica.painter;

import de.javasoft.plaf.synthetica.SyntheticaLookAndFeel;
import de.javasoft.plaf.synthetica.SyntheticaState;

import java.awt.Graphics;

import org.jdesktop.swingx.JXTitledPanel;

/**
 * Paints the title background and the border of a {@link JXTitledPanel} in colors looked up per
 * panel.
 * <p>
 * @see de.javasoft.plaf.synthetica.TitledPanelUI
 */
public class TitledPanelPainter {

	/**
	 * Holds no per-panel state, so one instance serves every titled panel.
	 */
	private static final TitledPanelPainter instance = new TitledPanelPainter();

	public static TitledPanelPainter getInstance() {
		return instance;
	}

	public void paintTitledPanelTitleBackground(JXTitledPanel titledPanel, SyntheticaState state, Graphics g, int x, int y, int w, int h) {
		// Fills the whole area. The outline comes from the border methods.
		g.setColor(SyntheticaLookAndFeel.getColor("Synthetica.titledPanel.title.background", titledPanel));
		g.fillRect(x, y, w, h);
	}

	/**
	 * Outlines the title region as the body is outlined.
	 */
	public void paintTitledPanelTitleBorder(JXTitledPanel titledPanel, SyntheticaState state, Graphics g, int x, int y, int w, int h) {
		// Uses the same color key and geometry as the body border.
		paintTitledPanelBorder(titledPanel, state, g, x, y, w, h);
	}

	public void paintTitledPanelBorder(JXTitledPanel titledPanel, SyntheticaState state, Graphics g, int x, int y, int w, int h) {
		g.setColor(SyntheticaLookAndFeel.getColor("Synthetica.titledPanel.border.color", titledPanel));
		// drawRect covers w + 1 by h + 1 pixels, so one is taken off. On a 200 by 120 panel the
		// outline ends at pixel (199, 119).
		g.drawRect(x, y, w - 1, h - 1);
	}
}
