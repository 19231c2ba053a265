/*
 * Swing UI delegate for a JXTitledPanel that makes the title bar and border look-and-feel driven.
 * Install sets the title foreground when one is configured and a title painter that delegates to
 * TitledPanelPainter, then places the caption and any left or right decoration from client
 * properties into the top panel at the north of a BorderLayout. The caption label can paint a drop
 * shadow and etched copies of its text before the normal text. TitledPanelBorder splits the
 * component into a title region, sized by the caption height plus the top inset, and a body
 * region, each painted separately.
 */
package de.javasoft.plaf.synthetica;

import de.javasoft.plaf.synthetica.painter.TitledPanelPainter;
import de.javasoft.util.java2d.DropShadow;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.awt.image.BufferedImage;

import javax.swing.JComponent;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.UIManager;
import javax.swing.border.Border;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.UIResource;
import javax.swing.plaf.synth.Region;
import javax.swing.plaf.synth.SynthContext;
import javax.swing.plaf.synth.SynthLookAndFeel;
import javax.swing.plaf.synth.SynthStyle;

import org.jdesktop.swingx.JXTitledPanel;
import org.jdesktop.swingx.painter.Painter;
import org.jdesktop.swingx.plaf.basic.BasicTitledPanelUI;

/**
 * Provides TitledPanel UI for {@link org.jdesktop.swingx.JXTitledPanel}
 * <p>
 * @see SyntheticaLookAndFeel
 */
public class TitledPanelUI extends BasicTitledPanelUI {

	public static ComponentUI createUI(JComponent c) {
		return new TitledPanelUI();
	}

	protected void installDefaults(final JXTitledPanel titledPanel) {
		super.installDefaults(titledPanel);

		Color titleForeground = SyntheticaLookAndFeel.getColor("JXTitledPanel.title.foreground", titledPanel);
		// Without a configured color the foreground set by the base defaults is kept.
		if (titleForeground != null) {
			installProperty(titledPanel, "titleForeground", titleForeground);
		}

		// The title painter ignores its object argument and always paints the background for this
		// titled panel over the full given width and height.
		installProperty(titledPanel, "titlePainter", new Painter<Object>() {
			public void paint(Graphics2D g, Object object, int width, int height) {
				TitledPanelPainter.getInstance().paintTitledPanelTitleBackground(titledPanel, new SyntheticaState(), g, 0, 0, width, height);
			}
		});
	}

	protected void installComponents(JXTitledPanel titledPanel) {
		// The caption goes in grid column 1 with full weights and horizontal fill, so it takes the
		// spare width; its insets come from getCaptionInsets.
		topPanel.add(caption, new GridBagConstraints(1, 0, 1, 1, 1.0, 1.0, GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, getCaptionInsets(), 0, 0));

		Object obj = titledPanel.getClientProperty("JXTitledPanel.rightDecoration");
		// Decorations are taken from client properties only when the value is a JComponent; any
		// other value is ignored.
		if (obj instanceof JComponent) {
			setRightDecoration((JComponent) obj);
		}

		obj = titledPanel.getClientProperty("JXTitledPanel.leftDecoration");
		if (obj instanceof JComponent) {
			setLeftDecoration((JComponent) obj);
		}

		// Any layout that is not a BorderLayout is replaced, because the top panel is added under
		// BorderLayout.NORTH.
		if (!(titledPanel.getLayout() instanceof BorderLayout)) {
			titledPanel.setLayout(new BorderLayout());
		}

		titledPanel.add(topPanel, BorderLayout.NORTH);

		// The border is replaced only when there is none or it is a UIResource, so a border set by
		// application code survives.
		if (titledPanel.getBorder() == null || titledPanel.getBorder() instanceof UIResource) {
			titledPanel.setBorder(new TitledPanelBorder());
		}
		titledPanel.setOpaque(false);
	}

