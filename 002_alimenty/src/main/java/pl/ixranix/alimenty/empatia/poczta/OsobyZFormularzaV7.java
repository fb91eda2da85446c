/*
 * Builds the ordered set of persons named in a version 7 form message and in its attachments.
 * pobierz parses the main document and creates the applicant first. It then adds, in this order,
 * entitled persons, family members, family members and entitled persons from each FA1_Z
 * attachment, and one debtor from each ZFA_06 attachment. Attachments are loaded by type through
 * the injected mapper and unmarshalled with JAXB. The applicant object is shared with the helpers,
 * which may set its relationship to the entitled person.
 */
package pl.ixranix.alimenty.empatia.poczta;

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

import lombok.AllArgsConstructor;
import lombok.NoArgsConstructor;

import pl.mpips.piu.rd.fa_1._7.DokumentTyp;
import pl.mpips.piu.rd.fa_1._7.OsobyUprawnioneDoSwiadczeniaTyp;
import pl.mpips.piu.rd.fa_1._7.TrescDokumentuTyp;
import pl.mpips.piu.rd.fa_1z._3.DaneCzlonkowRodzinyTyp;
import pl.ixranix.alimenty.empatia.mapper.EmpatiaPocztaZalacznikMapper;
import pl.ixranix.alimenty.empatia.model.EmpatiaPoczta;
import pl.ixranix.alimenty.empatia.model.EmpatiaPocztaZalacznik;
import pl.ixranix.alimenty.empatia.poczta.formularzempatii.OsobaZFormularza;
import pl.ixranix.alimenty.model.enums.StopienPokrewienstwaZUprawnionym;
import pl.ixranix.empatia_formularze.utils.FormularzEmpatiiUtil;
import pl.ixranix.empatia_formularze.utils.TypFormularza;

@ApplicationScoped
@NoArgsConstructor(force = true)
@AllArgsConstructor(onConstructor = @__(@Inject))
public class OsobyZFormularzaV7 {

    private EmpatiaPocztaZalacznikMapper empatiaPocztaZalacznikDAO;

    /**
     * The LinkedHashSet keeps insertion order and drops repeats by OsobaZFormularza equality. The
     * first entry added wins, so the applicant, added first, is never replaced by an equal person
     * found later.
     */
    public Set<OsobaZFormularza> pobierz(EmpatiaPoczta poczta) {
        Object formularz = FormularzEmpatiiUtil.wczytaj(poczta.getWiadomosc());
        // Any parsed result other than the version 7 DokumentTyp fails with
        // IllegalArgumentException naming its class.
        Preconditions.checkArgument(formularz instanceof DokumentTyp, "Nieobsługiwany typ dokumentu %s", formularz.getClass());
        DokumentTyp dokument = (DokumentTyp) formularz;
        Set<OsobaZFormularza> osobyZFormularza = new LinkedHashSet<>();
        TrescDokumentuTyp trescDokumentu = dokument.getTrescDokumentu();
        // This instance goes into the set before the helpers run. A relationship set on it later
        // by the helpers is therefore visible in the returned set.
        OsobaZFormularza wnioskodawca = OsobaZFormularza.utworzWierzyciela(dokument.getTrescDokumentu().getDaneIdentyfikacyjne(), trescDokumentu.getAdresZamieszkania());
        osobyZFormularza.add(wnioskodawca);
        osobyZFormularza.addAll(pobierzOsobyUprawnioneZDokumentu(dokument, wnioskodawca));
        osobyZFormularza.addAll(pobierzCzlonkowRodzinyZDokumentu(dokument));
        osobyZFormularza.addAll(pobierzOsobyZZalacznika1Z(poczta, wnioskodawca));
        osobyZFormularza.addAll(pobierzDluznikowAlimentacyjnychZZalacznikaOBezskutecznosci(poczta));
        // Removes a null element, if any factory call added one, so callers get only real persons.
        osobyZFormularza.removeAll(Collections.singletonList(null));
        return osobyZFormularza;
    }

    /**
     * Reads up to four entitled-person slots into a HashSet, so equal results collapse to one
     * entry before they are compared with the applicant.
     */
    private Set<OsobaZFormularza> pobierzOsobyUprawnioneZDokumentu(DokumentTyp dokument, OsobaZFormularza wnioskodawca) {
        Set<OsobaZFormularza> uprawnione = new HashSet<>();
        OsobyUprawnioneDoSwiadczeniaTyp osobyUprawnioneDoSwiadczenia = dokument.getTrescDokumentu().getOsobyUprawnioneDoSwiadczenia();
        if (osobyUprawnioneDoSwiadczenia != null) {
            uprawnione.add(OsobaZFormularza.utworz(osobyUprawnioneDoSwiadczenia.getDaneOsobyUprawnionej1()));
            uprawnione.add(OsobaZFormularza.utworz(osobyUprawnioneDoSwiadczenia.getDaneOsobyUprawnionej2()));
            uprawnione.add(OsobaZFormularza.utworz(osobyUprawnioneDoSwiadczenia.getDaneOsobyUprawnionej3()));
            uprawnione.add(OsobaZFormularza.utworz(osobyUprawnioneDoSwiadczenia.getDaneOsobyUprawnionej4()));
        }
        // Example: if slot 2 equals the applicant, the applicant gets
        // DZIECKO_UPRAWNIONY_WNIOSKODAWCA. The equal entry is then skipped by addAll in pobierz,
        // because the applicant is already there.
        ustawStopienPokrewienstwaJezeliWnioskodawcaJestTezUprawnionym(uprawnione, wnioskodawca);
        return uprawnione;
    }

