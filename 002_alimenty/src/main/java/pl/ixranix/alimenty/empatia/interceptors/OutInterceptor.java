/*
 * Supplies the outbound WS-Security interceptor with the keystore (Crypto) it works with,
 * resolving it from the message context. loadCrypto first looks for an object referenced by id,
 * which may be a ready Crypto or Properties to build one from. Only if that yields nothing does it
 * fall back to a properties file. loadSignatureCrypto feeds it the signature key names.
 */
package pl.ixranix.alimenty.empatia.interceptors;

import java.util.Map;
import java.util.Properties;

import lombok.extern.log4j.Log4j2;

import org.apache.cxf.ws.security.wss4j.WSS4JOutInterceptor;
import org.apache.wss4j.common.crypto.Crypto;
import org.apache.wss4j.common.crypto.CryptoFactory;
import org.apache.wss4j.common.ext.WSSecurityException;
import org.apache.wss4j.dom.handler.RequestData;

@Log4j2
public class OutInterceptor extends WSS4JOutInterceptor {

    public OutInterceptor(Map<String, Object> props) {
        super(props);
    }

    /**
     * Makes signature keystore loading public. The two strings are the configuration keys whose
     * values name the reference id and the properties file, not those values themselves.
     */
    public Crypto loadSignatureCrypto(RequestData requestData) throws WSSecurityException {
        return loadCrypto(
                "signaturePropFile", "signaturePropRefId", requestData
        );
    }

    @Override
    protected Crypto loadCrypto(
            String cryptoPropertyFile,
            String cryptoPropertyRefId,
            RequestData requestData
    ) throws WSSecurityException {
        Object msgContext = requestData.getMsgContext();
        Crypto crypto = null;

        // Try to load the keystore from the specified crypto reference id
        String refId = getString(cryptoPropertyRefId, msgContext);
        if (refId != null) {
            // Any other type, or a missing property, leaves crypto null, which triggers the
            // warning and the file fallback.
            Object refValue = getProperty(msgContext, refId);
            if (refValue instanceof Properties) {
                crypto = CryptoFactory.getInstance((Properties) refValue);
            } else if (refValue instanceof Crypto) {
                crypto = (Crypto) refValue;
            }

            if (crypto == null) {
                log.warn(
                        "The Crypto reference " + refId + " specified by "
                                + cryptoPropertyRefId + " could not be loaded"
                );
            }
        }

        // Try to load the keystore from the specified crypto property file
        if (crypto == null) {
            String propFileName = getString(cryptoPropertyFile, msgContext);
            if (propFileName != null) {
                crypto = loadCryptoFromPropertiesFile(propFileName, requestData);
                if (crypto == null) {
                    log.warn(
                            "The Crypto properties file " + propFileName + " specified by "
                                    + cryptoPropertyFile + " could not be loaded or found"
                    );
                }

            }
        }

        // Null when neither source is configured or loadable, so the caller gets null rather than
        // an exception.
        return crypto;
    }
}
