/*
 * Paints titled panels and checks the title background, the border color around both title and
 * body, the optional drop shadow, the border insets taken from the title background insets, and
 * that decorations survive a new UI.
 */
package de.javasoft.plaf.synthetica;

import static de.javasoft.plaf.synthetica.Painting.paint;
import static de.javasoft.plaf.synthetica.Painting.rgb;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Insets;
import java.awt.image.BufferedImage;

import javax.swing.JButton;
import javax.swing.UIManager;

import org.jdesktop.swingx.JXTitledPanel;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;

public class TitledPanelUITest {

	private static final int BORDER = 0x7A93C8;

	@BeforeClass
	public static void install() throws Exception {
		Painting.install();
	}

	@After
	public void resetKeys() {
		// Tests put keys on UIManager; clearing them keeps the next test on the look and feel's
		// defaults.
		UIManager.put("Synthetica.titledPanel.dropShadow.enabled", null);
		UIManager.put("Synthetica.titledPanel.dropShadow.color", null);
		UIManager.put("Synthetica.titledPanel.title.background.insets", null);
	}

	@Test
	public void paintsTitleBackgroundAndBorder() {
		BufferedImage image = paint(new JXTitledPanel("Title"), 200, 120);
		// The outer edge and the bottom corner carry the border color, the point at 3, 5 lies in
		// the title background, and the body inside carries neither.
		assertEquals(BORDER, rgb(image, 0, 0));
		assertEquals(0xC6D3F0, rgb(image, 3, 5));
		assertEquals(BORDER, rgb(image, 0, 100));
		assertEquals(BORDER, rgb(image, 199, 119));
		assertNotEquals(BORDER, rgb(image, 100, 100));
	}

	@Test
	public void enabledDropShadowPaintsInItsColor() {
		UIManager.put("Synthetica.titledPanel.dropShadow.color", Color.RED);
		// Setting the color alone paints no red; a shadow shows only once it is enabled.
		assertEquals(0, reddishPixels(paint(new JXTitledPanel("Title"), 200, 120)));

		UIManager.put("Synthetica.titledPanel.dropShadow.enabled", true);
		assertTrue(reddishPixels(paint(new JXTitledPanel("Title"), 200, 120)) > 0);
	}

	@Test
	public void borderTopFromTitleBackgroundInsetsLeavesDefaultsAlone() {
		JXTitledPanel panel = new JXTitledPanel("Title");
		UIManager.put("Synthetica.titledPanel.title.background.insets", new Insets(5, 0, 0, 0));
		// The top of 5 comes from the title background insets and the other sides keep the border
		// insets default of 1. The second check shows that the stored default is not changed.
		assertEquals(new Insets(5, 1, 1, 1), panel.getBorder().getBorderInsets(panel));
		assertEquals(new Insets(1, 1, 1, 1), UIManager.getInsets("Synthetica.titledPanel.border.insets"));
	}

	@Test
	public void decorationsStayWhenTheUIIsInstalledAnew() {
		JXTitledPanel panel = new JXTitledPanel("Title");
		JButton close = new JButton("x");
		panel.setRightDecoration(close);
		panel.updateUI();
		assertSame(close, panel.getRightDecoration());
	}

	/**
	 * Counts pixels whose red exceeds both green and blue by more than 60, so red shadow pixels
	 * count and the blue-grey theme colors do not.
	 */
	private static int reddishPixels(BufferedImage image) {
		int count = 0;
		for (int y = 0; y < image.getHeight(); y++) {
			for (int x = 0; x < image.getWidth(); x++) {
				Color c = new Color(image.getRGB(x, y));
				if (c.getRed() > c.getGreen() + 60 && c.getRed() > c.getBlue() + 60) count++;
			}
		}
		return count;
	}
}
