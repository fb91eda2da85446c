package pl.ixranix.alimenty.listaWyplat;

import com.google.common.io.MoreFiles;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;

import javax.enterprise.context.ApplicationScoped;
import javax.inject.Inject;

import pl.ixranix.alimenty.dao.FormatEksportuDAO;
import pl.ixranix.alimenty.dao.wydrukEksport.PozycjaListyRazemDAO;
import pl.ixranix.alimenty.generic.integracja.cdi.UstawieniaKonfiguracyjneProducer;
import pl.ixranix.alimenty.mapper.DaneUzytkownikaMapper;
import pl.ixranix.alimenty.model.DaneUzytkownika;
import pl.ixranix.alimenty.model.FormatEksportu;
import pl.ixranix.alimenty.model.wydrukEksport.PozycjaListyRazem;
import pl.ixranix.alimenty.service.eksportlistywyplat.EksporterListyFactory;
import pl.ixranix.alimenty.service.eksportlistywyplat.ZmienneEksportuListyUtil;
import pl.ixranix.alimenty.utils.EksportListyUtils;
import pl.ixranix.alimenty.utils.MazoviaEncoder;

@ApplicationScoped
public class EksportListyWyplat {

    @Inject
    private DaneUzytkownikaMapper daneUzytkownikaMapper;
    @Inject
    private PozycjaListyRazemDAO pozycjaListyRazemDAO;
    @Inject
    private EksportListyUtils parseEksportListy;
    @Inject
    private EksporterListyFactory eksporterListyFactory;
    @Inject
    private ZmienneEksportuListyUtil zmienneEksportuListyUtil;
    @Inject
    private FormatEksportuDAO formatEksportuDAO;

    @Inject
    @UstawieniaKonfiguracyjneProducer.KatalogPlikow
    private Path katalogPlikow;

    /**
     * The last-export settings are saved before any rendering, so that call runs even when
     * rendering or encoding later throws.
     */
    public byte[] pobierzTrescEksportu(EksportListyWyplatController.ParametryEksportuListyWyplat  parametryEksportu) throws Exception {
        zapiszUstawieniaOstatniegoEksportu(parametryEksportu);
        List<PozycjaListyRazem> pozycje = pozycjaListyRazemDAO.listaNiezerowychPozycji(parametryEksportu.getLista().getId());
        String wynik;
        switch (parametryEksportu.getRodzajFormatu()) {
            case WBUDOWANY:
                wynik = eksporterListyFactory
                        .pobierz(parametryEksportu.getFormat())
                        .przygotujEksport(pozycje, parametryEksportu);
                break;
            case WLASNY:
                Map<String, Object> map = zmienneEksportuListyUtil.pobierzZmienneDoEksportu(pozycje, parametryEksportu);
                // putAll runs after the computed variables are gathered, so a user-entered field
                // with the same key overrides the computed value.
                map.putAll(parametryEksportu.getPola());
                FormatEksportu wlasnyFormatEksportu = formatEksportuDAO.znajdzPoId(parametryEksportu.getIdFormatu());
                wynik = parseEksportListy.parseFromString(wlasnyFormatEksportu.getTresc(), map);
                break;
            // Both RodzajFormatu constants are handled above, and a null rodzajFormatu throws
            // NullPointerException at the switch before reaching this branch.
            default: throw new IllegalArgumentException();
        }
        return encode(wynik, parametryEksportu.getKodowanie());
    }

    public void zapiszPlik(byte[] bytes, EksportListyWyplatController.ParametryEksportuListyWyplat parametryEksportu) throws Exception {
        Path sciezkaDoKataloguEksportu = katalogPlikow.resolve("eksport");
        Path sciezka;
        // Built-in formats use the enum constant name as the subdirectory and custom formats use
        // their stored name, e.g. ELIXIR0 with file name "elixir_7_cp1250.txt" gives
        // <katalogPlikow>/eksport/ELIXIR0/elixir_7_cp1250.txt.
        if(parametryEksportu.getRodzajFormatu() == EksportListyWyplatController.RodzajFormatu.WBUDOWANY) {
            sciezka = sciezkaDoKataloguEksportu.resolve(parametryEksportu.getFormat().name()).resolve(parametryEksportu.getNazwaPliku());
        } else {
            FormatEksportu wlasnyFormatEksportu = formatEksportuDAO.znajdzPoId(parametryEksportu.getIdFormatu());
            sciezka = sciezkaDoKataloguEksportu.resolve(wlasnyFormatEksportu.getNazwa()).resolve(parametryEksportu.getNazwaPliku());
        }
        // Both paths are made absolute and normalized so ".." segments are resolved before
        // comparing. A file name like "../../x" then lands outside the eksport directory and is
        // rejected. Path.startsWith compares whole name elements, so a sibling such as "eksport2"
        // does not count as inside.
        Path katalogEksportu = sciezkaDoKataloguEksportu.toAbsolutePath().normalize();
        if (!sciezka.toAbsolutePath().normalize().startsWith(katalogEksportu)) {
            throw new IllegalArgumentException("Nieprawidłowa nazwa pliku: " + parametryEksportu.getNazwaPliku());
        }
        // Creates the missing format subdirectory chain; Files.write with no options then creates
        // the file or truncates an existing one.
        MoreFiles.createParentDirectories(sciezka);
        Files.write(sciezka, bytes);
    }

    /**
     * Only built-in choices are stored. The format is saved by enum name, which init in the
     * controller reads back with valueOf; custom-format exports leave the stored values unchanged.
     */
    private void zapiszUstawieniaOstatniegoEksportu(EksportListyWyplatController.ParametryEksportuListyWyplat parametryEksportu) {
        if(parametryEksportu.getRodzajFormatu() == EksportListyWyplatController.RodzajFormatu.WBUDOWANY) {
            DaneUzytkownika daneUzytkownika = daneUzytkownikaMapper.pobierzDaneUzytkownika();
            daneUzytkownika.setOstatniEksport(parametryEksportu.getFormat().name());
            daneUzytkownika.setOstatniEksportKodowanie(parametryEksportu.getKodowanie());
            daneUzytkownikaMapper.aktualizujEksportZListy(daneUzytkownika);
        }
    }


    /**
     * "mazovia" is matched case-insensitively and handled by MazoviaEncoder. Any other value is
     * passed to String.getBytes, which throws UnsupportedEncodingException for an unknown charset
     * name and NullPointerException for null.
     */
    private byte[] encode(String wynik, String kodowanie) throws Exception {
        return "mazovia".equalsIgnoreCase(kodowanie)
                ? MazoviaEncoder.getInstance().encode(wynik)
                : wynik.getBytes(kodowanie);
    }
}
