<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="stripes" uri="http://stripes.sourceforge.net/stripes.tld" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<!DOCTYPE html>
<html>
<head><title>CEPiK - dane pojazdów</title></head>
<body>
<h1>CEPiK - dane pojazdów właściciela wg numeru PESEL</h1>
<stripes:errors/>
<stripes:form beanclass="pl.ixranix.alimenty.empatia.action.cepik.EmpatiaCepik_DanePojazdow_Pesel_Action">
    <table>
        <tr><td>PESEL</td><td><stripes:text name="zadanie.kryteriaWymPesel.pesel"/></td></tr>
        <tr><td>Nazwisko</td><td><stripes:text name="zadanie.kryteriaWymPesel.nazwisko1"/></td></tr>
        <tr><td>Imię</td><td><stripes:text name="zadanie.kryteriaWymPesel.imie1"/></td></tr>
    </table>
    <stripes:submit name="danePojazdow" value="Udostępnij dane pojazdów"/>
</stripes:form>
<c:if test="${not empty actionBean.odpowiedz}">
    <h2>Pojazdy</h2>
    <table border="1">
        <tr><th>Nr rejestracyjny</th><th>Marka</th><th>Model</th><th>Rok produkcji</th><th>VIN</th><th>Właściciel</th></tr>
        <c:forEach items="${actionBean.odpowiedz.pojazd}" var="p">
            <tr><td>${p.nrRejestracyjny}</td><td>${p.marka}</td><td>${p.model}</td><td>${p.rokProdukcji}</td><td>${p.vin}</td><td>${p.wlasciciel}</td></tr>
        </c:forEach>
    </table>
</c:if>
</body>
</html>
