/*
 * Checks each recorded loss of income awaiting verification by sending a contributions query to
 * ZUS and, for one income title, a business-activity query to CEIDG. The weryfikuj loop first
 * loads the application, person and employee for one record into bean fields, and the request
 * builders then read those fields. So ustawDaneZZaswiadczenia must run before any request is
 * built, and each record overwrites the previous record's values. Before each call, the record's
 * ids and the action class are attached to the service proxy's request context.
 */
package pl.ixranix.alimenty.empatia.service;

import com.google.common.base.Preconditions;
import com.google.common.base.Strings;

import java.util.Map;

import javax.enterprise.context.ApplicationScoped;
import javax.inject.Inject;
import javax.xml.ws.BindingProvider;

import lombok.extern.log4j.Log4j2;

import org.joda.time.LocalDate;

import pl.gov.mpips.wsdl.csizs.pi.ceidg.v3.ZapytCEIDG;
import pl.gov.mpips.wsdl.csizs.pi.zus.v3.ZapytZUS;
import pl.gov.mpips.xsd.csizs.pi.ceidg.v3.KryteriaWymDaneOsobyTyp;
import pl.gov.mpips.xsd.csizs.pi.ceidg.v3.KzadUdostepnianieDanychCeidgTyp;
import pl.gov.mpips.xsd.csizs.pi.v2.KontekstTyp;
import pl.gov.mpips.xsd.csizs.pi.zus.v3.KryteriaDaneOsobyTyp;
import pl.gov.mpips.xsd.csizs.pi.zus.v3.KzadZlecenieUdostepnieniaSkladekTyp;
import pl.gov.mpips.xsd.csizs.pi.zus.v3.OkresOdDoTyp;
import pl.gov.mpips.xsd.csizs.pi.zus.v3.RodzajZapytaniaEnumTyp;
import pl.ixranix.alimenty.dao.ZasDochodoweDochodUtraconyDAO;
import pl.ixranix.alimenty.empatia.action.ceidg.EmpatiaCEIDG_Udostepnienie_DaneOsoby_Action;
import pl.ixranix.alimenty.empatia.action.zus.EmpatiaZUS_DaneOsoby_Action;
import pl.ixranix.alimenty.empatia.util.EmpatiaKontekstUtils;
import pl.ixranix.alimenty.empatia.util.KontekstWywolaniaUslugBean;
import pl.ixranix.alimenty.model.Osoba;
import pl.ixranix.alimenty.model.Pracownik;
import pl.ixranix.alimenty.model.Wniosek;
import pl.ixranix.alimenty.model.ZasDochodoweDochodUtracony;
import pl.ixranix.alimenty.model.ZaswiadczenieDochodowe;
import pl.ixranix.common.time.LocalDates;

@ApplicationScoped
@Log4j2
public class WeryfikatorDochoduUtraconego {

	@Inject
	private ZasDochodoweDochodUtraconyDAO zasDochodoweDochodUtracony_DAO;

	@Inject
	private ZapytZUS zapytZUS;
	@Inject
	protected ZapytCEIDG zapytCEIDG;

	@Inject
	private EmpatiaKontekstUtils empatiaKontekstUtils;

	private Wniosek wniosek;
	private Osoba osoba;
	private Pracownik pracownik;

	public void weryfikuj() {
		// If loading a record's data fails, the record is only logged at debug level and skipped.
		// ZUS and CEIDG failures are caught separately, so a failed ZUS call still lets the CEIDG
		// call run.
		for (ZasDochodoweDochodUtracony utracony : zasDochodoweDochodUtracony_DAO.pobierzUtratyDochoduDoWeryfikacji()) {
			try {
				ustawDaneZZaswiadczenia(utracony);
			} catch (Exception e) {
				log.debug(e, e);
				continue;//FIXME czy nie należy zapisać/utworzyć wiadomości o błędzie?
			}
			try {
				wyslijZapytanieDoZUS(utracony);
			} catch (Exception e) {
				log.error(e, e);
			}
			try {
				// The CEIDG query is sent only when the income was lost under title "705x".
				if (czyUtraconyZTytuluDzialalnosciGospodarczej(utracony)) wyslijZapytanieDoCEIDG(utracony);
			} catch (Exception e) {
				log.error(e, e);
			}

		}
	}

	private void wyslijZapytanieDoCEIDG(ZasDochodoweDochodUtracony utracony) {
		// The context must be set on the proxy before the call, because the call reads it from the
		// proxy's request context.
		ustawKontekstWywolaniaUslugi((BindingProvider) zapytCEIDG, utracony, EmpatiaCEIDG_Udostepnienie_DaneOsoby_Action.class);
		zapytCEIDG.udostepnijDzialGospOsobyPodmiot(utworzZadanie());
	}

	/**
	 * Uses the osoba, wniosek and pracownik fields set by ustawDaneZZaswiadczenia for the current
	 * record.
	 */
	private KzadUdostepnianieDanychCeidgTyp utworzZadanie() {
		KzadUdostepnianieDanychCeidgTyp zadanie = new KzadUdostepnianieDanychCeidgTyp();
		zadanie.setKontekst(pobierzKontekst());
		KryteriaWymDaneOsobyTyp kryterium = new KryteriaWymDaneOsobyTyp();//FIXME czy to ma sens że przekazujemy pobieramy dane osobowe z bazy a potem wysylamy je do CIEDG
		// Asks for the first page of at most 50 results, and no further pages are requested here.
		// The only search criterion is the PESEL.
		kryterium.setPageSize(50);
		kryterium.setPageNumber(1);
		kryterium.setPESEL(osoba.getPesel());
		zadanie.setKryteriaWymDaneOsoby(kryterium);
		return zadanie;
	}

