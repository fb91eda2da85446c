/*
 * Builds, stores and reloads TytulWykonawczy XML documents as JAXB objects.
 * utworzNowyTytulWykonawczy assembles a fresh document from the client record, the OPS user data
 * and the logged-in employee. ustawDaneZUpomnienia then copies a reminder's cost, delivery data
 * and line items into section E, with interest for each item. zapisz writes the database row and
 * marshals the XML to a file named after the row id, and pobierzTytulWykonawczy reads that file
 * back. ustawDaneZUpomnienia and zapisz both read DanePodstawowe, and ustawDaneZUpomnienia also
 * needs DzialE, so they expect a document built by utworzNowyTytulWykonawczy or loaded from a
 * file.
 */
package pl.ixranix.alimenty.wierzyciel.naleznosci.windykacja;

import com.google.common.base.Strings;

import java.io.File;
import java.time.temporal.TemporalAdjusters;
import java.util.Date;
import java.util.List;

import javax.enterprise.context.ApplicationScoped;
import javax.inject.Inject;
import javax.xml.bind.JAXB;

import org.joda.time.LocalDate;
import org.mybatis.cdi.Transactional;

import pl.ixranix.alimenty.dao.OsobaDAO;
import pl.ixranix.alimenty.dao.TytulWykonawczyDAO;
import pl.ixranix.alimenty.dao.UpomnienieDAO;
import pl.ixranix.alimenty.generic.integracja.cdi.DaneUzytkownikaProducer;
import pl.ixranix.alimenty.generic.integracja.cdi.SecurityProducer;
import pl.ixranix.alimenty.mapper.UpomnieniePozycjaMapper;
import pl.ixranix.alimenty.model.Adres;
import pl.ixranix.alimenty.model.DaneUzytkownika;
import pl.ixranix.alimenty.model.Osoba;
import pl.ixranix.alimenty.model.Pracownik;
import pl.ixranix.alimenty.model.Upomnienie;
import pl.ixranix.alimenty.model.enums.TypTytyluWykonawczego;
import pl.ixranix.alimenty.model.tytulWykonawczy.UpomnieniePozycja;
import pl.ixranix.alimenty.utils.FileUtils;
import pl.ixranix.alimenty.utils.OkresLiczeniaOdsetek;
import pl.ixranix.alimenty.utils.StawkaOdsetekUstawowychUtil;
import pl.ixranix.alimenty.utils.time.JavaLocalDate;
import pl.ixranix.alimenty.utils.time.JodaLocalDate;
import pl.ixranix.alimenty.utils.time.UtilDate;
import pl.ixranix.tytulwykonawczy.schema.t20160901.DanePodstawowe;
import pl.ixranix.tytulwykonawczy.schema.t20160901.DzialA;
import pl.ixranix.tytulwykonawczy.schema.t20160901.DzialB;
import pl.ixranix.tytulwykonawczy.schema.t20160901.DzialE;
import pl.ixranix.tytulwykonawczy.schema.t20160901.DzialF;
import pl.ixranix.tytulwykonawczy.schema.t20160901.DzialG;
import pl.ixranix.tytulwykonawczy.schema.t20160901.DzialH;
import pl.ixranix.tytulwykonawczy.schema.t20160901.ElementE;
import pl.ixranix.tytulwykonawczy.schema.t20160901.ObjectFactory;
import pl.ixranix.tytulwykonawczy.schema.t20160901.RodzajOdsetekType;
import pl.ixranix.tytulwykonawczy.schema.t20160901.TytulWykonawczy;

@ApplicationScoped
public class TytulWykonawczyService {

	private static final ObjectFactory OBJECT_FACTORY = new ObjectFactory();

	@Inject
	private OsobaDAO osobaDAO;

	@Inject
	private TytulWykonawczyDAO tytulWykonawczyDAO;

	@Inject
	private UpomnienieDAO upomnienieDAO;

	@Inject
	private UpomnieniePozycjaMapper upomnieniePozycjaMapper;

	/**
	 * Logged-in employee, injected with the Zalogowany qualifier; only its getImieNazwisko is
	 * used, in section F.
	 */
	@Inject
	@SecurityProducer.Zalogowany
	private Pracownik pracownik;

