<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="stripes" uri="http://stripes.sourceforge.net/stripes.tld" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<stripes:form beanclass="pl.ixranix.alimenty.action.decyzja.wierzyciel.wsNaleznosci.DecyzjaNaleznosciAction" partial="true">
<table border="1">
    <tr><th>Rodzaj należności</th><th>Dotyczy świadczenia</th><th>Forma zwrotu</th><th>Potrącane ze świadczenia</th><th>Kwota</th><th>Odsetki</th>
        <th>Termin spłaty</th><th>Data wpłaty</th><th>Odejmij odsetki</th></tr>
    <c:forEach items="${actionBean.pozycje}" varStatus="i">
        <tr>
            <td><stripes:hidden name="pozycje[${i.index}].id"/>
                <stripes:select name="pozycje[${i.index}].rodzajNaleznosci"><stripes:options-enumeration enum="pl.ixranix.alimenty.model.enums.RodzajNaleznosci"/></stripes:select></td>
            <td><stripes:select name="pozycje[${i.index}].dotyczySwiadczeniaId">
                <stripes:options-collection collection="${actionBean.swiadczeniaNienalezniePobrane}" value="id" label="nazwaSwiadczenia"/></stripes:select></td>
            <td><stripes:select name="pozycje[${i.index}].formaZwrotu"><stripes:options-enumeration enum="pl.ixranix.alimenty.model.enums.TypNaleznosci" label="nazwa"/></stripes:select></td>
            <td><stripes:select name="pozycje[${i.index}].potracaneZeSwiadczeniaId"><stripes:option value=""/>
                <stripes:options-collection collection="${actionBean.swiadczeniaDoPotracenia}" value="id" label="nazwaSwiadczenia"/></stripes:select></td>
            <td><stripes:text name="pozycje[${i.index}].kwotaRaty"/></td>
            <td><stripes:text name="pozycje[${i.index}].kwotaOdsetek"/></td>
            <td><stripes:text name="pozycje[${i.index}].terminSplaty"/></td>
            <td><stripes:text name="pozycje[${i.index}].dataWplaty"/></td>
            <td><stripes:checkbox name="pozycje[${i.index}].odejmijOdsetki"/></td>
        </tr>
    </c:forEach>
</table>
<p>Odsetki na dzień <stripes:text name="odsetkiNaDzien"/> <stripes:submit name="podpowiedzOdsetki" value="Wylicz odsetki" onclick="return fragment(this, 'pozycje');"/> ${actionBean.wyliczoneOdsetki}</p>
</stripes:form>
