<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="stripes" uri="http://stripes.sourceforge.net/stripes.tld" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<!DOCTYPE html>
<html>
<head><title>Wywiad alimentacyjny</title></head>
<body>
<h1>Wywiad alimentacyjny (krok 4 z 5): ${actionBean.osoba.imie} ${actionBean.osoba.nazwisko}</h1>
<stripes:errors/>
<stripes:form beanclass="pl.ixranix.alimenty.action.wywiad.DodawanieWywiaduAction">
    <stripes:hidden name="idDluznika" value="${actionBean.osoba.id}"/>
    <table>
        <tr><td>Stopień niepełnosprawności</td><td><stripes:text name="wywiadAlimentacyjny.niepelnosprawnoscStopien"/></td></tr>
        <tr><td>Nr orzeczenia</td><td><stripes:text name="wywiadAlimentacyjny.nrOrzeczenia"/></td></tr>
        <tr><td>Orzeczenie od</td><td><stripes:text name="wywiadAlimentacyjny.orzeczenieDataOd" formatPattern="yyyy-MM-dd"/></td></tr>
        <tr><td>Orzeczenie do</td><td><stripes:text name="wywiadAlimentacyjny.orzeczenieDataDo" formatPattern="yyyy-MM-dd"/></td></tr>
        <tr><td>Inne problemy zdrowotne</td><td><stripes:textarea name="wywiadAlimentacyjny.inneProblemyZdrowotne"/></td></tr>
    </table>
    <stripes:submit name="piatyKrok" value="Dalej"/>
</stripes:form>
</body>
</html>
