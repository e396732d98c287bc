/*
 * Checks CountryMapper, covering copied and blanked text fields, null handling for a single DTO,
 * and null handling for lists.
 */
package app.mapper;

import static app.mapper.Json.dto;
import static org.junit.Assert.*;

import com.fenredor.sportsmyanmar.data.model.country.Country;
import com.fenredor.sportsmyanmar.data.model.country.CountryDto;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;

public class CountryMapperTest {
    private final CountryMapper mapper = new CountryMapper();

    @Test
    public void countryMapsFieldsAndBlanksMissingText() {
        Country c = mapper.toCountry(dto("{id:5,country_id:'MM',name:'Myanmar'}", CountryDto.class));
        assertEquals("5", c.getId());
        assertEquals("MM", c.getCountry_id());
        assertEquals("Myanmar", c.getName());
        assertEquals("", c.getImage_path());
        // A missing id becomes the string "null", while a missing image_path becomes "".
        assertEquals("null", mapper.toCountry(dto("{}", CountryDto.class)).getId());
        // A null DTO maps to a default Country, compared by data-class equality.
        assertEquals(new Country(), mapper.toCountry(null));
    }

    @Test
    public void listSkipsNullEntriesAndNullListIsEmpty() {
        // The null entry is skipped, so one country remains from two entries.
        List<Country> list = mapper.toCountries(Arrays.asList(dto("{id:1}", CountryDto.class), null));
        assertEquals(1, list.size());
        // A null list gives an empty list, not null.
        assertTrue(mapper.toCountries(null).isEmpty());
    }
}
