package de.javasoft.util.java2d;

import java.awt.AlphaComposite;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.awt.image.ConvolveOp;
import java.awt.image.Kernel;
import java.util.Arrays;

/**
 * Paints a soft shadow of an image's non-transparent pixels, moved by a distance.
 */
public class DropShadow {

	/**
	 * Gives a kernel 2 * 2 + 1 = 5 pixels long.
	 */
	private static final int BLUR_RADIUS = 2;

	private final BufferedImage image;
	/**
	 * Defaults to 0, which puts the shadow right under the image.
	 */
	private int distance;
	/**
	 * Defaults to half-transparent black.
	 */
	private Color shadowColor = new Color(0, 0, 0, 128);
	private boolean highQuality;

	public DropShadow(BufferedImage image) {
		this.image = image;
	}

	public void setDistance(int distance) {
		this.distance = distance;
	}

	public void setShadowColor(Color shadowColor) {
		this.shadowColor = shadowColor;
	}

	/**
	 * High quality blurs in three passes instead of one, which comes close to a gaussian blur.
	 */
	public void setQuality(boolean highQuality) {
		this.highQuality = highQuality;
	}

	public void paintShadow(Graphics g, int x, int y) {
		// The margin keeps the blur from being cut at the image's edges.
		BufferedImage shadow = new BufferedImage(image.getWidth() + 2 * BLUR_RADIUS, image.getHeight() + 2 * BLUR_RADIUS, BufferedImage.TYPE_INT_ARGB_PRE);
		Graphics2D g2 = shadow.createGraphics();
		g2.drawImage(image, BLUR_RADIUS, BLUR_RADIUS, null);
		// Keeps each pixel's alpha and gives it the shadow color.
		g2.setComposite(AlphaComposite.SrcIn);
		g2.setColor(shadowColor);
		g2.fillRect(0, 0, shadow.getWidth(), shadow.getHeight());
		g2.dispose();

		// A box filter: five weights of 1/5 each. They sum to 1, so a flat area keeps its alpha.
		float[] box = new float[2 * BLUR_RADIUS + 1];
		Arrays.fill(box, 1f / box.length);
		for (int pass = highQuality ? 3 : 1; pass > 0; pass--) {
			// A horizontal pass followed by a vertical one equals a 5 by 5 box, at 10 weights per
			// pixel instead of 25.
			shadow = blur(blur(shadow, new Kernel(box.length, 1, box)), new Kernel(1, box.length, box));
		}
		// Subtracting the margin lines the shadow up with the image, moved by the distance. For
		// example, a 100 by 40 image gives a 104 by 44 shadow, drawn 2 pixels up and left.
		g.drawImage(shadow, x + distance - BLUR_RADIUS, y + distance - BLUR_RADIUS, null);
	}

	private static BufferedImage blur(BufferedImage source, Kernel kernel) {
		// EDGE_NO_OP copies the outer 2 pixel band unfiltered. The margin is why that band holds
		// no part of the image.
		return new ConvolveOp(kernel, ConvolveOp.EDGE_NO_OP, null).filter(source, null);
	}
}
