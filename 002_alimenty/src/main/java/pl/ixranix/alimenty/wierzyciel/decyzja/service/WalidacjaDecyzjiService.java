/*
 * Validates the data of a benefit decision and its benefits before saving, and reports each
 * problem as a global faces message rather than by throwing or returning a result. Each public
 * method is a separate check for one kind of decision or operation: the number and general dates,
 * the required registry calls, granted benefits, equalizations, extinguishing, change, suspension
 * and resumption. The checks load stored applications, persons, benefits and payments through the
 * injected DAOs. For granted benefits, an overlap check comes first; it sorts benefits by
 * beneficiary and dates and compares neighbours. The only shared state is the injected
 * collaborators, so the checks can be called in any order.
 */
package pl.ixranix.alimenty.wierzyciel.decyzja.service;

import static org.omnifaces.util.Messages.addGlobalError;
import static pl.ixranix.alimenty.utils.DateUtils.dodaj;
import static pl.ixranix.alimenty.utils.DateUtils.format;
import static pl.ixranix.alimenty.utils.DateUtils.pierwszyDzienMiesiaca;
import static pl.ixranix.alimenty.utils.NumberUtils.getProperPolishDouble;

import com.google.common.base.Joiner;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.enterprise.context.ApplicationScoped;
import javax.inject.Inject;

import lombok.extern.log4j.Log4j2;

import org.apache.commons.collections.CollectionUtils;

import pl.ixranix.alimenty.action.decyzja.wierzyciel.wsSwiadczenia.PredicateSwiadczenieCzyPrzyznac;
import pl.ixranix.alimenty.action.decyzja.wierzyciel.wsSwiadczenia.PredicateSwiadczenieCzyWyrownanie;
import pl.ixranix.alimenty.dao.DecyzjaDAO;
import pl.ixranix.alimenty.dao.OrzeczenieNiepelnosprawnoscDAO;
import pl.ixranix.alimenty.dao.OsobaDAO;
import pl.ixranix.alimenty.dao.PozycjaListyDAO;
import pl.ixranix.alimenty.dao.SwiadczenieDAO;
import pl.ixranix.alimenty.dao.SwiadczenieWyplataDAO;
import pl.ixranix.alimenty.dao.WniosekDAO;
import pl.ixranix.alimenty.dao.WniosekOsobaDAO;
import pl.ixranix.alimenty.empatia.cbb.WalidatorCBBXSD;
import pl.ixranix.alimenty.model.Decyzja;
import pl.ixranix.alimenty.model.OrzeczenieNiepelnosprawnosc;
import pl.ixranix.alimenty.model.Osoba;
import pl.ixranix.alimenty.model.Swiadczenie;
import pl.ixranix.alimenty.model.SwiadczenieWyplata;
import pl.ixranix.alimenty.model.Wniosek;
import pl.ixranix.alimenty.model.WniosekOsoba;
import pl.ixranix.alimenty.model.enums.RodzajDecyzji;
import pl.ixranix.alimenty.model.enums.StatusSwiadczenia;
import pl.ixranix.alimenty.utils.DateUtils;
import pl.ixranix.alimenty.utils.swiadczeniaAlimenty.SwiadczenieUtil;
import pl.ixranix.alimenty.utils.time.JavaLocalDate;
import pl.ixranix.alimenty.utils.time.UtilDate;
import pl.ixranix.alimenty.wierzyciel.wniosek.WniosekWalidator;
import pl.ixranix.common.time.Dates;

/**
 * Application scoped, so one instance serves every caller. Every public method returns nothing. A
 * caller learns whether validation failed only by inspecting the faces messages added during the
 * request.
 */
@Log4j2
@ApplicationScoped
public class WalidacjaDecyzjiService {
	@Inject
	private WniosekDAO wniosekDAO;
	@Inject
	private OsobaDAO osobaDAO;
	@Inject
	private DecyzjaDAO decyzjaDAO;
	@Inject
	private PozycjaListyDAO pozycjaListyDAO;
	@Inject
	private SwiadczenieDAO swiadczenieDAO;
	@Inject
	private SwiadczenieWyplataDAO swiadczenieWyplataDAO;
	@Inject
	private SwiadczenieUtil swiadczenieUtil;
	@Inject
	private WniosekOsobaDAO wniosekOsobaDAO;
	@Inject
	private OrzeczenieNiepelnosprawnoscDAO orzeczenieNiepelnosprawnoscDAO;
	@Inject
	private WalidatorCBBXSD walidatorCBBXSD;
	@Inject
	private WalidatorWywolaniaObligatoryjnychUslug walidatorWywolaniaObligatoryjnychUslug;

	/**
	 * The two checks are independent, so a duplicate number that also has a bad format yields two
	 * messages. The format rule lives in WalidatorCBBXSD.sprawdzUrzedowyNumer; the message only
	 * lists the allowed characters for the user.
	 */
	public void walidujNumerDecyzji(Decyzja decyzja) {
		if (decyzjaDAO.czyJestInnaDecyzjaZTakimNumerem(decyzja)) {
			addGlobalError("UWAGA! Istnieje już inna decyzja w bazie danych z takim numerem: {0}.", decyzja.getNrDecyzji());
		}
		if (!walidatorCBBXSD.sprawdzUrzedowyNumer(decyzja.getNrDecyzji())) {
			addGlobalError("Niepoprawny numer decyzji {0}, nr decyzji może zawierać"
					+ "litery, cyfry, znaki: spacja _ , : ; . ( ) \\\\ / - ] [", decyzja.getNrDecyzji());
		}
	}

