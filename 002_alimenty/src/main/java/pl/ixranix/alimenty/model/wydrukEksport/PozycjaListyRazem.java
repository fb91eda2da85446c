package pl.ixranix.alimenty.model.wydrukEksport;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import lombok.Getter;
import lombok.Setter;

import pl.ixranix.alimenty.generic.DAOException;
import pl.ixranix.alimenty.model.Osoba;
import pl.ixranix.alimenty.model.PozycjaListy;

/**
 * The positions of one payment list that go to one creditor through one recipient, added up for
 * printing transfers and exporting to a bank: a single transfer of the amounts after deductions.
 * The creditor, recipient, account and charge come from the first position.
 */
@Getter
public class PozycjaListyRazem implements Serializable {

	private static final long serialVersionUID = 1L;

	private final List<PozycjaListy> pozycje = new ArrayList<>();
	private final Integer idListy;
	private final Integer idWierzyciela;
	private final Integer idOdbiorcy;
	private final Integer idObciazenia;
	private final Osoba wierzyciel;
	private final Osoba odbiorca;
	private Double kwota = 0.0;
	private Double kwotaNaleznosci = 0.0;
	private Double kwotaOdsetek = 0.0;
	private BigDecimal kwotaUpomnienia = BigDecimal.ZERO;
	/**
	 * The sum of the positions' amounts after deductions (PozycjaListy.getKwotaPoOdliczeniach).
	 */
	private BigDecimal kwotaRazem = BigDecimal.ZERO;
	@Setter
	private String nrKonta;
	@Setter
	private BigDecimal kwotaOplaty;

	public PozycjaListyRazem(PozycjaListy pozycja) {
		this.idListy = pozycja.getIdListy();
		this.idWierzyciela = pozycja.getIdWierzyciela();
		this.idOdbiorcy = pozycja.getIdOdbiorcy();
		this.idObciazenia = pozycja.getIdObciazenia();
		this.wierzyciel = pozycja.getWierzyciel();
		this.odbiorca = pozycja.getOdbiorca();
		this.nrKonta = nrKonta(pozycja);
		dodaj(pozycja);
	}

	/**
	 * Adds one more position of the same creditor and recipient.
	 */
	public void dodaj(PozycjaListy pozycja) {
		pozycje.add(pozycja);
		kwota += pozycja.getKwota() != null ? pozycja.getKwota() : 0.0;
		kwotaNaleznosci += pozycja.getKwotaNaleznosci() != null ? pozycja.getKwotaNaleznosci() : 0.0;
		kwotaOdsetek += pozycja.getKwotaOdsetek() != null ? pozycja.getKwotaOdsetek() : 0.0;
		if (pozycja.getKwotaUpomnienia() != null) {
			kwotaUpomnienia = kwotaUpomnienia.add(pozycja.getKwotaUpomnienia());
		}
		if (pozycja.getKwota() != null) {
			kwotaRazem = kwotaRazem.add(BigDecimal.valueOf(pozycja.getKwotaPoOdliczeniach()));
		}
	}

	public List<PozycjaListy> getPozycje() {
		return Collections.unmodifiableList(pozycje);
	}

	/**
	 * Who the transfer is made to: the recipient when there is one, else the creditor.
	 */
	public Osoba getOdbiorcaPrzelewu() {
		return odbiorca != null && odbiorca.getId() != null ? odbiorca : wierzyciel;
	}

	/**
	 * The position's account; null when it cannot be read (the caller then takes the recipient's).
	 */
	private static String nrKonta(PozycjaListy pozycja) {
		try {
			return pozycja.getNrKonta();
		} catch (DAOException e) {
			return null;
		}
	}
}
