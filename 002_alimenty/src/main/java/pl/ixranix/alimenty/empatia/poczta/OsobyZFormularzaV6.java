/*
 * Gathers every person named in an electronic application message into one ordered set with no
 * duplicates. pobierz parses the message body and requires an fa_1 version 6 DokumentTyp. From it,
 * it takes the applicant, up to four entitled persons and up to six family members. It then loads
 * the message's FA1_Z and ZFA_06 attachments through the injected mapper and adds their family
 * members, entitled persons and obliged persons. The applicant object is added first, and it is
 * the object that gets marked when an equal person also appears among the entitled, so the mark
 * shows in the returned set.
 */
package pl.ixranix.alimenty.empatia.poczta;

import static pl.ixranix.alimenty.empatia.poczta.formularzempatii.OsobaZFormularza.utworz;
import static pl.ixranix.alimenty.empatia.poczta.formularzempatii.OsobaZFormularza.utworzDluznika;
import static pl.ixranix.alimenty.empatia.poczta.formularzempatii.OsobaZFormularza.utworzWierzyciela;

import com.google.common.base.Preconditions;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import javax.enterprise.context.ApplicationScoped;
import javax.inject.Inject;
import javax.xml.bind.JAXB;

import pl.mpips.piu.rd.fa_1._6.DokumentTyp;
import pl.mpips.piu.rd.fa_1._6.OsobyUprawnioneDoSwiadczeniaTyp;
import pl.mpips.piu.rd.fa_1._6.TrescDokumentuTyp;
import pl.mpips.piu.rd.fa_1z._3.DaneCzlonkowRodzinyTyp;
import pl.ixranix.alimenty.empatia.mapper.EmpatiaPocztaZalacznikMapper;
import pl.ixranix.alimenty.empatia.model.EmpatiaPoczta;
import pl.ixranix.alimenty.empatia.model.EmpatiaPocztaZalacznik;
import pl.ixranix.alimenty.empatia.poczta.formularzempatii.OsobaZFormularza;
import pl.ixranix.alimenty.model.enums.StopienPokrewienstwaZUprawnionym;
import pl.ixranix.empatia_formularze.utils.FormularzEmpatiiUtil;
import pl.ixranix.empatia_formularze.utils.TypFormularza;

@ApplicationScoped
public class OsobyZFormularzaV6 {

    /**
     * Supplies the stored bytes of a message's attachments of a given form type; it is the bean's
     * only state.
     */
    private EmpatiaPocztaZalacznikMapper empatiaPocztaZalacznikDAO;

    @Inject
    public OsobyZFormularzaV6(EmpatiaPocztaZalacznikMapper empatiaPocztaZalacznikDAO) {
        this.empatiaPocztaZalacznikDAO = empatiaPocztaZalacznikDAO;
    }

    public Set<OsobaZFormularza> pobierz(EmpatiaPoczta poczta) {
        Object formularz = FormularzEmpatiiUtil.wczytaj(poczta.getWiadomosc());
        // Any other type parsed from the message fails here with IllegalArgumentException, and the
        // message names its class.
        Preconditions.checkArgument(formularz instanceof DokumentTyp, "Nieobsługiwany typ dokumentu %s", formularz.getClass());
        DokumentTyp dokument = (DokumentTyp) formularz;
        // LinkedHashSet keeps insertion order and ignores a later person equal to an earlier one,
        // so the applicant stays first and duplicates from attachments collapse into the first
        // copy.
        Set<OsobaZFormularza> osobyZFormularza = new LinkedHashSet<>();
        TrescDokumentuTyp trescDokumentu = dokument.getTrescDokumentu();
        OsobaZFormularza wnioskodawca = utworzWierzyciela(dokument.getTrescDokumentu().getDaneIdentyfikacyjne(), trescDokumentu.getAdresZamieszkania());
        osobyZFormularza.add(wnioskodawca);
        // This must come after the applicant is added, because the helper may set a field on the
        // applicant object that is already in the set.
        osobyZFormularza.addAll(pobierzOsobyUprawnioneZDokumentu(dokument, wnioskodawca));
        osobyZFormularza.addAll(pobierzCzlonkowRodzinyZDokumentu(dokument));
        osobyZFormularza.addAll(pobierzOsobyZZalacznika1Z(poczta, wnioskodawca));
        osobyZFormularza.addAll(pobierzDluznikowAlimentacyjnychZZalacznikaOBezskutecznosci(poczta));
        // Removes a null entry if any helper added one.
        osobyZFormularza.removeAll(Collections.singletonList(null));
        return osobyZFormularza;
    }

