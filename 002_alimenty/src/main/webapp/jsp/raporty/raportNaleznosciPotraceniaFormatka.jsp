<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="stripes" uri="http://stripes.sourceforge.net/stripes.tld" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<!DOCTYPE html>
<html>
<head>
<title>Fundusz alimentacyjny - Należności potrącone z wypłat</title>
</head>
<body>
<h1>Należności potrącone z wypłat</h1>
<stripes:messages/>
<stripes:errors/>
<stripes:form action="/raporty/RaportNaleznosciPotracane.action">
    <table>
        <tr><td>Data wypłaty od</td><td><stripes:text name="dataOd" formatPattern="yyyy-MM-dd"/></td></tr>
        <tr><td>Data wypłaty do</td><td><stripes:text name="dataDo" formatPattern="yyyy-MM-dd"/></td></tr>
    </table>
    <stripes:submit name="wykonajRaport" value="Wykonaj raport"/>
</stripes:form>
<c:if test="${param.pokazWynik}">
    <%@ include file="/jsp/raporty/tabelaWyniku.jspf" %>
</c:if>
</body>
</html>
