/*
 * Repairs and checks imported data through two Stripes handlers. naprawPoImporcie cleans every
 * person and address record and renumbers the TERMIN_WYPLATY dictionary when its codes repeat.
 * When the dictionary step raises no error, it also records an Aktualizacja entry before
 * forwarding to a result page. sprawdz only reads: it checks the user's own account number and
 * each person's account number, and turns any problems into messages or global validation errors.
 * The private get helpers read a ResultSet column as text, and getIntegerFromString uses them to
 * read the count from the duplicate-code query.
 */
package pl.ixranix.alimenty.action.system.naprawa;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.List;

import javax.sql.DataSource;

import net.sourceforge.stripes.action.ForwardResolution;
import net.sourceforge.stripes.action.Resolution;
import net.sourceforge.stripes.action.SimpleMessage;
import net.sourceforge.stripes.action.UrlBinding;
import net.sourceforge.stripes.integration.spring.SpringBean;
import net.sourceforge.stripes.validation.SimpleError;

import pl.ixranix.alimenty.dao.AdresDAO;
import pl.ixranix.alimenty.dao.AktualizacjaDAO;
import pl.ixranix.alimenty.dao.DaneUzytkownikaDAO;
import pl.ixranix.alimenty.dao.OsobaDAO;
import pl.ixranix.alimenty.dao.SlownikDAO;
import pl.ixranix.alimenty.dao.SlowoDAO;
import pl.ixranix.alimenty.generic.DAOException;
import pl.ixranix.alimenty.generic.GenericAction;
import pl.ixranix.alimenty.model.Adres;
import pl.ixranix.alimenty.model.Aktualizacja;
import pl.ixranix.alimenty.model.DaneUzytkownika;
import pl.ixranix.alimenty.model.Osoba;
import pl.ixranix.alimenty.model.Slownik;
import pl.ixranix.alimenty.model.Slowo;
import pl.ixranix.alimenty.model.enums.TypDokumentu;
import pl.ixranix.alimenty.utils.DateUtils;
import pl.ixranix.alimenty.utils.SlownikUtils;

@UrlBinding("/NaprawaDanych.action")
public class NaprawaDanychAction extends GenericAction {

    @SpringBean
    private OsobaDAO osobaDAO;
    @SpringBean
    private AdresDAO adresDAO;
    @SpringBean
    private DataSource dataSource;
    @SpringBean
    private SlownikDAO slownikDAO;
    @SpringBean
    private SlowoDAO slowoDAO;
	@SpringBean
	private AktualizacjaDAO aktDAO;
    @SpringBean
    private DaneUzytkownikaDAO daneUzytkownikaDAO;
    @SpringBean
	private SlownikUtils slownikUtils;

