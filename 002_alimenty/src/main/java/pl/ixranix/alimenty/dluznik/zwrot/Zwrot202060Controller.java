/*
 * View-scoped JSF bean for entering, editing and deleting a debtor repayment split 20/20/60
 * between the two municipalities and the budget. init either starts a new WPLATA entry or reloads
 * the debtor of an existing one, derives ktoWplacil and suggests interest.
 * podpowiedzOdsetkiIObliczKwoty first computes the debt on the payment date into dlugNaDzienZwrotu
 * and sets the interest, which may cap the amount, then splits the amounts. That debt field is
 * shared state: odsetkiDoZdjecia reads it and zapisz passes its interest to the validator. zapisz
 * and usun delegate to Zwrot202060Service and turn BladLogikiBiznesowej into page messages.
 */
package pl.ixranix.alimenty.dluznik.zwrot;

import static pl.ixranix.alimenty.utils.NumberUtils.getProperPolishDouble;
import static pl.ixranix.alimenty.utils.NumberUtils.round;
import static pl.ixranix.alimenty.utils.NumberUtils.zaokraglijDoPelnychZlotych;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.MathContext;
import java.math.RoundingMode;
import java.util.List;
import java.util.Objects;

import javax.annotation.PostConstruct;
import javax.inject.Inject;
import javax.inject.Named;

import lombok.Getter;
import lombok.Setter;
import lombok.extern.log4j.Log4j2;

import org.omnifaces.cdi.Param;
import org.omnifaces.cdi.ViewScoped;
import org.omnifaces.util.Messages;

import pl.ixranix.alimenty.dao.KomornikDAO;
import pl.ixranix.alimenty.dao.OsobaDAO;
import pl.ixranix.alimenty.dao.SlowoDAO;
import pl.ixranix.alimenty.dluznik.zwrot.service.WalidatorZwrotu202060;
import pl.ixranix.alimenty.dluznik.zwrot.service.Zwrot202060Service;
import pl.ixranix.alimenty.generic.integracja.cdi.DaneUzytkownikaProducer.DaneOPS;
import pl.ixranix.alimenty.model.DaneUzytkownika;
import pl.ixranix.alimenty.model.DluznikZwrot;
import pl.ixranix.alimenty.model.Komornik;
import pl.ixranix.alimenty.model.Osoba;
import pl.ixranix.alimenty.model.Slowo;
import pl.ixranix.alimenty.model.enums.TypZwrotuDluznika;
import pl.ixranix.alimenty.utils.BladLogikiBiznesowej;
import pl.ixranix.alimenty.utils.DateUtils;
import pl.ixranix.alimenty.utils.DlugDluznika;
import pl.ixranix.alimenty.utils.MessageErrorUtil;
import pl.ixranix.alimenty.utils.ZlyOkresSwiadczeniowyException;

@Log4j2
@Named
@ViewScoped
public class Zwrot202060Controller implements Serializable {
	private static final long serialVersionUID = 1L;

    @Inject
    private OsobaDAO osobaDAO;
    
    @Inject
    private Zwrot202060Service zwrot202060Service;
    
    @Inject
    private KomornikDAO komornikDAO;
    
    @Inject
    private SlowoDAO slowoDAO;
    
    @Inject
    private WalidatorZwrotu202060 walidatorZwrotu202060;

    @Getter @Inject @DaneOPS
    private DaneUzytkownika daneUzytkownika;
    
    @Getter @Setter
    @Inject @Param
    private Osoba osoba;
          
    @Getter @Setter @Inject @Param
    private DluznikZwrot zwrot;

    /**
     * The values 1, 2 and 3 mirror which of zwroconoDluznikId, zwroconoKomornikId and
     * zwroconoInstytucjaId is set, and the field is null when none is set.
     */
    @Getter @Setter
    private Integer ktoWplacil;
            
    @Getter
    private List<Komornik> komornicy;

    @Getter
    private List<Slowo> instytucje;
    
    @Getter
    private List<Osoba> wierzycieleDluznika;

    /**
     * This stays null until podpowiedzOdsetki computes a debt.
     */
    @Getter
    private DlugDluznika dlugNaDzienZwrotu;
    
    /**
     * This is the budget share without the repaid interest, used only for display and set by
     * obliczKwoty.
     */
    @Getter
    private Double kwotaBudzetBezOdsetek;
    
