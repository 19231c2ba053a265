/*
 * Swing UI delegate for a JXTaskPane that draws the title bar, expand control and focus ring
 * through TaskPanePainter and leaves the pane itself non-opaque. Install names the content pane
 * and adds one property listener; when the group's "name" changes, that listener rebuilds the pane
 * and content-pane borders, renames the content pane with the new name as suffix and may swap in
 * the look-and-feel font. Title height is the base height plus the vertical title insets.
 * TaskPaneBorder uses this height to place the label and a square expand control at the trailing
 * edge, mirrored for right-to-left orientation.
 */
package de.javasoft.plaf.synthetica;

import de.javasoft.plaf.synthetica.painter.TaskPanePainter;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Insets;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.JComponent;
import javax.swing.UIManager;
import javax.swing.border.Border;
import javax.swing.border.CompoundBorder;
import javax.swing.border.EmptyBorder;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.UIResource;

import org.jdesktop.swingx.JXHyperlink;
import org.jdesktop.swingx.JXTaskPane;
import org.jdesktop.swingx.plaf.basic.BasicTaskPaneUI;

/**
 * Provides TaskPane UI for {@link org.jdesktop.swingx.JXTaskPane}
 * <p>
 * @see SyntheticaLookAndFeel
 */
public class TaskPaneUI extends BasicTaskPaneUI {

	/**
	 * Base name of the content pane; after a rename the listener appends the group name, so a
	 * group named "tasks" gets "JXTaskPane.contentPane.tasks".
	 */
	private final static String CONTENT_PANE_DEFAULT_NAME = "JXTaskPane.contentPane";
	private PropertyChangeListener propertyListener = new PropertyChangeListener() {

		public void propertyChange(PropertyChangeEvent evt) {
			// Only name changes are handled; both borders are rebuilt so their look-and-feel
			// lookups, which take the group as an argument, run again for the new name.
			if ("name".equals(evt.getPropertyName())) {
				group.setBorder(createPaneBorder());
				((JComponent) group.getContentPane()).setBorder(createContentPaneBorder());
				group.getContentPane().setName(CONTENT_PANE_DEFAULT_NAME + "." + evt.getNewValue());
				// The font is replaced only when a TaskPane.font value exists and the current font
				// is a UIResource, so a font set by application code is kept.
				if (SyntheticaLookAndFeel.get("TaskPane.font", group) != null && group.getFont() instanceof UIResource)
					group.setFont((Font) SyntheticaLookAndFeel.get("TaskPane.font", group));
			}

		}
	};

	public static ComponentUI createUI(JComponent c) {
		return new TaskPaneUI();
	}

	protected Border createPaneBorder() {
		return new TaskPaneBorder();
	}

	/**
	 * Installs defaults
	 */
	public void installDefaults() {
		super.installDefaults();
		group.setOpaque(false);
		// Default name used until the first rename; the listener later overwrites it with a
		// suffixed name.
		group.getContentPane().setName(CONTENT_PANE_DEFAULT_NAME);
	}

	protected void installListeners() {
		super.installListeners();
		// The listener is kept in a field so that uninstallListeners removes the same instance it
		// added here.
		group.addPropertyChangeListener(propertyListener);
	}

	protected void uninstallListeners() {
		super.uninstallListeners();
		group.removePropertyChangeListener(propertyListener);
	}

	protected void configure(JXHyperlink h) {
		h.setOpaque(false);
		Insets insets = SyntheticaLookAndFeel.getInsets("Synthetica.taskPane.link.insets", group);
		// Without a configured value, links get 2 pixels of empty border on each side.
		insets = insets != null ? insets : new Insets(2, 2, 2, 2);
		h.setBorder(new EmptyBorder(insets));
		h.setBorderPainted(false);
		h.setFocusPainted(true);
		h.setForeground(UIManager.getColor("TaskPane.titleForeground"));
	}

	protected int getTitleHeight(Component taskPane) {
		// With the default title insets (0, 3, 0, 0) nothing is added, because only top and bottom
		// count.
		Insets titleInsets = getTitleInsets();
		// Adds the vertical title insets to the base height.
		return super.getTitleHeight(taskPane) + titleInsets.top + titleInsets.bottom;
	}

	protected Border createContentPaneBorder() {
		Color c = UIManager.getColor("TaskPane.borderColor");
		Insets insets = SyntheticaLookAndFeel.getInsets("Synthetica.taskPane.contentPane.insets", group);
		// The content pane gets an outer ContentPaneBorder in TaskPane.borderColor around an empty
		// padding border, 10 pixels per side by default.
		insets = insets != null ? insets : new Insets(10, 10, 10, 10);
		return new CompoundBorder(new ContentPaneBorder(c), new EmptyBorder(insets));
	}

	private Insets getTitleInsets() {
		Insets insets = SyntheticaLookAndFeel.getInsets("Synthetica.taskPane.title.insets", group);
		// The default is a 3-pixel left indent with no other padding.
		return insets == null ? new Insets(0, 3, 0, 0) : insets;
	}

	/**
	 * PaneBorder for TaskPane
	 */
	protected class TaskPaneBorder extends PaneBorder {

