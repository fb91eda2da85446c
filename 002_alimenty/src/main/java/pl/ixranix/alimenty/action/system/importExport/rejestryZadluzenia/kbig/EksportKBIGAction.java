/*
 * Builds the list of debtor debt entries for the KBIG register and writes the chosen entries to a
 * spreadsheet file. For the listaDluznikow, generujPlik and start events, a hook runs after custom
 * validation and before the handler. It sets paging, builds the debtor filter, and asks
 * GeneratorPozycjiDoEksportuKBIG for entries, warnings and allowed statuses, keeping the results
 * in the session and in inherited fields such as dluznicy and listaDluznikow. listaDluznikow only
 * shows the form. generujPlik saves a file record and every collected entry in one transaction,
 * writes the document to disk and redirects to the exports preview.
 */
package pl.ixranix.alimenty.action.system.importExport.rejestryZadluzenia.kbig;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lombok.Getter;
import lombok.Setter;

import net.sourceforge.stripes.action.After;
import net.sourceforge.stripes.action.DefaultHandler;
import net.sourceforge.stripes.action.ForwardResolution;
import net.sourceforge.stripes.action.LocalizableMessage;
import net.sourceforge.stripes.action.RedirectResolution;
import net.sourceforge.stripes.action.Resolution;
import net.sourceforge.stripes.action.Wizard;
import net.sourceforge.stripes.controller.LifecycleStage;
import net.sourceforge.stripes.integration.spring.SpringBean;

import org.springframework.jdbc.datasource.DataSourceTransactionManager;
import org.springframework.transaction.TransactionDefinition;
import org.springframework.transaction.TransactionStatus;
import org.springframework.transaction.support.DefaultTransactionDefinition;

import pl.ixranix.alimenty.action.system.importExport.rejestryZadluzenia.EksportRejestryAction;
import pl.ixranix.alimenty.dao.DaneUzytkownikaDAO;
import pl.ixranix.alimenty.dao.DluznikInfoODluguDAO;
import pl.ixranix.alimenty.dao.DluznikPlikEksportuDAO;
import pl.ixranix.alimenty.dao.OsobaDAO;
import pl.ixranix.alimenty.dao.PozycjaListyDAO;
import pl.ixranix.alimenty.dao.SwiadczenieDAO;
import pl.ixranix.alimenty.dao.SwiadczenieWyplataDAO;
import pl.ixranix.alimenty.generic.DAOException;
import pl.ixranix.alimenty.model.DluznikInfoODlugu;
import pl.ixranix.alimenty.model.DluznikPlikEksportu;
import pl.ixranix.alimenty.model.enums.RejestryDluznikow;
import pl.ixranix.alimenty.model.enums.StatusPlikuEksportu;
import pl.ixranix.alimenty.model.enums.TypInformacjiODlugu;
import pl.ixranix.alimenty.service.big.TworcaDokumentuXsltKBIG;
import pl.ixranix.alimenty.utils.DateUtils;
import pl.ixranix.alimenty.utils.ZlyOkresSwiadczeniowyException;

/**
 * Wizard mode makes Stripes carry field values such as dluznicy across requests in the form;
 * listaDluznikow is the entry event, so it may arrive without that wizard state.
 */
@Wizard(startEvents = "listaDluznikow")
public class EksportKBIGAction extends EksportRejestryAction {
    
    public final static String FORMULARZ_LISTY_DLUZNIKOW = "/jsp/system/importExport/infoKBIGLista.jsp";
    
    @SpringBean
    private OsobaDAO osobaDAO;
    
    @SpringBean
    private DluznikInfoODluguDAO dluznikInfoODluguDAO;
    
    @SpringBean
    private PozycjaListyDAO pozycjaListyDAO;
    
    @SpringBean
    private SwiadczenieDAO swiadczenieDAO;
    
    @SpringBean
    private SwiadczenieWyplataDAO swiadczenieWyplataDAO;
    
    @SpringBean
    private DaneUzytkownikaDAO daneUzytkownikaDAO;
    
    @SpringBean
    protected DataSourceTransactionManager transactionManager;
    
    @SpringBean
    private DluznikPlikEksportuDAO dluznikPlikEksportuDAO;
    
    @SpringBean
    private GeneratorPozycjiDoEksportuKBIG generatorPozycjiDoEksportuKBIG;
    
    @SpringBean
    private TworcaDokumentuXsltKBIG tworcaDokumentuXsltKBIG;
    
