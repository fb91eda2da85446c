<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="stripes" uri="http://stripes.sourceforge.net/stripes.tld" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<!DOCTYPE html>
<html>
<head><title>Tytuł wykonawczy TW-1: część E</title></head>
<body>
<h1>Tytuł wykonawczy TW-1: należności pieniężne (część E)</h1>
<stripes:messages/>
<stripes:errors/>
<stripes:form beanclass="pl.ixranix.alimenty.action.windykacja.EdycjaTW1Action">
    <stripes:hidden name="idTytuluZBazy" value="${actionBean.idTytuluZBazy}"/>
    <p>Rodzaj należności: ${actionBean.tytulWykonawczy.dzialE.rodzajNaleznosciPienieznej}</p>
    <table border="1">
        <tr><th>ID</th><th>Kwota należności</th><th>Okres od</th><th>Okres do</th><th>Odsetki od dnia</th><th>Odsetki na dzień wystawienia</th>
            <th>Podstawa pierwszeństwa zaspokojenia</th><th></th></tr>
        <c:forEach items="${actionBean.listaElementowDzialE}" varStatus="i">
            <tr>
                <td><stripes:hidden name="listaElementowDzialE[${i.index}].ID"/>${actionBean.listaElementowDzialE[i.index].ID}</td>
                <td><stripes:text name="listaElementowDzialE[${i.index}].kwotaNaleznosciPienieznej"/></td>
                <td><stripes:text name="listaElementowDzialE[${i.index}].dataOkresNaleznosciOdDnia"/></td>
                <td><stripes:text name="listaElementowDzialE[${i.index}].dataOkresNaleznosciDoDnia"/></td>
                <td><stripes:text name="listaElementowDzialE[${i.index}].dataOdKtorejNaliczaSieOdsetki"/></td>
                <td><stripes:text name="listaElementowDzialE[${i.index}].kwotaOdsetekNaDzienWystawieniaTytulu"/></td>
                <td><stripes:text name="listaElementowDzialE[${i.index}].podstawaPrawnaPierwszenstwaZaspokojenia"/></td>
                <td><stripes:submit name="usunElementE" value="Usuń" onclick="this.form.indexElementuDoUsuniecia.value='${i.index}';"/></td>
            </tr>
        </c:forEach>
    </table>
    <input type="hidden" name="indexElementuDoUsuniecia" value="-1"/>
    <stripes:submit name="dodajElementE" value="Dodaj pozycję"/>
    <stripes:submit name="zapisz" value="Zapisz"/>
</stripes:form>
</body>
</html>
