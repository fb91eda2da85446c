// Stand-in written from the callers: MF country code type of the eD type definitions (2020/07/06).
@XmlSchema(namespace = "http://crd.gov.pl/xml/schematy/dziedzinowe/mf/2020/07/06/ed/definicjetypy/", elementFormDefault = XmlNsForm.QUALIFIED)
package pl.gov.crd.xml.schematy.dziedzinowe.mf._2020._07._06.ed.definicjetypy;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
