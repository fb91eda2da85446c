/*
 * Checked exception carrying an optional message and the underlying cause;
 * AlimentyExceptionHandler forwards it to its own error page.
 */
package pl.ixranix.alimenty.utils;

public class AktualizacjaException extends Exception {

	private static final long serialVersionUID = 1L;

	public AktualizacjaException(String message, Throwable cause) {
		super(message, cause);
	}
	public AktualizacjaException(Throwable cause){
        super(cause);
    }
}
