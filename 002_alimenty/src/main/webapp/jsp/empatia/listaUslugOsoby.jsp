<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="stripes" uri="http://stripes.sourceforge.net/stripes.tld" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<!DOCTYPE html>
<html>
<head><title>Wywołania usług osoby</title></head>
<body>
<h1>Wywołania usług osoby</h1>
<stripes:errors/>
<stripes:form beanclass="pl.ixranix.alimenty.empatia.action.ListaUslugOsobyAction">
    <stripes:hidden name="idOsoby"/>
    <stripes:hidden name="czyDluznik"/>
    Od <stripes:text name="dataOd"/> do <stripes:text name="dataDo"/> usługa <stripes:text name="usluga"/>
    <stripes:submit name="formularz" value="Filtruj"/>
</stripes:form>
<table border="1">
    <tr><th>Czas</th><th>Usługa</th><th>Operacja</th><th>Pracownik</th><th></th></tr>
    <c:forEach items="${actionBean.listaWiadomosci}" var="w">
        <tr><td>${w.CZAS}</td><td>${w.LOCAL_PART}</td><td>${w.OPERACJA}</td><td>${w.IMIE_PRACOWNIKA} ${w.NAZWISKO_PRACOWNIKA}</td>
            <td><stripes:link beanclass="pl.ixranix.alimenty.empatia.action.PokazWywolanieUslugiAction" event="formularz">
                <stripes:param name="idWiadomosci" value="${w.ID}"/>pokaż</stripes:link></td></tr>
    </c:forEach>
</table>
</body>
</html>