    public Resolution naprawPoImporcie() throws DAOException {
    	// Starts true and is cleared only by failures in the dictionary step. It decides whether
    	// the Aktualizacja row is saved and is exposed to the result page. DAO errors while saving
    	// persons or addresses are not caught and leave the method.
    	boolean czyNaprawyPoprawne = true;
    	String imie = "";
    	String nazwisko = "";
    	String nip = "";
    	String nrKonta = "";
    	// Naprawa osób
		for(Osoba osoba : osobaDAO.znajdzWszystkieOsoby()) {
			// Non-digits are stripped, so "123-456-78-90" becomes "1234567890".
			nip = osoba.getNip();
			if(nip != null) {
				osoba.setNip(nip.replaceAll("[^\\d]", ""));
			}
			nrKonta = osoba.getNrKonta();
			if(nrKonta != null) {
				osoba.setNrKonta(nrKonta.replaceAll("[^\\d]", ""));
			}
			// After stripping, only a value of exactly 26 digits is kept. A 25-digit value, or the
			// empty string left from text with no digits, is set to null.
			if(osoba.getNrKonta()!=null && !osoba.getNrKonta().matches("\\d{26}")) {
				osoba.setNrKonta(null);
			}
			if(osoba.getDokumentTyp()==null) {
				osoba.setDokumentTyp(TypDokumentu.DOWOD);
			}
			imie = osoba.getImie();
			if (imie != null)
				osoba.setImie(imie.trim());
			
			nazwisko = osoba.getNazwisko();
			if (nazwisko != null)
				osoba.setNazwisko(nazwisko.trim());
			// Each person is saved as soon as it is cleaned, so an exception on a later person
			// comes after the earlier ones were already passed to aktualizuj.
			osobaDAO.aktualizuj(osoba);
		}
		// Naprawa adresów
		for (Adres adres: adresDAO.znajdzWszystkieAdresy()) {
			String ulica = adres.getUlica();
			if (ulica != null )
				adres.setUlica(ulica.trim());
			String nrDomu = adres.getNrDomu();
			if (nrDomu != null)
				adres.setNrDomu(nrDomu.trim());
			String nrLokalu = adres.getNrLokalu();
			if (nrLokalu != null)
				adres.setNrLokalu(nrLokalu.trim());
			String kodPocztowy = adres.getKodPocztowy();
			if (kodPocztowy != null)
				adres.setKodPocztowy(kodPocztowy.trim());
			String miejscowosc = adres.getMiejscowosc();
			if (miejscowosc != null)
				adres.setMiejscowosc(miejscowosc.trim());
			String poczta = adres.getPoczta();
			if (poczta != null)
				adres.setPoczta(poczta.trim());
			String gmina = adres.getGmina();
			if (gmina != null)
				adres.setGmina(gmina.trim());
			adresDAO.aktualizuj(adres);
		}
		// Added once both loops finish and before the dictionary step, so it appears even when
		// that step later fails.
		context.getMessages().add(new SimpleMessage("Dane osobowe i adresowe naprawiono poprawnie.", new Object[0]));

        // naprawa danych słownikowych
        Connection con = null;
        try {
        con = dataSource.getConnection();
        Statement stm = con.createStatement();
        
        // jeśli mamy więcej niż jedno słowo z tym samym kodem
        // w TERMIN_WYPLATY, kody są nadawane od nowa
        Slownik slownikTermWypl = slownikDAO.znajdzPoNazwie("TERMIN_WYPLATY");
        StringBuffer zapytanie = new StringBuffer();
        // Counts words per KOD in this dictionary and sorts the counts in descending order, so the
        // first row holds the size of the largest group. For codes 001, 001, 002 the rows are 2
        // and 1.
        zapytanie.append(" SELECT COUNT(a.ID) AS liczba")
                 .append(" FROM slowo a")
                 .append(" WHERE a.id_slownika=" + slownikTermWypl.getId() )
                 .append(" GROUP BY a.KOD")
                 .append(" ORDER BY " + "1" + " DESC");
        ResultSet rs = stm.executeQuery(zapytanie.toString());
        Integer ileMaxSlowOTymSamymKodzie = null;
        // An empty dictionary yields no row, which leaves the count null and skips the
        // renumbering.
        if (rs != null && rs.next()) {
            ileMaxSlowOTymSamymKodzie = getIntegerFromString(rs, "liczba");
        }
        if (ileMaxSlowOTymSamymKodzie != null && ileMaxSlowOTymSamymKodzie > 1) {
            List<Slowo> slowaTerminWypl = slownikUtils.listaSlow("TERMIN_WYPLATY");
            try {
              // Every word gets a fresh code from its position in the list, written to both kod
              // and kodSprawozd. Three words become 001, 002, 003, and numbers above 999 take more
              // than three digits.
              int i =1;
              for (Slowo tmpSlowo : slowaTerminWypl) {
                String kod = String.format("%03d", i);
                tmpSlowo.setKod(kod);
                tmpSlowo.setKodSprawozd(kod);
                 i++;
                slowoDAO.aktualizujCalosc(tmpSlowo);
              }
             context.getMessages().add(new SimpleMessage("Słowniki lokalne terminów wypłat naprawiono poprawnie.", new Object[0]));
            } catch (DAOException daoex) {
            	czyNaprawyPoprawne = false;
                daoex.printStackTrace();
                context.getMessages().add(new SimpleMessage("<font color='red'>Wystąpił błąd przy aktualizacji słowników lokalnych terminów wypłat!.</font>", new Object[0]));
           }
        }

        } catch (SQLException sqlex) {
        	czyNaprawyPoprawne = false;
        	context.getMessages().add(new SimpleMessage("<font color='red'>Wystąpił błąd: " + sqlex.getMessage() + "</font>", new Object[0]));
        } finally {
            try {
                if (con != null) {
                    con.close();
                }
            } catch (SQLException sqlexs) {
            }
        }
        // dodaj aktualizację
        if(czyNaprawyPoprawne) {
			Aktualizacja aktualizacja = new Aktualizacja();
			aktualizacja.setDataPrzeprowadzenia(DateUtils.dzis());
			aktualizacja.setOpis("TT_MS_GP_naprawa_danych");
			aktualizacja.setWersjaBazy(DateUtils.parse("2008-10-03"));
			aktualizacja.setWersjaSlownikow(DateUtils.parse("2008-10-03"));
			try {
				aktDAO.zapisz(aktualizacja);
			} catch (Exception daoex) {
			}
	 	}
        context.setRequestAttribute("naprawaPoprawna", czyNaprawyPoprawne);
        return new ForwardResolution("/jsp/system/naprawa/naprawaPoImporcie.jsp");
    }

