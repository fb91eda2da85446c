// Stand-in for a JAXB class generated from the W3C XML Encryption schema (org.w3._2001._04.xmlenc_.EncryptedDataType), written from the callers.
package org.w3._2001._04.xmlenc_;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAnyAttribute;
import javax.xml.bind.annotation.XmlAnyElement;
import javax.xml.bind.annotation.XmlType;
import javax.xml.namespace.QName;

import org.w3c.dom.Element;

/**
 * xenc:EncryptedDataType. The callers only carry it, so its children (EncryptionMethod, KeyInfo,
 * CipherData, EncryptionProperties) and attributes (Id, Type, MimeType, Encoding) are kept as they
 * come, as DOM elements and attribute values, and written back unchanged.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "EncryptedDataType")
public class EncryptedDataType {

    @XmlAnyElement
    protected List<Element> any = new ArrayList<>();

    @XmlAnyAttribute
    protected Map<QName, String> otherAttributes = new HashMap<>();
}
