/*
 * Builds the tip-of-the-day pane and switches the displayed tip. installComponents lays out an
 * image panel on the west and, in the center, a bold "did you know" heading above the tipArea
 * panel. showCurrentTip removes the previous tip component and adds one chosen by the tip's type:
 * a component as is, an icon in a label, HTML in a transparent text pane, or other text in a
 * TextAreaLabel, each text case inside a borderless transparent scroll pane.
 */
package de.javasoft.plaf.synthetica;

import de.javasoft.swing.TextAreaLabel;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.RenderingHints;

import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextPane;
import javax.swing.UIManager;
import javax.swing.border.CompoundBorder;
import javax.swing.border.LineBorder;
import javax.swing.plaf.ComponentUI;
import javax.swing.text.html.HTMLEditorKit;

import org.jdesktop.swingx.JXTipOfTheDay;
import org.jdesktop.swingx.plaf.UIManagerExt;
import org.jdesktop.swingx.plaf.basic.BasicTipOfTheDayUI;

public class TipOfTheDayUI extends BasicTipOfTheDayUI {

	public TipOfTheDayUI(JXTipOfTheDay tipPane) {
		super(tipPane);
	}

	public static ComponentUI createUI(JComponent c) {
		return new TipOfTheDayUI((JXTipOfTheDay) c);
	}

	protected void installComponents() {
		tipPane.setLayout(new BorderLayout());
		// The image path is read from Synthetica.tipOfTheDay.icon and resolved as a resource
		// relative to SyntheticaLookAndFeel; the panel's preferred size is exactly the image size
		// and the image is drawn at the origin.
		JPanel iconPanel = new JPanel() {
			private static final long serialVersionUID = -8214509584793918142L;
			private Image image;

			{
				String iconName = UIManager.getString("Synthetica.tipOfTheDay.icon");
				image = new ImageIcon(SyntheticaLookAndFeel.class.getResource(iconName)).getImage();
			}

			public Dimension getPreferredSize() {
				return new Dimension(image.getWidth(null), image.getHeight(null));
			}

			protected void paintComponent(Graphics g) {
				g.drawImage(image, 0, 0, null);
			}
		};
		tipPane.add(iconPanel, BorderLayout.WEST);

		JPanel contentPanel = new JPanel(new BorderLayout());

		JLabel label = new JLabel(UIManagerExt.getString("TipOfTheDay.didYouKnowText", tipPane.getLocale())) {
			private static final long serialVersionUID = -3777618872544570049L;

			// Text antialiasing is switched on before the label paints its heading.
			public void paintComponent(Graphics g) {
				Graphics2D g2 = (Graphics2D) g;
				g2.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
				super.paintComponent(g2);
			}
		};
		// In the NORTH slot of a BorderLayout only the 32-pixel height counts; the width stretches
		// to the panel.
		label.setPreferredSize(new Dimension(50, 32));
		label.setOpaque(true);
		label.setBackground(SyntheticaLookAndFeel.getColor("TextField.background", tipPane));
		// A 2-pixel bottom line in the pane's background color separates the heading from the tip
		// area, with 4 pixels of padding inside.
		label.setBorder(new CompoundBorder(BorderFactory.createMatteBorder(0, 0, 2, 0, tipPane.getBackground()), BorderFactory.createEmptyBorder(4, 4, 4, 4)));
		// The heading is bold and 4 points larger than the label's default font.
		label.setFont(label.getFont().deriveFont(Font.BOLD, label.getFont().getSize() + 4));
		contentPanel.add(label, BorderLayout.NORTH);

		// tipArea is the inherited field that showCurrentTip fills; it gets the text-field
		// background so the tip reads as one surface.
		tipArea = new JPanel(new BorderLayout());
		tipArea.setOpaque(true);
		tipArea.setBorder(BorderFactory.createEmptyBorder(4, 4, 4, 4));
		tipArea.setBackground(SyntheticaLookAndFeel.getColor("TextField.background", tipPane));

		contentPanel.add(tipArea);

		tipPane.add(contentPanel);

		tipPane.setBorder(new LineBorder(tipPane.getBackground()));
	}

	protected void showCurrentTip() {
		// The old tip is removed first so BorderLayout's center holds only one tip component.
		if (currentTipComponent != null) {
			tipArea.remove(currentTipComponent);
		}

		int index = tipPane.getCurrentTip();
		// Index -1 shows an opaque white empty label and returns early, without the revalidate and
		// repaint at the end.
		if (index == -1) {
			JLabel emptyLabel = new JLabel();
			emptyLabel.setOpaque(true);
			emptyLabel.setBackground(Color.WHITE);
			currentTipComponent = emptyLabel;
			tipArea.add(currentTipComponent);
			return;
		}

		// A missing model, an empty model or an out-of-range index leaves a blank label.
		if (tipPane.getModel() == null || tipPane.getModel().getTipCount() == 0 || (index < 0 || index >= tipPane.getModel().getTipCount())) {
			currentTipComponent = new JLabel();
		} else {
			Object tip = tipPane.getModel().getTipAt(index).getTip();

			if (tip instanceof Component) {
				currentTipComponent = (Component) tip;
			} else if (tip instanceof Icon) {
				currentTipComponent = new JLabel((Icon) tip);
			} else {
				JScrollPane scrollPane = new JScrollPane();
				scrollPane.setBorder(null);
				scrollPane.setOpaque(false);
				scrollPane.putClientProperty("Synthetica.opaque", Boolean.FALSE);
				scrollPane.getViewport().setOpaque(false);

				String s = tip == null ? "" : tip.toString();

				// The "<html>" check ignores case, so "<HTML>text" is rendered as HTML too.
				if (s.toLowerCase().startsWith("<html>")) {
					JTextPane textPane = new JTextPane();
					textPane.setEditorKit(new HTMLEditorKit());
					textPane.setContentType("text/html");
					textPane.setText(s);
					textPane.setEditable(false);
					// HTML and plain tips both use the component's default font enlarged by 2
					// points.
					textPane.setFont(textPane.getFont().deriveFont(textPane.getFont().getSize() + 2.0f));
					textPane.setBorder(null);
					textPane.setMargin(null);
					textPane.setOpaque(false);
					textPane.putClientProperty("Synthetica.opaque", Boolean.FALSE);
					scrollPane.getViewport().setView(textPane);
				} else {
					final TextAreaLabel ta = new TextAreaLabel(s);
					ta.setFocusable(true);
					ta.setFont(ta.getFont().deriveFont(ta.getFont().getSize() + 2.0f));
					scrollPane.getViewport().setView(ta);
				}

				currentTipComponent = scrollPane;
			}
		}

		tipArea.add(currentTipComponent);
		// The container must be revalidated and repainted after adding so the new tip is laid out
		// and shown.
		tipArea.revalidate();
		tipArea.repaint();
	}

}
