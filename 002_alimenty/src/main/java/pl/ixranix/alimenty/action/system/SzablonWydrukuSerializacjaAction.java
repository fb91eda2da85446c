/*
 * Exports a print template (SzablonWydruku) as a Java-serialized file download and imports such a
 * file back into the database. serializuj loads the template by idSzablonuWydruku, prepares its
 * FTL blocks, writes the object into a byte array and streams it under a romanized name.
 * przygotujDeserializacje shows the upload form. deserializuj reads the uploaded plik while
 * resolving only classes listed in SzablonWydruku.KLASY_EKSPORTU, inserts the template and then
 * each of its serialized blocks, and redirects to the template view. Any failure during import
 * becomes a global error on the source page.
 */
package pl.ixranix.alimenty.action.system;

import com.google.common.base.Preconditions;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InvalidClassException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.ObjectStreamClass;

import javax.inject.Inject;

import net.sourceforge.stripes.action.FileBean;
import net.sourceforge.stripes.action.ForwardResolution;
import net.sourceforge.stripes.action.RedirectResolution;
import net.sourceforge.stripes.action.Resolution;
import net.sourceforge.stripes.action.StreamingResolution;
import net.sourceforge.stripes.action.UrlBinding;
import net.sourceforge.stripes.validation.SimpleError;
import net.sourceforge.stripes.validation.Validate;

import pl.ixranix.alimenty.dao.BlokFtlDAO;
import pl.ixranix.alimenty.dao.SzablonWydrukuDAO;
import pl.ixranix.alimenty.generic.DAOException;
import pl.ixranix.alimenty.generic.GenericAction;
import pl.ixranix.alimenty.model.SzablonWydruku;
import pl.ixranix.common.i18n.Transliterator;

@UrlBinding("/SzablonWydrukuSerializacja.action")
public class SzablonWydrukuSerializacjaAction extends GenericAction {

    @Inject
    private SzablonWydrukuDAO szablonWydrukuDAO;
    @Inject
    private BlokFtlDAO blokFtlDAO;

    /**
     * Bound from the request and used only by serializuj to pick the template to export.
     */
    private Integer idSzablonuWydruku;
    @Validate(on = "deserializuj", required = true)
    private FileBean plik;

    public Resolution serializuj() throws DAOException, IOException {
        SzablonWydruku szablonWydruku = szablonWydrukuDAO.znajdzPoId(idSzablonuWydruku);
        // Runs before writeObject, so whatever this sets on the template is part of the written
        // stream and available to getBlokiFtlZserializowane on import.
        szablonWydruku.przygotujBlokiFtlDoSerializacji();

        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        ObjectOutputStream out = new ObjectOutputStream(baos);
        out.writeObject(szablonWydruku);
        // Closing flushes the ObjectOutputStream's buffered bytes into baos. Without it,
        // toByteArray could return an incomplete stream.
        out.close();
        StreamingResolution odpowiedz = new StreamingResolution("text", new ByteArrayInputStream(baos.toByteArray()));
        // The download name is the romanized template name plus ".ser", so it does not depend on
        // the characters of the original name.
        odpowiedz.setFilename(Transliterator.romanize(szablonWydruku.getNazwa()) + ".ser");
        return odpowiedz;
    }

    public Resolution przygotujDeserializacje() {
        return new ForwardResolution("/jsp/system/szablonWydrukuImport.jsp");
    }

    public Resolution deserializuj() throws IOException, ClassNotFoundException, DAOException {
        // The anonymous subclass checks every class descriptor name before loading it. A class
        // that is not on the allow list stops reading with InvalidClassException, which the catch
        // below turns into a user error.
        try (ObjectInputStream wejscie = new ObjectInputStream(plik.getInputStream()) {
                @Override
                protected Class<?> resolveClass(ObjectStreamClass desc) throws IOException, ClassNotFoundException {
                    if (!czyDozwolonaKlasa(desc.getName())) {
                        throw new InvalidClassException(desc.getName(), "Niedozwolona klasa w pliku eksportu");
                    }
                    return super.resolveClass(desc);
                }
            }) {
            // A stream whose root object is null makes checkNotNull throw. A root of another type
            // fails the cast. Both cases end in the catch.
            SzablonWydruku sw = Preconditions.checkNotNull((SzablonWydruku) wejscie.readObject());
            // The template is inserted first because its returned id is needed as the owner id for
            // every block inserted after it.
            Integer idSzablonu = szablonWydrukuDAO.wstaw(sw);
            sw.getBlokiFtlZserializowane().forEach(blok -> {
                blok.setIdSzablonu(idSzablonu);
                blokFtlDAO.wstaw(blok);
            });
            return new RedirectResolution("/jsf/system/szablonyWydruku/szablonWydruku.xhtml")
                    .addParameter("szablonWydruku", idSzablonu);
        } catch (Exception e) {
            e.printStackTrace();
            context.getValidationErrors()
                    .addGlobalError(new SimpleError("Wystąpił błąd przy imporcie szablonu wydruku!<br/>Proszę sprawdzić czy podano prawidłowy plik eksportu."));
            // This returns to the page the form was posted from, so the global error is shown on
            // the import form.
            return context.getSourcePageResolution();
        }
    }

    /**
     * Matching uses the exact fully qualified name from Class.getName. A nested or array class is
     * accepted only if it has its own entry.
     */
    private static boolean czyDozwolonaKlasa(String nazwa) {
        return SzablonWydruku.KLASY_EKSPORTU.stream().anyMatch(klasa -> klasa.getName().equals(nazwa));
    }

    public Integer getIdSzablonuWydruku() {
        return idSzablonuWydruku;
    }

    public void setIdSzablonuWydruku(Integer idSzablonuWydruku) {
        this.idSzablonuWydruku = idSzablonuWydruku;
    }

    public FileBean getPlik() {
        return plik;
    }

    public void setPlik(FileBean plik) {
        this.plik = plik;
    }

}
