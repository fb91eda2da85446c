// Stand-in written from the callers: body (JSON) of the eTW request that submits an encrypted, gzipped title.
package pl.ixranix.tytul_wykonawczy_elektroniczny.model;

import pl.ixranix.tytul_wykonawczy_elektroniczny.utils.AesUtils;

/**
 * The constructor builds the whole tree, so the sender only fills the content, the IV and the
 * encrypted key. Binary values travel as Base64 text; the algorithms are those of AesUtils.
 */
public class EtwApiRequest {

    private EtwDocument etwDocument = new EtwDocument();

    public EtwDocument getEtwDocument() {
        return etwDocument;
    }

    public void setEtwDocument(EtwDocument etwDocument) {
        this.etwDocument = etwDocument;
    }

    public EtwApiRequest() {
    }

    public EtwApiRequest(WersjaEtw wersja) {
        etwDocument.getDocument().setFormCode(wersja.getKodFormularza());
        etwDocument.getDocument().setSchemaVersion(wersja.getWersjaSchemy());
    }

    public static class EtwDocument {

        private Document document = new Document();
        private Encryption encryption = new Encryption();

        public Document getDocument() {
            return document;
        }

        public void setDocument(Document document) {
            this.document = document;
        }

        public Encryption getEncryption() {
            return encryption;
        }

        public void setEncryption(Encryption encryption) {
            this.encryption = encryption;
        }
    }

    public static class Document {

        private String formCode;
        private String schemaVersion;
        private FormContent formContent = new FormContent();

        public String getFormCode() {
            return formCode;
        }

        public void setFormCode(String formCode) {
            this.formCode = formCode;
        }

        public String getSchemaVersion() {
            return schemaVersion;
        }

        public void setSchemaVersion(String schemaVersion) {
            this.schemaVersion = schemaVersion;
        }

        public FormContent getFormContent() {
            return formContent;
        }

        public void setFormContent(FormContent formContent) {
            this.formContent = formContent;
        }
    }

    public static class FormContent {

        private String compression = "GZIP";
        private String content;

        public String getCompression() {
            return compression;
        }

        public void setCompression(String compression) {
            this.compression = compression;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }

    public static class Encryption {

        private EncryptionDetails encryptionDetails = new EncryptionDetails();
        private EncryptionKey encryptionKey = new EncryptionKey();

        public EncryptionDetails getEncryptionDetails() {
            return encryptionDetails;
        }

        public void setEncryptionDetails(EncryptionDetails encryptionDetails) {
            this.encryptionDetails = encryptionDetails;
        }

        public EncryptionKey getEncryptionKey() {
            return encryptionKey;
        }

        public void setEncryptionKey(EncryptionKey encryptionKey) {
            this.encryptionKey = encryptionKey;
        }
    }

    public static class EncryptionDetails {

        private Aes aes = new Aes();

        public Aes getAes() {
            return aes;
        }

        public void setAes(Aes aes) {
            this.aes = aes;
        }
    }

    public static class Aes {

        private String algorithm = AesUtils.AES_TRANSFORMACJA;
        private int keySize = AesUtils.AES_DLUGOSC_KLUCZA;
        private AesIV aesIV = new AesIV();

        public String getAlgorithm() {
            return algorithm;
        }

        public void setAlgorithm(String algorithm) {
            this.algorithm = algorithm;
        }

        public int getKeySize() {
            return keySize;
        }

        public void setKeySize(int keySize) {
            this.keySize = keySize;
        }

        public AesIV getAesIV() {
            return aesIV;
        }

        public void setAesIV(AesIV aesIV) {
            this.aesIV = aesIV;
        }
    }

    public static class AesIV {

        private String iv;

        public String getIv() {
            return iv;
        }

        public void setIv(String iv) {
            this.iv = iv;
        }
    }

    public static class EncryptionKey {

        private String algorithm = AesUtils.RSA_TRANSFORMACJA;
        private String key;

        public String getAlgorithm() {
            return algorithm;
        }

        public void setAlgorithm(String algorithm) {
            this.algorithm = algorithm;
        }

        public String getKey() {
            return key;
        }

        public void setKey(String key) {
            this.key = key;
        }
    }
}