	private boolean czyUtraconyZTytuluDzialalnosciGospodarczej(ZasDochodoweDochodUtracony utracony) {
		return "705x".equals(utracony.getUtraconyTytulem());
	}

	private void ustawDaneZZaswiadczenia(ZasDochodoweDochodUtracony utracony) {
		// Throws NullPointerException with this message when the record has no person id, so the
		// caller skips the record.
		Preconditions.checkNotNull(utracony.getIdOsoby(), "Nie udało się ustalić osoby dla dochodu utraconego o id: %s", utracony.getId());
		ZaswiadczenieDochodowe zaswiadczenieDochodowe = utracony.getZaswiadczenieDochodowe();
		wniosek = zaswiadczenieDochodowe.getWniosek();
		osoba = utracony.getOsoba();
		// The osoba field is already replaced before this check, so it holds the rejected person
		// until the next record loads.
		if (Strings.isNullOrEmpty(osoba.getPesel()))
			throw new RuntimeException(String.format("Nie można zweryfikować utraty dochody z wniosku o id: %s " +
					"ponieważ osoba: %s nie ma wprowadzonego pesela", wniosek.getId(), osoba.getNazwiskoImie()));
		this.pracownik = Preconditions.checkNotNull(wniosek.getPracownik(), "Nie udało się pobrać pracownika dla wniosku o id: %s", wniosek.getId());
	}

	private void wyslijZapytanieDoZUS(ZasDochodoweDochodUtracony utracony) {
		ustawKontekstWywolaniaUslugi((BindingProvider) zapytZUS, utracony, EmpatiaZUS_DaneOsoby_Action.class);
		zapytZUS.zlecUdostepnienieSkladek(utworzZadanie(utracony));
	}

	private KzadZlecenieUdostepnieniaSkladekTyp utworzZadanie(ZasDochodoweDochodUtracony utracony) {
		KzadZlecenieUdostepnieniaSkladekTyp zadanie = new KzadZlecenieUdostepnieniaSkladekTyp();
		// The context is built from the wniosek and pracownik fields, so they must already hold
		// the current record's values.
		zadanie.setKontekst(pobierzKontekst());
		zadanie.setOkresOdDo(utworzOkresOdDo(utracony));
		zadanie.setRodzajZapytania(RodzajZapytaniaEnumTyp.Z_1);
		zadanie.setKryteriaDaneOsoby(utworzKryteriumDaneOsobowe(osoba));
		return zadanie;
	}

	private KontekstTyp pobierzKontekst() {
		return empatiaKontekstUtils.kontekst(wniosek.getNr(), pracownik);
	}

	private OkresOdDoTyp utworzOkresOdDo(ZasDochodoweDochodUtracony utracony) {
		OkresOdDoTyp okresOdDo = new OkresOdDoTyp();
		// The period starts on the loss date and ends three months later. Joda clamps the day to
		// the month's end, so 2024-01-31 becomes 2024-04-30.
		LocalDate dataUtraty = LocalDate.fromDateFields(utracony.getDataOd());
		okresOdDo.setDataOd(dataUtraty);
		okresOdDo.setDataDo(dataUtraty.plusMonths(3));
		return okresOdDo;
	}

	private KryteriaDaneOsobyTyp utworzKryteriumDaneOsobowe(Osoba osoba) {
		KryteriaDaneOsobyTyp kryterium = new KryteriaDaneOsobyTyp();//FIXME czy to ma sens że przekazujemy pobieramy dane osobowe z bazy a potem wysylamy je do ZUSu
		// Both name parts go through EmpatiaKontekstUtils.normalizuj, while the PESEL is sent as
		// stored.
		kryterium.setNazwisko(EmpatiaKontekstUtils.normalizuj(osoba.getNazwisko()));
		kryterium.setImie1(EmpatiaKontekstUtils.normalizuj(osoba.getImie()));
		kryterium.setPesel(osoba.getPesel());
		return kryterium;
	}

	private void ustawKontekstWywolaniaUslugi(BindingProvider bp, ZasDochodoweDochodUtracony utracony, Class<?> klasaAkcji) {
		KontekstWywolaniaUslugBean kontekstWywolaniaUslugBean = new KontekstWywolaniaUslugBean();
		kontekstWywolaniaUslugBean.setIdDochoduUtraconego(utracony.getId());
		// Takes the employee id from the record's certificate and application rather than from the
		// pracownik field.
		kontekstWywolaniaUslugBean.setIdPracownika(utracony.getZaswiadczenieDochodowe().getWniosek().getPracownikId());
		kontekstWywolaniaUslugBean.setIdOsoby(utracony.getIdOsoby());
		Map<String, Object> requestContext = bp.getRequestContext();
		// The bean and the action class name are stored under fixed string keys, so anything
		// reading them must use the same keys.
		requestContext.put("KONTEKST_USLUGI", kontekstWywolaniaUslugBean);
		requestContext.put("KLASA_AKCJI", klasaAkcji.getName());
		// LocalDates.fromNullable lets a missing loss date pass through to the utils call instead
		// of failing here.
		empatiaKontekstUtils.ustawDodatkowyAtrybutDataWKontekscie(bp, LocalDates.fromNullable(utracony.getDataOd()));
	}

}
