// Stand-in written from the callers: CRD document structure types (struktura 2009/11/16).
@XmlSchema(namespace = "http://crd.gov.pl/xml/schematy/struktura/2009/11/16/", elementFormDefault = XmlNsForm.QUALIFIED)
package pl.gov.crd.xml.schematy.struktura._2009._11._16;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
