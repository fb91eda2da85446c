/*
 * Checked exception for failures while printing from a template. The constructors do not set the
 * template text or the faulty line; both stay null until the thrower calls the setters.
 */
package pl.ixranix.alimenty.generic;

public class WydrukZSzablonuException extends Exception {

	private static final long serialVersionUID = 1L;
	
	private String trescSzablonuWydruku;
	
	private String blednaLinijka;
	
	public WydrukZSzablonuException(String message, Throwable cause) {
		super(message, cause);
	}
	
	public WydrukZSzablonuException(Throwable cause) {
		super(cause);
	}

	public String getTrescSzablonuWydruku() {
		return trescSzablonuWydruku;
	}

	public void setTrescSzablonuWydruku(String trescSzablonuWydruku) {
		this.trescSzablonuWydruku = trescSzablonuWydruku;
	}

	public String getBlednaLinijka() {
		return blednaLinijka;
	}

	public void setBlednaLinijka(String blednaLinijka) {
		this.blednaLinijka = blednaLinijka;
	}



}
