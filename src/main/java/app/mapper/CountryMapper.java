/*
 * Maps country DTOs to domain countries, one at a time or as a list, and defaults missing text to
 * empty strings.
 */
package app.mapper;

import com.fenredor.sportsmyanmar.data.model.country.Country;
import com.fenredor.sportsmyanmar.data.model.country.CountryDto;

import java.util.ArrayList;
import java.util.List;

public final class CountryMapper extends StringListMapper {

    public final Country toCountry(CountryDto item) {

        // A null DTO gives a Country built with the no-argument constructor, not null.
        if (item == null) {
            return new Country();
        }

        String id = String.valueOf(item.getId());
        String countryId = item.getCountry_id() == null ? "" : item.getCountry_id();
        String name = item.getName() == null ? "" : item.getName();
        // The image path fills the Country's photo argument.
        String photo = item.getImage_path() == null ? "" : item.getImage_path();

        Country country = new Country(id, countryId, name, photo);

        return country;
    }

    public final List<Country> toCountries(List<CountryDto> value) {
        List<Country> result = new ArrayList<Country>();

        // A null or empty input yields a fresh empty list. Otherwise null elements are skipped and
        // the order of the rest is kept.
        if (value == null || value.isEmpty()) {
            // do nothing
        } else {
            for (CountryDto item : value) {
                if (item != null) {
                    result.add(toCountry(item));
                }
            }
        }

        return result;
    }

}
