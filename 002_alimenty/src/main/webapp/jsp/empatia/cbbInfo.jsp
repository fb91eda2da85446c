<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="stripes" uri="http://stripes.sourceforge.net/stripes.tld" %>
<!DOCTYPE html>
<html>
<head><title>Synchronizacja z CBB</title></head>
<body>
<h1>Synchronizacja z CBB</h1>
<stripes:messages/>
<stripes:errors/>
<table>
    <tr><td>Status</td><td>${actionBean.cbb.status}</td></tr>
    <tr><td>Liczba nieudanych prób</td><td>${actionBean.cbb.liczbaNieudanychProb}</td></tr>
    <tr><td>W trakcie przetwarzania</td><td>${actionBean.cbb.aktualniePrzetwarzany}</td></tr>
</table>
<stripes:form beanclass="pl.ixranix.alimenty.empatia.action.EmpatiaAktualizujStatusCBBAction">
    <stripes:hidden name="cbb.id"/>
    <stripes:hidden name="cbb.idOsoby"/>
    <stripes:hidden name="cbb.idWnioskuWsWierzyciela"/>
    <stripes:hidden name="cbb.idDecyzjiWierzyciela"/>
    <stripes:submit name="aktualizujWCBB" value="Zaplanuj synchronizację"/>
    <stripes:submit name="zmienFlage" value="Zdejmij znacznik przetwarzania"/>
</stripes:form>
</body>
</html>
