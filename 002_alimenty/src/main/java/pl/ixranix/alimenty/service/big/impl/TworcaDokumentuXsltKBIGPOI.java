/*
 * Builds an Excel 97-2003 (.xls) workbook with one sheet and writes one row for each debt record
 * whose debtor qualifies for export. For each record, the debtor is loaded through osobaDAO and
 * checked for the export flag, a Polish default address and a non-empty PESEL. The utworz* helpers
 * then fill its cells at the fixed column indexes declared below. All date cells share one style,
 * created once per workbook, and the finished workbook is serialized into a ByteArrayOutputStream
 * for the caller.
 */
package pl.ixranix.alimenty.service.big.impl;

import com.google.common.base.Strings;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.List;

import lombok.NonNull;

import org.apache.poi.hssf.usermodel.HSSFCell;
import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.CellStyle;
import org.apache.poi.ss.usermodel.CreationHelper;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import pl.ixranix.alimenty.dao.OsobaDAO;
import pl.ixranix.alimenty.model.Adres;
import pl.ixranix.alimenty.model.DluznikInfoODlugu;
import pl.ixranix.alimenty.model.Osoba;
import pl.ixranix.alimenty.service.big.TworcaDokumentuXsltKBIG;

@Service
public class TworcaDokumentuXsltKBIGPOI implements TworcaDokumentuXsltKBIG {

    /**
     * Zero-based column indexes, paired with fixed values written into every row; columns not
     * listed here get no cell at all.
     */
    private static final int ZOBOWIAZANIE_ALIMENTACYJNE = 23;
    private static final int INDEX_NUMER_REFERENCYJNY = 0;
    private static final int INDEX_CZY_PUBLIKOWAC_DANE_WIERZYCIELA = 1;
    private static final int TAK_PUBLIKOWAC_DANE_WIERZYCIELA = 1;
    private static final int INDEX_TYTUL_PRAWNY = 2;
    private static final int INDEX_SYMBOL_WALUTY = 5;
    private static final String SYMBOL_WALUTY = "PLN";
    private static final int INDEX_KWOTA_ZALEGLOSCI = 7;
    private static final int INDEX_KOLUMNY_DATA_POWSTANIA_ZALEGLOSCI = 9;
    private static final int INDEX_RODZAJ_OPERACJI = 16;
    private static final int INDEX_RODZAJ_WPISU = 17;
    private static final int INDEX_FORMA_PRAWNA = 18;
    private static final int OSOBA_PRYWATNA = 1;
    private static final int INDEX_KOLUMNY_NIP = 19;
    private static final int INDEX_KOLUMNY_PESEL = 23;
    private static final int INDEX_KOLUMNY_IMIE = 31;
    private static final int INDEX_KOLUMNY_NAZWISKO = 32;
    private static final String KOD_PANSTWA_PL = "POL";
    private static final int INDEX_KOLUMNY_ULICA = 33;
    private static final int INDEX_KOLUMNY_NR_DOMU = 34;
    private static final int INDEX_KOLUMNY_NR_LOKALU = 35;
    private static final int INDEX_KOLUMNY_KOD_POCZTOWY = 36;
    private static final int INDEX_KOLUMNY_MIEJSCOWOSC = 37;
    private static final int INDEX_KOLUMNY_KOD_PANSTWA = 38;
    /**
     * Spring-injected; called once for each input record to load its debtor by id.
     */
    @Autowired
    OsobaDAO osobaDAO;

