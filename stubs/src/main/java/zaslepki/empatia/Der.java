package zaslepki.empatia;

import java.io.ByteArrayOutputStream;
import java.math.BigInteger;
import java.security.GeneralSecurityException;
import java.security.PrivateKey;
import java.security.Signature;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.TimeZone;

import javax.security.auth.x500.X500Principal;

/**
 * Stand-in helper of the certification service: reads the public key of a PKCS#10 request and
 * writes an X.509 v3 certificate (DER) signed SHA256withRSA, with the JDK alone.
 */
final class Der {

    private static final byte[] SHA256_Z_RSA = {
            0x30, 0x0D, 0x06, 0x09, 0x2A, (byte) 0x86, 0x48, (byte) 0x86, (byte) 0xF7, 0x0D, 0x01, 0x01, 0x0B, 0x05, 0x00};

    private Der() {
    }

    /** The SubjectPublicKeyInfo of a PKCS#10 request: the third element of its CertificationRequestInfo. */
    static byte[] kluczZadania(byte[] csr) {
        int[] info = wnetrze(csr, 0);          // CertificationRequest
        int[] pole = wnetrze(csr, info[0]);    // CertificationRequestInfo
        int poz = pole[0];
        poz = koniec(csr, poz);                // version
        poz = koniec(csr, poz);                // subject
        return Arrays.copyOfRange(csr, poz, koniec(csr, poz));
    }

    static byte[] certyfikat(X500Principal wystawca, X500Principal podmiot, byte[] klucz, BigInteger numer,
            Date od, Date doDnia, PrivateKey kluczWystawcy) throws GeneralSecurityException {
        byte[] tbs = sekwencja(
                element(0xA0, element(0x02, new byte[] {2})),
                element(0x02, numer.toByteArray()),
                SHA256_Z_RSA,
                wystawca.getEncoded(),
                sekwencja(czas(od), czas(doDnia)),
                podmiot.getEncoded(),
                klucz);
        Signature podpis = Signature.getInstance("SHA256withRSA");
        podpis.initSign(kluczWystawcy);
        podpis.update(tbs);
        byte[] wartosc = podpis.sign();
        byte[] bity = new byte[wartosc.length + 1];
        System.arraycopy(wartosc, 0, bity, 1, wartosc.length);
        return sekwencja(tbs, SHA256_Z_RSA, element(0x03, bity));
    }

    private static byte[] czas(Date data) {
        SimpleDateFormat format = new SimpleDateFormat("yyMMddHHmmss'Z'");
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return element(0x17, format.format(data).getBytes());
    }

    /** {start of the contents, end of the contents} of the element at poz. */
    private static int[] wnetrze(byte[] der, int poz) {
        int dlugosc = der[poz + 1] & 0xFF;
        int start = poz + 2;
        if (dlugosc > 0x7F) {
            int bajty = dlugosc & 0x7F;
            dlugosc = 0;
            for (int i = 0; i < bajty; i++) {
                dlugosc = (dlugosc << 8) | (der[start + i] & 0xFF);
            }
            start += bajty;
        }
        return new int[] {start, start + dlugosc};
    }

    private static int koniec(byte[] der, int poz) {
        return wnetrze(der, poz)[1];
    }

    private static byte[] sekwencja(byte[]... czesci) {
        ByteArrayOutputStream zawartosc = new ByteArrayOutputStream();
        for (byte[] c : czesci) {
            zawartosc.write(c, 0, c.length);
        }
        return element(0x30, zawartosc.toByteArray());
    }

    private static byte[] element(int znacznik, byte[] zawartosc) {
        ByteArrayOutputStream wynik = new ByteArrayOutputStream();
        wynik.write(znacznik);
        int n = zawartosc.length;
        if (n < 0x80) {
            wynik.write(n);
        } else if (n < 0x100) {
            wynik.write(0x81);
            wynik.write(n);
        } else {
            wynik.write(0x82);
            wynik.write(n >> 8);
            wynik.write(n & 0xFF);
        }
        wynik.write(zawartosc, 0, n);
        return wynik.toByteArray();
    }
}
