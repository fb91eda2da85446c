<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="stripes" uri="http://stripes.sourceforge.net/stripes.tld" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<%@ taglib prefix="fmt" uri="http://java.sun.com/jsp/jstl/fmt" %>
<!DOCTYPE html>
<html>
<head><title>Fundusz alimentacyjny - eksport do InfoMonitor</title></head>
<body>
<h1>Dłużnicy do eksportu - InfoMonitor</h1>
<stripes:errors/><stripes:messages/>
<stripes:form beanclass="pl.ixranix.alimenty.action.system.importExport.rejestryZadluzenia.infomonitor.EksportInfoMonitorAction">
    <stripes:hidden name="stanDluguNaDzien" value="${actionBean.stanDluguNaDzien}" formatPattern="yyyy-MM-dd"/>
    <stripes:hidden name="eksportKwotaFA"/><stripes:hidden name="eksportKwotaOdsetek"/><stripes:hidden name="eksportKwotaZaliczek"/>
    <stripes:hidden name="eksportKwotaPrzed2004"/><stripes:hidden name="eksportNaleznosciWierzyciela"/>
    <stripes:hidden name="eksportKwotaFA2"/><stripes:hidden name="eksportKwotaOdsetek2"/><stripes:hidden name="eksportKwotaZaliczek2"/>
    <stripes:hidden name="eksportKwotaPrzed20042"/><stripes:hidden name="eksportNaleznosciWierzyciela2"/>
<table>
    <tr><th>Dłużnik</th><th>PESEL</th><th>dluznicy</th></tr>
    <c:forEach items="${actionBean.listaDluznikow}" var="d">
        <tr><td><c:out value="${d.nazwisko} ${d.imie}"/></td><td><c:out value="${d.pesel}"/></td>
        <td><c:set var="w" value="${actionBean.dluznicy[d.id]}"/><c:if test="${not empty w}"><input type="hidden" name="dluznicy[${d.id}].idDluznika" value="${d.id}"/><input type="hidden" name="dluznicy[${d.id}].kwota" value="${w.kwota}"/><c:if test="${not empty w.dataOd}"><input type="hidden" name="dluznicy[${d.id}].dataOd" value="<fmt:formatDate value="${w.dataOd}" pattern="yyyy-MM-dd"/>"/></c:if><c:if test="${not empty w.dataDo}"><input type="hidden" name="dluznicy[${d.id}].dataDo" value="<fmt:formatDate value="${w.dataDo}" pattern="yyyy-MM-dd"/>"/></c:if><input type="checkbox" name="dluznicy[${d.id}].czyEksportowac" value="true" <c:if test="${w.czyEksportowac}">checked</c:if>/> <c:out value="${w.kwota}"/> <select name="dluznicy[${d.id}].rodzajOperacji"><c:forEach items="${sessionScope.dostepnyRodzajOperacji[d.id]}" var="o"><option value="${o.wartosc}" <c:if test="${o.wartosc == w.rodzajOperacji}">selected</c:if>><c:out value="${o.nazwa}"/></option></c:forEach></select> <c:out value="${w.infoOEksporice}"/></c:if></td></tr>
    </c:forEach>
</table>
<stripes:submit name="generujPlik" value="Generuj plik"/>
</stripes:form>
<stripes:link beanclass="pl.ixranix.alimenty.action.system.importExport.rejestryZadluzenia.PodgladEksportowDluznikowAction">Powrót</stripes:link>
</body>
</html>
