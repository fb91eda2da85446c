// Stand-in written from the callers: CRD person types (osoba 2009/11/16).
@XmlSchema(namespace = "http://crd.gov.pl/xml/schematy/osoba/2009/11/16/", elementFormDefault = XmlNsForm.QUALIFIED)
package pl.gov.crd.xml.schematy.osoba._2009._11._16;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
