<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="stripes" uri="http://stripes.sourceforge.net/stripes.tld" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<!DOCTYPE html>
<html>
<head>
<title>Fundusz alimentacyjny - Zarejestrowane należności</title>
</head>
<body>
<h1>Zarejestrowane należności</h1>
<stripes:messages/>
<stripes:errors/>
<stripes:form action="/raporty/RaportZarejestrowanychNaleznosci.action">
    <table>
        <tr><td>Data decyzji od</td><td><stripes:text name="dataDecyzjiOd" formatPattern="yyyy-MM-dd"/></td></tr>
        <tr><td>Data decyzji do</td><td><stripes:text name="dataDecyzjiDo" formatPattern="yyyy-MM-dd"/></td></tr>
        <tr><td>Data do długu od</td><td><stripes:text name="dataDoDluguOd" formatPattern="yyyy-MM-dd"/></td></tr>
        <tr><td>Data do długu do</td><td><stripes:text name="dataDoDluguDo" formatPattern="yyyy-MM-dd"/></td></tr>
    </table>
    <stripes:submit name="wykonajRaport" value="Wykonaj raport"/>
</stripes:form>
<c:if test="${param.pokazWynik}">
    <%@ include file="/jsp/raporty/tabelaWyniku.jspf" %>
</c:if>
</body>
</html>