    /**
     * Query parameters shared by the debtor search and the row count, so both see the same paging
     * and sort values.
     */
    @Getter
    @Setter
    private Map<String, Object> filtr = new HashMap<>();
    
    /**
     * Warnings per debtor id, filled only when that debtor's entry is first added to dluznicy.
     */
    @Getter
    @Setter
    private Map<Integer, List<String>> message = new HashMap<>();
    
    /**
     * Runs after Stripes custom validation but before the event handler, so the handler sees lists
     * that are already built.
     */
    @After(stages = LifecycleStage.CustomValidation)
    public void beforeListaDluznikow() throws Exception {
        final String eventName = context.getEventName();
        // String.matches needs the whole event name to equal one of the three names.
        if (eventName.matches("listaDluznikow|generujPlik|start")) {
            ustawParametryStronicowaniaISortowania();
            // If there are validation errors, it stores the previous page for the error view and
            // skips the database work.
            if (!context.getValidationErrors().isEmpty()) {
                ustawStronePowrotuWPrzypadkuBleduWalidacji();
                return;
            }
            aktualizujDaneUzytkownika();
            ustawFiltrWyszukiwaniaDluznikow();
            utworzListeDluznikowDoEksportu();
            ustawListeDluznikowWSesji();
        }
    }
    
    /**
     * Kept in the session so requests after this one can reach the current page of debtors.
     */
    private void ustawListeDluznikowWSesji() {
        context.setSessionAttribute("listaDluznikow", listaDluznikow);
    }
    
    private void ustawStronePowrotuWPrzypadkuBleduWalidacji() {
        context.setRequestAttribute("bladStrony", paging.getPoprzednia());
    }
    
    private void ustawParametryStronicowaniaISortowania() {
        paging.paging("dluznik", "nazwisko", context);
        // Overrides the page size with 100 after paging() has read the request;
        // ustawFiltrWyszukiwaniaDluznikow later copies this value into filtr.
        paging.setIleRekordow(100);
    }
    
    private void utworzListeDluznikowDoEksportu() throws ZlyOkresSwiadczeniowyException {
        // dluznicy is keyed by debtor id and is not cleared, so entries from earlier requests in
        // the wizard stay in it.
        if (dluznicy == null) {
            dluznicy = new HashMap<>();
        }
        
        Map<Integer, List<TypInformacjiODluguKBIG>> dostepnyRodzajOperacji = null;
        // The map of allowed operation types is created once per session and then only extended,
        // so debtors from pages viewed earlier keep their entries.
        if (context.getSessionAttribute("dostepnyRodzajOperacji") != null) {
            dostepnyRodzajOperacji = (Map<Integer, List<TypInformacjiODluguKBIG>>) context.getSessionAttribute("dostepnyRodzajOperacji");
        } else {
            dostepnyRodzajOperacji = new HashMap<>();
            context.setSessionAttribute("dostepnyRodzajOperacji", dostepnyRodzajOperacji);
        }
        
        // The count uses the same filtr as the list query, so it also depends on the values set by
        // ustawFiltrWyszukiwaniaDluznikow.
        ustawRozmiarListyDluznikowWSesji();
        listaDluznikow = osobaDAO.filtrDluznikow(filtr);
        final List<DluznikInfoODlugu> pozycje = generatorPozycjiDoEksportuKBIG.generujPozycjeDoEksportu(listaDluznikow, czyOdznaczacBrakDecyzji, stanDluguNaDzien);
        final Map<Integer, List<String>> komunikatyDlaDluznika = generatorPozycjiDoEksportuKBIG.komunikaty(listaDluznikow, czyOdznaczacBrakDecyzji, stanDluguNaDzien);
        Map<Integer, List<TypInformacjiODluguKBIG>> mozliweStatusyEksportuDlaDluznika = generatorPozycjiDoEksportuKBIG.statusy(listaDluznikow);
        dostepnyRodzajOperacji.putAll(mozliweStatusyEksportuDlaDluznika);
        for (DluznikInfoODlugu dluznikInfoODlugu : pozycje) {
            // The generator can return two entries per debtor, FA first and then the advance; only
            // the first is kept. For example, if debtor 7 gets both entries, dluznicy holds the FA
            // one, and an entry already stored in an earlier request is never replaced.
            if (dluznicy.get(dluznikInfoODlugu.getIdDluznika()) == null) {
                dluznicy.put(dluznikInfoODlugu.getIdDluznika(), dluznikInfoODlugu);
                message.put(dluznikInfoODlugu.getIdDluznika(), komunikatyDlaDluznika.get(dluznikInfoODlugu.getIdDluznika()));
            }
        }
    }
    
