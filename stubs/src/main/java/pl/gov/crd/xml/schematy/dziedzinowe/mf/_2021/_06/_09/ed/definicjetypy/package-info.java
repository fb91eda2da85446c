// Stand-in written from the callers: MF country code type of the eD type definitions (2021/06/09).
@XmlSchema(namespace = "http://crd.gov.pl/xml/schematy/dziedzinowe/mf/2021/06/09/ed/definicjetypy/", elementFormDefault = XmlNsForm.QUALIFIED)
package pl.gov.crd.xml.schematy.dziedzinowe.mf._2021._06._09.ed.definicjetypy;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
