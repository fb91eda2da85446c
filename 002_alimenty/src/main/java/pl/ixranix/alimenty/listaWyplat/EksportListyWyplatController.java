/*
 * View-scoped JSF bean that keeps the export form state for one payout list in a
 * ParametryEksportuListyWyplat and updates it as the user changes choices. init preselects a
 * built-in format and encoding from the user's last export, falling back to ELIXIR0 and that
 * format's default encoding, and builds the initial file name, account list and custom-format
 * list. The listener methods recompute encoding, file name and extra fields when the format kind,
 * format or encoding change. eksportuj hands the parameters to EksportListyWyplat, then sends the
 * bytes to the browser or saves them on the server depending on a user setting. Failures become
 * faces messages instead of being propagated.
 */
package pl.ixranix.alimenty.listaWyplat;

import static pl.ixranix.alimenty.listaWyplat.EksportListyWyplatController.RodzajFormatu.WBUDOWANY;
import static pl.ixranix.alimenty.listaWyplat.EksportListyWyplatController.RodzajFormatu.WLASNY;
import static pl.ixranix.alimenty.utils.ValidationErrorUtil.dodajBledy;

import com.google.common.base.Strings;
import com.google.common.collect.Lists;

import java.io.Serializable;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.PostConstruct;
import javax.inject.Inject;
import javax.inject.Named;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.Setter;
import lombok.extern.log4j.Log4j2;

import org.omnifaces.cdi.Param;
import org.omnifaces.cdi.ViewScoped;
import org.omnifaces.util.Faces;
import org.omnifaces.util.Messages;

import pl.ixranix.alimenty.dao.DodatkowePoleFormatuEksportuDAO;
import pl.ixranix.alimenty.dao.FormatEksportuDAO;
import pl.ixranix.alimenty.generic.integracja.cdi.DaneUzytkownikaProducer;
import pl.ixranix.alimenty.model.DaneUzytkownika;
import pl.ixranix.alimenty.model.DodatkowePoleFormatuEksportu;
import pl.ixranix.alimenty.model.FormatEksportu;
import pl.ixranix.alimenty.model.ListaWyplat;
import pl.ixranix.alimenty.service.eksportlistywyplat.FormatEksportuListy;
import pl.ixranix.alimenty.utils.BladLogikiBiznesowej;

@Named
@ViewScoped
@Log4j2
public class EksportListyWyplatController implements Serializable {


    private static final long serialVersionUID = 1L;

    @Inject private FormatEksportuDAO formatEksportuDAO;
    @Inject private DodatkowePoleFormatuEksportuDAO dodatkowePoleFormatuEksportuDAO;
    @Inject private EksportListyWyplat eksportListyWyplat;


    @Inject
    @DaneUzytkownikaProducer.DaneOPS
    private DaneUzytkownika daneUzytkownika;

    /**
     * Filled from a request parameter before init runs, and init copies it into parametryEksportu.
     * nazwaPliku for built-in formats reads this field, while the custom variant reads the copy in
     * parametryEksportu.
     */
    @Inject @Param @Getter @Setter private ListaWyplat lista;

    @Getter @Setter private ParametryEksportuListyWyplat parametryEksportu;

    @Getter private List<String> numeryKont;
    @Getter private List<FormatEksportu> formatyWlasne;
    @Getter private List<DodatkowePoleFormatuEksportu> dodatkowePolaFormatuEksportu;

    @PostConstruct
    public void init() {
        // Order matters here: format must be set before domyslnieKodowanie, which switches on it
        // and fails on null. Kodowanie must be set before kodowaniePidListener, because built-in
        // file names embed the encoding.
        parametryEksportu = new ParametryEksportuListyWyplat();
        parametryEksportu.setLista(lista);
        parametryEksportu.setRodzajFormatu(WBUDOWANY);
        // The stored value is an enum name, so upper-casing matches it to a constant; a stored
        // name that matches no constant makes valueOf throw IllegalArgumentException and init
        // fails.
        parametryEksportu.setFormat(
                !Strings.isNullOrEmpty(daneUzytkownika.getOstatniEksport())
                ? FormatEksportuListy.valueOf(daneUzytkownika.getOstatniEksport().toUpperCase())
                : FormatEksportuListy.ELIXIR0
        );
        parametryEksportu.setKodowanie(
                !Strings.isNullOrEmpty(daneUzytkownika.getOstatniEksportKodowanie())
                ? daneUzytkownika.getOstatniEksportKodowanie()
                : domyslnieKodowanie()
        );
        kodowaniePidListener();
        numeryKont = numeryKont();
        formatyWlasne = formatEksportuDAO.znajdzWszystkie();
    }