    @PostConstruct
    public void init(){
    	// With no zwrot parameter a new entry is built, so the osoba parameter must be present.
    	if(zwrot==null){
    		zwrot = nowyZwrot();
            wierzycieleDluznika = osobaDAO.listaWierzycieliDluznikaTylkoAktywni(osoba.getId());    		
    		if(wierzycieleDluznika.size()==1){
    			zwrot.setIdWierzyciela(wierzycieleDluznika.get(0).getId());
    		}
    	} else{
    		// The payer ids are checked in this order and the first one set wins.
    		if(zwrot.getZwroconoDluznikId()!=null){
    			ktoWplacil = 1;
    		} else if(zwrot.getZwroconoKomornikId()!=null){
    			ktoWplacil = 2;
    		} else if(zwrot.getZwroconoInstytucjaId()!=null){
    			ktoWplacil = 3;
    		}
    		// For an existing entry the debtor comes from the record's debtor id and replaces the
    		// osoba parameter.
    		osoba = osobaDAO.znajdzPoId(zwrot.getIdDluznika());
            wierzycieleDluznika = osobaDAO.listaWierzycieliDluznikaTylkoAktywni(osoba.getId());
            // Interest is suggested on opening so that the debt is known, but obliczKwoty is not
            // called, so the stored split amounts stay as saved.
            podpowiedzOdsetki();
    	}
    	komornicy = komornikDAO.listaKomornikow();
    	
    	instytucje = slowoDAO.znajdzSlowaDlaSlownika("ORGANY_EGZEKUCYJNE");
    }

    public void ktoWplacilListener(){
        // Clearing the choice clears all three payer ids, while choosing a value leaves them as
        // they are.
        if(ktoWplacil==null){
            zwrot.setZwroconoDluznikId(null);
            zwrot.setZwroconoInstytucjaId(null);
            zwrot.setZwroconoKomornikId(null);
        }
    }
    
    public String zapisz(){
        try {
            // The debt is known here only once the interest was suggested; the validator counts
            // it again itself and shows this value only in its message.
            walidatorZwrotu202060.waliduj(zwrot, dlugNaDzienZwrotu != null ? dlugNaDzienZwrotu.getKwotaOdsetek() : 0d);
            // On success a flash message is added; a business error keeps the user on the page by
            // returning null; any other error is logged and still redirects with a flash error.
            zwrot202060Service.zapisz(zwrot);
            Messages.addFlashGlobalInfo("Zwrot został zapisany");
        } catch(BladLogikiBiznesowej b){
            MessageErrorUtil.dodajBledyGlobalne(b.getKomunikaty());
            return null;
        } catch(Exception e){
            log.error(e,e);
            Messages.addFlashGlobalError("Wystąpił błąd przy zapisie zwrotu");
        }
        return "/jsf/dluznik/dlug/dlugDluznika.xhtml?faces-redirect=true&amp;osoba="+osoba.getId();
    }
    
    public String usun(){
        try {
            // Unlike zapisz, an unexpected error here keeps the user on the page with a message
            // that is not a flash message.
            zwrot202060Service.usun(zwrot);            
        } catch(BladLogikiBiznesowej b){
            MessageErrorUtil.dodajBledyGlobalne(b.getKomunikaty());
            return null;
        } catch(Exception e){
            log.error(e,e);
            Messages.addGlobalError("Wystąpił błąd przy usuwaniu zwrotu");
            return null;
        }
        Messages.addFlashGlobalInfo("Zwrot został skasowany");
        return "/jsf/dluznik/dlug/dlugDluznika.xhtml?faces-redirect=true&amp;osoba="+zwrot.getIdDluznika();
    }
    
    public void podpowiedzOdsetkiIObliczKwoty(){
        // The order matters: obliczKwoty reads the kwota and odsetki that podpowiedzOdsetki may
        // have just changed.
        podpowiedzOdsetki();
        obliczKwoty();
    }
    
