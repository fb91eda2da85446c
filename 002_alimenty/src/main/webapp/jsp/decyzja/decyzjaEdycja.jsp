<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="stripes" uri="http://stripes.sourceforge.net/stripes.tld" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<%@ taglib prefix="fmt" uri="http://java.sun.com/jsp/jstl/fmt" %>
<!DOCTYPE html>
<html>
<head><title>Edycja decyzji</title>
<script>
    // The action checks the decision on "walidujDecyzje" (Ajax-Success when it passes, its messages otherwise); only then is it saved.
    function zapiszDecyzje(przycisk) {
        if (przycisk.dataset.sprawdzona) { return true; }
        var dane = new FormData(przycisk.form);
        dane.append('walidujDecyzje', '');
        fetch(przycisk.form.action, {method: 'POST', body: new URLSearchParams(dane)}).then(function (o) {
            if (o.headers.get('Ajax-Success') === 'true') { przycisk.dataset.sprawdzona = 'tak'; przycisk.click(); }
            else { o.text().then(function (t) { document.getElementById('bledyDecyzji').innerHTML = t; }); }
        });
        return false;
    }
</script>
</head>
<body>
<c:set var="d" value="${actionBean.decyzja}"/>
<c:set var="akcja" value="pl.ixranix.alimenty.action.decyzja.wierzyciel.wsSwiadczenia.DecyzjaEdycjaAction"/>
<h1>Decyzja ${d.rodzajDecyzji} ${d.nrDecyzji}</h1>
<p>Wierzyciel: ${actionBean.osoba.nazwisko} ${actionBean.osoba.imie}; wniosek ${actionBean.wniosek.nr}; okres zasiłkowy ${d.okresZasilkowy};
    dochód miesięczny na osobę ${dochodMiesiecznyRodziny}, kryterium ${aktualneKryteriumDochodowe}</p>
<stripes:errors/>
<stripes:messages/>
<stripes:form beanclass="${akcja}">
    <stripes:hidden name="decyzja.id"/>
    <stripes:hidden name="osoba.id"/>
    <stripes:hidden name="zakladka"/>
    <table>
        <tr><td>Nr decyzji</td><td><stripes:text name="decyzja.nrDecyzji"/></td></tr>
        <tr><td>Data podjęcia</td><td><stripes:text name="decyzja.dataPodjecia" formatPattern="yyyy-MM-dd"/></td></tr>
        <tr><td>Data doręczenia</td><td><stripes:text name="decyzja.dataDoreczenia" formatPattern="yyyy-MM-dd"/></td></tr>
        <tr><td>Data przekazania</td><td><stripes:text name="decyzja.dataPrzekazania" formatPattern="yyyy-MM-dd"/></td></tr>
        <tr><td>Status</td><td><stripes:select name="decyzja.status">
            <stripes:option value="${d.status.name()}">${d.status.name()}</stripes:option>
            <c:forEach items="${listaStatusow}" var="s"><stripes:option value="${s.name()}">${s.name()}</stripes:option></c:forEach>
        </stripes:select></td></tr>
        <tr><td>Szablon decyzji</td><td><stripes:select name="decyzja.idSzablonu">
            <stripes:option value="">-</stripes:option>
            <c:forEach items="${listaSzablonow}" var="s"><stripes:option value="${s.id}">${s.nazwa}</stripes:option></c:forEach>
        </stripes:select></td></tr>
        <tr><td>Odbiorca świadczeń</td><td><stripes:select name="idOdbiorcy">
            <stripes:option value="">wierzyciel</stripes:option>
            <c:forEach items="${listaOdbiorcow}" var="o"><stripes:option value="${o.id}">${o.nazwisko} ${o.imie}</stripes:option></c:forEach>
        </stripes:select></td></tr>
        <tr><td>Odbiorca wyrównań</td><td><stripes:select name="idOdbiorcyWyrownan">
            <stripes:option value="">wierzyciel</stripes:option>
            <c:forEach items="${listaOdbiorcow}" var="o"><stripes:option value="${o.id}">${o.nazwisko} ${o.imie}</stripes:option></c:forEach>
        </stripes:select></td></tr>
        <tr><td>Powód odmowy</td><td><stripes:text name="decyzja.powodOdmowy"/></td></tr>
        <tr><td>Uwagi</td><td><stripes:textarea name="decyzja.uwagi"/></td></tr>
    </table>
    <h2>Świadczenia</h2>
    <table border="1">
        <tr><th>Uprawniony</th><th>Kod</th><th>Od</th><th>Do</th><th>Kwota</th><th>Sposób realizacji</th><th>Termin wypłaty</th><th>Status</th><th>Wyrównanie</th><th>Uwagi</th></tr>
        <c:forEach items="${actionBean.mapaSwiadczen}" var="e">
            <c:set var="s" value="${e.value}"/>
            <c:set var="p" value="mapaSwiadczen[${e.key}]"/>
            <tr>
                <td>${s.uprawniony.nazwisko} ${s.uprawniony.imie}
                    <c:forEach items="${['id','idDecyzji','idUprawnionego','idDluznika','idOdbiorcy','status','idDecyzjiUchylajacej','idDecyzjiZmieniajacej','idSwiadczeniaWyrownanego','czyPrzyznac','czyDodatkowe','idSwiadczeniaZmienianego','czyWstawioneRecznie','uprawniony.id','uprawniony.nazwisko','uprawniony.imie']}" var="pole">
                        <stripes:hidden name="${p}.${pole}"/>
                    </c:forEach>
                    <stripes:hidden name="${p}.dataWstrzymania" formatPattern="yyyy-MM-dd"/>
                    <stripes:hidden name="${p}.dataWstrzymaniaPrzyWyrow" formatPattern="yyyy-MM-dd"/></td>
                <td><stripes:text name="${p}.kodSwiadczenia" size="7"/></td>
                <td><stripes:text name="${p}.dataPoczatku" formatPattern="yyyy-MM-dd" size="10"/></td>
                <td><stripes:text name="${p}.dataKonca" formatPattern="yyyy-MM-dd" size="10"/></td>
                <td><stripes:text name="${p}.kwota" size="8"/></td>
                <td><stripes:text name="${p}.sposobRealizacji" size="3"/></td>
                <td><stripes:text name="${p}.terminWyplaty" size="3"/></td>
                <td>${s.status.nazwa}</td>
                <td><c:if test="${s.idSwiadczeniaWyrownanego != null}">wyrównanie
                    <stripes:link beanclass="${akcja}" event="usunWyrownanie"><stripes:param name="idSwiadczenia" value="${s.id}"/>
                        <stripes:param name="decyzja.id" value="${d.id}"/><stripes:param name="osoba.id" value="${actionBean.osoba.id}"/>Usuń wyrównanie</stripes:link></c:if></td>
                <td><stripes:text name="${p}.uwagi"/>
                    <c:if test="${s.czyWstawioneRecznie == 1}">
                        <stripes:link beanclass="pl.ixranix.alimenty.action.decyzja.wierzyciel.wsSwiadczenia.ReczneDodawanieSwiadczeniaAction" event="usunSwiadczenie">
                            <stripes:param name="swiadczenie.id" value="${s.id}"/><stripes:param name="swiadczenie.idDecyzji" value="${d.id}"/>
                            <stripes:param name="idOsoby" value="${actionBean.osoba.id}"/>Usuń świadczenie</stripes:link></c:if></td>
            </tr>
        </c:forEach>
    </table>
    <div id="bledyDecyzji"></div>
    <stripes:submit name="zapisz" value="Zapisz" onclick="return zapiszDecyzje(this);"/>
