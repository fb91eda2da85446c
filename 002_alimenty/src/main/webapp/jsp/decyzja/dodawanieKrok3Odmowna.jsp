<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="stripes" uri="http://stripes.sourceforge.net/stripes.tld" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<%@ taglib prefix="fmt" uri="http://java.sun.com/jsp/jstl/fmt" %>
<!DOCTYPE html>
<html>
<head><title>Decyzja odmowna: świadczenia</title></head>
<body>
<h1>Decyzja odmowna ${actionBean.decyzja.nrDecyzji}: świadczenia, których dotyczy odmowa</h1>
<stripes:errors/>
<stripes:messages/>
<stripes:form beanclass="pl.ixranix.alimenty.action.decyzja.wierzyciel.wsSwiadczenia.DodawanieDecyzjiAction">
    <table border="1">
        <tr><th>Odmówić</th><th>Uprawniony</th><th>Kod świadczenia</th><th>Od</th><th>Do</th></tr>
        <c:forEach items="${actionBean.listaSwiadczen}" var="s" varStatus="i">
            <tr>
                <td><stripes:checkbox name="listaSwiadczen[${i.index}].czyPrzyznac"/>
                    <stripes:hidden name="listaSwiadczen[${i.index}].idUprawnionego"/>
                    <stripes:hidden name="listaSwiadczen[${i.index}].idDluznika"/>
                    <stripes:hidden name="listaSwiadczen[${i.index}].uprawniony.nazwisko"/>
                    <stripes:hidden name="listaSwiadczen[${i.index}].uprawniony.imie"/></td>
                <td>${s.uprawniony.nazwisko} ${s.uprawniony.imie}</td>
                <td><stripes:text name="listaSwiadczen[${i.index}].kodSwiadczenia" size="7"/></td>
                <td><stripes:text name="listaSwiadczen[${i.index}].dataPoczatku" formatPattern="yyyy-MM-dd" size="10"/></td>
                <td><stripes:text name="listaSwiadczen[${i.index}].dataKonca" formatPattern="yyyy-MM-dd" size="10"/></td>
            </tr>
        </c:forEach>
    </table>
    <stripes:submit name="powrotDoPierwszegoKroku" value="Wstecz"/>
    <stripes:submit name="zapisz" value="Zapisz decyzję"/>
</stripes:form>
</body>
</html>
