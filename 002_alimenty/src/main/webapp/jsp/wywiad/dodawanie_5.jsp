<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="stripes" uri="http://stripes.sourceforge.net/stripes.tld" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<!DOCTYPE html>
<html>
<head><title>Wywiad alimentacyjny</title></head>
<body>
<h1>Wywiad alimentacyjny (krok 5 z 5): ${actionBean.osoba.imie} ${actionBean.osoba.nazwisko}</h1>
<stripes:errors/>
<stripes:form beanclass="pl.ixranix.alimenty.action.wywiad.DodawanieWywiaduAction">
    <stripes:hidden name="idDluznika" value="${actionBean.osoba.id}"/>
    <table>
        <tr><td>Przyczyna niepłacenia</td><td><stripes:textarea name="wywiadAlimentacyjny.przyczynaNieplacenia"/></td></tr>
        <tr><td>Uwagi</td><td><stripes:textarea name="wywiadAlimentacyjny.uwagi"/></td></tr>
    </table>
    <stripes:submit name="zapisz" value="Zapisz wywiad"/>
</stripes:form>
</body>
</html>
