/*
 * Records, edits, deletes and prints a debtor repayment received through an office, and computes
 * its suggested 60/20/20 split for the form. preBind runs before request binding for four events.
 * It loads or creates the zwrot record, the institution list and the creditors, so the submitted
 * fields land on that object. For zapisz, waliduj checks that the three shares add up to principal
 * plus interest, and that they stay within the debt on the payment date. podzielKwoty is a
 * separate endpoint that parses raw amounts and returns the computed shares as a JSON array.
 */
package pl.ixranix.alimenty.action.dlug;

import flexjson.JSONSerializer;

import java.util.List;

import javax.inject.Inject;

import lombok.Getter;
import lombok.Setter;

import net.sourceforge.stripes.action.Before;
import net.sourceforge.stripes.action.DontValidate;
import net.sourceforge.stripes.action.ForwardResolution;
import net.sourceforge.stripes.action.RedirectResolution;
import net.sourceforge.stripes.action.Resolution;
import net.sourceforge.stripes.action.SimpleMessage;
import net.sourceforge.stripes.action.StreamingResolution;
import net.sourceforge.stripes.controller.LifecycleStage;
import net.sourceforge.stripes.validation.SimpleError;
import net.sourceforge.stripes.validation.Validate;
import net.sourceforge.stripes.validation.ValidateNestedProperties;
import net.sourceforge.stripes.validation.ValidationErrors;
import net.sourceforge.stripes.validation.ValidationMethod;

import org.apache.commons.lang.StringUtils;

import pl.ixranix.alimenty.dao.DluznikZwrotDAO;
import pl.ixranix.alimenty.dao.OsobaDAO;
import pl.ixranix.alimenty.dao.SlowoDAO;
import pl.ixranix.alimenty.generic.DAOException;
import pl.ixranix.alimenty.generic.GenericAction;
import pl.ixranix.alimenty.mapper.DaneUzytkownikaMapper;
import pl.ixranix.alimenty.model.DaneUzytkownika;
import pl.ixranix.alimenty.model.DluznikZwrot;
import pl.ixranix.alimenty.model.Osoba;
import pl.ixranix.alimenty.model.Slowo;
import pl.ixranix.alimenty.model.enums.TypZwrotuDluznika;
import pl.ixranix.alimenty.utils.DlugDluznika;
import pl.ixranix.alimenty.utils.NumberUtils;
import pl.ixranix.alimenty.utils.ZlyOkresSwiadczeniowyException;

public class ZwrotZUrzeduAction extends GenericAction{
        @Inject
	private OsobaDAO osobaDAO;
        @Inject
	private SlowoDAO slowoDAO;
        @Inject
	private DluznikZwrotDAO dluznikZwrotDAO;
        @Inject
        private DaneUzytkownikaMapper daneUzytkownikaMapper;
	
        /**
         * These required-field rules apply only to the zapisz event, so opening, deleting and
         * printing work with partial data.
         */
        @ValidateNestedProperties ({
		
             @Validate(on = "zapisz", field = "idDluznika", required = true),
             @Validate(on = "zapisz", field = "idWierzyciela", required = true),
             @Validate(on = "zapisz", field ="zwroconoInstytucjaId", required = true),
             @Validate(on = "zapisz", field = "dataWplaty", required = true),
             @Validate(on = "zapisz", field = "kwota", required = true),
             @Validate(on = "zapisz", field = "naleznoscGlowna", required = true),
             @Validate(on = "zapisz", field = "odsetki", required = true),
             @Validate(on = "zapisz", field = "kwotaGminaDluznik", required = true),
             @Validate(on = "zapisz", field= "kwotaGminaWierzyciel", required = true),
             @Validate(on = "zapisz", field= "kwotaBudzet", required = true)
            
             
             
        })
	private @Getter @Setter	DluznikZwrot zwrot;
	private @Getter @Setter List<Osoba> wierzyciele;
	private @Getter @Setter List<Slowo> instytucje;
	/**
	 * These two values are filled only when an existing record is loaded in preBind. For a new
	 * record they stay null.
	 */
	private @Getter @Setter Double budzetMinusOdsetki;
	private @Getter @Setter Double naleznoscGlownaKosztKom;
	
	/**
	 * Because this runs before binding, zwrot already exists when Stripes binds nested zwrot.*
	 * parameters, so they overwrite fields of the loaded record or of the new one. Events not in
	 * the list, such as podzielKwoty, skip all loading.
	 */
	@Before(stages = LifecycleStage.BindingAndValidation)
	
