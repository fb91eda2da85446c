<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="stripes" uri="http://stripes.sourceforge.net/stripes.tld" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<%@ taglib prefix="fmt" uri="http://java.sun.com/jsp/jstl/fmt" %>
<!DOCTYPE html>
<html>
<head><title>Decyzja w sprawie dłużnika</title>
<script>
    // The step buttons bring back only their part of the form (the action's fragments).
    function fragment(przycisk, cel) {
        var dane = new FormData(przycisk.form);
        dane.append(przycisk.name, '');
        dane.append('okresSwiadczeniowy', przycisk.form['decyzja.okresSwiadczeniowy'].value);
        fetch(przycisk.form.action, {method: 'POST', body: new URLSearchParams(dane)})
            .then(function (o) { return o.text(); })
            .then(function (t) { document.getElementById(cel).innerHTML = t; });
        return false;
    }
</script>
</head>
<body>
<h1>Decyzja w sprawie dłużnika: ${actionBean.osoba.imie} ${actionBean.osoba.nazwisko}</h1>
<stripes:messages/>
<stripes:errors/>
<stripes:form beanclass="pl.ixranix.alimenty.action.decyzja.dluznik.DecyzjaWsDluznikaAction">
    <stripes:hidden name="osoba.id" value="${actionBean.osoba.id}"/>
    <stripes:hidden name="trybPracy"/>
    <stripes:hidden name="decyzja.id"/>
    <stripes:hidden name="decyzja.idDluznika"/>
    <stripes:hidden name="decyzja.wyplataSwiadczenOd" formatPattern="yyyy-MM-dd"/>
    <stripes:hidden name="decyzja.wyplataSwiadczenDo" formatPattern="yyyy-MM-dd"/>
    <table>
        <tr><td>Numer</td><td><stripes:text name="decyzja.urzedNr"/>
            <c:if test="${actionBean.propAutoNrDecyzji != null}">proponowany: ${actionBean.propAutoNrDecyzji} (wpisz $auto, aby nadać go przy zapisie)</c:if></td></tr>
        <tr><td>Data podjęcia</td><td><stripes:text name="decyzja.dataPodjecia" formatPattern="yyyy-MM-dd"/></td></tr>
        <tr><td>Rodzaj</td><td>
            <c:choose>
                <c:when test="${actionBean.trybPracy == 'edycja'}">
                    <stripes:hidden name="decyzja.rodzajDecyzji"/>${actionBean.decyzja.rodzajDecyzji.nazwa}</c:when>
                <c:otherwise>
                    <stripes:select name="decyzja.rodzajDecyzji"><stripes:option value=""/>
                        <stripes:options-collection collection="${obslugiwaneRodzajeDecyzji}" value="value" label="label"/></stripes:select></c:otherwise>
            </c:choose></td></tr>
        <tr><td>Typ decyzji</td><td><stripes:select name="decyzja.typDecyzji"><stripes:option value=""/>
            <stripes:options-enumeration enum="pl.ixranix.alimenty.model.enums.TypDecyzjiWsDluznika" label="nazwa"/></stripes:select></td></tr>
        <tr><td>Status</td><td><stripes:select name="decyzja.status"><stripes:option value=""/>
            <c:forEach items="${listaStatusow}" var="s"><stripes:option value="${s.name()}">${mapaStatusow[s.value]}</stripes:option></c:forEach></stripes:select></td></tr>
        <tr><td>Okres świadczeniowy</td><td><stripes:select name="decyzja.okresSwiadczeniowy"><stripes:option value=""/>
            <stripes:options-enumeration enum="pl.ixranix.alimenty.model.enums.OkresSwiadczeniowy" label="nazwa"/></stripes:select></td></tr>
        <tr><td>Dług na dzień</td><td><stripes:text name="dataOdniesienia" formatPattern="yyyy-MM-dd"/>
            <stripes:submit name="daneOgolneDlugInfo" value="Pokaż dług" onclick="return fragment(this, 'dlug');"/></td></tr>
        <tr><td>Stan długu na dzień</td><td><stripes:text name="decyzja.stanDluguNaDzien" formatPattern="yyyy-MM-dd"/></td></tr>
        <tr><td>Wniosek dłużnika (id)</td><td><stripes:text name="decyzja.idWnioskuWsDluznika"/>
            <stripes:submit name="listaWnioskow" value="Pokaż wnioski" onclick="return fragment(this, 'wnioski');"/><div id="wnioski"></div></td></tr>
        <tr><td>Data odbioru</td><td><stripes:text name="decyzja.dataOdbioru" formatPattern="yyyy-MM-dd"/></td></tr>
        <tr><td>Skierowano do egzekucji</td><td><stripes:checkbox name="decyzja.skierowanoDoEgzekucji"/></td></tr>
    </table>

    <h2>Dług dłużnika</h2>
    <div id="dlug"><c:if test="${dlug != null}"><jsp:include page="decyzjaDlugDluznikaInfoForm.jsp"/></c:if></div>

    <h2>Osoby uprawnione (decyzja o zwrocie)</h2>
    <stripes:submit name="daneOgolneUprawnieni" value="Pokaż osoby uprawnione" onclick="return fragment(this, 'uprawnieni');"/>
    <div id="uprawnieni"><c:if test="${mapaUprawnionych != null}"><jsp:include page="decyzjaOsobyUprawnioneForm.jsp"/></c:if></div>
    Kwoty od <input type="text" name="dataOd"/> do <input type="text" name="dataDo"/> (rrrr-mm-dd)
    <stripes:submit name="dajDlugPoIDDluzIIDWierz" value="Policz kwoty" onclick="return fragment(this, 'kwoty');"/>
    <div id="kwoty"></div>

    <h2>Kwoty, umorzenia</h2>
    <stripes:submit name="dodawanieKrok2Umorzenia" value="Umorzenia / kwoty do rozłożenia" onclick="return fragment(this, 'umorzenia');"/>
    <div id="umorzenia"><jsp:include page="decyzjaUmorzeniaForm.jsp"/></div>

    <h2>Raty</h2>
    <stripes:submit name="dodawanieKrokRaty" value="Rozłóż na raty" onclick="return fragment(this, 'raty');"/>
    <div id="raty"><c:if test="${actionBean.listaZwrotow != null}"><jsp:include page="decyzjaWplatyDluznikaForm.jsp"/></c:if></div>

    <h2>Treść decyzji</h2>
    <stripes:submit name="dodawanieKrokWzorzec" value="Szablon i wzorzec" onclick="return fragment(this, 'wzorzec');"/>
    <div id="wzorzec"><c:if test="${listaSzablonow != null}"><jsp:include page="decyzjaWzorzecForm.jsp"/></c:if></div>

    <c:if test="${not empty listaPostanowien}">
        <h2>Postanowienia</h2>
        <ul><c:forEach items="${listaPostanowien}" var="p"><li>${p.nr} <fmt:formatDate value="${p.data}" pattern="yyyy-MM-dd"/> ${slownikRodzajowPostMap[p.rodzaj]}</li></c:forEach></ul>
    </c:if>

    <p><stripes:submit name="zapisz" value="Zapisz"/></p>
</stripes:form>
<stripes:link beanclass="pl.ixranix.alimenty.action.decyzja.dluznik.DecyzjaWsDluznikaAction" event="lista">
    <stripes:param name="osoba.id" value="${actionBean.osoba.id}"/>Lista decyzji</stripes:link>
</body>
</html>
