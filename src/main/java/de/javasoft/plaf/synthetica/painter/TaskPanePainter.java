/*
 * Paints a task pane's title bar: the background, the arrow that shows whether the pane is
 * expanded, and a dotted focus rectangle. Every color comes from SyntheticaLookAndFeel.getColor
 * with the task pane, so a pane with a name can take its own colors under the key plus that name.
 */
package de.javasoft.plaf.synthetica.painter;

import de.javasoft.plaf.synthetica.SyntheticaLookAndFeel;
import de.javasoft.plaf.synthetica.SyntheticaState;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;

import org.jdesktop.swingx.JXTaskPane;

/**
 * Paints the title bar of a {@link JXTaskPane} in colors looked up per task pane.
 * <p>
 * @see de.javasoft.plaf.synthetica.TaskPaneUI
 */
public class TaskPanePainter {

	/**
	 * Holds no fields, so one shared painter serves every task pane.
	 */
	private static final TaskPanePainter instance = new TaskPanePainter();

	public static TaskPanePainter getInstance() {
		return instance;
	}

	/**
	 * Paints on a copy of g, so the paint set here never stays on the caller's Graphics. Special
	 * panes get a flat fill; others get a vertical gradient from the start color at the top edge
	 * to the end color at the bottom edge.
	 */
	public void paintTaskPaneTitleBackground(JXTaskPane taskPane, SyntheticaState state, boolean special, boolean expanded, Graphics g, int x, int y, int w, int h) {
		Graphics2D g2 = (Graphics2D) g.create();
		if (special) {
			g2.setColor(SyntheticaLookAndFeel.getColor("TaskPane.specialTitleBackground", taskPane));
		} else {
			g2.setPaint(new GradientPaint(x, y, SyntheticaLookAndFeel.getColor("TaskPane.titleBackgroundGradientStart", taskPane), x, y + h, SyntheticaLookAndFeel.getColor("TaskPane.titleBackgroundGradientEnd", taskPane)));
		}
		g2.fillRect(x, y, w, h);
		g2.dispose();
	}

	/**
	 * Paints an arrow that points up while expanded and down while collapsed.
	 */
	public void paintTaskPaneExpandedControl(JXTaskPane taskPane, SyntheticaState state, boolean special, boolean expanded, Graphics g, int x, int y, int w, int h) {
		boolean hover = state.isSet(SyntheticaState.State.HOVER);
		// Joins the prefix and the suffix: a special pane under hover reads
		// TaskPane.specialTitleOver, and a normal pane that is not hovered reads
		// TaskPane.titleForeground.
		Color color = SyntheticaLookAndFeel.getColor((special ? "TaskPane.specialTitle" : "TaskPane.title") + (hover ? "Over" : "Foreground"), taskPane);
		// Without a hover color, falls back as TaskPaneBorder does.
		if (color == null && hover) color = SyntheticaLookAndFeel.getColor("TaskPane.specialTitleBackground", taskPane).brighter();
		int size = Math.max(2, Math.min(w, h) / 3);
		int centerX = x + w / 2;
		// For a 25 by 25 area, size is 8 and centerX is x+12. While expanded, the tip lies at y+8
		// and the base at y+16, so the arrow points up; while collapsed, the tip lies at y+16 and
		// the base at y+8.
		int tipY = y + h / 2 + (expanded ? -size : size) / 2;
		int baseY = tipY + (expanded ? size : -size);
		g.setColor(color);
		g.fillPolygon(new int[] {centerX - size, centerX + size, centerX}, new int[] {baseY, baseY, tipY}, 3);
	}

	/**
	 * Paints a dotted rectangle.
	 */
	public void paintTaskPaneFocus(JXTaskPane taskPane, SyntheticaState state, Graphics g, int x, int y, int w, int h) {
		Graphics2D g2 = (Graphics2D) g.create();
		g2.setColor(SyntheticaLookAndFeel.getColor(taskPane.isSpecial() ? "TaskPane.specialTitleForeground" : "TaskPane.titleForeground", taskPane));
		g2.setStroke(new BasicStroke(1, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER, 1, new float[] {1, 1}, 0));
		// Uses w - 1 and h - 1 because drawRect covers one pixel more than its width and height,
		// which keeps the outline inside the area.
		g2.drawRect(x, y, w - 1, h - 1);
		g2.dispose();
	}
}