	public void walidujDaneOgolne(Decyzja decyzja) {
		// Date.after is strict, so a delivery or handover on the same instant as the decision date
		// passes. The decision date must be set, or these comparisons throw.
		if (decyzja.getDataDoreczenia() != null && decyzja.getDataPodjecia().after(decyzja.getDataDoreczenia())) {
			addGlobalError("Data doręczenia nie może być wcześniejsza niż data podjęcia dla tej decyzji");
		}
		if (decyzja.getDataPrzekazania() != null && decyzja.getDataPodjecia().after(decyzja.getDataPrzekazania())) {
			addGlobalError("Data przekazania komornikowi nie może być wcześniejsza niż data podjęcia dla tej decyzji");
		}

		// The application-date check runs only for a decision linked to an application, and is
		// skipped when the application has no date.
		if (decyzja.getIdWniosku() != null) {
			Wniosek wniosek = wniosekDAO.znajdzPoId(decyzja.getIdWniosku());
			if (wniosek.getDataWniosku() != null && decyzja.getDataPodjecia().before(wniosek.getDataWniosku())) {
				addGlobalError(
						"Data podjęcia decyzji nie może byc wcześniejsza niż data wniosku: "
								+ format(wniosek.getDataWniosku()));
			}
		}
	}

	public void walidujWywolaniaObligatoryjnychUslug(Decyzja decyzja) {
		// Only a new (not yet persisted) granting decision is checked, against the current time.
		// The validator signals a problem by throwing BrakObligatoryjnegoWywolaniaCBB, which
		// carries two person lists that become one message.
		if (decyzja.getRodzajDecyzji() == RodzajDecyzji.PRZYZNAJACA && decyzja.getId() == null) {
			try {
				walidatorWywolaniaObligatoryjnychUslug.waliduj(decyzja, LocalDateTime.now());
			} catch (WalidatorWywolaniaObligatoryjnychUslug.BrakObligatoryjnegoWywolaniaCBB cbb) {
				StringBuilder sb = new StringBuilder();
				if (!cbb.getOsobyBezWywolan().isEmpty()) {
					sb.append("Nie wywołano udostępnienia CBB dla następujących osób z wniosku: ");
					Joiner.on(",").appendTo(sb, cbb.getOsobyBezWywolan().stream()
							.map(Osoba::getImieNazwisko)
							.collect(Collectors.toList()));
				}
				if (!cbb.getOsobyWywolane3DniTemu().isEmpty()) {
					// The line break is added only when both parts are present, so a single part
					// never starts with an empty line.
					if (!cbb.getOsobyBezWywolan().isEmpty()) {
						sb.append("<br/>");
					}
					sb.append("Dla następujacych osób wywołano udostępnienie CBB 3 dni temu! Należy ponownie wywołać usługę Emp@tii: ");
					Joiner.on(", ").appendTo(sb, cbb.getOsobyWywolane3DniTemu().stream()
							.map(Osoba::getImieNazwisko)
							.collect(Collectors.toList()));
				}
				addGlobalError(sb.toString());
			}
		}
	}

	public void walidujCzySaSwiadczenia(List<Swiadczenie> swiadczenia) {
		// A null flag counts as not granted, so an empty list, or one whose flags are all null or
		// false, produces the error.
		if (swiadczenia.stream().noneMatch(s -> s.getCzyPrzyznac() != null && s.getCzyPrzyznac())) {
			addGlobalError("Proszę dodać świadczenia do decyzji");
		}
	}