	/**
	 * Source of the creditor settings and identity data used for sections E and F and for each
	 * element of section E.
	 */
	@Inject
	@DaneUzytkownikaProducer.DaneOPS
	private DaneUzytkownika daneOps;

	@Inject
	private FileUtils fileUtils;

	/**
	 * The database row is used only to find the file name; the document content comes from the XML
	 * file that zapisz wrote.
	 */
	public TytulWykonawczy pobierzTytulWykonawczy(Integer idTytulu) {
		final pl.ixranix.alimenty.model.tytulWykonawczy.TytulWykonawczy tytulWykonawczy = tytulWykonawczyDAO.znajdzPoId(idTytulu);
		return JAXB.unmarshal(new File(fileUtils.getTytulyWykonawczeFilePath(tytulWykonawczy.getNazwaPliku())), TytulWykonawczy.class);
	}

	/**
	 * Sections B, G and H are created empty, and the issue date is set to today. The document
	 * number is left for the caller, because zapisz reads it from DanePodstawowe.
	 */
	public TytulWykonawczy utworzNowyTytulWykonawczy(Integer idKlienta) {
		TytulWykonawczy tytulWykonawczy = OBJECT_FACTORY.createTytulWykonawczy();
		Osoba klient = osobaDAO.znajdzPoId(idKlienta);

		tytulWykonawczy.setDanePodstawowe(uzupelnijDanePodstawowe());
		tytulWykonawczy.setDzialA(usupelnijDzialA(klient));
		tytulWykonawczy.setDzialB(usupelnijDzialB());
		tytulWykonawczy.setDzialE(uzupelnijDzialE());
		tytulWykonawczy.setDzialF(uzupelnijDzialF());
		tytulWykonawczy.setDzialG(uzupelnijDzialG());
		tytulWykonawczy.setDzialH(uzupelnijDzialH());
		return tytulWykonawczy;
	}

	/**
	 * Overwrites the upomnienie cost in section E on every call, so it can be applied again to an
	 * existing document.
	 */
	public void ustawDaneZUpomnienia(TytulWykonawczy tytulWykonawczy, Integer idUpomnienia) {
		Upomnienie upomnienie = upomnienieDAO.znajdzPoId(idUpomnienia);
		tytulWykonawczy.getDzialE().setKwotaKosztowUpomnienia(upomnienie.getKoszt());

		// With no delivery date, the legal basis for the lack of a delivery duty comes from the
		// OPS creditor settings.
		if(upomnienie.getDataDoreczenia() == null){
			tytulWykonawczy.getDzialE().setPodstawaPrawnaBrakuObowiazkuDoreczenia(daneOps.getUstawieniaTytulowWierzyciela().getPodstawaPrawnaBrakuObowiazkuDoreczenia());
		} else {
			String doreczenie = upomnienie.getDataDoreczenia() != null ? upomnienie.getDataDoreczenia().toString() : "";
			tytulWykonawczy.getDzialE().setPodstawaPrawnaBrakuObowiazkuDoreczenia(doreczenie);
		}

		List<UpomnieniePozycja> pozycje = upomnieniePozycjaMapper.znajdzPoIdUpomnienia(idUpomnienia);
		// With an empty item list, section E keeps its current elements and interest rate.
		if(!pozycje.isEmpty()) {
			ustawElementyEZUpomnienia(tytulWykonawczy, pozycje);
			stawStawkeOdsetek(tytulWykonawczy, pozycje);
		}
	}

	/**
	 * The rate spans from the first item's odsetkiOd to the issue date, so it depends on the order
	 * the mapper returns items in; later items' start dates are not considered.
	 */
	private void stawStawkeOdsetek(TytulWykonawczy tytulWykonawczy, List<UpomnieniePozycja> pozycje) {
		Date dataOd = UtilDate.from(pozycje.get(0).getOdsetkiOd());
		Date dataDo = UtilDate.from(tytulWykonawczy.getDanePodstawowe().getDataWystawienia());

		tytulWykonawczy.getDzialE().setStawkaOdsetek(StawkaOdsetekUstawowychUtil.getProcentyOdsetekSformatowane(dataOd, dataDo));
	}

