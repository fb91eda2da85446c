/*
 * Abstract base for building and storing an outgoing message. The public entry point keeps the
 * caller's parameters in an instance field. It then fills the header, lets the subclass build the
 * form, inserts the row and stores the attachments, in that order. The helpers for the attachment
 * list and for the person's address also read that field, so they only work after it has been set.
 */
package pl.ixranix.alimenty.empatia.service;

import static pl.ixranix.alimenty.empatia.poczta.PocztaWychodzaca.KOD_OBSZARU_FA;

import com.google.common.io.ByteStreams;

import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.UUID;
import java.util.stream.Collectors;

import javax.inject.Inject;

import org.apache.log4j.Logger;
import org.mybatis.cdi.Transactional;
import org.primefaces.model.file.UploadedFile;

import pl.gov.crd.xml.schematy.struktura._2009._11._16.ZalacznikKodowanieTyp;
import pl.gov.crd.xml.schematy.struktura._2009._11._16.ZalacznikTyp;
import pl.gov.crd.xml.schematy.struktura._2009._11._16.ZalacznikiTyp;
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

public abstract class PocztaWychodzaca implements Serializable {
    private static final Logger log = Logger.getLogger(PocztaWychodzaca.class);
    /**
     * typOdbiorcy equal to 1 sends to another unit; any other value sends to PIU.
     */
    private static final int ODBIORCA_INNA_JEDNOSTKA_JO = 1;
    @Inject
    protected EmpatiaMapper empatiaDAO;
    @Inject
    private EmpatiaPocztaMapper empatiaPocztaDAO;
    @Inject
    private EmpatiaPocztaZalacznikMapper empatiaPocztaZalacznikMapper;
    @Inject
    private FileUtils fileUtils;
    @Inject
    private OsobaDAO osobaDAO;
    protected WiadomoscWychodzaca wiadomosc;


    /**
     * Input filled by the caller. idWiadomosciPrzekierowanej is read only for another-unit
     * recipients, idWiadomosciPowiazanej only for PIU.
     */
    public static class WiadomoscWychodzaca {
        public String trescWiadomosci;
        public int typOdbiorcy;
        public Integer idWnioskuWsDluznika;
        public Integer idOsoby;
        public Long idWiadomosciPrzekierowanej;
        public Long idWiadomosciPowiazanej;
        public String nazwaJO;
        public String kodJO;
        public List<UploadedFile> zalaczniki = new ArrayList<>();

        /**
         * Drops null entries and empty uploads. With three entries of sizes 0, 120 and null, only
         * the 120-byte file is kept.
         */
        List<UploadedFile> pobierzUzupelnioneZalaczniki() {
            return zalaczniki.stream().filter(fileBean -> fileBean != null && fileBean.getSize() > 0).collect(Collectors.toList());
        }

    }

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
     * The form is built before the insert so the subclass's content goes into the stored row.
     * Attachments come after the insert because they need the id of the row.
     */
    private EmpatiaPoczta utworzWiadomosc() {
        EmpatiaPoczta nowaWiadomosc = utworzDaneWiadomosci();
        utworzFormularz(nowaWiadomosc);
        empatiaPocztaDAO.wstaw(nowaWiadomosc);
        zapiszZalaczniki(nowaWiadomosc);
        return nowaWiadomosc;
    }

    private EmpatiaPoczta utworzDaneWiadomosci() {
        EmpatiaPoczta nowa = new EmpatiaPoczta();
        Empatia empatia = empatiaDAO.pobierz();
        // The document number is a fresh random UUID for every message, while the correlation id
        // may be inherited further down.
        nowa.setNrDokumentu(UUID.randomUUID().toString());
        nowa.setTypWiadomosci(TypWiadomosci.WYCHODZACA);
        nowa.setStatus(PocztaStatus.NOWA);
        nowa.setNadawca(empatia.getJoNazwa());
        nowa.setDataWiadomosci(java.time.LocalDateTime.now());
        nowa.setOpisWiadomosci(wiadomosc.trescWiadomosci);
        nowa.setObszarZskod(KOD_OBSZARU_FA);
        nowa.setIdPrzypisanejOsoby(wiadomosc.idOsoby);

        if (wiadomosc.typOdbiorcy == ODBIORCA_INNA_JEDNOSTKA_JO) {
            ustawDaneInnejJO(nowa);
        } else {
            ustawDanePIU(nowa);
        }

        ustawIdKorelacji(nowa);

        return nowa;
    }

    /**
     * Returns null instead of an empty container when no usable file is attached.
     */
    ZalacznikiTyp utworzZalaczniki() {
        List<UploadedFile> zalaczniki = wiadomosc.pobierzUzupelnioneZalaczniki();
        if (!zalaczniki.isEmpty()) {
            ZalacznikiTyp zalacznikiWiadomosci = new ZalacznikiTyp();
            zalaczniki.forEach(fileBean -> zalacznikiWiadomosci.getZalacznik().add(utworzZalacznikTyp(fileBean)));
            return zalacznikiWiadomosci;
        }
        return null;
    }

