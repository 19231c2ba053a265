/*
 * Checks that setting the look and feel by class name makes each of the three SwingX components
 * pick up this look and feel's own UI class.
 */
package de.javasoft.plaf.synthetica;

import static org.junit.Assert.assertTrue;

import javax.swing.UIManager;

import org.jdesktop.swingx.JXTaskPane;
import org.jdesktop.swingx.JXTipOfTheDay;
import org.jdesktop.swingx.JXTitledPanel;
import org.jdesktop.swingx.tips.DefaultTipOfTheDayModel;
import org.jdesktop.swingx.tips.TipOfTheDayModel.Tip;
import org.junit.Test;

public class SyntheticaLookAndFeelTest {

	@Test
	public void installsTheThreeUIs() throws Exception {
		UIManager.setLookAndFeel("de.javasoft.plaf.synthetica.SyntheticaLookAndFeel");
		assertTrue(new JXTaskPane().getUI() instanceof TaskPaneUI);
		// A model with no tips is enough to build the tip pane for this check.
		assertTrue(new JXTipOfTheDay(new DefaultTipOfTheDayModel(new Tip[0])).getUI() instanceof TipOfTheDayUI);
		assertTrue(new JXTitledPanel().getUI() instanceof TitledPanelUI);
	}
}