	/**
	 * Runs in one transaction, and the XML file is written only after the row update.
	 */
	@Transactional
	public void zapisz(TytulWykonawczy tytulWykonawczy, pl.ixranix.alimenty.model.tytulWykonawczy.TytulWykonawczy tytulWykonawczyZBazy) {
		tytulWykonawczyZBazy.setNrTytulu(tytulWykonawczy.getDanePodstawowe().getNumerTytulu());
		tytulWykonawczyZBazy.setDataWystawienia(tytulWykonawczy.getDanePodstawowe().getDataWystawienia().toDate());

		// A row without an id is new: it gets type TW1 and the current TW1 version, then is
		// inserted.
		if(tytulWykonawczyZBazy.getId() == null){
			tytulWykonawczyZBazy.setTyp(TypTytyluWykonawczego.TW1);
			tytulWykonawczyZBazy.setWersjaTytuluTW1(pl.ixranix.alimenty.model.tytulWykonawczy.TytulWykonawczy.WersjaTytuluTW1.getAktualna());
			tytulWykonawczyDAO.wstaw(tytulWykonawczyZBazy);
		}
		// The file name is built from the id read after the insert, e.g. id 42 gives 42.xml.
		// aktualizuj runs for new rows too, because it is what stores this name.
		tytulWykonawczyZBazy.setNazwaPliku(tytulWykonawczyZBazy.getId() + ".xml");

		tytulWykonawczyDAO.aktualizuj(tytulWykonawczyZBazy);
		JAXB.marshal(tytulWykonawczy, new File(fileUtils.getTytulyWykonawczeFilePath(tytulWykonawczyZBazy.getNazwaPliku())));
	}

	private DanePodstawowe uzupelnijDanePodstawowe() {
		DanePodstawowe danePodstawowe = OBJECT_FACTORY.createDanePodstawowe();
		danePodstawowe.setDataWystawienia(LocalDate.now());

		return danePodstawowe;
	}

	/**
	 * Copies the client's name, address and identifiers into section A. The client must have an
	 * address, and a birth date, because Joda's LocalDate.fromDateFields rejects null.
	 */
	private DzialA usupelnijDzialA(Osoba klient) {
		DzialA dzialA = OBJECT_FACTORY.createDzialA();
		Adres adres = klient.getAdres();
		dzialA.setImie(klient.getImie());
		dzialA.setNazwisko(klient.getNazwisko());
		// The country is fixed rather than taken from the address.
		dzialA.setKraj("POLSKA");

		// The voivodeship is set only when the address has one; the other address fields are
		// copied as they are, including nulls.
		if(adres.getWojewodztwo() != null) dzialA.setWojewodztwo(adres.getWojewodztwo().getNazwa());
		dzialA.setPowiat(adres.getPowiat());
		dzialA.setGmina(adres.getGmina());
		dzialA.setUlica(adres.getUlica());
		dzialA.setNumerDomu(adres.getNrDomu());
		dzialA.setNumerLokalu(adres.getNrLokalu());
		dzialA.setMiejscowosc(adres.getMiejscowosc());
		dzialA.setKodPocztowy(adres.getKodPocztowy());
		dzialA.setPoczta(adres.getPoczta());

		dzialA.setNIP(klient.getNip());
		dzialA.setPESEL(klient.getPesel());
		dzialA.setDataUrodzenia(LocalDate.fromDateFields(klient.getDataUrodzenia()));
		dzialA.setImieOjca(klient.getImieOjca());
		dzialA.setImieMatki(klient.getImieMatki());
		dzialA.setNumerTelefonu(adres.getTelefon());
		return dzialA;
	}

	private DzialB usupelnijDzialB() {
		return OBJECT_FACTORY.createDzialB();
	}

	/**
	 * Section E starts with the legal act and the type of monetary claim from the creditor
	 * settings. The interest type is fixed to RodzajOdsetekType.A_ODSETKI_ZA_ZWŁOKĘ, and the other
	 * legal basis is an empty string.
	 */
	private DzialE uzupelnijDzialE() {
		DzialE dzialE = OBJECT_FACTORY.createDzialE();

		DaneUzytkownika.UstawieniaTytulowWierzyciela ustawieniaTytulowWierzyciela = daneOps.getUstawieniaTytulowWierzyciela();
		dzialE.setAktNormatywny(ustawieniaTytulowWierzyciela.getAktNormatywny());
		dzialE.setRodzajNaleznosciPienieznej(ustawieniaTytulowWierzyciela.getRodzajNaleznosciPienieznej());
		dzialE.setRodzajOdsetek(RodzajOdsetekType.A_ODSETKI_ZA_ZWŁOKĘ);
		dzialE.setInnaPodstawaPrawna("");
		return dzialE;
	}

