/*
 * Holds one case record copied from one of two web-service types: SprawaOPS, with an intake or a
 * Wniosek attached, or DodajDokumentWychFAOPSSprawa. Lombok generates the getters, setters,
 * equals, hashCode and toString. The two public SprawaOPS constructors first run the private one,
 * which copies the shared case fields, and then set exactly one of przyjecie or wniosek, so the
 * other stays null. None of the constructors fill id, opis, adnotacja or lokalizacjaTeczki; these
 * are set only through their setters.
 */
package pl.ixranix.alimenty.zeto.model;

import java.time.LocalDate;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;
import lombok.ToString;

import pl.koszalin.zeto.ws.adas.DodajDokumentWychFAOPSSprawa;
import pl.koszalin.zeto.ws.adas.SprawaOPS;
import pl.ixranix.alimenty.model.Wniosek;

@Data
@NoArgsConstructor
public class Sprawa {
    private            Integer            id;
    private            Integer            idSprawy;
    private            String             znak;
    private            String             tytul;
    private            String             opis;
    private            String             adnotacja;
    private            String             lokalizacjaTeczki;
    private            LocalDate          planTermin;
    private            LocalDate          dataZalozenia;
    private            LocalDate          dataZamkniecia;
    private            LocalDate          dataUprawomocnienia;
    private            Integer            idRWA;
    private            String             symbolRWA;
    private            Integer            idKomorki;
    private            String             symbolKomorki;
    private            String             symbolIdentyfikacyjny;
    private            Integer            nrKolejny;
    private            Integer            rok;
    /**
     * Excluded from equals, hashCode and toString, so two cases with the same data compare equal
     * whatever intake they hold, and printing a case does not print its intake.
     */
    @EqualsAndHashCode.Exclude
    @ToString.Exclude
    private            ZetoPrzyjecieOPS   przyjecie;
    private            Wniosek            wniosek;

    public Sprawa(final SprawaOPS sprawa, final ZetoPrzyjecieOPS przyjecie) {
        this(sprawa);
        this.przyjecie = przyjecie;
    }

    public Sprawa(final SprawaOPS sprawa, final Wniosek wniosek) {
        this(sprawa);
        this.wniosek = wniosek;
    }

    /**
     * Copies every case field SprawaOPS exposes. A null sprawa throws NullPointerException at the
     * first getter call.
     */
    private Sprawa(final SprawaOPS sprawa) {
        this.idSprawy = sprawa.getID_SPRAWY();
        this.znak = sprawa.getZNAK_SPRAWY();
        this.tytul = sprawa.getTYTUL_SPRAWY();
        this.planTermin = sprawa.getPLAN_TERMIN();
        this.dataZalozenia = sprawa.getDATA_ZALOZENIA();
        this.dataZamkniecia = sprawa.getDATA_ZAMKNIECIA();
        this.dataUprawomocnienia = sprawa.getDATA_UPRAWOMOCNIENIA();
        this.idRWA = sprawa.getID_RWA();
        this.symbolRWA = sprawa.getSYMBOL_RWA();
        this.idKomorki = sprawa.getID_KOMORKI();
        this.symbolKomorki = sprawa.getSYMBOL_KOMORKI();
        this.symbolIdentyfikacyjny = sprawa.getSYMBOL_IDENTYFIKACYJNY();
        this.nrKolejny = sprawa.getNR_KOLEJNY();
        this.rok = sprawa.getROK_SPRAWY();
    }

    /**
     * This source carries fewer fields, so tytul, planTermin and the three other dates stay null,
     * and neither przyjecie nor wniosek is set.
     */
    public Sprawa(final DodajDokumentWychFAOPSSprawa sprawa) {
        this.idSprawy = sprawa.getID_SPRAWY();
        this.znak = sprawa.getZNAK_SPRAWY();
        this.idRWA = sprawa.getID_RWA();
        this.symbolRWA = sprawa.getSYMBOL_RWA();
        this.idKomorki = sprawa.getID_KOMORKI();
        this.symbolKomorki = sprawa.getSYMBOL_KOMORKI();
        this.symbolIdentyfikacyjny = sprawa.getSYMBOL_IDENTYFIKACYJNY();
        this.nrKolejny = sprawa.getNR_KOLEJNY();
        this.rok = sprawa.getROK_SPRAWY();
    }
}
