/*
 * Builds one summary row per debtor from the payments made between dataOd and dataDo, in two
 * variants that split each payment either 60/40 or 60/20/20 into named totals. Each report method
 * runs one mapped SQL query and walks its rows in order, looking one row ahead. It adds each
 * payment to running BigDecimal totals and to a list of interest periods. When the debtor id
 * changes or the rows end, it emits one map for that debtor and resets every total. When
 * wersjaRaportu is 2, each payment also takes interest figures from DlugDluznika at three dates,
 * and the finished maps are sorted by debtor surname and first name.
 */
package pl.ixranix.alimenty.service.raporty.impl;

import java.math.BigDecimal;
import java.math.MathContext;
import java.math.RoundingMode;
import java.text.Collator;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.enterprise.context.ApplicationScoped;
import javax.inject.Inject;

import org.apache.ibatis.session.SqlSession;

import pl.ixranix.alimenty.dao.OsobaInstytucjaDAO;
import pl.ixranix.alimenty.generic.DAOException;
import pl.ixranix.alimenty.generic.RaportException;
import pl.ixranix.alimenty.mapper.DaneUzytkownikaMapper;
import pl.ixranix.alimenty.model.Adres;
import pl.ixranix.alimenty.model.DaneUzytkownika;
import pl.ixranix.alimenty.model.enums.InstytucjaDluznika;
import pl.ixranix.alimenty.service.raporty.RaportWyplaconychSwiadczenService;
import pl.ixranix.alimenty.utils.DateUtils;
import pl.ixranix.alimenty.utils.DlugDluznika;
import pl.ixranix.alimenty.utils.OkresLiczeniaOdsetek;
import pl.ixranix.alimenty.utils.ZlyOkresSwiadczeniowyException;
import pl.ixranix.common.util.ExtraLocales;

/**
 * All accumulators live in local variables of the report methods, so calls on this shared
 * application-scoped instance keep no per-call state in fields.
 */
@ApplicationScoped
public class RaportWyplaconychSwiadczenServiceImpl implements RaportWyplaconychSwiadczenService {

	/**
	 * Orders the output maps by the debtor's "nazwisko", a space, then "imie", using a
	 * locale-aware Collator rather than plain String order. A missing key concatenates as the text
	 * "null".
	 */
	private static final Comparator<Map<String, Object>> COMPARATOR = Comparator.comparing((input -> input.get("nazwisko") + " " + input.get("imie")), Collator.getInstance(ExtraLocales.PL));

	@Inject
	private SqlSession sqlSession;

	@Inject
	private DaneUzytkownikaMapper daneUzytkownikaMapper;

    @Inject
	private OsobaInstytucjaDAO osobaInstytucjaDAO;

