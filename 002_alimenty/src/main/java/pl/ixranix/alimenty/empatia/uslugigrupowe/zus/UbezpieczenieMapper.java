/*
 * MyBatis CDI mapper that saves an Ubezpieczenie and loads one by id.
 */
package pl.ixranix.alimenty.empatia.uslugigrupowe.zus;

import org.mybatis.cdi.Mapper;

@Mapper
public interface UbezpieczenieMapper {

    void zapisz(Ubezpieczenie ubezpieczenie);

    Ubezpieczenie znajdzPoId(Integer id);

}
