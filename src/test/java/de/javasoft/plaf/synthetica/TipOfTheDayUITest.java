/*
 * Checks which component shows a tip's text. A plain string goes into a TextAreaLabel, and a
 * string that starts with an html tag in any case goes into a JTextPane. An empty model shows a
 * blank label and no scroll pane.
 */
package de.javasoft.plaf.synthetica;

import static de.javasoft.plaf.synthetica.Painting.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import java.awt.Container;

import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JTextPane;

import org.jdesktop.swingx.JXTipOfTheDay;
import org.jdesktop.swingx.tips.DefaultTip;
import org.jdesktop.swingx.tips.DefaultTipOfTheDayModel;
import org.jdesktop.swingx.tips.TipOfTheDayModel.Tip;
import org.junit.BeforeClass;
import org.junit.Test;

import de.javasoft.swing.TextAreaLabel;

public class TipOfTheDayUITest {

	@BeforeClass
	public static void install() throws Exception {
		Painting.install();
	}

	@Test
	public void showsPlainTextThenHtmlTip() {
		JXTipOfTheDay tipPane = new JXTipOfTheDay(new DefaultTipOfTheDayModel(new Tip[] {
				new DefaultTip("plain", " <html>leading space makes plain text"),
				new DefaultTip("html", "<HTML><b>bold</b>")}));
		TextAreaLabel label = find(tipPane, TextAreaLabel.class);
		// The test expects the leading space to make the text count as plain, so it is shown
		// exactly as written.
		assertEquals(" <html>leading space makes plain text", label.getText());
		assertNull(find(tipPane, JTextPane.class));

		tipPane.nextTip();
		// Once the tip is HTML, no TextAreaLabel is left, so the test expects the tip area to be
		// rebuilt on each tip rather than reused.
		assertNull(find(tipPane, TextAreaLabel.class));
		assertNotNull(find(tipPane, JTextPane.class));
	}

	@Test
	public void showsBlankLabelForEmptyModel() {
		JXTipOfTheDay tipPane = new JXTipOfTheDay(new DefaultTipOfTheDayModel(new Tip[0]));
		assertNull(find(tipPane, JScrollPane.class));
		// the tip area lies beside the heading, the first label, and holds a blank one
		Container tipArea = (Container) find(tipPane, JLabel.class).getParent().getComponent(1);
		assertEquals("", ((JLabel) tipArea.getComponent(0)).getText());
	}
}
