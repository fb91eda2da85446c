/*
 * Maps the Dane-adresowe XML type with JAXB. It holds a Pełna-nazwa string, a nested AdresPocztowy
 * element with two token fields, and optional Telefon and Faks tokens. JAXB reads and writes the
 * fields directly, so the getters and setters serve only Java callers.
 */
package pl.ixranix.alimenty.sprawozdanie.wer6;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.CollapsedStringAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Dane-adresowe", propOrder = {

})
@XmlSeeAlso({ Jednostka.class })
public class DaneAdresowe {
	@XmlElement(name = "Pełna-nazwa", required = true)
	protected String pełnaNazwa;
	@XmlElement(name = "Adres-pocztowy", required = true)
	protected AdresPocztowy adresPocztowy;
	// On reading, CollapsedStringAdapter trims the ends and collapses inner whitespace runs to one
	// space, so "  12   34 " becomes "12 34". A null Telefon is left out of the output.
	@XmlElement(name = "Telefon")
	@XmlJavaTypeAdapter(CollapsedStringAdapter.class)
	@XmlSchemaType(name = "token")
	protected String telefon;
	@XmlElement(name = "Faks")
	@XmlJavaTypeAdapter(CollapsedStringAdapter.class)
	@XmlSchemaType(name = "token")
	protected String faks;

	public String getPełnaNazwa() {
		return pełnaNazwa;
	}

	public void setPełnaNazwa(String value) {
		this.pełnaNazwa = value;
	}
	public AdresPocztowy getAdresPocztowy() {
		return adresPocztowy;
	}

	public void setAdresPocztowy(AdresPocztowy value) {
		this.adresPocztowy = value;
	}

	public String getTelefon() {
		return telefon;
	}

	public void setTelefon(String value) {
		this.telefon = value;
	}

	public String getFaks() {
		return faks;
	}

	public void setFaks(String value) {
		this.faks = value;
	}

	// The empty type name makes this an anonymous type, used only inside Adres-pocztowy. Both of
	// its fields are required tokens, collapsed the same way as Telefon.
	@XmlAccessorType(XmlAccessType.FIELD)
	@XmlType(name = "", propOrder = {

	})
	public static class AdresPocztowy {
		@XmlElement(name = "Ulica-i-numer", required = true)
		@XmlJavaTypeAdapter(CollapsedStringAdapter.class)
		@XmlSchemaType(name = "token")
		protected String ulicaINumer;
		@XmlElement(name = "Kod-i-poczta", required = true)
		@XmlJavaTypeAdapter(CollapsedStringAdapter.class)
		@XmlSchemaType(name = "token")
		protected String kodIPoczta;

		public String getUlicaINumer() {
			return ulicaINumer;
		}

		public void setUlicaINumer(String value) {
			this.ulicaINumer = value;
		}

		public String getKodIPoczta() {
			return kodIPoczta;
		}

		public void setKodIPoczta(String value) {
			this.kodIPoczta = value;
		}
	}
}
