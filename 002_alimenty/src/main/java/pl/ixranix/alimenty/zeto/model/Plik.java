/*
 * Wraps a file's bytes with its name, MIME type and size, filled either from a PrimeFaces upload
 * or from an HTML printout string, and turns them into a Zalacznik attachment carrying the
 * extension, an MD5 digest and the Base64-encoded content.
 */
package pl.ixranix.alimenty.zeto.model;

import com.google.common.hash.Hashing;
import com.google.common.io.BaseEncoding;
import com.google.common.io.Files;
import com.google.common.net.MediaType;

import java.nio.charset.StandardCharsets;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.NonNull;

import org.primefaces.model.file.UploadedFile;

import pl.koszalin.zeto.ws.adas.Zalacznik;

@Data
@AllArgsConstructor
@NoArgsConstructor
public class Plik {
	private byte[] zawartosc;
	@NonNull
	private String nazwa;
	@NonNull
	private String mime;
	@NonNull
	private long rozmiar;

	public Plik(UploadedFile plik) {
		nazwa = plik.getFileName();
		mime = plik.getContentType();
		rozmiar = plik.getSize();
		zawartosc = plik.getContent();
	}

	public Zalacznik getZalacznik() {
		Zalacznik zalacznik = new Zalacznik();
		zalacznik.setMIME(mime);
		zalacznik.setROZMIAR(rozmiar);
		// The extension is the part after the last dot, so "wydruk.html" gives "html".
		zalacznik.setROZSZERZENIE(Files.getFileExtension(nazwa));
		String md5 = Hashing.md5().hashBytes(zawartosc).toString();
		zalacznik.setSKROT(md5);
		String base64 = BaseEncoding.base64().encode(zawartosc);
		zalacznik.setZAWARTOSC(base64);
		return zalacznik;
	}

	public Plik(String wydruk) {
		byte[] zawartosc = wydruk.getBytes(StandardCharsets.UTF_8);
		this.zawartosc = zawartosc;
		mime = MediaType.HTML_UTF_8.toString();
		nazwa = "wydruk.html";
		// Size counts UTF-8 bytes, not characters, so a two-byte letter adds 2.
		rozmiar = zawartosc.length;
	}
}