	protected JLabel createAndConfigureCaption(final JXTitledPanel titledPanel) {
		return new JLabel(titledPanel.getTitle()) {

			private static final long serialVersionUID = 8009445903086457759L;

			public void updateUI() {
				// Title color and font are read from the titled panel on every UI update, so a
				// look-and-feel switch picks up the panel's current values.
				super.updateUI();
				setForeground(titledPanel.getTitleForeground());
				setFont(titledPanel.getTitleFont());
			}

			protected void paintComponent(Graphics g) {
				// A throwaway internal frame supplies the Synth style of the internal-frame title
				// pane, whose graphics utils paint the etched text; a new frame is created on
				// every paint.
				JInternalFrame dummy = new JInternalFrame();
				SynthStyle style = SynthLookAndFeel.getStyle(dummy, Region.INTERNAL_FRAME_TITLE_PANE);
				SynthContext context = new SynthContext(dummy, Region.INTERNAL_FRAME_TITLE_PANE, style, 0);
				final String text = getText();
				Insets insets = getInsets();
				final int x = insets.left;
				final int y = insets.top;

				// paint text shadow
				if (SyntheticaLookAndFeel.getBoolean("Synthetica.titledPanel.dropShadow.enabled", titledPanel)) {
					FontMetrics fm = getFontMetrics(getFont());
					// The text is drawn at the label insets plus ascent into an image sized like
					// the top panel; DropShadow builds the shadow from it, at distance -5 unless
					// configured, and paints it at the origin.
					BufferedImage img = new BufferedImage(topPanel.getWidth(), topPanel.getHeight(), BufferedImage.TYPE_INT_ARGB);
					Graphics g2 = img.createGraphics();
					g2.setFont(g.getFont());
					g2.drawString(getText(), x, y + fm.getAscent());
					g2.dispose();

					DropShadow dropShadow = new DropShadow(img);
					dropShadow.setDistance(SyntheticaLookAndFeel.getInt("Synthetica.titledPanel.dropShadow.distance", titledPanel, -5));
					if (SyntheticaLookAndFeel.getColor("Synthetica.titledPanel.dropShadow.color", titledPanel) != null) {
						dropShadow.setShadowColor(SyntheticaLookAndFeel.getColor("Synthetica.titledPanel.dropShadow.color", titledPanel));
					}
					// Quality is changed only when the key is present, so otherwise DropShadow's
					// own default applies.
					if (SyntheticaLookAndFeel.get("Synthetica.titledPanel.dropShadow.highQuality", titledPanel) != null) {
						dropShadow.setQuality(SyntheticaLookAndFeel.getBoolean("Synthetica.titledPanel.dropShadow.highQuality", titledPanel));
					}
					dropShadow.paintShadow(g, 0, 0);
				}

				// paint etched text
				if (SyntheticaLookAndFeel.getBoolean("Synthetica.titledPanel.title.etchedTop", titledPanel)) {
					g.setColor(Color.BLACK);
					// The etched effect draws a black copy 1 pixel above and a white copy 1 pixel
					// below before super paints the normal text over them.
					style.getGraphicsUtils(context).paintText(context, g, text, x, y - 1, -2);
				}
				if (SyntheticaLookAndFeel.getBoolean("Synthetica.titledPanel.title.etchedBottom", titledPanel)) {
					g.setColor(Color.WHITE);
					style.getGraphicsUtils(context).paintText(context, g, text, x, y + 1, -2);
				}
				super.paintComponent(g);
			}

		};
	}

	protected Insets getCaptionInsets() {
		// Caption insets come straight from the Synthetica.titledPanel.title.insets UIManager key.
		return UIManager.getInsets("Synthetica.titledPanel.title.insets");
	}

	private static class TitledPanelBorder implements Border, UIResource {

		public void paintBorder(Component c, Graphics g, int x, int y, int width, int height) {
			JXTitledPanel titledPanel = (JXTitledPanel) c;
			Component captionComp = ((BasicTitledPanelUI) titledPanel.getUI()).getTitleBar();

			// Example: a height of 200, a caption 24 high and a top inset of 4 give a title region
			// 28 high at y and a body from y + 28 that is 172 high.
			int topInset = getBorderInsets(c).top;

			SyntheticaState state = new SyntheticaState();
			// The title region spans caption height plus top inset; the body takes the rest.
			TitledPanelPainter.getInstance().paintTitledPanelTitleBorder(titledPanel, state, g, x, y, width, captionComp.getHeight() + topInset);
			TitledPanelPainter.getInstance().paintTitledPanelBorder(titledPanel, state, g, x, y + captionComp.getHeight() + topInset, width, height - captionComp.getHeight() - topInset);
		}

		public Insets getBorderInsets(Component c) {
			// Without border insets the border takes no space; otherwise the top inset is replaced
			// by the top of the title background insets when that key is set.
			Insets insets = SyntheticaLookAndFeel.getInsets("Synthetica.titledPanel.border.insets", c);
			if (insets == null) return new Insets(0, 0, 0, 0);
			if (SyntheticaLookAndFeel.get("Synthetica.titledPanel.title.background.insets", c) != null) {
				insets.top = SyntheticaLookAndFeel.getInsets("Synthetica.titledPanel.title.background.insets", c).top;
			}
			return insets;
		}

		public boolean isBorderOpaque() {
			// Not opaque, so Swing paints what lies beneath the border's areas.
			return false;
		}
	}

}