    @Override
    public ByteArrayOutputStream utworzDokument(@NonNull List<DluznikInfoODlugu> informacjaOZobowiazaniach) throws IOException {
        // Rejects a null list before any workbook is built, using the parameter name as the
        // message.
        if (informacjaOZobowiazaniach == null) throw new NullPointerException("informacjaOZobowiazaniach");
        HSSFWorkbook workbook = new HSSFWorkbook();


        HSSFSheet sheet = workbook.createSheet();
        // Created once and shared by every date cell, because each createCellStyle call adds a new
        // style to the workbook.
        CellStyle cellStyle = workbook.createCellStyle();
        CreationHelper createHelper = workbook.getCreationHelper();
        cellStyle.setDataFormat(createHelper.createDataFormat().getFormat("dd.MM.yyyy"));
        // Row 0 is never written, so data starts on the second sheet row. The counter advances
        // only for exported records, so skipped records leave no gaps: with three records where
        // the second is skipped, the other two land on rows 1 and 2.
        int numerWiersza = 1;
        for (DluznikInfoODlugu pozycja : informacjaOZobowiazaniach) {
            Osoba dluznik = osobaDAO.znajdzPoId(pozycja.getIdDluznika());
            if (czyPominacDluznika(pozycja, dluznik)) {
                continue;
            }
            // A record that passes the export and address checks is still dropped when the debtor
            // has no PESEL, so every written row carries one.
            if (Strings.isNullOrEmpty(dluznik.getPesel())) {
                continue;
            }
            HSSFRow wiersz = sheet.createRow(numerWiersza++);
            utworzNumerReferencyjny(pozycja, wiersz);
            utworzCzyPublikowacDaneWierzyciela(wiersz);
            utworzTytulPrawny(wiersz);
            utworzSymbolWaluty(wiersz);
            utworzKwoteZaleglosci(pozycja, wiersz);
            utworzDatePowstaniaZaleglosci(cellStyle, pozycja, wiersz);
            utworzRodzajOperacji(pozycja, wiersz);
            utworzRodzajWpisu(wiersz);
            utworzFormePrawna(wiersz);
            utworzNIP(dluznik, wiersz);
            utworzPesel(dluznik, wiersz);
            utworzKolumneString(wiersz, INDEX_KOLUMNY_IMIE, dluznik.getImie());
            utworzKolumneString(wiersz, INDEX_KOLUMNY_NAZWISKO, dluznik.getNazwisko());
            // Fills the address columns 33 to 38; the filter above already requires a default
            // address.
            utworzDaneAdresowe(dluznik, wiersz);
        }


        // The whole workbook is buffered in memory before it is returned.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        workbook.write(baos);
        return baos;
    }

    /**
     * Without the shared date style, Excel would show the date as a raw serial number. A debt with
     * no known start date leaves the cell empty.
     */
    private void utworzDatePowstaniaZaleglosci(CellStyle cellStyle, DluznikInfoODlugu pozycja, HSSFRow wiersz) {
        if (pozycja.getDataOd() == null) {
            return;
        }
        HSSFCell dataPowstaniaZaleglosciCell = wiersz.createCell(INDEX_KOLUMNY_DATA_POWSTANIA_ZALEGLOSCI);
        dataPowstaniaZaleglosciCell.setCellStyle(cellStyle);
        dataPowstaniaZaleglosciCell.setCellValue(pozycja.getDataOd());
    }

    /**
     * Returns true (skip) when the export flag is null or false, when the debtor has no default
     * address, or when that address's country differs from Adres.KOD_PANSTWA_POLSKA. The flag is
     * checked first, so the debtor's address is not consulted for unflagged records.
     */
    private boolean czyPominacDluznika(DluznikInfoODlugu pozycja, Osoba dluznik) {
        if (pozycja.getCzyEksportowac() == null || !pozycja.getCzyEksportowac()) {
            return true;
        }
        return (dluznik.getAdresDomyslnyDluznika() == null || !dluznik.getAdresDomyslnyDluznika().getPanstwo().equals(Adres.KOD_PANSTWA_POLSKA));
    }

    private void utworzDaneAdresowe(Osoba dluznik, HSSFRow wiersz) {
        Adres adres = dluznik.getAdresDomyslnyDluznika();
        if (adres != null) {
            utworzKolumneString(wiersz, INDEX_KOLUMNY_ULICA, adres.getUlica());
            utworzKolumneString(wiersz, INDEX_KOLUMNY_NR_DOMU, adres.getNrDomu());
            utworzKolumneString(wiersz, INDEX_KOLUMNY_NR_LOKALU, adres.getNrLokalu());
            utworzKolumneString(wiersz, INDEX_KOLUMNY_KOD_POCZTOWY, adres.getKodPocztowy());
            utworzKolumneString(wiersz, INDEX_KOLUMNY_MIEJSCOWOSC, adres.getMiejscowosc());
            // The country column always gets the fixed KOD_PANSTWA_PL value, which agrees with the
            // filter that lets only Polish addresses through.
            utworzKolumneString(wiersz, INDEX_KOLUMNY_KOD_PANSTWA, KOD_PANSTWA_PL);
        }
    }

