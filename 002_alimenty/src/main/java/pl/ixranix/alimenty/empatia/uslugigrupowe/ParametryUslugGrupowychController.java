/*
 * View-scoped JSF bean that lets a page switch three dekretacja kinds on or off for each of three
 * services. When the bean is created, init reads the nine flags from DekretacjaMapper and the full
 * ObslugaInformacji list, and the page binds them through the Lombok getters and setters.
 * zaktualizuj validates that every service keeps at least one kind enabled and writes all nine
 * flags back only when the request holds no faces messages. Validation reads the Boolean fields
 * directly, so it depends on the values loaded by init.
 */
package pl.ixranix.alimenty.empatia.uslugigrupowe;

import static org.omnifaces.util.Messages.addGlobalError;
import static org.omnifaces.util.Messages.addGlobalInfo;

import java.io.Serializable;
import java.util.List;

import javax.annotation.PostConstruct;
import javax.inject.Inject;
import javax.inject.Named;

import lombok.Getter;
import lombok.Setter;

import org.omnifaces.cdi.ViewScoped;
import org.omnifaces.util.Messages;

import pl.ixranix.alimenty.empatia.model.ObslugaInformacji;
import pl.ixranix.alimenty.empatia.model.enums.RodzajDekretacji;

@Named
@ViewScoped
@Getter
@Setter
@SuppressWarnings("serial")
public class ParametryUslugGrupowychController implements Serializable {

    @Inject
    private DekretacjaMapper dekretacjaMapper;
    @Inject
    private ObslugaInformacjiMapper obslugaInformacjiMapper;

    /**
     * Flags grouped by kind (automatic, manual, information handling), one per service; each maps
     * to one RodzajUslugi and RodzajDekretacji pair.
     */
    private Boolean aktywnaDekAutoMENSIO;
    private Boolean aktywnaDekAutoMNiSWPOLON;
    private Boolean aktywnaDekAutoZ1CBB;
    
    private Boolean aktywnaDekRecznaMENSIO;
    private Boolean aktywnaDekRecznaMNiSWPOLON;
    private Boolean aktywnaDekRecznaZ1CBB;
    
    private Boolean aktywnaDekObslugaInfoMENSIO;
    private Boolean aktywnaDekObslugaInfoMNiSWPOLON;
    private Boolean aktywnaDekObslugaInfoZ1CBB;
    
    private List<ObslugaInformacji> obslugiInformacji;

    /**
     * Runs once per view after injection, so the mappers are available and the page shows stored
     * values before any edit.
     */
    @PostConstruct
    public void init() {
        pobierzDekretacje();
        pobierzObslugeInformacji();
    }

    public void zaktualizuj() {
        walidujDekretacje();
        // Messages.isEmpty counts every faces message in the current request, not only those from
        // walidujDekretacje, so any message queued earlier in the request also prevents saving.
        if (Messages.isEmpty()) {
            zaktualizujDekretacje();
            addGlobalInfo("Dekretacje zostały zaktualizowane");
        }
    }

    /**
     * Each service yields one global error only when all three of its flags are false; for
     * example, MEN SIO with auto, manual and info all off gives one error, while any single flag
     * on passes. Several services can fail together, producing several errors.
     */
    private void walidujDekretacje() {
        if (!aktywnaDekAutoMENSIO && !aktywnaDekRecznaMENSIO && !aktywnaDekObslugaInfoMENSIO) {
            addGlobalError("Jedna z dekretacji usługi MEN SIO powinna być właczona!");
        }
        if (!aktywnaDekAutoMNiSWPOLON && !aktywnaDekRecznaMNiSWPOLON && !aktywnaDekObslugaInfoMNiSWPOLON) {
            addGlobalError("Jedna z dekretacji usługi MNiSW POLON powinna być właczona!");
        }
        if (!aktywnaDekAutoZ1CBB && !aktywnaDekRecznaZ1CBB && !aktywnaDekObslugaInfoZ1CBB) {
            addGlobalError("Jedna z dekretacji usługi Z1 CBB powinna być właczona!");
        }
    }