	/**
	 * For each checked benefit, builds an allowed window that starts as the application's benefit
	 * period and is narrowed by benefit code, replaced benefits, equalizations and the original
	 * benefit. It then compares the benefit's own dates with that window. Any exception, including
	 * the one for a missing application id, is logged and turned into one generic message;
	 * messages added before it stay.
	 */
	public void walidujPrzyznaneSwiadczenia(Boolean czyEdycja, Collection<Swiadczenie> listaSwiadczen,
											Map<Swiadczenie, LocalDate> mapaDataZmiany,
											Integer idWniosku, RodzajDecyzji rodzajDecyzji) {
		try {
			Osoba os;
			if (idWniosku == null) {
				throw new IllegalArgumentException("Przy sprawdzaniu poprawności świadczeń id wniosku nie może być null");
			}
			// The Boolean flag is unboxed here, so null ends in the generic error below. A
			// positive result is the id of a beneficiary with overlapping benefits and -1 means
			// none. On overlap only that one message is shown and every later check is skipped.
			Integer idUprawKolizja = sprawdzKolizjeDatWSwiadczeniach(czyEdycja, listaSwiadczen);
			if (idUprawKolizja > 0) {
				os = osobaDAO.znajdzPoId(idUprawKolizja);
				addGlobalError("Daty przyznanych świadczeń dla {0} zachodzą na siebie",
						os.getNazwiskoImie());
				return;
			}

			Wniosek wniosek = wniosekDAO.znajdzPoId(idWniosku);
			String zaOkresZasilkowy = wniosek.getOkresZasilkowy();

			// The window bounds come from the application's okresZasilkowy string, while the
			// amount cap comes from its okresSwiadczeniowy.
			Date dataPoczatkuAktualOkrZasil = SwiadczenieUtil.getDataPoczatkuOkresuZasilkowego(zaOkresZasilkowy);
			Date dataKoncaAktualOkrZasil = SwiadczenieUtil.getDataKoncaOkresuZasilkowego(zaOkresZasilkowy);

			Double maxKwotaSwiadZaOkrZasil = swiadczenieUtil.getMaxKwotaSwiadczeniaZaOkres(wniosek.getOkresSwiadczeniowy());

			for (Swiadczenie swTemp : listaSwiadczen) {
				// && binds tighter than ||, so when editing every benefit is checked, and
				// otherwise only those whose grant flag is true.
				if (czyEdycja != null && czyEdycja
						|| swTemp.getCzyPrzyznac() != null
						&& swTemp.getCzyPrzyznac()) {
					os = osobaDAO.znajdzPoId(swTemp.getIdUprawnionego());
					Double kwotaSwiadczenia = swTemp.getKwota();
					// A granting decision needs an amount above zero, and a changing decision also
					// accepts zero. Any other decision type, or a null amount, always fails.
					// Example: 0.0 passes for ZMIENIAJACA but fails for PRZYZNAJACA.
					if (kwotaSwiadczenia == null || !(kwotaSwiadczenia > 0.0 && RodzajDecyzji.PRZYZNAJACA.equals(rodzajDecyzji)
							|| kwotaSwiadczenia >= 0.00 && RodzajDecyzji.ZMIENIAJACA.equals(rodzajDecyzji))) {
						addGlobalError("Kwota świadczenia dla {0} jest nieprawidłowa", os.getNazwiskoImie());
					} else {
						// The cap is compared only after the amount passed the rule above, so an
						// invalid amount never gets a second message.
						if (swTemp.getKwota() > maxKwotaSwiadZaOkrZasil) {
							addGlobalError("Zbyt wysoka kwota ({0} zł) świadczenia dla {1}",
									getProperPolishDouble(swTemp.getKwota()), os.getNazwiskoImie());
						}
					}

					// daty
					boolean brakDatSwiadczenia = false;
					Date dataPoczSwiad = swTemp.getDataPoczatku();
					Date dataKonSwiad = swTemp.getDataKonca();
					if (dataPoczSwiad == null) {
						addGlobalError("Data początku świadczenia dla {0} jest wymagana",
								os.getNazwiskoImie());
						brakDatSwiadczenia = true;
					}
					if (dataKonSwiad == null) {
						addGlobalError("Data końca świadczenia dla {0} jest wymagana",
								os.getNazwiskoImie());
						brakDatSwiadczenia = true;
					}
					// A missing date skips the rest of this benefit's checks, because every later
					// comparison needs both dates.
					if (brakDatSwiadczenia) {
						continue;
					} else if (dataPoczSwiad.after(dataKonSwiad)) {
						addGlobalError("Data końca świadczenia dla {0} nie może być późniejsza od "
								+ "daty początku świadczenia", os.getNazwiskoImie());
					}

					Date dataPoczatku = dataPoczatkuAktualOkrZasil;
					Date dataKonca = dataKoncaAktualOkrZasil;
					// The 18th and 25th birthdays bound the window for the age-limited codes
					// below.
					Date dataKonczy18lat = DateUtils.dodajLata(os.getDataUrodzenia(), 18);
					Date dataKonczy25lat = DateUtils.dodajLata(os.getDataUrodzenia(), 25);

					WniosekOsoba wnOsUpr = wniosekOsobaDAO.znajdzPoIdOsobyIIdWniosku(os.getId(), idWniosku);
					OrzeczenieNiepelnosprawnosc orzeczenie = orzeczenieNiepelnosprawnoscDAO.znajdzPoIdOsobyIIdWniosku(os.getId(), idWniosku);

					// A null school type or the value "0" both mean the person is not in school.
					boolean czySieUczy = wnOsUpr.getRodzajSzkoly() != null && !wnOsUpr.getRodzajSzkoly().equals("0");
					boolean czyWazneOrzeczenie = true;
					// Any positive result from WniosekWalidator.sprawdzOrzeczenia marks the
					// disability certificate as not valid.
					if (WniosekWalidator.sprawdzOrzeczenia(os, orzeczenie, wnOsUpr, wniosek) > 0) {
						czyWazneOrzeczenie = false;
					}
					// Each code narrows the window differently. Any other code jumps to the next
					// benefit, so its dates are never compared with a window.
					switch (swTemp.getKodSwiadczenia()) {
						case "701100":
							// If the 18th birthday falls inside the period, the window ends on the
							// last day of that birthday's month. Example: a birthday on the 15th
							// of a month moves the end to that month's last day.
							if (dataKonczy18lat.before(dataKoncaAktualOkrZasil)) {
								dataKonca = DateUtils.ostatniDzienMiesiaca(dataKonczy18lat);
							}
							break;
						// The window ends in the month of the 25th birthday. A person not in
						// school then needs a valid certificate, whose expiry can end the window
						// even earlier. Without one the benefit is rejected and skipped. A person
						// in school is not checked against a certificate.
						case "701200":
							if (dataKonczy25lat.before(dataKoncaAktualOkrZasil)) {
								dataKonca = DateUtils.ostatniDzienMiesiaca(dataKonczy25lat);
							}
							if (!czySieUczy && czyWazneOrzeczenie) {
								Date dataKoncaOrzecz = UtilDate.fromNullable(orzeczenie.getWazneDo());
								if (dataKoncaOrzecz != null && dataKoncaOrzecz.before(dataKoncaAktualOkrZasil)) {
									dataKonca = DateUtils.ostatniDzienMiesiaca(DateUtils.min(dataKoncaOrzecz,
											dataKoncaAktualOkrZasil));
								}
							} else if (!czySieUczy) {
								addGlobalError("{0} osoba {1} ukończy(ła) 25 lat. Nie można przyznać tego świadczenia, gdyż "
										+ "nie ma na wniosku wyszczególnionej szkoły, bądź ważnego orzeczenia o znacznym "
										+ "stopniu niepełnosprawności", format(dataKonczy25lat), os.getNazwiskoImie());
								continue;
							}
							if (dataPoczatku.before(dataKonczy18lat)) {
								// The last day of the 18th birthday's month plus one day is the
								// first day of the next month. max keeps whichever start is later,
								// so a start already past that month is not moved back.
								dataPoczatku = DateUtils.max(DateUtils.nastepnyDzien(DateUtils.ostatniDzienMiesiaca(dataKonczy18lat)),
										dataPoczatku);
							}
							break;
						case "701300":
							// This code requires a valid certificate. Its expiry, when it comes
							// before the period end, ends the window on the last day of the expiry
							// month.
							if (!czyWazneOrzeczenie) {
								addGlobalError("{0} osoba {1} ukończy(ła) 25 lat. Nie można przyznać tego świadczenia, gdyż "
										+ "nie ma ważnego orzeczenia o znacznym stopniu niepełnosprawności", format(dataKonczy25lat),
										os.getNazwiskoImie());
								continue;
							} else {
								Date dataKoncaOrzecz = UtilDate.fromNullable(orzeczenie.getWazneDo());
								if (dataKoncaOrzecz != null && dataKoncaOrzecz.before(dataKoncaAktualOkrZasil)) {
									dataKonca = DateUtils.ostatniDzienMiesiaca(dataKoncaOrzecz);
								}
							}
							break;
						default:
							continue;
					}
					// For a benefit that replaces another, the window cannot start before the
					// first day of the month after the change date recorded for the replaced
					// benefit. The lookup uses the benefit reloaded from the DAO as the key. A
					// missing entry gives null, which ends in the generic error below.
					if (swTemp.getIdSwiadczeniaZmienianego() != null && mapaDataZmiany != null) {
						Swiadczenie swiadczenieZmieniane = swiadczenieDAO.znajdzPoId(swTemp.getIdSwiadczeniaZmienianego());
						Date dataZmiany = DateUtils.asDate(poczatekNastepnegoMiesiaca(mapaDataZmiany.get(swiadczenieZmieniane)));

						if (dataPoczatku.before(dataZmiany)){
							dataPoczatku = dataZmiany;
						}
					}

					// When editing a changing decision, a benefit that is not itself an
					// equalization must start after two things. One is the end of any equalization
					// for the same beneficiary in this list; the other is the end, or the
					// suspension date, of its original benefit.
					if (RodzajDecyzji.ZMIENIAJACA.equals(rodzajDecyzji) && czyEdycja && swTemp.getIdSwiadczeniaWyrownanego() == null) {

						for (Swiadczenie ostSwiadWyrownawcze : listaSwiadczen) {
							if (ostSwiadWyrownawcze.getIdSwiadczeniaWyrownanego() != null
									&& dataPoczatku.before(ostSwiadWyrownawcze.getDataKonca())
									&& swTemp.getIdUprawnionego().equals(ostSwiadWyrownawcze.getIdUprawnionego())) {
								// The start is moved to the first day of a month computed by dodaj
								// from the equalization's end date.
								dataPoczatku = pierwszyDzienMiesiaca(dodaj(ostSwiadWyrownawcze.getDataKonca(), 2, 1));
							}
						}
						if (swTemp.getId() != null) {
							Swiadczenie swiadczeniePierwotne = swiadczenieDAO.swiadczeniePierwotneDo(swTemp);
							if (swiadczeniePierwotne != null) {
								Date dataKoncaPierwotnego = swiadczeniePierwotne.getDataWstrzymania() != null
										? swiadczeniePierwotne.getDataWstrzymania()
										: swiadczeniePierwotne.getDataKonca();
								if (dataPoczatku.before(dataKoncaPierwotnego)) {
									dataPoczatku = pierwszyDzienMiesiaca(dodaj(dataKoncaPierwotnego, 2, 1));
								}
							}
						}
					}

					// The four window checks are skipped only when the benefit's status is
					// ZREALIZOWANE_ZMIANA and the PozycjaListyDAO constant list of statuses
					// contains that status.
					if (!(StatusSwiadczenia.ZREALIZOWANE_ZMIANA.equals(swTemp.getStatus())
							&& CollectionUtils.containsAny(
							Arrays.asList(PozycjaListyDAO.STATUSY_SWIADCZEN_NIE_DO_WYPLATY),
							Arrays.asList(StatusSwiadczenia.ZREALIZOWANE_ZMIANA)))) {
						// The benefit must lie inside the window: its start between the window
						// start and end, and its end no later than the window end and no earlier
						// than the window start. Each breach gives its own message.
						if (dataPoczatku.after(dataPoczSwiad)) {
							addGlobalError("Data początku przyznawanego świadczenia dla {0} nie może być wcześniejsza niż {1}",
									os.getNazwiskoImie(), format(dataPoczatku));
						}
						if (dataKonca.before(dataPoczSwiad)) {
							addGlobalError("Data początku przyznawanego świadczenia dla {0} nie może być późniejsza niż {1}",
									os.getNazwiskoImie(), format(dataKonca));
						}
						if (dataKonca.before(dataKonSwiad)) {
							addGlobalError("Data końca przyznawanego świadczenia dla {0} nie może być późniejsza niż {1}",
									os.getNazwiskoImie(), format(dataKonca));
						}
						if (dataPoczatku.after(dataKonSwiad)) {
							addGlobalError("Data końca przyznawanego świadczenia dla {0} nie może być wcześniejsza niż {1}",
									os.getNazwiskoImie(), format(dataPoczatku));
						}
					}
				}
			}

		} catch (Exception e) {
			log.error(e, e);
			addGlobalError("Wystąpił błąd przy weryfikacji świadczeń.");
		}
	}