	public void preBind() throws DAOException{
            if(context.getEventName().matches("doFormatki|zapisz|usun|drukujZwrot")){
                instytucje = slowoDAO.znajdzSlowaDlaSlownika("ORGANY_EGZEKUCYJNE");
                // zwrot.idDluznika must be present and numeric for these events, otherwise
                // Integer.valueOf throws NumberFormatException.
                Integer idDluznika = Integer.valueOf(context.getRequestParameter("zwrot.idDluznika"));
                if(StringUtils.isNotEmpty(context.getRequestParameter("zwrot.id"))) {
                    zwrot = dluznikZwrotDAO.znajdzPoId(Integer.valueOf(context.getRequestParameter("zwrot.id")));
                    budzetMinusOdsetki = NumberUtils.round(zwrot.getKwotaBudzet() - zwrot.getOdsetki());
                    // The bailiff cost is deducted only when the flag equals 1 and a cost is
                    // stored. For example, principal 500 with cost 30 gives 470, while flag 0
                    // leaves 500.
                    if(zwrot.getCzyOdejmowacKosztKom() == 1 && zwrot.getKosztKomorniczy() != null) {
                        naleznoscGlownaKosztKom = NumberUtils.round(zwrot.getNaleznoscGlowna() - zwrot.getKosztKomorniczy());
                    }
                    else {
                        naleznoscGlownaKosztKom = zwrot.getNaleznoscGlowna();
                    }
                } 
                else {
                    // A new record takes its deduct-bailiff-cost flag from the current user's
                    // data, so the form starts with that user's setting.
                    DaneUzytkownika ops = daneUzytkownikaMapper.pobierzDaneUzytkownika();
                    zwrot = new DluznikZwrot();
                    zwrot.setCzyOdejmowacKosztKom(ops.getCzyOdejmowacKosztKom());
                }
                wierzyciele = osobaDAO.wierzycieleDluznika(idDluznika);
            }
	}
		
	@DontValidate
	public Resolution doFormatki(){
	    return new ForwardResolution("/jsp/dlug/zwrotZUrzedu.jsp");
	}
	
	@ValidationMethod(on = {"zapisz"})
	public void waliduj(ValidationErrors errors) throws DAOException, ZlyOkresSwiadczeniowyException {
            // The three shares must equal principal plus interest, less the bailiff cost when it
            // is deducted. For example, principal 1000, interest 50, cost 100 and flag 1 give 950.
            // Shares of 180, 180 and 590 sum to 950 and pass. Both sides are rounded first, so the
            // exact != comparison does not trip on floating-point residue.
            double suma = NumberUtils.round(zwrot.getKwotaGminaDluznik() + zwrot.getKwotaGminaWierzyciel() + zwrot.getKwotaBudzet());
            double sumaNaleznosciOdsetki = NumberUtils.round(zwrot.getNaleznoscGlowna() + zwrot.getOdsetki());
            if(zwrot.getCzyOdejmowacKosztKom() == 1 && zwrot.getKosztKomorniczy() != null) {
                sumaNaleznosciOdsetki = NumberUtils.round(sumaNaleznosciOdsetki - zwrot.getKosztKomorniczy());
            }
            if(suma != sumaNaleznosciOdsetki){
                    errors.addGlobalError(new SimpleError("Suma 20%, 20%, 60%: "+NumberUtils.getProperPolishDouble(suma)+" nie równa się sumie kwoty na należność główną oraz odsetek: "+NumberUtils.getProperPolishDouble(sumaNaleznosciOdsetki)));
            }
            // The debtor's debt to this creditor is computed as of the payment date. Interest is
            // then checked against the debt's interest, and principal against its FA debt, with
            // errors attached to the matching fields.
            final DlugDluznika dlug = DlugDluznika.policzDlugDlaDluznikaIWierzyciela(zwrot.getIdDluznika(), zwrot.getIdWierzyciela(), null, zwrot.getDataWplaty(), zwrot.getOkresSwiadczeniowy(), false);
            if(zwrot.getOdsetki() > dlug.getKwotaOdsetek()) {
                errors.add("zwrot.odsetki", new SimpleError("Kwota odsetek jest wyższa niż kwota odsetek na dzień zwrotu: "+NumberUtils.getProperPolishDouble(dlug.getKwotaOdsetek())));
            }
            if(zwrot.getNaleznoscGlowna() > dlug.getDlugFA()) {
                errors.add("zwrot.naleznoscGlowna", new SimpleError("Kwota zwrotu na należność główną jest wyższa niż kwota zadłużenia z FA na dzień zwrotu: "+NumberUtils.getProperPolishDouble(dlug.getDlugFA())));
            }
            // The split of the paid bailiff cost must add up to the amount actually paid.
            double sumaKosztKomorniczy = NumberUtils.round(zwrot.getKosztKomBudzet()
                    + zwrot.getKosztKomGminaDluznik() 
                    + zwrot.getKosztKomGminaWierzyciel());
            if(sumaKosztKomorniczy != zwrot.getKosztKomWplacony()) {
                errors.addGlobalError(new SimpleError("Suma 20%, 20%, 60% kosztu komorniczego: "+NumberUtils.getProperPolishDouble(sumaKosztKomorniczy)+
                        " nie równa się wpłaconemu kosztowi komorniczemu: "+NumberUtils.getProperPolishDouble(zwrot.getKosztKomWplacony())));
            }
	}
	
