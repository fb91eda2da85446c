<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="stripes" uri="http://stripes.sourceforge.net/stripes.tld" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<!DOCTYPE html>
<html>
<head><title>Zwrot 40/60 z podziałem na okresy</title></head>
<body>
<h1>Zwrot 40/60 z podziałem na okresy</h1>
<stripes:messages/>
<stripes:errors/>
<stripes:form beanclass="pl.ixranix.alimenty.action.dlug.Zwrot4060ZPodzialemAction">
    <stripes:hidden name="zwrotDoPodzielenia.idDluznika"/>
    <table>
        <tr><td>Wierzyciel</td><td><stripes:select name="zwrotDoPodzielenia.idWierzyciela"><stripes:option value=""/>
            <stripes:options-collection collection="${actionBean.wierzycieleDluznika}" value="id" label="nazwiskoImie"/></stripes:select></td></tr>
        <tr><td>Data wpłaty</td><td><stripes:text name="zwrotDoPodzielenia.dataWplaty" formatPattern="yyyy-MM-dd"/></td></tr>
        <tr><td>Kwota</td><td><stripes:text name="zwrotDoPodzielenia.kwota"/></td></tr>
        <tr><td>Komornik</td><td><stripes:select name="zwrotDoPodzielenia.zwroconoKomornikId"><stripes:option value=""/>
            <stripes:options-collection collection="${actionBean.komornicy}" value="id" label="nazwa"/></stripes:select></td></tr>
    </table>
    <stripes:submit name="formularz" value="Podziel"/>
    <table>
        <tr><th>Okres</th><th>Kwota</th><th>Odsetki</th><th>Należność główna na dzień</th><th>Odsetki na dzień</th><th>Gmina wierzyciela</th><th>Budżet</th></tr>
        <c:forEach items="${actionBean.podzialy}" var="p" varStatus="s">
            <tr><td><input type="hidden" name="zwrotyDoZapisu[${s.index}].okresSwiadczeniowy" value="${p.okresSwiadczeniowy}"/>${p.okresSwiadczeniowy.nazwa}</td>
                <td><input type="text" name="zwrotyDoZapisu[${s.index}].kwota" value="${p.kwota}"/></td>
                <td><input type="text" name="zwrotyDoZapisu[${s.index}].odsetki" value="${p.odsetki}"/></td>
                <td><input type="text" name="zwrotyDoZapisu[${s.index}].kwotaNaleznosciGlownejNaDzien" value="${p.kwotaNaleznosciGlownejNaDzien}"/></td>
                <td><input type="text" name="zwrotyDoZapisu[${s.index}].kwotaOdsetekNaDzien" value="${p.kwotaOdsetekNaDzien}"/></td>
                <td><input type="text" name="zwrotyDoZapisu[${s.index}].kwotaGminaWierzyciel" value="${p.kwotaGminaWierzyciel}"/></td>
                <td><input type="text" name="zwrotyDoZapisu[${s.index}].kwotaBudzet" value="${p.kwotaBudzet}"/></td></tr>
        </c:forEach>
    </table>
    <c:if test="${not empty actionBean.podzialy}"><stripes:submit name="zapiszZwroty" value="Zapisz zwroty"/></c:if>
</stripes:form>
</body>
</html>
