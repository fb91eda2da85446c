/*
 * Builds and saves outgoing messages as `EmpatiaPoczta` rows; subclasses supply the form through
 * `utworzFormularz`. `utworz` keeps its input in the `wiadomosc` field, and every helper and
 * subclass method reads that field. The steps run in a fixed order: build the row data, fill the
 * form, insert, save the attachments, then store the signed copy. The recipient is either another
 * JO or PIU, and the correlation id is inherited from a related message when there is one,
 * otherwise newly generated. Any failure is logged and rethrown as a `RuntimeException`.
 */
package pl.ixranix.alimenty.empatia.poczta;

import static com.google.common.base.MoreObjects.firstNonNull;
import static java.util.UUID.randomUUID;

import java.io.Serializable;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import lombok.extern.log4j.Log4j2;

import org.mybatis.cdi.Transactional;

import pl.ixranix.alimenty.dao.OsobaDAO;
import pl.ixranix.alimenty.empatia.mapper.EmpatiaMapper;
import pl.ixranix.alimenty.empatia.mapper.EmpatiaPocztaMapper;
import pl.ixranix.alimenty.empatia.mapper.EmpatiaPocztaZalacznikMapper;
import pl.ixranix.alimenty.empatia.model.Empatia;
import pl.ixranix.alimenty.empatia.model.EmpatiaPoczta;
import pl.ixranix.alimenty.empatia.model.EmpatiaPocztaZalacznik;
import pl.ixranix.alimenty.empatia.model.enums.PocztaStatus;
import pl.ixranix.alimenty.empatia.model.enums.TypWiadomosci;
import pl.ixranix.alimenty.model.Adres;
import pl.ixranix.alimenty.model.Osoba;
import pl.ixranix.alimenty.utils.FileUtils;

@Log4j2
public abstract class PocztaWychodzaca implements Serializable {

    /**
     * Input filled by the caller. `zalaczniki` starts as an empty list, so a message without
     * attachments saves no attachment rows.
     */
    public static class WiadomoscWychodzaca {

        public String nrDokumentu;

        public String tytulDokumentu;

        public String trescWiadomosci;

        /**
         * The value 1 (`ODBIORCA_INNA_JEDNOSTKA_JO`) sends to another JO; any other value sends to
         * PIU.
         */
        public int typOdbiorcy;

        public Integer idWnioskuWsDluznika;

        public Integer idOsoby;

        public Long idWiadomosciPrzekierowanej;

        /** id wiadomości przychodzącej, która zobowiązała nas do wysłania tej wychodzącej */
        public Long idWiadomosciPowiazanej;

        public String nazwaJO;

        public String kodJO;

        /**
         * When null, `KOD_OBSZARU_FA` (3) is stored instead.
         */
        public Long obszar;

        public List<EmpatiaPocztaZalacznik> zalaczniki = new ArrayList<>();
    }

    private static final int ODBIORCA_INNA_JEDNOSTKA_JO = 1;

    public static final long KOD_OBSZARU_FA = 3;

    @Inject
    protected EmpatiaMapper empatiaDAO;

    @Inject
    private EmpatiaPocztaMapper empatiaPocztaDAO;

    @Inject
    private EmpatiaPocztaZalacznikMapper empatiaPocztaZalacznikMapper;

    @Inject
    private FileUtils fileUtils;

    @Inject
    private PodpisywanieWiadomosci podpisywanieWiadomosci;

    @Inject
    private OsobaDAO osobaDAO;

    /**
     * Overwritten at the start of each `utworz`, so every method here, including
     * `pobierzAdresOsoby`, sees the message of the current call.
     */
    protected WiadomoscWychodzaca wiadomosc;

    /**
     * Checked exceptions from the steps are wrapped, so callers only get unchecked exceptions,
     * with the original as the cause.
     */
    @Transactional
    public EmpatiaPoczta utworz(WiadomoscWychodzaca wiadomosc) {
        this.wiadomosc = wiadomosc;
        try {
            return utworzWiadomosc();
        } catch (Exception e) {
            log.error(e.getMessage(), e);
            throw new RuntimeException(e.getMessage(), e);
        }
    }

    /**
     * The form is filled before the insert so that it is stored with the row. Attachments come
     * after the insert because they need its id, and the signed copy last, over the document and
     * the stored attachments.
     */
    private EmpatiaPoczta utworzWiadomosc() throws Exception {
        EmpatiaPoczta nowaWiadomosc = utworzDaneWiadomosci();
        utworzFormularz(nowaWiadomosc);
        empatiaPocztaDAO.wstaw(nowaWiadomosc);
        zapiszZalaczniki(nowaWiadomosc);
        podpisywanieWiadomosci.zapiszPodpisana(nowaWiadomosc);
        return nowaWiadomosc;
    }

