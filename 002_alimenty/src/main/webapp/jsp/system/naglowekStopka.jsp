<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="stripes" uri="http://stripes.sourceforge.net/stripes.tld" %>
<!DOCTYPE html>
<html>
<head><title>Nagłówek i stopka wydruku</title></head>
<body>
<h1>Nagłówek i stopka: ${sposobWyplaty[actionBean.naglowekStopka.sposobWyplaty]}</h1>
<stripes:errors/>
<stripes:form beanclass="pl.ixranix.alimenty.action.system.NaglowekStopkaAction">
    <stripes:hidden name="naglowekStopka.sposobWyplaty"/>
    <table>
        <tr><td>Nagłówek</td><td><stripes:textarea name="naglowekStopka.naglowek" rows="6" cols="100"/></td></tr>
        <tr><td>Nagłówek na każdej stronie</td><td><stripes:checkbox name="naglowekStopka.naglowekNaKazdej"/></td></tr>
        <tr><td>Szablon kolumn</td><td><stripes:textarea name="naglowekStopka.szablon" rows="4" cols="100"/></td></tr>
        <tr><td>Podsumowanie</td><td><stripes:checkbox name="naglowekStopka.podsumowanie"/></td></tr>
        <tr><td>Stopka</td><td><stripes:textarea name="naglowekStopka.stopka" rows="6" cols="100"/></td></tr>
        <tr><td>Stopka na każdej stronie</td><td><stripes:checkbox name="naglowekStopka.stopkaNaKazdej"/></td></tr>
    </table>
    <stripes:submit name="zapisz" value="Zapisz"/>
</stripes:form>
<stripes:link beanclass="pl.ixranix.alimenty.action.system.NaglowekStopkaAction" event="lista">Lista</stripes:link>
</body>
</html>
