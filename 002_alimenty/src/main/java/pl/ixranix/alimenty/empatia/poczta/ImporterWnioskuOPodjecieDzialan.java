/*
 * Turns one received EmpatiaPoczta message into a debtor record and a WniosekWsDluznika of kind
 * "721". The message is parsed into a DokumentTyp, and the person in
 * DaneIdentyfikacyjneDluznikaAlimentacyjnego is looked up. A single match is reused only if its
 * current family links fit the DLUZNIK_GLOWA role. Otherwise a new Osoba, Rodzina, default
 * OsobaRodzina and, when present, a residence Adres are inserted. The wniosek then points to that
 * person, and the message is linked to the person. Everything runs in one @Transactional call, so
 * these inserts share one transaction.
 */
package pl.ixranix.alimenty.empatia.poczta;

import com.google.common.base.Preconditions;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

import javax.enterprise.context.ApplicationScoped;
import javax.inject.Inject;

import org.apache.commons.lang3.StringUtils;
import org.mybatis.cdi.Transactional;

import pl.mpips.piu.rd.fa_2._1.AdresZamieszkaniaDluznikaAlimentacyjnegoTyp;
import pl.mpips.piu.rd.fa_2._1.DaneIdentyfikacyjneTyp;
import pl.mpips.piu.rd.fa_2._1.DokumentTyp;
import pl.ixranix.alimenty.dao.OsobaDAO;
import pl.ixranix.alimenty.dao.RodzinaDAO;
import pl.ixranix.alimenty.dao.WniosekWsDluznikaDAO;
import pl.ixranix.alimenty.empatia.mapper.EmpatiaPocztaMapper;
import pl.ixranix.alimenty.empatia.model.EmpatiaPoczta;
import pl.ixranix.alimenty.empatia.poczta.formularzempatii.OsobaZFormularza;
import pl.ixranix.alimenty.mapper.AdresMapper;
import pl.ixranix.alimenty.mapper.OsobaRodzinaMapper;
import pl.ixranix.alimenty.model.Adres;
import pl.ixranix.alimenty.model.Osoba;
import pl.ixranix.alimenty.model.OsobaRodzina;
import pl.ixranix.alimenty.model.Rodzina;
import pl.ixranix.alimenty.model.WniosekWsDluznika;
import pl.ixranix.alimenty.model.enums.Plec;
import pl.ixranix.alimenty.model.enums.TypAdresu;
import pl.ixranix.alimenty.model.enums.TypOsoby;
import pl.ixranix.alimenty.utils.DateUtils;
import pl.ixranix.common.time.Dates;
import pl.ixranix.empatia_formularze.utils.FormularzEmpatiiUtil;

/**
 * FA-2
 *
 */
@ApplicationScoped
public class ImporterWnioskuOPodjecieDzialan implements Serializable {

	@Inject
	private OsobaRodzinaMapper osobaRodzinaMapper;
	@Inject
	private RodzinaDAO rodzinaDAO;
	@Inject
	private OsobaDAO osobaDAO;
	@Inject
	private AdresMapper adresMapper;
	@Inject
	private WniosekWsDluznikaDAO wniosekWsDluznikaDAO;
	@Inject
	private EmpatiaPocztaMapper empatiaPocztaDAO;
	@Inject
	private ImportPocztyUtils importPocztyUtils;