    private EmpatiaPoczta utworzDaneWiadomosci() {
        EmpatiaPoczta nowa = new EmpatiaPoczta();
        // The sender name is taken from the row returned by `empatiaDAO.pobierz()`, not from the
        // input.
        Empatia empatia = empatiaDAO.pobierz();
        nowa.setNrDokumentu(wiadomosc.nrDokumentu);
        nowa.setTypWiadomosci(TypWiadomosci.WYCHODZACA);
        nowa.setStatus(PocztaStatus.NOWA);
        nowa.setNadawca(empatia.getJoNazwa());
        nowa.setDataWiadomosci(LocalDateTime.now());
        nowa.setOpisWiadomosci(wiadomosc.trescWiadomosci);
        nowa.setObszarZskod(firstNonNull(wiadomosc.obszar, KOD_OBSZARU_FA));
        nowa.setIdPrzypisanejOsoby(wiadomosc.idOsoby);
        nowa.setTytul(wiadomosc.tytulDokumentu);
        // For example, `typOdbiorcy` 1 goes to `ustawDaneInnejJO`, while 0 or 2 goes to
        // `ustawDanePIU`.
        if (wiadomosc.typOdbiorcy == ODBIORCA_INNA_JEDNOSTKA_JO) {
            ustawDaneInnejJO(nowa);
        } else {
            ustawDanePIU(nowa);
        }
        // Runs after recipient data is set, so a correlation id inherited from a forwarded or
        // related message is kept.
        ustawIdKorelacji(nowa);

        return nowa;
    }

    /**
     * `nazwaJO` serves as both the JO name and the recipient. When forwarding, the correlation id
     * and document number are copied from the forwarded row, the number as the related document
     * number.
     */
    private void ustawDaneInnejJO(EmpatiaPoczta nowa) {
        nowa.setKodJO(wiadomosc.kodJO);
        nowa.setNazwaJO(wiadomosc.nazwaJO);
        nowa.setOdbiorca(wiadomosc.nazwaJO);
        if (wiadomosc.idWiadomosciPrzekierowanej != null) {
            //Przekierowanie
            nowa.setIdWiadomosciPierwotnej(wiadomosc.idWiadomosciPrzekierowanej);
            EmpatiaPoczta wiadomoscPrzekierowywana = empatiaPocztaDAO.znajdzPoId(wiadomosc.idWiadomosciPrzekierowanej);
            nowa.setIdKorelacji(wiadomoscPrzekierowywana.getIdKorelacji());
            nowa.setNrDokPowiaz(wiadomoscPrzekierowywana.getNrDokumentu());
        }
    }

    /**
     * On this path `idWiadomosciPowiazanej` is always looked up, and its row supplies the
     * correlation id and the related document number.
     */
    private void ustawDanePIU(EmpatiaPoczta nowa) {
        nowa.setOdbiorca("PIU");
        nowa.setIdWiadomosciZrodlowej(wiadomosc.idWiadomosciPowiazanej);
        EmpatiaPoczta poczta = empatiaPocztaDAO.znajdzPoId(wiadomosc.idWiadomosciPowiazanej);
        nowa.setIdKorelacji(poczta.getIdKorelacji());
        nowa.setNrDokPowiaz(poczta.getNrDokumentu());
    }

    private void ustawIdKorelacji(EmpatiaPoczta nowa) {
        //Nowa wiadomość wychodząca - nowy Id Korelacji
        if (nowa.getIdKorelacji() == null) {
            nowa.setIdKorelacji(randomUUID().toString());
        }
    }

    /**
     * Called before the insert, so whatever the subclass sets on `nowa` is stored with the row.
     */
    abstract void utworzFormularz(EmpatiaPoczta nowa);

    private void zapiszZalaczniki(EmpatiaPoczta nowa) {
        wiadomosc.zalaczniki.forEach(plik -> zapiszZalacznik(nowa, plik));
    }

    private void zapiszZalacznik(EmpatiaPoczta nowa, EmpatiaPocztaZalacznik zalacznik) {
        EmpatiaPocztaZalacznik epz = new EmpatiaPocztaZalacznik();
        try {
            // The format is the name's extension; if `pobierzRozszerzenie` throws, the whole file
            // name is stored as the format instead.
            epz.setFormat(fileUtils.pobierzRozszerzenie(zalacznik.getNazwa()));
        } catch (Exception e) {
            epz.setFormat(zalacznik.getNazwa());
        }
        epz.setIdPoczta(nowa.getId());
        epz.setZalacznik(zalacznik.getZalacznik());
        epz.setNazwa(zalacznik.getNazwa());
        empatiaPocztaZalacznikMapper.wstaw(epz);
    }

    /**
     * The creditor check uses `wiadomosc.idOsoby`, not the `osoba` argument. It therefore works
     * only during a `utworz` call, and a creditor gets `getAdres`, anyone else
     * `getAdresDomyslnyDluznika`.
     */
    Adres pobierzAdresOsoby(Osoba osoba) {
        boolean czyWierzyciel = osobaDAO.czyWierzyciel(wiadomosc.idOsoby);
        Adres adresDomyslny;
        if (czyWierzyciel) {
            adresDomyslny = osoba.getAdres();//Jeśli osoba jest wierzycielem to adres domyślny jest ten ze strony osoby
        } else {
            adresDomyslny = osoba.getAdresDomyslnyDluznika();
        }
        return adresDomyslny;
    }
}