    public void eksportuj() {
        try {
            byte[] bytes = eksportListyWyplat.pobierzTrescEksportu(parametryEksportu);
            // A value of 0 streams the file to the browser and any other value saves it on the
            // server. A null setting fails on unboxing and ends up in the generic catch below.
            Integer sposobEksportu = daneUzytkownika.getSposobEksportuListWyplat();
            if (sposobEksportu == 0) {
                // The final true marks the response as an attachment, so the browser downloads it
                // under the generated file name rather than displaying it.
                Faces.sendFile(
                        bytes,
                        parametryEksportu.getNazwaPliku(),
                        true);
            } else {
                eksportListyWyplat.zapiszPlik(bytes, parametryEksportu);
                Messages.addGlobalInfo("Wyeksportowaną listę zapisano na serwerze");
            }
        } catch (BladLogikiBiznesowej ble) {
            dodajBledy(ble);
        } catch(Exception e) {
            Messages.addGlobalError("Wystąpił błąd przy eksporcie listy wypłat: {0}", e.getMessage());
            log.error(e, e);
        }
    }

    /**
     * A null format kind changes nothing.
     */
    public void rodzajFormatuListener() {
        if (parametryEksportu.getRodzajFormatu() == WBUDOWANY) {
            formatListener();
        } else if (parametryEksportu.getRodzajFormatu() == WLASNY) {
            formatWlasnyListener();
        }
    }

    /**
     * Switching a built-in format resets the encoding to that format's default before rebuilding
     * the name, because the name embeds the encoding. For example, MULTICASH on list "7/A" gives
     * cp852 and "multiCash_7_A_cp852.pli".
     */
    public void formatListener() {
        if (parametryEksportu.getFormat() != null) {
            parametryEksportu.setKodowanie(domyslnieKodowanie());
            parametryEksportu.setNazwaPliku(nazwaPliku(parametryEksportu.getFormat()));
        }
    }

    public void formatWlasnyListener() {
        // Extra fields are cleared on every custom-format change so values typed for a previous
        // template are not merged into the next one.
        parametryEksportu.setPola(new HashMap<>());
        if(parametryEksportu.getIdFormatu() != null) {
            FormatEksportu wlasnyFormatEksportu = formatEksportuDAO.znajdzPoId(parametryEksportu.getIdFormatu());
            parametryEksportu.setKodowanie(wlasnyFormatEksportu.getKodowanie());
            parametryEksportu.setNazwaPliku(nazwaPliku(wlasnyFormatEksportu));
            dodatkowePolaFormatuEksportu = dodatkowePoleFormatuEksportuDAO.znajdzDlaFormatuEksportu(parametryEksportu.getIdFormatu());
        }
    }

    /**
     * Rebuilds only the file name from the current state, keeping the chosen encoding. It must be
     * rerun after the encoding changes, since most names include it. For a custom kind with no
     * selected format, the name is left unchanged.
     */
    public void kodowaniePidListener() {
        if(parametryEksportu.getRodzajFormatu() == WBUDOWANY) {
            parametryEksportu.setNazwaPliku(nazwaPliku(parametryEksportu.getFormat()));
        } else if(parametryEksportu.getRodzajFormatu() == WLASNY && parametryEksportu.getIdFormatu() != null) {
            FormatEksportu wlasnyFormatEksportu = formatEksportuDAO.znajdzPoId(parametryEksportu.getIdFormatu());
            parametryEksportu.setNazwaPliku(nazwaPliku(wlasnyFormatEksportu));
        }
    }

    private List<String> numeryKont() {
        ArrayList<String> numeryKont = Lists.newArrayList();
        if (!Strings.isNullOrEmpty(daneUzytkownika.getNrKonta())) {
            numeryKont.add(daneUzytkownika.getNrKonta());
        }
        if (!Strings.isNullOrEmpty(daneUzytkownika.getNrKonta2())) {
            numeryKont.add(daneUzytkownika.getNrKonta2());
        }
        return numeryKont;
    }

    /**
     * Maps each built-in format to a charset name that later reaches String.getBytes in
     * EksportListyWyplat. A format not listed falls through to the exception, and a null format
     * throws NullPointerException at the switch.
     */
    private String domyslnieKodowanie() {
        switch (parametryEksportu.getFormat()) {
            case ELIXIR0:
            case ELIXIR1:
            case ELIXIR2:
            case ELIXIR3:
            case VIDEOTEL:
            case NETBANK:
            case BZWBK:
            case BZWBK2:
            case CITYBANK:
            case ANDRYCHOW:
            case DEFCOM_KONTRAHENCI:
            case DEFCOM_ZLECENIA:
            case PKO:
            case TEKSTOWY1:
            case AUTOWYPLATY_PROFFICE_XCM:
            case CITI_DIRECT:
            case AUTOWYPLATY_ING:
                return "cp1250";
            case AUTOWYPLATY:
            case PKO_MASOWE:
                return "utf-8";
            case POCZTAPOLSKAXML:
                return "iso-8859-2";
            case MULTICASH:
                return "cp852";
        }
        throw new IllegalArgumentException("Nieobsługiwany format eksportu");
    }

