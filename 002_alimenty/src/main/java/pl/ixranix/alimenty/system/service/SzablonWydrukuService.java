/*
 * Saves and deletes print templates in two forms. Text templates have their content and FTL blocks
 * stored through the mappers. File templates are backed by an uploaded file kept in the FileUtils
 * template directory. Every file path goes through sciezkaDoPliku, which refuses names that
 * resolve outside that directory. In the @Transactional file methods, the file is written or
 * deleted before the mapper call, and a rollback covers only the database row, not the file.
 */
package pl.ixranix.alimenty.system.service;

import com.google.common.base.Strings;
import com.google.common.io.ByteStreams;
import com.google.common.io.MoreFiles;

import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.enterprise.context.ApplicationScoped;
import javax.inject.Inject;

import org.mybatis.cdi.Transactional;
import org.primefaces.model.file.UploadedFile;

import pl.ixranix.alimenty.mapper.BlokFtlMapper;
import pl.ixranix.alimenty.mapper.SzablonWydrukuMapper;
import pl.ixranix.alimenty.model.BlokFtl;
import pl.ixranix.alimenty.model.SzablonWydruku;
import pl.ixranix.alimenty.utils.FileUtils;

@ApplicationScoped
public class SzablonWydrukuService {
    @Inject
    private SzablonWydrukuMapper szablonWydrukuMapper;
    @Inject
    private BlokFtlMapper blokFtlMapper;
    @Inject
    private FileUtils fileUtils;

    /**
     * Cleans the content, inserts or updates the template, then updates existing blocks and
     * inserts new ones. New blocks take szablonWydruku.getId(), so for a new template they depend
     * on wstaw having set the id on the object. getBlokiFtl must not be null. Blocks dropped from
     * the list are not removed here; usunBlokFtl does that.
     */
    public void zapisz(SzablonWydruku szablonWydruku) {
        szablonWydruku.setTresc(popraw(szablonWydruku.getTresc()));
        if (szablonWydruku.getId() == null) {
            szablonWydrukuMapper.wstaw(szablonWydruku);
        } else {
            szablonWydrukuMapper.aktualizuj(szablonWydruku);
        }
        for (BlokFtl blokFtl : szablonWydruku.getBlokiFtl()) {
            if (blokFtl.getId() != null) {
                blokFtlMapper.aktualizuj(blokFtl);
            } else {
                blokFtl.setIdSzablonu(szablonWydruku.getId());
                blokFtlMapper.wstaw(blokFtl);
            }
        }
    }

    @Transactional
    public void zapisz(SzablonWydruku szablonWydruku, UploadedFile plik) throws IOException {
        // A new template requires an upload, because plik.getFileName() is called without a null
        // check.
        if (szablonWydruku.getId() == null) {
            szablonWydruku.setNazwaPliku(plik.getFileName());
            zapiszPlik(szablonWydruku, plik);
            szablonWydrukuMapper.wstaw(szablonWydruku);
        } else {
            // On update, the file is replaced only when a non-empty upload is given. The old file
            // is deleted first if a name was stored, then the new name is set and written. Without
            // an upload, only the row is updated.
            if (plik != null && !Strings.isNullOrEmpty(plik.getFileName())) {
                if (!Strings.isNullOrEmpty(szablonWydruku.getNazwaPliku())) {
                    usunPlik(szablonWydruku);
                }
                szablonWydruku.setNazwaPliku(plik.getFileName());
                zapiszPlik(szablonWydruku, plik);
            }
            szablonWydrukuMapper.aktualizuj(szablonWydruku);
        }
    }

    @Transactional
    public void usun(SzablonWydruku szablonWydruku) throws IOException {
        if (!Strings.isNullOrEmpty(szablonWydruku.getNazwaPliku())) {
            usunPlik(szablonWydruku);
        }
        szablonWydrukuMapper.usun(szablonWydruku.getId());
    }

    public void usunBlokFtl(BlokFtl blokFtl) {
        blokFtlMapper.kasuj(blokFtl.getId());
    }

    /**
     * Normalizes the absolute directory and the resolved name, and throws IllegalArgumentException
     * when the result leaves the directory. For example, "../x.odt" is refused, while "a/b.odt" is
     * accepted. The path returned is the unnormalized katalog.resolve(nazwa).
     */
    public Path sciezkaDoPliku(SzablonWydruku szablonWydruku) {
        Path katalog = fileUtils.getKatalogSzablonowWydrukuOO();
        String nazwa = szablonWydruku.getNazwaPliku();
        Path baza = katalog.toAbsolutePath().normalize();
        if (!baza.resolve(nazwa).normalize().startsWith(baza)) {
            throw new IllegalArgumentException("Nieprawidłowa nazwa pliku: " + nazwa);
        }
        return katalog.resolve(nazwa);
    }

    private void zapiszPlik(SzablonWydruku szablonWydruku, UploadedFile plik) throws IOException {
        Path sciezka = sciezkaDoPliku(szablonWydruku);
        // Creates missing parent directories, which is needed when the name contains subfolders.
        MoreFiles.createParentDirectories(sciezka);
        try (InputStream in = plik.getInputStream()) {
            // Reads the whole upload into memory and overwrites any existing file of that name.
            Files.write(sciezka, ByteStreams.toByteArray(in));
        }
    }

    private void usunPlik(SzablonWydruku szablonWydruku) throws IOException {
        Path sciezka = sciezkaDoPliku(szablonWydruku);
        Files.deleteIfExists(sciezka);
    }

    /**
     * Usuwa znaczniki HTML z wnętrza wyrażeń ${...} w treści szablonu.
     *
     * @param txt treść szablonu
     * @return poprawiona treść
     */
    private String popraw(String txt) {
        // For example, "${<b>osoba</b> }" becomes "${osoba}", and text outside ${...} is left as
        // it is. The lookbehind and lookahead keep "${" and "}" out of the match, so only the
        // inner text is replaced. quoteReplacement stops "$" or "\" in that text from being read
        // as group references. Because ".*?" does not cross line breaks, an expression spanning
        // lines is not changed.
        StringBuffer sb = new StringBuffer();
        Pattern p = Pattern.compile("(?<=\\$\\{).*?(?=\\})");
        Matcher m = p.matcher(txt);
        while (m.find()) {
            m.appendReplacement(sb, Matcher.quoteReplacement(m.group().replaceAll("<.*?>", "").trim()));
        }
        m.appendTail(sb);
        return sb.toString();
    }
}