	/**
	 * An equalization's span is stored in dataWstrzymania and dataWstrzymaniaPrzyWyrow, not in the
	 * start and end fields. Each granted one is checked for overlap with the equalizations already
	 * stored for the same target benefit, for its dates against the target benefit, and for
	 * amount.
	 */
	public void walidujDodawanieWyrownania(Collection<Swiadczenie> wyrownania, Wniosek wniosek) {
		for (Swiadczenie wyrownanie : wyrownania) {
			if (wyrownanie.getCzyPrzyznac() != null && wyrownanie.getCzyPrzyznac()) {
				Osoba uprawniony = osobaDAO.znajdzPoId(wyrownanie.getIdUprawnionego());
				Date dataOdKiedWyrow = wyrownanie.getDataWstrzymania();
				Date dataDoKiedWyrow = wyrownanie.getDataWstrzymaniaPrzyWyrow();

				List<Swiadczenie> wyrownaniaDoSwiad = swiadczenieDAO.swiadczenieWyrownawcze(
						wyrownanie.getIdSwiadczeniaWyrownanego());

				// A temporary benefit carries only the new span, beneficiary and target id. It is
				// added to the list returned by the DAO so the overlap check sees it next to the
				// stored spans.
				Swiadczenie tmpWyrownanie = new Swiadczenie();
				tmpWyrownanie.setDataPoczatku(wyrownanie.getDataWstrzymania());
				tmpWyrownanie.setDataKonca(wyrownanie.getDataWstrzymaniaPrzyWyrow());
				tmpWyrownanie.setIdUprawnionego(wyrownanie.getIdUprawnionego());
				tmpWyrownanie.setIdSwiadczeniaWyrownanego(wyrownanie.getIdSwiadczeniaWyrownanego());

				wyrownaniaDoSwiad.add(tmpWyrownanie);

				// The overlap check needs at least two entries, so a first equalization always
				// passes.
				if (wyrownaniaDoSwiad.size() > 1) {
					if (sprawdzKolizjeDatWSwiadczeniach(true, wyrownaniaDoSwiad) > 0) {
						addGlobalError("Dla {0} dodano już wyrównania", uprawniony.getNazwiskoImie());
						continue;
					}
				}

				double kwotaWyrow = wyrownanie.getKwota() == null ? 0.0 : wyrownanie.getKwota();

				Swiadczenie swiadWyrownyw = swiadczenieDAO.znajdzPoId(wyrownanie.getIdSwiadczeniaWyrownanego());
				// The range error needs both ends outside the target's start-to-suspension range.
				// A span with only one end outside passes this check, and then only the order of
				// its ends is checked.
				if ((dataOdKiedWyrow.before(swiadWyrownyw.getDataPoczatku())
						|| dataOdKiedWyrow.after(swiadWyrownyw.getDataWstrzymania()))
						&& (dataDoKiedWyrow.before(swiadWyrownyw.getDataPoczatku())
						|| dataDoKiedWyrow.after(swiadWyrownyw.getDataWstrzymania()))) {
					addGlobalError("Daty początku i końca wyrównania dla {0} wykraczają poza daty świadczenia",
							uprawniony.getNazwiskoImie());
					continue;
				} else if (dataDoKiedWyrow.before(dataOdKiedWyrow)) {
					addGlobalError("Data końca nie może być wcześniejsza od daty początku wyrównania dla {0}",
							uprawniony.getNazwiskoImie());
					continue;
				}

				// A null sum from the DAO means no earlier equalizations and becomes zero below.
				Double kwotaPoprzwyrownan = swiadczenieDAO.znajdzKwWyrownDlaSwiad(wyrownanie.getIdSwiadczeniaWyrownanego(),
						dataOdKiedWyrow, dataDoKiedWyrow);

				// A non-positive amount is reported, but the total is still checked.
				if (kwotaWyrow <= 0.0) {
					addGlobalError("Nieprawidłowa kwota wyrównania dla {0}", uprawniony.getNazwiskoImie());
				}

				kwotaPoprzwyrownan = kwotaPoprzwyrownan == null ? 0.0 : kwotaPoprzwyrownan;
				// The target amount, earlier equalizations and this one are summed against the cap
				// for the application's period. Example: 500 + 200 + 400 = 1100 exceeds a cap of
				// 1000, so the message shows 1100.
				if ((swiadWyrownyw.getKwota() + kwotaPoprzwyrownan + kwotaWyrow) > (swiadczenieUtil.getMaxKwotaSwiadczeniaZaOkres(
						wniosek.getOkresSwiadczeniowy()))) {
					addGlobalError("Zbyt wysoka kwota wyrównania dla {0} (w sumie świadczenie wyniesie {1} zł)",
							uprawniony.getNazwiskoImie(), swiadWyrownyw.getKwota() + kwotaPoprzwyrownan + kwotaWyrow);
				}
			}
		}
	}