    private String nazwaPliku(FormatEksportuListy formatEksportuListy) {
        // Slashes in the list number become underscores, so "7/A" yields "7_A" and cannot add
        // directory levels to the name used by zapiszPlik.
        String nrListy = lista.getNrListy().replaceAll("/", "_");
        switch (formatEksportuListy) {
            case ELIXIR0:
            case ELIXIR1:
            case ELIXIR2:
            case ELIXIR3: return "elixir_" + nrListy + "_" + parametryEksportu.getKodowanie() + ".txt";
            case VIDEOTEL: return "videoTel_" + nrListy + "_" + parametryEksportu.getKodowanie() + ".imp";
            case NETBANK: return "netBank_" + nrListy + "_" + parametryEksportu.getKodowanie() + ".txt";
            case BZWBK: return "bzwbk_" + nrListy + "_" + parametryEksportu.getKodowanie() + ".uni";
            case BZWBK2: return "bzwbk2_" + nrListy + "_" + parametryEksportu.getKodowanie() + ".uni";
            case CITYBANK: return "PRE_" + nrListy + "_" + parametryEksportu.getKodowanie() + ".txt";
            case ANDRYCHOW: return "Andrychow_Nr" + nrListy + ".txt";
            case DEFCOM_KONTRAHENCI: return "Kontrah_Nr" + nrListy + "_" + parametryEksportu.getKodowanie() + ".txt";
            case DEFCOM_ZLECENIA: return "defcom_Nr" + nrListy + "_" + parametryEksportu.getKodowanie() + ".txt";
            case PKO: return "Pko_Nr" + nrListy + ".txt";
            case TEKSTOWY1: return "export_" + nrListy + "_.txt";
            case AUTOWYPLATY_PROFFICE_XCM: return "autowyplatyxcm_" + nrListy + ".txt";
            case CITI_DIRECT: return "citiDirect_" + nrListy + ".txt";
            case AUTOWYPLATY_ING: return "autowyplatying_" + nrListy + ".txt";
            case AUTOWYPLATY: return "autowyplaty_" + nrListy + ".txt";
            // Null pid is treated as empty, so the name becomes "_" followed by today's yyMMdd and
            // ".xml". The POCZTAPOLSKAXML name has second precision, so two exports within the
            // same second get the same name.
            case PKO_MASOWE: return Strings.nullToEmpty(parametryEksportu.getPid()) + "_" + LocalDate.now().format(DateTimeFormatter.ofPattern("yyMMdd")) + ".xml";
            case POCZTAPOLSKAXML: return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyMMdd_HHmmss")) + "_OSRODEK.xml";
            case MULTICASH: return "multiCash_" + nrListy + "_" + parametryEksportu.getKodowanie() + ".pli";
        }
        throw new IllegalArgumentException("Nieobsługiwany format eksportu");
    }

    /**
     * Here the encoding follows the list number without a separator: name "Bank", list "7/A" and
     * "utf-8" give "Bank_7_Autf-8.txt".
     */
    private String nazwaPliku(FormatEksportu wlasnyFormatEksportu) {
        String nrListy = parametryEksportu.getLista().getNrListy().replaceAll("/", "_");
        return wlasnyFormatEksportu.getNazwa() + "_" + nrListy + parametryEksportu.getKodowanie() + ".txt";
    }

    /**
     * Holds every form input and is passed whole to EksportListyWyplat. rodzajFormatu decides
     * whether format is used, or idFormatu together with pola for a custom template.
     */
    @Getter @Setter
    public static class ParametryEksportuListyWyplat{

        private ListaWyplat lista;
        private RodzajFormatu rodzajFormatu;
        private FormatEksportuListy format;
        private String kodowanie;
        private String nazwaPliku;
        private Integer idFormatu;
        private Map<String, String> pola;
        private LocalDate dodatkowaData;
        private String pid;
        private String bic;
        private String nrKlienta;
        private String numerKontaZKtoregoEksportowac;
        private boolean posteRestante;

    }


    @AllArgsConstructor
    public enum RodzajFormatu {
        WBUDOWANY("Wbudowany"),
        WLASNY("Własny");

        @Getter
        private String opis;
    }
}
