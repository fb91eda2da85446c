<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="stripes" uri="http://stripes.sourceforge.net/stripes.tld" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<!DOCTYPE html>
<html>
<head><title>CEPiK - dane kierowcy</title></head>
<body>
<h1>CEPiK - dane kierowcy wg numeru PESEL</h1>
<stripes:errors/>
<stripes:form beanclass="pl.ixranix.alimenty.empatia.action.cepik.EmpatiaCepik_DaneKierowcy_Pesel_Action">
    <table>
        <tr><td>PESEL</td><td><stripes:text name="zadanie.kryteriaWymPesel.pesel"/></td></tr>
        <tr><td>Nazwisko</td><td><stripes:text name="zadanie.kryteriaWymPesel.nazwisko1"/></td></tr>
        <tr><td>Imię</td><td><stripes:text name="zadanie.kryteriaWymPesel.imie1"/></td></tr>
    </table>
    <stripes:submit name="daneKierowcy" value="Udostępnij dane kierowcy"/>
</stripes:form>
<c:if test="${not empty actionBean.odpowiedz}">
    <h2>Uprawnienia do kierowania pojazdami</h2>
    <table border="1">
        <tr><th>PESEL</th><th>Nazwisko i imię</th><th>Nr prawa jazdy</th><th>Kategorie</th></tr>
        <c:forEach items="${actionBean.odpowiedz.kierowca}" var="k">
            <tr><td>${k.pesel}</td><td>${k.nazwisko} ${k.imie}</td><td>${k.nrPrawaJazdy}</td><td>${k.kategorie}</td></tr>
        </c:forEach>
    </table>
</c:if>
</body>
</html>
