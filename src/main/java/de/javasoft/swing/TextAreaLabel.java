package de.javasoft.swing;

import javax.swing.JLabel;
import javax.swing.JTextArea;

/**
 * A read-only text area that looks like a label: it wraps its text at word boundaries, in the
 * label font and foreground, transparent and without a border.
 */
public class TextAreaLabel extends JTextArea {

	private static final long serialVersionUID = 2761540381935466287L;

	public TextAreaLabel(String text) {
		super(text);
		// Read-only and wrapped at words. It is transparent, so the parent's background shows
		// through, and it has no border.
		setEditable(false);
		setLineWrap(true);
		setWrapStyleWord(true);
		setOpaque(false);
		setBorder(null);
		// A label of the current look and feel tells its font and foreground, also where no
		// Label.* defaults are set.
		JLabel label = new JLabel();
		setFont(label.getFont());
		setForeground(label.getForeground());
	}
}
