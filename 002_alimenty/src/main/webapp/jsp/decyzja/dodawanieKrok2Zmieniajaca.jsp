<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="stripes" uri="http://stripes.sourceforge.net/stripes.tld" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<%@ taglib prefix="fmt" uri="http://java.sun.com/jsp/jstl/fmt" %>
<!DOCTYPE html>
<html>
<head><title>Decyzja zmieniająca: krok 2</title></head>
<body>
<h1>Decyzja zmieniająca ${actionBean.decyzja.nrDecyzji}: krok 2</h1>
<stripes:errors/>
<stripes:messages/>
<stripes:form beanclass="pl.ixranix.alimenty.action.decyzja.wierzyciel.wsSwiadczenia.DodawanieDecyzjiAction">
    <stripes:hidden name="decyzja.okresZasilkowy"/>
    <h2>Świadczenia decyzji zmienianej</h2>
    <table border="1">
        <tr><th>Zmień</th><th>Uprawniony</th><th>Kod</th><th>Od</th><th>Do</th><th>Kwota</th><th>Wstrzymane od</th><th>Data zmiany</th></tr>
        <c:forEach items="${actionBean.listaSwiadczen}" var="s" varStatus="i">
            <tr>
                <td><stripes:radio name="idSwiadczenia" value="${s.id}"/>
                    <stripes:hidden name="listaSwiadczen[${i.index}].id"/>
                    <stripes:hidden name="listaSwiadczen[${i.index}].idUprawnionego"/>
                    <stripes:hidden name="listaSwiadczen[${i.index}].kodSwiadczenia"/>
                    <stripes:hidden name="listaSwiadczen[${i.index}].dataPoczatku" formatPattern="yyyy-MM-dd"/>
                    <stripes:hidden name="listaSwiadczen[${i.index}].dataKonca" formatPattern="yyyy-MM-dd"/>
                    <stripes:hidden name="listaSwiadczen[${i.index}].dataWstrzymania" formatPattern="yyyy-MM-dd"/>
                    <stripes:hidden name="listaSwiadczen[${i.index}].kwota"/>
                    <stripes:hidden name="listaSwiadczen[${i.index}].uprawniony.nazwisko"/>
                    <stripes:hidden name="listaSwiadczen[${i.index}].uprawniony.imie"/></td>
                <td>${s.uprawniony.nazwisko} ${s.uprawniony.imie}</td>
                <td>${s.kodSwiadczenia}</td>
                <td><fmt:formatDate value="${s.dataPoczatku}" pattern="yyyy-MM-dd"/></td>
                <td><fmt:formatDate value="${s.dataKonca}" pattern="yyyy-MM-dd"/></td>
                <td>${s.kwota}</td>
                <td><fmt:formatDate value="${s.dataWstrzymania}" pattern="yyyy-MM-dd"/></td>
                <td><stripes:text name="mapaDataZmiany[${s.id}]" size="10"/></td>
            </tr>
        </c:forEach>
    </table>
    <p><stripes:checkbox name="uchylenie" value="1"/> uchylenie zaznaczonego świadczenia (bez nowej kwoty)
        <stripes:submit name="przygotujSwiadczeniaZmienione" value="Zmień zaznaczone świadczenie z datą zmiany"/>
        <stripes:submit name="przygotujSwiadczeniaDodatkoweZWniosku" value="Dodaj nowe świadczenia z wniosku"/></p>
    <h2>Świadczenia po zmianie</h2>
    <table border="1">
        <tr><th>Przyznać</th><th>Uprawniony</th><th>Kod</th><th>Od</th><th>Do</th><th>Kwota</th><th>Sposób realizacji</th><th>Termin wypłaty</th></tr>
        <c:forEach items="${actionBean.swiadczeniaZmieniane}" var="s" varStatus="i">
            <tr>
                <td><stripes:checkbox name="swiadczeniaZmieniane[${i.index}].czyPrzyznac"/>
                    <stripes:hidden name="swiadczeniaZmieniane[${i.index}].idSwiadczeniaZmienianego"/>
                    <stripes:hidden name="swiadczeniaZmieniane[${i.index}].idUprawnionego"/>
                    <stripes:hidden name="swiadczeniaZmieniane[${i.index}].idDluznika"/>
                    <stripes:hidden name="swiadczeniaZmieniane[${i.index}].idOdbiorcy"/>
                    <stripes:hidden name="swiadczeniaZmieniane[${i.index}].idSwiadczeniaWyrownanego"/>
                    <stripes:hidden name="swiadczeniaZmieniane[${i.index}].status"/>
                    <stripes:hidden name="swiadczeniaZmieniane[${i.index}].czyDodatkowe"/>
                    <stripes:hidden name="swiadczeniaZmieniane[${i.index}].dataWstrzymania" formatPattern="yyyy-MM-dd"/>
                    <stripes:hidden name="swiadczeniaZmieniane[${i.index}].uprawniony.nazwisko"/>
                    <stripes:hidden name="swiadczeniaZmieniane[${i.index}].uprawniony.imie"/></td>
                <td>${s.uprawniony.nazwisko} ${s.uprawniony.imie}</td>
                <td><stripes:text name="swiadczeniaZmieniane[${i.index}].kodSwiadczenia" size="7"/></td>
                <td><stripes:text name="swiadczeniaZmieniane[${i.index}].dataPoczatku" formatPattern="yyyy-MM-dd" size="10"/></td>
                <td><stripes:text name="swiadczeniaZmieniane[${i.index}].dataKonca" formatPattern="yyyy-MM-dd" size="10"/></td>
                <td><stripes:text name="swiadczeniaZmieniane[${i.index}].kwota" size="8"/></td>
                <td><stripes:text name="swiadczeniaZmieniane[${i.index}].sposobRealizacji" size="3"/></td>
                <td><stripes:text name="swiadczeniaZmieniane[${i.index}].terminWyplaty" size="3"/></td>
            </tr>
        </c:forEach>
    </table>
    <table>
        <tr><td>Szablon decyzji</td><td><stripes:select name="decyzja.idSzablonu">
            <stripes:option value="">-</stripes:option>
            <c:forEach items="${listaSzablonow}" var="s"><stripes:option value="${s.id}">${s.nazwa}</stripes:option></c:forEach>
        </stripes:select></td></tr>
    </table>
    <stripes:submit name="powrotDoPierwszegoKroku" value="Wstecz"/>
    <stripes:submit name="zapiszZmieniajaca" value="Zapisz decyzję zmieniającą"/>
</stripes:form>
</body>
</html>
