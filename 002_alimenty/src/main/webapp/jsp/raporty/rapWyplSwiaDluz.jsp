<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="stripes" uri="http://stripes.sourceforge.net/stripes.tld" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<!DOCTYPE html>
<html>
<head>
<title>Fundusz alimentacyjny - wypłacone świadczenia za dłużników</title>
</head>
<body>
<h1>Wypłacone świadczenia za dłużników</h1>
<stripes:messages/>
<stripes:errors/>
<stripes:form action="/RaportWyplaconychSwiadczen.action">
    <table>
        <tr><td>Data od</td><td><stripes:text name="dataOd" formatPattern="yyyy-MM-dd"/></td></tr>
        <tr><td>Data do</td><td><stripes:text name="dataDo" formatPattern="yyyy-MM-dd"/></td></tr>
        <tr><td>Podział</td><td><stripes:select name="typPodzialu">
            <stripes:option value="PODZIAL_20_20_60">20% 20% 60%</stripes:option><stripes:option value="PODZIAL_40_60">40% 60%</stripes:option></stripes:select></td></tr>
        <tr><td>Wersja</td><td><stripes:select name="wersjaRaportu">
            <stripes:option value="1">odsetki liczone od wypłat</stripes:option><stripes:option value="2">przypis odsetek</stripes:option></stripes:select></td></tr>
        <tr><td>Uwzględnij potrącenia</td><td><stripes:select name="czyUwzglednicPotracenia">
            <stripes:option value="1">tak</stripes:option><stripes:option value="0">nie</stripes:option></stripes:select></td></tr>
        <tr><td>Podświetl</td><td><stripes:checkbox name="podswietlic"/></td></tr>
    </table>
    <stripes:submit name="wykonajRaport" value="Wykonaj raport"/>
</stripes:form>
<c:if test="${param.otworzWynik}">
    <%@ include file="/jsp/raporty/tabelaWyniku.jspf" %>
</c:if>
</body>
</html>
