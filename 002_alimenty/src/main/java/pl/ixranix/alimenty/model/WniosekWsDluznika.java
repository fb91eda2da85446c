/*
 * Lombok data bean whose getters, setters, equality and toString are generated. For several links
 * it holds both an Integer id and a full object (idKomornika and komornik, idInstytucji and
 * instytucja, pracownikId and pracownik), and these pairs are set independently.
 */
package pl.ixranix.alimenty.model;

import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

import pl.ixranix.alimenty.model.enums.OkresSwiadczeniowy;
import pl.ixranix.alimenty.utils.DateUtils;

@Data
@EqualsAndHashCode(of = {"id", "idDluznika", "dataWniosku", "rodzajWniosku"})
@ToString(of = {"id", "idDluznika", "dataWniosku", "rodzajWniosku"})
public class WniosekWsDluznika {
	private Integer id;

	private Integer idWierzyciela;

	private Integer idDluznika;

	private Integer idKomornika;

	private Date dataWniosku;

	private String rodzajWniosku;

	private String nrWniosku;

	private String tresc;

	private String status;

	private String zalacznik;

	private String daneAdresata;

	private String komornikSygnAkt;

	private Integer idSzablonu;

	private Date dataZalatwieniaSprawy;

	private Integer idWnioskuWierzyciela;

	private boolean empatia;

	private Komornik komornik;

	private Integer idInstytucji;

	private Instytucja instytucja;

	private OkresSwiadczeniowy okresSwiadczeniowy;

	private Integer pracownikId;

	private Pracownik pracownik;

	private Wniosek wniosek;

	private Osoba dluznik;

	private Integer idDecyzjiWierzyciela;

	private Decyzja decyzja;

	private Osoba wierzyciel;

	private Integer idAdresata;

	private String sposobZalatwieniaSprawy;

	public String getOpisDoSelect() {
		// The label is nrWniosku alone, with " - " and the DateUtils-formatted date appended only
		// when dataWniosku is set.
		String opis = nrWniosku;
		if (dataWniosku != null) {
			opis += " - " + DateUtils.format(dataWniosku);
		}
		return opis;
	}
}