    private void ustawRozmiarListyDluznikowWSesji() {
        Integer rozmiarListyDluznikow = osobaDAO.filtrDluznicyIleWierszy(filtr);
        context.setSessionAttribute("rozmiarListyDluznikow", rozmiarListyDluznikow);
    }
    
    private void ustawFiltrWyszukiwaniaDluznikow() {
        filtr.put("poleSort", "nazwisko");
        filtr.put("porzadekSort", "asc");
        filtr.put("ileRekordow", paging.getIleRekordow());
        filtr.put("pominPierwszych", paging.getPominPierwszych());
        // The cutoff date is passed to the DAO as formatted text, not as a Date.
        filtr.put("dataSzescMiesiecyWstecz", DateUtils.format(getDataSzescMiesiecyWstecz()));
    }
    
    @DefaultHandler
    public Resolution listaDluznikow() throws DAOException {
        return new ForwardResolution(FORMULARZ_LISTY_DLUZNIKOW);
    }
    
    public Resolution generujPlik() throws IOException {
        // With nothing collected, no file or records are created and the redirect still happens.
        if (dluznicy.size() > 0) {
            daneUzytkownikaDAO.pobierzDaneUzytkownika();
            // The file name carries the current time in the yyyy-MM-dd_HH-mm-ss pattern and an
            // .xls extension.
            final String nazwaPliku = "KBIG_" + DateUtils.format(new Date(System.currentTimeMillis()), "yyyy-MM-dd_HH-mm-ss") + ".xls";
            final String sciezkaDoPliku = context.getKatalogPlikow() + File.separator + "rejestrDluznikow" + File.separator + nazwaPliku;
            List<DluznikInfoODlugu> listaPozycji = new ArrayList<>(dluznicy.values());
            FileOutputStream fos;
            final TransactionDefinition td = new DefaultTransactionDefinition();
            // The transaction is opened by hand with default settings, so the file record and all
            // entry inserts commit or roll back together.
            TransactionStatus ts = transactionManager.getTransaction(td);
            try {
                DluznikPlikEksportu infoOPliku = new DluznikPlikEksportu();
                infoOPliku.setNazwaPliku(nazwaPliku);
                infoOPliku.setRejestrDluznikow(RejestryDluznikow.KBIG);
                infoOPliku.setStatus(StatusPlikuEksportu.UTWORZONO_PLIK_DLA_REJESTRU);
                // The file record is inserted first so that its generated id can be set on each
                // entry.
                dluznikPlikEksportuDAO.wstaw(infoOPliku);
                for (DluznikInfoODlugu pozycja : listaPozycji) {
                    pozycja.setIdPliku(infoOPliku.getId());
                    // Each saved entry is linked to this file and marked as sent to the register.
                    pozycja.setTypInformacji(TypInformacjiODlugu.WYSLANO_INFO_DO_REJESTRU_DLUZNIKOW);
                    dluznikInfoODluguDAO.wstaw(pozycja);
                }
                // The document is built from the same list that was just saved, and it is written
                // to disk before the commit, so a write error rolls back the database rows.
                try (final ByteArrayOutputStream byteArrayOutputStream = tworcaDokumentuXsltKBIG.utworzDokument(listaPozycji)) {
                    try (final FileOutputStream fileOutputStream = new FileOutputStream(sciezkaDoPliku)) {
                        fileOutputStream.write(byteArrayOutputStream.toByteArray());
                    }
                }
                transactionManager.commit(ts);
                context.getMessages().add(new LocalizableMessage("dluznikInfoDlug.wygenerowanoPoprawnie", new Object[] {
                    infoOPliku.getNazwaPliku()
                }));
            } catch (Exception wyjatek) {
                // Any failure, whether in the database or the file, rolls back and rethrows, so
                // the success message and redirect are skipped.
                transactionManager.rollback(ts);
                throw wyjatek;
            }
        }
        // Both the empty and the success paths redirect with dostosuj=1.
        return new RedirectResolution("/PodgladEksportowDluznikow.action").addParameter("dostosuj", "1");
        
    }
    
}
