/*
 * Demo that sets the look and feel and then, on the event dispatch thread, builds a frame. The
 * frame holds two task panes, one of them special, a titled panel with a close button, and a
 * button that opens a tip dialog with plain, HTML and component tips. Each link action writes its
 * name into one shared status label.
 */
package example;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;

import org.jdesktop.swingx.JXTaskPane;
import org.jdesktop.swingx.JXTaskPaneContainer;
import org.jdesktop.swingx.JXTipOfTheDay;
import org.jdesktop.swingx.JXTitledPanel;
import org.jdesktop.swingx.tips.DefaultTip;
import org.jdesktop.swingx.tips.DefaultTipOfTheDayModel;
import org.jdesktop.swingx.tips.TipOfTheDayModel.Tip;

/**
 * Opens one window with a task pane container, a titled panel and a button for the tip of the
 * day, all under the look and feel. Needs a display.
 */
public class Example {

	public static void main(String[] args) throws Exception {
		// Set before any component is created, so each component gets its UI from this look and
		// feel.
		UIManager.setLookAndFeel("de.javasoft.plaf.synthetica.SyntheticaLookAndFeel");
		// Swing components are built on the event dispatch thread.
		SwingUtilities.invokeLater(Example::open);
	}

	private static void open() {
		JFrame frame = new JFrame("Example");
		JLabel status = new JLabel(" ");

		JXTaskPaneContainer container = new JXTaskPaneContainer();
		JXTaskPane files = new JXTaskPane("Files");
		files.add(link("Open", status));
		files.add(link("Save", status));
		JXTaskPane details = new JXTaskPane("Details");
		details.setSpecial(true);
		details.add(link("Properties", status));
		details.add(link("Delete", status));
		container.add(files);
		container.add(details);

		JXTitledPanel titledPanel = new JXTitledPanel("Titled panel");
		titledPanel.setRightDecoration(new JButton(link("Close", status)));
		// The status label sits in the titled panel, where every link action reports its clicks.
		titledPanel.add(status);

		JButton tips = new JButton("Tip of the day...");
		// Each click builds a new model and dialog, owned by the frame.
		tips.addActionListener(e -> new JXTipOfTheDay(new DefaultTipOfTheDayModel(new Tip[] {
				new DefaultTip("plain", "A plain text tip wraps at word boundaries when it is longer than the dialog is wide."),
				new DefaultTip("html", "<html>An <b>HTML</b> tip.</html>"),
				new DefaultTip("component", new JButton("A component tip"))})).showDialog(frame));

		frame.add(container, BorderLayout.WEST);
		frame.add(titledPanel);
		frame.add(tips, BorderLayout.SOUTH);
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		frame.setSize(600, 400);
		frame.setLocationRelativeTo(null);
		frame.setVisible(true);
	}

	private static AbstractAction link(String name, JLabel status) {
		// The anonymous action captures name and status, so each link reports its own name.
		return new AbstractAction(name) {
			private static final long serialVersionUID = 1L;

			public void actionPerformed(ActionEvent e) {
				status.setText(name + " clicked");
			}
		};
	}
}