    /**
     * Reads six family-member slots into a list. Repeats are kept here and are only removed when
     * pobierz adds them to its set.
     */
    private List<OsobaZFormularza> pobierzCzlonkowRodzinyZDokumentu(DokumentTyp dokument) {
        List<OsobaZFormularza> czlonkowieRodziny = new ArrayList<>();
        if (dokument.getTrescDokumentu().getDaneCzlonkowRodziny() != null) {
            czlonkowieRodziny.add(OsobaZFormularza.utworz(dokument.getTrescDokumentu().getDaneCzlonkowRodziny().getDaneOsoby1()));
            czlonkowieRodziny.add(OsobaZFormularza.utworz(dokument.getTrescDokumentu().getDaneCzlonkowRodziny().getDaneOsoby2()));
            czlonkowieRodziny.add(OsobaZFormularza.utworz(dokument.getTrescDokumentu().getDaneCzlonkowRodziny().getDaneOsoby3()));
            czlonkowieRodziny.add(OsobaZFormularza.utworz(dokument.getTrescDokumentu().getDaneCzlonkowRodziny().getDaneOsoby4()));
            czlonkowieRodziny.add(OsobaZFormularza.utworz(dokument.getTrescDokumentu().getDaneCzlonkowRodziny().getDaneOsoby5()));
            czlonkowieRodziny.add(OsobaZFormularza.utworz(dokument.getTrescDokumentu().getDaneCzlonkowRodziny().getDaneOsoby6()));
        }
        return czlonkowieRodziny;
    }

    /**
     * Loops over every FA1_Z attachment of this message; with none, it returns an empty set.
     */
    private Set<OsobaZFormularza> pobierzOsobyZZalacznika1Z(EmpatiaPoczta poczta, OsobaZFormularza wnioskodawca) {
        Set<OsobaZFormularza> osobyZZalacznika = new HashSet<>();
        // Entitled persons are collected apart from family members, so that only they are checked
        // against the applicant.
        Set<OsobaZFormularza> uprawnieniZZalacznika = new HashSet<>();
        for (EmpatiaPocztaZalacznik epz : empatiaPocztaZalacznikDAO.znajdzZalacznikPoTypieDlaPoczty(poczta.getId(), TypFormularza.FA1_Z.getKod())) {
            // Each attachment's bytes are parsed as the FA1_Z version 3 document; JAXB throws if
            // the bytes do not match that schema.
            pl.mpips.piu.rd.fa_1z._3.DokumentTyp zalacznikFA1Z = JAXB.unmarshal(new ByteArrayInputStream(epz.getZalacznik()), pl.mpips.piu.rd.fa_1z._3.DokumentTyp.class);
            DaneCzlonkowRodzinyTyp daneCzlonkowRodziny = zalacznikFA1Z.getTrescDokumentu().getDaneCzlonkowRodziny();
            if (daneCzlonkowRodziny != null) {
                osobyZZalacznika.add(OsobaZFormularza.utworz(daneCzlonkowRodziny.getDaneOsoby1()));
                osobyZZalacznika.add(OsobaZFormularza.utworz(daneCzlonkowRodziny.getDaneOsoby2()));
                osobyZZalacznika.add(OsobaZFormularza.utworz(daneCzlonkowRodziny.getDaneOsoby3()));
                osobyZZalacznika.add(OsobaZFormularza.utworz(daneCzlonkowRodziny.getDaneOsoby4()));
            }
            pl.mpips.piu.rd.fa_1z._3.OsobyUprawnioneDoSwiadczeniaTyp daneUprawnionychDoSwiadczenia = zalacznikFA1Z.getTrescDokumentu().getOsobyUprawnioneDoSwiadczenia();
            if (daneUprawnionychDoSwiadczenia != null) {
                uprawnieniZZalacznika.add(OsobaZFormularza.utworz(daneUprawnionychDoSwiadczenia.getDaneOsobyUprawnionej1()));
                uprawnieniZZalacznika.add(OsobaZFormularza.utworz(daneUprawnionychDoSwiadczenia.getDaneOsobyUprawnionej2()));
                uprawnieniZZalacznika.add(OsobaZFormularza.utworz(daneUprawnionychDoSwiadczenia.getDaneOsobyUprawnionej3()));
                uprawnieniZZalacznika.add(OsobaZFormularza.utworz(daneUprawnionychDoSwiadczenia.getDaneOsobyUprawnionej4()));
            }
        }
        // Runs once, after all attachments are read, against the entitled persons gathered from
        // every one of them.
        ustawStopienPokrewienstwaJezeliWnioskodawcaJestTezUprawnionym(uprawnieniZZalacznika, wnioskodawca);
        osobyZZalacznika.addAll(uprawnieniZZalacznika);
        return osobyZZalacznika;
    }

    /**
     * Each ZFA_06 attachment yields exactly one debtor, built from the obligated person's data and
     * home address, so the list size equals the number of such attachments.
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
     * Mutates the shared applicant object in place; if no entitled person equals the applicant,
     * nothing changes.
     */
    private void ustawStopienPokrewienstwaJezeliWnioskodawcaJestTezUprawnionym(Set<OsobaZFormularza> uprawnieni, OsobaZFormularza wnioskodawca) {
        if (uprawnieni.contains(wnioskodawca)) {
            wnioskodawca.setStopienPokrewienstwaZUprawnionym(StopienPokrewienstwaZUprawnionym.DZIECKO_UPRAWNIONY_WNIOSKODAWCA);
        }
    }

}
