/*
 * Maps section D.2 of the report to JAXB as twenty-seven required child elements, one per row,
 * each a KwotyKwNienarast value, marshalled in the fixed propOrder sequence. The rows come in nine
 * groups, n = 1 to 9, of D.2_n followed by its two sub-rows D.2_n.1 and D.2_n.2. The class only
 * stores references: it computes no totals and does not compare rows with one another. Callers
 * fill each field through its setter before marshalling and read the fields through the getters
 * after unmarshalling.
 */
package pl.ixranix.alimenty.sprawozdanie.wer4;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * propOrder lists Java field names, not XML names, and fixes the output order; renaming a field
 * without updating this list makes building the JAXB context fail.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "d21",
    "d211",
    "d212",
    "d22",
    "d221",
    "d222",
    "d23",
    "d231",
    "d232",
    "d24",
    "d241",
    "d242",
    "d25",
    "d251",
    "d252",
    "d26",
    "d261",
    "d262",
    "d27",
    "d271",
    "d272",
    "d28",
    "d281",
    "d282",
    "d29",
    "d291",
    "d292"
})
@XmlRootElement(name = "Cz\u0119\u015b\u0107_D.2")
public class Część_D2 {

    // The XML names contain dots, so each field carries its element name explicitly, and the Java
    // name drops the dots, e.g. D.2_1.1 becomes d211. required = true only shapes the schema; a
    // null field is omitted on marshal rather than rejected.
    @XmlElement(name = "D.2_1", required = true)
    protected KwotyKwNienarast d21;
    @XmlElement(name = "D.2_1.1", required = true)
    protected KwotyKwNienarast d211;
    @XmlElement(name = "D.2_1.2", required = true)
    protected KwotyKwNienarast d212;
    @XmlElement(name = "D.2_2", required = true)
    protected KwotyKwNienarast d22;
    @XmlElement(name = "D.2_2.1", required = true)
    protected KwotyKwNienarast d221;
    @XmlElement(name = "D.2_2.2", required = true)
    protected KwotyKwNienarast d222;
    @XmlElement(name = "D.2_3", required = true)
    protected KwotyKwNienarast d23;
    @XmlElement(name = "D.2_3.1", required = true)
    protected KwotyKwNienarast d231;
    @XmlElement(name = "D.2_3.2", required = true)
    protected KwotyKwNienarast d232;
    @XmlElement(name = "D.2_4", required = true)
    protected KwotyKwNienarast d24;
    @XmlElement(name = "D.2_4.1", required = true)
    protected KwotyKwNienarast d241;
    @XmlElement(name = "D.2_4.2", required = true)
    protected KwotyKwNienarast d242;
    @XmlElement(name = "D.2_5", required = true)
    protected KwotyKwNienarast d25;
    @XmlElement(name = "D.2_5.1", required = true)
    protected KwotyKwNienarast d251;
    @XmlElement(name = "D.2_5.2", required = true)
    protected KwotyKwNienarast d252;
    @XmlElement(name = "D.2_6", required = true)
    protected KwotyKwNienarast d26;
    @XmlElement(name = "D.2_6.1", required = true)
    protected KwotyKwNienarast d261;
    @XmlElement(name = "D.2_6.2", required = true)
    protected KwotyKwNienarast d262;
    @XmlElement(name = "D.2_7", required = true)
    protected KwotyKwNienarast d27;
    @XmlElement(name = "D.2_7.1", required = true)
    protected KwotyKwNienarast d271;
    @XmlElement(name = "D.2_7.2", required = true)
    protected KwotyKwNienarast d272;
    @XmlElement(name = "D.2_8", required = true)
    protected KwotyKwNienarast d28;
    @XmlElement(name = "D.2_8.1", required = true)
    protected KwotyKwNienarast d281;
    @XmlElement(name = "D.2_8.2", required = true)
    protected KwotyKwNienarast d282;
    @XmlElement(name = "D.2_9", required = true)
    protected KwotyKwNienarast d29;
    @XmlElement(name = "D.2_9.1", required = true)
    protected KwotyKwNienarast d291;
    @XmlElement(name = "D.2_9.2", required = true)
    protected KwotyKwNienarast d292;

    // Accessor names keep the underscore of the element but drop the dot, so getD2_1 serves D.2_1
    // and getD2_11 serves D.2_1.1 (field d211). With field access JAXB never calls these methods.
    public KwotyKwNienarast getD2_1() {
        return d21;
    }

    // Stores the reference as given; passing null removes D.2_1 from the next marshal.
    public void setD2_1(KwotyKwNienarast value) {
        this.d21 = value;
    }

    public KwotyKwNienarast getD2_11() {
        return d211;
    }

    public void setD2_11(KwotyKwNienarast value) {
        this.d211 = value;
    }