	/**
	 * Runs the neighbour overlap check on up to four subsets picked by the predicates and stops at
	 * the first one that finds a collision. The equalization subset is always checked last, and
	 * the two extra subsets are added only when editing. Returns the colliding beneficiary's id,
	 * or -1.
	 */
	private Integer sprawdzKolizjeDatWSwiadczeniach(boolean czyEdycja, Collection<Swiadczenie> swiadczenia) {
		Integer idUprawnionego = sprawdzKolizjeDlaListySw(
				CollectionUtils.select(swiadczenia, new PredicateSwiadczenieCzyPrzyznac(false, true)));

		if (czyEdycja) {
			// Comparing an Integer with the int literal unboxes it, so this is a value comparison.
			if (idUprawnionego == -1) {
				idUprawnionego = sprawdzKolizjeDlaListySw(
						CollectionUtils.select(swiadczenia, new PredicateSwiadczenieCzyPrzyznac(false, false)));
			}
			if (idUprawnionego == -1) {
				idUprawnionego = sprawdzKolizjeDlaListySw(
						CollectionUtils.select(swiadczenia, new PredicateSwiadczenieCzyPrzyznac(true, false)));
			}
		}
		if (idUprawnionego == -1) {
			idUprawnionego = sprawdzKolizjeDlaListySw(
					CollectionUtils.select(swiadczenia, new PredicateSwiadczenieCzyWyrownanie(true)));
		}
		return idUprawnionego;
	}