	/**
	 * Produces the 60/40 variant. Every output map carries sumaWyplat, budzetPanstwa (60%),
	 * gmWierzyciela (40%), budzetPanstwaPoDoliczeniu, the interest figures, the debtor's data and
	 * the creditor map. An empty query result returns an empty list.
	 */
	@Override
    public List<Map<String, Object>> generujRaportWPodziale4060(Date dataOd,
			Date dataDo, Integer czyUwzglednicPotracenia, Integer wersjaRaportu) {
		Map<String, Object> params = new HashMap<>();
		params.put("dataOd", dataOd);
		params.put("dataDo", dataDo);
		// czyUwzglednicPotracenia is used only as a query parameter; the Java code never reads it.
		params.put("czyUwzglednicPotracenia", czyUwzglednicPotracenia);
		List<Map<String, Object>> wynikNaFormatke;
		try {
			// The loop below requires all rows of one debtor to come one after another. If one
			// debtor's rows were split apart, that debtor would get two separate output maps.
			List<Map<String, Object>> wynik = sqlSession.selectList("raportWyplaconychSwiadczenDluznikowi.listaWyplaconychSwiadczen",	params);
			// Read once per report; only getOdsetkiDni() is used, and it is passed into every
			// interest period.
			DaneUzytkownika ops = daneUzytkownikaMapper.pobierzDaneUzytkownika();
			// Interest owed on the day before dataOd is the baseline that version-2 interest
			// within the range is measured from.
			Date jedenDzienWstecz = DateUtils.dodajDni(dataOd, -1);
			// The two-digit context applies only to building these zeros. The later add and
			// multiply calls pass no context, so the totals keep their full scale.
			MathContext mCtx = new MathContext(2, RoundingMode.HALF_UP);
			BigDecimal odsetki = new BigDecimal("0.0", mCtx);
			BigDecimal budzetPanstwa = new BigDecimal("0.0", mCtx);
			BigDecimal budzetPanstwaPoDoliczeniu = new BigDecimal("0.0", mCtx);
			BigDecimal gmWierzyciela = new BigDecimal("0.0", mCtx);
			BigDecimal sumaWyplat = new BigDecimal("0.0", mCtx);
			BigDecimal odsetkiDoDniaWyplaty = new BigDecimal("0.0", mCtx);
			BigDecimal odsetkiOdDniaWyplaty = new BigDecimal("0.0", mCtx);
			List<OkresLiczeniaOdsetek> okresLiczeniaOdsetek = new ArrayList<>();
            BigDecimal procent40 = new BigDecimal("0.4");
            BigDecimal procent60 = new BigDecimal("0.6");
			// Creditors of the current debtor, keyed by id, in the order they were first met. A
			// new map is created after each debtor's group so that emitted rows do not share it.
			LinkedHashMap<Integer, Map<String, Object>> wierzyciele = new LinkedHashMap<>();
			wynikNaFormatke = new ArrayList<>();
			for (int i = 0; i < wynik.size(); i++) {
				Integer nastepneId;
				Date nastepnaDataRealizacji;
				// Lookahead into the next row. On the last row both values are null, which sends
				// that row down the "period runs to dataDo" branch below.
				if (i + 1 < wynik.size()) {
					nastepneId = (Integer) wynik.get(i + 1).get("idDluznika");
					nastepnaDataRealizacji = (Date) wynik.get(i + 1).get("dataRealizacji");
				} else {
					nastepneId = null;
					nastepnaDataRealizacji = null;
				}
				Map<String, Object> tmp = wynik.get(i);
				Integer idWierzyciela = (Integer) tmp.get("idWierzyciela");
				String nazwiskoWierzyciela = (String) tmp.get("nazwiskoWierzyciela");
				String imieWierzyciela = (String) tmp.get("imieWierzyciela");
				String peselWierzyciela = (String) tmp.get("peselWierzyciela");
				Integer idDluznika = (Integer) tmp.get("idDluznika");
				String nazwisko = (String) tmp.get("nazwiskoDluznika");
				String imie = (String) tmp.get("imieDluznika");
				String peselDluznika = (String) tmp.get("peselDluznika");
				String miejscowosc = (String) tmp.get("miejscowosc");
				String ulica = (String) tmp.get("ulica");
				String nr_domu = (String) tmp.get("nr_domu");
				String nr_lokalu = (String) tmp.get("nr_lokalu");
				String kod_pocztowy = (String) tmp.get("kod_pocztowy");
				String poczta = (String) tmp.get("poczta");
				String gmina = (String) tmp.get("gmina");
				// Rebuilt for every row. The emitted map uses the address from the group's last
				// row.
				Adres adres = new Adres();
				adres.setMiejscowosc(miejscowosc);
				adres.setUlica(ulica);
				adres.setNrDomu(nr_domu);
				adres.setNrLokalu(nr_lokalu);
				adres.setKodPocztowy(kod_pocztowy);
				adres.setPoczta(poczta);
				adres.setGmina(gmina);
				sprawdzWierzyciela(wierzyciele, idWierzyciela, imieWierzyciela, nazwiskoWierzyciela, peselWierzyciela);
				BigDecimal kwotaWyplaty = (BigDecimal) tmp.get("kwotaWyplaty");
				Date dataRealizacji = (Date) tmp.get("dataRealizacji");
				// Running total of this debtor's payments so far. Each interest period below is
				// computed on the total as it stands at that point.
				sumaWyplat = sumaWyplat.add(kwotaWyplaty);
                osobaInstytucjaDAO.znajdzTypInstytucjiDlaDluznika(idDluznika, dataRealizacji);

                // Example: a payment of 1000 adds 600 to budzetPanstwa and 400 to gmWierzyciela.
                budzetPanstwa = budzetPanstwa.add(kwotaWyplaty.multiply(procent60));
                // In this split nothing else is added to it, so it grows in step with
                // budzetPanstwa.
                budzetPanstwaPoDoliczeniu = budzetPanstwaPoDoliczeniu.add(kwotaWyplaty.multiply(procent60));
                gmWierzyciela = gmWierzyciela.add(kwotaWyplaty.multiply(procent40));

				// Obliczenia długu
				Date dataOdOkresu = DateUtils.dodajDni(dataRealizacji, 1);
				// The next row is the same debtor. Interest on the total so far runs from the day
				// after this payment up to the next payment date. Example: 500 paid on the 10th
				// and 300 on the 20th gives a period from the 11th to the 20th on 500.
				if (nastepneId != null && nastepneId.intValue() == idDluznika) {
					// When the next payment falls on the same day, the start date lies after it,
					// so no period is added. The amount is instead carried into the next row's
					// total.
					if (dataOdOkresu.compareTo(nastepnaDataRealizacji) <= 0) {
						okresLiczeniaOdsetek.add(new OkresLiczeniaOdsetek(dataOdOkresu, nastepnaDataRealizacji, sumaWyplat.doubleValue(), ops.getOdsetkiDni()));
					}
				} else {
					// This is the debtor's last payment, so its period runs from the day after the
					// payment to dataDo on the full total. Example: 800 in total with a last
					// payment on the 20th gives a period from the 21st to dataDo.
					dodajPozycjeLiczeniaOdsetekDoListy(okresLiczeniaOdsetek, sumaWyplat, dataOdOkresu, dataDo, ops.getOdsetkiDni());
				}
				// A null wersjaRaportu throws here, inside the try block, once any row exists.
				if (wersjaRaportu.intValue() == 2) {
					try {
						// The interest in the range up to this payment is the interest owed on the
						// payment date minus the interest owed the day before dataOd.
						DlugDluznika naDzienWyplaty = DlugDluznika
								.policzDlugDlaDluznikaIWierzyciela(idDluznika, idWierzyciela, null, dataRealizacji,
										null, false);
						DlugDluznika naDzienPoprzedajacyDataOd = DlugDluznika
								.policzDlugDlaDluznikaIWierzyciela(idDluznika, idWierzyciela, null, jedenDzienWstecz,
										null, false);
						double odsetkiDoDniaWyplatyD = naDzienWyplaty.getKwotaOdsetek()
								- naDzienPoprzedajacyDataOd.getKwotaOdsetek();
						// A negative difference counts as zero, so the sum only grows.
						if (odsetkiDoDniaWyplatyD < 0.0) {
							odsetkiDoDniaWyplatyD = 0.0;
						}
						odsetkiDoDniaWyplaty = odsetkiDoDniaWyplaty.add(new BigDecimal(odsetkiDoDniaWyplatyD));
						// The interest from this payment to the end of the range is the interest
						// owed at dataDo minus the interest owed on the payment date, again
						// floored at zero.
						DlugDluznika naDzienGenerowania = DlugDluznika
								.policzDlugDlaDluznikaIWierzyciela(idDluznika, idWierzyciela, null, dataDo, null, false);
						double odsetkiOdDniaWyplatyD = naDzienGenerowania.getKwotaOdsetek()
								- naDzienWyplaty.getKwotaOdsetek();
						if (odsetkiOdDniaWyplatyD < 0.0) {
							odsetkiOdDniaWyplatyD = 0.0;
						}
						odsetkiOdDniaWyplaty = odsetkiOdDniaWyplaty.add(new BigDecimal(odsetkiOdDniaWyplatyD));
					} catch (ZlyOkresSwiadczeniowyException e) {
						throw new RaportException(e);
					}
				}

				// czyZmienilSieDluznik returns false on the last row, because nastepneId is null
				// there. The index check is what closes the final debtor's group.
				if (czyZmienilSieDluznik(idDluznika, nastepneId) || i == wynik.size() - 1) {
					Map<String, Object> tmpMap = new HashMap<>();
					sprawdzWierzyciela(wierzyciele, idWierzyciela, imieWierzyciela, nazwiskoWierzyciela, peselWierzyciela);

					tmpMap.put("budzetPanstwa", budzetPanstwa.doubleValue());
					tmpMap.put("gmWierzyciela", gmWierzyciela.doubleValue());

					tmpMap.put("sumaWyplat", sumaWyplat.doubleValue());
					tmpMap.put("budzetPanstwaPoDoliczeniu", budzetPanstwaPoDoliczeniu.doubleValue());

					// The name, PESEL and address come from the row that closes the group. Earlier
					// rows of the same debtor do not change them.
					tmpMap.put("imie", imie);
					tmpMap.put("nazwisko", nazwisko);
					tmpMap.put("peselDluznika", peselDluznika);
					tmpMap.put("adres", adres.getPostacDoDruku());
					tmpMap.put("wierzyciele", wierzyciele);
					tmpMap.put("odsetkiDoDniaWyplaty", odsetkiDoDniaWyplaty.doubleValue());
					tmpMap.put("odsetkiOdDniaWyplaty", odsetkiOdDniaWyplaty.doubleValue());
					// The statutory interest of every period is summed through String.valueOf.
					// Each double therefore enters the BigDecimal through its decimal string form.
					for (OkresLiczeniaOdsetek tmpOkres : okresLiczeniaOdsetek) {
						odsetki = odsetki.add(new BigDecimal(String.valueOf(tmpOkres.getOdsetkiUstawowe())));
					}
					tmpMap.put("odsetki", odsetki.doubleValue());
					wynikNaFormatke.add(tmpMap);

					// Every total, the period list and the creditor map start afresh, so the next
					// debtor's figures do not include this one's.
					budzetPanstwa = new BigDecimal("0.0", mCtx);
					gmWierzyciela = new BigDecimal("0.0", mCtx);
					sumaWyplat = new BigDecimal("0.0", mCtx);
					budzetPanstwaPoDoliczeniu = new BigDecimal("0.0", mCtx);
					odsetki = new BigDecimal("0.0", mCtx);
					odsetkiDoDniaWyplaty = new BigDecimal("0.0", mCtx);
					odsetkiOdDniaWyplaty = new BigDecimal("0.0", mCtx);
					okresLiczeniaOdsetek = new ArrayList<>();
					wierzyciele = new LinkedHashMap<>();
				}
			}
		} catch (Exception sqle) {
			// Any Exception raised in the try block, whether by the query, a cast or the
			// computations, leaves wrapped in DAOException. The sort below is reached only on
			// success.
			throw new DAOException(sqle);
		}
		wynikNaFormatke.sort(COMPARATOR);
		return wynikNaFormatke;
	}

