<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="stripes" uri="http://stripes.sourceforge.net/stripes.tld" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<%@ taglib prefix="fmt" uri="http://java.sun.com/jsp/jstl/fmt" %>
<!DOCTYPE html>
<html>
<head><title>Decyzja odmowna / bez rozpatrzenia: krok 2</title></head>
<body>
<h1>Decyzja ${actionBean.decyzja.rodzajDecyzji} ${actionBean.decyzja.nrDecyzji}: krok 2</h1>
<p>Wniosek ${actionBean.wniosek.nr}, okres zasiłkowy ${actionBean.decyzja.okresZasilkowy}, powód odmowy: ${actionBean.decyzja.powodOdmowy}</p>
<stripes:errors/>
<stripes:messages/>
<stripes:form beanclass="pl.ixranix.alimenty.action.decyzja.wierzyciel.wsSwiadczenia.DodawanieDecyzjiAction">
    <stripes:hidden name="decyzja.okresZasilkowy"/>
    <c:if test="${not empty actionBean.listaSwiadczen}">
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
    </c:if>
    <table>
        <tr><td>Szablon decyzji</td><td><stripes:select name="decyzja.idSzablonu">
            <stripes:option value="">-</stripes:option>
            <c:forEach items="${listaSzablonow}" var="s"><stripes:option value="${s.id}">${s.nazwa}</stripes:option></c:forEach>
        </stripes:select></td></tr>
        <tr><td>Pisma do zapisania w korespondencji</td><td>
            <c:forEach items="${actionBean.listaWzorcowychPism}" var="p"><stripes:checkbox name="zaznaczonePisma[${p.id}]"/> ${p.nazwa}<br/></c:forEach>
        </td></tr>
    </table>
    <stripes:submit name="powrotDoPierwszegoKroku" value="Wstecz"/>
    <stripes:submit name="przygotujTrzeciKrokOdmowna" value="Dalej: świadczenia, których dotyczy odmowa"/>
    <stripes:submit name="podpowiedzTrzeciKrokOdmowna" value="Podpowiedz świadczenia z wniosku"/>
    <stripes:submit name="zapisz" value="Zapisz decyzję"/>
</stripes:form>
</body>
</html>