    /**
     * Both checks always run and add to the same context, so one request can report a user account
     * problem plus any number of bad person accounts. An exception inside a check becomes one
     * global error for that check.
     */
    public Resolution sprawdz() throws DAOException {

    	try{
    		DaneUzytkownika daneUzytkownika = daneUzytkownikaDAO.pobierzDaneUzytkownika();
    		String nrKonta = daneUzytkownika.getNrKonta();
    		// A missing number is only an informational message. A present number that is not
    		// exactly 26 digits, including an empty string, is a validation error.
    		if(nrKonta == null ) {
    			context.getMessages().add(new SimpleMessage("Nie podano numeru konta (System -> Ustawienia)", new Object[0]));
    		} else if (!nrKonta.matches("\\d{26}")){
    			context.getValidationErrors().addGlobalError(new SimpleError("Niepoprawny numer konta (System -> Ustawienia)", new Object[0]));
    		}
    	} catch (Exception e){
    		context.getValidationErrors().addGlobalError(new SimpleError("Nie udało się sprawdzić numeru konta (System -> Ustawienia)", new Object[0]));
    	}
    	try{
		    List<Osoba> osoby = osobaDAO.znajdzWszystkieOsoby();
		    for(Osoba o : osoby){
		    	String nrKonta = o.getNrKonta();
				// Persons with a null or empty number are skipped; any other value must be exactly
				// 26 digits.
				if(nrKonta != null && !nrKonta.matches("\\d{26}") && nrKonta.length()>0){
		    		context.getValidationErrors().addGlobalError(new SimpleError("Niepoprawny numer konta (" + o.getImieNazwisko() + ")", new Object[0]));
		    	}
		    } 
    	} catch (Exception e){
    		context.getValidationErrors().addGlobalError(new SimpleError("Nie udało się sprawdzić numerów kont osób", new Object[0]));
    	}
    	return new ForwardResolution("/jsp/system/naprawa/sprawdzenie.jsp");
    }

    /**
     * Returns the column cut to its first dlugosc characters, so "ABCDEF" with 3 gives "ABC". For
     * a shorter value, substring throws and the exception is swallowed, so "AB" with 3 stays "AB",
     * and a null value stays null. A dlugosc of zero or less means no cut, and an SQL error
     * returns "".
     */
    private String get(int dlugosc, ResultSet rs, String asWhat) {
        String zwr = "";
        try {
            zwr = rs.getString(asWhat);
        } catch (SQLException e) {
            e.printStackTrace();
            return zwr;
        }
        if (dlugosc > 0) {
            try {
                zwr = zwr.substring(0, dlugosc);
            } catch (Exception ex) {
            }
        }
        return zwr;
    }
    
    /**
     * Trims the value instead of cutting it. A null value stays null, and an SQL error returns "".
     */
    private String get(ResultSet rs, String asWhat) {
        String zwr = "";
        try {
            zwr = rs.getString(asWhat);
        } catch (SQLException e) {
            e.printStackTrace();
            return zwr;
        }
       if (zwr != null)
    	   return zwr.trim();
       else
    	   return zwr;
    }

    /**
     * Any failure, including a null, empty or non-numeric value, gives null. For example, " 2 " is
     * trimmed to "2" and gives 2.
     */
    private Integer getIntegerFromString(ResultSet rs, String asWhat){
		 try{
			 String posredniWynik = get(rs, asWhat);
			return new Integer(posredniWynik);
		} catch (Exception ex){
			return null;
		}
	}
}