	@Transactional
	public Osoba importuj(EmpatiaPoczta poczta) {
		Object o = FormularzEmpatiiUtil.wczytaj(poczta.getWiadomosc());
		// Any other parsed form type stops the import here with an IllegalArgumentException naming
		// its class, before any write.
		Preconditions.checkArgument(o instanceof DokumentTyp, "Nieobsługiwany typ dokumentu: %s", o.getClass());
		DokumentTyp dokument = (DokumentTyp) o;

		DaneIdentyfikacyjneTyp zobowiazanaTyp = dokument.getTrescDokumentu()
				.getDaneIdentyfikacyjneDluznikaAlimentacyjnego();

		Osoba dluznik = null;
		OsobaZFormularza osobaZFormularza = OsobaZFormularza.utworz(zobowiazanaTyp);
		List<Osoba> potencjalniDluznicy = osobaDAO
				.znajdzOsobeDoEmpatii(new ParametryWyszukiwaniaOsoby(osobaZFormularza));
		// Only an exact single match is reused. Zero hits or several ambiguous hits both fall
		// through to creating a new Osoba.
		if (potencjalniDluznicy != null && potencjalniDluznicy.size() == 1) {
			dluznik = potencjalniDluznicy.get(0);
		}

		if (dluznik != null) {
			// jezeli istnieje to nalezy sprawdzic czy ma rodzine
			List<OsobaRodzina> rodzinaDluznika = osobaRodzinaMapper.pobierzAktualneRodzinyOsoby(dluznik.getId());
			// A match with no current families gets a fresh Rodzina, and the person becomes its
			// active default DLUZNIK_GLOWA. No person data or address is changed.
			if (rodzinaDluznika == null || rodzinaDluznika.size() == 0) {
				// jezeli nie ma rodziny to nalezy ja utworzyc
				Rodzina r = new Rodzina();
				// The id returned by the insert is the one the new OsobaRodzina link points to.
				Integer idRodziny = rodzinaDAO.wstaw(r);
				OsobaRodzina osobaRodzinaDluznika = new OsobaRodzina();
				osobaRodzinaDluznika.setCzyAktywna(true);
				osobaRodzinaDluznika.setCzyDomyslna(true);
				osobaRodzinaDluznika.setIdRodziny(idRodziny);
				osobaRodzinaDluznika.setIdOsoby(dluznik.getId());
				osobaRodzinaDluznika.setTypOsoby(TypOsoby.DLUZNIK_GLOWA);
				osobaRodzinaMapper.wstaw(osobaRodzinaDluznika);
			} else {
				// Every current link is scanned. A default WIERZYCIEL link aborts at once, and
				// otherwise the import goes on only if some default link is DLUZNIK_GLOWA.
				// Example: links [non-default WIERZYCIEL, default DLUZNIK_GLOWA] pass, while
				// [default UPRAWNIONA] ends in the second exception.
				boolean znalezionoDluznika = false;
				// przypadek kiedy ta osoba wystepuje obecnie jako wierzyciel , uprawniony czy
				// inna
				for (OsobaRodzina osr : rodzinaDluznika) {
					if (osr.getCzyDomyslna() && TypOsoby.WIERZYCIEL.equals(osr.getTypOsoby())) {
						throw new RuntimeException(String.format(
								"Uwaga! Osoba która widnieje na wniosku jako dłużnik %s występuje już w bazie danych jako Wierzyciel, proszę uporządkować dane i uruchomić import ponownie.",
								dluznik.getNazwiskoImie()));
					} else if (osr.getCzyDomyslna() && TypOsoby.DLUZNIK_GLOWA.equals(osr.getTypOsoby())) {
						znalezionoDluznika = true;
					}
				}

				if (!znalezionoDluznika) {
					throw new RuntimeException(String.format(
							"Uwaga osoba która na wniosku widnieje jako dłużnik: %s, istnieje w bazie danych jako inny typ osoby. Proszę poprawić dane i uruchomić import ponownie.",
							dluznik.getNazwiskoImie()));
				}
			}
		} else {
			dluznik = new Osoba();
			dluznik.setImie(zobowiazanaTyp.getImie());
			dluznik.setNazwisko(zobowiazanaTyp.getNazwisko().getValue());

			// With a PESEL, gender and birth date are derived from it. Without one, gender
			// defaults to MEZCZYZNA and the birth date stays unset.
			if (StringUtils.isNotEmpty(zobowiazanaTyp.getPESEL())) {
				dluznik.setPlec(Plec.getEnumByPesel(zobowiazanaTyp.getPESEL()));
				sprawdzDateUrodzeniaZPesela(dluznik, zobowiazanaTyp.getPESEL());
			} else {
				dluznik.setPlec(Plec.MEZCZYZNA);
			}

			dluznik.setPesel(zobowiazanaTyp.getPESEL());
			dluznik.setDokumentNr(zobowiazanaTyp.getNumerDokumentu());

			// The link below uses the returned id, but the address and wniosek later read
			// dluznik.getId(), so they need the insert to have set the id on this object.
			Integer idDluznika = osobaDAO.wstaw(dluznik);
			// dla tej osoby nalezy wygenerowac rodzine
			Rodzina r = new Rodzina();
			Integer idRodziny = rodzinaDAO.wstaw(r);

			OsobaRodzina osobaRodzinaDluznika = new OsobaRodzina();
			osobaRodzinaDluznika.setCzyAktywna(true);
			osobaRodzinaDluznika.setCzyDomyslna(true);
			osobaRodzinaDluznika.setIdRodziny(idRodziny);
			osobaRodzinaDluznika.setIdOsoby(idDluznika);
			osobaRodzinaDluznika.setTypOsoby(TypOsoby.DLUZNIK_GLOWA);
			osobaRodzinaMapper.wstaw(osobaRodzinaDluznika);

			// import adresu jak mamy dane (o ile sa)
			AdresZamieszkaniaDluznikaAlimentacyjnegoTyp zamieszkania = dokument
					.getTrescDokumentu().getAdresZamieszkaniaDluznikaAlimentacyjnego();
			// An address is stored only when Miejscowosc has a non-empty value. The other parts
			// are copied where present, so any of them can stay null.
			if (zamieszkania != null && zamieszkania.getMiejscowosc() != null
					&& StringUtils.isNotEmpty(zamieszkania.getMiejscowosc().getValue())) {
				Adres adres = new Adres();
				adres.setTypAdresu(TypAdresu.ZAMIESZKANIA);
				if (zamieszkania.getGminaDzielnica() != null) {
					adres.setGmina(zamieszkania.getGminaDzielnica().getValue());
				}
				if (zamieszkania.getMiejscowosc() != null) {
					adres.setMiejscowosc(zamieszkania.getMiejscowosc().getValue());
				}
				if (zamieszkania.getUlica() != null) {
					adres.setUlica(zamieszkania.getUlica().getValue());
				}
				// Converting the postal code from the form type is left to ImportPocztyUtils.
				adres.setKodPocztowy(importPocztyUtils.pobierzKodPocztowy(zamieszkania.getKodPocztowy()));
				adres.setNrDomu(zamieszkania.getNumerDomu());
				adres.setNrLokalu(zamieszkania.getNumerLokalu());

				adres.setIdOsoby(dluznik.getId());
				adresMapper.zapisz(adres);
			}

		}

		// tworzymy WS-721
		WniosekWsDluznika ws = new WniosekWsDluznika();
		ws.setEmpatia(true);
		ws.setRodzajWniosku("721");
		ws.setIdDluznika(dluznik.getId());
		ws.setNrWniosku(poczta.getNrDokumentu());
		// data z pliku albo z nagłówka
		if (dokument.getTrescDokumentu().getData() != null) {
			ws.setDataWniosku(dokument.getTrescDokumentu().getData().toDate());
		} else {
			ws.setDataWniosku(Dates.from(poczta.getDataWiadomosci()));
		}
		ws.setKomornikSygnAkt(dokument.getTrescDokumentu().getNrKMP());
		wniosekWsDluznikaDAO.wstaw(ws);

		// Linking the message to the person comes last, after the wniosek insert has succeeded.
		empatiaPocztaDAO.przypiszOsobeDoPoczty(poczta.getId(), dluznik.getId());

		return dluznik;
	}

	/**
	 * Does nothing for an empty PESEL or a null person. Otherwise it overwrites the birth date
	 * with the one DateUtils derives from the PESEL.
	 */
	private void sprawdzDateUrodzeniaZPesela(Osoba o, String pesel) {
		if (StringUtils.isNotEmpty(pesel) && o != null) {
			Date dataUrodzenia = DateUtils.dataZPesela(pesel);
			o.setDataUrodzenia(dataUrodzenia);
		}
	}
}
