/*
 * Copies the stored content of every printout of four kinds from the DAOs into HTML files on disk.
 * Each kind goes to its own subdirectory, named after the lowercase TypObiektu constant, below the
 * printout directory supplied by FileUtils. The file name is wydruk plus the id plus .html, for
 * example <dir>/korespondencja/wydruk42.html. FileUtils supplies both the base directory and the
 * actual write.
 */
package pl.ixranix.alimenty.utils;

import com.google.common.io.MoreFiles;

import java.io.IOException;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;

import javax.enterprise.context.ApplicationScoped;
import javax.inject.Inject;

import lombok.extern.log4j.Log4j2;

import pl.ixranix.alimenty.dao.WydrukDecyzjiDAO;
import pl.ixranix.alimenty.dao.WydrukKorespondencjiDAO;
import pl.ixranix.alimenty.model.WydrukDecyzji;
import pl.ixranix.alimenty.model.WydrukKorespondencji;
import pl.ixranix.alimenty.model.enums.TypObiektu;

@Log4j2
@ApplicationScoped
public class MigratorWydrukow {

  @Inject
  private WydrukDecyzjiDAO wydrukDecyzjiDAO;
  @Inject
  private WydrukKorespondencjiDAO wydrukKorespondencjiDAO;
  @Inject
  private FileUtils fileUtils;

  /**
   * The kinds run in this fixed order; the first IOException stops the whole run, leaving files
   * already written in place and the later kinds untouched.
   */
  public void przeniesDoPlikow() throws IOException {
    przeniesWydrukiDecyzji();
    przeniesWydrukiDecyzjiWsDluznika();
    przeniesWydrukiDecyzjiWsNaleznosci();
    przeniesWydrukiKorespondencji();
  }

  private void przeniesWydrukiDecyzji() throws IOException {
    List<WydrukDecyzji> wydruki = wydrukDecyzjiDAO.znajdzWszystko();

    for (WydrukDecyzji wydruk : wydruki) {
      Path sciezka = sciezka(TypObiektu.DECYZJA, wydruk.getId());
      zapisz(sciezka, wydruk.getTresc());
    }
    // Only this kind logs a count; the other three run silently.
    log.info("przeniesiono" + wydruki.size() + " wydrukow decyzji ws wierzyciela do pliku");
  }

  private void przeniesWydrukiDecyzjiWsDluznika() throws IOException {
    List<WydrukDecyzji> wydruki = wydrukDecyzjiDAO.znajdzWszystkoWsDluznika();

    for (WydrukDecyzji wydruk : wydruki) {
      Path sciezka = sciezka(TypObiektu.DECYZJA_WS_DLUZNIKA, wydruk.getId());
      zapisz(sciezka, wydruk.getTresc());
    }
  }

  private void przeniesWydrukiDecyzjiWsNaleznosci() throws IOException {
    List<WydrukDecyzji> wydruki = wydrukDecyzjiDAO.znajdzWszystkoWsNaleznosci();

    for (WydrukDecyzji wydruk : wydruki) {
      Path sciezka = sciezka(TypObiektu.DECYZJA_WS_NALEZNOSCI, wydruk.getId());
      zapisz(sciezka, wydruk.getTresc());
    }
  }

  private void przeniesWydrukiKorespondencji() throws IOException {
    List<WydrukKorespondencji> wydruki = wydrukKorespondencjiDAO.znajdzWszystko();
    for (WydrukKorespondencji wydruk : wydruki) {
      Path sciezka = sciezka(TypObiektu.KORESPONDENCJA, wydruk.getId());
      zapisz(sciezka, wydruk.getTresc());
    }
  }

  private Path sciezka(TypObiektu typObiektu, Integer idWydruku) {
    return Paths.get(fileUtils.katalogWydrukow(),
        nazwaPodKataloguWydruku(typObiektu),
        nazwaWydruku(idWydruku));
  }

  private String nazwaPodKataloguWydruku(TypObiektu typ) {
    // For example, DECYZJA_WS_DLUZNIKA gives the subdirectory decyzja_ws_dluznika.
    return typ.name().toLowerCase();
  }

  private String nazwaWydruku(Integer idWydruku) {
    // A null id still concatenates, giving wydruknull.html.
    return "wydruk" + idWydruku + ".html";
  }

  private void zapisz(Path sciezka, String tresc) throws IOException {
    // Creates any missing directories on the path first, so the write does not fail on a fresh
    // base directory.
    MoreFiles.createParentDirectories(sciezka);
    fileUtils.zapiszPlik(sciezka, tresc);
  }
}
