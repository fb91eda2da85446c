// Stand-in written from the callers: MF country code type (2023/09/06).
@XmlSchema(namespace = "http://crd.gov.pl/xml/schematy/dziedzinowe/mf/2023/09/06/ed/kodykrajow/", elementFormDefault = XmlNsForm.QUALIFIED)
package pl.gov.crd.xml.schematy.dziedzinowe.mf._2023._09._06.ed.kodykrajow;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
