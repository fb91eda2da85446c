package pl.ixranix.alimenty.utils;

/**
 * Raised when the dictionaries cannot be read or updated; AlimentyExceptionHandler sends it to its
 * own error page.
 */
public class SlownikiException extends Exception {

	private static final long serialVersionUID = 1L;

	public SlownikiException(String message) {
		super(message);
	}

	public SlownikiException(String message, Throwable cause) {
		super(message, cause);
	}

	public SlownikiException(Throwable cause) {
		super(cause);
	}
}