    private void podpowiedzOdsetki(){
        // When a required input is missing the method returns silently and leaves any earlier debt
        // result in place.
        if((daneUzytkownika.isDzielicDlugOkresami() && zwrot.getOkresSwiadczeniowy()==null) || zwrot.getDataWplaty()==null || zwrot.getIdWierzyciela()==null){
            return;
        }
        try {

            // A jakZdejmowacZwrot value of 1 counts the debt on the payment date. Any other value,
            // null included, counts it on the previous day and passes the record id, which is null
            // for a new entry.
            boolean czyOdejmowacDzienOdZwrotu = !Objects.equals(daneUzytkownika.getJakZdejmowacZwrot(), 1);
            if(czyOdejmowacDzienOdZwrotu){
                dlugNaDzienZwrotu = DlugDluznika.policzDlugDlaDluznikaIWierzyciela(zwrot.getIdDluznika(), zwrot.getIdWierzyciela(), null,
                       DateUtils.dodajDni(zwrot.getDataWplaty(), -1), zwrot.getOkresSwiadczeniowy(), false, zwrot.getId());
            } else{
                dlugNaDzienZwrotu = DlugDluznika.policzDlugDlaDluznikaIWierzyciela(zwrot.getIdDluznika(), zwrot.getIdWierzyciela(), null,
                        zwrot.getDataWplaty(), zwrot.getOkresSwiadczeniowy(), false);
            }
            // The amount before the split is preferred because kwota may already have been lowered
            // to the debt in an earlier call.
            Double kwotaZwrotu = zwrot.getKwotaWplatyPrzedRozbiciem()!=null ? zwrot.getKwotaWplatyPrzedRozbiciem() : zwrot.getKwota();
            if(kwotaZwrotu==null){
                return;
            }
            if(zwrot.getKosztUpomnienia()==null || round(zwrot.getKosztUpomnienia())!=round(kwotaZwrotu)){ //jesli to nie jest zwrot kosztow upomnienia
                double dlugZOdsetkami = round(dlugNaDzienZwrotu.getKwotaOdsetek()+dlugNaDzienZwrotu.getDlugFA());
                if(daneUzytkownika.getCzyWliczacKosztUpomnienia()==1){
                	//jeśli użytkownik chce liczyć udział procentowy we wpłacie uwzględniając dług upomnień także w roszczeniu
                	dlugZOdsetkami = round(dlugZOdsetkami+dlugNaDzienZwrotu.getDlugUpomnienie());
                }
                // Capping happens only when advances exist. For example, principal 1000, interest
                // 200 and a payment of 1500 set kwota to 1200 and warn. A new entry keeps no
                // before-split amount, so a later call starts from the capped 1200.
                if(dlugZOdsetkami < kwotaZwrotu && dlugNaDzienZwrotu.getKwotaZaliczek()>0){
                    if(zwrot.getId()!=null){
                    	zwrot.setKwotaWplatyPrzedRozbiciem(kwotaZwrotu);
                    }	
                    zwrot.setKwota(dlugZOdsetkami);
                    Messages.addGlobalWarn("Uwaga! Wprowadzona kwota zwrotu jest wyższa, niż całkowita kwota zadłużenia z funduszu ({0}). Proszę "
                       + "zarejestrować wpłatę do wysokości zadłużenia z funduszu.", getProperPolishDouble(dlugNaDzienZwrotu.getKwotaOdsetek()+dlugNaDzienZwrotu.getDlugFA()));
                }      
                // This compares the entered amount, not the capped one, so a capped payment counts
                // as repaying the whole debt.
                boolean czySplataCalegoDlugu = kwotaZwrotu >= dlugZOdsetkami;
                Double odsetkiDoZdjecia = odsetkiDoZdjecia(kwotaZwrotu, czySplataCalegoDlugu);
                // A jakZaokraglacOdsetki value of null or 1 rounds normally, and any other value
                // rounds to whole zlotys.
                if(daneUzytkownika.getJakZaokraglacOdsetki()!=null && daneUzytkownika.getJakZaokraglacOdsetki()!=1){
                    zwrot.setOdsetki(zaokraglijDoPelnychZlotych(odsetkiDoZdjecia));
                } else{
                    zwrot.setOdsetki(round(odsetkiDoZdjecia));
                }
            } else{
                zwrot.setOdsetki(0d);
            }
            
        } catch (ZlyOkresSwiadczeniowyException zos){
            // A period error is shown to the user, and other errors are dropped, leaving any
            // fields already set as they are.
            Messages.addGlobalError(zos.getMessage());
        } catch (Exception e) {
            // pozostałe błędy przy podpowiadaniu odsetek są pomijane
        }
    }
    
    private void obliczKwoty(){
        if(zwrot.getKwota() == null){
            return;
        }
        
        // For example, an amount of 1000 with a reminder cost of 100 and interest of 150 leaves
        // 750. The municipalities then get 150 each, the budget gets 450 + 150 = 600, and
        // kwotaBudzetBezOdsetek is 450.
        Double kwota = zwrot.getKwota();
        if(zwrot.getKosztUpomnienia()!=null){
            kwota = round(kwota - zwrot.getKosztUpomnienia()); //jesli to jest zwrot kosztow upomnienia, gmina nie dostaje procentu
        }
        // Stored repaid interest wins over the suggested interest; when both are null, nothing is
        // split.
        Double kwotaOdsetekSplaconaTymZwrotem = zwrot.getKwotaOdsetekSplaconaTymZwrotem()!=null ? zwrot.getKwotaOdsetekSplaconaTymZwrotem() : zwrot.getOdsetki();
        if(kwotaOdsetekSplaconaTymZwrotem!=null){
            kwota -= kwotaOdsetekSplaconaTymZwrotem;

            zwrot.setKwotaGminaDluznik(round(kwota*0.2));
            zwrot.setKwotaGminaWierzyciel(round(kwota*0.2));
            zwrot.setKwotaBudzet(round(kwota - zwrot.getKwotaGminaDluznik() - zwrot.getKwotaGminaWierzyciel() + kwotaOdsetekSplaconaTymZwrotem));
            kwotaBudzetBezOdsetek = round(kwota - zwrot.getKwotaGminaDluznik() - zwrot.getKwotaGminaWierzyciel());
        }
    }
    