	/**
	 * Copies and sorts the benefits by beneficiary, start and end. It then walks through them,
	 * comparing each benefit with the next one for the same beneficiary. Returns the id of the
	 * first beneficiary with touching or overlapping periods, or -1 when there is none or fewer
	 * than two benefits.
	 */
	private static Integer sprawdzKolizjeDlaListySw(Collection<Swiadczenie> swiadczenia) {
		Integer rtnKolizja = -1;
		if (swiadczenia != null && swiadczenia.size() > 1) {
			List<Swiadczenie> listaSwiadczen = new ArrayList<>(swiadczenia.size());
			listaSwiadczen.addAll(swiadczenia);
			Swiadczenie tmpSwiadczeniePop, tmpSwiadczenieNast;
			Date dataPocz1Sw, dataPocz2Sw, dataKon1Sw, dataKon2Sw;
			Collections.sort(listaSwiadczen, new SwiadczenieComparatorByDatesAndUprawnionyID());
			Iterator<Swiadczenie> lstSwiadIt = listaSwiadczen.iterator();

			tmpSwiadczeniePop = lstSwiadIt.next();
			// equals on the boxed value compares with the boxed -1, so the walk stops as soon as a
			// collision id is stored.
			while (lstSwiadIt.hasNext() && rtnKolizja.equals(-1)) {
				tmpSwiadczenieNast = lstSwiadIt.next();

				if (tmpSwiadczenieNast == null) {
					continue;
				}
				if (tmpSwiadczeniePop.getIdUprawnionego().equals(tmpSwiadczenieNast.getIdUprawnionego())) {
					// Walks consecutive pairs of the same beneficiary. It exits through one of the
					// breaks: on a collision, when the beneficiary changes, or when the list runs
					// out.
					while (lstSwiadIt.hasNext() || rtnKolizja.equals(-1)) {
						if (tmpSwiadczeniePop.getIdUprawnionego()
								.equals(tmpSwiadczenieNast.getIdUprawnionego())) {
							dataPocz1Sw = tmpSwiadczeniePop.getDataPoczatku();
							dataPocz2Sw = tmpSwiadczenieNast.getDataPoczatku();
							dataKon1Sw = tmpSwiadczeniePop.getDataKonca();
							dataKon2Sw = tmpSwiadczenieNast.getDataKonca();

							// Dates are inclusive. Since sorting puts the earlier start first, the
							// pair collides when the first end is on or after the second start.
							// Example: days 1–10 and 10–20 collide because they share day 10.
							if ((dataPocz1Sw.compareTo(dataKon2Sw) <= 0
									&& dataPocz2Sw.compareTo(dataPocz1Sw) >= 0)
									|| (dataPocz2Sw.compareTo(dataKon1Sw) <= 0
									&& dataPocz1Sw.compareTo(dataPocz2Sw) >= 0)) {
								if (dataKon1Sw.compareTo(dataPocz2Sw) >= 0) {
									rtnKolizja = tmpSwiadczeniePop.getIdUprawnionego();
									break;
								}
							}
						} else {
							break;
						}
						// Moves the pair forward by one, so a run of three benefits compares the
						// first with the second and then the second with the third.
						tmpSwiadczeniePop = tmpSwiadczenieNast;
						if (lstSwiadIt.hasNext()) {
							tmpSwiadczenieNast = lstSwiadIt.next();
						} else {
							break;
						}
					}
				}
				// After the inner loop breaks on a new beneficiary, the benefit just read becomes
				// the previous one, so the first benefit of each beneficiary is not lost.
				if (rtnKolizja.equals(-1)) {
					tmpSwiadczeniePop = tmpSwiadczenieNast;
				}
			}
		}
		return rtnKolizja;
	}

