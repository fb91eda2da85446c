package pl.ixranix.alimenty.zeto;

import java.nio.file.Files;
import java.nio.file.Path;

import javax.enterprise.context.ApplicationScoped;
import javax.inject.Inject;
import javax.xml.bind.JAXB;

import lombok.NoArgsConstructor;
import lombok.SneakyThrows;

import pl.koszalin.zeto.ws.adas.PrzyjecieOPS;
import pl.ixranix.alimenty.utils.FileUtils;
import pl.ixranix.alimenty.zeto.model.PrzekazanyDokument;
import pl.ixranix.alimenty.zeto.model.ZalacznikDoPrzyjecia;
import pl.ixranix.alimenty.zeto.model.ZetoPrzyjecieOPS;

@ApplicationScoped
@NoArgsConstructor(force = true)
public class RepozytoriumPlikow {

    /**
     * Set only by the injected constructor, so an instance built with the no-args constructor
     * fails with a NullPointerException on its first path lookup.
     */
    private FileUtils katalogi;

    @Inject
    public RepozytoriumPlikow(FileUtils katalogi) {
        this.katalogi = katalogi;
    }

    @SneakyThrows
    public void zapiszPrzyjecie(ZetoPrzyjecieOPS zetoPrzyjecieOPS, PrzyjecieOPS przyjecieOPS) {
        Path katalogPrzyjecia = pobierzSciezkeDoKatalogu(zetoPrzyjecieOPS);
        if (Files.notExists(katalogPrzyjecia)) {
            Files.createDirectories(katalogPrzyjecia);
        }
        JAXB.marshal(przyjecieOPS, pobierzSciezkeDoPlikuPrzyjecia(zetoPrzyjecieOPS).toFile());
    }

    /**
     * Reads back what zapiszPrzyjecie wrote for the same intake id; JAXB.unmarshal raises
     * DataBindingException if the file is missing or unreadable.
     */
    public PrzyjecieOPS pobierzPrzyjecie(ZetoPrzyjecieOPS przyjecieOPS) {
        return JAXB.unmarshal(pobierzSciezkeDoPlikuPrzyjecia(przyjecieOPS).toFile(), PrzyjecieOPS.class);
    }

    private Path pobierzSciezkeDoPlikuPrzyjecia(ZetoPrzyjecieOPS zetoPrzyjecieOPS) {
        Path sciezkaDoKatalogu = pobierzSciezkeDoKatalogu(zetoPrzyjecieOPS);
        return sciezkaDoKatalogu.resolve("przyjecie.xml");
    }

    private Path pobierzSciezkeDoKatalogu(ZetoPrzyjecieOPS zetoPrzyjecieOPS) {
        return katalogi.eKancelaria().resolve("przyjecia").resolve(zetoPrzyjecieOPS.getId().toString());
    }

    /**
     * Writes into the intake folder without creating it, so zapiszPrzyjecie must run first for the
     * owning intake, or Files.write throws NoSuchFileException. An existing file with the same
     * name is overwritten.
     */
    @SneakyThrows
    public void zapiszZalacznik(ZalacznikDoPrzyjecia zalacznikDoPrzyjecia, byte[] zawartosc) {
        Path sciezkaDoPliku = pobierzSciezkeDoPliku(zalacznikDoPrzyjecia);
        Files.write(sciezkaDoPliku, zawartosc);
    }

    @SneakyThrows
    public byte[] pobierzZalacznik(ZalacznikDoPrzyjecia zalacznikDoPrzyjecia) {
        Path sciezkeDoPliku = pobierzSciezkeDoPliku(zalacznikDoPrzyjecia);
        return Files.readAllBytes(sciezkeDoPliku);
    }

    /**
     * Folder is keyed by the document id and the file name comes from the document, so printouts
     * with different names can sit side by side in one folder.
     */
    @SneakyThrows
    public void zapiszPlikWydrukuDecyzji(PrzekazanyDokument przekazanyDokument, byte[] zawartosc) {
        Path katalogWydrukuDecyzji = pobierzKatalogWydrukuDecyzji(przekazanyDokument);
        if (Files.notExists(katalogWydrukuDecyzji)) {
            Files.createDirectories(katalogWydrukuDecyzji);
        }
        Path sciezkaDoPliku = katalogWydrukuDecyzji.resolve(przekazanyDokument.getNazwaPlikuWydrukuDecyzji());
        Files.write(sciezkaDoPliku, zawartosc);
    }

    @SneakyThrows
    public byte[] pobierzPlikWydrukuDecyzji(PrzekazanyDokument przekazanyDokument) {
        Path sciezkaDoPliku = pobierzKatalogWydrukuDecyzji(przekazanyDokument).resolve(przekazanyDokument.getNazwaPlikuWydrukuDecyzji());
        return Files.readAllBytes(sciezkaDoPliku);
    }

    private Path pobierzKatalogWydrukuDecyzji(PrzekazanyDokument przekazanyDokument) {
        return katalogi.eKancelaria().resolve("decyzje").resolve("" + przekazanyDokument.getId());
    }

    private Path pobierzSciezkeDoPliku(ZalacznikDoPrzyjecia zalacznikDoPrzyjecia) {
        Path sciezkeDoKatalogu = pobierzSciezkeDoKatalogu(zalacznikDoPrzyjecia.getZetoPrzyjecieOPS());
        String nazwaPliku = pobierzNazwePliku(zalacznikDoPrzyjecia);
        return sciezkeDoKatalogu.resolve(nazwaPliku);
    }

    /**
     * Adds a dot only when the extension contains none anywhere, so id 17 with "pdf" or with
     * ".pdf" both give "17.pdf"; a null extension fails at contains.
     */
    private String pobierzNazwePliku(ZalacznikDoPrzyjecia zalacznikDoPrzyjecia) {
        String rozszerzenie = zalacznikDoPrzyjecia.getRozszerzenie();
        String nazwaPliku = zalacznikDoPrzyjecia.getId().toString();
        if (rozszerzenie.contains(".")) {
            nazwaPliku += rozszerzenie;
        } else {
            nazwaPliku += "." + rozszerzenie;
        }
        return nazwaPliku;
    }
}
