<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="stripes" uri="http://stripes.sourceforge.net/stripes.tld" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<!DOCTYPE html>
<html>
<head><title>Decyzja wygaszająca dług</title></head>
<body>
<h1>Decyzja wygaszająca dług z powodu zgonu: ${actionBean.osoba.imie} ${actionBean.osoba.nazwisko}</h1>
<stripes:errors/>
<stripes:form beanclass="pl.ixranix.alimenty.action.decyzja.dluznik.DecyzjaWygaszajacaDlugAction">
    <stripes:hidden name="osoba.id" value="${actionBean.osoba.id}"/>
    <stripes:hidden name="decyzja.id"/>
    <stripes:hidden name="decyzja.idDluznika"/>
    <stripes:hidden name="decyzja.status"/>
    <table>
        <tr><td>Numer</td><td><stripes:text name="decyzja.urzedNr"/> ${actionBean.propAutoNrDecyzji}</td></tr>
        <tr><td>Data podjęcia</td><td><stripes:text name="decyzja.dataPodjecia" formatPattern="yyyy-MM-dd"/></td></tr>
        <tr><td>Rodzaj</td><td><stripes:select name="decyzja.rodzajDecyzji">
            <stripes:options-enumeration enum="pl.ixranix.alimenty.model.enums.RodzajDecyzjiWsDluznika" label="nazwa"/></stripes:select></td></tr>
        <tr><td>Powód wydania</td><td><stripes:select name="decyzja.powodWydania">
            <stripes:options-enumeration enum="pl.ixranix.alimenty.model.enums.PowodWydaniaDecWsDluznika" label="opis"/></stripes:select></td></tr>
    </table>
    <stripes:submit name="dodawanieKrok2" value="Dalej"/>
</stripes:form>
</body>
</html>
