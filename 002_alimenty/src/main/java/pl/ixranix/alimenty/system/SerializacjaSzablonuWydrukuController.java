/*
 * Exports a print template to a file with Java serialization and imports such a file back into the
 * database. serializuj prepares the template's FTL blocks for serialization, writes the object and
 * sends the bytes as a download. deserializuj reads an uploaded file through a class filter,
 * inserts the template and then its blocks under the template's id, and opens the imported
 * template's edit view. Any failure during import is logged and shown as a global message.
 */
package pl.ixranix.alimenty.system;

import static com.google.common.base.Preconditions.checkNotNull;
import static org.omnifaces.util.Faces.redirect;
import static org.omnifaces.util.Faces.sendFile;
import static org.omnifaces.util.Messages.addGlobalError;

import java.io.ByteArrayOutputStream;
import java.io.ObjectInputFilter;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import javax.enterprise.context.RequestScoped;
import javax.inject.Inject;
import javax.inject.Named;

import lombok.SneakyThrows;
import lombok.extern.log4j.Log4j2;

import org.primefaces.event.FileUploadEvent;
import org.primefaces.model.file.UploadedFile;

import pl.ixranix.alimenty.mapper.BlokFtlMapper;
import pl.ixranix.alimenty.mapper.SzablonWydrukuMapper;
import pl.ixranix.alimenty.model.SzablonWydruku;
import pl.ixranix.common.i18n.Transliterator;

@RequestScoped
@Named
@Log4j2
public class SerializacjaSzablonuWydrukuController {

    @Inject
    private SzablonWydrukuMapper szablonWydrukuMapper;

    @Inject
    private BlokFtlMapper blokFtlMapper;

    @SneakyThrows
    public void serializuj(SzablonWydruku szablonWydruku) {
        szablonWydruku.przygotujBlokiFtlDoSerializacji();
        try (
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                ObjectOutputStream out = new ObjectOutputStream(baos);
        ) {
            out.writeObject(szablonWydruku);
            // The template name is romanized to build the file name, and true sends the file as an
            // attachment download.
            sendFile(baos.toByteArray(), Transliterator.romanize(szablonWydruku.getNazwa()) + ".ser", true);
        }
    }

    public void deserializuj(FileUploadEvent fileUploadEvent) {
        UploadedFile plik = fileUploadEvent.getFile();
        try (ObjectInputStream is = new ObjectInputStream(plik.getInputStream());) {
            // Filter checks that carry no class are left undecided for other limits; any class
            // outside KLASY_EKSPORTU is rejected, which makes readObject throw and sends control
            // to the catch block.
            is.setObjectInputFilter(info -> info.serialClass() == null ? ObjectInputFilter.Status.UNDECIDED
                    : SzablonWydruku.KLASY_EKSPORTU.contains(info.serialClass()) ? ObjectInputFilter.Status.ALLOWED : ObjectInputFilter.Status.REJECTED);

            SzablonWydruku sw = (SzablonWydruku) is.readObject();
            checkNotNull(sw);
            szablonWydrukuMapper.wstaw(sw);
            // Blocks are inserted after the template so that each can carry the template's id as
            // it stands after the insert.
            sw.getBlokiFtlZserializowane().forEach(blok -> {
                blok.setIdSzablonu(sw.getId());
                blokFtlMapper.wstaw(blok);
            });
            redirect("jsf/system/szablonyWydruku/szablonWydruku.xhtml?szablonWydruku=%s", sw.getId().toString());
        } catch (Exception e) {
            log.error(e, e);
            addGlobalError("Wystąpił błąd przy imporcie szablonu wydruku!<br/>Proszę sprawdzić czy podano prawidłowy plik eksportu.");
        }
    }
}
