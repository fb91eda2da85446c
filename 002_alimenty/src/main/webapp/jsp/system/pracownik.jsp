<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="stripes" uri="http://stripes.sourceforge.net/stripes.tld" %>
<!DOCTYPE html>
<html>
<head><title>Fundusz alimentacyjny - pracownik</title></head>
<body>
<h1>Pracownik</h1>
<stripes:errors/>
<stripes:form beanclass="pl.ixranix.alimenty.action.system.PracownikAction">
    <stripes:hidden name="pracownik.id"/>
    <table>
        <tr><td><stripes:label for="pracownik.imie">Imię</stripes:label></td><td><stripes:text name="pracownik.imie" id="pracownik.imie"/></td></tr>
        <tr><td><stripes:label for="pracownik.nazwisko">Nazwisko</stripes:label></td><td><stripes:text name="pracownik.nazwisko" id="pracownik.nazwisko"/></td></tr>
        <tr><td><stripes:label for="pracownik.login">Login</stripes:label></td><td><stripes:text name="pracownik.login" id="pracownik.login"/></td></tr>
        <tr><td><stripes:label for="pracownik.haslo">Hasło</stripes:label></td><td><stripes:password name="pracownik.haslo" id="pracownik.haslo" repopulate="true"/></td></tr>
        <tr><td><stripes:label for="pracownik.stanowisko">Stanowisko</stripes:label></td><td><stripes:text name="pracownik.stanowisko" id="pracownik.stanowisko"/></td></tr>
        <tr><td><stripes:label for="pracownik.telefon">Telefon</stripes:label></td><td><stripes:text name="pracownik.telefon" id="pracownik.telefon"/></td></tr>
        <tr><td><stripes:label for="pracownik.email">E-mail</stripes:label></td><td><stripes:text name="pracownik.email" id="pracownik.email"/></td></tr>
        <tr><td><stripes:label for="pracownik.idGrupy">Grupa</stripes:label></td>
            <td><stripes:select name="pracownik.idGrupy" id="pracownik.idGrupy">
                <stripes:option value="">--</stripes:option>
                <stripes:options-collection collection="${listaGrup}" value="id" label="nazwa"/>
            </stripes:select></td></tr>
        <tr><td><stripes:label for="pracownik.czyPracuje">Pracuje</stripes:label></td><td><stripes:checkbox name="pracownik.czyPracuje" id="pracownik.czyPracuje"/></td></tr>
    </table>
    <stripes:submit name="zapisz" value="Zapisz"/>
</stripes:form>
<stripes:link beanclass="pl.ixranix.alimenty.action.system.PracownikAction" event="lista">Lista pracowników</stripes:link>
</body>
</html>
