/*
 * Request-scoped helper that loads one attachment by id and wraps its stored bytes, type, name and
 * size in a PrimeFaces StreamedContent, read through strumien for download.
 */
package pl.ixranix.alimenty.zalacznik;

import java.io.ByteArrayInputStream;
import java.io.Serializable;

import javax.enterprise.context.RequestScoped;
import javax.inject.Inject;
import javax.inject.Named;

import lombok.Getter;

import org.primefaces.model.DefaultStreamedContent;
import org.primefaces.model.StreamedContent;
import org.primefaces.util.SerializableSupplier;

import pl.ixranix.alimenty.mapper.ZalacznikMapper;
import pl.ixranix.alimenty.model.Zalacznik;

@RequestScoped
@Named
public class ZalacznikDoPobrania {

    @Inject
    private ZalacznikMapper zalacznikMapper;
    
    @Getter
    private StreamedContent strumien;

    public void przygotujZalacznikDoSciagniecia(int id) {
        Zalacznik zalacznik = zalacznikMapper.znajdzPoId(id);

        // Every call of the supplier opens a new stream over the same byte array, so the content
        // can be read again; the stored size is narrowed to int for contentLength.
        strumien = DefaultStreamedContent.builder()
             .contentType(zalacznik.getContentType())
             .name(zalacznik.getNazwa())
             .contentLength((int) zalacznik.getRozmiar())
             // the stream supplier must be serializable
             .stream((SerializableSupplier & Serializable) () -> new ByteArrayInputStream(zalacznik.getZalacznik()))
             .build();
    }
}