    /**
     * Produces the 60/20/20 variant. The row walk, interest periods, version-2 interest and
     * grouping are the same as in the 60/40 report. The difference is that the second 20% of each
     * payment goes to a total chosen by the debtor's institution type on the payment date.
     */
    @Override
    public List<Map<String, Object>> generujRaportWPodziale202060(Date dataOd,
                                                                  Date dataDo, Integer czyUwzglednicPotracenia, Integer wersjaRaportu) {
        Map<String, Object> params = new HashMap<>();
        params.put("dataOd", dataOd);
        params.put("dataDo", dataDo);
        params.put("czyUwzglednicPotracenia", czyUwzglednicPotracenia);
        List<Map<String, Object>> wynikNaFormatke;
        try {
            List<Map<String, Object>> wynik = sqlSession.selectList("raportWyplaconychSwiadczenDluznikowi.listaWyplaconychSwiadczen",	params);
            DaneUzytkownika ops = daneUzytkownikaMapper.pobierzDaneUzytkownika();
            Date jedenDzienWstecz = DateUtils.dodajDni(dataOd, -1);
            MathContext mCtx = new MathContext(2, RoundingMode.HALF_UP);
            BigDecimal odsetki = new BigDecimal("0.0", mCtx);
            BigDecimal budzetPanstwa = new BigDecimal("0.0", mCtx);
            BigDecimal budzetPanstwaPoDoliczeniu = new BigDecimal("0.0", mCtx);
            // These totals receive the second 20% share, one per institution type.
            BigDecimal zakladKarny = new BigDecimal("0.0", mCtx);
            BigDecimal gmDluznika = new BigDecimal("0.0", mCtx);
            BigDecimal gmDluznikaObca = new BigDecimal("0.0", mCtx);
            BigDecimal gmWierzyciela = new BigDecimal("0.0", mCtx);
            BigDecimal sumaWyplat = new BigDecimal("0.0", mCtx);
            BigDecimal nieMoznaUstalicZamieszkania = new BigDecimal("0.0", mCtx);
            BigDecimal przebywaZaGranica = new BigDecimal("0.0", mCtx);

            BigDecimal odsetkiDoDniaWyplaty = new BigDecimal("0.0", mCtx);
            BigDecimal odsetkiOdDniaWyplaty = new BigDecimal("0.0", mCtx);
            List<OkresLiczeniaOdsetek> okresLiczeniaOdsetek = new ArrayList<>();
            BigDecimal procent20 = new BigDecimal("0.2");
            BigDecimal procent60 = new BigDecimal("0.6");
            LinkedHashMap<Integer, Map<String, Object>> wierzyciele = new LinkedHashMap<>();
            wynikNaFormatke = new ArrayList<>();
            for (int i = 0; i < wynik.size(); i++) {
                Integer nastepneId;
                Date nastepnaDataRealizacji;
                if (i + 1 < wynik.size()) {
                    nastepneId = (Integer) wynik.get(i + 1).get("idDluznika");
                    nastepnaDataRealizacji = (Date) wynik.get(i + 1).get("dataRealizacji");
                } else {
                    nastepneId = null;
                    nastepnaDataRealizacji = null;
                }
                Map<String, Object> tmp = wynik.get(i);
                Integer idWierzyciela = (Integer) tmp.get("idWierzyciela");
                String nazwiskoWierzyciela = (String) tmp.get("nazwiskoWierzyciela");
                String imieWierzyciela = (String) tmp.get("imieWierzyciela");
                String peselWierzyciela = (String) tmp.get("peselWierzyciela");
                Integer idDluznika = (Integer) tmp.get("idDluznika");
                String nazwisko = (String) tmp.get("nazwiskoDluznika");
                String imie = (String) tmp.get("imieDluznika");
                String peselDluznika = (String) tmp.get("peselDluznika");
                String miejscowosc = (String) tmp.get("miejscowosc");
                String ulica = (String) tmp.get("ulica");
                String nr_domu = (String) tmp.get("nr_domu");
                String nr_lokalu = (String) tmp.get("nr_lokalu");
                String kod_pocztowy = (String) tmp.get("kod_pocztowy");
                String poczta = (String) tmp.get("poczta");
                String gmina = (String) tmp.get("gmina");
                Adres adres = new Adres();
                adres.setMiejscowosc(miejscowosc);
                adres.setUlica(ulica);
                adres.setNrDomu(nr_domu);
                adres.setNrLokalu(nr_lokalu);
                adres.setKodPocztowy(kod_pocztowy);
                adres.setPoczta(poczta);
                adres.setGmina(gmina);
                sprawdzWierzyciela(wierzyciele, idWierzyciela, imieWierzyciela, nazwiskoWierzyciela, peselWierzyciela);
                BigDecimal kwotaWyplaty = (BigDecimal) tmp.get("kwotaWyplaty");
                Date dataRealizacji = (Date) tmp.get("dataRealizacji");
                sumaWyplat = sumaWyplat.add(kwotaWyplaty);
                // The type is looked up per payment and dataRealizacji, so one debtor's payments
                // can land in different totals. A null result would throw at the switch and
                // surface as DAOException.
                InstytucjaDluznika instytucjaDluznika = osobaInstytucjaDAO.znajdzTypInstytucjiDlaDluznika(idDluznika, dataRealizacji);

                budzetPanstwa = budzetPanstwa.add(kwotaWyplaty.multiply(procent60));
                budzetPanstwaPoDoliczeniu = budzetPanstwaPoDoliczeniu.add(kwotaWyplaty.multiply(procent60));
                // The first 20% always goes to the creditor's total, whatever the institution
                // type.
                gmWierzyciela = gmWierzyciela.add(kwotaWyplaty.multiply(procent20));
                // Example, a payment of 1000. With ZAKLAD_KARNY: budzetPanstwa +600, gmWierzyciela
                // +200, zakladKarny +200, and budzetPanstwaPoDoliczeniu +800. With ORGAN_DOMYSLNY:
                // gmDluznika +200, and budzetPanstwaPoDoliczeniu stays at +600.
                switch(instytucjaDluznika) {
                    // The ADRES_NIEZNANY, POBYT_ZA_GRANICA and ZAKLAD_KARNY cases also add their
                    // 20% to budzetPanstwaPoDoliczeniu. The two organ cases do not.
                    case ADRES_NIEZNANY:
                        nieMoznaUstalicZamieszkania = nieMoznaUstalicZamieszkania.add(kwotaWyplaty.multiply(procent20));
                        budzetPanstwaPoDoliczeniu = budzetPanstwaPoDoliczeniu.add(kwotaWyplaty.multiply(procent20));
                        break;
                    case INNY_ORGAN_DLUZNIKA:
                        gmDluznikaObca = gmDluznikaObca.add(kwotaWyplaty.multiply(procent20));
                        break;
                    case ORGAN_DOMYSLNY:
                        gmDluznika = gmDluznika.add(kwotaWyplaty.multiply(procent20));
                        break;
                    case POBYT_ZA_GRANICA:
                        przebywaZaGranica = przebywaZaGranica.add(kwotaWyplaty.multiply(procent20));
                        budzetPanstwaPoDoliczeniu = budzetPanstwaPoDoliczeniu.add(kwotaWyplaty.multiply(procent20));
                        break;
                    case ZAKLAD_KARNY:
                        zakladKarny = zakladKarny.add(kwotaWyplaty.multiply(procent20));
                        budzetPanstwaPoDoliczeniu = budzetPanstwaPoDoliczeniu.add(kwotaWyplaty.multiply(procent20));
                        break;
                }

                // Obliczenia długu
                Date dataOdOkresu = DateUtils.dodajDni(dataRealizacji, 1);
                // This builds periods the same way as the 60/40 report: up to the next payment of
                // the same debtor, or up to dataDo after that debtor's last payment.
                if (nastepneId != null && nastepneId.intValue() == idDluznika) {
                    if (dataOdOkresu.compareTo(nastepnaDataRealizacji) <= 0) {
                        okresLiczeniaOdsetek.add(new OkresLiczeniaOdsetek(dataOdOkresu, nastepnaDataRealizacji, sumaWyplat.doubleValue(), ops.getOdsetkiDni()));
                    }
                } else {
                    dodajPozycjeLiczeniaOdsetekDoListy(okresLiczeniaOdsetek, sumaWyplat, dataOdOkresu, dataDo, ops.getOdsetkiDni());
                }
                // Version-2 interest per payment, measured against the day before dataOd and
                // against dataDo, with negative differences floored at zero.
                if (wersjaRaportu.intValue() == 2) {
                    try {
                        DlugDluznika naDzienWyplaty = DlugDluznika
                                .policzDlugDlaDluznikaIWierzyciela(idDluznika, idWierzyciela, null, dataRealizacji,
                                        null, false);
                        DlugDluznika naDzienPoprzedajacyDataOd = DlugDluznika
                                .policzDlugDlaDluznikaIWierzyciela(idDluznika, idWierzyciela, null, jedenDzienWstecz,
                                        null, false);
                        double odsetkiDoDniaWyplatyD = naDzienWyplaty.getKwotaOdsetek()
                                - naDzienPoprzedajacyDataOd.getKwotaOdsetek();
                        if (odsetkiDoDniaWyplatyD < 0.0) {
                            odsetkiDoDniaWyplatyD = 0.0;
                        }
                        odsetkiDoDniaWyplaty = odsetkiDoDniaWyplaty.add(new BigDecimal(odsetkiDoDniaWyplatyD));

                        DlugDluznika naDzienGenerowania = DlugDluznika
                                .policzDlugDlaDluznikaIWierzyciela(idDluznika, idWierzyciela, null, dataDo, null, false);
                        double odsetkiOdDniaWyplatyD = naDzienGenerowania.getKwotaOdsetek()
                                - naDzienWyplaty.getKwotaOdsetek();
                        if (odsetkiOdDniaWyplatyD < 0.0) {
                            odsetkiOdDniaWyplatyD = 0.0;
                        }
                        odsetkiOdDniaWyplaty = odsetkiOdDniaWyplaty.add(new BigDecimal(odsetkiOdDniaWyplatyD));
                    } catch (ZlyOkresSwiadczeniowyException e) {
                        throw new RaportException(e);
                    }
                }

                // The group closes on a debtor change or on the last row.
                if (czyZmienilSieDluznik(idDluznika, nastepneId) || i == wynik.size() - 1) {
                    Map<String, Object> tmpMap = new HashMap<>();
                    sprawdzWierzyciela(wierzyciele, idWierzyciela, imieWierzyciela, nazwiskoWierzyciela, peselWierzyciela);

                    // Besides the 60/40 keys, these maps also carry the five institution-type
                    // totals.
                    tmpMap.put("budzetPanstwa", budzetPanstwa.doubleValue());
                    tmpMap.put("zakladKarny", zakladKarny.doubleValue());
                    tmpMap.put("gmDluznika", gmDluznika.doubleValue());
                    tmpMap.put("gmDluznikaObca", gmDluznikaObca.doubleValue());
                    tmpMap.put("gmWierzyciela", gmWierzyciela.doubleValue());

                    tmpMap.put("sumaWyplat", sumaWyplat.doubleValue());
                    tmpMap.put("nieMoznaUstalicZamieszkania", nieMoznaUstalicZamieszkania.doubleValue());
                    tmpMap.put("przebywaZaGranica", przebywaZaGranica.doubleValue());
                    tmpMap.put("budzetPanstwaPoDoliczeniu", budzetPanstwaPoDoliczeniu.doubleValue());

                    tmpMap.put("imie", imie);
                    tmpMap.put("nazwisko", nazwisko);
                    tmpMap.put("peselDluznika", peselDluznika);
                    tmpMap.put("adres", adres.getPostacDoDruku());
                    tmpMap.put("wierzyciele", wierzyciele);
                    tmpMap.put("odsetkiDoDniaWyplaty", odsetkiDoDniaWyplaty.doubleValue());
                    tmpMap.put("odsetkiOdDniaWyplaty", odsetkiOdDniaWyplaty.doubleValue());
                    for (OkresLiczeniaOdsetek tmpOkres : okresLiczeniaOdsetek) {
                        odsetki = odsetki.add(new BigDecimal(String.valueOf(tmpOkres.getOdsetkiUstawowe())));
                    }
                    tmpMap.put("odsetki", odsetki.doubleValue());
                    wynikNaFormatke.add(tmpMap);

                    // Resets every total, including the five institution-type totals, before the
                    // next debtor.
                    budzetPanstwa = new BigDecimal("0.0", mCtx);
                    zakladKarny = new BigDecimal("0.0", mCtx);
                    gmDluznika = new BigDecimal("0.0", mCtx);
                    gmDluznikaObca = new BigDecimal("0.0", mCtx);
                    gmWierzyciela = new BigDecimal("0.0", mCtx);
                    sumaWyplat = new BigDecimal("0.0", mCtx);
                    nieMoznaUstalicZamieszkania = new BigDecimal("0.0", mCtx);
                    przebywaZaGranica = new BigDecimal("0.0", mCtx);
                    budzetPanstwaPoDoliczeniu = new BigDecimal("0.0", mCtx);
                    odsetki = new BigDecimal("0.0", mCtx);
                    odsetkiDoDniaWyplaty = new BigDecimal("0.0", mCtx);
                    odsetkiOdDniaWyplaty = new BigDecimal("0.0", mCtx);
                    okresLiczeniaOdsetek = new ArrayList<>();
                    wierzyciele = new LinkedHashMap<>();
                }
            }
        } catch (Exception sqle) {
            // Any Exception, including a null institution type at the switch, is rethrown as
            // DAOException.
            throw new DAOException(sqle);
        }
        wynikNaFormatke.sort(COMPARATOR);
        return wynikNaFormatke;
    }

