<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="stripes" uri="http://stripes.sourceforge.net/stripes.tld" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<!DOCTYPE html>
<html>
<head><title>CBB - udostępnienie danych osoby</title></head>
<body>
<h1>CBB v4 - udostępnienie danych osoby (identyfikator osoby w systemie)</h1>
<stripes:messages/>
<stripes:errors/>
<stripes:form beanclass="pl.ixranix.alimenty.empatia.action.cbb.EmpatiaCBB_UdostepnienieV4_ZestawIdOsoby_Action">
    <table>
        <tr><td>Id osoby w systemie</td><td>${actionBean.zestaw.wyroznikOsoby.idOsobySD}</td></tr>
        <tr><td>Jednostka</td><td>${actionBean.zestaw.wyroznikSD.jednostkaTerenowaKod}</td></tr>
    </table>
    <stripes:submit name="udostepnijDane" value="Udostępnij dane"/>
    <c:if test="${actionBean.poprzedniaStrona}"><stripes:submit name="poprzedniaStrona" value="Poprzednia strona"/></c:if>
    <c:if test="${actionBean.nastepnaStrona}"><stripes:submit name="nastepnaStrona" value="Następna strona"/></c:if>
</stripes:form>
<%@ include file="../odpowiedz.jspf" %>
</body>
</html>
