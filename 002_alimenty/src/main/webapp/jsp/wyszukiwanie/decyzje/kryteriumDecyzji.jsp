<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="stripes" uri="http://stripes.sourceforge.net/stripes.tld" %>
<!DOCTYPE html>
<html>
<head><title>Wyszukiwanie decyzji</title></head>
<body>
<h1>Wyszukiwanie decyzji w sprawie świadczeń</h1>
<stripes:errors/>
<stripes:form beanclass="pl.ixranix.alimenty.action.wyszukiwanie.WyszukiwanieDecyzjiAction">
    <table>
        <tr><td>Nr decyzji</td><td><stripes:text name="filtr['nrDecyzji']"/></td></tr>
        <tr><td>Nazwisko, imię, PESEL wierzyciela</td><td><stripes:text name="filtr['nazwisko']"/> <stripes:text name="filtr['imie']"/> <stripes:text name="filtr['pesel']"/></td></tr>
        <tr><td>Data podjęcia od / do (rrrr-mm-dd)</td><td><stripes:text name="filtr['dataOd']"/> <stripes:text name="filtr['dataDo']"/></td></tr>
        <tr><td>Okres świadczeniowy (rok)</td><td><stripes:text name="filtr['okresZasilkowy']"/></td></tr>
        <tr><td>Tylko bez daty doręczenia</td><td><stripes:checkbox name="filtr['bezDatyDoreczenia']" value="1"/></td></tr>
    </table>
    <stripes:submit name="szukaj" value="Szukaj"/>
</stripes:form>
</body>
</html>
