<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="stripes" uri="http://stripes.sourceforge.net/stripes.tld" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<!DOCTYPE html>
<html>
<head>
<title>Fundusz alimentacyjny - Potrącenia i spłaty należności</title>
</head>
<body>
<h1>Potrącenia i spłaty należności</h1>
<stripes:messages/>
<stripes:errors/>
<stripes:form action="/raporty/RaportPotracen.action">
    <table>
        <tr><td>Data wpłaty od</td><td><stripes:text name="dataOd" formatPattern="yyyy-MM-dd"/></td></tr>
        <tr><td>Data wpłaty do</td><td><stripes:text name="dataDo" formatPattern="yyyy-MM-dd"/></td></tr>
        <tr><td>Nazwisko wierzyciela</td><td><stripes:text name="nazwiskoWierzyciela"/></td></tr>
        <tr><td>Imię wierzyciela</td><td><stripes:text name="imieWierzyciela"/></td></tr>
        <tr><td>Forma zwrotu</td><td><stripes:select name="typ"><stripes:option value="SPLATA">spłata</stripes:option><stripes:option value="POTRACENIE">potrącenie z listy wypłat</stripes:option></stripes:select></td></tr>
    </table>
    <stripes:submit name="wykonajRaport" value="Wykonaj raport"/>
</stripes:form>
<c:if test="${param.pokazWynik}">
    <%@ include file="/jsp/raporty/tabelaWyniku.jspf" %>
</c:if>
</body>
</html>
