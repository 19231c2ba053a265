/*
 * Paints task panes and checks pixels: the title background of special and normal panes, the
 * arrow's color and shape by expanded and hover state, and how a rename switches to colors and
 * fonts stored under the key plus the name.
 */
package de.javasoft.plaf.synthetica;

import static de.javasoft.plaf.synthetica.Painting.paint;
import static de.javasoft.plaf.synthetica.Painting.rgb;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Font;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.util.Arrays;

import javax.swing.UIManager;
import javax.swing.border.Border;
import javax.swing.plaf.ColorUIResource;
import javax.swing.plaf.FontUIResource;

import org.jdesktop.swingx.JXTaskPane;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;

public class TaskPaneUITest {

	private static final int WIDTH = 200;
	/**
	 * The pixel checks assume this title height: y 12 lies inside the title and TITLE_HEIGHT - 2
	 * lies near its bottom edge.
	 */
	private static final int TITLE_HEIGHT = 25;

	@BeforeClass
	public static void install() throws Exception {
		Painting.install();
	}

	@After
	public void resetNamedKeys() {
		// Named keys go on UIManager, so they are cleared after each test and the other tests keep
		// the plain keys.
		UIManager.put("TaskPane.specialTitleBackground.files", null);
		UIManager.put("TaskPane.font.files", null);
	}

	@Test
	public void paintsTitleBackgroundAndControlByState() {
		JXTaskPane special = new JXTaskPane("Files");
		special.setSpecial(true);
		assertEquals(0x2A5BB8, rgb(paint(special, WIDTH, 100), 1, 12));

		JXTaskPane normal = new JXTaskPane("Files");
		// Without animation, collapsing takes effect at once, before the second paint.
		normal.setAnimated(false);
		BufferedImage expanded = paint(normal, WIDTH, 100);
		// a vertical gradient from white to the end color
		assertNear(0xFFFFFF, rgb(expanded, 1, 1));
		assertNear(0xC6D3F0, rgb(expanded, 1, TITLE_HEIGHT - 2));
		int[] expandedControl = control(expanded);
		assertTrue(Arrays.stream(expandedControl).anyMatch(c -> (c & 0xFFFFFF) == 0x1E3A6E));

		normal.setCollapsed(true);
		// The arrow flips direction, so the pixels of the control square must change.
		assertFalse(Arrays.equals(expandedControl, control(paint(normal, WIDTH, 100))));
	}

	@Test
	public void hoverWithoutTitleOverPaintsControlInBrighterSpecialBackground() {
		// With titleOver removed from the look and feel defaults, the hover lookup returns null
		// and the fallback color is used. The finally block puts the value back for the other
		// tests.
		Object titleOver = UIManager.getLookAndFeelDefaults().remove("TaskPane.titleOver");
		try {
			JXTaskPane pane = new JXTaskPane("Files");
			// The test expects a mouse move inside the title to set the hover state.
			pane.dispatchEvent(new MouseEvent(pane, MouseEvent.MOUSE_MOVED, 0, 0, 10, 5, 0, false));
			int hover = new Color(0x2A5BB8).brighter().getRGB() & 0xFFFFFF;
			assertTrue(Arrays.stream(control(paint(pane, WIDTH, 100))).anyMatch(c -> (c & 0xFFFFFF) == hover));
		} finally {
			UIManager.getLookAndFeelDefaults().put("TaskPane.titleOver", titleOver);
		}
	}

	@Test
	public void renameRebuildsBordersAndStylesByName() {
		UIManager.put("TaskPane.specialTitleBackground.files", new ColorUIResource(Color.GREEN));
		Font namedFont = new FontUIResource("Dialog", Font.BOLD, 14);
		UIManager.put("TaskPane.font.files", namedFont);
		JXTaskPane pane = new JXTaskPane("Files");
		pane.setSpecial(true);
		Border border = pane.getBorder();

		pane.setName("files");
		assertNotSame(border, pane.getBorder());
		assertEquals("JXTaskPane.contentPane.files", pane.getContentPane().getName());
		assertEquals(namedFont, pane.getFont());
		// Green comes from the key suffixed with the new name, which shows that the painter looks
		// colors up by name.
		assertEquals(0x00FF00, rgb(paint(pane, WIDTH, 100), 1, 12));

		// an application's own font stays
		Font ownFont = new Font("Serif", Font.PLAIN, 9);
		pane.setFont(ownFont);
		pane.setName("other");
		assertSame(ownFont, pane.getFont());
	}

	private static int[] control(BufferedImage image) {
		// Reads the square of side TITLE_HEIGHT at the right end of the title, where the arrow is
		// painted.
		return image.getRGB(WIDTH - TITLE_HEIGHT, 0, TITLE_HEIGHT, TITLE_HEIGHT, null, 0, TITLE_HEIGHT);
	}

	/**
	 * Each 8-bit channel may differ by up to 8 because gradient rows are interpolated; for
	 * example, 0xC6 against 0xC0 passes.
	 */
	private static void assertNear(int expected, int actual) {
		for (int shift = 0; shift < 24; shift += 8) {
			assertEquals(expected >> shift & 0xFF, actual >> shift & 0xFF, 8);
		}
	}
}
