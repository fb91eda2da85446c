<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="stripes" uri="http://stripes.sourceforge.net/stripes.tld" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<!DOCTYPE html>
<html>
<head><title>Dziennik operacji Empatii</title></head>
<body>
<h1>Dziennik operacji Empatii</h1>
<stripes:errors/>
<stripes:form beanclass="pl.ixranix.alimenty.empatia.action.EmpatiaDziennikOperacjiAction">
    <table>
        <tr><td>Usługa</td><td><stripes:text name="uslugaSieciowa"/></td></tr>
        <tr><td>Operacja</td><td><stripes:text name="operacja"/></td></tr>
        <tr><td>Typ</td><td><stripes:text name="typ"/></td></tr>
        <tr><td>Treść</td><td><stripes:text name="tresc"/></td></tr>
        <tr><td>Data od</td><td><stripes:text name="dataOperacjiOd"/></td></tr>
        <tr><td>Data do</td><td><stripes:text name="dataOperacjiDo"/></td></tr>
    </table>
    <stripes:submit name="formularz" value="Szukaj"/>
</stripes:form>
<p>Liczba wpisów: ${actionBean.liczbaRekordow}</p>
<table border="1">
    <tr><th>Czas</th><th>Adres</th><th>Usługa</th><th>Operacja</th><th>Typ</th><th>Treść</th><th>XML</th></tr>
    <c:forEach items="${actionBean.logiEmpatii}" var="log">
        <tr><td>${log.czas}</td><td>${log.adres}</td><td>${log.usluga}</td><td>${log.operacja}</td><td>${log.typ}</td><td>${log.tresc}</td>
            <td><stripes:link beanclass="pl.ixranix.alimenty.empatia.action.EmpatiaDziennikOperacjiAction" event="pobierzXml">
                <stripes:param name="id" value="${log.id}"/>pokaż</stripes:link>
                <stripes:link beanclass="pl.ixranix.alimenty.empatia.action.EmpatiaDziennikOperacjiAction" event="pobierzXml">
                <stripes:param name="id" value="${log.id}"/><stripes:param name="plik" value="true"/>pobierz</stripes:link></td></tr>
    </c:forEach>
</table>
</body>
</html>
