<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="stripes" uri="http://stripes.sourceforge.net/stripes.tld" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<!DOCTYPE html>
<html>
<head>
<title>Fundusz alimentacyjny - przekrój długu</title>
</head>
<body>
<h1>Przekrój długu dłużnika</h1>
<stripes:messages/>
<stripes:errors/>
<stripes:form action="/raporty/RaportPrzekrojDlugu.action">
    <table>
        <tr><td>Id dłużnika</td><td><stripes:text name="idDluznika"/> <stripes:text name="nazwiskoImie"/></td></tr>
        <tr><td>Na dzień</td><td><stripes:text name="data" formatPattern="yyyy-MM-dd"/></td></tr>
        <tr><td>Okres świadczeniowy</td><td><stripes:select name="okresSwiadczeniowy">
            <stripes:options-enumeration enum="pl.ixranix.alimenty.model.enums.OkresSwiadczeniowy"/></stripes:select></td></tr>
    </table>
    <stripes:submit name="wykonajRaport" value="Wykonaj raport"/>
</stripes:form>
<c:if test="${param.pokazWynik}">
    <%@ include file="/jsp/raporty/przekrojDlugu.jspf" %>
</c:if>
</body>
</html>
