/*
 * Deletes a debtor's enforcement title inside one MyBatis transaction: it removes the database
 * row, writes a journal entry and deletes the stored file. sciezka resolves where that file lives.
 */
package pl.ixranix.alimenty.dluznik.windykacja.service;

import static pl.ixranix.alimenty.model.enums.TypOperacji.USUWANIE;

import java.nio.file.Files;
import java.nio.file.Path;

import javax.enterprise.context.ApplicationScoped;
import javax.inject.Inject;

import org.mybatis.cdi.Transactional;

import pl.ixranix.alimenty.dao.DziennikDAO;
import pl.ixranix.alimenty.dao.TytulWykonawczyDAO;
import pl.ixranix.alimenty.generic.integracja.cdi.SecurityProducer.Zalogowany;
import pl.ixranix.alimenty.model.Pracownik;
import pl.ixranix.alimenty.model.enums.TypObiektu;
import pl.ixranix.alimenty.model.tytulWykonawczy.TytulWykonawczy;
import pl.ixranix.alimenty.utils.FileUtils;

@ApplicationScoped
public class TytulWykonawczyDluznikaService {

  @Inject
  private TytulWykonawczyDAO tytulWykonawczyDAO;
  @Inject
  private FileUtils fileUtils;
  @Inject
  private DziennikDAO dziennikDAO;
  @Inject
  @Zalogowany
  private Pracownik pracownik;

  @Transactional
  public void usun(TytulWykonawczy tytulWykonawczy) throws Exception {
    tytulWykonawczyDAO.usun(tytulWykonawczy.getId());
    // The entry holds the logged-in employee's id, the object type and the file name, so it still
    // names the title after its row is gone.
    dziennikDAO.dodajWpis(pracownik.getId(), null, TypObiektu.TYTUL_WYKONAWCZY, tytulWykonawczy.getNazwaPliku(), USUWANIE);
    // The file is deleted last, after both database writes. deleteIfExists treats a file that is
    // already missing as a no-op, not an error.
    Files.deleteIfExists(sciezka(tytulWykonawczy));
  }

  public Path sciezka(TytulWykonawczy tytulWykonawczy) {
    return fileUtils.getTytulyWykonawczePath().resolve(tytulWykonawczy.getNazwaPliku());
  }
}
