/*
 * Holds one attachment of a mail message with its file name, format, content bytes and document
 * kind; equality ignores rodzajDok and the content.
 */
package pl.ixranix.alimenty.empatia.model;

import com.google.common.net.UrlEscapers;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

import org.apache.commons.lang3.StringUtils;

import pl.ixranix.alimenty.model.Slowo;

@Getter
@Setter
@ToString
@EqualsAndHashCode
public class EmpatiaPocztaZalacznik {

	private Long id;
	private Long idPoczta;
	private String nazwa;
	private String format;
	@EqualsAndHashCode.Exclude
	private Long rodzajDok;
	@EqualsAndHashCode.Exclude
	private byte[] zalacznik;
	private Slowo rodzajDokSlowo;

	/**
	 * Escapes the name as a single URL path segment, returning null for a null or empty name.
	 */
	public String getNazwaPlikuURIEncoded(){
		if(StringUtils.isNotEmpty(nazwa)){
			return UrlEscapers.urlPathSegmentEscaper().escape(nazwa);
		}

		return null;
	}

	/**
	 * Throws NullPointerException when no content bytes are set.
	 */
	public long getRozmiar(){
		return zalacznik.length;
	}
}
