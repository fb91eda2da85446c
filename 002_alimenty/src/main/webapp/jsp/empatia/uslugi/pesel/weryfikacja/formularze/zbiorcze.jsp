<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="stripes" uri="http://stripes.sourceforge.net/stripes.tld" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<!DOCTYPE html>
<html>
<head><title>PESEL - weryfikacja osób wniosku</title></head>
<body>
<h1>PESEL - zbiorcza weryfikacja osób wniosku</h1>
<stripes:errors/>
<stripes:form beanclass="pl.ixranix.alimenty.empatia.action.pesel.EmpatiaPesel_Weryfikacja_Zbiorcza_Action">
    <table border="1">
        <tr><th>PESEL</th><th>Nazwisko i imię</th><th>Data urodzenia</th></tr>
        <c:forEach items="${actionBean.osobyZPeselem}" var="o">
            <tr><td>${o.pesel}</td><td>${o.nazwisko} ${o.imie}</td><td>${o.dataUrodzenia}</td></tr>
        </c:forEach>
    </table>
    <p>Zakres wyszukiwania: <stripes:select name="zakresWyszukiwania"><stripes:option value=""/>
        <stripes:options-enumeration enum="pl.gov.mpips.xsd.csizs.pi.pesel.v2.ZakresWyszukiwaniaEnumTyp"/></stripes:select>
        Operacja: <stripes:select name="rodzajOperacji"><stripes:option value=""/>
        <stripes:options-enumeration enum="pl.gov.mpips.xsd.csizs.pi.pesel.v2.RodzajOperacjiEnumTyp"/></stripes:select></p>
    <stripes:submit name="weryfikuj" value="Weryfikuj"/>
</stripes:form>
<c:if test="${not empty actionBean.odpowiedz}"><p>Dane zgodne z rejestrem: ${actionBean.odpowiedz.czyZgodne ? 'tak' : 'nie'}</p></c:if>
<%@ include file="../../odpowiedz.jspf" %>
</body>
</html>
