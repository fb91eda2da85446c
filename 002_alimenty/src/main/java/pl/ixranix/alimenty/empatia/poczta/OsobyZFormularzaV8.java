/*
 * Collects the people named in a mailed application form and in its attachments into one ordered
 * set. pobierz parses the message body and requires it to be an fa_1._8 DokumentTyp. It then
 * merges, in this order, the applicant, the entitled persons, the family members, the people from
 * each FA1_Z attachment and the obligated debtors from each ZFA_06 attachment. Attachments are
 * loaded through the injected mapper by mail id and form type code, then unmarshalled with JAXB.
 * The helpers share the applicant object and may mark its relationship when it also appears among
 * the entitled persons.
 */
package pl.ixranix.alimenty.empatia.poczta;

import static pl.ixranix.alimenty.empatia.poczta.formularzempatii.OsobaZFormularza.utworz;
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

import lombok.NoArgsConstructor;

import pl.mpips.piu.rd.fa_1._8.DokumentTyp;
import pl.mpips.piu.rd.fa_1._8.OsobyUprawnioneDoSwiadczeniaTyp;
import pl.mpips.piu.rd.fa_1._8.TrescDokumentuTyp;
import pl.mpips.piu.rd.fa_1z._3.DaneCzlonkowRodzinyTyp;
import pl.ixranix.alimenty.empatia.mapper.EmpatiaPocztaZalacznikMapper;
import pl.ixranix.alimenty.empatia.model.EmpatiaPoczta;
import pl.ixranix.alimenty.empatia.model.EmpatiaPocztaZalacznik;
import pl.ixranix.alimenty.empatia.poczta.formularzempatii.OsobaZFormularza;
import pl.ixranix.alimenty.model.enums.StopienPokrewienstwaZUprawnionym;
import pl.ixranix.empatia_formularze.utils.FormularzEmpatiiUtil;
import pl.ixranix.empatia_formularze.utils.TypFormularza;

@ApplicationScoped
@NoArgsConstructor
public class OsobyZFormularzaV8 {
    /**
     * Used only to load a mail's stored attachments of one form type. The Lombok no-argument
     * constructor leaves it unset, so pobierz relies on the injected constructor having run.
     */
    private EmpatiaPocztaZalacznikMapper empatiaPocztaZalacznikDAO;

    @Inject
    public OsobyZFormularzaV8(EmpatiaPocztaZalacznikMapper empatiaPocztaZalacznikDAO) {
        this.empatiaPocztaZalacznikDAO = empatiaPocztaZalacznikDAO;
    }

    /**
     * The LinkedHashSet keeps first-insertion order, so the applicant stays first. It also drops
     * later duplicates as judged by OsobaZFormularza's equals and hashCode.
     */
    public Set<OsobaZFormularza> pobierz(EmpatiaPoczta poczta) {
        Object formularz = FormularzEmpatiiUtil.wczytaj(poczta.getWiadomosc());
        // Any other parsed form type is rejected with an IllegalArgumentException whose message
        // names the actual class.
        Preconditions.checkArgument(formularz instanceof DokumentTyp, "Nieobsługiwany typ dokumentu %s", formularz.getClass());
        DokumentTyp dokument = (DokumentTyp) formularz;
        Set<OsobaZFormularza> osobyZFormularza = new LinkedHashSet<>();
        TrescDokumentuTyp trescDokumentu = dokument.getTrescDokumentu();
        OsobaZFormularza wnioskodawca = utworzWierzyciela(dokument.getTrescDokumentu().getDaneIdentyfikacyjne(), trescDokumentu.getAdresZamieszkania());
        osobyZFormularza.add(wnioskodawca);
        osobyZFormularza.addAll(pobierzOsobyUprawnioneZDokumentu(dokument, wnioskodawca));
        osobyZFormularza.addAll(pobierzCzlonkowRodzinyZDokumentu(dokument));
        osobyZFormularza.addAll(pobierzOsobyZZalacznika1Z(poczta, wnioskodawca));
        osobyZFormularza.addAll(pobierzDluznikowAlimentacyjnychZZalacznikaOBezskutecznosci(poczta));
        // removeAll with a one-element null list removes a null entry if a helper added one, so
        // the returned set holds only non-null persons.
        osobyZFormularza.removeAll(Collections.singletonList(null));
        return osobyZFormularza;
    }

