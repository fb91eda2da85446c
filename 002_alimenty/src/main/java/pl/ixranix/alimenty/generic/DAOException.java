package pl.ixranix.alimenty.generic;

/**
 * Exception of the data access layer, unchecked: most callers let it through to
 * AlimentyExceptionHandler, which sends it to its error page and looks at its cause (for example a
 * DataTruncation).
 */
public class DAOException extends RuntimeException {

	private static final long serialVersionUID = 1L;

	public DAOException() {
		super();
	}

	public DAOException(String message) {
		super(message);
	}

	public DAOException(Throwable cause) {
		super(cause);
	}

	public DAOException(String message, Throwable cause) {
		super(message, cause);
	}
}