    private void utworzPesel(Osoba dluznik, HSSFRow wiersz) {
        if (!Strings.isNullOrEmpty(dluznik.getPesel())) {
            utworzKolumneString(wiersz, INDEX_KOLUMNY_PESEL, dluznik.getPesel());
        }
    }

    /**
     * Writes the NIP only when it is non-empty, so a debtor without one has no cell in column 19.
     */
    private void utworzNIP(Osoba dluznik, HSSFRow wiersz) {
        if (!Strings.isNullOrEmpty(dluznik.getNip())) {
            utworzKolumneString(wiersz, INDEX_KOLUMNY_NIP, dluznik.getNip());
        }
    }

    private void utworzFormePrawna(HSSFRow wiersz) {
        utworzKolumneNumeric(wiersz, INDEX_FORMA_PRAWNA, OSOBA_PRYWATNA);
    }

    private void utworzRodzajWpisu(HSSFRow wiersz) {
        utworzKolumneNumeric(wiersz, INDEX_RODZAJ_WPISU, 1.0);
    }

    private void utworzRodzajOperacji(DluznikInfoODlugu pozycja, HSSFRow wiersz) {
        // The operation type comes from the record and is stored as a numeric cell through
        // Double.valueOf.
        utworzKolumneNumeric(wiersz, INDEX_RODZAJ_OPERACJI, Double.valueOf(pozycja.getRodzajOperacji()));
    }

    private void utworzKwoteZaleglosci(DluznikInfoODlugu pozycja, HSSFRow wiersz) {
        utworzKolumneNumeric(wiersz, INDEX_KWOTA_ZALEGLOSCI, pozycja.getKwota());
    }

    private void utworzSymbolWaluty(HSSFRow wiersz) {
        utworzKolumneString(wiersz, INDEX_SYMBOL_WALUTY, SYMBOL_WALUTY);
    }

    private void utworzTytulPrawny(HSSFRow wiersz) {
        utworzKolumneNumeric(wiersz, INDEX_TYTUL_PRAWNY, ZOBOWIAZANIE_ALIMENTACYJNE);
    }

    private void utworzCzyPublikowacDaneWierzyciela(HSSFRow wiersz) {
        utworzKolumneNumeric(wiersz, INDEX_CZY_PUBLIKOWAC_DANE_WIERZYCIELA, TAK_PUBLIKOWAC_DANE_WIERZYCIELA);
    }

    private void utworzNumerReferencyjny(DluznikInfoODlugu pozycja, HSSFRow wiersz) {
        // The debtor's id, not an id specific to the record, serves as the reference number and is
        // written as text.
        utworzKolumneString(wiersz, INDEX_NUMER_REFERENCYJNY, pozycja.getIdDluznika().toString());
    }

    /**
     * Shared writer for numeric cells at any column, despite the parameter name. Int arguments
     * widen to double, so ZOBOWIAZANIE_ALIMENTACYJNE is stored as the number 23.0.
     */
    private void utworzKolumneNumeric(HSSFRow wiersz, int indexNumerReferencyjny, double wartosc) {
        HSSFCell numerReferencyjny = wiersz.createCell(indexNumerReferencyjny);
        numerReferencyjny.setCellValue(wartosc);
    }

    /**
     * Shared writer for text cells at any column index.
     */
    private void utworzKolumneString(HSSFRow wiersz, int indexKolumny, String wartosc) {
        HSSFCell waluta = wiersz.createCell(indexKolumny);
        waluta.setCellValue(wartosc);
    }
}