</stripes:form>
<h2>Podział świadczenia</h2>
<c:forEach items="${actionBean.mapaSwiadczen}" var="e">
    <stripes:form beanclass="${akcja}">
        <stripes:hidden name="decyzja.id" value="${d.id}"/><stripes:hidden name="osoba.id" value="${actionBean.osoba.id}"/>
        <input type="hidden" name="idMaxIstniejSwiadPodz" value="0"/>
        <input type="hidden" name="mapaSwiadczen[${e.key}].id" value="${e.value.id}"/>
        <input type="hidden" name="mapaSwiadczen[${e.key}].dataPoczatku" value="<fmt:formatDate value="${e.value.dataPoczatku}" pattern="yyyy-MM-dd"/>"/>
        <input type="hidden" name="mapaSwiadczen[${e.key}].dataKonca" value="<fmt:formatDate value="${e.value.dataKonca}" pattern="yyyy-MM-dd"/>"/>
        ${e.value.uprawniony.nazwisko} ${e.value.uprawniony.imie} ${e.value.kodSwiadczenia}: data podziału <input type="text" name="dataPodzialu" size="10"/>
        <stripes:submit name="dajNoweSwiadPodzielone" value="Podziel"/>
    </stripes:form>
</c:forEach>
<h2>Odwołania od decyzji</h2>
<table border="1">
    <tr><th>Nr odwołania</th><th>Data złożenia</th><th>Status</th></tr>
    <c:forEach items="${listaOdwolan}" var="o"><tr><td>${o.nrOdwolania}</td><td>${o.dataZlozenia}</td><td>${slownikStatusowOdwMap[o.status]}</td></tr></c:forEach>
</table>
<ul>
    <li><stripes:link beanclass="pl.ixranix.alimenty.action.decyzja.wierzyciel.wsSwiadczenia.ReczneDodawanieSwiadczeniaAction" event="przejdzDoFormularza">
        <stripes:param name="swiadczenie.idDecyzji" value="${d.id}"/><stripes:param name="idOsoby" value="${actionBean.osoba.id}"/>Dodaj świadczenie ręcznie</stripes:link></li>
    <c:if test="${d.rodzajDecyzji == 'ZMIENIAJACA' or d.rodzajDecyzji == 'UCHYLAJACA'}">
        <li><stripes:link beanclass="${akcja}" event="dodajWyrownanie"><stripes:param name="decyzja.id" value="${d.id}"/>
            <stripes:param name="osoba.id" value="${actionBean.osoba.id}"/>Dodaj wyrównanie</stripes:link></li>
    </c:if>
    <li><stripes:link beanclass="${akcja}" event="usun"><stripes:param name="decyzja.id" value="${d.id}"/>
        <stripes:param name="osoba.id" value="${actionBean.osoba.id}"/>Usuń decyzję</stripes:link></li>
</ul>
</body>
</html>
