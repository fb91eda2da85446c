<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="stripes" uri="http://stripes.sourceforge.net/stripes.tld" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<!DOCTYPE html>
<html>
<head><title>CEIDG - działalność gospodarcza osoby</title></head>
<body>
<h1>CEIDG - działalność gospodarcza osoby</h1>
<stripes:errors/>
<stripes:form beanclass="pl.ixranix.alimenty.empatia.action.ceidg.EmpatiaCEIDG_Udostepnienie_DaneOsoby_Action">
    <table>
        <tr><td>PESEL</td><td><stripes:text name="zadanie.kryteriaWymDaneOsoby.PESEL"/></td></tr>
        <tr><td>NIP</td><td><stripes:text name="zadanie.kryteriaWymDaneOsoby.kryteriaNip"/></td></tr>
        <tr><td>REGON</td><td><stripes:text name="zadanie.kryteriaWymDaneOsoby.kryteriaRegon"/></td></tr>
        <tr><td>Nazwa firmy</td><td><stripes:text name="zadanie.kryteriaWymDaneOsoby.kryteriaNazwaFirmy"/></td></tr>
    </table>
    <stripes:submit name="udostepnijDane" value="Udostępnij dane"/>
</stripes:form>
<c:if test="${not empty actionBean.odpowiedz}">
    <table border="1">
        <tr><th>Firma</th><th>Właściciel</th><th>NIP</th><th>REGON</th><th>Adres</th><th>Status</th><th>Data rozpoczęcia</th></tr>
        <c:forEach items="${actionBean.odpowiedz.dzialalnosc}" var="d">
            <tr><td>${d.nazwaFirmy}</td><td>${d.wlasciciel} (${d.pesel})</td><td>${d.nip}</td><td>${d.regon}</td><td>${d.adres}</td>
                <td>${d.status}</td><td>${d.dataRozpoczecia}</td></tr>
        </c:forEach>
    </table>
</c:if>
</body>
</html>