	public Resolution zapisz() throws DAOException{
            zwrot.setTypZwrotu(TypZwrotuDluznika.WPLATA_US);
            // A null id means the record came from the new-record branch in preBind, so it is
            // inserted. Otherwise the loaded record is updated.
            if(zwrot.getId() == null)dluznikZwrotDAO.wstaw(zwrot);
            else dluznikZwrotDAO.aktualizuj(zwrot);
            return new RedirectResolution("/DlugDluznika.action").addParameter("dlugDluznika").addParameter("osoba.id", zwrot.getIdDluznika());
	}
	
	@DontValidate
	public Resolution usun() throws DAOException{
            try{
                    dluznikZwrotDAO.usun(zwrot.getId());
                    context.getMessages().add(new SimpleMessage("Zwrot został usunięty"));
                    return new RedirectResolution("/DlugDluznika.action").addParameter("dlugDluznika").addParameter("osoba.id",context.getRequestParameter("zwrot.idDluznika"));
            }catch(Exception e){
                    context.getMessages().add(new SimpleMessage("Nie można usunąć zwrotu"));
                    return new RedirectResolution("/DlugDluznika.action").addParameter("dlugDluznika").addParameter("osoba.id",context.getRequestParameter("zwrot.idDluznika"));
            }
	}
	
	@DontValidate
	public Resolution podzielKwoty(){
            String naleznoscGlowna = context.getRequestParameter("naleznoscGlowna");
            String odsetki = context.getRequestParameter("odsetki");
            String kosztKomorniczy = context.getRequestParameter("kosztKomorniczy");
            double kosztKomorniczyD = 0;
            // czyOdejmowac must be present and numeric, otherwise Integer.valueOf throws.
            int czyOdejmowac = Integer.valueOf(context.getRequestParameter("czyOdejmowac"));
            String kosztKomWplacony = context.getRequestParameter("kosztKomWplacony");
            double kosztKomWplaconyD = 0;
            String kosztKomWplacono = context.getRequestParameter("kosztKomWplacono");
            if(StringUtils.isNotBlank(kosztKomorniczy)) {
                // Decimal commas are turned into dots so Double.parseDouble accepts input such as
                // "12,50".
                kosztKomorniczy = kosztKomorniczy.replaceAll(",", ".");
                kosztKomorniczyD = Double.parseDouble(kosztKomorniczy);
            }
            if(StringUtils.isNotEmpty(kosztKomWplacony)) {
                kosztKomWplacony = kosztKomWplacony.replaceAll(",", ".");
                kosztKomWplaconyD = Double.parseDouble(kosztKomWplacony);
            }
            if(StringUtils.isNotEmpty(naleznoscGlowna) && StringUtils.isNotEmpty(odsetki)){
                    naleznoscGlowna = naleznoscGlowna.replaceAll(",", ".");
                    odsetki = odsetki.replaceAll(",", ".");  
                    String[] tablica= new String[8];
               Double naleznoscGlownaD = Double.parseDouble(naleznoscGlowna);
               Double odsetkiD = Double.parseDouble(odsetki);
               // For example, principal 1000, interest 50, cost 100 and czyOdejmowac 1 give
               // principal 900. Then [0] is 540, [1] is 540 + 50 = 590, [2] and [3] are 180 each,
               // and [7] is 900. The interest goes wholly into the 60% share at index 1.
               if(czyOdejmowac == 1){
                   naleznoscGlownaD = naleznoscGlownaD - kosztKomorniczyD;
                   tablica[7] = NumberUtils.getProperPolishDouble(naleznoscGlownaD);
               } else {
                   tablica[7] = NumberUtils.getProperPolishDouble(naleznoscGlownaD);
               }
               tablica[0]=NumberUtils.getProperPolishDouble(NumberUtils.round(naleznoscGlownaD*0.6));
               tablica[1]=NumberUtils.getProperPolishDouble(NumberUtils.round(naleznoscGlownaD*0.6+odsetkiD));
               tablica[2]=NumberUtils.getProperPolishDouble(NumberUtils.round(naleznoscGlownaD*0.2));
               tablica[3]=NumberUtils.getProperPolishDouble(NumberUtils.round(naleznoscGlownaD*0.2));
               // Indexes 4 to 6 hold the 60/20/20 split of the paid bailiff cost. They stay null
               // in the JSON when kosztKomWplacono is empty.
               if(StringUtils.isNotEmpty(kosztKomWplacono)){
                   tablica[4] = NumberUtils.getProperPolishDouble(kosztKomWplaconyD*0.6);
                   tablica[5] = NumberUtils.getProperPolishDouble(kosztKomWplaconyD*0.2);
                   tablica[6] = NumberUtils.getProperPolishDouble(kosztKomWplaconyD*0.2);
               }
               return new StreamingResolution("application/javascript; charset=UTF-8", new JSONSerializer().serialize(tablica));
            }else
                return new StreamingResolution("application/javascript; charset=UTF-8", "");
	}	
        
        /**
         * Relies on preBind, which runs for this event, to load the record named by zwrot.id for
         * the print page.
         */
        public Resolution drukujZwrot(){
            return new ForwardResolution("/jsp/dlug/zwrotZUrzeduWydruk.jsp");
        }
}