		/**
		 * Creates a <code>TaskPaneBorder</code>
		 */
		public TaskPaneBorder() {
			super();

			// Colors are read for this group into the fields inherited from PaneBorder; when a
			// hover color is missing, a brighter specialTitleBackground is used instead.
			borderColor = SyntheticaLookAndFeel.getColor("TaskPane.borderColor", group);
			titleForeground = SyntheticaLookAndFeel.getColor("TaskPane.titleForeground", group);
			specialTitleBackground = SyntheticaLookAndFeel.getColor("TaskPane.specialTitleBackground", group);
			specialTitleForeground = SyntheticaLookAndFeel.getColor("TaskPane.specialTitleForeground", group);
			titleBackgroundGradientStart = SyntheticaLookAndFeel.getColor("TaskPane.titleBackgroundGradientStart", group);
			titleBackgroundGradientEnd = SyntheticaLookAndFeel.getColor("TaskPane.titleBackgroundGradientEnd", group);
			titleOver = SyntheticaLookAndFeel.getColor("TaskPane.titleOver", group);
			if (titleOver == null) titleOver = specialTitleBackground.brighter();
			specialTitleOver = SyntheticaLookAndFeel.getColor("TaskPane.specialTitleOver", group);
			if (specialTitleOver == null) specialTitleOver = specialTitleBackground.brighter();

		}

		protected void paintTitleBackground(JXTaskPane group, Graphics g) {
			// The painter gets a HOVER state while the mouse is over the title and state 0
			// otherwise; expansion is passed as the inverse of isCollapsed.
			SyntheticaState state = new SyntheticaState(mouseOver ? SyntheticaState.State.HOVER.toInt() : 0);
			TaskPanePainter.getInstance().paintTaskPaneTitleBackground(group, state, group.isSpecial(), !group.isCollapsed(), g, 0, 0, group.getWidth(), getTitleHeight(group));
		}

		protected void paintExpandedControls(JXTaskPane group, Graphics graphics, int centerX, int centerY, int width, int height) {
			SyntheticaState state = new SyntheticaState(mouseOver ? SyntheticaState.State.HOVER.toInt() : 0);
			TaskPanePainter.getInstance().paintTaskPaneExpandedControl(group, state, group.isSpecial(), !group.isCollapsed(), graphics, centerX, centerY, width, height);
		}

		protected void paintFocus(Graphics graphics, Color color, int centerX, int centerY, int width, int height) {
			// The rectangle is widened by 3 pixels on every side, so paintBorder's call with (3,
			// 3, w - 6, titleHeight - 6) reaches the painter as (0, 0, w, titleHeight).
			TaskPanePainter.getInstance().paintTaskPaneFocus(group, new SyntheticaState(), graphics, centerX - 3, centerY - 3, width + 6, height + 6);
		}

		protected boolean isMouseOverBorder() {
			return true;
		}

		public Dimension getPreferredSize(JXTaskPane group) {
			// The label is configured before it is measured so that its preferred size reflects
			// the current title text and font.
			configureLabel(group);
			Dimension size = label.getPreferredSize();

			Insets titleInsets = getTitleInsets();

			// Width is label plus horizontal insets, a square of title height for the expand
			// control, and 3 pixels.
			size.width += titleInsets.left + titleInsets.right;

			// make space for the exp controls
			size.width += getTitleHeight(group);

			// make room for decorations
			size.width += 3;

			// Example: a label 80 pixels wide, insets (0, 3, 0, 0) and a title height of 24 give a
			// width of 80 + 3 + 24 + 3 = 110 and a height of 24.
			size.height = getTitleHeight(group);

			return size;
		}

		/**
		 * {@inheritDoc}
		 */
		public void paintBorder(Component c, Graphics graphics, int x, int y, int w, int h) {
			JXTaskPane group = (JXTaskPane) c;
			boolean ltr = group.getComponentOrientation().isLeftToRight();
			Insets titleInsets = getTitleInsets();
			// The control is a square of title height minus twice the round height at the trailing
			// edge; for a title height of 24, round height 4 and width 200 with no right inset, it
			// is 16 pixels wide at x = 176.
			int crossSize = getTitleHeight(group) - 2 * getRoundHeight();
			int crossX = group.getWidth() - getTitleHeight(group) - titleInsets.right;
			int crossY = getRoundHeight() - 1;
			int labelOffsetX = titleInsets.left;
			int labelOffsetY = titleInsets.top;
			int labelWidth = group.getWidth() - getTitleHeight(group) - titleInsets.left - titleInsets.right;
			int labelHeight = getTitleHeight(group);

			// mirror control and label positions
			if (!ltr) { // RTL
				// Mirroring reflects each box across the width; in that example the control moves
				// to 200 - 176 - 16 = 8.
				crossX = group.getWidth() - crossX - crossSize;
				labelOffsetX = group.getWidth() - labelOffsetX - labelWidth;
			}

			// Painting order matters: background first, then the expand control, the optional
			// focus ring, and finally the title text on top.
			paintTitleBackground(group, graphics);
			paintExpandedControls(group, graphics, crossX, crossY, crossSize, crossSize);
			Color color = getPaintColor(group);
			if (group.hasFocus()) {
				paintFocus(graphics, color, 3, 3, w - 6, getTitleHeight(group) - 6);
			}
			paintTitle(group, graphics, color, labelOffsetX, labelOffsetY, labelWidth, labelHeight);
		}
	}

}