    private Double odsetkiDoZdjecia(Double kwotaZwrotu, boolean czySplataCalegoDlugu){
        //ustalanie, ile można zdjąć odsetek
        Double odsetkiDoZdjecia;
        // Here interest is taken first, up to the payment. Interest of 200 with a payment of 150
        // takes 150, and with a payment of 500 takes 200.
        if(Objects.equals(daneUzytkownika.getSposobZdejmowaniaOdsetek(), 0) || czySplataCalegoDlugu){
            if(kwotaZwrotu<dlugNaDzienZwrotu.getKwotaOdsetek()){
                odsetkiDoZdjecia = kwotaZwrotu;
            } else{
                odsetkiDoZdjecia = dlugNaDzienZwrotu.getKwotaOdsetek();
            }
        } else{
        	// A null or 1 algorithm takes interest in proportion to the debt. With interest 200,
        	// principal 800 and payment 500, proportion 2 gives 200/1000*500 = 100, while the
        	// other mode gives 200/800*500 = 125, or the whole payment when the principal is zero.
        	if(daneUzytkownika.getAlgorytmLiczeniaDlugu()==null || daneUzytkownika.getAlgorytmLiczeniaDlugu()==1){
        		if(daneUzytkownika.getJakLiczycProporcje()==2){
        			//Kwota odsetek / (Kwota odsetek + Należność FA) x wysokość wpłaty
        			odsetkiDoZdjecia = (dlugNaDzienZwrotu.getKwotaOdsetek()*kwotaZwrotu) / (dlugNaDzienZwrotu.getDlugFA() + dlugNaDzienZwrotu.getKwotaOdsetek());
        		} else{
        			//proporcjonalnie do kwoty należności głównej
        			if(dlugNaDzienZwrotu.getDlugFA() == 0d){
        				odsetkiDoZdjecia = kwotaZwrotu;
        			} else{
           				odsetkiDoZdjecia = ((dlugNaDzienZwrotu.getKwotaOdsetek()*kwotaZwrotu) / dlugNaDzienZwrotu.getDlugFA());       				
        			}
        		}
        		
        	} else{ 
        		// A zero total is handled first because BigDecimal division by zero would throw
        		// ArithmeticException.
        		if(dlugNaDzienZwrotu.getKwotaOdsetek()==0d && dlugNaDzienZwrotu.getDlugFA()==0d){
        			odsetkiDoZdjecia = 0d;
        		} else{
        			//Kwota odsetek / (Kwota odsetek + Należność FA) x wysokość wpłaty
        			MathContext mc = new MathContext(MathContext.DECIMAL128.getPrecision(), RoundingMode.HALF_UP);
        			BigDecimal bko = new BigDecimal(dlugNaDzienZwrotu.getKwotaOdsetek());
        			BigDecimal bkd = new BigDecimal(dlugNaDzienZwrotu.getDlugFA());
        			// Every step keeps DECIMAL128 precision. For example, 1234+5678 stays 6912,
        			// and 0.2*1234.56 gives 246.912.
        			BigDecimal bsuma = bko.add(bkd, mc);
        			// The MathContext is required: a quotient such as 1/3 has no finite decimal
        			// form, and without it divide would throw.
        			BigDecimal wynikDzielenia = bko.divide(bsuma, mc);
        			BigDecimal wynikMnozenia = wynikDzielenia.multiply(new BigDecimal(kwotaZwrotu), mc);
        			odsetkiDoZdjecia = wynikMnozenia.doubleValue();
        		}
        	}    
        }
        return odsetkiDoZdjecia;
    }
    

    /**
     * The creditor is left unset here so that init can preselect it.
     */
    private DluznikZwrot nowyZwrot() {
        DluznikZwrot zwrot = new DluznikZwrot();
        zwrot.setIdDluznika(osoba.getId());
        zwrot.setTypZwrotu(TypZwrotuDluznika.WPLATA);
        return zwrot;
    }
}