    /**
     * Nine separate mapper calls, one per service and kind pair, each storing the result exactly
     * as returned.
     */
    private void pobierzDekretacje() {
        aktywnaDekAutoMENSIO = dekretacjaMapper.czyAktywnaDekretacja(RodzajUslugi.MEN_SIO, RodzajDekretacji.AUTOMATYCZNA);
        aktywnaDekRecznaMENSIO = dekretacjaMapper.czyAktywnaDekretacja(RodzajUslugi.MEN_SIO, RodzajDekretacji.RECZNA);
        aktywnaDekObslugaInfoMENSIO = dekretacjaMapper.czyAktywnaDekretacja(RodzajUslugi.MEN_SIO, RodzajDekretacji.PRZYDZIELANIE_INFORMACJI_Z_RAPORTU);

        aktywnaDekAutoZ1CBB = dekretacjaMapper.czyAktywnaDekretacja(RodzajUslugi.Z1_CBB, RodzajDekretacji.AUTOMATYCZNA);
        aktywnaDekRecznaZ1CBB = dekretacjaMapper.czyAktywnaDekretacja(RodzajUslugi.Z1_CBB, RodzajDekretacji.RECZNA);
        aktywnaDekObslugaInfoZ1CBB = dekretacjaMapper.czyAktywnaDekretacja(RodzajUslugi.Z1_CBB, RodzajDekretacji.PRZYDZIELANIE_INFORMACJI_Z_RAPORTU);

        aktywnaDekAutoMNiSWPOLON = dekretacjaMapper.czyAktywnaDekretacja(RodzajUslugi.MNISW_POLON, RodzajDekretacji.AUTOMATYCZNA);
        aktywnaDekRecznaMNiSWPOLON = dekretacjaMapper.czyAktywnaDekretacja(RodzajUslugi.MNISW_POLON, RodzajDekretacji.RECZNA);
        aktywnaDekObslugaInfoMNiSWPOLON = dekretacjaMapper.czyAktywnaDekretacja(RodzajUslugi.MNISW_POLON, RodzajDekretacji.PRZYDZIELANIE_INFORMACJI_Z_RAPORTU);
    }
    
    private void pobierzObslugeInformacji() {
        // Loaded once in init and not reloaded by zaktualizuj.
        obslugiInformacji = obslugaInformacjiMapper.znajdzWszystko();
    }

    /**
     * Reached only after validation passed, so every service writes at least one true flag; all
     * nine pairs are written, including unchanged ones, in separate calls.
     */
    private void zaktualizujDekretacje() {
        dekretacjaMapper.aktualizuj(RodzajUslugi.Z1_CBB, RodzajDekretacji.AUTOMATYCZNA, aktywnaDekAutoZ1CBB);
        dekretacjaMapper.aktualizuj(RodzajUslugi.Z1_CBB, RodzajDekretacji.RECZNA, aktywnaDekRecznaZ1CBB);
        dekretacjaMapper.aktualizuj(RodzajUslugi.Z1_CBB, RodzajDekretacji.PRZYDZIELANIE_INFORMACJI_Z_RAPORTU, aktywnaDekObslugaInfoZ1CBB);
        
        dekretacjaMapper.aktualizuj(RodzajUslugi.MEN_SIO, RodzajDekretacji.AUTOMATYCZNA, aktywnaDekAutoMENSIO);
        dekretacjaMapper.aktualizuj(RodzajUslugi.MEN_SIO, RodzajDekretacji.RECZNA, aktywnaDekRecznaMENSIO);
        dekretacjaMapper.aktualizuj(RodzajUslugi.MEN_SIO, RodzajDekretacji.PRZYDZIELANIE_INFORMACJI_Z_RAPORTU, aktywnaDekObslugaInfoMENSIO);
        
        dekretacjaMapper.aktualizuj(RodzajUslugi.MNISW_POLON, RodzajDekretacji.AUTOMATYCZNA, aktywnaDekAutoMNiSWPOLON);
        dekretacjaMapper.aktualizuj(RodzajUslugi.MNISW_POLON, RodzajDekretacji.RECZNA, aktywnaDekRecznaMNiSWPOLON);
        dekretacjaMapper.aktualizuj(RodzajUslugi.MNISW_POLON, RodzajDekretacji.PRZYDZIELANIE_INFORMACJI_Z_RAPORTU, aktywnaDekObslugaInfoMNiSWPOLON);
    }
}
