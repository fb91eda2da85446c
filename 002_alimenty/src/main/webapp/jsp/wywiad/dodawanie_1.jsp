<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="stripes" uri="http://stripes.sourceforge.net/stripes.tld" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<!DOCTYPE html>
<html>
<head><title>Wywiad alimentacyjny</title></head>
<body>
<h1>Wywiad alimentacyjny (krok 1 z 5): ${actionBean.osoba.imie} ${actionBean.osoba.nazwisko}</h1>
<stripes:errors/>
<stripes:form beanclass="pl.ixranix.alimenty.action.wywiad.DodawanieWywiaduAction">
    <stripes:hidden name="idDluznika" value="${actionBean.osoba.id}"/>
    <stripes:hidden name="podpowiedzianyNumer" value="${actionBean.wywiadAlimentacyjny.numer}"/>
    <table>
        <tr><td>Numer</td><td><stripes:text name="wywiadAlimentacyjny.numer"/></td></tr>
        <tr><td>Data wywiadu</td><td><stripes:text name="wywiadAlimentacyjny.dataWywiadu" formatPattern="yyyy-MM-dd"/></td></tr>
        <tr><td>Status zatrudnienia</td><td><stripes:text name="wywiadAlimentacyjny.zatrudnienieStatus"/></td></tr>
        <tr><td>Czy zatrudniony</td><td><stripes:checkbox name="wywiadAlimentacyjny.czyZatrudniony"/></td></tr>
        <tr><td>Podstawa zatrudnienia</td><td><stripes:textarea name="wywiadAlimentacyjny.zatrudnieniePodstawa"/></td></tr>
        <tr><td>Zawód wykonywany</td><td><stripes:text name="wywiadAlimentacyjny.zawodWykonywany"/></td></tr>
        <tr><td>Dodatkowe kwalifikacje</td><td><stripes:textarea name="wywiadAlimentacyjny.dodatkoweKwalifikacje"/></td></tr>
        <tr><td>Poprzednie zatrudnienie</td><td><stripes:textarea name="wywiadAlimentacyjny.poprzednieZatrudnienie"/></td></tr>
        <tr><td>Prowadzona działalność</td><td><stripes:textarea name="wywiadAlimentacyjny.prowadzonaDzialalnosc"/></td></tr>
    </table>
    <stripes:submit name="drugiKrok" value="Dalej"/>
</stripes:form>
</body>
</html>
