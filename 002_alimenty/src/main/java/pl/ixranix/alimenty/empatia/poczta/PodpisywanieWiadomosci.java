/*
 * Produces a signed copy of a stored outgoing letter. The letter's XML is parsed, and an
 * RSA-SHA256 XML signature is appended to its root and signed with the private key and certificate
 * from the configured PKCS#12 keystore. The serialized result is then saved next to the letter.
 * Each attachment gets its own SHA-256 reference, and its bytes are supplied to the signature from
 * memory.
 */
package pl.ixranix.alimenty.empatia.poczta;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.net.URI;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.security.PrivateKey;
import java.security.cert.X509Certificate;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.enterprise.context.ApplicationScoped;
import javax.inject.Inject;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.apache.xml.security.Init;
import org.apache.xml.security.algorithms.MessageDigestAlgorithm;
import org.apache.xml.security.signature.XMLSignature;
import org.apache.xml.security.transforms.Transforms;
import org.w3c.dom.Document;

import pl.ixranix.alimenty.empatia.beans.Ustawienia;
import pl.ixranix.alimenty.empatia.mapper.EmpatiaPocztaMapper;
import pl.ixranix.alimenty.empatia.mapper.EmpatiaPocztaZalacznikMapper;
import pl.ixranix.alimenty.empatia.model.EmpatiaPoczta;
import pl.ixranix.alimenty.empatia.model.EmpatiaPocztaZalacznik;
import pl.ixranix.empatia.utils.PKCS12Utils;

/**
 * Podpisuje dokument wiadomości wychodzącej kluczem systemu dziedzinowego (ten sam magazyn kluczy co
 * wywołania usług Empatii): podpis XML otoczony w dokumencie, z odwołaniami "file:nazwa" do załączników
 * wiadomości, rozwiązywanymi z ich treści.
 */
@ApplicationScoped
public class PodpisywanieWiadomosci {

    @Inject
    private Ustawienia ustawienia;

    @Inject
    private EmpatiaPocztaMapper empatiaPocztaMapper;

    @Inject
    private EmpatiaPocztaZalacznikMapper empatiaPocztaZalacznikMapper;

    /** Stores the signed copy of a saved letter, over its document and its stored attachments. */
    public void zapiszPodpisana(EmpatiaPoczta poczta) throws Exception {
        // podpisz runs before wstawPodpisana, so if reading the keystore, parsing or signing
        // throws, nothing is stored and the exception reaches the caller.
        empatiaPocztaMapper.wstawPodpisana(poczta.getId(),
                podpisz(poczta.getWiadomosc(), empatiaPocztaZalacznikMapper.znajdzZalacznikiDlaPoczty(poczta.getId())));
    }

    private byte[] podpisz(byte[] wiadomosc, List<EmpatiaPocztaZalacznik> zalaczniki) throws Exception {
        // Santuario needs this initialisation before any XMLSignature or Transforms object is
        // created, and it is done on every signing.
        Init.init();
        // The keystore is loaded anew on each call rather than cached in the bean.
        KeyStore magazyn = PKCS12Utils.load(Paths.get(ustawienia.getKeystoreFile()), ustawienia.getKeystorePassword());
        PrivateKey klucz = (PrivateKey) magazyn.getKey(ustawienia.getKluczAlias(), ustawienia.getKluczHaslo().toCharArray());
        DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
        // Namespace awareness is needed so that exclusive canonicalisation and the signature
        // namespace are handled correctly.
        dbf.setNamespaceAware(true);
        Document dokument = dbf.newDocumentBuilder().parse(new ByteArrayInputStream(wiadomosc));

        XMLSignature podpis = new XMLSignature(dokument, null, XMLSignature.ALGO_ID_SIGNATURE_RSA_SHA256);
        // The signature element is appended before signing; the enveloped-signature transform then
        // leaves it out of the digest of the document it sits in.
        dokument.getDocumentElement().appendChild(podpis.getElement());
        Transforms transformacje = new Transforms(dokument);
        transformacje.addTransform(Transforms.TRANSFORM_ENVELOPED_SIGNATURE);
        transformacje.addTransform(Transforms.TRANSFORM_C14N_EXCL_OMIT_COMMENTS);
        podpis.addDocument("", transformacje, MessageDigestAlgorithm.ALGO_ID_DIGEST_SHA256);
        Map<URI, byte[]> tresci = new HashMap<>();
        for (EmpatiaPocztaZalacznik zalacznik : zalaczniki) {
            // The reference URI and the map key are built from the same string, so each
            // attachment's bytes are registered under exactly the URI that is digested.
            String uri = "file:" + zalacznik.getNazwaPlikuURIEncoded();
            tresci.put(URI.create(uri), zalacznik.getZalacznik());
            podpis.addDocument(uri, null, MessageDigestAlgorithm.ALGO_ID_DIGEST_SHA256);
        }
        podpis.addResourceResolver(new StaticResourceResolverSpi(tresci));
        // The certificate stored under the same alias as the key is embedded in the signature's
        // KeyInfo.
        podpis.addKeyInfo((X509Certificate) magazyn.getCertificate(ustawienia.getKluczAlias()));
        podpis.sign(klucz);

        ByteArrayOutputStream wynik = new ByteArrayOutputStream();
        // An identity transformer writes the signed DOM back to bytes.
        TransformerFactory.newInstance().newTransformer().transform(new DOMSource(dokument), new StreamResult(wynik));
        return wynik.toByteArray();
    }
}