	/**
	 * @param mapaDataZmiany mapa, w ktorej kluczem jest swiadczenie wygaszane, a wartoscia data zmiany
	 */
	public void walidujSwiadczeniaDecyzjiWygaszajacej(Map<Swiadczenie, LocalDate> mapaDataZmiany) {
		// Suspended benefits are ignored. The error appears unless at least one benefit without a
		// suspension date has its extinguishing date inside its own start and end, inclusive. The
		// extinguishing date is the first day of the month after its change date. An empty map
		// always gives the error.
		boolean czyWygaszonoSwiadczenie = false;
		Swiadczenie swiadczenie;
		Date dataWygaszenia;
		for (Map.Entry<Swiadczenie, LocalDate> entry : mapaDataZmiany.entrySet()) {
			swiadczenie = entry.getKey();
			if (swiadczenie.getDataWstrzymania() == null) {
				dataWygaszenia = Dates.from(poczatekNastepnegoMiesiaca(entry.getValue()));
				if (dataWygaszenia.compareTo(swiadczenie.getDataPoczatku()) < 0 ||
						dataWygaszenia.compareTo(swiadczenie.getDataKonca()) > 0) {
					continue;
				}
				czyWygaszonoSwiadczenie = true;
			}
		}
		if (!czyWygaszonoSwiadczenie) {
			addGlobalError("Data wygaszenia świadczeń musi być pomiędzy daty początku i końca któregokolwiek ze świadczeń wygaszanych");
		}
	}

	public void walidujZmianeSwiadczenia(Swiadczenie swiadczenie, LocalDate dataZmiany, boolean czyUchylenie) {
		// A missing date stops all further checks for this change.
		if (dataZmiany == null) {
			addGlobalError("Proszę podać datę zmiany świadczenia");
			return;
		}
		if (dataZmiany.isBefore(swiadczenie.getDataPoczatkuLocalDate())) {
			addGlobalError("Data zmiany wybranego świadczenia nie może być wcześniejsza niz {0}",
					swiadczenie.getDataPoczatkuLocalDate());
		}
		// The lower bound uses the passed benefit, but the upper bound uses the stored copy: its
		// suspension date when set, otherwise its end date.
		Swiadczenie swiadczenieZBazy = swiadczenieDAO.znajdzPoId(swiadczenie.getId());
		Date dataKoncaSwiadczenia = swiadczenieZBazy.getDataWstrzymania() != null
				? swiadczenieZBazy.getDataWstrzymania()
				: swiadczenieZBazy.getDataKonca();
		if (dataZmiany.isAfter(JavaLocalDate.from(dataKoncaSwiadczenia))) {
			addGlobalError("Data zmiany wybranego świadczenia nie może być późniejsza niz {0}",
					format(dataKoncaSwiadczenia));
		}
		if (czyUchylenie) {
			// For a repeal, the first day of the month after the change date must fall within the
			// stored start and end dates. Here the end date is used even when a suspension date
			// exists.
			Date dataUchylWyg = Dates.from(poczatekNastepnegoMiesiaca(dataZmiany));
			if (dataUchylWyg.before(swiadczenieZBazy.getDataPoczatku()) || dataUchylWyg.after(swiadczenieZBazy.getDataKonca())) {
				addGlobalError("Data uchylenia świadczenia {0} dla {1} jest nieprawidłowa",
						swiadczenieZBazy.getNazwaSwiadczenia(), swiadczenieZBazy.getUprawniony().getNazwiskoImie());
			}
		}
	}

