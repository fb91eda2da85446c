/*
 * Checked exception for report failures, declared by GenericRaportAction.wykonajRaport; the
 * constructors pass message and cause to Exception.
 */
package pl.ixranix.alimenty.generic;

public class RaportException extends Exception {

	private static final long serialVersionUID = 1L;
	
	public RaportException(Throwable cause) {
		super(cause);
	}
	
	public RaportException(String message, Throwable cause) {
		super(message, cause);
	}
	
	public RaportException(String message) {
		super(message);
	}

}