	private DzialF uzupelnijDzialF() {
		DzialF dzialF = OBJECT_FACTORY.createDzialF();
		dzialF.setNazwaWierzyciela(daneOps.getEwidTytNazwaPelna());

		// Only the first two lines of the print address are used, joined by a space, so
		// getAdresDoDruku must have at least two entries.
		String adres = daneOps.getAdresDoDruku()[0] + " " + daneOps.getAdresDoDruku()[1];
		dzialF.setAdresSiedzibyWierzyciela(adres);

		// The NIP is set only when it is non-empty, while the REGON is copied even when null.
		if(!Strings.isNullOrEmpty(daneOps.getEwidTytNip())) dzialF.setNIPWierzyciela(daneOps.getEwidTytNip());
		dzialF.setREGONWierzyciela(daneOps.getEwidTytRegon());

		dzialF.setNazwaAdresSiedzibyPodmiotu(daneOps.getNazwa() + " " + adres);
		dzialF.setNumerRachunkuBankowego(daneOps.getTytWykPkt44_74NrKontaZeSpacjami());
		dzialF.setImieNazwiskoStanowisko(pracownik.getImieNazwisko());
		return dzialF;
	}

	private DzialG uzupelnijDzialG() {
		return OBJECT_FACTORY.createDzialG();
	}

	private DzialH uzupelnijDzialH() {
		return OBJECT_FACTORY.createDzialH();
	}

	/**
	 * Clearing first means repeated calls replace the elements instead of appending to them. IDs
	 * run from 1 in list order.
	 */
	private void ustawElementyEZUpomnienia(TytulWykonawczy tytulWykonawczy, List<UpomnieniePozycja> pozycje) {
		tytulWykonawczy.getDzialE().getElementE().clear();
		int lp = 0;
		for (UpomnieniePozycja pozycja : pozycje) {
			// Interest is counted from the first day of the month after the item's date, e.g. an
			// item dated the 15th starts on the 1st of the next month. The end is the issue date
			// plus one day.
			java.time.LocalDate dataOd = pozycja.getData().with(TemporalAdjusters.firstDayOfNextMonth());
			java.time.LocalDate dataDo = JavaLocalDate.from(tytulWykonawczy.getDanePodstawowe().getDataWystawienia()).plusDays(1L);

			ElementE elementE = new ElementE();
			lp++;
			elementE.setID(lp);
			elementE.setKwotaNaleznosciPienieznej(pozycja.getKwota().doubleValue());
			// OkresLiczeniaOdsetek computes statutory interest on the item amount over dataOd to
			// dataDo.
			elementE.setKwotaOdsetekNaDzienWystawieniaTytulu((new OkresLiczeniaOdsetek(dataOd, dataDo, pozycja.getKwota().doubleValue())).getOdsetkiUstawowe());
			// The interest start shown on the document comes from the item's odsetkiOd, not from
			// the dataOd used in the calculation above.
			elementE.setDataOdKtorejNaliczaSieOdsetki(JodaLocalDate.from(pozycja.getOdsetkiOd()));
			// The claim period covers the whole calendar month of the item's date, from its first
			// day to its last.
			elementE.setDataOkresNaleznosciOdDnia(JodaLocalDate.from(pozycja.getData()).withDayOfMonth(1));
			elementE.setDataOkresNaleznosciDoDnia(JodaLocalDate.from(pozycja.getData().with(TemporalAdjusters.lastDayOfMonth())));
			elementE.setPodstawaPrawnaPierwszenstwaZaspokojenia(daneOps.getUstawieniaTytulowWierzyciela().getPodstawaPrawnaZaspokojeniaNaleznosciPienieznej());

			tytulWykonawczy.getDzialE().getElementE().add(elementE);
		}
	}
}