	/**
	 * An empty list gives one message and stops. For each suspension, the start must fall within
	 * the benefit's effective range, where the suspension date takes the place of the end when
	 * set. The benefit must not already appear on a payment list for the year and month of that
	 * start. An optional end must not come before the start or after the effective end.
	 */
	public void walidujWstrzymaniaSwiadczen(List<SwiadczenieWyplata> wstrzymania) {
		if (wstrzymania.isEmpty()) {
			addGlobalError("Nie wybrano żadnego świadczenia do wstrzymania");
			return;
		} else {
			for (SwiadczenieWyplata wstrzymanie : wstrzymania) {
				Swiadczenie swiadczenie = swiadczenieDAO.znajdzPoId(wstrzymanie.getIdSwiadczenia());
				Date rzeczywistaDataKonca = swiadczenie.getDataWstrzymania() != null
						? swiadczenie.getDataWstrzymania()
						: swiadczenie.getDataKonca();
				if (wstrzymanie.getDataOd().before(swiadczenie.getDataPoczatku())
						|| wstrzymanie.getDataOd().after(rzeczywistaDataKonca)) {
					addGlobalError("Data wstrzymania wypłaty świadczenia dla {0} powinna zawierać się pomiędzy datą początku ({1}), a datą końca ({2}) świadczenia",
							swiadczenie.getUprawniony().getNazwiskoImie(),
							format(swiadczenie.getDataPoczatku()),
							format(rzeczywistaDataKonca));
				}
				// Any row found for the benefit in the start's year and month counts as already
				// paid.
				if (pozycjaListyDAO.czySwiadczenieNaLiscieWgDaty(
						swiadczenie.getId(),
						DateUtils.getRok(wstrzymanie.getDataOd()),
						DateUtils.getMiesiac(wstrzymanie.getDataOd())).size() > 0) {
					addGlobalError("Świadczenie dla {0} zostało wypłacone po dacie {1}",
							swiadczenie.getUprawniony().getNazwiskoImie(),
							format(wstrzymanie.getDataOd()));
				}
				if (wstrzymanie.getDataDo() != null) {
					if (wstrzymanie.getDataDo().before(wstrzymanie.getDataOd())) {
						addGlobalError("'Data do' wstrzymania świadczenia dla {0} powinna być późniejsza niż 'Data od'",
								swiadczenie.getUprawniony().getNazwiskoImie());
					}
					if (wstrzymanie.getDataDo().after(rzeczywistaDataKonca)) {
						addGlobalError("'Data do' wstrzymania świadczenia dla {0} nie może być późniejsza niż data końca wstrzymywanego świadczenia ({1})",
								swiadczenie.getUprawniony().getNazwiskoImie(),
								format(rzeczywistaDataKonca));
					}
				}
			}
		}
	}

	/**
	 * An empty list gives one message and stops. A resumption's start must lie between the start
	 * and end of its suspension, and a suspension without an end is open-ended. An optional
	 * resumption end must not come before its start or after the suspension's end.
	 */
	public void walidujWznowienieSwiadczen(List<SwiadczenieWyplata> wznowienia) {
		if (wznowienia.isEmpty()) {
			addGlobalError("Nie wybrano żadnego wstrzymanego świadczenia do wznowienia");
			return;
		} else {
			for (SwiadczenieWyplata wznowienie : wznowienia) {
				SwiadczenieWyplata wstrzymanie = swiadczenieWyplataDAO.znajdzPoId(wznowienie.getIdWstrzymania());
				Swiadczenie swiadczenie = swiadczenieDAO.znajdzPoId(wznowienie.getIdSwiadczenia());
				if (wznowienie.getDataOd().before(wstrzymanie.getDataOd()) ||
						(wstrzymanie.getDataDo() != null && wznowienie.getDataOd().after(wstrzymanie.getDataDo()))) {
					addGlobalError("Data wznowienia świadczenia dla {0} powinna zawierać się pomiędzy datami wstrzymania",
							swiadczenie.getUprawniony().getNazwiskoImie());
				}
				if (wznowienie.getDataDo() != null) {
					if (wznowienie.getDataDo().before(wznowienie.getDataOd())) {
						addGlobalError("'Data do' wznowienia świadczenia dla {0} powinna być późniejsza niż 'Data od'",
								swiadczenie.getUprawniony().getNazwiskoImie());
					}
					if (wstrzymanie.getDataDo() != null && wznowienie.getDataDo().after(wstrzymanie.getDataDo())) {
						addGlobalError("'Data do' wznowienia świadczenia dla {0} nie może być późniejsza niż data końca wstrzymania tego świadczenia",
								swiadczenie.getUprawniony().getNazwiskoImie());
					}
				}
			}
		}
	}

	private LocalDate poczatekNastepnegoMiesiaca(LocalDate data) {
		// Any day of a month maps to the first day of the next month. plusMonths moves a December
		// date into January of the following year.
		return data.withDayOfMonth(1).plusMonths(1);
	}

	/**
	 * Nulls sort first, then order is by beneficiary id, start date and end date. All three fields
	 * are compared before any of them decides the order, so a null id or date in a non-null
	 * benefit throws even when an earlier field would decide.
	 */
	private static class SwiadczenieComparatorByDatesAndUprawnionyID implements Comparator<Swiadczenie> {

		@Override
		public int compare(Swiadczenie o1, Swiadczenie o2) {
			if (o1 == null && o2 == null) return 0;
			if (o1 == null) return -1;
			if (o2 == null) return 1;

			int wynikPorowIDUpr = o1.getIdUprawnionego().compareTo(o2.getIdUprawnionego());
			int wynikPorowDatPocz = o1.getDataPoczatku().compareTo(o2.getDataPoczatku());
			int wynikPorowDatKon = o1.getDataKonca().compareTo(o2.getDataKonca());

			if (wynikPorowIDUpr != 0) {
				return wynikPorowIDUpr;
			} else if (wynikPorowDatPocz != 0) {
				return wynikPorowDatPocz;
			} else {
				return wynikPorowDatKon;
			}
		}

	}
}
