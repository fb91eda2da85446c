<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="stripes" uri="http://stripes.sourceforge.net/stripes.tld" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<%@ taglib prefix="fmt" uri="http://java.sun.com/jsp/jstl/fmt" %>
<%@ taglib prefix="fn" uri="http://java.sun.com/jsp/jstl/functions" %>
<!DOCTYPE html>
<html>
<head><title>Zbiorcza aktualizacja dat i statusów decyzji</title></head>
<body>
<h1>Zbiorcza aktualizacja dat doręczenia i statusów decyzji</h1>
<stripes:messages/>
<stripes:errors/>
<stripes:form beanclass="pl.ixranix.alimenty.action.decyzja.wierzyciel.wsSwiadczenia.ZbiorczaAktualizacjaAction">
    <table border="1">
        <tr><th></th><th>Nr decyzji</th><th>Wierzyciel</th><th>Data podjęcia</th><th>Okres</th><th>Data doręczenia</th><th>Status</th></tr>
        <c:forEach items="${listaDecyzjiDoAktualizacji}" var="d">
            <tr>
                <td><stripes:checkbox name="czyAktualDane[${d.id}]" value="true"/>
                    <input type="hidden" name="decAktualDane[${d.id}].id" value="${d.id}"/>
                    <input type="hidden" name="decAktualDane[${d.id}].nrDecyzji" value="${fn:escapeXml(d.nrDecyzji)}"/>
                    <input type="hidden" name="decAktualDane[${d.id}].okresZasilkowy" value="${d.okresZasilkowy}"/>
                    <input type="hidden" name="decAktualDane[${d.id}].wierzyciel.nazwisko" value="${fn:escapeXml(d.wierzyciel.nazwisko)}"/>
                    <input type="hidden" name="decAktualDane[${d.id}].wierzyciel.imie" value="${fn:escapeXml(d.wierzyciel.imie)}"/>
                    <fmt:formatDate var="dataPodjecia" value="${d.dataPodjecia}" pattern="yyyy-MM-dd"/>
                    <input type="hidden" name="decAktualDane[${d.id}].dataPodjecia" value="${dataPodjecia}"/></td>
                <td>${d.nrDecyzji}</td>
                <td>${d.wierzyciel.nazwisko} ${d.wierzyciel.imie}</td>
                <td><fmt:formatDate value="${d.dataPodjecia}" pattern="yyyy-MM-dd"/></td>
                <td>${d.okresZasilkowy}</td>
                <td><stripes:text name="decAktualDane[${d.id}].dataDoreczenia"/></td>
                <td><stripes:select name="decAktualDane[${d.id}].status" value="${d.status}">
                    <stripes:options-enumeration enum="pl.ixranix.alimenty.model.enums.StatusDecyzji"/>
                </stripes:select> (${mapaStatusow[d.status.value]})</td>
            </tr>
        </c:forEach>
    </table>
    <stripes:submit name="zapiszStatusyIDaty" value="Zapisz"/>
</stripes:form>
</body>
</html>