	/**
	 * Returns true only when a next row exists and its debtor id differs. The ids are compared as
	 * int values, not as Integer references.
	 */
	private boolean czyZmienilSieDluznik(Integer idDluznika, Integer nastepneId) {
		return nastepneId != null && idDluznika.intValue() != nastepneId.intValue();
	}

	/**
	 * Adds a creditor entry with the keys "id", "nazwisko", "imie" and "peselWierzyciela" only the
	 * first time that id is seen. Later rows with the same id leave the stored names unchanged.
	 */
	private void sprawdzWierzyciela(
			LinkedHashMap<Integer, Map<String, Object>> wierzyciele,
			Integer idWierzyciela, String imieWierzyciela,
			String nazwiskoWierzyciela, String peselWierzyciela) {
		// Sprawdzenie, czy już dodano takiego wierzyciela
		if (wierzyciele.get(idWierzyciela) == null) {
			HashMap<String, Object> tmp = new HashMap<>();
			tmp.put("id", idWierzyciela);
			tmp.put("nazwisko", nazwiskoWierzyciela);
			tmp.put("imie", imieWierzyciela);
			tmp.put("peselWierzyciela", peselWierzyciela);
			wierzyciele.put(idWierzyciela, tmp);
		}
	}

	/**
	 * Adds a period only when dataOd is not after dataDo, so a single-day period is kept and an
	 * inverted one is dropped. The interest-days setting is the one the report read at its start.
	 */
	private void dodajPozycjeLiczeniaOdsetekDoListy(
			List<OkresLiczeniaOdsetek> listaOkresow, BigDecimal kwota,
			Date dataOd, Date dataDo, Integer odsetkiDni) {
		// Example: a payment made on dataDo itself gives a start date of dataDo plus one day, so
		// the debtor gets no final period.
		if (dataOd.compareTo(dataDo) <= 0) {
			listaOkresow.add(new OkresLiczeniaOdsetek(dataOd, dataDo,
					kwota.doubleValue(), odsetkiDni));
		}
	}

}