    /**
     * Reads the four fixed entitled-person slots; because this is a HashSet, their order is
     * unspecified once they are copied into the result.
     */
    private Set<OsobaZFormularza> pobierzOsobyUprawnioneZDokumentu(DokumentTyp dokument, OsobaZFormularza wnioskodawca) {
        Set<OsobaZFormularza> uprawnione = new HashSet<>();
        OsobyUprawnioneDoSwiadczeniaTyp osobyUprawnioneDoSwiadczenia = dokument.getTrescDokumentu().getOsobyUprawnioneDoSwiadczenia();
        if (osobyUprawnioneDoSwiadczenia != null) {
            uprawnione.add(utworz(osobyUprawnioneDoSwiadczenia.getDaneOsobyUprawnionej1()));
            uprawnione.add(utworz(osobyUprawnioneDoSwiadczenia.getDaneOsobyUprawnionej2()));
            uprawnione.add(utworz(osobyUprawnioneDoSwiadczenia.getDaneOsobyUprawnionej3()));
            uprawnione.add(utworz(osobyUprawnioneDoSwiadczenia.getDaneOsobyUprawnionej4()));
        }
        // Runs even when the section is missing; the set is then empty and the applicant is left
        // unchanged.
        ustawStopienPokrewienstwaJezeliWnioskodawcaJestTezUprawnionym(uprawnione, wnioskodawca);
        return uprawnione;
    }

    /**
     * The main document has six family slots, each passed to utworz as it is; nothing is added
     * when the section is absent.
     */
    private List<OsobaZFormularza> pobierzCzlonkowRodzinyZDokumentu(DokumentTyp dokument) {
        List<OsobaZFormularza> czlonkowieRodziny = new ArrayList<>();
        if (dokument.getTrescDokumentu().getDaneCzlonkowRodziny() != null) {
            czlonkowieRodziny.add(utworz(dokument.getTrescDokumentu().getDaneCzlonkowRodziny().getDaneOsoby1()));
            czlonkowieRodziny.add(utworz(dokument.getTrescDokumentu().getDaneCzlonkowRodziny().getDaneOsoby2()));
            czlonkowieRodziny.add(utworz(dokument.getTrescDokumentu().getDaneCzlonkowRodziny().getDaneOsoby3()));
            czlonkowieRodziny.add(utworz(dokument.getTrescDokumentu().getDaneCzlonkowRodziny().getDaneOsoby4()));
            czlonkowieRodziny.add(utworz(dokument.getTrescDokumentu().getDaneCzlonkowRodziny().getDaneOsoby5()));
            czlonkowieRodziny.add(utworz(dokument.getTrescDokumentu().getDaneCzlonkowRodziny().getDaneOsoby6()));
        }
        return czlonkowieRodziny;
    }

