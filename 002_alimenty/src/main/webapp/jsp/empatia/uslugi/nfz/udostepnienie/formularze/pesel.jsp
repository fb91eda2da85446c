<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="stripes" uri="http://stripes.sourceforge.net/stripes.tld" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<!DOCTYPE html>
<html>
<head><title>NFZ - status ubezpieczenia</title></head>
<body>
<h1>NFZ - sprawdzenie statusu ubezpieczenia (CWU)</h1>
<stripes:errors/>
<stripes:form beanclass="pl.ixranix.alimenty.empatia.action.nfz.EmpatiaNFZ_Udostepnienie_Pesel_Action">
    PESEL <stripes:text name="zadanie.numerPesel"/>
    <stripes:submit name="udostepnijDane" value="Sprawdź status"/>
</stripes:form>
<c:if test="${not empty actionBean.odpowiedz}">
    <p>${actionBean.odpowiedz.nazwisko} ${actionBean.odpowiedz.imie} (${actionBean.odpowiedz.numerPesel}):
        ${actionBean.odpowiedz.statusUbezpieczenia} na dzień ${actionBean.odpowiedz.dataStatusu}</p>
</c:if>
</body>
</html>