    /**
     * When forwarding, the correlation id is inherited and the original document number becomes
     * the related number. This expects idWiadomosciPrzekierowanej to identify a stored message.
     */
    private void ustawDaneInnejJO(EmpatiaPoczta nowa) {
        nowa.setKodJO(wiadomosc.kodJO);
        nowa.setNazwaJO(wiadomosc.nazwaJO);
        nowa.setOdbiorca(wiadomosc.nazwaJO);
        if (wiadomosc.idWiadomosciPrzekierowanej != null) {
            nowa.setIdWiadomosciPierwotnej(wiadomosc.idWiadomosciPrzekierowanej);
            EmpatiaPoczta wiadomoscPrzekierowywana = empatiaPocztaDAO.znajdzPoId(wiadomosc.idWiadomosciPrzekierowanej);
            nowa.setIdKorelacji(wiadomoscPrzekierowywana.getIdKorelacji());
            nowa.setNrDokPowiaz(wiadomoscPrzekierowywana.getNrDokumentu());
        }
    }

    /**
     * A reply to PIU always has recipient "PIU" and, like forwarding, takes the correlation id and
     * related document number from the linked message, which idWiadomosciPowiazanej has to
     * identify.
     */
    private void ustawDanePIU(EmpatiaPoczta nowa) {
        nowa.setOdbiorca("PIU");
        nowa.setIdWiadomosciZrodlowej(wiadomosc.idWiadomosciPowiazanej);
        EmpatiaPoczta poczta = empatiaPocztaDAO.znajdzPoId(wiadomosc.idWiadomosciPowiazanej);
        nowa.setIdKorelacji(poczta.getIdKorelacji());
        nowa.setNrDokPowiaz(poczta.getNrDokumentu());
    }

    /**
     * A new UUID is generated only when no correlation id was inherited from a forwarded or linked
     * message.
     */
    private void ustawIdKorelacji(EmpatiaPoczta nowa) {
        if (nowa.getIdKorelacji() == null) {
            nowa.setIdKorelacji(UUID.randomUUID().toString());
        }
    }

    abstract void utworzFormularz(EmpatiaPoczta nowa);

    private void zapiszZalaczniki(EmpatiaPoczta nowa) {
        wiadomosc.pobierzUzupelnioneZalaczniki().forEach(plik -> zapiszZalacznik(nowa, plik));
    }

    /**
     * The attachment is referenced by URI rather than embedded. The name is URL-encoded, so "my
     * file.pdf" becomes "my+file.pdf" and the data "file:my+file.pdf". If encoding fails, the raw
     * name is used.
     */
    private ZalacznikTyp utworzZalacznikTyp(UploadedFile zalacznikParametr) {
        ZalacznikTyp zalacznikWiadom = new ZalacznikTyp();
        zalacznikWiadom.setKodowanie(ZalacznikKodowanieTyp.URI);
        zalacznikWiadom.setFormat(zalacznikParametr.getFileName());
        String nazwaPliku;
        try {
            nazwaPliku = URLEncoder.encode(zalacznikParametr.getFileName(), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            log.error(e.getMessage(), e);
            nazwaPliku = zalacznikParametr.getFileName();
        }

        zalacznikWiadom.setNazwaPliku(nazwaPliku);
        zalacznikWiadom.setDaneZalacznika("file:" + nazwaPliku);
        return zalacznikWiadom;
    }

    /**
     * The format column gets the file extension; if getting it throws, the whole file name is
     * stored instead. A read error from the upload is rethrown unchecked and so leaves utworz as a
     * failure.
     */
    private void zapiszZalacznik(EmpatiaPoczta nowa, UploadedFile zalacznik) {

        if (zalacznik != null && zalacznik.getSize() > 0) {
            EmpatiaPocztaZalacznik epz = new EmpatiaPocztaZalacznik();
            try {
                epz.setFormat(fileUtils.pobierzRozszerzenie(zalacznik.getFileName()));
            } catch (Exception e) {
                epz.setFormat(zalacznik.getFileName());
            }
            epz.setIdPoczta(nowa.getId());
            try (InputStream strumien = zalacznik.getInputStream()) {
                epz.setZalacznik(ByteStreams.toByteArray(strumien));
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
            epz.setNazwa(zalacznik.getFileName());
            empatiaPocztaZalacznikMapper.wstaw(epz);
        }
    }

    /**
     * Whether the person is a creditor is decided from idOsoby of the current message. A creditor
     * gets their own address, anyone else the default debtor address.
     */
    Adres pobierzAdresOsoby(Osoba osoba) {
        boolean czyWierzyciel = osobaDAO.czyWierzyciel(wiadomosc.idOsoby);
        Adres adresDomyslny;
        if (czyWierzyciel) {
            adresDomyslny = osoba.getAdres();
        } else {
            adresDomyslny = osoba.getAdresDomyslnyDluznika();
        }
        return adresDomyslny;
    }
}