    /**
     * Walks every FA1_Z attachment of the message, keeping family members and entitled persons in
     * separate sets so that only the entitled ones are checked against the applicant.
     */
    private Set<OsobaZFormularza> pobierzOsobyZZalacznika1Z(EmpatiaPoczta poczta, OsobaZFormularza wnioskodawca) {
        Set<OsobaZFormularza> osobyZZalacznika = new HashSet<>();
        Set<OsobaZFormularza> uprawnieniZZalacznika = new HashSet<>();
        for (EmpatiaPocztaZalacznik epz : empatiaPocztaZalacznikDAO.znajdzZalacznikPoTypieDlaPoczty(poczta.getId(), TypFormularza.FA1_Z.getKod())) {
            // The attachment bytes are parsed by JAXB into the fa_1z version 3 classes; malformed
            // XML makes JAXB throw DataBindingException, which aborts the whole pobierz call.
            pl.mpips.piu.rd.fa_1z._3.DokumentTyp zalacznikFA1Z = JAXB.unmarshal(new ByteArrayInputStream(epz.getZalacznik()), pl.mpips.piu.rd.fa_1z._3.DokumentTyp.class);
            DaneCzlonkowRodzinyTyp daneCzlonkowRodziny = zalacznikFA1Z.getTrescDokumentu().getDaneCzlonkowRodziny();
            if (daneCzlonkowRodziny != null) {
                // The attachment form has four family slots, not the six of the main document.
                osobyZZalacznika.add(utworz(daneCzlonkowRodziny.getDaneOsoby1()));
                osobyZZalacznika.add(utworz(daneCzlonkowRodziny.getDaneOsoby2()));
                osobyZZalacznika.add(utworz(daneCzlonkowRodziny.getDaneOsoby3()));
                osobyZZalacznika.add(utworz(daneCzlonkowRodziny.getDaneOsoby4()));
            }
            pl.mpips.piu.rd.fa_1z._3.OsobyUprawnioneDoSwiadczeniaTyp daneUprawnionychDoSwiadczenia = zalacznikFA1Z.getTrescDokumentu().getOsobyUprawnioneDoSwiadczenia();
            if (daneUprawnionychDoSwiadczenia != null) {
                uprawnieniZZalacznika.add(utworz(daneUprawnionychDoSwiadczenia.getDaneOsobyUprawnionej1()));
                uprawnieniZZalacznika.add(utworz(daneUprawnionychDoSwiadczenia.getDaneOsobyUprawnionej2()));
                uprawnieniZZalacznika.add(utworz(daneUprawnionychDoSwiadczenia.getDaneOsobyUprawnionej3()));
                uprawnieniZZalacznika.add(utworz(daneUprawnionychDoSwiadczenia.getDaneOsobyUprawnionej4()));
            }
        }
        // Checked once, after all attachments are read, against the entitled persons gathered from
        // all of them.
        ustawStopienPokrewienstwaJezeliWnioskodawcaJestTezUprawnionym(uprawnieniZZalacznika, wnioskodawca);
        osobyZZalacznika.addAll(uprawnieniZZalacznika);
        return osobyZZalacznika;
    }

    /**
     * Each ZFA_06 attachment adds one person, the obliged person with their home address; two
     * attachments naming the same debtor give two list entries, which the set in pobierz may
     * merge.
     */
    private List<OsobaZFormularza> pobierzDluznikowAlimentacyjnychZZalacznikaOBezskutecznosci(EmpatiaPoczta poczta) {
        List<OsobaZFormularza> dluznicy = new ArrayList<>();
        List<EmpatiaPocztaZalacznik> zaswiadczenia = empatiaPocztaZalacznikDAO.znajdzZalacznikPoTypieDlaPoczty(poczta.getId(), TypFormularza.ZFA_06.getKod());
        for (EmpatiaPocztaZalacznik tmpZas : zaswiadczenia) {
            pl.mpips.piu.rd.zfa_06._3.DokumentTyp zalacznikDokument = JAXB.unmarshal(new ByteArrayInputStream(tmpZas.getZalacznik()), pl.mpips.piu.rd.zfa_06._3.DokumentTyp.class);
            pl.mpips.piu.rd.zfa_06._3.TrescDokumentuTyp trescDokumentu = zalacznikDokument.getTrescDokumentu();
            dluznicy.add(utworzDluznika(trescDokumentu.getDaneOsobyZobowiazanej(), trescDokumentu.getAdresZamieszkaniaZobowiazanego()));
        }
        return dluznicy;
    }

    /**
     * Membership uses OsobaZFormularza equality, so the applicant is marked even when the set
     * holds a separate but equal object; that copy is not changed, and in pobierz it is never
     * added because the equal applicant is already there.
     */
    private void ustawStopienPokrewienstwaJezeliWnioskodawcaJestTezUprawnionym(Set<OsobaZFormularza> uprawnieni, OsobaZFormularza wnioskodawca) {
        if (uprawnieni.contains(wnioskodawca)) {
            wnioskodawca.setStopienPokrewienstwaZUprawnionym(StopienPokrewienstwaZUprawnionym.DZIECKO_UPRAWNIONY_WNIOSKODAWCA);
        }
    }

    /**
     * The no-argument constructor lets CDI proxy the application-scoped bean; an instance made
     * this way has no mapper.
     */
    public OsobyZFormularzaV6() {}
}
