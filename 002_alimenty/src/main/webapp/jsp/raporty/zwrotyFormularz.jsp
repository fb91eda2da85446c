<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="stripes" uri="http://stripes.sourceforge.net/stripes.tld" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<!DOCTYPE html>
<html>
<head>
<title>Fundusz alimentacyjny - raport zwrotów</title>
</head>
<body>
<h1>Raport zwrotów (wpłat) dłużników</h1>
<stripes:messages/>
<stripes:errors/>
<stripes:form action="/RaportZwrotow.action">
    <table>
        <tr><td>Rodzaj wpłaty</td><td><stripes:select name="typZwrotu">
            <stripes:options-enumeration enum="pl.ixranix.alimenty.model.enums.TypZwrotuDluznika" label="nazwa"/></stripes:select></td></tr>
        <tr><td>Data wpłaty od - do</td><td><stripes:text name="dataZwrotowOd" formatPattern="yyyy-MM-dd"/> <stripes:text name="dataZwrotowDo" formatPattern="yyyy-MM-dd"/></td></tr>
        <tr><td>Data księgowania od - do</td><td><stripes:text name="dataKsiegowaniaOd" formatPattern="yyyy-MM-dd"/> <stripes:text name="dataKsiegowaniaDo" formatPattern="yyyy-MM-dd"/></td></tr>
        <tr><td>Data wpływu od - do</td><td><stripes:text name="dataWplywuOd" formatPattern="yyyy-MM-dd"/> <stripes:text name="dataWplywuDo" formatPattern="yyyy-MM-dd"/></td></tr>
        <tr><td>Data zwrotu kosztów od - do</td><td><stripes:text name="dataZwrotuKosztuOd" formatPattern="yyyy-MM-dd"/> <stripes:text name="dataZwrotuKosztuDo" formatPattern="yyyy-MM-dd"/></td></tr>
        <tr><td>Okres świadczeniowy</td><td><stripes:select name="okresSwiadczeniowy"><stripes:option value=""/>
            <stripes:options-enumeration enum="pl.ixranix.alimenty.model.enums.OkresSwiadczeniowy"/></stripes:select></td></tr>
        <tr><td>Podział</td><td><stripes:radio name="podzial" value="0"/> według dłużnika <stripes:radio name="podzial" value="1"/> każda wpłata</td></tr>
        <tr><td>Kto wpłacił</td><td><stripes:select name="ktoWplacil"><stripes:option value="">wszyscy</stripes:option>
            <stripes:option value="1">dłużnik</stripes:option><stripes:option value="2">komornik</stripes:option><stripes:option value="3">instytucja</stripes:option></stripes:select></td></tr>
        <tr><td>Komornicy</td><td><stripes:select name="idKomornika" multiple="true">
            <c:forEach items="${actionBean.komornicy}" var="k"><stripes:option value="${k.id}">${k.nazwisko} ${k.imie}</stripes:option></c:forEach></stripes:select></td></tr>
        <tr><td>Sortuj po kwocie</td><td><stripes:checkbox name="czySortowacPoKwocieZwrotu"/>
            <stripes:select name="jakSortowac"><stripes:option value="asc">rosnąco</stripes:option><stripes:option value="desc">malejąco</stripes:option></stripes:select></td></tr>
        <tr><td>Uwzględnij zwroty wyłączone</td><td><stripes:checkbox name="uwzglednicWylaczoneZwroty"/></td></tr>
    </table>
    <stripes:submit name="wykonajRaport" value="Wykonaj raport"/>
</stripes:form>
<c:if test="${param.otworzWynik}">
    <a href="${pageContext.request.contextPath}/jsp/raporty/${param.stronaWynikowa}" target="_blank">Wynik raportu</a>
</c:if>
</body>
</html>