    /**
     * Reads up to four entitled-person slots, and the HashSet collapses equal entries. The
     * applicant is checked against this set only after it is filled. When the section is absent
     * the set stays empty and the applicant is not marked.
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
        ustawStopienPokrewienstwaJezeliWnioskodawcaJestTezUprawnionym(uprawnione, wnioskodawca);
        return uprawnione;
    }

    /**
     * Reads the six family-member slots only when the family section exists. This List keeps
     * duplicates, and the caller's set removes them.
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
     * For each FA1_Z attachment, family members and entitled persons go into separate sets. This
     * way only the entitled persons are compared with the applicant before the two sets are
     * merged. With no attachments both sets stay empty and nothing is marked.
     */
    private Set<OsobaZFormularza> pobierzOsobyZZalacznika1Z(EmpatiaPoczta poczta, OsobaZFormularza wnioskodawca) {
        Set<OsobaZFormularza> osobyZZalacznika = new HashSet<>();
        Set<OsobaZFormularza> uprawnieniZZalacznika = new HashSet<>();
        for (EmpatiaPocztaZalacznik epz : empatiaPocztaZalacznikDAO.znajdzZalacznikPoTypieDlaPoczty(poczta.getId(), TypFormularza.FA1_Z.getKod())) {
            // Each attachment body is unmarshalled with the fa_1z._3 schema classes, which are
            // separate types from the main form's fa_1._8 ones.
            pl.mpips.piu.rd.fa_1z._3.DokumentTyp zalacznikFA1Z = JAXB.unmarshal(new ByteArrayInputStream(epz.getZalacznik()), pl.mpips.piu.rd.fa_1z._3.DokumentTyp.class);
            DaneCzlonkowRodzinyTyp daneCzlonkowRodziny = zalacznikFA1Z.getTrescDokumentu().getDaneCzlonkowRodziny();
            if (daneCzlonkowRodziny != null) {
                osobyZZalacznika.add(utworz(daneCzlonkowRodziny.getDaneOsoby1()));
                osobyZZalacznika.add(utworz(daneCzlonkowRodziny.getDaneOsoby2()));
                osobyZZalacznika.add(utworz(daneCzlonkowRodziny.getDaneOsoby3()));
                osobyZZalacznika.add(utworz(daneCzlonkowRodziny.getDaneOsoby4()));
            }

            // Fully qualified because the fa_1._8 type of the same simple name is already
            // imported.
            pl.mpips.piu.rd.fa_1z._3.OsobyUprawnioneDoSwiadczeniaTyp daneUprawnionychDoSwiadczenia = zalacznikFA1Z.getTrescDokumentu().getOsobyUprawnioneDoSwiadczenia();
            if (daneUprawnionychDoSwiadczenia != null) {
                uprawnieniZZalacznika.add(utworz(daneUprawnionychDoSwiadczenia.getDaneOsobyUprawnionej1()));
                uprawnieniZZalacznika.add(utworz(daneUprawnionychDoSwiadczenia.getDaneOsobyUprawnionej2()));
                uprawnieniZZalacznika.add(utworz(daneUprawnionychDoSwiadczenia.getDaneOsobyUprawnionej3()));
                uprawnieniZZalacznika.add(utworz(daneUprawnionychDoSwiadczenia.getDaneOsobyUprawnionej4()));
            }
        }

        ustawStopienPokrewienstwaJezeliWnioskodawcaJestTezUprawnionym(uprawnieniZZalacznika, wnioskodawca);
        osobyZZalacznika.addAll(uprawnieniZZalacznika);

        return osobyZZalacznika;
    }

    /**
     * Adds one debtor for each ZFA_06 attachment, built from the obligated person's data and home
     * address. If there are no such attachments, the list is empty.
     */
    private List<OsobaZFormularza> pobierzDluznikowAlimentacyjnychZZalacznikaOBezskutecznosci(EmpatiaPoczta poczta) {
        List<OsobaZFormularza> dluznicy = new ArrayList<>();
        List<EmpatiaPocztaZalacznik> zaswiadczenia = empatiaPocztaZalacznikDAO.znajdzZalacznikPoTypieDlaPoczty(poczta.getId(), TypFormularza.ZFA_06.getKod());
        for (EmpatiaPocztaZalacznik tmpZas : zaswiadczenia) {
            pl.mpips.piu.rd.zfa_06._3.DokumentTyp zalacznikDokument = JAXB.unmarshal(new ByteArrayInputStream(tmpZas.getZalacznik()), pl.mpips.piu.rd.zfa_06._3.DokumentTyp.class);
            pl.mpips.piu.rd.zfa_06._3.TrescDokumentuTyp trescDokumentu = zalacznikDokument.getTrescDokumentu();
            dluznicy.add(OsobaZFormularza.utworzDluznika(trescDokumentu.getDaneOsobyZobowiazanej(), trescDokumentu.getAdresZamieszkaniaZobowiazanego()));
        }
        return dluznicy;
    }

    /**
     * The contains check uses OsobaZFormularza equality. On a match, the applicant object itself,
     * which is already in the caller's result set, gets DZIECKO_UPRAWNIONY_WNIOSKODAWCA. The
     * method runs for both the form and the FA1_Z attachments, so a match in either one is enough.
     */
    private void ustawStopienPokrewienstwaJezeliWnioskodawcaJestTezUprawnionym(Set<OsobaZFormularza> uprawnieni, OsobaZFormularza wnioskodawca) {
        if (uprawnieni.contains(wnioskodawca)) {
            wnioskodawca.setStopienPokrewienstwaZUprawnionym(StopienPokrewienstwaZUprawnionym.DZIECKO_UPRAWNIONY_WNIOSKODAWCA);
        }
    }
}
