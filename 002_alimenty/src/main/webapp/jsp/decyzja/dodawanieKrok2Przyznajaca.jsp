<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="stripes" uri="http://stripes.sourceforge.net/stripes.tld" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<%@ taglib prefix="fmt" uri="http://java.sun.com/jsp/jstl/fmt" %>
<!DOCTYPE html>
<html>
<head><title>Decyzja przyznająca: krok 2</title></head>
<body>
<h1>Decyzja przyznająca ${actionBean.decyzja.nrDecyzji}: krok 2</h1>
<p>Wniosek ${actionBean.wniosek.nr}, okres zasiłkowy ${actionBean.decyzja.okresZasilkowy}</p>
<stripes:errors/>
<stripes:messages/>
<stripes:form beanclass="pl.ixranix.alimenty.action.decyzja.wierzyciel.wsSwiadczenia.DodawanieDecyzjiAction">
    <stripes:hidden name="decyzja.okresZasilkowy"/>
    <table>
        <tr><td>Szablon decyzji</td><td><stripes:select name="decyzja.idSzablonu">
            <stripes:option value="">-</stripes:option>
            <c:forEach items="${listaSzablonow}" var="s"><stripes:option value="${s.id}">${s.nazwa}</stripes:option></c:forEach>
        </stripes:select></td></tr>
        <tr><td>Odbiorca świadczeń</td><td><stripes:select name="idOdbiorcy">
            <stripes:option value="">wierzyciel</stripes:option>
            <c:forEach items="${listaOdbiorcow}" var="o"><stripes:option value="${o.id}">${o.nazwisko} ${o.imie}</stripes:option></c:forEach>
        </stripes:select></td></tr>
        <tr><td>Pisma do zapisania w korespondencji</td><td>
            <c:forEach items="${actionBean.listaWzorcowychPism}" var="p"><stripes:checkbox name="zaznaczonePisma[${p.id}]"/> ${p.nazwa}<br/></c:forEach>
        </td></tr>
    </table>
    <stripes:submit name="powrotDoPierwszegoKroku" value="Wstecz"/>
    <stripes:submit name="podpowiedzZWniosku" value="Dalej: świadczenia z wniosku"/>
</stripes:form>
</body>
</html>
