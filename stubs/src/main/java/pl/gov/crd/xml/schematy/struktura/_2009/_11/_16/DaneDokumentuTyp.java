// Stand-in written from the callers: CRD document structure types (struktura 2009/11/16).
package pl.gov.crd.xml.schematy.struktura._2009._11._16;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DaneDokumentuTyp", propOrder = {})
public class DaneDokumentuTyp implements Serializable {

    private static final long serialVersionUID = 1L;

}