    public KwotyKwNienarast getD2_12() {
        return d212;
    }

    public void setD2_12(KwotyKwNienarast value) {
        this.d212 = value;
    }

    // The second group starts here: D.2_2, with its sub-rows D.2_2.1 and D.2_2.2 in the two
    // accessor pairs that follow.
    public KwotyKwNienarast getD2_2() {
        return d22;
    }

    public void setD2_2(KwotyKwNienarast value) {
        this.d22 = value;
    }

    public KwotyKwNienarast getD2_21() {
        return d221;
    }

    public void setD2_21(KwotyKwNienarast value) {
        this.d221 = value;
    }

    public KwotyKwNienarast getD2_22() {
        return d222;
    }

    public void setD2_22(KwotyKwNienarast value) {
        this.d222 = value;
    }

    public KwotyKwNienarast getD2_3() {
        return d23;
    }

    public void setD2_3(KwotyKwNienarast value) {
        this.d23 = value;
    }

    public KwotyKwNienarast getD2_31() {
        return d231;
    }

    public void setD2_31(KwotyKwNienarast value) {
        this.d231 = value;
    }

    public KwotyKwNienarast getD2_32() {
        return d232;
    }

    public void setD2_32(KwotyKwNienarast value) {
        this.d232 = value;
    }

    public KwotyKwNienarast getD2_4() {
        return d24;
    }

    public void setD2_4(KwotyKwNienarast value) {
        this.d24 = value;
    }

    // getD2_41 reads d241, which is element D.2_4.1; every group joins the digits the same way.
    public KwotyKwNienarast getD2_41() {
        return d241;
    }

    public void setD2_41(KwotyKwNienarast value) {
        this.d241 = value;
    }

    public KwotyKwNienarast getD2_42() {
        return d242;
    }

    public void setD2_42(KwotyKwNienarast value) {
        this.d242 = value;
    }

    // D.2_5 group; as everywhere in this class, the getter hands back the stored object itself, so
    // changes made to it show up in later marshalling.
    public KwotyKwNienarast getD2_5() {
        return d25;
    }

    public void setD2_5(KwotyKwNienarast value) {
        this.d25 = value;
    }

    public KwotyKwNienarast getD2_51() {
        return d251;
    }

    public void setD2_51(KwotyKwNienarast value) {
        this.d251 = value;
    }

    public KwotyKwNienarast getD2_52() {
        return d252;
    }

    public void setD2_52(KwotyKwNienarast value) {
        this.d252 = value;
    }

    public KwotyKwNienarast getD2_6() {
        return d26;
    }

    public void setD2_6(KwotyKwNienarast value) {
        this.d26 = value;
    }

    public KwotyKwNienarast getD2_61() {
        return d261;
    }

    public void setD2_61(KwotyKwNienarast value) {
        this.d261 = value;
    }

    public KwotyKwNienarast getD2_62() {
        return d262;
    }

    public void setD2_62(KwotyKwNienarast value) {
        this.d262 = value;
    }

    public KwotyKwNienarast getD2_7() {
        return d27;
    }

    public void setD2_7(KwotyKwNienarast value) {
        this.d27 = value;
    }

    public KwotyKwNienarast getD2_71() {
        return d271;
    }

    public void setD2_71(KwotyKwNienarast value) {
        this.d271 = value;
    }

    public KwotyKwNienarast getD2_72() {
        return d272;
    }

    public void setD2_72(KwotyKwNienarast value) {
        this.d272 = value;
    }

    public KwotyKwNienarast getD2_8() {
        return d28;
    }

    public void setD2_8(KwotyKwNienarast value) {
        this.d28 = value;
    }

    public KwotyKwNienarast getD2_81() {
        return d281;
    }

    public void setD2_81(KwotyKwNienarast value) {
        this.d281 = value;
    }

    public KwotyKwNienarast getD2_82() {
        return d282;
    }

    public void setD2_82(KwotyKwNienarast value) {
        this.d282 = value;
    }

    // The last group, D.2_9, whose sub-rows are served by getD2_91 and getD2_92 below.
    public KwotyKwNienarast getD2_9() {
        return d29;
    }

    public void setD2_9(KwotyKwNienarast value) {
        this.d29 = value;
    }

    public KwotyKwNienarast getD2_91() {
        return d291;
    }

    public void setD2_91(KwotyKwNienarast value) {
        this.d291 = value;
    }

    // Returns null if D.2_9.2 was absent from the unmarshalled input, since nothing here supplies
    // a default.
    public KwotyKwNienarast getD2_92() {
        return d292;
    }

    // This setter and the others are the only way to populate the section before marshalling, as
    // no constructor takes values.
    public void setD2_92(KwotyKwNienarast value) {
        this.d292 = value;
    }

}
