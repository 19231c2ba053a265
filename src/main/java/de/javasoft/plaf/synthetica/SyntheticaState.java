package de.javasoft.plaf.synthetica;

/**
 * The state of a component, held as int flags, that the painters paint by.
 * <p>
 * @see de.javasoft.plaf.synthetica.painter.TaskPanePainter
 */
public class SyntheticaState {

	/**
	 * The flags a state can hold.
	 */
	public enum State {
		HOVER;

		public int toInt() {
			// Each flag is one bit, by ordinal: HOVER, ordinal 0, is 1. Adding constants ahead of
			// it moves the bits of ints built earlier.
			return 1 << ordinal();
		}
	}

	private final int state;

	public SyntheticaState() {
		this(0);
	}

	public SyntheticaState(int state) {
		this.state = state;
	}

	public boolean isSet(State flag) {
		return (state & flag.toInt()) != 0;
	}
}
