/*
 * MyBatis-CDI mapper for named counters. pobierzIZwieksz combines a lock, a read and an increment
 * into one call that hands out the next number.
 */
package pl.ixranix.alimenty.mapper;

import java.util.List;

import org.mybatis.cdi.Mapper;

import pl.ixranix.alimenty.model.Autonumer;

@Mapper
public interface AutonumerMapper {

    default Integer zapisz(Autonumer autonumer) {
        if (autonumer.getId() == null) {
            wstaw(autonumer);
        } else {
            aktualizuj(autonumer);
        }
        return autonumer.getId();
    }

    void wstaw(Autonumer autonumer);

    void aktualizuj(Autonumer autonumer);

    List<Autonumer> znajdzWszystkie();
    
    Autonumer znajdzPoNazwie(Autonumer.Nazwa nazwa);
    
    /**
     * zablokujPoNazwie runs before the read. The returned object is read before zwiekszPoNazwie,
     * so it holds the value from before the increment: a stored 41 is returned as 41 and left as
     * 42. synchronized(this) only serialises callers that share this mapper instance in one JVM.
     */
    default Autonumer pobierzIZwieksz(Autonumer.Nazwa nazwa) {
        synchronized(this) {
            zablokujPoNazwie(nazwa);
            Autonumer autonumer = znajdzPoNazwie(nazwa);
            zwiekszPoNazwie(nazwa);
            return autonumer;
        }
    }

    public Integer zwiekszPoNazwie(Autonumer.Nazwa nazwa);
    
    public Integer zablokujPoNazwie(Autonumer.Nazwa nazwa);
}
