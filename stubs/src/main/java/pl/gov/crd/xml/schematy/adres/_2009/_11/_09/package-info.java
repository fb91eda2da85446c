// Stand-in written from the callers: CRD address types (adres 2009/11/09).
@XmlSchema(namespace = "http://crd.gov.pl/xml/schematy/adres/2009/11/09/", elementFormDefault = XmlNsForm.QUALIFIED)
package pl.gov.crd.xml.schematy.adres._2009._11._09;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
