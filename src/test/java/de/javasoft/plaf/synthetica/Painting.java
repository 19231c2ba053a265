/*
 * Test helpers that install the look and feel, lay out a component and paint it into an RGB image
 * without showing it, read one pixel's color, and search a component tree by type.
 */
package de.javasoft.plaf.synthetica;

import java.awt.Component;
import java.awt.Container;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

import javax.swing.JComponent;
import javax.swing.UIManager;

/**
 * Installs the look and feel and paints components into images, with no display.
 */
class Painting {

	static void install() throws Exception {
		UIManager.setLookAndFeel(SyntheticaLookAndFeel.class.getName());
	}

	static BufferedImage paint(JComponent c, int width, int height) {
		c.setSize(width, height);
		// setSize does not lay out the children, so layout runs doLayout down the whole tree and
		// nested parts get their bounds before paint.
		layout(c);
		BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
		Graphics2D g = image.createGraphics();
		c.paint(g);
		g.dispose();
		return image;
	}

	static int rgb(BufferedImage image, int x, int y) {
		// Drops alpha so a pixel compares directly with 0xRRGGBB constants.
		return image.getRGB(x, y) & 0xFFFFFF;
	}

	/**
	 * Searches depth first, checking the component itself before its children in order, and
	 * returns the first match or null.
	 */
	static <T> T find(Component c, Class<T> type) {
		if (type.isInstance(c)) return type.cast(c);
		if (c instanceof Container) {
			for (Component child : ((Container) c).getComponents()) {
				T found = find(child, type);
				if (found != null) return found;
			}
		}
		return null;
	}

	private static void layout(Component c) {
		c.doLayout();
		if (c instanceof Container) {
			for (Component child : ((Container) c).getComponents()) layout(child);
		}
	}
}
